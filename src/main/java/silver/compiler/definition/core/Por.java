/*
 * Models the boolean `||` expression node of the Silver compiler's Expr tree. It holds a left
 * Expr, the Or_t token and a right Expr as children, plus a location annotation. Children are
 * stored as possibly-unevaluated objects and forced on first access. The instance accessors index
 * into static per-production tables of attribute equations, which
 * initProductionAttributeDefinitions partly fills. Prodleton rebuilds a node from a reflected AST,
 * checking the result type, child count and annotation names first, while Factory and
 * constructDirect build one straight from positional arrays.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Por extends NExpr {
// Child indices
public static final int i_e1 = 0;
/**
 * The token child sits at index 1. Its childTypes entry is null, and the static block gives it no
 * inherited-attribute arrays.
 */
public static final int i__G_1 = 1;
public static final int i_e2 = 2;

// Child type names
public static final String[] childTypes = {
	"silver:compiler:definition:core:Expr", // e1
	null, // _G_1
	"silver:compiler:definition:core:Expr" // e2
};

// Attribute values for locals
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_or;
/**
 * Holds the names of local attributes, read back by getNameOfLocalAttr. Its length is the local
 * count taken from Init.
 */
public static final String[] occurs_local = new String[num_local_attrs];



// Occurs on lists
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
@SuppressWarnings("unchecked")
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
@SuppressWarnings("unchecked")
public static final Lazy[][] childTransDecSites = new Lazy[3][];

@SuppressWarnings("unchecked")
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
@SuppressWarnings("unchecked")
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
@SuppressWarnings("unchecked")
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
@SuppressWarnings("unchecked")
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

// For context-stored type variables
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {// Initialize occurs-on arrays
// Only the two Expr children are allocated tables sized to the inherited and synthesized attribute
// counts. getChildInheritedAttributes(1) therefore returns null.
childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
childTransDecSites[0] = new Lazy[num_syn_attrs];
childInheritedAttributes[2] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
childTransDecSites[2] = new Lazy[num_syn_attrs];
}

/**
 * The main constructor; the three shorter forms delegate here. Each child argument may be either a
 * thunk or an already computed value.
 */
public Por(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	
	child_e1 = c_e1;
	child__G_1 = c__G_1;
	child_e2 = c_e2;
}
/**
 * Supplies false for isUniqueInvocation. The four-argument form reaches here with a null origin.
 */
public Por(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
	this(origin, false, c_e1, c__G_1, c_e2, a_silver_core_location);
}
public Por(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_e1, c__G_1, c_e2, a_silver_core_location);
}
public Por(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
	this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
}

private Object child_e1;
public final NExpr getChild_e1() {
	// Util.demand forces the stored object. Writing the result back means later calls return the
	// cached NExpr without evaluating again.
	final NExpr tmp_child_e1 = (NExpr)Util.demand(child_e1);
	child_e1 = tmp_child_e1;
	return tmp_child_e1;
}


private Object child__G_1;
public final TOr_t getChild__G_1() {
	final TOr_t tmp_child__G_1 = (TOr_t)Util.demand(child__G_1);
	child__G_1 = tmp_child__G_1;
	return tmp_child__G_1;
}


private Object child_e2;
public final NExpr getChild_e2() {
	final NExpr tmp_child_e2 = (NExpr)Util.demand(child_e2);
	child_e2 = tmp_child_e2;
	return tmp_child_e2;
}



/**
 * Forces the child before returning it, while getChildLazy returns the stored object as is,
 * possibly still a thunk. Any index outside 0 to 2 yields null in both methods.
 */
