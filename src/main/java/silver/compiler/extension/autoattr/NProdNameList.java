/*
 * Runtime node base for the ProdNameList nonterminal, which carries one annotation,
 * silver:core:location. Attribute counts come from Init and size static tables shared by all
 * subclasses through final accessors. The location is stored as given and is turned into an
 * NLocation the first time it is read. A nested wrapper lets an already decorated node stand in
 * for an undecorated one, and it copies that node's location when it is built. A singleton
 * descriptor exposes the qualified name and the inherited-attribute name table.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Implementing Alocation makes this nonterminal expose its location through
 * getAnno_silver_core_location.
 */
public abstract class NProdNameList extends Node implements Alocation {

	/**
	 * Both counts are read at class initialization. Indices passed to the accessors below must lie
	 * in 0..count-1, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProdNameList;
	public static final int num_syn_attrs = Init.count_syn__ON__ProdNameList;

	/**
	 * Every entry starts as null; this class only reads the slots.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Annotations
	 */
	protected Object anno_silver_core_location;

	/**
	 * The location argument is stored without any conversion. It is only cast to NLocation when it
	 * is first read.
	 */
	protected NProdNameList(final boolean isUnique,
			final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// The result of Util.demand is cast to NLocation, which throws ClassCastException for any
		// other type. It is then written back into the field, so later calls hand demand the
		// stored NLocation instead of the original value.
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NProdNameList.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NProdNameList.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NProdNameList.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NProdNameList.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NProdNameList.occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		// The single annotation name, in the same colon-qualified form that getAnno matches.
		return new String[] {
			"silver:core:location"
		};
	}

	@Override
	public final Object getAnno(final String name) {
		// name.equals throws NullPointerException for a null name, before any other check runs.
		// Any other name falls through to the error.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps a decorated ProdNameList so it can be used where an undecorated node is expected.
	 * Decoration is forwarded to the wrapped node.
	 */
	public static final class DecorationSiteWrapper extends NProdNameList {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node must be an NProdNameList, or the cast throws ClassCastException.
			// Its location is read here, so the value is forced at construction, before any
			// decoration.
			super(true,
					((silver.compiler.extension.autoattr.NProdNameList) ref
							.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs,
				final Lazy[] transDecSites) {
			// Both decorate overloads hand their arguments unchanged to ref. The wrapper itself is
			// never the node being decorated.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inhs,
				final Lazy[][] transInhs,
				final Lazy[] transDecSites,
				final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites,
					fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton come from ref.getNode(), so they match the
			// production being wrapped.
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
			// Every child, local, forward and synthesized accessor below throws
			// SilverInternalError. The wrapper keeps no attribute tables, because its decoration
			// happens on ref.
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
	 * Single shared descriptor instance for this nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NProdNameList> nonterminalton =
			new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProdNameList> {
		@Override
		public String getName() {
			// Fully qualified nonterminal name, with colons as separators.
			return "silver:compiler:extension:autoattr:ProdNameList";
		}

		@Override
		public String[] getOccursInh() {
			// Hands out the shared static array, not a copy, so a caller that writes into it
			// changes it for every instance.
			return NProdNameList.occurs_inh;
		}
	}
}
