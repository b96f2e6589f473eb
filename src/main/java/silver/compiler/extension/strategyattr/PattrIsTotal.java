/*
 * Decides whether a named attribute is total by looking its declaration up in an environment. The
 * static invoke does the work. The Factory lets the function be called through the generic
 * NodeFactory interface with a two-element children array. The node form holds the same two
 * children lazily. invoke asks PgetAttrDcl for the matching declarations, checks only the first,
 * unwraps it if it arrives decorated, and reads its isTotal child when it is a PstrategyDcl.
 */
package silver.compiler.extension.strategyattr;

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
 * Whether the attribute named attrName in env always gives a result. A strategy attribute is total
 * when it was declared total; any other attribute found in env yields a value on every tree.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PattrIsTotal extends FunctionNode {
// Child indices used by getChild and getChildLazy; env is 0 and attrName is 1, the same order as
// the Factory's children array.
public static final int i_env = 0;
public static final int i_attrName = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_env;
private Object child_attrName;
// Children are stored exactly as given, possibly still unevaluated; nothing is forced at
// construction.
public PattrIsTotal(final Object c_env, final Object c_attrName) {
	this.child_env = c_env;
	this.child_attrName = c_attrName;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Util.demand forces a pending value, and storing the result back in the field means later
	// calls return it without evaluating again. Any index other than 0 or 1 yields null.
	case i_env: return child_env = Util.demand(child_env);
	case i_attrName: return child_attrName = Util.demand(child_attrName);
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the stored value without forcing it, so it may still be unevaluated if getChild has
	// not run for this index.
	case i_env: return child_env;
	case i_attrName: return child_attrName;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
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
	return "silver:compiler:extension:strategyattr:attrIsTotal";
}
/**
 * Looks the name up in env; an unknown name is not total.
 */
public static Boolean invoke(final OriginContext originCtx, final Object c_env, final Object c_attrName) {
	try {
		// PgetAttrDcl takes the name first and the environment second, the reverse of this
		// function's parameter order.
		final ConsCell dcls = silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, c_attrName, c_env);
		if (dcls.nil()) {
			return false;
		}
		// When several declarations share the name, only the head of the list decides the answer.
		final Object found = Util.demand(dcls.head());
		// The head may arrive wrapped in a DecoratedNode; getNode unwraps it so the instanceof
		// test below sees the production itself.
		final common.Node dcl = found instanceof DecoratedNode ? ((DecoratedNode) found).getNode() : (common.Node) found;
		if (dcl instanceof PstrategyDcl) {
			return ((PstrategyDcl) dcl).getChild_isTotal();
		}
		return true;
	} catch (final Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrIsTotal", t);
	}
}
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the environment and children[1] the name; the named-argument array is not
		// used.
		return PattrIsTotal.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// The type is built by applying a two-argument function constructor first to decorated
		// Env, then to String, then to the Boolean result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:strategyattr:attrIsTotal";
	}
}
}
