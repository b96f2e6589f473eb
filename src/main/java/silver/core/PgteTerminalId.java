/*
 * Decides whether one TerminalId value is greater than or equal to another. At run time both
 * values are handled as Integer, and the static invoke compares them as ints. Factory reaches
 * invoke with the first two entries of a children array. Node instances store both children
 * lazily, and their attribute lookups read static tables that are sized from an Init count and
 * shared across instances.
 */
package silver.core;

public final class PgteTerminalId extends common.FunctionNode {
  public static final int i_x = 0;
  public static final int i_y = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_gteTerminalId;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Has two slots, one for each child, ordered as i_x then i_y.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry for each child, in i_x, i_y order.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  private Object child_x;
  private Object child_y;

  public PgteTerminalId(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  
  }
  
  /**
   * Although the declared type is TerminalId, the child is demanded and cast to Integer. The cast
   * value is written back into child_x so that later reads reuse it.
   */
  public final java.lang.Integer getChild_x() {
    java.lang.Integer tmp = (java.lang.Integer) common.Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }
  public final java.lang.Integer getChild_y() {
    java.lang.Integer tmp = (java.lang.Integer) common.Util.demand(child_y);
    child_y = tmp;
    return tmp;
  }
  /**
   * Index 0 and index 1 demand their child. Any other index returns null instead of failing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_x();
    
    case 1:
      return getChild_y();
    
    default:
      return null;
    }
  }
  
  /**
   * Returns the stored field without forcing it. It holds either the original argument or the
   * Integer cached by a getter.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_x;
    
    case 1:
      return child_y;
    
    default:
      return null;
    }
  }

  /**
   * The switch has nothing but a default case, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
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
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:core:gteTerminalId";
  }

  public static java.lang.Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
    
      // Compares the unboxed ints, so 12 >= 12 is true and 4 >= 9 is false. A value that is null
      // or not an Integer throws, and the catch wraps it in a TraceException that names this
      // function.
      return (((java.lang.Integer) common.Util.demand(c_x)).intValue() >= ((java.lang.Integer) common.Util.demand(c_y)).intValue());
    
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:gteTerminalId", t);
    }
  }

  public static final common.NodeFactory<java.lang.Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
    public Factory() {}

    public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Forwards only the first two children and drops annotations. An undersized array throws
      // before invoke's try, so the exception is not wrapped.
      return PgteTerminalId.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // The type names TerminalId for both arguments and Boolean for the result, while invoke
      // itself works on Integer values.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("TerminalId")), new common.BaseTypeRep("TerminalId")), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:core:gteTerminalId";
    }
  }
}
