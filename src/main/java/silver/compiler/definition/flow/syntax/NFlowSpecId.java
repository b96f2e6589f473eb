/*
 * Defines the abstract node base for the FlowSpecId nonterminal. Every concrete node shares static
 * per-type tables of inherited and synthesized attribute names and default synthesized values,
 * sized from counts in Init, and each instance carries one location annotation. The location is
 * held as an Object and turned into an NLocation on first read, then cached. A nested wrapper
 * stands in for an already decorated node: it forwards decoration and structural queries to that
 * node and refuses direct attribute queries. A Nonterminalton singleton exposes the qualified name
 * and the inherited-attribute table for runtime type lookup.
 */
package silver.compiler.definition.flow.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NFlowSpecId extends Node implements Alocation {

  /**
   * The three arrays below start with every slot null and a length equal to the matching count.
   * The index-based getters read them directly, so an index outside 0 to count minus one throws
   * ArrayIndexOutOfBoundsException, and a slot never filled returns null.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FlowSpecId;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowSpecId;
  public static final String[] occurs_inh  = new String[NFlowSpecId.num_inh_attrs];
  public static final String[] occurs_syn  = new String[NFlowSpecId.num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowSpecId.num_syn_attrs];

/**
 * May hold either a finished NLocation or a value still to be demanded;
 * getAnno_silver_core_location overwrites it with the demanded result.
 */
protected Object anno_silver_core_location;


protected NFlowSpecId(final boolean isUnique, final Object a_silver_core_location) {
  super(isUnique);
anno_silver_core_location = a_silver_core_location;
}

  /**
   * Passes the stored value through Util.demand, casts it to NLocation and writes it back, so
   * later calls reuse the stored NLocation instead of demanding again. A result that is not an
   * NLocation throws ClassCastException.
   */
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return NFlowSpecId.num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return NFlowSpecId.num_syn_attrs;
  }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    return NFlowSpecId.defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return NFlowSpecId.occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return NFlowSpecId.occurs_syn[index];
  }


  

  @Override
  public final String[] getAnnoNames(){
    // Builds a fresh one-element array on each call, so a caller that changes it does not affect
    // other callers.
    return new String[]{"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name){
    // Only the exact name silver:core:location matches. Any other name, including one differing
    // only in case, throws SilverInternalError, and a null name throws NullPointerException from
    // equals.
    if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Each wrapper is built around one DecoratedNode. The overrides below fall into two groups:
   * those that forward to ref or to its undecorated node, and those that throw.
   */
  public static final class DecorationSiteWrapper extends NFlowSpecId {
    // This is intended to always refer to a decorated node, that, connected to
    // its parent in the proper way, will be a decoration site wrapper instead
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Passes true as isUnique and copies the location from the wrapped node, demanding it at
      // construction. The cast throws ClassCastException if ref's node is not an NFlowSpecId.
      super(true, ((NFlowSpecId)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode context, Lazy[] inheritedAttributes, Lazy[][] childInheritedAttributes, Lazy[] decoratedSites) {
      // Decorating the wrapper hands every argument unchanged to ref.decorate and returns its
      // result; the overload below does the same with the forwarding parameters.
      return ref.decorate(context, inheritedAttributes, childInheritedAttributes, decoratedSites);
    }
    @Override
    public DecoratedNode decorate(DecoratedNode context, Lazy[] inheritedAttributes, Lazy[][] childInheritedAttributes, Lazy[] decoratedSites, DecoratedNode fwdParent, boolean fwdTrans) {
      return ref.decorate(context, inheritedAttributes, childInheritedAttributes, decoratedSites, fwdParent, fwdTrans);
    }

    @Override
    public TypeRep getType() {
      // Type, name, children and production metadata are all read from ref's node on each call, so
      // the wrapper reports the same shape as the node it wraps.
      return ref.getNode().getType();
    }

    @Override
    public String getName() {
      return ref.getNode().getName();
    }

    @Override
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    
    @Override
    public Object getChild(int i) {
      return ref.getNode().getChild(i);
    }
    
    @Override
    public Object getChildLazy(int i) {
      return ref.getNode().getChildLazy(i);
    }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    // For these, we have the decorated parent.. and thus if we're being asked, something is wrong
    // The other case is for decorating, in which case we know better.
    @Override
    public Lazy getChildDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getChildInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getChildTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    
    @Override
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public boolean getLocalIsForward(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    
    @Override
    public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getLocalTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    /**
     * Forwarding, undecoration and synthesized-attribute lookups also throw, so any such
     * evaluation has to go through ref rather than through the wrapper.
     */
    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    
    @Override
    public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * Single shared instance that carries runtime type information for FlowSpecId.
   */
  public static final RTTIManager.Nonterminalton<NFlowSpecId> nonterminalton = new Nonterminalton();
  
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowSpecId> {
    public String getName() { return "silver:compiler:definition:flow:syntax:FlowSpecId"; }
    /**
     * Returns the shared occurs_inh array itself, so a change made through it alters the table
     * that every node reads.
     */
    public String[] getOccursInh() { return NFlowSpecId.occurs_inh; }
  }
}
