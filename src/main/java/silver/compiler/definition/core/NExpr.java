/*
 * Abstract base for all Expr nodes. It provides the attribute counts, the attribute-name tables
 * and the default synthesized attributes, and it stores the location annotation, forcing it only
 * on first read. The tables are static and shared by every instance and by the RTTI descriptor, so
 * each getter is a direct array lookup. DecorationSiteWrapper makes an existing DecoratedNode
 * usable as an undecorated Expr by forwarding decoration and structural queries to it, while the
 * per-production hooks throw. Nonterminalton exposes the Expr name and inherited-attribute names
 * to RTTI.
 */
package silver.compiler.definition.core;

import common.Node;

 public abstract class NExpr extends common.Node  implements silver.core.Alocation {

/**
 * These counts set the lengths of the arrays below, so any attribute index must fall in
 * 0..count-1. For example, with 4 synthesized attributes, index 4 throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__Expr;
public static final int num_syn_attrs = Init.count_syn__ON__Expr;
/**
 * Every slot in these shared tables starts as null. getNameOfInhAttr and getNameOfSynAttr return
 * the current entry.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * This field holds the location value as passed until the first read, and the forced NLocation
 * after that.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];protected Object anno_silver_core_location;

/**
 * The isUnique flag goes to Node unchanged. The location argument is kept as is, without forcing.
 */
protected NExpr(final boolean isUnique, final Object anno_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = anno_silver_core_location;
}

    /**
     * Forces the field with common.Util.demand, casts the result to NLocation and writes it back,
     * so the value is computed at most once per node. A value of any other type throws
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
     * Reads the static default for the given synthesized index, which is null if that slot holds
     * nothing.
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
     * Builds a new array on each call, naming the single annotation that getAnno accepts.
     */
    @Override()
    public final String[] getAnnoNames()
      { return new String[]{"silver:core:location"}; }
    @Override()
    public final Object getAnno(final String name)
      {
        // Matches only the location annotation. A null name throws NullPointerException, and any
        // other name ends in SilverInternalError.
        if (name.equals("silver:core:location")) {
          return getAnno_silver_core_location();
        }
        throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
      }

  /**
   * Adapts a DecoratedNode for use where an undecorated Expr is needed. It is always constructed
   * with isUnique true.
   */
  public static final class DecorationSiteWrapper extends NExpr {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The wrapped node must be an NExpr, or the cast throws ClassCastException. Its location is
      // forced now and stored here, so reading it later does no further work.
      super(true, ((NExpr) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Decoration goes to ref with the same arguments, so the returned DecoratedNode is produced by
     * the wrapped node.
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
     * The type, name, child and prodleton queries delegate to the wrapped node, so the wrapper
     * reports exactly that node's structure.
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
     * Every hook from here on throws SilverInternalError, because decoration of this object is
     * always forwarded to ref by the decorate overrides.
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
 * The RTTI descriptor for the `silver:compiler:definition:core:Expr` nonterminal.
 */
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NExpr>  {
  @Override()
  public String getName() { return "silver:compiler:definition:core:Expr"; }
  /**
   * Returns the static occurs_inh array directly, so any change a caller makes to it affects every
   * Expr node.
   */
  @Override()
  public String[] getOccursInh() { return NExpr.occurs_inh; }
}

/**
 * The typesafe accessor to the `silver:compiler:definition:core:Expr` nonterminal's data for use via RTTI
 */
public static final common.RTTIManager.Nonterminalton<NExpr> nonterminalton= new Nonterminalton();
}
