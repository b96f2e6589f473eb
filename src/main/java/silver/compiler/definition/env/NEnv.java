/*
 * Gives the runtime the fixed metadata of one abstract node type: how many inherited and
 * synthesized attributes it has, their names, and default synthesized values. All of this is kept
 * in class-wide arrays that the final accessors read by index. The nested DecorationSiteWrapper
 * puts an existing DecoratedNode in the place of a node of this type and hands decoration and
 * shape queries to it. The Nonterminalton singleton reports the type's qualified name and shares
 * the same inherited-name array.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NEnv extends Node {
	protected NEnv(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * Both counts come from Init when this class is first initialized. They fix the lengths of the
	 * arrays below for the life of the program.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Env;
	public static final int num_syn_attrs = Init.count_syn__ON__Env;
	/**
	 * Entries start out null, and this class never fills them. The arrays are public and mutable,
	 * and one copy is shared by every subclass and instance.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Plain array lookup: an out-of-range index throws ArrayIndexOutOfBoundsException, and an
		// unfilled slot yields null.
		return NEnv.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NEnv.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NEnv.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// A fresh zero-length array each time, since no annotations exist on this type.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// No name is valid here, so this throws for any argument, including null.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Stands in for a node of this type by holding a decorated node. decorate and the children,
	 * type, name and prodleton queries defer to it. The remaining Node hooks, used when a node is
	 * decorated in its own right, all throw, because this wrapper is never meant to be decorated
	 * that way.
	 */
	public static final class DecorationSiteWrapper extends NEnv {
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites) {
			// The caller's inherited, translation-inherited and decoration-site arrays reach ref
			// untouched. The returned DecoratedNode comes from ref.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			// Same as the four-argument form, but it also carries the forward parent and the
			// fwdTrans flag.
			return ref.decorate(parent, inheritedAttributes,
					transInheritedAttributes, transDecSites, fwdParent,
					fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Looked up through ref.getNode() on every call, so each answer reflects the wrapped
			// node's undecorated tree.
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(final int index) {
			// Like every override from here to getSynthesized, this throws SilverInternalError
			// whatever the index, because these hooks only matter when decorating the wrapper
			// directly.
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Assigned once, in the constructor. A null value here turns every delegating call into a
		 * NullPointerException.
		 */
		private DecoratedNode ref;
	}

	public static final RTTIManager.Nonterminalton<NEnv> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NEnv> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:Env";
		}

		@Override
		public String[] getOccursInh() {
			// The live static array is handed out, not a copy, so a caller's writes change
			// NEnv.occurs_inh too.
			return NEnv.occurs_inh;
		}
	}
}
