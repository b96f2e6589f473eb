/*
 * Runtime base for TerminalModifiers tree nodes. It has the same shape as the singular form but
 * takes its own counts from Init and has its own tables. The location annotation starts out
 * unevaluated and is replaced by its NLocation on first read. The static name and default arrays
 * are shared by every instance and by the nonterminal descriptor. The nested wrapper presents an
 * existing decorated node as a TerminalModifiers and refuses any attribute lookup on itself.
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
public abstract class NTerminalModifiers extends Node implements Alocation {

  /**
   * These counts come from Init and set the length of the arrays declared below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalModifiers;
  /**
   * These arrays are created full of nulls and are never copied. The accessors and getOccursInh
   * hand out these same arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * This holds a default per synthesized attribute, indexed like occurs_syn. A slot that is never
   * set returns null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * This is either an unevaluated value or, after the first getter call, the NLocation it
   * produced.
   */
  protected Object anno_silver_core_location;

    protected NTerminalModifiers(final boolean isUnique, final Object a_silver_core_location) {
      super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  // Implementation of annotations specified in this class
  @Override
      public final NLocation getAnno_silver_core_location() {
      // The field is overwritten with the result, so the value is demanded once and later reads
      // reuse the NLocation.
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
    // A fresh one-element array is returned each time.
    return new String[] { "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
              // Annotation lookup is by exact string match. An unknown name throws
              // SilverInternalError, and a null name throws NullPointerException.
              if (name.equals("silver:core:location")) return getAnno_silver_core_location();
        throw new SilverInternalError("Invalid annotation " + name);
  }

  // Wraps an already decorated node so it can stand in as a TerminalModifiers;
  // decoration and tree queries are delegated to the wrapped node.
  public final static class DecorationSiteWrapper extends NTerminalModifiers {
    /**
     * This is the decorated node that decoration and structure queries are forwarded to.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The wrapped node is cast to TerminalModifiers, and its location is demanded while the
      // wrapper is built. A node of any other type throws ClassCastException here.
      super(true, ((NTerminalModifiers)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
      // Both decorate overloads forward their arguments unchanged, so ref does the decorating.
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
   * This is the one shared descriptor instance for TerminalModifiers.
   */
  public final static RTTIManager.Nonterminalton<NTerminalModifiers> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalModifiers> {
    @Override
    public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalModifiers"; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }
  }
}
