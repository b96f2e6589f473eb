/*
 * Defines the tree node for the expression form `genArbTerminal(te, loc)`, an Expr with six
 * children and a location annotation. Children are stored as given, possibly as thunks, and each
 * typed getter forces its child once and caches the result in the field. The node defines only the
 * unparse attribute itself. Every other attribute comes through forwarding: evalForward builds a
 * function invocation whose function is a PgenArbTerminalNoLocExpr carrying te, with an underscore
 * token in loc's place, and whose sole argument is loc. Attribute tables are static arrays shared
 * by all instances and filled at initialisation, and the nested Prodleton and Factory build
 * instances from reflected ASTs or positional arrays.
 */
package silver.compiler.extension.treegen;

import common.BaseTypeRep;
import common.Thunk;
import common.TypeRep;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Instances hold only the six children and the location annotation passed to the superclass, so
 * every per-node attribute value is found through the static tables below, indexed by attribute
 * number.
 */
public final class PgenArbTerminalExpr extends silver.compiler.definition.core.NExpr {
/**
 * Fullest constructor, which the others reach. The location is handed to the NExpr superclass
 * together with isUniqueInvocation. Children are stored unevaluated, so a thunk passed here is not
 * run until a getter or the runtime demands it.
 */
public PgenArbTerminalExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object c_location) {
super(isUniqueInvocation, c_location);
this.child_genArbTerminal = c_genArbTerminal;
this.child_lparen = c_lparen;
this.child_te = c_te;
this.child_comma = c_comma;
this.child_loc = c_loc;
this.child_rparen = c_rparen;
}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PgenArbTerminalExpr(final NOriginInfo origin, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object c_location) {
this(origin, false, c_genArbTerminal, c_lparen, c_te, c_comma, c_loc, c_rparen, c_location);
}
/**
 * Delegates with a null origin.
 */
public PgenArbTerminalExpr(final boolean isUniqueInvocation, final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object c_location) {
this((NOriginInfo)null, isUniqueInvocation, c_genArbTerminal, c_lparen, c_te, c_comma, c_loc, c_rparen, c_location);
}
/**
 * Shortest form, used by evalUndecorate, reify, constructDirect and Factory: null origin and
 * isUniqueInvocation false.
 */
public PgenArbTerminalExpr(final Object c_genArbTerminal, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object c_location) {
this((NOriginInfo)null, c_genArbTerminal, c_lparen, c_te, c_comma, c_loc, c_rparen, c_location);
}
private Object child_genArbTerminal;
/**
 * Forces the stored value through Util.demand and writes the result back into the field, so later
 * calls skip re-evaluation. If the forced value is not a TGenArbTerminal_t, the cast throws
 * ClassCastException. The other getters follow the same pattern.
 */
public final silver.compiler.extension.treegen.TGenArbTerminal_t getChild__G_5() {
  silver.compiler.extension.treegen.TGenArbTerminal_t tmpr = (silver.compiler.extension.treegen.TGenArbTerminal_t)common.Util.demand(child_genArbTerminal);
  child_genArbTerminal = tmpr;
  return tmpr;
}

private Object child_lparen;
public final silver.compiler.definition.core.TLParen_t getChild__G_4() {
  silver.compiler.definition.core.TLParen_t tmpr = (silver.compiler.definition.core.TLParen_t)common.Util.demand(child_lparen);
  child_lparen = tmpr;
  return tmpr;
}

private Object child_te;
/**
 * The te child is a TypeExpr nonterminal. It is one of only two children that receive inherited
 * attributes here (slot 2).
 */
public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
  silver.compiler.definition.type.syntax.NTypeExpr tmpr = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_te);
  child_te = tmpr;
  return tmpr;
}

private Object child_comma;
public final silver.compiler.definition.core.TComma_t getChild__G_2() {
  silver.compiler.definition.core.TComma_t tmpr = (silver.compiler.definition.core.TComma_t)common.Util.demand(child_comma);
  child_comma = tmpr;
  return tmpr;
}

private Object child_loc;
/**
 * The loc child is an Expr nonterminal (slot 4). The forward passes it, undecorated, as the
 * invocation's argument.
 */
public final silver.compiler.definition.core.NExpr getChild_loc() {
  silver.compiler.definition.core.NExpr tmpr = (silver.compiler.definition.core.NExpr)common.Util.demand(child_loc);
  child_loc = tmpr;
  return tmpr;
}

private Object child_rparen;
public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
  silver.compiler.definition.core.TRParen_t tmpr = (silver.compiler.definition.core.TRParen_t)common.Util.demand(child_rparen);
  child_rparen = tmpr;
  return tmpr;
}

/**
 * Index order matches the i_ constants: 0 keyword, 1 '(', 2 te, 3 ',', 4 loc, 5 ')'. Each branch
 * forces its child through the caching getter, and any other index returns null.
 */
