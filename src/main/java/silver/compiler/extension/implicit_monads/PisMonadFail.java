/*
 * Decides whether a type is a monad that can fail. The given type is decorated under this
 * function's own decorated node, and its forwarding chain is followed until it reaches an
 * application or a decorated type. A decorated type is unwrapped by recursion. For an application,
 * the constructor is looked up in the environment for a silver:core:MonadFail instance. The class
 * also holds the attribute tables the runtime reads for every function node, and a Factory so the
 * function can be called with an array of children.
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
 * Whether ty is the type of a value in a monad that can fail: an application of a type constructor
 * that has an instance of silver:core:MonadFail.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PisMonadFail extends FunctionNode {
// Child slots used by getChild, getChildLazy and the Factory's children array: 0 is the type and 1
// is the environment.
public static final int i_ty = 0;
public static final int i_env = 1;
// Read from the implicit_monads Init when this class loads, so that counter must already hold its
// final value. The local tables below are all sized from it.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_isMonadFail;
public static final String[] occurs_local = new String[num_local_attrs];
// One entry per child, so the length 2 matches getNumberOfChildren.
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

// Children may arrive as unevaluated thunks. They stay that way until getChild forces them.
private Object child_ty;
private Object child_env;
public PisMonadFail(final Object c_ty, final Object c_env) {
	this.child_ty = c_ty;
	this.child_env = c_env;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// The demanded value is written back over the thunk, so later calls return it without
	// evaluating again.
	case i_ty: return child_ty = Util.demand(child_ty);
	case i_env: return child_env = Util.demand(child_env);
	// Any index other than the two child slots gives null.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the child as stored, without forcing it.
	case i_ty: return child_ty;
	case i_env: return child_env;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child of this function has a decoration site.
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
	// The same full name is repeated in Factory.toString and in the TraceException message.
	return "silver:compiler:extension:implicit_monads:isMonadFail";
}
/**
 * Only an application of a type constructor can be one; the constructor must have an instance of
 * silver:core:MonadFail in env.
 */
public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
	// Any failure inside, including one from a nested call, is rethrown wrapped in a
	// TraceException that names this function.
	try {
		// This node serves only as the parent context under which the type is decorated, and it
		// supplies no inherited attributes.
		final DecoratedNode context = new PisMonadFail(c_ty, c_env).decorate(originCtx);
		// Type productions may forward (type synonyms and the like), so the forwarding chain is
		// followed until an application or a decorated type shows up.
		DecoratedNode t = ((common.Decorable) Util.demand(c_ty)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
		// If the chain ends at a node that has no forward and is neither kind, t stays on that
		// last node, and both checks below then fall through to false.
		while (!(t.getNode() instanceof silver.compiler.definition.type.PappType) && !(t.getNode() instanceof silver.compiler.definition.type.PdecoratedType) && t.getNode().hasForward()) {
			t = t.forward();
		}
		if (t.getNode() instanceof silver.compiler.definition.type.PdecoratedType) {
			// A decorated monadic value is used through the type it decorates.
			return invoke(originCtx, ((silver.compiler.definition.type.PdecoratedType) t.getNode()).getChild_te(), c_env);
		}
		// For example, a type variable whose node neither forwards nor is an application gives
		// false here.
		if (!(t.getNode() instanceof silver.compiler.definition.type.PappType)) {
			return false;
		}
		// The constructor child of the application: for Maybe<Integer> it is Maybe, and the
		// instance lookup keys on it.
		final Object constructor = ((silver.compiler.definition.type.PappType) t.getNode()).getChild_c();
		// getInstanceDcl returns a list of matching instances; a non-empty list means MonadFail
		// holds. Duplicates would still give true.
		return !silver.compiler.definition.env.PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:core:MonadFail"), constructor, c_env).nil();
	} catch (final Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonadFail", t);
	}
}
// One shared factory serves every reflective call.
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the type and children[1] the environment. Named arguments are not used by
		// this function.
		return PisMonadFail.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds the curried type Type -> Decorated Env -> Boolean by applying a two-argument
		// function type to each part in turn.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("Boolean"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:isMonadFail";
	}
}
}
