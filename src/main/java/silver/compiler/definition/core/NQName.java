/*
 * Supplies the runtime base for QName tree nodes: attribute counts and name tables sized from
 * Init, default synthesized values, and a location annotation forced on its first read. Subclasses
 * inherit the final accessors, which read those shared static arrays by index.
 * DecorationSiteWrapper stands in for an already decorated QName by delegating decoration and
 * shape queries to it. The static nonterminalton publishes the type's qualified name and
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.Node;
import common.RTTIManager;

public abstract class NQName extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__QName;
  public static final int num_syn_attrs = Init.count_syn__ON__QName;
  /**
   * Both name arrays start with every slot null, and the getters return slots as stored, so an
   * unassigned index yields null, not an error.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Typed Object because it may hold an unevaluated value at first and the evaluated NLocation
   * after the first read.
   */
  protected Object anno_silver_core_location;

  protected NQName(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;

  }
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Forces the stored value through common.Util.demand and caches the result in the same field,
    // so the value is forced at most once per node.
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
    // A fresh array each call; the single entry must match the string tested in getAnno.
    return new String[] { "silver:core:location" };
  }
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
    }
    // Reached for every name other than the qualified one, including the short form "location".
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * A decoration site wrapper. Stands in for an already decorated node; decoration
   * and structural queries are delegated to the wrapped reference.
   */
  public static final class DecorationSiteWrapper extends NQName {
    /**
     * Set once in the constructor; all delegating members read through it.
     */
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // The location is taken from the wrapped node by casting it to NQName, so the reference must
      // wrap a QName node or construction throws ClassCastException; true is passed as isUnique.
      super(true, ((NQName) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // Decorating the wrapper returns whatever ref produces for the given parent and attributes.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites,
        final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      // Passes fwdParent and fwdTrans through unchanged.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public common.TypeRep getType() {
      // Type, name, child count and children all come from the undecorated node under ref, so the
      // wrapper reports the wrapped production's shape.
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
      // This and every following method throw SilverInternalError unconditionally, so per-child
      // and per-local data must be read through the decorated node that decorate returns.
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
      // Synthesized attributes too can only be obtained from the decorated result, never from the
      // wrapper.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }


  /**
   * One shared instance per type, created when the class is loaded.
   */
  public static final RTTIManager.Nonterminalton<NQName> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQName> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:QName";
    }
    @Override
    public String[] getOccursInh() {
      // Hands out the shared occurs_inh array itself, so changes to it are seen through both
      // paths.
      return occurs_inh;
    }

  }

}
