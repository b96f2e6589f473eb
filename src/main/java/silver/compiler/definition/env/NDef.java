/*
 * Defines the abstract node base for the Def nonterminal, which has no annotations. Attribute
 * counts are taken from Init and size static tables of slot names and default synthesized
 * equations that all instances share. Decoration reads those tables through index-based accessors.
 * A nested wrapper lets a decoration site reuse an existing decorated node by redirecting
 * decoration to it and refusing every per-node hook. A static Nonterminalton names the nonterminal
 * for runtime type queries.
 */
package silver.compiler.definition.env;

public abstract class NDef extends common.Node  {
  /**
   * These counts come from Init at class initialization and determine the length of each static
   * table below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Def;
  public static final int num_syn_attrs = Init.count_syn__ON__Def;
  /**
   * Name tables by slot, initially filled with nulls. The inherited table is handed out as-is by
   * getOccursInh.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Default synthesized equations by slot. getDefaultSynthesized returns null for any slot left
   * empty.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Passes only the uniqueness flag to common.Node, because Def has no annotations to store.
   */
  protected NDef(final boolean isUnique) {
    super(isUnique);


  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  /**
   * Plain array lookup, so an index outside 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * Inherited names are looked up the same way and can be null for a slot never named.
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
   * Returns a new empty array on each call, because Def declares no annotations.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[]{
    };
  }

  /**
   * Every annotation name is rejected with SilverInternalError, because none exist.
   */
  @Override
  public final Object getAnno(String annoName) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
  }

  /**
   * Wrapper for an already-decorated Def node. It delegates decoration and structure queries to
   * that node and throws on every other hook.
   */
  public static final class DecorationSiteWrapper extends NDef {
    private common.DecoratedNode ref;
    /**
     * The wrapper is created with isUnique true and stores only the reference.
     */
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }

    /**
     * Decoration is forwarded to ref with the same arguments, so no decoration of the wrapper
     * itself takes place.
     */
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      return ref.decorate(context, inhProds, transInhs, transDecSites);
    }
    /**
     * The overload used when decorating as a forward is delegated identically, passing fwdParent
     * and fwdTrans through.
     */
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(context, inhProds, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, children and production are all read from the wrapped node.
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
     * Lazy child access goes to the wrapped node, which decides whether the child is forced.
     */
    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }

    @Override
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Child accessors for decoration sites and inherited attributes would be used only when
     * decorating the wrapper itself, which delegation rules out, so they throw.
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
     * Local attribute hooks throw for the same reason.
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
     * Forwarding hooks throw too, since the forward belongs to the wrapped node.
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
     * Synthesized equations are refused, so no attribute is computed on the wrapper.
     */
    @Override
    public common.Lazy getSynthesized(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  /**
   * One shared RTTI descriptor for Def.
   */
  public static final common.RTTIManager.Nonterminalton<NDef> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDef> {
    @Override
    public String getName() { return "silver:compiler:definition:env:Def"; }
    /**
     * Returns the static array itself rather than a copy, so a caller writing into it changes what
     * getNameOfInhAttr returns.
     */
    @Override
    public String[] getOccursInh() { return occurs_inh; };
  }
}
