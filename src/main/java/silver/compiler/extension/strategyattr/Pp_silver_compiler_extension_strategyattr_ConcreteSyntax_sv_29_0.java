/*
 * Defines a tree node for the concrete syntax 'fail' of a strategy expression, holding one child
 * of type Fail_t and a location annotation. Its attribute tables are static and shared by all
 * instances. initProductionAttributeDefinitions fills the unparse slot with the text "fail" and
 * the ast slot with a Pfail node built from the inherited givenGenName and the decorated term's
 * location. The child is held lazily, forced on first access, and the forced value then replaces
 * the stored thunk. Prodleton rebuilds instances from reflective ASTs or raw arrays, while Factory
 * builds them from argument arrays and reports the production's function type; the node never
 * forwards.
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
import common.StringCatter;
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
 * Each instance stores only its child, plus the location and isUniqueInvocation passed to the
 * superclass; all attribute equations live in the static arrays below, indexed by slot numbers
 * taken from Init.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 extends NStrategyExpr_c {
	public static final int i__G_0 = 0;
	/**
	 * One entry per child; the entry for the single child is null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Every per-local array below is sized by this count, so keys passed to the local getters must
	 * be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child, matching the single child; the rows start out null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = { null };
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores the child exactly as given, which may be an unevaluated thunk; isUniqueInvocation and
	 * the location annotation go to the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(final NOriginInfo origin, boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child__G_0 = c__G_0;
	}

	/**
	 * Same as the full constructor with isUniqueInvocation set to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
		this(origin, false, c__G_0, a_silver_core_location);
	}

	/**
	 * Same as the full constructor with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
	}

	/**
	 * Null origin and isUniqueInvocation false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(final Object c__G_0, final Object a_silver_core_location) {
		this(null, c__G_0, a_silver_core_location);
	}

	private Object child__G_0;

	/**
	 * Forces the child with Util.demand and writes the result back, so later calls skip
	 * evaluation; a value that is not a TFail_t fails the cast.
	 */
	public final TFail_t getChild__G_0() { 
		TFail_t result = (TFail_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child__G_0;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table; only the unparse and ast slots are set by
	 * initProductionAttributeDefinitions, so other indices return null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}

	/**
	 * Returns this same instance, so undecorating gives back the node itself.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it raises an internal error
	 * instead of producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0";
	}

	/**
	 * Forces the child to check that its runtime type unifies with Fail_t; a mismatch or a failure
	 * while forcing is rethrown as a TraceException naming child _G_0. On success the result type
	 * is always StrategyExpr_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Must run before any decorated instance reads unparse or ast, since those slots are null
	 * until set here.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is constant: the keyword text fail, independent of the child.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new StringCatter("fail");
				}
			};
		// Builds a Pfail whose first argument is false, whose second is the inherited givenGenName
		// passed lazily without forcing, and whose location is deferred in a Thunk.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Pfail(
					false,
					(Object)context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					new Thunk(
					new Thunk.Evaluable<Object>() {
						@Override public final Object eval() {
							// Recovers the undecorated term from the decoration context and reads
							// its location annotation, so the new Pfail carries the same source
							// position as this node.
							return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}));
				}
			};
	}

	/**
	 * Single shared instance used for runtime type information and reification.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> {
		public Prodleton() {
			super();
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, so index 0 of each pairs the location name with
			// its value.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Fails early if the requested type cannot unify with StrategyExpr_c, for example when
			// a Location AST is being reified as this production.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands exactly one name, location; an empty annotation list or an
			// extra name is rejected here before any reification starts.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_0 = null;
			Object a_silver_core_location;
			try {
				// The child AST is reified against Fail_t using the supplied rules.
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t"), childASTs[0]);
				a_silver_core_location = null;
			} catch (SilverException e) {
				// Wraps a failure with the production name, the child name, the child count 1 and
				// index 0, so the trace shows which child failed.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0", "_G_0", 1, 0, e);
			}
			try {
				// Index 0 exists because the name check above required exactly one annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(c__G_0, a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annotations by position; the counter is reset to 0 between them
			// because each array is indexed from its own start.
			int counter = 0;
			Object c__G_0 = children[counter];
			++counter;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			++counter;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(
					c__G_0,
					a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, used when reporting its type.
			return " => top::StrategyExpr_c ::= 'fail' ";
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
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds this production from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() { super(); }

		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the child and the location from index 0 of each array; the origin context is
			// not passed to the node.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Nested applications spell out the function type one argument at a time: first the
			// Fail_t child, then the Location for the named location parameter, and last the
			// StrategyExpr_c result.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1,new String[]{"location"}),
						new BaseTypeRep("silver:compiler:extension:strategyattr:Fail_t")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0";
		}
	}

}
