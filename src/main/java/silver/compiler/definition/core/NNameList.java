/*
 * Serves as the abstract runtime base for every NameList node. A node stores its location
 * annotation as an Object, which may be unevaluated, and swaps in the evaluated NLocation the
 * first time it is read. Static arrays sized from Init hold the inherited and synthesized
 * attribute names and default synthesized equations for the whole nonterminal. The nested wrapper
 * forwards decoration to an existing decorated NameList. The nonterminalton reports the
 * nonterminal's name and inherited-attribute names to the runtime type system.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;

public abstract class NNameList extends common.Node implements silver.core.Alocation {
  /**
   * Fixed once from Init when the class loads. Indexes for the getters below must stay under these
   * counts, or array access throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NameList;
  public static final int num_syn_attrs = Init.count_syn__ON__NameList;
  /**
   * Only the array references are final; entries start null and can still be assigned.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Indexed like occurs_syn; getDefaultSynthesized returns null for an index that has no default
   * stored.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Starts as whatever the subclass constructor passed and is replaced by the demanded NLocation
   * on first read.
   */
  protected Object anno_silver_core_location;

  protected NNameList(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // The cast to NLocation throws ClassCastException if demand returns another type.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    // Stores the evaluated value so later reads skip re-deriving it from the original form.
    anno_silver_core_location = result;
    return result;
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
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    // Lists exactly one annotation, the one getAnno accepts.
    return new String[] { "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
    // A null name throws NullPointerException here; any other unknown name falls through to the
    // SilverInternalError below.
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();

    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Lets an already decorated NameList appear as a child node. Its location is copied when it is
   * built, decorate and structure queries go to the reference, and production-level accessors
   * throw.
   */
  public static final class DecorationSiteWrapper extends NNameList {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Requires ref's node to be a NameList, or the cast throws; isUnique is fixed to true.
      super(true, ((NNameList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // Returns whatever the referenced DecoratedNode gives when decorated with these inherited
      // attributes.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
      final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public TypeRep getType() {
      // Like the getters after it, this reads from ref.getNode(), so the wrapper mirrors the
      // wrapped production.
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
    public Object getChild(final int child) {
      return ref.getNode().getChild(child);
    }

    @Override
    public Object getChildLazy(final int child) {
      return ref.getNode().getChildLazy(child);
    }

    @Override
    public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }


    @Override
    public Lazy getChildDecSite(final int child) {
      // This and every override through getSynthesized throw SilverInternalError. The wrapper
      // supplies no child, local or forward equations of its own.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildTransDecSites(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    @Override
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalTransDecSites(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    @Override
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    @Override
    public Lazy getSynthesized(final int index) {
      // Synthesized attributes also cannot be evaluated on the wrapper itself.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  /**
   * The single instance through which the runtime reaches NameList metadata.
   */
  public static final RTTIManager.Nonterminalton<NNameList> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNameList> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:NameList";
    }

    @Override
    public String[] getOccursInh() {
      // The returned array is the shared static one, so changes through it affect every NameList.
      return NNameList.occurs_inh;
    }

  }
}
