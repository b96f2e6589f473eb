/*
 * A RandomGen production that combines a generator of functions (_G_1) with a generator of their
 * arguments (_G_0), producing RandomGen<b> from RandomGen<(b ::= a)> and RandomGen<a>. It never
 * forwards, and initProductionAttributeDefinitions adds nothing; attribute lookups go to static
 * tables indexed by attribute number and shared by all instances. getType finds the result type at
 * runtime by unifying each child's reflected type with its expected shape. One type variable is
 * shared across the two children, so the function's argument type must match the second generator.
 * Prodleton rebuilds the node from an AST during reification, and Factory builds it from a plain
 * argument array.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

public final class PapRandomGen extends silver.core.NRandomGen {
/**
 * _G_1 is child 0 and _G_0 is child 1. The suffixes run opposite to the indices, so use these
 * constants rather than reading the number off the name.
 */
public static final int i__G_1 = 0;
public static final int i__G_0 = 1;
public static final String[] childTypes = new String[] {
null,
null
};
public static final int num_local_attrs = Init.count_local__ON__silver_core_apRandomGen;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by NRandomGen's inherited and synthesized counts, because every RandomGen production
 * shares those attribute numbers.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// Context type variable indices of inherited attributes for children
public static final int[] childInhContextTypeVars = new int[] {
-1,
-1
};
// Context type variable indices of inherited attributes for local
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Both children are RandomGen values, so each child gets rows sized by NRandomGen's inherited and
// synthesized attribute counts. These rows exist from class initialisation, before any decoration
// reads them.
childInheritedAttributes[0] = new Lazy[NRandomGen.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NRandomGen.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NRandomGen.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NRandomGen.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NRandomGen.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NRandomGen.num_syn_attrs];
}
private Object child__G_1;
private Object child__G_0;
/**
 * The other three constructors delegate here, using null for origin and false for
 * isUniqueInvocation when those arguments are omitted.
 */
public PapRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _G_1, final Object _G_0) {
super(isUniqueInvocation);
this.child__G_1 = _G_1;
this.child__G_0 = _G_0;
}
public PapRandomGen(final boolean isUniqueInvocation, final Object _G_1, final Object _G_0) {
this(null, isUniqueInvocation, _G_1, _G_0);
}
public PapRandomGen(final NOriginInfo origin, final Object _G_1, final Object _G_0) {
this(origin, false, _G_1, _G_0);
}
public PapRandomGen(final Object _G_1, final Object _G_0) {
this(null, _G_1, _G_0);
}
/**
 * Forces the child, casts it to NRandomGen and caches it in the slot. A demanded value that is not
 * an NRandomGen causes a ClassCastException here.
 */
public final NRandomGen getChild__G_1() {
NRandomGen result = (NRandomGen) Util.demand(child__G_1);
child__G_1 = result;
return result;
}
public final NRandomGen getChild__G_0() {
NRandomGen result = (NRandomGen) Util.demand(child__G_0);
child__G_0 = result;
return result;
}
public Object getChild(final int index) {
switch (index) {
case 0: return getChild__G_1();
case 1: return getChild__G_0();
default: return null;
}
}
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child__G_1;
case 1: return child__G_0;
default: return null;
}
}
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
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
/**
 * Builds an undecorated copy from the children's lazy undecorated forms, so neither child is
 * forced here. The copy uses the two-argument constructor, so its isUniqueInvocation is false.
 */
public Node evalUndecorate(DecoratedNode context) {
return new silver.core.PapRandomGen(context.childUndecoratedLazy(i__G_1), context.childUndecoratedLazy(i__G_0));
}
public boolean hasForward() {
return false;
}
/**
 * Reached only if a caller ignores hasForward returning false, so it always throws.
 */
