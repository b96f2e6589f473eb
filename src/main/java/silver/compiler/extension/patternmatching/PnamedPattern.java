/*
 * Runtime node for the named-pattern production whose signature is `top::NamedPattern ::=
 * qn::QName '=' p::Pattern`. It holds a name, an equals token and a sub-pattern as three child
 * slots that start lazy and are cached once forced. Per-production static tables hold the
 * attribute equations. `getSynthesized` and the other accessors read those tables, and
 * `initProductionAttributeDefinitions` fills them, so a slot stays null until that method runs.
 * The nested `Prodleton` rebuilds nodes from reflective ASTs or from raw arrays. `Factory` builds
 * nodes from positional child and annotation arrays.
 */
package silver.compiler.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class PnamedPattern extends NNamedPattern {
/**
 * Child positions used by `getChild`, `getChildLazy` and `context.childDecorated`. Position 1 is
 * the `=` token between the name and the pattern.
 */
public static final int i_qn = 0;
public static final int i__G_1 = 1;
public static final int i_p = 2;
/**
 * Position 1 is null because the token child has no nonterminal type name, unlike the other two
 * children.
 */
public static final String[] childTypes = {"silver:compiler:definition:core:QName",null,"silver:compiler:extension:patternmatching:Pattern"};
/**
 * Sizes every per-local array below, so all of them share one index space keyed by local attribute
 * number.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_namedPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child, indexed by child position. The static block allocates only rows 0 and 2, so
 * row 1 for the token child is left null there.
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
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Each allocated row is sized by the child nonterminal's own inherited and synthesized attribute
// counts, so the child's attribute indices can be used directly as slots.
childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_syn_attrs][];
childTransDecSites[2] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_syn_attrs];
// The production's singletons are created once here, after the child tables are sized.
prodleton = new Prodleton();
factory = new Factory();
}

/**
 * The `origin` argument is not stored by this constructor. Children are kept as plain `Object`, so
 * each may be a thunk or an already computed value until its getter forces it.
 */
public PnamedPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_qn, final Object c__G_1, final Object c_p, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_qn = c_qn;
this.child__G_1 = c__G_1;
this.child_p = c_p;
}
/**
 * The shorter overloads default `origin` to null and `isUniqueInvocation` to false, then delegate
 * to the primary constructor.
 */
public PnamedPattern(final NOriginInfo origin, final Object c_qn, final Object c__G_1, final Object c_p, final Object a_silver_core_location) {
this(origin, false, c_qn, c__G_1, c_p, a_silver_core_location);
}
public PnamedPattern(final boolean isUniqueInvocation, final Object c_qn, final Object c__G_1, final Object c_p, final Object a_silver_core_location) {
this(null, isUniqueInvocation, c_qn, c__G_1, c_p, a_silver_core_location);
}
public PnamedPattern(final Object c_qn, final Object c__G_1, final Object c_p, final Object a_silver_core_location) {
this(null, c_qn, c__G_1, c_p, a_silver_core_location);
}
private Object child_qn;
/**
 * `Util.demand` forces a lazy value, and the result overwrites the field so later calls skip the
 * forcing. If the value is not a `QName`, the cast throws.
 */
public final silver.compiler.definition.core.NQName getChild_qn() {
  silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_qn);
  child_qn = result;
  return result;
}
private Object child__G_1;
/**
 * Same force-and-cache pattern, here for the `=` token.
 */
public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
  silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) common.Util.demand(child__G_1);
  child__G_1 = result;
  return result;
}
private Object child_p;
/**
 * Same force-and-cache pattern, here for the sub-pattern.
 */
