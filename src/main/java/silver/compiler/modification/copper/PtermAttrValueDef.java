/*
 * Builds the environment definition for a terminal attribute's value. `invoke` wraps four children
 * (a string, a location, a string and a type) in a node and decorates it. It returns a `PvalueDef`
 * whose item is built lazily by `PdefaultEnvItem` around a `PtermAttrValueDcl` that reads the
 * decorated children. Each child is stored as a possibly-unevaluated object and forced on first
 * access by its `getChild_` accessor. Static tables, indexed by child or local number, hold the
 * inherited-attribute slots. `Factory` exposes `invoke` through the generic `NodeFactory`
 * interface.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PtermAttrValueDef extends FunctionNode {
  /**
   * Child positions used by `getChild`, `getChildLazy` and the `childDecoratedLazy` and
   * `childAsIsLazy` lookups in `invoke`.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[NType.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[NType.num_syn_attrs];
  }
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_ty;
  public PtermAttrValueDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }
  public final StringCatter getChild_sg() {
    // `demand` forces the stored object if it is still a thunk. Writing the result back into the
    // field means later calls skip the evaluation.
    StringCatter result = (StringCatter) common.Util.demand(child_sg);
    child_sg = result;
    return result;
    
  }
  public final NLocation getChild_sl() {
    NLocation result = (NLocation) common.Util.demand(child_sl);
    child_sl = result;
    return result;
    
  }
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter) common.Util.demand(child_fn);
    child_fn = result;
    return result;
    
  }
  public final NType getChild_ty() {
    NType result = (NType) common.Util.demand(child_ty);
    child_ty = result;
    return result;
    
  }
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_sg();
      case 1: return this.getChild_sl();
      case 2: return this.getChild_fn();
      case 3: return this.getChild_ty();
      // Indexes outside 0..3 yield null instead of throwing.
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it. Depending on earlier getter calls, this is
   * either the original thunk or the already-forced value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_sg;
      case 1: return child_sl;
      case 2: return child_fn;
      case 3: return child_ty;
      default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The key is not range-checked; a key outside 0..`num_local_attrs`-1 throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:modification:copper:termAttrValueDef";
  }
  public static NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    try {
      // The node is decorated before the thunks are built, because the nested closures capture
      // `context` and read the decorated children from it.
      final DecoratedNode context = (new PtermAttrValueDef(c_sg, c_sl, c_fn, c_ty)).decorate(originCtx);
      // The outer thunk delays `PdefaultEnvItem` until the definition's item is demanded. So a
      // failure inside it surfaces later, outside this try block.
      return new PvalueDef(false, new common.Thunk<Object>(
        new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(
              new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Argument order differs from the children's order: name, type, string,
                  // location. The type and location are taken decorated and then undecorated,
                  // while both strings are passed as-is.
                  return new PtermAttrValueDcl(false, context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
                }
              }
            
            ));
          }
        }
      
      ));
    } catch (final Throwable t) {
      // Wraps any throwable raised while building or decorating the node, adding the function name
      // to the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:termAttrValueDef", t);
    }
  }
  
  
  
  public static final class Factory extends common.NodeFactory<NDef> {
    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // `children` must hold at least four entries, in constructor order. `namedNotApplicable` is
      // ignored.
      return PtermAttrValueDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    public final common.AppTypeRep getType() {
      // The nested applications record the curried signature String, Location, String, Type ->
      // Def. The innermost `FunctionTypeRep` has arity 4 and no named parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    
    public final String toString() {
      return "silver:compiler:modification:copper:termAttrValueDef";
    }
  }
  
  /**
   * One shared `Factory` instance serves every call through the `NodeFactory` interface.
   */
  public static final NodeFactory<NDef> factory = new Factory();
}