public Node evalForward(DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production " + "silver:core:apRandomGen" + " erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(int index) {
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
public String getName() {
return "silver:core:apRandomGen";
}
/**
 * freshTypeVar_792 stands for a and 793 for b. Unifying _G_1 with RandomGen<(793 ::= 792)> binds
 * both variables, then unifying _G_0 with RandomGen<792> checks it against the same a. For
 * example, if _G_1 is RandomGen<(String ::= Integer)>, then 792 becomes Integer, _G_0 must be
 * RandomGen<Integer>, and the result is RandomGen<String>. Both children are forced by this call.
 */
public final common.TypeRep getType() {
final common.VarTypeRep freshTypeVar_792 = new common.VarTypeRep();

final common.VarTypeRep freshTypeVar_793 = new common.VarTypeRep();
	try {

	if (!common.TypeRep.unify(
	new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), freshTypeVar_792), freshTypeVar_793)),
	common.Reflection.getType(this.getChild__G_1())
	)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}

	} catch (common.exceptions.SilverException trace_e) {
		// Adds the child's name to the trace, so a unification failure points at the child whose
		// type did not fit.
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:core:apRandomGen'", trace_e);
	}
	try {

	if (!common.TypeRep.unify(
	new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_792),
	common.Reflection.getType(this.getChild__G_0())
	)) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}

	} catch (common.exceptions.SilverException trace_e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:apRandomGen'", trace_e);
	}

// The result uses 793, which the first unification bound to the function's result type.
return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_793);
}
static void initProductionAttributeDefinitions() {}
public static final RTTIManager.Prodleton<PapRandomGen> prodleton = new Prodleton();
public RTTIManager.Prodleton<PapRandomGen> getProdleton() {
return prodleton;
}
public static final class Prodleton extends RTTIManager.Prodleton<PapRandomGen> {
@Override
public PapRandomGen reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
final VarTypeRep freshTypeVar_792 = new VarTypeRep();
final VarTypeRep freshTypeVar_793 = new VarTypeRep();
TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_793);
// This unification binds 793 to the requested element type. The first child is then reified
// against RandomGen<(requested ::= 792)>.
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:apRandomGen AST.");
}
if(childASTs.length != 2)
 {
throw new SilverError("Production silver:core:apRandomGen expected " + 2 + " child(ren), but got " + childASTs.length + ".");
}String[] expectedAnnotationNames = {};
// The expected array is empty, so any supplied annotation name fails this check.
if(!Arrays.equals(annotationNames,expectedAnnotationNames)){
throw new SilverError("Production silver:core:apRandomGen expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
}
Object _G_1 = null;
Object _G_0 = null;
try {
_G_1 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_792), freshTypeVar_793)), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:core:apRandomGen","_G_1",2,0,e);
}
try {
_G_0 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_792), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:core:apRandomGen","_G_0",2,1,e);
}
return new PapRandomGen(_G_1, _G_0);
}
@Override
public PapRandomGen constructDirect(Object[] children, Object[] annos) {
// Reads the first two entries in order and ignores annos. Any entries past the second are ignored,
// and an array with fewer than two entries throws ArrayIndexOutOfBoundsException.
int counter = 0;
final Object _G_1 = children[counter];
counter++;
final Object _G_0 = children[counter];
counter++;
counter = 0;
return new PapRandomGen(_G_1, _G_0);
}
@Override
public String getName() {
return "silver:core:apRandomGen";
}

@Override
public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
return silver.core.NRandomGen.nonterminalton;
}
@Override
public String getTypeUnparse() {
// Readable signature of the production, used as its type description.
return "top::RandomGen<b> ::= RandomGen<(b ::= a)> RandomGen<a> ";
}
@Override
public int getChildCount() {
return 2;
}
@Override
public int getAnnoCount() {
return 0;
}
@Override
public String[] getChildTypes() {
return PapRandomGen.childTypes;
}
public String[] getOccursInh() {
return PapRandomGen.occurs_inh;
}
@Override
public Lazy[][] getChildInheritedAttributes() {
return PapRandomGen.childInheritedAttributes;
}
}
public static final NodeFactory<NRandomGen> factory = new Factory();
public static final class Factory extends NodeFactory<NRandomGen> {
public Factory() { super(); }
/**
 * Neither originCtx nor annotations is used, and the children are stored unforced.
 */
public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PapRandomGen(children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
final VarTypeRep freshTypeVar_792 = new VarTypeRep();
final VarTypeRep freshTypeVar_793 = new VarTypeRep();
// Reading 792 as a and 793 as b, the type is (RandomGen<(b ::= a)>, RandomGen<a>) -> RandomGen<b>,
// matching getTypeUnparse.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_792), freshTypeVar_793))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_792)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_793));
}
public final String toString() {
return "silver:core:apRandomGen";
}
}
}
