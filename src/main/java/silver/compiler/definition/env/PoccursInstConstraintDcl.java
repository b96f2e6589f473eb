/*
 * Defines a tree node that records an attribute occurring on a type under a list of bound type
 * variables. It has four children: the attribute name as a String, two Type values and a list of
 * TyVar. It also carries the sourceGrammar and sourceLocation annotations. Children may be stored
 * as unevaluated values; the typed getters force each one on first use and cache it. Attribute
 * behaviour lives in static Lazy tables shared by every instance, indexed by numbers from Init,
 * and filled by initProductionAttributeDefinitions. Prodleton rebuilds the node from a generic AST
 * with type and arity checks, while Factory and constructDirect build it from plain arrays without
 * checks.
 */
package silver.compiler.definition.env;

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

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PoccursInstConstraintDcl extends NOccursDclInfo {
/**
 * Child positions 0 to 3; getChild, getChildLazy, constructDirect and Factory.invoke all use this
 * same order.
 */
public static final int i_fnat = 0;
public static final int i_ntty = 1;
public static final int i_atty = 2;
public static final int i_tvs = 3;
/**
 * Indexed by child position. Entries 0 and 3 are null because those children are a String and a
 * list; only positions 1 and 2 get inherited-attribute tables in the static block below.
 */
public static final String[] childTypes = {null,"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type",null};
/**
 * Every local table below is sized by this count, so getLocal and related lookups with an index at
 * or past it throw ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursInstConstraintDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
/**
 * One slot per child. The static block fills only slots 1 and 2, so getChildInheritedAttributes(0)
 * and (3) return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
static {
childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds whatever the constructor received, which may be a thunk. The
 * matching getter replaces it with the forced value.
 */
private Object fnat;
private Object ntty;
private Object atty;
private Object tvs;
public PoccursInstConstraintDcl(final NOriginInfo origin,final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
super(isUniqueInvocation, sourceGrammar, sourceLocation);
this.fnat = fnat;
this.ntty = ntty;
this.atty = atty;
this.tvs = tvs;
}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PoccursInstConstraintDcl(final NOriginInfo origin, final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
this(origin,false, fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
}
public PoccursInstConstraintDcl(final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
this(null,isUniqueInvocation, fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
}
/**
 * Delegates with origin null and isUniqueInvocation false. reify, constructDirect, Factory.invoke
 * and evalUndecorate all build nodes through this constructor.
 */
public PoccursInstConstraintDcl(final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
this(null, fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
}
public final StringCatter getChild_fnat() {
// Util.demand evaluates the stored value. Writing the result back means later calls skip
// evaluation. The cast fails if the child is not a StringCatter.
final StringCatter result = (StringCatter) Util.demand(fnat);
fnat = result;
return result;
}
public final NType getChild_ntty() {
final NType result = (NType) Util.demand(ntty);
ntty = result;
return result;
}
public final NType getChild_atty() {
final NType result = (NType) Util.demand(atty);
atty = result;
return result;
}
public final ConsCell getChild_tvs() {
final ConsCell result = (ConsCell) Util.demand(tvs);
tvs = result;
return result;
}
/**
 * Forces the child, unlike getChildLazy, which returns the stored value as is. Any index outside 0
 * to 3 yields null.
 */
public Object getChild(final int i) {
switch (i) {
case 0: return getChild_fnat();
case 1: return getChild_ntty();
case 2: return getChild_atty();
case 3: return getChild_tvs();
default: return null;
}
}
public Object getChildLazy(final int i) {
switch (i) {
case 0: return fnat;
case 1: return ntty;
case 2: return atty;
case 3: return tvs;
default: return null;
}
}
/**
 * No child has a decoration site, so every index returns null.
 */
public Lazy getChildDecSite(final int i) {
switch (i) {
default: return null;
}
}
public final int getNumberOfChildren() { return 4; }
/**
 * Reads the static table shared by all instances, which initProductionAttributeDefinitions fills.
 * A slot it never set returns null.
 */
public Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}
public Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
return localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
return childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
return localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
return childTransDecSites[i];
}
public Node evalUndecorate(final DecoratedNode context) {
// Builds a fresh node from the decorated context. fnat and tvs are reused as stored, while ntty
// and atty are taken from the context's undecorated children. The two annotation values are copied
// over, and the node gets origin null and isUniqueInvocation false.
return new PoccursInstConstraintDcl(fnat, context.childUndecoratedLazy(i_ntty), context.childUndecoratedLazy(i_atty), tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
/**
 * This production never forwards, so evalForward throws if it is called anyway.
 */
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursInstConstraintDcl erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int i) {
return forwardInheritedAttributes[i];
}
public Lazy getLocal(final int i) {
return localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}
public boolean getLocalIsForward(final int i) {
return localIsForward[i];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
public String getName() {
return "silver:compiler:definition:env:occursInstConstraintDcl";
}
/**
 * Forces all four children and unifies each runtime type with the declared child type. A failed
 * unification raises SilverInternalError, and the catch wraps it in a TraceException that names
 * the failing child. On success the result is always the OccursDclInfo base type.
 */
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e); }
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e); }
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e); }
try {
// A list of TyVar is written as the list constructor "[]" applied to TyVar.
if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e); }
return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
}
/**
 * Installs the evaluators for this production into the static tables. It must run before any
 * decorated instance demands these attributes, because any slot left unset stays null.
 */
