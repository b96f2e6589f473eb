/*
 * Defines the abstract node base for the Contexts nonterminal, which has no annotations. Attribute
 * counts come from Init, and the slot name and default tables are static arrays shared by all
 * instances. Their entries are read by index during decoration. A nested wrapper redirects
 * decoration of a decoration site to an existing decorated node and rejects all per-node attribute
 * hooks. A static Nonterminalton provides runtime type information.
 */
package silver.compiler.definition.env;

public abstract class NContexts extends common.Node  {
  /**
   * These counts are taken from Init when the class is initialized and fix the length of every
   * static array below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Contexts;
  public static final int num_syn_attrs = Init.count_syn__ON__Contexts;
  /**
   * Slot-name tables start with null entries. getOccursInh exposes the inherited one directly.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Default synthesized equations by slot. An unfilled slot yields null from
   * getDefaultSynthesized.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Only the uniqueness flag is passed on, because this nonterminal carries no annotations.
   */
  protected NContexts(final boolean isUnique) {
    super(isUnique);


  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  /**
   * Indexes the shared array directly, so an index outside 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * Same direct lookup for inherited attribute names, which may be null for a slot never named.
   */
  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * Always an empty array, because Contexts declares no annotations. A new array is returned on
   * each call.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[]{
    };
  }

  /**
   * No annotation exists, so every name, valid or not, throws SilverInternalError.
   */
  @Override
  public final Object getAnno(String annoName) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
  }

  /**
   * Wrapper for an already-decorated Contexts node. It passes decoration and structure queries to
   * that node and throws on every other hook.
   */
  public static final class DecorationSiteWrapper extends NContexts {
    private common.DecoratedNode ref;
    /**
     * The wrapper is always created with isUnique set to true and keeps only the reference,
     * copying nothing from the wrapped node.
     */
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    /**
     * Decoration is delegated to ref with unchanged arguments, so the wrapper never decorates
     * itself.
     */
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      return ref.decorate(context, inhProds, transInhs, transDecSites);
    }
    /**
     * The forward-decoration overload is delegated the same way, with fwdParent and fwdTrans
     * passed through.
     */
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(context, inhProds, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and production all reflect the wrapped node.
     */
    @Override
    public common.TypeRep getType() { return ref.getNode().getType(); }

    @Override
    public String getName() { return ref.getNode().getName(); }

    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    /**
     * Lazy child access also goes to the wrapped node, so whether a child is forced depends on
     * that node.
     */
    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }

    @Override
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Child decoration-site and inherited-attribute accessors are only needed when this node is
     * decorated itself, which delegation prevents, so reaching one is an internal error.
     */
    @Override
    public common.Lazy getChildDecSite(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[] getChildInheritedAttributes(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[] getChildTransDecSites(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    /**
     * Local attribute hooks are refused for the same reason.
     */
    @Override
    public int getNumberOfLocalAttrs(){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public String getNameOfLocalAttr(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy getLocal(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy getLocalDecSite(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public boolean getLocalIsForward(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[] getLocalInheritedAttributes(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[] getLocalTransDecSites(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    /**
     * Forwarding hooks are refused as well, because forwards are evaluated on the wrapped node.
     */
    @Override
    public boolean hasForward(){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy getForwardInheritedAttributes(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    /**
     * No synthesized equation exists on the wrapper.
     */
    @Override
    public common.Lazy getSynthesized(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  /**
   * One shared RTTI descriptor for Contexts.
   */
  public static final common.RTTIManager.Nonterminalton<NContexts> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NContexts> {
    @Override
    public String getName() { return "silver:compiler:definition:env:Contexts"; }
    /**
     * Returns the static array itself, so writes to it are visible through getNameOfInhAttr.
     */
    @Override
    public String[] getOccursInh() { return occurs_inh; };
  }
}
