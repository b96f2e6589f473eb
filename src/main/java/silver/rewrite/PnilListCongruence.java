/*
 * Defines a Strategy production with no children and no forward, whose behaviour is held entirely
 * in static attribute tables that initProductionAttributeDefinitions fills in. It pretty-prints as
 * the fixed text "traverse []". Its result comes from decorating a copy of the inherited term and
 * reading that term's nilListCongruenceResult attribute. Instances hold no per-node data, so the
 * constructors, the Prodleton's reify and constructDirect, and the Factory's invoke all yield
 * equivalent objects. The static tables are shared by every instance, and each slot stays null
 * until initProductionAttributeDefinitions has run.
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

public final class PnilListCongruence extends NStrategy {
	/**
	 * Empty because the production takes no children, matching getNumberOfChildren and the count
	 * that reify enforces.
	 */
	public static final String[] childTypes = new String[]{};

	/**
	 * The origin argument is accepted but not stored, so every construction path ends up identical
	 * apart from the isUniqueInvocation flag passed to the superclass.
	 */
	public PnilListCongruence(final NOriginInfo __origin, boolean isUniqueInvocation) { super(isUniqueInvocation); }
/**
 * The shorter constructors chain to the two-argument one with null and false, so
 * isUniqueInvocation defaults to false.
 */
public PnilListCongruence(final NOriginInfo __origin) { this(__origin, false); } public PnilListCongruence(boolean isUniqueInvocation) { this(null, isUniqueInvocation); }public PnilListCongruence() { this(null); }

	/**
	 * The switch has no cases, so every index, including a negative one, yields null.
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
	 * Zero children; reify rejects any childASTs array whose length is not 0.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Reads a static table shared by every instance: a slot with no definition returns null, and
	 * an index at or above num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
	 * childInheritedAttributes has length zero, so any key passed here throws
	 * ArrayIndexOutOfBoundsException.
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
	 * Sizes every per-local table below, so a valid local key must be between 0 and this count
	 * minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListCongruence;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The child-indexed tables are empty literals because there are no children to index.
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
	 * Since this reports no forward, evalForward is not expected to be called, and if it is, it
	 * throws SilverInternalError naming the production.
	 */
	@Override
	public boolean hasForward() {
		return false;}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:rewrite:nilListCongruence" + " erroneously claimed to forward");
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
		return "silver:rewrite:nilListCongruence";
	}
	@Override
	public final TypeRep getType() {
		// A new BaseTypeRep is built on each call, not cached.
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Must run before any attribute of this production is demanded, or getSynthesized and getLocal
	 * return null for these slots. Each Lazy body runs only when its attribute is read, with the
	 * decorated node as context.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.langutil.pp.Ptext(false, new common.StringCatter("traverse []"));
				}};
		// Reads the inherited term and copies it through attrAccessCopy, under a fresh
		// OriginContext whose node is this production's node and whose second argument is null.
		localAttributes[Init.silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
				}};
		// Decorates the local copy of the term and returns its nilListCongruenceResult, so the AST
		// term decides the outcome and this production adds no logic of its own.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return context.localDecorated(Init.silver_rewrite_Strategy_sv_110_2_term__ON__silver_rewrite_nilListCongruence).synthesized(Init.silver_rewrite_nilListCongruenceResult__ON__silver_core_AST);
				}};
	}
	public static final RTTIManager.Prodleton<PnilListCongruence> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilListCongruence> {
	@Override
	public PnilListCongruence reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {	assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
		}

	
		if(childASTs.length != 0) {
			throw new SilverError("Production " + getName() + " expected " + Integer.toString(0) + " child(ren), but got " + childASTs.length + ".");
		}
// Arrays.equals against an empty array passes only when annotationNames has length zero; the
// length assert above runs only when assertions are enabled.
if(!Arrays.equals(annotationNames, new String[] {})) {throw new SilverError("Production " + getName() + " expected " + common.Util.namesToString(new String[] {}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");}final PnilListCongruence top = new PnilListCongruence();

		return top;
	}
	/**
	 * Returns a fresh instance whatever the children and annos arrays contain.
	 */
	public PnilListCongruence constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
			counter = 0;
			return new PnilListCongruence();
	}
 	public String getName() {
		return "silver:rewrite:nilListCongruence";
	}
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
		return NStrategy.nonterminalton;
	}
	public String getTypeUnparse() {
		// Nothing follows "::=", which reflects the zero-child signature.
		return "top::Strategy ::= ";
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
	public RTTIManager.Prodleton<PnilListCongruence> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategy> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NStrategy> {
/**
 * The origin context and both arrays are not passed on; the no-argument constructor leaves the
 * origin null.
 */
public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilListCongruence();
}
	public final AppTypeRep getType() {
		// A function type with zero parameters whose result is Strategy.
		return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:rewrite:Strategy"));
	}
	@Override
		public final String toString() {
		return "silver:rewrite:nilListCongruence";
	}
	}
}
