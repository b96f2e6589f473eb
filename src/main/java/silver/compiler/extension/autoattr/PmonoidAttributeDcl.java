/*
 * Represents the declaration form "monoid attribute a tl :: te with e, q;" as a tree node. The
 * node stores its eleven children as possibly unforced values and forces each one the first time
 * it is read. Its attributes come mostly from evalForward, which rebuilds the node as a
 * synthesized collection attribute declaration. That declaration reuses the name, type parameters,
 * type, operator and punctuation, and adds a new "synthesized" keyword placed at the monoid
 * keyword's location. Static tables, indexed by child position or attribute key, hold the
 * attribute equations: initProductionAttributeDefinitions fills in unparse, and the runtime reads
 * the tables through the getter overrides. Prodleton rebuilds the node from a generic AST and
 * Factory builds it from argument arrays; both use the same child order.
 */
package silver.compiler.extension.autoattr;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Declares a monoid attribute a of type te, with identity e and append operator q. It forwards to
 * the synthesized collection attribute of that type and operator.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PmonoidAttributeDcl extends silver.compiler.definition.core.NAGDcl {
// Child positions follow the concrete syntax: tokens sit at 0, 1, 4, 6, 8 and 10, and the
// nonterminals a, tl, te, e and q sit at 2, 3, 5, 7 and 9. getChild, getChildLazy, the per-child
// tables below and the argument arrays in Prodleton and Factory all rely on these numbers.
public static final int i__G_0 = 0;
public static final int i__G_1 = 1;
public static final int i_a = 2;
public static final int i_tl = 3;
public static final int i__G_4 = 4;
public static final int i_te = 5;
public static final int i__G_6 = 6;
public static final int i_e = 7;
public static final int i__G_8 = 8;
public static final int i_q = 9;
public static final int i__G_10 = 10;
// Gives the nonterminal type name for each child position, with null at each of the six token
// positions, so the array length matches the eleven children.
public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:modification:collection:NameOrBOperator", null};
// The local attribute count comes from Init and sizes every local table below, so all of them
// share one key range.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl;
public static final String[] occurs_local = new String[num_local_attrs];
// Indexed by AGDcl's inherited attribute numbers; these equations apply to the forward tree built
// by evalForward rather than to this node's children.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
// The outer index is the child position; only the five nonterminal positions get an inner array,
// in the static block, so token slots stay null and must not be indexed further.
public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[11][][];
public static final Lazy[][] childTransDecSites = new Lazy[11][];
static {
	// Each inner array is sized by the child's own nonterminal: the inherited count for plain
	// equations, and the synthesized count for the per-attribute translation tables and decoration
	// sites.
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
	childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	childTransInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
	childTransDecSites[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	childInheritedAttributes[7] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[7] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[7] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	childInheritedAttributes[9] = new Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs];
	childTransInheritedAttributes[9] = new Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_syn_attrs][];
	childTransDecSites[9] = new Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_syn_attrs];
}
// All local tables start empty or false and are sized by num_local_attrs, so a key is valid only
// below that count.
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One -1 entry per child position; the length must stay eleven to match getNumberOfChildren.
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PmonoidAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_e, final Object c__G_8, final Object c_q, final Object c__G_10, final Object a_silver_core_location) {
	// Only isUniqueInvocation and the location annotation go to the superclass; each child is
	// stored exactly as passed, thunk or value, and nothing is forced during construction.
	super(isUniqueInvocation, a_silver_core_location);
	this.child__G_0 = c__G_0;
	this.child__G_1 = c__G_1;
	this.child_a = c_a;
	this.child_tl = c_tl;
	this.child__G_4 = c__G_4;
	this.child_te = c_te;
	this.child__G_6 = c__G_6;
	this.child_e = c_e;
	this.child__G_8 = c__G_8;
	this.child_q = c_q;
	this.child__G_10 = c__G_10;
}
public PmonoidAttributeDcl(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_e, final Object c__G_8, final Object c_q, final Object c__G_10, final Object a_silver_core_location) {
	// Shorthand that marks the node as not a unique invocation.
	this(origin, false, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_e, c__G_8, c_q, c__G_10, a_silver_core_location);
}
public PmonoidAttributeDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_e, final Object c__G_8, final Object c_q, final Object c__G_10, final Object a_silver_core_location) {
	// Shorthand that passes no origin.
	this(null, isUniqueInvocation, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_e, c__G_8, c_q, c__G_10, a_silver_core_location);
}
public PmonoidAttributeDcl(final Object c__G_0, final Object c__G_1, final Object c_a, final Object c_tl, final Object c__G_4, final Object c_te, final Object c__G_6, final Object c_e, final Object c__G_8, final Object c_q, final Object c__G_10, final Object a_silver_core_location) {
	// Shorthand with no origin and not a unique invocation; the cast spells out which overload
	// receives the null.
	this((NOriginInfo)null, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_e, c__G_8, c_q, c__G_10, a_silver_core_location);
}

