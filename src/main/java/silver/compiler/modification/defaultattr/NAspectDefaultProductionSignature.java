/*
 * Defines the shared base for every node of the AspectDefaultProductionSignature nonterminal. It
 * keeps the location annotation and answers attribute-count and attribute-name lookups from static
 * tables that every subclass shares. The nested wrapper stands in for a node that is already
 * decorated: it passes decoration and structural queries through to that decorated node and
 * refuses any request for per-production attribute tables. The nonterminalton publishes the
 * nonterminal's full name and its inherited-attribute names for runtime type information.
 */
package silver.compiler.modification.defaultattr;

import common.Lazy;
import common.Node;
import common.RTTIManager;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAspectDefaultProductionSignature extends Node implements Alocation  {



  /**
   * These static tables are sized once, at class initialization, from the Init counts, and all
   * instances of every subclass share them; their slots start as null, so the lookups below return
   * null for any slot that was never assigned.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__AspectDefaultProductionSignature;
  public static final int num_syn_attrs = Init.count_syn__ON__AspectDefaultProductionSignature;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  

  /**
   * The location arrives as a plain Object, which may still be unevaluated, and is stored as is;
   * the flag goes straight to Node.
   */
  protected NAspectDefaultProductionSignature(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    

    anno_silver_core_location = a_silver_core_location;

  }

  /**
   * Holds either the value as constructed or, after the first getter call, the demanded NLocation
   * cast and written back.
   */
  protected Object anno_silver_core_location;
  // Demands the annotation once and keeps the evaluated value.
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  /**
   * The index must lie in 0 to num_syn_attrs - 1, otherwise array indexing throws
   * ArrayIndexOutOfBoundsException; a slot never filled yields null.
   */
  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  /**
   * Returns a new one-element array on every call, so callers may change it without touching other
   * callers.
   */
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }

  /**
   * Matching is exact string equality against the single annotation name; any other name throws
   * SilverInternalError, and a null name throws NullPointerException from equals.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); } else
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Presents an existing DecoratedNode as an undecorated node of this nonterminal, so it can be
   * placed where a child node is expected while decoration still reuses the original.
   */
  public static final class DecorationSiteWrapper extends NAspectDefaultProductionSignature {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Demands the wrapped node's location eagerly. If the wrapped node is not an
      // NAspectDefaultProductionSignature, the cast throws ClassCastException here, at
      // construction.
      super(true, ((NAspectDefaultProductionSignature)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Both decorate overloads ignore this wrapper and decorate through ref, passing every argument
     * on unchanged.
     */
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs , common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs , common.Lazy[][] transInhs, common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and prodleton are read from the node underneath ref, so the wrapper
     * reports the same structure as the original.
     */
    public common.TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int child) { return ref.getNode().getChild(child); }
    public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * Each accessor from here down throws, because the wrapper is only ever decorated by way of
     * ref and should never have its own attribute tables read.
     */
    public common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[][] getChildTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[] getChildTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy[] getLocalTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy getForwardInheritedAttributes(final int i){ throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public common.Lazy getSynthesized(final int index){ throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  

  /**
   * A single shared instance that describes this nonterminal to RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> {
    @Override public String getName() { return "silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"; }
    /**
     * Hands out the shared static occurs_inh array itself, so changes made by a caller are seen by
     * every user of the table.
     */
    @Override public String[] getOccursInh() { return occurs_inh; }
  }
}
