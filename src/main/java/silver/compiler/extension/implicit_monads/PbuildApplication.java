/*
 * Builds an application expression from a function expression, a list of argument expressions and
 * a location. The static `invoke` does the work by handing the three values to the core grammar's
 * function-invocation builder, with the location moved to the front. A `PbuildApplication`
 * instance holds the same three values as children and forces each one only when `getChild` asks
 * for it. The static tables sized by `num_local_attrs` are shared by every instance and indexed by
 * local attribute key. `Factory` adapts calls that pass children as an array and reports the
 * function's curried type.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * The expression applying fun to the arguments args, in order, at loc.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PbuildApplication extends FunctionNode {
// Child positions used by `getChild` and `getChildLazy`; `Factory` reads `children[0..2]` in this
// same order: fun, args, loc.
public static final int i_fun = 0;
public static final int i_args = 1;
public static final int i_loc = 2;
// The count comes from `Init`, and every local-attribute table below is sized by it, so any key
// passed to the local getters must be below it.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildApplication;
public static final String[] occurs_local = new String[num_local_attrs];
// The outer length of 3 gives one slot per child, indexed by the `i_` constants; the inner arrays
// are not allocated here.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// Holds one -1 entry for each of the three children.
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_fun;
private Object child_args;
private Object child_loc;
public PbuildApplication(final Object c_fun, final Object c_args, final Object c_loc) {
	this.child_fun = c_fun;
	this.child_args = c_args;
	this.child_loc = c_loc;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// The value returned by `Util.demand` is written back into the field, so a second call returns
	// the stored value instead of forcing the original again.
	case i_fun: return child_fun = Util.demand(child_fun);
	case i_args: return child_args = Util.demand(child_args);
	case i_loc: return child_loc = Util.demand(child_loc);
	// Any index outside 0..2 yields null rather than an exception.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns whatever the field holds now: the value as first given, or the value that `getChild`
	// already forced and stored.
	case i_fun: return child_fun;
	case i_args: return child_args;
	case i_loc: return child_loc;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child of this node has a decoration site.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public final String getName() {
	return "silver:compiler:extension:implicit_monads:buildApplication";
}
/**
 * Builds fun(args...) with the ordinary function invocation of the core grammar.
 */
public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_fun, final Object c_args, final Object c_loc) {
	try {
		// The argument order changes here: `buildApplication(f, [a, b], l)` becomes
		// `mkFunctionInvocation(l, f, [a, b])`.
		return silver.compiler.definition.core.PmkFunctionInvocation.invoke(originCtx, c_loc, c_fun, c_args);
	} catch (final Throwable t) {
		// Every `Throwable`, errors included, is rethrown wrapped with this function's name, so a
		// failure shows the chain of calls that led to it.
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildApplication", t);
	}
}
public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
	@Override
	public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PbuildApplication.invoke(originCtx, children[0], children[1], children[2]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type of a three-parameter function with no named parameters: `Expr`, then
		// `[Expr]`, then `Location`, giving `Expr`.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:buildApplication";
	}
}
}
