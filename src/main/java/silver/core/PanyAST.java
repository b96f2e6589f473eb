/*
 * Defines the one-child production silver:core:anyAST of the AST nonterminal, which wraps a value
 * of any type so it can sit inside an AST. The child is stored lazily and is forced on first use
 * by getChild_x, which caches the result; duplicate and getType both force it. reify checks the
 * requested type, child count and annotations, then reifies the single child AST at a fresh type
 * variable. constructDirect and the Factory instead take the child straight from an argument
 * array. The static attribute tables are shared by all instances and hold one slot for the child.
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
import common.Reflection;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PanyAST extends NAST {

	/**
	 * Either the pending child or, after getChild_x has run, its forced value.
	 */
	private Object child_x;

	public static final int i_x = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_anyAST;
	public static final String[] childTypes = { null };
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_x();
		default: return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_x;
		default: return null;
		}
	}

	/**
	 * The single child has no decoration site, so every index, including 0, returns null.
	 */
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }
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
	 * One slot for the single child; the inner arrays start as null, and 0 is the only valid key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public final Node evalUndecorate(final DecoratedNode context) { return this; }
	public boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:anyAST erroneously claimed to forward");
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
	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The other constructors delegate here, defaulting to a null origin and false uniqueness; the
	 * child is stored without being evaluated.
	 */
	public PanyAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_x) {
		super(origin, isUniqueInvocation);
		child_x = c_x;
	}
	public PanyAST(final NOriginInfo origin, final Object c_x) {
		this(origin, false, c_x);
	}
	public PanyAST(final boolean isUniqueInvocation, final Object c_x) {
		this(null, isUniqueInvocation, c_x);
	}
	public PanyAST(final Object c_x) {
		this(null, c_x);
	}
	public final Object getChild_x() {
		final Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	public String getName() {
		return "silver:core:anyAST";
	}
	/**
	 * Copies this node with new origin info pointing back at it, plus the redex when one is given.
	 * getChild_x runs first inside the condition, so child_x already holds the forced value when
	 * it is read. A Tracked child is duplicated with no redex and the same notes; any other value
	 * is shared with the copy.
	 */
	public NAST duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) 
			oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true);
		else
			oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		return new PanyAST(oi, 
			getChild_x() instanceof Tracked
			? ((Tracked) child_x).duplicate(null, notes)
			: child_x);
	}
	/**
	 * The new node shares the child, whether or not it has been forced.
	 */
	public NAST updateOriginInfo(final NOriginInfo oi) {
		return new PanyAST(oi, child_x);
	}
	/**
	 * Forces the child and unifies its runtime type with a fresh variable. A failure is raised as
	 * an internal error and wrapped in a TraceException naming child 'x'. Whatever the child's
	 * type, the returned type is AST.
	 */
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar = new VarTypeRep();
		try {
			if (!TypeRep.unify(freshTypeVar, Reflection.getType(getChild_x()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'x' of production 'silver:core:anyAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}
	static void initProductionAttributeDefinitions() {
	}
	public static final RTTIManager.Prodleton<PanyAST> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PanyAST> {
		public Prodleton() {}
		/**
		 * Checks in order that the result type unifies with AST, that there is exactly one child
		 * AST and that there are no annotations. It then reifies childASTs[0] against a fresh type
		 * variable, so a child of any type is accepted. A SilverException from that step is
		 * rethrown as ChildReifyTraceException naming the production and child x. For example, two
		 * child ASTs fail with "expected 1 child(ren), but got 2" before any child is reified.
		 */
		public PanyAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final VarTypeRep freshTypeVar = new VarTypeRep();
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:anyAST AST.");
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:anyAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:anyAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_x = null;
			try {
				c_x = Reflection.reify(rules, freshTypeVar, childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:core:anyAST", "x", 1, 0, e);
			}
			return new PanyAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_x);
		}
		/**
		 * Takes children[0] as the child without forcing it; annos is ignored and the node gets no
		 * origin info.
		 */
		public PanyAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_x = children[counter];
			counter++;
			counter = 0;
			return new PanyAST(c_x);
		}
		public String getName() {
			return "silver:core:anyAST";
		}
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::AST ::= x::a ";
		}
		public int getChildCount() {
			return 1;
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
	public RTTIManager.Prodleton<PanyAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		/**
		 * children[0] becomes the child, so the array needs at least one element; annotations are
		 * ignored.
		 */
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PanyAST(originCtx.makeNewConstructionOrigin(true), children[0]);
		}
		/**
		 * Each call creates a fresh type variable for the argument, so separate uses of the
		 * factory can bind it to different types.
		 */
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar), new BaseTypeRep("silver:core:AST"));
		}
		public final String toString() {
			return "silver:core:anyAST";
		}
	}
}
