/*
 * Represents a binary subtraction expression (Expr '-' Expr) in an attribute-grammar runtime. Each
 * node holds three children (left operand, minus token, right operand) and a location annotation,
 * and forces the children lazily on first access. Static tables indexed by attribute numbers from
 * Init hold the attribute equations. initProductionAttributeDefinitions fills those tables, so it
 * must run before a decorated node asks for unparse, typerep or isRoot. Prodleton rebuilds a node
 * from an AST after checking its type, child count and annotation names, while constructDirect and
 * Factory build one from plain arrays; the node never forwards.
 */
package silver.compiler.definition.core;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pminus extends NExpr {
  /**
   * Child positions: 0 is the left operand, 1 the minus token and 2 the right operand. getChild,
   * the attribute equations and the childDecorated calls all use these same indices.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * The middle entry is null because child 1 is a terminal rather than a nonterminal. This matches
   * the static block, which gives slot 1 no inherited-attribute tables.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  /**
   * Every local-attribute array below is sized by this count, so each local key indexes all of
   * them consistently.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_minus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Has one slot per child, but only slots 0 and 2 are filled, so getChildInheritedAttributes(1)
   * returns null.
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
  public static final int[] childInhContextTypeVars = new int[] { -1 , -1 , -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Allocates inherited tables for the two Expr children only. Inherited slots are sized by the
    // inherited count, and the transparent tables by the synthesized count.
    childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NExpr.num_syn_attrs];
  }
  /**
   * Each child field holds either the value passed in, possibly an unevaluated thunk, or the
   * forced result that a getter has written back.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  /**
   * One prodleton is shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<Pminus> prodleton = new Prodleton();
  /**
   * This is the full constructor; the three overloads below fill in defaults and delegate to it.
   */
  public Pminus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pminus(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(origin, false, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  /**
   * Defaults the origin to null.
   */
  public Pminus(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  public Pminus(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  public final NExpr getChild_e1() {
    // demand forces a possibly lazy child, and storing the result back means later calls skip the
    // evaluation. getChildLazy will then see the forced value.
    common.Node result = (common.Node)common.Util.<common.Node>demand(this.child_e1);
    child_e1 = result;
    return (NExpr)result;
  }
  public final TMinus_t getChild__G_1() {
    // The token child goes through the same force-and-cache step, but it is cast to the terminal
    // type rather than to a Node.
    Object result = common.Util.demand(this.child__G_1);
    child__G_1 = result;
    return (TMinus_t)result;
  }
  public final NExpr getChild_e2() {
    common.Node result = (common.Node)common.Util.<common.Node>demand(this.child_e2);
    child_e2 = result;
    return (NExpr)result;
  }
  /**
   * Forces the child at the given index; any index other than 0 to 2 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_e1();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild_e2();
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_e1;
      case 1: return this.child__G_1;
      case 2: return this.child_e2;
    }
    return null;
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Slots that initProductionAttributeDefinitions left unfilled return null, and an index past the
   * table length throws.
   */
  public common.Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  public common.Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy from the context's undecorated Expr children. The token and
   * location are reused as stored, and the origin is null.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pminus(context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2), this.anno_silver_core_location);
  }
  /**
   * Callers must check this before calling evalForward, which only throws.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:minus erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:core:minus";
  }
  /**
   * Forces all three children and checks that each one's runtime type unifies with its declared
   * type. A failure, or any SilverException during the check, is wrapped in a TraceException
   * naming that child. The result is always Expr.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:minus'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Minus_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:minus'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:minus'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static void initProductionAttributeDefinitions() {
  	  // Builds the unparse from e1's unparse appended to a thunk that appends " - " and e2's
  	  // unparse. For operands that unparse to "a" and "b", this gives "a - b". The right part
  	  // stays inside a Thunk, so it is only computed if append demands it.
  	  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)(context.getNode()), null), new Object[] { context.<silver.compiler.definition.core.NExpr>childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((common.Node)(context.getNode()), null), new Object[] { new common.StringCatter(" - "), context.<silver.compiler.definition.core.NExpr>childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null); } })}, null);
        }
      };
  	  // The subtraction takes its typerep from the left operand alone; e2 is not consulted here.
  	  synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return context.<silver.compiler.definition.core.NExpr>childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
        }
      };
  	  // Neither operand is the root expression, so isRoot is false for child 0 and for child 2
  	  // below.
  	  childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return false;
        }
      };
  	  childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return false;
        }
      };
  }
  
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pminus> {
    /**
     * Rejects the AST unless the result type unifies with Expr, there are exactly three child
     * ASTs, and the annotation names equal exactly the single location name. It then reifies the
     * children in order and the annotation last, tagging each failure with the child's name and
     * index.
     */
    public Pminus reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This only checks when assertions are enabled; otherwise a shorter annotationASTs array
      // fails at the annotation lookup below.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:minus AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:minus expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expected_annotationNames = { "silver:core:location"};
      // Arrays.equals compares order and length, so an extra, missing or renamed annotation all
      // fail here.
      if (!java.util.Arrays.equals(annotationNames, expected_annotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:minus expected " + common.Util.namesToString(expected_annotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1 = null;
      Object c__G_1;
      try {
        c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
        c__G_1 = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e1", 3, 0, e);
      }
      Object c_e2;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Minus_t"), childASTs[1]);
        c_e2 = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "_G_1", 3, 1, e);
      }
      Object a_silver_core_location;
      try {
        c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e2", 3, 2, e);
      }
      try {
        // The index stays 0 because location is the only annotation, and the name check above
        // guarantees that it is at position 0.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep( "silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:minus", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so the origin is null and isUniqueInvocation is false.
      return new Pminus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    
    /**
     * Reads children positionally from 0 to 2, then resets the counter to read annotations from 0.
     * The array lengths are not checked, so short arrays throw ArrayIndexOutOfBoundsException.
     */
    public Pminus constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pminus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    
    
    public String getName() { return "silver:compiler:definition:core:minus"; }
    
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {return NExpr.nonterminalton;}
    
    /**
     * A human-readable signature for this production, with the terminal written as its literal
     * '-'.
     */
    public String getTypeUnparse() { return "top::Expr ::= e1::Expr '-' e2::Expr ";}
    
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    /**
     * Pminus declares no occurs_inh of its own, so this resolves to the static field inherited
     * from a supertype.
     */
    public String[] getOccursInh() { return Pminus.occurs_inh; }
    
    public String[] getChildTypes() { return childTypes; }
    
    public common.Lazy[][] getChildInheritedAttributes() { return Pminus.childInheritedAttributes; }
    
  }
  
  public common.RTTIManager.Prodleton<Pminus> getProdleton() { return this.prodleton; }
  
  /**
   * Builds nodes from arrays in the same positional order as constructDirect; the supplied
   * originCtx is not passed on.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pminus(children[0],children[1],children[2],annotations[0]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried type: a three-child function with one named annotation, location. It is applied in
      // turn to Expr, Minus_t, Expr and Location, and the last type argument, Expr, is the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Minus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep( "silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    
    public final String toString() { return "silver:compiler:definition:core:minus"; }
  }
  
  /**
   * A single shared factory instance, typed to produce the Expr nonterminal.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
}
