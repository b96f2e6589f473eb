/*
 * Supplies the shared runtime metadata for nodes of one tree kind: attribute counts and name
 * tables in static arrays, a location annotation that is forced on first read, and a type
 * descriptor that reports the kind's qualified name. Concrete subclasses add children and
 * attribute equations. This base answers the count, name and default queries from the static
 * arrays, so every instance sees the same tables. DecorationSiteWrapper stands in for an already
 * decorated node. It passes decoration requests to that node, answers structural queries from its
 * undecorated node, and makes every other per-node hook throw.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NImportStmts extends common.Node implements Alocation {
  /**
   * Both counts come from Init, and the arrays below are sized by them. The valid index range of
   * each name or default table is therefore 0 to count-1, and an index outside it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ImportStmts;
  public static final int num_syn_attrs = Init.count_syn__ON__ImportStmts;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * One static table of default synthesized equations shared by all instances.
   * getDefaultSynthesized reads a slot by index, and a slot that was never assigned returns null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The location is stored as a plain Object and is not evaluated here.
   * getAnno_silver_core_location later passes it through common.Util.demand before casting it.
   */
  protected NImportStmts(final boolean isUnique, final Object location) {
    super(isUnique);
this.anno_silver_core_location = location;
  }

  protected Object anno_silver_core_location;
  /**
   * Demands the stored value, casts it to NLocation and writes the result back into the field.
   * Later calls therefore hand demand the NLocation it already produced. A value that does not
   * come out as an NLocation throws ClassCastException here.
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
   * Builds a fresh one-element array on every call, so a caller that edits it cannot change later
   * answers. The name must stay identical to the string getAnno tests.
   */
  public final String[] getAnnoNames() {
    return new String[] {
    "silver:core:location"
    };
  }

  /**
   * Only the name listed by getAnnoNames is accepted. Any other name throws SilverInternalError,
   * and a null name throws NullPointerException from equals.
   */
  public final Object getAnno(final String name) {
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Lets a decorated node sit where a node of this kind is expected. Decoration goes to the
   * wrapped DecoratedNode, structure queries go to its undecorated node, and per-node hooks throw.
   */
  public static final class DecorationSiteWrapper extends NImportStmts {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The cast throws ClassCastException if ref wraps a node of another kind. Reading the
      // location here forces it when the wrapper is built, and true is passed as isUnique.
      super(true, ((NImportStmts)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Ignores the wrapper's own fields and decorates ref with the given contexts and attribute
     * arrays, returning whatever ref produces.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local) {
      return this.ref.decorate(contexts, inh, transInh, local);
    }

    /**
     * Forwards in the same way, passing the forwarding parent and flag through unchanged.
     */
    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode contexts, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] local, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return this.ref.decorate(contexts, inh, transInh, local, fwdParent, fwdTrans);
    }

    /**
     * Reads the type from the wrapped node on each call rather than storing it.
     */
    @Override
    public final TypeRep getType() { return this.ref.getNode().getType(); }

    /**
     * Each of these calls ref.getNode() every time, so the name, children and production always
     * match the wrapped node.
     */
    public final String getName() { return this.ref.getNode().getName(); }
    public final int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    public final Object getChild(final int index) { return this.ref.getNode().getChild(index); }
    public final Object getChildLazy(final int index) { return this.ref.getNode().getChildLazy(index); }
    public final RTTIManager.Prodleton<? extends common.Node> getProdleton() { return this.ref.getNode().getProdleton(); }
  
    /**
     * This and every hook below throw SilverInternalError, so any caller that treats the wrapper
     * as a node to decorate directly fails at once instead of reading empty data.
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
   * Static singleton describing this node kind to RTTIManager.
   */
  public static final RTTIManager.Nonterminalton<NImportStmts> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NImportStmts> {
    /**
     * Returns the colon-separated qualified name of the kind.
     */
    @Override
    public String getName() { return "silver:compiler:definition:core:ImportStmts"; };
    /**
     * Returns the static occurs_inh array itself, not a copy, so writes through the result change
     * the table every instance reads.
     */
    @Override
    public String[] getOccursInh() { return NImportStmts.occurs_inh; };
  }
}
