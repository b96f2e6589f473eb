/*
 * Runtime node support for the FunctionSignature nonterminal. Attribute counts from Init size
 * static tables of inherited names, synthesized names and synthesized defaults, which every
 * subclass reads through final getters. The single location annotation is given to the protected
 * constructor and is only forced, then cached back into its field, when first requested.
 * DecorationSiteWrapper lets an existing DecoratedNode stand in for an NFunctionSignature:
 * decoration and structural queries go to that node, and every other Node hook throws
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
 * Abstract with a protected constructor, so instances come only from subclasses such as the
 * wrapper below.
 */
public abstract class NFunctionSignature extends Node implements Alocation {
  /**
   * Init supplies these counts at class initialization. They fix the lengths of occurs_inh,
   * occurs_syn and defaultSynthesizedAttributes, so indexes run from 0 to count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FunctionSignature;
	public static final int num_syn_attrs = Init.count_syn__ON__FunctionSignature;
	public static final String occurs_inh[] = new String[NFunctionSignature.num_inh_attrs];
	public static final String occurs_syn[] = new String[NFunctionSignature.num_syn_attrs];
	/**
	 * These arrays begin full of nulls, so reading an entry that was never assigned yields null
	 * rather than an error.
	 */
	public static final Lazy defaultSynthesizedAttributes[] = new Lazy[NFunctionSignature.num_syn_attrs];

  // Stores the annotation values too.                         //
	protected NFunctionSignature(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
	  
	  
	  // Holds whatever was passed, forced or not; the value is only demanded when the getter first
	  // asks for it.
	  anno_silver_core_location = a_silver_core_location;
	}

  /**
   * Lets a DecoratedNode appear where an NFunctionSignature is needed. decorate goes to
   * ref.decorate, and type, name, children and prodleton come from ref's node.
   */
  public static final class DecorationSiteWrapper extends NFunctionSignature {
    private DecoratedNode ref;
  
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Demands the wrapped node's location immediately. The cast throws ClassCastException if
      // ref's node is a different nonterminal type.
      super(true, ((NFunctionSignature)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
  
    /**
     * Both overloads only forward to ref, so the DecoratedNode returned is the one ref produces.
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
     * Each of these re-reads ref.getNode(), so the answers stay in step with the wrapped node.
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
     * All hooks from here to the end of the wrapper throw SilverInternalError, so none of the
     * child, local, forward or synthesized data is reachable through the wrapper.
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
	 * Final and backed by the static tables, so subclasses cannot change these counts or names.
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
   * Returns null for a slot that was never assigned; an index at or beyond num_syn_attrs throws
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
    // If the demanded value is not an NLocation, the cast throws ClassCastException.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    // Caching the forced NLocation in the field means the next call demands an already forced
    // value rather than the original argument.
    anno_silver_core_location = result;
    return result;                                                 
  }

  /**
   * A new one-element array is returned each time, so callers may change it freely.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] {"silver:core:location"};
  }
  @Override
  public final Object getAnno(final String name) {
    // Matches only silver:core:location; any other name throws SilverInternalError, and a null
    // name throws NullPointerException from equals.
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
	public static final RTTIManager.Nonterminalton<NFunctionSignature> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFunctionSignature> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:FunctionSignature";
    }

    /**
     * Returns NFunctionSignature.occurs_inh itself rather than a copy, so writes into the result
     * change the shared table.
     */
    @Override
    public String[] getOccursInh() {
      return NFunctionSignature.occurs_inh;
    }
  }
}
