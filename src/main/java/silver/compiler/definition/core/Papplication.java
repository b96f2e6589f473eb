/*
 * Defines the tree node for a call written as an expression, a parenthesised list of positional
 * arguments, a comma and named arguments, with six lazily held children and a location annotation.
 * Static tables shared by every instance hold this production's attribute equations, keyed by
 * attribute number; initProductionAttributeDefinitions fills them and the accessor overrides hand
 * them to the decorating runtime. Most equations start from the local t, the called expression's
 * type after its substitution is applied. From t the node derives one type per positional
 * argument, passes named-argument types to the annotation child, reports argument-count errors and
 * builds its forward tree through t's dispatcher. The nested Prodleton rebuilds a node from a
 * reflected AST, and Factory builds one from argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Prepeat;
import silver.core.Preverse;
import silver.core.Ptake;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

/**
 * hasForward returns true, so the runtime can ask evalForward for a replacement tree and look up
 * there any attribute this class gives no equation for.
 */
public final class Papplication extends NExpr {

/**
 * Child positions follow the concrete syntax e '(' es ',' anns ')': 0 is e, 1 '(', 2 es, 3 ',', 4
 * anns, 5 ')'. The odd positions are terminals and get no attribute tables in the static block
 * below.
 */
public static final int i_e = 0;
public static final int i__G_4 = 1;
public static final int i_es = 2;
public static final int i__G_2 = 3;
public static final int i_anns = 4;
public static final int i__G_0 = 5;
/**
 * Entries are indexed like the child constants; the three terminal positions hold null, and only
 * the nonterminal children have a type name here.
 */
public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExprs", null, "silver:compiler:definition:core:AnnoAppExprs", null, };

/**
 * Sizes every per-local table below, each indexed by the Init local keys such as the
 * correctNumTypes and t keys used in initProductionAttributeDefinitions.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_application;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Each slot holds the equation for one attribute number; slots this class never writes stay null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer arrays have six rows, one per child index, but only rows 0, 2 and 4 get inner arrays,
 * so asking for an odd child's row yields null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Each inner array is sized by that child's own nonterminal: Expr's counts for e, NAppExprs' for
// es, NAnnoAppExprs' for anns. A child-side attribute index must be taken from the same
// nonterminal or it can fall outside or onto the wrong slot. The static block runs at class
// initialisation, before initProductionAttributeDefinitions can write into these rows.
childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
childTransDecSites[0] = new Lazy[num_syn_attrs];
childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs][];
childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs];
childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_inh_attrs];
childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs][];
childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs];
}

/**
 * One shared instance answers all reflective questions about this production; getProdleton returns
 * it.
 */
public static final RTTIManager.Prodleton<Papplication> prodleton = new Prodleton();

/**
 * Each child field holds either an unevaluated thunk or the value it produced; the typed getters
 * below replace a thunk with its value once it has been demanded.
 */
private Object child_e;
private Object child__G_4;
private Object child_es;
private Object child__G_2;
private Object child_anns;
private Object child__G_0;

/**
 * Children are stored exactly as given and not evaluated here; the uniqueness flag and location
 * annotation go to the superclass.
 */
public Papplication(NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_e = c_e;
this.child__G_4 = c__G_4;
this.child_es = c_es;
this.child__G_2 = c__G_2;
this.child_anns = c_anns;
this.child__G_0 = c__G_0;
}
/**
 * The shorter constructors fill in defaults: isUniqueInvocation is false when omitted and origin
 * is null when omitted.
 */
public Papplication(NOriginInfo origin, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0, final Object a_silver_core_location) {
  this(origin, false, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0, a_silver_core_location);
}
public Papplication(final boolean isUniqueInvocation, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0, a_silver_core_location);
}
public Papplication(final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0, final Object a_silver_core_location) {
  this(null, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0, a_silver_core_location);
}

/**
 * Util.demand forces a thunk if the field still holds one; writing the result back means later
 * calls skip evaluation. The cast throws ClassCastException if the value is not of the child's
 * declared type, and the other five getters follow the same pattern.
 */
