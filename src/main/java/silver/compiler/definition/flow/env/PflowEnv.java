/*
 * Defines the zero-child production `flowEnv` of the nonterminal `FlowEnv`. All of its data is
 * held in sixteen annotation values, passed up to `NFlowEnv`. Nodes are built in three ways: from
 * a reified AST through `Prodleton.reify`, from an array through `Prodleton.constructDirect`, or
 * through `Factory.invoke`. All three take the sixteen values in one fixed alphabetical order,
 * `defTree` through `uniqueRefTree`. The static attribute tables are either empty or sized by the
 * local and attribute counts, and `initProductionAttributeDefinitions` registers no equations. The
 * child and forward accessors therefore return null, throw, or report zero.
 */
package silver.compiler.definition.flow.env;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production with no children whose state is entirely the sixteen annotation maps held by
 * `NFlowEnv`; it never forwards.
 */
@SuppressWarnings("unused")
public final class PflowEnv extends NFlowEnv {



	// Constructor


	public PflowEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object prodGraphTree, final Object prodTree, final Object refDecSiteTree, final Object refPossibleDecSiteTree, final Object refTree, final Object specTree, final Object synTree, final Object uniqueRefTree) {
		// Every constructor ends here; `origin` is not among the arguments given to `NFlowEnv`,
		// while `isUniqueInvocation` and the sixteen values are, in the same order that `reify`,
		// `constructDirect` and `Factory` use.
		super(isUniqueInvocation, defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
	}

	/**
	 * Fixes `isUniqueInvocation` to false and delegates to the full constructor.
	 */
	public PflowEnv(final NOriginInfo origin, final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object prodGraphTree, final Object prodTree, final Object refDecSiteTree, final Object refPossibleDecSiteTree, final Object refTree, final Object specTree, final Object synTree, final Object uniqueRefTree) {
		this(origin, false, defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
	}

	/**
	 * Supplies a null origin and keeps the caller's `isUniqueInvocation`.
	 */
	public PflowEnv(final boolean isUniqueInvocation, final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object prodGraphTree, final Object prodTree, final Object refDecSiteTree, final Object refPossibleDecSiteTree, final Object refTree, final Object specTree, final Object synTree, final Object uniqueRefTree) {
		this(null, isUniqueInvocation, defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
	}

	/**
	 * Form used by `reify`, `constructDirect` and `Factory`: null origin, then the constructor
	 * above sets `isUniqueInvocation` to false.
	 */
	public PflowEnv(final Object defTree, final Object fwdInhTree, final Object fwdTree, final Object hostSynTree, final Object inhTree, final Object localInhTree, final Object localTree, final Object nonSuspectTree, final Object prodGraphTree, final Object prodTree, final Object refDecSiteTree, final Object refPossibleDecSiteTree, final Object refTree, final Object specTree, final Object synTree, final Object uniqueRefTree) {
		this(null, defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
	}

	/**
	 * Empty because the production declares no children; `Prodleton.getChildTypes` returns this
	 * same array.
	 */
	public static final String[] childTypes = {
};

	/**
	 * Count of local attributes, taken from the `Init` counter; it sizes every per-local table
	 * below, so those tables all share one index range, 0 to `num_local_attrs` minus 1.
	 */
	public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_flowEnv;

	/**
	 * Indexed by local attribute number and read by `getNameOfLocalAttr`; it is created filled
	 * with nulls.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by `num_inh_attrs`, which resolves through the superclass; read by
	 * `getForwardInheritedAttributes`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	// Synthesized attributes

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	// Inherited attributes

	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {
};
	/**
	 * Empty outer array, so `getChildTransInheritedAttributes` throws
	 * `ArrayIndexOutOfBoundsException` for every key.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {
};
	/**
	 * Empty as well, so every `getChildTransDecSites` call throws for any key.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[][] {
};

	/**
	 * One lazy slot per local attribute, read by `getLocal`; slots not assigned stay null.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	/**
	 * Declaration-site slot per local, read by `getLocalDecSite`.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	/**
	 * Per-local flag read by `getLocalIsForward`; Java initialises each entry to false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * Outer arrays are sized per local, but each inner array starts null;
	 * `getLocalInheritedAttributes` returns that null unless an inner array has been assigned.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Same shape one level deeper, returned by `getLocalTransInheritedAttributes`.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/**
	 * Per-local inner arrays, starting null, returned by `getLocalTransDecSites`.
	 */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Empty because there are no children to carry context type variables.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
};

	/**
	 * One int per local, each starting at 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];



	/**
	 * The switch has no cases, so every index falls through and null is returned.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
}
		return null;
	}

	/**
	 * No cases in the switch, so the lazy child lookup yields null for any index.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
}
		return null;
	}

	/**
	 * No children means no child declaration sites; null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
}
		return null;
	}

	/**
	 * Must agree with the empty `childTypes` and with `Prodleton.getChildCount`.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0x0;
	}

	/**
	 * Plain array lookup: a slot left unset gives null, and an index at or above `num_syn_attrs`
	 * throws.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Returns the inner array for local `key`, which is null unless it has been assigned.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * `childInheritedAttributes` has length zero, so any key throws
	 * `ArrayIndexOutOfBoundsException`.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}



	/**
	 * Indexes the per-local two-level table; a key outside 0 to `num_local_attrs` minus 1 throws.
	 */
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	/**
	 * Always throws for any key, because the backing array is empty.
	 */
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	/**
	 * Returns null for a local whose inner array has not been assigned.
	 */
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	/**
	 * Always throws for any key, because the backing array is empty.
	 */
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Returns the node itself rather than building a new undecorated copy.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * Reports that the production never forwards, so callers should not reach `evalForward`.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Only reached if a caller ignores `hasForward()`; it fails with an internal error instead of
	 * producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:env:flowEnv erroneously claimed to forward");
	}

	/**
	 * Lookup into `forwardInheritedAttributes`; entries not assigned give null.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Lookup into `localAttributes` by local index; unassigned slots give null.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	/**
	 * Lookup into `localDecSites` by local index.
	 */
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	/**
	 * Lookup into `localIsForward`; it is false unless an entry was set to true.
	 */
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	/**
	 * Same value that sizes all the local tables.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * May return null, because `occurs_local` starts empty of names.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Full qualified production name; the same string appears in `Prodleton.getName` and
	 * `Factory.toString`.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:flow:env:flowEnv";
	}

	/**
	 * Builds a fresh `BaseTypeRep` for the nonterminal on each call.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
	}

	/**
	 * Empty body: this production adds no attribute equations to the tables above.
	 */
	static void initProductionAttributeDefinitions() {

}

	/**
	 * Single shared descriptor, returned by `getProdleton` for every instance.
	 */
	public final static RTTIManager.Prodleton<PflowEnv> prodleton = new Prodleton();



	/**
	 * Runtime descriptor for the production: it rebuilds instances from an AST or from an array,
	 * and reports arity and type data.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PflowEnv> {
		@Override
		public PflowEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; without it, a shorter `annotationASTs`
			// would fail later on indexing.
			assert(annotationNames.length == annotationASTs.length);
			// Fixed positions in `annotationASTs`, matching the alphabetical order of
			// `expectedAnnotationNames`; for example, `specTree` is name 13 and is read from
			// `annotationASTs[13]`.
			final int defTreeIndex = 0;
			final int fwdInhTreeIndex = 1;
			final int fwdTreeIndex = 2;
			final int hostSynTreeIndex = 3;
			final int inhTreeIndex = 4;
			final int localInhTreeIndex = 5;
			final int localTreeIndex = 6;
			final int nonSuspectTreeIndex = 7;
			final int prodGraphTreeIndex = 8;
			final int prodTreeIndex = 9;
			final int refDecSiteTreeIndex = 10;
			final int refPossibleDecSiteTreeIndex = 11;
			final int refTreeIndex = 12;
			final int specTreeIndex = 13;
			final int synTreeIndex = 14;
			final int uniqueRefTreeIndex = 15;

			// The type this production yields; it must unify with the type the caller asked for.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
			// Unification can fail, for example when the requested result is some other
			// nonterminal; the error then names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:flowEnv AST.");
			}

			// The production takes no children, so any child AST at all is an error.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected 0 child(ren), but got " + childASTs.length + ".");
			}

			// `Arrays.equals` compares element by element, so the annotations must be exactly
			// these sixteen names in exactly this order; the right names in a different order are
			// rejected.
			final String[] expectedAnnotationNames = { "silver:compiler:definition:flow:env:defTree", "silver:compiler:definition:flow:env:fwdInhTree", "silver:compiler:definition:flow:env:fwdTree", "silver:compiler:definition:flow:env:hostSynTree", "silver:compiler:definition:flow:env:inhTree", "silver:compiler:definition:flow:env:localInhTree", "silver:compiler:definition:flow:env:localTree", "silver:compiler:definition:flow:env:nonSuspectTree", "silver:compiler:definition:flow:env:prodGraphTree", "silver:compiler:definition:flow:env:prodTree", "silver:compiler:definition:flow:env:refDecSiteTree", "silver:compiler:definition:flow:env:refPossibleDecSiteTree", "silver:compiler:definition:flow:env:refTree", "silver:compiler:definition:flow:env:specTree", "silver:compiler:definition:flow:env:synTree", "silver:compiler:definition:flow:env:uniqueRefTree" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				// The message lists the expected names and the received names; `"no"` and `"none"`
				// are the texts used when a list is empty.
				throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each annotation is reified in its own try block, so a failure is reported with the
			// name of the annotation that caused it.
			Object defTree = null;
			try {
				// Expected type is a `Map` from `String` to `FlowDef`; the same type is used for
				// seven other trees below.
				defTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[defTreeIndex]);

			} catch (final SilverException e) {
				// Wraps the cause with the production and annotation names, which gives the trace
				// its location.
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:defTree", e);
			}
			Object fwdInhTree = null;
			try {
				fwdInhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[fwdInhTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:fwdInhTree", e);
			}
			Object fwdTree = null;
			try {
				fwdTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[fwdTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:fwdTree", e);
			}
			Object hostSynTree = null;
			try {
				hostSynTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[hostSynTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:hostSynTree", e);
			}
			Object inhTree = null;
			try {
				inhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[inhTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:inhTree", e);
			}
			Object localInhTree = null;
			try {
				localInhTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[localInhTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:localInhTree", e);
			}
			Object localTree = null;
			try {
				localTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[localTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:localTree", e);
			}
			Object nonSuspectTree = null;
			try {
				// Unlike the `FlowDef` trees, this one maps `String` to a list of `String`.
				nonSuspectTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), annotationASTs[nonSuspectTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:nonSuspectTree", e);
			}
			Object prodGraphTree = null;
			try {
				prodGraphTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[prodGraphTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:prodGraphTree", e);
			}
			Object prodTree = null;
			try {
				prodTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[prodTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:prodTree", e);
			}
			Object refDecSiteTree = null;
			try {
				// Values here are `VertexType`, as they are for `refPossibleDecSiteTree` next.
				refDecSiteTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), annotationASTs[refDecSiteTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:refDecSiteTree", e);
			}
			Object refPossibleDecSiteTree = null;
			try {
				refPossibleDecSiteTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), annotationASTs[refPossibleDecSiteTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:refPossibleDecSiteTree", e);
			}
			Object refTree = null;
			try {
				// `refTree` has the same `String` to list-of-`String` shape as `nonSuspectTree`.
				refTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), annotationASTs[refTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:refTree", e);
			}
			Object specTree = null;
			try {
				// The value type nests pairs: `Pair String (Pair [String] [String])`, so each key
				// maps to a string together with two string lists.
				specTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), annotationASTs[specTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:specTree", e);
			}
			Object synTree = null;
			try {
				synTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), annotationASTs[synTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:synTree", e);
			}
			Object uniqueRefTree = null;
			try {
				// The last annotation maps `String` to `UniqueRefSite`.
				uniqueRefTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), annotationASTs[uniqueRefTreeIndex]);

			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "silver:compiler:definition:flow:env:uniqueRefTree", e);
			}

			// Each reified value is passed positionally to the sixteen-argument constructor; the
			// order must stay aligned with the indices above.
			return new PflowEnv(defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
		}

		@Override
		public PflowEnv constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0x0;
			counter = 0;
			final Object defTree = annos[counter];
			counter++;
			final Object fwdInhTree = annos[counter];
			counter++;
			final Object fwdTree = annos[counter];
			counter++;
			final Object hostSynTree = annos[counter];
			counter++;
			final Object inhTree = annos[counter];
			counter++;
			final Object localInhTree = annos[counter];
			counter++;
			final Object localTree = annos[counter];
			counter++;
			final Object nonSuspectTree = annos[counter];
			counter++;
			final Object prodGraphTree = annos[counter];
			counter++;
			final Object prodTree = annos[counter];
			counter++;
			final Object refDecSiteTree = annos[counter];
			counter++;
			final Object refPossibleDecSiteTree = annos[counter];
			counter++;
			final Object refTree = annos[counter];
			counter++;
			final Object specTree = annos[counter];
			counter++;
			final Object synTree = annos[counter];
			counter++;
			final Object uniqueRefTree = annos[counter];
			// After the last step `counter` is 16, which equals `getAnnoCount()`.
			counter++;

			return new PflowEnv(defTree, fwdInhTree, fwdTree, hostSynTree, inhTree, localInhTree, localTree, nonSuspectTree, prodGraphTree, prodTree, refDecSiteTree, refPossibleDecSiteTree, refTree, specTree, synTree, uniqueRefTree);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:env:flowEnv";
		}

		/**
		 * Links the production to the shared `NFlowEnv` nonterminal descriptor.
		 */
		@Override
		public RTTIManager.Nonterminalton<NFlowEnv> getNonterminalton() {
			return NFlowEnv.nonterminalton;
		}

		/**
		 * Signature text with an empty right-hand side, meaning no children.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::FlowEnv ::= ";
		}

		/**
		 * Zero, matching `getNumberOfChildren` and the empty `childTypes`.
		 */
		@Override
		public int getChildCount() {
			return 0;
		}

		/**
		 * Sixteen, the number of names that `reify` checks and that `constructDirect` and
		 * `Factory` read.
		 */
		@Override
		public int getAnnoCount() {
			return 16;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Returns the empty static table, so no child inherited equations are exposed.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Each instance hands back the one shared `prodleton`.
	 */
	@Override
	public RTTIManager.Prodleton<PflowEnv> getProdleton() { return prodleton; }

	/**
	 * Shared factory that builds `flowEnv` nodes from annotation arrays.
	 */
	public static final NodeFactory<NFlowEnv> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowEnv> {
		@Override
		public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowEnv(annotations[0], annotations[1], annotations[2], annotations[3], annotations[4], annotations[5], annotations[6], annotations[7], annotations[8], annotations[9], annotations[10], annotations[11], annotations[12], annotations[13], annotations[14], annotations[15]);
		}

		/**
		 * Builds a curried type from the inside out: a function with zero positional and sixteen
		 * named parameters, applied in turn to each annotation's type in alphabetical order. The
		 * outermost application adds the result type `FlowEnv`, giving seventeen `AppTypeRep`
		 * layers in total.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"defTree", "fwdInhTree", "fwdTree", "hostSynTree", "inhTree", "localInhTree", "localTree", "nonSuspectTree", "prodGraphTree", "prodTree", "refDecSiteTree", "refPossibleDecSiteTree", "refTree", "specTree", "synTree", "uniqueRefTree"}),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))),
				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))),
				new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
		}

		/**
		 * Returns the production's qualified name, the same string as `getName`.
		 */
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:flowEnv";
		}
	}

}
