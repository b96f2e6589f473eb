/*
 * Implements the checkNonterminal production, a TypeCheck node whose children are a decorated Env,
 * a Boolean flag and a Type. Its attribute tables are static and shared by all instances.
 * initProductionAttributeDefinitions installs four synthesized lazies: upSubst passes downSubst
 * through, typeerror inspects t under downSubst, and leftpp and rightpp give the two texts of a
 * mismatch report. Children are held lazily and cached once forced. The Prodleton reifies each
 * child AST against its expected type, and the Factory builds instances from an argument array.
 */
package silver.compiler.analysis.typechecking.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production checkNonterminal (TypeCheck ::= e::Env allowDecorated::Boolean t::Type). Checks that type t is a nonterminal type (or, when allowDecorated holds, also a decorated one).
 */
public final class PcheckNonterminal extends NTypeCheck {
  /**
   * Child positions in the order e, allowDecorated, t. The constructors, getChild, the lazies and
   * the Prodleton's childASTs indices all rely on this order.
   */
  public static final int i_e = 0;
  public static final int i_allowDecorated = 1;
  public static final int i_t = 2;
  /**
   * Holds one entry per child, all null. getChildTypes returns this array as it stands.
   */
  public static final String[] childTypes = {null, null, null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkNonterminal;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by every instance. Only four synthesizedAttributes slots are filled here; every other
   * table slot stays null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length is 3, one slot per child. The inner arrays are left null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either an unevaluated child or its demanded value. The typed getters replace
   * the field with the value on their first call.
   */
  private Object child_e;
  private Object child_allowDecorated;
  private Object child_t;

  public static final common.RTTIManager.Prodleton<PcheckNonterminal> prodleton = new Prodleton();
  public static final common.NodeFactory<NTypeCheck> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PcheckNonterminal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_allowDecorated, final Object c_t) {
    super(isUniqueInvocation);
    this.child_e = c_e;
    this.child_allowDecorated = c_allowDecorated;
    this.child_t = c_t;
  }

  /**
   * isUniqueInvocation defaults to false.
   */
  public PcheckNonterminal(final NOriginInfo origin, final Object c_e, final Object c_allowDecorated, final Object c_t) {
    this(origin, false, c_e, c_allowDecorated, c_t);
  }

  /**
   * origin defaults to null, which the main constructor does not store.
   */
  public PcheckNonterminal(final boolean isUniqueInvocation, final Object c_e, final Object c_allowDecorated, final Object c_t) {
    this(null, isUniqueInvocation, c_e, c_allowDecorated, c_t);
  }

  public PcheckNonterminal(final Object c_e, final Object c_allowDecorated, final Object c_t) {
    this(null, c_e, c_allowDecorated, c_t);
  }

