/*
 * Represents one step of a comma-separated named-pattern list: a head pattern `p`, a comma token,
 * and the remaining list `ps`. Children are stored as possibly unevaluated values and forced on
 * first access by the `getChild_` getters, which write the forced node back into the field.
 * Attribute equations live in static `Lazy` tables indexed by attribute numbers from `Init`.
 * `initProductionAttributeDefinitions` fills those tables, and until it runs `getSynthesized` and
 * the child tables yield null entries. The nested `Prodleton` rebuilds instances from AST values
 * after shape checks, and `Factory` builds them from positional child and annotation arrays.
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
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnamedPatternList_more extends NNamedPatternList {
  /**
   * Child positions used by `getChild`, `getChildLazy`, the per-child attribute tables and every
   * `childDecoratedSynthesizedLazy` call below; position 1 is the comma token.
   */
  public static final int i_p = 0;
  public static final int i__G_1 = 1;
  public static final int i_ps = 2;
  /**
   * Entry 1, the comma child, carries no nonterminal name, unlike positions 0 and 2.
   */
  public static final String[] childTypes = { "silver:compiler:extension:patternmatching:NamedPattern", null, "silver:compiler:extension:patternmatching:NamedPatternList", };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_more;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the inherited-attribute numbers of the list nonterminal; left empty here because
   * `hasForward` reports no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
  /**
   * Outer length 3 matches the child count, but the static block fills only slots 0 and 2, so the
   * comma slot stays null and lookups for key 1 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    // Inherited tables are sized by the child's inherited-attribute count, while the translation
    // tables are sized by its synthesized-attribute count.
    childInheritedAttributes[0] = new Lazy[NNamedPattern.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NNamedPattern.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NNamedPattern.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NNamedPatternList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NNamedPatternList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NNamedPatternList.num_syn_attrs];
  }

  /**
   * All local-attribute tables share the length `num_local_attrs` taken from `Init`, so a key
   * valid for one is valid for all.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field starts as whatever the constructor received (a thunk or a node) and is replaced by
   * the forced value on the first getter call, so `Util.demand` does real work at most once per
   * child.
   */
  private Object child_p;
  private Object child__G_1;
  private Object child_ps;

  public static final RTTIManager.Prodleton<PnamedPatternList_more> prodleton = new Prodleton();
  public static final NodeFactory<NNamedPatternList> factory = new Factory();

  /**
   * Only the three children are stored here; `isUniqueInvocation` and the location annotation go
   * to the superclass constructor.
   */
  public PnamedPatternList_more(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_p, final Object c__G_1, final Object c_ps, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_p = c_p;
    this.child__G_1 = c__G_1;
    this.child_ps = c_ps;
  }
  /**
   * Shorter constructors chain into the full one, defaulting `isUniqueInvocation` to false and
   * `origin` to null.
   */
  public PnamedPatternList_more(final NOriginInfo origin, final Object c_p, final Object c__G_1, final Object c_ps, final Object a_silver_core_location) {
    this(origin, false, c_p, c__G_1, c_ps, a_silver_core_location);
  }
  public PnamedPatternList_more(final boolean isUniqueInvocation, final Object c_p, final Object c__G_1, final Object c_ps, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_p, c__G_1, c_ps, a_silver_core_location);
  }
  public PnamedPatternList_more(final Object c_p, final Object c__G_1, final Object c_ps, final Object a_silver_core_location) {
    this(null, c_p, c__G_1, c_ps, a_silver_core_location);
  }

  /**
   * Forces the stored child, casts it to the expected node type and caches it, so later calls and
   * `getType` see the same object.
   */
  public final NNamedPattern getChild_p() {
    final NNamedPattern result = (NNamedPattern) Util.demand(child_p);
    child_p = result;
    return result;
  }

  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NNamedPatternList getChild_ps() {
    final NNamedPatternList result = (NNamedPatternList) Util.demand(child_ps);
    child_ps = result;
    return result;
  }

  /**
   * Forces the requested child; any index outside 0 to 2 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_p();
      case 1: return getChild__G_1();
      case 2: return getChild_ps();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_p;
      case 1: return child__G_1;
      case 2: return child_ps;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite (final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PnamedPatternList_more.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PnamedPatternList_more.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PnamedPatternList_more.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PnamedPatternList_more.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PnamedPatternList_more.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PnamedPatternList_more.childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnamedPatternList_more(context.childUndecoratedLazy(i_p), child__G_1, context.childUndecoratedLazy(i_ps), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:namedPatternList_more erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes (final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PnamedPatternList_more.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PnamedPatternList_more.localDecSites[key];

  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PnamedPatternList_more.localIsForward[key];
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
  public String getName() { return "silver:compiler:extension:patternmatching:namedPatternList_more"; }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"), Reflection.getType(getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), Reflection.getType(getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:namedPatternList_more'", e);
    }

    return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
  }

  static void initProductionAttributeDefinitions() {
    // Installs five equations: three synthesized attributes of this node and the pattern-variable
    // environment passed to each nonterminal child.
    PnamedPatternList_more.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unparse is `p`'s unparse followed by a thunk producing `", "` plus `ps`'s unparse.
        // For example, `"a = x"` and `"b = y"` give `"a = x, b = y"`. The tail is only built when
        // the `String` append forces it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern),new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new StringCatter(", "),context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList)}, null);
          }
        })}, null);
      }
    };

    // Pattern variables are `p`'s list appended to `ps`'s list through the list semigroup. For
    // example, `[x]` and `[y, z]` give `[x, y, z]`, preserving left-to-right order.
    PnamedPatternList_more.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.<NodeFactory<silver.core.NList>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern),context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList)}, null);
      }
    };

    // The head pattern receives the parent's environment unchanged.
    PnamedPatternList_more.childInheritedAttributes[i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
      }
    };

    // The rest of the list sees the environment given to `p` extended with the variables `p`
    // binds, so bindings accumulate left to right. For example, env `[a]` with `p` binding `[b]`
    // gives `ps` the env `[a, b]`.
    PnamedPatternList_more.childInheritedAttributes[i_ps][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.<NodeFactory<silver.core.NList>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Reads `p`'s inherited environment through its decorated form; by the equation above
            // this equals the parent's environment.
            return context.childDecorated(i_p).inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
          }
        }),context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern)}, null);
      }
    };

    // The synthesized named-pattern list is `p`'s contribution followed by `ps`'s, so entries keep
    // source order.
    PnamedPatternList_more.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.<NodeFactory<silver.core.NList>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern),context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList)}, null);
      }
    };

  }

  /**
   * Reconstructs a node from AST values: it checks the requested type, the child count and the
   * annotation names, then reifies each child and the annotation before building the node.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_more> {
    @Override
    public PnamedPatternList_more reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The two annotation arrays are assumed to be parallel; later code indexes `annotationASTs`
      // only at 0.
      assert(annotationNames.length == annotationASTs.length);

      final int ia_silver_core_location;

      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
        // Unification may bind type variables in `resultType`; if it fails, the error reports both
        // types.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_more AST.");
        }
      }

      // Exactly three child ASTs are required, matching `getChildCount`.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_more expected 3 child(ren), but got " + childASTs.length + ".");
      }

      {
        final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
        // `Arrays.equals` compares by order and length, so the names must be exactly one entry,
        // the location annotation.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_more expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      // Children are reified one at a time, and each failure is wrapped with the production name,
      // the child name, the total child count and the failing index, so the error pinpoints which
      // child broke.
      Object c_p = null, c__G_1 = null, c_ps = null, a_silver_core_location = null;
      try {
        c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "p", 3, 0, e);
      }
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "_G_1", 3, 1, e);
      }
      try {
        c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "ps", 3, 2, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_more", "silver:core:location", e);
      }

      // Built through the four-argument constructor, so the node has no origin and is not marked
      // as a unique invocation.
      final PnamedPatternList_more result = new PnamedPatternList_more(c_p, c__G_1, c_ps, a_silver_core_location);
      return result;
    }

    @Override
    public PnamedPatternList_more constructDirect(final Object[] children, final Object[] annos) {
      // Reads children positionally as `p`, comma, `ps`, then restarts the counter for
      // annotations. Arrays shorter than three children or one annotation raise
      // `ArrayIndexOutOfBoundsException`.
      int counter = 0;
      final Object c_p = children[counter];
      counter += 1;
      final Object c__G_1 = children[counter];
      counter += 1;
      final Object c_ps = children[counter];
      counter += 1;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;

      return new PnamedPatternList_more(c_p, c__G_1, c_ps, a_silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:extension:patternmatching:namedPatternList_more"; }
    @Override
    public RTTIManager.Nonterminalton<NNamedPatternList> getNonterminalton() { return NNamedPatternList.nonterminalton; }
    /**
     * Human-readable signature: result `top`, children `p`, the comma literal and `ps`.
     */
    @Override
    public String getTypeUnparse() { return "top::NamedPatternList ::= p::NamedPattern ',' ps::NamedPatternList "; }
    @Override
    public int getChildCount() { return 3; }
    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() {
      return PnamedPatternList_more.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PnamedPatternList_more.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PnamedPatternList_more.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PnamedPatternList_more> getProdleton() {
    return PnamedPatternList_more.prodleton;
  }

  /**
   * Builds nodes from positional arrays, in the same order as `constructDirect`.
   */
  public static final class Factory extends NodeFactory<NNamedPatternList> {
    @Override
    public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnamedPatternList_more(children[0],children[1],children[2],annotations[0]); }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a three-argument function with a named `location` parameter, applied in turn
      // to the pattern, comma, list and location types, and finally to the list result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"));
    }

    @Override
    public final String toString() { return "silver:compiler:extension:patternmatching:namedPatternList_more"; }
  }
}
