/*
 * Declares the abstract node type shared by all productions of the SyntaxLexerClassModifiers
 * nonterminal in an attribute-grammar tree. Static tables sized from Init counts hold inherited
 * and synthesized attribute names and default synthesized equations, and the instance accessors
 * index straight into them. DecorationSiteWrapper lets an already decorated node stand where this
 * type is expected: it passes decoration and structural queries to that node and throws on every
 * other decoration query. The Nonterminalton publishes the nonterminal's qualified name and
 * inherited-attribute names.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

/**
 * Base for every production of the SyntaxLexerClassModifiers nonterminal; it declares no
 * annotations, so the constructor takes only the isUnique flag.
 */
public abstract class NSyntaxLexerClassModifiers extends Node {

	protected NSyntaxLexerClassModifiers(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * The counts come from Init and size all three static arrays, which bounds every index i
	 * passed to the accessors below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifiers;
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifiers;

	/**
	 * Allocated here with every slot null and shared by all instances; occurs_inh is also the very
	 * array the Nonterminalton returns.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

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
		// No bounds check: i outside 0 to num_syn_attrs minus 1 throws
		// ArrayIndexOutOfBoundsException, and a slot never set comes back as null.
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
	 * Wraps a DecoratedNode so that it can stand in for an undecorated node of this type; both
	 * decorate overloads forward their arguments to ref, so the caller receives whatever
	 * ref.decorate returns.
	 */
	public static final class DecorationSiteWrapper extends NSyntaxLexerClassModifiers {
		private DecoratedNode ref;

		public DecorationSiteWrapper(DecoratedNode ref) {
			// There are no annotations to copy, so the constructor only stores ref and evaluates
			// nothing on it.
			super(true);
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn) {
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn);
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn, DecoratedNode fwdParent, boolean fwdTrans) {
			// fwdParent and fwdTrans are passed through unchanged, which leaves forwarding
			// entirely to ref.
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// Each structural query fetches ref's undecorated node again instead of caching it, so
			// the answers follow that node.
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
		
		@Override
		public common.Lazy getChildDecSite(int i) {
			// Every remaining query throws SilverInternalError; none has a meaning for a wrapper
			// whose decoration is always delegated to ref.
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
		// A fresh empty array on each call; the length of zero is how callers learn that this
		// nonterminal has no annotations.
		final String[] s = new String[0];
		return s;
	}
	
	@Override
	public final Object getAnno(final String name) {
		// Every name is rejected, null included, because string concatenation renders null as
		// "null" instead of throwing NullPointerException.
		throw new SilverInternalError("Invalid annotation " + name);
	}
	
	/**
	 * Single static descriptor; getOccursInh returns the shared occurs_inh array itself, so a
	 * change made through either reference is visible through both.
	 */
	public static final RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> {
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers";
		}
	
		@Override
		public String[] getOccursInh() {
			return NSyntaxLexerClassModifiers.occurs_inh;
		}
	}
}
