/*
 * Builds and describes one node of a comma-separated list of lexer class modifiers: a head
 * modifier, a comma terminal and a tail list. Children may arrive unevaluated; each typed getter
 * passes its child through common.Util.demand and stores the result back, so later reads skip that
 * step. Attribute tables are static and sized from Init counts, so all instances share them, and
 * the per-node getters only index into them. initProductionAttributeDefinitions fills the unparse
 * entry, and the nested Prodleton and Factory build instances from reified ASTs or from plain
 * arrays.
 */
package silver.compiler.modification.copper;

import common.exceptions.SilverError;

import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassModifiersCons extends NLexerClassModifiers {
/**
 * Child positions: head is 0, the comma is 1 and the tail is 2; the unparse lazy and
 * evalUndecorate pass these indices to the decorated context.
 */
public static final int i_h = 0;
public static final int i__G_1 = 1;
public static final int i_t = 2;
/**
 * The null at index 1 stands for the comma terminal, while slots 0 and 2 hold the nonterminal type
 * names matching the checks in getType and reify.
 */
public static final String[] childTypes = { "silver:compiler:modification:copper:LexerClassModifier", null, "silver:compiler:modification:copper:LexerClassModifiers" };
/**
 * The local-attribute arrays below are all sized by this count, so every key used with getLocal,
 * getLocalDecSite or getLocalIsForward must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifiersCons;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClassModifiers.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClassModifiers.num_syn_attrs];
/**
 * The outer arrays of these three tables have one slot per child, but the static block fills only
 * slots 0 and 2, so slot 1 (the comma) stays null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
static {
// Inherited tables are sized by the child nonterminal's inherited count, while the two translation
// tables are sized by its synthesized count.
childInheritedAttributes[0] = new common.Lazy[NLexerClassModifier.num_inh_attrs];
childTransInheritedAttributes[0] = new common.Lazy[NLexerClassModifier.num_syn_attrs][];
childTransDecSites[0] = new common.Lazy[NLexerClassModifier.num_syn_attrs];
childInheritedAttributes[2] = new common.Lazy[NLexerClassModifiers.num_inh_attrs];
childTransInheritedAttributes[2] = new common.Lazy[NLexerClassModifiers.num_syn_attrs][];
childTransDecSites[2] = new common.Lazy[NLexerClassModifiers.num_syn_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * The value -1 is stored for each of the three children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field starts as whatever the constructor received and is overwritten with the
 * demanded value the first time its getter runs.
 */
private Object child_h;
private Object child__G_1;
private Object child_t;
public static final common.RTTIManager.Prodleton<PlexerClassModifiersCons> prodleton = new Prodleton();
/**
 * The three shorter constructors all end here: those without the flag pass false, and those
 * without an origin pass null.
 */
public PlexerClassModifiersCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_h = c_h;
this.child__G_1 = c__G_1;
this.child_t = c_t;
}
public PlexerClassModifiersCons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
}
public PlexerClassModifiersCons(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
}
public PlexerClassModifiersCons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
this(null, c_h, c__G_1, c_t, a_silver_core_location);
}
/**
 * The cast throws ClassCastException if the demanded value is not a LexerClassModifier, and in
 * that case the field keeps its old value.
 */
public final NLexerClassModifier getChild_h() {
  NLexerClassModifier result = (NLexerClassModifier) common.Util.demand(this.child_h);
  this.child_h = result;  
  return result;
}
public final TComma_t getChild__G_1() {
  TComma_t result = (TComma_t) common.Util.demand(this.child__G_1);
  this.child__G_1 = result;  
  return result;
}
public final NLexerClassModifiers getChild_t() {
  NLexerClassModifiers result = (NLexerClassModifiers) common.Util.demand(this.child_t);
  this.child_t = result;  
  return result;
}
/**
 * Forces the requested child through its typed getter and returns null for any index outside 0 to
 * 2.
 */
public Object getChild(final int index) {
switch(index) {
case 0:
return getChild_h();
case 1:
return getChild__G_1();
case 2:
return getChild_t();
default:
return null;
}
}
/**
 * Returns the stored field without demanding it, so the result may be unevaluated or, if a getter
 * already ran, the evaluated child.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0:
return this.child_h;
case 1:
return this.child__G_1;
case 2:
return this.child_t;
default:
return null;
}
}
/**
 * The switch has no cases, so this returns null for every index.
 */
public common.Lazy getChildDecSite(final int index) {
switch(index) {
default:
return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
/**
 * The array is shared by all instances, so the returned lazy takes the node to work on from the
 * context it is later evaluated with.
 */
@Override
public common.Lazy getSynthesized(final int index) {
return PlexerClassModifiersCons.synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
return PlexerClassModifiersCons.childInheritedAttributes[key];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
return PlexerClassModifiersCons.childTransInheritedAttributes[key];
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
 * Head and tail come from the context's undecorated lazies, while the comma field and location
 * annotation are reused as stored; the four-argument constructor gives the copy a null origin and
 * a false flag.
 */
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
return new PlexerClassModifiersCons(context.childUndecoratedLazy(i_h), this.child__G_1, context.childUndecoratedLazy(i_t), this.anno_silver_core_location);
}
/**
 * Because this returns false, evalForward below is reached only by mistake and always throws.
 */
public boolean hasForward() {
return false;
}
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward"); }
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
return PlexerClassModifiersCons.forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
return PlexerClassModifiersCons.localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
return PlexerClassModifiersCons.localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:compiler:modification:copper:lexerClassModifiersCons";
}
/**
 * Each child is demanded and unified against its expected base type in the order head, comma,
 * tail; a false unify becomes SilverInternalError, and any SilverException is wrapped in a
 * TraceException naming the failing child.
 */
public final common.TypeRep getType() {
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"), common.Reflection.getType(getChild_h()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:modification:copper:lexerClassModifiersCons'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifiersCons'", e);
}
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers"), common.Reflection.getType(getChild_t()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch(common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:lexerClassModifiersCons'", e);
}
return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers");
}
/**
 * Must run before the unparse entry is requested through getSynthesized, since that slot is filled
 * only here.
 */
