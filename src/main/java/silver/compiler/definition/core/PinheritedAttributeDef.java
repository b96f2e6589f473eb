/*
 * Runtime node for the production statement that defines an inherited attribute. Its children are
 * dl (a decorated DefLHS), attr (a decorated QNameAttrOccur) and e (an undecorated Expr), plus a
 * location annotation. Children are stored lazily and forced on first access, and the forced value
 * replaces the stored thunk. Attribute equations live in static tables that every instance shares,
 * and initProductionAttributeDefinitions must fill them before any decorated node reads the
 * unparse or isRoot equations. The nested Prodleton rebuilds instances from ASTs or plain arrays,
 * Factory builds them from arrays, and the production never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinheritedAttributeDef extends NProductionStmt {
/**
 * Child positions used with context.childDecoratedLazy and childDecoratedSynthesizedLazy; they
 * must match the order of the getChild and getChildLazy switches, the constructor arguments and
 * the reify child indices.
 */
public static final int i_dl = 0;
public static final int i_attr = 1;
public static final int i_e = 2;
/**
 * Indexed by child position; only the Expr child at i_e carries a type name here, while the
 * entries for dl and attr are null.
 */
public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr" };
/**
 * Sizes every per-local table below, so all of them share one index space keyed by the Init
 * local-attribute constants.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inheritedAttributeDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equation tables indexed by attribute number, static and shared by every instance; a null entry
 * means this production supplies no equation for that attribute.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer index is the child position (0..2); each inner row is sized in the static block by
 * that child's own nonterminal attribute counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each child row is sized from its nonterminal's counts: inherited rows by num_inh_attrs, and
// translation rows and dec-site rows by num_syn_attrs, so the Init indices for that nonterminal
// stay in range.
childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NDefLHS.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NDefLHS.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
}
/**
 * Each field holds either an unforced thunk or the value it produced; the typed getters overwrite
 * it after the first demand.
 */
private Object child_dl;
private Object child_attr;
private Object child_e;
public PinheritedAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object dl, final Object attr, final Object e, final Object location) {
// Only the location is passed up; the leading true goes to NProductionStmt.
super(true, location);
this.child_dl = dl;
this.child_attr = attr;
this.child_e = e;
}

/**
 * Convenience overloads that default isUniqueInvocation to false and origin to null before
 * delegating to the full constructor.
 */
public PinheritedAttributeDef(final NOriginInfo origin, final Object dl, final Object attr, final Object e, final Object location) {
this(origin, false, dl, attr, e, location);
}

public PinheritedAttributeDef(final boolean isUniqueInvocation, final Object dl, final Object attr, final Object e, final Object location) {
this(null, isUniqueInvocation, dl, attr, e, location);
}

public PinheritedAttributeDef(final Object dl, final Object attr, final Object e, final Object location) {
this(null, dl, attr, e, location);
}

public final DecoratedNode getChild_dl() {
 // Util.demand forces a thunk if needed, and writing the result back means later calls skip
 // re-evaluation; the cast fails if the child is not a DecoratedNode.
 final DecoratedNode result = (DecoratedNode)(Util.demand(child_dl));
 child_dl = result;
 return result;
}
public final DecoratedNode getChild_attr() {
 final DecoratedNode result = (DecoratedNode)(Util.demand(child_attr));
 child_attr = result;
 return result;
}
public final NExpr getChild_e() {
 // Unlike dl and attr, e is held as a plain NExpr, which is why Expr-side inherited equations such
 // as isRoot are supplied by this production.
 final NExpr result = (NExpr)(Util.demand(child_e));
 child_e = result;
 return result;
}
@Override
public Object getChild(final int index) {
// Forces the child; an index outside 0..2 returns null instead of throwing.
switch(index) {
case 0: return getChild_dl();
case 1: return getChild_attr();
case 2: return getChild_e();
default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Returns the stored object without forcing it, so the caller may get either a thunk or an
// already-forced value.
switch(index) {
case 0: return child_dl;
case 1: return child_attr;
case 2: return child_e;
default: return null;
}
}
@Override
public Lazy getChildDecSite(final int index) {
// No child has a decoration site here, so every index yields null.
switch(index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 3;
}
@Override
public Lazy getSynthesized(final int index) {
// The index is a ProductionStmt synthesized-attribute number; entries with no equation come back
// null.
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}
// Rebuilds the concrete attributeDef form, with placeholder-located tokens.
@Override
public Node evalUndecorate(DecoratedNode context) {
// Arguments follow the attributeDef token order dl, '.', attr, '=', e, ';', location; each child
// is undecorated lazily through Thunk.transformUndecorate, and each punctuation token is built
// only when demanded.
return new silver.compiler.definition.core.PattributeDef(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_dl)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke((new OriginContext((context).getNode(), null))));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new TEqual_t(new StringCatter("="), silver.core.PbogusLoc.invoke((new OriginContext((context).getNode(), null))));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke((new OriginContext((context).getNode(), null))));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval(){
// The location is read from the term that was decorated, so the rebuilt node keeps the original
// source location even though its tokens do not.
return ((silver.core.Alocation)(Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke((new OriginContext((context).getNode(), null)), context)))).getAnno_silver_core_location();
}
}));
}
@Override
public boolean hasForward() {
// Returning false means callers should never invoke evalForward, which throws an internal error if
// reached.
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:definition:core:inheritedAttributeDef erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
@Override
public String getName() {
return "silver:compiler:definition:core:inheritedAttributeDef";
}
@Override
public final TypeRep getType() {
try {
// Each child's runtime type must unify with its declared type; a failure is rethrown as a
// TraceException naming the child, and the result type is always ProductionStmt.
if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(getChild_dl()))) {
    throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e){ throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e); }
