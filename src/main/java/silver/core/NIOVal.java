/*
 * Common base for IOVal nodes. It holds static tables of inherited and synthesized attribute names
 * and default synthesized thunks, each sized by a count from Init, and answers Node's metadata
 * queries from them with final index lookups. DecorationSiteWrapper allows a node that is already
 * decorated to occupy an undecorated IOVal slot: decorating it decorates the wrapped node, shape
 * queries read that node, and the remaining queries throw. The Nonterminalton singleton gives the
 * qualified name and the inherited-name table.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NIOVal extends Node {

  /**
   * Each count is taken once at class load and becomes an array length below. Valid indices are 0
   * to count minus 1; anything else throws ArrayIndexOutOfBoundsException in the getters.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__IOVal;
  public static final int num_syn_attrs = Init.count_syn__ON__IOVal;

  /**
   * Static, so every IOVal instance reads the same arrays. An unstored slot is null, and that null
   * is exactly what the name getters return.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * One default thunk per synthesized index. A null entry is returned as is and signals that the
   * attribute has no default.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Passes isUnique on to Node without change; the wrapper always supplies true.
   */
  protected NIOVal(final boolean isUnique) {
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
   * Any attribute name fails here, since getAnnoNames lists nothing; the thrown error includes the
   * name.
   */
  @Override public final Object getAnno(final String attr) {
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  /**
   * ref is fixed at construction and never null-checked, so a null ref throws only when one of the
   * delegating methods first uses it.
   */
  public static final class DecorationSiteWrapper extends NIOVal {
    // Wraps an already decorated node; decorating the wrapper decorates the wrapped node instead.
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] prof) {
      // Returns the DecoratedNode produced by ref's own decorate, so decoration happens on the
      // wrapped node and not on this wrapper.
      return this.ref.decorate(context, inhs, transInhs, prof);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] prof,
                                  final DecoratedNode fwdParent, final boolean fwdTrans) {
      // Same as above for the forwarding case, with fwdParent and fwdTrans forwarded as given.
      return this.ref.decorate(context, inhs, transInhs, prof, fwdParent, fwdTrans);
    }

    /**
     * Shape information comes from ref.getNode(), the undecorated node behind ref, so type, name,
     * children and prodleton reflect the wrapped production.
     */
    public TypeRep getType() { return this.ref.getNode().getType(); }
    public String getName() { return this.ref.getNode().getName(); }
    public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int i) { return this.ref.getNode().getChild(i); }
    public Object getChildLazy(final int i) { return this.ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }

    /**
     * Child, local, forward and synthesized lookups exist for decorating this node directly.
     * Because both decorate overloads delegate to ref, each of them throws SilverInternalError
     * instead.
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

  public static final RTTIManager.Nonterminalton<NIOVal> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIOVal> {
    @Override
    public String getName() {
      return "silver:core:IOVal";
    }

    @Override
    public String[] getOccursInh() {
      // The returned array is the static table itself rather than a copy, so changes through it
      // are visible to getNameOfInhAttr.
      return occurs_inh;
    }
  }

}
