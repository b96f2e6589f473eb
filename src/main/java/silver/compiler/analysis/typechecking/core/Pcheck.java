/*
 * Implements the check production, a TypeCheck node whose two Type children are l and r. The
 * per-production attribute tables are static and shared by all instances.
 * initProductionAttributeDefinitions fills four synthesized slots with lazies; when demanded, each
 * reads the decorated context's inherited downSubst or finalSubst together with the children.
 * Children are stored as given and forced on first access by the typed getters, which cache the
 * forced value. For reflection, the Prodleton builds instances from child ASTs and the Factory
 * builds them from an argument array. getType checks both children against Type before reporting
 * TypeCheck.
 */
package silver.compiler.analysis.typechecking.core;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production check (TypeCheck ::= l::Type r::Type). Checks that types l and r unify under the substitution so far.
 */
public final class Pcheck extends NTypeCheck {
  /**
   * Child positions used by getChild, getChildLazy and the lazies' childAsIsLazy calls. They must
   * match the constructor's order (l then r) and the Prodleton's childASTs positions 0 and 1.
   */
  public static final int i_l = 0;
  public static final int i_r = 1;
  /**
   * Holds one entry per child, both null. Prodleton.getChildTypes returns this array as it stands.
   */
  public static final String[] childTypes = {null, null};
  /**
   * Sizes every local-attribute table below. All of them are indexed by the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_check;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every Pcheck instance. In this file,
   * initProductionAttributeDefinitions fills only four slots of synthesizedAttributes, and every
   * other slot stays null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length is 2, one slot per child. The inner arrays are left null here, so
   * getChildInheritedAttributes returns null for either child unless something assigns them.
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
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either an unevaluated child or its demanded value. The typed getters
   * overwrite the field with the value on their first call.
   */
  private Object child_l;
  private Object child_r;

  /**
   * These singletons are shared by all instances. getProdleton returns prodleton.
   */
  public static final common.RTTIManager.Prodleton<Pcheck> prodleton = new Prodleton();
  public static final common.NodeFactory<NTypeCheck> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public Pcheck(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_r) {
    super(isUniqueInvocation);
    this.child_l = c_l;
    this.child_r = c_r;
  }

  /**
   * isUniqueInvocation defaults to false.
   */
  public Pcheck(final NOriginInfo origin, final Object c_l, final Object c_r) {
    this(origin, false, c_l, c_r);
  }

  /**
   * origin defaults to null, which the main constructor ignores anyway.
   */
  public Pcheck(final boolean isUniqueInvocation, final Object c_l, final Object c_r) {
    this(null, isUniqueInvocation, c_l, c_r);
  }

  public Pcheck(final Object c_l, final Object c_r) {
    this(null, c_l, c_r);
  }

  public final silver.compiler.definition.type.NType getChild_l() {
    // Demands the child and writes the result back, so later calls and getChildLazy return the
    // value without demanding again. The cast throws ClassCastException if the value is not an
    // NType.
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final silver.compiler.definition.type.NType getChild_r() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_r);
    // Same demand-and-cache step for r.
    child_r = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 or 1 falls through to null rather than throwing.
    switch (index) {
      case i_l: return getChild_l();
      case i_r: return getChild_r();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it. It stays a thunk until getChild or getChild_l/r
    // has run for that child.
    switch (index) {
      case i_l: return child_l;
      case i_r: return child_r;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, so this returns null for every index.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any synthesized index whose slot initProductionAttributeDefinitions did not
    // fill.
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
    // Builds a new undecorated node from the current child fields, which may be thunks or forced
    // values. The context is not used, and the two-argument constructor makes the copy non-unique.
    return new Pcheck(child_l, child_r);
  }

  @Override
  public boolean hasForward() {
    // check never forwards, so evalForward below only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:check erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Forward tables exist so the Node interface is satisfied. With no forward, these slots are
    // never filled here.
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
    return "silver:compiler:analysis:typechecking:core:check";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces child l and unifies its runtime type with Type. Any SilverException raised while
      // forcing or unifying is wrapped in a TraceException that names child l.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_l())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:check'", e);
    }

    try {
      // Same check for r. It runs only after l has passed, so a bad l is reported first.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_r())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:compiler:analysis:typechecking:core:check'", e);
    }

    // Reached only when both children pass, which means calling getType always forces both
    // children.
    return new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // The substitution so far, extended with the unifier of both types as they stand under it.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Both types are substituted with the incoming downSubst before unify, and the unifier is
      // then composed onto that same downSubst. For example, with downSubst {a ↦ Integer}, l = a
      // and r = b, unify sees Integer and b, yields {b ↦ Integer}, and composeSubst combines it
      // with {a ↦ Integer}. Every argument is wrapped in a Thunk, so nothing runs until
      // composeSubst demands it.
      return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_l), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_r), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } })); } }));
    }};
    // The types do not unify.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds the same unify call as upSubst but runs it separately, without sharing the result.
      // It decorates the returned substitution with no inherited attributes and reads its failure
      // attribute, and typeerror is exactly that Boolean.
      return (Boolean) ((common.Decorable) silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_l), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_r), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
    }};
    // l printed under the final substitution, for error messages.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Substitutes l with the inherited finalSubst, rather than downSubst, before pretty-printing
      // it.
      return silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_l), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }));
    }};
    // r printed under the final substitution, for error messages.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Mirrors leftpp, applied to child r.
      return silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_r), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)); } }));
    }};
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pcheck> {
    @Override
    public Pcheck reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled. Without them, mismatched array
      // lengths go unchecked here.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
      // Rejects a call whose expected result type cannot unify with TypeCheck before any child is
      // looked at.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:check AST.");
      // Exactly two child ASTs are required, one each for l and r.
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:check expected 2 child(ren), but got " + childASTs.length + ".");
      // No annotation names are expected, so any non-empty annotationNames array fails this
      // equality test.
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:check expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_l;
      try {
        // Reifies the first child AST as a Type. A failure is rewrapped with the production name,
        // child name l, child count 2 and position 0.
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:check", "l", 2, 0, e);
      }
      final Object c_r;
      try {
        // The second child is reified the same way and reported as r at position 1.
        c_r = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:check", "r", 2, 1, e);
      }
      // Uses the non-unique constructor, with no origin.
      return new Pcheck(c_l, c_r);
    }

    @Override
    public Pcheck constructDirect(final Object[] children, final Object[] annos) {
      // There is no length check: fewer than two children throws ArrayIndexOutOfBoundsException,
      // and annos are ignored.
      return new Pcheck(children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:analysis:typechecking:core:check";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
      return NTypeCheck.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::TypeCheck ::= l::Type r::Type ";
    }

    @Override
    public int getChildCount() {
      return 2;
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
  public common.RTTIManager.Prodleton<Pcheck> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NTypeCheck> {
    @Override
    public final NTypeCheck invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; the node is built from the first two children only.
      return new Pcheck(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Nested applications of a two-argument function type: first to l's Type, then to r's Type,
      // and finally to the TypeCheck result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:check";
    }
  }
}
