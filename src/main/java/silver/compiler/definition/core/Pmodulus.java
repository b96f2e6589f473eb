/*
 * Models one `e1 % e2` expression node. It has three children: two `Expr` operands and a `%` token
 * at index 1. It also carries one `location` annotation. Children are stored as possibly
 * unevaluated objects and forced the first time their getter runs. Attribute equations live in
 * static `Lazy` tables that every instance shares. `initProductionAttributeDefinitions` fills
 * those tables, and until it runs, lookups into them return null. `Prodleton` and `Factory` build
 * instances from a reified AST or from plain argument arrays.
 */
package silver.compiler.definition.core;

public final class Pmodulus extends silver.compiler.definition.core.NExpr { 

  /**
   * Child indexes follow declaration order and match the `getChild`/`getChildLazy` switches, so
   * the token child sits between the two operands at 1.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * One entry per child index; the token slot is null because it is not a nonterminal.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", };
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_modulus; 
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are indexed by the attribute numbering of `NExpr`, so a slot lines up with the same
   * attribute on every `Expr` production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; 
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs]; 
  /**
   * Outer length 3 covers every child, but the static block fills only rows 0 and 2, so row 1 (the
   * token) stays null and has no inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][]; 
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][]; 
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][]; 
  static {
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; 
    // Each row gets one slot per synthesized attribute; the inner arrays stay null until something
    // assigns them.
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][]; 
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs]; 
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; 
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][]; 
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs]; 
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs]; 
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One -1 per child, in child order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a pending computation or its value; the typed getters replace
   * the former with the latter.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  /**
   * Main constructor that the other three delegate to; children are kept exactly as passed and are
   * not evaluated here.
   */
  public Pmodulus(final silver.core.NOriginInfo origin,final boolean isUniqueInvocation, Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }
  /**
   * Supplies `isUniqueInvocation = false`.
   */
  public Pmodulus(final silver.core.NOriginInfo origin,Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    this(origin, false, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  /**
   * Supplies a null origin.
   */
  public Pmodulus(final boolean isUniqueInvocation,Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  /**
   * Shortest form, used by reification, `constructDirect`, `Factory` and `evalUndecorate`: null
   * origin and `isUniqueInvocation` false.
   */
  public Pmodulus(Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  public final silver.compiler.definition.core.NExpr getChild_e1() { 
    // `demand` forces a pending value, and storing the result back means later calls skip that
    // evaluation.
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final silver.compiler.definition.core.TModulus_t getChild__G_1() { 
    final silver.compiler.definition.core.TModulus_t result = (silver.compiler.definition.core.TModulus_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final silver.compiler.definition.core.NExpr getChild_e2() { 
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  /**
   * Indexes outside 0..2 give null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_e1();
    case 1:
      return getChild__G_1();
    case 2:
      return getChild_e2();
    default:
      return null;
    }
  }
  /**
   * Returns whatever the field holds now, which is the forced value once the matching getter has
   * run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_e1;
    case 1:
      return child__G_1;
    case 2:
      return child_e2;
    default:
      return null;
    }
  }
  /**
   * Every index falls to the default, so no child has a declaration site.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds the node from the undecorated forms of both operands, keeps the token as it is, and
   * reuses the same location annotation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pmodulus(context.childUndecoratedLazy(i_e1), child__G_1, context.childUndecoratedLazy(i_e2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:modulus erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:core:modulus";
  }
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:modulus'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Modulus_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:modulus'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:modulus'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared tables; each equation receives the decorated node as `context` and reads
   * children through it.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the operands' unparses around " % ". For example, e1 unparsing to "a" and e2
    // to "b" gives "a % b". The right half is built inside a thunk, so it is evaluated only when
    // the outer append demands it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override public final Object eval(){
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" % "), context.childDecoratedSynthesizedLazy(i_e2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
          }})}, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The result's type is taken from `e1` alone; this equation never consults `e2`'s type.
        return context.childDecorated(i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Both operands get `isRoot = false`; the token child gets no equation.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.Pmodulus> {
    @Override
    public Pmodulus reify(silver.core.NAST origAST, common.ConsCell refs, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Only checked when assertions are enabled; otherwise a length mismatch surfaces later when
      // `annotationASTs[0]` is read.
      assert(annotationNames.length == annotationASTs.length);
      // Declared but never read; `annotationASTs[0]` is used directly below.
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:modulus AST.");
      }
      if(childASTs.length !=  3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:modulus expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // `Arrays.equals` needs the same length and order, so an AST with no annotations, or with
      // any extra one, is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:modulus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1;
      try {
        c_e1 = common.Reflection.reify(refs, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Arguments name the production, the child, the total child count and this child's index,
        // so the trace shows which of the three failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:modulus", "e1", 3, 0, e);
      }
      Object c__G_1;
      try {
        c__G_1 = common.Reflection.reify(refs, new common.BaseTypeRep("silver:compiler:definition:core:Modulus_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:modulus", "_G_1", 3, 1, e);
      }
      Object c_e2;
      try {
        c_e2 = common.Reflection.reify(refs, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:modulus", "e2", 3, 2, e);
      }
      Object a_silver_core_location;
      try {
        // The annotation is reified only after all three children have succeeded.
        a_silver_core_location = common.Reflection.reify(refs, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:modulus", "silver:core:location", e);
      }
      return new Pmodulus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    @Override
    public Pmodulus constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      
      // `counter` restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      
      return new Pmodulus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:modulus";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Shows the production's signature with the token written as '%'.
      return "top::Expr ::= e1::Expr '%' e2::Expr ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return silver.compiler.definition.core.Pmodulus.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return silver.compiler.definition.core.Pmodulus.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.core.Pmodulus.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<silver.compiler.definition.core.Pmodulus> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared instance, which `getProdleton` returns for every node.
   */
  public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.Pmodulus> prodleton = new silver.compiler.definition.core.Pmodulus.Prodleton();
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // `originCtx` is not passed on; children and annotations are read by position just as in
      // `constructDirect`.
      return new silver.compiler.definition.core.Pmodulus(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried form: a function of three positional arguments plus the named `location` argument,
      // applied in turn to `Expr`, `Modulus_t`, `Expr` and `Location`, with `Expr` as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Modulus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      // Same name as `getName` on the node and the prodleton.
      return "silver:compiler:definition:core:modulus";
    }
  }
}
