/*
 * Builds an environment definition for one lambda parameter from six children: two strings, a
 * location, a type and two integers. invoke wraps the children in a node, decorates it once, and
 * returns a value definition whose environment item and parameter declaration are both built
 * lazily from that decorated node. The static tables give inherited-attribute slots only to the
 * location and type children, the two that invoke reads in decorated form. Child getters force a
 * lazy child on first use and cache the result in the field. The nested factory lets the runtime
 * call the function with an argument array and report its curried type.
 */
package silver.compiler.modification.lambda_fn;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.exceptions.TraceException;

public final class PlambdaParamDef extends FunctionNode {

/**
 * Child positions, shared by the constructor order, getChild, getChildLazy, invoke and the
 * factory's children array; changing one requires changing them all.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_ty = 3;
public static final int i_id = 4;
public static final int i_paramIndex = 5;
  public static final int num_local_attrs = silver.compiler.modification.lambda_fn.Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Each of these three tables has one row per child, but the static block fills only rows 1 and
   * 3, so the getters below return null for the string and integer children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * -1 is stored for each of the six children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Location and type rows are sized from the attribute counts of their own nonterminals, so their
// lengths follow those types and not this node.
childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
}

/**
 * Each field holds either a lazy value or, after its getter has run once, the forced result.
 */
private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_ty;
private Object child_id;
private Object child_paramIndex;
public PlambdaParamDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_id, final Object c_paramIndex) {
  super();
  this.child_sg = c_sg;
  this.child_sl = c_sl;
  this.child_fn = c_fn;
  this.child_ty = c_ty;
  this.child_id = c_id;
  this.child_paramIndex = c_paramIndex;
}


public final common.StringCatter getChild_sg() {
  // demand forces a thunk, and the result is written back so later calls skip evaluation. The cast
  // throws ClassCastException if the child yields another type.
  common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_sg);
  this.child_sg = result;
  return result;
}

public final silver.core.NLocation getChild_sl() {
  silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_sl);
  this.child_sl = result;
  return result;
}

public final common.StringCatter getChild_fn() {
  common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
  this.child_fn = result;
  return result;
}

public final silver.compiler.definition.type.NType getChild_ty() {
  silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
  this.child_ty = result;
  return result;
}

public final Integer getChild_id() {
  Integer result = (Integer) common.Util.demand(this.child_id);
  this.child_id = result;
  return result;
}

public final Integer getChild_paramIndex() {
  Integer result = (Integer) common.Util.demand(this.child_paramIndex);
  this.child_paramIndex = result;
  return result;
}



  @SuppressWarnings("unchecked")
  public Object getChild(final int i) {
    {
      // An index outside 0 to 5 falls through and returns null.
      switch (i) {
        case i_sg: return getChild_sg();
        case i_sl: return getChild_sl();
        case i_fn: return getChild_fn();
        case i_ty: return getChild_ty();
        case i_id: return getChild_id();
        case i_paramIndex: return getChild_paramIndex();
      }
    }
    return null;
  }
  @SuppressWarnings("unchecked")
  public Object getChildLazy(final int i) {
    {
      // Returns the stored value without forcing it, so a caller may receive an unevaluated thunk.
      switch (i) {
        case i_sg: return this.child_sg;
        case i_sl: return this.child_sl;
        case i_fn: return this.child_fn;
        case i_ty: return this.child_ty;
        case i_id: return this.child_id;
        case i_paramIndex: return this.child_paramIndex;
      }
    }
    return null;
  }
  @SuppressWarnings("unchecked")
  public common.Lazy getChildDecSite(final int i) {
    {
      // The switch has no cases, so every index yields null.
      switch (i) {
      }
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 6;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() { return "silver:compiler:modification:lambda_fn:lambdaParamDef"; }
  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();


  public final static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_id, final Object c_paramIndex) {
    try {
    // The node is decorated once, and the thunks below all read from this same context.
    final DecoratedNode context = new PlambdaParamDef(c_sg, c_sl, c_fn, c_ty, c_id, c_paramIndex).decorate(originCtx);
    // The environment item is wrapped in a thunk and built only when demanded. It receives the
    // full name, compareTo and isEqual implementations for ValueDclInfo taken from Init.
    return new silver.compiler.definition.env.PvalueDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      // The type and location children are fetched decorated and then undecorated, while the rest
      // are passed through lazily as-is. The order here is fn, ty, id, paramIndex, sg, sl, which
      // differs from the constructor order.
      return new silver.compiler.modification.lambda_fn.PlambdaParamDcl(false, context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_id), context.childAsIsLazy(i_paramIndex), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
    }
  }));}}));
    } catch (final Throwable t) {
      // Wraps failures thrown while building the node and the definition. Thunks forced later run
      // outside this try and are not wrapped here.
      throw new TraceException("Error while evaluating function silver:compiler:modification:lambda_fn:lambdaParamDef", t);
    }
  }

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Maps the array to the children by position, children[0] to sg through children[5] to
      // paramIndex, so fewer than six entries throws ArrayIndexOutOfBoundsException.
      // namedNotApplicable is not read.
      return PlambdaParamDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final AppTypeRep getType() {
      // The curried type starts from a six-argument function and applies String, Location, String,
      // Type, Integer, Integer in order, then Def as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() { return "silver:compiler:modification:lambda_fn:lambdaParamDef"; }
  }
}
