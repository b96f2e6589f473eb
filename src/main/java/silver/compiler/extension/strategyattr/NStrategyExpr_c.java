/*
 * Describes the runtime node shape for StrategyExpr_c, a tree kind that carries only a location
 * annotation. The annotation is stored as given and forced and cached on first read. Inherited and
 * synthesized attribute counts, default synthesized slots and attribute-name tables are static
 * arrays sized from Init and shared by all instances. A nested wrapper adapts an existing
 * decorated StrategyExpr_c into a node: it passes decoration and structural lookups through and
 * throws on direct attribute access. A static nonterminalton reports the nonterminal name and
 * inherited-attribute names.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NStrategyExpr_c extends common.Node implements Alocation {

  /**
   * The location may arrive unevaluated. It is stored without forcing.
   */
  protected NStrategyExpr_c(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  /**
   * Demands the stored location once and replaces the field with the result, so repeated calls
   * return the same NLocation without demanding again. A non-NLocation value makes the cast throw.
   */
  public final NLocation getAnno_silver_core_location() {
    NLocation res = (NLocation) common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = res;
    return res;
  }

  /**
   * These sizes come from Init and fix the length of every table below. Index arguments outside 0
   * to count minus one end in ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr_c;
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr_c;
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * All StrategyExpr_c nodes share these default slots. An unset slot is null, and that null is
   * what getDefaultSynthesized returns.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  /**
   * Name tables are indexed like the counts and begin filled with nulls.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  protected Object anno_silver_core_location;
  public final String[] getAnnoNames() {
    return new String[] {
    "silver:core:location",
    };
  }
  /**
   * Only the qualified location name is accepted. Every other string raises SilverInternalError,
   * and a null name fails with NullPointerException.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Adapts an already decorated StrategyExpr_c so it can be used where a node is expected. It
   * delegates decoration and shape queries to the reference and throws for everything tied to its
   * own decoration.
   */
  public static final class DecorationSiteWrapper extends NStrategyExpr_c {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Constructing the wrapper forces the wrapped node's location through its getter. The
      // wrapped node must be an NStrategyExpr_c or the cast throws.
      super(true, ((NStrategyExpr_c) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // Both decorate overloads pass their arguments unchanged to the referenced decorated node,
      // including the forward parent and flag in the longer form.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }
    public common.TypeRep getType() {
      // Shape information is read from the undecorated node behind the reference.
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
      // From this point every member rejects the call with SilverInternalError, because the
      // wrapper holds no children, locals, forward or synthesized attributes of its own.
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
   * A static descriptor for StrategyExpr_c, built once at class load.
   */
  public static final common.RTTIManager.Nonterminalton<NStrategyExpr_c> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExpr_c> {
    public String getName() {
      return "silver:compiler:extension:strategyattr:StrategyExpr_c";
    }
    /**
     * Hands out the live static occurs_inh array rather than a copy.
     */
    public String[] getOccursInh() { return NStrategyExpr_c.occurs_inh; }
  }
}
