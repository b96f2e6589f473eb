/*
 * Represents the keyword decorate written inside a flow-type specification, as a tree node with
 * one child, the keyword token, and a location annotation. Its attribute equations live in static
 * tables shared by all instances; initProductionAttributeDefinitions fills them, and the
 * index-based getters read them, so until that method runs the slots are null. When evaluated, the
 * node fetches the flow types given for the nonterminal named by the inherited onNt and searches
 * them for an entry keyed "decorate". If no such entry exists, it reports an error. It adds
 * "decorate" to refList, nothing to inhList, and unparses as decorate. The nested Prodleton
 * rebuilds nodes from reflected ASTs after checking them, while Factory builds them directly from
 * argument arrays.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production flowSpecDec (FlowSpecInh ::= _G_0::Decorate_kwd). Refers to the flow type of decorate on the same nonterminal: its inherited attributes are included.
 */
public final class PflowSpecDec extends NFlowSpecInh {
  /**
   * Index of the only child; getChild and getChildLazy switch on it, so any other index yields
   * null.
   */
  public static final int i__G_0 = 0;
  public static final String[] childTypes = {null};
  /**
   * Number of local attributes, taken from Init. It sizes every per-local table below and bounds
   * the keys accepted by getLocal and its siblings, which index the arrays with no range check and
   * throw ArrayIndexOutOfBoundsException on a bad key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static tables, one set shared by every instance. Slots are indexed by attribute numbers from
   * Init and hold the equations installed by initProductionAttributeDefinitions; they stay null
   * where no equation is given.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child, a single row here, left null by this class.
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
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the child as passed in, possibly an unevaluated thunk, until getChild__G_0 replaces it
   * with the demanded value.
   */
  private Object child__G_0;

  /**
   * prodleton is what getProdleton returns; factory builds instances from argument arrays.
   */
  public static final common.RTTIManager.Prodleton<PflowSpecDec> prodleton = new Prodleton();
  public static final common.NodeFactory<NFlowSpecInh> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PflowSpecDec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    // The location goes to the superclass; evalUndecorate later reads it back as
    // anno_silver_core_location.
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PflowSpecDec(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_0, a_silver_core_location);
  }

  /**
   * Supplies a null origin.
   */
  public PflowSpecDec(final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
  }

  public PflowSpecDec(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  public final silver.compiler.definition.core.TDecorate_kwd getChild__G_0() {
    // Forces the child through common.Util.demand and writes the result back, so later calls
    // return the cached value without demanding again. A child that is not a TDecorate_kwd fails
    // here with ClassCastException.
    final silver.compiler.definition.core.TDecorate_kwd result = (silver.compiler.definition.core.TDecorate_kwd)common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_0: return getChild__G_0();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the stored object as is, without forcing a thunk.
    switch (index) {
      case i__G_0: return child__G_0;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The child has no decoration site in this production, so this is null for every index.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for an attribute index whose slot initProductionAttributeDefinitions never
    // filled.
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
    // Rebuilds a bare node from the stored child, which may still be a thunk, and from the
    // location. Attributes computed in context are not carried over, and the new node gets
    // isUniqueInvocation false.
    return new PflowSpecDec(child__G_0, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // With false here, callers should not reach evalForward, which throws if they do.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecDec erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:syntax:flowSpecDec";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and unifies its runtime type with Decorate_kwd. A failed unification, or
      // any SilverException raised while forcing, is rethrown as a TraceException naming the child
      // and the production.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowSpecDec'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // Unparses to the fixed text decorate, whatever the child token holds.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("decorate");
      }
    };
    // The flow types given for the nonterminal.
    localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_240_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The nonterminal name comes from decorating the inherited onNt with no inherited
        // attributes and reading its typeName. Wrapping that in a thunk, and passing flowEnv
        // lazily, defers both until getFlowTypeSpecFor demands them.
        return silver.compiler.definition.flow.env.PgetFlowTypeSpecFor.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter) ((common.Decorable) context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
      }
    };
    // The flow type of decorate among them, if any.
    localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Looks up the key "decorate" with string equality in the specs local, which is passed
        // lazily so the list is built only if the lookup needs it. The errors piece below counts a
        // Pjust result as found and anything else as missing.
        return silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), new common.StringCatter("decorate"), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_240_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec));
      }
    };
    // The inherited attributes come in through the reference below.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The base of refList is the one-element list holding "decorate", the flow type referred
        // to.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("decorate"), common.ConsCell.nil);
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Yields one err when decSpec is not a Pjust, and the empty list otherwise. For a
        // nonterminal whose typeName is T and whose specs lack a decorate entry, the message reads
        // "to use decorate within a flow type, the flow type of decorate on T must be specified".
        // The error is placed at this node's location, with each part built lazily.
        return !(context.localAsIs(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_241_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec) instanceof silver.core.Pjust) ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location(); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) new common.StringCatter("to use decorate within a flow type, the flow type of decorate on "), (common.StringCatter) new common.StringCatter((common.StringCatter) ((common.Decorable) context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), (common.StringCatter) new common.StringCatter(" must be specified"))); } })); } }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PflowSpecDec> {
    @Override
    public PflowSpecDec reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
      // The requested result type must unify with FlowSpecInh; otherwise a SilverError names both
      // types.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecDec AST.");
      // Exactly one child AST is accepted; any other count is an error that reports the count
      // found.
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDec expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so the annotation names must be exactly the
      // single name silver:core:location.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c__G_0;
      try {
        // A failure to reify the child as Decorate_kwd is wrapped with the production name, the
        // child name _G_0, the child count 1 and the index 0.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDec", "_G_0", 1, 0, e);
      }
      final Object a_silver_core_location;
      try {
        // The single annotation is reified as a Location, with failures wrapped under the
        // annotation name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDec", "silver:core:location", e);
      }
      // Built through the two-argument constructor, so origin is null and isUniqueInvocation is
      // false.
      return new PflowSpecDec(c__G_0, a_silver_core_location);
    }

    @Override
    public PflowSpecDec constructDirect(final Object[] children, final Object[] annos) {
      // No count or type checks here: children[0] and annos[0] are taken as given.
      return new PflowSpecDec(children[0], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:flowSpecDec";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFlowSpecInh> getNonterminalton() {
      return NFlowSpecInh.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for display, naming the result top and the child _G_0.
      return "top::FlowSpecInh ::= _G_0::Decorate_kwd ";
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
  public common.RTTIManager.Prodleton<PflowSpecDec> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NFlowSpecInh> {
    @Override
    public final NFlowSpecInh invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; the node gets the first child and the first annotation as
      // given.
      return new PflowSpecDec(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried type built innermost first: a function type carrying the named annotation
      // location, applied to Decorate_kwd, then to Location, then to the result FlowSpecInh.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:flowSpecDec";
    }
  }
}
