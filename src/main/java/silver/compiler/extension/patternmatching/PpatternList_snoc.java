/*
 * Implements the grammar production that appends one pattern after a comma-separated pattern list
 * (`ps ',' p`) as a node of the PatternList nonterminal. The instance holds its three children
 * lazily. Attribute equations sit in static tables that every instance of the production shares,
 * and the getters read those tables by attribute index. The node forwards to
 * `appendPatternList(ps, patternList_one(p))` and defines `unparse` directly. The nested Prodleton
 * rebuilds nodes from ASTs or raw arrays, and Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PpatternList_snoc extends NPatternList {
  /**
   * Child indices 0 to 2 follow the constructor argument order; `getChild`, `childTypes`, the
   * per-child tables and the positions `reify` reads from `childASTs` all rely on this order.
   */
  public static final int i_ps = 0;
  public static final int i__G_1 = 1;
  public static final int i_p = 2;
  /**
   * Entry 1 is null because the comma child is a terminal token, not a nonterminal, so it has no
   * nonterminal type name here.
   */
  public static final String[] childTypes = { "silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:extension:patternmatching:Pattern" };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_snoc;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables like this one belong to the class, so every instance of this production reads
   * the same equations, indexed by attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPatternList.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NPatternList.num_syn_attrs];
  /**
   * The outer arrays have one slot per child, three in all. The static block below fills only the
   * `ps` and `p` slots, so slot 1 for the comma stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * The value -1 is stored for all three children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Inner arrays are sized by each child's own nonterminal: PatternList counts for `ps` and
    // Pattern counts for `p`.
    childInheritedAttributes[i_ps] = new Lazy[NPatternList.num_inh_attrs];
    childTransInheritedAttributes[i_ps] = new Lazy[NPatternList.num_syn_attrs][];
    childTransDecSites[i_ps] = new Lazy[NPatternList.num_syn_attrs];
    childInheritedAttributes[i_p] = new Lazy[NPattern.num_inh_attrs];
    childTransInheritedAttributes[i_p] = new Lazy[NPattern.num_syn_attrs][];
    childTransDecSites[i_p] = new Lazy[NPattern.num_syn_attrs];
  }
  
  /**
   * These fields may hold lazy values. Each `getChild_*` overwrites its field with the result of
   * `Util.demand`, so later reads see that result instead of the original lazy value.
   */
  private Object child_ps;
  private Object child__G_1;
  private Object child_p;
  
  /**
   * Every other constructor ends up here. Only `isUniqueInvocation` and the location annotation go
   * to the superclass.
   */
  public PpatternList_snoc(final NOriginInfo _origin, final boolean isUniqueInvocation, final Object _child_ps, final Object _child__G_1, final Object _child_p, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ps = _child_ps;
    this.child__G_1 = _child__G_1;
    this.child_p = _child_p;
  }
  /**
   * This overload and the two below default `isUniqueInvocation` to false and the origin to null.
   */
  public PpatternList_snoc(final NOriginInfo _origin, final Object _child_ps, final Object _child__G_1, final Object _child_p, final Object a_silver_core_location) {
    this(_origin, false, _child_ps, _child__G_1, _child_p, a_silver_core_location);
  }
  public PpatternList_snoc(final boolean isUniqueInvocation, final Object _child_ps, final Object _child__G_1, final Object _child_p, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, _child_ps, _child__G_1, _child_p, a_silver_core_location);
  }
  public PpatternList_snoc(final Object _child_ps, final Object _child__G_1, final Object _child_p, final Object a_silver_core_location) {
    this(null, _child_ps, _child__G_1, _child_p, a_silver_core_location);
  }
  public final NPatternList getChild_ps() { return (NPatternList) (this.child_ps = Util.demand(this.child_ps)); }
  public final TComma_t getChild__G_1() { return (TComma_t) (this.child__G_1 = Util.demand(this.child__G_1)); }
  public final NPattern getChild_p() { return (NPattern) (this.child_p = Util.demand(this.child_p)); }
  /**
   * An index outside 0 to 2 returns null rather than throwing. Each valid case forces the child
   * through its getter.
   */
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_ps();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild_p();
      default: return null;
    }
  }
  /**
   * Unlike `getChild`, this returns the stored field as it is, without demanding it.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_ps;
      case 1: return this.child__G_1;
      case 2: return this.child_p;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds a copy from the undecorated forms of `ps` and `p` taken from the context. The comma
   * token and location are reused exactly as this instance holds them.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PpatternList_snoc(
      context.childUndecoratedLazy(i_ps),
      this.child__G_1,
      context.childUndecoratedLazy(i_p),
      this.anno_silver_core_location);
  }
  public final boolean hasForward() { return true; }
  /**
   * Forwards to `appendPatternList(ps, [p])`. For `a, b, c` where `ps` is `a, b`, the forward is
   * the append of `[a, b]` and `[c]`. The one-element list and its location are wrapped in thunks,
   * so they are built only when demanded.
   */
  public final Node evalForward(final common.DecoratedNode context) {
    return PappendPatternList.invoke(new common.OriginContext(context.getNode(), (common.NodeFactory<?>)null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PpatternList_one(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_p)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The single-pattern list gets the location of the term `p` was decorated from, not
            // this node's own location.
            return ((Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), (common.NodeFactory<?>)null), context.childDecoratedLazy(i_p)))).getAnno_silver_core_location();
          }
        }));
      }
    }));
  }
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:extension:patternmatching:patternList_snoc";
  }
  /**
   * Each child is forced and its runtime type unified with the expected base type. A failed
   * unification is wrapped in a TraceException that names the child. On success the result is
   * always the PatternList base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '" + "ps" + "' of production '" + "silver:compiler:extension:patternmatching:patternList_snoc" + "'",e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '" + "_G_1" + "' of production '" + "silver:compiler:extension:patternmatching:patternList_snoc" + "'",e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '" + "p" + "' of production '" + "silver:compiler:extension:patternmatching:patternList_snoc" + "'",e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
  }
  /**
   * This must run before `unparse` is requested; until then its slot in the shared table is null
   * and `getSynthesized` returns null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse = ps.unparse ++ ", " ++ p.unparse
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Appends in two steps, `ps.unparse ++ (", " ++ p.unparse)`. With `ps` unparsing to `x, y`
        // and `p` to `z`, the result is `x, y, z`. The inner append is thunked, so it runs only
        // when the outer append demands it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), (NodeFactory<?>)null), new Object[]{context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), (NodeFactory<?>)null), new Object[]{new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
          }
        })}, null);
      }
    };
  }
  /**
   * Gives runtime reflection the means to name this production, describe its signature and rebuild
   * instances from ASTs or plain arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_snoc> {
    public final String getName() {
      return "silver:compiler:extension:patternmatching:patternList_snoc";
    }
    public final PpatternList_snoc reify(
      final NAST origAST,
      final ConsCell rules,
      final TypeRep resultType,
      final NAST[] childASTs,
      final String[] annotationNames,
      final NAST[] annotationASTs) {
      // This check runs only when JVM assertions are enabled; otherwise a length mismatch surfaces
      // later as an array index error or a name mismatch.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
      // The requested result type must unify with PatternList before any child is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_snoc AST.");
      }
      // Exactly three child ASTs are required, one per child index.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_snoc expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      // `Arrays.equals` requires exactly one annotation name, `silver:core:location`. Any extra,
      // missing or different name fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_snoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ps = null;
      // Each child is reified against its expected type in index order. A failure is rethrown with
      // the child's name, the child count (3) and its index, so the first bad child stops the
      // process.
      try {
        c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "ps", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "_G_1", 3, 1, e);
      }
      Object c_p = null;
      try {
        c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "p", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location AST is read at index 0 because `silver:core:location` is the only
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      }
      catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_snoc", "silver:core:location", e);
      }
      // Rebuilds with the short constructor, so `isUniqueInvocation` is false and the origin is
      // null.
      return new PpatternList_snoc(c_ps, c__G_1, c_p, a_silver_core_location);
    }
    public final String getTypeUnparse() {
      return "top::PatternList ::= ps::PatternList ',' p::Pattern ";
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
    /**
     * Reads the children positionally in the order `ps`, comma, `p`. The counter is then reset to
     * 0 because annotations come from a separate array. Both arrays must be at least as long as
     * the reads, or an index exception is thrown.
     */
    public final PpatternList_snoc constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ps = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_p = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PpatternList_snoc(c_ps, c__G_1, c_p, a_silver_core_location);
    }
    public final RTTIManager.Nonterminalton<NPatternList> getNonterminalton() {
      return NPatternList.nonterminalton;
    }
  }
  /**
   * A single Prodleton is shared by every instance and returned by `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PpatternList_snoc> prodleton = new Prodleton();
  public final RTTIManager.Prodleton<PpatternList_snoc> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NPatternList> factory = new Factory();
  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() {}
    /**
     * Indices are fixed: `children` needs three entries and `annotations` at least one, or an
     * index exception is thrown. The origin context passed in is not used in construction.
     */
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpatternList_snoc(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A curried type: a function taking three positional arguments plus the named `location`
      // argument, applied in turn to PatternList, Comma_t, Pattern and Location, and yielding
      // PatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    public final String toString() {
      return "silver:compiler:extension:patternmatching:patternList_snoc";
    }
  }
}
