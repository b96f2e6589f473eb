/*
 * Defines the abstract base for nodes of the DoBinding nonterminal and the per-type tables they
 * all share. Attribute counts come from Init, and the name and default arrays are sized from them
 * when the class loads; every instance answers count, name and default queries from these statics.
 * The location annotation is kept as an unevaluated value and forced on first read.
 * DecorationSiteWrapper stands in for an already-decorated node: it passes decoration and
 * structural queries to that node and throws on any query that would mean decorating the wrapper
 * itself.
 */
package silver.compiler.extension.do_notation;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NDoBinding extends Node implements Alocation {
 /**
  * Slot counts fixed by Init; the arrays below take their lengths from them, so valid attribute
  * indexes run from 0 to count minus 1.
  */
 public static final  int num_inh_attrs = Init.count_inh__ON__DoBinding;
 public static final  int num_syn_attrs = Init.count_syn__ON__DoBinding;
 /**
  * Name tables indexed by attribute slot; an index outside the count throws
  * ArrayIndexOutOfBoundsException, and an unassigned slot reads as null.
  */
 public static final  String[] occurs_inh = new String[num_inh_attrs];
 public static final  String[] occurs_syn = new String[num_syn_attrs];
 /**
  * Default equation per synthesized slot; getDefaultSynthesized returns the slot as is, so a slot
  * with no default yields null.
  */
 public static final  Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Typed Object so the constructor can take either a pending value or an evaluated NLocation
 * without forcing it.
 */
protected Object anno_silver_core_location;protected NDoBinding(final boolean unique, final  Object  p_silver_core_location){ super(unique);this.anno_silver_core_location = p_silver_core_location;} 
/**
 * Util.demand forces the stored value and the result is written back, so later reads skip
 * evaluation and the field then holds the NLocation itself.
 */
public final NLocation getAnno_silver_core_location(){ final  Object  undecorated_p_silver_core_location = (anno_silver_core_location); final  NLocation  p_silver_core_location = (Util.<NLocation>demand(undecorated_p_silver_core_location)); anno_silver_core_location = (p_silver_core_location); return p_silver_core_location;} 
public final  int  getNumberOfInhAttrs () { return num_inh_attrs;}  
 public final  int  getNumberOfSynAttrs () { return num_syn_attrs;}  
 public final  Lazy  getDefaultSynthesized (final  int index) { return defaultSynthesizedAttributes[index];}  
 public final  String  getNameOfInhAttr (final  int i) { return occurs_inh[i];}  
 public final  String  getNameOfSynAttr (final  int i) { return occurs_syn[i];}  
 /**
  * Builds a new one-element array on each call, so a caller that modifies it does not affect other
  * callers.
  */
 public final  String []  getAnnoNames () { return new String[] {"silver:core:location"};}  
 /**
  * Only the exact qualified name matches; any other string throws SilverInternalError rather than
  * returning null, and a null name fails in equals.
  */
 public final  Object  getAnno (final  String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location();throw new SilverInternalError("Invalid annotation " + name);}  
 /**
  * The cast requires ref to wrap a DoBinding node, or a ClassCastException is thrown; the location
  * is forced here and copied, so the wrapper carries the same location as the wrapped node.
  */
 public static final class DecorationSiteWrapper extends NDoBinding{ private DecoratedNode ref;public DecorationSiteWrapper(final DecoratedNode ref){super(true,((NDoBinding)ref.getNode()).getAnno_silver_core_location());this.ref = ref;} 
/**
 * Both decorate overloads go straight to ref, so the DecoratedNode returned comes from the wrapped
 * node given the new inherited attributes, not from this wrapper.
 */
public final  DecoratedNode  decorate (final  DecoratedNode parent, final  Lazy []  inh, final  Lazy [ ][ ]  transinh, final  Lazy []  undecorates) { return this.ref.decorate(parent,inh,transinh,undecorates);}  
 public final  DecoratedNode  decorate (final  DecoratedNode parent, final  Lazy []  inh, final  Lazy [ ][ ]  transinh, final  Lazy []  undecorates, final  DecoratedNode fwdParent, final  boolean fwdTrans) { return this.ref.decorate(parent,inh,transinh,undecorates,fwdParent,fwdTrans);}  
 /**
  * Production, children, name and type are read from ref's undecorated node, so the wrapper
  * reports the same shape as the node it wraps.
  */
 public final  RTTIManager.Prodleton<?  extends  Node> getProdleton () { return this.ref.getNode().getProdleton();}  
 public final  Object  getChild (final  int i) { return this.ref.getNode().getChild(i);}  
 public final  Object  getChildLazy (final  int i) { return this.ref.getNode().getChildLazy(i);}  
 public final  String  getName () { return this.ref.getNode().getName();}  
 public final  int  getNumberOfChildren () { return this.ref.getNode().getNumberOfChildren();}  
 public final  TypeRep  getType () { return this.ref.getNode().getType();}  
 /**
  * This and every accessor below throw SilverInternalError: since decorate is handed to ref,
  * per-child, local, forward and synthesized tables of the wrapper are never needed, and a call
  * here means something tried to decorate the wrapper directly.
  */
 public final  Lazy  getChildDecSite (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy []  getChildInheritedAttributes (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy [ ][ ]  getChildTransInheritedAttributes (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy []  getChildTransDecSites (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  int  getNumberOfLocalAttrs () { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  String  getNameOfLocalAttr (final  int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy  getLocal (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy  getLocalDecSite (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  boolean  getLocalIsForward (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy []  getLocalInheritedAttributes (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy [ ][ ]  getLocalTransInheritedAttributes (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy []  getLocalTransDecSites (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  boolean  hasForward () { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy  getForwardInheritedAttributes (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Node  evalForward (final  DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Node  evalUndecorate (final  DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 public final  Lazy  getSynthesized (final  int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}  
 } 
/**
 * One shared descriptor instance for the nonterminal, used for runtime type information.
 */
public static final  common.RTTIManager.Nonterminalton<NDoBinding> nonterminalton = new Nonterminalton(); 
/**
 * getOccursInh hands back the static array itself, not a copy, so any change made through it is
 * seen by every instance.
 */
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDoBinding> {public String  getName () { return "silver:compiler:extension:do_notation:DoBinding";} public String []  getOccursInh () { return NDoBinding.occurs_inh;} } 
}
