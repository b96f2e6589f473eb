/*
 * Supplies the abstract base for nodes of the nonterminal
 * silver:compiler:modification:copper:LexerClassList, each carrying a single location annotation.
 * Its attribute tables are sized by counts taken from Init. The static arrays occurs_inh,
 * occurs_syn and defaultSynthesizedAttributes are shared across all nodes, start with null slots,
 * and are read by index through the getters. DecorationSiteWrapper wraps an already decorated node
 * so it can be passed where an undecorated LexerClassList is expected: the decorate calls and
 * structural queries are forwarded to it, and per-decoration queries throw. The Nonterminalton
 * instance gives runtime type lookup the nonterminal's name and its inherited-attribute names.
 */
package silver.compiler.modification.copper;

import common.Node;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NLexerClassList extends Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__LexerClassList;
  /**
   * Each name table holds one slot per attribute index and is read directly by getNameOfInhAttr
   * and getNameOfSynAttr, so an index outside 0 to count minus 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__LexerClassList;public static final String[] occurs_inh = new String[NLexerClassList.num_inh_attrs];public static final String[] occurs_syn = new String[NLexerClassList.num_syn_attrs];
  /**
   * These default equations are shared by every LexerClassList node, and getDefaultSynthesized
   * hands back the slot unchanged, so an unset slot gives null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NLexerClassList.num_syn_attrs];
  /**
   * This field is typed Object because it holds the constructor argument until
   * getAnno_silver_core_location replaces it with the demanded NLocation.
   */
  protected Object anno_silver_core_location;
  
     /**
      * isUnique is forwarded to Node, and the location is kept undemanded, so evaluating it waits
      * until the getter is first called.
      */
     protected NLexerClassList(final boolean isUnique, final Object a_silver_core_location) {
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
   * These counts are static totals, shared by every production of this nonterminal.
   */
  public final int getNumberOfInhAttrs() {
    return NLexerClassList.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NLexerClassList.num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int i) {
    return NLexerClassList.defaultSynthesizedAttributes[i];
  }
  public final String getNameOfInhAttr(final int i){
    return occurs_inh[i];
  }
   public final String getNameOfSynAttr(final int i){
    return occurs_syn[i];
  }

  /**
   * A new array is returned on every call, so a caller that modifies it cannot affect any node.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }
  /**
   * The name must match the single entry from getAnnoNames exactly, including case; any other name
   * raises SilverInternalError.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
 
 /**
  * The wrapper allows a DecoratedNode whose node is a LexerClassList to be used in a slot typed as
  * an undecorated LexerClassList.
  */
 public static final class DecorationSiteWrapper extends NLexerClassList {
  /**
   * This is the decoration being wrapped; it is assigned once here and every delegating method
   * below goes through it.
   */
  private common.DecoratedNode ref;
  public DecorationSiteWrapper(final common.DecoratedNode ref){
   // The wrapper is marked unique, and the wrapped node's location is demanded immediately instead
   // of lazily; the cast fails if ref holds a node of a different nonterminal.
   super(true, ((NLexerClassList)ref.getNode()).getAnno_silver_core_location());
   this.ref = ref;
  }
  
  /* Decorating the wrapper is delegated to the wrapped decorated node. */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites);
  }
  /**
   * This overload adds forwarding context, and fwdParent and fwdTrans are passed through
   * untouched.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] transInhs, final common.Lazy[] decSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
   return ref.decorate(parent, inheritedAttributes, transInhs, decSites, fwdParent, fwdTrans);
  }
  
  /* The remainder of this child class exists to facilitate access to the underlying node in certain scenarios */

  public final common.TypeRep getType(){return ref.getNode().getType();}
 public final String getName(){return ref.getNode().getName();}
 
 /**
  * Child access goes to ref.getNode(), so the children reported are those of the wrapped
  * production.
  */
 public final int getNumberOfChildren(){return ref.getNode().getNumberOfChildren();}
 public final Object getChild(final int i){return ref.getNode().getChild(i);}
 public final Object getChildLazy(final int i){return ref.getNode().getChildLazy(i);}
 
 /**
  * This accessor, the other child and local accessors below and hasForward throw
  * SilverInternalError, because the wrapper keeps no decoration state of its own.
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
   * Production metadata is taken from the wrapped node, so runtime type checks see the wrapped
   * production and not the wrapper.
   */
  public final common.RTTIManager.Prodleton<? extends Node> getProdleton(){return ref.getNode().getProdleton();}
  
  /**
   * Forwarding, undecoration and attribute lookup also throw, for the same reason as the accessors
   * above.
   */
  @Override public final Node evalForward(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final Node evalUndecorate(final common.DecoratedNode context){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getForwardInheritedAttributes(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  @Override public final common.Lazy getSynthesized(final int i){throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
 }public static final common.RTTIManager.Nonterminalton<NLexerClassList> nonterminalton = new Nonterminalton();
  
 /**
  * getOccursInh returns the shared occurs_inh array, not a copy, so a write through it is visible
  * to every LexerClassList node.
  */
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NLexerClassList>{
  public final String getName() {return "silver:compiler:modification:copper:LexerClassList";}  public final String[] getOccursInh() {return NLexerClassList.occurs_inh;}
 }}
