/*
 * Implements the toEnv function, which turns a list of Def values into a decorated Env by opening
 * a new scope on top of an empty environment. invoke first wraps its argument in a PtoEnv node and
 * decorates it, then reads the single child d back lazily and hands it to newScopeEnv. The empty
 * environment is supplied as a Thunk, so it is built only if newScopeEnv demands it. The static
 * tables and getters exist for the runtime's attribute lookup; Factory lets the function be called
 * through the generic NodeFactory interface.
 */
package silver.compiler.definition.env;

// function toEnv
public final class PtoEnv extends common.FunctionNode {
  // Children offsets
  public static final int i_d = 0;
  
  // Local attribute offsets
  public static final int num_local_attrs = silver.compiler.definition.env.Init.count_local__ON__silver_compiler_definition_env_toEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  // Attribute lookup tables
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy /*attr*/[1/*Pos*/][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy /*attr*/[1/*Pos*/][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy /*attr*/[1/*Pos*/][];
  public static final common.Lazy[] localAttributes = new common.Lazy /*attr*/[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy /*attr*/[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy /*attr*/[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy /*attr*/[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy /*attr*/[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either the unevaluated argument or, once getChild_d has run, the demanded ConsCell that
   * replaced it.
   */
  private Object d;
  
  public PtoEnv(final Object d) {
    super();
    this.d = d;
  }
  
  /**
   * Demanding and then writing the result back into d means later calls skip re-evaluation; a
   * value that is not a ConsCell fails here with a ClassCastException.
   */
  public final common.ConsCell getChild_d() {
    common.ConsCell result = (common.ConsCell)common.Util.demand(d);
    d = result;
    return result;
  }
  
  
  /**
   * Index 0 is the only child, so every other index yields null instead of throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0:
        return getChild_d();
      default:
        return null;
    }
  }
  
  /**
   * Returns the field as it currently stands, which may still be a thunk or may already be the
   * ConsCell cached by getChild_d.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0:
        return d;
      default:
        return null;
    }
  }
  
  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int k) { return localInheritedAttributes[k]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int p) { return childInheritedAttributes[p]; }
  
  public common.Lazy[][] getLocalTransInheritedAttributes(final int k) { return localTransInheritedAttributes[k]; }
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int p) { return childTransInheritedAttributes[p]; }
  
  public common.Lazy[] getLocalTransDecSites(final int k) { return localTransDecSites[k]; }
  
  public common.Lazy[] getChildTransDecSites(final int p) { return childTransDecSites[p]; }
  
  public common.Lazy getLocal(final int k) {
    return localAttributes[k];
  }
  
  public common.Lazy getLocalDecSite(final int k) {
    return localDecSites[k];
  }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  
  public String getName() {
    return "silver:compiler:definition:env:toEnv";
  }
  
  
  
  /**
   * The child is passed through childAsIsLazy, so the Def list is not forced here; newScopeEnv
   * decides when to evaluate it.
   */
  public static common.DecoratedNode invoke(final common.OriginContext originCtx, final Object d) {
    try {
      common.DecoratedNode context = new PtoEnv(d).decorate(originCtx);
      return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, context.childAsIsLazy(PtoEnv.i_d), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PemptyEnv.invoke(originCtx); } } ));
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:env:toEnv", t);
    }
  }
  public static final common.NodeFactory<common.DecoratedNode> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.DecoratedNode> {
    /**
     * Only children[0] is read; the annotations array is ignored because the function takes none.
     */
    public final common.DecoratedNode invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PtoEnv.invoke(originCtx, children[0]);
    }
  
    public final common.AppTypeRep getType() {
      // Describes a one-argument function from a list of Def to a decorated Env; the empty String
      // array means the function has no named annotation parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}),new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))),new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")));
    }
    
    public final String toString() {
    	return "silver:compiler:definition:env:toEnv";
    }
  
  }

}