public final Object getChild(final int index) {
  switch (index) {
  case 0: return getChild__G_5();
  case 1: return getChild__G_4();
  case 2: return getChild_te();
  case 3: return getChild__G_2();
  case 4: return getChild_loc();
  case 5: return getChild__G_0();
  default: return null;
}}

/**
 * Returns the field without forcing it, so the result is a thunk or an already-demanded value,
 * depending on whether the matching getter has run.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_genArbTerminal;
  case 1: return child_lparen;
  case 2: return child_te;
  case 3: return child_comma;
  case 4: return child_loc;
  case 5: return child_rparen;
  default: return null;
}}

/**
 * No child of this production has a decoration site, so every index yields null.
 */
public final common.Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
}}

/**
 * Must stay in step with the six getChild cases, childTypes and the six-slot child tables.
 */
public final int getNumberOfChildren() {
return 6;
}

/**
 * Reads the static table, so all nodes of this production share one Lazy per synthesized
 * attribute, and each Lazy evaluates against the DecoratedNode it is given.
 */
public common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}

public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}

public common.Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}

public common.Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}

/**
 * Child positions used with DecoratedNode accessors. The _G_ suffixes count down as positions
 * rise, so they are not indexes themselves.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_te = 2;
public static final int i__G_2 = 3;
public static final int i_loc = 4;
public static final int i__G_0 = 5;
/**
 * Entries exist only for the nonterminal children te and loc. Terminal tokens have null.
 */
public static final String[] childTypes = {
null,
null,
"silver:compiler:definition:type:syntax:TypeExpr",
null,
"silver:compiler:definition:core:Expr",
null};

/**
 * The count comes from Init and sizes every local-attribute table below.
 */
public static final int num_local_attrs = silver.compiler.extension.treegen.Init.count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Inherited equations handed to the forward tree, indexed by NExpr inherited-attribute number.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
/**
 * One slot per child. Only slots 2 and 4 (te and loc) are allocated, in the static block, so the
 * other entries stay null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * -1 for every child.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Inherited arrays are sized by each child's nonterminal inherited-attribute count.
// Translation-attribute arrays are sized by its synthesized-attribute count, one slot per possible
// translation attribute.
childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
childTransDecSites[4] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}

/**
 * Rebuilds a plain node from the same tokens and location. te and loc are taken from the context's
 * undecorated children rather than the raw fields, so the result reflects how those children were
 * undecorated in this context.
 */
public final common.Node evalUndecorate(final common.DecoratedNode context) {
return new silver.compiler.extension.treegen.PgenArbTerminalExpr(child_genArbTerminal, child_lparen, (Object)(context.childUndecoratedLazy(i_te)), child_comma, (Object)(context.childUndecoratedLazy(i_loc)), child_rparen, anno_silver_core_location);
}

/**
 * Always true: semantics beyond unparse come from the tree built by evalForward.
 */
public final boolean hasForward() {
return true;
}

/**
 * Produces a function invocation with three lazily evaluated parts: the location, the function
 * expression and the argument list. Each part runs only when the forward tree asks for it.
 */
public final common.Node evalForward(final common.DecoratedNode context) {
return silver.compiler.definition.core.PmkFunctionInvocation.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
// The location is read from the term this context decorates, cast to Alocation, rather than from
// the field, so a node reached through the context reports its own annotation.
return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
// The function part is a PgenArbTerminalNoLocExpr whose tokens are freshly made with bogusLoc.
// Only te and the final location come from this node.
return new silver.compiler.extension.treegen.PgenArbTerminalNoLocExpr(false, (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
return new silver.compiler.extension.treegen.TGenArbTerminal_t(new common.StringCatter("genArbTerminal"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}})), (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}})), (Object)(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te))), (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}})), (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
// An underscore token occupies the slot where loc stood. The tree therefore reads like
// `genArbTerminal(te, _)`, applied to loc through the argument list below.
return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}})), (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}})), (Object)(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
// Same decorated-term location as the invocation itself, so errors in the function part point at
// the user's source.
return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}})));
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
// One-element list: loc, undecorated, consed onto nil.
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)), common.ConsCell.nil);
}}));
}

/**
 * Shared static table, indexed by NExpr inherited-attribute number.
 */
public final common.Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}

/**
 * Locals use the static tables sized by num_local_attrs. A key out of range throws
 * ArrayIndexOutOfBoundsException.
 */
public final common.Lazy getLocal(final int key) {
return localAttributes[key];
}

public final common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}

public final boolean getLocalIsForward(final int key) {
return localIsForward[key];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}public final String getName() {
// Full production name, also returned by the Prodleton and by Factory.toString.
return "silver:compiler:extension:treegen:genArbTerminalExpr";
}
/**
 * Forces every child in order, 0 to 5, and unifies each child's runtime type with the expected
 * base type. A failed unification raises SilverInternalError. That error, and any SilverException
 * thrown while forcing a child, is wrapped in a TraceException naming the child.
 */
