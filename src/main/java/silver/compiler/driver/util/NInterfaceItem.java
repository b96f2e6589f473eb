/*
 * Defines the abstract base for InterfaceItem tree nodes. The counts, attribute names and default
 * synthesized values are static arrays shared across instances, and the Node getters read from
 * them by index. Through DecorationSiteWrapper, an already decorated node can fill an
 * InterfaceItem slot: decoration and structure queries are forwarded to it, and every
 * per-production accessor throws. The Nonterminalton supplies the nonterminal's qualified name and
 * its inherited-attribute table.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NInterfaceItem extends common.Node {
  /**
   * Init supplies these counts once when the class loads, and they size the arrays below. A valid
   * index runs from 0 to count minus 1. A count of 0 makes every indexed getter throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItem;
  public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItem;
  /**
   * Every slot starts null, and this class stores nothing into these arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  protected NInterfaceItem(boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  // Delegates everything to an already decorated node
  public static final class DecorationSiteWrapper extends NInterfaceItem {
    /**
     * ref is kept without a null check. A null would fail with NullPointerException at the first
     * forwarded call.
     */
    public DecorationSiteWrapper(common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * Both decorate overloads pass their arguments to ref unchanged and return its result.
     * Decorating the wrapper therefore never builds a new decoration of the wrapper itself.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] ti, common.Lazy[] nti) {
      return ref.decorate(parent, inh, ti, nti);
    }
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ti, Lazy[] nti, DecoratedNode fwdParent, boolean fwdInh) {
      return ref.decorate(parent, inh, ti, nti, fwdParent, fwdInh);
    }
    /**
     * These answers come from the undecorated node behind ref, not from the wrapper.
     */
    public final TypeRep getType() { return ref.getNode().getType(); }
    public final String getName() { return ref.getNode().getName(); }
    public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public final Object getChild(int i) { return ref.getNode().getChild(i); }
    public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    // From here on down, should never happen
    public final Lazy getChildDecSite(int i) {
      // These accessors are only ever used when a production is decorated directly, and decoration
      // goes to ref instead. Each one throws SilverInternalError rather than returning a value.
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
      // hasForward is refused as well, rather than answering false.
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
     * ref is written only by the constructor.
     */
    private common.DecoratedNode ref;
  }

  /**
   * The empty annotation list means no name is ever valid: getAnno always throws, and getAnnoNames
   * allocates a new zero-length array on each call.
   */
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
  public final String[] getAnnoNames() { return new String[0]; }

  /**
   * The single shared instance hands back occurs_inh itself from getOccursInh, so a caller's
   * writes affect what every instance reports.
   */
  public static final RTTIManager.Nonterminalton<NInterfaceItem> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NInterfaceItem> {
    public String getName (){ return "silver:compiler:driver:util:InterfaceItem"; }
    public String[] getOccursInh(){ return occurs_inh; }
  };

}
