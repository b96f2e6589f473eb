/*
 * Builds the warning list for one production and one synthesized attribute. invoke wraps its six
 * arguments in a PraiseMissingAttrs node, decorates it and reads two boolean locals from the
 * decorated context. When both locals are true, it returns a one-element list holding a PmwdaWrn
 * whose text is assembled lazily from "production ", the shortName local, " lacks synthesized
 * equation for " and the attr child; otherwise it returns the empty list. Children are held as
 * possibly-lazy objects, and each getter forces its child on first access and caches the result
 * back into the field.
 */
package silver.compiler.analysis.warnings.flow;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.Pcons;

public final class PraiseMissingAttrs extends FunctionNode {
  /**
   * These child indices must match the argument order of the constructor, getChild, getChildLazy
   * and the Factory's children array, so index 1 is the location and index 5 is the flow
   * environment.
   */
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_prod = 2;
  public static final int i_nt = 3;
  public static final int i_attr = 4;
  /**
   * The count comes from Init, so the size of every local-attribute table below, and the range of
   * valid local keys, is set there rather than in this class.
   */
  public static final int i_e = 5;public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only slots 1 (location) and 5 (flow environment) get inner arrays, in the static block below,
   * sized from those nonterminals' inherited and synthesized attribute counts; the other slots
   * stay null, so asking for them returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[5] = new Lazy[NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[5] = new Lazy[NFlowEnv.num_syn_attrs][];
    childTransDecSites[5] = new Lazy[NFlowEnv.num_syn_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and its
   * getter replaces it with the forced value.
   */
  private Object child_config;
  private Object child_location;
  private Object child_prod;
  private Object child_nt;
  private Object child_attr;
  private Object child_env;

  public PraiseMissingAttrs(final Object c_config, final Object c_location, final Object c_prod, final Object c_nt,
      final Object c_attr, final Object c_env) {
    super();
    child_config = c_config;
    child_location = c_location;
    child_prod = c_prod;
    child_nt = c_nt;
    child_attr = c_attr;
    child_env = c_env;
  }
  public final DecoratedNode getChild_config() {
    // Util.demand forces a lazy value; storing the result back means later calls skip
    // re-evaluation, and getChildLazy then sees the forced object instead of the thunk.
    final Object tmp = common.Util.demand(child_config);
    child_config = tmp;
    return (DecoratedNode) tmp;
  }
  public final NLocation getChild_l() {
    final Object tmp = common.Util.demand(child_location);
    child_location = tmp;
    return (NLocation) tmp;
  }
  public final StringCatter getChild_prod() {
    final Object tmp = common.Util.demand(child_prod);
    child_prod = tmp;
    return (StringCatter) tmp;
  }
  public final StringCatter getChild_nt() {
    final Object tmp = common.Util.demand(child_nt);
    child_nt = tmp;
    return (StringCatter) tmp;
  }
  public final StringCatter getChild_attr() {
    final Object tmp = common.Util.demand(child_attr);
    child_attr = tmp;
    return (StringCatter) tmp;
  }
  public final NFlowEnv getChild_e() {
    final Object tmp = common.Util.demand(child_env);
    child_env = tmp;
    return (NFlowEnv) tmp;
  }

  /**
   * Indices 0 to 5 return the forced child; any other index, including a negative one, returns
   * null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_config: return getChild_config();
      case i_l: return getChild_l();
      case i_prod: return getChild_prod();
      case i_nt: return getChild_nt();
      case i_attr: return getChild_attr();
      case i_e: return getChild_e();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the field as it currently stands without forcing it, so the
   * result is a thunk or a value depending on whether a getter already ran.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_config: return child_config;
      case i_l: return child_location;
      case i_prod: return child_prod;
      case i_nt: return child_nt;
      case i_attr: return child_attr;
      case i_e: return child_env;
      default: return null;
    }
  }
  /**
   * No case is listed, so every index, valid or not, yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {

      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 6;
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
  public String getName() { return "silver:compiler:analysis:warnings:flow:raiseMissingAttrs"; }
  /**
   * The Factory passes children positionally to invoke and ignores annotations; a children array
   * shorter than six entries throws ArrayIndexOutOfBoundsException.
   */
  public static final class Factory extends common.NodeFactory<ConsCell> {
    public Factory() {}
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PraiseMissingAttrs.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final common.AppTypeRep getType() {
      // The type is built by applying the six-argument function type to each parameter in order
      // (decorated CmdArgs, Location, three Strings, FlowEnv) and then to the result type, a list
      // of Message.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
    }
    public final String toString() { return "silver:compiler:analysis:warnings:flow:raiseMissingAttrs"; }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_config, final Object c_location, final Object c_prod, final Object c_nt, final Object c_attr, final Object c_env) {
    try {
      // The node must be decorated before its locals can be read, because localAsIs evaluates them
      // against this context.
      final common.DecoratedNode context = (new PraiseMissingAttrs(c_config, c_location, c_prod, c_nt, c_attr, c_env)).decorate(originCtx);
      // The && short-circuits, so the second local is evaluated only when the first is true; only
      // when both hold is a single-element list built.
      return ((boolean)context.localAsIs(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_119_2_lacks_default_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs) && (boolean)context.localAsIs(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_121_2_missing_explicit_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs)) ? Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
            
      
        public final Object eval() {
          // The warning is built inside a thunk. It receives the config child unforced, the
          // location undecorated and a message thunk, so none of these is evaluated until the list
          // head is demanded.
          return new silver.compiler.analysis.warnings.flow.PmwdaWrn(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_config), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_l)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
            
      
            public final Object eval() {
              // Appends are right-nested, with each inner part deferred. For example, shortName
              // "foo" and attr "bar" give "production foo lacks synthesized equation for bar".
              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("production "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
                  
      
                public final Object eval() {
                  return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_117_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
                    
      
                    public final Object eval() {
                      return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.StringCatter(" lacks synthesized equation for "), context.childAsIsLazy(i_attr)}, null);
                    }})}, null);
                }})}, null);
            }}));
        }}), ConsCell.nil) : ConsCell.nil;
    } catch (final Throwable t) {
      // Only failures raised before invoke returns are wrapped here with the function's name; the
      // head thunk and the message thunks run later, in the caller, outside this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:raiseMissingAttrs", t);
    }
  }

  }
