/*
 * Base class for the nodes of the TypeDclInfo nonterminal, carrying two annotations: sourceGrammar
 * and sourceLocation. Each annotation is stored as a plain Object and resolved on first read
 * through common.Util.demand, with the result cached back into the field. Static arrays, sized
 * from the counts in Init, hold the attribute names and the default synthesized equations for the
 * whole nonterminal, and the instance accessors index into them. DecorationSiteWrapper stands in
 * for an already decorated node: decoration and structural queries go to that node, and the
 * per-production queries throw. Nonterminalton publishes the nonterminal's qualified name and its
 * inherited-attribute names to the runtime type registry.
 */
package silver.compiler.definition.env;

public abstract class NTypeDclInfo extends common.Node implements AsourceGrammar, AsourceLocation {
  /**
   * Holds whatever the constructor was given. After the first getter call it holds the demanded
   * StringCatter, so later reads skip the demand step.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  @Override
  public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    // The result is written back so the value is resolved only once per node. The cast then holds
    // on every later call too.
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }
  protected Object anno_silver_compiler_definition_env_sourceLocation;
  @Override
  public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
    silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_compiler_definition_env_sourceLocation);
    // Same caching as for sourceGrammar, so the field always ends up holding an NLocation once it
    // has been read.
    anno_silver_compiler_definition_env_sourceLocation = result;
    return result;
  }

  /**
   * Both counts are fixed when the class loads. The arrays below are created at these sizes with
   * every slot null.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TypeDclInfo;
  public static final int num_syn_attrs = Init.count_syn__ON__TypeDclInfo;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Shared by every TypeDclInfo node; a slot stays null unless a default equation for that
   * synthesized attribute was registered.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The annotations may be ready values or anything common.Util.demand can resolve. They are not
   * checked here, only when first read.
   */
  protected NTypeDclInfo(final boolean isUnique, final Object sourceGrammar, final Object sourceLocation) {
    super(isUnique);


    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    // The index must lie in 0..num_syn_attrs-1. A null result means no default equation exists for
    // that attribute.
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

  @Override
  public final String[] getAnnoNames() {
    // Builds a fresh array on each call. The names are fully qualified and match the two branches
    // in getAnno.
    return new String[]{
      "silver:compiler:definition:env:sourceGrammar",
      "silver:compiler:definition:env:sourceLocation"
    };
  }

  @Override
  public final Object getAnno(String annoName) {
    // The lookup compares exact qualified names, such as
    // "silver:compiler:definition:env:sourceGrammar". It goes through the getters, so the value is
    // resolved and cached. Any other name throws SilverInternalError.
    if (annoName.equals("silver:compiler:definition:env:sourceGrammar"))
      return this.getAnno_silver_compiler_definition_env_sourceGrammar();
    if (annoName.equals("silver:compiler:definition:env:sourceLocation"))
      return this.getAnno_silver_compiler_definition_env_sourceLocation();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
  }

  public static final class DecorationSiteWrapper extends NTypeDclInfo {
    /**
     * The decorated node that every delegating method reads.
     */
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Both annotations are copied from the wrapped node's undecorated node, which forces them
      // there. The cast fails if ref does not hold a TypeDclInfo node. The wrapper passes true as
      // isUnique.
      super(true, ((NTypeDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NTypeDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      // Decorating the wrapper re-decorates the existing DecoratedNode with the given context and
      // inherited attributes, instead of building a new decoration from this object.
      return ref.decorate(context, inhProds, transInhs, transDecSites);
    }
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhProds, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(context, inhProds, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public common.TypeRep getType() { return ref.getNode().getType(); }

    @Override
    public String getName() { return ref.getNode().getName(); }

    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }

    @Override
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

    @Override
    public common.Lazy getChildDecSite(int index){
      // The per-child queries throw SilverInternalError because both decorate overloads hand off
      // to ref, so nothing should ask the wrapper itself.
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

    @Override
    public int getNumberOfLocalAttrs(){
      // The local-attribute queries throw for the same reason as the child queries.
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


    @Override
    public boolean hasForward(){
      // The forwarding queries also throw. Any forward is handled by the node that ref.decorate
      // returns.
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


    @Override
    public common.Lazy getSynthesized(int index){
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  /**
   * The single runtime descriptor for this nonterminal, created when the class loads.
   */
  public static final common.RTTIManager.Nonterminalton<NTypeDclInfo> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTypeDclInfo> {
    @Override
    public String getName() { return "silver:compiler:definition:env:TypeDclInfo"; }
    @Override
    public String[] getOccursInh() { return occurs_inh; };
  }
}
