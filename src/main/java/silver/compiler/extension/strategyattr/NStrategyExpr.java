/*
 * Describes the runtime node shape for StrategyExpr, a tree kind that carries two annotations,
 * genName and location. Annotation values may be stored unevaluated; each getter forces its value
 * once and caches it in the field. Attribute counts and name tables are static and sized from
 * Init, so every StrategyExpr node shares them. A nested wrapper lets an already decorated
 * StrategyExpr stand in as a node: it forwards decoration and structural queries to that decorated
 * node and rejects direct attribute access. A static nonterminalton exposes the nonterminal's name
 * and its inherited-attribute names.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Node;
import common.StringCatter;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NStrategyExpr extends common.Node implements AgenName, Alocation {

  /**
   * Both annotation values are kept exactly as passed, possibly still unevaluated. The getters
   * below force them when they are first read.
   */
  protected NStrategyExpr(final boolean isUnique, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_compiler_extension_strategyattr_genName = a_silver_compiler_extension_strategyattr_genName;
    this.anno_silver_core_location = a_silver_core_location;
  }

  /**
   * Demands the stored genName and writes the result back into the field, so later calls skip the
   * demand and return the cached StringCatter. A value of another type fails here with
   * ClassCastException.
   */
  public final StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
    StringCatter res = (StringCatter) common.Util.demand(this.anno_silver_compiler_extension_strategyattr_genName);
    this.anno_silver_compiler_extension_strategyattr_genName = res;
    return res;
  }
  public final NLocation getAnno_silver_core_location() {
    // Uses the same force-then-cache steps as genName, but the result must be an NLocation.
    NLocation res = (NLocation) common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = res;
    return res;
  }

  /**
   * The counts come from Init, and every array below is sized from them. Indexes passed to the
   * getters must therefore lie between 0 and count minus one, or an ArrayIndexOutOfBoundsException
   * is thrown.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr;
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr;
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * All StrategyExpr nodes share this table. A slot stays null until something stores into it, and
   * getDefaultSynthesized returns the slot as is, null included.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  /**
   * Attribute names use the same indexes as the counts. The arrays are static and start with null
   * entries.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  protected Object anno_silver_compiler_extension_strategyattr_genName;
  protected Object anno_silver_core_location;
  public final String[] getAnnoNames() {
    return new String[] {
    "silver:compiler:extension:strategyattr:genName",
    "silver:core:location",
    };
  }
  /**
   * Matches only the two fully qualified names that getAnnoNames lists, and returns the forced
   * value. Any other string, including an unqualified one, raises SilverInternalError. A null name
   * throws NullPointerException because equals is called on it.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:compiler:extension:strategyattr:genName")) {
      return getAnno_silver_compiler_extension_strategyattr_genName();
    }
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Stands in for an already decorated StrategyExpr. Decoration and structural queries go to the
   * wrapped reference, while every method that would read child, local, forward or synthesized
   * data from the wrapper itself throws.
   */
  public static final class DecorationSiteWrapper extends NStrategyExpr {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Reads both annotations through the wrapped node's getters, which forces them at
      // construction time. ref.getNode() must be an NStrategyExpr or the cast fails; isUnique is
      // always true.
      super(true, ((NStrategyExpr) ref.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // The caller's parent and attribute arrays are handed to the wrapped decorated node, so
      // decorating the wrapper never builds a decoration of the wrapper itself.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }
    public common.TypeRep getType() {
      // Type, name, children and prodleton all come from the node beneath the wrapped decoration,
      // so the wrapper reports the same shape as that node.
      return ref.getNode().getType();
    }
    public String getName() {
      return ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int i) {
      return ref.getNode().getChild(i);
    }
    public Object getChildLazy(final int i) {
      return ref.getNode().getChildLazy(i);
    }
    public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }
    public common.Lazy getChildDecSite(final int child) {
      // This and every remaining member throw SilverInternalError, so any path that treats the
      // wrapper as an ordinary node to decorate fails here.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getChildTransInheritedAttributes(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildTransDecSites(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalTransDecSites(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalUndecorate(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * A single static descriptor for this nonterminal, created when the class loads.
   */
  public static final common.RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExpr> {
    public String getName() {
      return "silver:compiler:extension:strategyattr:StrategyExpr";
    }
    /**
     * Returns the shared static array itself, not a copy, so a write through it is seen by every
     * StrategyExpr node.
     */
    public String[] getOccursInh() { return NStrategyExpr.occurs_inh; }
  }
}
