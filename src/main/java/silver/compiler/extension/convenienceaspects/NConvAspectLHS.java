/*
 * Base class for nodes of the ConvAspectLHS nonterminal. Attribute metadata lives in static arrays
 * that take their sizes from counts in Init; every subclass shares these arrays and reads them
 * through final index-based accessors. Nodes of this kind carry no annotations.
 * DecorationSiteWrapper lets an already decorated node stand where an undecorated one is expected:
 * it passes decoration and structural queries to the wrapped node and throws on the per-production
 * queries. The static nonterminalton gives the nonterminal's name and inherited-attribute table
 * for runtime type lookups.
 */
package silver.compiler.extension.convenienceaspects;

import common.RTTIManager;

public abstract class NConvAspectLHS extends common.Node {
  /**
   * The four arrays below take their sizes from these counts when the class initializes, so each
   * accessor accepts indices 0 to count-1; for example, with 3 inherited attributes,
   * getNameOfInhAttr(3) throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConvAspectLHS;
  public static final int num_syn_attrs = Init.count_syn__ON__ConvAspectLHS;
  /**
   * Entries start as null and are not filled here; the name accessors and Nonterminalton return
   * whatever is stored in these shared static arrays.
   */
  public static final String occurs_inh[] = new String[num_inh_attrs];
  public static final String occurs_syn[] = new String[num_syn_attrs];
  /**
   * Indexed by synthesized-attribute number; a slot that holds no default stays null, and
   * getDefaultSynthesized returns that null unchanged.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Only subclasses can construct a node; the flag is passed to Node unchanged.
   */
  protected NConvAspectLHS(final boolean isUnique) {
    super(isUnique);
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }


  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }

  public final String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }

  /**
   * Returns a fresh empty array on each call, which matches getAnno rejecting every name.
   */
  public final String[] getAnnoNames() {
    return new String[0];
  }

  public final Object getAnno(final String s) {
    // No name is valid here, and the name is only concatenated into the message, so even a null
    // name reaches this throw.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }


  /**
   * Wraps a DecoratedNode so it can appear where an undecorated ConvAspectLHS is expected; the
   * wrapper is always built with isUnique true.
   */
  public static final class DecorationSiteWrapper extends NConvAspectLHS {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode r) {
      super(true);
      ref = r;
    }

    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] transSyn) {
      // Decoration goes to the wrapped node with the same arguments, so neither overload builds a
      // decoration from the wrapper itself.
      return ref.decorate(context, inh, transInh, transSyn);
    }

    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] transSyn, final common.DecoratedNode forwardContext, final boolean forwardTrans) {
      return ref.decorate(context, inh, transInh, transSyn, forwardContext, forwardTrans);
    }

    public common.TypeRep getType() {
      // Structural queries read the wrapped node's undecorated form through ref.getNode(), so the
      // type, name, children and prodleton are those of the wrapped node.
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }

    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }

    public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    public common.Lazy getChildDecSite(final int i) {
      // Because both decorate overloads delegate, the wrapper has no child, local, forward or
      // synthesized equations of its own; each method from here to the end of the class throws
      // SilverInternalError instead of answering.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildTransDecSites(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalTransDecSites(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Node evalForward(common.DecoratedNode originalTree) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Node evalUndecorate(common.DecoratedNode originalTree) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getForwardInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getSynthesized(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * A single shared runtime-type descriptor for this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NConvAspectLHS> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConvAspectLHS> {
    public final String getName() {
      return "silver:compiler:extension:convenienceaspects:ConvAspectLHS";
    }

    @Override
    public final String[] getOccursInh() {
      // Returns the shared static array itself, not a copy, so a change made by a caller is also
      // seen by getNameOfInhAttr.
      return NConvAspectLHS.occurs_inh;
    }
  }
}
