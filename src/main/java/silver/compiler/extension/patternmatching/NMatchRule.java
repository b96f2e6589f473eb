/*
 * Supplies the abstract runtime node type for MatchRule trees. Each instance carries fixed
 * inherited and synthesized attribute counts from Init, name tables indexed by attribute slot, and
 * a location annotation that is evaluated on first request. getAnno accepts only the location name
 * and routes it to the caching getter. DecorationSiteWrapper lets an already decorated MatchRule
 * stand in as a node: decorating it decorates the referenced node, and its metadata queries read
 * that node. The static Nonterminalton publishes the qualified name and inherited-attribute names
 * for runtime type information.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NMatchRule extends Node implements Alocation {
	/**
	 * These counts are fixed when the class initializes and size the arrays below, so a valid
	 * attribute index runs from 0 to the count minus 1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__MatchRule;
	public static final int num_syn_attrs = Init.count_syn__ON__MatchRule;
	/**
	 * Java fills new arrays with null, so each entry reads null until a name is stored in it; all
	 * instances share these arrays.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Holds the value given to the constructor until the first location request, then the
	 * NLocation that request produced.
	 */
	protected Object anno_silver_core_location;

	protected NMatchRule(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final NLocation getAnno_silver_core_location() {
		// The cast throws ClassCastException if demand yields anything but an NLocation.
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		// Overwriting the field caches the result, so later calls hand demand the NLocation itself
		// rather than the original value.
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NMatchRule.num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return NMatchRule.num_syn_attrs;
	}
	/**
	 * Per-slot default synthesized equations, null unless assigned; an index outside 0 to
	 * num_syn_attrs minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy []defaultSynthesizedAttributes = new Lazy[NMatchRule.num_syn_attrs];
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NMatchRule.defaultSynthesizedAttributes[index];
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		return NMatchRule.occurs_inh[index];
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		return NMatchRule.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// A new array is built on each call, so a caller that changes it affects no other caller.
		return new String[] {
			"silver:core:location"
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// Only this exact qualified name matches; a null name throws NullPointerException from
		// equals, and any other string reaches the internal error.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NMatchRule {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The cast requires ref to hold an NMatchRule, otherwise ClassCastException; the
			// location is demanded now, at construction, and the wrapper is marked unique.
			super(true, ((NMatchRule)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Both decorate overloads pass the caller's inherited, translation and forwarding
			// arguments straight to ref, so the result comes from the referenced node, not from
			// equations of this wrapper.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and prodleton all read the wrapped node, so the wrapper reports the
		 * same shape as the node it stands for.
		 */
		@Override
		public final TypeRep getType() {
			return ref.getNode().getType();
		}
		@Override
		public final String getName() {
			return ref.getNode().getName();
		}
		@Override
		public final int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		@Override
		public final Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}
		@Override
		public final Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}
		@Override
		public final RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * Every child, local, forward and synthesized hook below throws SilverInternalError,
		 * because decoration is handed to ref and the wrapper has no equations of its own.
		 */
		@Override
		public final Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public final int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public final boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public final Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public final Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}
	/**
	 * One shared descriptor created at class load; getOccursInh returns the very occurs_inh array
	 * that instances index.
	 */
	public static final RTTIManager.Nonterminalton<NMatchRule> nonterminalton = new silver.compiler.extension.patternmatching.NMatchRule.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMatchRule> {
		@Override
		public final String getName() { return "silver:compiler:extension:patternmatching:MatchRule"; }
		@Override
		public final String[] getOccursInh() { return NMatchRule.occurs_inh; }
	}
}
