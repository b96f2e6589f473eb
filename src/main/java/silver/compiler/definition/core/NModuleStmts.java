/*
 * Base class for every node of the nonterminal named
 * "silver:compiler:definition:core:ModuleStmts". It holds static, index-addressed tables of
 * attribute names and default synthesized values whose sizes come from Init. Each instance has a
 * location annotation that is evaluated only when first read. A nested wrapper redirects
 * decoration to a node that is already decorated, and a nonterminalton singleton reports the type
 * name and the occurs_inh table at runtime.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NModuleStmts extends common.Node implements silver.core.Alocation {
/**
 * The three arrays below take their lengths from these Init counts. Since the getters index
 * directly, a valid index runs from 0 to the count minus one, and anything outside throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ModuleStmts, num_syn_attrs = Init.count_syn__ON__ModuleStmts;
/**
 * All slots begin null, so asking for the name of an unassigned slot yields null.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Each slot is null until set, and that null is what getDefaultSynthesized returns.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

/**
 * Kept as Object so it can hold the raw constructor value before the first read and the NLocation
 * afterwards.
 */
protected Object anno_silver_core_location;
/**
 * The location value is stored unevaluated, and isUnique is handed to Node.
 */
protected NModuleStmts(final boolean isUnique, final Object a_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = a_silver_core_location;
}
/**
 * The field goes through common.Util.demand, is cast to NLocation and is written back. Repeat
 * calls therefore demand the stored location rather than the original value. A value of another
 * type throws ClassCastException.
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
 * A fresh array per call keeps callers from sharing or changing one another's copy.
 */
public final String[] getAnnoNames() {
  return new String[] {"silver:core:location"};
}
/**
 * The name must equal "silver:core:location" exactly, case included. Other names throw
 * SilverInternalError, and null throws NullPointerException when equals is called on it.
 */
public final Object getAnno(final String name) {
  if (name.equals("silver:core:location"))
    return getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Stands in for a node that is already decorated, passing decoration and structure queries to ref
 * and throwing on all attribute and forward queries.
 */
public static final class DecorationSiteWrapper extends NModuleStmts {
  private DecoratedNode ref;
  public DecorationSiteWrapper(final DecoratedNode ref) {
    // The cast requires ref.getNode() to be an NModuleStmts. Calling the location getter here
    // evaluates the location as soon as the wrapper is made.
    super(true, ((NModuleStmts)ref.getNode()).getAnno_silver_core_location());
    this.ref = ref;
  }
  /**
   * Both overloads pass all arguments to ref untouched and return its decoration instead of
   * decorating the wrapper.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
    return ref.decorate(parent, inhs, transInhs, transDecSites);
  }
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
    return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
  }
  /**
   * These queries call ref.getNode() afresh on each use, with nothing cached.
   */
  public TypeRep getType() { return ref.getNode().getType(); }
  public String getName() { return ref.getNode().getName(); }
  public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
  public final Object getChild(final int index) { return ref.getNode().getChild(index); }
  public final Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
  public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

  /**
   * Every accessor from here on throws SilverInternalError. Hitting one means the wrapper was
   * decorated directly instead of through ref.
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
   * The forward, undecorate and synthesized lookups also throw, since the wrapper defines no
   * equations.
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
 * One descriptor object serves the whole type.
 */
public static final RTTIManager.Nonterminalton<NModuleStmts> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModuleStmts> {
  public String getName() { return "silver:compiler:definition:core:ModuleStmts"; }
  /**
   * Returns the same occurs_inh array the class uses, not a copy, so both paths always agree.
   */
  public String[] getOccursInh() { return occurs_inh; }
}

}
