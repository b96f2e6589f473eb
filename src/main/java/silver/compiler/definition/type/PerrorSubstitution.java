/*
 * Builds a Substitution from a Type by pairing each free variable of that type with an error type.
 * invoke wraps the argument in a node and decorates it so the Type child's freeVariables attribute
 * can be read. It then passes that list, and a list of PerrorType values of the same length, to
 * PzipVarsAndTypesIntoSubstitution. The child stays unevaluated until getChild_t forces it, and
 * both lists are built as thunks, so the type is only examined when the result is needed.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Length_List_a0;
import silver.core.Prepeat;

// top::Substitution ::= t::Type
public final class PerrorSubstitution extends FunctionNode {

/**
 * Index of the only child, matched by the case 0 branches of getChild and getChildLazy.
 */
public static final int i_t = 0;
/**
 * Holds either an unevaluated thunk or, once getChild_t has run, the demanded NType itself.
 */
private Object child_t;
public final silver.compiler.definition.type.NType getChild_t() {
	// Util.demand forces child_t if it is still a thunk; the cast throws if the value is not an
	// NType.
	final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_t);
	// Cache the demanded value so the thunk is evaluated only once
	child_t = result;
	return result;
}

public PerrorSubstitution(Object c_t) {
	super();
	this.child_t = c_t;
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public Object getChild(final int i) {
	switch(i) {
	// Forces the child, unlike getChildLazy, which hands back whatever child_t currently holds.
	case 0: return this.getChild_t();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int i) {
	switch(i) {
	case 0: return this.child_t;
	default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
	// No child has a decoration site here, so every index, including 0, yields null.
	default: return null;
	}
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_errorSubstitution;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

static {
	// The slot for child t is sized by Type's inherited attribute count and left empty, so this
	// function supplies no inherited values to it.
	childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];

}

public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

static {
	childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];

}

public static final Lazy[][] childTransDecSites = new Lazy[1][];

static {
	childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];

}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Holds one entry, for the single child t.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}

@Override
public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}

@Override
public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}

@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:compiler:definition:type:errorSubstitution";
}

public static final class Factory extends NodeFactory<NSubstitution> {
	@Override
	public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only children[0] is read; the annotations array is ignored.
		return PerrorSubstitution.invoke(originCtx, children[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Describes a one-argument function from Type to Substitution.
		return
			new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(
						1, new String[0]),
					new BaseTypeRep("silver:compiler:definition:type:Type")),
				new BaseTypeRep("silver:compiler:definition:type:Substitution"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:definition:type:errorSubstitution";
	}
}
public static final NodeFactory<NSubstitution> factory = new Factory();

public static NSubstitution invoke(final OriginContext originCtx, final Object t) {
	try {
		final PerrorSubstitution result_node = new PerrorSubstitution(t);
		// Decorating first is what lets childDecoratedSynthesizedLazy read synthesized attributes
		// of child 0.
		final DecoratedNode result = result_node.decorate(originCtx);
		return PzipVarsAndTypesIntoSubstitution.invoke(originCtx,
				result.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Example: if freeVariables is [a, b], length gives 2 and repeat gives
					// [errorType, errorType], so a and b are each paired with an error type. For a
					// type with no free variables, both lists are empty.
					return Prepeat.invoke(originCtx,
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new PerrorType(false);
							}}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								// The same freeVariables attribute is read again here, so the
								// repeated list always has as many entries as the variable list.
								return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {result.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)}, null);
							}}));
				}}));
	} catch (Throwable t2) {
		// Any Throwable raised while building and decorating the node or calling
		// PzipVarsAndTypesIntoSubstitution is rethrown with the function's name, keeping the
		// cause.
		throw new TraceException("Error while evaluating function silver:compiler:definition:type:errorSubstitution", t2);
	}
}
}
