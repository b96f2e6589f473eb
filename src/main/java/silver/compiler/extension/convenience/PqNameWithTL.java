/*
 * Represents one name with optional type arguments as a tree node with two children, the name at
 * index 0 and the type list at index 1, both stored lazily and cached once demanded. Attribute
 * behaviour lives in static tables shared by all instances: the static initializer sizes the
 * children's inherited-attribute tables, and initProductionAttributeDefinitions installs the
 * single synthesized attribute, unparse, which joins the unparse strings of the two children. The
 * node never forwards. Prodleton rebuilds a node from an AST, checking the expected type, child
 * count and annotations before it reifies each child, while Factory and constructDirect build a
 * node from a positional array.
 */
package silver.compiler.extension.convenience;

/**
 * Node for the production top::QNameWithTL ::= qn::QName tl::BracketedOptTypeExprs: a name with
 * optional type arguments, as one entry of an "occurs on" list. The occurs declarations built by
 * makeOccursDcls read qn and tl from it.
 */
public final class PqNameWithTL extends NQNameWithTL {
  /**
   * Child indices; evalUndecorate and the unparse definition read children through them, and the
   * Prodleton and Factory arrays use the same order.
   */
  public static final int i_qn = 0;
  public static final int i_tl = 1;
  /**
   * Declared type names by child index, handed out by the Prodleton's getChildTypes.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNameWithTL;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized attribute counts that the nonterminal supertype
   * provides; every table here is static, so a definition stored in it applies to every instance.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One outer slot per child; the inner arrays are allocated in the static initializer below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * One flag per local; a new boolean array starts with every entry false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The inherited table of each child is sized by its own nonterminal's inherited count, while
    // its transitive tables and decoration sites are sized by that nonterminal's synthesized
    // count.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
  }

  /**
   * Each field holds the constructor argument, possibly a thunk, until its getter demands it and
   * stores the result.
   */
  private Object child_qn;
  private Object child_tl;

  public PqNameWithTL(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_qn, final Object c_tl) {
    super(isUniqueInvocation);
    this.child_qn = c_qn;
    this.child_tl = c_tl;
  }
  /**
   * The shorter constructors all chain down to the four-argument one, defaulting the uniqueness
   * flag to false and the origin to null.
   */
  public PqNameWithTL(final silver.core.NOriginInfo origin, final Object c_qn, final Object c_tl) {
    this(origin, false, c_qn, c_tl);
  }
  public PqNameWithTL(final boolean isUniqueInvocation, final Object c_qn, final Object c_tl) {
    this(null, isUniqueInvocation, c_qn, c_tl);
  }
  public PqNameWithTL(final Object c_qn, final Object c_tl) {
    this((silver.core.NOriginInfo) null, c_qn, c_tl);
  }

  /**
   * Demands and caches the child, so later calls skip evaluation; a child of another type fails
   * with a ClassCastException.
   */
  public final silver.compiler.definition.core.NQName getChild_qn() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_qn);
    child_qn = result;
    return result;
  }

  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }

  /**
   * Out-of-range indices return null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_qn();
      case 1: return getChild_tl();
      default: return null;
    }
  }

  /**
   * Returns the stored child without demanding it, which lets a caller such as makeOccursDclsHelp
   * copy indices 0 and 1 into a new declaration without evaluating them.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_qn;
      case 1: return child_tl;
      default: return null;
    }
  }

  /**
   * Neither child has a decoration site.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The index is a synthesized-attribute number from Init; a slot that holds no definition gives
   * null.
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
   * Both children are taken undecorated and lazily from the decorated context; the two-argument
   * constructor gives the new node a null origin and a false uniqueness flag.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PqNameWithTL(context.childUndecoratedLazy(i_qn), context.childUndecoratedLazy(i_tl));
  }

  /**
   * Always false; evalForward throws an internal error if it is called anyway.
   */
  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenience:qNameWithTL erroneously claimed to forward");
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
    return "silver:compiler:extension:convenience:qNameWithTL";
  }

  /**
   * Checks each child's runtime type against its declared type and wraps any failure with that
   * child's name; as a side effect both children are demanded and cached, and success always
   * yields QNameWithTL.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_qn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qn' of production 'silver:compiler:extension:convenience:qNameWithTL'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:qNameWithTL'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL");
  }

  /**
   * Until this runs, getSynthesized returns null for the unparse index.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is the name followed by its type arguments, for example Pair<a b>.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Both unparse values are passed as lazy references decorated through the context, and
        // String append joins them with nothing in between; the new origin context names this node
        // with no further origin.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
          context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
      }
    };
  }

  /**
   * Reflective builder used when an AST is reified back into this production.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PqNameWithTL> {
    /**
     * The checks run in a fixed order, result type, then child count, then annotations, all before
     * any child is reified, so a malformed AST fails before any child work is done.
     */
    @Override public PqNameWithTL reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and their ASTs arrive as parallel arrays of equal length.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNameWithTL AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:qNameWithTL expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // The production takes no annotations, so only an empty name array passes.
      final String[] expectedAnnotationNames = new String[] {  };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:qNameWithTL expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified in index order against their declared types; a failure is rethrown
      // naming the child, the total of 2 and its index, and the later child is not attempted.
      Object c_qn = null;
      try {
        c_qn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:qNameWithTL", "qn", 2, 0, e);
      }
      Object c_tl = null;
      try {
        c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:qNameWithTL", "tl", 2, 1, e);
      }
      // The two-argument constructor gives a null origin and a false uniqueness flag.
      return new PqNameWithTL(c_qn, c_tl);
    }

    /**
     * Reads the first two entries positionally and ignores annos, so the array needs at least two
     * entries.
     */
    @Override public PqNameWithTL constructDirect(final Object[] children, final Object[] annos) {
      return new PqNameWithTL(children[0], children[1]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:convenience:qNameWithTL";
    }
    @Override public common.RTTIManager.Nonterminalton<NQNameWithTL> getNonterminalton() {
      return NQNameWithTL.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::QNameWithTL ::= qn::QName tl::BracketedOptTypeExprs ";
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PqNameWithTL.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PqNameWithTL> getProdleton() {
    return prodleton;
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PqNameWithTL> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NQNameWithTL> {
    @Override public final NQNameWithTL invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must come as name, then type list; the origin context and annotations are not
      // read.
      return new PqNameWithTL(children[0], children[1]);
    }

    @Override public final common.TypeRep getType() {
      // Curried type QName -> BracketedOptTypeExprs -> QNameWithTL, with arity 2 matching the
      // child count.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:convenience:qNameWithTL";
    }
  }

  public static final common.NodeFactory<NQNameWithTL> factory = new Factory();
}
