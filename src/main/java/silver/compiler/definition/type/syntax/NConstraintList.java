/*
 * Gives the ConstraintList nonterminal its shared runtime shape: static attribute tables sized
 * from Init's counts, a location annotation kept on each node, and the annotation lookup that
 * generic tree code calls by name. Concrete nodes extend this abstract class and pass the location
 * through the constructor. DecorationSiteWrapper stands in for a node that is already decorated:
 * it hands decoration and structural queries to that node and refuses every query about its own
 * attributes, locals or forward. The nonterminalton singleton reports the qualified nonterminal
 * name and the inherited-attribute name table to RTTIManager.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NConstraintList extends Node implements Alocation {

  /**
   * The counts are declared before the arrays, so class initialization sizes all three tables from
   * them; getter indexes must lie between zero and the count minus one, or Java throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConstraintList;
  public static final int num_syn_attrs = Init.count_syn__ON__ConstraintList;
  /**
   * Every name entry starts as null; this class only reads the tables, by attribute index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * One slot per synthesized attribute, read by getDefaultSynthesized; a slot never filled yields
   * null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Holds the value given to the constructor until the first read, and the demanded NLocation
   * after it.
   */
  protected Object anno_silver_core_location;

  protected NConstraintList(final boolean isUnique, final Object location) {
    super(isUnique);

    this.anno_silver_core_location = location;
  }

  // Demands the location thunk once and caches the result
  @Override
  public final NLocation getAnno_silver_core_location() {
    // Writing the result back into the field means later calls pass demand the evaluated NLocation
    // rather than the value the constructor stored.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  

  @Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  @Override public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  @Override public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  @Override public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  @Override
  public final String[] getAnnoNames() {
    // A new array is built on every call, so a caller that changes it affects no other caller.
    return new String[] {
      "silver:core:location"
    };
  }

  @Override
  public final Object getAnno(final String name) {
    // Calling equals on name means a null name throws NullPointerException instead of reaching the
    // error below; for example getAnno("silver:core:location") returns the demanded NLocation,
    // while getAnno("x") throws "Invalid annotation x".
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper extends NConstraintList {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // The cast needs the wrapped node to be an NConstraintList, or a ClassCastException follows;
      // reading its location here demands it once, and the wrapper keeps that NLocation as its own
      // annotation.
      super(true, ((NConstraintList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Both decorate overloads forward their arguments unchanged to the referenced DecoratedNode,
     * so the result comes from decorating the wrapped node, not this wrapper.
     */
    @Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
    @Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
    /**
     * Type, name, children and prodleton come from the wrapped undecorated node, so the wrapper
     * reports the same shape as the node it stands for.
     */
    @Override public TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(int index) { return ref.getNode().getChild(index); }
    @Override public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * From here to the end, each per-production query throws, so any path that treats the wrapper
     * as an ordinary node to decorate fails at once instead of returning empty data.
     */
    @Override public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final RTTIManager.Nonterminalton<NConstraintList> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConstraintList> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:ConstraintList";
    }
    @Override
    public String[] getOccursInh() {
      // Returns the static array itself rather than a copy, so a caller writing into it changes
      // the table every ConstraintList node reads.
      return occurs_inh;
    }
  }

}
