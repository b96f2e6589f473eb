/*
 * Represents one parsed `name = value` pair as a tree node and defines how its attributes are
 * computed. Its three children (a QName_t, an Equal_t and an AST_c) are stored unevaluated, then
 * forced and cached on first access. initProductionAttributeDefinitions fills static tables shared
 * by every instance with rules for unparse, ast and the errors collection, each built from the
 * decorated child v. The Factory builds a node from positional child and annotation arrays. The
 * Prodleton rebuilds one from reflected AST values after checking the result type, the child count
 * and the annotation names.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PnamedAST;
import silver.langutil.CAerrors;

// top::NamedAST_c ::= n::QName_t '=' v::AST_c
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 extends NNamedAST_c
{
  /**
   * Child positions used by getChild, getChildLazy, reify and the decorated context; n is 0, the
   * '=' token is 1 and v is 2.
   */
  public static final int i_n = 0;
  /**
   * Only position 2 carries a type name; positions 0 and 1 are null, which matches the static
   * block allocating inherited-attribute slots for index 2 alone.
   */
  public static final String[] childTypes = { null, null, "silver:reflect:concretesyntax:AST_c" };
  public static final int i__G_1 = 1;
  public static final int i_v = 2;
  private Object child_n;
  private Object child__G_1;
  private Object child_v;
  /**
   * The superclass receives only the uniqueness flag and the location annotation; the children are
   * stored exactly as passed, possibly still unevaluated.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_v, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_n = c_n;
    this.child__G_1 = c__G_1;
    this.child_v = c_v;
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_v, final Object a_silver_core_location) {
    this(origin, false, c_n, c__G_1, c_v, a_silver_core_location); 
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final boolean isUniqueInvocation, final Object c_n, final Object c__G_1, final Object c_v, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c__G_1, c_v, a_silver_core_location); 
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final Object c_n, final Object c__G_1, final Object c_v, final Object a_silver_core_location) {
    this(null, c_n, c__G_1, c_v, a_silver_core_location); 
  }
  /**
   * Util.demand forces a possibly lazy child, and storing the result back means later calls return
   * the cached value without forcing again.
   */
  public final TQName_t getChild_n() {
    TQName_t result = (TQName_t)Util.demand(child_n);
    child_n = result;
    return result;
  }
  public final TEqual_t getChild__G_1() {
    TEqual_t result = (TEqual_t)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NAST_c getChild_v() {
    NAST_c result = (NAST_c)Util.demand(child_v);
    child_v = result;
    return result;
  }
  /**
   * Forces the child at the index; any index outside 0 to 2 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_n();
      case 1: return getChild__G_1();
      case 2: return getChild_v();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result may be either an unevaluated value
   * or an already forced one.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_n;
      case 1: return child__G_1;
      case 2: return child_v;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads from static tables shared by all instances; entries are filled by
   * initProductionAttributeDefinitions, and an index not set there returns null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds a fresh node that reuses n and the '=' token as stored, replaces v with the context's
   * undecorated form of that child, and keeps the same location annotation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(child_n, child__G_1, context.childUndecoratedLazy(i_v), anno_silver_core_location);
  }
  /**
   * Because this returns false, evalForward is never expected to run; if it is called, it throws
   * an internal error.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
  }
  /**
   * Unifies the runtime type of each child with its declared type, in the order n, '=', v. Each
   * getChild_* call forces that child first. A failure at any child is wrapped in a TraceException
   * naming that child, and the later children are not checked.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
     catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'n\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
     catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(this.getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
     catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'v\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0\'", e);
    }
    // Reached only when all three unifications succeed; the production's result type is fixed and
    // does not depend on the children.
    return new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c");
  }
  /**
   * Writes into the shared static synthesizedAttributes table, so it must run before any decorated
   * node of this production asks for unparse, ast or errors.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // n is read as is, without decoration, for its lexeme, while v is decorated to get its
          // own unparse. For example, a name lexeme x and a v that unparses to 1 give "x = 1".
          return new StringCatter(((TQName_t)context.childAsIs(i_n)).lexeme, new StringCatter(new StringCatter(" = "), (StringCatter)context.childDecorated(i_v).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)));
        }
      };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The construction origin is made from this node. v's ast is passed as a lazy value, so
          // it is computed only when the new PnamedAST needs it.
          return new PnamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TQName_t)context.childAsIs(i_n)).lexeme, context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
        }
      };
    // errors is a collection attribute, and the CAerrors holder is created only if the slot is
    // empty, so a holder that is already registered is kept rather than replaced.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c]).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_v).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
        }
      });
  }
  /**
   * The local-attribute count comes from Init and sizes every local table below; with a count of
   * zero those arrays are empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedAST_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedAST_c.num_syn_attrs];
  /**
   * There is one slot per child. The static block allocates inner arrays only for index 2, so
   * indexes 0 and 1 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
    // Translation-attribute tables for v are sized by the number of synthesized attributes on
    // AST_c, not by the number of inherited ones.
    childTransInheritedAttributes[2] = new Lazy[NAST_c.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NAST_c.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final NodeFactory<NNamedAST_c> factory = new Factory();
  public static final class Factory extends NodeFactory<NNamedAST_c>
  {
    /**
     * Uses positional mapping only: children[0..2] become n, '=' and v, and annotations[0] is
     * taken as the location.
     */
    public final NNamedAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: a three-argument function with a named location parameter, applied in turn
      // to QName_t, Equal_t, AST_c and Location, giving NamedAST_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:Equal_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"));
    }
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
    }
  }
  public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0>
  {
    /**
     * Validates in a fixed order (result type, child count, annotation names) before reifying
     * anything, so a malformed AST fails before any child work is done.
     */
    public final Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion runs only when the JVM has assertions enabled; otherwise differing lengths
      // are caught by the name comparison below only if the names differ.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c");
      // The requested resultType must unify with NamedAST_c; for example, asking for AST_c here
      // raises a SilverError that names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 AST.");
      }
      // Exactly three children are required; two or four both fail with the count that was
      // received.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals needs the same names in the same order, so a missing location or any extra
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_n = null;
      try {
        // Each child is reified against its declared type. A failure is wrapped with the child
        // name, the total of 3 and its index, so the error shows which position broke.
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
      }
       catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "n", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), childASTs[1]);
      }
       catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "_G_1", 3, 1, e);
      }
      Object c_v = null;
      try {
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]);
      }
       catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "v", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 is known to be the location, because the name check above has already fixed the
        // annotation array to that single entry.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
       catch (final SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "silver:core:location", e);
      }
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(c_n, c__G_1, c_v, a_silver_core_location);
    }
    /**
     * Builds a node with no type, count or name checks, so the caller must pass children in the
     * order n, '=', v, with the location at annos[0].
     */
    public final Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_n = children[counter];
      counter = counter + 1;
      final Object c__G_1 = children[counter];
      counter = counter + 1;
      final Object c_v = children[counter];
      counter = counter + 1;
      // The counter is reset because annotations are indexed separately from children, starting at
      // 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter = counter + 1;
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(c_n, c__G_1, c_v, a_silver_core_location);
    }
    public final String getName() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
    }
    /**
     * All productions of NamedAST_c share this nonterminal singleton.
     */
    public final RTTIManager.Nonterminalton<NNamedAST_c> getNonterminalton() {
      return NNamedAST_c.nonterminalton;
    }
    public final String getTypeUnparse() {
      return " => top::NamedAST_c ::= n::QName_t '=' v::AST_c ";
    }
    public final int getChildCount() {
      return 3;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the same static Prodleton.
   */
  public final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0> getProdleton() {
    return prodleton;
  }
}
