/*
 * Represents the statement implicit dl.attr = ; as a ProductionStmt node whose six children are
 * the keyword, a DefLHS, a dot, a QNameAttrOccur, an equals token and a semicolon. The node has no
 * meaning of its own: evalForward rewrites it either into the statement that the attribute
 * declaration's attrDefDispatcher builds, or into an error statement. The choice rests on the
 * local merrors list, which checks that the attribute's type has a MonadFail instance and that its
 * declaration, followed through forwards, is an implicit inherited or synthesized declaration.
 * Equations live in static tables shared by every instance, and they stay empty until
 * initProductionAttributeDefinitions fills them. The nested Prodleton and Factory build instances
 * from reflected ASTs and from positional argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

/**
 * One node per parsed statement; the children are held unforced and all attribute equations come
 * from the static tables below.
 */
public final class PemptyAttributeDef extends NProductionStmt {
/**
 * Child positions in declaration order: keyword 0, dl 1, dot 2, attr 3, equals 4, semicolon 5;
 * getChild, getChildLazy and the per-child tables are all indexed by these.
 */
public static final int i__G_5 = 0;
public static final int i_dl = 1;
public static final int i__G_3 = 2;
public static final int i_attr = 3;
public static final int i__G_1 = 4;
public static final int i__G_0 = 5;
/**
 * Nonterminal type name for each child position; the four token positions hold null, matching the
 * static block, which allocates inherited-attribute tables only at positions 1 and 3.
 */
public static final String[] childTypes = { null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, null };
/**
 * The number of locals comes from Init; occurs_local and the local tables below are sized by it,
 * and the merrors local that evalForward reads is one of these slots.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance of the production shares one set of equations; they
 * are indexed by attribute keys of ProductionStmt and stay null until
 * initProductionAttributeDefinitions fills them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
/**
 * Outer length 6 gives one slot per child; slots for token children stay null because tokens take
 * no inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
/**
 * Local tables are indexed by keys from Init; in initProductionAttributeDefinitions only the
 * merrors slot receives an equation.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static{
	// Each nonterminal child's tables are sized by that child's own counts: inherited slots by
	// num_inh_attrs, translation-attribute slots by num_syn_attrs.
	childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NDefLHS.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NDefLHS.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[NQNameAttrOccur.num_syn_attrs];
}

/**
 * Each child field holds either a thunk or an already computed value; the typed getters force it
 * on first use and store the result back.
 */
private Object childKwd;
private Object child_dl;
private Object childDot;
private Object child_attr;
private Object childEqual;
private Object childSemi;

/**
 * The other constructors all end here; the uniqueness flag and the location annotation go to the
 * superclass, and the six children are stored unforced.
 */
public PemptyAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object kwd, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi, final Object anno_silver_core_location) {
	super(isUniqueInvocation, anno_silver_core_location);
	this.childKwd = kwd;
	this.child_dl = dl;
	this.childDot = dot;
	this.child_attr = attr;
	this.childEqual = equal;
	this.childSemi = semi;
}
/**
 * The shorter constructors fill in defaults and delegate: isUniqueInvocation is false when omitted
 * and origin is null when omitted.
 */
public PemptyAttributeDef(final NOriginInfo origin, final Object kwd, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi, final Object anno_silver_core_location) {
	this(origin, false, kwd, dl, dot, attr, equal, semi, anno_silver_core_location);
}
public PemptyAttributeDef(final boolean isUniqueInvocation, final Object kwd, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi, final Object anno_silver_core_location) {
	this(null, isUniqueInvocation, kwd, dl, dot, attr, equal, semi, anno_silver_core_location);
}
public PemptyAttributeDef(final Object kwd, final Object dl, final Object dot, final Object attr, final Object equal, final Object semi, final Object anno_silver_core_location) {
	this(null, kwd, dl, dot, attr, equal, semi, anno_silver_core_location);
}

/**
 * Util.demand forces a thunk or passes a plain value through, and the cast expects the keyword
 * token; writing the result back means later calls skip the force. The same steps repeat in every
 * child getter below.
 */
