/*
 * Represents a left-hand side of the form `q.attr`, a DefLHS node with a QName child, a
 * QNameAttrOccur child and a location annotation. Its own equations only supply `name`, `unparse`
 * and the inherited attributes its children need. Everything else comes through evalForward, which
 * picks a production using the declaration that q resolves to and hands it both children. The
 * attribute equations sit in static Lazy tables shared by every instance: the static block sizes
 * the per-child tables, and initProductionAttributeDefinitions fills them. Prodleton rebuilds
 * nodes from reflected ASTs after checking their shape, and Factory builds them from positional
 * argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

public final class PtransAttrDefLHS extends NDefLHS {

  /**
   * Child index of q. It is used with childDecorated, childUndecoratedLazy and as the first slot
   * of the per-child tables.
   */
  public static final int i_q = 0;

  public static final int i_attr = 1;

  public static final String[] childTypes = new String[] {
    "silver:compiler:definition:core:QName",
    "silver:compiler:definition:core:QNameAttrOccur"
  };

  /**
   * Count of locals taken from Init; every per-local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_transAttrDefLHS;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Indexed first by child (0 for q, 1 for attr), then by that child's inherited-attribute index.
   * The static block allocates the inner arrays with each child's own attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  /**
   * Three levels: child, then the child's synthesized attribute slot, then that attribute's
   * inherited equations.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child; both are -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Must run before initProductionAttributeDefinitions stores entries into these inner arrays,
    // or those stores would hit null rows. Class initialization guarantees that order.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
  }

  /**
   * Holds either a thunk or the forced value; getChild_q replaces a thunk with its value on first
   * demand.
   */
  private Object child_q;

  private Object child_attr;

/**
 * Children may be passed as thunks or as values. The location annotation and the uniqueness flag
 * go to the superclass.
 */
public PtransAttrDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_q, Object c_attr, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_q = c_q;
    this.child_attr = c_attr;
  }

/**
 * Defaults isUniqueInvocation to false.
 */
public PtransAttrDefLHS(final NOriginInfo origin, Object c_q, Object c_attr, Object a_silver_core_location) {
    this(origin, false, c_q, c_attr, a_silver_core_location);
  }

/**
 * Defaults origin to null.
 */
public PtransAttrDefLHS(final boolean isUniqueInvocation, Object c_q, Object c_attr, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, c_attr, a_silver_core_location);
  }

/**
 * Defaults both origin and isUniqueInvocation.
 */
