/*
 * Supplies the abstract base for nodes of the nonterminal
 * silver:compiler:modification:copper:ActionCode_c. Each node carries one location annotation, and
 * the attribute tables are sized by counts read from Init. The static arrays occurs_inh,
 * occurs_syn and defaultSynthesizedAttributes are shared by all nodes and are allocated here with
 * null slots; the getters index into them by attribute number. DecorationSiteWrapper lets an
 * already decorated node stand in where an undecorated ActionCode_c is expected: decoration and
 * structural queries go to the wrapped node, while per-decoration queries throw. The
 * Nonterminalton instance exposes the nonterminal's name and inherited-attribute names to runtime
 * type lookup.
 */
package silver.compiler.modification.copper;

import common.Node;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NActionCode_c extends Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ActionCode_c;
  /**
   * These are name tables with one slot per attribute index, read directly by getNameOfInhAttr and
   * getNameOfSynAttr, so an index outside 0 to count minus 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__ActionCode_c;public static final String[] occurs_inh = new String[NActionCode_c.num_inh_attrs];public static final String[] occurs_syn = new String[NActionCode_c.num_syn_attrs];
  /**
   * These default equations are shared by every node of this nonterminal, and
   * getDefaultSynthesized returns a slot as it is, so a slot that was never set yields null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NActionCode_c.num_syn_attrs];
  /**
   * This field is typed Object because it starts as whatever the constructor was given and is
   * overwritten by getAnno_silver_core_location with the demanded NLocation.
   */
  protected Object anno_silver_core_location;
  
     /**
      * isUnique goes unchanged to Node, and the location is stored without being demanded, which
      * defers its evaluation to the first getter call.
      */
     protected NActionCode_c(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }
  
  // Demands the location on first access and keeps the evaluated value
  public final NLocation getAnno_silver_core_location() {
    // The cast throws ClassCastException if the demanded value is not an NLocation.
    NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  /**
   * These counts are static totals, so they are the same for every production of this nonterminal.
   */
  public final int getNumberOfInhAttrs() {
    return NActionCode_c.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NActionCode_c.num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int i) {
    return NActionCode_c.defaultSynthesizedAttributes[i];
  }
  public final String getNameOfInhAttr(final int i){
    return occurs_inh[i];
  }
   public final String getNameOfSynAttr(final int i){
    return occurs_syn[i];
  }

  /**
   * A new array is built on each call, so a caller that edits it does not affect other nodes.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }
  /**
   * Only the exact, case-sensitive name listed by getAnnoNames is accepted, and any other name
   * raises SilverInternalError.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
 
 /**
  * The wrapper lets a DecoratedNode whose node is an ActionCode_c be passed where an undecorated
  * ActionCode_c is expected.
  */
 public static final class DecorationSiteWrapper extends NActionCode_c {
  /**
   * This is the wrapped decoration, assigned once in the constructor and used as the target of
   * every delegating method below.
   */
  private common.DecoratedNode ref;
  public DecorationSiteWrapper(final common.DecoratedNode ref){
   // The wrapper is built as unique, and the location is demanded from the wrapped node at once
   // instead of being deferred; the cast fails if ref holds a node of another nonterminal.
   super(true, ((NActionCode_c)ref.getNode()).getAnno_silver_core_location());
   this.ref = ref;
  }
  
  /* Decorating the wrapper is delegated to the wrapped decorated node. */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites);
  }
  /**
   * This variant also carries forwarding context, and fwdParent and fwdTrans pass through
   * unchanged.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites, fwdParent, fwdTrans);
  }
  
  /* The remainder of this child class exists to facilitate access to the underlying node in certain scenarios */

  public final common.TypeRep getType(){return ref.getNode().getType();}
 public final String getName(){return ref.getNode().getName();}
 
 /**
  * Child queries read the node returned by ref.getNode(), so the children seen are those of the
  * wrapped production.
  */
 public final int getNumberOfChildren(){return ref.getNode().getNumberOfChildren();}
 public final Object getChild(final int i){return ref.getNode().getChild(i);}
 public final Object getChildLazy(final int i){return ref.getNode().getChildLazy(i);}
 
 /**
  * This accessor, the other child and local accessors below and hasForward throw
  * SilverInternalError, since the wrapper holds no decoration state of its own.
  */
 public final common.Lazy getChildDecSite(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[] getChildInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[][] getChildTransInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[] getChildTransDecSites(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final int getNumberOfLocalAttrs(){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final String getNameOfLocalAttr(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy getLocal(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy getLocalDecSite(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final boolean getLocalIsForward(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[] getLocalInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final common.Lazy[] getLocalTransDecSites(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  public final boolean hasForward(){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  /**
   * Production metadata comes from the wrapped node, so runtime type queries report the wrapped
   * production, not the wrapper.
   */
  public final common.RTTIManager.Prodleton<? extends Node> getProdleton(){return ref.getNode().getProdleton();}
  
  /**
   * Forwarding, undecoration and attribute lookup throw as well, for the same reason as the
   * accessors above.
   */
  @Override public final Node evalForward(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final Node evalUndecorate(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getForwardInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getSynthesized(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
 }public static final common.RTTIManager.Nonterminalton<NActionCode_c> nonterminalton = new Nonterminalton();
  
 /**
  * getOccursInh returns the shared occurs_inh array itself rather than a copy, so a write through
  * it changes the names seen by every node.
  */
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NActionCode_c>{
  public final String getName() {return "silver:compiler:modification:copper:ActionCode_c";}  public final String[] getOccursInh() {return NActionCode_c.occurs_inh;}
 }}
