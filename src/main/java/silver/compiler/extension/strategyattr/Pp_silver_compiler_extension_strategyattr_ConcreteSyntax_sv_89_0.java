/*
 * A Silver production node that builds a StrategyExpr_c from a single StrategyQName child 'id' and
 * carries a location annotation. The per-production attribute tables are static, so every instance
 * shares them; initProductionAttributeDefinitions fills the synthesized table with the 'unparse'
 * and 'ast' equations, which run against a DecoratedNode context. The child is held lazily and is
 * forced and cached the first time it is accessed through getChild_id. Factory and Prodleton let
 * the runtime build instances from plain child and annotation arrays, or reify them from an AST
 * after checking the result type, the child count and the annotation names.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production with one child and no forward; the attribute behaviour comes from the static tables,
 * not from per-instance state.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 extends NStrategyExpr_c {
	public static final int i_id = 0;
	public static final String[] childTypes = new String[] { "silver:compiler:extension:strategyattr:StrategyQName" };
	/**
	 * Sizes every local-attribute table below, so all of them have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * The outer dimension is 1 because the production has exactly one child, at index i_id.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated child (a thunk or lazy value) or, once getChild_id has run, the
	 * forced NStrategyQName itself.
	 */
	private Object child_id;
	static {
		// The child's inherited slots are sized by StrategyQName's inherited count, while its
		// translation tables are sized by StrategyQName's synthesized count.
		childInheritedAttributes[i_id] = new Lazy[NStrategyQName.num_inh_attrs];
		childTransInheritedAttributes[i_id] = new Lazy[NStrategyQName.num_syn_attrs][];
		childTransDecSites[i_id] = new Lazy[NStrategyQName.num_syn_attrs];
	};
	/**
	 * Passes only isUniqueInvocation and the location annotation to the superclass; the child is
	 * kept unevaluated until it is demanded.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) { super(isUniqueInvocation, a_silver_core_location);
		child_id = c_id;
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final NOriginInfo origin, final Object c_id, final Object a_silver_core_location) {
		this(origin, false, c_id, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_id, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final Object c_id, final Object a_silver_core_location) {
		this(null, c_id, a_silver_core_location);
	}
	/** Retrieves the 'id' child of the 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0' production.
	 * @return A production attribute of type silver:compiler:extension:strategyattr:StrategyQName */
	public final NStrategyQName getChild_id() {
		// Util.demand forces the stored value, which evaluates a pending thunk.
		final NStrategyQName result = (NStrategyQName) Util.demand(child_id);
		// Writing the forced node back means later calls skip evaluation, and getChildLazy then
		// returns the forced node too.
		child_id = result;
		return result;
	}
	/**
	 * Index 0 forces the child; any other index yields null instead of throwing.
	 */
	@Override public Object getChild(final int item) {
		switch(item) {
		case 0:
			return getChild_id();
		default:
			return null;
		}
	}
	/**
	 * Returns the child as stored, without forcing it.
	 */
	@Override public Object getChildLazy(final int item) {
		switch(item) {
		case 0:
			return child_id;
		default:
			return null;
		}
	}
	/**
	 * The production declares no child decoration sites, so every key yields null.
	 */
	@Override public Lazy getChildDecSite(final int key) {
		switch(key) {
		default:
			return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	@Override public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override public Lazy[] getLocalInheritedAttributes(final int localKey) {
		return localInheritedAttributes[localKey];
	}
	@Override public Lazy[] getChildInheritedAttributes(final int childKey) {
		return childInheritedAttributes[childKey];
	}
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int localKey) {
		return localTransInheritedAttributes[localKey];
	}
	@Override public Lazy[][] getChildTransInheritedAttributes(final int childKey) {
		return childTransInheritedAttributes[childKey];
	}
	@Override public Lazy[] getLocalTransDecSites(final int localKey) {
		return localTransDecSites[localKey];
	}
	@Override public Lazy[] getChildTransDecSites(final int childKey) {
		return childTransDecSites[childKey];
	}
	/**
	 * Rebuilds an undecorated copy from the child's undecorated lazy value and the same location
	 * annotation.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(context.childUndecoratedLazy(i_id), anno_silver_core_location);
	}
	@Override public boolean hasForward() {
		return false;
	}
	/**
	 * Reaching this means a caller ignored hasForward() returning false.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 erroneously claimed to forward");
	}
	@Override public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0";
	}
	@Override public final TypeRep getType() {
		// Forces the child and checks that its runtime type unifies with StrategyQName; any
		// SilverException is wrapped so the trace names child 'id' and this production.
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), Reflection.getType(getChild_id()))) throw new SilverInternalError("Unification failed."); } catch(final SilverException ex) { throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0'", ex); }
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	static void initProductionAttributeDefinitions() {
		{
			// Equation for 'unparse'. It reads the child's 'ast' attribute, decorates it with this
			// context as parent and no inherited, translation or decoration-site tables, then
			// reads the QName 'unparse' from the result.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
				@Override public final Object eval(final DecoratedNode context)
				{
					final OriginContext originCtx = context.originCtx;
					// unparse of the decorated AST of the child
					return ((Decorable)context.childDecorated(i_id).synthesized(Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				} };
		};
		{
			// Equation for 'ast'. It builds a name reference whose pieces all stay lazy until that
			// reference needs them.
			synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
				@Override public final Object eval(final DecoratedNode context)
				{
					final OriginContext originCtx = context.originCtx;
					// a name reference built from the child's AST, located at the decorated term
					return new PnameRef(false, context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						// Takes the location annotation of the term that was decorated to produce
						// this context, not of this node itself.
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					} }));
				} };
		};
	}
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional contract: children[0] is the id child and annotations[0] is the location;
			// any other array entries are ignored.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: one positional StrategyQName argument, a named 'location' argument of
			// type Location, and a StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0";
		}
	}
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// Reify runs its checks in a fixed order: the result type, then the child count, then
			// the annotation names, and only after that reifies the child and then the annotation.
			assert(annoNames.length == annoASTs.length);
			final int LOCATION_ANNO_INDEX = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// For example, if resultType is a different nonterminal, unification fails and no
			// child is reified.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnoNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an extra annotation, a missing one or a
			// different name is rejected.
			if (!Arrays.equals(annoNames, expectedAnnoNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			Object c_id = null;
			Object a_silver_core_location;
			try {
				// A failure in the child is rethrown as ChildReifyTraceException, which names
				// child 'id', position 1 and index i_id.
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[0]);
				a_silver_core_location = null;
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0", "id", 1, i_id, ex);
			}
			try {
				// A failure in the annotation is rethrown naming the 'silver:core:location'
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
			} catch (final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0", "silver:core:location", ex);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(c_id, a_silver_core_location);
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array and is then reset to 0 for the annotations
			// array; with one of each, the values are children[0] and annos[0].
			int counter = 0;
			final Object c_id = children[counter];
			++ counter;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			++ counter;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(c_id, a_silver_core_location);
		}
		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0"; }
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }

		@Override
		public String getTypeUnparse() {
			// Signature text as shown in reflective messages: the result is named top and the
			// single child is id.
			return " => top::StrategyExpr_c ::= id::StrategyQName ";
		}

		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Single shared instance that getProdleton returns from every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0> getProdleton() { return prodleton;
	}
}
