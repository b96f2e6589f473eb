/*
 * Gives NamedPattern trees their abstract runtime node class, which concrete productions extend.
 * It fixes the attribute slot counts from Init, keeps name tables indexed by slot, and stores a
 * location annotation that is demanded once and then cached. getAnno recognises only the location
 * name and delegates to that cached getter. DecorationSiteWrapper adapts a decorated NamedPattern
 * so that decorating it decorates the referenced node and its metadata reads that node. The static
 * Nonterminalton reports the qualified nonterminal name and inherited-attribute names for runtime
 * type information.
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

public abstract class NNamedPattern extends Node implements Alocation {
	/**
	 * Counts taken from Init when the class initializes; they size the name and default arrays, so
	 * valid slots are 0 up to the count minus 1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedPattern;
	/**
	 * Freshly allocated arrays hold null in every slot until a name is assigned; they are static,
	 * so every instance sees the same tables.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Starts as whatever the constructor received and is replaced by the NLocation result on the
	 * first location request.
	 */
	protected Object anno_silver_core_location;

	protected NNamedPattern(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final NLocation getAnno_silver_core_location() {
		// If demand produces a value that is not an NLocation, the cast throws ClassCastException.
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		// Storing the result back means each later call passes the evaluated NLocation to demand
		// instead of re-reading the original value.
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NNamedPattern.num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return NNamedPattern.num_syn_attrs;
	}
	/**
	 * Default synthesized equations by slot, null until assigned; indexing past num_syn_attrs
	 * minus 1 or below 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy []defaultSynthesizedAttributes = new Lazy[NNamedPattern.num_syn_attrs];
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NNamedPattern.defaultSynthesizedAttributes[index];
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		return NNamedPattern.occurs_inh[index];
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		return NNamedPattern.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Each call returns a newly built array, so changes made by one caller are not seen by
		// another.
		return new String[] {
			"silver:core:location"
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// Only the exact location name is accepted; a null name fails with NullPointerException in
		// equals, and every other name raises the internal error.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NNamedPattern {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// ref must hold an NNamedPattern or the cast throws ClassCastException; the location
			// is forced here at construction, and the wrapper is created as unique.
			super(true, ((NNamedPattern)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Both decorate overloads forward every argument unchanged to ref, so decoration
			// happens on the referenced node and this wrapper supplies no equations.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, child access and prodleton are all answered by the wrapped node, so the
		 * wrapper looks like that node to callers.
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
		 * Each child, local, forward and synthesized hook from here on throws SilverInternalError,
		 * since decoration goes to ref and the wrapper has nothing of its own to return.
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
	 * A single descriptor instance made at class load; getOccursInh hands back the same occurs_inh
	 * array used by instances, not a copy.
	 */
	public static final RTTIManager.Nonterminalton<NNamedPattern> nonterminalton = new silver.compiler.extension.patternmatching.NNamedPattern.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedPattern> {
		@Override
		public final String getName() { return "silver:compiler:extension:patternmatching:NamedPattern"; }
		@Override
		public final String[] getOccursInh() { return NNamedPattern.occurs_inh; }
	}
}