public final TImplicit_kwd getChild__G_5() {
	final TImplicit_kwd undecChild = (TImplicit_kwd) Util.demand(childKwd);
	childKwd = undecChild;
	return undecChild;
}

public final NDefLHS getChild_dl() {
	final NDefLHS undecChild = (NDefLHS) Util.demand(child_dl);
	child_dl = undecChild;
	return undecChild;
}

public final TDot_t getChild__G_3() {
	final TDot_t undecChild = (TDot_t) Util.demand(childDot);
	childDot = undecChild;
	return undecChild;
}

public final NQNameAttrOccur getChild_attr() {
	final NQNameAttrOccur undecChild = (NQNameAttrOccur) Util.demand(child_attr);
	child_attr = undecChild;
	return undecChild;
}

public final TEqual_t getChild__G_1() {
	final TEqual_t undecChild = (TEqual_t) Util.demand(childEqual);
	childEqual = undecChild;
	return undecChild;
}

public final TSemi_t getChild__G_0() {
	final TSemi_t undecChild = (TSemi_t) Util.demand(childSemi);
	childSemi = undecChild;
	return undecChild;
}

/**
 * Forces the child, unlike getChildLazy; an index outside 0 to 5 yields null instead of throwing.
 */
@Override
public final Object getChild(final int index) {
	switch (index) {
		case 0: return this.getChild__G_5();
		case 1: return this.getChild_dl();
		case 2: return this.getChild__G_3();
		case 3: return this.getChild_attr();
		case 4: return this.getChild__G_1();
		case 5: return this.getChild__G_0();
		default: return null;
}
}

/**
 * Returns the stored object as it is, which may still be an unevaluated thunk; nothing is forced
 * or written back.
 */
@Override
public final Object getChildLazy(final int index) {
	switch (index) {
		case 0: return childKwd;
		case 1: return child_dl;
		case 2: return childDot;
		case 3: return child_attr;
		case 4: return childEqual;
		case 5: return childSemi;
		default: return null;
}
}

/** @return always null; no child has a decoration site. */
@Override
public final common.Lazy getChildDecSite(final int index) {
	switch (index) {
		default: return null;
}
}

@Override
public final int getNumberOfChildren() {
	return 6;
}

/**
 * Looks up the shared equation for a synthesized attribute key; a key with no equation yields
 * null, and a key outside the table throws ArrayIndexOutOfBoundsException.
 */
@Override
public final common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

/**
 * Per-child table at position key; for a token position this is null, since the static block
 * allocates only positions 1 and 3.
 */
@Override
public final common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

@Override
public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

@Override
public final common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}

@Override
public final common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}

/**
 * Builds an undecorated copy: the two nonterminal children are taken lazily from the decorated
 * context in their undecorated form, while the token children and the location annotation are
 * reused as stored. Origin and the uniqueness flag fall back to the short constructor's defaults.
 */
@Override
public final common.Node evalUndecorate(final DecoratedNode context) {
	return new PemptyAttributeDef(childKwd, context.childUndecoratedLazy(i_dl), childDot, context.childUndecoratedLazy(i_attr), childEqual, childSemi, anno_silver_core_location);
}

/**
 * Returns true for every instance, so decoration always goes on to evalForward.
 */
@Override
public final boolean hasForward() {
	return true;
}

/**
 * Chooses the forward from the merrors local. If the list is empty, Pnull is true and attr's
 * attrDcl is decorated with no inherited attributes, its attrDefDispatcher factory is read, and
 * that factory is invoked with dl, attr, a value thunk and a location thunk. Otherwise the
 * statement becomes a PerrorProductionStmt carrying the same error list and the location.
 */
