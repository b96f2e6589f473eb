/*
 * Abstract base for nodes of the TemplateStringBody nonterminal. It pairs a single location
 * annotation with static tables of inherited and synthesized attribute names and default
 * synthesized values, sized from counts in Init. The location may arrive unevaluated and is forced
 * and cached on first read. The nested DecorationSiteWrapper reuses an existing DecoratedNode
 * wherever a TemplateStringBody node is required, and the nested Nonterminalton publishes the
 * nonterminal's qualified name and inherited-attribute table through RTTIManager.
 */
package silver.compiler.extension.templating.syntax;

import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTemplateStringBody extends common.Node implements Alocation {
  /**
   * The Init counts set the array lengths below. Every index passed to the attribute getters must
   * be below the matching count, or the access throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TemplateStringBody;
  public static final int num_syn_attrs = Init.count_syn__ON__TemplateStringBody;
  /**
   * One table per nonterminal, not per node. Entries start as null and are read by the name
   * getters and by Nonterminalton.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Indexed by synthesized-attribute number; getDefaultSynthesized returns null for any slot
   * nothing has filled.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Starts as whatever the subclass passed in and is replaced by the demanded NLocation on first
   * access.
   */
  protected Object anno_silver_core_location;

  /**
   * The location is kept exactly as passed in; nothing is demanded until the getter runs.
   */
  protected NTemplateStringBody(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  public final NLocation getAnno_silver_core_location() {
    // Forcing and then storing the result means later calls skip the demand step. A demanded value
    // that is not an NLocation throws ClassCastException at the cast.
    NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * A fresh one-element array is returned each time, so changing it has no effect on the node.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  public final Object getAnno(final String name) {
    // Only the full qualified annotation name is accepted. Any other name throws
    // SilverInternalError, and null throws NullPointerException from equals.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Wraps an already decorated node so that it can occupy a TemplateStringBody position.
   * Decoration and structure queries are answered by ref, while the decoration hooks below all
   * throw.
   */
  public static final class DecorationSiteWrapper extends NTemplateStringBody {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // Fails with ClassCastException unless ref wraps a TemplateStringBody node. The wrapped
      // node's location is demanded now and passed up as an evaluated value.
      super(true, ((NTemplateStringBody)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Returns ref's own decoration for these arguments instead of decorating the wrapper.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean) {
      return this.ref.decorate(parent, inhs, transInhs, clean);
    }

    /**
     * Passes fwdParent and fwdTrans through unchanged so that the referenced node governs copying.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean, common.DecoratedNode fwdParent, boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, clean, fwdParent, fwdTrans);
    }

    /**
     * These structural queries read the undecorated node held by ref, so the wrapper looks
     * identical to it from outside.
     */
    public TypeRep getType() {
      return this.ref.getNode().getType();
    }

    public String getName() {
      return this.ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }

    public Object getChild(int i) {
      return this.ref.getNode().getChild(i);
    }

    public Object getChildLazy(int i) {
      return this.ref.getNode().getChildLazy(i);
    }

    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }

    /**
     * Each remaining hook throws SilverInternalError. Both decorate overloads go to ref, so a call
     * here can only come from code decorating the wrapper directly.
     */
    public common.Lazy getChildDecSite(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[] getChildInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[][] getChildTransInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[] getChildTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public String getNameOfLocalAttr(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getLocal(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getLocalDecSite(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean getLocalIsForward(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[] getLocalInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy[] getLocalTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalForward(common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalUndecorate(common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getForwardInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getSynthesized(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * Shared instance created once during class initialization.
   */
  public static final RTTIManager.Nonterminalton<NTemplateStringBody> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTemplateStringBody> {
    public final String getName() {
      return "silver:compiler:extension:templating:syntax:TemplateStringBody";
    }

    /**
     * Hands out the live occurs_inh array rather than a copy; writes through it change what
     * getNameOfInhAttr returns for every node.
     */
    public String[] getOccursInh() {
      return NTemplateStringBody.occurs_inh;
    }
  }
}
