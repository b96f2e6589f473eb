/*
 * Abstract base for NamedSignatureElement tree nodes, which have no annotations: it holds the
 * attribute counts and per-type name and default tables shared by all subclasses, and it rejects
 * every annotation lookup. DecorationSiteWrapper forwards decoration and node-structure queries to
 * an existing decorated node and refuses the rest, and the nonterminalton singleton reports the
 * type's qualified name and inherited-attribute names at runtime.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

@SuppressWarnings("unchecked")
public abstract class NNamedSignatureElement extends common.Node
     {

  /**
   * Both counts come from Init and decide the length of the tables declared just below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedSignatureElement;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedSignatureElement;
  /**
   * The arrays begin with all entries null and receive no values in this class; getNameOfInhAttr
   * and getNameOfSynAttr return entries without checking the index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * A default entry per synthesized attribute, returned by getDefaultSynthesized as is, including
   * null for an entry that was never set.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Forwards just the uniqueness flag, since there are no annotations to record.
   */
  @SuppressWarnings("unchecked")
  protected NNamedSignatureElement(final boolean isUnique) {
  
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
   * A new empty array on every call, consistent with getAnno accepting no name at all.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] {  };
  }

  /**
   * Any argument, null included, produces SilverInternalError; concatenating null yields the text
   * "null", so no NullPointerException arises.
   */
  @Override
  public final Object getAnno(final String s) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  /*
   * Stands in for an already decorated node: decoration and node queries are
   * delegated to the wrapped node, and it must never be decorated directly.
   */
  public static final class DecorationSiteWrapper extends NNamedSignatureElement {
  
    /**
     * The decorated node behind the wrapper, set once in the constructor and read by every
     * delegating method.
     */
    private DecoratedNode ref;
  
    /**
     * The constructor does not inspect ref, so a null ref or a mismatched node goes undetected
     * until the first forwarded call.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true
            );
      this.ref = ref;
    }
  
    /**
     * Decoration is passed to ref with the same arguments, and ref's resulting node is returned in
     * place of decorating this wrapper.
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
     * Structural answers such as type, name, children and prodleton come from ref's undecorated
     * node.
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
     * All overrides from here down throw SilverInternalError, so the wrapper never exposes child,
     * local, forward or synthesized attribute data.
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
   * Shared runtime descriptor for this type, built once when the class is initialized.
   */
  public static final RTTIManager.Nonterminalton<NNamedSignatureElement> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedSignatureElement> {

    @Override
    public String getName() {
      return "silver:compiler:definition:env:NamedSignatureElement";
    }

    /**
     * Returns the static occurs_inh array itself, so callers see the same table that
     * getNameOfInhAttr reads.
     */
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }}
