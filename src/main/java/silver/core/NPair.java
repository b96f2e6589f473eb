/*
 * Defines the abstract runtime base for the Pair nonterminal: attribute counts and name tables
 * shared across instances, an empty annotation set, and one runtime-type descriptor. Counts come
 * from Init and size the static name and default tables, so those fields depend on their written
 * order. A nested wrapper lets an already decorated node fill a slot typed as this nonterminal.
 * Decorate and structural queries are passed through to the wrapped node, while each accessor used
 * during decoration throws, so the wrapper is meant to be decorated and its result queried, never
 * the wrapper directly.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Constructors hand the unique flag to Node; the final attribute-table methods make every subclass
 * share one set of static tables.
 */
public abstract class NPair extends common.Node {
  protected NPair(final boolean _unique) {
    super(_unique);
  }
  /**
   * Same static count for every instance; it also marks the index range getNameOfInhAttr accepts.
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
   * Reads the shared default table by index, so i outside 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException and an unset entry comes back null.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }
  /**
   * Computed once at class initialization and used as the array length below, so a count of 4
   * gives occurs_inh slots 0 to 3.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Pair;
  public static final int num_syn_attrs = Init.count_syn__ON__Pair;
  @Override
  public final java.lang.String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final java.lang.String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  /**
   * Entries start as null; only the reference is final and the array is public, so outside code
   * can fill it while this class only reads it.
   */
  public static final java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];
  public static final java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];
  /**
   * Placed after num_syn_attrs so the count is already set when the table is sized, as static
   * initializers run in textual order.
   */
  public static final  common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NPair.num_syn_attrs];
  @Override
  public final java.lang.String[] getAnnoNames() {return new java.lang.String[0];}
  @Override
  public final java.lang.Object getAnno(final java.lang.String _name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + _name);
  }
  /**
   * Extends the nonterminal so an existing DecoratedNode can stand in where this type is required.
   */
  public static final class DecorationSiteWrapper extends NPair {
    /**
     * Set only in the constructor with no null check; a null makes every delegating method throw
     * NullPointerException.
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
    @Override
    public common.Lazy getSynthesized(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  /**
   * The one runtime-type descriptor for this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NPair> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPair> {
      @Override
      public java.lang.String[] getOccursInh() { return occurs_inh; }
      @Override
      public java.lang.String getName() { return "silver:core:Pair"; }
  }
}
