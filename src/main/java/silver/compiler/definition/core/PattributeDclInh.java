/*
 * Represents an inherited-attribute declaration with seven children: two keyword tokens, a Name,
 * bracketed type variables tl, a ColonColon_t token, a type te and a Semi_t token, plus a location
 * annotation. initProductionAttributeDefinitions writes the equations into static arrays shared by
 * all instances. They define an unparse string, a defs list holding one inhDef keyed by
 * grammarName:name, empty base lists for moduleNames and occursDefs, and an errors collection.
 * That collection joins tl's and te's errors with a duplicate-declaration check. All three
 * nonterminal children receive grammarName and config from the parent. tl gets the parent env as
 * initialEnv, and tl and te both use tl's envBindingTyVars as their env. Construction, lazy
 * children and reflection checks are built as positional arrays, typed caching getters and a reify
 * path that validates before building.
 */
package silver.compiler.definition.core;

// Production
/**
 * Declaration of an inherited attribute.
 */
public final class PattributeDclInh extends NAGDcl {
  /**
   * These are child positions. getChild, getChildLazy, childTypes, the reify childASTs order,
   * constructDirect, Factory.invoke and the unparse equation all rely on this order. For example,
   * i_te is 5, so reify reads childASTs[5] and Factory reads children[5] for it.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_a = 2;
  public static final int i_tl = 3;
  public static final int i__G_4 = 4;
  public static final int i_te = 5;
  public static final int i__G_6 = 6;
  /**
   * There is one entry per child. Positions 0, 1, 4 and 6 are null; they are the children the
   * unparse equation reads as common.Terminal lexemes, and the static block gives them no slot
   * arrays.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null };
  /**
   * The local attribute count comes from Init and sizes every local-attribute array below. Any key
   * passed to getLocal and the other local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDclInh;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Both arrays are shared by every instance and are indexed by AGDcl attribute numbers. Only the
   * slots filled in initProductionAttributeDefinitions are non-null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer index is the child position, from 0 to 6. Inner arrays exist only for a, tl and te,
   * so the entries for the four token positions stay null in all three of these arrays.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_a] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_a] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_tl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_tl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_tl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Each field first holds the constructor argument, which may be unevaluated. The matching typed
   * getter then replaces it with the forced, cast value.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_a;
  private Object child_tl;
  private Object child__G_4;
  private Object child_te;
  private Object child__G_6;

  /**
   * Every other constructor ends up here. isUniqueInvocation and the location annotation go to the
   * superclass, and the seven children are stored in order without evaluation or type checks.
   */
  public PattributeDclInh(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child__G_1 = c__G_1;
    child_a = c_a;
    child_tl = c_tl;
    child__G_4 = c__G_4;
    child_te = c_te;
    child__G_6 = c__G_6;
  }

  /**
   * Same as the primary constructor, with isUniqueInvocation set to false.
   */
  public PattributeDclInh(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
  }

  /**
   * Same as the primary constructor, with origin set to null.
   */
  public PattributeDclInh(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
  }