public final common.TypeRep getType() {
  try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), common.Reflection.getType(getChild__G_5()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'_G_5' of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_4()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'_G_4' of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'te'" + " of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_2()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'_G_2' of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_loc()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'loc'" + " of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   try  {
   if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child " + "'_G_0' of production " + "'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
   // Reached only when all six checks pass. The production's type is always Expr.
   return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

/**
 * Fills the unparse slot of the shared synthesized table. It must run before any node's unparse is
 * demanded, or the slot is still null.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context){
common.OriginContext originCtx = context.originCtx;
// Decorates te and loc and concatenates their unparses inside fixed text. Example: if te unparses
// to "Integer" and loc to "l", the result is "genArbTerminal(Integer, l)".
return new common.StringCatter(new common.StringCatter("genArbTerminal("), new common.StringCatter((common.StringCatter)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(i_loc).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")")))));
}};
}

/**
 * Runtime type information for reflection: rebuilding nodes from AST values and reporting arity,
 * child types and signature.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PgenArbTerminalExpr> {
@Override
public PgenArbTerminalExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int i = 0;
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:genArbTerminalExpr AST.");
}
if (childASTs.length != 6) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalExpr expected " + 6 + " child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals requires the same length and order, so a missing or extra annotation is rejected
// here.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object child_genArbTerminal = null;
Object child_lparen = null;
Object child_te = null;
Object child_comma = null;
Object child_loc = null;
Object child_rparen = null;
Object anno_silver_core_location = null;
try {
child_genArbTerminal = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), childASTs[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_5", 6, 0, e);
}
try {
child_lparen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_4", 6, 1, e);
}
try {
child_te = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "te", 6, 2, e);
}
try {
child_comma = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_2", 6, 3, e);
}
try {
child_loc = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "loc", 6, 4, e);
}
try {
child_rparen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_0", 6, 5, e);
}
try {
// annotationASTs[0] is safe because the name check above guarantees exactly one annotation. It is
// reified as a Location.
anno_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "silver:core:location", e);
}
return new PgenArbTerminalExpr(child_genArbTerminal, child_lparen, child_te, child_comma, child_loc, child_rparen, anno_silver_core_location);
}
@Override
public PgenArbTerminalExpr constructDirect(final Object[] children, final Object[] annos) {
int i = 0;
Object child_genArbTerminal = children[i];
i++;
Object child_lparen = children[i];
i++;
Object child_te = children[i];
i++;
Object child_comma = children[i];
i++;
Object child_loc = children[i];
i++;
Object child_rparen = children[i];
i++;
// The counter is reset so it can walk the annotation array from its start.
i = 0;
Object anno_silver_core_location = annos[i];
i++;
return new PgenArbTerminalExpr(child_genArbTerminal, child_lparen, child_te, child_comma, child_loc, child_rparen, anno_silver_core_location);
}
public final String getName(){
return "silver:compiler:extension:treegen:genArbTerminalExpr";
}
public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton(){
return silver.compiler.definition.core.NExpr.nonterminalton;
}
public final String getTypeUnparse(){
// Signature shown to users. Its order of child names matches the child indexes.
return "top::Expr ::= 'genArbTerminal' '(' te::TypeExpr ',' loc::Expr ')' ";
}
/**
 * Must agree with getNumberOfChildren and the size checks in reify.
 */
public final int getChildCount(){
return 6;
}
public final int getAnnoCount(){
return 1;
}
public final String[] getOccursInh(){
    return occurs_inh;
}
public final String[] getChildTypes(){
    return childTypes;
}
public final common.Lazy[][] getChildInheritedAttributes(){
    return childInheritedAttributes;
}

}

/**
 * Returns the single shared Prodleton created below.
 */
public final common.RTTIManager.Prodleton<silver.compiler.extension.treegen.PgenArbTerminalExpr> getProdleton() {
return prodleton;
}

public static final common.RTTIManager.Prodleton<silver.compiler.extension.treegen.PgenArbTerminalExpr> prodleton = new Prodleton();
public static final common.NodeFactory<NExpr> factory = new Factory();

/**
 * Positional construction for generic callers. children[0..5] follow the child index order, and
 * annotations[0] is the location.
 */
public static final class Factory extends common.NodeFactory<NExpr> {public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations){
return new silver.compiler.extension.treegen.PgenArbTerminalExpr(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}public final common.AppTypeRep getType(){
// Nested applications of a function type of arity 6 with one named parameter "location". From the
// inside out, they apply the six child types in index order, then Location, then Expr as the
// result, so this production reads as GenArbTerminal_t, LParen_t, TypeExpr, Comma_t, Expr,
// RParen_t, with location, yielding Expr.
return new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.AppTypeRep)(new common.AppTypeRep((common.FunctionTypeRep)(new common.FunctionTypeRep(6, new String[]{"location"})), new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"))), new BaseTypeRep("silver:compiler:definition:core:LParen_t"))), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new BaseTypeRep("silver:compiler:definition:core:Comma_t"))), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:RParen_t"))), new BaseTypeRep("silver:core:Location"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}public final String toString(){
return "silver:compiler:extension:treegen:genArbTerminalExpr";
}}

}
