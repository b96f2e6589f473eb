/*
 * Abstract base for tree nodes of the TemplateString nonterminal. Each node carries one
 * annotation, a source location, and reports attribute counts and names from static tables sized
 * by Init. Subclasses hand a possibly unevaluated location to the constructor, and the getter
 * forces it once and caches it. DecorationSiteWrapper lets an already decorated node stand where a
 * TemplateString node is expected by sending decorate calls and structural queries to it.
 * Nonterminalton gives RTTIManager the nonterminal's qualified name and its inherited-attribute
 * table.
 */
package silver.compiler.extension.templating.syntax;

import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTemplateString extends common.Node implements Alocation {
  /**
   * These counts come from Init and fix the length of the three static arrays below. Index
   * arguments to the getters must lie in 0..count-1, or the array access throws
   * ArrayIndexOutOfBoundsException; with three synthesized attributes, for example, index 3
   * throws.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TemplateString;
  public static final int num_syn_attrs = Init.count_syn__ON__TemplateString;
  /**
   * Allocated here with null entries and shared by every instance. The name getters and
   * Nonterminalton.getOccursInh read these same arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One slot per synthesized attribute; a slot holds null until something stores a default in it.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Holds either the raw value given to the constructor or, after the first
   * getAnno_silver_core_location call, the NLocation produced from it.
   */
  protected Object anno_silver_core_location;

  /**
   * isUnique goes straight to Node, and the location is stored as given without being evaluated.
   */
  protected NTemplateString(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  public final NLocation getAnno_silver_core_location() {
    // The demanded value is written back into the field, so with sequential calls the location is
    // evaluated at most once per node. A result that is not an NLocation fails the cast with
    // ClassCastException.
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
   * A new array is built on each call, so callers may change it without affecting the node.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  public final Object getAnno(final String name) {
    // The name must match exactly. Any other string, even the short form "location", throws
    // SilverInternalError, and a null name throws NullPointerException from equals.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Adapter that stands in for an existing DecoratedNode. Decorate calls and structural queries go
   * to ref, and every hook that would decorate this object itself throws.
   */
  public static final class DecorationSiteWrapper extends NTemplateString {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // The wrapped node must be a TemplateString node, or the cast throws ClassCastException. Its
      // location is forced here, so the wrapper's annotation is already evaluated once
      // construction finishes.
      super(true, ((NTemplateString)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Decorating the wrapper returns whatever ref.decorate returns for the same arguments, so the
     * caller receives ref's decoration and no new decoration of this object is built.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean) {
      return this.ref.decorate(parent, inhs, transInhs, clean);
    }

    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean, common.DecoratedNode fwdParent, boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, clean, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and prodleton all come from the undecorated node behind ref, so the
     * wrapper reports the same structure as the node it wraps.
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
     * Each per-child, local, forward and synthesized hook from here on throws SilverInternalError.
     * Both decorate overloads delegate to ref, so reaching one of these means something tried to
     * decorate the wrapper itself.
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
   * Single shared instance for this nonterminal, created when the class is initialized.
   */
  public static final RTTIManager.Nonterminalton<NTemplateString> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTemplateString> {
    public final String getName() {
      return "silver:compiler:extension:templating:syntax:TemplateString";
    }

    /**
     * Returns the shared occurs_inh array itself, not a copy, so a change made through it is seen
     * by every later getNameOfInhAttr call.
     */
    public String[] getOccursInh() {
      return NTemplateString.occurs_inh;
    }
  }
}
