/*
 * Defines the abstract runtime node for the AGDcls nonterminal: every subclass holds a location
 * annotation that is demanded and cached on first read, and all share static inherited and
 * synthesized attribute-name tables and default synthesized equations sized from Init counts.
 * DecorationSiteWrapper presents an existing DecoratedNode as an AGDcls node, forwarding
 * decoration and structure queries to it and throwing from every attribute hook. Nonterminalton
 * reports the nonterminal's name and inherited-attribute names to RTTIManager.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAGDcls extends Node implements Alocation {
public static final int num_inh_attrs = Init.count_inh__ON__AGDcls;
public static final int num_syn_attrs = Init.count_syn__ON__AGDcls;
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];

/**
 * Indexed by synthesized attribute number through getDefaultSynthesized, which does no check of
 * its own beyond the array bounds.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Stores the raw constructor argument until getAnno_silver_core_location first runs, after which
 * it holds the demanded NLocation.
 */
protected Object anno_silver_core_location;

protected NAGDcls(boolean isUnique, final Object a_silver_core_location) {
  super(isUnique);
  this.anno_silver_core_location = a_silver_core_location;
}
public final NLocation getAnno_silver_core_location() {
  // Demand happens before the cast, so a non-NLocation location only fails, with
  // ClassCastException, on first read.
  NLocation undecAnno = (NLocation) Util.demand(this.anno_silver_core_location);
  this.anno_silver_core_location = undecAnno;
  return undecAnno;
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
public final String getNameOfInhAttr(final int index) {
  return occurs_inh[index];
}
public final String getNameOfSynAttr(final int index) {
  return occurs_syn[index];
}
public final String[] getAnnoNames() {
  // Each call allocates a new one-element array, so callers may modify it freely; the name in it
  // is the only one getAnno recognises.
  return new String[]{"silver:core:location"};
}
/**
 * Any unrecognised name throws SilverInternalError, and null throws NullPointerException from
 * equals.
 */
public final Object getAnno(final String name) {
  if (name.equals("silver:core:location")) {
    return this.getAnno_silver_core_location();
  }  throw new SilverInternalError("Invalid annotation " + name);
}
public static final class DecorationSiteWrapper extends NAGDcls {
  private DecoratedNode ref;
  public DecorationSiteWrapper(final DecoratedNode ref) {
    // The wrapped node must be an NAGDcls, since its location is read through this cast; the
    // wrapper is always constructed with isUnique true.
    super(true, ((NAGDcls)ref.getNode()).getAnno_silver_core_location());
    this.ref = ref;
  }
  /**
   * Decoration is delegated to ref with all arguments unchanged, so decorating the wrapper returns
   * ref's decoration for that context instead of decorating this object.
   */
  public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] anonymousTransInh) {
    return this.ref.decorate(context, inheritedAttributes, transInheritedAttributes, anonymousTransInh);
  }
  public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] anonymousTransInh, final DecoratedNode fwdParent, final boolean fwdTrans) {
  return this.ref.decorate(context, inheritedAttributes, transInheritedAttributes, anonymousTransInh, fwdParent, fwdTrans);
  }
  /**
   * Type, name, child count, children and prodleton come from ref.getNode() on every call, so the
   * wrapper reports the wrapped node's shape.
   */
  public TypeRep getType() {
    return this.ref.getNode().getType();
  }
  public String getName() {
    return this.ref.getNode().getName();
  }
  public int getNumberOfChildren() {
    return this.ref.getNode().getNumberOfChildren();
  }
  public Object getChild(final int index) {
    return this.ref.getNode().getChild(index);
  }
  public Object getChildLazy(final int child) {
    return this.ref.getNode().getChildLazy(child);
  }
  public RTTIManager.Prodleton<? extends Node> getProdleton() {
    return this.ref.getNode().getProdleton();
  }
  /**
   * Every remaining lookup for children, locals, forwarding and synthesized attributes throws
   * SilverInternalError, because decoration goes through ref and these hooks would be reached only
   * by decorating the wrapper directly.
   */
  public Lazy getChildDecSite(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[][] getChildTransInheritedAttributes(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[] getChildTransDecSites(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public int getNumberOfLocalAttrs() {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public String getNameOfLocalAttr(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy getLocal(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy getLocalDecSite(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public boolean getLocalIsForward(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[] getLocalInheritedAttributes(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy[] getLocalTransDecSites(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public boolean hasForward() {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Node evalUndecorate(final DecoratedNode context) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public Lazy getSynthesized(final int index) {
    throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
}
/**
 * Single shared instance providing runtime type information for AGDcls.
 */
public static final RTTIManager.Nonterminalton<NAGDcls> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAGDcls> {
  public final String getName() {
    return "silver:compiler:definition:core:AGDcls";
  }
  public final String[] getOccursInh() {
    // Hands out the shared occurs_inh array itself, so changes to it affect every reader.
    return occurs_inh;
  }
}
}
