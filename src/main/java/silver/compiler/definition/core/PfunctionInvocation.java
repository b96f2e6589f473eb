/*
 * Represents an expression that applies an already-decorated expression `e` to a decorated
 * argument list `es` and decorated annotation arguments `anns`, carrying a location annotation.
 * The three children are stored as untyped objects and resolved to `DecoratedNode`s on first
 * access, with the resolved node cached back into the field. Attribute equations are installed
 * once into static tables that every instance shares: `unparse` concatenates the children's text
 * around parentheses and a comma, and `typerep` comes from the local `ety`, which substitutes
 * `e`'s `upSubst` into `e`'s type. Undecorating rebuilds the node as a `Papplication`. The nested
 * `Prodleton` and `Factory` rebuild instances reflectively from ASTs or positional arrays.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;

import java.util.Arrays;

// Production
public final class PfunctionInvocation extends NExpr {
  
  // Constructor
  public PfunctionInvocation(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    // Only the location annotation is passed upward; the three children are kept in this class's
    // own fields.
    super(true, a_silver_core_location);
    this.childE = c_e;
    this.childEs = c_es;
    this.childAnns = c_anns;
  }
  public PfunctionInvocation(final silver.core.NOriginInfo origin, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    // Overload that defaults `isUniqueInvocation` to false.
    this(origin, false, c_e, c_es, c_anns, a_silver_core_location);
  }
  
  public PfunctionInvocation(final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    // Overload that defaults the origin to null.
    this(null, isUniqueInvocation, c_e, c_es, c_anns, a_silver_core_location);
  }
  public PfunctionInvocation(final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    // Overload that applies both defaults: a null origin and a false `isUniqueInvocation`.
    this(null, c_e, c_es, c_anns, a_silver_core_location);
  }
  
  
  // Child access by name
  public final DecoratedNode getChild_e() {
    // `demand` resolves whatever is stored to a `DecoratedNode`. Writing the result back into
    // `childE` means later calls, and `getChildLazy`, see the resolved node rather than the
    // original value.
    final DecoratedNode result = (DecoratedNode)common.Util.demand(childE);
    childE = result;
    return result;
  }
  public final DecoratedNode getChild_es() {
    // Same resolve-and-cache pattern as `getChild_e`, for the argument list.
    final DecoratedNode result = (DecoratedNode)common.Util.demand(childEs);
    childEs = result;
    return result;
  }
  public final DecoratedNode getChild_anns() {
    // Same resolve-and-cache pattern, for the annotation arguments.
    final DecoratedNode result = (DecoratedNode)common.Util.demand(childAnns);
    childAnns = result;
    return result;
  }
  
  
  // Child access by position
  public Object getChild(final int index) {
    // Positions match the constants `i_e`, `i_es` and `i_anns` (0, 1, 2). Any other index falls
    // through to null instead of throwing.
    switch(index) {
	  case 0:
	    return getChild_e();
	  case 1:
	    return getChild_es();
	  case 2:
	    return getChild_anns();
	}
	return null;
  }
  public Object getChildLazy(final int index) {
    // Returns the stored object without resolving it. This is the original constructor argument
    // until the matching `getChild_*` method has run, and the cached `DecoratedNode` afterwards.
    switch(index) {
	  case 0:
	    return childE;
	  case 1:
	    return childEs;
	  case 2:
	    return childAnns;
	}
	return null;
  }
  public common.Lazy getChildDecSite(final int index) {
    // The switch has no cases, so every index yields null.
    switch(index) {
    }
	return null;
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  
  // instance attribute access
  public common.Lazy getSynthesized(final int index) {
    // The index is an attribute key from `Init`. The array is static, so every instance reads the
    // same equation objects, installed by `initProductionAttributeDefinitions`.
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
  
  // Undecorating
  public common.Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated `Papplication` in argument order: `e`, a "(" token, `es`, a ","
    // token, `anns`, a ")" token, then the location. Each child is undecorated lazily through
    // `transformUndecorate`, and the tokens are wrapped in thunks, so nothing is built until it is
    // demanded.
    return new Papplication(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Synthesized tokens get a placeholder location from `PbogusLoc`, since they have no
        // source text of their own.
        return new TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_es)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_anns)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The location is read from the term that this context decorated, cast to `Alocation`, so
        // the rebuilt node keeps the original node's location annotation.
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    }
    }));
    
  }
  
  
  
  
  
  // forwarding
  public boolean hasForward() {
    // Not a forwarding production; callers must check this before calling `evalForward`, which
    // always throws.
    return false;
  }
  
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  // local attribute access
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int key) { return occurs_local[key]; }
  
  public String getName() {
    return "silver:compiler:definition:core:functionInvocation";
  }
  
  public final common.TypeRep getType() {
    
    try {
      // Each child's runtime type must unify with its declared decorated type, checked in the
      // order `e`, `es`, `anns`. Checking forces the child through `getChild_*`, and the first
      // mismatch aborts.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
	} catch (common.exceptions.SilverException e) {
      // Wraps any failure, including the internal "Unification failed." error, so the trace names
      // child `e` and this production.
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:functionInvocation'", e);
	}
    
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), common.Reflection.getType(getChild_es()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
	} catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:functionInvocation'", e);
	}
    
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), common.Reflection.getType(getChild_anns()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
	} catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'anns' of production 'silver:compiler:definition:core:functionInvocation'", e);
	}
    
    // The check results are not used to build the result; the production's type is always plain
    // `Expr`.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    
    
    // The `unparse` equation is right-nested appends built lazily through thunks. For example, if
    // `e` unparses to "f", `es` to "x" and `anns` to "", the result is "f" + ("(" + ("x" + ("," +
    // ("" + ")")))) = "f(x,)". The comma is emitted even when `anns` is empty.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
              new common.StringCatter("("),
              new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                  context.childDecoratedSynthesizedLazy(i_es, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs),
                  new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                      new common.StringCatter(","),
                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                          context.childDecoratedSynthesizedLazy(i_anns, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs),
                          new common.StringCatter(")")}, null);
                      }})}, null);
                  }})}, null);
              }})}, null);
          }})}, null);
      }};
    // Local `ety`: `e`'s `typerep` with `e`'s `upSubst` applied by `performSubstitution`, so type
    // variables solved while checking `e` are filled in.
    localAttributes[Init.silver_compiler_definition_core_Expr_sv_353_2_ety__ON__silver_compiler_definition_core_functionInvocation] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
      }
    };
    
    // The expression's `typerep` is the `outputType` of the decorated local `ety`. The local must
    // be installed in `localAttributes` for this lookup to succeed.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_353_2_ety__ON__silver_compiler_definition_core_functionInvocation).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
      }
    };
    
  }
  
  // Reflection support
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionInvocation> {
    public PfunctionInvocation reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs are paired by position; this check only runs when Java assertions are
      // enabled.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // The caller's expected type must unify with `Expr`, otherwise reification fails before any
      // child is touched.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionInvocation AST.");
      }
      
      // Exactly three child ASTs are required, one for each of `e`, `es` and `anns`.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionInvocation expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // `Arrays.equals` demands the exact list: one entry, "silver:core:location". Any extra,
      // missing or differently named annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionInvocation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_e = null;
      try {
        // Children are reified at their decorated types, matching what `getType` later checks. A
        // failure is rethrown with the child's name, the child count 3 and its position.
        c_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionInvocation", "e", 3, 0, e);
      }
      Object c_es = null;
      try {
        c_es = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionInvocation", "es", 3, 1, e);
      }
      Object c_anns = null;
      try {
        c_anns = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionInvocation", "anns", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation is reified at the undecorated `Location` type.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionInvocation", "silver:core:location", e);
      }
      
      // Uses the four-argument constructor, so reified nodes get a null origin and
      // `isUniqueInvocation` false.
      return new PfunctionInvocation(c_e, c_es, c_anns, a_silver_core_location);
    }
    
    /**
     * Reads `children` positionally as `e`, `es`, `anns`, then resets `counter` to read `annos[0]`
     * as the location. Lengths are not checked, so shorter arrays raise
     * `ArrayIndexOutOfBoundsException`.
     */
    public PfunctionInvocation constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c_es = children[counter];
      counter++;
      final Object c_anns = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PfunctionInvocation(c_e, c_es, c_anns, a_silver_core_location);
    }
    
    public String getName() { return "silver:compiler:definition:core:functionInvocation"; }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    
    /**
     * Signature text used for reflection; the "!" marks each child as decorated in the source
     * notation.
     */
    public String getTypeUnparse() { return "top::Expr ::= e::Decorated! Expr es::Decorated! AppExprs anns::Decorated! AnnoAppExprs "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    
    public String[] getOccursInh() { return PfunctionInvocation.occurs_inh; }
    public String[] getChildTypes() { return PfunctionInvocation.childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return PfunctionInvocation.childInheritedAttributes; }
  }
  
  public common.RTTIManager.Prodleton<PfunctionInvocation> getProdleton() { return prodleton; }
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken positionally in the order 0 `e`, 1 `es`, 2 `anns`; the location is the
      // single annotation.
      return new PfunctionInvocation(children[0], children[1], children[2], annotations[0]);
      
    }
    /**
     * A curried type built from the inside out: a function of three positional arguments plus a
     * named "location", applied in turn to `Decorated Expr`, `Decorated AppExprs`, `Decorated
     * AnnoAppExprs` and `Location`, with `Expr` as the result.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")); }
    public final String toString() { return "silver:compiler:definition:core:functionInvocation"; }
  }
  
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  /**
   * Child positions shared by `getChild`, `getChildLazy`, the static per-child tables, and the
   * `context.childDecorated*` calls in the equations.
   */
  public static final int i_e = 0;
  public static final int i_es = 1;
  public static final int i_anns = 2;
  
  
  /**
   * Each field holds either the raw constructor argument or, once resolved, the cached
   * `DecoratedNode`.
   */
  private Object childE;
  private Object childEs;
  private Object childAnns;
  
  /**
   * One entry per child, each null.
   */
  public static final String[] childTypes = new String[] {
    null,
    null,
    null
  };
  
  // Occurs
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionInvocation;
  /**
   * Sized by the production's local count from `Init`, which is what the `localAttributes` key for
   * `ety` indexes into.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  
  /**
   * All tables below are static, so equations are stored once and shared by every instance;
   * per-node state lives in the decoration context instead.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Three rows, one per child position; the rows are created in the static initializer below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  
  public static final common.RTTIManager.Prodleton<PfunctionInvocation> prodleton = new Prodleton();
  /**
   * One -1 per child; the array length must stay equal to the child count.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  /**
   * One slot per local attribute, left at Java's default of 0.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Child 0 (`e`) rows use the unqualified inherited and synthesized counts. Children 1 and 2
    // are sized from `NAppExprs` and `NAnnoAppExprs`, matching each child's nonterminal.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs];
  }
}
