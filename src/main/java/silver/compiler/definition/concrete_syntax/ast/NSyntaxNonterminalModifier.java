/*
 * Declares the abstract, annotation-free node type shared by all productions of the
 * SyntaxNonterminalModifier nonterminal in an attribute-grammar tree. Attribute counts from Init
 * size static tables of inherited and synthesized attribute names and default synthesized
 * equations, and the final accessors read those tables by index. DecorationSiteWrapper lets an
 * already decorated node fill a slot of this type: decoration and structural queries go to the
 * wrapped node, and every other decoration query throws. The Nonterminalton describes the
 * nonterminal by qualified name and inherited-attribute names.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

public abstract class NSyntaxNonterminalModifier extends Node {

	protected NSyntaxNonterminalModifier(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * These two Init values are the only source of the table sizes, so the valid indices for the
	 * accessors are 0 to count minus 1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxNonterminalModifier;
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxNonterminalModifier;

	/**
	 * The name tables start with every slot null; all instances share them, and occurs_inh is the
	 * same array the Nonterminalton hands out.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Indexed by synthesized attribute number; an entry left null is what getDefaultSynthesized
	 * returns for that attribute.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int i) {
		// i is used unchecked, so an index of num_syn_attrs or more, or a negative one, throws
		// ArrayIndexOutOfBoundsException.
		return defaultSynthesizedAttributes[i];
	}

	@Override
	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}

	@Override
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}
	
	/**
	 * Stands in for an existing DecoratedNode where an undecorated NSyntaxNonterminalModifier is
	 * expected, so decorating the wrapper yields whatever ref.decorate returns for the same
	 * arguments.
	 */
	public static final class DecorationSiteWrapper extends NSyntaxNonterminalModifier {
		private DecoratedNode ref;

		public DecorationSiteWrapper(DecoratedNode ref) {
			// Marked unique with no annotations, so nothing on ref is evaluated at construction.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn) {
			// Inherited and translation attribute arrays go to ref exactly as received, with
			// nothing added or checked here.
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn);
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn, DecoratedNode fwdParent, boolean fwdTrans) {
			// The forwarding overload passes fwdParent and fwdTrans through unchanged, so
			// ref decides how forwarding is handled.
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// Structural answers come from ref's undecorated node on every call, so the wrapper
			// matches that node's type, name and children.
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
		public Object getChild(int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		
		/**
		 * All the per-production queries below throw SilverInternalError, because the wrapper
		 * never decorates itself and so has no child, local, forward or synthesized equations of
		 * its own to report.
		 */
		@Override
		public common.Lazy getChildDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildTransDecSites(int i) {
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
		public common.Lazy getLocal(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalTransDecSites(int i) {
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
		public common.Lazy getForwardInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	
	@Override
	public final String[] getAnnoNames() {
		// Each call builds a new, empty array, so there is no shared state for callers to disturb.
		final String[] s = new String[0];
		return s;
	}
	
	@Override
	public final Object getAnno(final String name) {
		// No name is accepted: every call throws SilverInternalError, and a null name yields the
		// message "Invalid annotation null" instead of a NullPointerException.
		throw new SilverInternalError("Invalid annotation " + name);
	}
	
	/**
	 * Single static descriptor of this nonterminal; its getOccursInh returns occurs_inh itself
	 * rather than a copy.
	 */
	public static final RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> {
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier";
		}
	
		@Override
		public String[] getOccursInh() {
			return NSyntaxNonterminalModifier.occurs_inh;
		}
	}
}
