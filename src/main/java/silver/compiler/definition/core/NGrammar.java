/*
 * Describes the Grammar nonterminal to the runtime. Attribute counts, per-slot attribute names and
 * default synthesized equations live in static arrays shared by every instance, and the final
 * getters index into them. Nodes of this type carry no annotations, so the name list is empty and
 * every annotation lookup fails. DecorationSiteWrapper lets an already decorated node stand in
 * where a Grammar value is expected, sending decoration back to that node. The Nonterminalton
 * exposes the type's name and its inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NGrammar extends Node {

	/**
	 * The array sizes below come from these Init counts, read when this class initializes; slot i
	 * of occurs_inh names the inherited attribute stored at index i.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Grammar;
	public static final int num_syn_attrs = Init.count_syn__ON__Grammar;
	/**
	 * All three arrays start with every entry null; because they are static, whatever is stored in
	 * a slot is seen by every Grammar node and by Nonterminalton.getOccursInh.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NGrammar(final boolean isUnique) {
		super(isUnique);
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Valid indices run from 0 to num_syn_attrs - 1; others throw ArrayIndexOutOfBoundsException,
	 * and an unset slot yields null.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * Builds a new empty array on each call, which matches getAnno below rejecting every name.
	 */
	public final String[] getAnnoNames() { return new String[] {}; }

	public final Object getAnno(final String attr) {
		throw new SilverInternalError("Invalid annotation " + attr);
	}

	/**
	 * Reference wrapper class for decoration sites.
	 */
	public static final class DecorationSiteWrapper extends NGrammar {

		/**
		 * The decorated node that decoration and structural queries are forwarded to.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Always unique, regardless of what the referenced node was built with.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec) {
			// Hands the caller's inherited, translation and decoration-site arrays to the
			// referenced node, so the result is whatever that node's decorate returns, not a fresh
			// decoration of this wrapper.
			return ref.decorate(parent, inh, transInh, transDec);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDec, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and prodleton are read from the undecorated node behind ref, so the
		 * wrapper reports the same shape as the node it wraps.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * Per-child and per-local equation lookups throw, because both decorate overloads above
		 * send decoration to ref and the wrapper itself is never decorated.
		 */
		public Lazy getChildDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Forwarding, undecoration and synthesized-equation lookups are refused for the same
		 * reason.
		 */
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode dn) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode dn) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	/**
	 * The single shared instance handed to the runtime type machinery.
	 */
	public static final RTTIManager.Nonterminalton<NGrammar> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NGrammar>  {
		public String getName() { return "silver:compiler:definition:core:Grammar"; }
		/**
		 * Returns the static array itself rather than a copy, so later changes to occurs_inh show
		 * up here.
		 */
		public String[] getOccursInh() { return occurs_inh; }
	}
}
