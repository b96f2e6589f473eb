/*
 * Registers the shape of the MaybeT nonterminal with the runtime through an abstract base that all
 * its concrete nodes extend. Counts from Init fix the sizes of static tables for attribute names
 * and default synthesized equations, and the final getters return entries from those tables so
 * every subclass shares one view. A nested wrapper lets an existing decorated node be used as a
 * MaybeT node, delegating decorate calls and shape queries while throwing on the rest. A
 * Nonterminalton singleton supplies the name and inherited table.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NMaybeT extends Node {

	/**
	 * Forwards the uniqueness flag to Node; the wrapper always sets it.
	 */
	protected NMaybeT(final boolean isUnique) {
		super(isUnique);
	}
	
	public final int getNumberOfInhAttrs() {
		return NMaybeT.num_inh_attrs;
	}

	/**
	 * Static and final, so no subclass can report a different synthesized count.
	 */
	public final int getNumberOfSynAttrs() {
		return NMaybeT.num_syn_attrs;
	}

	/**
	 * Plain array read: a bad index throws ArrayIndexOutOfBoundsException, and an index with no
	 * default stored returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NMaybeT.defaultSynthesizedAttributes[index];
	}
	
	public final String getNameOfInhAttr(final int index) {
		return NMaybeT.occurs_inh[index];
	}

	/**
	 * Looks up a synthesized attribute name by index in the shared table.
	 */
	public final String getNameOfSynAttr(final int index) {
		return NMaybeT.occurs_syn[index];
	}

	/**
	 * Allocates a new empty array on each call because MaybeT carries no annotations.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Rejects every annotation name, as none are declared.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError(
				"Invalid annotation " + name);
	}

	/**
	 * Must precede the array fields, since Java runs static initializers in source order and the
	 * arrays read these values for their lengths.
	 */
	public static final int num_inh_attrs = silver.core.Init.count_inh__ON__MaybeT;
	public static final int num_syn_attrs = silver.core.Init.count_syn__ON__MaybeT;

	/**
	 * Shared name tables indexed by attribute number; unassigned entries are null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs]; 

	/**
	 * Decoration site wrapper for this nonterminal
	 */
	public static final class DecorationSiteWrapper extends NMaybeT {
		/**
		 * Decorated node this wrapper stands for; fixed at construction.
		 */
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Decorates through ref, returning whatever ref produces for the same inputs.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		/**
		 * The forwarding overload passes fwdParent and fwdTrans straight through as well.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		public TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		/**
		 * Child count and children come from the wrapped undecorated node, so child indices follow
		 * its production.
		 */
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
		 * Decoration-time data is kept by the wrapped node, so this accessor and each one after it
		 * throw SilverInternalError.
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

	/**
	 * Shared runtime type descriptor for MaybeT.
	 */
	public static final RTTIManager.Nonterminalton<NMaybeT> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			common.RTTIManager.Nonterminalton<NMaybeT> {
		public String getName() {
			return "silver:core:MaybeT";
		}

		/**
		 * The shared inherited-name array is exposed directly, so edits are visible to every node.
		 */
		public String[] getOccursInh() {
			return NMaybeT.occurs_inh;
		}
	}

}
