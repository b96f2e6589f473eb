/*
 * Represents the Silver statement form `forward production attribute a = v;` as a tree node that
 * forwards to two core statements. The node keeps its seven children lazily and resolves each one
 * on first access, caching the result. When the node is decorated, evalForward rebuilds it as a
 * forward-attribute declaration joined to a value equation. Both new statements reuse the name,
 * expression and tokens of the original. The static tables hold the node's attribute slots,
 * indexed by child or local number. The nested Prodleton and Factory build instances from ASTs,
 * from positional arrays or as a curried function value.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PforwardProductionAttributeDcl;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TForward_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production node whose seven children are, in order, three keyword tokens, a Name, an equals
 * token, an Expr and a semicolon; it carries one annotation, the location.
 */
public final class PshortForwardProductionDeclwKwds extends NProductionStmt {

/**
 * Child positions used by getChild, getChildLazy and the context accessors in evalForward; they
 * must match the order of the constructor parameters and of the AST children in reify.
 */
public static final int i_fk = 0;
public static final int i_pk = 1;
public static final int i_ak = 2;
public static final int i_a = 3;
public static final int i_eq = 4;
public static final int i_v = 5;
public static final int i_sm = 6;
/**
 * Nonterminal type of each child by position; the five terminal tokens have null, so only
 * positions 3 and 5 name a type.
 */
public static final String[] childTypes = {
null,
null,
null,
"silver:compiler:definition:core:Name",
null,
"silver:compiler:definition:core:Expr",
null};
/**
 * Every per-local array below is sized from this count, so each local index is valid in all of
 * them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_shortForwardProductionDeclwKwds;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Outer arrays have one slot per child (seven); the static block fills inner arrays only for the
 * nonterminal children, and terminal slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
public static final Lazy[][] childTransDecSites = new Lazy[7][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, each -1.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Inherited slots for the Name child are sized by NName's inherited count, while its translation
// slots are sized by NName's synthesized count; the Expr child at index 5 follows the same pattern
// with NExpr.
childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
childTransInheritedAttributes[3] = new Lazy[NName.num_syn_attrs][];
childTransDecSites[3] = new Lazy[NName.num_syn_attrs];
childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
childTransInheritedAttributes[5] = new Lazy[NExpr.num_syn_attrs][];
childTransDecSites[5] = new Lazy[NExpr.num_syn_attrs];
}

/**
 * Each child field starts as whatever the caller passed, possibly an unevaluated value, and is
 * replaced by the resolved child the first time its getter runs.
 */
private Object fk;
private Object pk;
private Object ak;
private Object a;
private Object eq;
private Object v;
private Object sm;
/**
 * The location is passed to the superclass, which stores it as anno_silver_core_location; the
 * seven children are stored without being evaluated.
 */
public PshortForwardProductionDeclwKwds(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fk, final Object pk, final Object ak, final Object a, final Object eq, final Object v, final Object sm, final Object silverCoreLocation) {
  super(isUniqueInvocation, silverCoreLocation);
  this.fk = fk;
  this.pk = pk;
  this.ak = ak;
  this.a = a;
  this.eq = eq;
  this.v = v;
  this.sm = sm;
}
/**
 * The three shorter constructors all delegate here, defaulting isUniqueInvocation to false and the
 * origin to null.
 */
public PshortForwardProductionDeclwKwds(final NOriginInfo origin, final Object fk, final Object pk, final Object ak, final Object a, final Object eq, final Object v, final Object sm, final Object silverCoreLocation) {
  this(origin, false, fk, pk, ak, a, eq, v, sm, silverCoreLocation);
}
public PshortForwardProductionDeclwKwds(final boolean isUniqueInvocation, final Object fk, final Object pk, final Object ak, final Object a, final Object eq, final Object v, final Object sm, final Object silverCoreLocation) {
  this(null, isUniqueInvocation, fk, pk, ak, a, eq, v, sm, silverCoreLocation);
}
public PshortForwardProductionDeclwKwds(final Object fk, final Object pk, final Object ak, final Object a, final Object eq, final Object v, final Object sm, final Object silverCoreLocation) {
  this(null, fk, pk, ak, a, eq, v, sm, silverCoreLocation);
}

/**
 * Resolves the stored child through Util.demand and writes the result back into the field, so
 * later calls and getChildLazy see the resolved child rather than the original wrapper.
 */
public final TForward_kwd getChild_fk() {
TForward_kwd result = (TForward_kwd) Util.demand(fk);
fk = result;
return result;
}
public final TProduction_kwd getChild_pk() {
TProduction_kwd result = (TProduction_kwd) Util.demand(pk);
pk = result;
return result;
}
public final TAttribute_kwd getChild_ak() {
TAttribute_kwd result = (TAttribute_kwd) Util.demand(ak);
ak = result;
return result;
}
public final NName getChild_a() {
NName result = (NName) Util.demand(a);
a = result;
return result;
}
public final TEqual_t getChild_eq() {
TEqual_t result = (TEqual_t) Util.demand(eq);
eq = result;
return result;
}
public final NExpr getChild_v() {
NExpr result = (NExpr) Util.demand(v);
v = result;
return result;
}
public final TSemi_t getChild_sm() {
TSemi_t result = (TSemi_t) Util.demand(sm);
sm = result;
return result;
}

/**
 * Forces the child at the given position; an index outside 0 to 6 returns null instead of
 * throwing.
 */
@Override
public Object getChild(final int index) {
switch (index) {
case 0: return this.getChild_fk();
case 1: return this.getChild_pk();
case 2: return this.getChild_ak();
case 3: return this.getChild_a();
case 4: return this.getChild_eq();
case 5: return this.getChild_v();
case 6: return this.getChild_sm();
default: return null;
}
}

/**
 * Returns the stored child without forcing it, so it may still be unevaluated unless its getter
 * has already run.
 */
@Override
public Object getChildLazy(final int index) {
switch (index) {
case 0: return fk;
case 1: return pk;
case 2: return ak;
case 3: return a;
case 4: return eq;
case 5: return v;
case 6: return sm;
default: return null;
}
}
/**
 * No child has a decoration site, so every index, valid or not, yields null.
 */
@Override
public Lazy getChildDecSite(int index) {
switch (index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 7;
}

/**
 * Reads the shared static table, so all instances of this production see the same attribute
 * definitions.
 */
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(int key) {
  return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key) {
  return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(int key) {
  return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(int key) {
  return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(int key) {
  return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(int key) {
  return childTransDecSites[key];
}
/**
 * Rebuilds the node from the decorated context. The Name and Expr children are replaced by their
 * undecorated forms, while the token children and the location annotation are carried over as
 * stored. Because it uses the constructor without an origin, the copy's origin is null.
 */
public Node evalUndecorate(DecoratedNode context) {
return new PshortForwardProductionDeclwKwds(fk, pk, ak, context.childUndecoratedLazy(i_a), eq, context.childUndecoratedLazy(i_v), sm, anno_silver_core_location);

}

/**
 * Always true, so decoration of this node goes through evalForward.
 */
@Override
public boolean hasForward() {
return true;
}

// Forwards to a forward production attribute declaration followed by a value equation for it.
@Override
public Node evalForward(final DecoratedNode context) {
// The result is productionStmtAppend(first, second, location of this node). Here first is
// forwardProductionAttributeDcl(fk, pk, ak, a, sm, location of this node). Second is
// valueEq(qNameId(a, location of a), eq, v, sm, location of v). The same semicolon child is used
// by both statements, and Name and Expr are undecorated before reuse. Each part is wrapped in a
// Thunk, so nothing is built until the forwarded tree is inspected.
return new silver.compiler.definition.core.PproductionStmtAppend(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return new PforwardProductionAttributeDcl(false, context.childAsIsLazy(i_fk), context.childAsIsLazy(i_pk), context.childAsIsLazy(i_ak), Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)), context.childAsIsLazy(i_sm), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.<Alocation>invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();} }));}} ), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return new PvalueEq(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return new PqNameId(false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.<Alocation>invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a))))).getAnno_silver_core_location();} }));}} ), context.childAsIsLazy(i_eq), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(i_v)), context.childAsIsLazy(i_sm), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.<Alocation>invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_v))))).getAnno_silver_core_location();} }));}} ), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.<Alocation>invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();} }));
}