try {
if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr()))) {
    throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e){ throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e); }
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
    throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e){ throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e); }
return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
static void initProductionAttributeDefinitions(){
// Builds the unparse string from right-nested appends, each wrapped in a Thunk so later pieces are
// evaluated only when demanded. For example, with dl unparsing to "top", attr to "env" and e to
// "x", the result is "\ttop.env = x;".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(DecoratedNode context) {
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (new StringCatter("\t")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (context.childDecoratedSynthesizedLazy(i_dl, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (new StringCatter(".")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (context.childDecoratedSynthesizedLazy(i_attr, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (new StringCatter(" = ")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext((context).getNode(), null)), new Object[] { (context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (new StringCatter(";")) }, null);
}
}) }, null);
}
}) }, null);
}
}) }, null);
}
}) }, null);
}
}) }, null);
}
};
// Marks the Expr child as a root expression; the equation is constant true and reads nothing from
// context.
childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(DecoratedNode context) {
return true;
}
};
}public static final class Prodleton extends common.RTTIManager.Prodleton<PinheritedAttributeDef> {
@Override
public PinheritedAttributeDef reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only when Java assertions are enabled; the annotation-name check below covers mismatches
// in any case.
assert(annotationNames.length == annotationASTs.length);
final int locationIndex = 0;
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:inheritedAttributeDef AST.");
}
if(childASTs.length != 3) {
throw new SilverError("Production silver:compiler:definition:core:inheritedAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
}
final String [] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals needs the same length and order, so a missing or extra annotation is rejected with
// a message listing both name sets.
if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:definition:core:inheritedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object dl = null; ;
Object attr = null; ;
Object e = null; ;
Object location = null; ;
try {
// The child is reified with a decorated DefLHS type; a failure is wrapped with the production
// name, the child name, the child count and the child index.
dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
} catch (SilverException ex) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "dl", 3, 0, ex);
}
try {
attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
} catch (SilverException ex) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "attr", 3, 1, ex);
}
try {
e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
} catch (SilverException ex) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "e", 3, 2, ex);
}
try {
// annotationASTs[0] is guaranteed to be the location by the name check above.
location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException ex) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "silver:core:location", ex);
}
return new PinheritedAttributeDef(dl, attr, e, location);
}
@Override
public PinheritedAttributeDef constructDirect(Object[] children, Object[] annos) {
// Children are read in order dl, attr, e; the counter is then reset so annos[0] supplies the
// location, and extra array entries are ignored.
int counter = 0;
final Object dl = children[counter];
counter++;
final Object attr = children[counter];
counter++;
final Object e = children[counter];
counter++;
counter = 0;
final Object location = annos[counter];
counter++;
return new PinheritedAttributeDef(dl, attr, e, location);
}
@Override
public String getName() {
 return "silver:compiler:definition:core:inheritedAttributeDef";
}
@Override
public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
 return NProductionStmt.nonterminalton;
}
@Override
public String getTypeUnparse() {
 // Signature shown to users: dl and attr are decorated children, while e is undecorated.
 return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr ";
}
@Override
public int getChildCount() {
 // Must agree with getNumberOfChildren and the three-child check in reify.
 return 3;
}
@Override
public int getAnnoCount() {
 return 1;
}
public String[] getOccursInh(){
 return PinheritedAttributeDef.occurs_inh;
}public String[] getChildTypes(){
 return PinheritedAttributeDef.childTypes;
}public Lazy[][] getChildInheritedAttributes(){
 return PinheritedAttributeDef.childInheritedAttributes;
}
}
/**
 * Single shared instance returned by every node's getProdleton.
 */
public static final RTTIManager.Prodleton<PinheritedAttributeDef> prodleton = new Prodleton();
public RTTIManager.Prodleton<PinheritedAttributeDef> getProdleton() {
 return prodleton; }
public static final NodeFactory<NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<NProductionStmt> {
public Factory() {}
@Override
public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Takes children by position 0..2 and the location from annotations[0]; the origin context is not
// passed to the constructor.
return new PinheritedAttributeDef(children[0], children[1], children[2], annotations[0]);
}
@Override
public final AppTypeRep getType() {
// Curried type: a three-argument function type with a named location annotation, applied in turn
// to the decorated DefLHS, the decorated QNameAttrOccur, Expr and Location, and finally to the
// ProductionStmt result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep((3), new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
}
@Override
public final String toString() {
// Returns the full production name, the same string as getName.
return "silver:compiler:definition:core:inheritedAttributeDef";
}
}
}
