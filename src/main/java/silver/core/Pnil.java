/*
 * Implements the zero-argument function silver:core:nil as a node class whose static invoke
 * returns the shared ConsCell.nil value. Any Throwable raised while doing so is rethrown as a
 * TraceException carrying the function name and the original cause. The node has no children, so
 * the child accessors return null and the child attribute tables have zero length. Local-attribute
 * tables are sized by a count read from Init and are shared by all instances. The nested Factory
 * routes generic NodeFactory calls to invoke and reports the function's type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pnil extends FunctionNode {
  public Pnil() {
    super();
  }
  
  @Override
  public final int getNumberOfChildren() { return 0; }
  /**
   * The switch has only a default branch, so every index i returns null; getChildLazy and
   * getChildDecSite below work the same way.
   */
  @Override
  public final Object getChild(final int i) {
    switch(i) {
      default:
        return null;
    }
    
  }
  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      default:
        return null;
    }
    
  }
  @Override
  public final Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
    
  }
  
  /**
   * Every local table below is sized by this count, so the local getters accept indexes 0 to
   * num_local_attrs - 1 and throw ArrayIndexOutOfBoundsException outside that range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_nil;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These three child tables have length zero, so the child getters that read them throw
   * ArrayIndexOutOfBoundsException for any index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
  @Override
  public Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
  @Override
  public Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }
  @Override
  public Lazy getLocal(final int index) { return localAttributes[index]; }
  @Override
  public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
  
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  public final String getName() {
    return "silver:core:nil";
  }
  
  
  public static ConsCell invoke(OriginContext __originCtx
      ) {
    try {
      
      return ConsCell.nil;
    } catch (final Throwable __e) {
      throw new TraceException("Error while evaluating function silver:core:nil", __e);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
  public Factory() { super(); }
  /**
   * The children and annotations arrays are ignored, since nil takes no arguments; only the origin
   * context is passed on.
   */
  @Override
  public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return Pnil.invoke(originCtx
        );
  }
  
  @Override
  public final AppTypeRep getType() {
    // A new VarTypeRep is made on each call, so each returned type has its own element variable
    // that is not shared with earlier calls.
    final VarTypeRep freshTypeVar = new VarTypeRep();
    // Builds a function type with zero parameters and an empty name array, applied to the result
    // type "[]" over the fresh variable.
    return new AppTypeRep(new FunctionTypeRep(0, new String[] {
    }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar));
  }
  
  @Override
  public final String toString() {
    return "silver:core:nil";
  }
}


}
