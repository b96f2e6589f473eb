/*
 * Runs a RandomGen<a> against an IO token and returns an IOVal<a>. The static invoke does the
 * work: it demands the io token and then the generator, hands the generator to the token's
 * runRandomGen, and wraps any failure in a TraceException that names the function. PrunRandomGen's
 * local res calls invoke directly with its child r and its inherited stateIn, and Factory calls it
 * with a positional argument array. Instances only keep the two arguments for the runtime's child
 * queries.
 */
package silver.util.random;

public final class PrunRandomGenT extends common.FunctionNode {
	
	/**
	 * Argument positions are r first and the io token second. They index the child arrays and
	 * Factory's children array.
	 */
	public static final int i_r = 0;
	public static final int i_ioIn = 1;
	
	
	
	
		public static final int num_local_attrs = silver.util.random.Init.count_local__ON__silver_util_random_runRandomGenT;
		public static final String[] occurs_local = new String[PrunRandomGenT.num_local_attrs];
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
        public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
        public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
        public static final common.Lazy[] localAttributes = new common.Lazy[PrunRandomGenT.num_local_attrs];
        public static final common.Lazy[] localDecSites = new common.Lazy[PrunRandomGenT.num_local_attrs];
        
        public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PrunRandomGenT.num_local_attrs][];
        public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PrunRandomGenT.num_local_attrs][][];
    	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PrunRandomGenT.num_local_attrs][];
        static {
        	// Only the RandomGen argument gets inner attribute arrays; the IOToken slot at i_ioIn
        	// stays null.
        	childInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];
        	childTransInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs][];
        	childTransDecSites[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
        	
        	
        	
		}
		
		public static final int[] childInhContextTypeVars = {-1,-1};
		public static final int[] localInhContextTypeVars = new int[PrunRandomGenT.num_local_attrs];
        
	  private Object child_r;
	  public final silver.core.NRandomGen getChild_r() {
	    // keep the forced value so later accesses skip the thunk
	    final silver.core.NRandomGen result = (silver.core.NRandomGen)common.Util.demand(child_r);
	    child_r = result;
	    return result;
	  }
	  
	  
	  
	    private Object child_ioIn;
  /**
   * Like getChild_r, this demands the token, casts it to IOToken and caches it in the field, so a
   * later getChildLazy returns the token itself.
   */
  public final common.IOToken getChild_ioIn() {
    final common.IOToken result = (common.IOToken)common.Util.demand(child_ioIn);
    child_ioIn = result;
    return result;
  }
  
  	
  public final int getNumberOfChildren() {
    return 2;
  }
  public Object getChild(final int index) {
    switch(index) {
      
      case 0:
        return this.getChild_r();
      
      case 1:
        return this.getChild_ioIn();
      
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
        return this.child_r;
      
      case 1:
        return this.child_ioIn;
      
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
    return "silver:util:random:runRandomGenT";
  }
  
  
  
  /**
   * Demands c_ioIn before c_r, so a failing token is reported before the generator is touched. The
   * catch takes any Throwable, including a ClassCastException from an argument of the wrong type,
   * and rethrows it as a TraceException, so callers never see the raw exception.
   */
  public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object c_r, final Object c_ioIn) {
    try {
    	final common.IOToken a_ioIn = (common.IOToken)common.Util.demand(c_ioIn);
    	final silver.core.NRandomGen a_r = (silver.core.NRandomGen)common.Util.demand(c_r);
    	return a_ioIn.runRandomGen(originCtx, a_r);
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:runRandomGenT", t);
    }
  }

  public static final class Factory extends common.NodeFactory<silver.core.NIOVal> {
    public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PrunRandomGenT.invoke(originCtx, children[0], children[1]);
    }
    
    /**
     * The type is (RandomGen<a>, IOToken) -> IOVal<a>. The same fresh variable links the
     * generator's element type to the result's.
     */
    public final common.AppTypeRep getType() {
      
    
      	final common.TypeRep freshTypeVar_14467 = new common.VarTypeRep();
		
      return
	      new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
	           new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_14467)
	          ), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), freshTypeVar_14467)
	          );
      
    }
    public final String toString() {
      return "silver:util:random:runRandomGenT";
    }
  }
  	// This is the factory we actually export.
  public static final common.NodeFactory<silver.core.NIOVal> factory = new Factory();
  
  /**
   * Stores both arguments as given. Neither is demanded until a getter runs.
   */
  public PrunRandomGenT(final Object c_r, final Object c_ioIn) {
    super();
    child_r = c_r;
    child_ioIn = c_ioIn;
  }
  
   
}
