/*
 * Runtime node base for the OptDirectionMod nonterminal. Attribute counts come from Init, and
 * static name tables and a default-synthesized table are sized from those counts and shared by
 * every subclass through final accessors. The nonterminal has no annotations, so its annotation
 * list is empty and any lookup throws. A nested wrapper lets an already decorated node stand in
 * for an undecorated one: decoration goes to the referenced DecoratedNode, and structural queries
 * go to that node's underlying Node. A singleton descriptor exposes the qualified name and the
 * inherited-attribute name table.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NOptDirectionMod extends Node {

	/**
	 * Both counts are read once, when the class is initialized, and the arrays below are sized
	 * from them. An index passed to any accessor must lie in 0..count-1, or the array access
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OptDirectionMod;
	public static final int num_syn_attrs = Init.count_syn__ON__OptDirectionMod;

	/**
	 * Every entry starts as null. This class only reads the slots, so the name getters return null
	 * for any index left unset.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Indexed by synthesized-attribute index. getDefaultSynthesized returns an unset null entry as
	 * it is.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * isUnique goes straight to Node; the wrapper passes true.
	 */
	protected NOptDirectionMod(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NOptDirectionMod.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NOptDirectionMod.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NOptDirectionMod.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NOptDirectionMod.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NOptDirectionMod.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Each call builds a new empty array, since no annotations are declared.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// Every name is rejected, because there is nothing to match. A null name still produces
		// the message "Invalid annotation null".
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Stands in where a plain node is expected but the value is already decorated. It forwards
	 * decoration to the wrapped DecoratedNode and does not keep attribute tables of its own.
	 */
	public static final class DecorationSiteWrapper extends NOptDirectionMod {
		/**
		 * The decorated node whose decoration and structure this wrapper reports.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs,
				final Lazy[] transDecSites) {
			// Both decorate overloads pass every argument on unchanged, so the result is a
			// decoration of the referenced node, not of this wrapper.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs,
				final Lazy[] transDecSites,
				final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites,
					fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton all come from ref.getNode(), so the wrapper
			// reports the shape of the underlying production.
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int child) {
			return ref.getNode().getChild(child);
		}

		@Override
		public Object getChildLazy(final int child) {
			return ref.getNode().getChildLazy(child);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(final int child) {
			// The child, local, forward and synthesized accessors all throw SilverInternalError.
			// decorate is delegated, so anything reading this wrapper's own tables is treated as
			// an internal error.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(final int index) {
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
		public Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Single shared descriptor instance for this nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NOptDirectionMod> nonterminalton =
			new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOptDirectionMod> {
		@Override
		public String getName() {
			// Fully qualified nonterminal name, with colons as separators.
			return "silver:compiler:extension:autoattr:OptDirectionMod";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the static array itself, not a copy, so a caller that writes into it changes
			// what every instance reports.
			return NOptDirectionMod.occurs_inh;
		}
	}
}
