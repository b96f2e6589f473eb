/*
 * Abstract base shared by all DefLHS productions. It supplies the attribute counts, the
 * attribute-name tables, default synthesized attributes and the location annotation that every
 * such node reports in the same way. The counts and tables are static, so one set serves all
 * instances and the RTTI descriptor. DecorationSiteWrapper adapts an existing DecoratedNode to the
 * DefLHS type: decoration and child or type queries are forwarded to it, and the per-production
 * hooks throw. The Nonterminalton at the end gives RTTI the nonterminal's name and its
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.Node;

 public abstract class NDefLHS extends common.Node  implements silver.core.Alocation {

/**
 * Every table below is sized from these counts, and getNumberOfInhAttrs and getNumberOfSynAttrs
 * return them unchanged. For example, a count of 3 means valid indices 0, 1 and 2, and index 3
 * throws ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__DefLHS;
public static final int num_syn_attrs = Init.count_syn__ON__DefLHS;
/**
 * Created with every entry null and shared across all DefLHS nodes. The name getters read the
 * entries at call time.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * This field starts as the value handed to the constructor. The first location read replaces it
 * with the forced NLocation.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];protected Object anno_silver_core_location;

/**
 * isUnique is passed to Node unchanged. The location is stored as given, possibly unforced, until
 * getAnno_silver_core_location first reads it.
 */
protected NDefLHS(final boolean isUnique, final Object anno_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = anno_silver_core_location;
}

    /**
     * Calls common.Util.demand on the stored value, casts the result to NLocation and caches it in
     * the field, so only the first call does the forcing. A wrong type surfaces here as
     * ClassCastException.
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
     * Looks up the static default for the synthesized index. The result is null for any slot that
     * holds no Lazy.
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
     * Returns a fresh array each time, listing the single annotation that getAnno accepts.
     */
    @Override()
    public final String[] getAnnoNames()
      { return new String[]{"silver:core:location"}; }
    @Override()
    public final Object getAnno(final String name)
      {
        // A null name throws NullPointerException. Any name other than the location annotation
        // falls through to SilverInternalError.
        if (name.equals("silver:core:location")) {
          return getAnno_silver_core_location();
        }
        throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
      }

  /**
   * Lets a DecoratedNode be used where an undecorated DefLHS is expected. The superclass is always
   * given isUnique true.
   */
  public static final class DecorationSiteWrapper extends NDefLHS {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Casting ref's node to NDefLHS throws ClassCastException for any other node type. The
      // wrapped node's location is forced at construction and copied into this wrapper.
      super(true, ((NDefLHS) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Both decorate overloads forward every argument to ref, so the DecoratedNode returned comes
     * from the wrapped node.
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
     * Type, name, child access and prodleton are answered by the wrapped node, so callers
     * inspecting the wrapper see that node's structure.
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
     * From here to the end of the wrapper, each hook throws SilverInternalError. Decoration never
     * reaches them, because it is forwarded to ref.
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
 * The RTTI descriptor for the `silver:compiler:definition:core:DefLHS` nonterminal.
 */
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDefLHS>  {
  @Override()
  public String getName() { return "silver:compiler:definition:core:DefLHS"; }
  /**
   * Hands back the shared static occurs_inh array itself, so any change made through it affects
   * every DefLHS node.
   */
  @Override()
  public String[] getOccursInh() { return NDefLHS.occurs_inh; }
}

/**
 * The typesafe accessor to the `silver:compiler:definition:core:DefLHS` nonterminal's data for use via RTTI
 */
public static final common.RTTIManager.Nonterminalton<NDefLHS> nonterminalton= new Nonterminalton();
}