  public final common.DecoratedNode getChild_e() {
    // e is held as an already decorated node, unlike t, which is an undecorated NType. The cast
    // throws if the demanded value is not a DecoratedNode.
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final Boolean getChild_allowDecorated() {
    // Boxed Boolean. The typeerror and rightpp lazies read it again through childAsIs and unbox it
    // there.
    final Boolean result = (Boolean)common.Util.demand(child_allowDecorated);
    child_allowDecorated = result;
    return result;
  }

  public final silver.compiler.definition.type.NType getChild_t() {
    // Same demand-and-cache step, for the Type child.
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index outside 0 to 2 falls through to null.
    switch (index) {
      case i_e: return getChild_e();
      case i_allowDecorated: return getChild_allowDecorated();
      case i_t: return getChild_t();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_e: return child_e;
      case i_allowDecorated: return child_allowDecorated;
      case i_t: return child_t;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // None of the three children has a decoration site, so this always returns null.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any synthesized index that initProductionAttributeDefinitions did not fill.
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
    // Copies the current child fields into a new non-unique node. If e has been forced, it is
    // passed on as the same DecoratedNode object, and the context is not used.
    return new PcheckNonterminal(child_e, child_allowDecorated, child_t);
  }

  @Override
  public boolean hasForward() {
    // checkNonterminal never forwards, so evalForward only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:checkNonterminal erroneously claimed to forward");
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
    return "silver:compiler:analysis:typechecking:core:checkNonterminal";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // e must unify with Decorated Env, matching the DecoratedNode cast in getChild_e.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", e);
    }

    try {
      // The flag child must unify with the built-in Boolean type.
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_allowDecorated())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'allowDecorated' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", e);
    }

    try {
      // t must be a Type. The checks run in child order, so the first failing child is the one
      // named in the TraceException.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", e);
    }

    // Reached only when all three children pass, so calling getType forces every child.
    return new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // Checking solves nothing, so the substitution passes through.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Reads the inherited value with context.inherited, where check passes contextInheritedLazy
      // thunks. No unify or composeSubst runs here.
      return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }};
    // t under the substitution so far is not a nonterminal (nor, when allowed, a decorated or unique decorated type).
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Substitutes t with downSubst and decorates it with no inherited attributes so its Boolean
      // attributes can be read. The single decorated ty serves all three reads below.
      final common.DecoratedNode ty = ((common.Decorable) silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_t), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
      // A nonterminal type passes whatever the flag says.
      if (((Boolean) ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()) return false;
      // The flag is tested first, so when it is false neither decorated attribute is read. For
      // example, a decorated type with allowDecorated true returns false here; with allowDecorated
      // false the same type falls through to true.
      if (((Boolean) context.childAsIs(i_allowDecorated)).booleanValue() && (((Boolean) ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() || ((Boolean) ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue())) return false;
      // Reached for any type that is neither a nonterminal nor an allowed decorated or unique
      // decorated form.
      return true;
    }};
    // t printed under the final substitution, for error messages.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Substitutes t with the inherited finalSubst, rather than downSubst, before pretty-printing
      // it.
      return silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_t), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }));
    }};
    // The expected kind of type, for error messages.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Chooses the wording from the same flag typeerror tests, so the message names exactly the
      // forms that would have been accepted. The chosen String is wrapped in a StringCatter.
      return new common.StringCatter(((Boolean) context.childAsIs(i_allowDecorated)).booleanValue() ? "a nonterminal or decorated nonterminal" : "a nonterminal");
    }};
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PcheckNonterminal> {
    @Override
    public PcheckNonterminal reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
      // Rejects a call whose expected result cannot unify with TypeCheck before any child is
      // looked at.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:checkNonterminal AST.");
      // Exactly three child ASTs are required: e, allowDecorated and t.
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkNonterminal expected 3 child(ren), but got " + childASTs.length + ".");
      // No annotations are expected, so any non-empty annotationNames array fails this equality
      // test.
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkNonterminal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_e;
      try {
        // e is reified against Decorated Env, the same type that getType checks. A failure is
        // reported as child e at position 0 of 3.
        c_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "e", 3, 0, e);
      }
      final Object c_allowDecorated;
      try {
        // The flag is reified as Boolean at position 1.
        c_allowDecorated = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "allowDecorated", 3, 1, e);
      }
      final Object c_t;
      try {
        // t is reified as Type at position 2.
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "t", 3, 2, e);
      }
      // Uses the non-unique constructor, with no origin.
      return new PcheckNonterminal(c_e, c_allowDecorated, c_t);
    }

    @Override
    public PcheckNonterminal constructDirect(final Object[] children, final Object[] annos) {
      // There is no length check: fewer than three children throws ArrayIndexOutOfBoundsException,
      // and annos are ignored.
      return new PcheckNonterminal(children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:analysis:typechecking:core:checkNonterminal";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
      return NTypeCheck.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::TypeCheck ::= e::Env allowDecorated::Boolean t::Type ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PcheckNonterminal> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NTypeCheck> {
    @Override
    public final NTypeCheck invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; only the first three children are used.
      return new PcheckNonterminal(children[0], children[1], children[2]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Nested applications of a three-argument function type: first to Decorated Env, then to
      // Boolean, then to Type, and finally to the TypeCheck result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:checkNonterminal";
    }
  }
}
