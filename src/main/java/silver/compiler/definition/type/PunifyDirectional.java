/*
 * Exposes the directional form of unification as its own function. It decorates a node around the
 * two arguments, reads them back as is, and calls Punify.unifyTypes with directional set to true.
 * Variables in te1 may be bound, while a variable met on the te2 side fails the unification unless
 * it faces a te1 variable. Its Factory lets the runtime call the function from an argument array.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Like unify, but binds only the type variables of te1: it succeeds when te2 is an instance of te1.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PunifyDirectional extends common.FunctionNode {
	public static final int i_te1 = 0;
	public static final int i_te2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_unifyDirectional;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Both children are Types, so each gets tables sized by NType's attribute counts, as in
		// unify.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each child is held as given until its getter forces it and caches the value.
	private Object child_te1;
	private Object child_te2;

	public PunifyDirectional(final Object c_te1, final Object c_te2) {
		super();
		this.child_te1 = c_te1;
		this.child_te2 = c_te2;
	}

	// Passes te1 through common.Util.demand and stores the result back, so later calls reuse it;
	// the cast requires an NType.
	public final NType getChild_te1() {
		final NType result = (NType) common.Util.demand(child_te1);
		child_te1 = result;
		return result;
	}

	public final NType getChild_te2() {
		final NType result = (NType) common.Util.demand(child_te2);
		child_te2 = result;
		return result;
	}

	// Indexes other than 0 and 1 yield null instead of throwing.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_te1();
		case 1: return this.getChild_te2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te1;
		case 1: return this.child_te2;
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
	public String getName() {
		return "silver:compiler:definition:type:unifyDirectional";
	}

	// Only the flag differs from unify. With te1 = var a and te2 = Integer it binds a to Integer,
	// but with te1 = Integer and te2 = var b it fails. For applications the flag is passed down to
	// both child unifications. Errors are wrapped in a TraceException that names this function.
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_te1, final Object c_te2) {
		try {
			final DecoratedNode context = new PunifyDirectional(c_te1, c_te2).decorate(originCtx);
			return Punify.unifyTypes((NType)context.childAsIs(i_te1), (NType)context.childAsIs(i_te2), true);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:unifyDirectional", t);
		}
	}

	public static final common.NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PunifyDirectional.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type Type -> Type -> Substitution, built as a two-argument function type
			// applied to each part in order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:unifyDirectional";
		}
	}
}
