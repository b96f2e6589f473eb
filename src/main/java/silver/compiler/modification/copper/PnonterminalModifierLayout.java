/*
 * Represents a `layout { terms }` modifier on a nonterminal declaration as a tree node with four
 * children: the layout keyword, the two curly-brace tokens and a TermList. Children are stored as
 * passed, possibly unevaluated, and each typed getter forces its child once and caches the forced
 * value back in the field. Attribute equations live in static tables shared by every instance and
 * keyed by attribute index, and initProductionAttributeDefinitions fills them, so it has to run
 * before any instance is decorated. The Prodleton rebuilds instances from AST values and checks
 * shapes and types first, while the Factory builds them straight from argument arrays.
 */
package silver.compiler.modification.copper;

import silver.compiler.definition.core.NNonterminalModifier;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifierLayout extends NNonterminalModifier {
	/**
	 * Child positions follow source order: i__G_3 is 0 for the layout keyword, i__G_2 is 1 for
	 * '{', i_terms is 2 for the TermList and i__G_0 is 3 for '}'. Every table and switch below is
	 * indexed by these positions.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_terms = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2, the TermList, gets a type name. The three token children stay null, which
	 * matches the child inherited tables, where only slot 2 is ever allocated.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:modification:copper:TermList",
		null
	}
;
	/**
	 * All of the local-attribute tables below are sized by this count, so if the count is zero
	 * they are zero-length and any local lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayout;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These two tables are sized by NonterminalModifier's attribute counts and indexed by that
	 * nonterminal's attribute numbers. They are static, so every instance reads the same
	 * equations.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNonterminalModifier.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNonterminalModifier.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child. Only slot 2 is filled by the static blocks below,
	 * so lookups for the token children at 0, 1 and 3 return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by TermList's inherited count, because the env equation placed here later is
		// indexed by an attribute number on TermList, not on NonterminalModifier.
		childInheritedAttributes[2] = new common.Lazy[NTermList.num_inh_attrs];
	}
	static {
		// Indexed by TermList synthesized attribute number. The inner arrays are left null here.
		childTransInheritedAttributes[2] = new common.Lazy[NTermList.num_syn_attrs][];
	}
	static {
		childTransDecSites[2] = new common.Lazy[NTermList.num_syn_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, which may be a thunk. The matching
	 * getter overwrites it with the forced value.
	 */
	private Object childLayout;
	private Object childLCurly;
	private Object childTerms;
	private Object childRCurly;
	/**
	 * Main constructor: the four children are stored unforced, and isUniqueInvocation and location
	 * are handed to the superclass.
	 */
	public PnonterminalModifierLayout(final NOriginInfo origin,
		final boolean isUniqueInvocation,
		final Object c_layout,
		final Object c_lCurly,
		final Object c_terms,
		final Object c_rCurly,
		final Object location) {
		super(isUniqueInvocation, location);
		this.childLayout = c_layout;
		this.childLCurly = c_lCurly;
		this.childTerms = c_terms;
		this.childRCurly = c_rCurly;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PnonterminalModifierLayout(final NOriginInfo origin,
		final Object c_layout,
		final Object c_lCurly,
		final Object c_terms,
		final Object c_rCurly,
		final Object location) {
		this(origin, false, c_layout, c_lCurly, c_terms, c_rCurly, location);
	}
	/**
	 * Fills origin with null and keeps the given uniqueness flag.
	 */
	public PnonterminalModifierLayout(final boolean isUniqueInvocation,
		final Object c_layout,
		final Object c_lCurly,
		final Object c_terms,
		final Object c_rCurly,
		final Object location) {
		this(null, isUniqueInvocation, c_layout, c_lCurly, c_terms, c_rCurly, location);
	}
	/**
	 * Shortest form, used by reify, constructDirect, the Factory and evalUndecorate. Through the
	 * five-argument constructor it ends with a null origin and isUniqueInvocation false.
	 */
	public PnonterminalModifierLayout(final Object c_layout,
		final Object c_lCurly,
		final Object c_terms,
		final Object c_rCurly,
		final Object location) {
		this(null, c_layout, c_lCurly, c_terms, c_rCurly, location);
	}
	public final silver.compiler.modification.copper.TLayout_kwd getChild__G_3() {
		// common.Util.demand forces the stored value, and the cast throws ClassCastException if
		// the result is not a TLayout_kwd.
		final silver.compiler.modification.copper.TLayout_kwd result = (silver.compiler.modification.copper.TLayout_kwd) common.Util.demand(childLayout);
		// Writing the forced value back means later calls and getChildLazy see the value itself
		// rather than the thunk.
		childLayout = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(childLCurly);
		childLCurly = result;
		return result;
	}
	public final NTermList getChild_terms() {
		// Returns the undecorated TermList. Decorated access goes through the DecoratedNode
		// context instead, as the attribute equations below do.
		final NTermList result = (NTermList) common.Util.demand(childTerms);
		childTerms = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(childRCurly);
		childRCurly = result;
		return result;
	}
	/**
	 * Maps a child position to its forced value. Any index outside 0..3 returns null rather than
	 * throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
			case i__G_3: return this.getChild__G_3();
			case i__G_2: return this.getChild__G_2();
			case i_terms: return this.getChild_terms();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field without forcing it. For example, getChildLazy(2) called before
	 * getChild_terms() gives back exactly what was passed as c_terms; after the getter has run it
	 * gives the cached NTermList.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case i__G_3: return this.childLayout;
			case i__G_2: return this.childLCurly;
			case i_terms: return this.childTerms;
			case i__G_0: return this.childRCurly;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site in this production, so every index yields null.
	 */
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Reads the shared static table. A slot with no equation gives null, and an index at or past
	 * NNonterminalModifier.num_syn_attrs throws.
	 */
	public common.Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	@Override public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * For keys 0, 1 and 3 this returns null, because only slot 2 was allocated.
	 */
	@Override public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	@Override public common.Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	@Override public common.Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	@Override public common.Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}
	/**
	 * Builds a fresh undecorated node. The token children and location are reused from this node's
	 * fields, while terms is taken from the context's undecorated view of child 2 rather than from
	 * childTerms.
	 */
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return new silver.compiler.modification.copper.PnonterminalModifierLayout(this.childLayout, this.childLCurly,
			context.childUndecoratedLazy(i_terms),
			this.childRCurly, this.anno_silver_core_location);
	}
	/**
	 * With false here, callers are expected never to reach evalForward, which throws if it is
	 * called.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:nonterminalModifierLayout erroneously claimed to forward");
	}
	@Override public common.Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	@Override public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * The index must be below num_local_attrs, or the array access throws.
	 */
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:copper:nonterminalModifierLayout";
	}
	/**
	 * Checks each child's runtime type against its declared type in order 0 to 3, forcing each one
	 * through its getter. The first failure, whether a unification that returns false or any
	 * SilverException raised while forcing, is rethrown as a TraceException naming that child. If
	 * all four pass, the production's result type NonterminalModifier is returned.
	 */
	public final common.TypeRep getType() {
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:TermList"), common.Reflection.getType(this.getChild_terms()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:nonterminalModifierLayout'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
	}
	// unparse: "layout {" followed by the unparsed terms and "}"
	private static final class Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_unparse_contexts_LCurly_append_1 implements common.Lazy {
		public Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_unparse_contexts_LCurly_append_1() { super(); }
		/**
		 * The outer append receives "layout {" and a thunk for the inner append of the terms'
		 * unparse with "}". The terms are therefore unparsed only when the outer append demands
		 * its second argument. No spaces are inserted, so terms that unparse to "A, B" give
		 * "layout {A, B}".
		 */
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append()
				.invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					new common.StringCatter("layout {"),
					new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append()
								.invoke(new common.OriginContext(context.getNode(), null),
								new Object[] {
									context.childDecoratedSynthesizedLazy(i_terms, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList),
									new common.StringCatter("}")
								},
								null
							);
						}
					}
)
					},
				null
			);
		}
	}
	// the terms see the env given to this modifier
	private static final class Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_env_env_silver_compiler_modification_copper_TermList_to_1 implements common.Lazy {
		public Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_env_env_silver_compiler_modification_copper_TermList_to_1() { super(); }
		/**
		 * Reads env through NonterminalModifier's env index on this node. Because the equation
		 * sits at childInheritedAttributes[i_terms], this value becomes child 2's env.
		 */
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier);
		}
	}
	private static final class Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_concrete_syntax_nonterminalModifiers_1_collector_pntLayout_1 implements common.Lazy {
		public Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_concrete_syntax_nonterminalModifiers_1_collector_pntLayout_1() { super(); }
		/**
		 * Base value for the nonterminalModifiers collection: a one-element list ending in nil.
		 * Its head is a thunk that builds a PntLayout from the terms' termList attribute, so the
		 * terms are decorated and termList is evaluated only when that head is forced.
		 */
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.compiler.definition.concrete_syntax.ast.PntLayout(
							false,
							context.childDecoratedSynthesizedLazy(i_terms, Init.silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList)
						);
					}
				}
),
				common.ConsCell.nil
			);
		}
	}
	// errors of this modifier are the errors of its terms
	private static final class Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_errors_silver_compiler_modification_copper_TermList_1 implements common.Lazy {
		public Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_errors_silver_compiler_modification_copper_TermList_1() { super(); }
		/**
		 * Decorates child 2 with the inherited equations set for it and reads its errors. This
		 * result is installed as the base of the errors collection.
		 */
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_terms)
				.synthesized(silver.compiler.modification.copper.Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermList);
		}
	}
	/**
	 * A single shared instance serves reflection over this production, and getProdleton returns it
	 * for every node.
	 */
	public static final common.RTTIManager.Prodleton<PnonterminalModifierLayout> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalModifierLayout> {
		/**
		 * Checks run in order: resultType must unify with NonterminalModifier, there must be
		 * exactly 4 child ASTs, and the annotation names must be exactly the location annotation.
		 * Then each child is reified with its expected type, and the location is reified last. A
		 * child failure is wrapped with that child's name and position, so a bad terms AST yields
		 * ChildReifyTraceException naming "terms" at index 2.
		 */
		public PnonterminalModifierLayout reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is only evaluated when the JVM runs with assertions enabled. Without
			// them, mismatched lengths would surface later as an index error or a failed name
			// check.
			assert(annotationNames.length == annotationASTs.length);
			// Location is the only annotation, so it sits at position 0 of annotationASTs.
			int ia_silver_core_location = 0;
			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
				if (!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:nonterminalModifierLayout AST.");
				}
			}
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nonterminalModifierLayout expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order. An extra, missing or differently named
			// annotation fails, and an empty array fails too.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nonterminalModifierLayout expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_layout = null;
			try {
				c_layout = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayout", "_G_3", 4, i__G_3, e);
			}
			Object c_lCurly = null;
			try {
				c_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayout", "_G_2", 4, i__G_2, e);
			}
			Object c_terms = null;
			try {
				c_terms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:TermList"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayout", "terms", 4, i_terms, e);
			}
			Object c_rCurly = null;
			try {
				c_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayout", "_G_0", 4, i__G_0, e);
			}
			Object location = null;
			try {
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayout", "silver:core:location", e);
			}
			return new PnonterminalModifierLayout(c_layout, c_lCurly, c_terms, c_rCurly, location);
		}
		/**
		 * Reads children positionally from 0 to 3, then resets the counter because annotations are
		 * a separate array starting at 0. The arrays must hold at least 4 and 1 entries
		 * respectively, or the access throws. Values pass through unforced.
		 */
		public PnonterminalModifierLayout constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_layout = children[counter];
			counter++;
			final Object c_lCurly = children[counter];
			counter++;
			final Object c_terms = children[counter];
			counter++;
			final Object c_rCurly = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnonterminalModifierLayout(c_layout, c_lCurly, c_terms, c_rCurly, location);
		}
		public String getName() {
			return "silver:compiler:modification:copper:nonterminalModifierLayout";
		}
		public common.RTTIManager.Nonterminalton<NNonterminalModifier> getNonterminalton() {
			return NNonterminalModifier.nonterminalton;
		}
		public String getTypeUnparse() {
			// Shows the production's signature in source syntax, with the three tokens written as
			// literals and only terms named.
			return "top::NonterminalModifier ::= 'layout' '{' terms::TermList '}' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return PnonterminalModifierLayout.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PnonterminalModifierLayout> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NNonterminalModifier> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NNonterminalModifier> {
		public final NNonterminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes children[0..3] and annotations[0] straight to the constructor without forcing
			// or type checks. Those checks happen only if getType or reify is used.
			return new PnonterminalModifierLayout(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Curried type: a function of 4 children with the named parameter location, applied in
			// turn to Layout_kwd, LCurly_t, TermList, RCurly_t and Location, with
			// NonterminalModifier as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {
				"location" }), new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:modification:copper:TermList")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:nonterminalModifierLayout";
		}
	}
	/**
	 * Installs this production's equations into the static tables, which every instance shares.
	 * Until this runs, getSynthesized returns null for these attributes and child 2 has no env
	 * equation.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier] = new Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_unparse_contexts_LCurly_append_1();
		childInheritedAttributes[i_terms][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList] = new Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_env_env_silver_compiler_modification_copper_TermList_to_1();
		// For collection attributes, a collector is created only if the slot is still empty, so
		// one already placed there is kept. setBase then attaches this production's base value to
		// it.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.compiler.definition.concrete_syntax.CAnonterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier])
			.setBase(new Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_compiler_definition_concrete_syntax_nonterminalModifiers_1_collector_pntLayout_1()
		);
		// Same pattern for errors: an existing collector is reused, and its base becomes the
		// terms' errors, so this modifier adds no errors of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier])
			.setBase(new Init_silver_compiler_modification_copper_nonterminalModifierLayout_silver_langutil_errors_silver_compiler_modification_copper_TermList_1()
		);
	}
}
