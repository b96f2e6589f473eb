/*
 * Abstract base for AbstractMatchRule tree nodes: it holds the location annotation and answers
 * attribute-count and attribute-name queries from static tables shared by every subclass. The
 * tables are sized from Init counts when the class loads, and the per-index accessors read them
 * directly. DecorationSiteWrapper lets an already-decorated node stand in where an undecorated
 * node is expected, sending decoration back to that node. Nonterminalton exposes the nonterminal's
 * name and inherited-attribute names at run time.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAbstractMatchRule extends common.Node implements Alocation
{


  /**
   * The three arrays below are allocated with these sizes, so every index given to the accessors
   * must lie between zero and the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__AbstractMatchRule;
  public static final int num_syn_attrs = Init.count_syn__ON__AbstractMatchRule;
  public static final String[] occurs_inh = new String [NAbstractMatchRule.num_inh_attrs];
  public static final String[] occurs_syn = new String [NAbstractMatchRule.num_syn_attrs];
  /**
   * Entries start as null, so getDefaultSynthesized returns null for an index that has not been
   * assigned.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAbstractMatchRule.num_syn_attrs];
  /**
   * Holds either a value not yet demanded or the NLocation itself; the getter replaces it with the
   * demanded result.
   */
  protected Object anno_silver_core_location;

  protected NAbstractMatchRule(final boolean isUnique, final Object anno_silver_core_location)
  {
    super(isUnique);
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location()
  {
    // The demanded value is written back, so later calls return it without demanding again; the
    // cast throws ClassCastException if it is not an NLocation.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs()
  {
    return NAbstractMatchRule.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs()
  {
    return NAbstractMatchRule.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int index)
  {
    return NAbstractMatchRule.defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index)
  {
    return NAbstractMatchRule.occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index)
  {
    return NAbstractMatchRule.occurs_syn[index];
  }

  public final String[] getAnnoNames()
  {
    // Returns a fresh array on each call, listing the single annotation this nonterminal carries.
    return new String[] {
      "silver:core:location",
    };
  }

  public final Object getAnno(final String name) {
    // Only the location annotation is known; any other name throws SilverInternalError, and a null
    // name throws NullPointerException from equals.
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Wraps a DecoratedNode so it can be passed as an undecorated node. Decorate calls go to the
   * wrapped node, and type, name, children and production queries read its underlying node. Every
   * other node operation throws SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NAbstractMatchRule {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Marks the wrapper unique and copies the location from the wrapped node, which must be an
      // NAbstractMatchRule or the cast fails before ref is stored.
      super(true, ((NAbstractMatchRule)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    public DecoratedNode decorate(final DecoratedNode ctxt, final Lazy[] inh, final Lazy[][] transinh, final Lazy[] synthDecSites) {
      // Redecoration is delegated with the same arguments, so the wrapper does not produce a
      // decorated node of its own.
      return ref.decorate(ctxt, inh, transinh, synthDecSites);
    }
    public DecoratedNode decorate(final DecoratedNode ctxt, final Lazy[] inh, final Lazy[][] transinh, final Lazy[] synthDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(ctxt, inh, transinh, synthDecSites, fwdParent, fwdTrans);
    }
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int i) { return ref.getNode().getChild(i); }
    public Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * Attribute, local and forward queries all throw, so callers must decorate through the wrapper
     * rather than read its equations.
     */
    public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocalDecSite(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean getLocalIsForward(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalInheritedAttributes(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getLocalTransInheritedAttributes(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalTransDecSites(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final DecoratedNode pk) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * Single runtime descriptor for this nonterminal, naming it by its full name and sharing the
   * occurs_inh table.
   */
  public static final RTTIManager.Nonterminalton<NAbstractMatchRule> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAbstractMatchRule> {
    public String getName() { return "silver:compiler:extension:patternmatching:AbstractMatchRule"; }
    public String[] getOccursInh() { return NAbstractMatchRule.occurs_inh; }
  }
}
