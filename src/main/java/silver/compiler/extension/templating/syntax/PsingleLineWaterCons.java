/*
 * Represents a list cell of literal single-line text: a head item h and a tail t, which is itself
 * a SingleLineWater, so a run of text is a right-nested chain of these cells. Both children are
 * stored as passed and forced on first access through their getters.
 * initProductionAttributeDefinitions installs two equations into the shared synthesized table.
 * waterString demands both children's strings and joins them head first. waterDoc hands both
 * children's documents to PflatCat without forcing them. The Prodleton and Factory build nodes
 * with exactly two children and one location annotation.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Node for the production top::SingleLineWater ::= h::SingleLineWaterItem t::SingleLineWater: a piece
 * of literal text followed by more. The escaped string and the document are the item's followed by
 * the rest's; adjacent texts of the document are joined into one by flatCat.
 */
public final class PsingleLineWaterCons extends NSingleLineWater {
  /**
   * Child positions: h is 0 and t is 1. These index the child tables, getChild and the
   * DecoratedNode lookups in the equations.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Child type names in the same order as the indices above.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:extension:templating:syntax:SingleLineWaterItem", "silver:compiler:extension:templating:syntax:SingleLineWater" };
  /**
   * Local-attribute count from Init, which sizes all local tables below. It may be zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited counts num_inh_attrs and num_syn_attrs. The two equations below are
   * stored into synthesizedAttributes by attribute number.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Two rows, one for each child. The static block allocates each row with the counts of that
   * child's own nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, h then t, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The head's row is sized by SingleLineWaterItem's counts.
    childInheritedAttributes[i_h] = new common.Lazy[NSingleLineWaterItem.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new common.Lazy[NSingleLineWaterItem.num_syn_attrs][];
    childTransDecSites[i_h] = new common.Lazy[NSingleLineWaterItem.num_syn_attrs];
    // The tail's row is sized by SingleLineWater's counts, the same nonterminal this class
    // extends.
    childInheritedAttributes[i_t] = new common.Lazy[NSingleLineWater.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[NSingleLineWater.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[NSingleLineWater.num_syn_attrs];
  }

  /**
   * Each field may hold a thunk until its getter forces it. After that it holds the forced node.
   */
  private Object child_h;
  private Object child_t;

