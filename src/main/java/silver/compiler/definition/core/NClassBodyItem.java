/*
 * Abstract base for every ClassBodyItem node. It holds the attribute counts and name tables for
 * the nonterminal, keeps the location annotation until it is first read, and answers the Node
 * queries that are the same for all productions. The static arrays are sized once from the Init
 * counts and shared by every instance, so the getters index into them directly.
 * DecorationSiteWrapper lets an already decorated node stand in where an undecorated ClassBodyItem
 * is expected. Decoration and structural queries pass through to that node, and every hook needed
 * to decorate the wrapper itself throws. The nested Nonterminalton reports the nonterminal's name
 * and inherited-attribute names for RTTI.
 */
package silver.compiler.definition.core;

import common.Node;

 public abstract class NClassBodyItem extends common.Node  implements silver.core.Alocation {

/**
 * The array lengths below come from these two counts, so an attribute index given to the getters
 * must lie in 0..count-1. If a count is 0, its arrays are empty and any index throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ClassBodyItem;
public static final int num_syn_attrs = Init.count_syn__ON__ClassBodyItem;
/**
 * These tables are shared by all instances and by the Nonterminalton, and every slot starts as
 * null. The getters return whatever a slot holds at the time of the call.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Before the first location read this field holds the value as passed, which may be unforced.
 * After that read it holds the forced NLocation, because the getter writes its result back.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];protected Object anno_silver_core_location;

/**
 * The isUnique flag goes straight to Node. The location is stored as passed and is only forced when it
 * is first read.
 */
protected NClassBodyItem(final boolean isUnique, final Object anno_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = anno_silver_core_location;
}

    /**
     * The stored value is forced through common.Util.demand and the field is overwritten with the
     * NLocation, so later calls reuse it without forcing again. A value that is not an NLocation
     * fails here with ClassCastException.
     */
    @Override()
    public final silver.core.NLocation getAnno_silver_core_location() { silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location); this.anno_silver_core_location = result; return result; }
    @Override()
    public final int getNumberOfInhAttrs()
      { return num_inh_attrs; }
    @Override()
    public final int getNumberOfSynAttrs()
      { return num_syn_attrs; }
    /**
     * Returns the shared default Lazy for that synthesized index, or null if that slot was never
     * set.
     */
    @Override()
    public final common.Lazy getDefaultSynthesized(final int index)
      { return defaultSynthesizedAttributes[index]; }
    @Override()
    public final String getNameOfInhAttr(final int index)
      { return occurs_inh[index]; }
    @Override()
    public final String getNameOfSynAttr(final int index)
      { return occurs_syn[index]; }
    /**
     * A new one-element array is built on each call, so a caller can change it without affecting
     * any other node.
     */
    @Override()
    public final String[] getAnnoNames()
      { return new String[]{"silver:core:location"}; }
    @Override()
    public final Object getAnno(final String name)
      {
        // Only the location annotation is recognized. A null name throws NullPointerException from
        // equals, and any other name reaches the SilverInternalError below.
        if (name.equals("silver:core:location")) {
          return getAnno_silver_core_location();
        }
        throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
      }

  /**
   * Wraps a DecoratedNode so it can be passed where an undecorated NClassBodyItem is required. The
   * wrapper is always built with isUnique set to true.
   */
  public static final class DecorationSiteWrapper extends NClassBodyItem {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The wrapped node must be an NClassBodyItem, or this cast throws ClassCastException. Its
      // location is forced now and stored in the wrapper, so the lazy handling in the base class
      // sees an already forced value.
      super(true, ((NClassBodyItem) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Decorating the wrapper passes the new inherited attributes to the wrapped DecoratedNode and
     * returns what that node produces. This object itself is never decorated.
     */
    @Override()
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inh,
                                         final common.Lazy[][] transInh, final common.Lazy[] transDecSites)
      { return ref.decorate(parent, inh, transInh, transDecSites); }
    @Override()
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inh,
                                         final common.Lazy[][] transInh, final common.Lazy[] transDecSites,
                                         final common.DecoratedNode fwdParent, final boolean fwdTrans)
      { return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans); }
    /**
     * Type, name, children and prodleton are all read from the wrapped node, so the wrapper
     * reports the same shape as the node it stands for.
     */
    @Override()
    public common.TypeRep getType() { return ref.getNode().getType(); }
    @Override()
    public String getName() { return ref.getNode().getName(); }
    @Override()
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override()
    public Object getChild(final int index)   { return ref.getNode().getChild(index); }
    @Override()
    public Object getChildLazy(final int index)   { return ref.getNode().getChildLazy(index); }
    @Override()
    public common.RTTIManager.Prodleton<? extends Node> getProdleton()   { return ref.getNode().getProdleton(); }
    /**
     * Every remaining hook throws SilverInternalError. These hooks are only needed to decorate
     * this node directly, and both decorate overrides above send decoration to ref instead.
     */
    @Override()
    public common.Lazy getChildDecSite(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[] getChildInheritedAttributes(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[][] getChildTransInheritedAttributes(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[] getChildTransDecSites(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public int getNumberOfLocalAttrs()
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public String getNameOfLocalAttr(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy getLocal(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy getLocalDecSite(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public boolean getLocalIsForward(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[] getLocalInheritedAttributes(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[][] getLocalTransInheritedAttributes(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy[] getLocalTransDecSites(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public boolean hasForward()
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public Node evalForward(final common.DecoratedNode context)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public Node evalUndecorate(common.DecoratedNode context)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy getForwardInheritedAttributes(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override()
    public common.Lazy getSynthesized(final int index)
        { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

/**
 * The RTTI descriptor for the `silver:compiler:definition:core:ClassBodyItem` nonterminal.
 */
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NClassBodyItem>  {
  @Override()
  public String getName() { return "silver:compiler:definition:core:ClassBodyItem"; }
  /**
   * Returns the same static array instance rather than a copy, so any change made by a caller is
   * seen by every NClassBodyItem.
   */
  @Override()
  public String[] getOccursInh() { return NClassBodyItem.occurs_inh; }
}

/**
 * The typesafe accessor to the `silver:compiler:definition:core:ClassBodyItem` nonterminal's data for use via RTTI
 */
public static final common.RTTIManager.Nonterminalton<NClassBodyItem> nonterminalton= new Nonterminalton();
}
