/*
 * Defines the abstract Java node type for the StrategyExprs_c nonterminal, for trees that carry a
 * single location annotation. Attribute counts come from Init and size static name and default
 * tables, which the final getters index directly. The location is held lazily and cached on first
 * read. DecorationSiteWrapper stands in for an already decorated node: it sends decoration and
 * structural queries to that node and throws on everything else. A single Nonterminalton instance
 * reports the nonterminal's qualified name and its inherited-attribute name table.
 */
package silver.compiler.extension.strategyattr;

import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Concrete productions extend this class and inherit the shared attribute tables and the
 * annotation handling.
 */
public abstract class NStrategyExprs_c extends common.Node implements Alocation {

	/**
	 * Both counts are fixed once the class loads, and they set the lengths of the three arrays
	 * below, so every index passed to the getters must be below the matching count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__StrategyExprs_c;
	public static final int num_syn_attrs = Init.count_syn__ON__StrategyExprs_c;
	/**
	 * These arrays start with all entries null, and nothing in this class fills them.
	 */
	public static final String occurs_inh[] = new String[NStrategyExprs_c.num_inh_attrs];
	public static final String occurs_syn[] = new String[NStrategyExprs_c.num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExprs_c.num_syn_attrs];

	/**
	 * Holds whatever was passed to the constructor until the first read, and after that the
	 * demanded NLocation.
	 */
	protected Object anno_silver_core_location;
	
	protected NStrategyExprs_c(final boolean isUnique, final Object location) {
		super(isUnique);
		this.anno_silver_core_location = location;
	}

	/**
	 * Demands the stored value, casts it to NLocation and writes it back, so later calls work on
	 * the cached NLocation.
	 */
	@Override public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs()       { return NStrategyExprs_c.num_inh_attrs; }
	public final int getNumberOfSynAttrs()       { return NStrategyExprs_c.num_syn_attrs; }
	/**
	 * Out-of-range indices throw ArrayIndexOutOfBoundsException, since no bounds check is made
	 * here.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NStrategyExprs_c.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int i) { return NStrategyExprs_c.occurs_inh[i]; }
	public final String getNameOfSynAttr(final int i) { return NStrategyExprs_c.occurs_syn[i]; }

	/**
	 * A new one-element array is built on each call, so callers may change it freely.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}
	
	/**
	 * Only the exact name from getAnnoNames is accepted; any other name throws
	 * SilverInternalError, and a null name fails on equals.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets an existing DecoratedNode sit where an undecorated StrategyExprs_c node is expected, by
	 * sending every operation that matters on to it.
	 */
	public static final class DecorationSiteWrapper extends NStrategyExprs_c {

		private common.DecoratedNode ref;
		
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// The location is read eagerly from the wrapped node. The cast throws
			// ClassCastException if that node is not a StrategyExprs_c, and the node is always
			// marked unique.
			super(true, ((NStrategyExprs_c)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		/**
		 * Ignores this wrapper's own state and decorates the referenced node with the given
		 * inherited attributes.
		 */
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] lhsInh, final common.Lazy[][] childInh, final common.Lazy[] localInh) {
			return ref.decorate(context, lhsInh, childInh, localInh);
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] lhsInh, final common.Lazy[][] childInh, final common.Lazy[] localInh, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, lhsInh, childInh, localInh, fwdParent, fwdTrans);
		}

		// Duplicate those accessor methods
		public common.TypeRep getType() { return this.ref.getNode().getType(); }
		/**
		 * Each of these calls ref.getNode() on every use instead of caching it.
		 */
		public String getName() { return this.ref.getNode().getName(); }
		public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
		public Object getChild(final int i) { return this.ref.getNode().getChild(i); }
		public Object getChildLazy(final int i) { return this.ref.getNode().getChildLazy(i); }
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		// Don't implement these
		public common.Lazy getChildDecSite(final int i)                { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildInheritedAttributes(final int i)  { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public int getNumberOfLocalAttrs()                             { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public String getNameOfLocalAttr(final int i)                     { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocal(final int i)                       { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getLocalDecSite(final int i)                { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean getLocalIsForward(final int i)                  { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalInheritedAttributes(final int i)  { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Since hasForward, evalForward and getSynthesized all throw, the wrapper only works
		 * through decorate and the structural accessors above.
		 */
		public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalForward(final common.DecoratedNode context)    { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getForwardInheritedAttributes(final int i)  { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy getSynthesized(final int i)                    { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getChildTransInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getChildTransDecSites(final int i)             { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[] getLocalTransDecSites(final int i)             { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
	}

	/**
	 * The one shared descriptor instance that runtime type information uses for this nonterminal.
	 */
	public static final common.RTTIManager.Nonterminalton<NStrategyExprs_c> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExprs_c> {

		@Override
		public String getName() {
			// Colon-separated qualified name of the nonterminal.
			return "silver:compiler:extension:strategyattr:StrategyExprs_c";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the static array itself rather than a copy, so writes through it change the
			// shared table.
			return NStrategyExprs_c.occurs_inh;
		}

	}

}
