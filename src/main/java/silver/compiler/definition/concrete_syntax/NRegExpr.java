/*
 * Abstract base for RegExpr nodes: it keeps the per-nonterminal tables of inherited and
 * synthesized attribute names and default synthesized values, and it carries a lazily forced
 * location annotation. Subclass instances share the static tables, which are sized from the Init
 * counts and read by index through final getters. DecorationSiteWrapper lets an already decorated
 * node sit where an NRegExpr is expected: decorate calls and structural queries go to the wrapped
 * DecoratedNode, and the other decoration hooks throw. Nonterminalton reports the nonterminal name
 * and the inherited attribute names.
 */
package silver.compiler.definition.concrete_syntax;

/** Node type for silver:compiler:definition:concrete_syntax:RegExpr */
public abstract class NRegExpr extends common.Node implements silver.core.Alocation {
	/**
	 * Both counts are taken from Init when the class initializes and are the upper bound,
	 * exclusive, for every index passed to the table getters.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RegExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__RegExpr;
	/**
	 * The arrays get their length here, but every entry starts null and no code in this class
	 * assigns any.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * May hold an unforced value until first read; the getter then overwrites it with the
	 * NLocation, so later reads do no work.
	 */
	protected Object anno_silver_core_location;
	protected NRegExpr(final boolean isUnique, final Object _location) {
		super(isUnique);
		this.anno_silver_core_location = _location;
	}
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Keep the forced value so later calls skip the thunk
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// The assignment follows the cast, so a value that is not an NLocation throws before the
		// field changes.
		anno_silver_core_location = result;
		return result;
	}
	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Out-of-range indexes are not checked: if the count is 2, index 2 or index -1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(int index) { return NRegExpr.defaultSynthesizedAttributes[index]; }
	/**
	 * An index that is in range but whose entry was never set returns null.
	 */
	@Override
	public final String getNameOfInhAttr(final int index) { return NRegExpr.occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(final int index) { return NRegExpr.occurs_syn[index]; }
	@Override
	public final String[] getAnnoNames() {
		// Only one annotation exists for this nonterminal, and the array is new on every call.
		return new String[] { "silver:core:location" };
	}
	@Override
	public final Object getAnno(final String attrName) {
		// A null attrName throws NullPointerException, because equals is invoked on it.
		if (attrName.equals("silver:core:location")) return this.getAnno_silver_core_location();
		// Any other name is rejected, and the message includes the name that was asked for.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attrName);
	}
	public static final class DecorationSiteWrapper extends NRegExpr {
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// The location is copied from the wrapped node and forced on the way, and the cast
			// fails with ClassCastException if ref does not hold an NRegExpr.
			super(true, ((NRegExpr)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
			// Decoration is redirected to the existing DecoratedNode with the caller's inherited
			// attributes, so the wrapper itself is never decorated.
			return ref.decorate(context, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			// The forwarding variant passes fwdParent and fwdTrans to ref unchanged.
			return ref.decorate(context, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		@Override
		public common.TypeRep getType() {
			return ref.getNode().getType();
		}
		@Override
		public String getName() {
			return ref.getNode().getName();
		}
		@Override
		public int getNumberOfChildren() {
			// Child count and children are read from ref's node each call, not cached in the
			// wrapper.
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
			// This hook and all those below throw SilverInternalError, since the wrapper defines
			// no children, locals, forward or synthesized equations; only the decorate overloads
			// above are meant to be used.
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
	 * A single instance created when the class initializes, exposing this nonterminal's runtime
	 * type data.
	 */
	public static final common.RTTIManager.Nonterminalton<NRegExpr> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegExpr> {
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:RegExpr"; }
		/**
		 * The shared static array is returned directly, not copied.
		 */
		@Override
		public String[] getOccursInh() { return NRegExpr.occurs_inh; }
	}
}
