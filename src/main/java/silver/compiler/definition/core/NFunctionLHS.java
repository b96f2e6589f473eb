/*
 * Runtime node support for the FunctionLHS nonterminal, with the same layout as the other
 * nonterminal classes here. Static tables sized from Init counts give attribute names and
 * synthesized defaults by index. The location annotation is passed to the protected constructor
 * and demanded lazily on first read, then cached in the same field. DecorationSiteWrapper wraps an
 * existing DecoratedNode: it hands decoration and structural queries to that node and throws
 * SilverInternalError for all other Node hooks.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * The final table getters below mean that no subclass can report different attribute counts or
 * names than this class.
 */
public abstract class NFunctionLHS extends Node implements Alocation {
  /**
   * Read from Init during class initialization; these counts set the array lengths below, so every
   * index lookup must stay within 0 and count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FunctionLHS;
	public static final int num_syn_attrs = Init.count_syn__ON__FunctionLHS;
	public static final String occurs_inh[] = new String[NFunctionLHS.num_inh_attrs];
	public static final String occurs_syn[] = new String[NFunctionLHS.num_syn_attrs];
	/**
	 * Slots start as null because Java fills new object arrays that way, so an unassigned default
	 * or name is returned as null.
	 */
	public static final Lazy defaultSynthesizedAttributes[] = new Lazy[NFunctionLHS.num_syn_attrs];

  // Stores the annotation values too.                         //
	protected NFunctionLHS(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
	  
	  
	  // Kept exactly as passed, possibly unforced, until getAnno_silver_core_location first
	  // demands it.
	  anno_silver_core_location = a_silver_core_location;
	}

  /**
   * Wraps a DecoratedNode so it can be passed where an NFunctionLHS is required. Decoration is
   * forwarded to ref.decorate, and metadata is read from ref's node.
   */
  public static final class DecorationSiteWrapper extends NFunctionLHS {
    private DecoratedNode ref;
  
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Forces the wrapped node's location immediately. The cast throws ClassCastException if
      // ref's node is not an NFunctionLHS.
      super(true, ((NFunctionLHS)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
  
    /**
     * The arguments reach ref.decorate unchanged, so the decorated result belongs to ref, not to
     * this wrapper.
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
     * ref.getNode() is consulted on each call rather than cached, so these values follow the
     * wrapped node.
     */
    @Override
    public TypeRep getType()                       { return ref.getNode().getType();         }
    
    @Override
    public String getName()                        { return ref.getNode().getName();         }
    @Override
    public int getNumberOfChildren()               { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(final int child)        { return ref.getNode().getChild(child);        }
    @Override
    public Object getChildLazy(final int child)    { return ref.getNode().getChildLazy(child);    }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton(){return ref.getNode().getProdleton();     }
  
    /**
     * From here on every hook throws SilverInternalError, so child, local, forward and synthesized
     * data can never be read through the wrapper.
     */
    @Override
    public Lazy getChildDecSite(int child)                                 {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[] getChildInheritedAttributes(int index)                   {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[][] getChildTransInheritedAttributes(int index)            {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[] getChildTransDecSites(int index)                         {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    
    @Override
    public int getNumberOfLocalAttrs()                                     {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public String getNameOfLocalAttr(int index)                            {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy getLocal(int index)                                        {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy getLocalDecSite(int index)                                 {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public boolean getLocalIsForward(int index)                            {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[] getLocalInheritedAttributes(int index)                   {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int index)            {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy[] getLocalTransDecSites(int index)                         {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}

    @Override
    public boolean hasForward()                                            {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Node evalForward(DecoratedNode context)                         {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Node evalUndecorate(DecoratedNode context)                      {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
    @Override
    public Lazy getForwardInheritedAttributes(int index)                   {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}

    @Override
    public Lazy getSynthesized(final int index)                             {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
  }

	/**
	 * These read only the static tables, so the wrapper and any other subclass give identical
	 * answers.
	 */
	@Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
	public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  /**
   * Gives null for an unassigned slot; an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
	public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  @Override
	public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  @Override
	public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  // Annotations //
  protected Object anno_silver_core_location;

  @Override
  public final NLocation getAnno_silver_core_location() {
    // The cast fails with ClassCastException if the demanded value is not an NLocation.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    // Storing the forced result back makes later calls pass the NLocation to Util.demand instead
    // of the original argument.
    anno_silver_core_location = result;
    return result;                                                 
  }

  /**
   * Each call allocates a new array, so changing the returned array has no effect on later calls.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }
  @Override
  public final Object getAnno(final String name) {
    // Only silver:core:location is accepted; other names throw SilverInternalError, and a null
    // name throws NullPointerException.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
	public static final RTTIManager.Nonterminalton<NFunctionLHS> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFunctionLHS> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:FunctionLHS";
    }

    /**
     * Hands out the shared static occurs_inh array, not a copy, so changing its entries changes
     * NFunctionLHS.occurs_inh.
     */
    @Override
    public String[] getOccursInh() {
      return NFunctionLHS.occurs_inh;
    }
  }
}
