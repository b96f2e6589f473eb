/*
 * Builds an environment definition for a translation attribute from five children: two strings, a
 * location, a list of type variables and a type. The static invoke wraps the children in a node,
 * decorates it and returns an attribute definition. That definition's environment item is built
 * lazily from the decorated node's children. Each child getter forces its child on first call and
 * caches the result. The static tables give the runtime per-child and per-local attribute slots,
 * and the nested Factory lets generic code call invoke with an array of children.
 */
package silver.compiler.definition.env;

import common.NodeFactory;

public final class PtransDef extends common.FunctionNode {

  /**
   * Child positions; getChild, getChildLazy and invoke share them, and the Factory maps array
   * slots 0 to 4 onto them in this order.
   */
  public static final int i_sg = 0;

  public static final int i_sl = 1;

  public static final int i_fn = 2;

  public static final int i_bound = 3;

  public static final int i_ty = 4;

  /**
   * Taken from Init, this count sizes every local table below, so a key passed to the local
   * getters must be below it or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_transDef;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by child position; only the location and type slots get arrays in the static blocks,
   * so the other slots stay null and getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  static {
    // Sizes follow the child's nonterminal: one slot per Location inherited attribute, and one per
    // synthesized attribute in the translation tables.
    childInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childTransInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
    childTransDecSites[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
  }

  static {
    childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }

  private Object sg;

  public final common.StringCatter getChild_sg() {
    // demand is applied to whatever the field holds and the result is stored back, so later calls
    // hand demand the already-computed value rather than redoing the work.
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.sg);
    this.sg = result;
    return result;
  }

  private Object sl;

  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.sl);
    this.sl = result;
    return result;
  }

  private Object fn;

  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.fn);
    this.fn = result;
    return result;
  }

  private Object bound;

  public final common.ConsCell getChild_bound() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.bound);
    this.bound = result;
    return result;
  }

  private Object ty;

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.ty);
    this.ty = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case i_sg: return getChild_sg();
    case i_sl: return getChild_sl();
    case i_fn: return getChild_fn();
    case i_bound: return getChild_bound();
    case i_ty: return getChild_ty();
    // Indices outside 0 to 4 give null instead of throwing.
    default: return null;
    }
  }

  /**
   * Returns the field as stored, which may still be unevaluated; unlike getChild it neither
   * demands nor caches.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_sg: return sg;
    case i_sl: return sl;
    case i_fn: return fn;
    case i_bound: return bound;
    case i_ty: return ty;
    default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Children are kept as given, possibly unevaluated; only the getters force them.
   */
  public PtransDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.sg = c_sg;
    this.sl = c_sl;
    this.fn = c_fn;
    this.bound = c_bound;
    this.ty = c_ty;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
    
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
    
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public String getName() {
    return "silver:compiler:definition:env:transDef";
  }

  /**
   * The node is decorated at once, but the returned definition holds only a thunk, and the
   * environment item and the translation declaration inside it are built when that thunk is
   * forced. The declaration takes the children in a different order: fn, bound, the undecorated
   * type, sg, then the undecorated location. Failures inside the thunks therefore happen after
   * invoke has returned and escape the catch below.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      final common.DecoratedNode DECORATED_PtransDef = (new PtransDef(c_sg, c_sl, c_fn, c_bound, c_ty)).decorate(originCtx);
      final common.DecoratedNode context = DECORATED_PtransDef;
      return new silver.compiler.definition.env.PattrDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

        public final Object eval() {
          return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {
              return new silver.compiler.definition.env.PtransDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
            }}));
        }}));
    } catch (final Throwable t) {
      // A failure during construction or decoration is rethrown under the function's name, with
      // the original as its cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:transDef", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {

    public Factory() { super(); }

    /**
     * Children are read by position from the array and named arguments are ignored; an array
     * shorter than five throws.
     */
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PtransDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a five-argument function applied in turn to String, Location, String, a list
      // of TyVar and Type, producing Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:transDef";
    }

  }

}
