/*
 * Builds a message list for one production and attribute, with eight arguments held as lazily
 * forced children. invoke decorates a fresh node with those arguments and looks up the attribute's
 * synthesized equations in the production through the flow environment child. When that lookup
 * finds at least one equation the result is empty. When it finds none, it returns the empty list
 * if the node's local diff list is empty, and otherwise a one-element list holding a warning that
 * names every dependency in diff. The static tables describe the children and locals to the
 * runtime's decoration machinery, and the nested Factory exposes invoke with its type to generic
 * callers.
 */
package silver.compiler.analysis.warnings.flow;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;

public final class PraiseImplicitFwdEqFlowTypes extends FunctionNode {

  /**
   * Child indices, matching the constructor's argument order and the cases in getChild and
   * getChildLazy.
   */
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_lhsNt = 2;
  public static final int i_prod = 3;
  public static final int i_attr = 4;
  public static final int i_e = 5;
  public static final int i_myGraph = 6;
  public static final int i_myFlow = 7;
  /**
   * The count of local attributes comes from the package's Init class, which also supplies the
   * index of the diff local read in invoke.
   */
  public static final int num_local_attrs = silver.compiler.analysis.warnings.flow.Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes;
  /**
   * Per-instance name table for locals, indexed the same way as localAttributes, and read by
   * getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized eight, one slot per child; only children that get inherited-attribute storage in the
   * static block below have non-null rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
  public static final Lazy[][] childTransDecSites = new Lazy[8][];
  static {
    // The location, flow environment and production graph children each get arrays sized by that
    // nonterminal's inherited and synthesized attribute counts; the other five children keep null
    // rows.
    childInheritedAttributes[i_l] = new Lazy[silver.core.NLocation.num_inh_attrs];    childTransInheritedAttributes[i_l] = new Lazy[silver.core.NLocation.num_syn_attrs][];    childTransDecSites[i_l] = new Lazy[silver.core.NLocation.num_syn_attrs];
    childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];    childTransInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];    childTransDecSites[i_e] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
    childInheritedAttributes[i_myGraph] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];    childTransInheritedAttributes[i_myGraph] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];    childTransDecSites[i_myGraph] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
  }
  /**
   * Shared static tables for locals, filled outside this class; lookups by key index straight into
   * them with no bounds check beyond Java's own.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Eight entries, each -1, one per child.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_config;
  /**
   * demand forces the stored value if it is still a thunk, and the result is written back so later
   * calls return the cached value without forcing again; the other getters follow the same
   * pattern.
   */
  public final DecoratedNode getChild_config() { DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_config); child_config = result; return result; }
  private Object child_l;
  public final silver.core.NLocation getChild_l() { silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(child_l); child_l = result; return result; }
  private Object child_lhsNt;
  public final common.StringCatter getChild_lhsNt() { common.StringCatter result = (common.StringCatter)common.Util.demand(child_lhsNt); child_lhsNt = result; return result; }
  private Object child_prod;
  public final common.StringCatter getChild_prod() { common.StringCatter result = (common.StringCatter)common.Util.demand(child_prod); child_prod = result; return result; }
  private Object child_attr;
  public final common.StringCatter getChild_attr() { common.StringCatter result = (common.StringCatter)common.Util.demand(child_attr); child_attr = result; return result; }
  private Object child_e;
  public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() { silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_e); child_e = result; return result; }
  private Object child_myGraph;
  public final silver.compiler.definition.flow.driver.NProductionGraph getChild_myGraph() { silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph)common.Util.demand(child_myGraph); child_myGraph = result; return result; }
  private Object child_myFlow;
  public final java.util.TreeMap<java.lang.Object, common.ConsCell> getChild_myFlow() { java.util.TreeMap<java.lang.Object, common.ConsCell> result = (java.util.TreeMap<java.lang.Object, common.ConsCell>)common.Util.demand(child_myFlow); child_myFlow = result; return result; }

  /**
   * Arguments are stored unforced; nothing is evaluated until a getter or the decorated node
   * demands a child.
   */
  public PraiseImplicitFwdEqFlowTypes(final Object c_config, final Object c_l, final Object c_lhsNt, final Object c_prod, final Object c_attr, final Object c_e, final Object c_myGraph, final Object c_myFlow) {
    super();

    this.child_config = c_config;
    this.child_l = c_l;
    this.child_lhsNt = c_lhsNt;
    this.child_prod = c_prod;
    this.child_attr = c_attr;
    this.child_e = c_e;
    this.child_myGraph = c_myGraph;
    this.child_myFlow = c_myFlow;
  }

  /**
   * Forces the child at the given index through its getter; any index outside 0 to 7 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_config();
      case 1: return this.getChild_l();
      case 2: return this.getChild_lhsNt();
      case 3: return this.getChild_prod();
      case 4: return this.getChild_attr();
      case 5: return this.getChild_e();
      case 6: return this.getChild_myGraph();
      case 7: return this.getChild_myFlow();
      default: return null;
    }
  }

  /**
   * Returns the child exactly as stored, which may still be an unforced thunk if its getter has
   * not run yet.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_config;
      case 1: return child_l;
      case 2: return child_lhsNt;
      case 3: return child_prod;
      case 4: return child_attr;
      case 5: return child_e;
      case 6: return child_myGraph;
      case 7: return child_myFlow;
      default: return null;
    }
  }

  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Must stay in step with the eight indices above and the eight-slot static tables.
   */
  @Override
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * These accessors index the shared static tables directly, so a key outside their range throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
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
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * index must lie below num_local_attrs, the length of occurs_local.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified name of the function, also used by Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:analysis:warnings:flow:raiseImplicitFwdEqFlowTypes";
  }

  /**
   * The result is a list of messages: empty, or a single warning, as traced below.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_config, final Object c_l, final Object c_lhsNt, final Object c_prod, final Object c_attr, final Object c_e, final Object c_myGraph, final Object c_myFlow) {
    try {
    // Decoration gives access to the local diff attribute and to decorated views of the children,
    // which the steps below read lazily.
    common.DecoratedNode context = new PraiseImplicitFwdEqFlowTypes(c_config, c_l, c_lhsNt, c_prod, c_attr, c_e, c_myGraph, c_myFlow).decorate(originCtx);
    // matchExpr is the scrutinee: the synthesized equations found for the prod and attr children,
    // with the undecorated flow environment passed as the lookup source.
    return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { common.Thunk<common.ConsCell> matchExpr = (common.Thunk<common.ConsCell>) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return silver.compiler.definition.flow.env.PlookupSyn.invoke(originCtx, context.childAsIsLazy(i_prod), context.childAsIsLazy(i_attr), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e))); }});
    // matchFail raises an error through Perror when neither list case below returns; it is only
    // forced on that path.
    return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { common.Thunk<common.ConsCell> matchFail = (common.Thunk<common.ConsCell>) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, (common.StringCatter) new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow FlowTypeCopyEquation.sv:49:9\n"))); }});
    
    // The pattern object receives the decorated context and the forced lookup result, and tests
    // the non-empty case before the empty one.
    return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
      public final common.ConsCell eval(common.DecoratedNode context, common.ConsCell scrutineeIter) {
        final common.ConsCell scrutinee = scrutineeIter;
        // A non-empty lookup means an explicit equation exists for the attribute.
        if(!scrutineeIter.nil()) {
          // pvEq and the thunks built from it are never forced on this path; the branch ends in an
          // empty list no matter what the head holds.
          final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> pvEq = (common.Thunk<silver.compiler.definition.flow.ast.NFlowDef>) new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() { public final silver.compiler.definition.flow.ast.NFlowDef eval() { return (silver.compiler.definition.flow.ast.NFlowDef) scrutinee.head(); }});
          /*TODO: pv_eqs is unused*/
          final common.Thunk<common.ConsCell> pv_eqs = (common.Thunk<common.ConsCell>) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return scrutinee.tail(); }});
          
          // Each nested failure thunk only defers to the one outside it, so forcing any of them
          // ends in matchFail.
          return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { common.Thunk<common.ConsCell> matchFailAgain = (common.Thunk<common.ConsCell>) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) matchFail.eval(); }});
          return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { common.Thunk<common.ConsCell> matchFailInner = (common.Thunk<common.ConsCell>) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) matchFailAgain.eval(); }});
          return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> eq = (common.Thunk<silver.compiler.definition.flow.ast.NFlowDef>) new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() { public final silver.compiler.definition.flow.ast.NFlowDef eval() { return (silver.compiler.definition.flow.ast.NFlowDef) pvEq.eval(); }});
          // The non-empty case yields no messages.
          return common.ConsCell.nil; }}).eval();
    //end inner thunk
          }}).eval();
          //end inner thunk
          }}).eval();
        }
        // No equation was found, so the code inspects the local diff list.
        if(scrutinee.nil()) {
          // Empty diff gives nil; otherwise the list holds a single PmwdaWrn built from config,
          // the undecorated location and a message. For example, with prod "p", attr "a" and diff
          // holding "x" and "y", the text is "In production p, the implicit copy equation for a
          // (due to forwarding) would exceed the attribute's flow type with dependencies on x, y".
          return silver.core.Pnull.invoke(originCtx, context.localAsIsLazy(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_FlowTypeCopyEquation_sv_47_2_diff__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, (common.Thunk<Object>) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.analysis.warnings.flow.PmwdaWrn(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_config), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(i_l)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter) new common.StringCatter(new common.StringCatter(new common.StringCatter(new common.StringCatter(new common.StringCatter(new common.StringCatter("In production "), (common.StringCatter) context.childAsIs(i_prod)), new common.StringCatter(", the implicit copy equation for ")), (common.StringCatter) context.childAsIs(i_attr)), new common.StringCatter(" (due to forwarding) would exceed the attribute's flow type with dependencies on ")), silver.core.Pimplode.invoke(originCtx, (common.StringCatter) new common.StringCatter(", "), context.localAsIsLazy(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_FlowTypeCopyEquation_sv_47_2_diff__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes))); }}));
          }
          }), (common.ConsCell) common.ConsCell.nil);
        }
        // Reached only if neither the non-empty nor the empty test above returned.
        return (common.ConsCell) matchFail.eval();
      }
    }.eval(context, (common.ConsCell) matchExpr.eval());
    //end inner thunk
            }}).eval();
    //end inner thunk
    }}).eval();
    } catch (java.lang.Throwable __t) {
      // Any failure, including the pattern-match error above, is wrapped with the function's name
      // so the trace shows where evaluation broke.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:raiseImplicitFwdEqFlowTypes", __t);
    }
  }

  /**
   * Lets generic callers invoke the function with an argument array and query its type.
   */
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least eight entries, in the same order as the child indices;
      // annotations are ignored.
      return PraiseImplicitFwdEqFlowTypes.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type by applying an eight-argument function type to each parameter in
      // turn: decorated CmdArgs, Location, three Strings, FlowEnv, ProductionGraph, and a Map from
      // String to Graph of String, with a list of Message as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:util:graph:Graph"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:raiseImplicitFwdEqFlowTypes";
    }
  }
  /**
   * Shared single factory instance for this function.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
}
