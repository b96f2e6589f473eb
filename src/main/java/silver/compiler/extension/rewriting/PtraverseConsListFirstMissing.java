/*
 * Defines the Expr production for the syntax `traverse ( _ :: t )`, where the head is an
 * underscore token and the tail t is an AppExpr. The node gets its meaning by forwarding:
 * evalForward builds a PtraverseConsList whose head is a PmissingAppExpr made from the underscore
 * token. Children are stored as plain Objects that may be thunks; each typed getter forces the
 * child on first use and caches the result in its field. Static tables indexed by child or local
 * index hold attribute thunks shared by every instance. Prodleton rebuilds nodes from reflected
 * ASTs or from raw arrays, and Factory builds them from child arrays.
 */
package silver.compiler.extension.rewriting;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmissingAppExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PtraverseConsListFirstMissing extends NExpr {

  /**
   * Child index constants. The order 0 to 5 must match the constructor's argument order, the
   * getChild and getChildLazy switches, and the reify order, so renumbering one means changing all
   * of them.
   */
  public static final int i__G_5 = 0;

  public static final int i__G_4 = 1;

  public static final int i_h = 2;

  public static final int i__G_2 = 3;

  public static final int i_t = 4;

  public static final int i__G_0 = 5;

  /**
   * One entry per child. Only index 4 (t) names a nonterminal type; the terminal children have
   * null entries.
   */
  public static final String[] childTypes = { null, null, null, null, "silver:compiler:definition:core:AppExpr", null };

  /**
   * Local attribute count comes from Init, and every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstMissing;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the inherited num_inh_attrs and indexed by inherited attribute index; these are the
   * inherited equations supplied to the forward tree.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Six slots, one per child. Only slot 4 is filled below, so getChildInheritedAttributes returns
   * null for every terminal child index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];

  static {
    // Child t is an AppExpr, so its inherited table is sized by AppExpr's inherited attribute
    // count.
    childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NAppExpr.num_inh_attrs];
  }

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];

  public static final Lazy[][] childTransDecSites = new Lazy[6][];

  static {
    // Both translation-attribute tables for t are indexed by AppExpr synthesized attribute index,
    // with one entry per possible translation attribute.
    childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NAppExpr.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NAppExpr.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, -1 for all six.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Arguments c_traverse to c_rParen are the six children in signature order, and a_silver_core_location is the location annotation,
   * which is passed to the superclass. Each child may be given as a thunk and is forced on first
   * access.
   */
  public PtraverseConsListFirstMissing(final NOriginInfo origin, final boolean isUnique, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object a_silver_core_location) {
    // The location annotation goes to the superclass; the origin argument is dropped.
    super(isUnique, a_silver_core_location);
    this.child_traverse = c_traverse;
    this.child_lParen = c_lParen;
    this.child_h = c_h;
    this.child_colonColon = c_colonColon;
    this.child_t = c_t;
    this.child_rParen = c_rParen;
    //origin not used
  }

  /**
   * Convenience constructors fill in isUnique = false and/or origin = null, then delegate to the
   * full constructor.
   */
  public PtraverseConsListFirstMissing(final NOriginInfo origin, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object a_silver_core_location) {
    this(origin, false, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_silver_core_location);
  }

  public PtraverseConsListFirstMissing(final boolean isUnique, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object a_silver_core_location) {
    this(null, isUnique, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_silver_core_location);
  }

  public PtraverseConsListFirstMissing(final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object a_silver_core_location) {
    this(null, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_silver_core_location);
  }

  private Object child_traverse;
  /**
   * Util.demand forces a thunk, and writing the result back means later calls skip evaluation. The
   * cast fails at runtime if the child was given a value of the wrong type.
   */
  public final TTraverse_t getChild__G_5() {
    TTraverse_t result = (TTraverse_t) Util.demand(child_traverse);
    child_traverse = result;
    return result;
  }

  private Object child_lParen;
  public final TLParen_t getChild__G_4() {
    TLParen_t result = (TLParen_t) Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }

  private Object child_h;
  public final TUnderScore_t getChild_h() {
    TUnderScore_t result = (TUnderScore_t) Util.demand(child_h);
    child_h = result;
    return result;
  }

  private Object child_colonColon;
  public final TColonColon_t getChild__G_2() {
    TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
    child_colonColon = result;
    return result;
  }

  private Object child_t;
  public final NAppExpr getChild_t() {
    NAppExpr result = (NAppExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }

  private Object child_rParen;
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t) Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }

  /**
   * Forces the child through its typed getter. An index outside 0..5 returns null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild__G_5();
      case 1:
        return getChild__G_4();
      case 2:
        return getChild_h();
      case 3:
        return getChild__G_2();
      case 4:
        return getChild_t();
      case 5:
        return getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the result is a thunk or a value depending on
   * whether the typed getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_traverse;
      case 1:
        return child_lParen;
      case 2:
        return child_h;
      case 3:
        return child_colonColon;
      case 4:
        return child_t;
      case 5:
        return child_rParen;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site here, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Reads the static table, so all instances share the same attribute thunks; an out-of-range
   * index throws ArrayIndexOutOfBoundsException.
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
   * Rebuilds an undecorated copy. The terminal children are reused as stored, but t is replaced
   * with the undecorated form of the decorated child from the context. The seven-argument
   * constructor is used, so the copy has isUnique false and a null origin.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PtraverseConsListFirstMissing(child_traverse, child_lParen, child_h, child_colonColon, context.childUndecoratedLazy(i_t), child_rParen, anno_silver_core_location);
  }

  /**
   * Returning true makes the runtime call evalForward for anything this production does not define
   * itself.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward keeps the traverse, paren and :: children as-is (lazily) and fills the head slot
   * with a missing AppExpr. The tail is built by undecorating the decorated t. For `traverse ( _
   * :: t )` the forward is therefore a cons-list traversal whose head is a PmissingAppExpr. Both
   * the head and the location are thunks, so they are only built when the forward tree demands
   * them.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PtraverseConsList(false, context.childAsIsLazy(i__G_5), context.childAsIsLazy(i__G_4), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The underscore token h supplies both the missing expression's child and its location, so
        // the placeholder reports the underscore's source position.
        return new PmissingAppExpr(false, context.childAsIsLazy(i_h), ((TUnderScore_t)(context.childAsIs(i_h))).location);
      }
    }), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The forward's location is read from the term that was decorated. The cast to Alocation
        // assumes that term carries a location annotation.
        return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
      }
    }));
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
    return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
  }

  /**
   * Checks that each forced child unifies with its declared type. A failure raises
   * SilverInternalError, which is wrapped in a TraceException naming the child. Calling this
   * forces all six children.
   */
  public final TypeRep getType() {
    // constraints on children, from production dcl
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(getChild_h())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(getChild_t())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsListFirstMissing'", se);
    }

    // constraint on type of this production
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * No production attribute equations are registered in this method.
   */
  static void initProductionAttributeDefinitions() {
  }

