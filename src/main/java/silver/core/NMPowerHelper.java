/*
 * Gives the runtime the fixed shape of the MPowerHelper nonterminal: how many inherited and
 * synthesized attributes it has, their names and their default equations. These live in static
 * arrays sized from counts in Init and shared by all concrete nodes, which reach them only through
 * the final getters. The nested wrapper lets a decorated node be placed where an undecorated one
 * is expected, delegating decoration and structure to it. The Nonterminalton singleton exposes the
 * name and inherited-attribute table for runtime type lookup.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NMPowerHelper extends Node {

	/**
	 * The flag goes unchanged to Node; the wrapper subclass passes true.
	 */
	protected NMPowerHelper(final boolean isUnique) {
		super(isUnique);
	}
	
	public final int getNumberOfInhAttrs() {
		return NMPowerHelper.num_inh_attrs;
	}

	/**
	 * Every subclass reports the same static count, since these getters are final and read
	 * class-level fields.
	 */
	public final int getNumberOfSynAttrs() {
		return NMPowerHelper.num_syn_attrs;
	}

	/**
	 * Returns the default equation stored for synthesized index i, or null when none was stored;
	 * an index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NMPowerHelper.defaultSynthesizedAttributes[index];
	}
	
	public final String getNameOfInhAttr(final int index) {
		return NMPowerHelper.occurs_inh[index];
	}

	/**
	 * Reads the shared synthesized-name table, so with three synthesized attributes valid indices
	 * are 0, 1 and 2.
	 */
	public final String getNameOfSynAttr(final int index) {
		return NMPowerHelper.occurs_syn[index];
	}

	/**
	 * A fresh empty array each call, since no annotation is declared here.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * No annotation name is valid, so this throws for any input.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError(
				"Invalid annotation " + name);
	}

	/**
	 * Declared before the arrays on purpose: moving the array fields above these would let them be
	 * created with length 0, since static initializers run top to bottom.
	 */
	public static final int num_inh_attrs = silver.core.Init.count_inh__ON__MPowerHelper;
	public static final int num_syn_attrs = silver.core.Init.count_syn__ON__MPowerHelper;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Default synthesized equations by attribute index; entries start null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs]; 

	/**
	 * Decoration site wrapper for this nonterminal
	 */
	public static final class DecorationSiteWrapper extends NMPowerHelper {
		/**
		 * Target of every delegated call; never reassigned after construction.
		 */
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Passes decoration straight to ref, so the result is ref's own decorated node.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		/**
		 * Forwarding variant; the extra forward parent and flag are handed on untouched.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Structural queries go through ref.getNode(), the undecorated node behind the reference.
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
		public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * Everything below throws SilverInternalError: per-child, local, forward and synthesized
		 * data belong to the wrapped node, reached through decorate, never to the wrapper.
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

	public static final RTTIManager.Nonterminalton<NMPowerHelper> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			common.RTTIManager.Nonterminalton<NMPowerHelper> {
		public String getName() {
			return "silver:core:MPowerHelper";
		}

		/**
		 * Returns the live shared array rather than a copy.
		 */
		public String[] getOccursInh() {
			return NMPowerHelper.occurs_inh;
		}
	}

}
