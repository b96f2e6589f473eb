/*
 * Builds an environment definition for an implicit inherited attribute from five children: a
 * string, a location, a name string, a list of type variables and a type. The constructor stores
 * each child unevaluated, and each getter forces its child once and caches the result in the
 * field. invoke decorates a new node and returns a PattrDef whose item is a lazy default
 * environment item, keyed by the attribute declaration's full name, compare and equality
 * functions. That item in turn lazily builds a PimplicitInhDcl from the decorated node's children.
 * The Factory offers the same construction from a generic children array.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PimplicitInhDef extends FunctionNode  {
  /**
   * These indices give each child's position in getChild, getChildLazy and the per-child tables,
   * and invoke uses them to read children from the decorated context.
   */
  public final static int i_sg = 0;
  public final static int i_sl = 1;
  public final static int i_fn = 2;
  public final static int i_bound = 3;
  public final static int i_ty = 4;

  /**
   * The local attribute count comes from Init and sizes every local table below.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDef;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[][] childInheritedAttributes = new Lazy[5][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public final static Lazy[][] childTransDecSites = new Lazy[5][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public final static int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only slots 1 (location) and 4 (type) get arrays, sized from the NLocation and NType
    // attribute counts, so lookups for children 0, 2 and 3 return null.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NType.num_syn_attrs];

  }
  private Object child_sg;
  /**
   * The stored value may be a thunk, so writing the demanded result back means later calls skip
   * evaluation; every child getter below follows this pattern.
   */
  public final StringCatter getChild_sg() {
    StringCatter tmp = (StringCatter) Util.demand(child_sg);
    child_sg = tmp;
    return tmp;
  }
  private Object child_sl;
  public final NLocation getChild_sl() {
    NLocation tmp = (NLocation) Util.demand(child_sl);
    child_sl = tmp;
    return tmp;
  }
  private Object child_fn;
  public final StringCatter getChild_fn() {
    StringCatter tmp = (StringCatter) Util.demand(child_fn);
    child_fn = tmp;
    return tmp;
  }
  private Object child_bound;
  public final ConsCell getChild_bound() {
    ConsCell tmp = (ConsCell) Util.demand(child_bound);
    child_bound = tmp;
    return tmp;
  }
  private Object child_ty;
  public final NType getChild_ty() {
    NType tmp = (NType) Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }

  /**
   * Children are kept exactly as passed, possibly as unevaluated thunks, and nothing is forced
   * here.
   */
  public PimplicitInhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter; indices outside 0 to 4 return null.
    switch (index) {
      case 0: return this.getChild_sg();
      case 1: return this.getChild_sl();
      case 2: return this.getChild_fn();
      case 3: return this.getChild_bound();
      case 4: return this.getChild_ty();
      default: return null; // TODO: should we throw an error here?
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, so a child not yet demanded comes back as its
    // thunk.
    switch (index) {
      case 0: return this.child_sg;
      case 1: return this.child_sl;
      case 2: return this.child_fn;
      case 3: return this.child_bound;
      case 4: return this.child_ty;
      default: return null; // TODO: should we throw an error here?
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // With no other case, every index returns null.
    switch (index) { // TODO: should we throw an error here?
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes static arrays shared by all instances, so a key outside the table's size
    // throws ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:implicitInhDef";
  }

  public final static NodeFactory<NDef> factory = new Factory();
  public final static class Factory extends NodeFactory<NDef> {
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The children array must hold at least five entries in the order sg, sl, fn, bound, ty, and
      // annotations are not used.
      return PimplicitInhDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final AppTypeRep getType() {
      // Reads as the curried type String -> Location -> String -> [TyVar] -> Type -> Def, built by
      // applying a five-argument function type to each argument type in turn and then to the
      // result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitInhDef";
    }
  }

  public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      // Decorating with the caller's origin context lets the closures below read children either
      // decorated or as is.
      final DecoratedNode context = new PimplicitInhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
      // Nothing inside these thunks runs until they are demanded, and they capture the decorated
      // context and originCtx for that later evaluation.
      return new PattrDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The argument order differs from the child order: fn, bound, ty, sg, sl; ty and sl
              // are read decorated and then undecorated, while the other three pass through as is.
              return new PimplicitInhDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
            }
          }));
        }
      }));
    } catch (final Throwable t) {
      // Wraps any throwable raised while building the node and the outer PattrDef with this
      // function's full name; errors thrown when the thunks are later demanded occur outside this
      // try.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:implicitInhDef", t);
    }
  }



}
