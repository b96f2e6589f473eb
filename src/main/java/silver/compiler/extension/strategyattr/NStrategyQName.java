/*
 * Defines the abstract Java node type for the StrategyQName nonterminal, whose nodes each carry
 * one location annotation. Init supplies its inherited and synthesized attribute counts, which
 * size the static tables read by the final getters. The location starts as whatever object the
 * constructor gets and is replaced by the demanded NLocation on first access.
 * DecorationSiteWrapper wraps an existing DecoratedNode: decorate calls and child and type queries
 * go to it, and other node operations throw. The static Nonterminalton exposes the qualified name
 * and the inherited-attribute table.
 */
package silver.compiler.extension.strategyattr;

import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Production classes for StrategyQName subclass this and share its static tables and annotation
 * logic.
 */
public abstract class NStrategyQName extends common.Node implements Alocation {

	/**
	 * These counts fix the lengths of the name and default tables below, and the getters index
	 * them without checks.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__StrategyQName;
	public static final int num_syn_attrs = Init.count_syn__ON__StrategyQName;
	/**
	 * Allocated empty here, with every slot null until written elsewhere.
	 */
	public static final String occurs_inh[] = new String[NStrategyQName.num_inh_attrs];
	public static final String occurs_syn[] = new String[NStrategyQName.num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyQName.num_syn_attrs];

	/**
	 * Either a pending value or, after getAnno_silver_core_location has run, the resolved
	 * NLocation.
	 */
	protected Object anno_silver_core_location;
	
	protected NStrategyQName(final boolean isUnique, final Object location) {
		super(isUnique);
		this.anno_silver_core_location = location;
	}

	/**
	 * The demanded value is written back to the field, so repeat calls do not redo the evaluation.
	 */
	@Override public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs()       { return NStrategyQName.num_inh_attrs; }
	public final int getNumberOfSynAttrs()       { return NStrategyQName.num_syn_attrs; }
	/**
	 * An index at or above num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NStrategyQName.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int i) { return NStrategyQName.occurs_inh[i]; }
	public final String getNameOfSynAttr(final int i) { return NStrategyQName.occurs_syn[i]; }

	/**
	 * Returns a fresh array each time, with the one annotation name.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}
	
	/**
	 * Any name other than the location annotation throws SilverInternalError, and null throws when
	 * equals is called on it.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps an already decorated StrategyQName so it can be placed where a plain node is needed,
	 * and hands decoration to the original.
	 */
	public static final class DecorationSiteWrapper extends NStrategyQName {

		private common.DecoratedNode ref;
		
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// The cast requires the wrapped node to be a StrategyQName; the location is demanded
			// at construction, and the wrapper is always unique.
			super(true, ((NStrategyQName)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		/**
		 * Decoration skips this wrapper and re-decorates the referenced node with the supplied
		 * attributes.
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
		 * Type, name, children and prodleton are all read live from the wrapped node.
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
		 * All of the methods in this group throw SilverInternalError, so code must not treat the
		 * wrapper as a production with its own locals, forward or synthesized attributes.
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
	 * Single descriptor instance for this nonterminal, built when the class initialises.
	 */
	public static final common.RTTIManager.Nonterminalton<NStrategyQName> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyQName> {

		@Override
		public String getName() {
			// Qualified nonterminal name with colon-separated segments.
			return "silver:compiler:extension:strategyattr:StrategyQName";
		}

		@Override
		public String[] getOccursInh() {
			// Exposes the shared static array directly, not a copy.
			return NStrategyQName.occurs_inh;
		}

	}

}
