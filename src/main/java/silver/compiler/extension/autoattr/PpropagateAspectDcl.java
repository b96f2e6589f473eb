/*
 * Represents a request to propagate the attributes in attrs on the production d, holding the two
 * children unforced until first read. Once decorated it forwards to an emptyAGDcl at the same
 * location, so the forward adds no declarations of its own, while its errors attribute reports
 * that the propagation has nowhere to go and its unparse renders it as an aspect-production block.
 * The static tables are shared by all instances and are indexed by child, local or attribute
 * number. The nested Prodleton rebuilds instances from AST values after checking their shape, and
 * the Factory builds them from positional arrays.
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
 * Propagates the attributes attrs on the production d, as an aspect of d whose body propagates
 * each of them. This build has no aspect-production declaration to forward to, so the declaration
 * reports that at its location instead of silently dropping the propagation.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PpropagateAspectDcl extends silver.compiler.definition.core.NAGDcl {
// Child indices used by getChild, getChildLazy and the context.child* calls in the equations
// below: d is child 0 and attrs is child 1.
public static final int i_d = 0;
public static final int i_attrs = 1;
// Nonterminal names of the children in index order, matching the types that reify checks each
// child against.
public static final String[] childTypes = {"silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:NameList"};
// The local attribute count comes from Init, and every local table below is sized by it.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl;
public static final String[] occurs_local = new String[num_local_attrs];
// The getters below return entries of these tables exactly as stored, so an index with no equation
// yields null.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
// One row per child, two in all; the rows are allocated in the static block because their widths
// depend on each child's nonterminal.
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
	// Row 0 belongs to d and is sized by ValueDclInfo's attribute counts, row 1 to attrs and
	// NameList's counts; the rows must stay in the order of i_d and i_attrs or a child would get
	// the other child's table.
	childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
	childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One entry per child, both -1.
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PpropagateAspectDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object c_attrs, final Object a_silver_core_location) {
	// The location goes to the superclass as the annotation; the children are stored as given,
	// either values or thunks, and are not forced here.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_d = c_d;
	this.child_attrs = c_attrs;
}
// Delegates with isUniqueInvocation false.
public PpropagateAspectDcl(final NOriginInfo origin, final Object c_d, final Object c_attrs, final Object a_silver_core_location) {
	this(origin, false, c_d, c_attrs, a_silver_core_location);
}
public PpropagateAspectDcl(final boolean isUniqueInvocation, final Object c_d, final Object c_attrs, final Object a_silver_core_location) {
	// Delegates with a null origin.
	this(null, isUniqueInvocation, c_d, c_attrs, a_silver_core_location);
}
public PpropagateAspectDcl(final Object c_d, final Object c_attrs, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_d, c_attrs, a_silver_core_location);
}

// Holds the unforced child until getChild_d runs, and the forced ValueDclInfo afterwards.
private Object child_d;
public final silver.compiler.definition.env.NValueDclInfo getChild_d() {
	// Util.demand forces a thunk; writing the result back means later calls skip evaluation and
	// getChildLazy then returns the forced value.
	final silver.compiler.definition.env.NValueDclInfo result = (silver.compiler.definition.env.NValueDclInfo) Util.demand(child_d);
	child_d = result;
	return result;
}
private Object child_attrs;
public final silver.compiler.definition.core.NNameList getChild_attrs() {
	final silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList) Util.demand(child_attrs);
	child_attrs = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_d: return getChild_d();
	case i_attrs: return getChild_attrs();
	// An index other than 0 or 1 gives null rather than an exception.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the field as it currently stands, without forcing it.
	case i_d: return child_d;
	case i_attrs: return child_attrs;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child of this production has a decoration site, whatever the index.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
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
	// Rebuilds the production from the context's undecorated children, still lazy, reusing this
	// node's location annotation.
	return new PpropagateAspectDcl(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_attrs), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Decoration always goes through evalForward.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The location is read inside a Thunk from the term that was decorated, so it is computed only
	// if something demands the forward's location.
	return new silver.compiler.definition.core.PemptyAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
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
	return "silver:compiler:extension:autoattr:propagateAspectDcl";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
static void initProductionAttributeDefinitions() {
	// Unparse example: for d with fullName "p:prod" and attrs unparsing as "x", this gives "aspect
	// production p:prod { propagate x; }".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("aspect production " + context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo) + " { propagate " + context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList) + "; }");
		}
	};
	// The errors collection is created only when no earlier definition has set it, so pieces that
	// were already added are kept.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new ConsCell(new silver.langutil.Perr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new StringCatter("Cannot propagate " + context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList) + " on production " + context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo) + ": this build has no aspect productions to put the propagation in")), ConsCell.nil);
		}
	});

}
// Single shared Prodleton, returned by getProdleton.
public static final RTTIManager.Prodleton<PpropagateAspectDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateAspectDcl> {
	@Override
	public PpropagateAspectDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the annotation check below then relies on both
		// arrays lining up for annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The requested result type has to unify with AGDcl, otherwise reify fails before any
		// child is reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateAspectDcl AST.");
		}
		// Exactly two child ASTs are accepted, one each for d and attrs.
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals checks both length and order, so the annotations must be exactly the
		// single location annotation; a missing or extra one is an error.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_d;
		try {
			// On failure the error is wrapped with the child's name, the child count 2 and the
			// index 0, so the trace points at d.
			c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "d", 2, 0, e);
		}
		final Object c_attrs;
		try {
			// Same as for d, with index 1 for attrs.
			c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "attrs", 2, 1, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "silver:core:location", e);
		}
		// Uses the three-argument constructor: no origin and isUniqueInvocation false.
		return new PpropagateAspectDcl(c_d, c_attrs, a_silver_core_location);
	}
	@Override
	public PpropagateAspectDcl constructDirect(final Object[] children, final Object[] annos) {
		// Positional: children[0] is d, children[1] is attrs and annos[0] is the location.
		return new PpropagateAspectDcl(children[0], children[1], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateAspectDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
		return silver.compiler.definition.core.NAGDcl.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Signature text of this production, with the children in the same order as the indices.
		return "top::AGDcl ::= d::ValueDclInfo attrs::NameList ";
	}
	@Override
	public int getChildCount() {
		return 2;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return silver.compiler.definition.core.NAGDcl.occurs_inh;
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
public RTTIManager.Prodleton<PpropagateAspectDcl> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
	@Override
	public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin context is not used; the arrays are read positionally, as in constructDirect.
		return new PpropagateAspectDcl(children[0], children[1], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A curried type: a two-argument function with a location annotation, applied in turn to
		// ValueDclInfo, NameList and Location, giving AGDcl.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:propagateAspectDcl";
	}
}
}
