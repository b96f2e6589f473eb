/*
 * Abstract base for BuildEnv nodes: it holds static attribute counts and name tables sized from
 * Init, default synthesized equations, and a nonterminalton for runtime type lookup. It declares
 * no annotations. DecorationSiteWrapper stands in for a node that already has a decoration: its
 * decorate calls go to the wrapped reference, read-only queries pass through to the underlying
 * node, and every query for attribute equations, locals or forwarding throws SilverInternalError.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NBuildEnv extends Node {
	/**
	 * These counts size the name and default tables and are returned by the count getters, so
	 * every index passed in must be below them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__BuildEnv;
	public static final int num_syn_attrs = Init.count_syn__ON__BuildEnv;

	/**
	 * Both name arrays start with every slot null; the name getters return whatever the slot
	 * holds.
	 */
	public static final String occurs_inh[] = 
		new String[num_inh_attrs];
	public static final String occurs_syn[] = 
		new String[num_syn_attrs];

	/**
	 * Indexed by synthesized-attribute index; a null slot means no default equation.
	 */
	public static final Lazy defaultSynthesizedAttributes[] = 
		new Lazy[num_syn_attrs];

	protected NBuildEnv(final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int synIndex) {
		return defaultSynthesizedAttributes[synIndex];
	}

	@Override
	public final String getNameOfInhAttr(final int inhIndex) {
		return occurs_inh[inhIndex];
	}

	@Override
	public final String getNameOfSynAttr(final int synIndex) { 
		return occurs_syn[synIndex];
	}
	
	@Override
	public final String[] getAnnoNames() {
		// Allocates a fresh empty array on each call, so callers may not rely on identity.
		return new String[] {  };
	}
	
	@Override
	public final Object getAnno(final String name) {
		// Throws for every name because this nonterminal carries no annotations.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static class DecorationSiteWrapper extends NBuildEnv {
		/**
		 * The decorated node that all decorate calls and read-only queries reach.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Passes true as the uniqueness flag for every wrapper.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			// Delegates to the wrapped reference with the caller's inherited tables unchanged.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// The type comes from the node under the reference, not from this wrapper.
			return ref.getNode().getType();
		}

		// Wrap read-only functions on Node for DecorationSiteNodes
		@Override
		public String getName() { return ref.getNode().getName(); }
		@Override
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override
		public Object getChild(final int i) { return ref.getNode().getChild(i); }
		@Override
		public Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		@Override
		public Lazy getChildDecSite(int i) {
			// Each method from here on throws the same error, so any code path that evaluates this
			// wrapper's own equations fails at once.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getChildTransInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildTransDecSites(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(int index){
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(int key) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

	}

	/**
	 * A single shared instance that answers runtime type queries for BuildEnv.
	 */
	public static final RTTIManager.Nonterminalton<NBuildEnv> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBuildEnv> {

		public Nonterminalton() { super(); }

		@Override
		public String getName() { return "silver:compiler:driver:util:BuildEnv"; }

		@Override
		public String[] getOccursInh() {
			// Returns the shared array itself, so writes by the caller change
			// NBuildEnv.occurs_inh.
			return NBuildEnv.occurs_inh;
		}

	}

}
