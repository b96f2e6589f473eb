package silver.compiler.modification.collection;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Abstract base for the productions of a nonterminal with no annotations, holding the inherited
 * and synthesized attribute counts, their name tables and the default synthesized equations shared
 * by all subclasses. Because no annotation exists, getAnnoNames is empty and getAnno rejects every
 * name. DecorationSiteWrapper stands in for an existing decorated node: both decorate overloads
 * and the structural queries forward to it, and each member used only to decorate the wrapper
 * directly throws SilverInternalError. The Nonterminalton supplies the nonterminal name and
 * inherited-attribute names for runtime type information.
 */
public abstract class NOperation extends Node {
	/**
	 * These Init counts size the tables below, so every index given to the getters must be below
	 * the matching count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Operation;
	public static final int num_syn_attrs = Init.count_syn__ON__Operation;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Holds one entry per synthesized attribute for getDefaultSynthesized; entries nothing fills
	 * stay null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no annotations the only state passed up is the uniqueness flag.
	 */
	protected NOperation(final boolean isUnique) {
		super(isUnique);
		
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
		// A fresh empty array each call, reflecting that this nonterminal has no annotations.
		return new String[] {};
	}
	
	@Override
	public final Object getAnno(final String name) {
		// Every name is rejected, since no annotation exists; a null name still reaches the
		// message and prints as null.
		throw new SilverInternalError("Invalid annotation " + name);
	}
	
	public static final class DecorationSiteWrapper extends NOperation {
		private DecoratedNode ref;
		public DecorationSiteWrapper(DecoratedNode ref) {
			// Wrappers are always created unique; no annotation has to be copied from the wrapped
			// node, so its type is not checked here.
			super(true);
			this.ref = ref;
		}
		
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
			// Decoration is forwarded with all arguments to the wrapped decorated node, and its
			// result is returned as is.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		
		@Override
		public TypeRep getType() {
			// Structural answers come from the wrapped node's undecorated node, so the wrapper
			// reports the original production's type, name, children and prodleton.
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
		public Object getChild(int child) {
			return ref.getNode().getChild(child);
		}
		
		@Override
		public Object getChildLazy(int child) {
			return ref.getNode().getChildLazy(child);
		}
		
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		
		@Override
		public Lazy getChildDecSite(int child) {
			// Every remaining member is used only when the wrapper itself is decorated as a node;
			// because decorate is forwarded, reaching one indicates misuse and throws
			// SilverInternalError.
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
	 * Runtime type descriptor; getOccursInh returns the shared static name array itself, not a
	 * copy.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOperation> {
		public final String getName() {
			return "silver:compiler:modification:collection:Operation";
		}
		
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		
	}
	
	public static final RTTIManager.Nonterminalton<NOperation> nonterminalton = new Nonterminalton();
}
