/*
 * Sets up the ConstraintPosition nonterminal's shared runtime tables and behaviour for the
 * concrete nodes that extend this abstract class. Unlike nonterminals carrying a location, it
 * declares no annotations, so the annotation lookup always fails. DecorationSiteWrapper lets an
 * already decorated node be placed where a ConstraintPosition is expected: decoration and
 * structural queries go to that node, and every attribute or local query throws. The
 * nonterminalton singleton gives RTTIManager the qualified name and the inherited-attribute name
 * table.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NConstraintPosition extends Node {

  /**
   * These counts are initialized before the arrays declared after them, which take their lengths
   * from them; an index at or past a count throws ArrayIndexOutOfBoundsException in the getters.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConstraintPosition;
  public static final int num_syn_attrs = Init.count_syn__ON__ConstraintPosition;
  /**
   * Name entries start as null and are only read here.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * Indexed like occurs_syn; getDefaultSynthesized returns null for any slot left unset.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Only the uniqueness flag reaches Node, since there is no annotation to store.
   */
  protected NConstraintPosition(final boolean isUnique) {
    super(isUnique);

  }

  @Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  @Override public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
  @Override public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  @Override public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

  @Override
  public final String[] getAnnoNames() {
    // An empty array, built fresh on every call, tells generic code there are no annotation names
    // to ask for.
    return new String[] {
    };
  }

  @Override
  public final Object getAnno(final String name) {
    // With no annotations declared, every name fails; getAnno("silver:core:location") throws
    // "Invalid annotation silver:core:location", and a null name gives the text "Invalid
    // annotation null".
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper extends NConstraintPosition {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // The wrapper always passes true for isUnique, whatever the wrapped node was built with.
      super(true);
      this.ref = ref;
    }

    /**
     * Decoration is delegated with identical arguments, so the DecoratedNode returned belongs to
     * the referenced node.
     */
    @Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) { return ref.decorate(parent, inhs, transInhs, transDecSites); }
    @Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) { return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans); }
    /**
     * Structural answers are read from the wrapped node's undecorated form, keeping the wrapper's
     * reported type, name and children equal to the original.
     */
    @Override public TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(int index) { return ref.getNode().getChild(index); }
    @Override public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * Each query from here down throws, so the wrapper can never be decorated as a production in
     * its own right.
     */
    @Override public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * One shared instance for the whole program.
   */
  public static final RTTIManager.Nonterminalton<NConstraintPosition> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConstraintPosition> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:ConstraintPosition";
    }
    @Override
    public String[] getOccursInh() {
      // Hands out the live static array, so changes made by a caller are seen by every
      // ConstraintPosition node.
      return occurs_inh;
    }
  }

}