/**
 * Like the other static accessors, an index outside the table size throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(int key) {
  return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(int key) {
  return localDecSites[key];
}
@Override
public boolean getLocalIsForward(int key) {
  return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
/**
 * Names come from occurs_local, which is allocated here but filled only by code that writes into
 * it; unfilled entries are null.
 */
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

public String getName() {
return "silver:compiler:extension:convenience:shortForwardProductionDeclwKwds";
}

/**
 * Checks each child's run-time type against its declared type, in child order, forcing every child
 * along the way. A mismatch becomes SilverInternalError, and it is wrapped, like any other
 * SilverException, in a TraceException naming the failing child. Only when all seven unify does it
 * return the fixed ProductionStmt type.
 */
public final TypeRep getType() {
try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), Reflection.getType(this.getChild_fk()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'fk' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild_pk()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'pk' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild_ak()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'ak' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild_eq()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'eq' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_v()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild_sm()))) {
    throw new SilverInternalError("Unification failed.");
  }
} catch (SilverException e) {
  throw new TraceException("While constructing type of child 'sm' of production 'silver:compiler:extension:convenience:shortForwardProductionDeclwKwds'", e);
}return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}

/**
 * Contributes no attribute equations to the static tables.
 */
static void initProductionAttributeDefinitions() {

}

