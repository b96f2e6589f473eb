/*
 * Defines the abstract base for RegexRepetition tree nodes. It sizes tables of inherited and
 * synthesized attributes from counts held in Init, and answers count and name queries by indexing
 * those static arrays, which every instance shares. The Nonterminalton supplies runtime type
 * information: the nonterminal's qualified name and its inherited-attribute name table.
 * DecorationSiteWrapper lets an already decorated node stand where a RegexRepetition is expected.
 * Its decorate calls and structural queries go to the wrapped DecoratedNode, and every
 * attribute-table accessor throws. No annotations exist, so the name list is empty and any
 * annotation lookup throws.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NRegexRepetition extends Node  {
  
  /**
   * isUnique is handed unchanged to Node; DecorationSiteWrapper always passes true.
   */
  protected NRegexRepetition(boolean isUnique) {
    super(isUnique);
  }

  // Inherited attributes

  public static final int num_inh_attrs = Init.count_inh__ON__RegexRepetition;
  /**
   * The inherited count comes from Init and also sizes occurs_inh, so both agree on the valid
   * index range.
   */
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  /**
   * Read from Init when this class initializes; it fixes the length of
   * defaultSynthesizedAttributes and occurs_syn.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__RegexRepetition;
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * Indexed by synthesized-attribute index and shared by every RegexRepetition node. Slots start
   * null, so an unset index yields null, and an index at or past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * Names in the same index order as the inherited-attribute slots; entries start null until
   * written.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  /**
   * Names for synthesized attributes, parallel to defaultSynthesizedAttributes by index.
   */
  public final static String[] occurs_syn = new String[num_syn_attrs];
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * One descriptor instance serves the whole nonterminal.
   */
  public final static RTTIManager.Nonterminalton<NRegexRepetition> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegexRepetition> {
    @Override
    public final String getName() {
      return "silver:regex:concrete_syntax:RegexRepetition";
    }

    @Override
    public final String[] getOccursInh() {
      // Returns the static array itself rather than a copy, so later writes to occurs_inh are
      // visible through it.
      return NRegexRepetition.occurs_inh;
    }
  }

  /**
   * Holds a reference to a node that is already decorated; both decorate overloads forward their
   * arguments unchanged to that DecoratedNode.
   */
  public final static class DecorationSiteWrapper extends NRegexRepetition {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // A wrapper always reports itself unique to the base class.
      super(true);
      this.ref = ref;
    }
    @Override
    public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return this.ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override
    public final DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public final TypeRep getType() {
      // Type, name, children and prodleton are read from the undecorated node behind ref, so they
      // mirror the wrapped tree.
      return this.ref.getNode().getType();
    }

    @Override
    public final String getName() {
      return this.ref.getNode().getName();
    }

    @Override
    public final int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }

    @Override
    public final Object getChild(final int index) {
      return this.ref.getNode().getChild(index);
    }

    @Override
    public final Object getChildLazy(final int index) {
      return this.ref.getNode().getChildLazy(index);
    }

    @Override
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    
    @Override
    public final Lazy getChildDecSite(final int index) {
      // The wrapper carries no attribute tables of its own. This accessor and all that follow
      // throw SilverInternalError rather than return data.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getChildInheritedAttributes(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getChildTransDecSites(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final String getNameOfLocalAttr(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getLocal(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getLocalDecSite(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final boolean getLocalIsForward(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy[] getLocalTransDecSites(final int key) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public final Node evalUndecorate(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public final Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  @Override
  public final String[] getAnnoNames() {
    // A new empty array on each call, since this nonterminal declares no annotations.
    return new String[0];
  }
  
  @Override
  public final Object getAnno(final String named) {
    // No annotation name is valid here, so every lookup throws, and the message carries the
    // requested name.
    throw new SilverInternalError("Invalid annotation " + named);
  }

}
