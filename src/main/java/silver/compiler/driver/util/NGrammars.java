/*
 * Defines the abstract base for Grammars tree nodes and keeps per-nonterminal attribute metadata
 * in static arrays shared by all instances. The Node getters for counts, names and default
 * synthesized values index straight into those arrays. DecorationSiteWrapper wraps an already
 * decorated node: decoration and structural queries go to that node, and production-level
 * accessors throw SilverInternalError. The Nonterminalton reports the qualified nonterminal name
 * and the inherited-attribute names.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NGrammars extends common.Node {
  /**
   * These values come from Init at class initialization and fix the array lengths. An index
   * outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException, and so does any index when
   * the count is 0.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Grammars;
  public static final int num_syn_attrs = Init.count_syn__ON__Grammars;
  /**
   * The arrays begin filled with nulls, and nothing in this class fills them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * There is one Lazy per synthesized attribute, and getDefaultSynthesized reads it with no check
   * of its own.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  protected NGrammars(boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  // Delegates everything to an already decorated node
  public static final class DecorationSiteWrapper extends NGrammars {
    /**
     * The wrapped node is not checked for null. A null ref fails with NullPointerException on the
     * first forwarded call.
     */
    public DecorationSiteWrapper(common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * The arguments reach ref.decorate untouched, and its result is returned as is.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] ti, common.Lazy[] nti) {
      return ref.decorate(parent, inh, ti, nti);
    }
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ti, Lazy[] nti, DecoratedNode fwdParent, boolean fwdInh) {
      return ref.decorate(parent, inh, ti, nti, fwdParent, fwdInh);
    }
    /**
     * Metadata is read from ref.getNode(), so the wrapper reports the wrapped tree's type, name
     * and children.
     */
    public final TypeRep getType() { return ref.getNode().getType(); }
    public final String getName() { return ref.getNode().getName(); }
    public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public final Object getChild(int i) { return ref.getNode().getChild(i); }
    public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    // From here on down, should never happen
    public final Lazy getChildDecSite(int i) {
      // Since decorate is delegated to ref, these per-production accessors are never supposed to
      // run on a wrapper. Each throws SilverInternalError instead of returning a value.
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
      // hasForward throws too, so it cannot be used to test a wrapper.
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
     * ref is never reassigned after construction.
     */
    private common.DecoratedNode ref;
  }

  /**
   * getAnno throws SilverInternalError naming the requested annotation for every input, which
   * matches the empty array that getAnnoNames returns.
   */
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
  public final String[] getAnnoNames() { return new String[0]; }

  /**
   * There is one shared instance. getName returns the colon-separated qualified name, and
   * getOccursInh exposes occurs_inh directly, not a copy.
   */
  public static final RTTIManager.Nonterminalton<NGrammars> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NGrammars> {
    public String getName (){ return "silver:compiler:driver:util:Grammars"; }
    public String[] getOccursInh(){ return occurs_inh; }
  };

}
