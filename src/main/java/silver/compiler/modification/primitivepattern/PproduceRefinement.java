/*
 * Computes the substitution a constructor pattern contributes by unifying the scrutinee's type
 * with the production's result type. First, every skolem constant in both types is turned back
 * into an ordinary variable of the same identity. invoke decorates a two-child function node,
 * takes both children as given, runs each through deskolem and hands the pair to the unifier,
 * returning its result unchanged. deskolem resolves a type first, then rebuilds it recursively
 * through type application and both decorated forms.
 */
package silver.compiler.modification.primitivepattern;

/**
 * Function silver:compiler:modification:primitivepattern:produceRefinement
 * The refinement a constructor pattern gives: the substitution unifying the scrutinee's type with
 * the production's result type, in which skolem constants may be bound as well.
 */
@SuppressWarnings("unused")
public final class PproduceRefinement extends common.FunctionNode {
	/**
	 * Child indices put the scrutinee first; invoke, getChild and the factory's children array all
	 * follow this order.
	 */
	public static final int i_scrutineeType = 0;
	public static final int i_prodType = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_produceRefinement;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, and with no static block in this class the inner arrays stay
	 * null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PproduceRefinement(final Object c_scrutineeType, final Object c_prodType) {
		super();
		this.child_scrutineeType = c_scrutineeType;
		this.child_prodType = c_prodType;
	}

	private Object child_scrutineeType;
	/**
	 * Forces the child on first use and caches the forced value in the field; a value that is not
	 * an NType fails the cast.
	 */
	public final silver.compiler.definition.type.NType getChild_scrutineeType() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_scrutineeType);
		child_scrutineeType = result;
		return result;
	}

	private Object child_prodType;
	/**
	 * Uses the same force-and-cache steps as the scrutinee getter, here for the production's type.
	 */
	public final silver.compiler.definition.type.NType getChild_prodType() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_prodType);
		child_prodType = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 and 1 yield null.
		switch(index) {
		case 0: return getChild_scrutineeType();
		case 1: return getChild_prodType();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored values without forcing them.
		switch(index) {
		case 0: return this.child_scrutineeType;
		case 1: return this.child_prodType;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:produceRefinement";
	}

	public static silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object c_scrutineeType, final Object c_prodType) {
		try {
			// The children are read back with childAsIs, so neither type is decorated before
			// deskolem walks it.
			final common.DecoratedNode context = new PproduceRefinement(c_scrutineeType, c_prodType).decorate(originCtx);
			// Skolem constants of either type count as refinable here: they are turned into plain
			// type variables with the same identity, so the unifier binds them, and the resulting
			// substitution also rewrites the skolems themselves.
			return silver.compiler.definition.type.Punify.invoke(originCtx, deskolem((silver.compiler.definition.type.NType) context.childAsIs(i_scrutineeType)), deskolem((silver.compiler.definition.type.NType) context.childAsIs(i_prodType)));
		} catch (final Throwable t) {
			// Failures in deskolem or in unification surface wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:produceRefinement", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
		@Override
		public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Argument order is kept, with children[0] as the scrutinee type and children[1] as
			// the production type; named arguments are ignored.
			return PproduceRefinement.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Runtime type: a two-argument function from Type and Type to Substitution.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:produceRefinement";
		}
	}

	/**
	 * The same type with every skolem constant replaced by a type variable of the same identity.
	 */
	static silver.compiler.definition.type.NType deskolem(final silver.compiler.definition.type.NType t0) {
		// Resolving before the instanceof checks makes each branch test the resolved form rather
		// than t0 as passed in.
		final silver.compiler.definition.type.NType t = silver.compiler.definition.type.PperformSubstitution.resolve(t0);
		if (t instanceof silver.compiler.definition.type.PskolemType) {
			// The skolem's child 0 object is reused for the new variable, which is what keeps the
			// identity, so unification results keyed on it apply to the original skolem too.
			return new silver.compiler.definition.type.PvarType(false, t.getChild(0));
		}
		// Application is rebuilt with both sides deskolemized, so nested skolems are reached; for
		// app(app(F, s1), s2) the outer call recurses into app(F, s1) and s2, and the inner one
		// into F and s1.
		if (t instanceof silver.compiler.definition.type.PappType) {
			return new silver.compiler.definition.type.PappType(false, deskolem((silver.compiler.definition.type.NType) t.getChild(0)), deskolem((silver.compiler.definition.type.NType) t.getChild(1)));
		}
		// Decorated and unique-decorated types are walked through both of their children in the
		// same way as an application.
		if (t instanceof silver.compiler.definition.type.PdecoratedType) {
			return new silver.compiler.definition.type.PdecoratedType(false, deskolem((silver.compiler.definition.type.NType) t.getChild(0)), deskolem((silver.compiler.definition.type.NType) t.getChild(1)));
		}
		if (t instanceof silver.compiler.definition.type.PuniqueDecoratedType) {
			return new silver.compiler.definition.type.PuniqueDecoratedType(false, deskolem((silver.compiler.definition.type.NType) t.getChild(0)), deskolem((silver.compiler.definition.type.NType) t.getChild(1)));
		}
		// Any other resolved form comes back as is; deskolem does not look inside it.
		return t;
	}
}
