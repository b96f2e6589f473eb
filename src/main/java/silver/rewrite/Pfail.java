/*
 * Represents the strategy that has no children and does not forward. Its only behaviour comes from
 * two synthesized-attribute equations that initProductionAttributeDefinitions installs into the
 * shared static table: the pp slot is set to the text "fail()" and the result slot to nothing.
 * Until that initializer runs, those slots read as null through getSynthesized. The Prodleton
 * accepts only an AST with zero children and no annotations, and Factory ignores its arguments and
 * returns a fresh node.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnothing;
import silver.langutil.pp.Ptext;

public final class Pfail extends NStrategy{
	public static final String[] childTypes = 
	new String[]{};
	/**
	 * All local-attribute arrays below are sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_fail;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The child tables have length 0, so any index passed to the child accessors below throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The other constructors delegate here with false for isUniqueInvocation and null for origin.
	 */
	public Pfail(final NOriginInfo origin, boolean isUniqueInvocation){
		super(isUniqueInvocation);
	}
	public Pfail(final NOriginInfo origin){
		this(origin, false);
	}

	public Pfail(boolean isUniqueInvocation){
		this(null, isUniqueInvocation);
	}
	public Pfail(){
		this(null);
	}

	/**
	 * There are no children, so every index returns null, as in getChildLazy and getChildDecSite.
	 */
	@Override
	public Object getChild(final int index){
		switch (index){
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index){
		switch (index){
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren(){
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int attrOccurring){
		return synthesizedAttributes[attrOccurring];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) { 
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) { 
		return childInheritedAttributes[index];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int index) { 
		return localTransInheritedAttributes[index];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int index) { 
		return childTransInheritedAttributes[index];
	}
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	/**
	 * Returns the node itself, because there is no child to undecorate.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Returns false, and evalForward throws if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}

	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:fail erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index){
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key){
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key){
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
	public String getName(){
		return "silver:rewrite:fail";
	}

	@Override
	public final TypeRep getType() { 
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {
		// Both equations ignore the context, so every decorated fail node produces a fresh Ptext
		// of "fail()" for pp.
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new Ptext(false, new StringCatter("fail()"));
			}
		};
		// The result attribute is always nothing, whatever the context.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new Pnothing(false);
			}
		};
	}


public static final class Prodleton extends RTTIManager.Prodleton<Pfail> {
	public Prodleton() {}
	/**
	 * The node is returned only after the result type unifies with Strategy, the child count is 0,
	 * and the annotation names equal the empty list; any mismatch throws a SilverError describing
	 * it.
	 */
	public Pfail reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:fail AST.");
		}
		if (childASTs.length != 0) {
			throw new SilverError("Production silver:rewrite:fail expected 0 child(ren), but got " + childASTs.length + ".");
		 }
		String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:fail expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		return new Pfail();
	}

	/**
	 * Neither children nor annos is read, so arrays of any length give a plain Pfail.
	 */
	public Pfail constructDirect(Object[] children, Object[] annos) {
		int counter = 0;

		counter = 0;
		return new Pfail();
	}
	public String getName() {
		return "silver:rewrite:fail";
	}
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
		return NStrategy.nonterminalton;
	}
	/**
	 * Unparses as a production with no children on the right-hand side.
	 */
	public String getTypeUnparse() { 
		return "top::Strategy ::= " + "";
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
	public String[] getChildTypes() {
		return childTypes;
	}
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
/**
 * This single Prodleton is shared by all instances through getProdleton.
 */
public static final RTTIManager.Prodleton<Pfail> prodleton = new Prodleton();

public RTTIManager.Prodleton<Pfail> getProdleton() {
	return prodleton;
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
	public Factory() {}
	/**
	 * Builds a new node on every call, without reading the arrays.
	 */
	public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pfail();
	}
	public final AppTypeRep getType() {
		// A zero-argument function type applied to Strategy, that is, a nullary constructor of
		// Strategy.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() {
		return "silver:rewrite:fail";
	}
}
}
