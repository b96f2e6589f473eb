/*
 * Models one kind expression of the form "k1 -> k2" as a node whose three children are a kind
 * expression, an arrow token and a second kind expression. Children are stored as given and
 * demanded on first access through their getters, which cache the demanded value in the field.
 * Attribute equations live in static tables shared by every instance, and the synthesized entries
 * stay null until initProductionAttributeDefinitions fills them in. Those equations compute an
 * unparse string and a kind representation from the two kind children. Prodleton rebuilds a node
 * from an abstract syntax tree or from plain arrays, and Factory builds one from positional
 * arrays.
 */
package silver.compiler.definition.type.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class ParrowKindExpr extends NKindExpr {
  /**
   * Child positions: 0 and 2 are the kind expressions and 1 is the arrow token, matching the order
   * used by getChild, getChildLazy and the attribute equations.
   */
  public static final int i_k1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_k2 = 2;
  /**
   * The null at position 1 marks the token child, which has no nonterminal type name, unlike the
   * two KindExpr children around it.
   */
  public static final String[] childTypes = {
      "silver:compiler:definition:type:syntax:KindExpr",null,"silver:compiler:definition:type:syntax:KindExpr"};
  /**
   * Every local-attribute table below is sized by this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKindExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKindExpr.num_syn_attrs];
  /**
   * These child tables have one slot per child, but the static block fills only slots 0 and 2, so
   * slot 1 for the token child stays null.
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
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The inner arrays for children 0 and 2 are sized by the KindExpr inherited and synthesized
    // attribute counts.
    childInheritedAttributes[0] = new common.Lazy[NKindExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NKindExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NKindExpr.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[NKindExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NKindExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NKindExpr.num_syn_attrs];
  }
  /**
   * A single shared instance that getProdleton returns for every node of this class.
   */
  public static final common.RTTIManager.Prodleton<ParrowKindExpr> prodleton =
      new Prodleton();

  /**
   * The origin argument is accepted here but is neither passed to super nor stored.
   */
  public ParrowKindExpr(final NOriginInfo origin,
      final boolean isUniqueInvocation,
      final Object c_k1,
      final Object c__G_1,
      final Object c_k2,
      final Object a_silver_core_location) {
    // The uniqueness flag and the location annotation go to the superclass, and the three children
    // are kept in their unevaluated form.
    super(isUniqueInvocation, a_silver_core_location);
    this.child_k1 = c_k1;
    this.child__G_1 = c__G_1;
    this.child_k2 = c_k2;

  }
  /**
   * This constructor and the next two delegate, defaulting origin to null and isUniqueInvocation
   * to false.
   */
  public ParrowKindExpr(final NOriginInfo origin,
      final Object c_k1,
      final Object c__G_1,
      final Object c_k2,
      final Object a_silver_core_location) {
    this(origin, false, c_k1, c__G_1, c_k2, a_silver_core_location);
  }
  public ParrowKindExpr(final boolean isUniqueInvocation,
      final Object c_k1,
      final Object c__G_1,
      final Object c_k2,
      final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_k1, c__G_1, c_k2, a_silver_core_location);
  }
  public ParrowKindExpr(final Object c_k1,
      final Object c__G_1,
      final Object c_k2,
      final Object a_silver_core_location) {
    this(null, c_k1, c__G_1, c_k2, a_silver_core_location);
  }

  /**
   * Holds either the value passed in or, after the first getter call, the demanded result.
   */
  private Object child_k1;
  /**
   * The field is passed through common.Util.demand and the cast result is written back, so later
   * calls return the stored value. A value that is not an NKindExpr fails with ClassCastException.
   */
  public final NKindExpr getChild_k1() {
    Object demandVal = child_k1;
    final NKindExpr result;

    result = (NKindExpr)common.Util.demand(demandVal);

    child_k1 = result;
    return result;
  }
  
  private Object child__G_1;
  /**
   * Same demand-and-cache pattern, but the result is cast to the token type TArrow_t.
   */
  public final TArrow_t getChild__G_1() {
    Object demandVal = child__G_1;
    final TArrow_t result;

    result = (TArrow_t)common.Util.demand(demandVal);

    child__G_1 = result;
    return result;
  }
  
  private Object child_k2;
  public final NKindExpr getChild_k2() {
    Object demandVal = child_k2;
    final NKindExpr result;

    result = (NKindExpr)common.Util.demand(demandVal);

    child_k2 = result;
    return result;
  }
  
  
  /**
   * Forces the requested child through its getter. Any index outside 0 to 2 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_k1();
    case 1:
      return this.getChild__G_1();
    case 2:
      return this.getChild_k2();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field unchanged, so the result may still be an unevaluated value if that
   * child has never been demanded.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_k1;
    case 1:
      return this.child__G_1;
    case 2:
      return this.child_k2;
    default:
      return null;
    }
  }

  /**
   * No child has a declaration site here, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }


  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads the shared static table directly. An index past the table's length throws
   * ArrayIndexOutOfBoundsException.
   */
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

  /**
   * Builds a fresh node from the undecorated forms of children 0 and 2 taken from the context. The
   * token child and location are copied from this node, and origin is null because the
   * four-argument constructor is used.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new ParrowKindExpr(context.childUndecoratedLazy(i_k1),
        this.child__G_1,
        context.childUndecoratedLazy(i_k2),
        this.anno_silver_core_location);
  }

  /**
   * Because this returns false, evalForward below only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:arrowKindExpr erroneously claimed to forward");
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
  
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:arrowKindExpr";
  }
  
  /**
   * Demands all three children and unifies each runtime type with its expected base type. Either a
   * false result or a SilverException is rethrown as a TraceException that names the failing
   * child. When every check passes, the result is always the KindExpr type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if ( !common.TypeRep.unify (new common.BaseTypeRep ("silver:compiler:definition:type:syntax:KindExpr"), common.Reflection.getType (getChild_k1 ())) ) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException ("While constructing type of child 'k1' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
    }
    
    try {
      if ( !common.TypeRep.unify (new common.BaseTypeRep ("silver:compiler:definition:type:syntax:Arrow_t"), common.Reflection.getType (getChild__G_1 ())) ) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException ("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
    }
    
    try {
      if ( !common.TypeRep.unify (new common.BaseTypeRep ("silver:compiler:definition:type:syntax:KindExpr"), common.Reflection.getType (getChild_k2 ())) ) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException ("While constructing type of child 'k2' of production 'silver:compiler:definition:type:syntax:arrowKindExpr'", e);
    }
    
    return new common.BaseTypeRep ("silver:compiler:definition:type:syntax:KindExpr");
  }
  /**
   * Fills the synthesized-attribute table with two equations. Until this runs, getSynthesized
   * returns null for both indices.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates the unparse of k1, " -> " and the unparse of k2. For example, children
    // that unparse as "*" and "* -> *" give "* -> * -> *". The token child is not consulted.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter)context.childDecorated(i_k1 /* k1 */).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr), new common.StringCatter(new common.StringCatter(" -> "), (common.StringCatter)context.childDecorated(i_k2 /* k2 */).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr)));
      }
    };
    // The kind representation is built from lazy references to each child's kindrep, obtained with
    // childDecoratedSynthesizedLazy rather than by evaluating the children's attributes at this
    // point.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.ParrowKind(false, context.childDecoratedSynthesizedLazy(i_k1 /* k1 */, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr), context.childDecoratedSynthesizedLazy(i_k2 /* k2 */, Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr));
      }
    };
  }
  
  
  /**
   * Runtime-type handle for this production, used to rebuild nodes from abstract syntax trees or
   * from raw child and annotation arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<ParrowKindExpr> {
    @Override
    public ParrowKindExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
    
      // The location annotation is the only expected annotation, so it sits at index 0 of
      // annotationASTs.
      final int ia_silver_core_location = 0;
    
    
      // For ::top:
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      // Rejects the request when the caller's expected result type cannot be unified with
      // KindExpr.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:arrowKindExpr AST.");
      }
      
      // Exactly three child trees are required, one for each child including the token.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }
    
      final String[] expectedAnnotationNames = {
        /* 0 */ "silver:core:location"
      };
    
      // Arrays.equals requires the same names in the same order, so a missing, extra or
      // differently named annotation fails.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:arrowKindExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
    
      // Each child is reified against its own expected type. A failure is rethrown with the
      // child's name, the child count 3 and its index.
      Object c_k1 = null;
      try {
        c_k1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "k1", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Arrow_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "_G_1", 3, 1, e);
      }
      Object c_k2 = null;
      try {
        c_k2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "k2", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified as silver:core:Location from the annotation at index 0.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:arrowKindExpr", "silver:core:location", e);
      }
    
      // Uses the four-argument constructor, so the reified node has a null origin and is not a
      // unique invocation.
      return new ParrowKindExpr(c_k1, c__G_1, c_k2, a_silver_core_location);
    }

    @Override
    public ParrowKindExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_k1 = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_k2 = children[counter];
      counter++;

      // The counter is reset because annotations are indexed independently of the children.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new ParrowKindExpr(c_k1, c__G_1, c_k2, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() {
      return NKindExpr.nonterminalton;
    }

    /**
     * The production's signature as text. The middle child appears as the literal '->', matching
     * the token child at position 1.
     */
    @Override
    public String getTypeUnparse() {
      return "top::KindExpr ::= k1::KindExpr '->' k2::KindExpr ";
    }

    @Override
    public int getChildCount() { return 3; }

    @Override
    public int getAnnoCount() { return 1; }

    /**
     * Exposes occurs_inh, a name defined outside this class.
     */
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public common.RTTIManager.Prodleton<ParrowKindExpr> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory instance that builds nodes of this production from positional arrays.
   */
  public static final common.NodeFactory<NKindExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NKindExpr> {
    @Override
    public final NKindExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Position 0 and 2 must hold the kind expressions, position 1 the token and annotations[0]
      // the location. The origin context is not passed on.
      return new ParrowKindExpr(children[0], children[1], children[2], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a three-argument function with the named annotation "location", applied in
      // turn to KindExpr, Arrow_t, KindExpr and Location, with KindExpr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String [] { "location" }), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Arrow_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:arrowKindExpr";
    }
  }
}