public final NExpr getChild_e() {
  NExpr result = (NExpr) Util.demand(child_e);
  child_e = result;
  return result;
}
public final TLParen_t getChild__G_4() {
  TLParen_t result = (TLParen_t) Util.demand(child__G_4);
  child__G_4 = result;
  return result;
}
public final NAppExprs getChild_es() {
  NAppExprs result = (NAppExprs) Util.demand(child_es);
  child_es = result;
  return result;
}
public final TComma_t getChild__G_2() {
  TComma_t result = (TComma_t) Util.demand(child__G_2);
  child__G_2 = result;
  return result;
}
public final NAnnoAppExprs getChild_anns() {
  NAnnoAppExprs result = (NAnnoAppExprs) Util.demand(child_anns);
  child_anns = result;
  return result;
}
public final TRParen_t getChild__G_0() {
  TRParen_t result = (TRParen_t) Util.demand(child__G_0);
  child__G_0 = result;
  return result;
}

/**
 * Forces the child through its typed getter; an index outside 0 to 5 returns null instead of
 * throwing.
 */
@Override
public Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild_e();
  case 1: return this.getChild__G_4();
  case 2: return this.getChild_es();
  case 3: return this.getChild__G_2();
  case 4: return this.getChild_anns();
  case 5: return this.getChild__G_0();
  default: return null;
  }
}

/**
 * Returns the stored object without forcing it, so the caller may get a thunk or a value depending
 * on whether the matching getter has already run.
 */
@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_e;
  case 1: return child__G_4;
  case 2: return child_es;
  case 3: return child__G_2;
  case 4: return child_anns;
  case 5: return child__G_0;
  default: return null;
  }
}

/**
 * Every index falls to the default, so no child of this production has a decoration site.
 */
@Override
public common.Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 6;
}

/**
 * The index is an Expr synthesized attribute number; it returns null where
 * initProductionAttributeDefinitions wrote nothing, and throws ArrayIndexOutOfBoundsException past
 * num_syn_attrs.
 */
@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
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

/**
 * Rebuilds the node with the undecorated forms of e, es and anns taken from the context, while the
 * three terminal fields and the location annotation are reused as they stand. The chosen
 * constructor leaves origin null and the uniqueness flag false.
 */
@Override
public common.Node evalUndecorate(final DecoratedNode context) {
  return new Papplication(context.childUndecoratedLazy(i_e), child__G_4, context.childUndecoratedLazy(i_es), child__G_2, context.childUndecoratedLazy(i_anns), child__G_0, anno_silver_core_location);
}

@Override
public boolean hasForward() {
  return true;
}

/**
 * Reads the applicationDispatcher attribute on the decorated local t, which yields a NodeFactory,
 * and invokes it with the decorated e, es and anns and a thunk for the location, with no
 * annotations. What tree this node forwards to therefore depends on the called expression's type,
 * and t must be decoratable whenever the forward is demanded.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  return (Node) ((NodeFactory) context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(Init.silver_compiler_definition_core_applicationDispatcher__ON__silver_compiler_definition_type_Type)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_e), context.childDecoratedLazy(i_es), context.childDecoratedLazy(i_anns), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
// The location is read from the term that was decorated rather than from this object's field,
// evaluated only if the forward tree asks for it.
return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
})}, null);
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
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
  return "silver:compiler:definition:core:application";
}
/**
 * Checks every child, in child order, by unifying its runtime type with the declared one, which
 * forces all six children. The first mismatch raises SilverInternalError wrapped in a
 * TraceException naming that child; with no failure the result is the Expr base type.
 */
@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:application'", s);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:application'", s);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(this.getChild_es()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:application'", s);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:application'", s);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType(this.getChild_anns()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child 'anns' of production 'silver:compiler:definition:core:application'", s);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException s) {
    throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:application'", s);
  }
  return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
/**
 * Fills the static equation tables; it has to run before any node of this production is decorated.
 * The freeVars and errors slots are created only when still null and are then extended through the
 * CollectionAttribute interface, so an existing collection object in those slots is added to
 * rather than replaced.
 */
