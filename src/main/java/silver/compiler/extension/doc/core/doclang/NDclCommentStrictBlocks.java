/*
 * Abstract base for nodes of the DclCommentStrictBlocks nonterminal: it allocates attribute tables
 * sized by Init's counts, stores one location annotation that is resolved on first use, and serves
 * attribute-name and annotation lookups. The nested DecorationSiteWrapper presents an existing
 * decorated node as a node of this type. It sends decoration and shape queries to that node and
 * throws from the attribute accessors it overrides. The Nonterminalton singleton exposes the
 * nonterminal's name and inherited-attribute name table.
 */
package silver.compiler.extension.doc.core.doclang;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * The non-terminal nodes class for silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks.
 */
public abstract class NDclCommentStrictBlocks extends Node implements Alocation {

	/**
	 * Init supplies these counts, and every table below has exactly that many slots; the
	 * index-based getters throw ArrayIndexOutOfBoundsException for an index below 0 or at or above
	 * the count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__DclCommentStrictBlocks;
	public static final int num_syn_attrs = Init.count_syn__ON__DclCommentStrictBlocks;
	public static final String occurs_inh [] = new String[num_inh_attrs];
	public static final String occurs_syn [] = new String[num_syn_attrs];
	/**
	 * Holds a default equation per synthesized index; unassigned slots stay null, which is what
	 * getDefaultSynthesized then returns.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;

	protected NDclCommentStrictBlocks(final boolean isUnique, final Object location) {
		super(isUnique);
		this.anno_silver_core_location = location;
	}

	/**
	 * Util.demand resolves the stored object, the cast requires an NLocation, and the result
	 * overwrites the field; from then on the field already holds the location, and a non-NLocation
	 * value throws ClassCastException.
	 */
	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

	@Override
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	@Override
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * The single accepted name is silver:core:location; other names throw SilverInternalError and
	 * a null name throws NullPointerException.
	 */
	@Override
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Presents an already decorated node as an NDclCommentStrictBlocks node, so its existing
	 * decoration is reused rather than repeated.
	 */
	public static final class DecorationSiteWrapper extends NDclCommentStrictBlocks {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapper is unique, and its location is taken from ref's node, which resolves it
			// here; that node must be an NDclCommentStrictBlocks or the cast throws
			// ClassCastException.
			super(true, ((NDclCommentStrictBlocks)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * Decorating the wrapper returns whatever ref.decorate returns for the same arguments; the
		 * wrapper holds no attribute state of its own.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and prodleton all come from ref's node, so callers inspecting
		 * structure see the wrapped production.
		 */
		@Override
		public TypeRep getType() { return ref.getNode().getType(); }
		@Override
		public String getName() { return ref.getNode().getName(); }
		@Override
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override
		public Object getChild(final int child) { return ref.getNode().getChild(child); }
		@Override
		public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * Because decoration is redirected to ref, nothing should ask the wrapper for per-node
		 * decoration data; each of these accessors throws SilverInternalError.
		 */
		@Override
		public common.Lazy getChildDecSite(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][]  getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Node evalForward(final common.DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Node evalUndecorate(final common.DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NDclCommentStrictBlocks> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentStrictBlocks> {
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks";
		}
		@Override
		public String[] getOccursInh() {
			// Hands out the occurs_inh array itself, so any write through it changes the names
			// getNameOfInhAttr returns.
			return occurs_inh;
		}
	}
}
