/*
 * Defines an Expr production with two children that arrive already decorated, an Expr e and a
 * QNameAttrOccur q, plus a location annotation. It models the access e.q, and its typerep
 * attribute is an error type. Static lazy-equation tables are indexed by Init constants and shared
 * by every instance; initProductionAttributeDefinitions must run before the synthesized table is
 * read. Children are stored as given and replaced by their demanded DecoratedNode on first access.
 * Undecorating rebuilds a Paccess node, and the nested Prodleton and Factory build instances from
 * reflected ASTs or positional argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PerrorDecoratedAccessHandler extends NExpr {





/**
 * Child indices passed to DecoratedNode child lookups; they match the case labels in getChild and
 * getChildLazy and the first index of the child tables below.
 */
public static final int i_e = 0;
public static final int i_q = 1;

public static final String childTypes[] = new String[] { null,null};

/**
 * The local attribute count comes from Init, and every local-indexed table below is sized from it,
 * so they all share one key range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorDecoratedAccessHandler;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Inherited equations this production gives each child: slot 0 is sized for Expr's inherited
 * attributes and slot 1 for QNameAttrOccur's, because each child is a different nonterminal.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
}

/**
 * Indexed first by child, then by that child's synthesized attribute, so slot 1 uses
 * QNameAttrOccur's synthesized count rather than Expr's.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
static {
childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
}

public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
childTransDecSites[0] = new Lazy[num_syn_attrs];
childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[]{ -1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];




/**
 * Each child field holds either the value passed to the constructor or, once its getter has run,
 * the demanded DecoratedNode that replaced it.
 */
private Object child_e;
private Object child_q;

/**
 * Passes true and the location to the NExpr constructor; the children are kept as given and are
 * not demanded here.
 */
public PerrorDecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
super(true, a_silver_core_location);
 this.child_e = c_e;
 this.child_q = c_q;
}
/**
 * The three shorter constructors all end here, defaulting origin to null and isUniqueInvocation to
 * false.
 */
public PerrorDecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
this(origin, false, c_e, c_q,a_silver_core_location);
}
public PerrorDecoratedAccessHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
this(null, isUniqueInvocation, c_e, c_q, a_silver_core_location);
}
public PerrorDecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
this(null, c_e, c_q,a_silver_core_location);
}
/**
 * Demands the stored child and writes the result back, so later calls return the same
 * DecoratedNode without evaluating again; a demanded value that is not a DecoratedNode fails the
 * cast with ClassCastException.
 */
public final DecoratedNode getChild_e() {
	final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
	child_e = result;
	return result;
}

public final DecoratedNode getChild_q() {
	final DecoratedNode result = (DecoratedNode) common.Util.demand(child_q);
	child_q = result;
	return result;
}

/**
 * Forces the child through its getter; any index other than 0 or 1 gives null rather than
 * throwing.
 */
public Object getChild(final int index){
switch(index) {
case 0: return getChild_e();
case 1: return getChild_q();
default: return null;
}
}

/**
 * Returns the raw field, which is the unforced value or the cached DecoratedNode, depending on
 * whether a getter has already run.
 */
public Object getChildLazy(final int index){
switch(index) {
case 0: return child_e;
case 1: return child_q;
default: return null;
}
}

/**
 * No child has a decoration site, so every index gives null.
 */
