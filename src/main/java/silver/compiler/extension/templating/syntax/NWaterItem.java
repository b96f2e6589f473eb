/*
 * Abstract base for every node of the WaterItem nonterminal, structured the same way as NWater.
 * Static arrays sized by Init's counts hold attribute names and default synthesized values, and
 * all instances share them. Each node holds a lazily resolved location annotation. A nested
 * DecorationSiteWrapper forwards decoration and structural queries to an existing DecoratedNode,
 * and a Nonterminalton describes the nonterminal at run time.
 */
package silver.compiler.extension.templating.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NWaterItem extends Node implements Alocation {
	/**
	 * The index bounds accepted by getDefaultSynthesized, getNameOfInhAttr and getNameOfSynAttr
	 * come from these two counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__WaterItem;
	public static final int num_syn_attrs = Init.count_syn__ON__WaterItem;
	/**
	 * Entries stay null until assigned; reading an unassigned slot gives null rather than an
	 * error.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Before the first read this holds whatever the constructor received; afterwards it holds the
	 * demanded NLocation, so Util.demand then gets the finished value.
	 */
	protected Object anno_silver_core_location; 

	/**
	 * isUnique goes straight to Node, and the location is kept as given, without being evaluated.
	 */
	protected NWaterItem(final boolean isUnique,final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	public final NLocation getAnno_silver_core_location() {
		// A ClassCastException arises here if the demanded value is not an NLocation.
		NLocation result = (NLocation)Util.demand(this.anno_silver_core_location);
		// Replace the thunk with its result for future use 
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
	 * Returns null when no default has been assigned for this synthesized attribute.
	 */
	public final Lazy getDefaultSynthesized(final int attr) {
		return defaultSynthesizedAttributes[attr];
	}

	public final String getNameOfInhAttr(final int attr) {
		return occurs_inh[attr];
	}

	public final String getNameOfSynAttr(final int attr) {
		return occurs_syn[attr];
	}

	/**
	 * A fresh one-element array is returned each time, so callers cannot alter the list seen by
	 * others.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location",};
	}

	/**
	 * Name matching is exact and case-sensitive; any name other than the location annotation ends
	 * in SilverInternalError.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}
	/**
	 * res must decorate a WaterItem node, or the cast in the constructor fails. The location is
	 * demanded from that node at construction time, so the wrapper never holds an unevaluated
	 * value.
	 */
	public static final class DecorationSiteWrapper extends NWaterItem {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode res) {
			super(true, ((NWaterItem)res.getNode()).getAnno_silver_core_location());
			this.ref = res;
		}
		/**
		 * Both overloads delegate to ref with identical arguments, including fwdParent and
		 * fwdTrans in the longer one.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] transSyn){
			return this.ref.decorate(parent, inh, transInh, transSyn);
		}
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] transSyn, DecoratedNode fwdParent, boolean fwdTrans){
			return this.ref.decorate(parent, inh, transInh, transSyn, fwdParent, fwdTrans);
		}
		/**
		 * Identity and child access are read from ref's underlying node, so indexes for getChild
		 * and getChildLazy follow that node's production.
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
		public Object getChild(int i) {
			return this.ref.getNode().getChild(i);
		}
		public Object getChildLazy(int i) {
			return this.ref.getNode().getChildLazy(i);
		}
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}
		/**
		 * From here to the end of the class every accessor throws SilverInternalError. Since
		 * decorate is routed to ref, these methods exist only to satisfy Node and are never meant
		 * to answer.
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
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode context) {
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
	 * Returns the live occurs_inh array rather than a copy, so changes made through it reach every
	 * NWaterItem.
	 */
	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NWaterItem> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:WaterItem";
		}
		public String[] getOccursInh() {
			return silver.compiler.extension.templating.syntax.NWaterItem.occurs_inh;
		}

	}
	/**
	 * A single shared instance serves as this nonterminal's runtime descriptor.
	 */
	public static final RTTIManager.Nonterminalton<NWaterItem> nonterminalton = new Nonterminalton();
}
