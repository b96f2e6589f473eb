/*
 * Maps a Type to its plain form: a Type whose isDecorated attribute is true is replaced by its
 * decoratedType attribute, and any other Type is returned undecorated. The single child ty is
 * stored lazily and forced on first access, and invoke decorates a fresh node so the child's
 * synthesized attributes can be read. The static tables give the child's inherited-attribute slots
 * to the runtime through the overridden getters, and Factory exposes the function as a
 * NodeFactory.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;

public final class PdropDecorated extends FunctionNode {
	public static final int i_ty = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated;

	public static final String[] occurs_local = new String[PdropDecorated.num_local_attrs];

	/**
	 * Each outer array has one slot, indexed by i_ty, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		// Slots are sized from NType's inherited and synthesized attribute counts, since the only
		// child is a Type.
		childInheritedAttributes[PdropDecorated.i_ty] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[PdropDecorated.i_ty] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[PdropDecorated.i_ty] = new Lazy[NType.num_syn_attrs];

	}

	public static final Lazy[] localAttributes = new Lazy[PdropDecorated.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PdropDecorated.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdropDecorated.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PdropDecorated.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PdropDecorated.num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{ -1 };
	public static final int[] localInhContextTypeVars = new int[PdropDecorated.num_local_attrs];


	public PdropDecorated(final Object childTy) {
		super();
		this.childTy = childTy;

	}

	private Object childTy;

	/**
	 * Forces the stored child and caches the result in the field, so a second call does not demand
	 * it again.
	 */
	public final NType getChild_ty() {
		final NType undecChildValue = (NType)Util.demand(this.childTy);
		this.childTy = undecChildValue;
		return (NType)undecChildValue;
	}

	@Override
	public Object getChild(final int i) {
		// Index 0 yields the forced Type; any other index yields null.
		switch (i) {
			case PdropDecorated.i_ty:
				return this.getChild_ty();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the field as stored, which stays the unforced object until getChild_ty has run.
		switch (i) {
			case PdropDecorated.i_ty:
				return this.childTy;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// There is no case, so null comes back for every index.
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) { return PdropDecorated.localInheritedAttributes[i]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return PdropDecorated.childInheritedAttributes[i]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) { return PdropDecorated.localTransInheritedAttributes[i]; }

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) { return PdropDecorated.childTransInheritedAttributes[i]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int i) { return PdropDecorated.localTransDecSites[i]; }

	@Override
	public Lazy[] getChildTransDecSites(final int i) { return PdropDecorated.childTransDecSites[i]; }

	@Override
	public Lazy getLocal(final int i) { return PdropDecorated.localAttributes[i]; }

	@Override
	public Lazy getLocalDecSite(final int i) { return PdropDecorated.localDecSites[i]; }

	@Override
	public final int getNumberOfLocalAttrs() { return PdropDecorated.num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return PdropDecorated.occurs_local[i]; }

	@Override
		public String getName() { return "silver:compiler:extension:implicit_monads:dropDecorated"; }

	public static final NodeFactory<NType> factory = new Factory();

	/**
	 * Passes children[0] as the type and ignores annotations.
	 */
	public static final class Factory extends NodeFactory<NType> {
		public Factory() { super(); }
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PdropDecorated.invoke(originCtx, children[0]);
		}
		/**
		 * Describes the function type Type -> Type as a one-argument function type applied to its
		 * argument and result.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:dropDecorated"; }
	}

	 /**
	  * Decorating first is needed because isDecorated and decoratedType are synthesized
	  * attributes, readable only on the decorated child.
	  */
	 public static NType invoke(final OriginContext originCtx, final Object childTy) {
		try {
			final DecoratedNode decorated = new PdropDecorated(childTy).decorate(originCtx);
			// Chooses by isDecorated: when true the result is the child's decoratedType, and when
			// false it is the child with its decoration removed, so an input that is not decorated
			// comes back as the same type.
			final NType forward = ((java.lang.Boolean)decorated.childDecorated(PdropDecorated.i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() ? ((NType) decorated.childDecorated(PdropDecorated.i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type)) : ((NType)decorated.childDecorated(PdropDecorated.i_ty).undecorate());
			return forward;
		} catch(final java.lang.Throwable __cause) {
				throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:dropDecorated", __cause);
		}
	}

}
