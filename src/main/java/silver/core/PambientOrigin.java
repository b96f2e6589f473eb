/*
 * Defines the childless production silver:core:ambientOrigin of AmbientOriginNT, together with the
 * runtime tables and entry points the evaluator uses to decorate, copy, build and reify it. Nodes
 * come from three routes: the Factory builds one with an origin taken from an OriginContext, the
 * Prodleton's constructDirect builds one with no origin, and reify rebuilds one from an AST after
 * checking its type, child count and annotations. The attribute tables are static, so every
 * instance shares them, and with no children each child accessor returns null or zero.
 * Origin-tracking copies come from duplicate and updateOriginInfo, which return a new node and
 * leave this one unchanged.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PambientOrigin extends NAmbientOriginNT {

	/**
	 * Sized from the shared Init counter, so each local table below has this length and any key
	 * used on them must lie between zero and num_local_attrs minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_ambientOrigin;
	public static final String[] childTypes = { };
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no children, every index falls to the default branch, so an out-of-range index yields
	 * null rather than an exception; getChildLazy and getChildDecSite behave the same way.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 0; }
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Empty, so getChildInheritedAttributes and the two child trans lookups throw
	 * ArrayIndexOutOfBoundsException for any key; callers must not ask for child data on this
	 * production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {
	};
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {
	};
	public static final Lazy[][] childTransDecSites = new Lazy[][] {
	};
	/**
	 * Undecorating yields the node itself, since there are no children whose decoration would need
	 * undoing.
	 */
	public final Node evalUndecorate(final DecoratedNode context) { return this; }
	public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false; it signals an internal
	 * inconsistency instead of producing a forward.
	 */
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:ambientOrigin erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The other three constructors delegate here, defaulting origin to null and isUniqueInvocation
	 * to false.
	 */
	public PambientOrigin(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}
	public PambientOrigin(final NOriginInfo origin) {
		this(origin, false);
	}
	public PambientOrigin(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PambientOrigin() {
		this(null);
	}
	public String getName() {
		return "silver:core:ambientOrigin";
	}
	/**
	 * Builds a copy whose origin info points back at this node with the given notes; when a redex
	 * is supplied the info records it as well, otherwise only this node is recorded. There are no
	 * children to copy.
	 */
	public NAmbientOriginNT duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) 
			oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true);
		else
			oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		return new PambientOrigin(oi);
	}
	/**
	 * Returns a new node carrying oi, while this node keeps its own origin info.
	 */
	public NAmbientOriginNT updateOriginInfo(final NOriginInfo oi) {
		return new PambientOrigin(oi);
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:AmbientOriginNT");
	}
	static void initProductionAttributeDefinitions() {
	}
	public static final RTTIManager.Prodleton<PambientOrigin> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PambientOrigin> {
		public Prodleton() {}
		/**
		 * Rebuilds the node from an AST. resultType must unify with AmbientOriginNT, childASTs
		 * must be empty and annotationNames must equal an empty array; otherwise a SilverError
		 * states what was expected and what was found. For example, one child AST fails with
		 * "expected 0 child(ren), but got 1". The result's origin is built from origAST and rules.
		 */
		public PambientOrigin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:AmbientOriginNT");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ambientOrigin AST.");
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:ambientOrigin expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:ambientOrigin expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			return new PambientOrigin(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true));
		}
		/**
		 * Both arrays are ignored, and the node is built without origin info.
		 */
		public PambientOrigin constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			counter = 0;
			return new PambientOrigin();
		}
		public String getName() {
			return "silver:core:ambientOrigin";
		}
		public RTTIManager.Nonterminalton<NAmbientOriginNT> getNonterminalton() {
			return NAmbientOriginNT.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::AmbientOriginNT ::= ";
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
	public RTTIManager.Prodleton<PambientOrigin> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAmbientOriginNT> factory = new Factory();

	public static final class Factory extends NodeFactory<NAmbientOriginNT> {
		public Factory() { }

		/**
		 * Children and annotations are ignored; the origin comes from the context's construction
		 * origin.
		 */
		public final NAmbientOriginNT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PambientOrigin(originCtx.makeNewConstructionOrigin(true));
		}
		/**
		 * A zero-argument function type whose result is AmbientOriginNT.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:core:AmbientOriginNT"));
		}
		public final String toString() {
			return "silver:core:ambientOrigin";
		}
	}
}
