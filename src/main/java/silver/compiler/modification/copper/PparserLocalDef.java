/*
 * Builds an environment definition for a parser-local value. invoke wraps four children (two
 * strings, a location and a type) in a node, decorates that node, and returns a value definition
 * whose declaration info is built lazily from the decorated children. Each child is held as a
 * possibly unevaluated object; its getter forces it on first use and caches the result. Static
 * tables hold per-child and per-local attribute slots, which the runtime reads through the
 * overridden accessors. Factory lets generic callers reach invoke with an array of children.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.FunctionNode;
import common.NodeFactory;
import common.StringCatter;

import silver.compiler.definition.env.NDef;

public final class PparserLocalDef extends FunctionNode {

	/**
	 * Child positions; the switches in getChild and getChildLazy and the lookups in invoke all
	 * depend on this 0..3 order.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_ty = 3;

	/**
	 * Every per-local table below is sized from this count, so getLocal and the other local
	 * accessors accept keys 0 up to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserLocalDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer length 4 gives one slot per child. The static block fills only i_sl and i_ty, so
	 * the i_sg and i_fn slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PparserLocalDef.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PparserLocalDef.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PparserLocalDef.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PparserLocalDef.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PparserLocalDef.num_local_attrs][];
	/**
	 * Holds -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PparserLocalDef.num_local_attrs];

	static {
		// Inherited slots are sized by the child type's inherited-attribute count, and the
		// translation tables by its synthesized-attribute count.
		childInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
		childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	/**
	 * Holds either the unevaluated value passed to the constructor or, after the matching getter
	 * has run, the forced value.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_ty;

	public PparserLocalDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}

	public final StringCatter getChild_sg() {
		// demand forces a lazy value. Writing the result back means later calls skip the forcing,
		// and getChildLazy then returns the forced value too.
		final StringCatter result = (StringCatter) common.Util.demand(this.child_sg);
		this.child_sg = result;
		return result;
	}

	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_sl);
		this.child_sl = result;
		return result;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) common.Util.demand(this.child_fn);
		this.child_fn = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
		this.child_ty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0..3 yields null instead of throwing.
		switch (index) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_fn();
		case 3: return this.getChild_ty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_ty;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The local and child accessors index the static tables directly, so a key outside a
		// table's length throws ArrayIndexOutOfBoundsException.
		return this.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PparserLocalDef.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PparserLocalDef.occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:modification:copper:parserLocalDef"; }

	/**
	 * Construction and decoration run at once, while the PvalueDef payload and its declaration
	 * info are thunks evaluated only when demanded. The catch wraps failures raised during
	 * construction and decoration with this function's name. Failures inside the thunks arise
	 * later, after this method has returned, so it does not catch them.
	 */
	public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		try {
			final DecoratedNode context = new PparserLocalDef(c_sg, c_sl, c_fn, c_ty).decorate(originCtx);
			return new silver.compiler.definition.env.PvalueDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The declaration takes the children in the order fn, ty, sg, sl. ty
							// and sl are fetched decorated and then undecorated, while sg and fn
							// are passed as they are.
							return new silver.compiler.modification.copper.PparserLocalDcl(false, (common.Lazy) context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), (common.Lazy) context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
						}
					}));
				}
			}));
		} catch(final Throwable _throwable) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:parserLocalDef", _throwable);
		}
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NDef> {

		@Override
		public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Needs at least four entries in children, mapped by position to sg, sl, fn and ty.
			// namedNotApplicable is not used.
			return PparserLocalDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes the curried type String -> Location -> String -> Type -> Def. The function
			// rep for four arguments is applied to each argument type in turn and then to the
			// result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		@Override
		public final String toString() { return "silver:compiler:modification:copper:parserLocalDef"; }

	}

	/**
	 * The single shared factory instance exposed for this function.
	 */
	public static final common.NodeFactory<NDef> factory = new Factory();

}
