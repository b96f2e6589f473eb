/*
 * Represents one topDown strategy node at runtime. It holds a lazily forced StrategyExpr child and
 * the genName and location annotations. Its behaviour comes from evalForward, which builds a
 * recComb/sequence/all tree around that child. Static attribute tables are shared by every
 * instance and indexed by attribute or local number. The recVarName local slot is filled only by
 * initProductionAttributeDefinitions, which must run before any forward is evaluated. Prodleton
 * and Factory give two more ways to build nodes: from a checked reflected AST, or from plain child
 * and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production topDown over one StrategyExpr child s, carrying genName and location annotations. It
 * has no equations of its own beyond a local; its meaning comes entirely from its forward.
 */
public final class PtopDown extends NStrategyExpr {

	/**
	 * Position of child s. It is used by getChild, evalUndecorate, evalForward, reify and
	 * Factory.invoke.
	 */
	public static final int i_s = 0;

	/**
	 * Holds one Silver type name per child, in child order, and is handed out by
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr", };

	/**
	 * The local count comes from Init and sizes every local table below, including occurs_local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_topDown;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by inherited or synthesized attribute number and are static, so
	 * every topDown node shares one set of equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension of 1 matches the single child, and the static block below allocates its
	 * inner rows.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		// The child's inherited row has one slot per inherited attribute, while its
		// translation-attribute rows are keyed by synthesized attribute number and so have
		// num_syn_attrs slots.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	}
	/**
	 * Holds one Lazy per local. The recVarName slot is assigned in
	 * initProductionAttributeDefinitions, and until then it is null.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];;
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];;
	/**
	 * Every entry starts false unless set elsewhere.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];;
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Has one entry per child, and the value -1 is stored for child s.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	/**
	 * Has one zero-filled entry per local.
	 */
	public static final int[] localInhContextTypeVars = new int[PtopDown.num_local_attrs];

	/**
	 * Holds either an unforced thunk or, once getChild_s has run, the demanded StrategyExpr node.
	 */
	private Object child_s;

