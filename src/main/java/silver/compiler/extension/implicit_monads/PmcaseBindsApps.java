/*
 * Builds, from parallel lists of expressions and names, the expression that binds the first
 * expression to the first name around a body taken from this node's local subcall attribute, and
 * returns the base expression unchanged when the expression list is empty. The static invoke
 * method decorates a node that holds all fourteen arguments as lazy children, then decides the
 * shape from the first expression's monadic type representation. When that type is a monad
 * matching the expected monad, the result applies a monad bind to the expression and a lambda;
 * otherwise it applies a lambda directly to the expression. The getters force and cache each
 * child, and the static tables describe attribute storage shared by every instance.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Pcons;
import silver.core.Pfst;
import silver.core.Phead;
import silver.core.Pnull;

/**
 * A function node whose fourteen children are the arguments of invoke; it is decorated once per
 * call so its children and local attributes can be read through a DecoratedNode context.
 */
public final class PmcaseBindsApps extends FunctionNode {
  /**
   * Child indices; this order must match the constructor parameters, getChild, getChildLazy and
   * the children array position read by Factory.invoke, or values land in the wrong child.
   */
  public static final int i_exprs = 0;
  public static final int i_names = 1;
  public static final int i_loc = 2;
  public static final int i_base = 3;
  public static final int i_env = 4;
  public static final int i_sub = 5;
  public static final int i_f = 6;
  public static final int i_gn = 7;
  public static final int i_cg = 8;
  public static final int i_c = 9;
  public static final int i_fe = 10;
  public static final int i_em = 11;
  public static final int i_iR = 12;
  public static final int i_oR = 13;
  /**
   * Count of local attributes on this function, taken from the grammar's Init class; it sizes
   * every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps;
  /**
   * These tables are static, so all instances share one set; per-child tables have 14 slots, and
   * only the slots of nonterminal-typed children (loc, base, sub, f, fe, em) get arrays in the
   * static blocks that follow.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[14][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[14][][];
  public static final Lazy[][] childTransDecSites = new Lazy[14][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  static { childInheritedAttributes[2] = new Lazy[NLocation.num_inh_attrs]; }
  static { childTransInheritedAttributes[2] = new Lazy[NLocation.num_syn_attrs][]; }
  static { childTransDecSites[2] = new Lazy[NLocation.num_syn_attrs]; }
  static { childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs]; }
  static { childTransInheritedAttributes[3] = new Lazy[NExpr.num_syn_attrs][]; }
  static { childTransDecSites[3] = new Lazy[NExpr.num_syn_attrs]; }
  static { childInheritedAttributes[5] = new Lazy[NSubstitution.num_inh_attrs]; }
  static { childTransInheritedAttributes[5] = new Lazy[NSubstitution.num_syn_attrs][]; }
  static { childTransDecSites[5] = new Lazy[NSubstitution.num_syn_attrs]; }
  static { childInheritedAttributes[6] = new Lazy[NBlockContext.num_inh_attrs]; }
  static { childTransInheritedAttributes[6] = new Lazy[NBlockContext.num_syn_attrs][]; }
  static { childTransDecSites[6] = new Lazy[NBlockContext.num_syn_attrs]; }
  static { childInheritedAttributes[10] = new Lazy[NFlowEnv.num_inh_attrs]; }
  static { childTransInheritedAttributes[10] = new Lazy[NFlowEnv.num_syn_attrs][]; }
  static { childTransDecSites[10] = new Lazy[NFlowEnv.num_syn_attrs]; }
  static { childInheritedAttributes[11] = new Lazy[NType.num_inh_attrs]; }
  static { childTransInheritedAttributes[11] = new Lazy[NType.num_syn_attrs][]; }
  static { childTransDecSites[11] = new Lazy[NType.num_syn_attrs]; }
  /**
   * One -1 entry for each of the 14 children, covering all of them.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten by its forced value on the first typed getter call.
   */
  private Object exprs;
  private Object names;
  private Object loc;
  private Object base;
  private Object env;
  private Object sub;
  private Object f;
  private Object gn;
  private Object cg;
  private Object c;
  private Object fe;
  private Object em;
  private Object iR;
  private Object oR;
  
  /**
   * Only stores the arguments; nothing is evaluated here, so a failing argument surfaces only when
   * the matching child is first demanded.
   */
  public PmcaseBindsApps(final Object exprs, final Object names, final Object loc, final Object base, final Object env, final Object sub, final Object f, final Object gn, final Object cg, final Object c, final Object fe, final Object em, final Object iR, final Object oR) {
    super();
    this.exprs = exprs;
    this.names = names;
    this.loc = loc;
    this.base = base;
    this.env = env;
    this.sub = sub;
    this.f = f;
    this.gn = gn;
    this.cg = cg;
    this.c = c;
    this.fe = fe;
    this.em = em;
    this.iR = iR;
    this.oR = oR;
  }
  
