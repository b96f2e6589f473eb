/*
 * Defines the abstract runtime base for ParserComponents tree nodes. It carries the attribute
 * counts and name tables common to every node of this nonterminal, and a per-node location
 * annotation that can be stored unevaluated and is forced on first access. The final Node methods
 * read attribute and annotation data from these static tables. DecorationSiteWrapper lets a
 * decorated node be used where an undecorated one is expected by handing work to it.
 * Nonterminalton supplies RTTIManager with the nonterminal's qualified name and
 * inherited-attribute table.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponents extends Node implements Alocation {

  /**
   * Counts taken from Init that size the tables below; with final getters, each node of this
   * nonterminal reports exactly these numbers.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParserComponents;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserComponents;

  /**
   * Attribute names by index, starting as null entries; an index at or beyond the count throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[NParserComponents.num_inh_attrs];
  public static final String[] occurs_syn = new String[NParserComponents.num_syn_attrs];

  /**
   * Default equations by synthesized-attribute index; getDefaultSynthesized returns the slot
   * unchanged, null if unset.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponents.num_syn_attrs];

  protected Object anno_silver_core_location;

  /**
   * Stores the location unforced, so building a node never evaluates it; isUnique is handed to
   * Node.
   */
  protected NParserComponents(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Util.demand forces the stored value, and writing the NLocation back limits evaluation to the
   * first call; any other type fails at the cast.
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
   * Each call builds a new one-element array, so callers cannot change the node through it; its
   * one name is the key getAnno accepts.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] { "silver:core:location" };
  }

  /**
   * Only silver:core:location is answered, via the caching getter; other names raise
   * SilverInternalError, and null fails at equals with NullPointerException.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) { return this.getAnno_silver_core_location(); }throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Stands for an existing DecoratedNode of this nonterminal, passing decoration and structural
   * queries to it rather than handling them.
   */
  public static final class DecorationSiteWrapper extends NParserComponents {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Unless the wrapped node is of this nonterminal the cast throws ClassCastException; the
      // location is forced here, so the wrapper keeps an evaluated NLocation.
      super(true, ((NParserComponents)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Both decorate overloads pass their arguments unchanged to ref.decorate and return its
     * result, leaving the decoration to the wrapped node.
     */
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Read from ref's node on each call rather than copied when the wrapper is built.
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
  public static final RTTIManager.Nonterminalton<NParserComponents> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponents> {
    @Override public String getName() { return "silver:compiler:modification:copper:ParserComponents"; }
    /**
     * Gives out the static occurs_inh array itself, so this description and the node methods share
     * the same entries.
     */
    @Override public String[] getOccursInh() { return NParserComponents.occurs_inh; }
  }
}
