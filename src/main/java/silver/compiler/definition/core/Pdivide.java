/*
 * Models a division expression node with the shape e1 '/' e2. It holds three children, two operand
 * expressions with the operator token between them, plus a location annotation, and exposes them
 * by index to the decoration machinery. Attribute equations live in static Lazy tables shared by
 * every instance. initProductionAttributeDefinitions fills some of them (unparse, typerep, and
 * isRoot for both operands), and the getters only read those tables, so a slot left unfilled reads
 * as null. Prodleton rebuilds a node from an AST through reify, or from plain arrays through
 * constructDirect, and Factory builds one from argument arrays; the production never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pdivide extends NExpr {
  /**
   * These are child positions, with the operator token at 1 between the operands; getChild,
   * getChildLazy and the per-child tables all use these same indices.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Entry 1 is null for the operator token child, which also gets no inherited-attribute arrays in
   * the static block below.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  /**
   * The local count comes from Init, and every local table below is sized by it, so index i names
   * the same local in each of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_divide;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each outer array has one slot per child, but only slots 0 and 2 are filled in the static
   * block, so slot 1 for the token stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    // The per-child trans arrays are indexed by synthesized-attribute number, unlike
    // childInheritedAttributes, which is indexed by inherited-attribute number.
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
    childTransDecSites[2] = new Lazy[num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either an unevaluated thunk or an already demanded value; the named getters
   * overwrite it with the demanded result.
   */
  private Object child_e1;
  private Object child_op;
  private Object child_e2;
  /**
   * The origin argument is not kept by this constructor; only the uniqueness flag and the location
   * go to the superclass.
   */
  public Pdivide(final NOriginInfo origin, boolean isUniqueInvocation, final Object child_e1, final Object child_op, final Object child_e2, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);
    this.child_e1 = child_e1;
    this.child_op = child_op;
    this.child_e2 = child_e2;
  }
  /**
   * The overloads fill in defaults and chain inward. For example, the four-argument form passes a
   * null origin to the origin-taking form, which passes isUniqueInvocation false to this one.
   */
  public Pdivide(final NOriginInfo origin, final Object child_e1, final Object child_op, final Object child_e2, final Object anno_silver_core_location) {
    this(origin, false, child_e1, child_op, child_e2, anno_silver_core_location);
  }
  public Pdivide(boolean isUniqueInvocation, final Object child_e1, final Object child_op, final Object child_e2, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, child_e1, child_op, child_e2, anno_silver_core_location);
  }
  public Pdivide(final Object child_e1, final Object child_op, final Object child_e2, final Object anno_silver_core_location) {
    this(null, child_e1, child_op, child_e2, anno_silver_core_location);
  }
  // Child access by name
  public final NExpr getChild_e1() {
    // Util.demand forces a thunk, and writing the result back caches it, so later calls return the
    // evaluated child. The cast throws ClassCastException if the value is not an NExpr.
    Object o = Util.demand(this.child_e1);
    this.child_e1 = o;
    return (NExpr)o;
  }
  public final TDivide_t getChild__G_1() {
    Object o = Util.demand(this.child_op);
    this.child_op = o;
    return (TDivide_t)o;
  }
  public final NExpr getChild_e2() {
    Object o = Util.demand(this.child_e2);
    this.child_e2 = o;
    return (NExpr)o;
  }
  /**
   * An unknown index returns null rather than throwing, so getChild(3) gives null.
   */
  public Object getChild(final int i) {
    switch(i) {
    case i_e1:
    return getChild_e1();
    case i__G_1:
    return getChild__G_1();
    case i_e2:
    return getChild_e2();
    default:
    return null;
    }
  }
  /**
   * This returns the raw field, which stays an unevaluated thunk unless a named getter has already
   * demanded it.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case i_e1:
    return child_e1;
    case i__G_1:
    return child_op;
    case i_e2:
    return child_e2;
    default:
    return null;
    }
  }
  /**
   * No child has a declaration site here, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default:
    return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * This reads the shared static table, so an attribute with no equation in
   * initProductionAttributeDefinitions yields null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  // Local inh 키 lookup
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
  /**
   * The operands come from the decorated node's undecorated lazies, while the token and location
   * are reused directly from this instance. The new node gets a null origin and is not marked
   * unique.
   */
  public Node evalUndecorate(final DecoratedNode dn) {
    return new Pdivide(dn.childUndecoratedLazy(i_e1), this.child_op, dn.childUndecoratedLazy(i_e2), this.anno_silver_core_location);
  }
  // Forwarding 관련
  public boolean hasForward() {
    // Because this returns false, evalForward must not be reached; it throws SilverInternalError
    // if it is.
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:divide erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  // Local 접근 by index
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  // Local dec site by index
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  // Local attribute 수
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local 이름 by index
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  // Production 이름
  public String getName() {
    return "silver:compiler:definition:core:divide";
  }
  /**
   * Each child is demanded through its getter, in the order e1, token, e2, and its runtime type is
   * unified with the expected base type. A failed unification raises SilverInternalError, and a
   * SilverException from the block is rewrapped in a TraceException that names the child.
   * Demanding the children here forces any child that is still lazy. The result has no type
   * variables, so it is always Expr.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:divide'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Divide_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:divide'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:divide'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  public static final class Prodleton extends RTTIManager.Prodleton<Pdivide> {
    /**
     * Reify first checks that resultType unifies with Expr, that there are exactly 3 children, and
     * that the annotation names match. It then reifies each child against its expected type, then
     * the location. For example, an AST with 2 children stops with "expected 3 child(ren), but got
     * 2."
     */
    public Pdivide reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert is checked only when assertions are enabled; otherwise mismatched array
      // lengths surface later as index errors.
      assert annotationNames.length == annotationASTs.length;
      // Location is the only annotation, so it sits at index 0 of annotationASTs.
      final int silver_core_locationIndex = 0;
      // reify시 타입(resultType)과 실제 타입(givenType) 일치 체크
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:divide AST.");
      }
      // child 개수 체크
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:divide expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // annotation 이름 체크
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares length and order, so a missing location or any extra annotation
      // name is rejected.
      if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:divide expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // 각 child에 대해 reify
      Object reified_e1 = null;
      try {
        reified_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(SilverException e) {
        // The exception carries the child count 3 and the failing position, so a failure in e2
        // reports position 2.
        throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "e1", 3, 0, e);
      }
      Object reified__G_1 = null;
      try {
        reified__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Divide_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "_G_1", 3, 1, e);
      }
      Object reified_e2 = null;
      try {
        reified_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "e2", 3, 2, e);
      }
      // silver:core:location 타입 체크 후 reify
      Object reified_silver_core_location = null;
      try{
        reified_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[silver_core_locationIndex]);
      } catch(SilverException e2) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:divide", "silver:core:location", e2);
      }
      // 최종적으로 reified child와 annotation을 담아 생성
      return new Pdivide(reified_e1, reified__G_1, reified_e2, reified_silver_core_location);
    }
    /**
     * Children are read by position 0, 1, 2, then the counter resets to 0 to read the single
     * annotation. The arrays need at least 3 and 1 entries, and unlike reify, no types are checked
     * here.
     */
    public Pdivide constructDirect(final Object[] resultChildren, final Object[] resultAnnotations) {
      int rc = 0;
      final Object resultChild_e1 = resultChildren[rc];
      rc = rc + 1;
      final Object resultChild_op = resultChildren[rc];
      rc = rc + 1;
      final Object resultChild_e2 = resultChildren[rc];
      rc = rc + 1;
      rc = 0;
      final Object resultAnno_silver_core_location = resultAnnotations[rc];
      rc = rc + 1;
      return new Pdivide(resultChild_e1, resultChild_op, resultChild_e2, resultAnno_silver_core_location);
    }
    // Production 이름
    public String getName() {
      return "silver:compiler:definition:core:divide";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // This is the display signature, and the token appears as its literal '/'.
      return "top::Expr ::= e1::Expr '/' e2::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public static final RTTIManager.Prodleton<Pdivide> prodleton = new Prodleton();
  public RTTIManager.Prodleton<Pdivide> getProdleton() {
    return prodleton;
  }
  /**
   * These assignments fill the shared static tables once for every instance; any slot not assigned
   * here stays null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse appends e1's unparse to the result of appending " / " to e2's unparse, using the
    // String semigroup. The inner append is wrapped in a Thunk, so it runs only when demanded. For
    // example, operands "a" and "b" give "a / b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" / "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
                }
              }
              ) }, null);
      }
    };
    // The type of the division is taken from the left operand alone; e2's typerep is not consulted
    // by this equation.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                return context.childDecorated(i_e1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Both operands receive isRoot false because they sit below this node; the token child has no
    // inherited slots to fill.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                return false;
      }
    };
    // This is the same equation as for e1, applied to child slot 2.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                return false;
      }
    };
  }
  /**
   * A single shared factory instance serves every call.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Children are taken by position, with annotations[0] as the location; the originCtx argument
     * is not passed on, so the node gets a null origin and is not unique.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pdivide(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // The function type is built by nested application: FunctionTypeRep(3, ["location"]) is
      // applied to Expr, Divide_t and Expr for the three positional children, then to Location for
      // the named annotation, and finally to Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Divide_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:divide";
    }
  }
}
