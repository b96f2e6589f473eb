/*
 * Builds and evaluates one tree node for a bracketed list of type expressions, written as '<' tl
 * '>', and gives the Silver runtime the attribute equations it needs. Children are stored as
 * possibly unevaluated objects and are forced and cached on first access. Static tables of lazy
 * equations (synthesized, inherited for the tl child, locals and forwards) are shared by every
 * instance. initProductionAttributeDefinitions fills these tables, and it must run before any node
 * is decorated, or the lookups return null. Most synthesized attributes pass straight through from
 * tl; unparse adds angle brackets, errorsTyVars collects errors for repeated names and wildcards,
 * and envBindingTyVars opens a scope for the child's type variables. The nested Prodleton rebuilds
 * nodes from ASTs after checking them, and Factory builds nodes from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Util;

import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PbTypeList extends NBracketedTypeExprs {



  // Child indices

  public static final int i__G_2 = 0;

  /**
   * The only child index whose inherited-attribute tables are allocated in the static block below.
   */
  public static final int i_tl = 1;

  public static final int i__G_0 = 2;


  /**
   * Lines up with the child indices: only index 1 names a nonterminal type, and both token
   * positions hold null.
   */
  public static final String childTypes[] = { null, "silver:compiler:definition:type:syntax:TypeExprs", null };


  /**
   * Sizes every local-attribute table below, so they all share this length and are indexed the
   * same way.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_bTypeList;
  public static final String occurs_local[] = new String[num_local_attrs];
  
  /**
   * Returned by getForwardInheritedAttributes; since hasForward is false, runtime code that checks
   * hasForward first does not ask for forward equations.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NBracketedTypeExprs.num_inh_attrs];

  /**
   * One slot per synthesized attribute of NBracketedTypeExprs, indexed by the Init constants; any
   * slot that initProductionAttributeDefinitions does not assign stays null, and getSynthesized
   * returns that null.
   */
  public static final common.Lazy synthesizedAttributes[] =
      new common.Lazy[NBracketedTypeExprs.num_syn_attrs];

  // Static setup for inherited attributes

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
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PbTypeList.num_local_attrs];

  static {
    // Inner tables for tl are sized from NTypeExprs counts; the translation tables use its
    // synthesized count, one slot per synthesized attribute of the child.
    childInheritedAttributes[i_tl] = new common.Lazy[NTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_tl] = new common.Lazy[NTypeExprs.num_syn_attrs][];
    childTransDecSites[i_tl] = new common.Lazy[NTypeExprs.num_syn_attrs];
  }


  // Construct the prodleton and the factory for this class.
  public static final RTTIManager.Prodleton<PbTypeList> prodleton
     = new Prodleton();

  public static final NodeFactory<NBracketedTypeExprs> factory = new Factory();





  /**
   * Holds either a thunk or an already forced value; only the getter below replaces it with the
   * forced result.
   */
  private Object child_open;

  /**
   * Util.demand forces the stored object, and writing the result back means later calls skip
   * evaluation; a value that is not a TLT_t fails the cast with ClassCastException.
   */
  public final TLT_t getChild__G_2() { TLT_t result = (TLT_t)Util.demand(child_open); child_open = result; return result; }

  private Object child_tl;

  public final NTypeExprs getChild_tl() { NTypeExprs result = (NTypeExprs)Util.demand(child_tl); child_tl = result; return result; }

  private Object child_close;

  public final TGT_t getChild__G_0() { TGT_t result = (TGT_t)Util.demand(child_close); child_close = result; return result; }


  /**
   * Children are stored unforced; isUniqueInvocation and the location annotation go to the
   * superclass constructor.
   */
  public PbTypeList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_open, final Object c_tl, final Object c_close, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_open = c_open;
    this.child_tl = c_tl;
    this.child_close = c_close;

  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PbTypeList(final NOriginInfo origin, final Object c_open, final Object c_tl, final Object c_close, final Object a_silver_core_location) {
    this(origin, false, c_open, c_tl, c_close, a_silver_core_location);
  }
  /**
   * Defaults origin to null.
   */
  public PbTypeList(final boolean isUniqueInvocation, final Object c_open, final Object c_tl, final Object c_close, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_open, c_tl, c_close, a_silver_core_location);
  }
  /**
   * The shortest form, with null origin and isUniqueInvocation false; the Factory, Prodleton and
   * evalUndecorate use it.
   */
  public PbTypeList(final Object c_open, final Object c_tl, final Object c_close, final Object a_silver_core_location) {
    this(null, c_open, c_tl, c_close, a_silver_core_location);
  }

  @Override
  public Object getChildLazy(final int i)
  {
      // Returns the raw stored object without forcing it, so the caller may get a thunk; any index
      // outside 0 to 2 gives null.
      switch(i) {
      case 0:
  return child_open;
      case 1:
  return child_tl;
      case 2:
  return child_close;
      default:
  return null;
      }
  }

  @Override
  public final Object getChild(final int i)
  {
    // Unlike getChildLazy, this forces the child through its getter, which also caches it.
    switch(i) {
      case 0:
  return getChild__G_2();
      case 1:
      {
          return getChild_tl();
      }
      case 2:
  return getChild__G_0();
      default:
  return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i)
  {
    // Only a default branch exists, so every index, valid or not, yields null.
    switch(i) {
      default:
  return null;
    }
  }

  @Override
  public final int getNumberOfChildren()
  {
    return 3; /* open, tl, close*/
  }

  /**
   * Example: if a synthesized attribute has no equation here, its slot holds null and that null is
   * what comes back.
   */
  @Override
  public common.Lazy getSynthesized(final int index)
  { return synthesizedAttributes[index]; }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }

  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    // Makes a fresh node that reuses the token children and location as stored, but takes tl from
    // the context's undecorated lazy so the child is undecorated too; origin becomes null and
    // isUniqueInvocation false.
    return new PbTypeList(child_open, context.childUndecoratedLazy(i_tl), child_close, anno_silver_core_location);
  }

  /**
   * Always false, so evalForward below is reached only by a caller that ignores this answer, and
   * it then throws.
   */
  @Override
   public boolean hasForward() { return false; }

   @Override
   public Node evalForward(final common.DecoratedNode context) {
     throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:bTypeList erroneously claimed to forward");
   }

   @Override
   public final common.Lazy getForwardInheritedAttributes(final int index) {
     return forwardInheritedAttributes[index];
   }

   @Override
   public common.Lazy getLocal(final int index) {
     return localAttributes[index];
   }
  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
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
  public final String getName() {
    return "silver:compiler:definition:type:syntax:bTypeList";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LT_t"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:bTypeList'", se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), common.Reflection.getType(this.getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:bTypeList'", se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:GT_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:bTypeList'", se);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
  }

  /**
   * Fills the static equation tables once for all instances; each Lazy is later evaluated against
   * the DecoratedNode being queried, so all child access goes through that context.
   */
  static void initProductionAttributeDefinitions() {
    // Computes "<" appended to (tl's unparse appended to ">") using the String semigroup; for a
    // child unparse of "a b" the result is "<a b>". The inner append is a thunk, so the child is
    // unparsed only when the string is needed.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("<"),(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs),new common.StringCatter(">")}, null);
          }
        }))}, null);
      }
    };
    // types is copied from the tl child unchanged.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PbTypeList.i_tl).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // missingCount is copied from tl; the wildcard error below reads the same child attribute.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PbTypeList.i_tl).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // freeVariables is copied from tl unchanged.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PbTypeList.i_tl).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // errorsTyVars is a collection attribute: the CAerrorsTyVars holder is created only if the
    // slot is still empty, so both pieces added below, and any added elsewhere, end up in one
    // collection.
    if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    }
    // Error when the type parameter list names a type variable more than once
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Compares the length of tl's lexicalTypeVariables with the length after nub removes
        // duplicates by String equality. Example: [a, b, a] has length 3 and nub gives [a, b],
        // length 2; the lengths differ, so one err is produced. With no repeats the result is the
        // empty list.
        return ((Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length()))
      .invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null);
          }
        })),(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length()))
      .invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return silver.core.Pnub.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs));
          }
        }))}, null);
          }
        }))}, null)).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), (new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The error's location is the location annotation of the term that was decorated, so
            // it points at the whole bracketed list.
            return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), new common.StringCatter("Type parameter list repeats type variable names"));
          }
        })),common.ConsCell.nil):common.ConsCell.nil;
      }
    });
    // The same null check repeats so that this piece still finds a holder even if the two blocks
    // are reordered.
    if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    }
    // Error when the type parameter list contains a wildcard
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Produces one error when tl's missingCount is greater than 0, and nil otherwise; for
        // example a missingCount of 2 still gives a single error, not two.
        return ((Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs),java.lang.Integer.valueOf(0)}, null)).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), (new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), new common.StringCatter("Type parameter list cannot contain _"));
          }
        })),common.ConsCell.nil):common.ConsCell.nil;
      }
    });
    // Calls addNewLexicalTyVars with the inherited grammarName, this node's location, and tl's
    // lexicalTyVarKinds and lexicalTypeVariables in that order. newScopeEnv then places the result
    // as a new scope over the inherited initialEnv, all lazily.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PnewScopeEnv
      .invoke(new common.OriginContext(context.getNode(), null), (new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return PaddNewLexicalTyVars
      .invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs),(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })),context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs),context.childDecoratedSynthesizedLazy(PbTypeList.i_tl, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs));
          }
        })),context.contextInheritedLazy(Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
      }
    };
    // The only inherited equation given to tl: it passes this node's inherited appArgKinds down
    // unchanged.
    childInheritedAttributes[i_tl][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    };
  }


  /**
   * Rebuilds a node of this production from reflective AST data, checking the result type, child
   * count and annotation names before it reifies anything.
   */
  public static final class Prodleton extends  common.RTTIManager.Prodleton<PbTypeList> {
    @Override
    public PbTypeList reify(
      /*final*/ silver.core.NAST origAST,
      /*final*/ common.ConsCell rules,
      /*final*/ common.TypeRep resultType,
      /*final*/ silver.core.NAST[] childASTs,
      /*final*/ String[] annotationNames,
      /*final*/ silver.core.NAST[] annotationASTs)
    {
      // Checked only when Java assertions are enabled; the later annotationASTs lookup depends on
      // the two arrays lining up.
      assert annotationNames.length == annotationASTs.length;

      // Position of the location annotation, the only annotation this production has.
      final int ia_silver_core_location = 0;

      { // Assert correct term reified (type/kind)
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
        // Fails with a SilverError when the requested result type cannot unify with
        // BracketedTypeExprs.
        if(!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:definition:type:syntax:bTypeList" + " AST.");
        }
      }


      { // Assert correct child metadata
        // Exactly three child ASTs are required, matching the '<', tl and '>' positions.
        if(childASTs.length != 3) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:bTypeList expected 3 child(ren), but got " + childASTs.length + ".");
        }
      }

      { // Assert correct annotation names
        final String[] expectedAnnotationNames = { "silver:core:location" };
        // Arrays.equals needs the same names in the same order, so the only accepted array is the
        // single location name.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:bTypeList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }

      final Object c_open; {
	Object result = null;
	try {
	  // Each child is reified at its expected type, and a failure is wrapped in a
	  // ChildReifyTraceException that carries the production name, child name, child count 3 and
	  // this child's index.
	  result = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LT_t"), childASTs[0]);
	} catch(common.exceptions.SilverException innere) {
	  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "_G_2", 3, 0, innere);
	}
	c_open = result;
      }
      final Object c_tl; {
	Object result = null;
	try {
	  result = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
	} catch(common.exceptions.SilverException innere) {
	  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "tl", 3, 1, innere);
	}
	c_tl = result;
      }
      final Object c_close; {
	Object result = null;
	try {
	  result = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:GT_t"), childASTs[2]);
	} catch(common.exceptions.SilverException innere) {
	  throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "_G_0", 3, 2, innere);
	}
	c_close = result;
      }

      final Object a_silver_core_location; {
        Object result = null;
        try {
          // The location annotation is reified as a Location, and a failure is wrapped with the
          // annotation name.
          result = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
        } catch(common.exceptions.SilverException innere) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "silver:core:location", innere);
        }
        a_silver_core_location = result;
      }

      // Built through the shortest constructor, so the reified node has a null origin and is not
      // marked as a unique invocation.
      return new silver.compiler.definition.type.syntax.PbTypeList(c_open, c_tl, c_close, a_silver_core_location);
    }
    @Override
    public PbTypeList constructDirect(
        /*final*/ Object[] children,
        /*final*/ Object[] annotations) {
      // Does no checking: a children array shorter than 3 or an empty annotations array raises
      // ArrayIndexOutOfBoundsException.
      return new silver.compiler.definition.type.syntax.PbTypeList(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public String getName()
    {
      return "silver:compiler:definition:type:syntax:bTypeList";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NBracketedTypeExprs> getNonterminalton() {
     return silver.compiler.definition.type.syntax.NBracketedTypeExprs.nonterminalton;
    }

    /**
     * Signature text used by the runtime; it shows the children in order: '<', tl of type
     * TypeExprs, then '>'.
     */
    @Override
    public String getTypeUnparse() { return "top::BracketedTypeExprs ::= '<' tl::TypeExprs '>' ";  }

    /**
     * Must agree with getNumberOfChildren and the three-child check in reify.
     */
    @Override
    public int getChildCount() { return 3; }
    @Override
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PbTypeList.occurs_inh; }
    @Override
    public String[] getChildTypes() { return PbTypeList.childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PbTypeList.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PbTypeList> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from positional arrays, in the same order as constructDirect: children 0 to 2 and
   * annotation 0.
   */
  public final static class Factory extends common.NodeFactory<NBracketedTypeExprs> {
    @Override
    public final NBracketedTypeExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbTypeList(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried function type: FunctionTypeRep with three positional parameters and the named
      // location annotation, applied in turn to LT_t, TypeExprs, GT_t and Location, then to the
      // BracketedTypeExprs result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3,new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LT_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:GT_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"));
    }
    @Override
    public final String toString() {
      // Returns the same production name as getName, so a printed factory shows which production
      // it builds.
      return "silver:compiler:definition:type:syntax:bTypeList";
    }
  }


}
