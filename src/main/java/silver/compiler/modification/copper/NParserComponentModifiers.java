/*
 * Defines the abstract runtime base for ParserComponentModifiers tree nodes. It keeps the
 * attribute counts and name tables shared by all nodes of this nonterminal, plus a per-node
 * location annotation that may be stored unevaluated and is forced when first read. Final Node
 * methods answer attribute and annotation queries from these static tables. DecorationSiteWrapper
 * places an already decorated node where an undecorated one is expected and hands work to it.
 * Nonterminalton gives RTTIManager the nonterminal's qualified name and inherited-attribute table.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponentModifiers extends Node implements Alocation {

  /**
   * Both counts are taken from Init and size the tables below; the getters are final, so each node
   * of this nonterminal reports these values.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParserComponentModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserComponentModifiers;

  /**
   * Attribute names by index, created with null entries; asking for an index at or beyond the
   * count throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[NParserComponentModifiers.num_inh_attrs];
  public static final String[] occurs_syn = new String[NParserComponentModifiers.num_syn_attrs];

  /**
   * Default equations by synthesized-attribute index, returned by getDefaultSynthesized unchanged;
   * an unset slot yields null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponentModifiers.num_syn_attrs];

  protected Object anno_silver_core_location;

  /**
   * The location is kept as given, unforced, so constructing a node does not evaluate it; isUnique
   * is passed to Node.
   */
  protected NParserComponentModifiers(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Forces the stored value with Util.demand and writes the NLocation back, so only the first call
   * evaluates it; a value of another type fails at the cast.
   */
  @Override
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result; return result;
  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  @Override
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  @Override
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  @Override
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }


  /**
   * A fresh one-element array per call keeps callers from altering the node; its only name is the
   * one key getAnno accepts.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] { "silver:core:location" };
  }

  /**
   * Only silver:core:location is answered, through the caching getter; other names raise
   * SilverInternalError, and a null name throws NullPointerException at equals.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) { return this.getAnno_silver_core_location(); }throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Represents an existing DecoratedNode of this nonterminal: decoration and structural queries
   * are sent to that node instead of being handled here.
   */
  public static final class DecorationSiteWrapper extends NParserComponentModifiers {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The cast throws ClassCastException unless the wrapped node is of this nonterminal; its
      // location is demanded here, so the wrapper holds an evaluated NLocation.
      super(true, ((NParserComponentModifiers)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Each decorate overload forwards all its arguments to ref.decorate and returns that result,
     * so the wrapped node does the decoration.
     */
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * These queries go to ref's node on every call instead of using values copied when the wrapper
     * was built.
     */
    @Override public final TypeRep getType() { return ref.getNode().getType(); }
    @Override public final String getName() { return ref.getNode().getName(); }
    @Override public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public final Object getChild(final int child) { return ref.getNode().getChild(child); }
    @Override public final Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    @Override public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    // The wrapper is never decorated directly, so these members only throw.
    @Override public final Lazy getChildDecSite(final int child) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[][] getChildTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[] getChildTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy[] getLocalTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * One shared instance describing this nonterminal to RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NParserComponentModifiers> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponentModifiers> {
    @Override public String getName() { return "silver:compiler:modification:copper:ParserComponentModifiers"; }
    /**
     * Hands out the static occurs_inh array itself, not a copy, so this description and the node
     * methods share its entries.
     */
    @Override public String[] getOccursInh() { return NParserComponentModifiers.occurs_inh; }
  }
}
