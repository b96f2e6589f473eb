/*
 * Defines the abstract base for AssignExpr tree nodes. It holds the per-nonterminal attribute
 * counts and name tables sized from Init, a location annotation that is forced lazily and then
 * cached, and lookup of annotations by name. The nested DecorationSiteWrapper stands in for a node
 * that is already decorated. It forwards decoration and structural queries to that node and throws
 * on the child, local, forward and synthesized accessors. The Nonterminalton singleton exposes the
 * qualified nonterminal name and the inherited-attribute name table for runtime type information.
 */
package silver.compiler.modification.let_fix;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAssignExpr extends Node implements Alocation {
	/**
	 * These counts size the three static arrays below when the class loads, so every index passed
	 * to the getters must stay below the matching count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AssignExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__AssignExpr;
	/**
	 * Each slot starts as null, and getNameOfInhAttr and getNameOfSynAttr return whatever sits at
	 * the index. The same array object is returned by Nonterminalton.getOccursInh.
	 */
	public static final String[] occurs_inh = new String[NAssignExpr.num_inh_attrs];
	public static final String[] occurs_syn = new String[NAssignExpr.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAssignExpr.num_syn_attrs];

	/**
	 * Typed Object because it holds either a pending value or, after the first getter call, the
	 * NLocation itself.
	 */
	protected Object anno_silver_core_location;


	protected NAssignExpr(final boolean isUnique, final Object constructorAnno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = constructorAnno_silver_core_location;
	}
	public final NLocation getAnno_silver_core_location() {
		// Util.demand forces the stored value. Writing the result back on the next line replaces
		// the pending value, so later reads get the cached NLocation directly.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final int getNumberOfInhAttrs() { return NAssignExpr.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NAssignExpr.num_syn_attrs; }
	/**
	 * No bounds check is made, so an index at or above num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(int index) { return NAssignExpr.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NAssignExpr.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NAssignExpr.occurs_syn[index]; }

	/**
	 * Builds a new array on each call, so a caller that edits it cannot affect other callers.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	/**
	 * Only the exact name silver:core:location is accepted. Any other name, for example
	 * silver:core:origin, throws SilverInternalError with the message "Invalid annotation
	 * silver:core:origin". A null name throws NullPointerException from equals.
	 */
	public final Object getAnno(String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets a decorated node be used where an undecorated NAssignExpr is expected, by holding a
	 * reference to it.
	 */
	public static final class DecorationSiteWrapper extends NAssignExpr {
		private DecoratedNode ref;
		
		public DecorationSiteWrapper(final DecoratedNode refNode) {
			// Passes true for isUnique and copies the wrapped node's location, which forces that
			// annotation now. If refNode's node is not an NAssignExpr, the cast throws
			// ClassCastException.
			super(true, ((NAssignExpr)refNode.getNode()).getAnno_silver_core_location());
			this.ref = refNode;
		}
		
		/**
		 * Decorating the wrapper returns whatever ref.decorate returns, rather than decorating
		 * this wrapper object itself.
		 */
		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final Lazy[][] intsInhs, final Lazy[] intsDecSites) {
			return ref.decorate(context, inhs, intsInhs, intsDecSites);
		}
		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inh, final Lazy[][] intsInhs, final Lazy[] intsDecSites, final DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(context, inh, intsInhs, intsDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and prodleton are all read from the wrapped undecorated node, so
		 * they match the original production.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int i) { return ref.getNode().getChild(i); }
		public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * This accessor and all the others down to getSynthesized throw. A wrapper is only valid
		 * as a delegate, and reaching here means something tried to decorate it directly.
		 */
		public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[][] getChildTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getChildTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[][] getLocalTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getLocalTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * A single shared instance describes this nonterminal to RTTIManager.
	 */
	public static final RTTIManager.Nonterminalton<NAssignExpr> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAssignExpr> {
		public String getName() {
			return "silver:compiler:modification:let_fix:AssignExpr";
		}

		public String[] getOccursInh() {
			return NAssignExpr.occurs_inh;
		}
	}
}
