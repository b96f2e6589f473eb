/*
 * Represents a node that wraps a single nonterminal-modifier list as a NonterminalModifiers value.
 * All instances share the static tables of Lazy attribute equations, and the instance getters only
 * index into them. The one child is stored lazily and forced on first access.
 * initProductionAttributeDefinitions fills in the unparse equation; until it runs, that table slot
 * stays null. Prodleton rebuilds nodes from ASTs after checking the type, child count and
 * annotations, while Factory builds them directly from argument arrays.
 */
package silver.compiler.definition.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifierSome extends NNonterminalModifiers {

	/**
	 * Index of the sole child; it is used both as the array slot in the per-child tables and as
	 * the switch case in the child getters.
	 */
	public static final int i_nm = 0;

	public static final String[] childTypes = {
		"silver:compiler:definition:core:NonterminalModifierList"
	};

	/**
	 * Every per-local table below is sized by this count from Init, so all of them share one index
	 * space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifierSome;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are shared by every instance and indexed by attribute numbers; an entry left
	 * null means this production defines no equation for that attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifiers.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifiers.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		// The child's inherited slots are sized by the child nonterminal's inherited count, but
		// the translation tables are sized by its synthesized count because they hold one entry
		// per synthesized attribute of the child.
		childInheritedAttributes[i_nm] = new Lazy[NNonterminalModifierList.num_inh_attrs];
		childTransInheritedAttributes[i_nm] = new Lazy[NNonterminalModifierList.num_syn_attrs][];
		childTransDecSites[i_nm] = new Lazy[NNonterminalModifierList.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Holds either an unevaluated thunk or the already forced list node, depending on whether
	 * getChild_nm has run yet.
	 */
	private Object child_nm;

	public PnonterminalModifierSome(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nm, final Object a_silver_core_location) {
		// The origin argument is accepted but not stored; only the uniqueness flag and the
		// location annotation reach the superclass.
		super(isUniqueInvocation, a_silver_core_location);

		this.child_nm = c_nm;
		
	}

	public PnonterminalModifierSome(final NOriginInfo origin, final Object c_nm, final Object a_silver_core_location) {
		this(origin, false, c_nm, a_silver_core_location);
	}

	public PnonterminalModifierSome(final boolean isUniqueInvocation, final Object c_nm, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_nm, a_silver_core_location);
	}

	public PnonterminalModifierSome(final Object c_nm, final Object a_silver_core_location) {
		this(null, c_nm, a_silver_core_location);
	}

	public final NNonterminalModifierList getChild_nm() {
		// Util.demand forces the thunk, and writing the result back means later calls skip
		// evaluation; after that, getChildLazy also returns the forced node.
		final NNonterminalModifierList result = (NNonterminalModifierList) Util.demand(child_nm);
		child_nm = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_nm: return getChild_nm();
			// Any index other than 0 yields null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_nm: return child_nm;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default: return null; 
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds an undecorated copy from the child's undecorated form held in the context,
		// keeping the same location annotation.
		return new PnonterminalModifierSome(context.childUndecoratedLazy(i_nm), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which always returns false here.
		throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalModifierSome erroneously claimed to forward");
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
		return "silver:compiler:definition:core:nonterminalModifierSome";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Calling getChild_nm forces the child; its runtime type must unify with
			// NonterminalModifierList. A failed unification or any SilverException is rethrown as
			// a TraceException that names the child and the production.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), Reflection.getType(getChild_nm()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'nm' of production 'silver:compiler:definition:core:nonterminalModifierSome'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
	}

	/**
	 * This must run before unparse is requested on any instance; otherwise getSynthesized returns
	 * null for that slot.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is taken from the child's unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates the child and reads its unparse, so this node's unparse is exactly the
				// list's unparse text.
				return context.childDecorated(i_nm).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalModifierSome> {


		@Override
		public PnonterminalModifierSome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays, so their lengths must match.
			assert(annotationNames.length == annotationASTs.length);

			// Start of production annotation handling.
			final int ia_silver_core_location = 0;
			// End of production annotation handling.

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers");
			// The caller's expected result type must unify with NonterminalModifiers before any
			// children are examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifierSome AST.");
			}

			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSome expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// Start of production annotation handling.
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// Arrays.equals compares by element and position, so exactly one name,
			// silver:core:location, must be supplied; a missing, extra or differently named
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:nonterminalModifierSome expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// End of production annotation handling.

			Object c_nm = null;
			try {
				// Failures are wrapped with the production name, the child name, the child count 1
				// and the failing index 0.
				c_nm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), childASTs[i_nm]);
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifierSome", "nm", 1, 0, ex);
			}

			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifierSome", "silver:core:location", ex);
			}
			// The rebuilt node gets no origin, because this constructor passes null.
			return new PnonterminalModifierSome(c_nm, a_silver_core_location);
		}

		@Override
		public PnonterminalModifierSome constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array and is then reset to 0, because annotations
			// arrive in a separate array with its own indexing.
			int counter = 0;
			final Object c_nm = children[counter]; counter += 1;
			// Start of production annotation handling.
			counter = 0;
			final Object a_silver_core_location = annos[counter]; counter += 1;
			// End of production annotation handling.
			return new PnonterminalModifierSome(c_nm, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:nonterminalModifierSome";
		}

		@Override
		public RTTIManager.Nonterminalton<NNonterminalModifiers> getNonterminalton() {
			return NNonterminalModifiers.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature: one child named nm of type NonterminalModifierList,
			// producing top of type NonterminalModifiers.
			return "top::NonterminalModifiers ::= nm::NonterminalModifierList ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnonterminalModifierSome> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PnonterminalModifierSome> prodleton = new Prodleton();
	public static final NodeFactory<NNonterminalModifiers> factory = new Factory();

	// Factory for 'nonterminalModifierSome', forwards to the 'normal' constructor
	public static final class Factory extends NodeFactory<NNonterminalModifiers> {
		public Factory() {}

		@Override
		public final NNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are positional: children[0] must be the list and annotations[0] the
			// location.
			return new PnonterminalModifierSome(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function with one positional parameter and one named parameter,
			// location, applied first to NonterminalModifierList and then to Location, and
			// yielding NonterminalModifiers.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:core:nonterminalModifierSome"; }
	}
}
