/*
 * Holds the shared runtime plumbing for nodes whose type name is
 * "silver:compiler:definition:core:ForwardInhs": attribute counts, attribute-name tables, default
 * synthesized slots and a location annotation. The final getters read static arrays sized from
 * Init's ForwardInhs counters, so every subclass sees the same tables. DecorationSiteWrapper lets
 * an already decorated node stand in a ForwardInhs position, sending decorate calls and structural
 * queries to it and throwing from attribute hooks. The static Nonterminalton reports the type name
 * and the inherited-attribute name table to the runtime type manager.
 */
package silver.compiler.definition.core;

import common.Node;

public abstract class NForwardInhs extends Node implements silver.core.Alocation {
	/**
	 * Set from Init when the class loads; array lengths below follow these counts, so getters
	 * accept only indices 0..count-1 and throw ArrayIndexOutOfBoundsException otherwise.
	 */
	public static final int num_inh_attrs = (int)Init.count_inh__ON__ForwardInhs;
	public static final int num_syn_attrs = (int)Init.count_syn__ON__ForwardInhs;
	/**
	 * Each entry is null until assigned; the getters and the Nonterminalton read the same arrays,
	 * so all of them report the same name for an index.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Keeps the constructor's object until the first getAnno_silver_core_location call, then the
	 * NLocation it produced.
	 */
	protected Object anno_silver_core_location;
	protected NForwardInhs(boolean isUnique, Object a_silver_core_location) {
		super(isUnique);
		anno_silver_core_location = a_silver_core_location;
	}
	public final silver.core.NLocation getAnno_silver_core_location() {
		// The cast throws ClassCastException when demand returns something other than an
		// NLocation; storing the result means later calls reuse the computed location.
		final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() {
		// Each call returns a new array, so a caller's changes never reach other callers.
		return new String[] { "silver:core:location" };
	}
	public final Object getAnno(String name) {
		// Only this exact annotation name matches; any other string throws SilverInternalError and
		// a null name throws NullPointerException.
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	
	/**
	 * Wraps an existing DecoratedNode so it can fill a ForwardInhs position without being
	 * decorated again.
	 */
	public static final class DecorationSiteWrapper extends NForwardInhs {
		private common.DecoratedNode ref;
		/**
		 * Forces the wrapped node's location immediately and passes true as isUnique; if the
		 * wrapped node is not an NForwardInhs the cast throws ClassCastException.
		 */
		public DecorationSiteWrapper(common.DecoratedNode ref) { super(true, ((NForwardInhs)ref.getNode()).getAnno_silver_core_location()); this.ref = ref; }
		/**
		 * Both decorate overloads delegate to ref, so the wrapper yields ref's decoration instead
		 * of a fresh one.
		 */
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInheritedAttributes, final common.Lazy[] decSites) { return ref.decorate(context, inheritedAttributes, transInheritedAttributes, decSites); }
		/**
		 * This and every other local, child, forward and synthesized hook throws, so any attempt
		 * to evaluate equations on the wrapper itself fails at once.
		 */
		public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public String getNameOfLocalAttr(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocal(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocalDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean getLocalIsForward(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getLocalTransInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalTransDecSites(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalForward(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalUndecorate(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInheritedAttributes, final common.Lazy[] decSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(context, inheritedAttributes, transInheritedAttributes, decSites, fwdParent, fwdTrans); }
		public common.Lazy getForwardInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getChildDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getChildTransInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildTransDecSites(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Structural queries here read ref's undecorated node, so the wrapper reports that node's
		 * type, name, children and production.
		 */
		public common.TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(int index) {
			return ref.getNode().getChild(index);
		}
		public Object getChildLazy(int index) {
			return ref.getNode().getChildLazy(index);
		}
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
	}
	/**
	 * Built once at class load and shared by every caller.
	 */
	public static final common.RTTIManager.Nonterminalton<NForwardInhs> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NForwardInhs> {
		public String getName() { return "silver:compiler:definition:core:ForwardInhs"; }
		/**
		 * Returns the class's own occurs_inh array, not a copy, so writes through it change what
		 * getNameOfInhAttr returns.
		 */
		public String[] getOccursInh() { return occurs_inh; }
	}
}
