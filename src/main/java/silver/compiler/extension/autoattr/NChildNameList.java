/*
 * Defines the abstract base for ChildNameList nodes. It holds static attribute-name and
 * default-equation tables, sized from the ChildNameList counts in Init and shared by all
 * productions of that nonterminal. Each instance carries one location annotation, which may be
 * supplied unevaluated and is forced and cached when it is first read, either directly or through
 * getAnno. The nested DecorationSiteWrapper presents an already decorated node as a ChildNameList
 * and forwards decoration to it. The Nonterminalton singleton reports the nonterminal's qualified
 * name and its inherited-attribute names.
 */
package silver.compiler.extension.autoattr;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NChildNameList extends common.Node implements Alocation
{
/* Node implementation */

	public static final int num_inh_attrs = Init.count_inh__ON__ChildNameList;
	public static final int num_syn_attrs = Init.count_syn__ON__ChildNameList;

	/**
	 * Slot i of each array names the inherited or synthesized attribute at index i. Entries start
	 * as null and are shared by all instances.
	 */
	public static final String[] occurs_inh = new String[NChildNameList.num_inh_attrs];
	public static final String[] occurs_syn = new String[NChildNameList.num_syn_attrs];

	/**
	 * Default synthesized equations by slot, returned by getDefaultSynthesized with no check for
	 * null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NChildNameList.num_syn_attrs];

	/**
	 * Object rather than NLocation, so the constructor can accept a value that is forced only on
	 * demand.
	 */
	protected Object anno_silver_core_location;

	protected NChildNameList(final boolean isUnique, final Object a_silver_core_location)
	{
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}



	// Forces the possibly lazy location annotation and caches the result.
	public final NLocation getAnno_silver_core_location()
	{
		// A value that is not an NLocation fails this cast. Storing the result back means the
		// field holds the evaluated NLocation for every later call.
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		
		anno_silver_core_location = result;
		
		return result;
	}


/* Annotations/Attributes */

	public final int getNumberOfInhAttrs() {return num_inh_attrs;}
	public final int getNumberOfSynAttrs() {return num_syn_attrs;}

	/**
	 * Valid indexes run from 0 to num_syn_attrs-1. For instance, a count of 2 allows 0 and 1 only,
	 * and any other index throws ArrayIndexOutOfBoundsException. The two name getters use the
	 * inherited and synthesized counts in the same way.
	 */
	public final common.Lazy getDefaultSynthesized(final int i)
	{return defaultSynthesizedAttributes[i];}

	public final String getNameOfInhAttr(final int i)
	{return occurs_inh[i];}
	public final String getNameOfSynAttr(final int i)
	{return occurs_syn[i];}

	/**
	 * Lists the single annotation that getAnno accepts, in a freshly allocated array.
	 */
	public final String[] getAnnoNames()
	{return new String[]{"silver:core:location"};}

	public final Object getAnno(final String name)
	{
		// Matching is by exact string equality on the qualified name. Every other name falls
		// through to SilverInternalError.
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Stands in for an already decorated node and delegates to it.
	public static final class DecorationSiteWrapper extends NChildNameList {
		/**
		 * The decorated node the wrapper forwards to. It is fixed at construction.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Forces the wrapped node's location so that the wrapper carries the same annotation
			// value. If ref's node is not a ChildNameList, the cast throws ClassCastException.
			super(true, ((NChildNameList)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites)
			{return ref.decorate(parent, inhs, transInhs, transDecSites);}
		/**
		 * Forwards the forwarding-aware overload unchanged, including fwdParent and fwdTrans.
		 */
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans)
			{return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);}
		/**
		 * These structural queries read the wrapped node's undecorated node, so the wrapper
		 * reports the same type, name, children and prodleton.
		 */
		public common.TypeRep getType() {return ref.getNode().getType();}
		public String getName() {return ref.getNode().getName();}
		public int getNumberOfChildren() {return ref.getNode().getNumberOfChildren();}
		public Object getChild(final int i) {return ref.getNode().getChild(i);}
		public Object getChildLazy(final int index) {return ref.getNode().getChildLazy(index);}
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {return ref.getNode().getProdleton();}
		/**
		 * Each accessor from here down throws SilverInternalError. Only decorate and the
		 * structural queries above may be used on a wrapper.
		 */
		public common.Lazy getChildDecSite(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[] getChildInheritedAttributes(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[][] getChildTransInheritedAttributes(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[] getChildTransDecSites(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public int getNumberOfLocalAttrs() {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public String getNameOfLocalAttr(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy getLocal(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy getLocalDecSite(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public boolean getLocalIsForward(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[] getLocalInheritedAttributes(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy[] getLocalTransDecSites(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");} 
		public boolean hasForward() {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Node evalForward(final common.DecoratedNode context) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Node evalUndecorate(final common.DecoratedNode context) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy getForwardInheritedAttributes(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public common.Lazy getSynthesized(final int i) {throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
	}


	public static final common.RTTIManager.Nonterminalton<NChildNameList> nonterminalton =
		new NChildNameList.Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NChildNameList>
	{
		/**
		 * The colon-separated qualified name of the nonterminal, a fixed string.
		 */
		public String getName() {return "silver:compiler:extension:autoattr:ChildNameList";}
		public String[] getOccursInh() {return NChildNameList.occurs_inh;}
	}
}