public Object getChild(final int index) {
	switch(index) {
		case 0: return getChild_e1();
		case 1: return getChild__G_1();
		case 2: return getChild_e2();
		default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_e1;
		case 1: return child__G_1;
		case 2: return child_e2;
		default: return null;
	}
}
public Lazy getChildDecSite(final int index) {
	return null;
}
public final int getNumberOfChildren() {
	return 3;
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
public Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(int key) {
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
public Node evalUndecorate(DecoratedNode context) {
	// Rebuilds an undecorated copy from the context's undecorated e1 and e2. The token field and
	// the location annotation are reused exactly as stored in this node.
	return new Por(context.childUndecoratedLazy(i_e1), child__G_1, context.childUndecoratedLazy(i_e2), anno_silver_core_location);
}

@Override
public boolean hasForward() {
	// Because this returns false, evalForward is not expected to be called, and it throws if it
	// is.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:core:or erroneously claimed to forward");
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
	return this.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:compiler:definition:core:or";
}

@Override
public final TypeRep getType() {
	try {
		// The three children's runtime types are unified in order e1, _G_1, e2, and getChild
		// forces each one. The first failure is wrapped in a TraceException naming that child, and
		// the later children are not checked.
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:or'", e);
	}
	
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Or_t"), Reflection.getType(getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:or'", e);
	}
	
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:or'", e);
	}
	
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * Fills the unparse and typerep equations and sets isRoot on both Expr children. Decoration that
 * reads these slots before this runs finds null entries.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		
		
		// Appends e1's unparse to a thunk that appends " || " and e2's unparse. The thunk delays
		// the inner append until it is needed. For example, children unparsing as "a" and "b" give
		// "a || b".
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
			context.childDecoratedSynthesizedLazy(Por.i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					new common.StringCatter(" || "),
					context.childDecoratedSynthesizedLazy(Por.i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
				}, null);
			}})
		}, null);
	}};
	synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		
		
		// The type of the whole expression is a fixed bool type, whatever the children's types
		// are.
		return new silver.compiler.definition.type.PboolType(false);
	}};
	// Neither operand is the root expression, so both children inherit isRoot = false.
	childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		
		
		return false;
	}};
	childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		
		
		return false;
	}};
}
public static final class Prodleton extends RTTIManager.Prodleton<Por> {
	@Override
	public Por reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Constructors and type checking will ensure this, but let's be safe.
		assert(annotationNames.length == annotationASTs.length);
		
		int ia_silver_core_location = 0;
		
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// The requested result type must unify with Expr before any child is reified; otherwise a
		// SilverError reports both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:or AST.");
		}
		// The AST must carry exactly three children, and the token child counts as one of them.
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:compiler:definition:core:or expected " + 3 + " child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {
			"silver:core:location"
		};
		// Arrays.equals compares element by element, so a missing, extra or differently named
		// annotation all fail here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:definition:core:or expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_e1 = null;
		try {
			// Each child is reified against its declared type. A failure is rethrown with the
			// production name, the child name, the child count 3 and the child index.
			c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "e1", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Or_t"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "_G_1", 3, 1, e);
		}
		Object c_e2 = null;
		try {
			c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:or", "e2", 3, 2, e);
		}
		
		Object a_silver_core_location = null;
		try {
			// Reading index 0 relies on the name check above, which fixes annotationNames at
			// length one. The assert ties annotationASTs to that length only when assertions are
			// enabled.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:or", "silver:core:location", e);
		}
		
		
		return new Por(c_e1, c__G_1, c_e2, a_silver_core_location);
	}

	@Override
	public Por constructDirect(final Object[] children, final Object[] annos) {
		// The counter walks children 0 to 2 and is then reset to 0 for the annotations. Arrays
		// shorter than three children or one annotation cause an ArrayIndexOutOfBoundsException.
		int counter = 0;
		
		final Object c_e1 = children[counter];
		counter++;
		
		final Object c__G_1 = children[counter];
		counter++;
		
		final Object c_e2 = children[counter];
		counter++;
		counter = 0;
		
		final Object a_silver_core_location = annos[counter];
		counter++;
		
		return new Por(c_e1, c__G_1, c_e2, a_silver_core_location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:or";
	}

	@Override
	public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
		return NExpr.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// The production's signature as source text, with the token written as '||'.
		return "top::Expr ::= e1::Expr '||' e2::Expr ";
	}

	@Override
	public int getChildCount() {
		return 3;
	}

	@Override
	public int getAnnoCount() {
		return 1;
	}
	
	/**
	 * Returns the inherited-attribute names that occur on this production, as stored in
	 * occurs_inh.
	 */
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
 * A single shared Prodleton, also returned by getProdleton.
 */
public static final RTTIManager.Prodleton<Por> prodleton = new Prodleton();
@Override
public RTTIManager.Prodleton<Por> getProdleton() { return prodleton; }

public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
	@Override
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Takes the children and annotation by position in the same order as the constructor; the
		// origin context is not used.
		return new Por(children[0], children[1], children[2], annotations[0]);
	}

	@Override
	public final common.AppTypeRep getType() {
		// Builds a curried function type. FunctionTypeRep has arity 3 and one named parameter,
		// "location", and is applied in turn to Expr, Or_t, Expr, Location and the Expr result.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Or_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:definition:core:or";
	}
}
}
