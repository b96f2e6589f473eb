/*
 * Defines the abstract base for OptionalName tree nodes, each holding one location annotation that
 * is evaluated lazily and cached. Attribute counts, names and default synthesized values are read
 * from static tables shared by every instance. A nested wrapper lets an already decorated node be
 * used where an NOptionalName is required, passing decoration and structure queries to it. A
 * single static descriptor reports the qualified nonterminal name and the inherited-attribute name
 * table to RTTIManager.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Abstract class for nonterminal silver:compiler:extension:convenience:OptionalName
 * 
 */
public abstract class NOptionalName extends Node implements Alocation {


	/**
	 * The counts are read from Init once, at class load, and size the three tables below. An index
	 * outside zero to count minus one makes the getters throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OptionalName;
	public static final int num_syn_attrs = Init.count_syn__ON__OptionalName;
	public static final String[] occurs_inh = new String[NOptionalName.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOptionalName.num_syn_attrs];
	/**
	 * Holds one default Lazy per synthesized slot, indexed like occurs_syn. Slots stay null until
	 * something assigns them.
	 */
	public static final Lazy[] defaultSynthesizedAttributes =
		new Lazy[NOptionalName.num_syn_attrs];


	protected NOptionalName(final boolean isUnique, final Object a_silver_core_location) { super(isUnique);
	anno_silver_core_location = a_silver_core_location;
	}


	/**
	 * Holds either the unforced location or, after the first getter call, the NLocation it
	 * produced.
	 */
	protected Object anno_silver_core_location;
	public final NLocation getAnno_silver_core_location() {
		// The forced result replaces the stored value, so evaluation happens at most once per
		// node. A non-NLocation result fails here with ClassCastException.
		NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs ()   { return num_inh_attrs; }
	public final int getNumberOfSynAttrs ()   { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized (final int index ) {
		return defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr (final int index) {
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr (final int index) {
		return occurs_syn[index];
	}

	/**
	 * Builds a new array on each call, so callers may change it freely.
	 */
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

	/**
	 * Any name other than silver:core:location raises SilverInternalError. A null name fails with
	 * NullPointerException before that check.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps a DecoratedNode so it can be treated as an undecorated NOptionalName. Attribute
	 * lookups on the wrapper itself are refused.
	 */
	public static final class DecorationSiteWrapper extends NOptionalName {

		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The cast fails with ClassCastException unless the referenced node is an
			// NOptionalName. The location is forced here and copied into this wrapper.
			super(true, ((NOptionalName)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites) {
			// Decoration is handed to ref with identical arguments. The same applies to the
			// overload that also takes a forwarding parent.
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and production all read the referenced node's undecorated node, so
		 * they match it exactly.
		 */
		public final TypeRep getType() {return ref.getNode().getType();}
		public final String getName() { return ref.getNode().getName(); }
		public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public final Object getChild(final int n) { return ref.getNode().getChild(n); }
		public final Object getChildLazy(final int n) { return ref.getNode().getChildLazy(n); }
		public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * This and each remaining method throw SilverInternalError, because a wrapper has no
		 * children, locals, forward or synthesized values of its own to supply.
		 */
		public final Lazy getChildDecSite(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getChildInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[][] getChildTransInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getChildTransDecSites(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final String getNameOfLocalAttr (int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public final Lazy getLocalDecSite(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final boolean getLocalIsForward(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getLocalInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[][] getLocalTransInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getLocalTransDecSites(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final boolean hasForward() {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Node evalForward(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Node evalUndecorate(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy getForwardInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final Lazy getSynthesized(int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * One shared descriptor instance serves the whole nonterminal. Its getOccursInh returns the
	 * live occurs_inh array, not a copy.
	 */
	public static final RTTIManager.Nonterminalton<NOptionalName> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOptionalName> {
		public String getName() { return "silver:compiler:extension:convenience:OptionalName"; }
		public String[] getOccursInh() { return NOptionalName.occurs_inh; }
	}
}
