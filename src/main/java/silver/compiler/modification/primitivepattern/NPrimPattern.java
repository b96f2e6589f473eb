/*
 * Abstract base for PrimPattern tree nodes, giving each production of that nonterminal shared
 * attribute tables, a lazily forced location annotation and runtime type information. Attribute
 * counts come from the package Init, and the static arrays sized by them map an attribute index to
 * its name or default synthesized equation, so all subclasses share one set of slots.
 * DecorationSiteWrapper stands in for a node that is already decorated: decorate calls go to that
 * decoration, structural queries go to its undecorated node, and every attribute-definition lookup
 * throws SilverInternalError. The Nonterminalton exposes the nonterminal's full name and its
 * inherited-attribute names.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NPrimPattern extends Node implements Alocation {
  
  public static final int num_inh_attrs = Init.count_inh__ON__PrimPattern;
  public static final int num_syn_attrs = Init.count_syn__ON__PrimPattern;
  /**
   * Index i holds the name of attribute i; slots stay null until assigned, and an index outside 0
   * to count minus 1 makes the getters below throw ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Returned as-is by getDefaultSynthesized, so an unset slot yields null rather than an error.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  
  protected NPrimPattern(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }
  /**
   * Holds what the constructor was given until the getter first runs, then the NLocation that the
   * getter demanded.
   */
  protected Object anno_silver_core_location;
  /**
   * Writes the demanded value back to the field so later calls skip the demand; a result that is
   * not an NLocation throws ClassCastException.
   */
  @Override
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation) Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }

  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  @Override
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  @Override
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index];  }

  @Override
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  /**
   * A fresh array is built on each call, so a caller may change it without affecting other nodes.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  /**
   * Only the exact string silver:core:location matches; getAnno("x") throws with the message
   * "Invalid annotation x", and a null name throws NullPointerException.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * An NPrimPattern that forwards to an existing DecoratedNode and holds no attribute definitions
   * of its own.
   */
  public static final class DecorationSiteWrapper extends NPrimPattern {

    private DecoratedNode ref;
    /**
     * The wrapped node must be an NPrimPattern or the cast throws ClassCastException; its location
     * is demanded right away, and isUnique is passed as true.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true, ((NPrimPattern)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Decoration is delegated to ref, so the result comes from the existing decoration's decorate
     * with the new parent and inherited attributes.
     */
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }
    /**
     * Type, name, children and prodleton all come from ref's undecorated node, so the wrapper
     * reports the same structure as that node.
     */
    @Override public TypeRep getType() { return ref.getNode().getType();  }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

    @Override public Object getChild(int child) { return ref.getNode().getChild(child); }
    @Override public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }

    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * From here on, each lookup that decorating this node directly would need throws, because only
     * ref is ever decorated.
     */
    @Override
    public Lazy getChildDecSite(int child) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }
    @Override
    public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }

    @Override
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");    }
    @Override
    public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }
    @Override
    public Lazy[] getLocalTransDecSites(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");  }

    @Override
    public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  /**
   * A single RTTI descriptor for the nonterminal, shared by all its nodes.
   */
  public static final RTTIManager.Nonterminalton<NPrimPattern> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPrimPattern> {
    @Override public String getName() { return "silver:compiler:modification:primitivepattern:PrimPattern"; }
    
    /**
     * Returns the shared occurs_inh array itself, so a write through it changes the names that
     * every node reports.
     */
    @Override
    public String[] getOccursInh() { return NPrimPattern.occurs_inh; }
  }
}
