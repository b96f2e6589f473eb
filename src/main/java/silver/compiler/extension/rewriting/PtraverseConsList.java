/*
 * Represents the expression `traverse ( h :: t )` as an Expr tree node with six children: the
 * keyword token, two parentheses, the `::` token, and the two AppExpr operands, plus a location
 * annotation. Children are held lazily, and each typed getter forces its child on first access and
 * caches the forced value back in its field. Attribute equations sit in static arrays shared by
 * all instances, which stay empty until initProductionAttributeDefinitions fills in the unparse
 * attribute and the local transform. The local transform is a cons-list congruence built from the
 * operands' traverseTransform attributes. The node forwards: evalForward copies that transform,
 * reflects it to an AST and translates it back into an expression at the decorated term's
 * location. Prodleton and Factory build instances from reflected ASTs or raw arrays, and both use
 * the fixed child order 0 to 5 followed by the one annotation.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.reflect.util.Preflect;
import silver.rewrite.PconsListCongruence;

public final class PtraverseConsList extends NExpr {

/**
 * Child positions run in source order from the keyword (0) to the closing parenthesis (5);
 * getChild, getChildLazy, the constructors and both builders all rely on this numbering.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_h = 2;
public static final int i__G_2 = 3;
public static final int i_t = 4;
public static final int i__G_0 = 5;
/**
 * Terminal children have a null entry, so only positions 2 and 4 name a nonterminal; the static
 * block below likewise allocates attribute slots only for those two.
 */
public static final String[] childTypes = {null,null,"silver:compiler:definition:core:AppExpr",null,"silver:compiler:definition:core:AppExpr",null};

/**
 * Every local-attribute array below is sized by this count, and the local transform key used
 * further down indexes into them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsList;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
/**
 * One row per child; rows for the four token children stay null because only h and t are decorated
 * with attributes.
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
/**
 * Every child has -1 here, so none of the six has an inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Row sizes come from NAppExpr's attribute counts, because both h and t are AppExpr nodes.
childInheritedAttributes[i_h] = new Lazy[NAppExpr.num_inh_attrs];
childTransInheritedAttributes[i_h] = new Lazy[NAppExpr.num_syn_attrs][];
childTransDecSites[i_h] = new Lazy[NAppExpr.num_syn_attrs];
childInheritedAttributes[i_t] = new Lazy[NAppExpr.num_inh_attrs];
childTransInheritedAttributes[i_t] = new Lazy[NAppExpr.num_syn_attrs][];
childTransDecSites[i_t] = new Lazy[NAppExpr.num_syn_attrs];
}

/**
 * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and is
 * overwritten with the forced value the first time its getter runs.
 */
private Object traverse;
private Object lParen;
private Object h;
private Object colonColon;
private Object t;
private Object rParen;

/**
 * The three shorter constructors all delegate here; they default origin to null and
 * isUniqueInvocation to false.
 */
public PtraverseConsList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object traverse, final Object lParen, final Object h, final Object colonColon, final Object t, final Object rParen, final Object silver_core_location) {
super(isUniqueInvocation,silver_core_location);
this.traverse = traverse;
this.lParen = lParen;
this.h = h;
this.colonColon = colonColon;
this.t = t;
this.rParen = rParen;
}
public PtraverseConsList(final NOriginInfo origin, final Object traverse, final Object lParen, final Object h, final Object colonColon, final Object t, final Object rParen, final Object silver_core_location) {
this(origin, false, traverse, lParen, h, colonColon, t, rParen, silver_core_location);
}
public PtraverseConsList(final boolean isUniqueInvocation, final Object traverse, final Object lParen, final Object h, final Object colonColon, final Object t, final Object rParen, final Object silver_core_location) {
this(null,isUniqueInvocation,traverse,lParen,h,colonColon,t,rParen,silver_core_location);
}
public PtraverseConsList(final Object traverse, final Object lParen, final Object h, final Object colonColon, final Object t, final Object rParen, final Object silver_core_location) {
this(null, traverse, lParen, h, colonColon, t, rParen, silver_core_location);
}

