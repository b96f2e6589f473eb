/*
 * Defines the abstract base for ProductionSignature tree nodes, with attribute tables kept once
 * per nonterminal and a location annotation that is forced lazily and then cached. The nested
 * DecorationSiteWrapper wraps an existing DecoratedNode. Decoration calls and structure lookups on
 * it go to that node, and every per-node evaluation hook throws. The Nonterminalton reports the
 * nonterminal's qualified name and its inherited-attribute names through RTTIManager.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionSignature extends Node implements Alocation {


	/**
	 * Both counts come from Init and fix the lengths of the arrays below. Getter indices must lie
	 * in 0..count-1, or the array access throws.
	 */
	public static final int num_inh_attrs = silver.compiler.definition.core.Init.count_inh__ON__ProductionSignature;
	public static final int num_syn_attrs = silver.compiler.definition.core.Init.count_syn__ON__ProductionSignature;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * One default Lazy per synthesized attribute, shared by all instances. A slot that was never
	 * filled yields null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Holds either the location or a deferred value for it. The getter overwrites it with the
	 * forced NLocation.
	 */
	protected Object anno_silver_core_location;
	protected NProductionSignature(final boolean isUnique, Object a_silver_core_location) {
	super(isUnique);
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// Util.demand forces the stored value, and the cast rejects anything that is not an
		// NLocation with ClassCastException.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		// Caching the result means the next call hands Util.demand an NLocation instead of the
		// original deferred value.
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

	@Override
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }

	@Override
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

	/**
	 * Each call allocates a new one-element array, so callers can modify it freely.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

	@Override
	public final Object getAnno(final String name) {
		// Matching is exact on "silver:core:location". Every other name throws
		// SilverInternalError, and passing null throws NullPointerException.
		if (name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NProductionSignature {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Calls the base constructor with isUnique true and the wrapped node's location,
			// forcing that location now. If ref's node is not a ProductionSignature, the cast
			// throws ClassCastException.
			super(true, ((NProductionSignature)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent,
				Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites){
			// Returns ref's own decorate result, so decorating the wrapper hands back the existing
			// decoration rather than creating one for this object.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(DecoratedNode parent,
				Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites,
				DecoratedNode fwdParent, boolean fwdTrans){
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Like the other structural getters, this reads ref's node on each call, so the
			// wrapper mirrors that node.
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
			// The wrapper is never decorated in its own right, so it has no child, local, forward
			// or synthesized data. This method and each override after it throw
			// SilverInternalError.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(int index) {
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
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int index){
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalTransDecSites(int index) {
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
		public Lazy getForwardInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	public static final RTTIManager.Nonterminalton<NProductionSignature> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionSignature> {
		@Override
		public String getName() { return "silver:compiler:definition:core:ProductionSignature"; }
		/**
		 * Gives out the shared occurs_inh array, not a copy, so changes made through it affect
		 * every ProductionSignature node.
		 */
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
