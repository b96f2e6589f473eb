/*
 * Builds the warning list for one synthesized attribute and one production. invoke decorates a
 * PraiseMissingProds node over its five arguments, looks up the attribute's definitions for the
 * production with PlookupSyn in the flow environment and pattern-matches the resulting list. A
 * non-empty list yields the empty list. An empty list yields one PmwdaWrn whose text reads
 * "attribute <shortName> missing equation for production <prod>". Child storage, the lazy caching
 * getters and the static attribute tables follow the same scheme as PraiseMissingAttrs, with the
 * flow environment at index 4.
 */
package silver.compiler.analysis.warnings.flow;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PlookupSyn;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.Pcons;
import silver.core.Perror;

public final class PraiseMissingProds extends FunctionNode {
  /**
   * Here attr comes before prod, the reverse of PraiseMissingAttrs. Callers and the Factory must
   * keep this order, or the lookup and the message would use swapped strings.
   */
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_attr = 2;
  public static final int i_prod = 3;
  /**
   * Sizes of all local tables, and the valid local keys, derive from this Init count.
   */
  public static final int i_e = 4;public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only slot 1 (location) and slot 4 (flow environment) receive inner arrays in the static block;
   * the rest remain null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NFlowEnv.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NFlowEnv.num_syn_attrs];
  }

  private Object child_config;
  private Object child_location;
  private Object child_attr;
  private Object child_prod;
  private Object child_env;

  public PraiseMissingProds(final Object c_config, final Object c_location, final Object c_attr, final Object c_prod,
      final Object c_env) {
    super();
    child_config = c_config;
    child_location = c_location;
    child_attr = c_attr;
    child_prod = c_prod;
    child_env = c_env;
  }
  public final DecoratedNode getChild_config() {
    // demand forces a thunk once, and the write-back caches the value for later getters and for
    // getChildLazy.
    final Object tmp = common.Util.demand(child_config);
    child_config = tmp;
    return (DecoratedNode) tmp;
  }
  public final NLocation getChild_l() {
    final Object tmp = common.Util.demand(child_location);
    child_location = tmp;
    return (NLocation) tmp;
  }
  public final StringCatter getChild_attr() {
    final Object tmp = common.Util.demand(child_attr);
    child_attr = tmp;
    return (StringCatter) tmp;
  }
  public final StringCatter getChild_prod() {
    final Object tmp = common.Util.demand(child_prod);
    child_prod = tmp;
    return (StringCatter) tmp;
  }
  public final NFlowEnv getChild_e() {
    final Object tmp = common.Util.demand(child_env);
    child_env = tmp;
    return (NFlowEnv) tmp;
  }

  /**
   * Indices 0 to 4 return forced children; anything else returns null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_config: return getChild_config();
      case i_l: return getChild_l();
      case i_attr: return getChild_attr();
      case i_prod: return getChild_prod();
      case i_e: return getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the stored field unforced, which is either the original argument or the value cached
   * by an earlier getter.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_config: return child_config;
      case i_l: return child_location;
      case i_attr: return child_attr;
      case i_prod: return child_prod;
      case i_e: return child_env;
      default: return null;
    }
  }
  /**
   * No case is listed, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {

      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 5;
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
  public final String getNameOfLocalAttr(final int key) {
    return occurs_local[key];
  }
  public String getName() { return "silver:compiler:analysis:warnings:flow:raiseMissingProds"; }
  /**
   * Five children are passed positionally and annotations are ignored; a shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final class Factory extends common.NodeFactory<ConsCell> {
    public Factory() {}
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PraiseMissingProds.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    public final common.AppTypeRep getType() {
      // The five-argument function type is built from decorated CmdArgs, Location, two Strings and
      // FlowEnv, returning a list of Message.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
    }
    public final String toString() { return "silver:compiler:analysis:warnings:flow:raiseMissingProds"; }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_config, final Object c_location, final Object c_attr, final Object c_prod, final Object c_env) {
    try {
      // Decoration must come first, because the shortName local and the decorated child views used
      // below are read from this context.
      final common.DecoratedNode context = (new PraiseMissingProds(c_config, c_location, c_attr, c_prod, c_env)).decorate(originCtx);
      // These outer thunks are evaluated as soon as they are built, so the lookup and the match
      // run now, inside the try. Only the warning payload stays lazy.
      return (common.ConsCell)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

        public final Object eval() {
          // PlookupSyn gets prod and attr unforced and the environment undecorated. Its result is
          // forced only when it is handed to the pattern below.
          final common.Thunk<Object> __p_matchExpr = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {
              return PlookupSyn.invoke(originCtx, context.childAsIsLazy(i_prod), context.childAsIsLazy(i_attr), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_e)));
            }});
          return (common.ConsCell)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {
              // The fallback calls Perror with a pattern-location message. It is evaluated only if
              // it is demanded.
              final common.Thunk<Object> __p_match_fail_1 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                public final Object eval() {
                  return (common.ConsCell)Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow MissingSynEq.sv:72:9\n"));
                }});
              // The pattern gets the decorated context and the forced lookup result, cast to
              // ConsCell. A result of another type fails with ClassCastException, which the catch
              // below wraps.
              return new common.PatternLazy<common.ConsCell, common.ConsCell>(){public common.ConsCell eval(final DecoratedNode context, final common.ConsCell __pmatch_scrutinee){

                // Any non-empty result means a definition was found, so no warning is raised. For
                // example, a one-element lookup result makes invoke return the empty list.
                if (!(__pmatch_scrutinee.nil())) {
                  // The head and tail are bound lazily and never forced in this branch, so the
                  // elements' contents do not affect the outcome.
                  final common.Thunk<Object> l__p_head_2 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    public final Object eval() {
                      return (NFlowDef)__pmatch_scrutinee.head();
                    }});
                  final common.Thunk<Object> l__p_tail_3 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    public final Object eval() {
                      return __pmatch_scrutinee.tail();
                    }});
                  return (common.ConsCell)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    public final Object eval() {
                      final common.Thunk<Object> __p_match_fail_4 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          return __p_match_fail_1.eval();
                        }});
                      return (common.ConsCell)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                            public final Object eval() {
                              return __p_match_fail_4.eval();
                            }});
                          // The branch returns the empty list without forcing any of the fail
                          // thunks built above, so Perror is never called from here.
                          return ConsCell.nil;
                        }})).eval();
                    }})).eval();
                }
                // An empty lookup result leads to a single-element list holding one warning.
                if (__pmatch_scrutinee.nil()) {
                  return Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    public final Object eval() {
                      // The warning is built only when the list head is demanded. It takes config
                      // unforced, the location undecorated and a message thunk.
                      return new silver.compiler.analysis.warnings.flow.PmwdaWrn(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_config), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_l)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval() {
                          // Appends are right-nested and deferred. For example, shortName "x" and
                          // prod "p" give "attribute x missing equation for production p".
                          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                            public final Object eval() {
                              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                public final Object eval() {
                                  return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.StringCatter(" missing equation for production "), context.childAsIsLazy(i_prod)}, null);
                                }})}, null);
                            }})}, null);
                        }}));
                    }}), ConsCell.nil);
                }
                return (common.ConsCell)__p_match_fail_1.eval();
              }}.eval(context,(common.ConsCell)__p_matchExpr.eval());
            }})).eval();
        }})).eval();
    } catch (final Throwable t) {
      // This catch covers decoration, the lookup and the match, including a Perror raised by the
      // fallback. It does not cover the warning thunks, which the caller evaluates later.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:raiseMissingProds", t);
    }
  }

  }
