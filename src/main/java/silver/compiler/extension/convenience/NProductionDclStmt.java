/*
 * Defines the abstract base for ProductionDclStmt tree nodes. Each carries a single location
 * annotation that is forced on demand and then cached in place. Per-kind attribute counts, name
 * tables and default synthesized values are static, so all instances share them. A nested wrapper
 * presents an already decorated node as a ProductionDclStmt, delegating decoration and structural
 * queries and rejecting attribute access. A static descriptor publishes the qualified nonterminal
 * name and the inherited-name table to RTTIManager.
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
 * Abstract class for nonterminal silver:compiler:extension:convenience:ProductionDclStmt
 * 
 */
public abstract class NProductionDclStmt extends Node implements Alocation {


	/**
	 * Both counts come from Init and are fixed at class load. Every table below has exactly that
	 * many slots.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionDclStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionDclStmt;
	/**
	 * Every slot starts null and nothing here fills them. getNameOfInhAttr and getNameOfSynAttr
	 * return null for an unset slot and throw for an index outside zero to count minus one.
	 */
	public static final String[] occurs_inh = new String[NProductionDclStmt.num_inh_attrs];
	public static final String[] occurs_syn = new String[NProductionDclStmt.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes =
		new Lazy[NProductionDclStmt.num_syn_attrs];


	/**
	 * The location may arrive unevaluated. It is stored as is, and forcing waits until the getter
	 * first asks for it.
	 */
	protected NProductionDclStmt(final boolean isUnique, final Object a_silver_core_location) { super(isUnique);
	anno_silver_core_location = a_silver_core_location;
	}


	protected Object anno_silver_core_location;
	public final NLocation getAnno_silver_core_location() {
		// After the first call the field holds the forced NLocation, so repeated calls do not
		// evaluate again. A result of another type throws ClassCastException.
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

	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

	/**
	 * Exact string match on silver:core:location. Anything else throws SilverInternalError, and a
	 * null name throws NullPointerException.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets an existing DecoratedNode act as an NProductionDclStmt. Only decoration and structural
	 * queries are supported.
	 */
	public static final class DecorationSiteWrapper extends NProductionDclStmt {

		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Requires the referenced node to be an NProductionDclStmt, otherwise the cast throws
			// ClassCastException. Its location is forced at construction, and wrappers are always
			// created with isUnique true.
			super(true, ((NProductionDclStmt)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites) {
			// Delegates straight to ref with the same arguments. The forwarding-aware overload
			// below does the same.
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites, fwdParent, fwdTrans);
		}
		/**
		 * Structural answers come from ref's underlying node, so the wrapper reports the same
		 * type, name, child count, children and production.
		 */
		public final TypeRep getType() {return ref.getNode().getType();}
		public final String getName() { return ref.getNode().getName(); }
		public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public final Object getChild(final int n) { return ref.getNode().getChild(n); }
		public final Object getChildLazy(final int n) { return ref.getNode().getChildLazy(n); }
		public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * Each method from here to the end of the wrapper throws SilverInternalError. Child,
		 * local, forwarding and synthesized data must be read from the wrapped node instead.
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

	public static final RTTIManager.Nonterminalton<NProductionDclStmt> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionDclStmt> {
		public String getName() { return "silver:compiler:extension:convenience:ProductionDclStmt"; }
		/**
		 * Exposes the shared static array directly, so changes made through it affect every
		 * NProductionDclStmt.
		 */
		public String[] getOccursInh() { return NProductionDclStmt.occurs_inh; }
	}
}
