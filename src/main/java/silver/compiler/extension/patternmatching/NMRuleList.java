/*
 * Abstract base for MRuleList tree nodes, storing a location annotation and reporting attribute
 * counts and names from static tables common to all its subclasses. Each table is created at class
 * load with a size taken from Init. The index-based getters do no bounds checks of their own, so a
 * bad index raises ArrayIndexOutOfBoundsException. A decorated list can be presented as a plain
 * node through DecorationSiteWrapper, which hands decoration back to the decorated original.
 * Nonterminalton reports the nonterminal's name and inherited attributes for run-time type
 * queries.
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

public abstract class NMRuleList extends common.Node implements Alocation
{


  public static final int num_inh_attrs = Init.count_inh__ON__MRuleList;
  public static final int num_syn_attrs = Init.count_syn__ON__MRuleList;
  /**
   * Arrays are sized once from the counts above; with a count of zero, the matching getters throw
   * for every index.
   */
  public static final String[] occurs_inh = new String [NMRuleList.num_inh_attrs];
  public static final String[] occurs_syn = new String [NMRuleList.num_syn_attrs];
  /**
   * Unassigned slots stay null, and getDefaultSynthesized hands back that null unchanged.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NMRuleList.num_syn_attrs];
  /**
   * May first hold a deferred value; getAnno_silver_core_location swaps in the NLocation after the
   * first read.
   */
  protected Object anno_silver_core_location;

  protected NMRuleList(final boolean isUnique, final Object anno_silver_core_location)
  {
    super(isUnique);
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location()
  {
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    // Caching the demanded result keeps later reads from demanding the stored value again.
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs()
  {
    return NMRuleList.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs()
  {
    return NMRuleList.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int index)
  {
    return NMRuleList.defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index)
  {
    return NMRuleList.occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index)
  {
    return NMRuleList.occurs_syn[index];
  }

  public final String[] getAnnoNames()
  {
    // A new one-element array is returned per call, so a caller altering it does not affect later
    // results.
    return new String[] {
      "silver:core:location",
    };
  }

  public final Object getAnno(final String name) {
    // Names are matched exactly with equals; an unknown name raises SilverInternalError.
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Stands in for an MRuleList that has already been decorated. Both decorate overloads pass their
   * arguments unchanged to the wrapped DecoratedNode, structural queries go to its node, and the
   * rest throw.
   */
  public static final class DecorationSiteWrapper extends NMRuleList {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The location is taken from the wrapped node at construction, which needs that node to be
      // an NMRuleList; isUnique is set to true.
      super(true, ((NMRuleList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    public DecoratedNode decorate(final DecoratedNode ctxt, final Lazy[] inh, final Lazy[][] transinh, final Lazy[] synthDecSites) {
      return ref.decorate(ctxt, inh, transinh, synthDecSites);
    }
    public DecoratedNode decorate(final DecoratedNode ctxt, final Lazy[] inh, final Lazy[][] transinh, final Lazy[] synthDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(ctxt, inh, transinh, synthDecSites, fwdParent, fwdTrans);
    }
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    /**
     * getChild and getChildLazy both read from the wrapped node's underlying node, so the wrapper
     * keeps no children of its own.
     */
    public Object getChild(final int i) { return ref.getNode().getChild(i); }
    public Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * This method and those after it always throw, so code that reads child or local attributes,
     * forwards or synthesized equations must not receive this wrapper.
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
   * One shared descriptor whose getOccursInh returns the same occurs_inh array, not a copy.
   */
  public static final RTTIManager.Nonterminalton<NMRuleList> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMRuleList> {
    public String getName() { return "silver:compiler:extension:patternmatching:MRuleList"; }
    public String[] getOccursInh() { return NMRuleList.occurs_inh; }
  }
}
