/*
 * Represents an annotation argument list that ends in one more entry: a shorter list es, a comma
 * token and the new annotation e, plus a location. As in the other productions, children stay
 * unforced until a typed getter demands them. Equations come from static per-production tables,
 * and Prodleton and Factory offer ways to build a node from ASTs or arrays. The equations work out
 * isPartial and the unparsed text from es and e, take the base of freeVars from es, and pass this
 * list's inherited context down to es unchanged.
 */
package silver.compiler.definition.core;

// Production
/**
 * An annotation argument list extended on the right.
 */
public final class PsnocAnnoAppExprs extends NAnnoAppExprs {
  /**
   * Child 1 is the comma terminal, so it has null in childTypes and no rows in the attribute
   * tables.
   */
  public static final int i_es = 0;
  public static final int i__G_1 = 1;
  public static final int i_e = 2;
  public static final String[] childTypes = { "silver:compiler:definition:core:AnnoAppExprs", null, "silver:compiler:definition:core:AnnoExpr" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by AnnoAppExprs' inherited and synthesized counts; shared by every node of this
   * production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAnnoAppExprs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAnnoAppExprs.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  /**
   * All local tables are sized by num_local_attrs; larger keys throw in the local getters.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_es] = new common.Lazy[NAnnoAppExprs.num_inh_attrs];
    childTransInheritedAttributes[i_es] = new common.Lazy[NAnnoAppExprs.num_syn_attrs][];
    childTransDecSites[i_es] = new common.Lazy[NAnnoAppExprs.num_syn_attrs];
    // Nothing is allocated for index 1, so getChildInheritedAttributes(1) and the other per-child
    // getters return null for the comma.
    childInheritedAttributes[i_e] = new common.Lazy[NAnnoExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NAnnoExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NAnnoExpr.num_syn_attrs];
  }

  /**
   * Each holds the constructor argument until its typed getter replaces it with the demanded
   * value.
   */
  private Object child_es;
  private Object child__G_1;
  private Object child_e;

  /**
   * Every other constructor delegates here; the three children are kept unforced and the location
   * goes to NAnnoAppExprs.
   */
  public PsnocAnnoAppExprs(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_es = c_es;
    child__G_1 = c__G_1;
    child_e = c_e;
  }

  public PsnocAnnoAppExprs(final silver.core.NOriginInfo origin, final Object c_es, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_es, c__G_1, c_e, a_silver_core_location);
  }

