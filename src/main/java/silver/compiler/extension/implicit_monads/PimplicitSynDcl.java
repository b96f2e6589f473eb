/*
 * Represents a synthesized-attribute declaration as one kind of AttributeDclInfo node. It has
 * three children (a name string, a list of type-variable bounds and a type) plus two annotations,
 * the source grammar and the source location. Children may be stored unevaluated; each typed
 * getter demands its child once and writes the result back into the field. Attribute equations
 * live in static Lazy tables shared by all nodes and keyed by attribute index.
 * initProductionAttributeDefinitions fills those tables, and until it runs getSynthesized yields
 * null for every index. Prodleton rebuilds nodes from a reflected AST, while Factory builds them
 * directly from child and annotation arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.NodeFactory;
import common.Util;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PimplicitSynDcl extends NAttributeDclInfo {
  /**
   * Child positions, used by getChild, getChildLazy and the per-child tables below; they must
   * match the constructor order fn, bound, ty.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only position 2 names a nonterminal type; the null entries mark fn and bound as children that
   * are not decorated, which is why they get no inherited-attribute tables.
   */
  public static final String[] childTypes = {
      null,
      null,
      "silver:compiler:definition:type:Type"
  };
  /**
   * Every local-attribute table below is sized by this count from the grammar's Init class, so all
   * of them must agree with it.
   */
  public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized to every inherited attribute of AttributeDclInfo; getForwardInheritedAttributes reads it
   * even though hasForward returns false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * The outer arrays have one slot per child, and only slot 2 is filled in the static block, so
   * slots 0 and 1 hold null.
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
  static {
    // ty is a Type node, so its inherited table is sized by Type's inherited-attribute count,
    // while the two trans tables get one slot per synthesized attribute of Type.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }
  /**
   * Each child field first holds whatever the caller passed, possibly a lazy value, and its getter
   * later overwrites it with the demanded result.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  /**
   * The origin argument is not stored; only the unique-invocation flag and the two annotations
   * reach the superclass constructor.
   */
  public PimplicitSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    child_fn=c_fn;
    child_bound=c_bound;
    child_ty=c_ty;
  }
  /**
   * The shorter constructors supply false for isUniqueInvocation and null for origin, each
   * delegating to a fuller form.
   */
  public PimplicitSynDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PimplicitSynDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PimplicitSynDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  @SuppressWarnings("unused")
  public final common.StringCatter getChild_fn() {
    // The value Util.demand returns replaces the stored field, so later calls reuse it instead of
    // demanding again; the cast throws ClassCastException if the child is not a StringCatter.
    final common.StringCatter result = (common.StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  @SuppressWarnings("unused")
  public final common.ConsCell getChild_bound() {
    final common.ConsCell result = (common.ConsCell) Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  @SuppressWarnings("unused")
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  @Override
  @SuppressWarnings("unused")
  public Object getChild(final int index) {
    // Goes through the typed getters, so the child is demanded and cached; an index outside 0..2
    // returns null rather than throwing.
    switch(index) {
      case 0:
        return getChild_fn();
      case 1:
        return getChild_bound();
      case 2:
        return getChild_ty();
      default:return null;
    }
  }
  @Override
  @SuppressWarnings("unused")
  public Object getChildLazy(final int index) {
    // Returns the field exactly as stored, without demanding it, so a child that is still lazy
    // stays lazy and the field is not updated.
    switch(index) {
      case 0:
        return child_fn;
      case 1:
        return child_bound;
      case 2:
        return child_ty;
      default:return null;
    }
  }
  @Override
  @SuppressWarnings("unused")
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a declaration site, so every index returns null.
    switch(index) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() { return 3; }
  /**
   * Reads the shared static table; an entry stays null unless initProductionAttributeDefinitions
   * assigned that index.
   */
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated copy: fn and bound are reused as stored, while ty comes from the
    // decoration context via childUndecoratedLazy rather than from the raw field. The copy has
    // null origin and isUniqueInvocation false.
    return new PimplicitSynDcl(child_fn, child_bound, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * With no forward, evalForward is not expected to be reached, and it throws an internal error if
   * it is called.
   */
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:implicit_monads:implicitSynDcl erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:implicit_monads:implicitSynDcl"; }

  @SuppressWarnings("unchecked")
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
    }
    try {
      // bound must unify with [TyVar], that is, the list type constructor applied to TyVar.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_bound()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:implicitSynDcl'", e);
    }
    // The result type is fixed, so no type from the children flows into it.
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Fills the static equation tables once for every node of this production, and each Lazy is
   * evaluated per decorated node through its context. Attribute slots not set here stay null.
   */
  static void initProductionAttributeDefinitions() {
    // Dispatchers and access handlers are returned as values built through the factories'
    // partial-invocation methods, not as finished nodes.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.extension.implicit_monads.PimplicitSynAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The inner handler is wrapped in a Thunk, so the partial application of
      // PsynDecoratedAccessHandler is built only when accessBounceDecorate's argument is demanded.
      return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
        return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }})});
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // fullName is the fn child as stored, without decoration; for example, a node built with fn
      // "a:b" reports fullName "a:b".
      return context.childAsIs(i_fn);
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Every node of this production returns the same key, the production-name string, whatever
      // its children are.
      return new common.StringCatter("silver:compiler:extension:implicit_monads:implicitSynDcl");
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The type scheme uses bound unforced, via childAsIsLazy, and ty through an undecorating
      // wrapper around its lazily decorated form, so neither child is demanded while the scheme is
      // built.
      return new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Marks the declaration as synthesized; the next equation marks it as not inherited.
      return true;
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return false;
    }};
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PimplicitSynDcl> {
    // Rebuilds a node of this production from its reflected AST form.
    public PimplicitSynDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays; index 0 must be sourceGrammar and index 1
      // sourceLocation, as the checks below enforce.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // unify either makes resultType match AttributeDclInfo or fails; for example, a request to
      // reify a String from this AST is rejected here.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitSynDcl AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitSynDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // The comparison depends on order, so sourceLocation listed before sourceGrammar is
      // rejected, as is any extra or missing annotation.
      if(!java.util.Arrays.equals(annotationNames, new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"})) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitSynDcl expected " + Util.namesToString(new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the child's
        // name, the child count 3 and the child's index, so the error identifies which child
        // failed.
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "fn", 3, 0, e);
      }
      Object c_bound = null;
      try {
        c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "bound", 3, 1, e);
      }
      Object c_ty = null;
      try {
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "ty", 3, 2, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotations are reified the same way, sourceGrammar as a String and sourceLocation as a
        // Location, and each failure is rethrown naming the annotation.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // The origin-less constructor is used, so the rebuilt node has null origin and
      // isUniqueInvocation false.
      return new PimplicitSynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @SuppressWarnings("unused")
    public PimplicitSynDcl constructDirect(final Object[] children, final Object[] annos) {
      // Requires children to hold at least 3 entries in fn, bound, ty order and annos at least 2
      // in sourceGrammar, sourceLocation order; shorter arrays throw
      // ArrayIndexOutOfBoundsException. counter is reset to 0 before annos is read.
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_bound = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PimplicitSynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() { return "silver:compiler:extension:implicit_monads:implicitSynDcl"; }
    public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() { return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 2; }
    /**
     * occurs_inh is not declared in this class and resolves to an inherited field.
     */
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public common.RTTIManager.Prodleton<PimplicitSynDcl> getProdleton() { return prodleton; }
  /**
   * A single Prodleton instance shared by all nodes; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PimplicitSynDcl> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
    public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children 0..2 are fn, bound, ty and annotations 0..1 are sourceGrammar,
      // sourceLocation; originCtx is not passed to the node.
      return new PimplicitSynDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    /**
     * A curried function type: FunctionTypeRep(3, [sourceGrammar, sourceLocation]) is applied in
     * turn to String, [TyVar] and Type for the three children, then to String and Location for the
     * two annotations, and finally to AttributeDclInfo as the result.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
    public final String toString() { return "silver:compiler:extension:implicit_monads:implicitSynDcl"; }
  }
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
}
