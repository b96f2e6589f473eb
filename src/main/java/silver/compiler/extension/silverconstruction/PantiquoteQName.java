/*
 * Represents the QName production written `$QName{ e }`: an antiquote token, a left curly, an Expr
 * child and a right curly, plus a location annotation. Children are kept as plain Objects that may
 * still be unevaluated, and each typed getter forces its child on first use and caches the result.
 * Only the unparse attribute is defined directly; hasForward returns true, and evalForward builds
 * a qNameError holding one error saying `$QName` may not appear outside a quoted Silver literal.
 * Static Lazy tables, indexed by attribute numbers from Init, hold the attribute equations and are
 * filled by initProductionAttributeDefinitions. The nested Prodleton rebuilds nodes from ASTs, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.Lazy;
import common.Thunk;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PantiquoteQName extends silver.compiler.definition.core.NQName {

/**
 * Child positions as used by getChild and getChildLazy: _G_3 is the antiquote token (0), _G_2 the
 * left curly (1), e the expression (2) and _G_0 the right curly (3); evalUndecorate and the
 * unparse equation use i_e.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_e = 2;
public static final int i__G_0 = 3;
/**
 * Only the Expr slot names a nonterminal type; the three token slots are null.
 */
public static final String[] childTypes = {
null,
null,
"silver:compiler:definition:core:Expr",
null};

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQName;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by the num_inh_attrs static inherited from the QName superclass, so every inherited
 * attribute index of QName has a slot; read through getForwardInheritedAttributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

/**
 * Only index 2 (the Expr child) gets an array, sized to Expr's inherited attribute count; entries
 * 0, 1 and 3 stay null, so getChildInheritedAttributes returns null for the token children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
static {
childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
}


/**
 * Indexed by QName synthesized attribute numbers; initProductionAttributeDefinitions fills only
 * the unparse slot, and getSynthesized returns null for every other index.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
/**
 * The local tables below are all sized by num_local_attrs, so they share one key space: a local's
 * key indexes its equation, declaration site, forward flag and inherited equations alike.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Like childInheritedAttributes, only the Expr child has an entry, here one row per Expr
 * synthesized attribute.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
static {
childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
}

public static final Lazy[][] childTransDecSites = new Lazy[4][];
static {
childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}

public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * -1 for each of the four children.
 */
public static final int[] childInhContextTypeVars = {
-1,
-1,
-1,
-1
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/** Child storage */
private Object child_antiquote;
private Object child_lcurly;
private Object child_e;
private Object child_rcurly;

/** Construct a production instance with all-new children. */
public PantiquoteQName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
// The location goes to the superclass, which exposes it as anno_silver_core_location for
// evalUndecorate.
super(isUniqueInvocation, a_silver_core_location);
child_antiquote = c_antiquote;
child_lcurly = c_lcurly;
child_e = c_e;
child_rcurly = c_rcurly;
}

/** Construct a production instance with all-new children. */
public PantiquoteQName(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
this(origin, false, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
}

/** Construct a production instance with all-new children. Origin defaults to null. */
public PantiquoteQName(final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
this((NOriginInfo)null, isUniqueInvocation, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
}

/** Construct a production instance with all-new children. Origin defaults to null. */
public PantiquoteQName(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
// A null literal cannot bind to boolean, so this resolves to the NOriginInfo overload, and
// isUniqueInvocation ends up false.
this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
}

public final silver.compiler.extension.silverconstruction.TAntiquoteQName_t getChild__G_3() {
// Util.demand forces a possible thunk; storing the result back means later calls skip the forcing,
// and the cast throws ClassCastException if the child is not the expected token type.
final Object tmp_child = Util.demand(child_antiquote);
child_antiquote = (silver.compiler.extension.silverconstruction.TAntiquoteQName_t)tmp_child;
return (silver.compiler.extension.silverconstruction.TAntiquoteQName_t)child_antiquote;
}

public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
final Object tmp_child = Util.demand(child_lcurly);
child_lcurly = (silver.compiler.definition.core.TLCurly_t)tmp_child;
return (silver.compiler.definition.core.TLCurly_t)child_lcurly;
}

public final silver.compiler.definition.core.NExpr getChild_e() {
final Object tmp_child = Util.demand(child_e);
child_e = (silver.compiler.definition.core.NExpr)tmp_child;
return (silver.compiler.definition.core.NExpr)child_e;
}

public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
final Object tmp_child = Util.demand(child_rcurly);
child_rcurly = (silver.compiler.definition.core.TRCurly_t)tmp_child;
return (silver.compiler.definition.core.TRCurly_t)child_rcurly;
}

@Override
public Object getChild(final int index) {
// Forces the child through its typed getter, unlike getChildLazy, which returns the stored object
// as is; an index outside 0–3 yields null.
switch (index) {
case 0: return getChild__G_3();
case 1: return getChild__G_2();
case 2: return getChild_e();
case 3: return getChild__G_0();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_antiquote;
case 1: return child_lcurly;
case 2: return child_e;
case 3: return child_rcurly;
default: return null;
}
}

