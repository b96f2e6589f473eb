/*
 * Finds the type of the values inside a monadic type. The type is decorated under this function's
 * node, its forwarding chain is followed to an application or a decorated type, and a decorated
 * type is unwrapped by recursion with the same location. An application yields its argument child,
 * so Maybe<Integer> gives Integer. Anything else yields an error type. The class also carries the
 * standard function-node tables and a Factory for reflective calls.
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
 * The type of the values inside a monadic type: the last type argument of the application, so
 * Maybe<Integer> gives Integer.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmonadInnerType extends FunctionNode {
// Child slots: 0 is the type and 1 is the location. The Factory maps children[0] and children[1]
// onto them.
public static final int i_ty = 0;
public static final int i_loc = 1;
// Sized by the implicit_monads Init counter, which must already be final when this class loads.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType;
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

// Children are kept as possible thunks until getChild demands them.
private Object child_ty;
private Object child_loc;
public PmonadInnerType(final Object c_ty, final Object c_loc) {
	this.child_ty = c_ty;
	this.child_loc = c_loc;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// The demanded value replaces the thunk so it is evaluated only once.
	case i_ty: return child_ty = Util.demand(child_ty);
	case i_loc: return child_loc = Util.demand(child_loc);
	// Indices other than the two child slots give null.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_ty: return child_ty;
	case i_loc: return child_loc;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site.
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
	return "silver:compiler:extension:implicit_monads:monadInnerType";
}
/**
 * Anything that is not an application of a type constructor has no inner type and gives the error
 * type.
 */
public static silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object c_ty, final Object c_loc) {
	try {
		// This node exists only to be the parent context of the decorated type.
		final DecoratedNode context = new PmonadInnerType(c_ty, c_loc).decorate(originCtx);
		// Type productions may forward (type synonyms and the like), so the forwarding chain is
		// followed until an application or a decorated type shows up.
		DecoratedNode t = ((common.Decorable) Util.demand(c_ty)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
		// A node without a forward that is neither an application nor a decorated type stops the
		// loop and ends in the error type below.
		while (!(t.getNode() instanceof silver.compiler.definition.type.PappType) && !(t.getNode() instanceof silver.compiler.definition.type.PdecoratedType) && t.getNode().hasForward()) {
			t = t.forward();
		}
		if (t.getNode() instanceof silver.compiler.definition.type.PdecoratedType) {
			// A decorated monadic value is used through the type it decorates.
			return invoke(originCtx, ((silver.compiler.definition.type.PdecoratedType) t.getNode()).getChild_te(), c_loc);
		}
		if (t.getNode() instanceof silver.compiler.definition.type.PappType) {
			// Only the outermost argument is taken. For Either<String, Integer>, held as
			// app(app(Either, String), Integer), the argument child is Integer.
			return ((silver.compiler.definition.type.PappType) t.getNode()).getChild_a();
		}
		// A fresh error type is built on each call, for example for a type variable that reaches
		// here.
		return new silver.compiler.definition.type.PerrorType(false);
	} catch (final Throwable t) {
		// Wraps any failure, including one from a recursive call, with this function's name.
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadInnerType", t);
	}
}
public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
	@Override
	public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the type and children[1] the location. Named arguments do not apply.
		return PmonadInnerType.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds the curried type Type -> Location -> Type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:Type"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:monadInnerType";
	}
}
}
