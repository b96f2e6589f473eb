/*
 * Provides the runtime base for WithElems nodes, which is structured the same way as the
 * single-element counterpart. Each node holds a location annotation that is resolved lazily and
 * cached on first read. Attribute counts, attribute names and default synthesized entries live in
 * static tables that every instance shares, indexed by attribute position. DecorationSiteWrapper
 * lets an existing DecoratedNode appear where an NWithElems is expected, sending decoration and
 * shape queries to it. The Nonterminalton singleton reports the nonterminal name and the
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NWithElems extends Node implements silver.core.Alocation {
  /**
   * Sizes come from Init when the class is loaded. Indexes passed to the getters must stay below
   * them, or the array access throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__WithElems;
  public static final int num_syn_attrs = Init.count_syn__ON__WithElems;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Every slot starts null, and getDefaultSynthesized returns whatever is stored at that index,
   * including null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected Object anno_silver_core_location;

  protected NWithElems(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  /**
   * The first call passes the stored value through Util.demand and stores the cast result, so
   * repeated calls reuse the NLocation. If the value is not an NLocation, the cast throws
   * ClassCastException.
   */
  public final silver.core.NLocation getAnno_silver_core_location() {
    Object tmp = anno_silver_core_location;
    silver.core.NLocation result = (silver.core.NLocation)Util.demand(tmp);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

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
   * Returns a new array each time, so callers can change their copy safely.
   */
  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * Any name other than silver:core:location throws SilverInternalError, and a null name throws
   * NullPointerException.
   */
  public final Object getAnno(final java.lang.String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // Decoration site wrapper for the sake of passing decoration sites properly
  public static final class DecorationSiteWrapper extends NWithElems {
    private DecoratedNode ref;

    /**
     * The wrapped node must be an NWithElems, or the cast throws before the wrapper is built. Its
     * location is copied, and resolved on the wrapped node as a side effect.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Copy the location annotation from the wrapped node
      super(true, ((NWithElems)(ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Decoration is entirely delegated: both overloads return ref's decoration with the caller's
     * arguments. That is why the table getters below are never needed on this path.
     */
    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwrdParent, boolean fwrdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwrdParent, fwrdTrans);
    }

    // Structural queries delegate to the wrapped node; decoration queries are unsupported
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
    public Object getChild(int child) {
      return ref.getNode().getChild(child);
    }

    @Override
    public Object getChildLazy(int child) {
      return ref.getNode().getChildLazy(child);
    }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * Every remaining method of the wrapper throws SilverInternalError. Reaching the wrapper's own
     * decoration data means it was decorated directly rather than through ref.
     */
    @Override
    public Lazy getChildDecSite(int child) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildTransDecSites(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public String getNameOfLocalAttr(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalTransDecSites(int index) {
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
    public Lazy getForwardInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getSynthesized(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  public static final RTTIManager.Nonterminalton<NWithElems> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NWithElems> {
    public String getName() {
      return "silver:compiler:definition:core:WithElems";
    }

    /**
     * Hands back the shared static array, not a copy, so any change made through it affects all
     * NWithElems instances.
     */
    public String[] getOccursInh() {
      return NWithElems.occurs_inh;
    }
  }
}
