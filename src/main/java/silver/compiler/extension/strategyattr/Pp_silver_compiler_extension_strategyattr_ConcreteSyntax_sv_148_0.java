/*
 * Runtime node for the concrete syntax `allTopDown ( s )`, whose result is a StrategyExpr_c. Its
 * four children are held as possibly-unevaluated values; each is forced on first access and the
 * result is cached in place. Attribute definitions live in static tables shared by all instances,
 * and initProductionAttributeDefinitions fills them. Those definitions compute three things: the
 * unparse string, an abstract tree built with PallTopDown, and the givenGenName passed down to
 * child s. Prodleton builds instances reflectively from ASTs or raw arrays, and Factory builds
 * them from positional children and annotations.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 extends NStrategyExpr_c {

  /**
   * Child slot indices. The _G_ suffixes count down while positions count up: _G_3 is position 0
   * (the allTopDown keyword) and _G_0 is position 3 (the closing paren). getChild, getChildLazy,
   * reify and Factory all rely on this order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Only the slot for s names a nonterminal type; the three terminal slots are null.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };

  /**
   * Every local-attribute table below is sized by this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so the attribute definitions belong to the production and every
   * instance shares them. Entries stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only child s gets inherited-attribute arrays. The other three slots of these outer arrays
    // stay null, so getChildInheritedAttributes(0) returns null.
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
    childTransDecSites[i_s] = new Lazy[num_syn_attrs];
  }

  /**
   * Primary constructor. The origin argument is accepted but not stored here. Each wrapped child
   * may be a thunk that is forced later by its getter.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __wrappedChild0, final Object __wrappedChild1, final Object __wrappedChild2, final Object __wrappedChild3, final Object tl_anno_silver_core_location) {
    super(isUniqueInvocation, tl_anno_silver_core_location);
    childAllTopDown = __wrappedChild0;
    childLParen = __wrappedChild1;
    childS = __wrappedChild2;
    childRParen = __wrappedChild3;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final NOriginInfo origin, final Object __wrappedChild0, final Object __wrappedChild1, final Object __wrappedChild2, final Object __wrappedChild3, final Object tl_anno_silver_core_location) {
    this(origin, false, __wrappedChild0, __wrappedChild1, __wrappedChild2, __wrappedChild3, tl_anno_silver_core_location);
  }

  /**
   * Delegates with a null origin.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final boolean isUniqueInvocation, final Object __wrappedChild0, final Object __wrappedChild1, final Object __wrappedChild2, final Object __wrappedChild3, final Object tl_anno_silver_core_location) {
    this(null, isUniqueInvocation, __wrappedChild0, __wrappedChild1, __wrappedChild2, __wrappedChild3, tl_anno_silver_core_location);
  }

  /**
   * Delegates with a null origin and isUniqueInvocation false; evalUndecorate, reify and Factory
   * all use this form.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(final Object __wrappedChild0, final Object __wrappedChild1, final Object __wrappedChild2, final Object __wrappedChild3, final Object tl_anno_silver_core_location) {
    this(null, __wrappedChild0, __wrappedChild1, __wrappedChild2, __wrappedChild3, tl_anno_silver_core_location);
  }


  private Object childAllTopDown;
  public final TAllTopDown_t getChild__G_3() {
    // Util.demand forces the wrapped value. Storing the result back means later calls skip
    // forcing, and the cast only happens on the returned value.
    final Object u = Util.demand(childAllTopDown);
    childAllTopDown = u;
    return (TAllTopDown_t)u;
  }
  private Object childLParen;
  public final TLParen_t getChild__G_2() {
    final Object u = Util.demand(childLParen);
    childLParen = u;
    return (TLParen_t)u;
  }
  private Object childS;
  public final NStrategyExpr_c getChild_s() {
    final Object u = Util.demand(childS);
    childS = u;
    return (NStrategyExpr_c)u;
  }
  private Object childRParen;
  public final TRParen_t getChild__G_0() {
    final Object u = Util.demand(childRParen);
    childRParen = u;
    return (TRParen_t)u;
  }

  

  /**
   * Forces the child at the given slot; an index outside 0 to 3 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_s: return getChild_s();
    case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so the result may still be a thunk, or already
   * the value if a getter ran earlier.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_3: return this.childAllTopDown;
    case i__G_2: return this.childLParen;
    case i_s: return this.childS;
    case i__G_0: return this.childRParen;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The index is an attribute index from Init. Attributes not assigned in
   * initProductionAttributeDefinitions come back as null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /** Returns the AST associated with this tree node.
  * @param context The decorated node "this" that is requesting undecoration.
  * @return The undecorated node associated with this node. */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Only s is replaced, with the undecorated form of the decorated child taken from context. The
    // terminal children and the location annotation are reused as stored.
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(this.childAllTopDown, this.childLParen, context.childUndecoratedLazy(i_s), this.childRParen, anno_silver_core_location);
  }
  /**
   * Returns false, so evalForward is never expected to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /** This production does not forward, so this always throws. */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index)
  {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
  }

  @Override
  public final TypeRep getType() {
    // Each block forces one child, unifies its runtime type with the expected base type, and wraps
    // any failure in a TraceException naming that child. The first mismatch stops the method.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0'", e);
    }
    // The result type is fixed regardless of the children.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * Assigns the lazy definitions into the static tables. This must run before any instance's
   * attributes are demanded, or getSynthesized and getChildInheritedAttributes yield null entries.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
        // Wraps the unparse of decorated child s in the keyword and parentheses. For example, a
        // child unparse of "fail" gives "allTopDown(fail)". The child's value is cast to
        // StringCatter.
        return new StringCatter(new StringCatter("allTopDown("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
        // Passes the child's ast, the inherited givenGenName and the location to PallTopDown, each
        // lazily, so none is evaluated until PallTopDown demands it.
        return new PallTopDown(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
             // Deferred until demanded: finds the term that was decorated, casts it to Alocation,
             // and reads its location annotation.
             return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
        // Appends "_allTopDown_arg" to the parent's inherited givenGenName using the String
        // semigroup append. For example, a parent name "x" gives child s the name
        // "x_allTopDown_arg".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
      context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
      new StringCatter("_allTopDown_arg")
      }, null);
      }
    };
  }

  /**
   * Reflection metadata for this production, used to rebuild nodes from AST values and to describe
   * the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> {

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check only runs when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      // The location annotation sits at index 0 because it is the only expected annotation.
      int ia_silver_core_location = 0;

      // Check the resultType to make sure it unifies.
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Fails when the caller asks for a type that does not unify with StrategyExpr_c.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 AST.");
      }
      // Exactly four child ASTs are required; any other count is rejected before any child is
      // reified.
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals requires an exact, ordered match, so a missing, extra or renamed annotation
      // is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 expected "
            + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
            + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children
      Object c_G_3;
      try {
        // Each child is reified against its expected type. A failure is rethrown with the child's
        // name, the child count and its position so the error points at the bad child.
        c_G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_3", childASTs.length, 0, e);
      }
      Object c_G_2;
      try {
        c_G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_2", childASTs.length, 1, e);
      }
      Object c_s;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "s", childASTs.length, 2, e);
      }
      Object c_G_0;
      try {
        c_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_0", childASTs.length, 3, e);
      }

      Object tl_anno_silver_core_location_dirty;
      try {
        // Reified as silver:core:Location; a failure is reported against the annotation's name
        // instead of a child.
        tl_anno_silver_core_location_dirty = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0", "silver:core:location", e);
      }
      
      // The reified values are passed as already-built children, with a null origin.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(c_G_3, c_G_2, c_s, c_G_0, tl_anno_silver_core_location_dirty);
    }

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 constructDirect(final Object[] children, final Object[] annotations) {
      // Takes children positionally without checking lengths. A shorter array throws
      // ArrayIndexOutOfBoundsException, and extra elements are ignored; ci is reset so annotations
      // are read from index 0.
      int ci = 0;
      Object tmp_c_G_3 = children[ci];
      ++ci;
      Object tmp_c_G_2 = children[ci];
      ++ci;
      Object tmp_c_s = children[ci];
      ++ci;
      Object tmp_c_G_0 = children[ci];
      ++ci;
      ci = 0;
      Object tmp_tl_anno_silver_core_location = annotations[ci];
      ++ci;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(tmp_c_G_3, tmp_c_G_2, tmp_c_s, tmp_c_G_0, tmp_tl_anno_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production, matching the child order above.
      return " => top::StrategyExpr_c ::= 'allTopDown' '(' s::StrategyExpr_c ')' ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and the count reify enforces.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // Only the location annotation is counted.
      return 1;
    }

    /**
     * Returns occurs_inh, which is not declared in this class and so comes from the superclass
     * chain.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0> prodleton = new Prodleton();

  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  /**
   * Builds an instance from positional arrays, with children in slot order and annotations[0] as
   * the location. As in constructDirect, short arrays throw.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: a four-argument function type with a named location parameter, applied in
      // turn to the four child types, the Location type and finally the StrategyExpr_c result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:AllTopDown_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0";
    }
  }
}
