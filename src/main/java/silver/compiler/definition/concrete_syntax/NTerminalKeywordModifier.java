/*
 * Abstract parent of all TerminalKeywordModifier nodes, holding the static attribute tables for
 * the nonterminal and each node's location annotation. The inherited and synthesized counts from
 * Init decide the sizes of the name arrays and the default synthesized table, and the final
 * getters index straight into them. The location is stored without forcing and becomes a concrete
 * NLocation the first time it is read. DecorationSiteWrapper wraps an existing DecoratedNode,
 * forwarding decoration and structure queries to it, and Nonterminalton supplies the nonterminal's
 * name and inherited attribute names for runtime type lookups.
 */
package silver.compiler.definition.concrete_syntax;

/** Node type for silver:compiler:definition:concrete_syntax:TerminalKeywordModifier */
public abstract class NTerminalKeywordModifier extends common.Node implements silver.core.Alocation {
	/**
	 * Read from Init once at class initialization; an index passed to the getters must be at least
	 * 0 and less than the matching count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TerminalKeywordModifier;
	public static final int num_syn_attrs = Init.count_syn__ON__TerminalKeywordModifier;
	/**
	 * Every slot starts null; this class allocates the arrays but never writes an entry.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Holds one Lazy per synthesized attribute, in the same order as occurs_syn.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Typed Object because the value passed in may not be forced yet; after the first call to the
	 * getter it is the NLocation.
	 */
	protected Object anno_silver_core_location;
	/**
	 * Nothing is evaluated here; the location is only saved, and isUnique is handed to
	 * common.Node.
	 */
	protected NTerminalKeywordModifier(final boolean isUnique, final Object _location) {
		super(isUnique);
		this.anno_silver_core_location = _location;
	}
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Keep the forced value so later calls skip the thunk
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// Writing the result back happens only after a successful cast, so a value that is not an
		// NLocation leaves the field as it was and throws ClassCastException.
		anno_silver_core_location = result;
		return result;
	}
	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * The array access is the only check: with four synthesized attributes, index 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(int index) { return NTerminalKeywordModifier.defaultSynthesizedAttributes[index]; }
	@Override
	public final String getNameOfInhAttr(final int index) { return NTerminalKeywordModifier.occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(final int index) { return NTerminalKeywordModifier.occurs_syn[index]; }
	@Override
	public final String[] getAnnoNames() {
		// A new one-element array on each call, so edits by one caller do not leak to another.
		return new String[] { "silver:core:location" };
	}
	@Override
	public final Object getAnno(final String attrName) {
		// The comparison runs equals on attrName, so passing null throws NullPointerException
		// before the internal error can be reached.
		if (attrName.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attrName);
	}
	/**
	 * Lets a node that is already decorated fill a slot typed as NTerminalKeywordModifier, so that
	 * decorating the slot yields that existing decoration.
	 */
	public static final class DecorationSiteWrapper extends NTerminalKeywordModifier {
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// The cast requires ref to hold an NTerminalKeywordModifier, and calling the location
			// getter forces the wrapped node's location now, not later.
			super(true, ((NTerminalKeywordModifier)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
			// Both decorate overloads hand the caller's arguments to ref and return its result, so
			// no new decoration of the wrapper is built.
			return ref.decorate(context, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		@Override
		public common.TypeRep getType() {
			// Metadata and children are looked up on ref's node each time, so the wrapper always
			// matches what it wraps.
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
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		@Override
		public common.Lazy getChildDecSite(final int index) {
			// Every hook from here on throws SilverInternalError: the wrapper has no children,
			// locals, forward or synthesized attributes to report, and a call landing here means
			// something tried to decorate the wrapper itself.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Node evalUndecorate(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}
	/**
	 * Built once when the class initializes and shared as the runtime type record for this
	 * nonterminal.
	 */
	public static final common.RTTIManager.Nonterminalton<NTerminalKeywordModifier> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalKeywordModifier> {
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"; }
		/**
		 * Hands back the live static array, so changing it also changes what getNameOfInhAttr
		 * returns.
		 */
		@Override
		public String[] getOccursInh() { return NTerminalKeywordModifier.occurs_inh; }
	}
}
