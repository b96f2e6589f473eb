/*
 * Defines a pattern written as a production name applied to a parenthesized list of sub-patterns.
 * It has four children: the QName, the left parenthesis token, the PatternList and the right
 * parenthesis token. The production has no attribute equations of its own, so its attributes are
 * answered by the tree that evalForward builds. That tree reuses the name, both tokens and the
 * sub-patterns, and fills its extra slots with a made-up comma token and this term's location.
 * Children are stored as given and forced on first access. Prodleton and Factory build the node
 * from an AST or from positional arrays.
 */
package silver.compiler.extension.patternmatching;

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
 * A production pattern with positional sub-patterns only. It forwards to prodAppPattern_named with
 * an empty named pattern list.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PprodAppPattern extends NPattern {
// Child positions: 0 is the QName, 1 the left parenthesis, 2 the PatternList and 3 the right
// parenthesis.
public static final int i_prod = 0;
public static final int i__G_1 = 1;
public static final int i_ps = 2;
public static final int i__G_3 = 3;
// The token children at indices 1 and 3 have null entries; only children 0 and 2 carry a type
// name.
public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:patternmatching:PatternList", null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
// Four rows, but the static block fills only rows 0 and 2. Rows 1 and 3 stay null, so
// getChildInheritedAttributes(1) returns null.
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
static {
	// Row 0 is sized by NQName's attribute counts.
	childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
	// Row 2 is sized by NPatternList's attribute counts.
	childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NPatternList.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NPatternList.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One -1 entry per child, four in all.
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PprodAppPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3, final Object a_silver_core_location) {
	// Each child is stored as given, deferred or not. Only the location goes to the superclass.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_prod = c_prod;
	this.child__G_1 = c__G_1;
	this.child_ps = c_ps;
	this.child__G_3 = c__G_3;
}
public PprodAppPattern(final NOriginInfo origin, final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3, final Object a_silver_core_location) {
	this(origin, false, c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
}
public PprodAppPattern(final boolean isUniqueInvocation, final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
}
public PprodAppPattern(final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
}

// Each child field holds either a deferred value or the forced value. Its getter forces it with
// Util.demand, writes the result back and casts it to the child's type.
private Object child_prod;
public final silver.compiler.definition.core.NQName getChild_prod() {
	final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) Util.demand(child_prod);
	child_prod = result;
	return result;
}
private Object child__G_1;
// The cast here is to the token type TLParen_t, not to a nonterminal.
public final silver.compiler.definition.core.TLParen_t getChild__G_1() {
	final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child_ps;
public final NPatternList getChild_ps() {
	final NPatternList result = (NPatternList) Util.demand(child_ps);
	child_ps = result;
	return result;
}
private Object child__G_3;
public final silver.compiler.definition.core.TRParen_t getChild__G_3() {
	final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) Util.demand(child__G_3);
	child__G_3 = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces the requested child, while getChildLazy returns the field as stored. An index outside
	// 0 to 3 gives null.
	switch (index) {
	case i_prod: return getChild_prod();
	case i__G_1: return getChild__G_1();
	case i_ps: return getChild_ps();
	case i__G_3: return getChild__G_3();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_prod: return child_prod;
	case i__G_1: return child__G_1;
	case i_ps: return child_ps;
	case i__G_3: return child__G_3;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Must agree with childTypes, the Prodleton's getChildCount and the four-child check in reify.
	return 4;
}
@Override
public Lazy getSynthesized(final int index) {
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
	// Children 0 and 2 are taken undecorated from the context. The two token fields are passed
	// through as stored, and the location is kept.
	return new PprodAppPattern(context.childUndecoratedLazy(i_prod), child__G_1, context.childUndecoratedLazy(i_ps), child__G_3, anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Returning true makes the runtime call evalForward for attributes this production does not
	// define.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Every argument is deferred. Uniqueness is false. The name and the sub-pattern list come from
	// their decorated children, turned back into undecorated trees. The left and right tokens are
	// reused. A comma token with text "," and a bogus location is created. The named-pattern list
	// is empty. Both that list and the new node take the location of the term that was decorated
	// here, read through getTermThatWasDecorated.
	return new PprodAppPattern_named(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_prod)), child__G_1, Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TComma_t(new StringCatter(","), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnamedPatternList_nil(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), child__G_3, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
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
	return "silver:compiler:extension:patternmatching:prodAppPattern";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
}
// The body is empty because every attribute of this production is supplied by the forward tree.
static void initProductionAttributeDefinitions() {

}
public static final RTTIManager.Prodleton<PprodAppPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern> {
	@Override
	public PprodAppPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern AST.");
		}
		// Exactly four child ASTs are required, in the order name, left parenthesis, pattern list,
		// right parenthesis.
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_prod;
		try {
			// Each child is reified at its declared type. A failure is wrapped with the child's
			// name, the count 4 and the child's position.
			c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "prod", 4, 0, e);
		}
		final Object c__G_1;
		try {
			// The token child is reified at the terminal type LParen_t.
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "_G_1", 4, 1, e);
		}
		final Object c_ps;
		try {
			// The sub-patterns are reified at type PatternList, so either list production shown
			// here, or any other one, fits.
			c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "ps", 4, 2, e);
		}
		final Object c__G_3;
		try {
			c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "_G_3", 4, 3, e);
		}
		final Object a_silver_core_location;
		try {
			// The location annotation is reified only after all four children have succeeded.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "silver:core:location", e);
		}
		// The node is built without an origin and with uniqueness false, through the five-argument
		// constructor.
		return new PprodAppPattern(c_prod, c__G_1, c_ps, c__G_3, a_silver_core_location);
	}
	@Override
	public PprodAppPattern constructDirect(final Object[] children, final Object[] annos) {
		// The children are positional in the order of i_prod, i__G_1, i_ps, i__G_3, and annos[0]
		// is the location.
		return new PprodAppPattern(children[0], children[1], children[2], children[3], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:prodAppPattern";
	}
	@Override
	public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
		return NPattern.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// The quoted parentheses stand for the two token children.
		return "top::Pattern ::= prod::QName '(' ps::PatternList ')' ";
	}
	@Override
	public int getChildCount() {
		return 4;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return NPattern.occurs_inh;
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
public RTTIManager.Prodleton<PprodAppPattern> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
	@Override
	public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The argument order matches constructDirect: four children and then the location.
		return new PprodAppPattern(children[0], children[1], children[2], children[3], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A function constructor with 4 positional parameters and a named location is applied in
		// turn to QName, LParen_t, PatternList, RParen_t and Location, and then to the result
		// Pattern.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:prodAppPattern";
	}
}
}
