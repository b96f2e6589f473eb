/*
 * Production that builds an AST_c node from a single True_kwd token child and carries one location
 * annotation. initProductionAttributeDefinitions gives it three synthesized equations: unparse
 * yields the text "true", ast yields a booleanAST holding true, and errors uses an empty list as
 * its base. The child is stored unforced and is demanded and cached on first access. All attribute
 * tables are static, so every instance shares them, and the definitions must be installed before
 * any node is decorated. Prodleton.reify checks and rebuilds the node from reflected ASTs.
 * Prodleton.constructDirect and Factory.invoke build it from raw child and annotation arrays. The
 * production never forwards.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 extends NAST_c {

// Child accessors generated
public final static int i__G_0 = 0;
/**
 * Forces the stored value with Util.demand and writes the result back into child. Later calls
 * therefore skip evaluation and return the same token object.
 */
public final TTrue_kwd getChild__G_0() {
	TTrue_kwd result = (silver.reflect.concretesyntax.TTrue_kwd)Util.demand(child);
	child = result;
	return result;
}

@Override
public final Object getChild(int index) {
	switch(index) {
		case 0: return (Object) getChild__G_0();
		// Only index 0 exists; any other index, including negative ones, yields null rather than
		// throwing.
		default: return null;
	}
}

@Override
public final Object getChildLazy(int index) {
	switch(index) {
		case 0: return (Object) child;
		default: return null;
	}
}

@Override
public final Lazy getChildDecSite(int index) {
	// No child has a decoration site, so every index, including 0, returns null.
	switch(index) {
		default: return null;
	}
}

private Object child;

/**
 * The single null entry exists only for its length: 1 drives getNumberOfChildren and sizes the
 * per-child tables below.
 */
public static final String[] childTypes = new String[] {null};

@Override
public final int getNumberOfChildren() { return childTypes.length; }

@Override
public final String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0"; }

@Override
public final TypeRep getType() {
	try {
		// Demands the child before computing the type. If the child's runtime type does not unify
		// with True_kwd, an internal error is raised, and any SilverException is wrapped in a
		// TraceException that names child _G_0 and this production. On success the type is always
		// AST_c.
		if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:True_kwd"), Reflection.getType((Object) getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '" + "_G_0" + "' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0'", e);
	}return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
}


/**
 * The location is handed to the superclass, and child is kept as given, possibly unevaluated,
 * until getChild__G_0 demands it.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child, final Object location) {
	super(isUniqueInvocation, location);
	this.child = child;
}

/**
 * Defaults isUniqueInvocation to false.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final NOriginInfo origin, final Object child, final Object location) {
	this(origin, false, child, location);
}

public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final boolean isUniqueInvocation, final Object child, final Object location) {
	this(null, isUniqueInvocation, child, location);
}

/**
 * Shortest form: origin becomes null and isUniqueInvocation false. It is used by reify,
 * constructDirect and Factory.invoke.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(final Object child, final Object location) {
	this(null, child, location);
}

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized from NAST_c's counts and indexed by Init constants. These arrays are shared by all
 * instances, so one write in initProductionAttributeDefinitions serves every node of this
 * production.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];

public static final Lazy[][][] childTransInheritedAttributes = new Lazy[childTypes.length][][];

public static final Lazy[][] childTransDecSites = new Lazy[childTypes.length][];


public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

@Override
public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

@Override
public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

@Override
public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

@Override
public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

@Override
public final Node evalUndecorate(final DecoratedNode context) {
	// Returns the node itself; the context is not consulted.
	return this;
}

@Override
public final boolean hasForward() { return false; }

@Override
public final Node evalForward(final DecoratedNode context) {
	// hasForward is false, so reaching this means a caller ignored that answer.
	throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 erroneously claimed to forward");
}

@Override
public final Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

@Override
public final Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public final Lazy getLocal(final int key) { return localAttributes[key]; }

@Override
public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

static void initProductionAttributeDefinitions() {
	// Unparse yields the fixed text "true", whatever the child's lexeme is.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new StringCatter("true");
		}
	};

	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Builds a booleanAST holding true, with an origin made from a fresh OriginContext
			// around this undecorated node, and passes false as isUniqueInvocation.
			return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Boolean.valueOf(true));
		}
	};

	// The errors collection is created only when the slot is empty, so an existing collector and
	// its contributions are kept. Either way, the slot must hold a CollectionAttribute for the
	// cast below. Its base is then set to the empty list, so a node with no contributions reports
	// no errors.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])).setBase(new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});

	}

public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> {

	@Override
	public final Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is only checked when assertions are enabled. Later code reads annotationASTs[0] on
		// the assumption that the lengths match.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
		// The caller's requested type must unify with AST_c. For example, asking for a Location
		// fails here before any child is read.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 AST.");
		}
		// Exactly one child AST is accepted; zero or two raise a SilverError that reports the
		// count.
		if (childASTs.length != 1)
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
		// Arrays.equals requires exactly one name, "silver:core:location". A missing, extra or
		// differently named annotation is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object _G_0 = null;
		Object location = null;

		try {
			// The child must reify as True_kwd. A failure is rethrown with the production and
			// child name attached, so nested reify errors form a trace.
			_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:True_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0", "_G_0", 1, 0, e);
		} try {
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0", "silver:core:location", e);
		}
		// Uses the two-argument constructor, so the rebuilt node has a null origin and is not a
		// unique invocation.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(_G_0, location);
	}

	@Override
	public final Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 constructDirect(final Object[] children, final Object[] annos) {
		// The counter walks children and is then reset to 0 to walk annos. Here children[0]
		// becomes the token and annos[0] the location. There are no length checks, so shorter
		// arrays throw ArrayIndexOutOfBoundsException.
		int counter = 0;
		final Object _G_0 = children[counter];
		++counter;
		counter = 0;
		final Object location = annos[counter];
		++counter;
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(_G_0, location);
	}

	@Override
	public final String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0";
	}

	@Override
	public final RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }

	@Override
	public final String getTypeUnparse() {
		// Human-readable signature: one 'true' terminal producing AST_c.
		return " => top::AST_c ::= 'true' ";
	}

	@Override
	public final int getChildCount() {
		return 1;
	}

	@Override
	public final int getAnnoCount() {
		return 1;
	}

	public final String[] getOccursInh() {
		return NAST_c.occurs_inh;
	}

	@Override
	public final String[] getChildTypes() {
		return childTypes;
	}

	@Override
	public final common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

@Override
public final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0> getProdleton() { return prodleton; }

public static final NodeFactory<NAST_c> factory = new Factory();

// Factory to attach the correct name to nodes when they are constructed.
//   and allow the reflection API to invoke this production.
public static final class Factory extends NodeFactory<NAST_c> {
	@SuppressWarnings("unused")
	@Override
	public final NAST_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used; the node is built exactly as in constructDirect, from children[0]
		// and annotations[0].
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(children[0], annotations[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Nested applications read inside out: a function type with one positional parameter and a
		// named "location" parameter, applied to the True_kwd child type, then to the Location
		// annotation type, then to the AST_c result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:True_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
	}

	public final String toString() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0";
	}
}

}