public final TTraverse_t getChild__G_5() {
// Util.demand evaluates the stored child if it is still deferred, and writing the result back
// means later calls skip evaluation; the cast throws ClassCastException if the child has a
// different type.
final TTraverse_t result = (TTraverse_t) Util.demand(traverse);
traverse = result;
return result;
}

public final TLParen_t getChild__G_4() {
final TLParen_t result = (TLParen_t) Util.demand(lParen);
lParen = result;
return result;
}

public final NAppExpr getChild_h() {
final NAppExpr result = (NAppExpr) Util.demand(h);
h = result;
return result;
}

public final TColonColon_t getChild__G_2() {
final TColonColon_t result = (TColonColon_t) Util.demand(colonColon);
colonColon = result;
return result;
}

public final NAppExpr getChild_t() {
final NAppExpr result = (NAppExpr) Util.demand(t);
t = result;
return result;
}

public final TRParen_t getChild__G_0() {
final TRParen_t result = (TRParen_t) Util.demand(rParen);
rParen = result;
return result;
}

@Override
public Object getChild(final int index) {
// Forces the requested child through its typed getter, so a deferred child is evaluated here; any
// index outside 0 to 5 yields null.
switch (index) {
case 0: return getChild__G_5();
case 1: return getChild__G_4();
case 2: return getChild_h();
case 3: return getChild__G_2();
case 4: return getChild_t();
case 5: return getChild__G_0();
default: return null;
}}

@Override
public Object getChildLazy(final int index) {
// Returns the stored child as-is without forcing it, which may be a thunk or an already forced
// value.
switch (index) {
case 0: return traverse;
case 1: return lParen;
case 2: return h;
case 3: return colonColon;
case 4: return t;
case 5: return rParen;
default: return null;
}}

@Override
public Lazy getChildDecSite(final int index) {
// No child has a decoration site, so this is null for every index.
switch (index) {
case 0: return null;
case 1: return null;
case 2: return null;
case 3: return null;
case 4: return null;
case 5: return null;
default: return null;
}}

@Override
public final int getNumberOfChildren() {
return 6;
}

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
public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
// Rebuilds the node from the decorated context: h and t are taken undecorated from the context,
// while the token children and location are reused unchanged; origin is left null by the
// constructor chosen.
return new PtraverseConsList(traverse, lParen, context.childUndecoratedLazy(i_h), colonColon, context.childUndecoratedLazy(i_t), rParen, anno_silver_core_location);
}

@Override
public boolean hasForward() {
// Returning true means attributes with no equation here are answered by the tree built in
// evalForward.
return true;
}

// Forwards to the translation of the reflected local transform, at the location of the decorated term
@Override
public Node evalForward(final DecoratedNode context) {
// Pnew makes a fresh undecorated copy of the decorated transform local, Preflect turns it into an
// AST, and Ptranslate converts that AST back into an expression; the thunks delay all of this
// until Ptranslate asks for each argument.
return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The location comes from the term this node was decorated from, cast to Alocation to read its
// location annotation.
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Preflect.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_96_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList)));
}}));
}}));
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
return "silver:compiler:extension:rewriting:traverseConsList";
}

