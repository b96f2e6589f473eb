/*
 * Defines the empty case of NamedASTExprs: a production with no children and no forward, whose
 * three synthesized attributes (pps, namedValues and namedAppValues) each evaluate to the empty
 * list ConsCell.nil. Those definitions are placed into static tables that every instance shares.
 * initProductionAttributeDefinitions must fill those tables before the attributes are read, or
 * lookups return null. Instances hold no data, so the constructors, reify, constructDirect and the
 * Factory all return equivalent empty nodes.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilNamedASTExpr extends NNamedASTExprs {
	/**
	 * Empty because the production has no children.
	 */
	public static final String[] childTypes = new String[]{};

	/**
	 * The origin argument is discarded; only isUniqueInvocation reaches the superclass.
	 */
	public PnilNamedASTExpr(final NOriginInfo __origin, boolean isUniqueInvocation) { super(isUniqueInvocation); }
/**
 * These constructors pass null and false down, so an instance made without arguments is not a
 * unique invocation.
 */
public PnilNamedASTExpr(final NOriginInfo __origin) { this(__origin, false); } public PnilNamedASTExpr(boolean isUniqueInvocation) { this(null, isUniqueInvocation); }public PnilNamedASTExpr() { this(null); }

	/**
	 * An empty switch means null is returned for every index.
	 */
	@Override
public Object getChild(final int index) {
switch(index) {
}
return null; }
	@Override
public Object getChildLazy(final int index) {
switch(index) {
 default: return null;
}
 }
	@Override
public common.Lazy getChildDecSite(final int index) {
switch(index) {
 default: return null;
}
}

	/**
	 * Always zero, matching the length check in reify.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Looks up the table shared across instances; an undefined slot gives null, and an
	 * out-of-range index throws.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * The child table has no entries, so every key throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Every local-indexed table below has this length, so local keys must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Child tables are empty literals since nothing can be indexed by child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {};
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[][][] {};
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[][] {};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;}
	/**
	 * Because there is no forward, evalForward throws SilverInternalError if it is reached.
	 */
	@Override
	public boolean hasForward() {
		return false;}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:rewrite:nilNamedASTExpr" + " erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {return localAttributes[key];}
	@Override
	public common.Lazy getLocalDecSite(final int key) {return localDecSites[key];}
	@Override
	public boolean getLocalIsForward(final int key) {return localIsForward[key];}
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
		return "silver:rewrite:nilNamedASTExpr";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:NamedASTExprs");
	}
	/**
	 * Fills three synthesized slots, all returning ConsCell.nil, so a list ending here contributes
	 * nothing to pretty-printing or to either collection of named values. This must run before
	 * attribute evaluation.
	 */
	static void initProductionAttributeDefinitions() {
		// pps yields an empty list of pretty-printed items.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.ConsCell.nil;
				}};
		// namedValues yields an empty list; a list of named expressions that ends here adds no
		// trailing entries.
		synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.ConsCell.nil;
				}};
		// namedAppValues is likewise empty.
		synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.ConsCell.nil;
				}};
	}
	public static final RTTIManager.Prodleton<PnilNamedASTExpr> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedASTExpr> {
	@Override
	public PnilNamedASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {	assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs");
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
		}

	
		if(childASTs.length != 0) {
			throw new SilverError("Production " + getName() + " expected " + Integer.toString(0) + " child(ren), but got " + childASTs.length + ".");
		}
// Compares against an empty array, so only a zero-length annotationNames passes. The assert on
// matching lengths applies only when assertions are enabled.
if(!Arrays.equals(annotationNames, new String[] {})) {throw new SilverError("Production " + getName() + " expected " + common.Util.namesToString(new String[] {}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");}final PnilNamedASTExpr top = new PnilNamedASTExpr();

		return top;
	}
	/**
	 * Ignores both arrays and returns a fresh empty node.
	 */
	public PnilNamedASTExpr constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
			counter = 0;
			return new PnilNamedASTExpr();
	}
 	public String getName() {
		return "silver:rewrite:nilNamedASTExpr";
	}
	public RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() {
		return NNamedASTExprs.nonterminalton;
	}
	public String getTypeUnparse() {
		// The empty right-hand side of "::=" shows that the production takes no children.
		return "top::NamedASTExprs ::= ";
	}
	public int getChildCount() {
		return 0;
	}
	public int getAnnoCount() {
		return 0;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public common.Lazy[][] getChildInheritedAttributes() {	
		return childInheritedAttributes;
	}
	}



	@Override
	public RTTIManager.Prodleton<PnilNamedASTExpr> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NNamedASTExprs> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NNamedASTExprs> {
/**
 * Ignores originCtx, children and annotations alike; the node is built through the no-argument
 * constructor.
 */
public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilNamedASTExpr();
}
	public final AppTypeRep getType() {
		// Describes a zero-parameter function yielding NamedASTExprs.
		return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
	}
	@Override
		public final String toString() {
		return "silver:rewrite:nilNamedASTExpr";
	}
	}
}
