/*
 * Provides the abstract runtime node class for NamedPatternList trees, which concrete productions
 * extend. It takes its inherited and synthesized slot counts from Init, holds name tables indexed
 * by slot, and keeps a location annotation that is demanded on first use and cached after. getAnno
 * serves only the location name, through that cached getter. DecorationSiteWrapper wraps a
 * decorated NamedPatternList so that decorating it decorates the referenced node while metadata
 * queries read that node. The static Nonterminalton carries the qualified name and
 * inherited-attribute names for runtime type information.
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

public abstract class NNamedPatternList extends Node implements Alocation {
	/**
	 * Both counts come from Init at class initialization and set the sizes of the arrays below, so
	 * a slot index is valid from 0 to the count minus 1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedPatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedPatternList;
	/**
	 * New arrays start with null in each slot until a name is written; being static, they are
	 * shared across all instances.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Contains the constructor's argument until the location is first requested, and the resulting
	 * NLocation from then on.
	 */
	protected Object anno_silver_core_location;

	protected NNamedPatternList(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final NLocation getAnno_silver_core_location() {
		// ClassCastException follows if demand yields something other than an NLocation.
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		// Writing the result back caches it, so the next call gives demand the NLocation itself
		// rather than the original value.
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NNamedPatternList.num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return NNamedPatternList.num_syn_attrs;
	}
	/**
	 * Default synthesized equations per slot, null unless set; an index below 0 or at or above
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy []defaultSynthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NNamedPatternList.defaultSynthesizedAttributes[index];
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		return NNamedPatternList.occurs_inh[index];
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		return NNamedPatternList.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Built anew on every call, so one caller altering the array cannot affect another.
		return new String[] {
			"silver:core:location"
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// Only the exact qualified location name matches; null throws NullPointerException from
		// equals, and any other name ends in the internal error.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NNamedPatternList {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The cast needs ref to hold an NNamedPatternList, otherwise ClassCastException; the
			// location is demanded during construction, and the wrapper is marked unique.
			super(true, ((NNamedPatternList)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Both decorate overloads delegate with all arguments to ref, so the decorated result
			// is that of the referenced node rather than of this wrapper.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and prodleton come from the wrapped node, so the wrapper presents
		 * the same structure as the node it represents.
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
		 * All child, local, forward and synthesized hooks below throw SilverInternalError, as
		 * decoration is passed to ref and the wrapper holds no equations to answer with.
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
	 * Created once at class load and shared; getOccursInh returns the same occurs_inh array that
	 * instances read, uncopied.
	 */
	public static final RTTIManager.Nonterminalton<NNamedPatternList> nonterminalton = new silver.compiler.extension.patternmatching.NNamedPatternList.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedPatternList> {
		@Override
		public final String getName() { return "silver:compiler:extension:patternmatching:NamedPatternList"; }
		@Override
		public final String[] getOccursInh() { return NNamedPatternList.occurs_inh; }
	}
}
