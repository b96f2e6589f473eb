/*
 * Holds the shared runtime description of the RootSpec nonterminal. Attribute counts taken from
 * Init size static tables of attribute names and default synthesized values, and final accessors
 * index those tables. DecorationSiteWrapper wraps an already decorated node. It sends decoration
 * and structural queries on to that node and throws SilverInternalError for the per-production
 * queries that only a directly decorated node would receive. The Nonterminalton singleton reports
 * the nonterminal's name and its inherited attribute names from the same shared table.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * Base for every production of the RootSpec nonterminal; counts and attribute tables are
 * static and shared by every production.
 */
public abstract class NRootSpec extends common.Node {
  /**
   * Both counts size the arrays that follow, so every index the getters below accept lies between
   * zero and the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__RootSpec;
  public static final int num_syn_attrs = Init.count_syn__ON__RootSpec;
  /**
   * These tables start with null entries, and the getters return whatever is stored; an index
   * outside the count throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The isUnique flag is passed unchanged to Node's constructor.
   */
  protected NRootSpec(boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  // Delegates everything to an already decorated node
  public static final class DecorationSiteWrapper extends NRootSpec {
    /**
     * Passes true as isUnique. Every delegating method reads through the stored reference, so a
     * null ref fails with NullPointerException on first use rather than here.
     */
    public DecorationSiteWrapper(common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * The result is whatever the wrapped node produces for these inherited and translation
     * attribute arrays, not a fresh decoration of this wrapper.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] ti, common.Lazy[] nti) {
      return ref.decorate(parent, inh, ti, nti);
    }
    /**
     * Forwarding form of the same delegation; the forward parent and fwdInh flag reach the wrapped
     * node unchanged.
     */
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ti, Lazy[] nti, DecoratedNode fwdParent, boolean fwdInh) {
      return ref.decorate(parent, inh, ti, nti, fwdParent, fwdInh);
    }
    /**
     * Structural queries go through getNode on the wrapped reference, so type, name, children and
     * prodleton are those of the production that was already decorated.
     */
    public final TypeRep getType() { return ref.getNode().getType(); }
    public final String getName() { return ref.getNode().getName(); }
    public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public final Object getChild(int i) { return ref.getNode().getChild(i); }
    public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    // From here on down, should never happen
    public final Lazy getChildDecSite(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[][] getChildTransInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildTransDecSites(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final String getNameOfLocalAttr(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocal(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocalDecSite(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean getLocalIsForward(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getLocalInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[][] getLocalTransInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getLocalTransDecSites(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalForward(common.DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalUndecorate(common.DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getForwardInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getSynthesized(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    /**
     * Assigned once in the constructor and never reassigned in the code shown.
     */
    private common.DecoratedNode ref;
  }

  /**
   * No annotations occur on RootSpec, so getAnno always throws and getAnnoNames is empty.
   */
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
  /**
   * Builds a new zero-length array on each call.
   */
  public final String[] getAnnoNames() { return new String[0]; }

  /**
   * Single shared instance describing RootSpec for runtime type queries.
   */
  public static final RTTIManager.Nonterminalton<NRootSpec> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRootSpec> {
    public String getName (){ return "silver:compiler:driver:util:RootSpec"; }
    /**
     * Returns the shared occurs_inh array itself, so callers see later changes to its entries and
     * could alter them.
     */
    public String[] getOccursInh(){ return occurs_inh; }
  };

}
