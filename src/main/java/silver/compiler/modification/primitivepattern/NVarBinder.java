/*
 * Abstract base for VarBinder nodes, holding what all its productions share: attribute counts from
 * Init, per-index tables of attribute names and default synthesized equations, and a location
 * annotation that is forced on first read and then cached. Callers query names and defaults by
 * attribute index, and those indices line up with the static arrays. DecorationSiteWrapper makes
 * an already decorated node usable as a VarBinder: it forwards decoration to that decoration and
 * structure to its undecorated node, and throws on every lookup that direct decoration would need.
 * Nonterminalton supplies the nonterminal's qualified name and inherited-attribute names.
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

public abstract class NVarBinder extends Node implements Alocation {
  
  public static final int num_inh_attrs = Init.count_inh__ON__VarBinder;
  public static final int num_syn_attrs = Init.count_syn__ON__VarBinder;
  /**
   * Position i names attribute i; entries are null until assigned, and an index beyond the Init
   * count throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * getDefaultSynthesized returns these slots directly, giving null where no default was stored.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  
  protected NVarBinder(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }
  /**
   * Holds the raw constructor value until the first getter call replaces it with the demanded
   * NLocation.
   */
  protected Object anno_silver_core_location;
  /**
   * Demands the stored value and writes the result back, so a second call does no demand work; a
   * value that is not an NLocation fails the cast with ClassCastException.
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
   * A new array is returned each time, so callers cannot disturb each other by editing it.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  /**
   * Only silver:core:location is accepted; a name such as "pos" throws SilverInternalError reading
   * "Invalid annotation pos", and a null name throws NullPointerException.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * A VarBinder that delegates to an existing DecoratedNode and defines no attributes itself.
   */
  public static final class DecorationSiteWrapper extends NVarBinder {

    private DecoratedNode ref;
    /**
     * ref's node must be a VarBinder or the cast throws ClassCastException; its location is
     * demanded during construction, and isUnique is true.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true, ((NVarBinder)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    /**
     * Redecoration is handed straight to ref, so the returned node comes from that existing
     * decoration.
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
     * Type, name, children and prodleton are looked up on ref's undecorated node each time they
     * are asked for.
     */
    @Override public TypeRep getType() { return ref.getNode().getType();  }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

    @Override public Object getChild(int child) { return ref.getNode().getChild(child); }
    @Override public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }

    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * All remaining lookups throw SilverInternalError, because the wrapper is never decorated
     * itself; only ref is.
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
   * The one RTTI descriptor shared by all VarBinder nodes.
   */
  public static final RTTIManager.Nonterminalton<NVarBinder> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVarBinder> {
    @Override public String getName() { return "silver:compiler:modification:primitivepattern:VarBinder"; }
    
    /**
     * Exposes the static occurs_inh array itself, so edits made through it affect every VarBinder
     * node.
     */
    @Override
    public String[] getOccursInh() { return NVarBinder.occurs_inh; }
  }
}