@Override
public final common.Node evalForward(final DecoratedNode context) {
	// Pnull forces merrors far enough to tell whether it is empty, so the checks in merrors run
	// before the forward is known; the error branch passes the list on unforced through
	// localAsIsLazy.
	return Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef)).booleanValue() ? ((silver.compiler.definition.core.NProductionStmt)((common.NodeFactory<NProductionStmt>)((common.Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The value handed to the dispatcher as the right-hand side: monadFail applied to the statement's
// location, built only when the resulting statement demands it.
return PmonadFail.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// PgetTermThatWasDecorated gives back the node under this context; the cast to Alocation reads the
// location annotation that the constructor received.
return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Fourth dispatcher argument: the same location, in a thunk of its own.
return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
})}, null)) : new PerrorProductionStmt(false, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Location given to the error statement when merrors is not empty.
return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}

@Override
public final common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

@Override
public final common.Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public final common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

@Override
public final boolean getLocalIsForward(final int key) {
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
public final String getName() {
	return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
}

/**
 * Forces all six children and unifies each runtime type with the declared child type, in child
 * order; the first mismatch throws, wrapped in a TraceException that names that child. When all
 * six unify, the node's type is ProductionStmt.
 */
@Override
public final common.TypeRep getType() {
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), common.Reflection.getType(this.getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), common.Reflection.getType(this.getChild_dl()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_attr()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
	return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}

/**
 * Runtime type record for this production, used to rebuild instances from AST values and from
 * positional arrays.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PemptyAttributeDef> {

/**
 * Rebuilds a node from AST values: it checks the requested result type, the child count and the
 * annotation names before reifying any child, then reifies the six children in order and the
 * location annotation last. A child failure is rethrown with the production name, the child's
 * name, the count 6 and the child's index.
 */
@Override public final PemptyAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType /* should be same as rhsType */, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
	assert annotationNames.length == annotationASTs.length;

	int locationIndex = 0;
	final common.TypeRep rhsType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	// The empty branch is the success case; a result type that does not unify with ProductionStmt
	// throws SilverError naming both types.
	if (common.TypeRep.unify(resultType, rhsType)) ; else throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + rhsType.toString() + " production silver:compiler:extension:implicit_monads:emptyAttributeDef AST.");
	// Exactly six child ASTs are required; any other count throws SilverError that reports the
	// count found.
	if (childASTs.length != 6) throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected 6 child(ren), but got " + childASTs.length + ".");
	final String[] expectedAnnotationNames = {"silver:core:location"};
	// Arrays.equals compares length and order, so exactly one annotation name, the location, is
	// accepted; a missing or extra name throws before any child is reified.
	if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	Object kwd = null;
	Object dl = null;
	try {
	kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_5", 6, 0, e);
	}
	Object dot = null;
	try {
	dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "dl", 6, 1, e);
	}
	Object attr = null;
	try {
	dot = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_3", 6, 2, e);
	}
	Object equal = null;
	try {
	attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "attr", 6, 3, e);
	}
	Object semi = null;
	try {
	equal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_1", 6, 4, e);
	}
	try {
	semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_0", 6, 5, e);
	}
	Object anno_silver_core_location = null;
	try {
	// Index 0 is the location, the only annotation name the check above admits.
	anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "silver:core:location", e);
	}
	return new PemptyAttributeDef(kwd, dl, dot, attr, equal, semi, anno_silver_core_location);
}

/**
 * Reads children strictly by position 0 to 5 and the location from annos[0]; the arrays are not
 * length-checked, so a shorter array throws ArrayIndexOutOfBoundsException and extra entries are
 * ignored.
 */
@Override public final PemptyAttributeDef constructDirect(final Object[] children, final Object[] annos) {
int counter = 0; final Object kwd = children[counter]; counter++; final Object dl = children[counter]; counter++; final Object dot = children[counter]; counter++; final Object attr = children[counter]; counter++; final Object equal = children[counter]; counter++; final Object semi = children[counter]; counter++;
counter = 0; final Object anno_silver_core_location = annos[counter]; counter++;
return new PemptyAttributeDef(kwd, dl, dot, attr, equal, semi, anno_silver_core_location);
}

@Override
public final String getName(){
	return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
}


