/*
 * Defines the abstract node base for the ProductionDclStmts nonterminal. It holds the attribute
 * counts and name tables that every production subclass shares, the single location annotation, a
 * wrapper that stands in for an already decorated node, and the runtime type descriptor. The
 * counts come from Init and size the static arrays, which start with every slot null. The location
 * sits in one field that is demanded on first read and then replaced by the result. The wrapper
 * passes decoration and structural queries to the node it holds and throws on every per-production
 * query.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Node superclass for 'ProductionDclStmts' nonterminal.
 */
public abstract class NProductionDclStmts extends Node implements Alocation {
	/**
	 * Read from Init during class initialization. It must stay above occurs_inh, because Java runs
	 * static initializers in textual order and the array length uses this value.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionDclStmts;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionDclStmts;

	/**
	 * Final, so every production of this nonterminal reports the same class-wide count.
	 */
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Indexed by inherited-attribute slot, from 0 to num_inh_attrs minus 1, and created with every
	 * entry null. getNameOfInhAttr and the Nonterminalton both expose this same array, so a write
	 * to it shows through both.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * One entry per synthesized slot. getDefaultSynthesized returns the entry as it is, including
	 * null when nothing was stored.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return NProductionDclStmts.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		// A plain array lookup, so an index outside 0 to num_inh_attrs minus 1 throws
		// ArrayIndexOutOfBoundsException; with a count of 0, every index does.
		return NProductionDclStmts.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NProductionDclStmts.occurs_syn[index];
	}

	/**
	 * Holds the constructor argument until the first getAnno_silver_core_location call, then the
	 * NLocation that call produced.
	 */
	protected Object anno_silver_core_location;

	@Override
	public final String[] getAnnoNames() {
		// Builds a new array on each call, so a caller that changes it cannot affect later
		// callers.
		return new String[]{"silver:core:location"};
	}

	@Override
	public final Object getAnno(final String name) {
		// Only the exact name silver:core:location matches. Any other name throws
		// SilverInternalError, and a null name fails with NullPointerException from equals.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// The cast throws ClassCastException if demand yields anything other than an NLocation.
		final NLocation result = (NLocation) common.Util.demand(this.anno_silver_core_location);
		// Writing the result back means later calls hand demand the already demanded NLocation
		// instead of the constructor argument.
		this.anno_silver_core_location = result;
		return result;
	}

	protected NProductionDclStmts(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		// Stores the location without demanding it, so constructing a node does not evaluate its
		// location.
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Stands in for a node that is already decorated. Decoration goes back to that DecoratedNode,
	 * structural queries go to its undecorated node, and every other production query throws.
	 */
	public final static class DecorationSiteWrapper extends NProductionDclStmts {
		private DecoratedNode ref; // DecoratedNode

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node must be an NProductionDclStmts or the cast throws. Reading its
			// location here also writes the demanded value back into that node. The wrapper is
			// always built with isUnique true.
			super(true, ((NProductionDclStmts) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inh,
				final Lazy[][] forwardInh,
				final Lazy[] decorationSiteAttributes) {
			// Hands decoration back to the stored DecoratedNode with the caller's arguments
			// unchanged, so the wrapper adds no decoration of its own.
			return ref.decorate(parent, inh, forwardInh, decorationSiteAttributes);
		}

		@Override
		public DecoratedNode decorate(
				final DecoratedNode parent,
				final Lazy[] inh,
				final Lazy[][] forwardInh,
				final Lazy[] decorationSiteAttributes,
				final DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return ref.decorate(
					parent, inh, forwardInh, decorationSiteAttributes, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton all come from the wrapped undecorated node, so
			// tree inspection sees that production.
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
		public Object getChild(final int index) {
			return ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(final int index) {
			return ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(int index) {
			// This override and each one after it throw. Both decorate overloads route to the
			// stored DecoratedNode, so a call here means the wrapper was treated as an ordinary
			// production.
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(int index) {
			throw new common.exceptions.SilverInternalError(
					"Decoration site wrapper node should never be driectly decorated!");
		}

	}

	public static final class Nonterminalton
			extends RTTIManager.Nonterminalton<NProductionDclStmts> {
		@Override
		public final String getName() {
			// Names the nonterminal by its colon-separated qualified name.
			return "silver:compiler:extension:convenience:ProductionDclStmts";
		}
		@Override
		public final String[] getOccursInh() {
			// Returns the shared static array itself, not a copy.
			return NProductionDclStmts.occurs_inh;
		}
	}

	/**
	 * A single shared instance, created during class initialization after occurs_inh exists.
	 */
	public static final RTTIManager.Nonterminalton<NProductionDclStmts> nonterminalton = new Nonterminalton();
}
