/*
 * Defines the rewrite strategy one as a tree node with a single Strategy child, s. It does not
 * forward, and it computes its attributes itself. Its pretty-print attribute wraps the child's
 * document as one(...). Its result attribute is found by decorating a local copy of the inherited
 * term AST, giving it the undecorated child as its givenStrategy, and reading that copy's
 * oneResult. As in the other productions, Prodleton reifies or constructs the node from children,
 * and Factory exposes it as a one-argument Strategy function.
 */
package silver.rewrite;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class Pone extends NStrategy {

/**
 * The sole child's index; it keys both the switch accessors and the per-child tables.
 */
public static final int i_s = 0;
public static final String[] childTypes = {"silver:rewrite:Strategy", };
/**
 * The Init count sizes every local table; the term local that initProductionAttributeDefinitions
 * registers occupies one of these slots.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_one;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
static {
childInheritedAttributes[i_s] = new common.Lazy[NStrategy.num_inh_attrs];
childTransInheritedAttributes[i_s] = new common.Lazy[NStrategy.num_syn_attrs][];
childTransDecSites[i_s] = new common.Lazy[NStrategy.num_syn_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Either a thunk or the demanded NStrategy; getChild_s replaces the thunk with its value after the
 * first demand.
 */
private Object child_s;

public static final common.RTTIManager.Prodleton<Pone> prodleton = new Prodleton();
public static final common.NodeFactory<NStrategy> factory = new Factory();

public Pone(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
super(isUniqueInvocation);

this.child_s = c_s;
}
/**
 * These convenience constructors pass a null origin and a false isUniqueInvocation down to the
 * three-argument one.
 */
public Pone(final NOriginInfo origin, final Object c_s) {
this(origin, false, c_s);
}
public Pone(final boolean isUniqueInvocation, final Object c_s) {
this(null, isUniqueInvocation, c_s);
}
public Pone(final Object c_s) {
this(null, c_s);
}

public final NStrategy getChild_s() {
  // The demanded value is stored back, so repeated calls evaluate the child at most once, and
  // getChildLazy afterwards returns the node itself.
  NStrategy result = (NStrategy) common.Util.demand(this.child_s);
  this.child_s = result;
  return result;
}

@Override
public Object getChild(final int i) {
// Index 0 is the only child; other indices return null.
switch(i){
case i_s: return getChild_s();
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch(i){
case i_s: return this.child_s;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int i) {
// With no cases, every index returns null, since no child carries a decoration site.
switch(i){
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public common.Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int which) {
  return localInheritedAttributes[which];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
  return childInheritedAttributes[index];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int which) {
  return localTransInheritedAttributes[which];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
  return childTransInheritedAttributes[index];
}
@Override
public common.Lazy[] getLocalTransDecSites(final int which) {
  return localTransDecSites[which];
}
@Override
public common.Lazy[] getChildTransDecSites(final int index) {
  return childTransDecSites[index];
}


@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
  // Builds the undecorated copy from the child's undecorated lazy value, leaving it unforced.
  return new Pone(context.childUndecoratedLazy(i_s));
}

@Override
public boolean hasForward() {
  // False, so the runtime must not call evalForward; all attributes come from the equations in
  // initProductionAttributeDefinitions.
  return false;
}
@Override
@SuppressWarnings("unchecked")
public common.Node evalForward(final common.DecoratedNode context) {
  // Reached only if hasForward's answer were ignored; it signals an internal error rather than
  // building a tree.
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:one erroneously claimed to forward");
}
@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

@Override
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}
@Override
public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}
@Override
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
  return "silver:rewrite:one";
}
@Override
public final common.TypeRep getType() {
try {
  // Forces the child and requires its type to unify with Strategy; a SilverException here is
  // wrapped in a TraceException that names child s.
  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:one'", e);
}
  return new common.BaseTypeRep("silver:rewrite:Strategy");
}

static void initProductionAttributeDefinitions() {
// The pp equation nests two cats: the first joins the text "one(" with the child's pp, and the
// outer cat appends ")". For example, if the child's pp document reads X, the result reads one(X).
// Each part sits in a thunk, so the child's pp is demanded only when the document is rendered.
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
  return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.langutil.pp.Ptext(false, new common.StringCatter("one("));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  // The Show instance for Document turns the child's lazily fetched pp attribute into a document,
  // using an origin context built from this node.
  return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
}}));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
}}));
}
};

// The local term is an attribute-access copy of the inherited term AST, taken from this node's
// origin context. It is a separate node, so the inherited equation below and the oneResult lookup
// apply to that copy, not to the inherited value itself.
localAttributes[Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
  return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
}};
// Supplies the term copy's givenStrategy with the child strategy in undecorated form, so oneResult
// can apply it without this node's decoration.
localInheritedAttributes[Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
  return (NStrategy)context.childDecorated(i_s).undecorate();
}};

// Result is delegated wholly: it decorates the term local, which picks up givenStrategy from the
// equation above, and returns that local's oneResult synthesized value.
synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
  return context.localDecorated(Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_AST);
}};

}

public static final class Prodleton extends common.RTTIManager.Prodleton<Pone> {
  @Override
  public Pone reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks run in order: first the result type must unify with Strategy, then there must be
    // exactly one child AST, then no annotations. A failure in any check throws a SilverError
    // before the child is reified.
    assert (annotationNames.length == annotationASTs.length);
    final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:one AST.");
    }
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:rewrite:one expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {};
    // An empty expected list means any annotation name at all, for example a single "x", fails the
    // comparison and is reported with both lists.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:one expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_s = null;
    try {
      c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
    } catch (final common.exceptions.SilverException silver_exception) {
      // A failure reifying the child is rethrown with the production name, child name s, child
      // count 1 and index 0, so the trace points at the bad child.
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:one", "s", 1, 0, silver_exception);
    }
    return new Pone(c_s);
  }
  @Override
  public Pone constructDirect(final Object[] children, final Object[] annos) {
    // Reads the single child from position 0 and ignores annos, since the production takes no
    // annotations.
    int counter = 0;
    final Object c_s = children[counter];
    counter++;
    counter = 0;
    return new Pone(c_s);
  }
  @Override
  public String getName() {
    return "silver:rewrite:one";
  }

  @Override
  public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
    return NStrategy.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "top::Strategy ::= s::Strategy ";
  }

  @Override
  public int getChildCount() {
    return 1;
  }

  @Override
  public int getAnnoCount() {
    return 0;
  }

  public String[] getOccursInh() { return occurs_inh; }
  @Override
  public String[] getChildTypes() { return childTypes; }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public common.RTTIManager.Prodleton<Pone> getProdleton() {
  return prodleton;
}

public static final class Factory extends common.NodeFactory<NStrategy> {
  @Override
  public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new Pone(children[i_s]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // The outer AppTypeRep gives the Strategy result, and the inner one applies the
    // FunctionTypeRep of arity 1 to its Strategy argument.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
  }
  @Override
  public final String toString() {
    return "silver:rewrite:one";
  }
}

}
