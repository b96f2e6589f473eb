/*
 * Carries the shared runtime metadata for nodes of one tree kind: attribute counts, inherited and
 * synthesized name tables, a table of default synthesized equations, and a location annotation
 * that is demanded once and then cached. Subclasses provide the children and equations, while this
 * base answers count, name and default lookups from static arrays shared by all instances.
 * DecorationSiteWrapper lets an existing decorated node stand in as a node of this kind. It
 * forwards decoration to that node and structural questions to its undecorated node, and it throws
 * on every other node hook.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NInstanceBody extends common.Node implements Alocation {
  /**
   * The arrays below take their lengths from these Init counts, so name and default lookups accept
   * indices 0 to count-1. Anything else throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InstanceBody;
  public static final int num_syn_attrs = Init.count_syn__ON__InstanceBody;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Static and shared by every instance. getDefaultSynthesized returns the slot at the given
   * index, or null if that slot was never set.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The location is kept as an unevaluated Object. Its first read through
   * getAnno_silver_core_location runs it through common.Util.demand.
   */
  protected NInstanceBody(final boolean isUnique, final Object location) {
    super(isUnique);
this.anno_silver_core_location = location;
  }

  protected Object anno_silver_core_location;
  /**
   * Passes the stored value to common.Util.demand, casts the result to NLocation and stores it
   * back, so repeated reads reuse the first result. If demand yields something other than an
   * NLocation, ClassCastException is thrown.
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
   * Allocates a new single-entry array per call, so callers may modify it freely. Its entry must
   * match the literal tested in getAnno.
   */
  public final String[] getAnnoNames() {
    return new String[] {
    "silver:core:location"
    };
  }

  /**
   * Accepts exactly one name and throws SilverInternalError for any other. Passing null throws
   * NullPointerException at equals.
   */
  public final Object getAnno(final String name) {
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Stands in for an already decorated node of this kind. Decoration is delegated to that
   * DecoratedNode, structure lookups go to its undecorated node, and direct-decoration hooks
   * throw.
   */
  public static final class DecorationSiteWrapper extends NInstanceBody {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Casting ref.getNode() throws ClassCastException for a node of another kind. Calling the
      // location getter here forces the annotation when the wrapper is created, and the wrapper is
      // marked unique.
      super(true, ((NInstanceBody)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Delegates straight to ref with the same contexts and attribute arrays and returns its
     * result. The wrapper contributes nothing of its own.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local) {
      return this.ref.decorate(contexts, inh, transInh, local);
    }

    /**
     * Delegates the forwarding variant the same way, with the forwarding parent and flag passed
     * through unchanged.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return this.ref.decorate(contexts, inh, transInh, local, fwdParent, fwdTrans);
    }

    /**
     * Obtains the type from the wrapped node each time it is asked.
     */
    @Override
    public final TypeRep getType() { return this.ref.getNode().getType(); }

    /**
     * These look through ref.getNode() on every call, so the wrapper mirrors the wrapped node's
     * name, children and production.
     */
    public final String getName() { return this.ref.getNode().getName(); }
    public final int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    public final Object getChild(final int index) { return this.ref.getNode().getChild(index); }
    public final Object getChildLazy(final int index) { return this.ref.getNode().getChildLazy(index); }
    public final RTTIManager.Prodleton<? extends common.Node> getProdleton() { return this.ref.getNode().getProdleton(); }
  
    /**
     * Every hook from here down throws SilverInternalError. Code that reaches one has treated the
     * wrapper as a node to decorate on its own, and it fails immediately.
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
   * Single static descriptor for this node kind, used through RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NInstanceBody> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NInstanceBody> {
    /**
     * Returns the kind's colon-separated qualified name.
     */
    @Override
    public String getName() { return "silver:compiler:definition:core:InstanceBody"; };
    /**
     * Returns the shared occurs_inh array itself rather than a copy, so changing the result alters
     * what every instance reports.
     */
    @Override
    public String[] getOccursInh() { return NInstanceBody.occurs_inh; };
  }
}
