/*
 * Base node class for the ASTs_c nonterminal. It mirrors the other nonterminal classes here:
 * static tables of attribute names and default synthesized values sized from Init counts, read
 * through index-based accessors. It carries no annotations, so the annotation list is empty and
 * every annotation lookup throws. Its DecorationSiteWrapper makes an already decorated node usable
 * as an undecorated ASTs_c by passing decoration and structural queries to that node, while
 * per-production queries throw. A single Nonterminalton gives RTTIManager the full nonterminal
 * name and inherited-attribute names.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NASTs_c extends Node {
	// inherited attributes
	public static final int num_inh_attrs = Init.count_inh__ON__ASTs_c;
	/**
	 * Has num_inh_attrs slots that start out null; getNameOfInhAttr and
	 * Nonterminalton.getOccursInh both read this one array.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// synthesized attributes
	public static final int num_syn_attrs = Init.count_syn__ON__ASTs_c;
	/**
	 * Sized from the synthesized count and read by getNameOfSynAttr; entries not yet assigned read
	 * as null.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// default values for synthesized attributes
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Takes only the uniqueness flag, since this nonterminal has no annotation fields to store.
	 */
	protected NASTs_c(final boolean isUnique) {
		super(isUnique);
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Out-of-range indices throw ArrayIndexOutOfBoundsException; unassigned slots give null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * Zero-length result, matching getAnno, which rejects every name.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * No name is valid here, so every call throws SilverInternalError with the requested name in
	 * the message.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps a DecoratedNode so it can be placed where an undecorated ASTs_c is expected and reuse
	 * that decoration.
	 */
	public static final class DecorationSiteWrapper extends NASTs_c {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Unlike the located nonterminals, there is no annotation to copy from the wrapped
			// node, so nothing is read from ref during construction.
			super(true);
			this.ref = ref;
		}

		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs, final Lazy[] transDecSites) {
			// Both decorate overloads send every argument straight to ref, so decorating the
			// wrapper decorates the referenced node.
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs, final Lazy[][] transInhs,
				final Lazy[] transDecSites, final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return this.ref.decorate(parent, inhs, transInhs, transDecSites,
					fwdParent, fwdTrans);
		}

		/**
		 * Structural queries are answered by ref.getNode(), the undecorated node behind the
		 * decoration.
		 */
		public TypeRep getType() {
			return this.ref.getNode().getType();
		}

		public String getName() {
			return this.ref.getNode().getName();
		}

		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		public Object getChild(final int child) {
			return this.ref.getNode().getChild(child);
		}

		public Object getChildLazy(final int child) {
			return this.ref.getNode().getChildLazy(child);
		}

		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		/**
		 * This method and each later override throw SilverInternalError, since the wrapper itself
		 * is never decorated and holds no per-production equations.
		 */
		public Lazy getChildDecSite(final int child) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getLocal(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public boolean hasForward() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}
	}

	// Nonterminalton
	public final static class Nonterminalton extends
			RTTIManager.Nonterminalton<NASTs_c> {
		public String getName() {
			return "silver:reflect:concretesyntax:ASTs_c";
		}

		/**
		 * Hands out the shared occurs_inh array itself, so a caller that changes it also changes
		 * what getNameOfInhAttr returns.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	/**
	 * One instance for the whole program, used by RTTIManager for runtime type queries about
	 * ASTs_c.
	 */
	public final static RTTIManager.Nonterminalton<NASTs_c> nonterminalton = new Nonterminalton();

}
