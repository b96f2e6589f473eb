/*
 * Gives one nonterminal's tree nodes an abstract base that holds the attribute tables for the
 * whole nonterminal and a single location annotation. Attribute counts come from Init, and the
 * static name and default tables are sized to match. The final overrides read those tables. The
 * constructor stores the location unforced; getAnno_silver_core_location forces and caches it on
 * first read, and getAnno routes to that getter. DecorationSiteWrapper stands in for an already
 * decorated node by sending decoration to it and refusing per-decoration queries. Nonterminalton
 * exposes the nonterminal's qualified name and inherited attribute names as runtime type
 * information.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAnnoAppExprs extends common.Node
	implements Alocation
{
	/**
	 * Both counts are read from Init, so each table below has exactly this many slots, and any
	 * index outside zero to count minus one throws ArrayIndexOutOfBoundsException in the
	 * accessors.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AnnoAppExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__AnnoAppExprs;
	/**
	 * Allocated with null entries; getNameOfInhAttr returns whatever a slot holds, and
	 * Nonterminalton.getOccursInh hands out this same array rather than a copy.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Indexed by synthesized attribute number in getDefaultSynthesized; a slot left empty yields
	 * null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * location may be an unevaluated value; it is not forced here, so creating a node does not
	 * compute its location.
	 */
	protected NAnnoAppExprs(final boolean isUnique, Object location) {
		super(isUnique);
		this.anno_silver_core_location = location;
	}
	
	/**
	 * Holds the constructor's value until the first getter call, and the resulting NLocation after
	 * it.
	 */
	protected Object anno_silver_core_location;
	
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		// Writing the result back means later calls hand Util.demand the NLocation itself; a
		// result of another type fails earlier with ClassCastException.
		anno_silver_core_location = result;
		return result;
	}
	
	
	/**
	 * Lets a decorated node be passed where an undecorated one is expected: both decorate
	 * overloads call ref.decorate with the same arguments, and type, name, children and prodleton
	 * are read from ref's node.
	 */
	public static final class DecorationSiteWrapper extends NAnnoAppExprs {
		public DecorationSiteWrapper(DecoratedNode ref) {
			// Passes isUnique as true and forces the wrapped node's location at once; the cast
			// throws ClassCastException if ref holds a node of another nonterminal.
			super(true, ((NAnnoAppExprs) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
	
		private DecoratedNode ref;
		@Override public DecoratedNode decorate(DecoratedNode parent,Lazy[] inherited, Lazy[][] transInherited, Lazy[] transDecSites) { return ref.decorate(parent, inherited, transInherited, transDecSites); }
		@Override public DecoratedNode decorate(DecoratedNode parent,Lazy[] inherited, Lazy[][] transInherited, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) { return ref.decorate(parent, inherited, transInherited, transDecSites, fwdParent, fwdTrans); }
		@Override public TypeRep getType() { return ref.getNode().getType(); }
		@Override public String getName() { return ref.getNode().getName(); }
		@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override public Object getChild(int index) { return ref.getNode().getChild(index); }
		@Override public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
		@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
	
		/**
		 * The wrapper keeps no children, locals, forward or equations of its own, so each of these
		 * queries throws SilverInternalError instead of reading through to ref.
		 */
		@Override public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[][] getChildTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[][] getLocalTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getChildTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getLocalTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	
	/**
	 * These return the static Init counts, so every node of the nonterminal reports the same
	 * numbers whatever its production.
	 */
	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override
	public final Lazy getDefaultSynthesized(int attr) { return defaultSynthesizedAttributes[attr]; }
	@Override
          public final String getNameOfInhAttr(int i) { return occurs_inh[i]; }
	@Override
          public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
	
	/**
	 * A new one-element array is built per call, so changing it affects no other caller.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}
	/**
	 * Only the location name is accepted; any other name throws SilverInternalError, and a null
	 * name throws NullPointerException from equals.
	 */
	@Override
	public final Object getAnno(String name) {
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else
			throw new SilverInternalError("Invalid annotation " + name);
	}
	
	
	/**
	 * Single shared instance describing the nonterminal at run time.
	 */
	public static final RTTIManager.Nonterminalton<NAnnoAppExprs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAnnoAppExprs> {
		@Override public String getName() { return "silver:compiler:definition:core:AnnoAppExprs"; }
		@Override public String[] getOccursInh() { return NAnnoAppExprs.occurs_inh; }
	}
}
