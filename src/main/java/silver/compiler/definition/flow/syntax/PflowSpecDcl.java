/*
 * Builds the FlowSpec node for one flow-type declaration of the form attr { inhs }, with four
 * children: the attr and inhs nonterminals and two brace terminals. Static tables hold the
 * attribute definitions that initProductionAttributeDefinitions registers. unparse rebuilds the
 * source text. specDefs yields one record combining the inherited onNt type name, the attr child's
 * synName, and the inhs child's inhList and refList. errors flags a declaration made outside the
 * grammar named by the attr child's authorityGrammar. specDefs and errors are collection
 * attributes, so this production sets a base or adds a piece on a shared collector rather than
 * owning the slot. Prodleton and Factory create instances from reflected ASTs or argument arrays.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production flowSpecDcl (FlowSpec ::= attr::FlowSpecId _G_1::LCurly_t inhs::FlowSpecInhs _G_3::RCurly_t). The flow type of one synthesized attribute (or forward, or decorate): attr {inhs}.
 */
public final class PflowSpecDcl extends NFlowSpec {
  /**
   * Child positions follow the production signature and index the child fields, the static tables
   * and the childDecorated lookups.
   */
  public static final int i_attr = 0;
  public static final int i__G_1 = 1;
  public static final int i_inhs = 2;
  public static final int i__G_3 = 3;
  /**
   * Entries at positions 1 and 3 are null because those children are the brace terminals.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:syntax:FlowSpecId", null, "silver:compiler:definition:flow:syntax:FlowSpecInhs", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The first dimension is the child position 0 to 3; the static block below fills rows only for
   * positions 0 and 2.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[0] = new common.Lazy[NFlowSpecId.num_inh_attrs];
    // Sized by the child's synthesized-attribute count, one slot per synthesized attribute.
    childTransInheritedAttributes[0] = new common.Lazy[NFlowSpecId.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NFlowSpecId.num_syn_attrs];
    // Row 2 is the inhs child and is sized from NFlowSpecInhs, not NFlowSpecId.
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
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field may hold a thunk until its getter forces it and caches the value.
   */
  private Object child_attr;
  private Object child__G_1;
  private Object child_inhs;
  private Object child__G_3;