static void initProductionAttributeDefinitions() {
// fullName is the typeName attribute synthesized by the decorated ntty child, not by the attribute
// name.
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

return context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
};
// attrOccurring returns the fnat child without decorating it.
synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

return context.childAsIs(i_fnat);
}
};
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// typeScheme wraps the undecorated atty child in a monoType node. Thunk.transformUndecorate defers
// the undecoration until the value is demanded.
return new silver.compiler.definition.type.PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
}
};
// The ntty child (position 1) inherits boundVariables from the tvs list. The atty child is given
// no inherited attribute here.
childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childAsIs(i_tvs);
}
};

}
/**
 * Runtime description of this production. reify checks a generic AST against the expected shape
 * and rebuilds a node from it.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PoccursInstConstraintDcl> {
public PoccursInstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only when Java assertions are enabled.
assert(annotationNames.length == annotationASTs.length);
// Positions in annotationASTs. They follow the order of expectedAnnotationNames, which the
// equality check below enforces.
final int ia_silver_compiler_definition_env_sourceGrammar = 0;
final int ia_silver_compiler_definition_env_sourceLocation = 1;
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
// A resultType that does not unify with OccursDclInfo stops reification with a SilverError naming
// both types.
if (!TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursInstConstraintDcl AST.");
}
// Exactly four child ASTs are required. With three, for example, the message reads "expected 4
// child(ren), but got 3."
if (childASTs.length != 4) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursInstConstraintDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
// Arrays.equals requires the same names in the same order, so the two annotations given in reverse
// order are rejected.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursInstConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
// Children are reified in position order, then the annotations. The first failure throws a trace
// exception carrying the production name, the child or annotation name and, for children, the
// count 4 and the position.
Object fnat = null, ntty = null, atty = null, tvs = null, sourceGrammar = null, sourceLocation = null;
try {
fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "fnat", 4, 0, e);
}
try {
ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "ntty", 4, 1, e);
}
try {
atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "atty", 4, 2, e);
}
try {
// The tvs AST must reify as a list of TyVar, using the same list type as getType.
tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "tvs", 4, 3, e);
}
try {
sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
}
try {
// The sourceLocation annotation is reified as a Location.
sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
} catch (final common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
}

return new PoccursInstConstraintDcl(fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
}
/**
 * Reads cs[0..3] and as[0..1] in order, with no type or length checks. Shorter arrays throw
 * ArrayIndexOutOfBoundsException.
 */
public PoccursInstConstraintDcl constructDirect(final Object[] cs, final Object[] as) {
int i = 0;
final Object fnat = cs[i++];
final Object ntty = cs[i++];
final Object atty = cs[i++];
final Object tvs = cs[i++];
// The counter is reset so annotations are read from the start of their own array.
i = 0;
final Object sourceGrammar = as[i++];
final Object sourceLocation = as[i++];

return new PoccursInstConstraintDcl(fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
}
public String getName() {
return "silver:compiler:definition:env:occursInstConstraintDcl";
}
public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
return NOccursDclInfo.nonterminalton;
}
public String getTypeUnparse() {
// Human-readable signature listing the four children in constructor order.
return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type tvs::[TyVar] ";
}
/**
 * These counts agree with the arity check in reify and the two expected annotation names.
 */
public int getChildCount() {
return 4;
}
public int getAnnoCount() {
return 2;
}
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PoccursInstConstraintDcl> getProdleton() { return prodleton; }
/**
 * A single Prodleton instance shared by all nodes of this production.
 */
public static final RTTIManager.Prodleton<PoccursInstConstraintDcl> prodleton = new Prodleton();
public static final NodeFactory<NOccursDclInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NOccursDclInfo> {
/**
 * Maps children[0..3] and annotations[0..1] straight to the constructor, so the caller must supply
 * values of the right types in that order.
 */
public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PoccursInstConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
}
public final AppTypeRep getType() {
// Curried function type. The innermost FunctionTypeRep holds the child count 4 and the annotation
// names, and it is applied in turn to String, Type, Type, [TyVar], then the String and Location
// annotation types. The last application gives the result type OccursDclInfo.
return new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep(4, new String[] {"sourceGrammar","sourceLocation"}),
new BaseTypeRep("String")),
new BaseTypeRep("silver:compiler:definition:type:Type")),
new BaseTypeRep("silver:compiler:definition:type:Type")),
new AppTypeRep(
new BaseTypeRep("[]"),
new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
new BaseTypeRep("String")),
new BaseTypeRep("silver:core:Location")),
new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
}
public final String toString() {
return "silver:compiler:definition:env:occursInstConstraintDcl";
}
}
}
