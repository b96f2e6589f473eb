/*
 * Abstract base for nodes of the ExprInh nonterminal. Each node keeps a location annotation that
 * is resolved on first read. It answers attribute counts, names and default synthesized equations
 * by indexing static arrays, which every production subclass shares and which are sized from
 * counts in Init. Nonterminalton reports the nonterminal's name and inherited-attribute names to
 * the runtime registry. DecorationSiteWrapper lets an already decorated node stand in as a node of
 * this type.
 */
package silver.compiler.definition.core;

import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NExprInh extends common.Node implements Alocation {
	/**
	 * Starts as the constructor argument. The first getter call replaces it with the NLocation
	 * produced by Util.demand, so later reads pass that result back through demand.
	 */
	protected Object anno_silver_core_location;

	/**
	 * A value that does not turn out to be an NLocation fails here with ClassCastException, not at
	 * construction.
	 */
	@Override
	public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

	protected NExprInh(final boolean isUnique, Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
		
	}
	
	/**
	 * The counts come from Init at class initialization and must stay above the arrays. Static
	 * fields initialize in textual order, and the arrays take their lengths from these counts.
	 */
	public final static int num_inh_attrs = Init.count_inh__ON__ExprInh;
	public final static int num_syn_attrs = Init.count_syn__ON__ExprInh;
	/**
	 * Slots start null. The name getters throw ArrayIndexOutOfBoundsException for an index at or
	 * past the count.
	 */
	public final static String[] occurs_inh = new String[num_inh_attrs];
	public final static String[] occurs_syn = new String[num_syn_attrs];
	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	@Override public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * getOccursInh returns the static occurs_inh array itself, so writes through it change what
	 * getNameOfInhAttr returns on every node.
	 */
	public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NExprInh> {
		@Override
		public String getName() { return "silver:compiler:definition:core:ExprInh"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
	public final static common.RTTIManager.Nonterminalton<NExprInh> nonterminalton = new Nonterminalton();
	@Override
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location",};
	}
	/**
	 * Reading through the getter also forces and caches the location. Any other name throws
	 * SilverInternalError, and a null name throws NullPointerException from equals.
	 */
	@Override
	public final Object getAnno(String name) {
		if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	
	public final static class DecorationSiteWrapper extends NExprInh {
		
		/**
		 * ref's node must be an NExprInh or the cast throws ClassCastException. Its location is
		 * demanded at once, and the wrapper is always built with isUnique true.
		 */
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			super(true, ((NExprInh)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		
		private common.DecoratedNode ref;
		
		/**
		 * Both overloads forward their arguments unchanged to ref, so the DecoratedNode returned
		 * comes from the wrapped node, not from this wrapper.
		 */
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, common.DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		
		/**
		 * Identity and child queries read ref's undecorated node, so the wrapper reports the
		 * wrapped production's type, name and children.
		 */
		public common.TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(final int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * From here down, each child, local, forward and synthesized accessor throws
		 * SilverInternalError. That data is reached only through the DecoratedNode returned by
		 * decorate.
		 */
		public common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getChildTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Node evalForward(final common.DecoratedNode _context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Node evalUndecorate(final common.DecoratedNode _context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}
}
