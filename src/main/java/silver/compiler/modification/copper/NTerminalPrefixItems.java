/*
 * Defines the abstract base for tree nodes of the TerminalPrefixItems nonterminal. Each node
 * carries a location annotation, and all nodes share static attribute tables whose lengths are
 * taken from Init and which the getters index directly. DecorationSiteWrapper represents an
 * already decorated node: it forwards decoration and structural queries to that node and throws on
 * the queries that drive a decoration. The nonterminalton supplies the qualified name and the
 * inherited-attribute table for runtime type lookup.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;

public abstract class NTerminalPrefixItems extends Node implements Alocation {

  /**
   * The constructor stores the location without demanding it; resolution waits until the location
   * getter runs.
   */
  protected NTerminalPrefixItems(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  // annotation containers
  protected Object anno_silver_core_location;

  /**
   * Resolves the stored value through Util.demand and caches the NLocation back into the field, so
   * repeat calls start from the resolved object. The cast throws ClassCastException if the value
   * is not an NLocation.
   */
  public final silver.core.NLocation getAnno_silver_core_location() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  /**
   * Fixed at class initialization from the counts in Init; they decide the lengths of the tables
   * below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalPrefixItems;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalPrefixItems;

  /**
   * Entries default to null. An index must lie between 0 and count minus one, so with four
   * synthesized attributes, index 4 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * Uses the same length as occurs_syn, so a single index addresses an attribute's name and its
   * default together.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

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
   * Builds a new array on every call, so edits made by one caller stay local to that caller.
   */
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }

  /**
   * Matches only the string "silver:core:location". Other names throw SilverInternalError, and a
   * null name throws NullPointerException.
   */
  public final Object getAnno(final String attr) {
    if (attr.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  public static final class DecorationSiteWrapper extends NTerminalPrefixItems {

    private DecoratedNode ref;
    
    /**
     * Requires ref to wrap an NTerminalPrefixItems, because the location is copied through that
     * cast; a node of another type throws ClassCastException.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true, ((NTerminalPrefixItems)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Decoration is delegated to ref with every argument unchanged, and ref's result is returned
     * as is.
     */
    @Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] transInheritedDecoSites) {
      return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transInheritedDecoSites);
    }

    @Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final Lazy[][] transInheritedAttributes, final Lazy[] transInheritedDecoSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inheritedAttributes, transInheritedAttributes, transInheritedDecoSites, fwdParent, fwdTrans);
    }

    /**
     * Structural answers come from ref's undecorated node, so the wrapper matches it in type,
     * name, children and prodleton.
     */
    public TypeRep getType() {
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }

    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }
    
    @Override
	public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * These and all later queries throw SilverInternalError, since the wrapper keeps no decoration
     * state of its own.
     */
    @Override
	public Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
	public Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
	public Lazy[] getChildTransDecSites(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public boolean getLocalIsForward(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public Lazy[] getLocalTransDecSites(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalUndecorate(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }
  
  // the nonterminalton

  public static final RTTIManager.Nonterminalton<NTerminalPrefixItems> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalPrefixItems> {

    @Override
	public String getName() {
      return "silver:compiler:modification:copper:TerminalPrefixItems";
    }

    /**
     * Returns the shared static occurs_inh array directly, so any change to it is visible here.
     */
    @Override
	public String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