@Override public final common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
	return NProductionStmt.nonterminalton;
}

@Override
public final String getTypeUnparse(){
	// Printed signature of the production; the quoted tokens are the concrete syntax, so a
	// statement reads implicit dl.attr = ; with no expression after the equals sign.
	return "top::ProductionStmt ::= 'implicit' dl::DefLHS '.' attr::QNameAttrOccur '=' ';' ";
}

/**
 * Agrees with childTypes and with the six-child check in reify; getAnnoCount agrees with the
 * single location annotation.
 */
public final int getChildCount() {
	return 6;
}

public final int getAnnoCount() {
	return 1;
}

public String[] getOccursInh(){
	return occurs_inh;
}

public String[] getChildTypes() {
	return childTypes;
}

public Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}

	}

@Override
public common.RTTIManager.Prodleton<PemptyAttributeDef> getProdleton() {
	return prodleton;
}

public static final common.RTTIManager.Prodleton<PemptyAttributeDef> prodleton = new Prodleton();

public static final common.NodeFactory<NProductionStmt> factory = new Factory();

/**
 * Builds nodes from positional arrays: children[0] through children[5] become the six children and
 * annotations[0] the location, with no length checks.
 */
public static final class Factory extends common.NodeFactory<NProductionStmt> {

@Override
public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	return new PemptyAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}

@Override
public final common.AppTypeRep getType() {
	// Curried type: a six-argument function type with the named annotation location, applied in
	// turn to the six child types, then Location, then the ProductionStmt result.
	return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
}

@Override
public final String toString() {
	return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
}

}

/**
 * Fills the static tables shared by all instances: the unparse equation, inherited attributes
 * passed down to dl and attr, bases for the collection attributes, containsPluck, and the merrors
 * local that evalForward reads. It only installs lazy equations; nothing is evaluated until a
 * decorated node demands an attribute.
 */
static void initProductionAttributeDefinitions() {
	// Unparse is built by right-nested String appends of five parts. With dl unparsing to top and
	// attr to value, the result is a tab, then implicit top.value = ; .
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy () {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\timplicit "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("."), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" = ;")}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
};
// grammarName is copied from this statement to both dl and attr.
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}
};
childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// compiledGrammars goes to dl only; attr gets no equation for it here.
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// config is copied to both children.
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}
};
childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// frame goes to dl only.
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// env is copied to both children, so dl and attr resolve names in the statement's own environment.
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}
};
childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// flowEnv, and originRules below, go to dl only.
childInheritedAttributes[i_dl][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
}
};
childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
}
};
// The collection object is created only when the shared slot is still null, so an object already
// there is kept; its base is then set to the empty list, and this statement adds nothing of its
// own. The same steps repeat for defs, forwardExpr, returnExpr and undecorateExpr.
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
}
});
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
}
});
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
}
});
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
}
});
if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
}
});
	synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy () {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return false;
}
};
	// merrors joins two error lists with the list Semigroup append: first the MonadFail check on
	// attr's type, then the declaration check. evalForward goes to the dispatcher only when both
	// parts are empty.
	localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = new common.Lazy () {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return ((common.NodeFactory<common.ConsCell>)Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// isMonadFail looks up instances in the statement's env; when attr's type has one this part is
// empty, otherwise it holds a single error at the statement's location.
return PisMonadFail.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Perr builds the error value; its location thunk reads the annotation again from the decorated
// term.
return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// monadToString fails on a type that is not a monad at all, so such a type is named as written.
return PisMonad.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue()
	? PmonadToString.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur))
	: silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Message tail; the type name comes first, so a type T yields T is not an instance of MonadFail
