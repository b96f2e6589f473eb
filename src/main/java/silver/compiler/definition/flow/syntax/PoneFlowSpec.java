/*
 * Represents a FlowSpecs list node that holds exactly one FlowSpec child, together with the
 * per-production attribute tables the runtime reads when decorating it. The child is stored as
 * given, possibly unevaluated, and is forced on first use through getChild_h, which caches the
 * result back into the field. Every instance shares the static attribute arrays, and
 * initProductionAttributeDefinitions fills the unparse slot; until it runs, that slot is null. The
 * nested Prodleton rebuilds a node from AST values after checking type, child count and
 * annotations, while Factory builds one directly from argument arrays.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production oneFlowSpec (FlowSpecs ::= h::FlowSpec). A single flow spec.
 */
public final class PoneFlowSpec extends NFlowSpecs {
  /**
   * Index of the sole child; getChild, getChildLazy, evalUndecorate and the unparse equation all
   * address the child through it.
   */
  public static final int i_h = 0;
  public static final String[] childTypes = {"silver:compiler:definition:flow:syntax:FlowSpec"};
  /**
   * Local attribute count read from Init; it sizes every local table below, and with a count of
   * zero any lookup by local key throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpec;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the nonterminal's inherited-attribute number, using the count from NFlowSpecs; read
   * through getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * One slot per synthesized attribute of FlowSpecs; a slot holds this production's equation or
   * stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The first index is the child index, so the length is 1; the static block creates the inner
   * array for the child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[0] = new common.Lazy[NFlowSpec.num_inh_attrs];
    // Sized by NFlowSpec's synthesized count, not its inherited count, because each entry is keyed
    // by a synthesized attribute of the child; the innermost arrays are left null.
    childTransInheritedAttributes[0] = new common.Lazy[NFlowSpec.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NFlowSpec.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a built NFlowSpec or a value that common.Util.demand evaluates to one; getChild_h
   * overwrites it with the forced result, which is why it is not final.
   */
  private Object child_h;

  /**
   * Singletons shared across all instances; getProdleton returns this one.
   */
  public static final common.RTTIManager.Prodleton<PoneFlowSpec> prodleton = new Prodleton();
  public static final common.NodeFactory<NFlowSpecs> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PoneFlowSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
    // The superclass receives the location annotation and isUniqueInvocation.
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
  }

  public PoneFlowSpec(final NOriginInfo origin, final Object c_h, final Object a_silver_core_location) {
    // The shorter constructors fill in defaults: isUniqueInvocation false and origin null.
    this(origin, false, c_h, a_silver_core_location);
  }

  public PoneFlowSpec(final boolean isUniqueInvocation, final Object c_h, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, a_silver_core_location);
  }

  public PoneFlowSpec(final Object c_h, final Object a_silver_core_location) {
    this(null, c_h, a_silver_core_location);
  }

  public final NFlowSpec getChild_h() {
    // Forces the stored value and caches it back so later calls skip demand; a value that is not
    // an NFlowSpec fails here with ClassCastException.
    final NFlowSpec result = (NFlowSpec)common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Any index other than i_h falls through to return null instead of throwing.
      case i_h: return getChild_h();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored value unforced; before the first getChild_h call it may still be
      // unevaluated.
      case i_h: return child_h;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null where this production gives no equation; an index at or beyond num_syn_attrs
    // throws.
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
    // Takes the context's lazily undecorated child and this node's location, so the copy is
    // rebuilt without forcing the child; the two-argument constructor leaves isUniqueInvocation
    // false.
    return new PoneFlowSpec(context.childUndecoratedLazy(i_h), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:oneFlowSpec erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:syntax:oneFlowSpec";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with FlowSpec; a SilverException
      // raised during this is rethrown inside a TraceException that names child h and this
      // production.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), common.Reflection.getType(getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:flow:syntax:oneFlowSpec'", e);
    }

    // The result type is fixed, so nothing bound by the unification above flows into it.
    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // The list's unparse is the child's unparse passed through unchanged, so a child that unparses
    // to "a" makes this node unparse to "a".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PoneFlowSpec> {
    @Override
    public PoneFlowSpec reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs");
      // resultType may hold type variables that unify binds to FlowSpecs; a mismatch throws
      // SilverError naming both types.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:oneFlowSpec AST.");
      // Exactly one child AST is accepted; passing two produces "expected 1 child(ren), but got
      // 2."
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:oneFlowSpec expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals checks both length and order, so the names must be exactly the single entry
      // silver:core:location; an empty list fails, and so does an extra name.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:oneFlowSpec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_h;
      try {
        // A failure is wrapped with child name h, child count 1 and child index 0, so the trace
        // points at this position.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:oneFlowSpec", "h", 1, 0, e);
      }
      final Object a_silver_core_location;
      try {
        // Index 0 is present once the name check has passed, given the equal lengths asserted
        // above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:oneFlowSpec", "silver:core:location", e);
      }
      return new PoneFlowSpec(c_h, a_silver_core_location);
    }

    @Override
    public PoneFlowSpec constructDirect(final Object[] children, final Object[] annos) {
      // Unlike reify, this does no count or type check; children[0] and annos[0] must already be
      // the child and the location.
      return new PoneFlowSpec(children[0], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:oneFlowSpec";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFlowSpecs> getNonterminalton() {
      return NFlowSpecs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FlowSpecs ::= h::FlowSpec ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * occurs_inh comes from the superclass, and the shared array itself is returned.
     */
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
  public common.RTTIManager.Prodleton<PoneFlowSpec> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NFlowSpecs> {
    @Override
    public final NFlowSpecs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used; the node is built with no origin.
      return new PoneFlowSpec(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a one-argument function with a named location parameter, applied first to
      // FlowSpec and then to Location, yielding FlowSpecs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:oneFlowSpec";
    }
  }
}
