/*
 * Defines the abstract base for SyntaxDcl nodes, which differ from Syntax by carrying two
 * annotations set once in the constructor. Annotation values are stored untyped. On first read
 * they pass through common.Util.demand, and the typed result replaces the stored value. Attribute
 * counts, names and defaults are read through final getters from static tables sized from Init. A
 * nested wrapper copies the wrapped node's annotations, delegates decoration and structure queries
 * to it, and throws on per-node decoration hooks, while a singleton supplies runtime type
 * information.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Base for every SyntaxDcl production. Each instance carries the sourceGrammar and location
 * annotations, and all attribute metadata lives in static tables shared across productions.
 */
public abstract class NSyntaxDcl extends common.Node implements AsourceGrammar, Alocation<NSyntaxDcl> {
	/**
	 * Both counts come from Init and size the three tables below; getter indices must run from 0
	 * to the count minus one, and any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxDcl, num_syn_attrs = Init.count_syn__ON__SyntaxDcl;
	/**
	 * The array is allocated with null entries, and slot i holds the name for attribute i.
	 */
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];

	/**
	 * There is one slot per synthesized attribute, shared by all SyntaxDcl productions, and
	 * getDefaultSynthesized returns a slot's content as is, null included.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The field is declared Object so it can hold the constructor argument and, after the first
	 * read, the StringCatter that read produced.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	/**
	 * It uses the same scheme as the field above, with NLocation as the resolved type.
	 */
	protected Object anno_silver_core_location;
	/**
	 * The constructor stores both annotation arguments as given, without reading or checking them.
	 */
	protected NSyntaxDcl(final boolean isUnique, final Object silver_compiler_definition_env_sourceGrammar, final Object silver_core_location) {
		super(isUnique);
		this.anno_silver_compiler_definition_env_sourceGrammar = silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_core_location = silver_core_location;
	}
	/**
	 * The getter resolves the stored value with common.Util.demand, casts it and writes the result
	 * back, so later calls start from the resolved value. A result that is not a StringCatter
	 * throws ClassCastException before the field is overwritten.
	 */
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { StringCatter t = (StringCatter) common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = t; return t; }

	/**
	 * The location getter uses the same demand, cast and write-back steps as the sourceGrammar
	 * getter.
	 */
	public final NLocation getAnno_silver_core_location() { NLocation t = (NLocation) common.Util.demand(anno_silver_core_location); anno_silver_core_location = t; return t; }

	@Override
	public final int getNumberOfInhAttrs() {
		return NSyntaxDcl.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NSyntaxDcl.num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int i) {
		return NSyntaxDcl.defaultSynthesizedAttributes[i];
	}

	@Override
	public final String getNameOfInhAttr(final int i) {
		return NSyntaxDcl.occurs_inh[i];
	}

	@Override
	public final String getNameOfSynAttr(final int i) {
		return NSyntaxDcl.occurs_syn[i];
	}

	/**
	 * A fresh two-element array is built on each call, listing the names in the order getAnno
	 * tests them, so callers may modify it without affecting other calls.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[]{
				"silver:compiler:definition:env:sourceGrammar",
				"silver:core:location",
		};
	}

	/**
	 * Names must match the full qualified string exactly, so a short name such as location falls
	 * through to the error. A null name throws NullPointerException at the first equals call.
	 */
	@Override
	public final Object getAnno(String name) {
		if (name.equals("silver:compiler:definition:env:sourceGrammar"))
			return this.getAnno_silver_compiler_definition_env_sourceGrammar();
		if (name.equals("silver:core:location"))
			return this.getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Decoration site wrapper
	public static final class DecorationSiteWrapper extends NSyntaxDcl {
		/**
		 * The constructor sets this after super has already read both annotations through it, and
		 * every delegating method below uses it.
		 */
		private DecoratedNode ref;
		/**
		 * Copies both annotations from the wrapped node, forcing them at construction. The wrapped
		 * node must be an NSyntaxDcl, or the cast fails.
		 */
		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true,
					((NSyntaxDcl) ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
					((NSyntaxDcl) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * All four arguments go to the wrapped node in the order received; the wrapper's own
		 * annotation copies play no part in decoration.
		 */
		@Override
		public DecoratedNode decorate(DecoratedNode parentSite, final Lazy[] inheritedAttributes, Lazy[][] transInhInheritedAttributes, Lazy[] transSynInheritedAttributes) {
			return ref.decorate(parentSite, inheritedAttributes, transInhInheritedAttributes, transSynInheritedAttributes);
		}
		/**
		 * The forwarding variant delegates the same way and also hands over the forward parent and
		 * the fwdTrans flag unchanged.
		 */
		@Override
		public DecoratedNode decorate(DecoratedNode parentSite, final Lazy[] inheritedAttributes, Lazy[][] transInhInheritedAttributes, Lazy[] transSynInheritedAttributes, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parentSite, inheritedAttributes, transInhInheritedAttributes, transSynInheritedAttributes, fwdParent, fwdTrans);
		}
		/**
		 * Type, name and children are read from the wrapped node on each call, so they reflect
		 * that node's current production.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int i) { return ref.getNode().getChild(i); }
		public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * As in the Syntax wrapper, each remaining hook throws SilverInternalError. Decoration
		 * goes only through ref, so reaching the wrapper's own child, local, forward or
		 * synthesized data is an internal error.
		 */
		@Override
		public Lazy getChildDecSite(final int child) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocal(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalTransDecSites(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getSynthesized(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * This single runtime type descriptor for SyntaxDcl is created when the class initializes.
	 */
	public static final RTTIManager.Nonterminalton<NSyntaxDcl> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxDcl> {

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"; }

		/**
		 * It hands out the shared static array itself, so a change made through it is seen by
		 * getNameOfInhAttr on every SyntaxDcl node.
		 */
		@Override
		public String[] getOccursInh() { return NSyntaxDcl.occurs_inh; }

	}

}
