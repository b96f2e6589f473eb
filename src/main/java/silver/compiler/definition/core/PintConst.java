/*
 * Defines the node for an integer literal expression, which holds one terminal child: the literal
 * token. Its attributes live in static tables of lazy slots, indexed by attribute numbers from
 * Init, and initProductionAttributeDefinitions fills those tables. The typerep is an integer type,
 * unparse is the token's lexeme, and the freeVars and errors collections start from empty bases.
 * The child is stored unevaluated until getChild_i forces it and caches the result in place. The
 * nested Prodleton rebuilds a node from an AST after checking the result type, the child count and
 * the annotation names, while Factory builds one from positional arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * An integer literal; its type is Integer.
 */
public final class PintConst extends NExpr {
  /**
   * Position of the literal token among the children; the unparse definition reads the child at
   * this index through context.childAsIs.
   */
  public static final int i_i = 0;
  /**
   * The only entry is null because the single child is a terminal token rather than a nonterminal.
   */
  public static final String[] childTypes = { null };
  /**
   * Count of local attributes taken from Init; it sizes every per-local array declared below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_intConst;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by attribute numbers from NExpr; a slot stays null until something assigns it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Slots stay null until initProductionAttributeDefinitions assigns them, and getSynthesized
   * hands them out unchanged, so an unassigned index yields null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child; this class allocates no row for the terminal child, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the token or a deferred value until getChild_i forces it; getChildLazy returns
   * whichever is stored at the time.
   */
  private Object child_i;

  /**
   * Passes isUniqueInvocation and the location annotation to the superclass and keeps the child
   * exactly as given, without forcing it.
   */
  public PintConst(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_i = c_i;
  }

  /**
   * The shorter overloads fill in false for isUniqueInvocation and null for origin, then delegate
   * down to the full constructor.
   */
  public PintConst(final silver.core.NOriginInfo origin, final Object c_i, final Object a_silver_core_location) {
    this(origin, false, c_i, a_silver_core_location);
  }

  public PintConst(final boolean isUniqueInvocation, final Object c_i, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_i, a_silver_core_location);
  }

  public PintConst(final Object c_i, final Object a_silver_core_location) {
    this(null, c_i, a_silver_core_location);
  }

  /**
   * Forces the stored child with common.Util.demand, casts it to the token type and writes it
   * back, so later calls skip the forcing step; a value of another class fails here with
   * ClassCastException.
   */
  public final TInt_t getChild_i() {
    final TInt_t result = (TInt_t) common.Util.demand(child_i);
    child_i = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch (index) {
      case 0: return getChild_i();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, so it may still be unevaluated before
    // getChild_i runs and is the forced token afterwards.
    switch (index) {
      case 0: return child_i;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index is an attribute number from Init; an index at or beyond NExpr.num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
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
    return new PintConst(child_i, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Returning false tells callers not to ask for a forward, and evalForward only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:intConst erroneously claimed to forward");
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
    return "silver:compiler:definition:core:intConst";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with Int_t; a SilverException
      // raised while forcing or unifying is rewrapped as a TraceException that names child 'i'.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Int_t"), common.Reflection.getType(this.getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:core:intConst'", e);
    }
    // The node's own type is Expr whatever the child turns out to be.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PintConst> {
    @Override
    public PintConst reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The checks run in a fixed order: the result type must unify with Expr, there must be
      // exactly one child AST, and the annotation names must be exactly the single location name.
      // Each failure throws SilverError before any child is reified.
      assert annotationNames.length == annotationASTs.length;
      Object c_i;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:intConst AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:intConst expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares both length and order, so an empty, longer or reordered list of
      // names is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:intConst expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Reifies the child AST as Int_t under the given rules; a failure is wrapped with the
        // production name, child name 'i', child count 1 and index 0.
        c_i = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Int_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:intConst", "i", 1, 0, e);
      }
      try {
        // The location annotation is reified only after the child has succeeded; its failure is
        // wrapped with the annotation's name instead of an index.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:intConst", "silver:core:location", e);
      }
      return new PintConst(c_i, a_silver_core_location);
    }

    @Override
    public PintConst constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children array and then restarts at 0 for the separate annotations
      // array; nothing checks lengths, so a short array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_i = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PintConst(c_i, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:intConst";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Display text for the signature: one Int_t child named i that builds an Expr.
      return "top::Expr ::= i::Int_t";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PintConst> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PintConst> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // The typerep is a fresh integer type on each evaluation, independent of the token's text.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.type.PintType(false);
    }};
    // The collection slot is created only while it is still null, so an object already installed
    // there is kept; setBase then installs this production's base value on it.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The freeVars base is a tree set built from the empty list under String ordering, so a
      // literal contributes no free variables.
      return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), common.ConsCell.nil);
    }});
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Unparse is the lexeme of the undecorated token, so a literal written as 42 unparses as 42.
      return ((common.Terminal)context.childAsIs(PintConst.i_i)).lexeme;
    }};
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The errors base is an empty list, so an integer literal reports no errors of its own.
      return common.ConsCell.nil;
    }});
  }

  /**
   * A shared factory that builds nodes from positional argument arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children[0] and annotations[0] without checking the array lengths.
      return new PintConst(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type that takes Int_t, then Location, and yields Expr; it has 1 positional
      // argument and the named argument location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Int_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:intConst";
    }
  }
}