public final silver.compiler.extension.patternmatching.NPattern getChild_p() {
  silver.compiler.extension.patternmatching.NPattern result = (silver.compiler.extension.patternmatching.NPattern) common.Util.demand(child_p);
  child_p = result;
  return result;
}
/**
 * Forces the requested child through its typed getter. Any index outside 0 to 2 yields null.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return getChild_qn();
case 1: return getChild__G_1();
case 2: return getChild_p();
default: return null;
}
}
/**
 * Returns the stored field without forcing it. The result is an unevaluated thunk or, after a
 * getter has run, the cached value.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_qn;
case 1: return child__G_1;
case 2: return child_p;
default: return null;
}
}

 // The allowed dependencies for each child's value to call a decoration site
public common.Lazy getChildDecSite(final int index) {
// The switch has only a default branch, so every index yields null.
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
/**
 * Reads the shared table by attribute index. The result is null when this production defines no
 * equation for that attribute, and an out-of-range index throws.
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
 * Rebuilds the node from the undecorated forms of `qn` and `p` taken from the context. The stored
 * token field is reused as it is. The four-argument constructor drops the origin and sets
 * `isUniqueInvocation` to false.
 */
public Node evalUndecorate(final DecoratedNode context) {
  return new PnamedPattern(context.childUndecoratedLazy(i_qn), this.child__G_1, context.childUndecoratedLazy(i_p), anno_silver_core_location);
}
/**
 * Always false, so callers must not reach `evalForward`, which unconditionally throws.
 */
public boolean hasForward() {
return false;
}
public Node evalForward(final DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:patternmatching:namedPattern erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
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
public String getName() {
return "silver:compiler:extension:patternmatching:namedPattern";
}
/**
 * Forces each child and unifies its runtime type with the declared base type, checking the
 * children in order. A failed unification, or any `SilverException` raised while forcing, is
 * rethrown as a `TraceException` that names the child.
 */
public final common.TypeRep getType() {
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_qn()))) {
  throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'qn\' of production \'silver:compiler:extension:patternmatching:namedPattern\'", e); }
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_1()))) {
  throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:extension:patternmatching:namedPattern\'", e); }
try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), common.Reflection.getType(getChild_p()))) {
  throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'p\' of production \'silver:compiler:extension:patternmatching:namedPattern\'", e); }

// Reached only when all three children unify.
return new common.BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern");
}
/**
 * Installs this production's equations into the static tables. The equations read children only
 * through the decorated context passed to `eval`.
 */
