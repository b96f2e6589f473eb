/*
 * Defines the abstract runtime node type for AspectFunctionSignature trees, together with a
 * wrapper that lets an already decorated AspectFunctionSignature be passed where a plain node is
 * expected. When the class loads, attribute counts are taken from Init and used to size the static
 * attribute-name and default-synthesized tables shared by all instances. Each node keeps one
 * location annotation, stored at construction and resolved the first time it is read. A single
 * Nonterminalton instance reports the type's name and the shared inherited-name table.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAspectFunctionSignature extends Node implements Alocation {
  /**
   * These counts are class-wide, read from the static fields below, so every
   * AspectFunctionSignature node and the wrapper give the same answer.
   */
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * Looks the entry up in the shared table: a slot nothing has set yields null, and an index
   * outside 0..num_syn_attrs-1 throws ArrayIndexOutOfBoundsException.
   */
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
   * Passes every decorate call to the wrapped DecoratedNode and answers type, name, child and
   * prodleton queries from that node's underlying Node; the wrapper has no children of its own.
   */
  public static final class DecorationSiteWrapper extends NAspectFunctionSignature {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The cast throws ClassCastException unless ref wraps an NAspectFunctionSignature; the
      // wrapper is built as unique and reuses the wrapped node's location, already resolved by its
      // getter.
      super(true, ( (NAspectFunctionSignature) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transSyn) {
      return ref.decorate(context, inh, transInh, transSyn);
    }
    public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transSyn, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(context, inh, transInh, transSyn, fwdParent, fwdTrans);
    }
    public TypeRep getType() {
      return ref.getNode().getType();
    }
    public String getName() {
      return ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int i) { return ref.getNode().getChild( i ); }
    public Object getChildLazy(final int i) { return ref.getNode().getChildLazy( i ); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * This hook and every later one throw SilverInternalError, as all decoration runs through ref
     * and these per-production details are never asked of the wrapper.
     */
    public Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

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

  /**
   * Keeps the location exactly as received; it is demanded only when getAnno_silver_core_location
   * is first called.
   */
  protected NAspectFunctionSignature(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }
  public static final int num_inh_attrs = Init.count_inh__ON__AspectFunctionSignature;
  public static final int num_syn_attrs = Init.count_syn__ON__AspectFunctionSignature;
  protected Object anno_silver_core_location;

  /**
   * Starts with one null slot for each attribute counted in Init; nothing here assigns them, while
   * getNameOfInhAttr and the Nonterminalton read them as they stand.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Demands the stored value, casts it to NLocation and saves it back into the field, so later
   * calls begin from the resolved location; a result of another type throws ClassCastException.
   */
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  /**
   * A fresh array comes back on every call, so one caller editing it leaves the others unaffected.
   */
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }

  /**
   * Only the single location name matches; other names throw SilverInternalError, and a null name
   * throws NullPointerException from equals.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new SilverInternalError("Invalid annotation " + name);
    }
  }

  public static final RTTIManager.Nonterminalton<NAspectFunctionSignature> nonterminalton = new NAspectFunctionSignature.Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectFunctionSignature> {
    public final String getName() {
      return "silver:compiler:definition:core:AspectFunctionSignature";
    }

    /**
     * Gives out the shared occurs_inh array rather than a copy, so any write through it alters the
     * names every AspectFunctionSignature node reports.
     */
    public final String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