/**
 * Runtime type information for this production, used to rebuild nodes from a generic AST or from
 * arrays of children and annotations.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PshortForwardProductionDeclwKwds> {

/**
 * Validates the shape before reifying anything. The requested result type must unify with
 * ProductionStmt, and there must be exactly seven child ASTs. The annotation names must equal
 * exactly the single location annotation, so a missing or extra annotation is rejected.
 */
@Override public final PshortForwardProductionDeclwKwds reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int silverCoreLocationIndex = 0;
Object silverCoreLocation = null;
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
// Unification may bind type variables in resultType, so a caller asking for a polymorphic type
// receives ProductionStmt here.
if (!TypeRep.unify(resultType, givenType)) {
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:shortForwardProductionDeclwKwds AST.");
}
if (childASTs.length != 7) {
	throw new SilverError("Production silver:compiler:extension:convenience:shortForwardProductionDeclwKwds expected 7 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals compares length and order, so any annotation list other than exactly one location
// entry fails.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
	throw new SilverError("Production silver:compiler:extension:convenience:shortForwardProductionDeclwKwds expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object fk = null;
Object pk = null;
Object ak = null;
Object a = null;
Object eq = null;
Object v = null;
Object sm = null;

// Children are reified one at a time in positional order, each against its expected type. The
// first failure stops the process and is rethrown with the child name, the total of seven and its
// index, for example index 5 for v.
try {
fk = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "fk", 7, 0, e);
}
try {
pk = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "pk", 7, 1, e);
}
try {
ak = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "ak", 7, 2, e);
}
try {
a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "a", 7, 3, e);
}
try {
eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "eq", 7, 4, e);
}
try {
v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "v", 7, 5, e);
}
try {
sm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);

} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "sm", 7, 6, e);
}
// annotationASTs[0] is the location because the name check above guaranteed a single annotation.
try {
silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);

} catch(SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:shortForwardProductionDeclwKwds", "silver:core:location", e);
}
return new PshortForwardProductionDeclwKwds(fk, pk, ak, a, eq, v, sm, silverCoreLocation);
}

/**
 * Consumes children by position 0 to 6 and then restarts the counter at 0 for the annotations, so
 * annos[0] is the location. No counts are checked, so arrays shorter than seven children or one
 * annotation throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
 */
@Override public final PshortForwardProductionDeclwKwds constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object fk = children[counter];
counter += 1;
Object pk = children[counter];
counter += 1;
Object ak = children[counter];
counter += 1;
Object a = children[counter];
counter += 1;
Object eq = children[counter];
counter += 1;
Object v = children[counter];
counter += 1;
Object sm = children[counter];
counter += 1;
counter = 0;
Object silverCoreLocation = annos[counter];
counter += 1;
return new PshortForwardProductionDeclwKwds(fk, pk, ak, a, eq, v, sm, silverCoreLocation);
}

@Override public final String getName() {
return "silver:compiler:extension:convenience:shortForwardProductionDeclwKwds";
}

@Override public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
    return NProductionStmt.nonterminalton;
}

/**
 * Signature text showing the child names and the quoted terminal tokens in the same order as the
 * child indices.
 */
@Override public final String getTypeUnparse() {
    return "top::ProductionStmt ::= fk::'forward' pk::'production' ak::'attribute' a::Name eq::'=' v::Expr sm::';' ";
}

@Override public final int getChildCount() {
    return 7;
}

@Override public final int getAnnoCount() {
    return 1;
}

/**
 * occurs_inh is not declared here and is inherited from the ProductionStmt base class.
 */
public final String[] getOccursInh() {
    return occurs_inh;
}

@Override public final String[] getChildTypes() {
    return childTypes;
}

@Override public final Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
}
}
/**
 * All instances share the single static Prodleton below.
 */
public RTTIManager.Prodleton<PshortForwardProductionDeclwKwds> getProdleton() {
return prodleton;
}
/**
 * One shared metadata object and one shared factory per production; neither holds per-node state.
 */
static public final RTTIManager.Prodleton<PshortForwardProductionDeclwKwds> prodleton = new Prodleton();
static public final NodeFactory<NProductionStmt> factory = new Factory();

/**
 * Lets the production be used as a first-class function value, taking its seven children and one
 * annotation positionally.
 */
static public final class Factory extends NodeFactory<NProductionStmt> {

/**
 * Takes children[0] to children[6] in child order and annotations[0] as the location; the origin
 * context is not used.
 */
@Override public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PshortForwardProductionDeclwKwds(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
}
/**
 * Builds the curried function type from the inside out. FunctionTypeRep(7, {"location"}) is
 * applied in turn to the seven child types, then to Location for the annotation. The last
 * application supplies ProductionStmt as the result type.
 */
@Override public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));

}
@Override public final String toString() {
    return "silver:compiler:extension:convenience:shortForwardProductionDeclwKwds";
}
}
}
