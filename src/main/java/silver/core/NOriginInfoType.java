/*
 * Supplies the abstract node base for the OriginInfoType nonterminal: attribute counts and
 * attribute-name tables shared by every instance, an empty annotation set, and a single
 * runtime-type descriptor. The counts come from Init and size the static name and default tables,
 * so those static fields depend on being initialized in the order written. A nested wrapper lets
 * an already decorated node stand where a node of this type is required. Decorate calls and
 * structural queries pass through to the wrapped node, while every per-decoration accessor throws,
 * so callers must decorate the wrapper and query the result, never the wrapper itself.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Subclasses pass their unique flag straight to Node, and every attribute-table method below is
 * final, so all subclasses share one set of per-nonterminal tables.
 */
public abstract class NOriginInfoType extends common.Node {
  protected NOriginInfoType(final boolean _unique) {
    super(_unique);
  }
  /**
   * Returns the static count, so every instance gives the same number; it also bounds the valid
   * indexes of getNameOfInhAttr.
   */
  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  /**
   * Indexes the shared default table directly, so i must lie in 0..num_syn_attrs-1 or an
   * ArrayIndexOutOfBoundsException follows; a slot nobody has set yields null.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }
  /**
   * Read once when the class initializes; the arrays below take it as their length, so a count of
   * 3 gives occurs_inh slots 0 to 2.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__OriginInfoType;
  public static final int num_syn_attrs = Init.count_syn__ON__OriginInfoType;
  @Override
  public final java.lang.String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final java.lang.String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  /**
   * Slots start as null, and only the reference is final, so code outside can fill the array while
   * this class only reads it.
   */
  public static final java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];
  public static final java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];
  /**
   * Keeping this declaration below num_syn_attrs ensures the count is already set when the table
   * is sized, since Java runs static initializers in textual order.
   */
  public static final  common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NOriginInfoType.num_syn_attrs];
  @Override
  public final java.lang.String[] getAnnoNames() {return new java.lang.String[0];}
  @Override
  public final java.lang.Object getAnno(final java.lang.String _name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + _name);
  }
  /**
   * Extends the nonterminal so an existing DecoratedNode can fill a slot typed as this node.
   */
  public static final class DecorationSiteWrapper extends NOriginInfoType {
    /**
     * Set only by the constructor and never checked for null; a null here makes every delegating
     * method throw NullPointerException.
     */
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode n) {
      super(true);
      ref = n;
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh_lazys, final Lazy[][] namedNTlazys, final Lazy[] forward_inh_lazys) {
      return ref.decorate(parent, inh_lazys, namedNTlazys, forward_inh_lazys);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh_lazys, final Lazy[][] namedNTlazys, final Lazy[] forward_inh_lazys, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inh_lazys, namedNTlazys, forward_inh_lazys, fwdParent, fwdTrans);
    }
    @Override
    public TypeRep getType() { return ref.getNode().getType(); }
    @Override
    public String getName() { return ref.getNode().getName(); }
    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(final int i) { return ref.getNode().getChild(i); }
    @Override
    public Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    @Override
    public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Lazy getForwardInheritedAttributes(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    /**
     * Even synthesized lookups fail, so attribute values must be read from the DecoratedNode that
     * decorate returns.
     */
    @Override
    public common.Lazy getSynthesized(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  /**
   * One shared runtime-type descriptor for this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NOriginInfoType> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginInfoType> {
      @Override
      public java.lang.String[] getOccursInh() { return occurs_inh; }
      @Override
      public java.lang.String getName() { return "silver:core:OriginInfoType"; }
  }
}