  /**
   * Util.demand forces the stored value; writing it back means later calls skip re-evaluation, and
   * a value of the wrong runtime type fails here with a ClassCastException.
   */
  public final ConsCell getChild_exprs() {
    final ConsCell result = (ConsCell) Util.demand(exprs);
    exprs = result;
    return result;
  }
  
  public final ConsCell getChild_names() {
    final ConsCell result = (ConsCell) Util.demand(names);
    names = result;
    return result;
  }
  
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(loc);
    loc = result;
    return result;
  }
  
  public final NExpr getChild_base() {
    final NExpr result = (NExpr) Util.demand(base);
    base = result;
    return result;
  }
  
  /**
   * Unlike base, env arrives already decorated, so it is returned as a DecoratedNode rather than a
   * nonterminal.
   */
  public final DecoratedNode getChild_env() {
    final DecoratedNode result = (DecoratedNode) Util.demand(env);
    env = result;
    return result;
  }
  
  public final NSubstitution getChild_sub() {
    final NSubstitution result = (NSubstitution) Util.demand(sub);
    sub = result;
    return result;
  }
  
  public final NBlockContext getChild_f() {
    final NBlockContext result = (NBlockContext) Util.demand(f);
    f = result;
    return result;
  }
  
  public final StringCatter getChild_gn() {
    final StringCatter result = (StringCatter) Util.demand(gn);
    gn = result;
    return result;
  }
  
  /**
   * Unchecked cast: the map's key and value types are not verified at runtime, so a wrong map type
   * only fails when entries are read.
   */
  public final TreeMap<Object, ConsCell> getChild_cg() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(cg);
    cg = result;
    return result;
  }
  
  public final DecoratedNode getChild_c() {
    final DecoratedNode result = (DecoratedNode) Util.demand(c);
    c = result;
    return result;
  }
  
  public final NFlowEnv getChild_fe() {
    final NFlowEnv result = (NFlowEnv) Util.demand(fe);
    fe = result;
    return result;
  }
  
  public final NType getChild_em() {
    final NType result = (NType) Util.demand(em);
    em = result;
    return result;
  }
  
  /**
   * The forced value is a boxed Boolean; unboxing a null result would throw at the caller.
   */
  public final Boolean getChild_iR() {
    final Boolean result = (Boolean) Util.demand(iR);
    iR = result;
    return result;
  }
  
  public final ConsCell getChild_oR() {
    final ConsCell result = (ConsCell) Util.demand(oR);
    oR = result;
    return result;
  }
  
  /**
   * Forces and caches the child through its typed getter; any index outside 0 to 13 yields null
   * instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_exprs: return getChild_exprs();
      case i_names: return getChild_names();
      case i_loc: return getChild_loc();
      case i_base: return getChild_base();
      case i_env: return getChild_env();
      case i_sub: return getChild_sub();
      case i_f: return getChild_f();
      case i_gn: return getChild_gn();
      case i_cg: return getChild_cg();
      case i_c: return getChild_c();
      case i_fe: return getChild_fe();
      case i_em: return getChild_em();
      case i_iR: return getChild_iR();
      case i_oR: return getChild_oR();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field as is, which may still be an unevaluated thunk if the child was
    // never demanded.
    switch (index) {
      case i_exprs: return exprs;
      case i_names: return names;
      case i_loc: return loc;
      case i_base: return base;
      case i_env: return env;
      case i_sub: return sub;
      case i_f: return f;
      case i_gn: return gn;
      case i_cg: return cg;
      case i_c: return c;
      case i_fe: return fe;
      case i_em: return em;
      case i_iR: return iR;
      case i_oR: return oR;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // Every index yields null, since no child of this node has a declared decoration site.
    switch (index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 14;
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Delegates to the shared static tables; a key outside the table length throws
    // ArrayIndexOutOfBoundsException, and slots left unset return null.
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
  public final String getNameOfLocalAttr(final int attrIndex) {
    return occurs_local[attrIndex];
  }
  
  /**
   * Shared factory that builds the expression through invoke from a positional children array.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
  }
  
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads children 0 through 13 in child-index order, so the array needs at least 14 entries;
      // annotations are ignored.
      return PmcaseBindsApps.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a 14-parameter function over [Expr], [String], Location, Expr, Decorated
      // Env, Substitution, BlockContext, String, Map of String to Decorated RootSpec, Decorated
      // CmdArgs, FlowEnv, Type, Boolean and [Decorated Expr], giving Expr; each outer AppTypeRep
      // adds the next argument.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(14, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
    }
  }
  
  /**
   * Entry point for building the expression; the arguments are passed lazily and evaluated only as
   * the chosen branch needs them.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object exprs, final Object names, final Object loc, final Object base, final Object env, final Object sub, final Object f, final Object gn, final Object cg, final Object c, final Object fe, final Object em, final Object iR, final Object oR) {
    try {
      // Decorating the node gives a context through which children, their decorated forms and the
      // subcall local attribute are read inside the thunks below.
      final DecoratedNode context = new PmcaseBindsApps(exprs, names, loc, base, env, sub, f, gn, cg, c, fe, em, iR, oR).decorate(originCtx);
      
      
      
      // Empty expression list: the base expression is returned undecorated, so with no pairs left
      // nothing is wrapped around it.
      return ((boolean)((Boolean)Pnull.invoke(originCtx, context.childAsIsLazy(i_exprs)).booleanValue())) ? ((NExpr)context.childDecorated(i_base).undecorate()) : ((NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
public final NExpr eval()
{
// monadic type representation of the first expression
final Thunk<NType> ety = new Thunk<NType>(new Thunk.Evaluable<NType>() {
public final NType eval()
{
// The first expression is decorated with inherited attributes paired by position with the Lazy
// array below: env, mDownSubst, frame, grammarName, downSubst, finalSubst, compiledGrammars,
// config, flowEnv, expectedMonad, originRules, isRoot; reordering either list breaks the pairing.
return ((NType)((Decorable)Util.<Decorable>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs)))).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr}, new Lazy[] {
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// env is passed on as the already decorated child, not undecorated.
return context.childAsIs(i_env);
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// sub supplies mDownSubst here and also downSubst and finalSubst below, so all three substitutions
// the head expression sees are the same value.
return ((NSubstitution)((DecoratedNode)context.childDecorated(i_sub)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// The block context f becomes the frame attribute.
return ((NBlockContext)((DecoratedNode)context.childDecorated(i_f)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return context.childAsIs(i_gn);
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return ((NSubstitution)((DecoratedNode)context.childDecorated(i_sub)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return ((NSubstitution)((DecoratedNode)context.childDecorated(i_sub)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// compiledGrammars and config are handed on as stored, without undecoration.
return context.childAsIs(i_cg);
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return context.childAsIs(i_c);
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return ((NFlowEnv)((DecoratedNode)context.childDecorated(i_fe)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// em becomes the expected monad, against which the head expression computes its monadic type.
return ((NType)((DecoratedNode)context.childDecorated(i_em)).undecorate());
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
// Position 11 is originRules, so it takes oR; position 12, isRoot, takes iR.
return context.childAsIs(i_oR);
}}

		,
new Lazy() {
public final Object eval(final DecoratedNode context)
{
final OriginContext originCtx = context.originCtx;
return context.childAsIs(i_iR);
}}
}), ((Lazy[][])null), ((Lazy[])null)).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
}});
// Short-circuit and: monadsMatch is only evaluated when ety is a monad in env; both must hold to
// take the bind branch.
return ((boolean)((Boolean)PisMonad.invoke(originCtx, ety, context.childAsIsLazy(i_env)).booleanValue())) && ((boolean)(((Boolean)Pfst.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// monadsMatch receives ety, the expected monad and the substitution and returns a pair; only its
// first component, a Boolean, chooses the branch.
return PmonadsMatch.invoke(originCtx, ety, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_em)), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_sub)));
}}
))).booleanValue())) ? ((NExpr)PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// The function of the application is the monad bind expression built at loc.
return PmonadBind.invoke(originCtx, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)));
}}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// When ety is a decorated type, the head expression is wrapped in a call to silver:core:new before
// binding; otherwise it is passed as is. Either way it becomes the first bind argument.
return (((boolean)((Boolean)((NType)ety.eval())
.decorate(context, ((Lazy[])null), ((Lazy[][])null), ((Lazy[])null))
.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue())) ? ((Object)PmkStrFunctionInvocation.invoke(originCtx, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)), new StringCatter("silver:core:new"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs)));
}}
), ((ConsCell)ConsCell.nil));
}}
))) : ((Object)((NExpr)Util.<NExpr>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs)))));
}}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// Second bind argument: a lambda binding the first name, typed as the monad's inner type at loc,
// whose body is this node's subcall local attribute. For exprs [e1] and names ["x"], the result
// applies bind to e1 and that lambda.
return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_names)));
}}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return PmonadInnerType.invoke(originCtx, ety, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)));
}}
), Thunk.<DecoratedNode>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_483_2_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps)), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)));
}}
), ((ConsCell)ConsCell.nil));
}}
));
}}
), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)))) : ((NExpr)PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_names)));
}}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// The lambda parameter takes ety with its decoration removed, unlike the bind branch, which uses
// the monad's inner type.
return PdropDecorated.invoke(originCtx, ety);
}}
), Thunk.<DecoratedNode>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_483_2_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps)), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc)));
}}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval()
{
// The single argument is the head of exprs, so with exprs [e1] and names ["x"] the result is the
// lambda over x applied to e1.
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs)));
}}
), ((ConsCell)ConsCell.nil));
}}
), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_loc))));
}}

).eval());
    } catch (Throwable t) {
      // Any failure during evaluation, including ones raised inside the thunks forced here, is
      // rethrown as a TraceException naming this function, with the original throwable as its
      // cause.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:mcaseBindsApps", t);
    }
  }
  
}
