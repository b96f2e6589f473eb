/*
 * Abstract base for VarBinders tree nodes: it holds attribute counts and name tables shared by
 * every subclass, stores the location annotation lazily, and exposes that annotation by name.
 * DecorationSiteWrapper stands in for a node that already has a decorated form, sending decoration
 * and structural queries to that decorated node and throwing from every attribute, local and
 * forward accessor. The static nonterminalton reports the nonterminal's qualified name and its
 * inherited attribute names.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Nonterminal: VarBinders
 */
public abstract class NVarBinders extends Node implements Alocation {

  // num inherited attributes
  public static final int num_inh_attrs = Init.count_inh__ON__VarBinders;
  // num synthesized attributes
  public static final int num_syn_attrs = Init.count_syn__ON__VarBinders;
  // names of occurs
  public static final String[] occurs_inh = new String[num_inh_attrs];
  /**
   * Both name tables are sized from the Init counts, so an attribute index is valid for a table
   * only in the range 0 up to its count minus one.
   */
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Indexed the same way as occurs_syn; getDefaultSynthesized reads entries straight from it, so
   * an unfilled slot comes back as null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


  /**
   * The location may arrive either as an NLocation or as a value still to be demanded; it is
   * stored as given and only resolved on first read.
   */
  protected NVarBinders(final boolean isUnique, Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  // annotation: location
  protected Object anno_silver_core_location;
  public final NLocation getAnno_silver_core_location() {
    // Util.demand forces a pending value; writing the result back means the second and later calls
    // skip the forcing and only cast.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }


  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  /**
   * No bounds check here: an index outside 0 to num_syn_attrs minus one throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * A new array is built on each call, so callers can change the returned array without affecting
   * the node.
   */
  public final String[] getAnnoNames() {
    return new String[] { "silver:core:location" };
  }
  public final Object getAnno(String name) {
    // The location annotation is the only name accepted; any other string, including a near miss
    // such as "location", reaches the throw below.
    if(name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }


  /**
   * Marked unique through the super call and holds only a reference to a decorated node, handing
   * every decoration request to it.
   */
  public static final class DecorationSiteWrapper extends NVarBinders {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // The location is copied from the wrapped node at construction, which requires that node to
      // be an NVarBinders or the cast fails.
      super(true,((NVarBinders)ref.getNode()).getAnno_silver_core_location());
      this.ref=ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] tInh, final Lazy[] tDecs) {
      // Both decorate overloads pass every argument unchanged to the referenced decorated node, so
      // the wrapper itself is never decorated.
      return ref.decorate(parent,inh,tInh,tDecs);
    }
    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] tInh, final Lazy[] tDecs, DecoratedNode fwdParent, boolean fwdTrans) {
      return ref.decorate(parent,inh,tInh,tDecs, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and prodleton all come from the wrapped node, so the wrapper reports
     * the same structure as the node it stands for.
     */
    public TypeRep getType() {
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
    public Object getChild(int i) {
      return ref.getNode().getChild(i);
    }

    @Override
    public Object getChildLazy(int i) {
      return ref.getNode().getChildLazy(i);
    }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    @Override
    public Lazy getChildDecSite(final int pI) {
      // Since decorate never decorates the wrapper itself, these per-child, local, forward and
      // synthesized lookups have no valid caller and fail fast.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getChildInheritedAttributes(final int pI) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int pI) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getChildTransDecSites(final int pI) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public String getNameOfLocalAttr(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy getLocal(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy getLocalDecSite(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public boolean getLocalIsForward(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getLocalInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getLocalTransDecSites(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Node evalForward(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Node evalUndecorate(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getForwardInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }


  /**
   * A single shared instance, created when the class loads, describing this nonterminal to
   * RTTIManager.
   */
  public final static RTTIManager.Nonterminalton<NVarBinders> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVarBinders> {
    public String getName() { return "silver:compiler:modification:primitivepattern:VarBinders";
    }
    /**
     * Returns the shared occurs_inh array itself, not a copy.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }
}