	/**
	 * The superclass receives the uniqueness flag and both annotation values.
	 */
	public PtopDown(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

		this.child_s = c_s;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PtopDown(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Passes a null origin.
	 */
	public PtopDown(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Uses both defaults: a null origin and a non-unique invocation.
	 */
	public PtopDown(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	public final NStrategyExpr getChild_s() {
		// Util.demand forces a thunk. Writing the result back into child_s means later calls, and
		// getChildLazy, see the evaluated node instead of forcing again.
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, and any other index yields null rather than an exception.
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as it stands, thunk or node, without forcing it.
		case 0: return child_s;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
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
		// The lookup reads the shared static table, so an index outside num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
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
		// Builds a fresh node around the context's lazily undecorated child and reuses this node's
		// annotation values, with a null origin and a non-unique invocation.
		return new PtopDown(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		// Always true, so attributes with no equation in this production are taken from
		// evalForward's tree.
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward rewrites topDown(s) as a recursive combinator: recComb(rec,
		// sequence(s, all(rec))), so s runs on the current node before every child is processed.
		// The recursion variable and all generated names derive from this node's genName
		// annotation, so distinct topDown nodes do not clash.
		return new PrecComb(false, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The recursion binder is makeName applied to the recVarName local, which is read as-is from the
// decoration context.
return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_53_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown), new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 10, 61, 27, 1656, 1673);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// transformUndecorate hands the undecorated form of the decorated child s to the sequence, which
// keeps it lazy.
return new Psequence(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PallTraversal(false, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The reference uses makeQName on the same recVarName local, so it names the binder created above
// and closes the recursion.
return new PnameRef(false, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PmakeQName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_53_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown), new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 35, 61, 61, 1681, 1707);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Generated names are genName plus a suffix, e.g. genName "s3" gives "s3_snd_all_arg" for the all
// node and "s3_snd" for the sequence. The suffixes keep sibling generated strategies distinct.
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
// genName is read from the term that was decorated, which is this topDown node.
return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new common.StringCatter("_snd_all_arg"), }, null);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Every generated node gets a fixed location in StrategyUtils.sv rather than this node's own
// location annotation.
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 35, 61, 61, 1681, 1707);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The all node's genName is genName plus "_snd", so genName "s3" gives "s3_snd".
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new common.StringCatter("_snd"), }, null);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 31, 61, 62, 1677, 1708);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Appending the empty string leaves genName unchanged, so the sequence node carries this node's
// own name, for example "s3".
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new common.StringCatter(""), }, null);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 31, 61, 82, 1677, 1728);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The recComb root also takes genName unchanged, so the forward's top node and this node share a
// name.
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new common.StringCatter(""), }, null);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 61, 6, 61, 82, 1652, 1728);
}
}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Reads the shared table, with entries indexed by inherited attribute number.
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
		// This count is the Init constant, not the number of locals actually set.
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		// The same full production name is returned by Prodleton.getName and Factory.toString.
		return "silver:compiler:extension:strategyattr:topDown";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Calling getChild_s forces the child and caches it, and the child's runtime type must
			// unify with StrategyExpr.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// Wraps any SilverException so the trace names child s and this production.
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:topDown'", e);
		}
		// The production has no type variables, so the result is always StrategyExpr.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	static void initProductionAttributeDefinitions() {
		// Local recVarName is genName + "_topDown_rec"; for genName "s3" it is "s3_topDown_rec".
		// The forward reads it twice, for the binder and for the reference.
		PtopDown.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_53_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown] = new Lazy() { public Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// String-semigroup append joins genName with the suffix lazily, with genName pulled
			// from the decorated term.
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable() {
public final Object eval() {
return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}
}), new common.StringCatter("_topDown_rec"), }, null);
		}};;
	}

	/**
	 * This is the single shared Prodleton, which getProdleton returns.
	 */
	public static final RTTIManager.Prodleton<PtopDown> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtopDown> {
		/**
		 * Rebuilds a topDown node from an AST. The result type, child count and exact annotation
		 * names, in order, are checked before any child is reified.
		 */
		public PtopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is only checked when assertions are enabled, and without it mismatched arrays
			// would surface later as index errors.
			assert(annotationNames.length == annotationASTs.length);

			// The positions match the order in expectedAnnotationNames, and the equality check
			// below guarantees that order.
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;

			{
				// The caller's expected type must unify with StrategyExpr. For example, a caller
				// reifying silver:core:Location fails here before any child is touched.
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:topDown AST.");
				}
			}

			// Rejects zero or several children. For example, 2 gives "expected 1 child(ren), but
			// got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:topDown expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName", "silver:core:location", };
			// Arrays.equals needs the exact names in the exact order, so location listed before
			// genName, or a missing genName, is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:topDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			Object a_silver_core_location;

			try {
				// The child is reified against StrategyExpr using the same rules.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s]);
				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (final SilverException e) {
				// Reports the production, child name s, child count 1 and index 0 with the cause.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:topDown", "s", 1, i_s, e);
			}
			try {
				// genName is reified as a String from annotation position 0.
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
				a_silver_core_location = null;
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:topDown", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				// The location is reified as silver:core:Location from annotation position 1.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:topDown", "silver:core:location", e);
			}
			// The reified node gets the default null origin and a non-unique invocation.
			return new PtopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		public PtopDown constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			// Annotations live in a separate array, so the counter restarts at 0.
			counter = 0;
			// Expects genName at annos[0] and location at annos[1], with no length checks, so
			// short arrays throw ArrayIndexOutOfBoundsException.
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:strategyattr:topDown";
		}
		public int getChildCount() {
			// Matches the length of childTypes.
			return 1;
		}
		public int getAnnoCount() {
			// The two annotations are genName and location.
			return 2;
		}
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		public String[] getOccursInh() {
			return PtopDown.occurs_inh;
		}
		public String getTypeUnparse() {
			// The signature shows only the positional child; annotations are not listed.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		public String[] getChildTypes() {
			return PtopDown.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PtopDown.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtopDown> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used. Annotation positions are fixed, with genName at 0 and
			// location at 1.
			return new PtopDown(children[i_s], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// The function type has one positional parameter plus named genName and location, and
			// it is applied in turn to StrategyExpr, String, Location and StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location", }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:topDown";
		}
	}
}
