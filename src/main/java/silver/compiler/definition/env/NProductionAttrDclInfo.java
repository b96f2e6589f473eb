/*
 * Describes at run time one annotated tree kind with static attribute counts, name tables and
 * getters indexed by slot, plus sourceGrammar and sourceLocation annotations. Each annotation is
 * stored raw when the node is built and is demanded, cast and cached back into its field on first
 * read. getAnno dispatches on the exact qualified name to those typed getters, and getAnnoNames
 * lists the same pair. DecorationSiteWrapper demands both annotations from the node it wraps when
 * it is built, then sends decorate calls and structural queries to that DecoratedNode; every other
 * decoration call throws SilverInternalError. The Nonterminalton singleton shares the
 * inherited-attribute name array with the instance getters.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.NLocation;

// nonterminal ProductionAttrDclInfo with sourceGrammar, sourceLocation
public abstract class NProductionAttrDclInfo extends Node implements AsourceGrammar, AsourceLocation {
	/**
	 * Kept as Object so it can hold the constructor argument as given; the first getter call
	 * replaces it with the StringCatter returned by Util.demand.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	/**
	 * Starts as the raw argument and ends as the demanded NLocation after the first read.
	 */
	protected Object anno_silver_compiler_definition_env_sourceLocation;
	/**
	 * These sizes fix all three arrays below, so valid indexes run from 0 to count minus 1, and
	 * anything else throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionAttrDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionAttrDclInfo;
	/**
	 * Allocated with null entries that this class never fills, so name lookups return null for any
	 * slot that nothing else has set.
	 */
	public static final String[] occurs_inh = new String[NProductionAttrDclInfo.num_inh_attrs];
	public static final String[] occurs_syn = new String[NProductionAttrDclInfo.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NProductionAttrDclInfo.num_syn_attrs];

	/**
	 * Stores both annotation arguments without demanding or checking them; a value of the wrong
	 * type surfaces only when a getter casts it.
	 */
	protected NProductionAttrDclInfo(final boolean isUnique, final Object sourceGrammar,
		final Object sourceLocation)
	{
		super(isUnique);
		this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
	}

	/**
	 * Demands and casts the stored value, then overwrites the field with the result, so the
	 * original argument is demanded at most once through this getter.
	 */
	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		final StringCatter result = (StringCatter)Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
		this.anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}

	/**
	 * Uses the same steps as the grammar getter; a demanded value that is not an NLocation throws
	 * ClassCastException here.
	 */
	@Override
	public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
		final NLocation result = (NLocation)Util.demand(this.anno_silver_compiler_definition_env_sourceLocation);
		this.anno_silver_compiler_definition_env_sourceLocation = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NProductionAttrDclInfo.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NProductionAttrDclInfo.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Returns the default Lazy kept for that synthesized slot, or null when the slot was never
		// set.
		return NProductionAttrDclInfo.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NProductionAttrDclInfo.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NProductionAttrDclInfo.occurs_syn[index];
	}

	/**
	 * Each call gives a new array whose two names are exactly the ones getAnno matches.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {
			"silver:compiler:definition:env:sourceGrammar",
			"silver:compiler:definition:env:sourceLocation"
		};
	}

	/**
	 * Compares the full qualified name with equals, so a short name such as sourceGrammar alone is
	 * rejected; a match also caches the demanded value through the typed getter, and a null name
	 * throws NullPointerException before any test succeeds.
	 */
	@Override
	public final Object getAnno(final String name) {
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return this.getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		if (name.equals("silver:compiler:definition:env:sourceLocation")) {
			return this.getAnno_silver_compiler_definition_env_sourceLocation();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	// Node that wraps a decoration site.
	public static final class DecorationSiteWrapper extends NProductionAttrDclInfo {
		/**
		 * The wrapped decoration site that all forwarding calls go to; assigned once in the
		 * constructor.
		 */
		private DecoratedNode ref;

		/**
		 * Both annotations are taken from ref's node, which must be an NProductionAttrDclInfo or
		 * the casts throw ClassCastException, and they are demanded now, before ref is stored;
		 * later annotation reads on the wrapper use these copies and do not consult ref.
		 */
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true, ((NProductionAttrDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
				((NProductionAttrDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
			this.ref = ref;
		}

		/**
		 * Returns ref decorated with the caller's inherited attributes and decoration sites, so
		 * the decorated result is the wrapped node's, not the wrapper's.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		/**
		 * Also passes the forwarding parent and fwdTrans through to ref unchanged.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites,
			final DecoratedNode fwdParent, final boolean fwdTrans)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		/**
		 * Each structural query calls ref.getNode() again and returns the node's own answer, so
		 * the wrapper never holds copies of children or type.
		 */
		@Override
		public TypeRep getType() {
			return this.ref.getNode().getType();
		}

		@Override
		public String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int index) {
			return this.ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(final int index) {
			return this.ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		// This wrapper node must never be decorated directly, so these all throw.
		@Override
 		public Lazy getChildDecSite(final int index) {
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

		/**
		 * The forward and undecorate queries also throw for any context; the working path is
		 * decorate, whose result comes from ref.
		 */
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

		// Also, the forward should never be decorated directly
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
	 * A shared singleton that describes this tree kind at run time.
	 */
	public static final RTTIManager.Nonterminalton<NProductionAttrDclInfo> nonterminalton = new NProductionAttrDclInfo.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionAttrDclInfo> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:ProductionAttrDclInfo";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the static occurs_inh array itself rather than a copy, so this view and
			// getNameOfInhAttr read the same entries.
			return NProductionAttrDclInfo.occurs_inh;
		}
	}
}
