/*
 * Represents one parsed flow-type declaration as a node of the AGDcl tree; its unparse is
 * "flowtype", the name nt, " = ", the specs and ";". The five children sit in fields that may
 * start as unevaluated thunks, and the typed getters force and cache them; getChild, getType and
 * the attribute equations all read children through those getters or through the decorated
 * context. The attribute equations are Lazy objects kept in static arrays that
 * initProductionAttributeDefinitions fills, so they are shared by every node of this production
 * and get the node they run for as a DecoratedNode argument. They copy the parent's environment
 * down to nt and specs, look nt up as a type, and make the errors and specDefs results depend on
 * whether that lookup found a type. Prodleton rebuilds a node from a reflected AST after checking
 * its shape, and Factory builds one from positional arrays.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production flowtypeDcl (AGDcl ::= _G_0::Flowtype nt::QName _G_2::Equal_t specs::FlowSpecs _G_4::Semi_t). Declares the flow types of attributes on nonterminal nt: flowtype nt = specs;
 */
public final class PflowtypeDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child positions 0 to 4, in grammar order. The getChild switch, the childInheritedAttributes
   * slots and the reify loop over childASTs all use these indices, so they must stay in step with
   * the constructor's argument order.
   */
  public static final int i__G_0 = 0;
  public static final int i_nt = 1;
  public static final int i__G_2 = 2;
  public static final int i_specs = 3;
  public static final int i__G_4 = 4;
  /**
   * Type name for each child position, or null where the child is a terminal (Flowtype, Equal_t,
   * Semi_t). Only positions 1 and 3 name nonterminals, and those are the same two positions that
   * get attribute slots in the static block below.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null, "silver:compiler:definition:flow:syntax:FlowSpecs", null};
  /**
   * Count of local attributes on this production; it sizes every local* array below, and
   * occurs_local holds one name per slot.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowtypeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the num_inh_attrs and num_syn_attrs counts inherited from the AGDcl base class. These
   * arrays are static, so every instance reads the same equation table; the per-node state lives
   * in the DecoratedNode each Lazy receives.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 5 matches the child count, so an index such as i_specs (3) selects that child's
   * table of inherited-attribute equations.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    // Trans slots are sized by the child's synthesized-attribute count, not its inherited count,
    // because they are indexed by a synthesized (translation) attribute.
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[NFlowSpecs.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[NFlowSpecs.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[NFlowSpecs.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1, and so none of the five children is linked to a type variable of
   * an inherited-attribute context.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor was given, possibly a thunk, and the
   * matching getter overwrites it with the forced value.
   */
  private Object child__G_0;
  private Object child_nt;
  private Object child__G_2;
  private Object child_specs;
  private Object child__G_4;

  /**
   * Shared reflection handle (reify, constructDirect, metadata) and shared builder; both are
   * stateless, so one static instance of each serves all nodes.
   */
  public static final common.RTTIManager.Prodleton<PflowtypeDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PflowtypeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_nt, final Object c__G_2, final Object c_specs, final Object c__G_4, final Object a_silver_core_location) {
    // The location annotation goes to the base class and is read back later as
    // anno_silver_core_location in evalUndecorate.
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_nt = c_nt;
    this.child__G_2 = c__G_2;
    this.child_specs = c_specs;
    this.child__G_4 = c__G_4;
  }

  /**
   * Convenience overloads that all end at the full constructor: a missing origin becomes null and
   * a missing isUniqueInvocation becomes false.
   */
  public PflowtypeDcl(final NOriginInfo origin, final Object c__G_0, final Object c_nt, final Object c__G_2, final Object c_specs, final Object c__G_4, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
  }

  public PflowtypeDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_nt, final Object c__G_2, final Object c_specs, final Object c__G_4, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
  }

  public PflowtypeDcl(final Object c__G_0, final Object c_nt, final Object c__G_2, final Object c_specs, final Object c__G_4, final Object a_silver_core_location) {
    this(null, c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
  }

  public final silver.compiler.definition.flow.syntax.TFlowtype getChild__G_0() {
    // common.Util.demand forces the stored value if it is still a thunk; writing the result back
    // means later calls skip the forcing. The cast assumes the child has the declared type, and
    // getType checks the same thing with a clearer error.
    final silver.compiler.definition.flow.syntax.TFlowtype result = (silver.compiler.definition.flow.syntax.TFlowtype)common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  public final silver.compiler.definition.core.NQName getChild_nt() {
    // Same force-and-cache step for the nonterminal child nt, which the equations below reach
    // through context.childDecorated(i_nt) rather than through this getter.
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
    final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  public final NFlowSpecs getChild_specs() {
    // Same force-and-cache step for the specs child. Once it is cached, getChildLazy(i_specs) also
    // returns the forced value instead of the thunk.
    final NFlowSpecs result = (NFlowSpecs)common.Util.demand(child_specs);
    child_specs = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_4() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Dispatches by position to the caching getters, so calling getChild forces that child; any
    // index outside 0 to 4 falls through and yields null.
    switch (index) {
      case i__G_0: return getChild__G_0();
      case i_nt: return getChild_nt();
      case i__G_2: return getChild__G_2();
      case i_specs: return getChild_specs();
      case i__G_4: return getChild__G_4();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field with nothing forced: this is a thunk until the matching getter has run
    // once, and the cached value after that.
    switch (index) {
      case i__G_0: return child__G_0;
      case i_nt: return child_nt;
      case i__G_2: return child__G_2;
      case i_specs: return child_specs;
      case i__G_4: return child__G_4;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Returns null for every index, because none of the children has a declaration site of its
    // own.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static equation table; a slot that initProductionAttributeDefinitions did
    // not fill is null.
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
    // Builds a fresh node with the terminal children reused as they are and the two nonterminal
    // children taken in undecorated form from the context. The location annotation is kept, while
    // origin becomes null and isUniqueInvocation false through the six-argument constructor.
    return new PflowtypeDcl(child__G_0, context.childUndecoratedLazy(i_nt), child__G_2, context.childUndecoratedLazy(i_specs), child__G_4, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // This production has no forward, so evalForward must never be reached; it throws if some
    // caller still asks for a forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:flowtypeDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // This table is never filled in this class, which is consistent with hasForward returning
    // false.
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
    // The name comes from occurs_local at the same index that getLocal uses, so both views of a
    // local attribute line up.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:syntax:flowtypeDcl";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces each child in order 0 to 4 and unifies its runtime type with the declared one. The
    // first failure is wrapped in a TraceException that names the child and the production, so a
    // wrongly built node reports which position is at fault; if all five pass, the node's type is
    // AGDcl.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"), common.Reflection.getType(getChild_specs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'specs' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_4())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:flow:syntax:flowtypeDcl'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates "flowtype ", the unparse of nt, " = ", the unparse of specs and ";".
    // For example, with nt unparsing to Expr and specs to S, the result is "flowtype Expr = S;".
    // Nesting StringCatter objects defers the concatenation work.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // originCtx is bound in every equation, but this one does not use it; the same holds for
        // the equations below that only copy an inherited value.
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter) new common.StringCatter("flowtype "), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), (common.StringCatter) new common.StringCatter((common.StringCatter) new common.StringCatter(" = "), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_specs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs), (common.StringCatter) new common.StringCatter(";")))));
      }
    };
    // nt receives config, grammarName and env unchanged from this AGDcl's own inherited
    // attributes, which it needs to resolve its name, including the lookupType used further down.
    childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // specs receives the same three values, plus compiledGrammars and flowEnv, all copied straight
    // from the parent.
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The specs are about the nonterminal named by nt.
    childInheritedAttributes[i_specs][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new common.Lazy() {
      // Resolves nt through its lookupType, takes the type scheme of that lookup, and decorates
      // the scheme with this node as parent and with null inherited tables. It then reads its
      // typerep and passes that down as onNt. Because the equation is lazy, the lookup only runs
      // when specs demands onNt.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // The lookup errors of nt; the errors of the specs only when nt was found.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Reads found from nt's type lookup. When found, the lookup errors and the specs errors
        // are joined with the List append from Semigroup. When not found, only the lookup errors
        // are returned, and the specs errors are never demanded, so no errors are reported for
        // specs aimed at a missing type.
        return ((Boolean) ((Boolean) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()).booleanValue() ? ((common.NodeFactory<Object>) new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), context.childDecorated(i_specs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs)}, null) : ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // The flow types declared here, only when nt was found.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // When nt resolves, returns the specDefs that specs computes; otherwise returns the empty
        // list ConsCell.nil, so an unknown nonterminal contributes no flow-type definitions.
        return ((Boolean) ((Boolean) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()).booleanValue() ? context.childDecorated(i_specs).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs) : common.ConsCell.nil;
      }
    });
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PflowtypeDcl> {
    @Override
    public PflowtypeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // A Java assert, so this check only runs when assertions are enabled; the exact name
      // comparison below still catches a mismatch in the names.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowtypeDcl AST.");
      // A child list that is too short or too long is rejected here, before childASTs is indexed
      // from 0 to 4.
      if (childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowtypeDcl expected 5 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowtypeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c__G_0;
      try {
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The reify failure of a child is wrapped together with the production name, the child
        // name, the child count 5 and the child index 0, so the error points to the exact
        // position; the wrappers below follow the same pattern for positions 1 to 4.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_0", 5, 0, e);
      }
      final Object c_nt;
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "nt", 5, 1, e);
      }
      final Object c__G_2;
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_2", 5, 2, e);
      }
      final Object c_specs;
      try {
        c_specs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "specs", 5, 3, e);
      }
      final Object c__G_4;
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "_G_4", 5, 4, e);
      }
      final Object a_silver_core_location;
      try {
        // The annotation list has already been checked to hold exactly one entry, so
        // annotationASTs[0] is the location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeDcl", "silver:core:location", e);
      }
      // Children are passed in grammar order and the location last, matching the six-argument
      // constructor; origin is null.
      return new PflowtypeDcl(c__G_0, c_nt, c__G_2, c_specs, c__G_4, a_silver_core_location);
    }

    @Override
    public PflowtypeDcl constructDirect(final Object[] children, final Object[] annos) {
      // Builds the node positionally with no checks at all, so the caller must pass five children
      // in grammar order and the location as annos[0].
      return new PflowtypeDcl(children[0], children[1], children[2], children[3], children[4], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:flowtypeDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text naming the left side top::AGDcl and the five typed children, with a
      // trailing space.
      return "top::AGDcl ::= _G_0::Flowtype nt::QName _G_2::Equal_t specs::FlowSpecs _G_4::Semi_t ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so it is taken from the enclosing class's
      // hierarchy.
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Exposes the same static equation table that the node methods use, so reflection sees the
      // equations installed by initProductionAttributeDefinitions.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PflowtypeDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    @Override
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used, and annotations[0] is taken as the location, like constructDirect.
      return new PflowtypeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried function type step by step: a function of 5 children with one
      // annotation called "location" is applied to Flowtype, QName, Equal_t, FlowSpecs and Semi_t
      // in order, then to Location, and finally to the AGDcl result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecs")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Returns the fully qualified production name, the same string that getName uses.
      return "silver:compiler:definition:flow:syntax:flowtypeDcl";
    }
  }
}
