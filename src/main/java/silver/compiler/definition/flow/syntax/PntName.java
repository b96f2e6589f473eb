/*
 * Models one nonterminal name node that holds a single QName child, possibly an unevaluated thunk,
 * plus a location annotation, and evaluates its attributes lazily from static per-production
 * tables. initProductionAttributeDefinitions installs the equations. unparse is copied from the
 * child. The local myCopy is given its inherited config, grammar name, env, compiled grammars and
 * flow env from this node, plus an onNt type found through the child's type lookup. errors and
 * specDefs are collection attributes whose base values change depending on whether that lookup
 * found the name. Prodleton and Factory build nodes from ASTs or from argument arrays, taking the
 * child first and the location as the first annotation.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production ntName (NtName ::= nt::QName). One nonterminal name of a flowtype ... on ... declaration. The spec is decorated once per name, as the local myCopy.
 */
public final class PntName extends NNtName {
  /**
   * Index of the only child, used by getChild, getChildLazy, evalUndecorate and every
   * childDecorated call in the equations.
   */
  public static final int i_nt = 0;
  public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
  /**
   * Sized by a count kept in Init; the myCopy local's equations are stored under its Init index in
   * the local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_ntName;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One outer slot per child; the static block below sizes slot 0 from QName's attribute counts.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    // The trans tables for child 0 get one slot per synthesized attribute of QName, while
    // childInheritedAttributes[0] gets one per inherited attribute.
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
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
   * Starts as whatever the constructor received, which may be a thunk; getChild_nt stores the
   * demanded QName back here, so later reads see the forced value.
   */
  private Object child_nt;

  public static final common.RTTIManager.Prodleton<PntName> prodleton = new Prodleton();
  public static final common.NodeFactory<NNtName> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PntName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    // The child is stored as given and is not demanded during construction.
    this.child_nt = c_nt;
  }

  /**
   * The shorter overloads default origin to null and isUniqueInvocation to false, and all of them
   * end in the first constructor.
   */
  public PntName(final NOriginInfo origin, final Object c_nt, final Object a_silver_core_location) {
    this(origin, false, c_nt, a_silver_core_location);
  }

  public PntName(final boolean isUniqueInvocation, final Object c_nt, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_nt, a_silver_core_location);
  }

  public PntName(final Object c_nt, final Object a_silver_core_location) {
    this(null, c_nt, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQName getChild_nt() {
    // Forces the child through common.Util.demand and casts the result to NQName, so a value of
    // another type fails with ClassCastException at this point.
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_nt: return getChild_nt();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the raw field, which may still be unevaluated, unlike getChild, which forces it.
      case i_nt: return child_nt;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No decoration site is recorded for nt, so this returns null for every index.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    // Must match i_nt, childTypes and Prodleton.getChildCount, which all describe one child.
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * For children only key i_nt, which is 0, is in range; any other key throws
   * ArrayIndexOutOfBoundsException.
   */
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
    // Keeps the child lazy by asking the context for its undecorated form instead of demanding it,
    // and reuses this node's location.
    return new PntName(context.childUndecoratedLazy(i_nt), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward throws SilverInternalError instead of producing a
    // node.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:ntName erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Local getters are keyed by Init indices; myCopy is the only local given equations in this
   * class.
   */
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
    return "silver:compiler:definition:flow:syntax:ntName";
  }

  @Override
  public final common.TypeRep getType() {
    // Before NtName is returned, the child is demanded and its runtime type must unify with QName.
    // A failed unification raises SilverInternalError, and that error, like any other
    // SilverException here, is wrapped in a TraceException that names child nt.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:syntax:ntName'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtName");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // unparse of this node is exactly the unparse of its decorated QName child.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
    // A copy of the spec being declared, decorated for this nonterminal.
    localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    // config is passed straight from this node to the copy; grammarName, env, compiledGrammars and
    // flowEnv below follow the same pass-through pattern, each reading the NtName-level attribute
    // and feeding the FlowSpec-level slot.
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    // flowEnv is the last plain pass-through; onNt, next, is the only inherited value the copy
    // gets that is computed rather than copied.
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName);
      }
    };
    localInheritedAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // onNt is computed from the child: lookupType gives a decorated QNameLookup, its
        // typeScheme is decorated with null inherited tables, and the typerep of that PolyType is
        // taken. This equation does not test found.
        return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // The lookup errors of nt; the errors of the spec only when nt was found.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // When found is true, the base is the lookup's errors appended to myCopy's errors through
        // the List Semigroup append; otherwise it is the lookup's errors alone, and myCopy is not
        // demanded. For example, a name that is found and whose spec has no errors gives the
        // lookup errors followed by an empty list.
        return ((Boolean) ((Boolean) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()).booleanValue() ? ((common.NodeFactory<Object>) new silver.core.Isilver_core_Semigroup_a0_a1<Object, Object>(new silver.core.Isilver_core_Alt_List<Object>()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), context.localDecorated(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec)}, null) : ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // The same create-if-absent step for the specDefs collection, so earlier contributions to the
    // slot are kept.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] = new silver.compiler.definition.flow.env.CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // specDefs comes from myCopy only when the lookup found the name; otherwise the base is
        // ConsCell.nil, so an unknown name contributes no definitions.
        return ((Boolean) ((Boolean) ((common.DecoratedNode) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()).booleanValue() ? context.localDecorated(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_318_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec) : common.ConsCell.nil;
      }
    });
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PntName> {
    @Override
    public PntName reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks match the other productions: the result type must unify with NtName, there must
      // be exactly one child AST, and the annotation names must equal exactly {location}.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtName");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:ntName AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:ntName expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:ntName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_nt;
      try {
        // The child is reified as a QName before the annotation, so a bad child is reported first;
        // its failure is wrapped in a ChildReifyTraceException that names the production and child
        // nt.
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:ntName", "nt", 1, 0, e);
      }
      final Object a_silver_core_location;
      try {
        // The location is reified from the single annotation AST; a failure here is wrapped so
        // that the trace names the location annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:ntName", "silver:core:location", e);
      }
      return new PntName(c_nt, a_silver_core_location);
    }

    @Override
    public PntName constructDirect(final Object[] children, final Object[] annos) {
      // children[0] is taken as nt and annos[0] as the location; neither is checked or demanded
      // here.
      return new PntName(children[0], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:ntName";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNtName> getNonterminalton() {
      return NNtName.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::NtName ::= nt::QName ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and with the one-element childTypes.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, location, matching expectedAnnotationNames in reify.
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is not declared in this class; it comes from the enclosing scope, as
      // num_inh_attrs does.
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
  public common.RTTIManager.Prodleton<PntName> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NNtName> {
    @Override
    public final NNtName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds from positional arrays without using originCtx, so the child may stay an
      // unevaluated thunk.
      return new PntName(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function that takes one positional QName and a named location of type Location
      // and returns NtName; the 1 passed to FunctionTypeRep matches the single child.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtName"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:ntName";
    }
  }
}
