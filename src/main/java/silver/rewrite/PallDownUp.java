/*
 * Defines the allDownUp rewrite strategy node, which has two Strategy children, s1 and s2, and
 * whose own attribute tables are only allocated here. When decorated it forwards to
 * choice(choice(s1, all(allDownUp(s1, s2))), s2), rebuilding itself inside thunks so the recursive
 * copy is only built on demand. Children are held as possibly unevaluated values and are forced
 * and cached on first access. The Prodleton rebuilds the node from an AST after checking its type,
 * child count and annotations. The Factory builds it from a plain child array.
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

public final class PallDownUp extends NStrategy {
	
	/**
	 * Child indices used by getChild, getChildLazy and every per-child table below: s1 is slot 0
	 * and s2 is slot 1.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy","silver:rewrite:Strategy" };

	/**
	 * Every local table below is sized by this count taken from Init, so those arrays are empty
	 * when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_allDownUp;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One slot per Strategy inherited attribute for the forward tree; this class only allocates
	 * the array.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];

	/**
	 * Holds either the value passed to the constructor, which may be a thunk, or the forced
	 * NStrategy once getChild_s1 has run.
	 */
	private Object child_s1;

	private Object child_s2;

	/**
	 * The other constructors all funnel here. For example, new PallDownUp(a, b) goes through
	 * (null, a, b) and then (null, false, a, b), so super receives false.
	 */
	public PallDownUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
		super(isUniqueInvocation);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;

	}

	public PallDownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
		this(origin, false, c_s1, c_s2);
	}

	public PallDownUp(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
		this(null, isUniqueInvocation, c_s1, c_s2);
	}

	public PallDownUp(final Object c_s1, final Object c_s2) {
		this(null, c_s1, c_s2);
	}

	/**
	 * Access the child of tree decoration type Strategy.
	 */

	public final NStrategy getChild_s1() {
		// Forces the stored value and writes the result back, so later calls skip the demand. A
		// forced value that is not an NStrategy throws ClassCastException.
		final NStrategy result = (NStrategy) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	/**
	 * Access the child of tree decoration type Strategy.
	 */

	public final NStrategy getChild_s2() {
		final NStrategy result = (NStrategy) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	/**
	 * Index 0 yields forced s1 and index 1 yields forced s2. Any other index returns null rather
	 * than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_s1:
			return getChild_s1();
		case i_s2:
			return getChild_s2();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so it may still be a thunk unless getChild has
	 * already run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s1:
			return child_s1;
		case i_s2:
			return child_s2;
		default:
			return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		case i_s1:
			return null;
		case i_s2:
			return null;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * This getter and the ones below index shared static tables. A key outside a table's size
	 * throws ArrayIndexOutOfBoundsException.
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
	 * Rebuilds an undecorated copy from the context's lazily undecorated children through the
	 * two-argument constructor, so isUniqueInvocation is false.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new silver.rewrite.PallDownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds choice(choice(s1, all(allDownUp(s1, s2))), s2). Only the outer choice is built now;
	 * s2 is passed directly. The inner choice, the all node and the recursive allDownUp each sit
	 * in their own thunk and are built only when demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new silver.rewrite.Pchoice(false, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.rewrite.Pchoice(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.rewrite.Pall(false, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The recursive node reuses both children as taken from this
								// decorated context. It passes false as isUniqueInvocation.
								return new silver.rewrite.PallDownUp(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
							}
						}));
					}
				}));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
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
		return "silver:rewrite:allDownUp";
	}

	/**
	 * Forces each child and unifies its type with Strategy, checking s1 before s2, then returns
	 * Strategy. A SilverException raised while typing a child is rewrapped with that child's name.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:allDownUp'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:allDownUp'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PallDownUp> prodleton;

	public static final class Prodleton extends RTTIManager.Prodleton<PallDownUp> {
		/**
		 * Rejects, in this order: a result type that does not unify with Strategy, a child count
		 * other than 2, and any annotation. For example, three child ASTs fail with "expected 2
		 * child(ren), but got 3."
		 */
		public PallDownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);

			// Unify the type of what we're constructing with what we're
			// reifying to
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allDownUp AST.");
			}

			// Check to confirm that we have the proper number of children
			if (!(childASTs.length == 2)) {
				throw new SilverError("Production silver:rewrite:allDownUp expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}

			// Check to confirm that we have the proper annotations
			final String[] namedAnnotationNames = new String[] {};
			// Arrays.equals against the empty array passes only when annotationNames is also
			// empty; a null array fails too.
			if (!Arrays.equals(annotationNames, namedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:allDownUp expected " + Util.namesToString(namedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s1 = null;
			Object c_s2 = null;
			// Reify the children	
			// Child s1 of type silver:rewrite:Strategy
			try {
				// A child that fails to reify is reported with the production name, the child
				// name, the child count 2 and the child's index.
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:allDownUp", "s1", 2, 0, e);
			}
			// Child s2 of type silver:rewrite:Strategy
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:allDownUp", "s2", 2, 1, e);
			}

			return new PallDownUp(c_s1, c_s2);
		}

		/**
		 * Takes children[0] as s1 and children[1] as s2. An array shorter than two throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PallDownUp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s1 = children[counter];
			counter++;
			final Object c_s2 = children[counter];
			counter++;
			counter = 0;
			return new PallDownUp(c_s1, c_s2);
		}

		public String getName() {
			return "silver:rewrite:allDownUp";
		}

		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::Strategy ::= s1::Strategy s2::Strategy ";
		}

		public int getChildCount() {
			return 2;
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

	public RTTIManager.Prodleton<PallDownUp> getProdleton() {
		return PallDownUp.prodleton;
	}

	public static final NodeFactory<NStrategy> factory;

	public static final class Factory extends NodeFactory<NStrategy> {
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PallDownUp(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// The constructor's type: a two-parameter function type applied to the two Strategy
			// parameter types and then to the Strategy result, matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() {
			return "silver:rewrite:allDownUp";
		}
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One row per child, each sized by NStrategy's inherited-attribute count and filled by the two
	 * static blocks below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_s1] = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}
	static {
		childInheritedAttributes[i_s2] = new Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	/**
	 * Per child, one row per Strategy synthesized attribute; the inner arrays are left null here.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static {
		childTransInheritedAttributes[i_s1] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs][];
	}
	static {
		childTransInheritedAttributes[i_s2] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		childTransDecSites[i_s1] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	}
	static {
		childTransDecSites[i_s2] = new Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	}
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Created only after all attribute tables above are set up
	static {
		prodleton = new Prodleton();
		factory = new Factory();
	}
}
