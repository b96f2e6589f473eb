/*
 * Decides whether one Float is greater than or equal to another. The static invoke compares its
 * two arguments directly, and Factory forwards an untyped children array to it. An instance holds
 * the same two children and exposes them by index. The static attribute tables are sized from an
 * Init count and shared by all instances, and each lookup method just indexes into one of them.
 */
package silver.core;

public final class PgteFloat extends common.FunctionNode {
  public static final int i_x = 0;
  public static final int i_y = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_gteFloat;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Each child-indexed table has two slots, one per child, in the order given by i_x and i_y.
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
   * Holds one entry per child, in the same order as i_x and i_y.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  private Object child_x;
  private Object child_y;

  public PgteFloat(final Object c_x, final Object c_y) {
    this.child_x = c_x;
    this.child_y = c_y;
  
  }
  
  /**
   * Demands the stored child and casts it to Float, then writes the result back into child_x, so
   * later calls hand demand the cast value rather than the first object. A non-Float result fails
   * with ClassCastException here.
   */
  public final java.lang.Float getChild_x() {
    java.lang.Float tmp = (java.lang.Float) common.Util.demand(child_x);
    child_x = tmp;
    return tmp;
  }
  public final java.lang.Float getChild_y() {
    java.lang.Float tmp = (java.lang.Float) common.Util.demand(child_y);
    child_y = tmp;
    return tmp;
  }
  /**
   * Indexes 0 and 1 go through the typed getters, so their children are demanded. Any other index
   * returns null rather than throwing.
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
   * Hands back the stored child without demanding it, which is the constructor argument until a
   * typed getter has replaced it.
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
   * The switch has only a default case, so every index yields null.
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
    return "silver:core:gteFloat";
  }

  public static java.lang.Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
    
      // Uses Java float comparison: 2.5f >= 2.5f is true, 1.0f >= 2.0f is false, and a NaN on
      // either side makes the result false. A null or non-Float operand throws, and the catch
      // below wraps it with the function name.
      return (((java.lang.Float) common.Util.demand(c_x)).floatValue() >= ((java.lang.Float) common.Util.demand(c_y)).floatValue());
    
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:gteFloat", t);
    }
  }

  public static final common.NodeFactory<java.lang.Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
    public Factory() {}

    /**
     * Reads only children[0] and children[1] and ignores annotations. An array shorter than two
     * throws here, outside the try in invoke, so that failure is not wrapped.
     */
    public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgteFloat.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Builds the curried type from the inside out: a two-argument function type applied to
      // Float, then Float, then the Boolean result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:core:gteFloat";
    }
  }
}
