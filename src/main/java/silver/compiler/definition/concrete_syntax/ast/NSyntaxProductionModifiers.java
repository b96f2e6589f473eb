/*
 * Provides the abstract runtime base class for tree nodes of the SyntaxProductionModifiers
 * nonterminal. Attribute counts and name tables are held in static arrays whose lengths come from
 * Init, and subclasses reach them only through the final accessors here. Each annotation query
 * reports none or throws. A nested wrapper delegates decoration and structural queries to a stored
 * decorated node and throws from every hook of direct decoration. A nested runtime type descriptor
 * supplies the qualified name and the shared inherited-attribute names.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.exceptions.SilverInternalError;

public abstract class NSyntaxProductionModifiers extends common.Node {
  /**
   * Read from Init during class initialization. These values set the sizes of the arrays below, so
   * legal indices are zero through count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxProductionModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxProductionModifiers;
  /**
   * Each entry is null until it is assigned, and all instances and the Nonterminalton share these
   * tables.
   */
  public static final String occurs_inh[] = new String[num_inh_attrs];
  public static final String occurs_syn[] = new String[num_syn_attrs];
  /**
   * Positions line up with occurs_syn. An entry left unassigned is null, and getDefaultSynthesized
   * returns it as null.
   */
  public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

  /**
   * isUnique goes directly to common.Node, and the decoration site wrapper always passes true.
   */
  protected NSyntaxProductionModifiers(final boolean isUnique) {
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
  public final common.Lazy getDefaultSynthesized(final int index) {
    // Indexing past the end throws ArrayIndexOutOfBoundsException. For example, when num_syn_attrs
    // is 4, index 4 fails.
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
    // Allocates an empty array on every call, because there are no annotations to name.
    return new String[0];
  }

  @Override
  public final Object getAnno(final String name) {
    // Because no annotation names exist, every lookup throws, and the message carries the
    // requested name.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper extends NSyntaxProductionModifiers {
    /**
     * Written only in the constructor. A null reference would cause NullPointerException in each
     * delegating method below.
     */
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // The returned DecoratedNode is produced by ref.decorate, so the wrapper adds no decoration
      // of its own.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, common.DecoratedNode fwdParent, final boolean fwdTrans) {
      // The forwarding overload hands fwdParent and fwdTrans to ref exactly as received.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public common.TypeRep getType() {
      // Every structural answer is taken from ref.getNode(), so the type, name, children and
      // prodleton are those of the wrapped node.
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
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    @Override
    public common.Lazy getChildDecSite(int child) {
      // This override and all the following ones throw, because the wrapper is only decorated by
      // way of ref. Reaching one means the wrapper was decorated directly.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getChildTransDecSites(int index) {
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
    public common.Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy[] getLocalTransDecSites(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean hasForward() {
      // hasForward throws rather than reporting false, so forwarding logic cannot silently assume
      // there is no forward.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Node evalForward(common.DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Node evalUndecorate(common.DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getForwardInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public common.Lazy getSynthesized(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * The single shared runtime descriptor for this nonterminal.
   */
  public static final common.RTTIManager.Nonterminalton<NSyntaxProductionModifiers> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxProductionModifiers> {
    public Nonterminalton() {
      super();
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers";
    }

    @Override
    public String[] getOccursInh() {
      // Returns the class's static occurs_inh array itself, with no copy, so both sides see the
      // same entries.
      return occurs_inh;
    }
  }
}
