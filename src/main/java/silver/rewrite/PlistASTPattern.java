/*
 * Models an ASTPattern node holding one child, a sequence of ASTPatterns, and rewrites it into a
 * chain of cons-list pattern nodes. The child is kept unevaluated until getChild_vals forces it
 * and caches the result. evalForward folds the child's astPatterns attribute into
 * PconsListASTPattern nodes ending in PnilListASTPattern, and initProductionAttributeDefinitions
 * installs the pp definition into the static synthesized table shared by all instances. Prodleton
 * rebuilds the node from a reflected AST after checking its shape, and Factory builds it when the
 * production is passed as a function value.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfoldr;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PlistASTPattern extends NASTPattern {

	/**
	 * Position of the vals child, used by getChild, evalForward, the pp definition and reify.
	 */
	public static final int i_vals = 0;
	/**
	 * Child type names in child order; Prodleton.getChildTypes returns this array itself.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTPatterns" };
	/**
	 * All local-attribute tables below take this length from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the inherited and synthesized attribute numbers of the superclass, so every
	 * ASTPattern attribute index has a slot.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Only the pp slot is filled here, by initProductionAttributeDefinitions; the others remain
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner arrays are allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized by NASTPatterns counts because the child is an ASTPatterns: inherited slots by its
		// inherited count, translation tables by its synthesized count.
		childInheritedAttributes[0] = new Lazy[NASTPatterns.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTPatterns.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTPatterns.num_syn_attrs];
	}

	/**
	 * Keeps the child exactly as passed, thunk or node; evaluation waits for getChild_vals.
	 */
	public PlistASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_vals) {
		super(isUniqueInvocation);
		this.child_vals = c_vals;
	}

	/**
	 * The shorter constructors chain to the main one, supplying false for isUniqueInvocation and
	 * null for the origin.
	 */
	public PlistASTPattern(final NOriginInfo origin, final Object c_vals) {
		this(origin, false, c_vals);
	}

	public PlistASTPattern(final boolean isUniqueInvocation, final Object c_vals) {
		this(null, isUniqueInvocation, c_vals);
	}

	public PlistASTPattern(final Object c_vals) {
		this(null, c_vals);
	}

	/**
	 * Either the unforced child or, once getChild_vals has run, the NASTPatterns it produced.
	 */
	private Object child_vals;

	/**
	 * Forces the child with Util.demand and stores the result back, so repeat calls return the
	 * cached node; the cast fails if the value is not an NASTPatterns.
	 */
	public final NASTPatterns getChild_vals() {
		final NASTPatterns o;
		o = (NASTPatterns)Util.demand(child_vals);
		child_vals = o;
		return o;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; other indices give null.
		switch(index) {
		case 0: return this.getChild_vals();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Gives the field as is, unforced until getChild_vals has been called.
		case 0: return child_vals;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child declares a decoration site, so the result is null for every index.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Yields null for indices with no stored definition.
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
		// Builds a fresh node from the child's undecorated value, dropping the decoration held by
		// context.
		return new PlistASTPattern(context.childUndecoratedLazy(i_vals));
	}

	@Override
	public boolean hasForward() {
		// Always true, so attributes are looked up through evalForward when this node does not
		// define them.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Folds the child's astPatterns list from the right with the cons factory and a nil seed:
		// [p1, p2] becomes cons(p1, cons(p2, nil)), and an empty list leaves just the nil node.
		return (Node)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PconsListASTPattern.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new PnilListASTPattern(false);
		}}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns)));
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
		return "silver:rewrite:listASTPattern";
	}

	@Override
	public final TypeRep getType() {
		try {
			// The child has to unify with ASTPatterns; a unification failure or any
			// SilverException from forcing the child becomes a TraceException naming child vals.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(this.getChild_vals()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTPattern'", e); }
		// The reported type is always ASTPattern, whatever the child holds.
		return new BaseTypeRep("silver:rewrite:ASTPattern");
	}

	// registers the pp attribute: "[" ++ implode(", ", vals.pps) ++ "]"
	static void initProductionAttributeDefinitions() {
		// Each part is a thunk, so the document is built only on demand: the outer Pcat appends
		// the closing bracket to the opening bracket plus body. For element documents a and b the
		// output reads "[a, b]".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(false, new StringCatter("["));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The Document Show instance converts the imploded pps list, given as one
						// thunk argument, into the middle of the output.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Ptext(false, new StringCatter(", "));
							}}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
						}})}, null);
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Ptext(false, new StringCatter("]"));
				}}));
			}
		};
	}

/**
 * Construction entry point used by reflection, keyed by the production name.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PlistASTPattern> {

	@Override
	public PlistASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Result type is checked first, then that exactly one child AST is given, then that no
		// annotation names are present.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:listASTPattern AST.");
		}
		if (childASTs.length != 1)
			throw new SilverError("Production silver:rewrite:listASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:rewrite:listASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object _child0 = null;
		try {
			// Reifies the child as an ASTPatterns; failures are wrapped with the production and
			// child names, child count 1 and index 0.
			_child0 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[i_vals]);
		} catch (SilverException e) { throw new ChildReifyTraceException("silver:rewrite:listASTPattern", "vals", 1, 0, e); }
		return new PlistASTPattern(_child0);
	}

	@Override
	public PlistASTPattern constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		// Takes children[0] and nothing else; annos is never read.
		Object _child0 = children[counter];
		counter++;
		counter = 0;
		return new PlistASTPattern(_child0);
	}

	@Override
	public String getName() {
		return "silver:rewrite:listASTPattern";
	}

	@Override
	public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
		return NASTPattern.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Source-form signature of the production.
		return "top::ASTPattern ::= vals::ASTPatterns ";
	}

	@Override
	public int getChildCount() {
		return 1;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() {
		return PlistASTPattern.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PlistASTPattern.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PlistASTPattern.childInheritedAttributes;
	}

}

	/**
	 * Shared instance handed out by getProdleton to every node.
	 */
	public static final RTTIManager.Prodleton<PlistASTPattern> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PlistASTPattern> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NASTPattern> factory = new Factory();

public static final class Factory extends NodeFactory<NASTPattern> {
	public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses children[0] alone; originCtx and annotations are not read.
		return new PlistASTPattern(children[0]);
	}
	public final AppTypeRep getType() {
		// Function type of the production: a one-parameter function type applied to ASTPatterns,
		// then to the ASTPattern result.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPattern"));
	}
	public final String toString() {
		return "silver:rewrite:listASTPattern";
	}
}

}
