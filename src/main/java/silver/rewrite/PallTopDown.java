/*
 * Defines the allTopDown rewrite strategy node over a single Strategy child s, whose own attribute
 * tables are only allocated here. When decorated it forwards to choice(s, all(allTopDown(s))),
 * rebuilding itself inside thunks so the recursive copy is only built on demand. The child is held
 * as a possibly unevaluated value and is forced and cached on first access. The Prodleton rebuilds
 * the node from an AST after checking its type, that it has one child and that it has no
 * annotations. The Factory builds it from a plain child array.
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

public final class PallTopDown extends NStrategy {
	
	/**
	 * The only child index; every per-child table below has exactly one row, at slot 0.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy" };

	/**
	 * Every local table below is sized by this count taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_allTopDown;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];

	/**
	 * Holds the constructor's value, possibly a thunk, until getChild_s replaces it with the
	 * forced NStrategy.
	 */
	private Object child_s;

	/**
	 * The other constructors all end here. For example, new PallTopDown(x) goes through (null, x)
	 * and then (null, false, x), so super receives false.
	 */
	public PallTopDown(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		this.child_s = c_s;

	}

	public PallTopDown(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}

	public PallTopDown(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}

	public PallTopDown(final Object c_s) {
		this(null, c_s);
	}

	/**
	 * Access the child of tree decoration type Strategy.
	 */

	public final NStrategy getChild_s() {
		// Forces the stored value and caches it back into child_s, so repeated calls demand it
		// only once. A value that is not an NStrategy throws ClassCastException.
		final NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Only index 0 is valid; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored value unforced, so it may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return child_s;
		default:
			return null;
		}
	}

	/**
	 * The child has no decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		case i_s:
			return null;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * This getter and the ones below read shared static tables. An out-of-range key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Copies the node using the context's lazily undecorated child, with isUniqueInvocation false
	 * via the one-argument constructor.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new silver.rewrite.PallTopDown(context.childUndecoratedLazy(i_s));
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds choice(s, all(allTopDown(s))). The choice and s are set up now, while the all node
	 * and the recursive allTopDown are each wrapped in a thunk and built only when demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new silver.rewrite.Pchoice(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.rewrite.Pall(false, new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The recursive node takes the same child as seen from this decorated
						// context. It passes false as isUniqueInvocation.
						return new silver.rewrite.PallTopDown(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
					}
				}));
			}
		}));
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:allTopDown";
	}

	/**
	 * Forces the child and unifies its type with Strategy before returning Strategy. A
	 * SilverException raised there is rewrapped with the child's name.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:allTopDown'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PallTopDown> prodleton;

	public static final class Prodleton extends RTTIManager.Prodleton<PallTopDown> {
		/**
		 * Rejects, in order, a result type not unifying with Strategy, a child count other than 1,
		 * and any annotation. For example, zero child ASTs fail with "expected 1 child(ren), but
		 * got 0."
		 */
		public PallTopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);

			// Unify the type of what we're constructing with what we're
			// reifying to
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allTopDown AST.");
			}

			// Check to confirm that we have the proper number of children
			if (!(childASTs.length == 1)) {
				throw new SilverError("Production silver:rewrite:allTopDown expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}

			// Check to confirm that we have the proper annotations
			final String[] namedAnnotationNames = new String[] {};
			// Passes only for an empty annotationNames, since it is compared with an empty array.
			if (!Arrays.equals(annotationNames, namedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:allTopDown expected " + Util.namesToString(namedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			// Reify the children	
			// Child s of type silver:rewrite:Strategy
			try {
				// Failure here is reported with the production name, child name s, child count 1
				// and index 0.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:allTopDown", "s", 1, 0, e);
			}

			return new PallTopDown(c_s);
		}

		/**
		 * Uses children[0] as s. An empty array throws ArrayIndexOutOfBoundsException.
		 */
		public PallTopDown constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PallTopDown(c_s);
		}

		public String getName() {
			return "silver:rewrite:allTopDown";
		}

		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::Strategy ::= s::Strategy ";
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

	public RTTIManager.Prodleton<PallTopDown> getProdleton() {
		return PallTopDown.prodleton;
	}

	public static final NodeFactory<NStrategy> factory;

	public static final class Factory extends NodeFactory<NStrategy> {
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PallTopDown(children[0]);
		}
		public final AppTypeRep getType() {
			// A one-parameter function type applied to the Strategy parameter type and then to the
			// Strategy result, matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() {
			return "silver:rewrite:allTopDown";
		}
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One row for the single child, sized by NStrategy's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_s] = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	/**
	 * One row per Strategy synthesized attribute for the child; the inner arrays stay null here.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static {
		childTransInheritedAttributes[i_s] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childTransDecSites[i_s] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	}
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry for the single child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Created only after all attribute tables above are set up
	static {
		prodleton = new Prodleton();
		factory = new Factory();
	}
}
