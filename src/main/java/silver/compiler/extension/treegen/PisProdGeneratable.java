/*
 * Answers whether every input type of a production can be generated in the two given environments.
 * invoke wraps the three arguments in a node as lazy children and decorates it, which makes a
 * local holding the production's type readable. It then reads that type's inputTypes list and
 * checks each element with PisTypeGeneratable, stopping at the first false. Each child getter
 * demands its thunk once and stores the value back in the field. Factory offers the same call over
 * an argument array and reports the function's type as a TypeRep.
 */
package silver.compiler.extension.treegen;

/**
 * Function isProdGeneratable(Decorated Env, Decorated Env, ValueDclInfo) returning Boolean: whether
 * a random term can be built with this production, that is whether every input type of the
 * production is generatable in the two environments.
 */
public final class PisProdGeneratable extends common.FunctionNode {
	public static final int i_env = 0;
	public static final int i_specEnv = 1;
	public static final int i_prod = 2;
	/**
	 * The count comes from Init's counter for this function. Every local array below is sized by
	 * it and indexed by those local slot numbers.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_isProdGeneratable;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row per child, and the row index is the i_env, i_specEnv or i_prod constant.
	 * These arrays are static, so all instances of this function share them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_env;
	private Object child_specEnv;
	private Object child_prod;

	public PisProdGeneratable(final Object c_env, final Object c_specEnv, final Object c_prod) {
		child_env = c_env;
		child_specEnv = c_specEnv;
		child_prod = c_prod;
	}

	public final common.DecoratedNode getChild_env() {
		// common.Util.demand forces the thunk. The forced value then replaces the thunk in the
		// field, so a second call does no further work and returns the same node.
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_env);
		child_env = result;
		return result;
	}

	public final common.DecoratedNode getChild_specEnv() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_specEnv);
		child_specEnv = result;
		return result;
	}

	public final silver.compiler.definition.env.NValueDclInfo getChild_prod() {
		// The cast fails with ClassCastException if the demanded value is not an NValueDclInfo.
		// invoke catches that and wraps it in a TraceException.
		final silver.compiler.definition.env.NValueDclInfo result = (silver.compiler.definition.env.NValueDclInfo) common.Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// The indexes match the i_ constants: 0 is env, 1 is specEnv and 2 is prod. Any other
		// index returns null rather than throwing.
		switch (index) {
		case 0:
			return getChild_env();
		case 1:
			return getChild_specEnv();
		case 2:
			return getChild_prod();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it stands. That is the unevaluated thunk, or the value if a
		// getChild_ call has already demanded it.
		switch (index) {
		case 0:
			return child_env;
		case 1:
			return child_specEnv;
		case 2:
			return child_prod;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child of this function has a decoration site, so every index, including 0 to 2,
		// yields null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key is a local slot number below num_local_attrs. Out-of-range keys throw
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:treegen:isProdGeneratable";
	}

	public static Boolean invoke(final common.OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_prod) {
		try {
			// Decorating the call makes the prodType local (set up in Init from the production's type
			// scheme) readable through context.
			final common.DecoratedNode context = new PisProdGeneratable(c_env, c_specEnv, c_prod).decorate(originCtx);
			// inputTypes is read from the decorated local and demanded into a cons list of the
			// production's parameter types. For a production with signature A ::= B C it would
			// hold B and C.
			final common.ConsCell inputs = (common.ConsCell) common.Util.demand(context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable)
				.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type));
			// An empty input list skips the loop and yields true, so a production with no inputs
			// counts as generatable.
			for (common.ConsCell l = inputs; !l.nil(); l = l.tail()) {
				// The raw c_env and c_specEnv are passed on, not the node's cached children. The
				// check short-circuits, so types after the first failing one are never examined.
				if (!PisTypeGeneratable.invoke(originCtx, c_env, c_specEnv, l.head()).booleanValue())
					return false;
			}
			return true;
		} catch (final Throwable t) {
			// Any Throwable is wrapped, including one from nested PisTypeGeneratable calls. A deep
			// failure therefore shows a chain of function names.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:isProdGeneratable", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children must hold env, specEnv and prod in that order. namedNotApplicable is
			// ignored because this function takes no named arguments.
			return PisProdGeneratable.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.TypeRep getType() {
			// The type is built curried: a three-parameter function constructor applied in turn to
			// Decorated Env, Decorated Env and ValueDclInfo, with Boolean as the final result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:isProdGeneratable";
		}
	}
}
