/*
 * Describes the QNameType nonterminal to the runtime and gives each node a location annotation.
 * Static tables sized from the Init counts back the per-index attribute getters. The location is
 * kept as a plain Object and resolved on first request through `Util.demand`. The nested
 * `DecorationSiteWrapper` copies the wrapped node's location at construction, forwards decoration
 * and structural queries to that decorated node, and throws `SilverInternalError` from each
 * attribute or forwarding accessor. The `nonterminalton` instance reports the qualified name and
 * the inherited-attribute names.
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

public abstract class NQNameType extends Node implements Alocation {
	/**
	 * These counts set the lengths of the arrays below. Getter indices must lie in 0 to count-1,
	 * or `ArrayIndexOutOfBoundsException` follows.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNameType;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameType;
	public static final String[] occurs_inh = new String[NQNameType.num_inh_attrs];
	public static final String[] occurs_syn = new String[NQNameType.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NQNameType.num_syn_attrs];
	/**
	 * Holds the constructor argument until the first `getAnno_silver_core_location` call. From
	 * then on it holds the `Util.demand` result that replaced it.
	 */
	protected Object anno_silver_core_location;
	protected NQNameType(final boolean isUnique, final Object anno_silver_core_location__Uthunk) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location__Uthunk;
	}
	/**
	 * Writes the demanded value back into the field before casting, so later calls start from the
	 * stored result. A result that is not an `NLocation` throws `ClassCastException` here.
	 */
	public final NLocation getAnno_silver_core_location() { return (NLocation) (anno_silver_core_location = Util.demand(anno_silver_core_location)); }
	public final int getNumberOfInhAttrs() { return NQNameType.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NQNameType.num_syn_attrs; }
	/**
	 * Returns the slot's Lazy, or null if nothing was stored there.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return NQNameType.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NQNameType.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NQNameType.occurs_syn[index]; }
	/**
	 * Each call returns a new one-element array naming the only annotation `getAnno` accepts.
	 */
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Only the exact string `silver:core:location` matches. Any other name throws
	 * `SilverInternalError`, and a null name throws `NullPointerException` from `equals`.
	 */
	public final Object getAnno(final String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new SilverInternalError("Invalid annotation " + name); }
	public static final class DecorationSiteWrapper extends NQNameType {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Reads the location from the wrapped node immediately. The node behind `ref` must be
			// an `NQNameType`, or the cast throws `ClassCastException` before `ref` is stored. The
			// wrapper then answers location requests from its own field.
			super(true, ((NQNameType)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * Both `decorate` overloads pass all arguments straight to `ref`, so the wrapper never
		 * decorates itself.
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
			// Structural queries are read from `ref.getNode()` on every call.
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
			// Every remaining accessor throws `SilverInternalError`, so a caller that reaches
			// child, local, forward or synthesized data through the wrapper gets an error instead
			// of values.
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
	 * One shared instance, built when the class initializes.
	 */
	public final static RTTIManager.Nonterminalton<NQNameType> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameType> {
		public String getName() { return "silver:compiler:definition:core:QNameType"; }
		/**
		 * Returns the static array itself, so changes made through it are seen by
		 * `getNameOfInhAttr`.
		 */
		public String[] getOccursInh() { return NQNameType.occurs_inh; }
	}
}
