/*
 * Builds a Name tree node from a string and a location, choosing an upper-case or a lower-case
 * identifier form by the first piece of the string. The static invoke stores both arguments in a
 * node of this class, decorates it, and reads the children back through that decorated context, so
 * each argument is forced only when a step needs it. The Factory lets the same function be applied
 * from an argument array or partially applied. The static tables give attribute slots for the two
 * children and for the locals counted in Init.
 */
package silver.compiler.metatranslation;

public final class PmakeName extends common.FunctionNode {

  /**
   * Child positions are n, the string, at 0 and loc, the location, at 1; getChild, getChildLazy
   * and invoke all index by these.
   */
  public static final int i_n = 0;
  public static final int i_loc = 1;
  public final static int num_local_attrs = silver.compiler.metatranslation.Init.count_local__ON__silver_compiler_metatranslation_makeName;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public final static common.Lazy[][] childTransDecSites = new common.Lazy[2][];
static {
  childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
  
}
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final static common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public final static common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public final static int[] childInhContextTypeVars = new int[] { -1, -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  public PmakeName(Object c_n, Object c_loc) {
    this.name = c_n;
    this.loc = c_loc;
  }
  private Object name;
  /**
   * Forces the stored argument with demand and writes the result back into the field, so later
   * calls return the value without forcing it again.
   */
  public final common.StringCatter getChild_n() {
    final common.StringCatter undecorated = (common.StringCatter) common.Util.demand(name);
    name = undecorated;
    return undecorated;
  }
  private Object loc;
  public final silver.core.NLocation getChild_loc() {
    final silver.core.NLocation undecorated = (silver.core.NLocation) common.Util.demand(loc);
    loc = undecorated;
    return undecorated;
  }
  public Object getChild(final int i){
    switch(i){
      case i_n: return getChild_n();
      case i_loc: return getChild_loc();
      default: return null; 
    }
  }
  /**
   * Returns the field as it is stored: the original argument until getChild_n or getChild_loc has
   * replaced it with its forced value.
   */
  public Object getChildLazy(final int i){
    switch(i){
      case i_n: return name;
      case i_loc: return loc;
      default: return null; 
    }
  }
  /**
   * No child has a declaration site here, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int i){
    switch(i){
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:metatranslation:makeName";
  }
  /**
   * Any Throwable raised while building or evaluating the result is wrapped in a TraceException
   * that names this function.
   */
  public static silver.compiler.definition.core.NName invoke(final common.OriginContext originCtx, final Object name, final Object loc) {
    try {
    final common.DecoratedNode context = new PmakeName(name, loc).decorate(originCtx);
    // The condition is forced at once by booleanValue: explode with an empty separator splits n,
    // head takes the first piece and isUpper tests it. For example, "Foo" takes the upper branch
    // and "foo" the lower one. n must yield at least one piece, because head is taken of the
    // split.
    return silver.core.PisUpper.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return common.Util.<common.StringCatter>uncheckedCast(silver.core.Phead.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(""), context.childAsIsLazy(i_n));
          }
        }) ));
      }
    }) ).booleanValue() ? new silver.compiler.definition.core.PnameIdUpper(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // Upper branch: an IdUpper_t terminal whose lexeme is n unchanged and whose location is loc,
      // wrapped in nameIdUpper. loc is also passed to that node as its last argument, undecorated
      // lazily.
      public final Object eval() {
        return new silver.compiler.definition.core.TIdUpper_t(
                    (common.StringCatter)(context.childAsIs(i_n)),
                    (silver.core.NLocation)context.childDecorated(i_loc).undecorate());
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))) : new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // The lower branch mirrors the upper one with IdLower_t and nameIdLower, so the two differ
      // only in the outcome of the case test.
      public final Object eval() {
        return new silver.compiler.definition.core.TIdLower_t(
                    (common.StringCatter)(context.childAsIs(i_n)),
                    (silver.core.NLocation)context.childDecorated(i_loc).undecorate());
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))) ;
    } catch (Throwable t) {
      common.exceptions.TraceException e = new common.exceptions.TraceException("Error while evaluating function silver:compiler:metatranslation:makeName", t);
      throw e;
    }
  }
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NName> {
    /**
     * Positional children arrive in order, name then loc; the named arguments are not used.
     */
    public final silver.compiler.definition.core.NName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeName.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Curried type representation: a two-argument function applied to String, then Location, with
     * Name as the result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
    }
    public final String toString() {
      return "silver:compiler:metatranslation:makeName";
    }
  }
  /**
   * A shared instance used for partial application; makeQNameType, for example, fixes loc at index
   * 1 through it.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();
}