@Override
public final TypeRep getType() {
// Unifies each child's runtime type with its expected type in order 0 to 5, which forces all six
// children; a failed unification raises SilverInternalError, which is wrapped in a TraceException
// naming the child, and on success the node's type is Expr.
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_5()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(getChild_h()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(getChild_t()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
}
return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * A single shared instance gives runtime reflection access to this production's name, arity and
 * reify logic.
 */
public static final RTTIManager.Prodleton<PtraverseConsList> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsList> {
@Override
public PtraverseConsList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// The assertion is checked only when Java assertions are enabled; the name check below still
// rejects mismatched annotations.
assert(annotationNames.length == annotationASTs.length);
int iaSilverCoreLocation = 0;

final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
// Rejects a reify request whose expected result type cannot unify with Expr, for example when the
// caller wants a Type node but the AST names this production.
if(!TypeRep.unify(resultType, givenType))
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:rewriting:traverseConsList AST.");

// An AST with, say, five children is rejected here before any child is reified.
if (childASTs.length != 6)
throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsList expected 6 child(ren), but got " + childASTs.length + ".");

final String[] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals is order- and length-sensitive, so exactly one annotation, named
// silver:core:location, is accepted.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

Object traverseVal = null;
try {
// Each child AST is reified against its expected type; a failure is rethrown with the child's
// name, the child count 6 and its position, here 0.
traverseVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_5", 6, 0, e);
}
Object lParenVal = null;
try {
lParenVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_4", 6, 1, e);
}
Object hVal = null;
try {
hVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[2]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "h", 6, 2, e);
}
Object colonColonVal = null;
try {
colonColonVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_2", 6, 3, e);
}
Object tVal = null;
try {
tVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[4]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "t", 6, 4, e);
}
Object rParenVal = null;
try {
rParenVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_0", 6, 5, e);
}
Object silverCoreLocationVal = null;
try {
// The single annotation AST must reify as a Location; a failure is reported against the annotation
// name rather than a child position.
silverCoreLocationVal = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "silver:core:location", e);
}
return new PtraverseConsList(traverseVal, lParenVal, hVal, colonColonVal, tVal, rParenVal, silverCoreLocationVal);
}

@Override
public PtraverseConsList constructDirect(final Object[] children, final Object[] annos) {
// Children are read from positions 0 to 5 in order, and then the counter restarts at 0 for the
// annotation array; arrays shorter than that throw ArrayIndexOutOfBoundsException.
int counter = 0;
final Object traverse = children[counter];
counter++;
final Object lParen = children[counter];
counter++;
final Object h = children[counter];
counter++;
final Object colonColon = children[counter];
counter++;
final Object t = children[counter];
counter++;
final Object rParen = children[counter];
counter++;
counter = 0;
final Object silverCoreLocation = annos[counter];
counter++;
return new PtraverseConsList(traverse, lParen, h, colonColon, t, rParen, silverCoreLocation);
}

@Override
public String getName() {
return "silver:compiler:extension:rewriting:traverseConsList";
}

@Override
public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
return NExpr.nonterminalton;
}

@Override
public String getTypeUnparse() {
// Gives the production signature as readable text for reflection and error reporting.
return "top::Expr ::= 'traverse' '(' h::AppExpr '::' t::AppExpr ')' ";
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

}

@Override
public RTTIManager.Prodleton<PtraverseConsList> getProdleton() {
return prodleton;
}

/**
 * Fills the static attribute arrays shared by every instance; until it runs, the unparse slot and
 * the transform local are null.
 */
static void initProductionAttributeDefinitions() {

//top.unparse = "traverse (" ++ h.unparse ++ " :: " ++ t.unparse ++ ")"
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
// Concatenates the fixed text around the operands' own unparse strings; if h unparses as "a" and t
// as "b", the result is "traverse (a :: b)".
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The casts assume each AppExpr's unparse attribute evaluates to a StringCatter.
return new StringCatter(new StringCatter("traverse ("), new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr), new StringCatter(")")))));
}};

// local transform: a cons-list congruence over the traverse transforms of h and t
localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_96_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList] = new Lazy() {
// Evaluated per decorated node, and the result is what evalForward later copies with Pnew and
// reflects.
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Both operands' traverseTransform attributes are passed lazily, so neither child's transform is
// computed until the congruence needs it.
return new PconsListCongruence(false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr));}};

}

/**
 * Shared factory that builds this production from positional arrays without reflection.
 */
public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
public Factory() {}

@Override
public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// The origin context is not passed on; children 0 to 5 map straight to constructor arguments, and
// annotation 0 is the location.
return new PtraverseConsList(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}

@Override
public final AppTypeRep getType() {
// Describes the constructor as a curried function applied to the six child types and then the
// Location, producing an Expr; FunctionTypeRep records six positional parameters and one named
// annotation, location.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}

@Override
public final String toString() {
// Matches the production name returned by getName, so the factory and the node report the same
// identifier.
return "silver:compiler:extension:rewriting:traverseConsList";
}
}

}