// Holds the unforced child until getChild__G_0 first runs, and the forced token afterwards.
private Object child__G_0;
public final TMonoid_kwd getChild__G_0() {
	// Util.demand forces the stored value; writing the result back means later calls only cast it,
	// and the cast fails if the child is not this token type.
	final TMonoid_kwd result = (TMonoid_kwd) Util.demand(child__G_0);
	child__G_0 = result;
	return result;
}
private Object child__G_1;
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_1() {
	final silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
// The declared attribute's name; evalForward and the unparse equation both read it.
private Object child_a;
public final silver.compiler.definition.core.NName getChild_a() {
	final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(child_a);
	child_a = result;
	return result;
}
private Object child_tl;
public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
	final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(child_tl);
	child_tl = result;
	return result;
}
private Object child__G_4;
public final silver.compiler.definition.core.TColonColon_t getChild__G_4() {
	final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) Util.demand(child__G_4);
	child__G_4 = result;
	return result;
}
private Object child_te;
public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
	final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_te);
	child_te = result;
	return result;
}
private Object child__G_6;
public final silver.compiler.definition.core.TWith_kwd getChild__G_6() {
	final silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd) Util.demand(child__G_6);
	child__G_6 = result;
	return result;
}
// The identity expression; in this class only the unparse equation reads it.
private Object child_e;
public final silver.compiler.definition.core.NExpr getChild_e() {
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e);
	child_e = result;
	return result;
}
private Object child__G_8;
public final silver.compiler.definition.core.TComma_t getChild__G_8() {
	final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) Util.demand(child__G_8);
	child__G_8 = result;
	return result;
}
private Object child_q;
public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() {
	final silver.compiler.modification.collection.NNameOrBOperator result = (silver.compiler.modification.collection.NNameOrBOperator) Util.demand(child_q);
	child_q = result;
	return result;
}
private Object child__G_10;
public final silver.compiler.definition.core.TSemi_t getChild__G_10() {
	final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(child__G_10);
	child__G_10 = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Goes through the typed getters, so a call also replaces the stored thunk with the forced
	// child; any index outside 0 to 10 returns null rather than throwing.
	switch (index) {
	case i__G_0: return getChild__G_0();
	case i__G_1: return getChild__G_1();
	case i_a: return getChild_a();
	case i_tl: return getChild_tl();
	case i__G_4: return getChild__G_4();
	case i_te: return getChild_te();
	case i__G_6: return getChild__G_6();
	case i_e: return getChild_e();
	case i__G_8: return getChild__G_8();
	case i_q: return getChild_q();
	case i__G_10: return getChild__G_10();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the raw field without forcing it, so the result is a thunk before the typed getter
	// has run and the forced node after.
	switch (index) {
	case i__G_0: return child__G_0;
	case i__G_1: return child__G_1;
	case i_a: return child_a;
	case i_tl: return child_tl;
	case i__G_4: return child__G_4;
	case i_te: return child_te;
	case i__G_6: return child__G_6;
	case i_e: return child_e;
	case i__G_8: return child__G_8;
	case i_q: return child_q;
	case i__G_10: return child__G_10;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a separate decoration site, so every index returns null.
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Must equal the length of the per-child tables and Prodleton.getChildCount.
	return 11;
}
@Override
public Lazy getSynthesized(final int index) {
	// A direct lookup in the static table; keys with no equation return null, and
	// initProductionAttributeDefinitions sets only the unparse entry.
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
	// Tokens are passed through unchanged, the five nonterminal children are replaced by their
	// undecorated forms from the context, and the location annotation is reused. The copy uses the
	// twelve-argument constructor, so it has no origin and is not a unique invocation.
	return new PmonoidAttributeDcl(child__G_0, child__G_1, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), child__G_4, context.childUndecoratedLazy(i_te), child__G_6, context.childUndecoratedLazy(i_e), child__G_8, context.childUndecoratedLazy(i_q), child__G_10, anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Returns true for every instance, so the runtime may ask evalForward for this node's forward
	// tree.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// false marks the new node as not a unique invocation. The first thunk makes a token with the
	// text "synthesized" at the location of child 0, the monoid keyword. The children a, tl, te
	// and q are passed as undecorated thunks of their decorated forms, and tokens 1, 4, 6 and 10
	// are reused as stored. e is not among the arguments. The last thunk reads the location from
	// the term this node was decorated from, using a fresh origin context.
	return new silver.compiler.modification.collection.PcollectionAttributeDclSyn(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TSynthesized_kwd(new StringCatter("synthesized"), ((TMonoid_kwd) context.childAsIs(i__G_0)).location); } }), child__G_1, Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), child__G_4, Thunk.transformUndecorate(context.childDecoratedLazy(i_te)), child__G_6, Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), child__G_10, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// Looks up the forward tree's inherited equation by index; entries not set are null.
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	// Looks up a local attribute equation by key; keys must be below num_local_attrs.
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
	// Entries default to false, since the boolean array is never filled in this class.
	return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	// Local attribute names by index, null until set.
	return occurs_local[index];
}
@Override
public String getName() {
	// The same full production name appears in Prodleton's error messages and in Factory.toString.
	return "silver:compiler:extension:autoattr:monoidAttributeDcl";
}
@Override
public final TypeRep getType() {
	// The result type is the AGDcl nonterminal with no type arguments; reify unifies requests
	// against this same type.
	return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
static void initProductionAttributeDefinitions() {
	// Registers the unparse equation for AGDcl; this must run before any node's unparse is
	// demanded, or the slot is null. Example: children that unparse to xs, <a>, [a], [] and ++
	// produce "monoid attribute xs<a> :: [a] with [], ++;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Each of the five nonterminal children is decorated through the context and asked for
			// its own unparse. Keywords and punctuation are written as fixed text, with a space
			// around "::" and after the comma.
			return new StringCatter("monoid attribute " + context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) + " :: " + context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + " with " + context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + ", " + context.childDecorated(i_q).synthesized(silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator) + ";");
		}
	};

}
// One shared instance describes this production for runtime reflection.
public static final RTTIManager.Prodleton<PmonoidAttributeDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PmonoidAttributeDcl> {
	@Override
	public PmonoidAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when assertions are enabled; the annotation read below relies on the two
		// arrays having the same length.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// Rejects a request for any type that cannot unify with AGDcl, for instance Expr.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:monoidAttributeDcl AST.");
		}
		// The AST must carry exactly eleven children, in the position order of the index
		// constants.
		if (childASTs.length != 11) {
			throw new SilverError("Production silver:compiler:extension:autoattr:monoidAttributeDcl expected 11 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals requires exactly one annotation name, silver:core:location, so zero or
		// extra annotations are rejected before annotationASTs[0] is read.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:monoidAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Each child is reified against its declared type, in position order. A failure is
		// rethrown with the production name, child name, child count and index, so the trace shows
		// which of the eleven children failed.
		final Object c__G_0;
		try {
			c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_0", 11, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_1", 11, 1, e);
		}
		final Object c_a;
		try {
			c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "a", 11, 2, e);
		}
		final Object c_tl;
		try {
			c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "tl", 11, 3, e);
		}
		final Object c__G_4;
		try {
			c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_4", 11, 4, e);
		}
		final Object c_te;
		try {
			c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "te", 11, 5, e);
		}
		final Object c__G_6;
		try {
			c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_6", 11, 6, e);
		}
		final Object c_e;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[7]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "e", 11, 7, e);
		}
		final Object c__G_8;
		try {
			c__G_8 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[8]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_8", 11, 8, e);
		}
		final Object c_q;
		try {
			c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[9]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "q", 11, 9, e);
		}
		final Object c__G_10;
		try {
			c__G_10 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_10", 11, 10, e);
		}
		final Object a_silver_core_location;
		try {
			// The single annotation is reified as a Location and becomes the node's location
			// annotation.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "silver:core:location", e);
		}
		// Built with the twelve-argument constructor, so the result has no origin and is not a
		// unique invocation.
		return new PmonoidAttributeDcl(c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, c_e, c__G_8, c_q, c__G_10, a_silver_core_location);
	}
	@Override
	public PmonoidAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
		// Expects the children in position order 0 to 10 and the location as annos[0]; the values
		// are not checked against their types here.
		return new PmonoidAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:monoidAttributeDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
		return silver.compiler.definition.core.NAGDcl.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Describes the production's signature in source syntax, with child names matching the
		// index constants.
		return "top::AGDcl ::= 'monoid' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' e::Expr ',' q::NameOrBOperator ';' ";
	}
	@Override
	public int getChildCount() {
		return 11;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		// Uses AGDcl's own inherited attribute list, since the production builds that nonterminal.
		return silver.compiler.definition.core.NAGDcl.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		// Returns the shared static table itself, so changes through it affect every instance.
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PmonoidAttributeDcl> getProdleton() {
	// Every instance returns the same shared prodleton.
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
	@Override
	public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PmonoidAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// The type is built curried: a function type of eleven children with one named annotation,
		// location, applied in turn to the eleven child types in position order, then to Location,
		// then to AGDcl as the result. That makes thirteen applications.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}
	@Override
	public final String toString() {
		// Prints the full production name, matching getName.
		return "silver:compiler:extension:autoattr:monoidAttributeDcl";
	}
}
}
