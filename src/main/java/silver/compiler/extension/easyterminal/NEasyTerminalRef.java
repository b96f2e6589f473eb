/*
 * Base class for every node of the EasyTerminalRef nonterminal, holding the per-nonterminal tables
 * that all its productions share. The attribute counts are read once from Init's counters and fix
 * the size of the name and default-value arrays, which other code fills by index and reads back
 * through the getters. Nodes carry no annotations. DecorationSiteWrapper stands in for a node that
 * is already decorated, forwarding decoration and structural queries to it. Nonterminalton exposes
 * the name and inherited-name table to RTTIManager.
 */
package silver.compiler.extension.easyterminal;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NEasyTerminalRef extends Node {

	// ^^^^ START GEN ^^^^ (don't delete this comment)

  public static final int num_inh_attrs
         = Init.count_inh__ON__EasyTerminalRef;
  /**
   * Both counts are copied from Init's counters when this class initializes, so the arrays below
   * get those sizes for good; an attribute counted in Init afterward would not get a slot here.
   */
  public static final int num_syn_attrs
         = Init.count_syn__ON__EasyTerminalRef;

  /**
   * The flag is passed straight to Node, and every subclass constructor must supply it.
   */
  protected NEasyTerminalRef(final boolean unique) {
    super(unique);
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  // Inherited attribute name lookup
  public static final String[] occurs_inh = new String[num_inh_attrs];
  
  // Synthesized attribute name lookup
  public static final String[] occurs_syn = new String[num_syn_attrs];

  // default syn attr values
  public static final Lazy[] defaultSynthesizedAttributes
         = new Lazy[num_syn_attrs];
  /**
   * index must lie in 0 to num_syn_attrs minus one, or the array access throws; a slot with no
   * default set is null.
   */
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  // inherited attribute name retrieval
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  // synthesized attribute name retrieval
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * A fresh empty array on each call, and getAnno throws for every name, since this nonterminal
   * has no annotations.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }

  /**
   * Wraps an existing DecoratedNode so it can sit where an undecorated EasyTerminalRef is
   * expected.
   */
  public static final class DecorationSiteWrapper extends NEasyTerminalRef{
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The wrapper is always built with true, whatever node it wraps.
      super(true);
      this.ref = ref;
    }

    /**
     * Decorating the wrapper returns what ref.decorate gives for the same arguments, so the
     * wrapper itself never becomes the decorated node and the accessors below that throw are never
     * reached through it.
     */
    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) { return ref.decorate(parent,inhs,transInhs,transDecSites); }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode forwardParent, boolean fwdIsTranslation) { return ref.decorate(parent,inhs,transInhs,transDecSites,forwardParent,fwdIsTranslation); }

    /**
     * Type, name, children and prodleton all come from ref.getNode(), the undecorated node behind
     * ref, so the wrapper answers structural questions as that node would.
     */
    @Override
    public TypeRep getType() { return ref.getNode().getType(); }

    @Override
    public String getName() { return ref.getNode().getName(); }

    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

    @Override
    public Object getChild(int childIndex) { return ref.getNode().getChild(childIndex); }

    @Override
    public Object getChildLazy(int childIndex) { return ref.getNode().getChildLazy(childIndex); }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * This and every accessor down to getSynthesized serve only a node being decorated directly;
     * because decorate always delegates, each one throws SilverInternalError instead of answering.
     */
    @Override
    public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getChildTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}

    @Override
    public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getLocalTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override // Definitely errors out
    public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  
  /**
   * Describes the nonterminal to RTTIManager by its full name and the same occurs_inh table the
   * nodes use, so names filled in later are seen here too.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEasyTerminalRef> {
    @Override public final String getName(){return "silver:compiler:extension:easyterminal:EasyTerminalRef";}
    @Override public final String[] getOccursInh(){return occurs_inh;}
  }

  /**
   * One shared instance, created when this class initializes.
   */
  public static final RTTIManager.Nonterminalton<NEasyTerminalRef> nonterminalton = new Nonterminalton();

	// vvvv END GEN vvvv (don't delete this comment)
}
