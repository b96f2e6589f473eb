/*
 * A logical-not expression production with two children: a Not_t token at index 0 and an Expr at
 * index 1. Its rules make unparse "! " followed by the operand's unparse and typerep a boolean
 * type, and they give the operand isRoot = false. Children are held as possibly unevaluated
 * objects; the typed getters force them with Util.demand and cache the forced value back into the
 * field. Attribute tables are static and shared by all instances; the static block allocates the
 * operand's inherited-attribute slots, and initProductionAttributeDefinitions then fills them.
 * Prodleton and Factory build nodes from reflected ASTs or positional arrays in the same child
 * order.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PboolType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnotOp extends NExpr {
  /**
   * Child positions: the Not_t token is 0 and the operand e is 1; i_e is also the key used when
   * asking the decorated context for e's attributes.
   */
  public static final int i__G_1 = 0;
  public static final int i_e = 1;
  /**
   * The token child has no nonterminal type name, so its entry is null; index 1 names Expr.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_notOp;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * Outer length 2 matches the child count, but only index 1 is allocated in the static block, so
   * lookups for the token child at index 0 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
  public static final boolean[] localIsForward = new boolean [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Only child 'e' (an Expr) carries inherited attributes.
  static {
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
    // The transparent tables get one slot per Expr synthesized attribute, so they are sized by
    // num_syn_attrs rather than num_inh_attrs.
    childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
  }
	
  /**
   * Typed Object so either a value or a thunk for Util.demand can be stored; the getters overwrite
   * it with the forced value.
   */
  private Object child__G_1;
  private Object child_e;

  /**
   * isUniqueInvocation and location go to the superclass; the two child objects are stored as
   * given, without forcing them.
   */
  public PnotOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c_e, final Object location) {
    super(isUniqueInvocation, location);
    this.child__G_1 = c__G_1;
    this.child_e = c_e;
  }

  public PnotOp(final NOriginInfo origin, final Object c__G_1, final Object c_e, final Object location) {
    this(origin, false, c__G_1, c_e, location); }

  public PnotOp(final boolean isUniqueInvocation, final Object c__G_1, final Object c_e, final Object location) {
    this(null, isUniqueInvocation, c__G_1, c_e, location); }

  public PnotOp(final Object c__G_1, final Object c_e, final Object location) {
    this(null, c__G_1, c_e, location); }

  /**
   * Forces the child and caches it; the cast throws ClassCastException if the forced value is not
   * a TNot_t.
   */
  public final TNot_t getChild__G_1() {
    final TNot_t undecChild__G_1 = (TNot_t) Util.demand(this.child__G_1);
    this.child__G_1 = undecChild__G_1;
    return undecChild__G_1;
  }

  /**
   * Same forcing and caching as the token getter, cast to NExpr.
   */
  public final NExpr getChild_e() {
    final NExpr undecChild_e = (NExpr) Util.demand(this.child_e);
    this.child_e = undecChild_e;
    return undecChild_e;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      // getChild forces the child through the typed getters, while getChildLazy returns whatever
      // the field holds without forcing it.
      case 0: return getChild__G_1();
      case 1: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child__G_1;
      case 1: return this.child_e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }

  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds a fresh node that keeps the token child as is, replaces e with the context's
   * undecorated form of child i_e, and keeps the location; the three-argument constructor sets
   * isUniqueInvocation to false.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PnotOp(this.child__G_1, context.childUndecoratedLazy(i_e), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which always returns false here.
    throw new SilverInternalError("Production silver:compiler:definition:core:notOp erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
  	return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:notOp";
  }
  
  /**
   * Forces both children and unifies their runtime types with Not_t and Expr; a mismatch becomes a
   * TraceException naming the child, and otherwise the result is always Expr.
   */
  @Override public final TypeRep getType() {
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Not_t"), Reflection.getType(getChild__G_1())))
      throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:notOp'", e); }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e())))
      throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:notOp'", e); }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills three slots: unparse and typerep for this node, and isRoot for child e.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Appends through the String Semigroup instance with e's unparse passed lazily, so for an
      // operand unparsing to "x" the result is "! x"; the origin context names this node.
      return new Isilver_core_Semigroup_String().getMember_append().invoke(
      /*originCtx*/ new OriginContext(context.getNode(), null),
      /*args    */ new Object[] {
        new StringCatter("! "),
        context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
      },
      /*namedNotes*/ null) /*append end*/;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new PboolType(false);
      }
    };
    // Writes into childInheritedAttributes[1], which exists only because the static block
    // allocated it during class initialization, before this method can run.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return false;
      }
    };
  }

  public static final RTTIManager.Prodleton<PnotOp> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnotOp> {

    @Override
    public PnotOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:notOp AST.");

      if(childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:core:notOp expected 2 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:notOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c__G_1 = null;
      Object c_e = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Not_t"), childASTs[0]);
      } catch(final SilverException e) {
        // The trace records the child name, the expected count 2 and the failing index 0, so an
        // error points at the token child.
        throw new ChildReifyTraceException("silver:compiler:definition:core:notOp", "_G_1", 2, 0, e);
      }
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:notOp", "e", 2, 1, e);
      }
      Object location = null;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:notOp", "silver:core:location", e);
      }
      return new PnotOp(c__G_1, c_e, location);
    }

    @Override
    public PnotOp constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PnotOp(c__G_1, c_e, location);
    }

    @Override public String getName() { return "silver:compiler:definition:core:notOp"; }
    @Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::Expr ::= '!' e::Expr "; }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PnotOp> getProdleton() { return prodleton; }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional order as constructDirect: token, operand, then location from
      // annotations[0].
      return new PnotOp(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The innermost applications add Not_t and then Expr as the child types and Location as the
      // annotation type, and the outermost adds the Expr result type.
      return new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new AppTypeRep(
             new FunctionTypeRep(
             /*tvCount*/ 2,
             /*boundVars*/ new String [] {"location"}),
             new BaseTypeRep("silver:compiler:definition:core:Not_t")),
             new BaseTypeRep("silver:compiler:definition:core:Expr")),
             new BaseTypeRep("silver:core:Location")),
             new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:notOp";
    }
  }
}
