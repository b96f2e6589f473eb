/*
 * Base class for ASTExpr tree nodes. It fixes the inherited and synthesized attribute counts from
 * Init and shares name tables and default-equation tables indexed by attribute number. ASTExpr
 * carries no annotations, so the name list is empty and any lookup by name throws.
 * DecorationSiteWrapper lets an already decorated node stand where an ASTExpr node is expected. It
 * sends decorate calls to the wrapped DecoratedNode and structural queries to that node's
 * undecorated Node, while every per-production table accessor throws. The Nonterminalton exposes
 * the nonterminal's name and inherited-attribute names for runtime type information.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NASTExpr extends Node {
	/**
	 * Both counts come from Init and size every table below, so names and defaults share one index
	 * space per attribute kind.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ASTExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTExpr;

	/**
	 * Name tables indexed by attribute number; this class only allocates them and never writes
	 * into them.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Fallback equations, one slot per synthesized attribute, shared by every ASTExpr node;
	 * getDefaultSynthesized returns null for an empty slot.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	protected NASTExpr(final boolean isUniqueInvocation) {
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
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// Returns a new empty array on each call, because this nonterminal has no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		// Every call throws, since no annotation name is valid on ASTExpr.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Typed as an ASTExpr but backed by a DecoratedNode; it is built with isUniqueInvocation set
	 * to true.
	 */
	public static final class DecorationSiteWrapper extends NASTExpr {
		/**
		 * Every delegating method goes through this reference, so a null ref makes each of them
		 * throw NullPointerException.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInhs, final Lazy[] transDecSites) {
			// Just forward on to our "real" decoration site
			return ref.decorate(parent, inh, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode forwardUp, final boolean fromTrans) {
			// Just forward on to our "real" decoration site
			return ref.decorate(parent, inh, transInhs, transDecSites, forwardUp, fromTrans);
		}
		

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton come from the wrapped node's undecorated Node, so
			// they describe the real production.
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
			// This accessor and all that follow throw, because the decorate overrides hand
			// decoration to ref and these tables belong to the real node.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int child) {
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
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Shared runtime descriptor for ASTExpr.
	 */
	public static final RTTIManager.Nonterminalton<NASTExpr> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NASTExpr> {
		public Nonterminalton() {}

		@Override
		public String getName() { return "silver:rewrite:ASTExpr"; }
		/**
		 * Returns the same occurs_inh array the nodes use, not a copy.
		 */
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
	
}
