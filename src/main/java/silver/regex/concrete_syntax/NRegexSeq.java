/*
 * Defines the abstract base for RegexSeq tree nodes. It holds per-nonterminal attribute tables
 * whose lengths come from Init counts, and it answers count and name queries by index into those
 * static arrays, shared by all instances. The nested Nonterminalton describes the nonterminal to
 * the runtime: its qualified name and its inherited-attribute names. DecorationSiteWrapper wraps
 * an already decorated node. Decoration and structural queries are delegated to it, and every
 * per-production attribute accessor throws. Annotations are unsupported: the list is empty and any
 * lookup throws.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NRegexSeq extends Node  {
  
  /**
   * Passes isUnique straight to Node; wrappers always supply true.
   */
  protected NRegexSeq(boolean isUnique) {
    super(isUnique);
  }

  // Inherited attributes

  public static final int num_inh_attrs = Init.count_inh__ON__RegexSeq;
  /**
   * Same Init count that sizes occurs_inh, so the two share one index range.
   */
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  /**
   * Taken from Init at class initialization; both defaultSynthesizedAttributes and occurs_syn have
   * this length.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__RegexSeq;
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * One table for all RegexSeq nodes, indexed by synthesized-attribute index. An unset slot
   * returns null, and an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * Inherited-attribute names, in the same index order as the inherited slots; initially all null.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  /**
   * Synthesized-attribute names, indexed in parallel with defaultSynthesizedAttributes.
   */
  public final static String[] occurs_syn = new String[num_syn_attrs];
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * Shared runtime type descriptor for the RegexSeq nonterminal.
   */
  public final static RTTIManager.Nonterminalton<NRegexSeq> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegexSeq> {
    @Override
    public final String getName() {
      return "silver:regex:concrete_syntax:RegexSeq";
    }

    @Override
    public final String[] getOccursInh() {
      // Hands out the static array directly, not a copy, so callers observe any later updates to
      // occurs_inh.
      return NRegexSeq.occurs_inh;
    }
  }

  /**
   * Lets an already decorated node be placed where a RegexSeq is expected; decorate passes every
   * argument through to the wrapped DecoratedNode.
   */
  public final static class DecorationSiteWrapper extends NRegexSeq {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Wrappers are always constructed as unique.
      super(true);
      this.ref = ref;
    }
    @Override
    public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return this.ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override
    public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public final TypeRep getType() {
      // Structural queries go to ref.getNode(), so type, name, children and prodleton match the
      // underlying tree.
      return this.ref.getNode().getType();
    }

    @Override
    public final String getName() {
      return this.ref.getNode().getName();
    }

    @Override
    public final int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }

    @Override
    public final Object getChild(final int index) {
      return this.ref.getNode().getChild(index);
    }

    @Override
    public final Object getChildLazy(final int index) {
      return this.ref.getNode().getChildLazy(index);
    }

    @Override
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    
    @Override
    public final Lazy getChildDecSite(final int index) {
      // No attribute tables exist on the wrapper. This method and every accessor after it throw
      // SilverInternalError instead of returning a value.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getChildInheritedAttributes(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getChildTransDecSites(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final String getNameOfLocalAttr(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getLocal(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getLocalDecSite(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final boolean getLocalIsForward(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getLocalTransDecSites(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public final Node evalUndecorate(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  @Override
  public final String[] getAnnoNames() {
    // Allocates a fresh empty array per call; RegexSeq has no annotations.
    return new String[0];
  }
  
  @Override
  public final Object getAnno(final String named) {
    // Every name is invalid here, so lookup always throws, quoting the requested name.
    throw new SilverInternalError("Invalid annotation " + named);
  }

}
