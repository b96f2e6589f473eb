/*
 * Implements the $StrategyExpr{...} antiquote as a StrategyExpr node with one Expr child and two
 * annotations, genName and location. Every instance shares the static attribute tables, which are
 * indexed by attribute numbers defined in the Init classes. Only unparse is defined here; Init
 * fills it through initProductionAttributeDefinitions. Every other attribute comes from the
 * forward, which reports an error when the node is used outside a quoted literal. Nodes are built
 * by the constructors, by Prodleton.reify from an AST during reflection, by constructDirect from
 * arrays, or by Factory.
 */
package silver.compiler.extension.strategyattr.construction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquoteStrategyExpr extends silver.compiler.extension.strategyattr.NStrategyExpr {
	/**
	 * Position of the only child, used by getChild, getChildLazy and childDecorated.
	 */
	public static final int i_e = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};

	/**
	 * Taken from Init when this class initializes; because it is 0, every per-local array below is
	 * empty and any key passed to the local getters throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by StrategyExpr's inherited-attribute count; nothing in this file assigns a slot, so
	 * every lookup yields null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];

	/**
	 * Indexed by StrategyExpr's synthesized-attribute numbers; only the unparse slot is filled, in
	 * initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * The child tables have one row per child, and this production has exactly one child.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 is sized for Expr, the child's type: inherited slots by Expr's inherited count and
		// translation slots by Expr's synthesized count.
		childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or the Expr itself; getChild_e replaces a thunk with its
	 * value.
	 */
	private Object child_e;

	public PantiquoteStrategyExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_child_e, final Object a_anno_silver_compiler_extension_strategyattr_genName, final Object a_anno_silver_core_location) {
		super(isUniqueInvocation, a_anno_silver_compiler_extension_strategyattr_genName, a_anno_silver_core_location);

		this.child_e = a_child_e;

	}

	/**
	 * The shorter constructors default origin to null and isUniqueInvocation to false.
	 */
	public PantiquoteStrategyExpr(final NOriginInfo origin, final Object a_child_e, final Object a_anno_silver_compiler_extension_strategyattr_genName, final Object a_anno_silver_core_location) { this(origin, false, a_child_e, a_anno_silver_compiler_extension_strategyattr_genName, a_anno_silver_core_location); }
	public PantiquoteStrategyExpr(final boolean isUniqueInvocation, final Object a_child_e, final Object a_anno_silver_compiler_extension_strategyattr_genName, final Object a_anno_silver_core_location) { this(null, isUniqueInvocation, a_child_e, a_anno_silver_compiler_extension_strategyattr_genName, a_anno_silver_core_location); }
	public PantiquoteStrategyExpr(final Object a_child_e, final Object a_anno_silver_compiler_extension_strategyattr_genName, final Object a_anno_silver_core_location) { this(null, a_child_e, a_anno_silver_compiler_extension_strategyattr_genName, a_anno_silver_core_location); }

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Util.demand forces the thunk, and storing the result back means later calls skip
		// evaluation and getChildLazy also returns the forced value.
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_e: return this.getChild_e();
		// Any index other than 0 yields null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_e: return child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Looks up the shared table and throws ArrayIndexOutOfBoundsException for an index outside
		// the nonterminal's synthesized count.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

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


	@Override
	public common.Node evalUndecorate(DecoratedNode context) {
		// Rebuilds the node from the child's undecorated form with the same annotations; origin
		// and isUniqueInvocation return to their defaults.
		return new PantiquoteStrategyExpr(context.childUndecoratedLazy(i_e), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true, so every attribute that is not defined in synthesizedAttributes is answered
		// by the tree from evalForward.
		return true;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Outside a quote: a reference to an error name carrying the message, as $strategyQName
		// gives through antiquote_qName's qNameError.
		final NStrategyExpr term = (NStrategyExpr) silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context);
		final silver.core.NLocation loc = term.getAnno_silver_core_location();
		// Builds a name reference whose qName is an error carrying one message at the node's
		// location, keeping genName. So $StrategyExpr{e} used outside a quote reports that message
		// at its own position.
		return new silver.compiler.extension.strategyattr.PnameRef(false, new silver.compiler.definition.core.PqNameError(false, new ConsCell(new silver.langutil.Perr(false, loc, new StringCatter("$StrategyExpr should not occur outside of quoted Silver literal")), ConsCell.nil), loc), term.getAnno_silver_compiler_extension_strategyattr_genName(), loc);
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its reflected type unifies with Expr; a failed
			// check becomes a SilverInternalError, and any SilverException is wrapped in a
			// TraceException naming child 'e'; on success the type is always StrategyExpr.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Wraps the child's Expr unparse; for example, a child that unparses as x gives
		// $StrategyExpr{x}.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() { @SuppressWarnings("unused")
				public final Object eval(final DecoratedNode context) {
	common.OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("$StrategyExpr{"), new StringCatter(((StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}")));
			}
	};

	}

	public static final common.RTTIManager.Prodleton<PantiquoteStrategyExpr> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteStrategyExpr> {
		@Override
		public PantiquoteStrategyExpr reify(final NAST origAST, final ConsCell rules, final TypeRep _resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert is checked only when assertions are enabled; the index reads below rely
			// on the two arrays having the same length.
			assert(annotationNames.length == annotationASTs.length);

			int genNameIndex = 0;
			int locationIndex = 1;

			// Rejects a requested result type that does not unify with StrategyExpr before any
			// child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"); if(!TypeRep.unify(_resultType, givenType)) { throw new SilverError("reify is constructing " + _resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr AST."); }

			// The AST must have exactly one child; for example, two children give "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr expected 1 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			// Arrays.equals is order-sensitive, so the names must be exactly genName then
			// location; that order is why annotationASTs[0] is reified as String and
			// annotationASTs[1] as Location below.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

			Object child_e = null;
			Object anno_silver_compiler_extension_strategyattr_genName;
			try {
				final TypeRep childETypeRep = new BaseTypeRep("silver:compiler:definition:core:Expr");
				// A failure while reifying the child as an Expr is rethrown as
				// ChildReifyTraceException naming child e.
				child_e = Reflection.reify(rules, childETypeRep, childASTs[0]);
				anno_silver_compiler_extension_strategyattr_genName = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "e", 1, 0, e);
			}
			Object anno_silver_core_location;
			// Each annotation is reified in its own try block, so an error names the annotation
			// that failed.
			try {
				final TypeRep genNameTypeRep = new BaseTypeRep("String");
				anno_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, genNameTypeRep, annotationASTs[0]);
				anno_silver_core_location = null;
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				final TypeRep locationTypeRep = new BaseTypeRep("silver:core:Location");
				anno_silver_core_location = Reflection.reify(rules, locationTypeRep, annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "silver:core:location", e);
			}
			return new PantiquoteStrategyExpr(child_e, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}

		@Override
		public PantiquoteStrategyExpr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			// counter restarts at 0 because children and annos are separate arrays: children[0] is
			// e, annos[0] is genName and annos[1] is location; the lengths are not checked, so a
			// shorter array throws.
			Object child_e = children[counter]; counter += 1;
			counter = 0;
			Object anno_silver_compiler_extension_strategyattr_genName = annos[counter]; counter += 1;
			Object anno_silver_core_location = annos[counter]; counter += 1;
			return new PantiquoteStrategyExpr(child_e, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text for reflection messages: one child e of type Expr producing a
			// StrategyExpr.
			return "top::StrategyExpr ::= e::Expr ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return PantiquoteStrategyExpr.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PantiquoteStrategyExpr.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PantiquoteStrategyExpr> getProdleton() {
		return PantiquoteStrategyExpr.prodleton;
	}

	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public Factory() {}
		@Override
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on; positions match constructDirect: child e first, then
			// genName, then location.
			return new PantiquoteStrategyExpr(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Applies the function constructor, given the annotation names genName and location,
			// to Expr, String and Location, then to the result StrategyExpr; this matches the
			// child type and the two annotation types used in reify.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [] { "genName", "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr"; }
	}
}
