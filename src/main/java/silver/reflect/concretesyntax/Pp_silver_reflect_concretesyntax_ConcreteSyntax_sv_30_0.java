/*
 * Node for an AST_c production whose six children are a qualified-name token, a left paren, an
 * ASTs_c list, a comma, a NamedASTs_c list and a right paren, plus one location annotation. Each
 * child is stored as given, possibly unevaluated, and is forced and cached the first time its
 * getter runs. The instance getters only index into static per-production tables, which
 * initProductionAttributeDefinitions and the static block fill. Those tables define unparse as
 * "name(children, annotations)", define ast as a nonterminal AST built from the two lists, and
 * define errors by appending the errors of both lists. Prodleton rebuilds a node from reflected
 * ASTs or raw arrays, and Factory builds one from positional arrays.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

/**
 * Node class for production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 extends NAST_c {

	/**
	 * Child slot indices. The same order is used by getChild, getChildLazy, childTypes, the
	 * childASTs positions in reify and the children arrays in constructDirect and Factory. The
	 * _G_4, _G_2 and _G_0 slots hold the left paren, the comma and the right paren.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_4 = 1;
	public static final int i_children = 2;
	public static final int i__G_2 = 3;
	public static final int i_annotations = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only the nonterminal children at slots 2 and 4 carry a type name. The four token slots are
	 * null.
	 */
	public static final String[] childTypes = new String[]{null, null, "silver:reflect:concretesyntax:ASTs_c", null, "silver:reflect:concretesyntax:NamedASTs_c", null, };
	/**
	 * Sizes every local-attribute table below, so those arrays have exactly as many entries as the
	 * counter in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs and num_syn_attrs, which are not declared in this class. Entries stay
	 * null until something assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, six in all. The static block allocates only rows 2 and 4, so a row looked
	 * up for a token child is null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the six children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either the value passed to the constructor or, after its getter has
	 * run, the forced result.
	 */
	private Object child_prodName;
	private Object child_lParen;
	private Object child_children;
	private Object child_comma;
	private Object child_annotations;
	private Object child_rParen;

	/**
	 * The unique flag and the location annotation go to the superclass. The six children are
	 * stored unforced.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final NOriginInfo __origin, final boolean __unique, final Object c_prodName, final Object c_lParen, final Object c_children, final Object c_comma, final Object c_annotations, final Object c_rParen, final Object a_silver_core_location) {
		super(__unique, a_silver_core_location);

		child_prodName = c_prodName;
		child_lParen = c_lParen;
		child_children = c_children;
		child_comma = c_comma;
		child_annotations = c_annotations;
		child_rParen = c_rParen;
	}

	/**
	 * Defaults the unique flag to false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final NOriginInfo __origin, final Object c_prodName, final Object c_lParen, final Object c_children, final Object c_comma, final Object c_annotations, final Object c_rParen, final Object a_silver_core_location) {
		this(__origin, false, c_prodName, c_lParen, c_children, c_comma, c_annotations, c_rParen, a_silver_core_location);
	}

	/**
	 * Passes a null origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final boolean __unique, final Object c_prodName, final Object c_lParen, final Object c_children, final Object c_comma, final Object c_annotations, final Object c_rParen, final Object a_silver_core_location) {
		this(null, __unique, c_prodName, c_lParen, c_children, c_comma, c_annotations, c_rParen, a_silver_core_location);
	}

	/**
	 * Chains through the origin overload, so it ends with a null origin and the unique flag false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final Object c_prodName, final Object c_lParen, final Object c_children, final Object c_comma, final Object c_annotations, final Object c_rParen, final Object a_silver_core_location) {
		this(null, c_prodName, c_lParen, c_children, c_comma, c_annotations, c_rParen, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value. Writing the result back means later calls skip the
	 * forcing. A value of the wrong type fails the cast with a ClassCastException.
	 */
	public final TQName_t getChild_prodName() {
		final TQName_t result = (TQName_t) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lParen);
		child_lParen = result;
		return result;
	}

	public final NASTs_c getChild_children() {
		final NASTs_c result = (NASTs_c) Util.demand(child_children);
		child_children = result;
		return result;
	}

	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t) Util.demand(child_comma);
		child_comma = result;
		return result;
	}

	public final NNamedASTs_c getChild_annotations() {
		final NNamedASTs_c result = (NNamedASTs_c) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rParen);
		child_rParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its typed getter. An index outside 0..5, such as 6 or
		// -1, falls through and returns null.
		switch (index) {
		case i_prodName:
			return getChild_prodName();
		case i__G_4:
			return getChild__G_4();
		case i_children:
			return getChild_children();
		case i__G_2:
			return getChild__G_2();
		case i_annotations:
			return getChild_annotations();
		case i__G_0:
			return getChild__G_0();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it. The result is unevaluated or already
		// forced, depending on whether the matching getter has run.
		switch (index) {
		case i_prodName:
			return child_prodName;
		case i__G_4:
			return child_lParen;
		case i_children:
			return child_children;
		case i__G_2:
			return child_comma;
		case i_annotations:
			return child_annotations;
		case i__G_0:
			return child_rParen;
		}
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index yields null: no child here has a declaration
		// site.
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Matches the six index constants and the length of childTypes.
		return 6;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Yields null for any synthesized attribute that initProductionAttributeDefinitions did
		// not register.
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
		// The token children are reused exactly as stored. The two nonterminal children come back
		// undecorated from the decorated context. The copy is built with a null origin and the
		// unique flag false.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(
			child_prodName,
			child_lParen,
			context.childUndecoratedLazy(i_children),
			child_comma,
			context.childUndecoratedLazy(i_annotations),
			child_rParen,
			anno_silver_core_location
		);
	}

	@Override
	public boolean hasForward() {
		// Forwarding is off, so evalForward should never be reached; if it is, it throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child in slot order and unifies its runtime type with the declared one. A
		// SilverException is rewrapped in a TraceException that names the child it came from. On
		// success the type is always the base type AST_c.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_prodName()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(getChild__G_4()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(getChild_children()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), Reflection.getType(getChild_annotations()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Fills the shared static synthesizedAttributes table with unparse, ast and the errors base.
	 * Until this has run, getSynthesized returns null for these three.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c]	= new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reads the name token as-is, without decorating it, and takes its lexeme. The two
				// list children are decorated for their own unparse. For a lexeme foo, children
				// unparse "a, b" and annotations unparse "x=1", the result is foo(a, b, x=1).
				return new StringCatter(((TQName_t)context.childAsIs(i_prodName)).lexeme,
			new StringCatter(new StringCatter("("),
			new StringCatter((StringCatter)context.childDecorated(i_children).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c),
			new StringCatter(new StringCatter(", "),
			new StringCatter((StringCatter)context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c),
			new StringCatter(")"))))));
			}
		};

		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c]	= new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a nonterminalAST named by the token lexeme. Each of the two list
				// arguments is a Thunk, so no fold runs until the field is demanded. Each fold is
				// a foldr of consAST (or consNamedAST) over nilAST (or nilNamedAST), applied to
				// the child's ast list, which is fetched lazily.
				return new PnonterminalAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, ((TQName_t)context.childAsIs(i_prodName)).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(
		new OriginContext(context.getNode(),null),
		silver.core.PconsAST.factory,
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new PnilAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false); } })
		,context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c)
	));
					}
				}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(
		new OriginContext(context.getNode(),null),
		silver.core.PconsNamedAST.factory,
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new PnilNamedAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false); } })
		,context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c)
	));
					}
				}));
			}
		};

		// errors is a collection attribute. The CAerrors holder is created only when the slot is
		// empty, so any existing holder is kept and only its base value is set below.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Uses append from the list Semigroup instance. The result is the children's
				// errors followed by the annotations' errors, and both are passed unevaluated.
				return ((NodeFactory<?>)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(
		new OriginContext(context.getNode(),null),
		new Object[] {
			context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c),
			context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)
		},
		null
	);
			}
		});
	}

	/**
	 * Single shared instance, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 AST.");
			if(childASTs.length != 6) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 expected 6 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {"silver:core:location", };
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_prodName = null;
			Object c_lParen;
			try {
				c_prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
				c_lParen = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "prodName", 6, 0, e);
			}

			Object c_children;
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
				c_children = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_4", 6, 1, e);
			}

			Object c_comma;
			try {
				c_children = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[2]);
				c_comma = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "children", 6, 2, e);
			}

			Object c_annotations;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
				c_annotations = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_2", 6, 3, e);
			}

			Object c_rParen;
			try {
				c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[4]);
				c_rParen = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "annotations", 6, 4, e);
			}

			Object a_silver_core_location;
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[5]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_0", 6, 5, e);
			}

			try {
				// The single annotation is reified as silver:core:Location from annotationASTs[0].
				// A failure is reported by annotation name rather than by index.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "silver:core:location", e);
			}

			// Uses the overload that gives a null origin and the unique flag false.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(c_prodName, c_lParen, c_children, c_comma, c_annotations, c_rParen, a_silver_core_location);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally, 0 through 5 in slot order. The counter is then reset to
			// read the location annotation from annos[0]. Nothing checks array lengths, so a short
			// array throws ArrayIndexOutOfBoundsException.
			int counter = 0;

			final Object c_prodName = children[counter];
			counter++;
			final Object c_lParen = children[counter];
			counter++;
			final Object c_children = children[counter];
			counter++;
			final Object c_comma = children[counter];
			counter++;
			final Object c_annotations = children[counter];
			counter++;
			final Object c_rParen = children[counter];
			counter++;

			counter = 0;

			final Object a_silver_core_location = annos[counter];
			counter++;

			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(c_prodName, c_lParen, c_children, c_comma, c_annotations, c_rParen, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature; the names and order match the six child slots.
			return " => top::AST_c ::= prodName::QName_t '(' children::ASTs_c ',' annotations::NamedASTs_c ')' ";
		}

		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren and with the length checked in reify.
			return 6;
		}

		@Override
		public int getAnnoCount() {
			// The location annotation is the only one.
			return 1;
		}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this class.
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
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> getProdleton() {
		return prodleton;
	}

	static {
		// Allocates tables only for the two nonterminal children, slots 2 and 4, sized by those
		// children's own nonterminal counts. The translation-attribute tables use the
		// synthesized-attribute count.
		childInheritedAttributes[2] = new Lazy[NASTs_c.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NASTs_c.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NASTs_c.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NNamedASTs_c.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NNamedASTs_c.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NNamedASTs_c.num_syn_attrs];
	}

	/**
	 * Shared factory. The ast and errors code above uses factories of this kind to build nodes
	 * from arrays.
	 */
	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Positional mapping: children[0..5] go to the six slots in index order, and anno[0]
			// is the location. The origin context is not passed on.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(children[0], children[1], children[2], children[3], children[4], children[5], anno[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type. A six-argument function with a named location parameter is applied in
			// turn to the six child types, then to Location, and finally to the result type AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
		}
	}
}
