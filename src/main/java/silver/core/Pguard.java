/*
 * Turns a Boolean into either a pure Unit or an empty value of whatever Alternative structure it
 * is given. invoke builds a Pguard node around the Boolean child and decorates it. It then reads
 * the child back and picks a member from the Alternative dictionary. Factory captures that
 * dictionary once, so later calls need only supply the Boolean in a children array. The attribute
 * tables are static, sized from an Init count, and shared by every instance.
 */
package silver.core;

/**
 * 
 * Creates a success container if the bool is true
 * 
 * 
 */

public final class Pguard extends common.FunctionNode {
  public static final int i_b = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_guard;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Sized for the single child b at index i_b.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Holds a single entry, for child b.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  private Object child_b;
  /**
   * The Alternative dictionary for this call. invoke reads its Applicative super for pure and its
   * Plus super for empty.
   */
  public final CAlternative d_silver_core_Alternative_a0;

  public Pguard(final CAlternative p_alternative, final Object c_b) {
    this.child_b = c_b;
    this.d_silver_core_Alternative_a0 = p_alternative;
  
  }
  
  /**
   * Demands child_b and casts it to Boolean, then caches the result in the field so that
   * getChildLazy returns it later.
   */
  public final java.lang.Boolean getChild_b() {
    java.lang.Boolean tmp = (java.lang.Boolean) common.Util.demand(child_b);
    child_b = tmp;
    return tmp;
  }
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_b();
    
    default:
      return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_b;
    
    default:
      return null;
    }
  }

  /**
   * Has only a default case, so it returns null for every index.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:core:guard";
  }

  public static Object invoke(final common.OriginContext originCtx, final CAlternative p_alternative, final Object c_b) {
    try {
    
      // Decorating the node gives access to the child through the DecoratedNode, and
      // context.getNode() later recovers the Pguard so that its dictionary field can be read.
      common.DecoratedNode context = new Pguard(p_alternative, (c_b)).decorate(originCtx);
      
      // If b is true, pure is called with one Thunk whose eval builds new Punit(false), so the
      // unit is created only when that thunk is evaluated. If b is false, empty from the Plus
      // super is returned as it is, with no call. A null b fails on unboxing, and the catch wraps
      // it.
      return (((java.lang.Boolean) context.childAsIs(i_b)).booleanValue()) ? ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast((((Pguard) context.getNode()).d_silver_core_Alternative_a0.getSuper_silver_core_Applicative().getMember_pure()))).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Punit(false); } })}, null) : common.Util.<Object>uncheckedCast((((Pguard) context.getNode()).d_silver_core_Alternative_a0.getSuper_silver_core_Plus().getMember_empty()));
    
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:guard", t);
    }
  }

  /**
   * Builds a new Factory bound to the given dictionary on each call.
   */
  public static final common.NodeFactory<? extends Object> getFactory(final CAlternative alternative) {
    return new Factory(alternative);
  }

  public static final class Factory extends common.NodeFactory<Object> {
    public final CAlternative d_silver_core_Alternative_a0;

    public Factory(final CAlternative alternative) {
      this.d_silver_core_Alternative_a0 = alternative;
    }

    /**
     * Takes the Boolean from children[0] and pairs it with the captured dictionary. Annotations
     * are ignored.
     */
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return Pguard.invoke(originCtx, d_silver_core_Alternative_a0, children[0]);
    }

    public final common.AppTypeRep getType() {
      // A new type variable is made on every getType call, so the result type, the Alternative
      // applied to silver:core:Unit, never shares a variable with an earlier call.
      common.VarTypeRep freshTypeVar = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(freshTypeVar, new common.BaseTypeRep("silver:core:Unit")));
    }

    public final String toString() {
      return "silver:core:guard";
    }
  }
}
