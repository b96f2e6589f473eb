/*
 * Describes the runtime node shape for StrategyExprs, a tree kind that carries no annotations.
 * Attribute counts come from Init and size static tables for default synthesized values and
 * attribute names, which all instances share. Annotation lookup has nothing to match, so it always
 * fails. A nested wrapper lets an existing decorated StrategyExprs act as a node by forwarding
 * decoration and structure queries, while rejecting direct attribute access. A static
 * nonterminalton supplies the nonterminal name and inherited-attribute names.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Node;

public abstract class NStrategyExprs extends common.Node {

  /**
   * There are no annotation arguments; only the uniqueness flag is passed up.
   */
  protected NStrategyExprs(final boolean isUnique) {
    super(isUnique);
  }

  /**
   * Every table below has the length given by these Init counts, so indexes must stay between 0
   * and count minus one or array access throws.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExprs;
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExprs;
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * These are shared default synthesized slots. Each starts null, and getDefaultSynthesized
   * returns a slot's value whether or not it has been set.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  /**
   * Attribute names are indexed like the counts and hold nulls until assigned.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  /**
   * Returns a new empty array on every call because this kind declares no annotations.
   */
  public final String[] getAnnoNames() {
    return new String[] {
    };
  }
  /**
   * With no annotations declared, every name, valid-looking or not, raises SilverInternalError.
   */
  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Wraps an existing decorated StrategyExprs so it can be passed as a node. Decoration and
   * structure are delegated, and the methods tied to its own decoration throw.
   */
  public static final class DecorationSiteWrapper extends NStrategyExprs {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Nothing is read from ref during construction, since there are no annotations to copy. The
      // reference is kept only for delegation.
      super(true);
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // Decoration requests are passed straight to the wrapped decorated node with the caller's
      // arguments.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }
    public common.TypeRep getType() {
      // Type, name, children and prodleton are all answered by the node underneath the wrapped
      // decoration.
      return ref.getNode().getType();
    }
    public String getName() {
      return ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int i) {
      return ref.getNode().getChild(i);
    }
    public Object getChildLazy(final int i) {
      return ref.getNode().getChildLazy(i);
    }
    public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }
    public common.Lazy getChildDecSite(final int child) {
      // Every member from here on throws SilverInternalError, since a wrapper is never itself
      // decorated and has no child, local, forward or synthesized data.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getChildTransInheritedAttributes(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildTransDecSites(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalTransDecSites(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalUndecorate(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * A static descriptor for StrategyExprs, created once when the class loads.
   */
  public static final common.RTTIManager.Nonterminalton<NStrategyExprs> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExprs> {
    public String getName() {
      return "silver:compiler:extension:strategyattr:StrategyExprs";
    }
    /**
     * Exposes the shared occurs_inh array directly, so changes made through it reach all
     * StrategyExprs nodes.
     */
    public String[] getOccursInh() { return NStrategyExprs.occurs_inh; }
  }
}