public Lazy getChildDecSite(final int index){
switch(index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 2;
}

/**
 * These table accessors do no range check, so a key outside the table's size throws
 * ArrayIndexOutOfBoundsException from the array access.
 */
public Lazy getSynthesized(final int index) {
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

@Override
public Node evalUndecorate(final DecoratedNode context) {
// Builds the undecorated access lazily: each child is undecorated from the context, the dot token
// is made on demand with text "." and a bogus location, and the location is read from the term
// that was decorated. Nothing is computed until a consumer demands it.
return new Paccess((boolean)(false), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk((new Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}})), Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk((new Thunk.Evaluable<Object>() { @Override public final Object eval() {
return ((silver.core.Alocation) common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}})));

}
/**
 * Because this returns false, evalForward must never be reached; if it is, it throws
 * SilverInternalError instead of returning a node.
 */
@Override
public boolean hasForward() {
return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorDecoratedAccessHandler erroneously claimed to forward");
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
return "silver:compiler:definition:core:errorDecoratedAccessHandler";
}

@Override
public final TypeRep getType() {
// Both children are demanded here, so getType forces their values.
try {
// If a child's runtime type does not unify with Decorated Expr, or later with Decorated
// QNameAttrOccur, the error is wrapped in a TraceException that names the child; only if both
// succeed is Expr reported.
if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(SilverException s) {
throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorDecoratedAccessHandler'", s);
}
try {
if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(SilverException s) {
throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorDecoratedAccessHandler'", s);
}
return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * Fills exactly two synthesized slots; every other synthesized index keeps null, so getSynthesized
 * returns null for those.
 */
static void initProductionAttributeDefinitions() {
// Unparse appends e's unparse to a lazily built "." plus q's unparse using the String semigroup;
// for example, e unparsing as "x" and q as "a" gives "x.a".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
}})}, null);
}

};
// The type is an error type no matter what e or q are, and neither child is consulted.
synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	return new silver.compiler.definition.type.PerrorType((boolean)(false));
}

};
}

public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorDecoratedAccessHandler> {
@Override
public PerrorDecoratedAccessHandler reify(final NAST rt, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checks run in a fixed order: the result type must unify with Expr, there must be exactly 2 child
// ASTs, and the annotation names must match, before anything is reified.
assert annotationNames.length == annotationASTs.length;
int ia_silver_core_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
if(!TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorDecoratedAccessHandler AST.");
}
if(childASTs.length != 2) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorDecoratedAccessHandler expected " + 2 + " child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
// Arrays.equals compares length and order, so annotationNames must be exactly the single entry
// silver:core:location; any extra or missing name fails here.
if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorDecoratedAccessHandler expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object c_e = null;
try {
// Each child is reified as a Decorated type; a failure is rethrown with the production name, child
// name, child count 2 and the child's index.
c_e = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
} catch(common.exceptions.SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "e", 2, 0, s);
}
Object c_q = null;
try {
c_q = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
} catch(common.exceptions.SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "q", 2, 1, s);
}
Object a_silver_core_location = null;
try {
// The annotation is reified as a plain Location, with failures wrapped to name the annotation.
a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch(common.exceptions.SilverException s) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "silver:core:location", s);
}
return new PerrorDecoratedAccessHandler(c_e, c_q,a_silver_core_location);
}
@Override
public PerrorDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object c_e = children[counter]; counter++;
final Object c_q = children[counter]; counter++;
counter = 0;
final Object a_silver_core_location = annos[counter]; counter++;
return new PerrorDecoratedAccessHandler(c_e, c_q,a_silver_core_location);
}
@Override
public String getName() {
return "silver:compiler:definition:core:errorDecoratedAccessHandler";
}
@Override
public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
return NExpr.nonterminalton;
}
@Override
public String getTypeUnparse() {
return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur ";
}
@Override
public int getChildCount() {
return 2;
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
/**
 * A single Prodleton instance, returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<PerrorDecoratedAccessHandler> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PerrorDecoratedAccessHandler> getProdleton() {
return prodleton;
}

public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
@Override
public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Positional order matches the constructor: children[0] is e, children[1] is q, and annotations[0]
// is the location.
return new PerrorDecoratedAccessHandler(children[0], children[1], annotations[0]);
}

@Override
public final AppTypeRep getType() {
// A curried function type that takes Decorated Expr, then Decorated QNameAttrOccur, then the
// Location annotation, and yields Expr; FunctionTypeRep is given the count 2, matching the two
// children, and the annotation name location.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}

@Override
public final String toString() {
return "silver:compiler:definition:core:errorDecoratedAccessHandler";
}
}

}
