/*
 * Defines the abstract base for DriverAction tree nodes. Attribute counts, name tables and default
 * synthesized values live in static arrays that every instance shares, and the Node getters answer
 * from those arrays. The nested DecorationSiteWrapper lets an already decorated node stand where a
 * DriverAction is expected: it forwards decoration and structural queries to that node and throws
 * from every per-production accessor. The Nonterminalton gives runtime type information the
 * qualified nonterminal name and the inherited-attribute name table.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NDriverAction extends common.Node {
  /**
   * The counts are read from Init when this class initializes, and they size the arrays below. An
   * index is valid only from 0 to count minus 1. With a count of 0, every indexed getter throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__DriverAction;
  public static final int num_syn_attrs = Init.count_syn__ON__DriverAction;
  /**
   * Both name tables start with every slot null, and this class never writes to them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  protected NDriverAction(boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  // Delegates everything to an already decorated node
  public static final class DecorationSiteWrapper extends NDriverAction {
    /**
     * ref is stored without a null check, so a null only shows up as a NullPointerException at the
     * first forwarded call.
     */
    public DecorationSiteWrapper(common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * Both decorate overloads pass their arguments through unchanged, so the result is what the
     * wrapped node returns, not a fresh decoration of this wrapper.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] ti, common.Lazy[] nti) {
      return ref.decorate(parent, inh, ti, nti);
    }
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ti, Lazy[] nti, DecoratedNode fwdParent, boolean fwdInh) {
      return ref.decorate(parent, inh, ti, nti, fwdParent, fwdInh);
    }
    /**
     * Type, name, children and prodleton all come from the undecorated node behind ref, so they
     * match the wrapped tree.
     */
    public final TypeRep getType() { return ref.getNode().getType(); }
    public final String getName() { return ref.getNode().getName(); }
    public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public final Object getChild(int i) { return ref.getNode().getChild(i); }
    public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    // From here on down, should never happen
    public final Lazy getChildDecSite(int i) {
      // Decoration is handed to ref, so no caller should ever query this wrapper as a production.
      // Each accessor below throws SilverInternalError instead of returning a value.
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
      // Even hasForward throws rather than answering false.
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
     * ref is assigned only in the constructor.
     */
    private common.DecoratedNode ref;
  }

  /**
   * getAnnoNames returns a new empty array on each call. getAnno throws for every name and puts
   * the requested name in the message.
   */
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
  public final String[] getAnnoNames() { return new String[0]; }

  /**
   * There is a single shared instance. getOccursInh returns the occurs_inh array itself rather
   * than a copy, so a caller that writes to it changes the table every instance reads.
   */
  public static final RTTIManager.Nonterminalton<NDriverAction> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDriverAction> {
    public String getName (){ return "silver:compiler:driver:util:DriverAction"; }
    public String[] getOccursInh(){ return occurs_inh; }
  };

}
