/*
 * Defines the abstract node type that all productions of one nonterminal in an attribute-grammar
 * tree share, carrying two annotations: a source grammar and a location. Static tables sized from
 * Init counts give the number and names of inherited and synthesized attributes and the default
 * synthesized equations, and the instance accessors just index into them. Each annotation getter
 * passes its stored value through Util.demand once and caches the cast result back in the field.
 * DecorationSiteWrapper stands in for an already decorated node: decoration and structural queries
 * go to the wrapped node, and every other decoration query throws. The Nonterminalton exposes the
 * nonterminal's qualified name and inherited-attribute names.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSyntaxLexerClassModifier extends Node implements AsourceGrammar, Alocation {

	/**
	 * Annotation values are kept exactly as given, typed only as Object, and are not cast until a
	 * getter is first called; isUnique goes straight to Node.
	 */
	protected NSyntaxLexerClassModifier(final boolean isUnique, final Object sourceGrammar, final Object location) {
		super(isUnique);
		anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
		anno_silver_core_location = location;
	}

	/**
	 * Both counts come from Init and fix the length of every static table below, so any index i
	 * given to the accessors must lie in 0 to count minus 1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifier;
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifier;

	/**
	 * Only allocated here, with every slot null; these arrays are shared by all instances, and
	 * occurs_inh is also what the Nonterminalton returns, so a write through either is seen by
	 * both.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * One slot per synthesized attribute, read by getDefaultSynthesized; a slot left null is
	 * returned as null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		// The cast throws ClassCastException if demanding yields anything but a StringCatter;
		// writing the result back means later calls hand Util.demand the already demanded value
		// instead of the constructor's original argument.
		final StringCatter result = (StringCatter)Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
		anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}
	protected Object anno_silver_core_location;
	@Override
	public final NLocation getAnno_silver_core_location() {
		// Same demand-and-cache steps as the source grammar getter, with the result cast to
		// NLocation.
		final NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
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
	public final common.Lazy getDefaultSynthesized(final int i) {
		// Index i is not checked here; a value outside 0 to num_syn_attrs minus 1 throws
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
	 * Lets an existing DecoratedNode stand where an undecorated node of this nonterminal is
	 * expected: both decorate overloads hand their arguments to ref, so the caller gets whatever
	 * ref.decorate returns.
	 */
	public static final class DecorationSiteWrapper extends NSyntaxLexerClassModifier {
		private DecoratedNode ref;

		public DecorationSiteWrapper(DecoratedNode ref) {
			// Unlike the wrappers of the annotation-free nonterminals, construction calls both
			// annotation getters on ref's node, so both annotations are demanded here; if that
			// node is not an NSyntaxLexerClassModifier, the cast throws ClassCastException.
			super(true, ((NSyntaxLexerClassModifier)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NSyntaxLexerClassModifier)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn) {
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn);
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy[][] trans_inh, Lazy[] trans_syn, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inheritedAttributes, trans_inh, trans_syn, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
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
		// A new array is built on each call, so one caller changing it cannot affect another; its
		// order matches the names that getAnno checks.
		final String[] s = new String[2];
		s[0] = "silver:compiler:definition:env:sourceGrammar";
		s[1] = "silver:core:location";
		return s;
	}
	
	@Override
	public final Object getAnno(final String name) {
		// Names must match exactly: a null name throws NullPointerException from equals, and any
		// name not listed, such as "silver:core:loc", reaches the final else and throws
		// SilverInternalError.
		if (name.equals("silver:compiler:definition:env:sourceGrammar"))
		return getAnno_silver_compiler_definition_env_sourceGrammar();
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}
	
	/**
	 * Single static descriptor of this nonterminal; its getOccursInh returns the class's own
	 * occurs_inh array, not a copy.
	 */
	public static final RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> {
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier";
		}
	
		@Override
		public String[] getOccursInh() {
			return NSyntaxLexerClassModifier.occurs_inh;
		}
	}
}
