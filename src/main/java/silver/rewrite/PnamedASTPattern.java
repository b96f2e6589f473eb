/*
 * Builds the Silver production node that pairs a string name `n` with an `ASTPattern` `v`, a named
 * entry within a rewrite pattern. Both children are kept as lazy values and are forced and cached
 * the first time they are read. Static tables, indexed by attribute ids from `Init`, hold the
 * attribute equations, and `initProductionAttributeDefinitions` fills them. Those equations
 * pretty-print the entry as `name=pattern`, pass `v` the value that the parent's `matchWith` list
 * holds for the name, and copy `v`'s substitution upward. `Prodleton` rebuilds the node from a
 * generic AST, and `Factory` builds it from a positional array of children.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.Plookup;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PnamedASTPattern extends silver.rewrite.NNamedASTPattern {

/**
 * Child positions: `n` is index 0 and `v` is index 1. `getChild`, `getChildLazy` and the
 * `context.child*` calls in the attribute equations all use these indices.
 */
public static final int i_n = 0;
public static final int i_v = 1;
/**
 * Entry 0 is null because `n` is a plain `String`, not a nonterminal. Entry 1 names the
 * nonterminal type of `v`.
 */
public static final String[] childTypes = new String[] {
null,
"silver:rewrite:ASTPattern"};

/**
 * Every per-local table below is sized by this count, so a local key is valid only when it is
 * below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy forwardInheritedAttributes[] = new Lazy[NNamedASTPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTPattern.num_syn_attrs];
/**
 * The first dimension has one slot per child. Only slot 1 is allocated, in the static block,
 * because only `v` is a nonterminal that receives inherited attributes. Slot 0 stays null.
 */
public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
public static final Lazy childTransInheritedAttributes[][][] = new Lazy[2][][];
public static final Lazy childTransDecSites[][] = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {
-1,
-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
// This block must run before `initProductionAttributeDefinitions`, which writes into
// `childInheritedAttributes[1]`. Without the allocation that write would fail on a null array.
childInheritedAttributes[1] = new Lazy[NASTPattern.num_inh_attrs];
// The translation-attribute tables for `v` are sized by the synthesized-attribute count of
// `ASTPattern`.
childTransInheritedAttributes[1] = new Lazy[NASTPattern.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NASTPattern.num_syn_attrs];
}
	/**
	 * Each child field holds either an unevaluated thunk or the value already forced from it. The
	 * typed getters overwrite the field with the forced value.
	 */
	private Object child_n;
private Object child_v;
//final constructor
public PnamedASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {

super( isUniqueInvocation);
child_n = c_n;
child_v = c_v;
}
/**
 * The shorter constructors chain to the full one, defaulting `isUniqueInvocation` to false and
 * `origin` to null.
 */
public PnamedASTPattern(final NOriginInfo origin, final Object c_n, final Object c_v) {
this(origin, false, c_n, c_v);
}
public PnamedASTPattern(final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
this(null, isUniqueInvocation, c_n, c_v);
}
public PnamedASTPattern(final Object c_n, final Object c_v) {
this(null, c_n, c_v);
}
public final StringCatter getChild_n() {
	// `Util.demand` forces the stored thunk. Writing the result back means later calls return the
	// cached value without evaluating again.
	StringCatter result = (StringCatter) Util.demand(child_n);
	child_n = result;
	return result;
}
public final silver.rewrite.NASTPattern getChild_v() {
	silver.rewrite.NASTPattern result = (silver.rewrite.NASTPattern) Util.demand(child_v);
	child_v = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Reading through the typed getters forces the child. Any index other than 0 or 1 yields null.
	switch(index) {
		case 0:
			return (Object) getChild_n();
		case 1:
			return (Object) getChild_v();
		default:
			return null;
	}
}@Override
public Object getChildLazy(final int index) {
	// Returns the field exactly as stored, thunk or value, and does not force it.
	switch(index) {
		case 0:
			return (Object) child_n;
		case 1:
			return (Object) child_v;
		default:
			return null;
	}
}@Override
public Lazy getChildDecSite(final int index) {
	// This production declares no child decoration sites, so every index yields null.
	switch(index) {
		default:
			return null;
	}
}@Override
public final int getNumberOfChildren() {
return 2;
}@Override
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}@Override
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}@Override
public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}@Override
public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}@Override
public Node evalUndecorate(final DecoratedNode context) {
// The rebuilt node reuses the raw `n` field as it is and takes `v`'s undecorated form from the
// decoration context.
return new PnamedASTPattern(child_n,
context.childUndecoratedLazy(i_v));
}@Override
public boolean hasForward() {
// The node never forwards, so `evalForward` is reached only when the claim is broken, and it
// throws.
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:namedASTPattern erroneously claimed to forward");
}@Override
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}@Override
public Lazy getLocal(final int key) {
return localAttributes[key];
}@Override
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}@Override
public String getName() {
	return "silver:rewrite:namedASTPattern";
}
@Override
public final TypeRep getType() {
//Check types of all children; Ensure all variables have been substituted appropriately into rule types for this; Then build and return the type for this prod
try {
	// Forces both children and checks each runtime type against the declared one. If `n` turned
	// out not to be a `String`, unification fails and the `SilverInternalError` is wrapped in a
	// `TraceException` naming child `n`.
	if (!TypeRep.unify(new BaseTypeRep("String"),  Reflection.getType(getChild_n())))
		throw new SilverInternalError("Unification failed.");
} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTPattern'", e);
}

