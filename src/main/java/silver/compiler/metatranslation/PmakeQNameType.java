/*
 * Builds a QNameType tree from a string and a location. Every element of a local list except the
 * last becomes a Name through makeName, the last becomes an upper-case identifier terminal, and
 * foldr joins them with qNameTypeCons nodes and colon terminals. invoke decorates a node of this
 * class that holds the arguments and reads the local and loc through it. The fold's function, seed
 * and list are thunks, evaluated only on demand. Unlike makeName, the final element takes the
 * upper-case form with no case test.
 */
package silver.compiler.metatranslation;

public final class PmakeQNameType extends common.FunctionNode {

  /**
   * Child positions: n, the string, at 0 and loc, the location, at 1.
   */
  public static final int i_n = 0;
  public static final int i_loc = 1;
  /**
   * The local slot count is taken from Init; the local tables and the list read in invoke depend
   * on it.
   */
  public final static int num_local_attrs = silver.compiler.metatranslation.Init.count_local__ON__silver_compiler_metatranslation_makeQNameType;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public final static common.Lazy[][] childTransDecSites = new common.Lazy[2][];
static {
  // Slot arrays exist only for child 1, the location, sized by the NLocation attribute counts; the
  // entries for child 0 stay null.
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
  public PmakeQNameType(Object c_n, Object c_loc) {
    this.name = c_n;
    this.loc = c_loc;
  }
  private Object name;
  /**
   * demand forces the argument, and the result replaces the field, so each child is forced at most
   * once through these getters.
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
   * Gives the raw field, which may still be unforced; invoke itself reaches the children through
   * the decorated context instead.
   */
  public Object getChildLazy(final int i){
    switch(i){
      case i_n: return name;
      case i_loc: return loc;
      default: return null; 
    }
  }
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
    return "silver:compiler:metatranslation:makeQNameType";
  }
  /**
   * For a local list ["x", "y", "T"], the result is qNameTypeCons(makeName("x"), ':',
   * qNameTypeCons(makeName("y"), ':', qNameTypeId(IdUpper_t "T"))). A one-element list gives only
   * the qNameTypeId.
   */
  public static silver.compiler.definition.core.NQNameType invoke(final common.OriginContext originCtx, final Object name, final Object loc) {
    try {
    final common.DecoratedNode context = new PmakeQNameType(name, loc).decorate(originCtx);
    return common.Util.<silver.compiler.definition.core.NQNameType>uncheckedCast(silver.core.Pfoldr.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // invokePartial fixes child 1 to a colon terminal at bogusLoc, and invokeNamedPartial
        // supplies loc at named index 0. foldr then fills the remaining two slots with each
        // element and the folded tail.
        return silver.compiler.definition.core.PqNameTypeCons.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), silver.core.PbogusLoc.invoke(originCtx));
          }
        })}).invokeNamedPartial(null, new int[] {0}, new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))});
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The seed wraps the last list element, cast to StringCatter, directly as an IdUpper_t
        // lexeme located at loc, so a lower-case final element still becomes an upper identifier.
        return new silver.compiler.definition.core.PqNameTypeId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.core.TIdUpper_t(
                        (common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(silver.core.Plast.invoke(originCtx, context.localAsIsLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType)) )),
                        (silver.core.NLocation)context.childDecorated(i_loc).undecorate());
          }
        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The list is mapped with the List Functor instance's map, passing the function, then the
        // list, and null for the third argument.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // makeName with loc fixed at index 1, so each element turns into an upper or lower
            // Name by its own first piece.
            return silver.compiler.metatranslation.PmakeName.factory.invokePartial(new int[] {1}, new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))});
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Only init, every element but the last, is mapped; the last reaches the result
            // through the seed alone.
            return silver.core.Pinit.invoke(originCtx, context.localAsIsLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType));
          }
        })}, null);
      }
    }) ));
    } catch (Throwable t) {
      // Any Throwable from building or evaluating is wrapped in a TraceException that names this
      // function.
      common.exceptions.TraceException e = new common.exceptions.TraceException("Error while evaluating function silver:compiler:metatranslation:makeQNameType", t);
      throw e;
    }
  }
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NQNameType> {
    public final silver.compiler.definition.core.NQNameType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Forwards children[0] as the string and children[1] as the location; the named arguments
      // are not used.
      return PmakeQNameType.invoke(originCtx, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Type representation: a two-argument function taking String, then Location, and returning
      // QNameType.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType"));
    }
    public final String toString() {
      return "silver:compiler:metatranslation:makeQNameType";
    }
  }
  public static final common.NodeFactory<silver.compiler.definition.core.NQNameType> factory = new Factory();
}
