/*
 * Represents an IO<a> node with no forwarding that runs its single RandomGen<a> child r against
 * the incoming IO state. Its behaviour lives in static tables that every instance shares.
 * initProductionAttributeDefinitions fills three of their slots: a local res that calls
 * PrunRandomGenT.invoke with the undecorated child and the inherited stateIn, and stateOut and
 * stateVal, which read the io and iovalue attributes off that local. An instance only holds the
 * child and answers the runtime's child, local and attribute-table queries by index. Factory and
 * Prodleton build instances from a child array or a reflected AST, and getType derives IO<a> from
 * the child's RandomGen<a>.
 */
package silver.util.random;

import common.Lazy;

public final class PrunRandomGen extends silver.core.NIO {
	
	/**
	 * Index of the only child, r. It keys the child attribute arrays below and the context's child
	 * lookups.
	 */
	public static final int i_r = 0;
	
		public static final String[] childTypes = {
		
			null, 
		
		};
	
		/**
		 * The local tables are sized by the count Init registers for this production, and they are
		 * static, so all instances share one set. The Init indices used in
		 * initProductionAttributeDefinitions pick their slots.
		 */
		public static final int num_local_attrs = silver.util.random.Init.count_local__ON__silver_util_random_runRandomGen;
		public static final String[] occurs_local = new String[PrunRandomGen.num_local_attrs];
		/**
		 * These two are sized by NIO's inherited and synthesized counts because they are indexed
		 * by NIO attribute indices, such as the stateOut and stateVal slots set below. Any slot
		 * that is never assigned stays null.
		 */
		public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
		public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
		/**
		 * The outer length 1 is the child count. The static block gives child r its inner arrays.
		 */
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
        public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
        public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
        public static final common.Lazy[] localAttributes = new common.Lazy[PrunRandomGen.num_local_attrs];
        public static final common.Lazy[] localDecSites = new common.Lazy[PrunRandomGen.num_local_attrs];
        public static final boolean[] localIsForward = new boolean[PrunRandomGen.num_local_attrs];
        public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PrunRandomGen.num_local_attrs][];
        public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PrunRandomGen.num_local_attrs][][];
    	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PrunRandomGen.num_local_attrs][];
        static {
        	// Child r's inherited slots are sized by RandomGen's inherited-attribute count. Its
        	// translation arrays and declaration sites get one entry per RandomGen synthesized
        	// attribute.
        	childInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];
        	childTransInheritedAttributes[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs][];
        	childTransDecSites[i_r] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
        	
        	
        }
        
        public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PrunRandomGen.num_local_attrs];
	
  /**
   * Holds the child exactly as it was passed to the constructor, until getChild_r replaces it with
   * the demanded NRandomGen.
   */
  private Object child_r;
  /**
   * Demands the child and casts it to NRandomGen. A child of another type fails here with
   * ClassCastException.
   */
  public final silver.core.NRandomGen getChild_r() {
    // keep the forced value so later accesses skip the thunk
    final silver.core.NRandomGen result = (silver.core.NRandomGen)common.Util.demand(child_r);
    child_r = result;
    return result;
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Index 0 yields the demanded child r. Any other index returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_r();
      default:
        return null;
      
    }
  }
  /**
   * Returns the raw field, so the caller gets whatever child_r holds now: the value originally
   * passed in, or the demanded child once getChild_r has cached it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_r;
      default:
        return null;
      
    }
  }
  /**
   * No child has a declaration site, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
  	
    switch(index) {
      
      default:
        return null;
    }
  }
  
  /**
   * Reads the shared static table. The entry is null until initProductionAttributeDefinitions
   * fills it, and an index at or beyond NIO's synthesized count throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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
  /**
   * Builds a new node around the context's undecorated child r through the one-argument
   * constructor, so the unique-invocation flag is false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PrunRandomGen(context.childUndecoratedLazy(i_r));
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward reports false, and this throws SilverInternalError if it is reached anyway.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:util:random:runRandomGen erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
  	return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int index) { return localAttributes[index]; }
  public common.Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
  public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public String getName() {
    return "silver:util:random:runRandomGen";
  }
  
  /**
   * Forces child r and unifies RandomGen<a>, with a fresh a, against the child's runtime type,
   * which binds a. The result IO<a> shares that variable: for a RandomGen<Integer> child, a
   * becomes Integer and the type is IO<Integer>. A SilverException raised here is rethrown as a
   * TraceException naming child r.
   */
  public final common.TypeRep getType() {
    final common.VarTypeRep freshTypeVar_14469 = new common.VarTypeRep();
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_14469), common.Reflection.getType(getChild_r()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:util:random:runRandomGen'", e);
    }
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_14469);
  }
  
  /**
   * Fills the shared tables. The slots it sets hold null until it runs.
   */
  static void initProductionAttributeDefinitions(){
    
    // Local res: calls PrunRandomGenT.invoke with child r, undecorated, and this IO's inherited
    // stateIn, under a new origin context on the current node. invoke demands the io token before
    // the generator.
    localAttributes[silver.util.random.Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new Lazy(){
      public final Object eval(final common.DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return silver.util.random.PrunRandomGenT.invoke(
          new common.OriginContext(context.getNode(), null), 
          common.Thunk.transformUndecorate(context.childDecoratedLazy(PrunRandomGen.i_r)), 
          context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO)
        );
      }
    };
    
    
    // stateOut is the io attribute of the decorated res, so the IO state threads from stateIn
    // through PrunRandomGenT's result.
    synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy(){
      public final Object eval(final common.DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return context
               .localDecorated(silver.util.random.Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen)
               .synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    
    // stateVal reads iovalue from the same local res, passed through attrAccessCopyPoly on a new
    // origin context.
    synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy(){
      public final Object eval(final common.DecoratedNode context){
        final common.OriginContext originCtx = context.originCtx;
        return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(
          context
            .localDecorated(silver.util.random.Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen)
            .synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)
        );
      }
    };
    
    
  }
  
  /**
   * Every other constructor delegates here. The child is stored as given, without being demanded,
   * and the flag goes to NIO.
   */
  public PrunRandomGen(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r) {
    super(isUniqueInvocation);
    child_r = c_r;
  }
  /**
   * Passes false for the unique-invocation flag.
   */
  public PrunRandomGen(final silver.core.NOriginInfo origin, final Object c_r) {
      this(origin, false, c_r);
  }
public PrunRandomGen(final boolean isUniqueInvocation, final Object c_r) {
      this(null, isUniqueInvocation, c_r);
  }
/**
 * Passes a null origin, and so false for the flag.
 */
public PrunRandomGen(final Object c_r) {
      this(null, c_r);
  }

  /**
   * Builds nodes from a positional child array, in which children[0] becomes r.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NIO> {
    public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrunRandomGen(children[0]);
    }
    /**
     * Describes the production as a one-argument function from RandomGen<a> to IO<a>. One fresh
     * variable serves both, so their element types stay linked.
     */
    public final common.AppTypeRep getType() {
      
      final common.TypeRep freshTypeVar_14469 = new common.VarTypeRep();
      
      return new common.AppTypeRep(new common.AppTypeRep(
           new common.FunctionTypeRep(1, new String[] {}) /* production function type */, 
           new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_14469)
          ), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_14469));
    }
    public final String toString() {
      return "silver:util:random:runRandomGen";
    }
  }
  public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
  
  public static final common.RTTIManager.Prodleton<PrunRandomGen> prodleton = new Prodleton();
  /**
   * Reflection entry for this production: it names it, ties it to the IO nonterminal, reports one
   * child and no annotations, and rebuilds nodes from ASTs or child arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrunRandomGen> {
  	
    public Prodleton() {
      super();
    }
    
    public final String getName() {
      return "silver:util:random:runRandomGen";
    }
    public final common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
      return silver.core.NIO.nonterminalton;
    }
    
    public final String getTypeUnparse() {
      return "top::IO<a> ::= r::RandomGen<a> ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 0;
    }
    
	  public final String[] getOccursInh() { return PrunRandomGen.occurs_inh; }
	  public final String[] getChildTypes() { return PrunRandomGen.childTypes; }
	  public final common.Lazy[][] getChildInheritedAttributes() { return PrunRandomGen.childInheritedAttributes; }
	  
	  
	  
	  /**
	   * Checks the AST before building: resultType must unify with IO<a>, there must be exactly
	   * one child AST, and there must be no annotation names. Unification binds a, so with
	   * resultType IO<Integer> the child is reified as RandomGen<Integer>. A child that fails to
	   * reify raises ChildReifyTraceException naming child r.
	   */
	  public final PrunRandomGen reify(
	    final silver.core.NAST origAST,
	    final common.ConsCell rules,
	    final common.TypeRep resultType,
	    final silver.core.NAST[] childASTs,
	    final String[] annotationNames,
	    final silver.core.NAST[] annotationASTs
	  ) {
	    // Checked only when Java assertions are enabled.
	    assert annotationNames.length == annotationASTs.length;
	    
	    	final common.TypeRep freshTypeVar_14469 = new common.VarTypeRep();
		
	    final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_14469);
	    
	    if (!common.TypeRep.unify(resultType, givenType)) {
	      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:random:runRandomGen AST.");
	    }
	    
	    if (childASTs.length != 1) {
	      throw new common.exceptions.SilverError("Production silver:util:random:runRandomGen expected 1 child(ren), but got " + childASTs.length + ".");
	    }
	    
	    
	    	final java.lang.String[] expectedAnnotationNames = {
		
	    	};
		
	    // The expected list is empty, so Arrays.equals accepts only an empty names array, and any
	    // annotation makes reify fail.
	    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
	      throw new common.exceptions.SilverError("Production silver:util:random:runRandomGen expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	    }
	    
	    
	     	java.lang.Object	 c_r = null;
	     	try {
		    	c_r = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_14469), childASTs[0]);
		    } catch (common.exceptions.SilverException e) {
		      throw new common.exceptions.ChildReifyTraceException("silver:util:random:runRandomGen", "r", 1, 0, e);
		    }
		
	    
	    
	    
	    return new PrunRandomGen(c_r);
	  }
	  
	  /**
	   * Takes children[0] as r and does no type or count check, so an empty array throws
	   * ArrayIndexOutOfBoundsException.
	   */
	  public final PrunRandomGen constructDirect(final Object[] children, final Object[] annos) {
	    
	    
	    
	     	int counter = 0;
	     	java.lang.Object	 c_r = children[counter];
	     		counter++;
	     
	    counter = 0;
	    
	    
	    return new PrunRandomGen(c_r);
	  }
  }
  
  public final common.RTTIManager.Prodleton<PrunRandomGen> getProdleton() {
    return prodleton;
  }
}