static void initProductionAttributeDefinitions() {
// Prints the call by appending e's unparse, "(", es's unparse, ",", anns's unparse and ")" in that
// order. For example, e printing as f, es as a, b and anns as k=1 gives f(a, b,k=1); the comma is
// emitted even when anns prints as nothing.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(","), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_anns, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new StringCatter(")")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
};
// This and the following copy equations pass config, grammarName, env, frame, originRules and
// compiledGrammars unchanged to e, es and anns. The left side uses each child's own attribute
// number while the right side reads this node's inherited value by its Expr number, since this
// node is an Expr.
childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
}
};
// The base of the free-variable collection joins three sets with the set semigroup's append: es's
// and anns's sets are joined first, then e's set is appended to that result, all read lazily.
if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return ((NodeFactory) new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((NodeFactory) new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(i_anns, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);
}
})}, null);
}
});
childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
}
};
// Only child e receives isRoot, fixed to false; es and anns get no isRoot equation here.
childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return false;
}
};
// Adjusts the function's parameter types to the number of positional arguments. If there are more
// parameter types than arguments it keeps the first appExprSize of them; if fewer, it appends
// error types up to the argument count; if equal, it uses inputTypes as is. For example,
// inputTypes [Integer, String, Boolean] with two arguments gives [Integer, String], and [Integer]
// with three arguments gives [Integer, error, error].
localAttributes[Init.silver_compiler_definition_core_Expr_sv_270_2_correctNumTypes__ON__silver_compiler_definition_core_application] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})}, null);
}
}), context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)}, null)).booleanValue() ? Ptake.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})) : ((Boolean)new Isilver_core_Ord_Integer().getMember_lt().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})}, null);
}
}), context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)}, null)).booleanValue() ? (ConsCell) ((NodeFactory) new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return Prepeat.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new PerrorType(false);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
// This branch runs only when inputTypes is shorter than appExprSize, so the difference is
// positive. With three arguments and one parameter type, repeat produces 3 - 1 = 2 error types.
return (((Integer)context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)).intValue() - ((Integer) ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})}, null)).intValue());
}
}));
}
})}, null) : ((ConsCell) context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type));
}
};
// Applies e's outgoing substitution to e's typerep, so every equation reading t sees the called
// expression's type with type variables resolved as far as e's checking allows.
localAttributes[Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
}
};
// es receives correctNumTypes reversed, so the list's head is the type for the last positional
// argument; [Integer, String] reaches es as [String, Integer].
childInheritedAttributes[2][Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return Preverse.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_Expr_sv_270_2_correctNumTypes__ON__silver_compiler_definition_core_application));
}
};
// Both es and anns receive the printed text of e, the same string the unparse equation starts
// with.
childInheritedAttributes[2][Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
}
};
childInheritedAttributes[4][Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
}
};
// The annotation child starts from all named parameter types of t.
childInheritedAttributes[4][Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
}
};
// funcAnnotations is read back from anns's own inherited remainingFuncAnnotations, which the
// equation above sets, so both currently equal t's namedTypes and changing that equation changes
// this one too.
childInheritedAttributes[4][Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return context.childDecorated(i_anns /* anns */).inherited(Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
}
};
// Adds at most one argument-count error. If t is not applicable, this piece adds nothing;
// otherwise more parameter types than arguments gives a too-few message, fewer gives a too-many
// message, and equal counts add nothing. For example, a function of three parameters called as
// f(x,) reports Too few arguments provided to function 'f'.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext context2 = context.originCtx;
return (!((Boolean)context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type)).booleanValue() ? ConsCell.nil : ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})}, null);
}
}), context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
// Each error carries the location of the decorated term and a message naming the function by e's
// unparse, so the text matches what the call printed as.
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Too few arguments provided to function '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("'")}, null);
}
})}, null);
}
}));
}
}), ConsCell.nil) : ((Boolean)new Isilver_core_Ord_Integer().getMember_lt().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_279_2_t__ON__silver_compiler_definition_core_application).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}
})}, null);
}
}), context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Too many arguments provided to function '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
@SuppressWarnings("unchecked")
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("'")}, null);
}
})}, null);
}
}));
}
}), ConsCell.nil) : ConsCell.nil);
}
});
}