  /**
   * Stores both children without forcing them. The unique flag and location go to the superclass.
   */
  public PsingleLineWaterCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  /**
   * The shorter constructors supply false for the unique flag and null for the origin.
   */
  public PsingleLineWaterCons(final silver.core.NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }
  public PsingleLineWaterCons(final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }
  public PsingleLineWaterCons(final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_h, c_t, a_silver_core_location);
  }

  public final NSingleLineWaterItem getChild_h() {
    // Forces the head and caches it in child_h. A forced value that is not an NSingleLineWaterItem
    // fails the cast.
    final NSingleLineWaterItem result = (NSingleLineWaterItem) common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  public final NSingleLineWater getChild_t() {
    // Same as getChild_h, but for the tail. Because the tail is another SingleLineWater, it may
    // itself be a cons cell.
    final NSingleLineWater result = (NSingleLineWater) common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  /**
   * Index 0 gives the forced head and index 1 the forced tail. Any other index gives null.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_h();
      case 1: return getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the stored values unforced, which may still be thunks.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_h;
      case 1: return child_t;
      default: return null;
    }
  }

  /**
   * Neither child has a declaration site, so the result is always null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }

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

  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated cell from the context's undecorated head and tail, both still lazy,
    // and reuses the location annotation.
    return new PsingleLineWaterCons(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  /**
   * This production does not forward, and evalForward throws if it is called anyway.
   */
  @Override public boolean hasForward() {
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterCons erroneously claimed to forward");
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
    return "silver:compiler:extension:templating:syntax:singleLineWaterCons";
  }

  @Override public final common.TypeRep getType() {
    try {
      // The head is forced and checked first. If its type does not unify with SingleLineWaterItem,
      // the tail is never forced or checked.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:templating:syntax:singleLineWaterCons'", e);
    }
    try {
      // The tail must unify with SingleLineWater. Each failure is wrapped in a TraceException that
      // names the child, h or t.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:templating:syntax:singleLineWaterCons'", e);
    }
    // The result is always SingleLineWater, the same nonterminal as the tail.
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
  }

  static void initProductionAttributeDefinitions() {
    // the item's escaped text, then the rest's
    synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Both lazies are demanded and cast to StringCatter, so both children's waterString values
        // are evaluated before this cell's string exists. The head comes first: a head with "ab"
        // and a tail with "c" give "abc". A tail that is itself a cons cell repeats this step, so
        // the whole chain is joined left to right.
        return new common.StringCatter((common.StringCatter) common.Util.demand(context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem)), (common.StringCatter) common.Util.demand(context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater)));
      }
    };
    // flatCat(h.waterDoc, t.waterDoc)
    synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // The two waterDoc values are passed to PflatCat.invoke as lazies from
        // childDecoratedSynthesizedLazy, without a demand here. This equation forces neither
        // child's document; PflatCat receives both, head first, together with the context's
        // origin.
        return PflatCat.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PsingleLineWaterCons> {
    /**
     * Checks the expected result type, then exactly two children, then the annotation names. It
     * then reifies h, then t, then the location. The first failure stops the build, and its error
     * names this production.
     */
    @Override public PsingleLineWaterCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are on. The read of annotationASTs[0] assumes both
      // arrays have the same length.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
      // The caller's type must unify with SingleLineWater, so asking for SingleLineWaterItem here
      // throws a SilverError.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineWaterCons AST.");
      }
      // An AST with one or three children fails here, before any child is reified.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterCons expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Exactly one annotation named silver:core:location is accepted. Arrays.equals rejects other
      // names, other counts and other orders.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try {
        // The head AST is reified as a SingleLineWaterItem under the supplied rules.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // The trace gives child h, the child count 2 and the failing index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterCons", "h", 2, 0, e);
      }
      Object c_t = null;
      try {
        // The tail AST is reified as a SingleLineWater. A nested cons AST recurses back into this
        // Prodleton's reify.
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        // Child t is index 1 of 2.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterCons", "t", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterCons", "silver:core:location", e);
      }
      // Built through the short constructor, with a null origin and a false unique flag.
      return new PsingleLineWaterCons(c_h, c_t, a_silver_core_location);
    }

    @Override public PsingleLineWaterCons constructDirect(final Object[] children, final Object[] annos) {
      // children[0] becomes h and children[1] becomes t. The arrays are not length-checked, so
      // fewer elements throw ArrayIndexOutOfBoundsException.
      return new PsingleLineWaterCons(children[0], children[1], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:templating:syntax:singleLineWaterCons";
    }
    @Override public common.RTTIManager.Nonterminalton<NSingleLineWater> getNonterminalton() {
      return NSingleLineWater.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::SingleLineWater ::= h::SingleLineWaterItem t::SingleLineWater ";
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      // The class-qualified reference resolves to the static occurs_inh field inherited from a
      // supertype.
      return PsingleLineWaterCons.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PsingleLineWaterCons> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton instance shared by all cons cells.
   */
  public static final common.RTTIManager.Prodleton<PsingleLineWaterCons> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NSingleLineWater> {
    @Override public final NSingleLineWater invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on. The children arrive in order h, t, and the location
      // comes from annotations[0].
      return new PsingleLineWaterCons(children[0], children[1], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // A function type constructor with arity 2 and the name location, applied in turn to
      // SingleLineWaterItem, SingleLineWater and Location, and finally to the result type
      // SingleLineWater.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:templating:syntax:singleLineWaterCons";
    }
  }

  /**
   * Factory has no fields, so this single instance is shared by all callers.
   */
  public static final common.NodeFactory<NSingleLineWater> factory = new Factory();
}
