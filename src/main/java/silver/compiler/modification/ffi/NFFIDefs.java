/*
 * Base type for nodes of the FFIDefs nonterminal, with statically shared attribute counts,
 * attribute-name tables and default synthesized equations that every instance reports through its
 * final getters. Each node holds a location annotation, which may be passed in unevaluated and is
 * forced and cached on first read. The nested wrapper makes an existing decorated node usable as a
 * decoration site by handing decoration and metadata queries to it, and the Nonterminalton
 * singleton exposes the nonterminal's qualified name and inherited-attribute names.
 */
package silver.compiler.modification.ffi;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NFFIDefs extends Node implements silver.core.Alocation {

  /**
   * These counts size the three static arrays below, so valid indices for the name and default
   * getters run from zero to count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FFIDefs;
  public static final int num_syn_attrs = Init.count_syn__ON__FFIDefs;

  /**
   * Created holding only nulls and never written in this class; an index outside the count range
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[NFFIDefs.num_inh_attrs];
  public static final String[] occurs_syn = new String[NFFIDefs.num_syn_attrs];

  /**
   * Indexed like occurs_syn; an entry stays null unless set, so getDefaultSynthesized may return
   * null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFFIDefs.num_syn_attrs];

  /**
   * The location is stored as given, possibly a thunk, and is only evaluated when
   * getAnno_silver_core_location first runs.
   */
  protected NFFIDefs(final boolean isUnique, final Object silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = silver_core_location;
  }

  // Wraps an already decorated node so it can be used as a decoration site
  public static final class DecorationSiteWrapper extends NFFIDefs {
    /**
     * The decorated node that receives every decoration call and metadata query made on this
     * wrapper.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reads the wrapped node's location through its getter, which forces that node's location at
      // construction time rather than on first use.
      super(true, ((NFFIDefs)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Both decorate overloads pass their arguments straight to ref, so the wrapper supplies no
     * equations of its own and the result is a decoration of the wrapped node.
     */
    @Override public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
    @Override public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }

    /**
     * Type, name, children and prodleton are all read from the undecorated node behind ref.
     */
    @Override public TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
    @Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * These queries are needed only when this node itself is decorated, which the delegating
     * decorate methods avoid, so each throws SilverInternalError instead of answering.
     */
    @Override public Lazy getChildDecSite(final int child) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    /**
     * Forwarding, undecoration and synthesized lookups throw for the same reason.
     */
    @Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public final int getNumberOfInhAttrs() { return NFFIDefs.num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return NFFIDefs.num_syn_attrs; }

  public final Lazy getDefaultSynthesized(final int index) { return NFFIDefs.defaultSynthesizedAttributes[index]; }

  public final String getNameOfInhAttr(final int index) { return NFFIDefs.occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return NFFIDefs.occurs_syn[index]; }

  /**
   * Returns a fresh array on each call, so callers may change it without affecting other callers.
   */
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

  protected Object anno_silver_core_location;
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Util.demand evaluates the stored value; writing the result back means a field first holding
    // a thunk holds the NLocation afterwards, so later calls skip evaluation.
    silver.core.NLocation result = (silver.core.NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final Object getAnno(String name) {
    // Only the exact name silver:core:location is accepted; any other name throws, and a null name
    // fails with NullPointerException at equals.
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * One shared runtime-type descriptor for this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NFFIDefs> nonterminalton = new NFFIDefs.Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFFIDefs> {
    public final String getName() { return "silver:compiler:modification:ffi:FFIDefs"; }
    /**
     * Returns the shared array itself, so changes through it are seen by every instance.
     */
    public final String[] getOccursInh() { return NFFIDefs.occurs_inh; }
  }

}
