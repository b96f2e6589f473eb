/*
 * Defines the abstract node type for the ProductionModifier nonterminal, whose only annotation is
 * a location. Attribute counts, names and synthesized defaults come from static tables shared by
 * every instance, while concrete subclasses supply the children. DecorationSiteWrapper presents an
 * existing DecoratedNode as a ProductionModifier and forwards decoration and structural queries to
 * it. The static nonterminalton describes the nonterminal for runtime lookups.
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

public abstract class NProductionModifier extends Node implements Alocation {
  /**
   * Read from Init once when the class loads; they fix the array lengths below and so the valid
   * index range of each indexed getter.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProductionModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__ProductionModifier;
  /**
   * Allocated with null entries and never filled by code in this class, so lookups return null
   * until something else stores a value.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Holds the constructor argument unconverted until the first call to the location getter
   * replaces it with the NLocation result.
   */
  protected Object anno_silver_core_location;
  protected NProductionModifier(final boolean isUnique, final Object location ) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }
  public final NLocation getAnno_silver_core_location() {
    // A value that is not an NLocation fails this cast with ClassCastException. Writing the result
    // back means each later call passes the already cast NLocation to Util.demand.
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
  /**
   * Indexes the shared table directly; an index at or past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  /**
   * A fresh one-element array on each call, so callers may change it freely.
   */
  public final String[] getAnnoNames(){
    return new String[]{"silver:core:location",};
  }
  /**
   * Only the exact name silver:core:location is accepted. A null name throws NullPointerException,
   * and any other name throws SilverInternalError.
   */
  public final Object getAnno(final String name){
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Stands in for a node that is already decorated, keeping a reference to its DecoratedNode.
   */
  public static final class DecorationSiteWrapper extends NProductionModifier {
     private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reads the wrapped node's location at construction; if ref's node is not an
      // NProductionModifier, the cast throws ClassCastException.
      super(true, ((NProductionModifier)(ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited) {
      // The attribute arrays go to ref unchanged, so the returned DecoratedNode comes from ref's
      // decorate, not from a new decoration of this wrapper.
      return this.ref.decorate(context, inherited, transInherited, antiInherited);
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited,
        final DecoratedNode forwardContext, final boolean forwardTransInh) {
      return this.ref.decorate(context, inherited, transInherited, antiInherited, forwardContext,forwardTransInh);
    }
    /**
     * Structure queries answer for the wrapped node, so type, name, children and prodleton match
     * it exactly.
     */
    public final TypeRep getType() {
      return this.ref.getNode().getType();
    }
    public final String getName() {
      return this.ref.getNode().getName();
    }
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
     * Each remaining accessor throws SilverInternalError. Decoration is delegated through ref, and
     * the wrapper holds no child sites, locals, forward or synthesized attributes of its own.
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
   * Created once at class initialisation and shared by all lookups of this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NProductionModifier> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionModifier> {
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ProductionModifier";
    }
    /**
     * Hands out the static occurs_inh array itself, not a copy, so writes through it change the
     * shared table.
     */
    public final String[] getOccursInh() {
      return NProductionModifier.occurs_inh;
    }
    
  }
}