public PtransAttrDefLHS(Object c_q, Object c_attr, Object a_silver_core_location) {
    this(null, c_q, c_attr, a_silver_core_location);
  }

  /**
   * Forces the child through Util.demand and writes the result back, so later calls skip the
   * forcing. The cast fails with ClassCastException if the value is not an NQName.
   */
  public final silver.compiler.definition.core.NQName getChild_q() {
    final Object result = Util.demand(child_q);
    child_q = result;
    return (silver.compiler.definition.core.NQName)result;
  }

  public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
    final Object result = Util.demand(child_attr);
    child_attr = result;
    return (silver.compiler.definition.core.NQNameAttrOccur)result;
  }

  /**
   * Forces the child, unlike getChildLazy, which returns the stored object as is. Any index other
   * than 0 or 1 yields null.
   */
  @Override public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_q();
      case 1: return getChild_attr();
      default: return null;
    }
  }

  @Override public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_q;
      case 1: return child_attr;
      default: return null;
    }
  }

  /**
   * @return A Lazy which when evaluated returns the decoration
   * site of this node's child with the given index.
   */
  @Override public final Lazy getChildDecSite(final int index) {
    // No case is listed, so every index falls to the default and returns null.
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }

  @Override public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

  @Override public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

  @Override public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

  @Override public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  /**
   * Builds a fresh node from the context's undecorated children and keeps this node's location.
   * Origin and uniqueness take the defaults of the three-argument constructor.
   */
  @Override public final Node evalUndecorate(final DecoratedNode context) {
  return new PtransAttrDefLHS(context.childUndecoratedLazy(i_q), context.childUndecoratedLazy(i_attr), this.anno_silver_core_location);
}

  /**
   * Returning true makes the runtime look up attributes this production does not define through
   * evalForward.
   */
  @Override public final boolean hasForward() { return true; }

  /**
   * Forwards to the production picked by the declaration that q resolves to, but only when q
   * resolves to at least one value and attr names a declared translation attribute. In every other case it
   * forwards to errorTransAttrDefLHS. The && short-circuits, so attr's declaration is only
   * decorated once the lookup is known to be non-empty. Reordering the two tests would look up dcl
   * on an empty lookup.
   */
  @Override public final Node evalForward(final DecoratedNode context) {
    return (Node)(!Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
    return ((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
  }})).booleanValue() && ((Boolean)((DecoratedNode)context.childDecorated(i_attr)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)((Decorable)((DecoratedNode)context.childDecorated(i_attr)).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ?
  (NodeFactory)((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo) :
  PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_q),
    context.childDecoratedLazy(i_attr),
    new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
  // This thunk supplies the location of the term that was decorated as the forwarded node's third
  // argument. It is evaluated only if that argument is demanded.
  return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}})},null);
  }

  @Override public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  /**
   * Keyed by local index; the same key indexes localDecSites, localIsForward and occurs_local.
   */
  @Override public final Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override public final String getName() { return "silver:compiler:definition:core:transAttrDefLHS"; }

  /**
   * Forces both children and unifies each child's runtime type with its declared base type. A
   * failed unification throws SilverInternalError, which the catch wraps in a TraceException
   * naming the child. SilverException raised during the check is wrapped the same way. On success
   * the result is always DefLHS.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:transAttrDefLHS'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:transAttrDefLHS'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:DefLHS");
  }

  /**
   * Each equation is a Lazy evaluated against the DecoratedNode being queried, so one table entry
   * serves every decorated instance. The originCtx locals are never read.
   */
  static void initProductionAttributeDefinitions() {
    // The LHS name is q's name: for `x.a` it is whatever q's `name` yields for `x`.
    synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
    }};
    // Concatenates q's unparse, a dot and attr's unparse. For example, "x" and "a" give "x.a".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("."), ((StringCatter)((DecoratedNode)context.childDecorated(i_attr)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur))));
    }};
    // q receives the DefLHS env unchanged; attr receives the same env below.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
    }};
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
    }};
    // grammarName and config are passed to attr only; q gets just env.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
    }};
    childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS);
    }};
    // Gives attr the monomorphic type of q's looked-up type scheme. The scheme is decorated with
    // this context, and its monoType is the type on which attr's occurrence is resolved.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
    }};
  }
  /**
   * Runtime reflection handle for this production. It is used to reify ASTs and to report child
   * types, arity and annotation names.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtransAttrDefLHS> {

    /**
     * Checks the result type, then the child count, then the exact annotation names. Only after
     * that does it reify children left to right and then the annotation, so the first failing step
     * determines the error reported.
     */
    public final PtransAttrDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Position of location within annotationASTs, matching expectedAnnotationNames below.
      final int ia_silver_core_location = 0;

      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
        // unify may bind type variables in resultType, so a polymorphic request succeeds as long
        // as it can become DefLHS.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:transAttrDefLHS AST.");
        }
      }

      // If the length of the childASTs isn't two, we didn't get a valid AST.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:core:transAttrDefLHS expected 2 child(ren), but got " + childASTs.length + ".");
      }

      {
        final String[] expectedAnnotationNames = {"silver:core:location"};

        // Arrays.equals compares length and order. Missing, extra or differently named annotations
        // all take this branch.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:definition:core:transAttrDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      // Declare the child object (possibly annotated lazy) for later use in construction.
      Object c_q = null;
      Object c_attr = null;

      try {
        c_q = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        // Reports the production, the child name, the expected child count 2 and the failing
        // position 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "q", 2, 0, e);
      }

      try {
        c_attr = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[1]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "attr", 2, 1, e);
      }

      // Declare the annotation named attribute for later use construction.
      Object a_silver_core_location = null;

      try {
        // Reified as silver:core:Location, wrapping any SilverException in an
        // AnnotationReifyTraceException that names the annotation.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "silver:core:location", e);
      }

      // Construct and return the resulting production instance.
      return new PtransAttrDefLHS(c_q, c_attr, a_silver_core_location);
    }

    /**
     * Reads children and annotations strictly by position; counter is reset to 0 between the two
     * arrays. There are no length checks, so a short array raises ArrayIndexOutOfBoundsException.
     */
    public final PtransAttrDefLHS constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      counter = 0;
      final Object c_q = children[counter];
      counter += 1;
      final Object c_attr = children[counter];
      counter += 1;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;

      return new PtransAttrDefLHS(c_q, c_attr, a_silver_core_location);
    }

    public final String getName() {
      return "silver:compiler:definition:core:transAttrDefLHS";
      }
    public final common.RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
      return NDefLHS.nonterminalton;
      }
    public final String getTypeUnparse() {
      // Signature text of the production, with the nonterminal and the two named children.
      return "top::DefLHS ::= q::QName attr::QNameAttrOccur ";
      }
    public final int getChildCount() {
      return 2;
      }
    public final int getAnnoCount() {
      return 1;
      }
    public final String[] getOccursInh() {
      return occurs_inh;
      }
    public final String[] getChildTypes() {
      return childTypes;
      }
    /**
     * Returns the shared static table itself, the same one initProductionAttributeDefinitions
     * fills.
     */
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
      }
  };

  /**
   * Single shared instance, returned by every node's getProdleton.
   */
  public static final Prodleton prodleton = new Prodleton();

  @Override public common.RTTIManager.Prodleton<PtransAttrDefLHS> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NDefLHS> {

    /**
     * originCtx is not used. children[0] becomes q, children[1] becomes attr, and annotations[0]
     * becomes the location.
     */
    public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtransAttrDefLHS(children[0], children[1], annotations[0]);
    }

    /**
     * Describes a function of two positional parameters plus the named `location` annotation. It
     * is applied in turn to QName, QNameAttrOccur and Location, and yields DefLHS.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(2, new String[] {"location"})),
        new BaseTypeRep("silver:compiler:definition:core:QName"))),
        new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))),
        new BaseTypeRep("silver:core:Location"))),
        new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }

    public final String toString() { return "silver:compiler:definition:core:transAttrDefLHS"; }
  }

  /**
   * Shared factory through which other code builds this production, as evalForward does with the
   * factories it picks.
   */
  public static final NodeFactory<NDefLHS> factory = new Factory();
}
