/*
 * Defines the abstract base for nodes of the DoBody nonterminal and the per-type tables they all
 * share. Counts come from Init, and the arrays of attribute names and synthesized defaults are
 * sized from them when the class loads, so every instance answers count, name and default queries
 * from the same statics. The location annotation is kept unevaluated until first read.
 * DecorationSiteWrapper passes decoration and structural queries on to an already-decorated node
 * and throws on anything that would decorate the wrapper itself.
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

public abstract class NDoBody extends Node implements Alocation {
 /**
  * Slot counts fixed by Init; array lengths below follow them, so valid indexes run from 0 to
  * count minus 1.
  */
 public static final  int num_inh_attrs = Init.count_inh__ON__DoBody;
 public static final  int num_syn_attrs = Init.count_syn__ON__DoBody;
 /**
  * Indexed by attribute slot; out-of-range indexes throw ArrayIndexOutOfBoundsException and
  * unassigned slots read as null.
  */
 public static final  String[] occurs_inh = new String[num_inh_attrs];
 public static final  String[] occurs_syn = new String[num_syn_attrs];
 /**
  * getDefaultSynthesized returns these entries unchanged, so a slot with no default gives null.
  */
 public static final  Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Held as Object so a pending value or an evaluated NLocation can be stored without being forced
 * at construction.
 */
protected Object anno_silver_core_location;protected NDoBody(final boolean unique, final  Object  p_silver_core_location){ super(unique);this.anno_silver_core_location = p_silver_core_location;} 
/**
 * Forces the stored value through Util.demand and writes the result back, so the first read
 * evaluates it and later reads return the cached NLocation.
 */
public final NLocation getAnno_silver_core_location(){ final  Object  undecorated_p_silver_core_location = (anno_silver_core_location); final  NLocation  p_silver_core_location = (Util.<NLocation>demand(undecorated_p_silver_core_location)); anno_silver_core_location = (p_silver_core_location); return p_silver_core_location;} 
public final  int  getNumberOfInhAttrs () { return num_inh_attrs;}  
 public final  int  getNumberOfSynAttrs () { return num_syn_attrs;}  
 public final  Lazy  getDefaultSynthesized (final  int index) { return defaultSynthesizedAttributes[index];}  
 public final  String  getNameOfInhAttr (final  int i) { return occurs_inh[i];}  
 public final  String  getNameOfSynAttr (final  int i) { return occurs_syn[i];}  
 /**
  * A fresh one-element array each call keeps callers from changing a shared list.
  */
 public final  String []  getAnnoNames () { return new String[] {"silver:core:location"};}  
 /**
  * Any name other than the exact qualified string throws SilverInternalError; a null name fails in
  * equals.
  */
 public final  Object  getAnno (final  String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location();throw new SilverInternalError("Invalid annotation " + name);}  
 /**
  * ref must wrap a DoBody node or the cast throws ClassCastException; the wrapped node's location
  * is forced and copied into this wrapper.
  */
 public static final class DecorationSiteWrapper extends NDoBody{ private DecoratedNode ref;public DecorationSiteWrapper(final DecoratedNode ref){super(true,((NDoBody)ref.getNode()).getAnno_silver_core_location());this.ref = ref;} 
/**
 * Decoration goes to ref with the supplied inherited, translation and undecorate arrays, so the
 * result is built from the wrapped node.
 */
public final  DecoratedNode  decorate (final  DecoratedNode parent, final  Lazy []  inh, final  Lazy [ ][ ]  transinh, final  Lazy []  undecorates) { return this.ref.decorate(parent,inh,transinh,undecorates);}  
 public final  DecoratedNode  decorate (final  DecoratedNode parent, final  Lazy []  inh, final  Lazy [ ][ ]  transinh, final  Lazy []  undecorates, final  DecoratedNode fwdParent, final  boolean fwdTrans) { return this.ref.decorate(parent,inh,transinh,undecorates,fwdParent,fwdTrans);}  
 /**
  * Structural answers come from ref's undecorated node, so the wrapper matches it in production,
  * children, name and type.
  */
 public final  RTTIManager.Prodleton<?  extends  Node> getProdleton () { return this.ref.getNode().getProdleton();}  
 public final  Object  getChild (final  int i) { return this.ref.getNode().getChild(i);}  
 public final  Object  getChildLazy (final  int i) { return this.ref.getNode().getChildLazy(i);}  
 public final  String  getName () { return this.ref.getNode().getName();}  
 public final  int  getNumberOfChildren () { return this.ref.getNode().getNumberOfChildren();}  
 public final  TypeRep  getType () { return this.ref.getNode().getType();}  
 /**
  * This accessor and all that follow throw SilverInternalError because the wrapper's own child,
  * local, forward and synthesized tables are never used; reaching one means the wrapper was
  * decorated directly instead of through ref.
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
 * Single shared descriptor giving the nonterminal's qualified name and inherited attributes.
 */
public static final  common.RTTIManager.Nonterminalton<NDoBody> nonterminalton = new Nonterminalton(); 
/**
 * getOccursInh exposes the live static array rather than a copy, so changes through it reach every
 * instance.
 */
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDoBody> {public String  getName () { return "silver:compiler:extension:do_notation:DoBody";} public String []  getOccursInh () { return NDoBody.occurs_inh;} } 
}
