/*
 * Gives the OriginNote nonterminal its abstract runtime base: per-type attribute counts and name
 * tables shared by all instances, no annotations, and one runtime-type descriptor. Init supplies
 * the counts, which size the static name and default tables, so those fields rely on their
 * declaration order. A nested wrapper lets a node that is already decorated occupy a slot of this
 * type. Decoration and structural queries are forwarded to that node, and every accessor used
 * during decoration throws, so the wrapper must be decorated and the returned node queried, not
 * the wrapper.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * The unique flag is passed straight to Node, and the attribute-table methods are final, so every
 * subclass uses the same shared tables.
 */
public abstract class NOriginNote extends common.Node {
  protected NOriginNote(final boolean _unique) {
    super(_unique);
  }
  /**
   * The static count is returned, identical for every instance, and it bounds the indexes accepted
   * by getNameOfInhAttr.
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
   * Direct index into the shared default table: i outside 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException, and an unset slot returns null.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }
  /**
   * Evaluated once during class initialization; it becomes the array length below, so a count of 2
   * leaves occurs_inh with slots 0 and 1.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__OriginNote;
  public static final int num_syn_attrs = Init.count_syn__ON__OriginNote;
  @Override
  public final java.lang.String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final java.lang.String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  /**
   * All slots begin as null; the array is public and only its reference is final, so outside code
   * may fill it, while this class just reads it.
   */
  public static final java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];
  public static final java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];
  /**
   * Declared after num_syn_attrs so the count is already set when the table is sized, since static
   * initializers run in textual order.
   */
  public static final  common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NOriginNote.num_syn_attrs];
  @Override
  public final java.lang.String[] getAnnoNames() {return new java.lang.String[0];}
  @Override
  public final java.lang.Object getAnno(final java.lang.String _name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + _name);
  }
  /**
   * Subclasses the nonterminal so that an already decorated node can be placed where this type is
   * needed.
   */
  public static final class DecorationSiteWrapper extends NOriginNote {
    /**
     * Assigned only in the constructor and not checked for null; a null makes each delegating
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
    @Override
    public common.Lazy getSynthesized(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  /**
   * The single runtime-type descriptor shared by this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NOriginNote> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginNote> {
      @Override
      public java.lang.String[] getOccursInh() { return occurs_inh; }
      @Override
      public java.lang.String getName() { return "silver:core:OriginNote"; }
  }
}
