/*
 * Computes a Boolean from a signature name, an attribute name and a decorated Env by testing two
 * locals, d and ty, that are read from the decorated node's context. invoke builds and decorates a
 * node of this class so the body can reach those locals alongside the children. The result is true
 * when Pnull holds for d, when ty is not decorable in the environment, or when the attribute name
 * is in ty's minimum reference set. The child getters, the static tables and Factory follow the
 * same scheme as the other function nodes in this package.
 */
package silver.compiler.analysis.warnings.flow;

import silver.compiler.definition.env.PisDecorable;
import silver.core.Pcontains;
import silver.core.Pnull;

public final class  PlocalAttrViaReference extends common.FunctionNode {
  /**
   * Indices 0..2 follow the constructor's argument order and the getChild switches.
   */
  public static final int i_sigName = 0;
  public static final int i_attrName = 1;
  public static final int i_e = 2;
  /**
   * Length of every local-attribute table here, so the locals d and ty index into arrays of this
   * size.
   */
  public static final int num_local_attrs = silver.compiler.analysis.warnings.flow.Init.count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_sigName;
  private Object child_attrName;
  private Object child_e;
  public  PlocalAttrViaReference(final Object c_sigName, final Object c_attrName, final Object c_e) {
    super();
    this.child_sigName = c_sigName;
    this.child_attrName = c_attrName;
    this.child_e = c_e;
  }
  /**
   * Forces the stored child once with Util.demand and replaces the field with the result, so
   * getChildLazy afterwards returns the forced value.
   */
  public final common.StringCatter getChild_sigName() {
    common.StringCatter undecChild = (common.StringCatter) common.Util.demand(this.child_sigName);
    this.child_sigName = undecChild;
    return undecChild;
  }
  public final common.StringCatter getChild_attrName() {
    common.StringCatter undecChild = (common.StringCatter) common.Util.demand(this.child_attrName);
    this.child_attrName = undecChild;
    return undecChild;
  }
  public final common.DecoratedNode getChild_e() {
    common.DecoratedNode undecChild = (common.DecoratedNode) common.Util.demand(this.child_e);
    this.child_e = undecChild;
    return undecChild;
  }
  /**
   * Index 3 or above, or a negative index, returns null.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_sigName();
      case 1: return this.getChild_attrName();
      case 2: return this.getChild_e();
      default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_sigName;
      case 1: return this.child_attrName;
      case 2: return this.child_e;
      default: return null;
    }
  }
  /**
   * The switch has no cases, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 3; }
  /**
   * Direct array access; out-of-range indices throw instead of returning null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
  public common.Lazy getLocal(final int i) { return localAttributes[i]; }
  public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  public String getName() { return "silver:compiler:analysis:warnings:flow:localAttrViaReference"; }
  
  public static java.lang.Boolean invoke(final common.OriginContext originCtx, final Object c_sigName, final Object c_attrName, final Object c_e) {
    
    try {
      
      // Decoration supplies the context whose locals and children the Boolean expression below
      // reads.
      final common.DecoratedNode context = new silver.compiler.analysis.warnings.flow.PlocalAttrViaReference(c_sigName, c_attrName, c_e).decorate(originCtx);
      
      // The three tests are joined by short-circuit ||, so each runs only if the earlier ones were
      // false. If Pnull holds for d, the result is true without touching ty. Otherwise a
      // non-decorable ty gives true, and only a decorable ty reaches the contains check. ty is
      // read decorated and undecorated with transformUndecorate before being passed on.
      return (Pnull.invoke(originCtx, context.localAsIsLazy(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_Inh_sv_71_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference)) || (!PisDecorable.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference)), context.childAsIsLazy(i_e))) || Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), context.childAsIsLazy(i_attrName), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Wrapping the reference-set lookup in a thunk means PgetMinRefSet runs only when Pcontains
  // evaluates its list argument.
  public final Object eval() {
    return silver.compiler.definition.env.PgetMinRefSet.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference)), context.childAsIsLazy(i_e));
  }
})));
      
    } catch (Throwable t) {
      // Any Throwable is rethrown inside a TraceException that names this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:localAttrViaReference", t);
    }

  }
  
  public static final common.NodeFactory<java.lang.Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
    public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes three children by position and ignores annotations.
      return PlocalAttrViaReference.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: String, then String, then Decorated Env, giving Boolean.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:localAttrViaReference";
    }
  }
}
