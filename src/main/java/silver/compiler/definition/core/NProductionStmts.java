/*
 * Provides the runtime base for every ProductionStmts tree node: per-type tables of attribute
 * counts, attribute names and default synthesized values, plus a location annotation that is
 * forced on first read. Concrete node classes extend it and inherit the final lookups, which index
 * the static arrays directly. DecorationSiteWrapper lets an already decorated node stand where a
 * node of this type is expected. The nonterminalton singleton reports the type's qualified name
 * and its inherited-attribute name table.
 */
package silver.compiler.definition.core;

import common.Node;
import common.RTTIManager;

public abstract class NProductionStmts extends common.Node implements silver.core.Alocation {
  /**
   * Both counts come from Init and fix the lengths of the arrays below, so every index given to
   * the lookups must lie between zero and the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProductionStmts;
  public static final int num_syn_attrs = Init.count_syn__ON__ProductionStmts;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Shared by all instances; with num_syn_attrs of 3, getDefaultSynthesized accepts indices 0 to 2
   * and returns the stored Lazy, or null if that slot was never set, while index 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Holds whatever the constructor was given, possibly still unevaluated, until the getter below
   * stores the demanded result back.
   */
  protected Object anno_silver_core_location;

  protected NProductionStmts(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;

  }
  public final silver.core.NLocation getAnno_silver_core_location() {
    // The demanded value is assigned back to the field before the cast, so later calls demand an
    // already evaluated value; a value that is not an NLocation throws ClassCastException here.
    return (silver.core.NLocation)(this.anno_silver_core_location = common.Util.demand(this.anno_silver_core_location));
  }
  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  @Override
  public final common.Lazy getDefaultSynthesized(final int attrOccurringIndex) {
    return defaultSynthesizedAttributes[attrOccurringIndex];
  }
  @Override
  public final String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  @Override
  public final String[] getAnnoNames() {
    // Builds a new one-element array on every call, so a caller that changes it does not affect
    // later results.
    return new String[] { "silver:core:location" };
  }
  @Override
  public final Object getAnno(final String name) {
    // Only the fully qualified name matches; a null name throws NullPointerException from equals
    // instead of reaching the error below.
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * A decoration site wrapper. Stands in for an already decorated node; decoration
   * and structural queries are delegated to the wrapped reference.
   */
  public static final class DecorationSiteWrapper extends NProductionStmts {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // Casts the wrapped node to this type to copy its location, so wrapping a decorated node of
      // another nonterminal fails with ClassCastException at construction.
      super(true, ((NProductionStmts) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // The decoration request goes to the referenced decorated node with the new parent and
      // inherited attributes, so the result comes from ref, not from a new decoration of the
      // wrapper.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites,
        final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public common.TypeRep getType() {
      return ref.getNode().getType();
    }
    @Override
    public String getName() {
      return ref.getNode().getName();
    }
    @Override
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    @Override
    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }
    @Override
    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    // All abstract method should not be called on DecorationSiteWrapper
    // which should never be decorated
    @Override
    public common.Lazy getChildDecSite(int index) {
      // Every method from here on throws SilverInternalError without condition, so a caller that
      // asks the wrapper itself for child, local, forward or synthesized data fails at once.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getChildTransDecSites(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public String getNameOfLocalAttr(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getLocal(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getLocalDecSite(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public boolean getLocalIsForward(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getLocalTransDecSites(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Node evalForward(final common.DecoratedNode originalContext) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode originalContext) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getForwardInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getSynthesized(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }


  public static final RTTIManager.Nonterminalton<NProductionStmts> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionStmts> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:ProductionStmts";
    }
    @Override
    public String[] getOccursInh() {
      // Returns the very array object held in occurs_inh, not a copy, so a slot assigned through
      // either reference is visible through the other.
      return occurs_inh;
    }

  }

}
