/*
 * Runs a RandomGen<a> from a fixed integer seed and returns the generated a itself, with no IO
 * token involved. The static invoke demands the seed and then the generator, passes the seed's int
 * value and the generator to common.RandomGen.runRandomGen, and wraps any failure in a
 * TraceException that names the function. Factory reaches invoke through a positional argument
 * array. Instances only keep the two arguments for the runtime's child queries.
 */
package silver.util.random;

public final class PrunSeedRandomGen extends common.FunctionNode {
	
	/**
	 * Arguments come in the order seed then r, the reverse of PrunRandomGenT's generator-first
	 * order.
	 */
	public static final int i_seed = 0;
	public static final int i_r = 1;
	
	
	
	
		public static final int num_local_attrs = silver.util.random.Init.count_local__ON__silver_util_random_runSeedRandomGen;
		public static final String[] occurs_local = new String[PrunSeedRandomGen.num_local_attrs];
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
        public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
        public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
        public static final common.Lazy[] localAttributes = new common.Lazy[PrunSeedRandomGen.num_local_attrs];
        public static final common.Lazy[] localDecSites = new common.Lazy[PrunSeedRandomGen.num_local_attrs];
        
        public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PrunSeedRandomGen.num_local_attrs][];
        public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PrunSeedRandomGen.num_local_attrs][][];
    	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PrunSeedRandomGen.num_local_attrs][];
        static {
        	
        	// Only the generator's slot is filled. The Integer seed at i_seed gets no attribute
        	// arrays and its entries stay null.
        	childInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];
        	childTransInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs][];
        	childTransDecSites[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
        	
        	
        	
		}
        
        public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[PrunSeedRandomGen.num_local_attrs];
	
  private Object child_seed;
  public final Integer getChild_seed() {
    // keep the forced value so later accesses skip the thunk
    final Integer result = (Integer)common.Util.demand(child_seed);
    child_seed = result;
    return result;
  }
  
  	  private Object child_r;
  /**
   * Same caching as getChild_seed: the field is replaced by the demanded NRandomGen, and a
   * non-RandomGen argument fails with ClassCastException.
   */
  public final silver.core.NRandomGen getChild_r() {
    final silver.core.NRandomGen result = (silver.core.NRandomGen)common.Util.demand(child_r);
    child_r = result;
    return result;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_seed();
      
      case 1:
        return this.getChild_r();
      default:
        return null;
      
    }
  }
  /**
   * Returns the fields as currently held, whether or not they have been demanded.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_seed;
      
      case 1:
        return this.child_r;
      default:
        return null;
      
    }
  }
  /**
   * Neither argument has a declaration site, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
  	
    switch(index) {
      
      default:
        return null;
    }
  }
  
  public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}
  
  public common.Lazy getLocal(final int index) { return localAttributes[index]; }
  public common.Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public String getName() {
    return "silver:util:random:runSeedRandomGen";
  }
  
  
  
  /**
   * Demands the seed before the generator. The result is typed Object because its type depends on
   * the generator's element type. A seed that demands to null makes intValue throw
   * NullPointerException, and that, like any Throwable here, is rethrown as a TraceException.
   */
  public static java.lang.Object invoke(final common.OriginContext originCtx, final Object c_seed, final Object c_r) {
    try {
    	final Integer a_seed = (Integer)common.Util.demand(c_seed);
    	final silver.core.NRandomGen a_r = (silver.core.NRandomGen)common.Util.demand(c_r);
    	return common.RandomGen.runRandomGen(originCtx, a_seed.intValue(), a_r);
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:runSeedRandomGen", t);
    }
  }

  public static final class Factory extends common.NodeFactory<java.lang.Object> {
    public final java.lang.Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PrunSeedRandomGen.invoke(originCtx, children[0], children[1]);
    }
    
    /**
     * The type is (Integer, RandomGen<a>) -> a. The fresh variable is both the generator's element
     * type and the bare result, so running a RandomGen<String> is typed as returning String.
     */
    public final common.AppTypeRep getType() {
      
    
      	final common.TypeRep freshTypeVar_71322 = new common.VarTypeRep();
		
      return
	      new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
	           new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")
	          ), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_71322)), freshTypeVar_71322
	          );
      
    }
    public final String toString() {
      return "silver:util:random:runSeedRandomGen";
    }
  }
  	// This is the factory we actually export.
  public static final common.NodeFactory<? extends Object> factory = new Factory();
  
  /**
   * Stores both arguments as given, without demanding either.
   */
  public PrunSeedRandomGen(final Object c_seed, final Object c_r) {
    super();
    child_seed = c_seed;
    child_r = c_r;
  }
  
   
}
