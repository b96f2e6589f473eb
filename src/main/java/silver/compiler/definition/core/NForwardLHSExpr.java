/*
 * Runtime node support for the ForwardLHSExpr nonterminal. It holds per-type attribute tables
 * sized from counts in Init, a single location annotation that is read lazily, and a wrapper that
 * lets an already decorated node stand where a node is expected. Subclasses pass the location
 * value to the protected constructor, and getAnno_silver_core_location forces it on first read and
 * caches the result in the same field. The wrapper sends decoration and structural queries to the
 * wrapped DecoratedNode. It refuses every per-child, local, forward and synthesized lookup with
 * SilverInternalError.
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
 * Abstract, so it is only built through subclasses such as DecorationSiteWrapper. The final table
 * getters below make every subclass report the same attribute tables.
 */
public abstract class NForwardLHSExpr extends Node implements Alocation {
  /**
   * These counts come from Init when this class is initialized, and they fix the length of the
   * three arrays below, so an index i is valid only for 0 <= i < count.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ForwardLHSExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ForwardLHSExpr;
	public static final String occurs_inh[] = new String[NForwardLHSExpr.num_inh_attrs];
	public static final String occurs_syn[] = new String[NForwardLHSExpr.num_syn_attrs];
	/**
	 * Java fills these arrays with null, so a name or default read before its slot is assigned
	 * comes back as null rather than failing.
	 */
	public static final Lazy defaultSynthesizedAttributes[] = new Lazy[NForwardLHSExpr.num_syn_attrs];

  // Stores the annotation values too.                         //
	protected NForwardLHSExpr(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
	  
	  
	  // The location argument is stored as given, possibly unforced; it is only demanded when the
	  // getter is first called.
	  anno_silver_core_location = a_silver_core_location;
	}

  /**
   * Stands in for an existing DecoratedNode. Both decorate calls go to ref.decorate, and the type,
   * name, child and prodleton queries read ref's undecorated node.
   */
  public static final class DecorationSiteWrapper extends NForwardLHSExpr {
    private DecoratedNode ref;
  
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reading the location here forces the wrapped node's annotation at once. The cast throws
      // ClassCastException if ref holds a node of another nonterminal type.
      super(true, ((NForwardLHSExpr)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
  
    /**
     * Both decorate overloads pass every argument through unchanged, so the result is whatever ref
     * produces, not a decoration of this wrapper.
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
     * Each call reads ref.getNode() again, so these answers always match the wrapped node.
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
     * Every Node hook from here down throws SilverInternalError, so only the delegated calls above
     * work, and any path that decorates the wrapper itself fails at once.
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
	 * Final and backed by the static tables, so every subclass, including the wrapper, reports the
	 * same counts and names.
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
   * Returns null unless the slot has been assigned; an index outside 0..num_syn_attrs-1 throws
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
    // The cast throws ClassCastException if the demanded value is not an NLocation.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    // Writing the forced value back means later calls hand Util.demand the NLocation itself
    // instead of the original argument.
    anno_silver_core_location = result;
    return result;                                                 
  }

  /**
   * Builds a fresh one-element array on each call, so a caller that changes it does not alter
   * later results.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }
  @Override
  public final Object getAnno(final String name) {
    // The only accepted name is silver:core:location; any other name throws SilverInternalError,
    // and a null name throws NullPointerException from equals.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
	public static final RTTIManager.Nonterminalton<NForwardLHSExpr> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NForwardLHSExpr> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:ForwardLHSExpr";
    }

    /**
     * Returns the static occurs_inh array itself, not a copy, so writes through it change
     * NForwardLHSExpr.occurs_inh everywhere.
     */
    @Override
    public String[] getOccursInh() {
      return NForwardLHSExpr.occurs_inh;
    }
  }
}
