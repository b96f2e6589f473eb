/*
 * Represents one comma-separated step of a strategy expression list: a head StrategyExpr_c, a
 * comma token and a tail StrategyExprs_c. Children are stored as possibly unevaluated objects, and
 * each getter forces its child once and caches the result. Attribute behaviour lives in static
 * Lazy tables indexed by Init attribute numbers; every instance shares these tables, and
 * initProductionAttributeDefinitions fills them. The production builds its unparse string and its
 * AST from the children's own attributes. It passes a generated name and a running index down to
 * the head and the tail. Prodleton and Factory build instances from reflected ASTs or raw argument
 * arrays, and the production never forwards.
 */
package silver.compiler.extension.strategyattr;

import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 extends NStrategyExprs_c {
  /**
   * Child positions: 0 is the head, 1 the comma token and 2 the tail. The attribute definitions
   * and evalUndecorate pass these positions to the decorated-node context.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * Declared type names per child position. The comma slot is null, and the static block likewise
   * gives the comma child no inherited-attribute tables.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExprs_c"};
  /**
   * The local attribute count comes from Init, and occurs_local holds one name per local slot, so
   * getNameOfLocalAttr accepts indices below that count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0; public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Because these tables are static, an entry set in initProductionAttributeDefinitions applies to
   * every instance of this production. An entry that is never set reads as null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExprs_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExprs_c.num_syn_attrs];
  /**
   * The outer arrays have one slot per child (3). Only slots 0 and 2 get inner arrays in the
   * static block, so slot 1 stays null.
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
  /**
   * Each of the three children gets -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {childInheritedAttributes[0] = new common.Lazy[NStrategyExpr_c.num_inh_attrs]; childTransInheritedAttributes[0] = new common.Lazy[NStrategyExpr_c.num_syn_attrs][]; childTransDecSites[0] = new common.Lazy[NStrategyExpr_c.num_syn_attrs];  childInheritedAttributes[2] = new common.Lazy[NStrategyExprs_c.num_inh_attrs]; childTransInheritedAttributes[2] = new common.Lazy[NStrategyExprs_c.num_syn_attrs][]; childTransDecSites[2] = new common.Lazy[NStrategyExprs_c.num_syn_attrs];   }
  /**
   * Children are kept exactly as passed, which may be thunks, and are not evaluated here. The
   * origin parameter is accepted but is not passed to the superclass.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final NOriginInfo origin, final boolean isUniqueInvocation,
          final Object h, final Object comma, final Object t, final Object location) {
    super(isUniqueInvocation, location);
    this.child_h = h;
    this.child_comma = comma;
    this.child_t = t;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final NOriginInfo origin,
          final Object h, final Object comma, final Object t, final Object location) {
    this(origin, false, h, comma, t, location);
  }

  /**
   * Defaults origin to null.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final boolean isUniqueInvocation,
          final Object h, final Object comma, final Object t, final Object location) {
    this(null, isUniqueInvocation, h, comma, t, location);
  }

  /**
   * Defaults both origin (null) and isUniqueInvocation (false).
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(final Object h, final Object comma, final Object t, final Object location) {
    this(null, h, comma, t, location);
  }

  private Object child_h;
  /**
   * common.Util.demand evaluates the stored object if it is deferred. Writing the result back
   * means later calls skip that evaluation. The cast throws ClassCastException if the child is not
   * a StrategyExpr_c.
   */
  public final NStrategyExpr_c getChild_h() {
    final NStrategyExpr_c result = (NStrategyExpr_c) common.Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  private Object child_comma;
  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) common.Util.demand(this.child_comma);
    this.child_comma = result;
    return result;
  }

  private Object child_t;
  public final NStrategyExprs_c getChild_t() {
    final NStrategyExprs_c result = (NStrategyExprs_c) common.Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces the requested child through its getter. Any index outside 0..2 yields null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_h();
      case 1:
        return this.getChild__G_1();
      case 2:
        return this.getChild_t();
      default:
        return null;
    }
  }

  /**
   * Returns the raw field without forcing it. The result may be a thunk or, once the matching
   * getter has run, the evaluated child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_h;
      case 1:
        return this.child_comma;
      case 2:
        return this.child_t;
      default:
        return null;
    }
  }

  /**
   * The production declares no child decoration sites, so every index maps to null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads the shared table directly. An attribute index that was never defined here returns null,
   * and an index beyond num_syn_attrs throws.
   */
  public common.Lazy getSynthesized(final int index) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy. The head and tail come from the context's undecorated lazies,
   * while the comma token and location annotation are reused from this node unchanged.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(context.childUndecoratedLazy(i_h),
          this.child_comma,
          context.childUndecoratedLazy(i_t),
          this.anno_silver_core_location);
  }

  /**
   * Because this returns false, callers should not reach evalForward. If they do, it throws an
   * internal error.
   */
  public boolean hasForward() {
    return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0";
  }

  /**
   * Forces all three children and checks each one's runtime type against its declared type. A
   * mismatch or other Silver error is rethrown as a TraceException naming the child. The result is
   * always the StrategyExprs_c base type.
   */
  public final common.TypeRep getType() {
    // Will never actually unify anything, except those type vars returned
    // that is, the context does not impact the type of children, nor the type of the return
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
    }

    // Will never actually unify anything, except those type vars returned
    // that is, the context does not impact the type of children, nor the type of the return
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
    }

    // Will never actually unify anything, except those type vars returned
    // that is, the context does not impact the type of children, nor the type of the return
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
    }


    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
  }


  /**
   * Installs the attribute equations into the static tables. This has to run before any decorated
   * instance demands them, or the lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is head.unparse ++ (", " ++ tail.unparse). The right-hand append is wrapped in a
    // Thunk, so it is built only when the outer append demands it. For example, a head unparsing
    // to "id" and a tail unparsing to "fail" give "id, fail".
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () {public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(", "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c)}, null);
            }})}, null);
        }
      };
    // The abstract form is a PconsStrategyExpr holding the children's ast attributes as lazies, so
    // neither child's ast is computed until the new node needs it.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new PconsStrategyExpr(false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c));
        }
      };
    // The head's givenGenName is the parent's givenGenName ++ "_arg" ++ the parent's index as a
    // string. For example, a parent name "s" with index 2 gives "s_arg2". The nested thunks delay
    // the index lookup and its string conversion until the append needs them.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes[0/*h*/][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () {public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("_arg"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () {public final Object eval() {
                  return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c)}, null);
                }})}, null);
            }})}, null);
        }
      };
    // The tail receives the parent's givenGenName unchanged, so every head along one list shares
    // the same prefix and differs only by index.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes[2/*t*/][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
        }
      };
    // The tail's index is the parent's index plus one. If the list root receives 0, the heads are
    // named s_arg0, s_arg1, s_arg2 down a three-element list. The unboxing cast throws if the
    // inherited index is missing or not an Integer.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes[2/*t*/][Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return (int)(Integer) context.inherited(Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c) + 1;
        }
      };
  }
  /**
   * Runtime type information for this production, used when reflection rebuilds nodes from AST
   * values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> {
    /**
     * Checks that the requested result type unifies with StrategyExprs_c, that exactly three
     * children are given, and that the annotation names are exactly the single location
     * annotation. It then reifies each child against its declared type, wrapping any failure with
     * that child's name and position.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int locationIndex = 0;
      common.TypeRep givenType;

      givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
      if (! common.TypeRep.unify(resultType, givenType) ) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires the same length and order, so an extra, missing or differently
      // named annotation is rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (! java.util.Arrays.equals(annotationNames, expectedAnnotationNames) ) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object h = null;
      try {
        // Any failure is reported as child "h", position 0 of 3, so the error points at the
        // offending part of the AST.
        h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "h", 3, 0, e);
      }

      Object comma = null;
      try {
        comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "_G_1", 3, 1, e);
      }

      Object t = null;
      try {
        t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "t", 3, 2, e);
      }

      Object location = null;
      try {
        // After the name check, annotationASTs[0] is known to be the location, so it is reified as
        // silver:core:Location.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0", "silver:core:location", e);
      }




      // Uses the four-argument constructor, so the rebuilt node gets a null origin and
      // isUniqueInvocation false.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(h, comma, t, location);
    }

    /**
     * Takes children in positional order (h, comma, t), then resets the counter to read
     * annotations from index 0. No types are checked, and arrays shorter than 3 children or 1
     * annotation throw ArrayIndexOutOfBoundsException.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object h = children[counter];
      counter++;
      final Object comma = children[counter];
      counter++;
      final Object t = children[counter];
      counter++;
      
      counter = 0;

      final Object location = annos[counter];
      counter++;

      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(h, comma, t, location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0";
    }

    public common.RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
      return NStrategyExprs_c.nonterminalton;
    }

    public String getTypeUnparse() {
      // Production signature in source form, used when this production's type is printed.
      return " => top::StrategyExprs_c ::= h::StrategyExpr_c \',\' t::StrategyExprs_c ";
    }

    /**
     * Must agree with childASTs.length, which reify checks against 3.
     */
    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.occurs_inh;
    }

    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> getProdleton() {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.prodleton;
  }

  /**
   * The single Prodleton shared by all instances, returned by getProdleton.
   */
  public final static common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0> prodleton = new Prodleton();

  /**
   * Factory for building instances from function-style calls. invoke ignores originCtx and maps
   * children[0..2] and annotations[0] straight onto the constructor.
   */
  public final static common.NodeFactory<NStrategyExprs_c> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NStrategyExprs_c> {
    public final NStrategyExprs_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(children[0], children[1], children[2], annotations[0]);
    }

    /**
     * Encodes the curried function type. A FunctionTypeRep of 3 positional arguments plus the
     * location annotation is applied in turn to StrategyExpr_c, Comma_t, StrategyExprs_c and
     * Location, and finally to the StrategyExprs_c result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0";
    }
  }
}
