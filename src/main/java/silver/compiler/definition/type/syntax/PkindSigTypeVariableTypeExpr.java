/*
 * Implements one syntax-tree node of the TypeExpr nonterminal: a type variable written with an
 * explicit kind, as in `( tv :: k )`. The five children are stored as possibly-lazy objects, and
 * typed getters force them on first use. Static tables, indexed by attribute numbers from Init,
 * hold the attribute equations that every instance shares; initProductionAttributeDefinitions
 * fills them, and until it runs, lookups into them return null. The equations unparse the node,
 * look the variable name up as a type in the environment to get its typerep and errors, and report
 * the name and its kind as lexical type variables. Prodleton rebuilds nodes from AST values, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.definition.type.syntax;

public final class PkindSigTypeVariableTypeExpr extends NTypeExpr {
  /**
   * Child positions. The order is left paren, tv, `::`, k, right paren, and it must stay in step
   * with getChild, getChildLazy, reify, constructDirect and Factory.invoke, which all index
   * children by these numbers.
   */
  public static final int i__G_4 = 0;
  public static final int i_tv = 1;
  public static final int i__G_2 = 2;
  public static final int i_k = 3;
  public static final int i__G_0 = 4;
  /**
   * Gives one entry per child position. Only index 3 (k) names a nonterminal; the four terminal
   * children get null entries.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:syntax:KindExpr", null};
  /**
   * The local-attribute count comes from Init and sizes every local table below. The equations
   * further down store one local here: the type lookup.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Has one slot per synthesized attribute of TypeExpr. The array is static, so all nodes of this
   * production share the same equations.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer arrays have one entry per child. The static block fills only entry 3, because k is
   * the only nonterminal child that can receive inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the five children, meaning no child has a context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes child k's tables by KindExpr's own attribute counts: inherited-attribute slots, plus
    // one translation-attribute row and decoration site per KindExpr synthesized attribute.
    childInheritedAttributes[3] = new common.Lazy[NKindExpr.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[NKindExpr.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[NKindExpr.num_syn_attrs];
  }
  /**
   * Each child field holds either an unevaluated value or the forced result. The typed getters
   * replace the field with the forced result.
   */
  private Object child_lParen;
  private Object child_tv;
  private Object child_colonColon;
  private Object child_k;
  private Object child_rParen;
  /**
   * Passes isUniqueInvocation and the location annotation to the superclass and stores the five
   * children exactly as given, without forcing them.
   */
  public PkindSigTypeVariableTypeExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, Object c_lParen, Object c_tv, Object c_colonColon, Object c_k, Object c_rParen, Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);
    this.child_lParen = c_lParen;
    this.child_tv = c_tv;
    this.child_colonColon = c_colonColon;
    this.child_k = c_k;
    this.child_rParen = c_rParen;
  }
  /**
   * Overloads chain into the full constructor. When origin or isUniqueInvocation is omitted, it
   * defaults to null or false.
   */
  public PkindSigTypeVariableTypeExpr(final silver.core.NOriginInfo origin, Object c_lParen, Object c_tv, Object c_colonColon, Object c_k, Object c_rParen, Object anno_silver_core_location) {
    this(origin, false, c_lParen, c_tv, c_colonColon, c_k, c_rParen, anno_silver_core_location);
  }
  public PkindSigTypeVariableTypeExpr(final boolean isUniqueInvocation, Object c_lParen, Object c_tv, Object c_colonColon, Object c_k, Object c_rParen, Object anno_silver_core_location) {
    this(null, isUniqueInvocation, c_lParen, c_tv, c_colonColon, c_k, c_rParen, anno_silver_core_location);
  }
  public PkindSigTypeVariableTypeExpr(Object c_lParen, Object c_tv, Object c_colonColon, Object c_k, Object c_rParen, Object anno_silver_core_location) {
    this(null, c_lParen, c_tv, c_colonColon, c_k, c_rParen, anno_silver_core_location);
  }
  /**
   * Forces the stored left-paren child through common.Util.demand, casts it to its terminal type
   * and writes it back into the field, so later calls and getChildLazy start from the forced
   * object. A child of the wrong type fails here with a ClassCastException.
   */
  public final silver.compiler.definition.core.TLParen_t getChild__G_4() {
    silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(this.child_lParen);
    this.child_lParen = result;
    return result;
  }
  /**
   * Forces and caches the identifier child in the same way. Its lexeme is the type variable name
   * that the attribute equations use.
   */
  public final silver.compiler.definition.core.TIdLower_t getChild_tv() {
    silver.compiler.definition.core.TIdLower_t result = (silver.compiler.definition.core.TIdLower_t) common.Util.demand(this.child_tv);
    this.child_tv = result;
    return result;
  }
  public final silver.compiler.definition.core.TColonColon_t getChild__G_2() {
    silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child_colonColon);
    this.child_colonColon = result;
    return result;
  }
  /**
   * Forces and caches the kind child. This is the only child that is decorated and asked for
   * attributes (unparse and kindrep).
   */
  public final silver.compiler.definition.type.syntax.NKindExpr getChild_k() {
    silver.compiler.definition.type.syntax.NKindExpr result = (silver.compiler.definition.type.syntax.NKindExpr) common.Util.demand(this.child_k);
    this.child_k = result;
    return result;
  }
  public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
    silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(this.child_rParen);
    this.child_rParen = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild__G_4();
      case 1:
        return this.getChild_tv();
      case 2:
        return this.getChild__G_2();
      case 3:
        return this.getChild_k();
      case 4:
        return this.getChild__G_0();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_lParen;
      case 1:
        return this.child_tv;
      case 2:
        return this.child_colonColon;
      case 3:
        return this.child_k;
      case 4:
        return this.child_rParen;
      default:
        return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Fixed at 5, matching the child constants, childTypes and the Prodleton child count.
    return 5;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared equation table by attribute index. It yields null for attributes that
    // initProductionAttributeDefinitions gave no equation.
    return this.synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PkindSigTypeVariableTypeExpr(this.child_lParen, this.child_tv, this.child_colonColon, context.childUndecoratedLazy(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_k), this.child_rParen, this.anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int i) {
    return this.occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr";
  }
  @Override
  public final common.TypeRep getType() {
    // Construct the type
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), common.Reflection.getType(this.getChild_tv()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
    }
    try {
      // Only this check involves a nonterminal. Every other child is compared against a terminal
      // type.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), common.Reflection.getType(this.getChild_k()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  /**
   * Installs this production's equations into the static tables. For collection attributes it
   * creates the collection object only when the slot is still null, and otherwise adds to the
   * object already there. This lets contributions meet in one shared slot whichever of them is
   * installed first.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse equation concatenates "(", the tv lexeme, " :: ", k's unparse and ")". For
    // example, tv `a` with k unparsing to `*` gives `(a :: *)`. The terminal is read with
    // childAsIs because only k needs decoration.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(((silver.compiler.definition.core.TIdLower_t)context.childAsIs(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_tv)).lexeme, new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter(((common.StringCatter)context.childDecorated(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_k).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr)), new common.StringCatter(")")))));
      }
    };
    // Defines the local lookup node: a customLookup tagged "type" and keyed by the tv lexeme. It
    // receives two delayed values: the declarations found by getTypeDcl in the inherited env, and
    // the location of the term being decorated. Delaying them means the env search runs only when
    // the lookup node asks for it.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new common.StringCatter("type"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_tv)).lexeme, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr)); }}), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_tv)).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
      }
    };
    // The typerep is derived through the local lookup: decorate it, take its typeScheme, decorate
    // that with no inherited attributes (all null arrays), and take its monoType. The variable's
    // type therefore comes from whatever the environment binds the name to.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable)context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // Creates the errors collection if no other code has yet. The piece added next makes any error
    // from the local lookup, such as a name with no type declaration, part of this node's errors.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // For errorsTyVars, this production sets the base value to the empty list, so it contributes
    // no type-variable errors of its own.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsTyVars(Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // The lexicalTypeVariables piece is a one-element list holding the tv name. For example, `(a
    // :: *)` contributes `["a"]`.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_tv)).lexeme, common.ConsCell.nil);
      }
    });
    // The lexicalTyVarKinds piece is a one-element list with a pair of the tv name and k's
    // kindrep. The pair is built inside a thunk, and kindrep is fetched lazily from the decorated
    // k child, so the kind is computed only when the pair's second part is used.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_tv)).lexeme, context.childDecoratedSynthesizedLazy(silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.i_k, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr)); }}), common.ConsCell.nil);
      }
    });
  }
  /**
   * Runtime type information for this production, used to check and rebuild nodes from reflected
   * AST values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> {
    @Override
    public PkindSigTypeVariableTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The assertion runs only when Java assertions are enabled. The explicit checks below run
      // regardless.
      assert annotationNames.length == annotationASTs.length;
      int iaLocation = 0;
      // Type checking
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr AST.");
      }
      // Length check children
      if(childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected 5 child(ren), but got " + childASTs.length + ".");
      // Length check annotations
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so an extra, missing or renamed annotation
      // fails. An empty annotation list, for example, reports `none` against the expected
      // location.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      // Construct children
      Object c_lParen = null;
      try {
      // Child ASTs are indexed by the same child constants that the node uses, so the AST order
      // must match the production's child order.
      c_lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_4]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_4", 5, i__G_4, ex);
      }
      Object c_tv = null;
      try {
      c_tv = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[i_tv]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "tv", 5, i_tv, ex);
      }
      Object c_colonColon = null;
      try {
      c_colonColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_2]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_2", 5, i__G_2, ex);
      }
      Object c_k = null;
      try {
      c_k = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[i_k]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "k", 5, i_k, ex);
      }
      Object c_rParen = null;
      try {
      c_rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "_G_0", 5, i__G_0, ex);
      }
      // Construct annotations
      Object anno_silver_core_location = null;
      try {
      // iaLocation is 0 because location is the only annotation.
      anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[iaLocation]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr", "silver:core:location", ex);
      }
      return new silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr(c_lParen, c_tv, c_colonColon, c_k, c_rParen, anno_silver_core_location);
    }
    @Override
    public PkindSigTypeVariableTypeExpr constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_lParen = children[counter];
      counter++;
      Object c_tv = children[counter];
      counter++;
      Object c_colonColon = children[counter];
      counter++;
      Object c_k = children[counter];
      counter++;
      Object c_rParen = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      Object anno_silver_core_location = annos[counter];
      counter++;
      return new silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr(c_lParen, c_tv, c_colonColon, c_k, c_rParen, anno_silver_core_location);
    }
    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr"; }
    @Override
    public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
    /**
     * Gives the production's signature as source text: a TypeExpr built from the parenthesised
     * name, `::` and a KindExpr.
     */
    @Override
    public String getTypeUnparse() { return "top::TypeExpr ::= '(' tv::IdLower_t '::' k::KindExpr ')' "; }
    @Override
    public int getChildCount() { return 5; }
    @Override
    public int getAnnoCount() { return 1; }
    /**
     * occurs_inh is inherited from the nonterminal class, so this lists the inherited attributes
     * that occur on TypeExpr.
     */
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared Prodleton instance is returned by getProdleton for every node of this
   * production.
   */
  public static final common.RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> prodleton = new Prodleton();
  @Override
  public common.RTTIManager.Prodleton<PkindSigTypeVariableTypeExpr> getProdleton() { return prodleton; }
  /**
   * A shared factory that builds nodes of this production from positional argument arrays.
   */
  public static final common.NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeExpr> {
    /**
     * Children are taken from positions 0 to 4 and the location from annotations[0], in the same
     * order as the constructor parameters.
     */
    public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PkindSigTypeVariableTypeExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes the production as a curried function. A five-parameter function type with one
      // annotation named "location" is applied in turn to the five child types and Location, with
      // TypeExpr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr"; }
  }
}