/**
 * Runtime type information for this production, used by reflection and generic construction.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsListFirstMissing> {
  public Prodleton() {}

  /**
   * Reify a term given the respective pieces constructed by Reflection.reify()
   */
  public final PtraverseConsListFirstMissing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    // Validation runs in a fixed order: result type against Expr, then child count, then
    // annotation names, then each child and the annotation. For example, five child ASTs fail with
    // "expected 6 child(ren), but got 5." before any child is reified.
    assert annoNames.length == annoASTs.length;
    // Construct any needed tables.
    int annoCount = 0;
    // check that a production type can be unified with the forward type we are constructing
    // get the type of this production passed with resultType
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
    // now try to unify with resultType, the expected forward type as passed to reflect()
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseConsListFirstMissing AST.");
    }
    // Check the number of children, etc. of the AST to ensure they match
    if (childASTs.length != 6)
      throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstMissing expected 6 child(ren), but got " + childASTs.length + ".");
    // Arrays.equals demands exactly this one name, so a missing, extra or differently named
    // annotation is rejected.
    String[] expectedAnnos = {"silver:core:location"};
    if (!java.util.Arrays.equals(annoNames, expectedAnnos))
      throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstMissing expected " + common.Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
    // Try to reify the child ASTs.
    Object c_traverse = null;
    try {
      // Each child is reified against its declared type. A failure is rethrown with the child's
      // name, the total child count 6, and the child's index.
      c_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_5", 6, 0, se);
    }
    Object c_lParen = null;
    try {
      c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_4", 6, 1, se);
    }
    Object c_h = null;
    try {
      c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[2]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "h", 6, 2, se);
    }
    Object c_colonColon = null;
    try {
      c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_2", 6, 3, se);
    }
    Object c_t = null;
    try {
      c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[4]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "t", 6, 4, se);
    }
    Object c_rParen = null;
    try {
      c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
    } catch (SilverException se) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "_G_0", 6, 5, se);
    }
    // Try to reify the annotation ASTs
    Object a_silver_core_location = null;
    try {
      // annoCount is 0 here because location is the only annotation; the increment that follows is
      // not read again.
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[annoCount]);
    } catch (SilverException se) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstMissing", "silver:core:location", se);
    }
    annoCount++;

    // Finally, construct and return the node
    return new PtraverseConsListFirstMissing(c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_silver_core_location);
  }

  /**
   * Construct a new instance directly from child and annotation values passed to a generator
   */
  public final PtraverseConsListFirstMissing constructDirect(final Object[] a, final Object[] an) {
    // Construct any needed tables:
    int ai = 0;
    // Takes children from a[0] to a[5] in constructor order with no type checks. Shorter arrays
    // throw ArrayIndexOutOfBoundsException.
    Object c_traverse = a[ai]; ai++;
    Object c_lParen = a[ai]; ai++;
    Object c_h = a[ai]; ai++;
    Object c_colonColon = a[ai]; ai++;
    Object c_t = a[ai]; ai++;
    Object c_rParen = a[ai]; ai++;
    // The index is reset because annotations come from a separate array, an.
    ai = 0;
    Object a_silver_core_location = an[ai]; ai++;
    // Finally, construct and return the node
    return new PtraverseConsListFirstMissing(c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_silver_core_location);
  }

  public final String getName() {
    return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
  }

  public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
    return NExpr.nonterminalton;
  }

  public final String getTypeUnparse() {
    // Human-readable signature; its children match the six constructor arguments in order.
    return "top::Expr ::= 'traverse' '(' h::'_' '::' t::AppExpr ')' ";
  }

  public final int getChildCount() {
    return 6;
  }

  /**
   * The single annotation is silver:core:location, matching expectedAnnos in reify.
   */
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
 * Returns the one static Prodleton that every instance shares.
 */
public final RTTIManager.Prodleton<PtraverseConsListFirstMissing> getProdleton() {
  return prodleton;
}

public static final RTTIManager.Prodleton<PtraverseConsListFirstMissing> prodleton = new Prodleton();

/**
 * Shared factory for building this production from generic argument arrays.
 */
public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
  public Factory() {}

  /**
   * originCtx is ignored. children must hold the six children in signature order, and
   * namedNodes[0] is the location.
   */
  public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNodes) {
    return new PtraverseConsListFirstMissing(children[0], children[1], children[2], children[3], children[4], children[5], namedNodes[0]);
  }

  public final AppTypeRep getType() {
    // Curried function type: the innermost FunctionTypeRep of arity 6 with a named location
    // parameter is applied first to Traverse_t. Each enclosing AppTypeRep adds the next argument
    // in turn: LParen_t, UnderScore_t, ColonColon_t, AppExpr, RParen_t, then Location, and finally
    // the result type Expr.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }

  /**
   * Returns the same full production name as getName.
   */
  public final String toString() {
    return "silver:compiler:extension:rewriting:traverseConsListFirstMissing";
  }
}

}
