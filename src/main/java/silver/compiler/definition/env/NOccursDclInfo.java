/*
 * Describes at run time one tree kind that carries two annotations, sourceGrammar and
 * sourceLocation, next to static attribute counts, name tables and index-based getters. Each
 * annotation field first holds the raw constructor argument. On its first read, its getter
 * replaces that argument with the value demanded from it. getAnno routes a qualified annotation
 * name to the matching typed getter, and getAnnoNames lists the same two names.
 * DecorationSiteWrapper copies both annotations out of the node it wraps when it is built. After
 * that it passes decorate calls and structural queries to that DecoratedNode, and it throws on any
 * call that would decorate the wrapper itself.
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

// nonterminal OccursDclInfo with sourceGrammar, sourceLocation
public abstract class NOccursDclInfo extends Node implements AsourceGrammar, AsourceLocation {
	/**
	 * Typed Object because it holds the raw constructor argument until the first getter call swaps
	 * in the StringCatter that Util.demand returns.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	/**
	 * Follows the same scheme as the grammar field, ending up as an NLocation once read.
	 */
	protected Object anno_silver_compiler_definition_env_sourceLocation;
	/**
	 * These counts fix the array lengths below; getter indexes outside 0 to count minus 1 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OccursDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__OccursDclInfo;
	/**
	 * Both name tables are allocated with null entries that this class never writes, so a name
	 * getter returns null for any slot not yet filled.
	 */
	public static final String[] occurs_inh = new String[NOccursDclInfo.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOccursDclInfo.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];

	/**
	 * Both annotation arguments are stored as given, with no check or demand here; a value of the
	 * wrong type only shows up as a ClassCastException on the first getter call.
	 */
	protected NOccursDclInfo(final boolean isUnique, final Object sourceGrammar,
		final Object sourceLocation)
	{
		super(isUnique);
		this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
	}

	/**
	 * Demands the stored value, casts it and writes it back, so later calls start from the
	 * StringCatter and not from the original argument.
	 */
	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		final StringCatter result = (StringCatter)Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
		this.anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}

	/**
	 * Uses the same demand, cast and store steps as the grammar getter, yielding an NLocation.
	 */
	@Override
	public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
		final NLocation result = (NLocation)Util.demand(this.anno_silver_compiler_definition_env_sourceLocation);
		this.anno_silver_compiler_definition_env_sourceLocation = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NOccursDclInfo.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NOccursDclInfo.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Returns the shared default Lazy for the slot, or null if none was stored there.
		return NOccursDclInfo.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return NOccursDclInfo.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NOccursDclInfo.occurs_syn[index];
	}

	/**
	 * Builds a fresh array on each call, listing the two qualified names that getAnno accepts in
	 * the order it tests them.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {
			"silver:compiler:definition:env:sourceGrammar",
			"silver:compiler:definition:env:sourceLocation"
		};
	}

	/**
	 * Matches the full qualified name exactly and answers through the typed getter, so a lookup
	 * here also stores the demanded value in the field; any other name throws, and a null name
	 * fails with NullPointerException at the first equals.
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
	public static final class DecorationSiteWrapper extends NOccursDclInfo {
		/**
		 * The decorated node that the decorate calls and the structural queries are passed to; set
		 * only in the constructor.
		 */
		private DecoratedNode ref;

		/**
		 * Reads both annotations from the wrapped node before ref is stored, which demands them at
		 * once and requires ref's node to be an NOccursDclInfo, or the casts throw
		 * ClassCastException; from then on the wrapper's annotation getters work on these copied
		 * values and never go back to ref.
		 */
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true, ((NOccursDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
				((NOccursDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
			this.ref = ref;
		}

		/**
		 * Decorating the wrapper returns ref's decoration under the caller's inherited attributes,
		 * so the result belongs to the wrapped node.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		/**
		 * Passes the forwarding parent and fwdTrans to ref unchanged as well.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] transDecSites,
			final DecoratedNode fwdParent, final boolean fwdTrans)
		{
			return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and production are read afresh from ref's node on every call, so
		 * the wrapper mirrors that node's shape.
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
		 * These also throw for any context, so callers must go through decorate and query the
		 * DecoratedNode that ref returns.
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
	 * A single shared instance that describes this tree kind at run time.
	 */
	public static final RTTIManager.Nonterminalton<NOccursDclInfo> nonterminalton = new NOccursDclInfo.Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOccursDclInfo> {
		@Override
		public String getName() {
			return "silver:compiler:definition:env:OccursDclInfo";
		}

		@Override
		public String[] getOccursInh() {
			// Hands out the static array itself, so callers see the same entries that
			// getNameOfInhAttr reads, and any change to it is shared.
			return NOccursDclInfo.occurs_inh;
		}
	}
}