  public PsnocAnnoAppExprs(final boolean isUniqueInvocation, final Object c_es, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_es, c__G_1, c_e, a_silver_core_location);
  }

  /**
   * The form that reify, constructDirect, Factory and evalUndecorate use.
   */
  public PsnocAnnoAppExprs(final Object c_es, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(null, c_es, c__G_1, c_e, a_silver_core_location);
  }

  public final NAnnoAppExprs getChild_es() {
    final NAnnoAppExprs result = (NAnnoAppExprs) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  public final TComma_t getChild__G_1() {
    // Forces the comma child and casts it to the terminal class TComma_t; any other value throws
    // ClassCastException.
    final TComma_t result = (TComma_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NAnnoExpr getChild_e() {
    final NAnnoExpr result = (NAnnoExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an index outside 0 to 2 returns null.
    switch (index) {
      case 0: return getChild_es();
      case 1: return getChild__G_1();
      case 2: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unforced values, in child order.
    switch (index) {
      case 0: return child_es;
      case 1: return child__G_1;
      case 2: return child_e;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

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
    return new PsnocAnnoAppExprs(context.childUndecoratedLazy(i_es), child__G_1, context.childUndecoratedLazy(i_e), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // This production never forwards; evalForward always throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:snocAnnoAppExprs erroneously claimed to forward");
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
    return "silver:compiler:definition:core:snocAnnoAppExprs";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces and checks es, then the comma, then e, stopping at the first mismatch with that
    // child's name in the trace. The result is always AnnoAppExprs, the same nonterminal as es.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), common.Reflection.getType(this.getChild_es()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:snocAnnoAppExprs'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:snocAnnoAppExprs'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:snocAnnoAppExprs'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PsnocAnnoAppExprs> {
    @Override
    public PsnocAnnoAppExprs reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel; only index 0 is read, as the location.
      assert annotationNames.length == annotationASTs.length;
      Object c_es;
      Object c__G_1;
      Object c_e;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
      // The requested type must unify with AnnoAppExprs, or nothing is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:snocAnnoAppExprs AST.");
      }
      final int origASTchildrenCount = 3;
      // Exactly three child ASTs, the comma included.
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Needs exactly the one name silver:core:location, with nothing else.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified left to right; the first failure is rethrown with the child's name,
      // count 3 and index, and the rest are skipped.
      try {
        c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "es", 3, 0, e);
      }
      try {
        // The comma is reified as the terminal type Comma_t, in the same way as the nonterminal
        // children.
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "_G_1", 3, 1, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "e", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "silver:core:location", e);
      }
      return new PsnocAnnoAppExprs(c_es, c__G_1, c_e, a_silver_core_location);
    }

    @Override
    public PsnocAnnoAppExprs constructDirect(final Object[] children, final Object[] annos) {
      // Three children, then the counter resets for one annotation. Nothing checks the lengths, so
      // short arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_es = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PsnocAnnoAppExprs(c_es, c__G_1, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:snocAnnoAppExprs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() {
      return NAnnoAppExprs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature, comma child included.
      return "top::AnnoAppExprs ::= es::AnnoAppExprs _G_1::Comma_t e::AnnoExpr";
    }

    @Override
    public int getChildCount() {
      return 3;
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
  public common.RTTIManager.Prodleton<PsnocAnnoAppExprs> getProdleton() {
    return prodleton;
  }

  /**
   * One instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PsnocAnnoAppExprs> prodleton = new Prodleton();

  /**
   * Fills the static tables; each equation runs against the DecoratedNode of this list while it is
   * decorated. The two plain equations overwrite their slots, and the freeVars slot keeps any
   * collection object already there.
   */
  static void initProductionAttributeDefinitions() {
    // es is decorated and its isPartial read first, and the || stops there when it is true.
    // Otherwise e is inspected undecorated through the node's getters: only an annoExpr whose
    // value is a missingAppExpr counts, and any other production of e adds nothing. For example,
    // (x=1, y=_) is partial, while (x=1, y=2) is partial only if (x=1) is.
    synthesizedAttributes[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Partial when an earlier annotation or this last one ("name = _") leaves its value out.
      return Boolean.valueOf(((Boolean)context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs)).booleanValue() || (((PsnocAnnoAppExprs)context.getNode()).getChild_e() instanceof PannoExpr && ((PannoExpr)((PsnocAnnoAppExprs)context.getNode()).getChild_e()).getChild_e() instanceof PmissingAppExpr));
    }};
    // Overwrites any earlier equation in this slot.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The list so far, then ", " (none after the empty list), then the annotation "n=e".
      final common.DecoratedNode anno = context.childDecorated(PsnocAnnoAppExprs.i_e);
      // Reads e's children by annoExpr's indices i_n and i_e, so e is treated as an annoExpr. The
      // separator depends on which production es is, not on its text. For example, es empty and e
      // x=1 give "x=1"; adding y=2 after that gives "x=1" + ", " + "y" + "=" + "2", which is "x=1,
      // y=2".
      return new common.StringCatter((common.StringCatter)context.childDecorated(PsnocAnnoAppExprs.i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new common.StringCatter(new common.StringCatter(((PsnocAnnoAppExprs)context.getNode()).getChild_es() instanceof PemptyAnnoAppExprs ? "" : ", "), (common.StringCatter)anno.childDecorated(PannoExpr.i_n).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("="), (common.StringCatter)anno.childDecorated(PannoExpr.i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr))));
    }};
    // Keeps an existing collection object; its base is set from es alone.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Decorates es and reads its freeVars as the base value.
      return context.childDecorated(PsnocAnnoAppExprs.i_es).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
    }});
    // es receives each of these inherited attributes unchanged from this list, so the prefix sees
    // the same context as the whole list.
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
    // es gets the same environment object; this production opens no scope of its own.
    childInheritedAttributes[i_es][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
    }};
  }

  /**
   * Shared factory that builds nodes from positional argument arrays.
   */
  public static final common.NodeFactory<NAnnoAppExprs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAnnoAppExprs> {
    public Factory() { super(); }
    @Override
    public final NAnnoAppExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children 0 to 2 and annotations[0] by position, with no length checks.
      return new PsnocAnnoAppExprs(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a FunctionTypeRep of arity 3 with the named parameter location, applied to
      // AnnoAppExprs, Comma_t and AnnoExpr, then to Location, then to the result AnnoAppExprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:snocAnnoAppExprs";
    }
  }
}
