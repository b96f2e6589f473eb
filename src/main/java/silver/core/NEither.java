/*
 * Base class for every node of the Either nonterminal. Static tables sized from counts in Init
 * hold the inherited and synthesized attribute names and the default synthesized thunks. The final
 * Node metadata methods answer from these tables by index, so all concrete subclasses share one
 * set. DecorationSiteWrapper lets an already decorated node stand where an undecorated one is
 * expected: it sends decoration and structural queries to that node and throws on everything else.
 * The Nonterminalton singleton exposes the type name and the inherited-name table for runtime type
 * information.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NEither extends Node {

  /**
   * Both counts are read once when the class initializes and fix every array length below. Valid
   * indices therefore run from 0 to count minus 1, and any other index makes the getters throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Either;
  public static final int num_syn_attrs = Init.count_syn__ON__Either;

  /**
   * The name tables are static, so every instance shares them. Entries start as null, and a getter
   * returns null for any slot nothing has stored into.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * There is one slot per synthesized attribute, and getDefaultSynthesized returns the slot
   * unchanged, so a null entry means no default exists.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The flag goes straight to Node; the wrapper below always passes true.
   */
  protected NEither(final boolean isUnique) {
    super(isUnique);
  }

  @Override public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override public final String[] getAnnoNames() {
    return new String[0]; // this nonterminal has no annotations
  }

  /**
   * Every name is rejected because getAnnoNames reports none; the rejected name is included in the
   * error message.
   */
  @Override public final Object getAnno(final String attr) {
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  /**
   * Holds one DecoratedNode, set at construction. A null ref is not checked here and only shows up
   * when a delegated call dereferences it.
   */
  public static final class DecorationSiteWrapper extends NEither {
    // Wraps an already decorated node; decorating the wrapper decorates the wrapped node instead.
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] prof) {
      // Returns whatever the wrapped node's decorate gives back, so the result belongs to ref
      // rather than to a decoration of this wrapper.
      return this.ref.decorate(context, inhs, transInhs, prof);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] prof,
                                  final DecoratedNode fwdParent, final boolean fwdTrans) {
      // In the forwarding variant, fwdParent and fwdTrans pass through unchanged along with the
      // usual inherited arguments.
      return this.ref.decorate(context, inhs, transInhs, prof, fwdParent, fwdTrans);
    }

    /**
     * Structural queries read the undecorated node behind ref via getNode, so type, name, children
     * and prodleton all match the wrapped production.
     */
    public TypeRep getType() { return this.ref.getNode().getType(); }
    public String getName() { return this.ref.getNode().getName(); }
    public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int i) { return this.ref.getNode().getChild(i); }
    public Object getChildLazy(final int i) { return this.ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }

    /**
     * Every per-child, local, forward and synthesized query throws SilverInternalError. These
     * queries are only needed when this node itself is decorated, and both decorate overloads hand
     * that work to ref instead.
     */
    public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocal(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean getLocalIsForward(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalInheritedAttributes(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getLocalTransInheritedAttributes(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalTransDecSites(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public Lazy getSynthesized(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final RTTIManager.Nonterminalton<NEither> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEither> {
    @Override
    public String getName() {
      return "silver:core:Either";
    }

    @Override
    public String[] getOccursInh() {
      // Returns the live static occurs_inh array rather than a copy, so a change made through it
      // is also seen by getNameOfInhAttr.
      return occurs_inh;
    }
  }

}
