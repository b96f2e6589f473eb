/*
 * Abstract base for nodes of the TemplateStringBodyItem nonterminal, each annotated with a source
 * location. Attribute counts come from Init and size static name and default tables shared across
 * all nodes. A location stored unevaluated is demanded on first read and then cached in the same
 * field. DecorationSiteWrapper lets an existing DecoratedNode fill a TemplateStringBodyItem slot
 * by delegating decoration and structure queries to it, and Nonterminalton reports the qualified
 * nonterminal name and inherited-attribute table to RTTIManager.
 */
package silver.compiler.extension.templating.syntax;

import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTemplateStringBodyItem extends common.Node implements Alocation {
  /**
   * The counts from Init determine how long the static arrays are. Attribute indexes outside
   * 0..count-1 make the getters throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TemplateStringBodyItem;
  public static final int num_syn_attrs = Init.count_syn__ON__TemplateStringBodyItem;
  /**
   * Static and shared by every node of this nonterminal. Entries are null when allocated, and both
   * the name getters and Nonterminalton read from them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * getDefaultSynthesized returns null for any index whose slot has never been assigned.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Before the first location read this holds the constructor argument; afterwards it holds the
   * demanded NLocation.
   */
  protected Object anno_silver_core_location;

  /**
   * Stores the location as given; the constructor performs no evaluation.
   */
  protected NTemplateStringBodyItem(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  public final NLocation getAnno_silver_core_location() {
    // Caching the demanded result in the field means repeated calls return it without demanding
    // again. A non-NLocation result fails the cast with ClassCastException.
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
   * Builds a new array per call, so callers cannot alter the node's annotation list through it.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  public final Object getAnno(final String name) {
    // The string must equal the full annotation name. Anything else throws SilverInternalError,
    // and a null name throws NullPointerException before that check.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Lets an existing decorated node occupy a TemplateStringBodyItem position by delegating to ref.
   * The wrapper itself is never decorated, and its decoration hooks all throw.
   */
  public static final class DecorationSiteWrapper extends NTemplateStringBodyItem {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // ref must wrap a TemplateStringBodyItem node or the cast throws ClassCastException. The
      // location is demanded here, so the stored annotation is already an evaluated NLocation.
      super(true, ((NTemplateStringBodyItem)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * The result is ref's decoration for the given inherited attributes, not a decoration of the
     * wrapper.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean) {
      return this.ref.decorate(parent, inhs, transInhs, clean);
    }

    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] clean, common.DecoratedNode fwdParent, boolean fwdTrans) {
      return this.ref.decorate(parent, inhs, transInhs, clean, fwdParent, fwdTrans);
    }

    /**
     * Answers from ref's undecorated node, so type, name, children and prodleton match the wrapped
     * node exactly.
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
     * Every hook from here to the end throws SilverInternalError. Because both decorate overloads
     * delegate to ref, these are reached only when the wrapper itself is decorated directly.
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
   * Shared instance built once when the class is initialized.
   */
  public static final RTTIManager.Nonterminalton<NTemplateStringBodyItem> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTemplateStringBodyItem> {
    public final String getName() {
      return "silver:compiler:extension:templating:syntax:TemplateStringBodyItem";
    }

    /**
     * Exposes the live occurs_inh array instead of a copy, so writes through it affect every
     * node's getNameOfInhAttr.
     */
    public String[] getOccursInh() {
      return NTemplateStringBodyItem.occurs_inh;
    }
  }
}
