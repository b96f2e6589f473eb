/*
 * Defines the abstract base for Direction nodes, a nonterminal with no annotations. The class
 * keeps static attribute-name and default-equation tables sized from the Direction counts in Init,
 * and every production of the nonterminal shares them. getAnnoNames is empty and getAnno rejects
 * all names. DecorationSiteWrapper forwards decoration and structural queries to an existing
 * DecoratedNode, and nonterminalton supplies the qualified name and inherited-attribute names.
 */
package silver.compiler.extension.autoattr;

public abstract class NDirection extends common.Node
{
/* Node implementation */

	public static final int num_inh_attrs = Init.count_inh__ON__Direction;
	public static final int num_syn_attrs = Init.count_syn__ON__Direction;

	/**
	 * Names of the inherited and synthesized attributes by slot. The arrays are created with null
	 * entries and shared across all instances.
	 */
	public static final String[] occurs_inh = new String[NDirection.num_inh_attrs];
	public static final String[] occurs_syn = new String[NDirection.num_syn_attrs];

	/**
	 * Default synthesized equations by slot. An entry that is never set is returned as null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NDirection.num_syn_attrs];


	/**
	 * Takes only isUnique because Direction has no annotation fields to initialise.
	 */
	protected NDirection(final boolean isUnique)
	{
		super(isUnique);
	}





/* Annotations/Attributes */

	public final int getNumberOfInhAttrs() {return num_inh_attrs;}
	public final int getNumberOfSynAttrs() {return num_syn_attrs;}

	/**
	 * i must be in 0..num_syn_attrs-1. For example, if the count is 0, any call throws
	 * ArrayIndexOutOfBoundsException. The name getters below apply the same bound with their own
	 * counts.
	 */
	public final common.Lazy getDefaultSynthesized(final int i)
	{return defaultSynthesizedAttributes[i];}

	public final String getNameOfInhAttr(final int i)
	{return occurs_inh[i];}
	public final String getNameOfSynAttr(final int i)
	{return occurs_syn[i];}

	/**
	 * An empty array, created anew on each call, because no annotation exists on this nonterminal.
	 */
	public final String[] getAnnoNames()
	{return new String[]{};}

	public final Object getAnno(final String name)
	{
		
		// With no annotations, every name ends here with SilverInternalError, even a null name,
		// which is concatenated as "null".
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Stands in for an already decorated node and delegates to it.
	public static final class DecorationSiteWrapper extends NDirection {
		/**
		 * The decorated node that all delegating methods use. It is set once.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Passes true for isUnique. Unlike wrappers for annotated nonterminals, there is no
			// location to copy, so ref's node is not cast here.
			super(true);
			this.ref = ref;
		}
		/**
		 * Decoration goes to the wrapped DecoratedNode, and its result is returned unchanged.
		 */
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites)
			{return ref.decorate(parent, inhs, transInhs, transDecSites);}
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans)
			{return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);}
		/**
		 * Type, name, children and prodleton come from the wrapped node's undecorated node.
		 */
		public common.TypeRep getType() {return ref.getNode().getType();}
		public String getName() {return ref.getNode().getName();}
		public int getNumberOfChildren() {return ref.getNode().getNumberOfChildren();}
		public Object getChild(final int i) {return ref.getNode().getChild(i);}
		public Object getChildLazy(final int index) {return ref.getNode().getChildLazy(index);}
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {return ref.getNode().getProdleton();}
		/**
		 * All accessors from here on throw SilverInternalError, so decorating the wrapper directly
		 * fails at the first such call.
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


	public static final common.RTTIManager.Nonterminalton<NDirection> nonterminalton =
		new NDirection.Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDirection>
	{
		public String getName() {return "silver:compiler:extension:autoattr:Direction";}
		/**
		 * Hands out the static occurs_inh array itself, so its contents match what
		 * getNameOfInhAttr reads.
		 */
		public String[] getOccursInh() {return NDirection.occurs_inh;}
	}
}