@Override
public RTTIManager.Prodleton<Papplication> getProdleton() {
  return prodleton;
}
/**
 * Answers reflective questions about this production and constructs nodes from reflected ASTs and
 * from positional arrays.
 */
public static final class Prodleton extends RTTIManager.Prodleton<Papplication> {
  @Override
  public Papplication reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // The assertion is checked only when the JVM runs with assertions enabled; otherwise unequal
  // array lengths pass this point.
  assert (annotationNames.length == annotationASTs.length);
  
  int ia_silver_core_location = 0;
  
  {
  // The requested result type must unify with Expr before any child is examined, so a type
  // mismatch is reported ahead of any child-count problem.
  final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
  if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:application AST.");
  
  // Check for the right number of children and annotations as well
  if (childASTs.length != 6) {
    throw new SilverError("Production silver:compiler:definition:core:application expected 6 child(ren), but got " + childASTs.length + ".");
  }
  // Arrays.equals requires exactly this one name in this position, so a missing annotation, an
  // extra one or a differently named one is rejected.
  final String[] expectedAnnotationNames = {"silver:core:location", };
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:definition:core:application expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  }
  
  
  final Object c_e;
  final Object c__G_4;
  final Object c_es;
  final Object c__G_2;
  final Object c_anns;
  final Object c__G_0;
  final Object a_silver_core_location;
  // Children are reified in index order against their declared types; a failure is rethrown with
  // the production name, child name, child count 6 and child index, and later children are not
  // attempted.
  try {
    c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "e", 6, 0, s);
  }
  try {
    c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_4", 6, 1, s);
  }
  try {
    c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[2]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "es", 6, 2, s);
  }
  try {
    c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_2", 6, 3, s);
  }
  try {
    c_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[4]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "anns", 6, 4, s);
  }
  try {
    c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
  } catch (final SilverException s) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_0", 6, 5, s);
  }
  try {
    // The location annotation is reified as a Location from the first annotation AST, whose name
    // the check above has already confirmed.
    a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch (final SilverException s) {
    throw new AnnotationReifyTraceException("silver:compiler:definition:core:application", "silver:core:location", s);
  }
  // The rebuilt node has a null origin and isUniqueInvocation false.
  return new Papplication(c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0, a_silver_core_location);
  }
  
  @Override
  public Papplication constructDirect(final Object[] children, final Object[] annos) {
    // Children are taken positionally, then the counter restarts at zero for annotations. Arrays
    // shorter than six children or one annotation throw ArrayIndexOutOfBoundsException, and extra
    // entries are ignored.
    int counter = 0;
    final Object c_e = children[counter];
    counter++;
    final Object c__G_4 = children[counter];
    counter++;
    final Object c_es = children[counter];
    counter++;
    final Object c__G_2 = children[counter];
    counter++;
    final Object c_anns = children[counter];
    counter++;
    final Object c__G_0 = children[counter];
    counter++;
    
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;
    
    return new Papplication(c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0, a_silver_core_location);
  }
  
  @Override
  public String getName() {
    return "silver:compiler:definition:core:application";
  }
  
  @Override
  public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
    return NExpr.nonterminalton;
  }
  
  @Override
  public String getTypeUnparse() {
    // The signature string lists the children in the same order as the index constants, including
    // the three literal terminals.
    return "top::Expr ::= e::Expr '(' es::AppExprs ',' anns::AnnoAppExprs ')' ";
  }
  
  @Override
  public int getChildCount() {
    return 6;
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
  public Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
  }
};
/**
 * The shared factory lets other code build this production without naming its constructors.
 */
public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
public Factory() {}

@Override
public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Uses the same positional layout as constructDirect: children 0 to 5 in syntax order and
// annotations[0] as the location; originCtx is not passed on.
return new Papplication(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}

@Override
public final AppTypeRep getType() {
// Builds a curried type: the innermost FunctionTypeRep has six positional parameters and one named
// parameter, location, and is applied in turn to Expr, LParen_t, AppExprs, Comma_t, AnnoAppExprs,
// RParen_t, Location and finally the result type Expr, eight applications in all.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location", }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}

@Override
public final String toString() {
return "silver:compiler:definition:core:application";
}
};
}
