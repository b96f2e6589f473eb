/*
 * Represents the non-empty case of a comma-separated list as a tree node: a FlowSpecInh head, the
 * comma token, and a FlowSpecInhs tail. Attribute definitions live in static tables that every
 * consFlowSpecInhs node shares, and decoration reaches them by index, so a node stores only its
 * children and location. Children may arrive as unevaluated thunks and are forced and cached on
 * first access. The unparse rule joins the head and tail texts with ", ", and the nested Prodleton
 * and Factory build nodes from reflected ASTs or from plain argument arrays.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production consFlowSpecInhs (FlowSpecInhs ::= h::FlowSpecInh _G_1::Comma_t t::FlowSpecInhs). An inherited attribute followed by more.
 */
public final class PconsFlowSpecInhs extends NFlowSpecInhs {
  /**
   * Child indices used by getChild, getChildLazy and the per-child tables. They follow the order
   * of the constructor arguments and of childASTs in reify: h is 0, the comma is 1 and t is 2.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * The comma child at index 1 has a null type entry, which matches the null slots it keeps in the
   * attribute tables below.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:syntax:FlowSpecInh", null, "silver:compiler:definition:flow:syntax:FlowSpecInhs"};
  /**
   * occurs_local starts filled with nulls and is sized from the count held in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_consFlowSpecInhs;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Every one of these tables is static and shared by all consFlowSpecInhs nodes, and each is
   * filled by index. A slot that is never assigned reads back as null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer arrays have one slot per child. The static block below creates inner arrays only for
   * indices 0 and 2.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[0] = new common.Lazy[NFlowSpecInh.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NFlowSpecInh.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NFlowSpecInh.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[NFlowSpecInhs.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NFlowSpecInhs.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NFlowSpecInhs.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Holds one -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either the finished child or a thunk. Once the matching getter has forced it,
   * the field holds the value.
   */
  private Object child_h;
  private Object child__G_1;
  private Object child_t;

  public static final common.RTTIManager.Prodleton<PconsFlowSpecInhs> prodleton = new Prodleton();
  public static final common.NodeFactory<NFlowSpecInhs> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PconsFlowSpecInhs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }

  /**
   * A node built without a uniqueness flag is treated as non-unique, so the flag is passed as
   * false.
   */
  public PconsFlowSpecInhs(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * The origin is passed on as null. This overload and the one below therefore drop any origin
   * information.
   */
  public PconsFlowSpecInhs(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
  }

  public PconsFlowSpecInhs(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_h, c__G_1, c_t, a_silver_core_location);
  }

  /**
   * Util.demand forces a thunk. Writing the result back means later calls skip re-evaluation, and
   * getChildLazy also returns the forced value afterwards. The cast throws if the value is not an
   * NFlowSpecInh.
   */
  public final NFlowSpecInh getChild_h() {
    final NFlowSpecInh result = (NFlowSpecInh)common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  public final silver.compiler.definition.core.TComma_t getChild__G_1() {
    final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NFlowSpecInhs getChild_t() {
    final NFlowSpecInhs result = (NFlowSpecInhs)common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An index outside 0..2 falls through the switch and yields null rather than an exception.
    switch (index) {
      case i_h: return getChild_h();
      case i__G_1: return getChild__G_1();
      case i_t: return getChild_t();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as it is, without forcing it, so the caller may receive a thunk.
    switch (index) {
      case i_h: return child_h;
      case i__G_1: return child__G_1;
      case i_t: return child_t;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // None of this production's children has a decoration site, so every index returns null.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks the slot up in the shared table. A slot not assigned by
    // initProductionAttributeDefinitions returns null.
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
    // Builds a fresh node from the undecorated forms of h and t taken from the decorated context.
    // The comma and the location are passed through as stored, possibly still lazy. Because the
    // four-argument constructor is used, the new node is non-unique and has a null origin.
    return new PconsFlowSpecInhs(context.childUndecoratedLazy(i_h), child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Since this returns false, evalForward below only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:consFlowSpecInhs erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:syntax:consFlowSpecInhs";
  }

  /**
   * Each child is checked in order against its declared type, which forces all three children. The
   * first failed unification stops the check and is wrapped in a TraceException that names that
   * child. FlowSpecInhs is returned only when all three checks pass.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"), common.Reflection.getType(getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:flow:syntax:consFlowSpecInhs'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:flow:syntax:consFlowSpecInhs'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:flow:syntax:consFlowSpecInhs'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // The unparse text is built as head ++ (", " ++ tail). For example, a head that unparses to
    // "a" and a tail that unparses to "b, c" give "a, b, c". The local originCtx is read but not
    // used.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh), (common.StringCatter) new common.StringCatter((common.StringCatter) new common.StringCatter(", "), (common.StringCatter) context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsFlowSpecInhs> {
    @Override
    public PconsFlowSpecInhs reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert runs only when assertions are enabled. Otherwise, arrays of different lengths
      // get past this line.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs");
      // The requested result type must unify with FlowSpecInhs before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:consFlowSpecInhs AST.");
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:consFlowSpecInhs expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order. The check therefore passes only for exactly
      // one name, silver:core:location, and fails when the name is missing or extra names are
      // present.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:consFlowSpecInhs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_h;
      try {
        // Children are reified in order. A failure is wrapped with the production name, the child
        // name, the child count 3 and the child's index, so the trace points at that child.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:consFlowSpecInhs", "h", 3, 0, e);
      }
      final Object c__G_1;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:consFlowSpecInhs", "_G_1", 3, 1, e);
      }
      final Object c_t;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:consFlowSpecInhs", "t", 3, 2, e);
      }
      final Object a_silver_core_location;
      try {
        // Index 0 is the slot of the single annotation name accepted by the check above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:consFlowSpecInhs", "silver:core:location", e);
      }
      // The four-argument constructor makes the reified node non-unique with a null origin.
      return new PconsFlowSpecInhs(c_h, c__G_1, c_t, a_silver_core_location);
    }

    @Override
    public PconsFlowSpecInhs constructDirect(final Object[] children, final Object[] annos) {
      // The children must be supplied in index order 0..2, with the location at annos[0]. Unlike
      // reify, this path performs no type or count checks.
      return new PconsFlowSpecInhs(children[0], children[1], children[2], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:consFlowSpecInhs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFlowSpecInhs> getNonterminalton() {
      return NFlowSpecInhs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FlowSpecInhs ::= h::FlowSpecInh _G_1::Comma_t t::FlowSpecInhs ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns the occurs_inh table that this class inherits from its nonterminal base class, since
     * it declares no table of its own.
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
  public common.RTTIManager.Prodleton<PconsFlowSpecInhs> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NFlowSpecInhs> {
    @Override
    public final NFlowSpecInhs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is ignored, and the arrays are read with the same layout as constructDirect.
      return new PconsFlowSpecInhs(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is built by currying. A function type with three positional parameters and the
      // named parameter location is applied in turn to FlowSpecInh, Comma_t, FlowSpecInhs and
      // Location, and finally to the FlowSpecInhs result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:consFlowSpecInhs";
    }
  }
}
