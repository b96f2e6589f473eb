/*
 * Provides the abstract runtime base for nodes of the Name nonterminal. Each node keeps a location
 * annotation that may start unevaluated and is resolved and cached on its first read. Attribute
 * counts and names are served from static tables sized by Init and shared across all Name nodes.
 * DecorationSiteWrapper presents an existing decorated Name as a node whose decoration goes back
 * to that decorated node. The nonterminalton gives the runtime the nonterminal's qualified name
 * and its inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;

public abstract class NName extends common.Node implements silver.core.Alocation {
  /**
   * Read from Init at class initialization; the arrays below take their lengths from these two
   * values.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Name;
  public static final int num_syn_attrs = Init.count_syn__ON__Name;
  /**
   * One name per attribute index; entries are null until stored, and lookups do no bounds or null
   * check of their own.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * May hold a not-yet-evaluated value until getAnno_silver_core_location overwrites it with the
   * demanded result.
   */
  protected Object anno_silver_core_location;

  protected NName(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Util.demand produces the location, and the cast throws ClassCastException if the result is
    // not an NLocation.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    // Caching the result here keeps repeated reads from going back to the unevaluated form.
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
    // A fresh array on each call, so a caller that changes it affects nobody else.
    return new String[] { "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();

    // Reached for any name other than "silver:core:location"; for example, "line" gives "Invalid
    // annotation line".
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Wraps a DecoratedNode so that an existing decoration can be used where a Name node is
   * expected. Only decorate and the structural getters work; the rest throw.
   */
  public static final class DecorationSiteWrapper extends NName {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Takes the location from the wrapped node, which must be a Name; the constructor always
      // passes true as isUnique.
      super(true, ((NName)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // Delegates to the reference, so this call returns the decorated node the reference produces
      // for these inherited attributes.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
      final DecoratedNode fwdParent, final boolean fwdTrans) {
      // The forwarding variant passes fwdParent and fwdTrans through untouched.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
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
    public Object getChild(final int child) {
      // Child access reads the wrapped node, so index rules are those of the wrapped production.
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
      // This accessor and all below it throw SilverInternalError, so child, local, forward,
      // undecorate and synthesized lookups cannot go through the wrapper.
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
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  /**
   * Created once when NName initializes; the runtime uses it to look up this nonterminal's
   * metadata.
   */
  public static final RTTIManager.Nonterminalton<NName> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NName> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:Name";
    }

    @Override
    public String[] getOccursInh() {
      // Hands out the shared static array, not a copy.
      return NName.occurs_inh;
    }

  }
}