  public static final common.RTTIManager.Prodleton<PflowSpecDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<NFlowSpec> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PflowSpecDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c__G_1, final Object c_inhs, final Object c__G_3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_attr = c_attr;
    this.child__G_1 = c__G_1;
    this.child_inhs = c_inhs;
    this.child__G_3 = c__G_3;
  }

  public PflowSpecDcl(final NOriginInfo origin, final Object c_attr, final Object c__G_1, final Object c_inhs, final Object c__G_3, final Object a_silver_core_location) {
    this(origin, false, c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
  }

  public PflowSpecDcl(final boolean isUniqueInvocation, final Object c_attr, final Object c__G_1, final Object c_inhs, final Object c__G_3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
  }

  public PflowSpecDcl(final Object c_attr, final Object c__G_1, final Object c_inhs, final Object c__G_3, final Object a_silver_core_location) {
    this(null, c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
  }

  /**
   * Forces and caches the attr child; the cast fails if the value is not an NFlowSpecId.
   */
  public final NFlowSpecId getChild_attr() {
    final NFlowSpecId result = (NFlowSpecId)common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  public final silver.compiler.definition.core.TLCurly_t getChild__G_1() {
    final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  /**
   * Same forcing and caching pattern for the inhs child.
   */
  public final NFlowSpecInhs getChild_inhs() {
    final NFlowSpecInhs result = (NFlowSpecInhs)common.Util.demand(child_inhs);
    child_inhs = result;
    return result;
  }

  public final silver.compiler.definition.core.TRCurly_t getChild__G_3() {
    final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indices outside 0 to 3 return null.
    switch (index) {
      case i_attr: return getChild_attr();
      case i__G_1: return getChild__G_1();
      case i_inhs: return getChild_inhs();
      case i__G_3: return getChild__G_3();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns stored values without forcing them.
    switch (index) {
      case i_attr: return child_attr;
      case i__G_1: return child__G_1;
      case i_inhs: return child_inhs;
      case i__G_3: return child__G_3;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // None of the four children has a decoration site.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    // The two nonterminal children are obtained through context.childUndecoratedLazy so their
    // undecorated forms are produced lazily, while the brace terminals and location are reused
    // exactly as stored.
    return new PflowSpecDcl(context.childUndecoratedLazy(i_attr), child__G_1, context.childUndecoratedLazy(i_inhs), child__G_3, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // false here means evalForward, which throws, must never be called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:syntax:flowSpecDcl";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Checks each child against its declared type in signature order, forcing all four; the
      // first mismatch is rethrown naming that child, and later children are not checked.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId"), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), common.Reflection.getType(getChild_inhs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:flow:syntax:flowSpecDcl'", e);
    }

    // Returned only after all four children pass.
    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // Each entry is keyed by a FlowSpec attribute index; these definitions are shared by all
    // flowSpecDcl nodes.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Concatenates the attr unparse, " {", the inhs unparse and "}"; with attr "decorate" and
        // an inhs unparse of "env" the result is "decorate {env}".
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_attr).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId), (common.StringCatter) new common.StringCatter((common.StringCatter) new common.StringCatter(" {"), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_inhs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs), (common.StringCatter) new common.StringCatter("}"))));
      }
    };
    // One entry (nonterminal, (attribute, (inherited attributes, referenced specs))), when the attribute was found.
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] == null) {
      // Creates the collector only when the slot is empty, so a collector already present keeps
      // its earlier contributions.
      synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new silver.compiler.definition.flow.env.CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Only found is forced right away; when it is false the result is an empty list and
        // nothing else is evaluated. When it is true the single entry's parts (onNt decorated with
        // no inherited attributes and then its typeName, synName, inhList, refList) stay behind
        // thunks or lazy child lookups until inspected.
        return ((Boolean) context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter) ((common.Decorable) context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, context.childDecoratedSynthesizedLazy(i_attr, Init.silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, context.childDecoratedSynthesizedLazy(i_inhs, Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs), context.childDecoratedSynthesizedLazy(i_inhs, Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)); } })); } })); } }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    // Only the grammar with authority over the attribute (or over the nonterminal, for forward and decorate) may give its flow type.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] == null) {
      // The same empty-slot guard as for specDefs, applied to the errors collector.
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Yields one err at this node's location only when found is true and authorityGrammar
        // differs from the inherited grammarName as strings. For decorate on type "a:b:Expr"
        // inside grammar "c", the message reads "The flow type of decorate can only be specified
        // in grammar a:b". The location is read by casting the node to silver.core.Alocation.
        return ((Boolean) context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId)).booleanValue() && !context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId).toString().equals(context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec).toString()) ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location(); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) new common.StringCatter("The flow type of "), (common.StringCatter) new common.StringCatter((common.StringCatter) context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId), (common.StringCatter) new common.StringCatter((common.StringCatter) new common.StringCatter(" can only be specified in grammar "), (common.StringCatter) context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId)))); } })); } }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
  }

  /**
   * Reflection descriptor that reconstructs flowSpecDcl nodes from NAST values and reports the
   * production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PflowSpecDcl> {
    @Override
    public PflowSpecDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec");
      // Rejects the AST when the requested result type cannot unify with FlowSpec.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecDcl AST.");
      // Exactly four child ASTs are required, one per signature position.
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDcl expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must equal exactly the single location name, in order.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:flowSpecDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_attr;
      try {
        // Each child is reified with its declared type; a failure reports the child name, the
        // total count 4 and its position.
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "attr", 4, 0, e);
      }
      final Object c__G_1;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "_G_1", 4, 1, e);
      }
      final Object c_inhs;
      try {
        c_inhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "inhs", 4, 2, e);
      }
      final Object c__G_3;
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "_G_3", 4, 3, e);
      }
      final Object a_silver_core_location;
      try {
        // Index 0 is the location, which the name check above guarantees.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecDcl", "silver:core:location", e);
      }
      // Children are passed positionally, so their order must match the signature.
      return new PflowSpecDcl(c_attr, c__G_1, c_inhs, c__G_3, a_silver_core_location);
    }

    @Override
    public PflowSpecDcl constructDirect(final Object[] children, final Object[] annos) {
      // Performs no validation; the arrays need at least four children in signature order and one
      // annotation.
      return new PflowSpecDcl(children[0], children[1], children[2], children[3], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:flowSpecDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFlowSpec> getNonterminalton() {
      return NFlowSpec.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text with the generated names of the brace children.
      return "top::FlowSpec ::= attr::FlowSpecId _G_1::LCurly_t inhs::FlowSpecInhs _G_3::RCurly_t ";
    }

    @Override
    public int getChildCount() {
      return 4;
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
  public common.RTTIManager.Prodleton<PflowSpecDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NFlowSpec> {
    @Override
    public final NFlowSpec invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used; children and annotations are taken positionally.
      return new PflowSpecDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The curried type takes the four children in order, then Location, and yields FlowSpec; the
      // leading count 4 matches the four positional children.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecId")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpec"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:flowSpecDcl";
    }
  }
}