  /**
   * Used by reify, constructDirect and Factory.invoke. It sets origin to null and
   * isUniqueInvocation to false.
   */
  public PattributeDclInh(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object a_silver_core_location) {
    this(null, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
  }

  /**
   * Forces the stored child with common.Util.demand, casts it and writes it back, so repeated
   * calls return the same object. A stored value of the wrong type throws ClassCastException on
   * the first call. The other six getters follow the same pattern.
   */
  public final TInherited_kwd getChild__G_0() {
    final TInherited_kwd result = (TInherited_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_1() {
    final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NName getChild_a() {
    final NName result = (NName) common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * The returned tl node is the child whose synthesized envBindingTyVars supplies the env for both
   * tl and te in the equations below.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  public final TColonColon_t getChild__G_4() {
    final TColonColon_t result = (TColonColon_t) common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }
  public final TSemi_t getChild__G_6() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_6);
    child__G_6 = result;
    return result;
  }

  /**
   * Forces the child through its typed getter. Any index outside 0 to 6 returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild__G_1();
      case 2: return getChild_a();
      case 3: return getChild_tl();
      case 4: return getChild__G_4();
      case 5: return getChild_te();
      case 6: return getChild__G_6();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it. The result is the original argument until the
   * matching typed getter has run, and the forced value after that.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child__G_1;
      case 2: return child_a;
      case 3: return child_tl;
      case 4: return child__G_4;
      case 5: return child_te;
      case 6: return child__G_6;
      default: return null;
    }
  }

  /**
   * Returns null for every index, so no child of this production has a declaration site.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * The index is an AGDcl synthesized attribute number. Only unparse, defs, moduleNames,
   * occursDefs and errors get non-null slots from this file.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * The key is a child position. For example, key 0 returns null because _G_0 is a token, while
   * key 2 returns a's array of inherited equations.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PattributeDclInh(child__G_0, child__G_1, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), child__G_4, context.childUndecoratedLazy(i_te), child__G_6, anno_silver_core_location);
  }

  /**
   * Because this returns false, evalForward is not expected to be called. If it is called anyway,
   * it throws an internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:attributeDclInh erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  // Reflection
  @Override
  public String getName() {
    return "silver:compiler:definition:core:attributeDclInh";
  }

  /**
   * Forces all seven children in position order and unifies each runtime type with its declared
   * type. Any failure is rethrown as a TraceException that names the child, so the first
   * mismatching child stops the check. When every check passes, the result is always the AGDcl
   * base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_tl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeDclInh> {
    @Override
    public PattributeDclInh reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c__G_1;
      Object c_a;
      Object c_tl;
      Object c__G_4;
      Object c_te;
      Object c__G_6;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // For example, requesting any type that does not unify with AGDcl throws a SilverError here,
      // before any child AST is read.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDclInh AST.");
      }
      final int origASTchildrenCount = 7;
      // For example, six child ASTs produce the message "expected 7 child(ren), but got 6."
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDclInh expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires exactly one name, silver:core:location, so a missing or extra
      // annotation fails here. That is what keeps annotationASTs[0] below in range, because the
      // assert only runs when assertions are enabled.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributeDclInh expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Each wrapper records the production, the child name, the child count of 7 and the
        // child's position, so a failure deep inside a child can be traced back to it.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_0", 7, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_1", 7, 1, e);
      }
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "a", 7, 2, e);
      }
      try {
        c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "tl", 7, 3, e);
      }
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_4", 7, 4, e);
      }
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "te", 7, 5, e);
      }
      try {
        c__G_6 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_6", 7, 6, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attributeDclInh", "silver:core:location", e);
      }
      return new PattributeDclInh(c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
    }

    @Override
    public PattributeDclInh constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_tl = children[counter];
      counter++;
      final Object c__G_4 = children[counter];
      counter++;
      final Object c_te = children[counter];
      counter++;
      final Object c__G_6 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PattributeDclInh(c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:attributeDclInh";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // This signature text lists the children in the same order as the i_ indexes and childTypes.
      return "top::AGDcl ::= _G_0::Inherited_kwd _G_1::Attribute_kwd a::Name tl::BracketedOptTypeExprs _G_4::ColonColon_t te::TypeExpr _G_6::Semi_t";
    }

    @Override
    public int getChildCount() {
      return 7;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PattributeDclInh> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PattributeDclInh> prodleton = new Prodleton();

  /**
   * Installs this production's equations into the shared static arrays, so until it runs these
   * slots hold null. Inside the method, each collection attribute receives its base before any
   * extra piece is added.
   */
  static void initProductionAttributeDefinitions() {
    // Joins seven parts with single spaces, one pair of parts at a time: the lexemes of _G_0 and
    // _G_1, the unparse of a, the unparse of tl, the lexeme of _G_4, the unparse of te and the
    // lexeme of _G_6. For example, parts P0 to P6 produce "P0 P1 P2 P3 P4 P5 P6". Every right-hand
    // side is wrapped in a Thunk, so the tail of the string is built only when it is demanded.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PattributeDclInh.i__G_0)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PattributeDclInh.i__G_1)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattributeDclInh.i_a, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattributeDclInh.i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.Terminal)context.childAsIs(PattributeDclInh.i__G_4)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattributeDclInh.i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" "), ((common.Terminal)context.childAsIs(PattributeDclInh.i__G_6)).lexeme}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null)}, null); }})}, null);
    }};
    // Keeps any collection object already in this slot, together with anything already added to
    // it, and creates a new one only when the slot is empty. The cast on the next line depends on
    // this slot holding a common.CollectionAttribute.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PinhDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(i_a).getNode()).getAnno_silver_core_location(); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_a).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name); }})}, null); }})}, null); }}), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); }}), common.ConsCell.nil);
    }});
    // Same slot handling as for defs. The base for moduleNames is the empty list.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same slot handling as for defs. This declaration adds an empty base list to occursDefs.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same slot handling as for defs, this time for the errors collection, which receives a base
    // and then a piece below.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PattributeDclInh.i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(PattributeDclInh.i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
    }});
    // An error at a when the env holds more than one attribute declaration of this full name (one
    // is this declaration itself).
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The full name is built exactly as it is in the defs equation above, so the lookup finds
      // this declaration's own entry. For example, grammarName "g" and name "x" give "g:x".
      final String fName = context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(i_a).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      // The lookup runs against the inherited env. With two or more results for fName, a
      // one-element error list is produced at a's location, naming the attribute. With exactly one
      // result, which is this declaration, the piece is the empty list.
      return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(fName), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((NName)context.childDecorated(i_a).getNode()).getAnno_silver_core_location(), new common.StringCatter("Attribute '" + fName + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
    }});
    // a receives grammarName and config from the parent. This file installs no env or flowEnv
    // equation for a.
    childInheritedAttributes[i_a][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_a][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // tl receives the parent's grammarName and config unchanged.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The type variables in the brackets are bound over the declaration's env: the brackets and
    // the type see them.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // tl's env is taken from tl's own synthesized envBindingTyVars, so that synthesized value must
    // not depend on tl's env; otherwise demanding it would loop.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // te receives the parent's grammarName and config unchanged, the same as tl.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    // te never sees the parent env directly. It gets exactly what tl's envBindingTyVars yields,
    // which is the same value that tl's own env uses.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // Only te receives flowEnv here, copied from the parent. a and tl get no flowEnv equation in
    // this file.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
    }};
  }

  /**
   * The factory instance is shared and builds nodes from positional child and annotation arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() { super(); }
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from children 0 to 6 and the first annotation. originCtx is not passed on
      // to the node.
      return new PattributeDclInh(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Read from the inside out: a seven-argument function type with a named location annotation,
      // applied to each child type in position order, then to Location, and finally to the AGDcl
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:attributeDclInh";
    }
  }
}
