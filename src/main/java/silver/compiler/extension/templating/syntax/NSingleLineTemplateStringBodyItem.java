/*
 * Provides the abstract base for one kind of syntax tree node that carries a single location
 * annotation and sizes its attribute tables from counts in Init. Concrete subclasses pass a
 * location, possibly still unevaluated, to the constructor, and getAnno and the typed getter
 * evaluate it when first asked and keep the result. The nested wrapper stands in for a node that
 * is already decorated. A single static descriptor reports the nonterminal's full name and shares
 * the inherited-attribute name array.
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

public abstract class NSingleLineTemplateStringBodyItem extends Node implements Alocation { 
  /**
   * The arrays below have exactly these lengths, so every index-taking accessor accepts only 0 up
   * to the count minus one; a larger index throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateStringBodyItem;
  public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateStringBodyItem;
  /**
   * These arrays start with null entries and are static, so one copy is shared by every instance
   * of every subclass.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Holds the constructor argument until the first call to getAnno_silver_core_location, and the
 * evaluated NLocation after it.
 */
protected Object anno_silver_core_location;

  protected NSingleLineTemplateStringBodyItem(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Passes the stored object through Util.demand, casts it to NLocation and writes it back, so
   * later calls start from the evaluated location; a result that is not an NLocation fails with
   * ClassCastException.
   */
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  /**
   * Only the exact name "silver:core:location" is accepted; "location" reaches the
   * SilverInternalError, and a null name throws NullPointerException from equals.
   */
  public final Object getAnno(final java.lang.String name) {
    if (name.equals("silver:core:location")) {
	   return getAnno_silver_core_location();
	}
	throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Lets an already decorated node appear where an undecorated node of this type is expected:
   * decorate calls are forwarded to the wrapped DecoratedNode, and type, name, child and
   * production queries go to its underlying node.
   */
  public static final class DecorationSiteWrapper extends NSingleLineTemplateStringBodyItem {
    private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // The cast requires ref.getNode() to be an instance of this class, and the wrapped node's
      // location is evaluated here, at construction.
      super(true, ((NSingleLineTemplateStringBodyItem)ref.getNode()).getAnno_silver_core_location());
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
  public static final RTTIManager.Nonterminalton<NSingleLineTemplateStringBodyItem> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateStringBodyItem> {
	public String getName() { return "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem"; }
	/**
	 * Returns the static array itself, not a copy, so any change made through it is seen by all
	 * instances.
	 */
	public String[] getOccursInh() { return occurs_inh; }
  }
}
