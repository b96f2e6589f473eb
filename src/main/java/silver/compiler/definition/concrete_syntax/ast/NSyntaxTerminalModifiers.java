/*
 * Defines the abstract SyntaxTerminalModifiers node type, which has no annotations and keeps
 * attribute counts, names and defaults in static fields shared by every subclass. The final
 * getters index those arrays, and getAnno rejects every name. DecorationSiteWrapper stands in for
 * an already decorated node: it passes decoration and structural queries to the wrapped
 * DecoratedNode and throws on every other node hook. A single Nonterminalton exposes the type's
 * name and inherited-attribute table to RTTIManager.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NSyntaxTerminalModifiers extends common.Node {
	/**
	 * Both counts come from Init and set the lengths of the tables below; the count getters report
	 * them as they stand.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxTerminalModifiers, num_syn_attrs = Init.count_syn__ON__SyntaxTerminalModifiers;
	/**
	 * These attribute-name tables start with every slot null and are indexed by attribute number.
	 * They are shared across instances, and the Nonterminalton hands out occurs_inh itself.
	 */
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];

	/**
	 * Holds the per-slot defaults for synthesized attributes, returned by getDefaultSynthesized; a
	 * slot never filled in returns null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no annotations to store, construction only passes isUnique on to Node.
	 */
	protected NSyntaxTerminalModifiers(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NSyntaxTerminalModifiers.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NSyntaxTerminalModifiers.num_syn_attrs;
	}

	/**
	 * Indexes the static table with no bounds check, so i must lie between 0 and num_syn_attrs
	 * minus 1 or ArrayIndexOutOfBoundsException is thrown.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(final int i) {
		return NSyntaxTerminalModifiers.defaultSynthesizedAttributes[i];
	}

	/**
	 * The inherited and synthesized name lookups both read the shared tables at the given index.
	 */
	@Override
	public final String getNameOfInhAttr(final int i) {
		return NSyntaxTerminalModifiers.occurs_inh[i];
	}

	@Override
	public final String getNameOfSynAttr(final int i) {
		return NSyntaxTerminalModifiers.occurs_syn[i];
	}

	/**
	 * Allocates a new empty array per call, since this type carries no annotations.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[]{
		};
	}

	/**
	 * Rejects any name with SilverInternalError, including one that is valid for other node types,
	 * such as silver:core:location.
	 */
	@Override
	public final Object getAnno(String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);

	}

	// Decoration site wrapper
	public static final class DecorationSiteWrapper extends NSyntaxTerminalModifiers {
		/**
		 * Holds the decorated node that receives decoration and structural queries; it is set only
		 * by the constructor.
		 */
		private DecoratedNode ref;
		/**
		 * The wrapper is always unique and has no annotation values to read from ref.
		 */
		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
		/**
		 * Both decorate forms delegate to ref.decorate with unchanged arguments, so the result is
		 * ref's decorated node rather than a new one.
		 */
		@Override
		public DecoratedNode decorate(DecoratedNode parentSite, final Lazy[] inheritedAttributes, Lazy[][] transInhInheritedAttributes, Lazy[] transSynInheritedAttributes) {
			return ref.decorate(parentSite, inheritedAttributes, transInhInheritedAttributes, transSynInheritedAttributes);
		}
		@Override
		public DecoratedNode decorate(DecoratedNode parentSite, final Lazy[] inheritedAttributes, Lazy[][] transInhInheritedAttributes, Lazy[] transSynInheritedAttributes, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parentSite, inheritedAttributes, transInhInheritedAttributes, transSynInheritedAttributes, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, child count and children are looked up on ref.getNode() at each call.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int i) { return ref.getNode().getChild(i); }
		public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * All hooks from here on throw SilverInternalError, because the wrapper never supplies its
		 * own children, locals, forward or synthesized equations; decoration is always delegated
		 * to ref.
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
	 * This shared singleton describes the SyntaxTerminalModifiers type to RTTIManager.
	 */
	public static final RTTIManager.Nonterminalton<NSyntaxTerminalModifiers> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxTerminalModifiers> {

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers"; }

		/**
		 * Gives out the static array itself, so changes made by a caller are seen by every
		 * SyntaxTerminalModifiers node.
		 */
		@Override
		public String[] getOccursInh() { return NSyntaxTerminalModifiers.occurs_inh; }

	}

}
