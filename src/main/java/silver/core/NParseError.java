/*
 * Provides the abstract runtime base for the ParseError nonterminal: shared attribute counts and
 * name tables, an empty annotation set, and one runtime-type descriptor. The counts are taken from
 * Init and size the static name and default tables, so those fields rely on being declared in this
 * order. A nested wrapper allows an already decorated node to sit in a slot of this type. Decorate
 * calls and structural queries go through to that node, and every decoration-time accessor throws,
 * so the wrapper has to be decorated and the returned node queried, not the wrapper itself.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Subclass constructors pass the unique flag to Node, and the final table methods keep all
 * subclasses on the same static tables.
 */
public abstract class NParseError extends common.Node {
  protected NParseError(final boolean _unique) {
    super(_unique);
  }
  /**
   * Gives the static count, equal for all instances, which also limits the indexes
   * getNameOfInhAttr can take.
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
   * Looks up the shared default table by index: i beyond 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException, and an empty slot returns null.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }
  /**
   * Evaluated once when the class initializes and used as the length of the arrays below, so a
   * count of 3 gives occurs_inh slots 0 to 2.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParseError;
  public static final int num_syn_attrs = Init.count_syn__ON__ParseError;
  @Override
  public final java.lang.String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final java.lang.String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  /**
   * Every slot is null at first; the array is public and only its reference is final, so external
   * code can fill it while this class only reads.
   */
  public static final java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];
  public static final java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];
  /**
   * Declared below num_syn_attrs so the count is already set when the table is sized, since static
   * initializers run in textual order.
   */
  public static final  common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NParseError.num_syn_attrs];
  @Override
  public final java.lang.String[] getAnnoNames() {return new java.lang.String[0];}
  @Override
  public final java.lang.Object getAnno(final java.lang.String _name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + _name);
  }
  /**
   * Extends the nonterminal so that a node already decorated can occupy a slot of this type.
   */
  public static final class DecorationSiteWrapper extends NParseError {
    /**
     * Only the constructor assigns it, with no null check; null would make each delegating method
     * throw NullPointerException.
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
   * Single runtime-type descriptor shared by this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NParseError> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParseError> {
      @Override
      public java.lang.String[] getOccursInh() { return occurs_inh; }
      @Override
      public java.lang.String getName() { return "silver:core:ParseError"; }
  }
}
