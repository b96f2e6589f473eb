/*
 * Defines the abstract runtime base for ParserComponentModifier tree nodes. It holds the attribute
 * counts and name tables that all nodes of this nonterminal share, and a per-node location
 * annotation that may arrive unevaluated and is forced on first read. The final Node methods
 * answer attribute and annotation queries from these static tables. DecorationSiteWrapper lets an
 * already decorated node stand where an undecorated one is expected, passing work to that node.
 * Nonterminalton reports the nonterminal's qualified name and inherited-attribute table to
 * RTTIManager.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponentModifier extends Node implements Alocation {

  /**
   * The counts come from Init and size every table below; since the getters are final, each node
   * of this nonterminal reports these same counts.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParserComponentModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserComponentModifier;

  /**
   * Name tables indexed by attribute number, created with null entries; an index at or past the
   * count throws ArrayIndexOutOfBoundsException in the name getters.
   */
  public static final String[] occurs_inh = new String[NParserComponentModifier.num_inh_attrs];
  public static final String[] occurs_syn = new String[NParserComponentModifier.num_syn_attrs];

  /**
   * Default equations by synthesized-attribute index; getDefaultSynthesized returns a slot as is,
   * so an unset slot gives null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponentModifier.num_syn_attrs];

  protected Object anno_silver_core_location;

  /**
   * The location is stored without being forced, so building a node never evaluates it; isUnique
   * goes straight to Node.
   */
  protected NParserComponentModifier(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Util.demand forces the stored value, and writing the NLocation back means later calls skip
   * evaluation; a value of another type fails at the cast.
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
   * A new one-element array is built per call, so a caller changing it cannot affect the node; the
   * name is the only key getAnno accepts.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] { "silver:core:location" };
  }

  /**
   * Only the exact string silver:core:location is answered, through the caching getter; any other
   * name raises SilverInternalError, and a null name fails at equals with NullPointerException.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) { return this.getAnno_silver_core_location(); }throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Stands in for a DecoratedNode of this nonterminal: decoration requests and structural queries
   * are sent to the wrapped node rather than handled here.
   */
  public static final class DecorationSiteWrapper extends NParserComponentModifier {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The wrapped node must belong to this nonterminal or the cast throws ClassCastException;
      // its location is forced now, so the wrapper stores an evaluated NLocation.
      super(true, ((NParserComponentModifier)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Both decorate overloads pass every argument unchanged to ref.decorate and return its result,
     * so the decoration belongs to the wrapped node.
     */
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and prodleton are read from ref's node on each call, not copied at
     * construction.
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
   * A single shared instance describing this nonterminal to RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NParserComponentModifier> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponentModifier> {
    @Override public String getName() { return "silver:compiler:modification:copper:ParserComponentModifier"; }
    /**
     * Returns the static occurs_inh array itself, so node methods and this description always see
     * the same entries.
     */
    @Override public String[] getOccursInh() { return NParserComponentModifier.occurs_inh; }
  }
}
