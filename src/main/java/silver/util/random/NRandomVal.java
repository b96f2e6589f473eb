/*
 * Abstract base for every node of the RandomVal nonterminal, giving the runtime the sizes and
 * names of its inherited and synthesized attributes through shared static tables. The attribute
 * counts come from Init and fix the length of each table, and the accessor methods index directly
 * into those tables. RandomVal carries no annotations. The nested DecorationSiteWrapper stands in
 * for a node that is already decorated: it sends decoration and structural queries to that node
 * and refuses any request that would decorate the wrapper itself. The Nonterminalton exposes the
 * nonterminal's name and inherited attribute names to runtime type information.
 */
package silver.util.random;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

// silver:util:random:RandomVal
public abstract class NRandomVal extends Node {
  
  /**
   * Count of inherited attributes on RandomVal, taken from Init; it sets the length of occurs_inh.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__RandomVal;
  
  public static final int num_syn_attrs = Init.count_syn__ON__RandomVal;
  
  /**
   * Created with num_inh_attrs entries, all null until assigned. getNameOfInhAttr reads it by
   * index, so an index outside 0 to num_inh_attrs - 1 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  
  /**
   * Same layout for synthesized attribute names, sized by num_syn_attrs and read by
   * getNameOfSynAttr.
   */
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * Default equations for synthesized attributes, one slot per synthesized attribute.
   * getDefaultSynthesized returns the slot as stored, which is null if none was set.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  
  /**
   * Only subclasses construct nodes; the flag is passed unchanged to Node.
   */
  protected NRandomVal(boolean isUnique) {
    super(isUnique);
  }
  
  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  
  @Override
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  
  @Override
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  
  @Override
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  
  /**
   * A new empty array is returned on each call because the nonterminal declares no annotations.
   */
  @Override
  public final String[] getAnnoNames() { String[] r = new String[0]; return r; }
  
  /**
   * With no annotations, every name is invalid, so any lookup raises SilverInternalError.
   */
  @Override
  public final Object getAnno(final String s) { throw new SilverInternalError("Invalid annotation " + s); }
  
  /**
   * Lets an already decorated node appear where an undecorated RandomVal is expected. Decorating
   * the wrapper decorates the wrapped node, and type, name, children and production queries are
   * answered by the wrapped node's undecorated form.
   */
  public static final class DecorationSiteWrapper extends NRandomVal {
    /**
     * The decorated node that all delegation goes to; it is set in the constructor.
     */
    private DecoratedNode ref;
    
    /**
     * Wrappers are always built with isUnique set to true.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      
      this.ref = ref;
    }
    
    /**
     * Both decorate overloads pass every argument unchanged to ref, so inherited attributes and
     * decoration sites given here reach the wrapped node.
     */
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }
    
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }
    
    @Override
    public TypeRep getType() { return ref.getNode().getType(); }
    
    @Override
    public String getName() { return ref.getNode().getName(); }
    
    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    
    @Override
    public Object getChild(final int i) { return ref.getNode().getChild(i); }
    
    @Override
    public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
    
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    
    /**
     * This accessor and every later one for child, local, forward and synthesized data throw
     * SilverInternalError, since such data is meant to come from the wrapped node after decorate
     * passes to it.
     */
    @Override
    public common.Lazy getChildDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getChildTransDecSites(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public String getNameOfLocalAttr(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public common.Lazy[] getLocalTransDecSites(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Node evalForward(final DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Node evalUndecorate(final DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    @Override
    public Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  
  /**
   * Single shared descriptor of RandomVal for runtime type information.
   */
  public final static RTTIManager.Nonterminalton<NRandomVal> nonterminalton = new Nonterminalton();
  
  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NRandomVal> {
    public final String getName() { return "silver:util:random:RandomVal"; }
    
    /**
     * Returns the shared occurs_inh array itself, not a copy, so callers see the same table the
     * node accessors use.
     */
    @Override
    public final String[] getOccursInh() { return occurs_inh; }
  }
}
