/*
 * Builds an environment definition for a restricted inherited attribute from five children: a
 * string, a source location, a second string, a list of type variables and a type. The static
 * invoke wraps the children in a node and decorates it. It then returns an attribute definition
 * whose item is computed lazily. A thunk calls the default environment item builder with the
 * attribute declaration's full-name, compare and equality operations, plus a further thunk that
 * makes the declaration from the decorated node's children. Child getters force their lazy values
 * and cache the result in place. The Factory adapts an array call to invoke and reports the
 * function's curried type.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PrestrictedInhDef extends FunctionNode {
	/**
	 * Child indices, in the same order as the getChild switch and the positions read from the
	 * children array in Factory.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	/**
	 * Every per-local table below is sized by this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer arrays hold one slot per child. Only slots 1 (location) and 4 (type) are filled in
	 * the static block; the other three stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * All five children are marked -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The location and type children get inheritance tables sized by their own nonterminal's
		// inherited and synthesized attribute counts.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NType.num_syn_attrs];
	}
	/**
	 * Each field holds either the value passed to the constructor, which may be a thunk, or the
	 * forced value once its getter has run.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;
	public PrestrictedInhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}
	public final StringCatter getChild_sg() {
		// Forcing and then writing the result back means later calls skip evaluation. A value of
		// the wrong class fails here with a ClassCastException.
		StringCatter undec = (StringCatter) Util.demand(this.child_sg);
		this.child_sg = undec;
		return undec;
	}
	public final NLocation getChild_sl() {
		NLocation undec = (NLocation) Util.demand(this.child_sl);
		this.child_sl = undec;
		return undec;
	}
	public final StringCatter getChild_fn() {
		StringCatter undec = (StringCatter) Util.demand(this.child_fn);
		this.child_fn = undec;
		return undec;
	}
	public final ConsCell getChild_bound() {
		ConsCell undec = (ConsCell) Util.demand(this.child_bound);
		this.child_bound = undec;
		return undec;
	}
	public final NType getChild_ty() {
		NType undec = (NType) Util.demand(this.child_ty);
		this.child_ty = undec;
		return undec;
	}
	@Override
	public Object getChild(final int index) {
		// Indices 0 to 4 return forced children. Any other index returns null instead of throwing.
		switch (index) {
			case 0:
				return this.getChild_sg();
			case 1:
				return this.getChild_sl();
			case 2:
				return this.getChild_fn();
			case 3:
				return this.getChild_bound();
			case 4:
				return this.getChild_ty();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so the result may be a thunk or a value,
		// depending on whether the matching getter already ran.
		switch (index) {
			case 0:
				return this.child_sg;
			case 1:
				return this.child_sl;
			case 2:
				return this.child_fn;
			case 3:
				return this.child_bound;
			case 4:
				return this.child_ty;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The key is not range-checked. A key outside the table throws
		// ArrayIndexOutOfBoundsException.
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
		return "silver:compiler:extension:implicit_monads:restrictedInhDef";
	}
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		try {
			// Decorating first lets the nested thunk below read the type and location children in
			// decorated form.
			final DecoratedNode context = new PrestrictedInhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
			// The outer thunk delays building the environment item until the definition's item is
			// demanded.
			return new PattrDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The declaration takes the children in a different order from this
							// function: fn, bound, ty, sg, sl. Type and location are read
							// decorated and then undecorated; the rest are passed as-is.
							return new PrestrictedInhDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), Thunk.<NType>transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), Thunk.<NLocation>transformUndecorate(context.childDecoratedLazy(i_sl)));
						}
					}));
				}
			}));
		} catch (Throwable t) {
			// Failures during construction or decoration are wrapped with the function's name.
			// Thunks evaluated later run outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:restrictedInhDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new Factory();
	public static final class Factory extends NodeFactory<NDef> {
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positions 0 to 4 map to sg, sl, fn, bound and ty; namedNotApplicable is ignored. An
			// array shorter than five throws.
			return PrestrictedInhDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type String -> Location -> String -> [TyVar] -> Type -> Def, built by
			// applying a five-argument function type to each argument and then the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:restrictedInhDef";
		}
	}
}
