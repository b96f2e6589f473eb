/*
 * Defines an AST_c node with one String_t token child `s` and a location annotation. Its `unparse`
 * attribute gives back the token's lexeme unchanged. Its `ast` attribute cuts the first and last
 * characters from the lexeme, unescapes the rest and wraps it in a stringAST node. Its `errors`
 * collection starts from an empty list. The per-production static tables hold the attribute
 * evaluators, and the slots for these three attributes stay null until
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds a node from reflected ASTs
 * after checking its type, child count and annotation names, and Factory builds a node from
 * positional arrays.
 */
package silver.reflect.concretesyntax;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PstringAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 extends NAST_c {
	/**
	 * Position of child `s` in the child arrays; the attribute evaluators pass it to childAsIs to
	 * reach the token.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = {null};
	/**
	 * Taken from Init, this count sizes every local-attribute table below, so all of them share
	 * one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST_c.num_syn_attrs];
	/**
	 * Each child table has exactly one slot because the production has a single child.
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
	/**
	 * The single entry, -1, is for child `s`.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the child as passed in, possibly unevaluated, until getChild_s forces it and stores
	 * the TString_t result back here; getChildLazy returns whatever is currently stored.
	 */
	private Object s;
	/**
	 * All other constructors funnel here, with isUniqueInvocation defaulting to false; the origin
	 * argument is accepted but not kept.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s, final Object location) {
		super(isUniqueInvocation, location);
		this.s = s;
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final NOriginInfo origin, final Object s, final Object location) {
		this(origin, false, s, location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final boolean isUniqueInvocation, final Object s, final Object location) {
		this(null, isUniqueInvocation, s, location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final Object s, final Object location) {
		this(null, s, location);
	}
	/**
	 * Forces the stored child and caches the result in `s`, so later calls and getChildLazy see
	 * the evaluated token rather than re-demanding it.
	 */
	public final silver.reflect.concretesyntax.TString_t getChild_s() {
		final silver.reflect.concretesyntax.TString_t result = (silver.reflect.concretesyntax.TString_t) common.Util.demand(this.s);
		this.s = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 is a real child; any other index yields null instead of throwing.
		switch (index) {
		case 0:
			return this.getChild_s();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.s;
		default:
			return null;
		}
	}
	/**
	 * This production gives no declaration site to any child, so every index returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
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
	 * Indexes the static table directly, so an index outside the table throws, and an attribute
	 * this production does not define returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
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
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
	}
	@Override
	public final common.TypeRep getType() {
		// Forces child `s` and checks that its runtime type unifies with String_t; any failure is
		// rethrown as a TraceException naming child `s`. The returned type is AST_c in every case.
		try {
			final common.TypeRep rhsType = new common.BaseTypeRep("silver:reflect:concretesyntax:String_t");
			final common.TypeRep lhsTypeUnified = common.Reflection.getType(this.getChild_s());
			if (!common.TypeRep.unify(rhsType, lhsTypeUnified)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException $e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0'", $e);
		}
		return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse is the raw lexeme of the token, with quotes and escapes left in place.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				@SuppressWarnings("unused")
				final common.OriginContext originCtx = context.originCtx;
				return ((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_s)).lexeme;
			}
		};
		// The `ast` value is built from nested thunks, so the length, substring and unescape steps
		// run only when the string payload is demanded. For a 4-character lexeme such as "ab"
		// including its quotes, the end index is 4 − 1 = 3 and the substring starting at index 1
		// is ab. That text is then unescaped.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				@SuppressWarnings("unused")
				final common.OriginContext originCtx = context.originCtx;
				return new PstringAST(new common.OriginContext(((common.DecoratedNode) context).getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return silver.core.PunescapeString.invoke(new common.OriginContext(((common.DecoratedNode) context).getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return silver.core.Psubstring.invoke(new common.OriginContext(((common.DecoratedNode) context).getNode(), null), 1, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										// Gets the lexeme length through the String instance of
										// the Length class and subtracts 1, so the closing
										// character is left out of the substring.
										return ((Integer) new silver.core.Isilver_core_Length_String().getMember_length().invoke(new common.OriginContext(((common.DecoratedNode) context).getNode(), null), new Object[] {((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_s)).lexeme}, null)).intValue() - 1;
									}
								}), ((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_s)).lexeme);
							}
						}));
					}
				}));
			}
		};
		// `errors` is a collection attribute. The slot is created only if it is still empty, so an
		// existing collection object is reused rather than replaced. This production then sets the
		// collection's base value to the empty list.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
		{
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				@SuppressWarnings("unused")
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
	}
	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node of this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final Object s;
			final int ia_silver_core_location = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");

			// The requested result type must unify with AST_c; otherwise a SilverError reports
			// both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0" + " " + "AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {"silver:core:location"};

			// The names must match exactly one entry, silver:core:location, so annotationASTs[0]
			// below is known to be the location.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			/* Child 's' */
			{
				Object temp_child;

				temp_child = null;
				try {
					// A reify failure is wrapped with the production name, child name `s`, child
					// count 1 and index 0, so the trace points at this child.
					temp_child = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[0]);
				} catch (final common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "s", 1, 0, e);
				}
				s = temp_child;
			}

			final Object location;
			{
				Object temp_anno = null;
				try {
					// Reifies the single annotation as a Location, and a failure is reported under
					// the annotation's full name.
					temp_anno = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				} catch (final common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "silver:core:location", e);
				}
				location = temp_anno;
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(s, location);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 constructDirect(final Object[] children, final Object[] annos) {
			// The counter goes back to 0 because children and annotations are separate arrays,
			// each read from its own start; the array lengths are not checked.
			int counter = 0;
			final Object s = children[counter];
			counter += 1;
			counter = 0;
			final Object location = annos[counter];
			counter += 1;

			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(s, location);
		}
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text for this production: a result of type AST_c built from one String_t
			// child.
			return " => top::AST_c ::= s::String_t ";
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Function type with one positional String_t parameter and a named location parameter
			// of type Location, returning AST_c.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:reflect:concretesyntax:String_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}
	}
}
