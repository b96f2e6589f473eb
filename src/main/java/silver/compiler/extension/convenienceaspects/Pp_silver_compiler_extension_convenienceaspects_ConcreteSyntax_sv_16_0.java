/*
 * Models the concrete-syntax form `'using' '='` of a convenience-aspect equation kind as a tree
 * node with two token children and a location annotation. Children are stored as possibly
 * unevaluated objects, forced on first access, and the forced values are cached. Attribute
 * behaviour lives in static tables shared by every instance of this production, which
 * `initProductionAttributeDefinitions` fills. The node supplies three synthesized attributes: an
 * aspect-equation builder, a pretty-print document and an unparse string. The nested `Prodleton`
 * rebuilds nodes from an AST or from arrays, and the nested `Factory` builds them from child and
 * annotation arrays.
 */
package silver.compiler.extension.convenienceaspects;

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

import java.util.Arrays;

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Ptext;

/**
 * Concrete syntax production: top::ConvenienceAspectEquationKind ::= 'using' '='
 */
public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 extends NConvenienceAspectEquationKind {
	/**
	 * Child index constants; the `'using'` token sits at position 0 and the `'='` token at
	 * position 1, and the `getChild` and `getChildLazy` switches map these positions to the two
	 * fields.
	 */
	public static final int i__G_1 = 0;

	public static final int i__G_0 = 1;

	public static final String[] childTypes = { null, null };

	/**
	 * Local attribute count taken from `Init`; it sizes every per-local table below, so all of
	 * them share the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0;

	public static final String[] occurs_local = new String[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs];

	/**
	 * Sized to the nonterminal's inherited-attribute count, although this production never
	 * forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];

	/**
	 * Indexed by `Init` attribute constants; entries that `initProductionAttributeDefinitions`
	 * does not set stay null, and `getSynthesized` returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];

	/**
	 * Has one row per child; the rows themselves are not allocated here and stay null unless set
	 * elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs];

	public static final boolean[] localIsForward = new boolean[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1 };

	public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.num_local_attrs];

	/**
	 * Holds either an unevaluated value or the forced `TUsing_t`; the first `getChild__G_1` call
	 * overwrites it with the forced result.
	 */
	private Object usingChild;

	private Object equalChild;

	/**
	 * Only `isUniqueInvocation` and `location` reach the superclass; `origin` is accepted but not
	 * stored by this constructor.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final NOriginInfo origin, final boolean isUniqueInvocation,
			final Object usingChild, final Object equalChild, final Object location) {
		
		super(isUniqueInvocation, location);



		this.usingChild = usingChild;

		this.equalChild = equalChild;
	}

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final NOriginInfo origin, final Object usingChild, final Object equalChild,
			final Object location) {
		this(origin, false, usingChild, equalChild, location);
	}

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final boolean isUniqueInvocation, final Object usingChild,
			final Object equalChild, final Object location) {
		this(null, isUniqueInvocation, usingChild, equalChild, location);
	}

	/**
	 * Shortest form; it leads to `origin` being null and `isUniqueInvocation` being false.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final Object _usingChild, final Object _equalChild, final Object _location) {
		this(null, _usingChild, _equalChild, _location);
	}

	/**
	 * `Util.demand` forces the stored value, and writing it back means later calls skip
	 * re-evaluation; the cast throws `ClassCastException` if the child is not a `TUsing_t`.
	 */
	public final TUsing_t getChild__G_1() {
		final TUsing_t result = (TUsing_t) Util.demand(usingChild);
		usingChild = result;
		return result;
	}

	public final TEqual_t getChild__G_0() {
		final TEqual_t result = (TEqual_t) Util.demand(equalChild);
		equalChild = result;
		return result;
	}

	/**
	 * Forces the requested child; any index other than 0 or 1 yields null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i__G_1:
			return getChild__G_1();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so a thunk is returned as-is until `getChild`
	 * has been called once.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_1:
			return usingChild;
		case i__G_0:
			return equalChild;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site in this production, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The index is an `Init` attribute constant; an out-of-range index throws
	 * `ArrayIndexOutOfBoundsException`.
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
	 * Returns this very node.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Because this returns false, callers should not reach `evalForward`, which throws if it is
	 * invoked anyway.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0";
	}

	/**
	 * Forces both children and unifies each child's runtime type with its expected terminal type.
	 * A mismatch raises "Unification failed.", which is then wrapped in a `TraceException` naming
	 * the child; on success the nonterminal type is returned.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"),
					Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"),
					Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}

	/**
	 * Populates three synthesized-attribute slots. It must run before any decorated node asks for
	 * these attributes, otherwise `getSynthesized` returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the aspect equation as a partial application of `attributeDef`: the `.`, `=` and
		// `;` tokens are fixed at argument positions 1, 3 and 5, and the other positions stay open
		// for the caller.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return PattributeDef.factory.invokePartial(new int[] { 1, 3, 5 },
						new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TDot_t(new StringCatter("."),
										PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
							};
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TEqual_t(new StringCatter("="),
										PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
							};
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TSemi_t(new StringCatter(";"),
										PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
							};
						}) }).invokeNamedPartial(new int[] { 0 }, null, null);
			};
		};
		// Pretty-print output is the fixed, non-breaking text `using =`, whatever the token
		// children contain.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new Ptext(false, new StringCatter("using ="));
			};
		};
		// Unparse gives the same fixed string as the pretty-print attribute.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new StringCatter("using =");
			};
		};
	}

	/**
	 * A single shared runtime-type descriptor for this production, also returned by
	 * `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> {
		/**
		 * Rebuilds a node from an AST in this order: check the result type, then the child count,
		 * then the annotation names, then reify each child and the location; any failed step
		 * throws before a node is built.
		 */
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Active only when Java assertions are enabled; later code indexes `annotationASTs` by
			// position, so the two arrays must line up.
			assert (annotationNames.length == annotationASTs.length);

			// Position of the `location` annotation within `annotationASTs`.
			final int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			// Unifying the requested type with `ConvenienceAspectEquationKind` rejects, for
			// example, a request to build some other nonterminal from this AST.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
						+ ", but found " + givenType.toString()
						+ " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 AST.");
			}

			// Exactly two children are required; an AST with, say, 3 children is rejected with a
			// message naming both counts.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Names must match exactly and in order; an empty `annotationNames` array fails and is
			// reported as "none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object usingChild = null;
			Object equalChild = null;
			Object location = null;

			// Each child is reified at its expected terminal type, and a failure is wrapped with
			// the child's name, the child count 2 and the child's position.
			try {
				usingChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "_G_1", 2, 0, e);
			}

			try {
				equalChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "_G_0", 2, 1, e);
			}

			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "silver:core:location", e);
			}

			// Uses the three-argument constructor, so the rebuilt node has a null origin and is
			// not a unique invocation.
			final Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 _result_ = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(usingChild, equalChild, location);

			return _result_;
		}

		/**
		 * Reads the children in positional order, `'using'` first and then `'='`, then resets the
		 * counter so the location is taken from the first annotation slot.
		 */
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object usingChild = children[counter++];
			final Object equalChild = children[counter++];

			counter = 0;
			final Object location = annos[counter++];

			final Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 _result_ = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(usingChild, equalChild, location);

			return _result_;
		}

		public String getName() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0";
		}

		public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
			return NConvenienceAspectEquationKind.nonterminalton;
		}

		/**
		 * Human-readable signature of the production.
		 */
		public String getTypeUnparse() {
			return " => top::ConvenienceAspectEquationKind ::= 'using' '=' ";
		}

		public int getChildCount() {
			return 2;
		}

		/**
		 * One annotation only, the location.
		 */
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.occurs_inh;
		}

		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory used by callers that build this production from argument arrays, such as
	 * partial application.
	 */
	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		/**
		 * `originCtx` is not used; the node is built from `children[0]`, `children[1]` and
		 * `annotations[0]`, which must be in that order.
		 */
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(children[0], children[1], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Function type with two positional parameters and a named `location` parameter,
			// applied in turn to `Using_t`, `Equal_t`, `Location` and finally the result type
			// `ConvenienceAspectEquationKind`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}

		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0";
		}
	}
}
