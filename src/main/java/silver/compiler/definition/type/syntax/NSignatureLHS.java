/*
 * Defines the shared base for SignatureLHS tree nodes, mirroring the Signature base. It sizes the
 * SignatureLHS attribute tables from Init, resolves a location annotation when first read, and
 * answers lookups by index or name. The static arrays start with null entries and are shared
 * across all subclasses. A nested wrapper stands in for an already decorated node by delegating
 * decoration and structural queries and throwing on per-node attribute queries. A nested singleton
 * reports the qualified nonterminal name and inherited attribute names for runtime type
 * information.
 */
package silver.compiler.definition.type.syntax;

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
 * Base of every SignatureLHS node; each node carries one location annotation, set at construction
 * and possibly lazy until first read.
 */
public abstract class NSignatureLHS extends Node implements Alocation {
	/**
	 * These two counts set the lengths of the arrays below; indexing past count minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SignatureLHS;
	public static final int num_syn_attrs = Init.count_syn__ON__SignatureLHS;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Indexed by synthesized attribute number; an unassigned slot yields null from
	 * getDefaultSynthesized.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Starts as the constructor argument, possibly deferred, and is overwritten with the resolved
	 * NLocation on first read.
	 */
	protected Object anno_silver_core_location;
	protected NSignatureLHS(final boolean isUnique, final Object location) {
		super(isUnique);
		anno_silver_core_location = location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// Storing the demanded value back means the deferred location is evaluated at most once
		// per read sequence; a result that is not an NLocation throws ClassCastException here.
		final NLocation res = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = res;
		return res;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	/**
	 * Each call allocates a new one-element array, so callers never share a mutable result.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	/**
	 * Only the location annotation name matches; every other name throws, and null throws
	 * NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation "+name);
	}


	/**
	 * Special Decoration Site wrapper.
	 * DO NOT ATTEMPT TO DECORATE THIS NODE.
	 * Does not use fields of an inherited node, wraps that node.
	 */
	public static final class DecorationSiteWrapper extends NSignatureLHS {
		/**
		 * The decorated node to which decoration and structural queries are sent; it is assigned
		 * once in the constructor.
		 */
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The reference must wrap an NSignatureLHS or the cast throws; its location is forced at
			// construction.
			super(true, ((NSignatureLHS)ref.getNode()).getAnno_silver_core_location());
			// By this point the super call has already stored the wrapped node's resolved
			// location, so reading this wrapper's annotation needs no further evaluation.
			this.ref = ref;
		}

		/**
		 * Decoration is delegated in full, so the caller receives the wrapped node's decoration
		 * result and this wrapper is never decorated itself.
		 */
		@Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, Lazy[] transDecSites) {
			return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transDecSites);
		}
		/**
		 * The forwarding overload passes the forward parent and flag through untouched to the
		 * wrapped node.
		 */
		@Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transDecSites, fwdParent, fwdTrans);
		}

		// Note these methods will just forward to the Node, not the DecoratedNode
		@Override public final TypeRep getType() { return ref.getNode().getType(); }
		@Override public final String getName() { return ref.getNode().getName(); }
		@Override public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override public final Object getChild(final int i) { return ref.getNode().getChild(i); }
		@Override public final Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }
		@Override public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		// These methods should NEVER be called
		@Override public final Lazy getChildDecSite(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[] getChildInheritedAttributes(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[][] getChildTransInheritedAttributes(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[] getChildTransDecSites(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final int getNumberOfLocalAttrs() {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final String getNameOfLocalAttr(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy getLocal(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy getLocalDecSite(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final boolean getLocalIsForward(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[] getLocalInheritedAttributes(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[][] getLocalTransInheritedAttributes(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy[] getLocalTransDecSites(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final boolean hasForward() {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Node evalForward(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Node evalUndecorate(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		@Override public final Lazy getForwardInheritedAttributes(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}

		/**
		 * Synthesized lookup also throws, so attribute values have to come from the DecoratedNode
		 * returned by decorate.
		 */
		@Override public final Lazy getSynthesized(final int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
	}

	/**
	 * Single shared runtime type descriptor for SignatureLHS nodes.
	 */
	public static final RTTIManager.Nonterminalton<NSignatureLHS> nonterminalton = new Nonterminalton();
	/**
	 * getOccursInh returns the shared static array, not a copy, so entries assigned later are
	 * visible through it.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSignatureLHS> {
		public final String getName() { return "silver:compiler:definition:type:syntax:SignatureLHS"; }
		public final String[] getOccursInh() { return NSignatureLHS.occurs_inh; }
	}
}
