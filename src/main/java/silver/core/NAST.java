/*
 * Runtime base for the silver:core:AST nonterminal. Attribute counts come from constants in Init,
 * and the attribute-name tables and default synthesized attributes sit in static arrays that every
 * instance shares. Each node carries an origin that cannot change once it is set. A single
 * Nonterminalton gives runtime type info the nonterminal's name and inherited attribute names. The
 * nested DecorationSiteWrapper stands in for an already decorated node: it hands decorate calls
 * and structural queries to that node, and updateOriginInfo builds a new wrapper instead of
 * changing the old one.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.TypeRep;

/**
 * Abstract, so instances come only from subclasses. The attribute-count and attribute-name methods
 * are final, so every subclass reports the same shared tables.
 */
public abstract class NAST extends Node implements Tracked {
  
  /**
   * Both counts are read once, when the class initializes, and they size the three arrays below. A
   * valid attribute index therefore runs from 0 to the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__AST;
  public static final int num_syn_attrs = Init.count_syn__ON__AST;
  /**
   * The name arrays start out filled with null and nothing in this class writes to them. An index
   * outside the range makes the getters below throw ArrayIndexOutOfBoundsException.
   */
  public static final String occurs_inh[] = new String[num_inh_attrs];
  public static final String occurs_syn[] = new String[num_syn_attrs];
  /**
   * Indexed by synthesized attribute number, like occurs_syn. A slot with nothing stored in it
   * makes getDefaultSynthesized return null.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * origin is final, so a node's origin is fixed once it is built. Giving a node a new origin
   * means creating a new node, as the wrapper's updateOriginInfo does.
   */
  protected NAST(final NOriginInfo origin, final boolean isUnique) {
    super(isUnique);
    this.origin = origin;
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
  public final Lazy getDefaultSynthesized(int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int i) {
    return NAST.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NAST.occurs_syn[i];
  }
  
  protected final NOriginInfo origin;

  @Override
  public final NOriginInfo getOrigin() {
    return origin;
  }

  /**
   * Returns a new empty array on every call, so callers get no shared instance to compare against.
   */
  public final String[] getAnnoNames() {
    return new String[] {  };
  }

  /**
   * Rejects every name, which matches the empty list from getAnnoNames. The error message includes
   * the name that was asked for.
   */
  public final Object getAnno(final String attr) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + attr);
  }

  /*
   * Decoration site wrapper nodes wrap a reference to an already decorated
   * node. Decorating the wrapper decorates the referenced node, and the
   * structural queries delegate to it. Everything else throws, since the
   * wrapper itself should never be directly decorated, and duplicate()
   * throws because wrappers should not exist in the undecorated tree.
   */

  public static final RTTIManager.Nonterminalton<NAST> nonterminalton = new Nonterminalton();

  /**
   * Runtime type descriptor for this nonterminal. Its one instance is the static nonterminalton
   * field.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAST> {
    public final String getName() { return "silver:core:AST"; }
    /**
     * Returns NAST's own occurs_inh array, not a copy, so any write to that array is also seen
     * through this descriptor.
     */
    public final String[] getOccursInh() { return NAST.occurs_inh; }
  }

  /**
   * Holds only a DecoratedNode reference and has no children of its own. Both decorate overloads
   * return whatever the referenced node returns.
   */
  public static final class DecorationSiteWrapper extends NAST {
    /**
     * Assigned only in the constructor, so a wrapper always points at the same decorated node.
     */
    private DecoratedNode ref;

    /**
     * Passes true for isUnique and stores dn without a null check. A null dn makes every
     * delegating method throw NullPointerException.
     */
    public DecorationSiteWrapper(NOriginInfo orig, DecoratedNode dn) {
      super(orig, true);
      this.ref = dn;
    }

    /**
     * The arguments reach ref unchanged, and ref's own decorate decides which node comes back. The
     * wrapper's origin plays no part.
     */
    public final DecoratedNode decorate(DecoratedNode parent, Lazy [] inh, Lazy[][] transInh, Lazy[] transAnno) {
      return ref.decorate(parent, inh, transInh, transAnno);
    }

    /**
     * Same forwarding for the overload with the two extra forwarding arguments.
     */
    public final DecoratedNode decorate(DecoratedNode parent, Lazy [] inh, Lazy[][] transInh, Lazy[] transAnno, DecoratedNode fwdParent, boolean fwdTrans) {
      return ref.decorate(parent, inh, transInh, transAnno, fwdParent, fwdTrans);
    }

    // Delegated to the referenced node
    public final TypeRep getType() { return ref.getNode().getType(); }
    public final String getName() { return ref.getNode().getName(); }
    public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    /**
     * Child index i goes straight to the referenced node's undecorated form, so that node does the
     * range checking.
     */
    public final Object getChild(int i) { return ref.getNode().getChild(i); }
    public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }

    /**
     * Runtime type queries therefore see the production of the wrapped node, not the wrapper
     * class.
     */
    public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    public final Lazy getChildDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[] getChildInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[][] getChildTransInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[] getChildTransDecSites(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final String getNameOfLocalAttr(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public final Lazy getLocal(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy getLocalDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final boolean getLocalIsForward(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[] getLocalInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[][] getLocalTransInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy[] getLocalTransDecSites(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Node evalForward(DecoratedNode decorated) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Node evalUndecorate(DecoratedNode decorated) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public final Lazy getForwardInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public final Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public NAST duplicate(common.Node forwardTo, ConsCell substs) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should not exist in undecorated tree!"); }
    /**
     * Builds a fresh wrapper with the given origin that shares the same ref. The original wrapper
     * keeps its old origin, because that field is final.
     */
    public NAST updateOriginInfo(NOriginInfo origin) { return new NAST.DecorationSiteWrapper(origin, ref); }
  }
}
