/*
 * Describes the QNameLookup nonterminal to the runtime: static tables sized from the Init counts
 * back the per-index attribute lookups, and the `nonterminalton` instance reports its qualified
 * name and inherited-attribute names. The nested `DecorationSiteWrapper` stands in for a node that
 * is already decorated. Its `decorate` calls go to that `DecoratedNode`, its structural queries go
 * to the node's undecorated form, and each per-attribute or forwarding query throws
 * `SilverInternalError`. Nodes of this type carry no annotations, so `getAnnoNames` is empty and
 * `getAnno` throws for every name.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NQNameLookup extends Node {
	/**
	 * These two counts fix the lengths of the three arrays below. Any getter index outside 0 to
	 * count-1 throws `ArrayIndexOutOfBoundsException`.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNameLookup;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameLookup;
	/**
	 * The arrays are allocated here with null entries. They are static, so every instance of every
	 * subclass reads the same slots.
	 */
	public static final String[] occurs_inh = new String[NQNameLookup.num_inh_attrs];
	public static final String[] occurs_syn = new String[NQNameLookup.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NQNameLookup.num_syn_attrs];
	protected NQNameLookup(final boolean isUnique) {
		super(isUnique);
	}
	public final int getNumberOfInhAttrs() { return NQNameLookup.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NQNameLookup.num_syn_attrs; }
	/**
	 * Returns the Lazy stored in that slot at call time, or null if none was ever stored.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return NQNameLookup.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NQNameLookup.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NQNameLookup.occurs_syn[index]; }
	/**
	 * Builds a new empty array on each call, which matches `getAnno` rejecting every name.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Throws for any name, including null, since this nonterminal declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
	/**
	 * Wraps a `DecoratedNode` and forwards to it. It always passes `isUnique` true to `Node`.
	 */
	public static final class DecorationSiteWrapper extends NQNameLookup {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Both `decorate` overloads hand every argument unchanged to `ref`. Decorating the wrapper
		 * therefore returns whatever `ref.decorate` returns rather than a decoration of the
		 * wrapper itself.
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
			// Each structural query calls `ref.getNode()` afresh, so type, name, children and
			// production always match the wrapped node.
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
			// From here down, every child, local, forward and synthesized accessor throws
			// `SilverInternalError`. A caller that reaches one of them on the wrapper gets that
			// error instead of data.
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
	 * A single shared instance, created when the class initializes.
	 */
	public final static RTTIManager.Nonterminalton<NQNameLookup> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameLookup> {
		public String getName() { return "silver:compiler:definition:core:QNameLookup"; }
		/**
		 * Returns the live static array rather than a copy, so writing through it changes what
		 * `getNameOfInhAttr` returns.
		 */
		public String[] getOccursInh() { return NQNameLookup.occurs_inh; }
	}
}
