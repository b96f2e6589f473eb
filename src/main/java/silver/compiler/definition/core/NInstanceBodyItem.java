/*
 * Provides the per-kind runtime metadata for one kind of tree node: inherited and synthesized
 * attribute counts, static name tables, static default synthesized equations, and a location
 * annotation evaluated on first read and then cached in place. Concrete subclasses hold the
 * children and equations, and this base serves the count, name and default queries from arrays
 * that all instances share. DecorationSiteWrapper makes an existing decorated node usable as a
 * node of this kind. Decoration calls go to that node and structural queries to its undecorated
 * node, while every remaining node hook throws.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NInstanceBodyItem extends common.Node implements Alocation {
  /**
   * Init supplies these counts, and the arrays that follow are created with exactly these lengths.
   * A name or default lookup with an index outside 0 to count-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InstanceBodyItem;
  public static final int num_syn_attrs = Init.count_syn__ON__InstanceBodyItem;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * A single static table that every instance reads through getDefaultSynthesized. Slots that were
   * never filled come back as null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The location arrives as an Object and is stored without evaluation. Forcing it is left to
   * getAnno_silver_core_location.
   */
  protected NInstanceBodyItem(final boolean isUnique, final Object location) {
    super(isUnique);
this.anno_silver_core_location = location;
  }

  protected Object anno_silver_core_location;
  /**
   * Sends the stored value through common.Util.demand, casts it to NLocation and overwrites the
   * field with it, so the work runs once and later reads reuse that NLocation. A non-NLocation
   * result throws ClassCastException.
   */
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(int index) { return this.defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(int index) { return this.occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return this.occurs_syn[index]; }

  /**
   * Returns a newly built one-element array each time, so changes by a caller cannot leak into
   * later calls. Keep its entry identical to the name getAnno checks.
   */
  public final String[] getAnnoNames() {
    return new String[] {
    "silver:core:location"
    };
  }

  /**
   * Any name other than the single listed one throws SilverInternalError. A null name throws
   * NullPointerException from equals.
   */
  public final Object getAnno(final String name) {
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Presents an already decorated node as a node of this kind. Decoration is routed to that
   * DecoratedNode and structure queries to its undecorated node, while direct-decoration hooks
   * throw.
   */
  public static final class DecorationSiteWrapper extends NInstanceBodyItem {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // If ref's node is of another kind, the cast throws ClassCastException. The location is
      // forced here, at construction, and true is passed as isUnique.
      super(true, ((NInstanceBodyItem)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Decorates ref with exactly the arguments given and returns that result. Nothing from the
     * wrapper itself is used.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local) {
      return this.ref.decorate(contexts, inh, transInh, local);
    }

    /**
     * The forwarding overload delegates likewise, passing the forwarding parent and flag to ref
     * untouched.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return this.ref.decorate(contexts, inh, transInh, local, fwdParent, fwdTrans);
    }

    /**
     * Asks the wrapped node for its type on each call.
     */
    @Override
    public final TypeRep getType() { return this.ref.getNode().getType(); }

    /**
     * All of these go through ref.getNode() every time, so name, child count, children and
     * production stay those of the wrapped node.
     */
    public final String getName() { return this.ref.getNode().getName(); }
    public final int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    public final Object getChild(final int index) { return this.ref.getNode().getChild(index); }
    public final Object getChildLazy(final int index) { return this.ref.getNode().getChildLazy(index); }
    public final RTTIManager.Prodleton<? extends common.Node> getProdleton() { return this.ref.getNode().getProdleton(); }
  
    /**
     * This hook and each one after it throws SilverInternalError. Any attempt to decorate the
     * wrapper as a node in its own right stops at the first such call.
     */
    public final common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[][] getChildTransInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[] getChildTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[][] getLocalTransInheritedAttributes(final int contexts) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy[] getLocalTransDecSites(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
    public final common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); };
  }

  /**
   * Static singleton describing this node kind for RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NInstanceBodyItem> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NInstanceBodyItem> {
    /**
     * Returns the colon-separated qualified name of this kind.
     */
    @Override
    public String getName() { return "silver:compiler:definition:core:InstanceBodyItem"; };
    /**
     * Hands out the static occurs_inh array itself, not a copy, so writes through it change the
     * table all instances share.
     */
    @Override
    public String[] getOccursInh() { return NInstanceBodyItem.occurs_inh; };
  }
}
