/*
 * Builds a Strategy node with one Strategy child that defines no attributes of its own and
 * forwards instead: hasForward is true and evalForward returns a Prepeat node whose argument is a
 * PonceTopDown built over the child. The child is stored as a possibly unevaluated value and
 * forced on first access by getChild_s, which then caches the forced node in the same field. The
 * nested Prodleton rebuilds this node from a reflected AST after checking the result type, child
 * count and annotation names. Factory builds it from an argument array so the production can be
 * passed around as a one-argument function value.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Poutermost extends NStrategy {

	/**
	 * Index of the only child; used both for the per-child attribute arrays and to fetch the child
	 * from a DecoratedNode.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy", };
	/**
	 * The local-attribute count comes from Init, and every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_outermost;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	static {
		// Child 0 gets one inherited slot per inherited attribute and one translation slot per
		// synthesized attribute; nothing in this class fills them, since
		// initProductionAttributeDefinitions is empty.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[num_syn_attrs];
	}

	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the unforced child passed to a constructor or, after getChild_s has run, the
	 * forced NStrategy.
	 */
	private Object child_s;

	/**
	 * The origin argument is accepted but not stored; only isUniqueInvocation reaches the
	 * superclass.
	 */
	public Poutermost(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		this.child_s = c_s;
	}

	public Poutermost(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}

	// Constructor with default origin info if not provided
	public Poutermost(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}

	// Constructor with default origin info if not provided
	public Poutermost(final Object c_s) {
		this(null, c_s);
	}

	public final NStrategy getChild_s() {
		// demand forces the stored value, and the cast throws ClassCastException if it is not an
		// NStrategy; writing it back means later calls skip forcing and getChildLazy returns the
		// forced node.
		final NStrategy result = (NStrategy) (common.Util.demand(child_s));
		child_s = result;
		return result;
	}



	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Any index other than 0 yields null, since there is only one child.
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Unlike getChild, this returns the stored value without forcing it.
			case 0: return child_s;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site here, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1; // length of childTypes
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
	public Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds a plain node from the child's undecorated lazy value, so undecorating never
		// forces the child.
		return new Poutermost(context.childUndecoratedLazy(i_s));
	}


	@Override
	public boolean hasForward() {
		return true;
	}


	@Override
	public Node evalForward(final DecoratedNode context) {
		// The argument to Prepeat is wrapped in a Thunk, so the child is not undecorated and
		// PonceTopDown is not built until Prepeat first demands its argument; the false flags are
		// isUniqueInvocation.
		return new Prepeat(false, new common.Thunk(new common.Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new PonceTopDown(false, common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_s)));
			}
		}));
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
		return "silver:rewrite:outermost";
	}

	@Override
	public final TypeRep getType() {
		try {
			// getType forces the child and requires its runtime type to unify with Strategy; a
			// failed unification or any SilverException raised while forcing is rethrown as a
			// TraceException naming child 's'.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:outermost'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {

	}

	public static final RTTIManager.Prodleton<Poutermost> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Poutermost> {
		@Override
		public Poutermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: result type, then child count, then annotation names; only once
			// all three pass is the child reified.
			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");

			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:outermost AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:outermost expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[0];
			// The expected annotation list is empty, so any annotation name at all makes this
			// check fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_s = null;
			try {
				// The child AST is reified against Strategy using the same rules, and a failure is
				// wrapped so the error names production and child 's'.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:outermost", "s", 1, 0, e);
			}

			return new Poutermost(c_s);
		}

		@Override
		public Poutermost constructDirect(final Object[] children, final Object[] annos) {
			// children[0] becomes child s as given, without forcing; annos is not read.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;

			counter = 0;

			return new Poutermost(c_s);
		}

		@Override
		public String getName() { return "silver:rewrite:outermost"; }

		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::Strategy ::= s::Strategy "; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public common.RTTIManager.Prodleton<Poutermost> getProdleton() { return prodleton; }

	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] as the child; originCtx and annotations are not read.
			return new Poutermost(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Encodes a function of one Strategy argument returning Strategy: FunctionTypeRep(1)
			// is applied first to the argument type, then the result to the return type.
			return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (new common.BaseTypeRep("silver:rewrite:Strategy")))), (new common.BaseTypeRep("silver:rewrite:Strategy")));
		}
		@Override
		public final String toString() { return "silver:rewrite:outermost"; }
	}


}
