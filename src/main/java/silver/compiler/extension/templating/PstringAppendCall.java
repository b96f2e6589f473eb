/*
 * Defines a two-child expression node whose only behaviour is to forward: when it is decorated, it
 * builds an invocation of the function named "silver:core:append" with its two children as
 * arguments, in order. Children are stored as possibly unevaluated values and forced only when a
 * typed getter asks for them, and the forced result is cached back into the field. The static
 * arrays hold per-production attribute tables that every instance shares and that the overridden
 * accessors index into. Two nested helpers create instances without parsing: Prodleton rebuilds a
 * node from an AST after checking its shape, and Factory builds one from plain argument arrays.
 */
package silver.compiler.extension.templating;

/**
 * Node for the production top::Expr ::= a::Expr b::Expr: the string append of two pieces of a
 * template. It forwards to the call silver:core:append(a, b), placed at this term's location.
 */
public final class PstringAppendCall extends silver.compiler.definition.core.NExpr {
  /**
   * Positions of the two children, used by evalUndecorate and evalForward to fetch them from a
   * decorated context, and matching the cases in getChild.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:Expr" };
  /**
   * The local-attribute count is read when the class loads, so every local-sized array below has
   * exactly that many slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_stringAppendCall;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * num_inh_attrs and num_syn_attrs are inherited from NExpr, so these tables have one slot per
   * Expr attribute and are shared by every instance of this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One entry per child, so the outer length is 2; the inner arrays stay null until the static
   * block below fills them.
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
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Both children are Expr, so each child's inner tables are sized by Expr's inherited and
    // synthesized attribute counts. The innermost arrays of the trans tables are left null.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }

  /**
   * Holds either a ready node or a deferred value; getChild_a replaces a deferred value with the
   * forced node, so later reads skip the forcing.
   */
  private Object child_a;
  private Object child_b;

  /**
   * The other three constructors all end here. When they leave them out, isUniqueInvocation
   * defaults to false and origin to null.
   */
  public PstringAppendCall(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_a = c_a;
    this.child_b = c_b;
  }
  public PstringAppendCall(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b, final Object a_silver_core_location) {
    this(origin, false, c_a, c_b, a_silver_core_location);
  }
  public PstringAppendCall(final boolean isUniqueInvocation, final Object c_a, final Object c_b, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_a, c_b, a_silver_core_location);
  }
  public PstringAppendCall(final Object c_a, final Object c_b, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_a, c_b, a_silver_core_location);
  }

  /**
   * common.Util.demand forces the stored value and the cast requires an Expr; writing the result
   * back caches it for later calls.
   */
  public final silver.compiler.definition.core.NExpr getChild_a() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final silver.compiler.definition.core.NExpr getChild_b() {
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_b);
    child_b = result;
    return result;
  }

  /**
   * Indices 0 and 1 force the matching child; any other index yields null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_a();
      case 1: return getChild_b();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored value without forcing it, so the result may still be
   * unevaluated.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_a;
      case 1: return child_b;
      default: return null;
    }
  }

  /**
   * Neither child has a declaration site, so every index returns null.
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
   * Reads the shared static table; an index past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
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
   * Rebuilds a bare node from the undecorated children of the decorated context while keeping this
   * node's own location annotation; the rebuilt node gets no origin and is not marked unique.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PstringAppendCall(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b), anno_silver_core_location);
  }

  @Override public boolean hasForward() {
    return true;
  }

  /**
   * Forwarding is how this production gets its meaning. The children are passed undecorated, in a
   * two-element list built as cons(a, cons(b, nil)), so a is the first argument to append and b
   * the second.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    // The location is wrapped in a thunk, so the decorated term and its location annotation are
    // read only if the forwarded invocation asks for them.
    final Object loc = new common.Thunk<Object>(() -> ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
    return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, loc, new common.StringCatter("silver:core:append"),
      silver.core.Pcons.invoke(originCtx, context.childUndecoratedLazy(i_a), silver.core.Pcons.invoke(originCtx, context.childUndecoratedLazy(i_b), common.ConsCell.nil)));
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
    return "silver:compiler:extension:templating:stringAppendCall";
  }

  /**
   * Forces both children and unifies each child's runtime type with Expr. A unification failure,
   * or any SilverException raised while forcing a child, is rethrown as a TraceException that
   * names the child.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:templating:stringAppendCall'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:compiler:extension:templating:stringAppendCall'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PstringAppendCall> {
    /**
     * Checks run in this order: result type, exactly 2 child ASTs, and exactly the annotation list
     * {"silver:core:location"}. It then reifies child 0 and child 1 as Expr and the single
     * annotation as Location. For example, 3 child ASTs fail with "expected 2 child(ren), but got
     * 3." before any child is reified.
     */
    @Override public PstringAppendCall reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This is a Java assert, so it is checked only when the JVM runs with assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:stringAppendCall AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:stringAppendCall expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order, so a missing, extra or renamed annotation is
      // rejected here.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:stringAppendCall expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_a = null;
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // The production name, child name, child count and index are passed along so that the
        // error shows which child failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "a", 2, 0, e);
      }
      Object c_b = null;
      try {
        c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "b", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "silver:core:location", e);
      }
      return new PstringAppendCall(c_a, c_b, a_silver_core_location);
    }

    /**
     * Performs no checks: it assumes children holds a then b and annos holds the location first.
     */
    @Override public PstringAppendCall constructDirect(final Object[] children, final Object[] annos) {
      return new PstringAppendCall(children[0], children[1], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:templating:stringAppendCall";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::Expr ::= a::Expr b::Expr ";
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    /**
     * No occurs_inh is declared in this class, so this returns the static field inherited from
     * NExpr.
     */
    public String[] getOccursInh() {
      return PstringAppendCall.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PstringAppendCall> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PstringAppendCall> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    /**
     * The origin context is ignored; argument positions must be a, b and location.
     */
    @Override public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstringAppendCall(children[0], children[1], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Describes a function of 2 positional arguments plus a named "location" annotation, applied
      // in turn to Expr (a), Expr (b) and Location, with Expr as the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:templating:stringAppendCall";
    }
  }

  /**
   * A single shared factory instance of this production.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}
