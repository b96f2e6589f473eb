/*
 * Defines a six-argument function node whose invocation produces an attribute definition
 * (`PattrDef`). The definition wraps a lazily built environment item around a `PinhCollectionDcl`.
 * Children are stored as possibly unevaluated objects, and each getter forces its child once, then
 * caches the result in the field. The static tables give every instance the same inherited,
 * translation and local attribute slots, and only children 1, 4 and 5 get inherited slots. The
 * nested factory adapts a positional child array to `invoke` and describes the function's curried
 * type.
 */
package silver.compiler.modification.collection;

/**
 * Function silver:compiler:modification:collection:inhColDef
 * The definition of an inherited collection attribute fn, declared in grammar sg at sl.
 */
@SuppressWarnings("unused")
public final class PinhColDef extends common.FunctionNode {
	/**
	 * Child positions follow constructor order. `getChild`, `getChildLazy` and `invoke`'s
	 * `childAsIsLazy`/`childDecoratedLazy` lookups all rely on this same numbering.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	public static final int i_o = 5;

	/**
	 * Every local-attribute table below is sized by this count from `Init`, and those tables are
	 * static, so all instances share them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_inhColDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer arrays have one entry per child, six in all. Entries 0, 2 and 3 stay null because
	 * those children hold strings or a list, not decorable nonterminals.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Holds -1 for all six children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
		// Translation-attribute tables are sized by the child's synthesized-attribute count, not
		// its inherited count. For example, child 1 gets one slot per `NLocation` synthesized
		// attribute.
		childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[4] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_inh_attrs];
		childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs][];
		childTransDecSites[5] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs];
	}

	/**
	 * Arguments are stored as given, without forcing. A child may therefore be a thunk until its
	 * getter first runs.
	 */
	public PinhColDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
		this.child_o = c_o;
	}

	private Object child_sg;
	/**
	 * `demand` evaluates the stored object, and writing the result back into `child_sg` means
	 * later calls skip evaluation. The cast throws `ClassCastException` if the forced value is not
	 * a `StringCatter`.
	 */
	public final common.StringCatter getChild_sg() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sg);
		child_sg = result;
		return result;
	}

	private Object child_sl;
	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_sl);
		child_sl = result;
		return result;
	}

	private Object child_fn;
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	private Object child_bound;
	/**
	 * Per the factory's type, the forced value is a list of type variables. It is cached exactly
	 * like the other children.
	 */
	public final common.ConsCell getChild_bound() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}

	private Object child_ty;
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	private Object child_o;
	/**
	 * This is the last child, index 5. Like child 4, `invoke` reads it through the decorated view
	 * and then undecorates it.
	 */
	public final silver.compiler.modification.collection.NOperation getChild_o() {
		final silver.compiler.modification.collection.NOperation result = (silver.compiler.modification.collection.NOperation) common.Util.demand(child_o);
		child_o = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_bound();
		case 4: return getChild_ty();
		case 5: return getChild_o();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_bound;
		case 4: return this.child_ty;
		case 5: return this.child_o;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child carries a declaration site, whatever the index.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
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
		return "silver:compiler:modification:collection:inhColDef";
	}

	/**
	 * Decorates a fresh node, then returns at once. The `PdefaultEnvItem` call and the
	 * `PinhCollectionDcl` construction sit inside nested thunks, so neither runs until demanded.
	 * The declaration receives children in a different order: fn, bound, ty, o, sg, sl. Of these,
	 * sg, fn and bound are passed as-is, while ty, o and sl go through the decorated context and
	 * `transformUndecorate`.
	 */
	public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_o) {
		try {
			final common.DecoratedNode context = new PinhColDef(c_sg, c_sl, c_fn, c_bound, c_ty, c_o).decorate(originCtx);
			return new silver.compiler.definition.env.PattrDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PinhCollectionDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_o)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl))); } })); } }));
		} catch (final Throwable t) {
			// Wraps any failure raised while decorating or building the result in a
			// `TraceException` naming this function. Errors thrown later, when the returned thunks
			// are forced, fall outside this `try`.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:collection:inhColDef", t);
		}
	}

	/**
	 * A single shared factory, so callers building this function by position need no instance of
	 * their own.
	 */
	public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
		@Override
		public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children array must hold at least six entries in constructor order, or indexing
			// throws. Named arguments are ignored.
			return PinhColDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Builds the type from the inside out: a six-parameter function type is applied in
			// turn to `String`, `Location`, `String`, a list of `TyVar`, `Type` and `Operation`,
			// and the outermost application adds the `Def` result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		@Override
		public final String toString() {
			// Returns the same full name as `getName`.
			return "silver:compiler:modification:collection:inhColDef";
		}
	}
}
