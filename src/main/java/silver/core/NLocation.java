/*
 * Describes the Location nonterminal to the runtime as an abstract base for its node classes, with
 * attribute tables shared by every instance. Counts taken from Init size the static name and
 * default arrays, which the final getters index directly. A nested wrapper stands in for an
 * already decorated node: it passes decorate calls and tree-shape queries through to that node and
 * refuses every per-decoration lookup. A singleton Nonterminalton reports the qualified name and
 * the same inherited-name array.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NLocation extends Node {

	protected NLocation(final boolean isUnique) {
		super(isUnique);
	}
	
	public final int getNumberOfInhAttrs() {
		return NLocation.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NLocation.num_syn_attrs;
	}

	/**
	 * No bounds check of its own: an index outside 0 to num_syn_attrs minus 1 raises
	 * ArrayIndexOutOfBoundsException, and a slot never assigned yields null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NLocation.defaultSynthesizedAttributes[index];
	}
	
	/**
	 * Maps an inherited attribute index to its name in the shared table; for example index 0
	 * returns occurs_inh[0], or null if that slot was never set.
	 */
	public final String getNameOfInhAttr(final int index) {
		return NLocation.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NLocation.occurs_syn[index];
	}

	/**
	 * No annotations exist on this nonterminal, so a new zero-length array is built on each call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * With the annotation list empty, every name, null included, is rejected with
	 * SilverInternalError.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError(
				"Invalid annotation " + name);
	}

	/**
	 * Keep these above the arrays: static fields initialize in text order, so arrays declared
	 * first would be sized while the counts still read 0.
	 */
	public static final int num_inh_attrs = silver.core.Init.count_inh__ON__Location;
	public static final int num_syn_attrs = silver.core.Init.count_syn__ON__Location;

	/**
	 * One slot per attribute index, null until assigned, and shared by all instances and
	 * subclasses.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs]; 

	/**
	 * Decoration site wrapper for this nonterminal
	 */
	public static final class DecorationSiteWrapper extends NLocation {
		/**
		 * Decorated node that all real work is delegated to; assigned once in the constructor.
		 */
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Decorating the wrapper decorates ref instead, with the same parent and attribute arrays,
		 * and returns ref's result.
		 */
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and production are read from the node under ref, so tree inspection
		 * sees the wrapped node rather than the wrapper.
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
		 * From here down every per-decoration accessor throws SilverInternalError, because the
		 * wrapper holds no children, locals, forward or synthesized equations of its own and hands
		 * decoration to ref.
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

	public static final RTTIManager.Nonterminalton<NLocation> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends
			common.RTTIManager.Nonterminalton<NLocation> {
		public String getName() {
			return "silver:core:Location";
		}

		/**
		 * Hands back the shared array itself, not a copy, so writes through it change the table
		 * every node reads.
		 */
		public String[] getOccursInh() {
			return NLocation.occurs_inh;
		}
	}

}
