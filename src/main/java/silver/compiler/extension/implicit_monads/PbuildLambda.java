/*
 * Builds, as a plain function, the syntax tree of a lambda with exactly one parameter. The name
 * and type are wrapped into one production right-hand-side element, that element is consed onto an
 * empty list to make the parameter list, and the list and the body become a lambda expression
 * node. The FunctionNode part exposes the four arguments as indexed children. The nested Factory
 * lets the same function be called through the generic NodeFactory interface, with the arguments
 * passed as an array in the order name, type, body, location.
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
 * The one-parameter lambda expression \\n::ty -> body, at loc.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PbuildLambda extends FunctionNode {
// Child indices used by getChild and getChildLazy; they follow invoke's parameter order, which the
// factory's array must also follow.
public static final int i_n = 0;
public static final int i_ty = 1;
public static final int i_body = 2;
public static final int i_loc = 3;
// The local-attribute tables are sized from a count kept in Init, and because they are static,
// every instance shares one set of tables.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildLambda;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_n;
private Object child_ty;
private Object child_body;
private Object child_loc;
public PbuildLambda(final Object c_n, final Object c_ty, final Object c_body, final Object c_loc) {
	this.child_n = c_n;
	this.child_ty = c_ty;
	this.child_body = c_body;
	this.child_loc = c_loc;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Util.demand forces a thunk child, and the result is written back to the field, so later
	// calls return the forced value without evaluating it again; any index outside 0..3 gives
	// null.
	case i_n: return child_n = Util.demand(child_n);
	case i_ty: return child_ty = Util.demand(child_ty);
	case i_body: return child_body = Util.demand(child_body);
	case i_loc: return child_loc = Util.demand(child_loc);
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the field as stored, which is still the unforced value unless getChild has already
	// replaced it.
	case i_n: return child_n;
	case i_ty: return child_ty;
	case i_body: return child_body;
	case i_loc: return child_loc;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 4;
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
	return "silver:compiler:extension:implicit_monads:buildLambda";
}
/**
 * The type of the parameter is written as the type itself, so it needs no name in scope.
 */
public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_n, final Object c_ty, final Object c_body, final Object c_loc) {
	try {
		// The name and the type expression are both tagged with c_loc, but the :: token takes its
		// location from PbogusLoc, not from c_loc.
		final Object param = new silver.compiler.definition.core.PproductionRHSElem(false, silver.compiler.definition.core.Pname.invoke(originCtx, c_n, c_loc), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), silver.core.PbogusLoc.invoke(originCtx)), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, c_ty, c_loc), c_loc);
		// A parameter list of exactly one element: the parameter consed onto an empty right-hand
		// side, both at c_loc.
		final Object params = new silver.compiler.definition.core.PproductionRHSCons(false, param, new silver.compiler.definition.core.PproductionRHSNil(false, c_loc), c_loc);
		return new silver.compiler.modification.lambda_fn.Plambdap(false, params, c_body, c_loc);
	} catch (final Throwable t) {
		// Any Throwable raised while building the tree is wrapped in a TraceException that names
		// this function, with the cause kept attached.
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildLambda", t);
	}
}
public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
	@Override
	public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Children are read by position, 0 to 3 in the same order as i_n to i_loc; the second
		// array argument is not read.
		return PbuildLambda.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}
	@Override
	public final AppTypeRep getType() {
		// The curried type String -> Type -> Expr -> Location -> Expr: a four-argument function
		// type is applied to each argument type in turn, and the result type is applied last.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:buildLambda";
	}
}
}
