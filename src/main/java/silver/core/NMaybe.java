/*
 * Holds the runtime description of the Maybe nonterminal, which each concrete node class extends.
 * Attribute counts from Init decide the lengths of three static tables for inherited names,
 * synthesized names and default synthesized equations, and the final getters read those tables by
 * index so all subclasses agree. A nested wrapper wraps a decorated node and delegates decoration
 * and tree structure to it while throwing on any per-decoration query. A singleton Nonterminalton
 * reports the nonterminal's name and inherited names.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NMaybe extends Node {

	/**
	 * Node receives the flag as given; the wrapper sets it to true.
	 */
	protected NMaybe(final boolean isUnique) {
		super(isUnique);
	}
	
	/**
	 * Fixed per nonterminal: every instance returns the static count from Init.
	 */
	public final int getNumberOfInhAttrs() {
		return NMaybe.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NMaybe.num_syn_attrs;
	}

	/**
	 * The index is used as is, so callers must keep it within 0 to num_syn_attrs minus 1; outside
	 * that an ArrayIndexOutOfBoundsException follows, and an unset slot gives null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NMaybe.defaultSynthesizedAttributes[index];
	}
	
	/**
	 * Looks up the name of inherited attribute i in the shared table.
	 */
	public final String getNameOfInhAttr(final int index) {
		return NMaybe.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NMaybe.occurs_syn[index];
	}

	/**
	 * Zero annotations here, so each call allocates and returns an empty array.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * No name can match, so every lookup fails with SilverInternalError.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError(
				"Invalid annotation " + name);
	}

	/**
	 * Order matters: these counts must initialize before the arrays below, or the arrays would be
	 * created from default zero values.
	 */
	public static final int num_inh_attrs = silver.core.Init.count_inh__ON__Maybe;
	public static final int num_syn_attrs = silver.core.Init.count_syn__ON__Maybe;

	/**
	 * Shared by every Maybe node and filled by index; each slot reads null until assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs]; 

	/**
	 * Decoration site wrapper for this nonterminal
	 */
	public static final class DecorationSiteWrapper extends NMaybe {
		/**
		 * The decorated node behind the wrapper; set only in the constructor.
		 */
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Decoration is not done here but handed to ref with identical arguments.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Reports the wrapped node's type, so code inspecting the tree sees the original node.
		 */
		public TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(int child) {
			return ref.getNode().getChild(child);
		}
		public Object getChildLazy(int child) {
			return ref.getNode().getChildLazy(child);
		}
		/**
		 * The production descriptor also comes from the wrapped node, keeping runtime type checks
		 * on the real production.
		 */
		public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * These accessors all throw SilverInternalError, since only ref carries child, local,
		 * forward and synthesized data for decoration.
		 */
		public Lazy getChildDecSite(int child) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NMaybe> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			common.RTTIManager.Nonterminalton<NMaybe> {
		public String getName() {
			return "silver:core:Maybe";
		}

		/**
		 * The returned array is the shared static one, so changes made through it reach every
		 * node.
		 */
		public String[] getOccursInh() {
			return NMaybe.occurs_inh;
		}
	}

}
