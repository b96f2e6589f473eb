/*
 * Nodes of this tree type share one set of attribute metadata in static arrays whose lengths come
 * from counts in Init. The final getters index into those arrays, so subclasses cannot report
 * different attribute names or default synthesized values, and the type has no annotations. The
 * nested wrapper adapts an already-decorated node so it can stand in for a plain node of this
 * type: decoration and structure queries go to it. The nested Nonterminalton describes the type to
 * RTTIManager.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NNamedASTPatterns extends Node {

  protected NNamedASTPatterns(boolean isUnique) {
    super(isUnique);
  }

  public final int getNumberOfInhAttrs() {return num_inh_attrs;}
  public final int getNumberOfSynAttrs() {return num_syn_attrs;}
  /**
   * Valid i runs from 0 to num_syn_attrs - 1; with 2 synthesized attributes, i = 2 throws
   * ArrayIndexOutOfBoundsException. A slot holds null unless something outside this class sets it.
   */
  public final Lazy getDefaultSynthesized(int i) {return defaultSynthesizedAttributes[i];}
  /**
   * occurs_inh begins with null entries and this class never writes them, so a name is null until
   * another class sets it.
   */
  public final String getNameOfInhAttr(int i) {return occurs_inh[i];}
  public final String getNameOfSynAttr(int i) {return occurs_syn[i];}
  /**
   * Allocates a fresh empty array each time, so callers never share a mutable result.
   */
  public final String[] getAnnoNames() {return new String[0];}

  /**
   * No name is accepted, null included, since the type declares no annotations; the message embeds
   * the name as given.
   */
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper
        extends NNamedASTPatterns {

    /**
     * Assigned once, in the constructor; if it is null, every forwarding method throws
     * NullPointerException.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    // Only decoration and structural queries go to the wrapped node; everything else throws.

    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // The result comes from ref.decorate with the same arguments, not from decorating this
      // wrapper.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
        final DecoratedNode fwdParent, final boolean fwdTrans) {
      // Redirects the forwarding variant too, passing fwdParent and fwdTrans through untouched.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Every structural query goes through ref.getNode() on each call, so these answers always
     * match the wrapped node.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int i) { return ref.getNode().getChild(i); }
    public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * These accessors, down to getSynthesized, throw SilverInternalError rather than return
     * defaults, so any attempt to decorate the wrapper as a production fails immediately instead
     * of yielding empty data.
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

    /**
     * Forward and undecorate requests are refused in the same way; the wrapper reports no forward
     * of its own.
     */
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final DecoratedNode decorated) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final DecoratedNode decorated) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTPatterns> {
    public String getName() {return "silver:rewrite:NamedASTPatterns";}

    public String[] getOccursInh() {
      // Gives back the shared static array rather than a copy; changes made through it are seen by
      // every node of this type.
      return occurs_inh;
    }
  }
  /**
   * Built before occurs_inh is assigned, because static fields initialize top to bottom;
   * getOccursInh reads the field at call time, so calls made after class initialization see the
   * created array.
   */
  public static final RTTIManager.Nonterminalton<NNamedASTPatterns> nonterminalton = new Nonterminalton();

  /**
   * The three arrays below take their lengths from these two counts, fixed once at class
   * initialization.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedASTPatterns;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedASTPatterns;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
}