static void initProductionAttributeDefinitions() {
PlexerClassModifiersCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifiers] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// The unparse is the head's unparse, a comma and one space, then the tail's unparse, so "a, b"
// yields "a, b" when each modifier unparses to its own name.
final common.OriginContext originCtx = context.originCtx; return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
		new common.OriginContext(context.getNode(), null), 
		new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
				new common.OriginContext(context.getNode(), null), 
				new Object[] {new common.StringCatter(", "),
						context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifiers)},
				null);
				}})}, null);
}
};
}
/**
 * Rebuilds this production from a reflected AST after checking the result type, the child count
 * and the annotation names, then reifies each child with its expected type.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassModifiersCons> {
@Override
public PlexerClassModifiersCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// This check runs only when Java assertions are enabled, so without them a length mismatch
// surfaces later as an array index error.
assert annotationNames.length == annotationASTs.length;

final int ia_silver_core_location = 0;

final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers");
// The caller's expected type must unify with LexerClassModifiers, or construction stops before any
// child is reified.
if(!common.TypeRep.unify(resultType, givenType))
throw new SilverError("reify is constructing " + resultType.toString()
		+ ", but found " + givenType.toString()
		+ " production silver:compiler:modification:copper:lexerClassModifiersCons AST.");

// For example, a list of 2 child ASTs fails here with the message expected 3 child(ren), but got
// 2.
if(childASTs.length != 3)
throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifiersCons expected 3 child(ren), but got " + childASTs.length + ".");

final String[] expectedAnnotationNames = { "silver:core:location" };
// Arrays.equals compares both length and order, so the names must be exactly the single location
// annotation, with no extra or missing entries.
if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifiersCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

final Object c_h;
try {
// A failure is rethrown with the production name, the child name, the arity 3 and the child's
// position, here 0.
c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"), childASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifiersCons", "h", 3, 0, e);
}

final Object c__G_1;
try {
c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifiersCons", "_G_1", 3, 1, e);
}

final Object c_t;
try {
c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers"), childASTs[2]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifiersCons", "t", 3, 2, e);
}

final Object a_silver_core_location;
try {
// Index 0 is used because location is the only expected annotation, as checked above.
a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifiersCons", "silver:core:location", e);
}

// The four-argument constructor is used, so the reified node gets a null origin and a false
// uniqueness flag.
return new PlexerClassModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
}
@Override
public PlexerClassModifiersCons constructDirect(final Object[] children, final Object[] annos) {
// Children are read in positions 0, 1, 2; the counter is reset so that annotations are read from
// position 0 of their own array, and entries beyond these positions are ignored.
int counter = 0;
final Object c_h = children[counter]; counter++;
final Object c__G_1 = children[counter]; counter++;
final Object c_t = children[counter]; counter++;
counter = 0;
final Object a_silver_core_location = annos[counter]; counter++;
return new PlexerClassModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
}
@Override
public String getName() {
return "silver:compiler:modification:copper:lexerClassModifiersCons";
}
@Override
public common.RTTIManager.Nonterminalton<NLexerClassModifiers> getNonterminalton() {
return NLexerClassModifiers.nonterminalton;
}
/**
 * Gives the production's signature as text: a head modifier, a quoted comma and a tail list.
 */
public String getTypeUnparse() { return "top::LexerClassModifiers ::= h::LexerClassModifier ',' t::LexerClassModifiers "; }
@Override
public int getChildCount() {
return 3;
}
@Override
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() { return PlexerClassModifiersCons.occurs_inh; }
@Override
public String[] getChildTypes() {
return childTypes;
}
@Override
public common.Lazy[][] getChildInheritedAttributes() {
return PlexerClassModifiersCons.childInheritedAttributes;
}
}
@Override
public common.RTTIManager.Prodleton<PlexerClassModifiersCons> getProdleton() {
return prodleton;
}
public static final common.NodeFactory<NLexerClassModifiers> factory = new Factory();
/**
 * Builds nodes straight from positional arrays: children 0 to 2 become head, comma and tail, and
 * annotation 0 becomes the location.
 */
public static final class Factory extends common.NodeFactory<NLexerClassModifiers> {
@Override
public final NLexerClassModifiers invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PlexerClassModifiersCons(children[0], children[1], children[2], annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
return new common.AppTypeRep(
		new common.AppTypeRep(
				new common.AppTypeRep(
						new common.AppTypeRep(
								new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier")),
								new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")),
						new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers")),
				new common.BaseTypeRep("silver:core:Location")),
		new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassModifiers"));
}
@Override
public final String toString() {
return "silver:compiler:modification:copper:lexerClassModifiersCons";
}
}
}
