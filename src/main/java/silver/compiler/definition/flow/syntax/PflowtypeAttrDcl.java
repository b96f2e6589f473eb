/*
 * Represents a top-level declaration that attaches one flow spec to a list of nonterminals. Of its
 * five children, positions 0, 2 and 4 are the flowtype keyword, the on keyword and the semicolon;
 * only attr and nts are nonterminals. Its equations sit in static Lazy tables indexed by Init
 * attribute numbers, installed by initProductionAttributeDefinitions and read by every instance
 * through the getters. The nts child gets config, grammarName, env, compiledGrammars and flowEnv
 * straight from this node's inherited values, plus the attr child undecorated as flowSpecSpec.
 * errors and specDefs are then taken whole from nts, and unparse rebuilds the source text.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production flowtypeAttrDcl (AGDcl ::= _G_0::Flowtype attr::FlowSpec _G_2::On_kwd nts::NtList _G_4::Semi_t). Declares one flow type on several nonterminals: flowtype attr {inhs} on nts;
 */
public final class PflowtypeAttrDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child positions in source order; these same indices select rows in the child tables and cases
   * in getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  public static final int i_attr = 1;
  public static final int i__G_2 = 2;
  public static final int i_nts = 3;
  public static final int i__G_4 = 4;
  /**
   * null marks the three terminal positions, which carry no nonterminal type name; only positions
   * 1 and 3 name a type.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:syntax:FlowSpec", null, "silver:compiler:definition:flow:syntax:NtList", null};
  /**
   * Every local table below is sized by this count from Init, so with zero locals any key given to
   * the local getters is out of range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowtypeAttrDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static tables shared by all instances; each slot holds the Lazy equation for one attribute
   * number, and a null slot means no equation here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 5, one row per child; the static block creates inner arrays only for rows 1 and
   * 3, so rows 0, 2 and 4 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[1] = new common.Lazy[NFlowSpec.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NFlowSpec.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NFlowSpec.num_syn_attrs];
    // The nts row is sized by NtList's inherited count; the equations placed into it later must
    // use NtList numbering.
    childInheritedAttributes[3] = new common.Lazy[NNtList.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[NNtList.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[NNtList.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds its constructor argument until the matching getter forces it, after which it
   * holds the forced value.
   */
  private Object child__G_0;
  private Object child_attr;
  private Object child__G_2;
  private Object child_nts;
  private Object child__G_4;

  public static final common.RTTIManager.Prodleton<PflowtypeAttrDcl> prodleton = new Prodleton();
  /**
   * Typed over NAGDcl, so callers that build nodes through the factory see a generic declaration.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PflowtypeAttrDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_attr, final Object c__G_2, final Object c_nts, final Object c__G_4, final Object a_silver_core_location) {
    // The unique-invocation flag and location go to the NAGDcl superclass; the five children are
    // kept here unforced.
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_attr = c_attr;
    this.child__G_2 = c__G_2;
    this.child_nts = c_nts;
    this.child__G_4 = c__G_4;
  }

  /**
   * The shorter overloads all funnel into the eight-argument constructor, with isUniqueInvocation
   * defaulting to false and origin to null.
   */
  public PflowtypeAttrDcl(final NOriginInfo origin, final Object c__G_0, final Object c_attr, final Object c__G_2, final Object c_nts, final Object c__G_4, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_attr, c__G_2, c_nts, c__G_4, a_silver_core_location);
  }

  public PflowtypeAttrDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_attr, final Object c__G_2, final Object c_nts, final Object c__G_4, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_attr, c__G_2, c_nts, c__G_4, a_silver_core_location);
  }

  public PflowtypeAttrDcl(final Object c__G_0, final Object c_attr, final Object c__G_2, final Object c_nts, final Object c__G_4, final Object a_silver_core_location) {
    this(null, c__G_0, c_attr, c__G_2, c_nts, c__G_4, a_silver_core_location);
  }

  /**
   * Like the other getters, this forces the field once and stores the result back; a value of the
   * wrong class fails with ClassCastException.
   */
  public final silver.compiler.definition.flow.syntax.TFlowtype getChild__G_0() {
    final silver.compiler.definition.flow.syntax.TFlowtype result = (silver.compiler.definition.flow.syntax.TFlowtype)common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * The spec child, forced on demand; the equations below reach it through the decorated context
   * instead of through this getter.
   */
  public final NFlowSpec getChild_attr() {
    final NFlowSpec result = (NFlowSpec)common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
    final silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  /**
   * The nonterminal list, forced on demand; its decorated form supplies this node's errors and
   * specDefs.
   */
  public final NNtList getChild_nts() {
    final NNtList result = (NNtList)common.Util.demand(child_nts);
    child_nts = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_4() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index outside 0 to 4 falls through and returns null.
    switch (index) {
      case i__G_0: return getChild__G_0();
      case i_attr: return getChild_attr();
      case i__G_2: return getChild__G_2();
      case i_nts: return getChild_nts();
      case i__G_4: return getChild__G_4();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns children without forcing them, so pending thunks stay pending.
    switch (index) {
      case i__G_0: return child__G_0;
      case i_attr: return child_attr;
      case i__G_2: return child__G_2;
      case i_nts: return child_nts;
      case i__G_4: return child__G_4;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Returns null for every index, terminals and nonterminals alike.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    // The count includes the three terminal children, not only attr and nts.
    return 5;
  }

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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Terminal children are reused from this node's own fields, possibly still unforced, while
    // attr and nts come from the context's undecorated copies; the location annotation is kept.
    return new PflowtypeAttrDcl(child__G_0, context.childUndecoratedLazy(i_attr), child__G_2, context.childUndecoratedLazy(i_nts), child__G_4, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is never meant to run; reaching it throws an
    // internal error.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Each child is forced and checked in order, and the first failure aborts with a trace
      // naming that child, so a bad nts is reported only when the three children before it pass.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList"), common.Reflection.getType(getChild_nts())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_4())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:flow:syntax:flowtypeAttrDcl'", e);
    }

    // The result is always the plain AGDcl base type, with nothing taken from the children's
    // types.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // If attr unparses to S and nts to L, the result is "flowtype " + S + " on " + L + ";", built
    // as nested StringCatters with the fixed pieces between them.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter) new common.StringCatter("flowtype "), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_attr).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec), (common.StringCatter) new common.StringCatter((common.StringCatter) new common.StringCatter(" on "), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_nts).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList), (common.StringCatter) new common.StringCatter(";")))));
      }
    };
    // Index on the left uses NtList numbering and the one read on the right uses AGDcl numbering;
    // the next four equations follow the same pattern for grammarName, env, compiledGrammars and
    // flowEnv, each passed down unchanged.
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Each nonterminal name decorates its own copy of the spec.
    childInheritedAttributes[i_nts][Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // childAsIs hands over the attr child without decorating it here; the attr row of
        // childInheritedAttributes gets no equations, so this node never decorates attr itself.
        return context.childAsIs(i_attr);
      }
    };
    // Creates the errors collection only while the slot is empty, keeping earlier contributions;
    // setBase then makes the base the errors synthesized by nts, and attr's own errors are not
    // read by this equation.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nts).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
      }
    });
    // specDefs follows the same pattern: the collection is created if missing, and its base is
    // exactly the specDefs list that nts synthesizes.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nts).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
      }
    });
  }

  /**
   * Runtime descriptor of the production; reify checks the AST's shape and reifies each child,
   * while constructDirect skips every check.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PflowtypeAttrDcl> {
    @Override
    public PflowtypeAttrDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert only runs when assertions are enabled; otherwise mismatched lengths reach the
      // checks below.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Rejects the AST when the requested result type cannot unify with AGDcl.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowtypeAttrDcl AST.");
      // Exactly five children and exactly the location annotation are accepted, compared element
      // by element, so any extra, missing or renamed annotation fails.
      if (childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl expected 5 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowtypeAttrDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c__G_0;
      try {
        // Children are reified in order against their declared types, terminals included; the
        // first failure stops with a trace giving the child name, count 5 and its index.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_0", 5, 0, e);
      }
      final Object c_attr;
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "attr", 5, 1, e);
      }
      final Object c__G_2;
      try {
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_2", 5, 2, e);
      }
      final Object c_nts;
      try {
        c_nts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "nts", 5, 3, e);
      }
      final Object c__G_4;
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "_G_4", 5, 4, e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowtypeAttrDcl", "silver:core:location", e);
      }
      // Goes through the six-argument constructor, so the node has no origin and
      // isUniqueInvocation is false.
      return new PflowtypeAttrDcl(c__G_0, c_attr, c__G_2, c_nts, c__G_4, a_silver_core_location);
    }

    @Override
    public PflowtypeAttrDcl constructDirect(final Object[] children, final Object[] annos) {
      // No length checks: children needs at least five entries and annos at least one, or an
      // ArrayIndexOutOfBoundsException follows.
      return new PflowtypeAttrDcl(children[0], children[1], children[2], children[3], children[4], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      // The nonterminal descriptor is AGDcl's, since that is the production's left-hand side.
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= _G_0::Flowtype attr::FlowSpec _G_2::On_kwd nts::NtList _G_4::Semi_t ";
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
  public common.RTTIManager.Prodleton<PflowtypeAttrDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    @Override
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is ignored; the node is built from the first five children and the first
      // annotation.
      return new PflowtypeAttrDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type: a function of five positional arguments with a named location
      // argument, applied in turn to the five child types in source order, then Location, then the
      // AGDcl result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:Flowtype")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:flowtypeAttrDcl";
    }
  }
}
