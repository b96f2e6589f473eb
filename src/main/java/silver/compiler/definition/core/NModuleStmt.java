/*
 * Base class for every node of the nonterminal named "silver:compiler:definition:core:ModuleStmt".
 * Its static tables hold inherited and synthesized attribute names plus default synthesized
 * values, each sized from counts in Init. Each instance carries a location annotation that is read
 * lazily. DecorationSiteWrapper hands decoration on to an existing decorated node, and the
 * nonterminalton exposes the name and the occurs_inh table at runtime.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NModuleStmt extends common.Node implements silver.core.Alocation {
/**
 * The counts come from Init when the class initializes and fix the length of the arrays below. The
 * index getters do no range check, so an index outside 0 to count minus one throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ModuleStmt, num_syn_attrs = Init.count_syn__ON__ModuleStmt;
/**
 * Every slot starts as null, and a name getter returns null for a slot nobody has assigned.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Slots are null until assigned; getDefaultSynthesized hands back that null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

/**
 * Holds the unevaluated constructor argument until the first location read, then the NLocation
 * that read produced.
 */
protected Object anno_silver_core_location;
/**
 * isUnique goes to Node unchanged; the location is kept as given, without evaluating it.
 */
protected NModuleStmt(final boolean isUnique, final Object a_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = a_silver_core_location;
}
/**
 * Passes the field through common.Util.demand, casts to NLocation and stores the cast result back.
 * A later call then demands that location rather than the original argument. A non-NLocation value
 * throws ClassCastException here.
 */
public final silver.core.NLocation getAnno_silver_core_location() {
  final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
  anno_silver_core_location = result;
  return result;
}
public final int getNumberOfInhAttrs() {
  return num_inh_attrs;
}
public final int getNumberOfSynAttrs() {
  return num_syn_attrs;
}
public final common.Lazy getDefaultSynthesized(final int index) {
  return defaultSynthesizedAttributes[index];
}
public final String getNameOfInhAttr(final int index) {
  return occurs_inh[index];
}
public final String getNameOfSynAttr(final int index) {
  return occurs_syn[index];
}
/**
 * Returns a newly built one-element array per call, so callers cannot alter a shared copy.
 */
public final String[] getAnnoNames() {
  return new String[] {"silver:core:location"};
}
/**
 * Only the exact string "silver:core:location" is accepted. Any other name throws
 * SilverInternalError, and null throws NullPointerException from equals.
 */
public final Object getAnno(final String name) {
  if (name.equals("silver:core:location"))
    return getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Wraps an existing decorated node. Decoration and structure queries are sent on to ref, and all
 * attribute, local and forward queries throw.
 */
public static final class DecorationSiteWrapper extends NModuleStmt {
  private DecoratedNode ref;
  public DecorationSiteWrapper(final DecoratedNode ref) {
    // ref.getNode() must be an NModuleStmt, or the cast fails. Reading the location here demands
    // it at construction rather than later.
    super(true, ((NModuleStmt)ref.getNode()).getAnno_silver_core_location());
    this.ref = ref;
  }
  /**
   * Both overloads forward their arguments as-is and return ref's decoration, so no new decoration
   * of the wrapper is made.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
    return ref.decorate(parent, inhs, transInhs, transDecSites);
  }
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
    return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
  }
  /**
   * Each of these reads through ref.getNode() on every call, with no caching.
   */
  public TypeRep getType() { return ref.getNode().getType(); }
  public String getName() { return ref.getNode().getName(); }
  public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
  public final Object getChild(final int index) { return ref.getNode().getChild(index); }
  public final Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
  public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

  /**
   * Each accessor from here down throws SilverInternalError, because the wrapper should only ever
   * be decorated by way of ref.
   */
  public final common.Lazy getChildDecSite(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[] getChildInheritedAttributes(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[] getChildTransDecSites(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final int getNumberOfLocalAttrs() {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final String getNameOfLocalAttr(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy getLocal(int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy getLocalDecSite(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final boolean getLocalIsForward(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy[] getLocalTransDecSites(final int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }

  /**
   * Forwarding and synthesized lookups also throw, since the wrapper carries no equations of its
   * own.
   */
  public final boolean hasForward() {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final Node evalUndecorate(common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy getForwardInheritedAttributes(int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
  public final common.Lazy getSynthesized(int index) {
    throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  }
}

/**
 * Single descriptor instance shared by all code that asks for this type.
 */
public static final RTTIManager.Nonterminalton<NModuleStmt> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModuleStmt> {
  public String getName() { return "silver:compiler:definition:core:ModuleStmt"; }
  /**
   * Hands out occurs_inh itself rather than a copy, so the descriptor and the class see the same
   * entries.
   */
  public String[] getOccursInh() { return occurs_inh; }
}

}
