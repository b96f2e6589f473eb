/*
 * Computes whether two Boolean arguments differ, which is exclusive or. The static invoke forces
 * the raw, possibly unevaluated arguments and compares them directly, and Factory.invoke feeds it
 * from an argument array. The instance form stores the children lazily and exposes them through
 * the same table accessors that productions provide. Nothing in this file fills the local or child
 * attribute tables; they are only sized.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PneqBoolean extends FunctionNode {



/**
 * Argument positions, used by getChild/getChildLazy and to pick entries out of the Factory's
 * children array.
 */
public static final int i_x = 0;
public static final int i_y = 1;


	public static final int num_local_attrs = Init.count_local__ON__silver_core_neqBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];



	/**
	 * Outer slots exist for both arguments, but no inner tables are allocated, so lookups return
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  // Children
  private Object child_x; // Lazily evaluated (Boolean)
  private Object child_y; // Lazily evaluated (Boolean)
  
  
  
  
  /**
   * Arguments are stored unevaluated; getChild_x and getChild_y force and cache them.
   */
  public PneqBoolean(final Object c_x, final Object c_y) {
    super();
    child_x = c_x;
    child_y = c_y;
  }


  // Mutable Children (none)

  // Accessors for children
  public final Boolean getChild_x() {
    // Forces x and replaces the field with the forced Boolean, so later calls skip the demand.
    Boolean result = (Boolean)Util.demand(child_x);
    child_x = result;
    return result;
  }
  public final Boolean getChild_y() {
    Boolean result = (Boolean)Util.demand(child_y);
    child_y = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case i_x: return getChild_x();
      case i_y: return getChild_y();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_x: return child_x;
      case i_y: return child_y;
      default: return null;
    }
  }
  
  public Lazy getChildDecSite(final int i) {
	  // No case exists for either argument, so every index gives null.
	  switch (i) {
	  	default: return null;
	  }
  }

  // Number of children
  public final int getNumberOfChildren() {
    return 2;
  }

  // Attribute access functions

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	  return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int i) {
	  return childTransInheritedAttributes[i];
  }  
  
  public Lazy[] getLocalTransDecSites(final int i) {
	  return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(final int i) {
	  return childTransDecSites[i];
  }
  



  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
  }

  public String getName() {
    return "silver:core:neqBoolean";
  }
  
   	
  public static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
    try {
      // Forces both arguments and compares them. For example, true and false give true, while true
      // and true give false. A null or non-Boolean value fails during the cast or unboxing, and
      // any throwable is rewrapped as a TraceException naming the function.
      return ((Boolean)Util.demand(c_x)).booleanValue() != ((Boolean)Util.demand(c_y)).booleanValue();
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:neqBoolean", t);
    }
   }
  public static final NodeFactory<Boolean> factory = new Factory();
  public static final class Factory extends NodeFactory<Boolean> {
    /**
     * Takes x and y from positions 0 and 1; the third array is never read.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PneqBoolean.invoke(originCtx,
        children[i_x],
        children[i_y]);
    }

    public final common.AppTypeRep getType() {
      // Curried type Boolean -> Boolean -> Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:neqBoolean";
    }
  }
}
