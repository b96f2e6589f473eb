/*
 * Chooses the result expression for compiling a case from a list of match rules. invoke decorates
 * a node over six arguments: scrutinee expressions, match rules, a failure expression, a return
 * type, a location and an already decorated environment. It then tests the rule list. An empty
 * list yields the failure expression. A non-empty list yields one of two local attributes of the
 * decorated node: finalStep when the local anyEmptyRules is true, compiledGroups otherwise. These
 * locals are reached only through indexes in Init, so their equations are evaluated on the
 * decorated context and not in this class. Factory offers the same call to callers that hold
 * children in an array.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;

public final  class PmonadCompileCaseExpr extends FunctionNode {

  
  /**
   * Child indexes follow the order of the constructor, of invoke and of Factory.invoke. invoke
   * reads i_ml as-is and i_failExpr decorated.
   */
  public static final int i_es = 0;
  public static final int i_ml = 1;
  public static final int i_failExpr = 2;
  public static final int i_retType = 3;
  public static final int i_loc = 4;
  public static final int i_env = 5;

  /**
   * Number of local attributes, from Init. It sizes all per-local tables and bounds the keys that
   * getLocal and the other local lookups accept.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Six slots, one per child. Only slots 2, 3 and 4 are filled in the static block, so the lookups
   * for children 0, 1 and 5 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_es;
  private Object child_ml;
  private Object child_failExpr;
  private Object child_retType;
  private Object child_loc;
  private Object child_env;
  static {
    // Children 2, 3 and 4 are nodes (Expr, Type, Location), and each table is sized by its own
    // type's inherited and synthesized counts. The two lists and the decorated environment get no
    // tables.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    
    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
    
    childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
    
    childTransInheritedAttributes[4] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NLocation.num_syn_attrs];
    

  }
  /**
   * Stores each argument unforced; the getters force and cache them on first use.
   */
  public PmonadCompileCaseExpr(final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object c_loc, final Object c_env) {
    super();
    child_es = c_es;
    child_ml = c_ml;
    child_failExpr = c_failExpr;
    child_retType = c_retType;
    child_loc = c_loc;
    child_env = c_env;
  }

  /**
   * Each getter demands its child, casts it to the expected type and writes it back, so later
   * access skips the demand. A value of the wrong type surfaces here as ClassCastException.
   */
  public final ConsCell getChild_es() {
    ConsCell o = (ConsCell) Util.demand(child_es);
    child_es = o;
    return o;
  }

  public final ConsCell getChild_ml() {
    ConsCell o = (ConsCell) Util.demand(child_ml);
    child_ml = o;
    return o;
  }

  public final NExpr getChild_failExpr() {
    NExpr o = (NExpr) Util.demand(child_failExpr);
    child_failExpr = o;
    return o;
  }

  public final NType getChild_retType() {
    NType o = (NType) Util.demand(child_retType);
    child_retType = o;
    return o;
  }

  public final NLocation getChild_loc() {
    NLocation o = (NLocation) Util.demand(child_loc);
    child_loc = o;
    return o;
  }

  /**
   * env is held as a DecoratedNode, so it arrives already decorated and this node does not
   * decorate it.
   */
  public final DecoratedNode getChild_env() {
    DecoratedNode o = (DecoratedNode) Util.demand(child_env);
    child_env = o;
    return o;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_es();
      case 1: return getChild_ml();
      case 2: return getChild_failExpr();
      case 3: return getChild_retType();
      case 4: return getChild_loc();
      case 5: return getChild_env();
      default: return null;
    }
  }
  
  /**
   * Returns children unforced; an index outside 0 to 5 yields null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_es;
      case 1: return child_ml;
      case 2: return child_failExpr;
      case 3: return child_retType;
      case 4: return child_loc;
      case 5: return child_env;
      default: return null;
    }
  }
    @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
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
    return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr";
  }

  /**
   * Decorating first builds the context whose children and locals the branches below read. Any
   * Throwable raised while building the result is wrapped in a TraceException that names this
   * function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object c_loc, final Object c_env) {
    try {
      final DecoratedNode context = new PmonadCompileCaseExpr(c_es, c_ml, c_failExpr, c_retType, c_loc, c_env).decorate(originCtx);

      
  // Each nested thunk is created and then evaluated at once by the trailing eval calls, so the
  // result is computed eagerly despite the wrapping.
  return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
      
  // The rule list is taken as-is from child ml, without decoration, because only its emptiness is
  // tested.
  final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell)context.childAsIs(i_ml); }});
  
  return new Thunk<NExpr>(
    new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
    // Branch for a non-empty rule list. Holding it in a thunk means the locals are evaluated only
    // on that path.
    final Thunk<NExpr> matchFail = new Thunk<NExpr>(
    new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
    return 
  new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
      new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
      return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:269:5\n")));
}});
  // anyEmptyRules selects the local: true returns finalStep, false returns compiledGroups, and
  // each is undecorated back to a plain Expr. Example: with two rules and anyEmptyRules false, the
  // result is compiledGroups.
  return ((java.lang.Boolean)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_242_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr)) ? (NExpr)context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_250_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr).undecorate()
                            : (NExpr)context.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_238_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr).undecorate();}}).eval(); }});

  // Cons-list match on the rule list: nil returns failExpr, and anything else defers to matchFail.
  return new PatternLazy<ConsCell, NExpr>() {
    public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
      final ConsCell scrutinee = (ConsCell) scrutineeIter;
    
    if (scrutinee.nil()) {
      // With no rules, the decorated failExpr child is undecorated and returned directly, and
      // neither local is evaluated.
      return (NExpr)context.childDecorated(i_failExpr).undecorate();
    } else {
      return matchFail.eval();
    }

  }
  }.eval(context, matchExpr.eval());}}).eval();}}).eval();

    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompileCaseExpr", t);
    }
  }

  public static final class Factory extends NodeFactory<NExpr> {

    public Factory() { super(); }

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Maps children[0] to children[5] by position onto es, ml, failExpr, retType, loc and env;
      // namedNotApplicable is ignored.
      return PmonadCompileCaseExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried six-parameter type: list of Expr, list of AbstractMatchRule, Expr, Type, Location
      // and decorated Env, returning Expr. The innermost application supplies the first parameter.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr";
    }

  }

  public static final NodeFactory<NExpr> factory = new Factory();
}
