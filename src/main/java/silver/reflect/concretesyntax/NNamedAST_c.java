/*
 * Base node class for the NamedAST_c nonterminal. Attribute counts from Init size static arrays of
 * inherited names, synthesized names and default synthesized values, which the final accessors
 * index directly. Each node also stores a location annotation in raw form and turns it into an
 * NLocation the first time it is read. DecorationSiteWrapper lets an already decorated NamedAST_c
 * node be used as an undecorated one: decoration and structure calls go through to it, the rest
 * throw. A shared Nonterminalton exposes the full nonterminal name and the inherited-attribute
 * names to RTTIManager.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

// interface silver:core:Alocation;
public abstract class NNamedAST_c extends Node implements Alocation {
	// inherited attributes
	public static final int num_inh_attrs = Init.count_inh__ON__NamedAST_c;
	/**
	 * Holds num_inh_attrs names, initially all null; getNameOfInhAttr and the Nonterminalton both
	 * return data from this one array.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// synthesized attributes
	public static final int num_syn_attrs = Init.count_syn__ON__NamedAST_c;
	/**
	 * Same scheme as occurs_inh but for synthesized attributes, read by getNameOfSynAttr.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// default values for synthesized attributes
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	// annotations
	protected Object anno_silver_core_location;

	/**
	 * The location is stored without being evaluated; the getter below resolves it on demand.
	 */
	protected NNamedAST_c(final boolean isUnique,
			final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Resolves the stored location with Util.demand and stores the result back, so repeated reads
	 * pass an NLocation to demand instead of the original object; a non-NLocation result makes the
	 * cast throw ClassCastException.
	 */
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util
				.demand(this.anno_silver_core_location);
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
	 * Valid indices run from 0 to num_syn_attrs-1; anything else throws
	 * ArrayIndexOutOfBoundsException, and an unfilled slot returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * Builds a new one-element array per call, so callers cannot alter the list seen by others.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	/**
	 * Matches only the exact name returned by getAnnoNames; every other name throws
	 * SilverInternalError, and null throws NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	public static final class DecorationSiteWrapper extends NNamedAST_c {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Requires ref.getNode() to be an NNamedAST_c, or the cast throws ClassCastException;
			// the location is demanded now, during construction, so any failure shows up when the
			// wrapper is created.
			super(true,
					((NNamedAST_c) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs, final Lazy[] transDecSites) {
			// Both overloads forward their arguments unchanged to ref.decorate, so no fresh
			// decoration is created for the wrapper.
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs, final Lazy[][] transInhs,
				final Lazy[] transDecSites, final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return this.ref.decorate(parent, inhs, transInhs, transDecSites,
					fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and prodleton all come from the node behind ref, keeping reflection
		 * on the real production.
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

		public Object getChild(final int child) {
			return this.ref.getNode().getChild(child);
		}

		public Object getChildLazy(final int child) {
			return this.ref.getNode().getChildLazy(child);
		}

		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		/**
		 * Here and in each override after it the wrapper throws, since anything that decorates it
		 * is handed ref's decoration and never asks for the wrapper's own children, locals,
		 * forward or synthesized equations.
		 */
		public Lazy getChildDecSite(final int child) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getLocal(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public boolean hasForward() {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}
	}

	// Nonterminalton
	public final static class Nonterminalton extends
			RTTIManager.Nonterminalton<NNamedAST_c> {
		public String getName() {
			return "silver:reflect:concretesyntax:NamedAST_c";
		}

		/**
		 * Returns the shared occurs_inh array, not a copy, so edits through it show up in
		 * getNameOfInhAttr.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	/**
	 * Sole instance, through which RTTIManager learns this nonterminal's name and inherited
	 * attributes.
	 */
	public final static RTTIManager.Nonterminalton<NNamedAST_c> nonterminalton = new Nonterminalton();

}
