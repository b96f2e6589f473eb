/*
 * Defines the transDcl production, one form of AttributeDclInfo that records a declared attribute
 * by its full name fn, its type variables bound and its type ty, plus sourceGrammar and
 * sourceLocation annotations. The children are stored as possibly-lazy objects and are replaced by
 * their demanded values on first access through the getChild_ accessors.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table: fullName
 * returns fn, typeScheme wraps bound and the undecorated ty in a polyType, and isSynthesized and
 * isTranslation are both constant true. Prodleton rebuilds a node from AST values after checking
 * the result type, child count and annotation names, and Factory builds one directly from
 * positional arrays. The production never forwards.
 */
package silver.compiler.definition.env;

// production transDcl
public final class PtransDcl extends silver.compiler.definition.env.NAttributeDclInfo {
  // Children offsets
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  
  /**
   * Only position 2 has a nonterminal type, which is why only ty gets inherited-attribute tables
   * in the static block below.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type" };
  
  // Local attribute offsets
  public static final int num_local_attrs = silver.compiler.definition.env.Init.count_local__ON__silver_compiler_definition_env_transDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Shared by every instance of this production; the arrays are sized by the inherited and
   * synthesized attribute counts declared on the supertype.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy /*attr*/[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy /*attr*/[num_syn_attrs];
  // Attribute lookup tables
  public static final common.Lazy[][] /*[3]*/ childInheritedAttributes = new common.Lazy /*attr*/[3/*Pos*/][];
  public static final common.Lazy[][][]/*[3]*/ childTransInheritedAttributes = new common.Lazy /*attr*/[3/*Pos*/][][];
  public static final common.Lazy[][]/*[3]*/ childTransDecSites = new common.Lazy /*attr*/[3/*Pos*/][];
  public static final common.Lazy[] localAttributes = new common.Lazy /*attr*/[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy /*attr*/[num_local_attrs];
  /**
   * One flag per local attribute; with no locals defined here the array has num_local_attrs
   * entries that all stay false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy /*attr*/[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy /*attr*/[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy /*attr*/[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Tables for the decorated child ty
    childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    // Sized by Type's synthesized attribute count, giving one slot per synthesized attribute of
    // the child ty.
    childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }
  
  private Object fn;
  private Object bound;
  private Object ty;
  
  /**
   * The other three constructors all funnel into this one: the next one fixes isUniqueInvocation
   * to false, the one after fixes origin to null, and the shortest does both.
   */
  public PtransDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object silver_compiler_definition_env_sourceGrammar, final Object silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
    this.fn = fn;
    this.bound = bound;
    this.ty = ty;
  }
  
  public PtransDcl(final silver.core.NOriginInfo origin, final Object fn, final Object bound, final Object ty, final Object silver_compiler_definition_env_sourceGrammar, final Object silver_compiler_definition_env_sourceLocation) {
    this(origin, false, fn, bound, ty, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
  }

  public PtransDcl(final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object silver_compiler_definition_env_sourceGrammar, final Object silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, fn, bound, ty, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
  }
  
  public PtransDcl(final Object fn, final Object bound, final Object ty, final Object silver_compiler_definition_env_sourceGrammar, final Object silver_compiler_definition_env_sourceLocation) {
    this(null, fn, bound, ty, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Demands fn and caches the StringCatter back into the field; a value of another class fails
   * with a ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  
  public final common.ConsCell getChild_bound() {
    common.ConsCell result = (common.ConsCell)common.Util.demand(bound);
    bound = result;
    return result;
  }
  
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  
  /**
   * Indices 0, 1 and 2 match i_fn, i_bound and i_ty; anything else returns null.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0:
        return getChild_fn();
      case 1:
        return getChild_bound();
      case 2:
        return getChild_ty();
      default:
        return null;
    }
  }
  
  /**
   * Returns each field as currently held, which may be a thunk or a value already cached by its
   * getChild_ accessor.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0:
        return fn;
      case 1:
        return bound;
      case 2:
        return ty;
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
    return 3;
  }
  
  public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  public common.Lazy[] getLocalInheritedAttributes(final int k) { return localInheritedAttributes[k]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int p) { return childInheritedAttributes[p]; }
  
  public common.Lazy[][] getLocalTransInheritedAttributes(final int k) { return localTransInheritedAttributes[k]; }
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int p) { return childTransInheritedAttributes[p]; }
  
  public common.Lazy[] getLocalTransDecSites(final int k) { return localTransDecSites[k]; }
  
  public common.Lazy[] getChildTransDecSites(final int p) { return childTransDecSites[p]; }
  
  /**
   * fn and bound are reused as stored because they are not nonterminals, while ty is replaced by
   * its undecorated form taken from the decorated context; both annotations carry over unchanged.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtransDcl(this.fn, this.bound, context.childUndecoratedLazy(PtransDcl.i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Because this returns false, evalForward below is not expected to be reached, and it throws an
   * internal error if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:transDcl erroneously claimed to forward");
  }
  
    public common.Lazy getForwardInheritedAttributes(final int i) {
      return forwardInheritedAttributes[i];
    }
    

  public common.Lazy getLocal(final int k) {
    return localAttributes[k];
  }
  
  public common.Lazy getLocalDecSite(final int k) {
    return localDecSites[k];
  }
  
  public boolean getLocalIsForward(final int k) {
    return localIsForward[k];
  }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  
  public String getName() {
    return "silver:compiler:definition:env:transDcl";
  }
  
  /**
   * Each child is demanded and unified with its declared type in the order fn, bound, ty; the
   * first mismatch throws SilverInternalError, which is rewrapped with the name of the failing
   * child, so calling getType forces all three children.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:transDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:transDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:transDcl'", e);
    }
  
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  
  
  
  /**
   * Fills four slots of the shared synthesizedAttributes table at indices taken from Init; until
   * this runs, those slots hold null and getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    // Decorated Synthesized
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // fullName is the fn child exactly as stored, with no further processing.
        return context.childAsIs(PtransDcl.i_fn);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // bound is passed lazily as-is, while ty is taken decorated and then transformed back to
        // its undecorated form before it becomes part of the type scheme.
        return new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(PtransDcl.i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(PtransDcl.i_ty)));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // isSynthesized is constant true regardless of the children.
        return true;
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // isTranslation is also constant true, which marks every transDcl declaration as a
        // translation attribute.
        return true;
      }
    };
    
  }
  
  public static final common.RTTIManager.Prodleton<PtransDcl> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtransDcl> {
    /**
     * The checks run in a fixed order: result type, child count, annotation names, then each child
     * and annotation is reified in turn; the first failure ends reify with an error naming the
     * production.
     */
    public final PtransDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This assert is checked only when assertions are enabled; otherwise mismatched lengths go
      // on to the name comparison below.
      assert annotationNames.length == annotationASTs.length;
      // Indices 0 and 1 are fixed because the annotation-name check below accepts only this exact
      // order.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
  
       { // Check type.
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
        // For example, a resultType of Type does not unify with AttributeDclInfo, so reify stops
        // here before touching any children.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:transDcl AST.");
        }
      }
      // Exactly three children are required; two or four both raise an error that reports the
      // count actually received.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:transDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares element by element in order, so the same two names given in
      // reversed order are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:transDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object fn;
      final Object bound;
      final Object ty;

      final Object silver_compiler_definition_env_sourceGrammar;
      final Object silver_compiler_definition_env_sourceLocation;
  
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The exception records the production, the child name, the total child count 3 and the
        // failing index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:transDcl", "fn", 3, 0, e);
      }

      try {
        bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:transDcl", "bound", 3, 1, e);
      }

      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:transDcl", "ty", 3, 2, e);
      }
      try {
        // sourceGrammar is reified as a String and sourceLocation as a silver:core:Location,
        // matching the types in the factory signature.
        silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:transDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:transDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      return new PtransDcl(fn, bound, ty, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Children and annotations are read purely by position with no length checks: a shorter array
     * throws ArrayIndexOutOfBoundsException and any extra entries are ignored.
     */
    public final PtransDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      final Object fn = children[counter];
      ++counter;
      
      final Object bound = children[counter];
      ++counter;
      
      final Object ty = children[counter];
      ++counter;
      
      // The counter restarts at 0 because annotations are indexed in their own array, separate
      // from the children.
      counter = 0;
      
      final Object silver_compiler_definition_env_sourceGrammar = annos[counter];
      ++counter;
      
      final Object silver_compiler_definition_env_sourceLocation = annos[counter];
      ++counter;
      
      return new PtransDcl(fn, bound, ty, silver_compiler_definition_env_sourceGrammar, silver_compiler_definition_env_sourceLocation);
    }
    
    public String getName() {
      return "silver:compiler:definition:env:transDcl";
    }
    
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // The textual signature here must agree with childTypes, getChildCount and getAnnoCount:
      // three children and two annotations.
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 2;
    }
    
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so it resolves to a static field inherited from
      // the supertype.
      return silver.compiler.definition.env.PtransDcl.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return silver.compiler.definition.env.PtransDcl.childTypes;
    }
    
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.env.PtransDcl.childInheritedAttributes;
    }
  }
  
  public common.RTTIManager.Prodleton<PtransDcl> getProdleton() { return prodleton; }
  
  
  public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
    public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Like constructDirect, this is purely positional and ignores originCtx.
      return new PtransDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
  
    public final common.AppTypeRep getType() {
      // Builds a curried type one application at a time: a three-argument function that also takes
      // the named annotations sourceGrammar and sourceLocation is applied to String, [TyVar],
      // Type, String and Location in turn, giving AttributeDclInfo as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("String")),new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))),new common.BaseTypeRep("silver:compiler:definition:type:Type")),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    
    public final String toString() {
    	return "silver:compiler:definition:env:transDcl";
    }
  
  }
  
}
