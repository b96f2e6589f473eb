/*
 * Declares the abstract base for DclCommentLines nodes, which concrete productions extend. Static
 * tables sized by Init's counts answer the runtime's queries on attribute counts, names and
 * default equations. Each instance keeps a location annotation that is evaluated lazily and
 * cached. A nested wrapper lets an already decorated node be used in place of an undecorated one
 * by delegating decoration to it. A singleton Nonterminalton exposes the type's name and
 * inherited-attribute names.
 */
package silver.compiler.extension.doc.core.doclang;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NDclCommentLines extends Node implements Alocation {

	/**
	 * These counts fix the array lengths below, so an index i must satisfy 0 ≤ i < count;
	 * otherwise the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__DclCommentLines;
	public static final int num_syn_attrs = Init.count_syn__ON__DclCommentLines;
	/**
	 * All three arrays begin full of nulls, and this file never sets their entries; because they
	 * are static, every node of this type shares them.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * The location may still be unevaluated here; it is saved as given and resolved only when the
	 * getter runs.
	 */
	protected NDclCommentLines(final boolean isUnique, Object l0) {
		super(isUnique);
		anno_silver_core_location = l0;
	}
	// Access annotations
	protected Object anno_silver_core_location;
	@Override
	public final NLocation getAnno_silver_core_location() {
		// Storing the demanded result back in the field caches it, so repeated reads do not
		// evaluate again; a non-NLocation value makes the cast throw ClassCastException.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	

	/**
	 * @return the number of inherited attributes occurring on type silver:compiler:extension:doc:core:doclang:DclCommentLines
	 */
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	/**
	 * @return the number of synthesized attributes occurring on type silver:compiler:extension:doc:core:doclang:DclCommentLines
	 */
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	/**
	 * @return the default equation for the synthesized attribute with index i
	 * occurring on silver:compiler:extension:doc:core:doclang:DclCommentLines
	 */
	@Override
	public final Lazy getDefaultSynthesized(final int i) {
		// A slot with no stored default equation gives null.
		return defaultSynthesizedAttributes[i];
	}
	/**
	 * @return the occurs on string for the inherited attribute with index i
	 * occurring on silver:compiler:extension:doc:core:doclang:DclCommentLines
	 */
	@Override
	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}

	/**
	 * @return the occurs on string for the synthesized attribute with index i
	 * occurring on silver:compiler:extension:doc:core:doclang:DclCommentLines
	 */
	@Override
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	// Get annotation names
	@Override
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}
	// Translate annotations
	@Override
	public final Object getAnno(final String s) {
		// Only the exact qualified name is recognised, and any other string raises the internal
		// error; a null argument throws NullPointerException before that.
		if (s.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + s);
		}
	}

	/**
	 * Lets an existing DecoratedNode be used where an undecorated node of this type is expected.
	 * Decoration and structural queries are passed through to it, while every per-child, local,
	 * forward and synthesized accessor throws SilverInternalError.
	 */
	public static final class DecorationSiteWrapper extends NDclCommentLines {
		private DecoratedNode ref;
		public DecorationSiteWrapper(DecoratedNode r) {
			// The wrapped node's undecorated form must be of this type, or the cast throws
			// ClassCastException; its location is copied eagerly.
			super(true, ((NDclCommentLines)r.getNode()).getAnno_silver_core_location());
			ref = r;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
					final Lazy[] inhs,
					final Lazy[][] transInhs,
					final Lazy[] transDecSites) {
			// Forwards to the wrapped node with the caller's inherited attributes, so the wrapper
			// never builds a tree of its own.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
					final Lazy[] inhs,
					final Lazy[][] transInhs,
					final Lazy[] transDecSites,
					final DecoratedNode fwdParent,
					final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton come from the wrapped node and match its actual
			// production.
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
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		@Override
		public Lazy getChildDecSite(final int i) {
			// The wrapper has no decoration sites, locals, forward or equations of its own, so
			// this and every later method throws.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildTransDecSites(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalTransDecSites(final int i) {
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
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getSynthesized(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NDclCommentLines> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentLines> {
		public Nonterminalton() {}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:DclCommentLines";
		}

		@Override
		public String[] getOccursInh() {
			// Gives out the static array itself, not a copy, so any change made through it also
			// affects the node type.
			return occurs_inh;
		}
	}

}