static void initProductionAttributeDefinitions() {
silver.compiler.extension.patternmatching.PnamedPattern.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Concatenates the name's unparse, `=`, and the pattern's unparse. For example, name `x` and
// pattern `_` give `x=_`. Only the pattern's value is passed through `demand` before the cast.
return new common.StringCatter((common.StringCatter)((DecoratedNode)context.childDecorated(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new StringCatter("="), (common.StringCatter)common.Util.demand(((DecoratedNode)context.childDecorated(i_p)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern))));
}};
// `errors` is a collection attribute, so an existing collector in the slot is reused and this
// production's piece is added to it. Replacing the collector here would drop pieces already
// attached to it.
if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
}
((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern]).addPiece(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Produces one error only when the name lookup succeeded and the found declaration is not an
// annotation. A failed lookup, or a found annotation, yields the empty list. The declaration is
// decorated with null inherited-attribute arrays before `isAnnotation` is read.
return ((Boolean)((DecoratedNode)(((DecoratedNode)context.childDecorated(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()&&!((Boolean)(((Decorable)(((DecoratedNode)(((DecoratedNode)context.childDecorated(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()?(common.ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The error's location comes from the term that `qn` was decorated from, so the message points at
// the name rather than the whole pattern.
return ((silver.core.Alocation)(Object)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.<silver.core.Alocation>invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_qn)))).getAnno_silver_core_location();
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The message is the name followed by the fixed suffix. For example, name `foo` gives `foo is not
// an annotation`.
return new common.StringCatter((common.StringCatter)((DecoratedNode)context.childDecorated(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(" is not an annotation"));
}}));
}
}), ConsCell.nil):(common.ConsCell)ConsCell.nil;
}
});
// Pattern variables come straight from the sub-pattern, because the name itself binds nothing.
silver.compiler.extension.patternmatching.PnamedPattern.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((DecoratedNode)context.childDecorated(i_p)).synthesized(Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
}};
// Builds a one-element list holding a pair of the looked-up attribute's full name and the
// decorated sub-pattern. Both the list cell and the pair's first element are thunks, so the lookup
// runs only when the name is actually read.
silver.compiler.extension.patternmatching.PnamedPattern.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (common.ConsCell)Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((DecoratedNode)((DecoratedNode)context.childDecorated(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}}), context.childDecoratedLazy(i_p));
}}), ConsCell.nil);
}};
}
/**
 * Reflection hooks that let generic runtime code rebuild or describe this production without
 * knowing its concrete class.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PnamedPattern> {
@Override
public PnamedPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST []childASTs, final String []annotationNames, final NAST []annotationASTs) {
assert annotationNames.length == annotationASTs.length;
// Index 0 is valid because the name check above guarantees the annotation array is exactly the
// single `location` entry.
final int ia_silver_core_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern");
if (!TypeRep.unify(resultType, givenType)) {
  throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:patternmatching:namedPattern AST.");
}
if (childASTs.length != 3) {
  throw new SilverError("Production silver:compiler:extension:patternmatching:namedPattern expected 3 child(ren), but got "+childASTs.length+".");
}
final String []expectedAnnotationNames = new String []{"silver:core:location"};
// `Arrays.equals` compares element by element, so the names must match in order as well as
// content.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:compiler:extension:patternmatching:namedPattern expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
}
Object c_qn = null;
try {
c_qn =  (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
} catch (SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPattern", "qn", 3, 0, e);
}
Object c__G_1 = null;
try {
c__G_1 =  (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
} catch (SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPattern", "_G_1", 3, 1, e);
}
Object c_p = null;
try {
c_p =  (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
} catch (SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPattern", "p", 3, 2, e);
}
Object a_silver_core_location = null;
try {
a_silver_core_location =  (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPattern", "silver:core:location", e);
}
return new PnamedPattern(c_qn, c__G_1, c_p, a_silver_core_location);
}
/**
 * Reads children at positions 0 to 2 and the annotation at position 0, resetting the index between
 * the two arrays. Array lengths are not checked: extra entries are ignored and a short array
 * throws.
 */
@Override public PnamedPattern constructDirect(final Object []children, final Object []annos) {int index = 0;
final Object c_qn = children[index];
index += 1;
final Object c__G_1 = children[index];
index += 1;
final Object c_p = children[index];
index += 1;
index = 0;
final Object a_silver_core_location = annos[index];
index += 1;
return new PnamedPattern(c_qn, c__G_1, c_p, a_silver_core_location);}
public String getName() {
return "silver:compiler:extension:patternmatching:namedPattern";
}
/**
 * Links the production to its nonterminal's shared descriptor.
 */
public RTTIManager.Nonterminalton<NNamedPattern> getNonterminalton() {
return NNamedPattern.nonterminalton;
}
public String getTypeUnparse() {
return "top::NamedPattern ::= qn::QName \'=\' p::Pattern ";
}
/**
 * These counts match the three child slots and the single `location` annotation.
 */
public int getChildCount() { return 3; }
public int getAnnoCount() { return 1; }
public String[] getOccursInh() {
return PnamedPattern.occurs_inh;
}
@Override
public String[] getChildTypes() {
return PnamedPattern.childTypes;
}
@Override
public Lazy[][] getChildInheritedAttributes() {
return PnamedPattern.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PnamedPattern> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PnamedPattern> prodleton;
public static final common.NodeFactory<NNamedPattern> factory;
/**
 * Builds nodes from positional arrays using the same child order as `constructDirect`. The
 * `originCtx` argument is not used.
 */
public static final class Factory extends common.NodeFactory<NNamedPattern> {
@Override
public final NNamedPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PnamedPattern(children[0], children[1], children[2], annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
// A curried function type: arity three with the named `location` annotation, applied in turn to
// the three child types, the annotation's `Location` type and the `NamedPattern` result type.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"));
}

/**
 * Returns the production's full name, matching `getName`.
 */
@Override
public final String toString() {
  return "silver:compiler:extension:patternmatching:namedPattern";
}
}
}
