/*
 * Defines the runtime base for QNameAttrOccur tree nodes: shared arrays, sized by Init counts,
 * that hold attribute names and default synthesized values, and a location annotation evaluated
 * when first requested. Concrete subclasses reuse the final accessors, which index those arrays.
 * DecorationSiteWrapper redirects decoration and structural queries to an already decorated
 * QNameAttrOccur and rejects every other request. The static nonterminalton publishes the
 * qualified type name and the inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.Node;
import common.RTTIManager;

public abstract class NQNameAttrOccur extends common.Node implements silver.core.Alocation {
  /**
   * These counts fix the lengths of all three arrays; an index equal to the count, say 4 when
   * num_inh_attrs is 4, throws ArrayIndexOutOfBoundsException in the name getters.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__QNameAttrOccur;
  public static final int num_syn_attrs = Init.count_syn__ON__QNameAttrOccur;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One table for the whole type; a slot left null makes getDefaultSynthesized return null for
   * that index.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  protected Object anno_silver_core_location;

  protected NQNameAttrOccur(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;

  }
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Writes the demanded value back into the field before casting, so repeated reads reuse the
    // evaluated location instead of forcing it again.
    return (silver.core.NLocation)(this.anno_silver_core_location = common.Util.demand(this.anno_silver_core_location));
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
  public final common.Lazy getDefaultSynthesized(final int attrOccurringIndex) {
    return defaultSynthesizedAttributes[attrOccurringIndex];
  }
  @Override
  public final String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }
  @Override
  public final String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }
  @Override
  public final String[] getAnnoNames() {
    // A new array per call, so callers may change it without affecting the node.
    return new String[] { "silver:core:location" };
  }
  @Override
  public final Object getAnno(final String name) {
    // Exact, case-sensitive match on the qualified name; a null name throws NullPointerException
    // here.
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * A decoration site wrapper. Stands in for an already decorated node; decoration
   * and structural queries are delegated to the wrapped reference.
   */
  public static final class DecorationSiteWrapper extends NQNameAttrOccur {
    /**
     * The decorated node this wrapper represents, set once in the constructor.
     */
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // The cast requires the wrapped node to be a QNameAttrOccur; any other node type throws
      // ClassCastException before the location is copied.
      super(true, ((NQNameAttrOccur) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // The wrapper holds no decoration state of its own, so the returned node is the one ref
      // produces.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent,
        final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites,
        final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      // Passes fwdParent and fwdTrans straight to the reference.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public common.TypeRep getType() {
      // Shape queries use the undecorated node behind ref, so type, name and children match the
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
    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }
    @Override
    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    // All abstract method should not be called on DecorationSiteWrapper
    // which should never be decorated
    @Override
    public common.Lazy getChildDecSite(int index) {
      // From here to the end of the class each method throws SilverInternalError, so decoration
      // data for children and locals has to come from the decorated node returned by decorate.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getChildTransDecSites(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public String getNameOfLocalAttr(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getLocal(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getLocalDecSite(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public boolean getLocalIsForward(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getLocalTransDecSites(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean hasForward() {
      // Callers cannot ask the wrapper whether it forwards; that is known only after decorating
      // through ref.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Node evalForward(final common.DecoratedNode originalContext) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode originalContext) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy getForwardInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getSynthesized(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }


  public static final RTTIManager.Nonterminalton<NQNameAttrOccur> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameAttrOccur> {
    @Override
    public String getName() {
      // Colon-separated qualified name of the nonterminal, which differs from the Java class name.
      return "silver:compiler:definition:core:QNameAttrOccur";
    }
    @Override
    public String[] getOccursInh() {
      // Returns the same array object as occurs_inh, not a copy.
      return occurs_inh;
    }

  }

}
