/*
 * Implements the inhDef function. Given a source grammar string, a Location, a name, a bound
 * type-variable list and a Type, it returns a Def whose env item describes an inherited attribute
 * declaration. The node class exists so the arguments can be decorated: invoke wraps them in a
 * node, decorates it with the caller's OriginContext, and builds the Def from the decorated
 * context inside thunks. The static attribute tables serve only that decoration, with inner tables
 * for the two nonterminal children, sl and ty. Factory exposes invoke to callers that pass
 * arguments as arrays.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

/**
 * Function node for inhDef, with children sg, sl, fn, bound and ty in that order. It is never
 * decorated as a Def itself; invoke decorates it and wraps its children in an attrDef.
 */
public final class PinhDef extends FunctionNode {
  /**
   * Argument positions. invoke and Factory both depend on this order, which differs from inhDcl's
   * child order.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  /**
   * Local slot arrays are sized from Init, so the count there must match the locals registered for
   * inhDef or getLocal and getNameOfLocalAttr will go out of bounds.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Five slots, one per argument. Only 1 (sl) and 4 (ty) get inner arrays below, because they are
   * the nonterminal children; the other slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  static {
    // The Location child's tables are sized with NLocation's counts.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
  }
  static {
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NType.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  /**
   * Stores the arguments as given, possibly unevaluated. Nothing is forced here.
   */
  public PinhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * Demands the child and caches the result back in the field, so later calls skip the original
   * thunk. A value of another class fails the cast with ClassCastException.
   */
  public final StringCatter getChild_sg() {
    StringCatter result = (StringCatter) (Util.demand(this.child_sg));
    this.child_sg = result;
    return result;
  }
  public final NLocation getChild_sl() {
    NLocation result = (NLocation) (Util.demand(this.child_sl));
    this.child_sl = result;
    return result;
  }
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter) (Util.demand(this.child_fn));
    this.child_fn = result;
    return result;
  }
  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell) (Util.demand(this.child_bound));
    this.child_bound = result;
    return result;
  }
  public final NType getChild_ty() {
    NType result = (NType) (Util.demand(this.child_ty));
    this.child_ty = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case i_sg: return this.getChild_sg();
    case i_sl: return this.getChild_sl();
    case i_fn: return this.getChild_fn();
    case i_bound: return this.getChild_bound();
    case i_ty: return this.getChild_ty();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_sg: return this.child_sg;
    case i_sl: return this.child_sl;
    case i_fn: return this.child_fn;
    case i_bound: return this.child_bound;
    case i_ty: return this.child_ty;
    default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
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
  public final String getName() {
    return "silver:compiler:definition:env:inhDef";
  }
  /**
   * Builds a Def whose DclInfo is a inhDcl built from the decorated node's children. Both thunks
   * delay the work, so no child is forced until the env item is demanded. Any throwable is
   * rewrapped with the function name for tracing.
   */
  public static final NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
    // Decoration happens eagerly here, and the resulting context is captured by both closures
    // below. The three Init indices select fullName, compareTo and isEqual on AttributeDclInfo,
    // and defaultEnvItem receives them together with the thunk that builds the declaration. That
    // declaration is built with isUniqueInvocation false.
    final DecoratedNode context = (new PinhDef(c_sg, c_sl, c_fn, c_bound, c_ty)).decorate(originCtx);
    // inhDcl takes its arguments in the order fn, bound, ty, sg, sl, unlike this node. ty and sl
    // are taken decorated and then undecorated, while the other children are passed as-is.
    return new PattrDef(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, 
    new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PinhDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_sl)));
    }})); }}));
    } catch (final Throwable t) {
      // Only the decoration and the construction of the outer PattrDef run inside this try. The
      // thunk bodies run when they are demanded, after invoke has returned.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:inhDef", t);
    }
  }
  /**
   * Adapts the array calling convention. c[0] through c[4] map to sg, sl, fn, bound and ty, so
   * callers must supply them in that order.
   */
  public static final class Factory extends NodeFactory<NDef> {
    public Factory() { super(); }
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      return PinhDef.invoke(originCtx, c[0], c[1], c[2], c[3], c[4]);
    }
    @Override
    public final AppTypeRep getType() {
      // A FunctionTypeRep with 5 positional parameters and no annotation names, applied to String,
      // Location, String, [TyVar] and Type, yielding Def.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:inhDef";
    }
  }
  public static final NodeFactory<NDef> factory = new Factory();
}
