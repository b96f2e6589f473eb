/*
 * Gives the abstract base for a syntax tree node kind that carries one location annotation and
 * attribute tables whose sizes come from Init. Concrete subclasses supply the location, maybe
 * unevaluated, and the typed getter demands it once and stores the NLocation. The nested wrapper
 * reuses a node that is already decorated, forwarding decoration and structural queries to it and
 * throwing for the rest. A static descriptor names the nonterminal and exposes the same
 * inherited-attribute name array the instances use.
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

public abstract class NSingleLineWaterItem extends Node implements Alocation { 
  /**
   * The counts from Init fix the lengths of the static arrays, so an index at or past them throws
   * ArrayIndexOutOfBoundsException in the accessors.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SingleLineWaterItem;
  public static final int num_syn_attrs = Init.count_syn__ON__SingleLineWaterItem;
  /**
   * All three arrays are static with null entries at first, so every instance of every subclass
   * shares them.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Starts as whatever the subclass passed in and becomes the evaluated NLocation after the first
 * typed read.
 */
protected Object anno_silver_core_location;

  protected NSingleLineWaterItem(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Demands the stored object, casts it and stores the result back, so repeated calls do not start
   * again from the original argument; a non-NLocation result throws ClassCastException.
   */
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * Returns a new one-element array each time, so it is safe for a caller to modify.
   */
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  /**
   * Matches only the full name "silver:core:location"; for example "core:location" ends in
   * SilverInternalError, and null fails in equals with NullPointerException.
   */
  public final Object getAnno(final java.lang.String name) {
    if (name.equals("silver:core:location")) {
	   return getAnno_silver_core_location();
	}
	throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Stands in for an already decorated node: decorate delegates to the wrapped DecoratedNode with
   * the same arguments, and type, name, children and production come from its node.
   */
  public static final class DecorationSiteWrapper extends NSingleLineWaterItem {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // The cast needs the wrapped node to be an instance of this class; reading its location here
      // forces evaluation when the wrapper is built.
      super(true, ((NSingleLineWaterItem)ref.getNode()).getAnno_silver_core_location());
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
  public static final RTTIManager.Nonterminalton<NSingleLineWaterItem> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineWaterItem> {
	public String getName() { return "silver:compiler:extension:templating:syntax:SingleLineWaterItem"; }
	/**
	 * Returns the shared static array directly, so changes made through it affect all instances.
	 */
	public String[] getOccursInh() { return occurs_inh; }
  }
}
