/*
 * Provides the abstract base for DclComment nodes. It holds static tables of inherited and
 * synthesized attribute names and default synthesized equations, sized from package Init counts
 * and shared by all subclasses. It also holds the location annotation that each constructor call
 * must supply, stored lazily until first asked for. DecorationSiteWrapper lets an existing
 * decorated node act as a DclComment: decoration and structural questions go to that node, and
 * every attribute-table query throws. The Nonterminalton reports the nonterminal's name and
 * inherited-attribute names to the runtime.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NDclComment extends Node implements silver.core.Alocation {
  /**
   * Both counts come from the package Init class and set the lengths of the four arrays below; for
   * example, occurs_inh and num_inh_attrs always agree, so getNumberOfInhAttrs bounds
   * getNameOfInhAttr.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__DclComment;
  public static final int num_syn_attrs = Init.count_syn__ON__DclComment;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Either a location value or a thunk that produces one; reading it through the getter swaps in
   * the evaluated value.
   */
  protected Object anno_silver_core_location; // Type: NLocation
  protected NDclComment(final boolean isUnique, Object silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = silver_core_location;
  } // end constructor

  /**
   * Util.demand forces the field, the result is cast to NLocation and written back, so a second
   * call skips evaluation; a value of another type throws ClassCastException.
   */
  public final silver.core.NLocation getAnno_silver_core_location() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * Returns a new one-element array each time, so callers cannot alter a shared list.
   */
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  /**
   * Only the exact string silver:core:location is accepted, and answering it forces the
   * annotation. Any other name throws SilverInternalError, and a null name fails with
   * NullPointerException.
   */
  public final Object getAnno(String name) {
    if (name.equals("silver:core:location"))
      return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Lets an already decorated node be passed as a DclComment; decorating the wrapper hands back
   * the decoration of ref instead of starting a new one.
   */
  final public static class DecorationSiteWrapper extends NDclComment {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(common.DecoratedNode ref) {
      // Requires ref.getNode() to be an NDclComment, or the cast throws ClassCastException. The
      // location is forced during construction, and the node is marked unique by passing true.
      super(true, (((NDclComment) ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Both decorate overloads forward their arguments unchanged to ref, so inherited attributes
     * given to the wrapper end up on the wrapped decoration.
     */
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] transDecSites) {
      return ref.decorate(context, inh, transInh, transDecSites);
    }

    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] transDecSites,common.DecoratedNode fwdParent, boolean fwdTrans) {
      return ref.decorate(context, inh, transInh, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, child count, children and prodleton come from the wrapped node, so runtime
     * reflection sees the original production.
     */
    public common.TypeRep getType() {
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(final int child) {
      return ref.getNode().getChild(child);
    }

    public Object getChildLazy(final int child) {
      return ref.getNode().getChildLazy(child);
    }

    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * Every remaining table, local and forwarding query throws SilverInternalError; callers must
     * use decorate and work with the node it returns.
     */
    public common.Lazy getChildDecSite(final int child) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getChildInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[][] getChildTransInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getChildTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getLocalInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[][] getLocalTransInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getLocalTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalForward(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalUndecorate(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    
    public common.Lazy getForwardInheritedAttributes(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    /**
     * Synthesized lookups also throw, leaving the decorated node from decorate as the only route
     * to attribute values.
     */
    public common.Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }
/**
 * Singleton holding runtime type information for this nonterminal; getOccursInh hands out the
 * shared occurs_inh array itself rather than a copy.
 */
public static final RTTIManager.Nonterminalton<NDclComment> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclComment> {
  
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:DclComment";
    }
  
  public String[] getOccursInh() {
    return occurs_inh;
  }

}
}
