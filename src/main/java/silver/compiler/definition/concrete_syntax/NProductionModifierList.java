/*
 * Defines the abstract node type for the ProductionModifierList nonterminal, annotated only with a
 * location. Counts and names of its attributes, and default synthesized values, are read from
 * static tables shared across all instances, with children supplied by concrete subclasses.
 * DecorationSiteWrapper lets a decorated node be passed around as a ProductionModifierList by
 * delegating decoration and structure queries to it. The static nonterminalton names the
 * nonterminal for runtime type lookups.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionModifierList extends Node implements Alocation {
  /**
   * These two counts set the lengths of the three arrays below, so every indexed getter accepts 0
   * up to the matching count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProductionModifierList;
  public static final int num_syn_attrs = Init.count_syn__ON__ProductionModifierList;
  /**
   * Every slot starts as null and this class never writes them, so returned names and defaults
   * depend on values stored by other code.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Stays as the raw constructor argument until getAnno_silver_core_location first runs and stores
   * its cast result here.
   */
  protected Object anno_silver_core_location;
  protected NProductionModifierList(final boolean isUnique, final Object location ) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }
  public final NLocation getAnno_silver_core_location() {
    // The cast to NLocation throws ClassCastException for any other type. After the first call the
    // field holds the NLocation, which is what later calls pass to Util.demand.
    NLocation result= (NLocation)Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
      return result;
  }
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  /**
   * Out-of-range indexes throw ArrayIndexOutOfBoundsException from the shared array.
   */
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  /**
   * Allocated anew on each call, so the caller owns the returned array.
   */
  public final String[] getAnnoNames(){
    return new String[]{"silver:core:location",};
  }
  /**
   * Accepts only silver:core:location. Calling equals on a null name throws NullPointerException,
   * and every other name throws SilverInternalError.
   */
  public final Object getAnno(final String name){
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Carries a DecoratedNode and answers as if it were that node for decoration and structure.
   */
  public static final class DecorationSiteWrapper extends NProductionModifierList {
     private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The location is read from the wrapped node now, and a wrapped node of any type other than
      // NProductionModifierList fails the cast.
      super(true, ((NProductionModifierList)(ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited) {
      return this.ref.decorate(context, inherited, transInherited, antiInherited);
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited,
        final DecoratedNode forwardContext, final boolean forwardTransInh) {
      // The six-argument form also passes the forward context and flag straight through to ref.
      return this.ref.decorate(context, inherited, transInherited, antiInherited, forwardContext,forwardTransInh);
    }
    public final TypeRep getType() {
      return this.ref.getNode().getType();
    }
    public final String getName() {
      return this.ref.getNode().getName();
    }
    /**
     * Child count and children come from the wrapped node, so child indexes refer to that node's
     * children.
     */
    public final int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }
    public final Object getChild(final int index)  {
      return this.ref.getNode().getChild(index);
    }
    public final Object getChildLazy(final int index) {
      return this.ref.getNode().getChildLazy(index);
    }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    /**
     * All accessors from here to the end throw SilverInternalError. The wrapper has no child
     * sites, locals, forward or synthesized attributes, since decorating it hands the work to ref.
     */
    public final Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildTransDecSites(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean getLocalIsForward(final int index) { 
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getLocalTransDecSites(final int index) { 
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalForward(final DecoratedNode n) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalUndecorate(final DecoratedNode n){
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  /**
   * One instance, built at class initialisation and shared by every lookup.
   */
  public static final RTTIManager.Nonterminalton<NProductionModifierList> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionModifierList> {
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ProductionModifierList";
    }
    /**
     * Returns the live occurs_inh table, not a copy.
     */
    public final String[] getOccursInh() {
      return NProductionModifierList.occurs_inh;
    }
    
  }
}
