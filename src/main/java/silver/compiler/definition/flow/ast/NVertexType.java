/*
 * Defines the abstract base for VertexType tree nodes: static tables sized by counts taken from
 * Init hold the names of inherited and synthesized attributes on this nonterminal and any default
 * synthesized equations, and the instance getters read those shared tables by index. A nested
 * wrapper stands in for a node already decorated elsewhere, sending decoration and structural
 * queries to that decorated node, while any call that would need equations of its own throws. A
 * single nonterminalton exposes the qualified name and inherited-attribute table for runtime type
 * information.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NVertexType extends Node {

	protected NVertexType(final boolean isUnique) { super(isUnique); }

	/**
	 * Every static array below is sized from these two counts, so any index passed to the getters
	 * must be below the matching count or the array access throws.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__VertexType;
	public static final int num_syn_attrs = Init.count_syn__ON__VertexType;

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	/**
	 * Nothing in this class fills these arrays, so each slot starts null and the name getters
	 * return null for any slot left unset.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Shared by all VertexType nodes; a slot with no default stays null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Returns null when the synthesized attribute at synIndex has no default equation, so callers
	 * must check before forcing it.
	 */
	public final Lazy getDefaultSynthesized(final int synIndex) { return defaultSynthesizedAttributes[synIndex]; }

	public final String getNameOfInhAttr(final int inhIndex) { return occurs_inh[inhIndex]; }
	public final String getNameOfSynAttr(final int synIndex) { return occurs_syn[synIndex]; }

	/**
	 * VertexType has no annotations, so this returns a new empty array on each call and getAnno below
	 * always throws, whatever the name.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }

	// Wraps an already decorated node and delegates to it; never decorated directly itself.
	public static final class DecorationSiteWrapper extends NVertexType {
		/**
		 * The only state of the wrapper; it is assigned once in the constructor and every
		 * delegating method reads it.
		 */
		private DecoratedNode ref;
		
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		
		@Override
		public DecoratedNode decorate(
				final DecoratedNode lhs,
				final Lazy[] inheritedAttributes,
				final Lazy[][] transInheritedAttributes,
				final Lazy[] decSites) {
			// Decoration is handed to the wrapped decorated node with the caller's parent and
			// attribute arrays, so the returned node comes from ref and the wrapper itself is
			// never the one decorated.
			return this.ref.decorate(lhs, inheritedAttributes, transInheritedAttributes, decSites);
		}

		@Override
		public DecoratedNode decorate(
			final DecoratedNode lhs,
			final Lazy[] inheritedAttributes,
			final Lazy[][] transInheritedAttributes,
			final Lazy[] decSites,
			final DecoratedNode fwdParent,
			final boolean fwdTrans) {

			// The forwarding variant passes fwdParent and fwdTrans through unchanged, just like
			// the plain variant above.
			return this.ref.decorate(
				lhs,
				inheritedAttributes,
				transInheritedAttributes,
				decSites,
				fwdParent,
				fwdTrans
			);
		}

		@Override
		public TypeRep getType() { return this.ref.getNode().getType(); }

		@Override
		public String getName() { return this.ref.getNode().getName(); }

		@Override
		public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
		@Override
		public Object getChild(final int index) { return this.ref.getNode().getChild(index); }
		@Override
		public Object getChildLazy(final int index) { return this.ref.getNode().getChildLazy(index); }

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }

		@Override
		public Lazy getChildDecSite(final int index) {
			// Every override from here to the end throws, since the wrapper has no child or local
			// attributes, forward or synthesized equations of its own; only the delegating methods
			// above may be called on it.
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public int getNumberOfLocalAttrs() { throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" ); }

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public boolean hasForward() { throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" ); }

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}

		@Override
		public Lazy getSynthesized(final int inhIndex) {
			throw new SilverInternalError( "Decoration site wrapper node should never be driectly decorated!" );
		}
	}

	/**
	 * One instance shared by all VertexType nodes, giving runtime type information about this
	 * nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NVertexType> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVertexType> {
		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:VertexType"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
