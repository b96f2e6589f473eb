/*
 * Supplies the abstract base for nodes of the nonterminal
 * silver:compiler:modification:copper:LexerClassModifier, each holding one location annotation.
 * Attribute tables are sized from counts in Init. The static arrays occurs_inh, occurs_syn and
 * defaultSynthesizedAttributes belong to the class rather than to any node, start with null slots,
 * and are indexed by attribute number in the getters. DecorationSiteWrapper makes an existing
 * decorated node usable where an undecorated LexerClassModifier is expected: decoration and
 * structural queries are delegated to the wrapped node, while per-decoration queries throw. The
 * Nonterminalton instance reports the nonterminal's name and inherited-attribute names for runtime
 * type lookup.
 */
package silver.compiler.modification.copper;

import common.Node;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NLexerClassModifier extends Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__LexerClassModifier;
  /**
   * The name tables keep one slot per attribute index and are indexed directly by getNameOfInhAttr
   * and getNameOfSynAttr, so an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__LexerClassModifier;public static final String[] occurs_inh = new String[NLexerClassModifier.num_inh_attrs];public static final String[] occurs_syn = new String[NLexerClassModifier.num_syn_attrs];
  /**
   * These are default equations common to all LexerClassModifier nodes, and getDefaultSynthesized
   * returns each slot unchanged, so a slot that was never filled yields null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NLexerClassModifier.num_syn_attrs];
  /**
   * This field is declared as Object since it first holds the raw constructor argument and is
   * later replaced by the NLocation that getAnno_silver_core_location demands.
   */
  protected Object anno_silver_core_location;
  
     /**
      * isUnique is handed to Node as is, and the location is stored without demanding it, leaving
      * evaluation to the first getter call.
      */
     protected NLexerClassModifier(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }
  
  // Demands the location on first access and keeps the evaluated value
  public final NLocation getAnno_silver_core_location() {
    // The cast throws ClassCastException when the demanded value is not an NLocation.
    NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  /**
   * These counts are static totals, identical across all productions of this nonterminal.
   */
  public final int getNumberOfInhAttrs() {
    return NLexerClassModifier.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NLexerClassModifier.num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int i) {
    return NLexerClassModifier.defaultSynthesizedAttributes[i];
  }
  public final String getNameOfInhAttr(final int i){
    return occurs_inh[i];
  }
   public final String getNameOfSynAttr(final int i){
    return occurs_syn[i];
  }

  /**
   * A new array is created each call, so altering the returned array has no effect on any node.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }
  /**
   * Only an exact, case-sensitive match of the one name from getAnnoNames is accepted, and
   * everything else raises SilverInternalError.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
 
 /**
  * The wrapper allows a DecoratedNode whose node is a LexerClassModifier to be supplied where an
  * undecorated LexerClassModifier is required.
  */
 public static final class DecorationSiteWrapper extends NLexerClassModifier {
  /**
   * This is the wrapped decoration, set once in the constructor and used by every delegating
   * method that follows.
   */
  private common.DecoratedNode ref;
  public DecorationSiteWrapper(final common.DecoratedNode ref){
   // The wrapper is created as unique, and the location of the wrapped node is demanded at
   // construction rather than deferred; the cast fails if ref holds a node of another nonterminal.
   super(true, ((NLexerClassModifier)ref.getNode()).getAnno_silver_core_location());
   this.ref = ref;
  }
  
  /* Decorating the wrapper is delegated to the wrapped decorated node. */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites);
  }
  /**
   * This overload carries forwarding context, and fwdParent and fwdTrans reach the wrapped node
   * unchanged.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites, fwdParent, fwdTrans);
  }
  
  /* The remainder of this child class exists to facilitate access to the underlying node in certain scenarios */

  public final common.TypeRep getType(){return ref.getNode().getType();}
 public final String getName(){return ref.getNode().getName();}
 
 /**
  * Child queries are answered from ref.getNode(), so they reflect the children of the wrapped
  * production.
  */
 public final int getNumberOfChildren(){return ref.getNode().getNumberOfChildren();}
 public final Object getChild(final int i){return ref.getNode().getChild(i);}
 public final Object getChildLazy(final int i){return ref.getNode().getChildLazy(i);}
 
 /**
  * This accessor, the other child and local accessors below and hasForward throw
  * SilverInternalError, because the wrapper has no decoration state to answer from.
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
   * Production metadata is read from the wrapped node, so runtime type queries identify the
   * wrapped production rather than the wrapper.
   */
  public final common.RTTIManager.Prodleton<? extends Node> getProdleton(){return ref.getNode().getProdleton();}
  
  /**
   * Forwarding, undecoration and attribute lookup throw too, for the same reason as the accessors
   * above.
   */
  @Override public final Node evalForward(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final Node evalUndecorate(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getForwardInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getSynthesized(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
 }public static final common.RTTIManager.Nonterminalton<NLexerClassModifier> nonterminalton = new Nonterminalton();
  
 /**
  * getOccursInh hands out the shared occurs_inh array itself, not a copy, so a write through it
  * changes the names every LexerClassModifier node reports.
  */
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NLexerClassModifier>{
  public final String getName() {return "silver:compiler:modification:copper:LexerClassModifier";}  public final String[] getOccursInh() {return NLexerClassModifier.occurs_inh;}
 }}
