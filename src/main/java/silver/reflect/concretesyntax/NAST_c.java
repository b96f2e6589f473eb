/*
 * Base node class for the AST_c nonterminal. It holds per-nonterminal tables of inherited and
 * synthesized attribute names and default synthesized values, each sized from counts in Init, plus
 * a location annotation that is stored unevaluated and resolved on first read. Reflective
 * accessors answer index-based and name-based queries from those tables. The nested
 * DecorationSiteWrapper stands in for a node that is already decorated: it routes decoration and
 * structural queries to that node and throws for every per-production query. One Nonterminalton
 * instance reports the nonterminal's full name and inherited-attribute names to RTTIManager.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

// interface silver:core:Alocation;
public abstract class NAST_c extends Node implements Alocation {
	// inherited attributes
	public static final int num_inh_attrs = Init.count_inh__ON__AST_c;
	/**
	 * Allocated with num_inh_attrs slots but not filled here, so each entry stays null until
	 * assigned; getNameOfInhAttr and the Nonterminalton read this same shared array.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// synthesized attributes
	public static final int num_syn_attrs = Init.count_syn__ON__AST_c;
	/**
	 * Same sizing rule as occurs_inh, using the synthesized count; getNameOfSynAttr indexes into
	 * it directly.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// default values for synthesized attributes
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	// annotations
	protected Object anno_silver_core_location;

	/**
	 * The location argument is kept as given, possibly an unevaluated value, and is only passed to
	 * Util.demand when getAnno_silver_core_location is first called.
	 */
	protected NAST_c(final boolean isUnique,
			final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Passes the stored object through Util.demand and writes the result back into the field, so
	 * later calls hand demand the resolved NLocation rather than the original object; the cast
	 * fails with ClassCastException if the result is not an NLocation.
	 */
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util
				.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * The index must lie in 0..num_syn_attrs-1, otherwise the array access throws
	 * ArrayIndexOutOfBoundsException; a slot nobody filled yields null.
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
	 * A new array is built on each call, so a caller that edits the result does not change what
	 * later calls return.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	/**
	 * Only the single name listed by getAnnoNames is accepted; any other name throws
	 * SilverInternalError, and a null name fails with NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	/**
	 * Lets an existing DecoratedNode appear where an undecorated AST_c is expected: decorating the
	 * wrapper decorates the referenced node, and structure is read from that node.
	 */
	public static final class DecorationSiteWrapper extends NAST_c {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node must be an NAST_c or this cast throws; its location is demanded
			// right here, in the constructor, so a failing location evaluation surfaces when the
			// wrapper is built.
			super(true,
					((NAST_c) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs, final Lazy[] transDecSites) {
			// Forwards all decoration arguments unchanged to the referenced DecoratedNode, so the
			// wrapper never builds a decoration of its own.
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
		 * Type, name, children and prodleton come from the undecorated node behind ref, so
		 * reflection sees the real production and not the wrapper.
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

		public Lazy getChildDecSite(final int child) {
			// This and each remaining override throw, because a wrapper only ever hands decoration
			// to ref and so has no children, locals, forward or synthesized equations of its own.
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
			RTTIManager.Nonterminalton<NAST_c> {
		public String getName() {
			return "silver:reflect:concretesyntax:AST_c";
		}

		/**
		 * Returns the class's shared array itself, not a copy, so changes made through it are seen
		 * by getNameOfInhAttr.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	/**
	 * Single shared instance through which RTTIManager gets this nonterminal's name and
	 * inherited-attribute list.
	 */
	public final static RTTIManager.Nonterminalton<NAST_c> nonterminalton = new Nonterminalton();

}
