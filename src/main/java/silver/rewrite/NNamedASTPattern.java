/*
 * Nodes of this tree type share fixed attribute metadata held in static arrays sized from counts
 * in Init. The final instance getters read those arrays by index, so every subclass reports the
 * same attribute names and default synthesized values, and the type carries no annotations. A
 * nested wrapper lets an already-decorated node stand where a plain node of this type is expected
 * by redirecting decoration and structure queries to it. The nested Nonterminalton gives
 * RTTIManager the type's name and inherited-attribute names.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NNamedASTPattern extends Node {

  protected NNamedASTPattern(boolean isUnique) {
    super(isUnique);
  }

  public final int getNumberOfInhAttrs() {return num_inh_attrs;}
  public final int getNumberOfSynAttrs() {return num_syn_attrs;}
  /**
   * Index i must lie in 0 to num_syn_attrs - 1; with a count of 3, i = 3 throws
   * ArrayIndexOutOfBoundsException. An entry stays null unless code outside this class stores a
   * default there.
   */
  public final Lazy getDefaultSynthesized(int i) {return defaultSynthesizedAttributes[i];}
  /**
   * Slots of occurs_inh start as null and nothing in this class fills them, so a name reads as
   * null until another class writes that slot.
   */
  public final String getNameOfInhAttr(int i) {return occurs_inh[i];}
  public final String getNameOfSynAttr(int i) {return occurs_syn[i];}
  /**
   * A new zero-length array is built on every call, so no caller can alter one that others share.
   */
  public final String[] getAnnoNames() {return new String[0];}

  /**
   * Throws for every name, even null, which concatenates as "null", because the type declares no
   * annotations.
   */
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper
        extends NNamedASTPattern {

    /**
     * Set only by the constructor; a null ref makes each forwarding method fail with
     * NullPointerException.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    // Only decoration and structural queries go to the wrapped node; everything else throws.

    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // Hands all arguments to ref, so the result is whatever ref.decorate produces for them
      // rather than a decoration built from this wrapper.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
        final DecoratedNode fwdParent, final boolean fwdTrans) {
      // Same redirection, with the forwarding parent and flag passed through unchanged.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Each structural query calls ref.getNode() again, so type, name, children and prodleton are
     * those of the wrapped node.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int i) { return ref.getNode().getChild(i); }
    public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * This and the accessors below throw SilverInternalError instead of returning empty values, so
     * code that treats the wrapper as a production under decoration stops at once rather than
     * reading invented data.
     */
    public Lazy getChildDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public Lazy[] getChildInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getChildTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean getLocalIsForward(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[][] getLocalTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final DecoratedNode decorated) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final DecoratedNode decorated) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    /**
     * Synthesized lookups throw as well, so the wrapper never yields attribute values itself.
     */
    public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTPattern> {
    public String getName() {return "silver:rewrite:NamedASTPattern";}

    public String[] getOccursInh() {
      // Returns the shared static array itself, not a copy, so a caller writing to it changes what
      // every node of this type reports.
      return occurs_inh;
    }
  }
  /**
   * Static fields initialize in textual order, so this is built before occurs_inh is assigned.
   * getOccursInh reads the field when called, so a call made after class initialization sees the
   * array created below.
   */
  public static final RTTIManager.Nonterminalton<NNamedASTPattern> nonterminalton = new Nonterminalton();

  /**
   * These counts fix the lengths of the three arrays below and are read once, during class
   * initialization.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedASTPattern;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedASTPattern;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
}
