/*
 * Models an ASTExpr node holding one child, a sequence of ASTExprs, and rewrites it into a chain
 * of cons-list expression nodes. Decoration reads the child through getChild_vals, which forces
 * and caches it, while evalForward folds the child's astExprs attribute into PconsListASTExpr
 * nodes ending in PnilListASTExpr. The attribute tables are static arrays shared by every instance
 * and indexed by Init attribute indices; initProductionAttributeDefinitions fills in the pp entry.
 * Prodleton rebuilds the node from a reflected AST, and Factory builds it when the production is
 * used as a function value.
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

public final class PlistASTExpr extends NASTExpr {

	/**
	 * Position of the vals child, used by getChild, the decorated-child lookups in evalForward and
	 * pp, and reify.
	 */
	public static final int i_vals = 0;
	/**
	 * One type name per child, in child order; Prodleton.getChildTypes returns this array itself.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTExprs" };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts the superclass declares, so any
	 * attribute index valid for ASTExpr addresses a slot here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Slots stay null until initProductionAttributeDefinitions stores a definition; the pp slot is
	 * the only one this class fills.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 1 gives one slot per child; the inner arrays are created in the static block
	 * below.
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
		// The inner arrays use NASTExprs counts because the child is an ASTExprs, not an ASTExpr;
		// inherited slots follow its inherited count, translation tables its synthesized count.
		childInheritedAttributes[0] = new Lazy[NASTExprs.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTExprs.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTExprs.num_syn_attrs];
	}

	/**
	 * Stores the child as given, possibly an unevaluated thunk, and evaluates nothing until
	 * getChild_vals is called.
	 */
	public PlistASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_vals) {
		super(isUniqueInvocation);
		this.child_vals = c_vals;
	}

	/**
	 * The shorter constructors chain down to the main one, defaulting isUniqueInvocation to false
	 * and the origin to null.
	 */
	public PlistASTExpr(final NOriginInfo origin, final Object c_vals) {
		this(origin, false, c_vals);
	}

	public PlistASTExpr(final boolean isUniqueInvocation, final Object c_vals) {
		this(null, isUniqueInvocation, c_vals);
	}

	public PlistASTExpr(final Object c_vals) {
		this(null, c_vals);
	}

	/**
	 * Holds either the unevaluated child or, after the first getChild_vals call, the forced
	 * NASTExprs.
	 */
	private Object child_vals;

	/**
	 * Util.demand forces the child and the result is written back, so later calls skip evaluation;
	 * the cast fails if the value is not an NASTExprs.
	 */
	public final NASTExprs getChild_vals() {
		final NASTExprs o;
		o = (NASTExprs)Util.demand(child_vals);
		child_vals = o;
		return o;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than an exception.
		switch(index) {
		case 0: return this.getChild_vals();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the raw field, which is still a thunk or already a node depending on whether
		// getChild_vals has run.
		case 0: return child_vals;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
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
		// Returns null for any index this class never filled.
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
		// Rebuilds the production from the child's undecorated value, so the copy carries none of
		// context's decoration.
		return new PlistASTExpr(context.childUndecoratedLazy(i_vals));
	}

	@Override
	public boolean hasForward() {
		// Returning true makes decoration fall back on evalForward.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Right fold of the child's astExprs list with the cons factory, starting from a nil node:
		// for a list [e1, e2] the forward is cons(e1, cons(e2, nil)), and for an empty list it is
		// the nil node alone.
		return (Node)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PconsListASTExpr.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new PnilListASTExpr(false);
		}}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs)));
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
		return "silver:rewrite:listASTExpr";
	}

	@Override
	public final TypeRep getType() {
		try {
			// The child must unify with ASTExprs; a failure, or any SilverException raised while
			// forcing the child, is rethrown as a TraceException naming the vals child.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(this.getChild_vals()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTExpr'", e); }
		// The result type is fixed and does not depend on the child's contents.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	// registers the pp attribute: "[" ++ implode(", ", vals.pps) ++ "]"
	static void initProductionAttributeDefinitions() {
		// Every piece is wrapped in a thunk, so nothing is built until the attribute is demanded.
		// The outer Pcat joins the opening bracket plus body with the closing bracket; for element
		// documents a and b the result reads "[a, b]".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(false, new StringCatter("["));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The Show instance for Document turns the imploded pps list, passed as a
						// single thunk argument, into the body document.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Ptext(false, new StringCatter(", "));
							}}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs));
						}})}, null);
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Ptext(false, new StringCatter("]"));
				}}));
			}
		};
	}

/**
 * Lets reflection and direct construction build this production by name.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PlistASTExpr> {

	@Override
	public PlistASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checks run in order: result type, child count, then annotation names, which must be
		// empty.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:listASTExpr AST.");
		}
		if (childASTs.length != 1)
			throw new SilverError("Production silver:rewrite:listASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:rewrite:listASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object _child0 = null;
		try {
			// Child failures are wrapped with the production name, child name, child count 1 and
			// index 0.
			_child0 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[i_vals]);
		} catch (SilverException e) { throw new ChildReifyTraceException("silver:rewrite:listASTExpr", "vals", 1, 0, e); }
		return new PlistASTExpr(_child0);
	}

	@Override
	public PlistASTExpr constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		// Only children[0] is read; annos is not consulted.
		Object _child0 = children[counter];
		counter++;
		counter = 0;
		return new PlistASTExpr(_child0);
	}

	@Override
	public String getName() {
		return "silver:rewrite:listASTExpr";
	}

	@Override
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
		return NASTExpr.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Signature text in source form, returned for display.
		return "top::ASTExpr ::= vals::ASTExprs ";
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
		return PlistASTExpr.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PlistASTExpr.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PlistASTExpr.childInheritedAttributes;
	}

}

	/**
	 * Single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PlistASTExpr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PlistASTExpr> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NASTExpr> {
	public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Builds from children[0] only; originCtx and annotations are not used.
		return new PlistASTExpr(children[0]);
	}
	public final AppTypeRep getType() {
		// Type of the production as a function: a one-parameter function type applied to ASTExprs,
		// then to the ASTExpr result.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExpr"));
	}
	public final String toString() {
		return "silver:rewrite:listASTExpr";
	}
}

}
