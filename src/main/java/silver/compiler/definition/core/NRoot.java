/*
 * Describes the Root nonterminal to the runtime, with a location annotation on every node. Static
 * arrays sized from the Init inherited and synthesized counts answer the per-index name and
 * default-attribute queries. The location starts as whatever Object the constructor receives and
 * is replaced by its `Util.demand` result the first time it is read. The nested
 * `DecorationSiteWrapper` takes the wrapped node's location when built and passes decoration and
 * structural queries on to that decorated node. Any other accessor on the wrapper throws
 * `SilverInternalError`. The `nonterminalton` instance exposes the qualified name and the
 * inherited-attribute names.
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

public abstract class NRoot extends Node implements Alocation {
	/**
	 * These counts fix the array lengths below. An index outside 0 to count-1 in any getter throws
	 * `ArrayIndexOutOfBoundsException`.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Root;
	public static final int num_syn_attrs = Init.count_syn__ON__Root;
	/**
	 * Created with null entries and shared by all instances, because the arrays are static.
	 */
	public static final String[] occurs_inh = new String[NRoot.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRoot.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NRoot.num_syn_attrs];
	/**
	 * Until first read this field holds the raw constructor argument. After that it holds the
	 * resolved value.
	 */
	protected Object anno_silver_core_location;
	protected NRoot(final boolean isUnique, final Object anno_silver_core_location__Uthunk) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location__Uthunk;
	}
	/**
	 * Stores the `Util.demand` result back into the field, then casts it. If the result is not an
	 * `NLocation`, a `ClassCastException` is thrown.
	 */
	public final NLocation getAnno_silver_core_location() { return (NLocation) (anno_silver_core_location = Util.demand(anno_silver_core_location)); }
	public final int getNumberOfInhAttrs() { return NRoot.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRoot.num_syn_attrs; }
	/**
	 * Gives back the Lazy currently in that slot, or null when the slot was never set.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return NRoot.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRoot.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRoot.occurs_syn[index]; }
	/**
	 * Allocates a fresh single-name array per call, listing the one name `getAnno` recognizes.
	 */
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Any name other than `silver:core:location` throws `SilverInternalError`. A null name fails
	 * earlier with `NullPointerException`.
	 */
	public final Object getAnno(final String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new SilverInternalError("Invalid annotation " + name); }
	public static final class DecorationSiteWrapper extends NRoot {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node's location is fetched before `ref` is assigned. This requires
			// `ref.getNode()` to be an `NRoot`, or the cast throws. The wrapper keeps that value
			// in its own annotation field.
			super(true, ((NRoot)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * Both overloads forward every argument unchanged to `ref.decorate` and return its result.
		 */
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			return ref.decorate(parent, inh, transInh, transDecSites);
		}
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites,
				final DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}
		public TypeRep getType() {
			// Every structural answer comes from `ref.getNode()`, looked up anew on each call.
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(final int child) {
			return ref.getNode().getChild(child);
		}
		public Object getChildLazy(final int child) {
			return ref.getNode().getChildLazy(child);
		}
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		public Lazy getChildDecSite(final int child) {
			// All accessors from here on throw `SilverInternalError`. Child, local, forward and
			// synthesized data cannot be read through the wrapper.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	/**
	 * A single instance, created at class initialization and shared.
	 */
	public final static RTTIManager.Nonterminalton<NRoot> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRoot> {
		public String getName() { return "silver:compiler:definition:core:Root"; }
		/**
		 * Returns the live static array, not a copy, so writes through it alter what
		 * `getNameOfInhAttr` reports.
		 */
		public String[] getOccursInh() { return NRoot.occurs_inh; }
	}
}
