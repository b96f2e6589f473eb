/*
 * Represents a strategy node with two child strategies, h and t, that pretty-prints as "traverse
 * (h :: t)" and computes its result from a local copy of the inherited term. Children are stored
 * as possibly-lazy objects and are forced on first access by the typed getters, which write the
 * forced value back into the same field. Static tables of Lazy equations, indexed by Init
 * constants and shared by every instance, are filled by initProductionAttributeDefinitions; the
 * runtime then reads them through the getter overrides. The nested Prodleton rebuilds nodes from
 * AST values after checking type, arity and annotations, while Factory builds them directly from a
 * child array.
 */
package silver.rewrite;

import common.Node;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PconsListCongruence extends NStrategy {
  /**
   * Child indices used in the per-child tables and in context lookups; they match the case labels
   * in getChild and getChildLazy.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Declared type of each child, in child index order, exposed through Prodleton.getChildTypes.
   */
  public static final String childTypes[] = new String[]{"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListCongruence;
  public static final String occurs_local[] = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * The outer dimension of 2 gives one slot per child; the static block below allocates each
   * child's inner arrays.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  static {
    // Each child gets one inherited-equation slot per Strategy inherited attribute, and
    // translation-attribute tables sized by the Strategy synthesized attribute count.
    childInheritedAttributes[i_h] = new common.Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new common.Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[i_h] = new common.Lazy[NStrategy.num_syn_attrs];
    childInheritedAttributes[i_t] = new common.Lazy[NStrategy.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[NStrategy.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[NStrategy.num_syn_attrs];
  }
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final static common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public final static common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public final static int[] childInhContextTypeVars = new int[] {-1, -1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the unforced value passed to the constructor or, once getChild_h has run, the
   * forced NStrategy.
   */
  private Object child_h;
  private Object child_t;
  public static final common.RTTIManager.Prodleton<PconsListCongruence> prodleton = new Prodleton();
  public static final common.NodeFactory<NStrategy> factory = new Factory();
  public PconsListCongruence(NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(isUniqueInvocation);
    child_h = c_h;
    child_t = c_t;
  }
  /**
   * Passes false for isUniqueInvocation.
   */
  public PconsListCongruence(NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }
  public PconsListCongruence(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }
  /**
   * Chains through the origin constructor with a null origin, so the result is a null origin and
   * isUniqueInvocation false.
   */
  public PconsListCongruence(final Object c_h, final Object c_t) {
    this(null, c_h, c_t);
  }
  /**
   * Forces the stored child through Util.demand and stores the result back, so later calls and
   * getChildLazy see the forced node instead of evaluating it again.
   */
  public final NStrategy getChild_h() {
    final NStrategy result = (NStrategy)common.Util.demand(child_h);
    child_h = result;
    return result;
  }
  public final NStrategy getChild_t() {
    final NStrategy result = (NStrategy)common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  @Override
  public Object getChild(final int i) {
    // Any index other than 0 or 1 yields null rather than throwing.
    switch (i) {
    case 0: return getChild_h();
    case 1: return getChild_t();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored value without forcing it, so the caller may receive either an unevaluated
    // value or a node, depending on whether the typed getter has run.
    switch (i) {
    case 0: return child_h;
    case 1: return child_t;
    default: return null;
    }
  }
  /**
   * No child has a declaration site here, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int i) {
    // Returns null for an index whose equation has not been installed, for example before
    // initProductionAttributeDefinitions runs.
    return synthesizedAttributes[i];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    // Builds a fresh node from the context's undecorated children, passed lazily so neither child
    // is forced; origin is null and isUniqueInvocation is false.
    return new PconsListCongruence(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
  }
  @Override
  public boolean hasForward() {
    // Since this returns false, evalForward should not be reached, and it throws if called.
    return false;
  }
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListCongruence erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:rewrite:consListCongruence";
  }
  @Override
  public final common.TypeRep getType() {
    // Forces child h and checks that its runtime type unifies with Strategy; a failure is wrapped
    // in a TraceException naming the child. Because h is checked first, an error in h stops the
    // check of t.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListCongruence'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consListCongruence'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }
  /**
   * Installs the shared equations into the static tables; it has to run before any instance's
   * attributes are evaluated, because the getters read these arrays directly.
   */
  static void initProductionAttributeDefinitions() {
    // The pretty-print equation builds a nested Pcat: "traverse (" followed by pp of h, then " ::
    // ", pp of t and ")"; with children printing as a and b the document reads "traverse (a ::
    // b)". Each piece sits in a Thunk, so its evaluation is deferred until that thunk is forced.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new Ptext(false, new common.StringCatter("traverse ("));
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // Child h's pp attribute is fetched lazily from the decorated child and turned into a
          // Document through the Show Document instance's pp member.
          return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
        }}));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new Ptext(false, new common.StringCatter(" :: "));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
          }}));
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new Ptext(false, new common.StringCatter(")"));
        }}));
      }}));
    }};
    // The local term is a copy of this Strategy's inherited term attribute; its headStrategy and
    // tailStrategy inherited attributes come from the two equations that follow.
    localAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
    }};
    localInheritedAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_headStrategy__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Supplies child h in its undecorated form, so the term receives the strategy node itself
      // rather than a decoration of it.
      return (silver.rewrite.NStrategy)context.childDecorated(i_h).undecorate();
    }};
    localInheritedAttributes[Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_tailStrategy__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Supplies child t undecorated in the same way, as tailStrategy.
      return (silver.rewrite.NStrategy)context.childDecorated(i_t).undecorate();
    }};
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The result is read from the decorated local term's consListCongruenceResult attribute, so
      // the matching is computed on the AST side from the head and tail strategies installed
      // above.
      return context.localDecorated(Init.silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence).synthesized(Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST);
    }};
  }
  public final static class Prodleton extends common.RTTIManager.Prodleton<PconsListCongruence> {
    public Prodleton() {}
    /**
     * Checks run in order: the requested type must unify with Strategy, exactly two children must
     * be given, and there must be no annotations; only then is each child reified as a Strategy.
     */
    public PconsListCongruence reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion is checked only when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListCongruence AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:rewrite:consListCongruence expected 2 child(ren), but got " + childASTs.length + ".");
      // The expected list is empty, so any annotation name at all fails the comparison and raises
      // an error.
      final String[] expectedAnnotationNames = new String[]{}; if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:consListCongruence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c_h = null;
      Object c_t = null;
      try {
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // A failure reifying h is rethrown with the production name, child name, child count 2 and
        // position 0, so the error points at the exact child.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListCongruence", "h", 2, 0, e);
      }
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListCongruence", "t", 2, 1, e);
      }
      return new PconsListCongruence(c_h, c_t);
    }
    public PconsListCongruence constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes children[0] as h and children[1] as t; annos is ignored, and a children array
      // shorter than two entries raises ArrayIndexOutOfBoundsException.
      Object c_h = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PconsListCongruence(c_h, c_t);
    }
    public String getName() {
      return "silver:rewrite:consListCongruence";
    }
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text for this production as shown to users: two Strategy children producing a
      // Strategy.
      return "top::Strategy ::= h::Strategy t::Strategy ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PconsListCongruence> getProdleton() {
    return prodleton;
  }
  public final static class Factory extends common.NodeFactory<NStrategy> {
    public Factory() {}
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and passes only the first two children, in h, t order.
      return new silver.rewrite.PconsListCongruence(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Describes the constructor as a curried type: a two-parameter function type with no named
      // parameters, applied in turn to the two Strategy child types and then to the Strategy
      // result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:consListCongruence";
    }
  }
}