try {
	if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"),  Reflection.getType(getChild_v())))
		throw new SilverInternalError("Unification failed.");
} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTPattern'", e);
}

// The result type does not depend on the children, so it is the fixed `NamedASTPattern` base type.
return new BaseTypeRep("silver:rewrite:NamedASTPattern");
}
public static final class Prodleton extends RTTIManager.Prodleton<PnamedASTPattern> {
	@Override
	public PnamedASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The checks run in order: result type, child count, annotations, then each child. The
		// first failure throws a `SilverError` and nothing is built.
		assert annotationNames.length == annotationASTs.length;

		TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPattern");

		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTPattern AST.");
		}

		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:namedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
		}

		// The expected list is empty, so `Arrays.equals` passes only when no annotations are
		// supplied.
		String[] expectedAnnotationNames = new String[] {};

		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:namedASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_n = null;
		try {
			// Each child AST is reified at its declared type. A failure is rethrown as a
			// `ChildReifyTraceException` carrying the production name, the child name, the child
			// count 2 and the child's index.
			c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:namedASTPattern", "n", 2, 0, e);
		}
		Object c_v = null;
		try {
			c_v = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:namedASTPattern", "v", 2, 1, e);
		}

		return new PnamedASTPattern(c_n, c_v);
	}
	@Override
	public PnamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read by position, 0 for `n` and 1 for `v`. The `annos` array is not
			// read.
			Object c_n = children[counter];
			counter++;
			Object c_v = children[counter];
			counter++;
			counter = 0; //this prevents compilation error if counter is unused
			return new PnamedASTPattern(c_n,
c_v);
	}
	@Override
	public String getName() {
		return "silver:rewrite:namedASTPattern";
	}@Override
	public RTTIManager.Nonterminalton<silver.rewrite.NNamedASTPattern> getNonterminalton() {
		return silver.rewrite.NNamedASTPattern.nonterminalton;
	}@Override
	public String getTypeUnparse() {
		return "top::NamedASTPattern ::= n::String v::ASTPattern ";
	}@Override
	public int getChildCount() {
		return 2;
	}@Override
	public int getAnnoCount() {
		return 0;
	}
	public String[] getOccursInh() {
		return PnamedASTPattern.occurs_inh;
	}@Override
	public String[] getChildTypes() {
		return PnamedASTPattern.childTypes;
	}@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PnamedASTPattern.childInheritedAttributes;
	}

}

@Override
public RTTIManager.Prodleton<PnamedASTPattern> getProdleton() {
	return prodleton;
}

/**
 * This single shared instance is what `getProdleton` returns for every node of this production.
 */
public static final RTTIManager.Prodleton<PnamedASTPattern> prodleton = new Prodleton();
public static final NodeFactory<silver.rewrite.NNamedASTPattern> factory = new Factory();
public static final class Factory extends NodeFactory<silver.rewrite.NNamedASTPattern> {
	@Override
	public final NNamedASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// `originCtx` and `annotations` are not used, and the children are passed on still lazy.
	return new PnamedASTPattern(children[0],
children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds the curried type `String -> ASTPattern -> NamedASTPattern` by applying a
		// two-parameter function type to each argument type, then to the result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
            new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern")),
            new BaseTypeRep("silver:rewrite:NamedASTPattern"));
	}
	@Override
	public final String toString() {
		return "silver:rewrite:namedASTPattern";
	}
}

/**
 * Fills the synthesized table and the inherited table for child `v`. It needs the arrays that the
 * static block allocates.
 */
static void initProductionAttributeDefinitions() {

//SYNTHESIZED ATTRIBUTE DEFINITIONS
		//silver:langutil:pp
	
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
return new Pcat(false,
new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return new Ptext(false,
context.childAsIsLazy(i_n));
	}
}
)}, null);
	}
}
),
new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return new Pcat(false,
new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return new Ptext(false,
new StringCatter("="));
	}
}
),
new Thunk<Object>(new Thunk.Evaluable<Object>() {

	// The right side reuses the `pp` already synthesized on the decorated `v`, instead of printing
	// `v` again here.
	@Override
	public final Object eval() {return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
	}
}
));
	}
}
));
	}
};



//INHERITED ATTRIBUTE DEFINITIONS
		//silver:rewrite:matchWith
	
childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

	@Override
	public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Unexpected annotation "), context.childAsIsLazy(i_n)}, null);
	}
}
)));
	}
}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {

	// The lookup compares names with the `Eq String` instance and reads the inherited `matchWith`
	// lazily from the decoration context.
	@Override
	public final Object eval() {return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(i_n), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern));
	}
}
)));
	}
};

		//silver:rewrite:substitution
	
synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
return context.childDecorated(i_v).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);	}
};

}
}
