/*
 * Builds a qualified-name tree from a string and a location by folding a local list into a
 * right-nested chain of qNameCons nodes that ends in a qNameId. The local is read from a slot
 * indexed through Init. As in makeName, invoke decorates a node of this class that holds the two
 * arguments, and it reads both the local and the loc child through that decorated context. The
 * fold's function, seed and list are all thunks, so nothing is built until foldr demands it. The
 * Factory exposes the same call for argument arrays and for partial application.
 */
package silver.compiler.metatranslation;

public final class PmakeQName extends common.FunctionNode {

  /**
   * Child positions: n at 0 and loc at 1, matching the constructor order and the Factory's
   * argument order.
   */
  public static final int i_n = 0;
  public static final int i_loc = 1;
  /**
   * The number of local slots comes from Init, and every local table below is sized by it. The
   * list read in invoke sits in one of these slots.
   */
  public final static int num_local_attrs = silver.compiler.metatranslation.Init.count_local__ON__silver_compiler_metatranslation_makeQName;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public final static common.Lazy[][] childTransDecSites = new common.Lazy[2][];
static {
  // Only the location child gets slot arrays; the string child's entries stay null.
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
  public PmakeQName(Object c_n, Object c_loc) {
    this.name = c_n;
    this.loc = c_loc;
  }
  private Object name;
  /**
   * Forcing caches the value in the field, so later calls skip demand.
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
   * Returns the field as stored, which is either the unforced argument or the value cached by
   * getChild_n or getChild_loc.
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
    return "silver:compiler:metatranslation:makeQName";
  }
  /**
   * For a local list [a, b, c], foldr yields qNameCons(a, ':', qNameCons(b, ':', qNameId(c))). For
   * a one-element list, init is empty and the result is just qNameId of that element.
   */
  public static silver.compiler.definition.core.NQName invoke(final common.OriginContext originCtx, final Object name, final Object loc) {
    try {
    final common.DecoratedNode context = new PmakeQName(name, loc).decorate(originCtx);
    return common.Util.<silver.compiler.definition.core.NQName>uncheckedCast(silver.core.Pfoldr.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The cons function: invokePartial fixes child 1 to a colon terminal, and
        // invokeNamedPartial then supplies loc at named index 0. That leaves the two slots that
        // foldr fills with each element and the folded tail. The colon terminals get bogusLoc
        // rather than loc.
        return silver.compiler.definition.core.PqNameCons.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), silver.core.PbogusLoc.invoke(originCtx));
          }
        })}).invokeNamedPartial(null, new int[] {0}, new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))});
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The fold's seed is qNameId over the last element of the local list, with loc passed as
        // its last argument.
        return new silver.compiler.definition.core.PqNameId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return common.Util.<common.StringCatter>uncheckedCast(silver.core.Plast.invoke(originCtx, context.localAsIsLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName) ));
          }
        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The folded list is init, every element but the last, so the last element appears only
        // once, in the seed.
        return silver.core.Pinit.invoke(originCtx, context.localAsIsLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName));
      }
    }) ));
    } catch (Throwable t) {
      // Any failure is rethrown as a TraceException that names this function.
      common.exceptions.TraceException e = new common.exceptions.TraceException("Error while evaluating function silver:compiler:metatranslation:makeQName", t);
      throw e;
    }
  }
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NQName> {
    /**
     * children[0] is the string and children[1] the location; the named arguments are not used.
     */
    public final silver.compiler.definition.core.NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeQName.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Type representation: String, then Location, to QName, built as nested applications of a
     * two-argument function type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QName"));
    }
    public final String toString() {
      return "silver:compiler:metatranslation:makeQName";
    }
  }
  public static final common.NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();
}
