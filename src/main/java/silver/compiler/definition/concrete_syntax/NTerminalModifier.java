/*
 * Runtime base for TerminalModifier tree nodes: it keeps attribute-name and default tables sized
 * from counts in Init, a location annotation that is evaluated on first use, and a runtime type
 * descriptor. Subclasses inherit the final accessors, which all read the same static arrays, so
 * every instance reports the same attribute layout. DecorationSiteWrapper lets an already
 * decorated node be used where a TerminalModifier is expected. It forwards decoration and
 * tree-shape queries to that node and throws on any lookup of its own attributes.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

@SuppressWarnings("unused")
public abstract class NTerminalModifier extends Node implements Alocation {

  /**
   * These counts fix the length of the three arrays below when the class loads.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalModifier;
  /**
   * Both name arrays start out holding nulls. Every instance shares them, and the accessors and
   * the Nonterminalton return them directly, so a write to one slot shows through all of them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * This holds one slot per synthesized attribute, and each slot is null until it is set.
   * getDefaultSynthesized returns the slot unchanged, so a caller must handle null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * This holds either a value that has not been demanded yet or an NLocation that the getter has
   * already cached.
   */
  protected Object anno_silver_core_location;

    protected NTerminalModifier(final boolean isUnique, final Object a_silver_core_location) {
      super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  // Implementation of annotations specified in this class
  @Override
      public final NLocation getAnno_silver_core_location() {
      // The demanded result is written back over the field. Later calls then pass the cached
      // NLocation to Util.demand instead of the original value.
      NLocation result = (NLocation)Util.demand(this.anno_silver_core_location);
      this.anno_silver_core_location = result;
      return result;
  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  @Override
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  @Override
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  @Override
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }


  // Implementation of annotation handling functions
  @Override
  public final String[] getAnnoNames() {
    // Each call builds a new array, so a caller that changes it does not affect other callers.
    return new String[] { "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
              // Only this one name is recognised, and any other name throws. A null name throws
              // NullPointerException from equals.
              if (name.equals("silver:core:location")) return getAnno_silver_core_location();
        throw new SilverInternalError("Invalid annotation " + name);
  }

  // Wraps an already decorated node so it can stand in as a TerminalModifier;
  // decoration and tree queries are delegated to the wrapped node.
  public final static class DecorationSiteWrapper extends NTerminalModifier {
    /**
     * This is the decorated node that receives every delegated call.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The wrapped node must be a TerminalModifier, or the cast throws ClassCastException. Its
      // location is demanded here, at construction, and the wrapper is always created with
      // isUnique set to true.
      super(true, ((NTerminalModifier)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
      // The result is a decoration of ref, not of this wrapper.
      return this.ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public TypeRep getType() { return this.ref.getNode().getType(); }

    @Override
    public String getName() { return this.ref.getNode().getName(); }

    @Override
    public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }

    @Override
    public Object getChild(int child) { return this.ref.getNode().getChild(child); }

    @Override
    public Object getChildLazy(int child) { return this.ref.getNode().getChildLazy(child); }

    @Override
    public RTTIManager.Prodleton <? extends Node > getProdleton() { return this.ref.getNode().getProdleton(); }

    @Override
    public Lazy getChildDecSite(int child) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getChildInheritedAttributes(int index) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(int child) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getChildTransDecSites(int child) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public int getNumberOfLocalAttrs() {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public String getNameOfLocalAttr(int index) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocal(int index) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocalDecSite(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean getLocalIsForward(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getLocalInheritedAttributes(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getLocalTransDecSites(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}

    @Override
    public Node evalForward(DecoratedNode context) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Node evalUndecorate(DecoratedNode context) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getForwardInheritedAttributes(int index) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getSynthesized(int i) {  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

  }

  /**
   * This is the single shared descriptor for this nonterminal.
   */
  public final static RTTIManager.Nonterminalton<NTerminalModifier> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalModifier> {
    @Override
    public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalModifier"; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }
  }
}
