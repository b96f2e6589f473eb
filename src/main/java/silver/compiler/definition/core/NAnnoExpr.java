/*
 * Gives one nonterminal's tree nodes an abstract base that holds the attribute tables for the
 * whole nonterminal and a single location annotation. The attribute counts are taken from Init,
 * and the static name and default tables are sized by them. The final overrides read those tables.
 * The location is kept unforced at construction, then forced and cached on the first call to
 * getAnno_silver_core_location, which getAnno also uses. DecorationSiteWrapper represents an
 * already decorated node, forwarding decoration to it and rejecting per-decoration queries.
 * Nonterminalton reports the qualified name and inherited attribute names as runtime type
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

public abstract class NAnnoExpr extends common.Node
	implements Alocation
{
	/**
	 * Counts come from Init, so the tables below each have exactly this many slots; an index
	 * outside zero to count minus one throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AnnoExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__AnnoExpr;
	/**
	 * Starts with null entries; getNameOfInhAttr returns a slot's current content, and the
	 * Nonterminalton exposes this very array, not a copy.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * getDefaultSynthesized looks up this array by attribute number and returns null for an unset
	 * slot.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * The location argument may still be unevaluated and is not forced here, so construction never
	 * computes it.
	 */
	protected NAnnoExpr(final boolean isUnique, Object location) {
		super(isUnique);
		this.anno_silver_core_location = location;
	}
	
	/**
	 * Before the first getter call this is the constructor's value; afterwards it is the forced
	 * NLocation.
	 */
	protected Object anno_silver_core_location;
	
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		// Caching the result lets later calls pass the NLocation straight to Util.demand; a
		// non-NLocation value throws ClassCastException on the cast.
		anno_silver_core_location = result;
		return result;
	}
	
	
	/**
	 * Wraps a decorated node so it can be supplied as an undecorated one: decorate forwards its
	 * arguments to ref.decorate, and type, name, children and prodleton come from ref's node.
	 */
	public static final class DecorationSiteWrapper extends NAnnoExpr {
		public DecorationSiteWrapper(DecoratedNode ref) {
			// isUnique is true, and the wrapped node's location is forced immediately; the cast
			// fails with ClassCastException if ref holds a different nonterminal.
			super(true, ((NAnnoExpr) ref.getNode()).getAnno_silver_core_location());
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
		 * Since the wrapper has no children, locals, forward or equations of its own, every query
		 * here throws SilverInternalError rather than answering from ref.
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
	 * These return the static Init counts, shared by all nodes of the nonterminal regardless of
	 * production.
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
	 * Each call allocates a fresh one-element array, so callers may modify it safely for others.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}
	/**
	 * Any name other than the location throws SilverInternalError; a null name throws
	 * NullPointerException from equals.
	 */
	@Override
	public final Object getAnno(String name) {
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else
			throw new SilverInternalError("Invalid annotation " + name);
	}
	
	
	/**
	 * One shared instance that describes the nonterminal at run time.
	 */
	public static final RTTIManager.Nonterminalton<NAnnoExpr> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAnnoExpr> {
		@Override public String getName() { return "silver:compiler:definition:core:AnnoExpr"; }
		@Override public String[] getOccursInh() { return NAnnoExpr.occurs_inh; }
	}
}
