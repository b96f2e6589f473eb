/*
 * Abstract base for NamedSignature tree nodes, which carry no annotations: it fixes the attribute
 * counts and name tables that its subclasses share, and it answers annotation queries with an
 * empty list or an error. DecorationSiteWrapper puts an already decorated node in place of a node
 * of this type by forwarding decoration and structural queries to it. The nonterminalton singleton
 * publishes the type's qualified name and inherited-attribute table.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

@SuppressWarnings("unchecked")
public abstract class NNamedSignature extends common.Node
     {

  /**
   * The counts read from Init size the three tables below and are what getNumberOfInhAttrs and
   * getNumberOfSynAttrs report.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedSignature;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedSignature;
  /**
   * The tables are created with null entries and are never written here; the getters index them
   * without bounds checks, so an index outside the count throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One slot per synthesized attribute; getDefaultSynthesized returns the slot as it stands, null
   * if nothing has been stored in it.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Passes only the uniqueness flag upward, because this type has no annotation state to store.
   */
  @SuppressWarnings("unchecked")
  protected NNamedSignature(final boolean isUnique) {
  
    super(isUnique);
    
  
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

  /**
   * Always returns a fresh empty array, which matches getAnno rejecting every name.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] {  };
  }

  /**
   * Throws for every argument; a null name also ends here with SilverInternalError, because string
   * concatenation turns null into "null" instead of failing.
   */
  @Override
  public final Object getAnno(final String s) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  /*
   * Stands in for an already decorated node: decoration and node queries are
   * delegated to the wrapped node, and it must never be decorated directly.
   */
  public static final class DecorationSiteWrapper extends NNamedSignature {
  
    /**
     * The decorated node that all delegating overrides consult; only the constructor assigns it.
     */
    private DecoratedNode ref;
  
    /**
     * Nothing is read from ref here, so a null ref or a node of another type is only noticed when
     * a delegating method first uses it.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true
            );
      this.ref = ref;
    }
  
    /**
     * Both decorate overloads hand their arguments straight to ref and return its result, so any
     * new decoration happens on the wrapped node's side.
     */
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, child and production queries are answered by the undecorated node behind ref.
     */
    @Override
    public common.TypeRep getType() {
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
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * Every remaining override throws SilverInternalError, so data about children, locals,
     * forwarding or synthesized attributes can never be read through the wrapper.
     */
    @Override
    public common.Lazy getChildDecSite(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getChildTransDecSites(final int index) {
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
    public common.Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalTransDecSites(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * One shared runtime descriptor for this type, created when the class is initialized.
   */
  public static final RTTIManager.Nonterminalton<NNamedSignature> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedSignature> {

    @Override
    public String getName() {
      return "silver:compiler:definition:env:NamedSignature";
    }

    /**
     * Hands out the static occurs_inh array without copying, so a write through the result changes
     * the table for every NamedSignature node.
     */
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }}
