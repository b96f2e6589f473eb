/*
 * Base class for every node of the nonterminal named "silver:compiler:definition:core:ModuleName".
 * It keeps per-type tables of inherited and synthesized attribute names and default synthesized
 * values, sized from counts in Init. It also holds a location annotation that is evaluated on
 * first read. The nested DecorationSiteWrapper passes decoration through to an already decorated
 * node, and the nonterminalton singleton gives runtime type information built on the same
 * occurs_inh array.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NModuleName extends common.Node implements silver.core.Alocation {
/**
 * Both counts are read from Init during class initialization, and the three arrays below are sized
 * from them. An index passed to the getters below is therefore valid only from 0 up to the
 * matching count minus one; anything else throws ArrayIndexOutOfBoundsException.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ModuleName, num_syn_attrs = Init.count_syn__ON__ModuleName;
/**
 * A new String array starts with every slot null, so the name getters return null for any slot
 * that has not been assigned.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Like the name arrays, each slot is null until assigned, and getDefaultSynthesized returns that
 * null unchanged.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

/**
 * Declared as Object because it first holds the raw constructor argument and, after the first
 * getAnno_silver_core_location call, the NLocation that call produced.
 */
protected Object anno_silver_core_location;
/**
 * The location argument is stored without being evaluated; isUnique is passed straight to Node.
 */
protected NModuleName(final boolean isUnique, final Object a_silver_core_location) {
super(isUnique);
this.anno_silver_core_location = a_silver_core_location;
}
/**
 * Runs the stored value through common.Util.demand, casts the result to NLocation and writes it
 * back. Later calls then demand the already-cast location instead of the original value. A value
 * that is not an NLocation fails here with ClassCastException.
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
 * Builds a new array on each call, so a caller that changes it does not affect other callers.
 */
public final String[] getAnnoNames() {
  return new String[] {"silver:core:location"};
}
/**
 * Matches by exact, case-sensitive string equality. Any other name throws SilverInternalError, and
 * a null name throws NullPointerException from the equals call.
 */
public final Object getAnno(final String name) {
  if (name.equals("silver:core:location"))
    return getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Stands in for a node that already has a decoration site. Decoration and structural queries go
 * through ref, while every per-node attribute or forward query throws.
 */
public static final class DecorationSiteWrapper extends NModuleName {
  private DecoratedNode ref;
  public DecorationSiteWrapper(final DecoratedNode ref) {
    // Requires that ref.getNode() is an NModuleName, or the cast throws. The location is demanded
    // here, so it is evaluated when the wrapper is built, not on first read.
    super(true, ((NModuleName)ref.getNode()).getAnno_silver_core_location());
    this.ref = ref;
  }
  /**
   * Both decorate overloads pass every argument unchanged to ref. The result is whatever
   * ref.decorate returns, not a new decoration of this wrapper.
   */
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
    return ref.decorate(parent, inhs, transInhs, transDecSites);
  }
  public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
    return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
  }
  /**
   * These six queries call ref.getNode() each time and cache nothing.
   */
  public TypeRep getType() { return ref.getNode().getType(); }
  public String getName() { return ref.getNode().getName(); }
  public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
  public final Object getChild(final int index) { return ref.getNode().getChild(index); }
  public final Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
  public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

  /**
   * From here to the end of the class, each per-node accessor throws SilverInternalError. Reaching
   * one means the wrapper itself was decorated instead of going through ref.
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
   * The forward, undecorate and synthesized accessors throw too, so the wrapper has no equations
   * of its own.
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
 * One shared descriptor instance for the whole type.
 */
public static final RTTIManager.Nonterminalton<NModuleName> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModuleName> {
  public String getName() { return "silver:compiler:definition:core:ModuleName"; }
  /**
   * Returns the class's own occurs_inh array, not a copy, so a change made through either path
   * shows in both.
   */
  public String[] getOccursInh() { return occurs_inh; }
}

}