@Override
public Lazy getChildDecSite(final int index) {
// No child of this production has a declaration site, so every index yields null.
switch (index) {
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 4;
}

@Override
public Lazy getSynthesized(final int index) {
// Array lookups like this one and those below throw ArrayIndexOutOfBoundsException for an index
// outside the table's size.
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
public common.Node evalUndecorate(final common.DecoratedNode context) {
// Builds a fresh node that reuses the stored token children and location but takes the Expr child
// from the context's undecorated view; the origin is null, via the five-argument constructor.
return new silver.compiler.extension.silverconstruction.PantiquoteQName(child_antiquote, child_lcurly, context.childUndecoratedLazy(i_e), child_rcurly, anno_silver_core_location);
}

@Override
public boolean hasForward() {
return true;
}

@Override
public common.Node evalForward(final common.DecoratedNode context) {
// Each nested Thunk defers work until demanded: the outer one builds a one-element list (cons onto
// nil) holding a single error, and the last argument computes the location. Both the error and the
// qNameError read the location by calling getTermThatWasDecorated on this context, so they report
// the same source position.
return new silver.compiler.definition.core.PqNameError(false, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return new silver.langutil.Perr(new common.OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location(); }}), new common.StringCatter("$QName should not occur outside of quoted Silver literal")); }}), common.ConsCell.nil); }}), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location(); }}));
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
return "silver:compiler:extension:silverconstruction:antiquoteQName";
}

@Override
public final common.TypeRep getType() {
try {
// Each child is forced, its runtime type is unified with the expected base type, and a failure is
// rethrown as a TraceException naming the child; the four checks run in child order, so the first
// mismatch stops the rest.
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t"), common.Reflection.getType(getChild__G_3())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
}
// All four children passed, so the production's own type is the QName nonterminal.
return new common.BaseTypeRep("silver:compiler:definition:core:QName");
}

/** Initialize all of the productions attribute definitions. */
static void initProductionAttributeDefinitions() {
// Decorates child e in this context and wraps its unparse in the literal delimiters; for example,
// if e unparses to `f(x)`, the result is `$QName{f(x)}`.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return new common.StringCatter(new common.StringCatter("$QName{"), new common.StringCatter(((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
}};
}

/** Reflective construction and type information for this production. */
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.silverconstruction.PantiquoteQName> {

public Prodleton() {}

@Override
public silver.compiler.extension.silverconstruction.PantiquoteQName reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
silver.compiler.extension.silverconstruction.PantiquoteQName result = null;
assert (annotationNames.length == annotationASTs.length);

int ia_silver_core_location = 0;


// The result type a caller asks for must unify with QName; otherwise reification fails before any
// child is examined.
final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QName");
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteQName AST.");
}
// The shape checks come before any child is reified, so a wrong child count or wrong annotation
// list fails without doing any nested work.
if (childASTs.length != 4)
throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQName expected 4 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = { "silver:core:location" };
// Arrays.equals compares length and order, so a missing location, an extra annotation or a
// different name all fail here.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
Object c_antiquote = null;
try {
// Each child is reified against its declared type; a failure is wrapped with the production name,
// the child name, the child count 4 and the child's index, so the message points at the exact
// position.
c_antiquote = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t"), childASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_3", 4, 0, e);
}
Object c_lcurly = null;
try {
c_lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_2", 4, 1, e);
}
Object c_e = null;
try {
c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "e", 4, 2, e);
}
Object c_rcurly = null;
try {
c_rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_0", 4, 3, e);
}
Object a_silver_core_location = null;
try {
// The name check above guarantees one annotation name, and with the length assert,
// annotationASTs[0] is the location.
a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "silver:core:location", e);
}
// Uses the five-argument constructor, so the reified node has a null origin and isUniqueInvocation
// false.
result = new silver.compiler.extension.silverconstruction.PantiquoteQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
return result;
}

@Override
public PantiquoteQName constructDirect(final Object[] children, final Object[] annos) {
// Children are taken positionally in the order antiquote, left curly, Expr, right curly; the
// counter restarts at 0 for the annotation array. Arrays shorter than four children or one
// annotation throw ArrayIndexOutOfBoundsException.
int counter = 0;
final Object c_antiquote = children[counter];
counter++;
final Object c_lcurly = children[counter];
counter++;
final Object c_e = children[counter];
counter++;
final Object c_rcurly = children[counter];
counter++;
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PantiquoteQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
}

@Override
public String getName() {
return "silver:compiler:extension:silverconstruction:antiquoteQName";
}

@Override
public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NQName> getNonterminalton() {
return silver.compiler.definition.core.NQName.nonterminalton;
}

@Override
public String getTypeUnparse() {
// Human-readable signature of the production: a QName built from the `$QName` token, `{`, an Expr
// named e, and `}`.
return "top::QName ::= '$QName' '{' e::Expr '}' ";
}

@Override
public int getChildCount() {
// Matches getNumberOfChildren and the length check in reify.
return 4;
}

@Override
public int getAnnoCount() {
return 1;
}

public String[] getOccursInh() {
// occurs_inh is the inherited-attribute name table visible from the QName superclass.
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
public common.RTTIManager.Prodleton<silver.compiler.extension.silverconstruction.PantiquoteQName> getProdleton() {
return prodleton;
}

/**
 * One shared instance, returned by getProdleton for every node of this production.
 */
public static final common.RTTIManager.Prodleton<silver.compiler.extension.silverconstruction.PantiquoteQName> prodleton = new Prodleton();

/** Factory that constructs instances of this production. */
public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NQName> {

public Factory() {}

@Override
public final silver.compiler.definition.core.NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Same positional mapping as constructDirect; originCtx is not passed on, so the node gets a null
// origin.
return new silver.compiler.extension.silverconstruction.PantiquoteQName(children[0], children[1], children[2], children[3], annotations[0]);
}

@Override
public final common.AppTypeRep getType() {
// A curried type: a four-argument function with a named location annotation, applied in turn to
// the four child types, the Location annotation type and finally the QName result.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QName"));
}

@Override
public final String toString() {
return "silver:compiler:extension:silverconstruction:antiquoteQName";
}

}

/**
 * One shared factory instance; each invoke builds a new node.
 */
public static final common.NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();

}
