/*
 * Builds an environment definition for a type alias from six children: two strings, a location, a
 * list of strings, a list of type variables and a type. invoke wraps them in a node, decorates it
 * and returns a type definition whose environment item is a thunk. The alias declaration is
 * therefore made from the decorated node's children only when that thunk is demanded. The child
 * getters force values on first use and cache them. The static tables give the runtime attribute
 * slots per child and per local, and the nested Factory adapts an argument array to invoke.
 */
package silver.compiler.definition.env;

import common.NodeFactory;

public final class PtypeAliasDef extends common.FunctionNode {

  /**
   * Positions 0 to 5 are shared by getChild, getChildLazy, invoke and the Factory's array indices,
   * with the mentionedAliases list sitting between fn and bound.
   */
  public static final int i_sg = 0;

  public static final int i_sl = 1;

  public static final int i_fn = 2;

  public static final int i_mentionedAliases = 3;

  public static final int i_bound = 4;

  public static final int i_ty = 5;

  /**
   * Sizes all local tables below; any key given to the local getters must be under this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeAliasDef;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Six slots, one per child; the static blocks fill only the location and type slots, so the
   * string and list children keep null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childTransInheritedAttributes[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
    childTransDecSites[i_sl] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
  }

  static {
    // Arrays are sized by the Type nonterminal's inherited and synthesized attribute counts,
    // mirroring the location block above.
    childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }

  private Object sg;

  public final common.StringCatter getChild_sg() {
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

  private Object mentionedAliases;

  public final common.ConsCell getChild_mentionedAliases() {
    // The forced list replaces the raw child in the field, so only the first call does any real
    // work in demand.
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.mentionedAliases);
    this.mentionedAliases = result;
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

  /**
   * Dispatches on the index constants; any other index, including 6 or a negative one, returns
   * null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_sg: return getChild_sg();
    case i_sl: return getChild_sl();
    case i_fn: return getChild_fn();
    case i_mentionedAliases: return getChild_mentionedAliases();
    case i_bound: return getChild_bound();
    case i_ty: return getChild_ty();
    default: return null;
    }
  }

  /**
   * Gives back the stored field untouched, possibly unevaluated, for callers that must not force a
   * child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_sg: return sg;
    case i_sl: return sl;
    case i_fn: return fn;
    case i_mentionedAliases: return mentionedAliases;
    case i_bound: return bound;
    case i_ty: return ty;
    default: return null;
    }
  }

  /**
   * None of the six children has a declaration site, so null comes back for every index.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Arguments are stored without being forced, and their order must match the index constants used
   * everywhere else.
   */
  public PtypeAliasDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty) {
    super();
    this.sg = c_sg;
    this.sl = c_sl;
    this.fn = c_fn;
    this.mentionedAliases = c_mentionedAliases;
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

  /**
   * Six entries, all -1, one per child in index order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public String getName() {
    return "silver:compiler:definition:env:typeAliasDef";
  }

  /**
   * Decoration happens eagerly, but the type definition returned wraps a thunk; the default
   * environment item, keyed by the TypeDclInfo full name, compareTo and isEqual from Init, is
   * built only when that thunk is forced. Its inner thunk builds the alias declaration from fn,
   * mentionedAliases, bound, the undecorated type, sg and the undecorated location, in that order.
   * Because the work is deferred, errors inside the thunks arise after invoke returns and are not
   * wrapped by this try.
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_mentionedAliases, final Object c_bound, final Object c_ty) {
    try {
      final common.DecoratedNode DECORATED_PtypeAliasDef = (new PtypeAliasDef(c_sg, c_sl, c_fn, c_mentionedAliases, c_bound, c_ty)).decorate(originCtx);
      final common.DecoratedNode context = DECORATED_PtypeAliasDef;
      return new silver.compiler.definition.env.PtypeDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

        public final Object eval() {
          return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {
              return new silver.compiler.definition.env.PtypeAliasDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_mentionedAliases), context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
            }}));
        }}));
    } catch (final Throwable t) {
      // Wraps any construction or decoration failure in a TraceException naming this function,
      // keeping the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:typeAliasDef", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {

    public Factory() { super(); }

    /**
     * Array slots 0 to 5 become the six children in declaration order; named arguments are not
     * used, and a shorter array throws.
     */
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PtypeAliasDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a six-argument function applied to String, Location, String, a list of
      // String, a list of TyVar and Type, yielding Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:typeAliasDef";
    }

  }

}
