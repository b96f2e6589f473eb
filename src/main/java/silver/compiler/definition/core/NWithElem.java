/*
 * Defines the runtime base for WithElem tree nodes. Every instance carries a location annotation,
 * and all instances share static attribute counts and name tables sized from the Init counts. The
 * annotation is stored as an Object and resolved through Util.demand on first read, after which
 * the result replaces it. The nested DecorationSiteWrapper stands in for an already decorated
 * node: it passes decoration calls and structural queries to that node and throws on any request
 * for its own attribute tables. A single Nonterminalton exposes the nonterminal's name and its
 * inherited-attribute name table.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NWithElem extends Node implements silver.core.Alocation {
  /**
   * These counts fix the table sizes when the class initializes. Every per-index getter below
   * needs an index below them, or the array access throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__WithElem;
  public static final int num_syn_attrs = Init.count_syn__ON__WithElem;
  /**
   * The tables start with every slot null. They are public and shared by all instances, so the
   * getters return whatever has been stored at that index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Typed as Object so it can hold the value given at construction until the getter replaces it
   * with the resolved NLocation.
   */
  protected Object anno_silver_core_location;

  protected NWithElem(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  /**
   * Passes the stored value through Util.demand, casts it, and writes the result back so later
   * calls start from the NLocation. A value that is not an NLocation fails here with
   * ClassCastException, not at construction.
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
   * A new one-element array is built on every call, so a caller that edits it does not change what
   * the next caller gets.
   */
  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * Only the exact string silver:core:location is accepted. Any other name throws
   * SilverInternalError, and a null name throws NullPointerException from equals.
   */
  public final Object getAnno(final java.lang.String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // Decoration site wrapper for the sake of passing decoration sites properly
  public static final class DecorationSiteWrapper extends NWithElem {
    private DecoratedNode ref;

    /**
     * ref.getNode() must be an NWithElem, or the cast throws ClassCastException. Reading its
     * location also resolves and caches the annotation on the wrapped node. The wrapper always
     * passes true for isUnique.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Copy the location annotation from the wrapped node
      super(true, ((NWithElem)(ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Both decorate overloads pass their arguments to ref unchanged. The result is whatever ref
     * produces, never a decoration built from this wrapper's own tables.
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
     * From here to the end of the wrapper, each method throws SilverInternalError. Any path that
     * reaches the wrapper's child, local, forward or synthesized tables fails at once instead of
     * reading empty data.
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

  public static final RTTIManager.Nonterminalton<NWithElem> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NWithElem> {
    public String getName() {
      return "silver:compiler:definition:core:WithElem";
    }

    /**
     * Returns the static occurs_inh array itself, not a copy, so writes through the result are
     * seen by every NWithElem.
     */
    public String[] getOccursInh() {
      return NWithElem.occurs_inh;
    }
  }
}
