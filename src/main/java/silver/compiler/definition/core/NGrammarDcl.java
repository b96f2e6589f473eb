/*
 * Describes the GrammarDcl nonterminal to the runtime. Attribute counts, attribute names and
 * default synthesized equations sit in static arrays shared by all instances, and the final
 * getters index into them. Each node also carries one annotation, silver:core:location, which is
 * stored as a possibly unevaluated value and forced to an NLocation the first time it is read.
 * DecorationSiteWrapper stands in for an already decorated GrammarDcl, copying its location and
 * routing decoration back to it. The Nonterminalton reports the type name and inherited-attribute
 * names.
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

public abstract class NGrammarDcl extends Node implements Alocation {

	/**
	 * Init fixes these counts when the class initializes, and they size the three arrays below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__GrammarDcl;
	public static final int num_syn_attrs = Init.count_syn__ON__GrammarDcl;
	/**
	 * Created holding only nulls; since the arrays are static, the contents of a slot apply to
	 * every GrammarDcl node.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Holds either a deferred value or, after the first successful read, the NLocation itself.
	 */
	protected Object anno_silver_core_location;
	protected NGrammarDcl(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}
	public final NLocation getAnno_silver_core_location() {
		// Util.demand evaluates the stored object; if the result is not an NLocation, the cast
		// throws ClassCastException and the field is left unchanged.
		final NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result; // Update thunk to point directly to value
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * Returns a fresh one-element array on each call; the name must match the string that getAnno
	 * tests.
	 */
	public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

	public final Object getAnno(final String attr) {
		// Only this exact name is accepted; a null attr throws NullPointerException from equals,
		// and any other name reaches the SilverInternalError.
		if (attr.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}

		throw new SilverInternalError("Invalid annotation " + attr);
	}

	/**
	 * Reference wrapper class for decoration sites.
	 */
	public static final class DecorationSiteWrapper extends NGrammarDcl {

		/**
		 * The decorated node that decoration and structural queries are delegated to.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Reads ref's node and forces its location during construction. A ref whose node is
			// not an NGrammarDcl therefore fails here with ClassCastException, and the wrapper's
			// own location getter never consults ref afterwards.
			super(true, ((NGrammarDcl)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec) {
			// Decoration goes to the referenced node together with the caller's arrays, so the
			// wrapper is never decorated itself.
			return ref.decorate(parent, inh, transInh, transDec);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDec, fwdParent, fwdTrans);
		}

		/**
		 * Structural queries read the undecorated node behind ref, so they match the wrapped node.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * Child and local equation lookups throw SilverInternalError, because both decorate
		 * overloads send the work to ref and never decorate the wrapper itself.
		 */
		public Lazy getChildDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Forward, undecorate and synthesized-equation lookups are rejected in the same way.
		 */
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode dn) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode dn) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	/**
	 * The single instance used by the runtime type machinery for this nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NGrammarDcl> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NGrammarDcl>  {
		public String getName() { return "silver:compiler:definition:core:GrammarDcl"; }
		/**
		 * Hands out the static occurs_inh array directly, not a copy.
		 */
		public String[] getOccursInh() { return occurs_inh; }
	}
}
