/*
 * Declares an abstract tree node type that holds one location annotation and keeps per-type
 * attribute tables sized by counts from Init. Subclasses hand their location, possibly
 * unevaluated, to the constructor, and the getter evaluates and caches it on first use. A nested
 * wrapper lets an existing decorated node be reused as a child of this type, delegating decoration
 * and structure while refusing attribute queries. A static descriptor gives the type's qualified
 * name and its inherited-attribute names.
 */
package silver.compiler.extension.templating.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineWater extends Node implements Alocation { 
  /**
   * Both counts fix the array lengths below; valid indices run from 0 to the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SingleLineWater;
  public static final int num_syn_attrs = Init.count_syn__ON__SingleLineWater;
  /**
   * Static and initially filled with nulls, so the names and default synthesized attributes are
   * shared across all instances.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Typed as Object because it may hold either an unevaluated value or, once demanded, the NLocation
 * itself.
 */
protected Object anno_silver_core_location;

  protected NSingleLineWater(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Replaces the field with the demanded result, so the location is evaluated once and later calls
   * reuse it; the cast throws ClassCastException if the demanded value is not an NLocation.
   */
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * A fresh array is built each call, so callers cannot alter the node's annotation list.
   */
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  /**
   * Any name other than "silver:core:location" throws SilverInternalError; a null name throws
   * NullPointerException before that.
   */
  public final Object getAnno(final java.lang.String name) {
    if (name.equals("silver:core:location")) {
	   return getAnno_silver_core_location();
	}
	throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Wraps an existing DecoratedNode so it can be supplied where a node of this type is needed;
   * decorating the wrapper returns the wrapped node's decoration for the given arguments instead
   * of decorating the wrapper.
   */
  public static final class DecorationSiteWrapper extends NSingleLineWater {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // Fails with ClassCastException unless the wrapped node is of this class; its location is
      // forced now and the wrapper is always marked unique.
      super(true, ((NSingleLineWater)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] forwardInhs) {
      return ref.decorate(parent, inh, transInh, forwardInhs);
    }
    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] forwardInhs, DecoratedNode fwdParent, boolean fwdTrans) {
      return ref.decorate(parent, inh, transInh, forwardInhs, fwdParent, fwdTrans);
    }
    @Override
    public TypeRep getType(){return ref.getNode().getType();}
    @Override
    public String getName() {
      return ref.getNode().getName();
    }
    @Override
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    @Override
    public Object getChild(int i) {
   	  return ref.getNode().getChild(i);
    }
    @Override
    public Object getChildLazy(int i) {
      return ref.getNode().getChildLazy(i);
    }
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
    	return ref.getNode().getProdleton();
    }
    @Override
    public Lazy getChildDecSite(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getChildInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getChildTransDecSites(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public String getNameOfLocalAttr(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy getLocal(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy getLocalDecSite(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public boolean getLocalIsForward(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getLocalInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[] getLocalTransDecSites(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public boolean hasForward(){
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Node evalForward(DecoratedNode context){
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Node evalUndecorate(DecoratedNode context){
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy getForwardInheritedAttributes(int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
	@Override
	public Lazy getSynthesized(int i) {
	  throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
  }
  public static final RTTIManager.Nonterminalton<NSingleLineWater> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineWater> {
	public String getName() { return "silver:compiler:extension:templating:syntax:SingleLineWater"; }
	/**
	 * Hands out the shared static array rather than a copy.
	 */
	public String[] getOccursInh() { return occurs_inh; }
  }
}
