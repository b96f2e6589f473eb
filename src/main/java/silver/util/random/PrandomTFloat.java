/*
 * Exposes a one-argument function from a random token to a pair of a Float and a new random token,
 * as Factory.getType declares. The static invoke demands the token, casts it to Long, and gives it
 * together with java.util.Random::nextFloat to common.RandomGen.evalRandomTokenOp, returning the
 * resulting NPair. Factory adapts an argument array to that call. A node instance keeps the
 * argument as a lazily forced child. The attribute tables are static, sized from counts in Init,
 * and shared across instances.
 */
package silver.util.random;

public final class PrandomTFloat extends common.FunctionNode {

/**
 * Indexing and names of attributes
 */
   public static final int i_token = 0; 
   public static final int num_local_attrs = silver.util.random.Init.count_local__ON__silver_util_random_randomTFloat;
   public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, and the function has only the token child at index i_token.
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
 * A single entry, one per child.
 */
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

   /**
    * Starts as whatever the constructor received, possibly a thunk, and is replaced by the forced
    * Long on the first getChild_token call. getChildLazy returns its current contents.
    */
   private Object child_token;
   public PrandomTFloat(Object c_token) {
      super();
      this.child_token = c_token;
   }
   // Forces the token and caches the evaluated value in place of the thunk.
   public final java.lang.Long getChild_token() {
      java.lang.Long result = (java.lang.Long) common.Util.demand(child_token);
      child_token = result;
      return result;
   }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      // Index 0 forces and caches the token. Every other index yields null.
      case 0: return getChild_token();
      default: return null;
    }
  }

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return child_token;
    default: return null;
  }
}

@Override
public common.Lazy getChildDecSite(final int i) {
  // The switch has only a default branch, so this returns null for every index.
  switch(i) {
    default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int index) { return localInheritedAttributes[index]; } 


  @Override
  public common.Lazy[] getChildInheritedAttributes(int index) { return childInheritedAttributes[index]; } 

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int index) { return localTransInheritedAttributes[index]; } 


  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int index) { return childTransInheritedAttributes[index]; } 

  @Override
  public common.Lazy[] getLocalTransDecSites(int index) { return localTransDecSites[index]; } 


  @Override
  public common.Lazy[] getChildTransDecSites(int index) { return childTransDecSites[index]; } 


  @Override
  public common.Lazy getLocal(int index) { return localAttributes[index]; } 

  @Override
  public common.Lazy getLocalDecSite(int index) { return localDecSites[index]; } 


  @Override
public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }


@Override
public String getName() {
  return "silver:util:random:randomTFloat";
}

/**
 * Operates only on its c_token parameter. The demanded value must be a Long, or the cast throws
 * inside the try block.
 */
public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_token) {
  try {
    silver.core.NPair returnValue = null;
    returnValue = common.RandomGen.evalRandomTokenOp((((java.lang.Long) common.Util.demand(c_token))), java.util.Random::nextFloat);
    
    return returnValue;
  } catch (java.lang.Throwable __cause) {
    // Wraps any Throwable from forcing, casting or generating in a TraceException that names this
    // function and keeps the original as the cause.
    throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:randomTFloat", __cause);
  }
}

public static final common.NodeFactory<silver.core.NPair> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NPair> {
  public Factory() { super(); }
  @Override
  public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Forwards children[0] as the token. The annotations are not read.
    return PrandomTFloat.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Built as a function type of arity 1 applied to RandomToken and then to Pair applied to Float
    // and RandomToken, so the result type is Pair<Float, RandomToken>.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{
      
    }), new common.BaseTypeRep("silver:core:RandomToken")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Float")), new common.BaseTypeRep("silver:core:RandomToken")));
  }
  @Override
  public final String toString() { return "silver:util:random:randomTFloat"; }
}
}