// and cannot be used in an empty equation.
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" is not an instance of MonadFail and cannot "), new common.StringCatter("be used in an empty equation")}, null);
}
})}, null);
}
}));
}
}), common.ConsCell.nil);
}
})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The declaration check runs only when both attr and dl were found; if either was not, this part
// is dl's errors followed by attr's errors, so a failed lookup is reported through the children
// and not as an attribute that is not implicit.
return ((java.lang.Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((java.lang.Boolean)context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() ? (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
// The scrutinee is attr's declaration info, forced only when the match below runs, and then
// decorated with no inherited attributes.
final common.Thunk<silver.compiler.definition.env.NAttributeDclInfo> matchExpr = new common.Thunk<silver.compiler.definition.env.NAttributeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NAttributeDclInfo>() {
@Override
public final silver.compiler.definition.env.NAttributeDclInfo eval() {
return (silver.compiler.definition.env.NAttributeDclInfo)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
// Result when no case matches: one error at the statement's location stating that the attribute is
// not implicit, quoting attr's unparse.
final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:33:12\n")));
}
});
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// With attr unparsing to value, the message reads Implicit equations can only be used for
// attributes declared to be implicit; value is not implicit.
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Implicit equations can only be used for "), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("attributes declared to be implicit; "), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((common.NodeFactory)(new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(" is not implicit")}, null);
}
}))}, null);
}
}))}, null);
}
}));
}
}), common.ConsCell.nil);
}
})).eval();
}
});
// Matches the declaration against the two implicit declaration kinds. A node of neither kind is
// not rejected at once: if it forwards, its forward is tried next, so a declaration that forwards
// to an implicit one still matches, and matchFail is reached only at a node with no forward.
return new common.PatternLazy<DecoratedNode,common.ConsCell>() {
@Override public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true){
	final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// An implicit inherited declaration matches, and this case yields the empty list, so no error is
// added.
if (scrutineeNode instanceof PimplicitInhDcl) {
	//VARIABLE PATTERN DECLARATION
	final common.Thunk<common.StringCatter> varattr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
	@Override
	public final common.StringCatter eval() {
		return (common.StringCatter)scrutinee.childAsIs(0);
	}
});
	final common.Thunk<common.ConsCell> varannos = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
	@Override
	public final common.ConsCell eval() {
		return (common.ConsCell)scrutinee.childAsIs(1);
	}
});
	final common.Thunk<DecoratedNode> vartype = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
		return (DecoratedNode)scrutinee.childDecorated(2);
	}
});
	return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> matchFailA = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFail.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> matchFailB = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFailA.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFailB.eval();
}
});
return common.ConsCell.nil;
}
})).eval();
}
})).eval();
}
})).eval();
}
// An implicit synthesized declaration matches the same way and also yields no error.
if (scrutineeNode instanceof PimplicitSynDcl) {
	//VARIABLE PATTERN DECLARATION
	final common.Thunk<common.StringCatter> varattr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
	@Override
	public final common.StringCatter eval() {
		return (common.StringCatter)scrutinee.childAsIs(0);
	}
});
	final common.Thunk<common.ConsCell> varannos = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
	@Override
	public final common.ConsCell eval() {
		return (common.ConsCell)scrutinee.childAsIs(1);
	}
});
	final common.Thunk<DecoratedNode> vartype = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
		return (DecoratedNode)scrutinee.childDecorated(2);
	}
});
	return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> matchFailC = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFail.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> matchFailD = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFailC.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)matchFailD.eval();
}
});
return common.ConsCell.nil;
}
})).eval();
}
})).eval();
}
})).eval();
}
// Each forward() step replaces the scrutinee and the loop repeats, so the chain ends either at a
// match or at matchFail.
if(!scrutineeIter.getNode().hasForward()) {return ((common.ConsCell)matchFail.eval());}else{scrutineeIter = scrutineeIter.forward();}
}
}}.eval(context,((silver.compiler.definition.env.NAttributeDclInfo)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
}
})).eval();
}
})).eval() : (common.ConsCell)((common.NodeFactory)Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
}
})}, null);
}
};
	// dl receives the decorated attr child itself, not one of its attributes, so passing it down
	// forces none of attr's equations.
	childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.childDecorated(i_attr);
}
};
	// Demanding attrFor on attr evaluates dl's typerep.
	childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
}
};
}
}
