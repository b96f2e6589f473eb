/*
 * Nodes of this tree type share attribute metadata kept in static arrays sized from counts in
 * Init. The final instance getters look names and default synthesized values up in those arrays,
 * so all subclasses agree on them, and no annotations exist for the type. The nested wrapper makes
 * an already-decorated node usable where a plain node of this type is needed, passing decoration
 * and structure queries to it. The nested Nonterminalton supplies the type's name and
 * inherited-attribute names to RTTIManager.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NStrategy extends Node {

  protected NStrategy(boolean isUnique) {
    super(isUnique);
  }

  public final int getNumberOfInhAttrs() {return num_inh_attrs;}
  public final int getNumberOfSynAttrs() {return num_syn_attrs;}
  /**
   * i has to be in 0 to num_syn_attrs - 1; if the count is 4, i = 4 throws
   * ArrayIndexOutOfBoundsException. The entry is null unless code outside this class has stored a
   * default in it.
   */
  public final Lazy getDefaultSynthesized(int i) {return defaultSynthesizedAttributes[i];}
  /**
   * The array starts out filled with null and this class never assigns into it, so a name is null
   * until another class writes it.
   */
  public final String getNameOfInhAttr(int i) {return occurs_inh[i];}
  public final String getNameOfSynAttr(int i) {return occurs_syn[i];}
  /**
   * Each call allocates a new empty array, so no shared array escapes.
   */
  public final String[] getAnnoNames() {return new String[0];}

  /**
   * Always throws, for null as well, since the type has no annotations; the name is placed in the
   * message as given.
   */
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper
        extends NStrategy {

    /**
     * Only the constructor sets it; a null value makes each forwarding method throw
     * NullPointerException.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    // Only decoration and structural queries go to the wrapped node; everything else throws.

    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // Whatever ref.decorate returns for these arguments is returned as is; the wrapper itself is
      // not decorated.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
        final DecoratedNode fwdParent, final boolean fwdTrans) {
      // The forwarding form is redirected the same way, with fwdParent and fwdTrans unchanged.
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * ref.getNode() is called anew for every query, so type, name, children and prodleton always
     * come from the wrapped node.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int i) { return ref.getNode().getChild(i); }
    public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * The accessors from here on throw SilverInternalError instead of returning empty results, so
     * treating the wrapper as a production being decorated fails at once rather than quietly using
     * made-up values.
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
     * Synthesized lookups are refused too, so the wrapper never supplies attribute values itself.
     */
    public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategy> {
    public String getName() {return "silver:rewrite:Strategy";}

    public String[] getOccursInh() {
      // Hands out the shared static array, not a copy; edits through it change the names every
      // node of this type reports.
      return occurs_inh;
    }
  }
  /**
   * Static fields initialize top to bottom, so this exists before occurs_inh is assigned;
   * getOccursInh reads the field when called, so calls after class initialization see the array
   * created below.
   */
  public static final RTTIManager.Nonterminalton<NStrategy> nonterminalton = new Nonterminalton();

  /**
   * These two counts set the lengths of the three arrays below, once, when the class initializes.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Strategy;
  public static final int num_syn_attrs = Init.count_syn__ON__Strategy;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
}
