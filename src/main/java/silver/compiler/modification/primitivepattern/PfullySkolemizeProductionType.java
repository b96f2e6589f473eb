/*
 * Makes a rigid instance of a production's polymorphic type scheme for checking a pattern match.
 * It reads the scheme's bound variables, contexts and type, builds one substitution from those
 * bound variables over freshly made variables, and applies it to every context and to the type.
 * The two results come back as a pair. The class is a one-child function node whose static invoke
 * decorates it only so the scheme's synthesized attributes can be read; the shared factory reaches
 * the same invoke.
 */
package silver.compiler.modification.primitivepattern;

/**
 * Function silver:compiler:modification:primitivepattern:fullySkolemizeProductionType
 * Skolemizes every bound type variable of a production's type scheme, giving its contexts and its
 * type over fresh skolem constants.
 */
@SuppressWarnings("unused")
public final class PfullySkolemizeProductionType extends common.FunctionNode {
	/**
	 * Index of the only child, the type scheme; getChild, getChildLazy and invoke's childDecorated
	 * call all use it.
	 */
	public static final int i_ts = 0;

	/**
	 * The local attribute count comes from the package's Init, and every per-local array below is
	 * sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_fullySkolemizeProductionType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer arrays have one slot per child, and the static block below fills slot 0.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		// Translation-attribute slots are sized by PolyType's synthesized-attribute count, not by
		// its inherited one.
		childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];
	}

	public PfullySkolemizeProductionType(final Object c_ts) {
		super();
		this.child_ts = c_ts;
	}

	private Object child_ts;
	/**
	 * Forces the child if it was passed unevaluated and stores the result back in the field, so
	 * later calls skip the demand; a value that is not an NPolyType fails the cast here.
	 */
	public final silver.compiler.definition.type.NPolyType getChild_ts() {
		final silver.compiler.definition.type.NPolyType result = (silver.compiler.definition.type.NPolyType) common.Util.demand(child_ts);
		child_ts = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than throwing.
		switch(index) {
		case 0: return getChild_ts();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the child as stored, which stays unevaluated until getChild_ts has first forced
		// it.
		case 0: return this.child_ts;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Null is returned for every index, so no child has a declaration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:modification:primitivepattern:fullySkolemizeProductionType";
	}

	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_ts) {
		try {
			// Decoration must come first, because childDecorated and the synthesized-attribute
			// reads below need a decorated node.
			final common.DecoratedNode context = new PfullySkolemizeProductionType(c_ts).decorate(originCtx);
			// Every bound variable of the scheme becomes a fresh skolem constant, and the contexts
			// and the type are rewritten with that substitution, so the production's own type
			// variables stay rigid inside the match.
			final common.DecoratedNode ts = context.childDecorated(i_ts);
			// The same bound list feeds both arguments on the next line, so the fresh variables
			// are made from exactly the variables they are paired with.
			final Object bound = ts.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
			final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution.invoke(originCtx, bound, silver.compiler.definition.type.PfreshTyVars.invoke(originCtx, bound));
			// Contexts are rewritten one at a time in the order the scheme lists them and are
			// collected here before being turned into a cons list.
			final java.util.ArrayList<Object> contexts = new java.util.ArrayList<Object>();
			for (final Object c : (common.ConsCell) ts.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)) {
				contexts.add(silver.compiler.definition.type.PperformContextSubstitution.invoke(originCtx, c, s));
			}
			// The type is rewritten with the same substitution s as the contexts, so a variable
			// shared between a context and the type maps to the same replacement in both.
			final silver.compiler.definition.type.NType ty = silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, ts.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), s);
			return new silver.core.Ppair(false, common.ConsCell.fromList(contexts), ty);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:fullySkolemizeProductionType", t);
		}
	}

	/**
	 * Shared factory used where this function is passed around as a value instead of being called
	 * through invoke.
	 */
	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		@Override
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first positional child is used; named arguments are ignored.
			return PfullySkolemizeProductionType.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Runtime type of the function: one argument, a PolyType, mapped to a Pair of a
			// Context list and a Type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:PolyType")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:fullySkolemizeProductionType";
		}
	}
}
