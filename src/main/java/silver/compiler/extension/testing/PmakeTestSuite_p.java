/*
 * Holds one makeTestSuite declaration node and its three children: the keyword token, the suite
 * name and the semicolon. It also holds the static tables that the runtime reads by index to find
 * this production's attribute equations. Children may arrive unevaluated; each typed getter forces
 * its child on first access and caches the result. The main work is in evalForward, which builds a
 * function declaration tree at the location of the decorated term, using typeName for type
 * expressions and PmkNameExpr for the name in the return statement. The nested Prodleton and
 * Factory build the node from reflected ASTs or from positional arrays, and only the reflection
 * path checks child count, annotation names and types.
 */
package silver.compiler.extension.testing;

/**
 * Node for the production top::AGDcl ::= 'makeTestSuite' nme::IdLower_t ';': declares the test
 * suite named nme. It forwards to a function of that name taking nothing and returning a TestSuite:
 * the function gathers the grammar's tests in the collection testsToPerform (which starts empty and
 * to which aspects of nme add with <-) and returns testSuite(testsToPerform). mainTestSuite calls
 * nme() to run them.
 */
public final class PmakeTestSuite_p extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child slot indices in source order: 0 is the makeTestSuite keyword, 1 the suite name, 2 the
   * semicolon. getChild, getChildLazy and the positional constructors all use this numbering.
   */
  public static final int i__G_2 = 0;
  public static final int i_nme = 1;
  public static final int i__G_0 = 2;
  public static final String childTypes[] = new String[] { null, null, null };
  /**
   * Sized by a count defined in Init, and every per-local array below has this length, so a local
   * key is valid only from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_makeTestSuite_p;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every node of this production reads the same equations; instances
   * differ only in their children and location.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length 3 matches the three children, and the arrays are indexed by child slot.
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
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the caller passed, which may be unevaluated, and is
   * overwritten with the forced value by its getter.
   */
  private Object child__G_2;
  private Object child_nme;
  private Object child__G_0;

  /**
   * The origin argument is not stored; only the uniqueness flag and the location reach the
   * superclass, and the three children are kept unforced.
   */
  public PmakeTestSuite_p(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_2, final Object c_nme, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_2 = c__G_2;
    this.child_nme = c_nme;
    this.child__G_0 = c__G_0;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PmakeTestSuite_p(final silver.core.NOriginInfo origin, final Object c__G_2, final Object c_nme, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_2, c_nme, c__G_0, a_silver_core_location);
  }
  /**
   * Delegates with a null origin.
   */
  public PmakeTestSuite_p(final boolean isUniqueInvocation, final Object c__G_2, final Object c_nme, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_2, c_nme, c__G_0, a_silver_core_location);
  }
  public PmakeTestSuite_p(final Object c__G_2, final Object c_nme, final Object c__G_0, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c__G_2, c_nme, c__G_0, a_silver_core_location);
  }

  /**
   * Forces the child through common.Util.demand, casts it to the keyword token type and writes it
   * back, so later calls skip the demand. A child of any other type fails here with
   * ClassCastException.
   */
  public final silver.compiler.extension.testing.TMakeTestSuite_t getChild__G_2() {
    final silver.compiler.extension.testing.TMakeTestSuite_t result = (silver.compiler.extension.testing.TMakeTestSuite_t) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  /**
   * Does the same force-and-cache step for the name token; evalForward reads the name through this
   * getter.
   */
  public final silver.compiler.definition.core.TIdLower_t getChild_nme() {
    final silver.compiler.definition.core.TIdLower_t result = (silver.compiler.definition.core.TIdLower_t) common.Util.demand(child_nme);
    child_nme = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * Forces the child at index; any index other than 0, 1 or 2 yields null rather than an
   * exception.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_2();
      case 1: return getChild_nme();
      case 2: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may still be lazy if getChild has
   * not yet run for that slot.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child__G_2;
      case 1: return child_nme;
      case 2: return child__G_0;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Indexed by attribute number; a slot with no equation holds null, the Java default for the
   * array.
   */
  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds the node from the raw child fields and the location through the four-argument
   * constructor, so the copy has a null origin and isUniqueInvocation false.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PmakeTestSuite_p(child__G_2, child_nme, child__G_0, anno_silver_core_location);
  }

  /**
   * Always true, so the runtime is told to obtain this node's forward from evalForward.
   */
  @Override public boolean hasForward() {
    return true;
  }

  /**
   * The declarations are placed at this term's location, so errors in them point at the makeTestSuite line.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    // Builds an origin context from the node being decorated; it is passed to every helper
    // function called below.
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    // Takes the location from the term that was decorated, not from this object's annotation
    // field; every token and node built below is placed at l.
    final silver.core.NLocation l = ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
    final String n = getChild_nme().lexeme.toString();
    // function nme TestSuite ::= { production attribute testsToPerform :: [Test] with ++;
    //   testsToPerform := []; return testSuite(testsToPerform); }
    final Object collDcl = new silver.compiler.modification.collection.PcollectionAttributeDclProd(false,
      new silver.compiler.definition.core.TProduction_kwd(new common.StringCatter("production"), l),
      new silver.compiler.definition.core.TAttribute_kwd(new common.StringCatter("attribute"), l),
      silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter("testsToPerform"), l),
      new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), l),
      new silver.compiler.modification.list.PlistTypeExpr(false,
        new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), l),
        typeName("Test", l),
        new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), l), l),
      new silver.compiler.definition.core.TWith_kwd(new common.StringCatter("with"), l),
      new silver.compiler.modification.collection.PplusplusOperator(false, new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), l), l),
      new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), l), l);
    // The base value refers to the collection through a qualified name (PqName), while its
    // declaration uses a plain name (Pname). Both spell testsToPerform, so renaming one requires
    // renaming the other.
    final Object baseDef = new silver.compiler.modification.collection.PvalContainsBase(false,
      silver.compiler.definition.core.PqName.invoke(originCtx, l, new common.StringCatter("testsToPerform")),
      new silver.compiler.modification.collection.TBaseContains_t(new common.StringCatter(":="), l),
      new silver.compiler.modification.list.PemptyList(false,
        new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), l),
        new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), l), l),
      new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), l), l);
    // The argument list is a one-element ConsCell ending in nil that holds the name expression
    // from PmkNameExpr, so the generated call has exactly one argument.
    final Object ret = new silver.compiler.definition.core.PreturnDef(false,
      new silver.compiler.definition.core.TReturn_kwd(new common.StringCatter("return"), l),
      silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, l, new common.StringCatter("testSuite"),
        new common.ConsCell(PmkNameExpr.invoke(originCtx, new common.StringCatter("testsToPerform"), l), common.ConsCell.nil)),
      new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), l), l);
    // Statements are appended at the end, starting from an empty list. After the loop stmts is
    // Snoc(Snoc(Snoc(Nil, collDcl), baseDef), ret), so the body lists the declaration, then the
    // base value, then the return.
    Object stmts = new silver.compiler.definition.core.PproductionStmtsNil(false, l);
    for (final Object s : new Object[] { collDcl, baseDef, ret })
      stmts = new silver.compiler.definition.core.PproductionStmtsSnoc(false, stmts, s, l);
    // The function name reuses the nme token itself, so it keeps that token's lexeme and location.
    // The signature has the TestSuite result type and an empty right-hand side, which gives a
    // function with no parameters.
    return new silver.compiler.definition.core.PfunctionDcl(false,
      new silver.compiler.definition.core.TFunction_kwd(new common.StringCatter("function"), l),
      new silver.compiler.definition.core.PnameIdLower(false, child_nme, l),
      new silver.compiler.definition.core.PfunctionSignatureNoCL(false,
        new silver.compiler.definition.core.PfunctionLHS(false, typeName("TestSuite", l), l),
        new silver.compiler.definition.core.TCCEQ_t(new common.StringCatter("::="), l),
        new silver.compiler.definition.core.PproductionRHSNil(false, l), l),
      new silver.compiler.definition.core.PproductionBody(false,
        new silver.compiler.definition.core.TLCurly_t(new common.StringCatter("{"), l), stmts,
        new silver.compiler.definition.core.TRCurly_t(new common.StringCatter("}"), l), l),
      l);
  }

  /**
   * The type expression naming the nonterminal n (as written, so found through the imports of the
   * grammar), placed at l.
   */
  private static silver.compiler.definition.type.syntax.NTypeExpr typeName(final String n, final silver.core.NLocation l) {
    // Wraps an uppercase identifier token with lexeme n in a type-id qualified name and then in a
    // nominal type expression. For example, typeName("Test", l) yields the type expression Test,
    // which the forward places between [ and ].
    return new silver.compiler.definition.type.syntax.PnominalTypeExpr(false,
      new silver.compiler.definition.core.PqNameTypeId(false, new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter(n), l), l), l);
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:compiler:extension:testing:makeTestSuite_p";
  }

  /**
   * Checks each child's runtime type against its declared terminal type in child order, which
   * forces all three children. The first mismatch throws, wrapped in a TraceException that names
   * the child; on success the result is the plain AGDcl type.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:testing:MakeTestSuite_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:makeTestSuite_p'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), common.Reflection.getType(getChild_nme()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nme' of production 'silver:compiler:extension:testing:makeTestSuite_p'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:makeTestSuite_p'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs equations into the static synthesizedAttributes table shared by all instances; until
   * this runs, the unparse slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse prints the declaration as written: makeTestSuite <name>;
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Reads the name child from the context and casts it to the token type. For a suite named
        // allTests the result is "makeTestSuite allTests;" followed by a newline.
        return new common.StringCatter("makeTestSuite " + ((silver.compiler.definition.core.TIdLower_t) context.childAsIs(i_nme)).lexeme.toString() + ";\n");
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PmakeTestSuite_p> {
    /**
     * Rebuilds a node from a reflected AST after checking, in order, the result type, the child
     * count and the annotation names. Each failure message names the production and, for a child,
     * its slot.
     */
    @Override public PmakeTestSuite_p reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // A request for any type that does not unify with AGDcl is rejected here.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:testing:makeTestSuite_p AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:testing:makeTestSuite_p expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares both length and order, so only a single annotation named
      // silver:core:location passes.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:testing:makeTestSuite_p expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its own declared type; a failure passes the child name, the
      // child count 3 and the slot index to ChildReifyTraceException.
      Object c__G_2 = null;
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:testing:MakeTestSuite_t"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:makeTestSuite_p", "_G_2", 3, 0, e);
      }
      Object c_nme = null;
      try {
        c_nme = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:makeTestSuite_p", "nme", 3, 1, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:makeTestSuite_p", "_G_0", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:testing:makeTestSuite_p", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so the reified node has no origin and
      // isUniqueInvocation false.
      return new PmakeTestSuite_p(c__G_2, c_nme, c__G_0, a_silver_core_location);
    }

    @Override public PmakeTestSuite_p constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are positional: children[0] to children[2] are the keyword, name
      // and semicolon, and annos[0] is the location. Neither array's length nor its element types
      // are checked.
      return new PmakeTestSuite_p(children[0], children[1], children[2], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:testing:makeTestSuite_p";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::AGDcl ::= 'makeTestSuite' nme::IdLower_t ';' ";
    }
    @Override public int getChildCount() {
      return 3;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PmakeTestSuite_p.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PmakeTestSuite_p> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared Prodleton, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PmakeTestSuite_p> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    /**
     * originCtx is not used; the node is built from the positional children, with annotations[0]
     * as the location.
     */
    @Override public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmakeTestSuite_p(children[0], children[1], children[2], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // The type is curried: FunctionTypeRep(3, {"location"}) covers three positional children and
      // one named location annotation. It is applied in turn to the keyword, name and semicolon
      // types, then Location, then the result type AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:testing:MakeTestSuite_t")), new common.BaseTypeRep("silver:compiler:definition:core:IdLower_t")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:testing:makeTestSuite_p";
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
}
