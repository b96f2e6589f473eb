/*
 * Applies a rewrite strategy to a value of any type and returns an optional value of that same
 * type. invoke decorates a fresh node and then re-decorates the strategy child with only its term
 * inherited attribute set. That term is the value turned into an AST by Preflect. The strategy's
 * Maybe result is then mapped through a reify factory built for typeRep_a0, the value's type.
 * Factory captures typeRep_a0 so the function can be passed around and called with just the two
 * children.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Typed;
import common.Util;
import common.VarTypeRep;

import silver.core.NMaybe;
import silver.reflect.util.Preflect;

public final class PrewriteWith extends FunctionNode {
	public static final int i_s = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_s;
	private Object child_x;
	/**
	 * The runtime type of x; invoke reads it back from the decorated node to choose the type the
	 * rewritten AST is reified to.
	 */
	public final TypeRep typeRep_a0;

	static {
		// Only the strategy child gets attribute tables; x is an arbitrary value, so the slots for
		// index 1 stay null.
		childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
	}

	public PrewriteWith(final TypeRep typeRep_a0, final Object c_s, final Object c_x) {
		this.child_s = c_s;
		this.child_x = c_x;
		this.typeRep_a0 = typeRep_a0;
	}
	public final NStrategy getChild_s() {
		final NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Returns Object because x may be of any type; it is forced and cached the same way as the
	 * strategy.
	 */
	public final Object getChild_x() {
		final Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_s();
			case 1:
				return this.getChild_x();
			default:
				return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_s;
			case 1:
				return child_x;
			default:
				return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:rewriteWith";
	}
	/**
	 * Wraps any Throwable raised while building the result in a TraceException naming this
	 * function.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final TypeRep typeRep_a0, final Object c_s, final Object c_x) {
		try {
			final DecoratedNode context = new PrewriteWith(typeRep_a0, c_s, c_x).decorate(originCtx);
			return ((NMaybe) new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] {silver.reflect.util.PreifyUnchecked.getFactory(new Typed() {
				public final TypeRep getType() {
					new VarTypeRep();
					return ((PrewriteWith) context.getNode()).typeRep_a0;
				}
			}.getType()), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The strategy is undecorated and decorated again under this context, so none of
				// its previous inherited attributes carry over. populateInh yields an array of
				// NStrategy.num_inh_attrs slots with only term filled, and that term calls
				// Preflect on x lazily.
				return ((NStrategy) context.childDecorated(i_s).undecorate()).decorate(context, common.Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return Preflect.invoke(originCtx, context.childAsIsLazy(i_x));
					}
				}}), ((Lazy[][]) null), ((Lazy[]) null)).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			}})}, null));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:rewrite:rewriteWith", t);
		}
	}
	public static final NodeFactory<NMaybe> getFactory(final TypeRep typeRep_a0) {
		return new Factory(typeRep_a0);
	}
	public static final class Factory extends NodeFactory<NMaybe> {
		public final TypeRep typeRep_a0;
		public Factory(final TypeRep typeRep_a0) {
			this.typeRep_a0 = typeRep_a0;
		}
		/**
		 * children[0] is the strategy and children[1] is the value; the third array is not read.
		 */
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrewriteWith.invoke(originCtx, typeRep_a0, children[0], children[1]);
		}
		/**
		 * One fresh type variable is shared between the argument and the Maybe result, giving
		 * Strategy -> a -> Maybe a. Each call makes a new variable, so separate uses do not
		 * constrain each other.
		 */
		public final AppTypeRep getType() {
			final TypeRep freshTypeVar_35341 = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new BaseTypeRep("silver:rewrite:Strategy")
					),
					freshTypeVar_35341
				),
				new AppTypeRep(
					new BaseTypeRep("silver:core:Maybe"),
					freshTypeVar_35341
				)
			);
		}
		public final String toString() {
			return "silver:rewrite:rewriteWith";
		}
	}
}
