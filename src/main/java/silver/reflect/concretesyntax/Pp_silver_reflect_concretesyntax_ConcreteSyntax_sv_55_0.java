/*
 * Represents one parsed terminal(name, "lexeme", loc) form as a node of the concrete AST syntax,
 * holding eight children (seven tokens and the location's AST) plus a location annotation.
 * Children stay unevaluated until a getter forces them and stores the value back.
 * initProductionAttributeDefinitions puts equations into static tables that give the node its
 * unparse text, the terminalAST it rebuilds and its errors. The ast and errors equations both read
 * the local locReifyRes, which turns the loc child's AST back into a Location. Prodleton rebuilds
 * the node from a generic AST by reifying each child, and Factory and constructDirect build it
 * from positional arrays.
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
import silver.core.Pright;
import silver.core.PterminalAST;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.util.Preify;

/**
 * Node class for production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 extends NAST_c {

	/**
	 * Child indices follow the constructor's argument order, which is the order of the concrete
	 * syntax "terminal ( terminalName , lexeme , loc )".
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_terminalName = 2;
	public static final int i__G_4 = 3;
	public static final int i_lexeme = 4;
	public static final int i__G_2 = 5;
	public static final int i_loc = 6;
	public static final int i__G_0 = 7;
	/**
	 * Null entries mark terminal children; only index 6, the location's AST, is a nonterminal.
	 */
	public static final String[] childTypes = new String[]{null, null, null, null, null, null, "silver:reflect:concretesyntax:AST_c", null, };
	/**
	 * The local count comes from Init; every local table below is sized by it and indexed by Init
	 * keys.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child tables with one slot for each of the eight children. The static block fills only
	 * the slot of the loc child, and the others stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child, for all eight children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a value or something Util.demand can force; the typed getters
	 * replace it with the forced value.
	 */
	private Object child_terminalKwd;
	private Object child_lParen;
	private Object child_terminalName;
	private Object child_comma1;
	private Object child_lexeme;
	private Object child_comma2;
	private Object child_loc;
	private Object child_rParen;

	/**
	 * Every other constructor ends here. __unique and the location annotation go to NAST_c, and
	 * the children are stored without being forced.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final NOriginInfo __origin, final boolean __unique, final Object c_terminalKwd, final Object c_lParen, final Object c_terminalName, final Object c_comma1, final Object c_lexeme, final Object c_comma2, final Object c_loc, final Object c_rParen, final Object a_silver_core_location) {
		super(__unique, a_silver_core_location);

		child_terminalKwd = c_terminalKwd;
		child_lParen = c_lParen;
		child_terminalName = c_terminalName;
		child_comma1 = c_comma1;
		child_lexeme = c_lexeme;
		child_comma2 = c_comma2;
		child_loc = c_loc;
		child_rParen = c_rParen;
	}

	/**
	 * Same as the full constructor, with __unique set to false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final NOriginInfo __origin, final Object c_terminalKwd, final Object c_lParen, final Object c_terminalName, final Object c_comma1, final Object c_lexeme, final Object c_comma2, final Object c_loc, final Object c_rParen, final Object a_silver_core_location) {
		this(__origin, false, c_terminalKwd, c_lParen, c_terminalName, c_comma1, c_lexeme, c_comma2, c_loc, c_rParen, a_silver_core_location);
	}

	/**
	 * Same as the full constructor, with a null origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final boolean __unique, final Object c_terminalKwd, final Object c_lParen, final Object c_terminalName, final Object c_comma1, final Object c_lexeme, final Object c_comma2, final Object c_loc, final Object c_rParen, final Object a_silver_core_location) {
		this(null, __unique, c_terminalKwd, c_lParen, c_terminalName, c_comma1, c_lexeme, c_comma2, c_loc, c_rParen, a_silver_core_location);
	}

	/**
	 * Applies both defaults, a null origin and __unique false, through the constructor above.
	 * reify, constructDirect, Factory and evalUndecorate all build through this one.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final Object c_terminalKwd, final Object c_lParen, final Object c_terminalName, final Object c_comma1, final Object c_lexeme, final Object c_comma2, final Object c_loc, final Object c_rParen, final Object a_silver_core_location) {
		this(null, c_terminalKwd, c_lParen, c_terminalName, c_comma1, c_lexeme, c_comma2, c_loc, c_rParen, a_silver_core_location);
	}

	/**
	 * Forces the 'terminal' keyword child and caches it; the getters below work the same way, each
	 * for its own child.
	 */
	public final TTerminal_kwd getChild__G_7() {
		final TTerminal_kwd result = (TTerminal_kwd) Util.demand(child_terminalKwd);
		child_terminalKwd = result;
		return result;
	}

	public final TLParen_t getChild__G_6() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lParen);
		child_lParen = result;
		return result;
	}

	public final TQName_t getChild_terminalName() {
		final TQName_t result = (TQName_t) Util.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}

	public final TComma_t getChild__G_4() {
		final TComma_t result = (TComma_t) Util.demand(child_comma1);
		child_comma1 = result;
		return result;
	}

	public final TString_t getChild_lexeme() {
		final TString_t result = (TString_t) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}

	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t) Util.demand(child_comma2);
		child_comma2 = result;
		return result;
	}

	/**
	 * The only nonterminal child: the AST written for the terminal's location.
	 */
	public final NAST_c getChild_loc() {
		final NAST_c result = (NAST_c) Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rParen);
		child_rParen = result;
		return result;
	}

	/**
	 * Forces the child at the index. An index outside 0 to 7 falls through the switch and gives
	 * null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_7:
			return getChild__G_7();
		case i__G_6:
			return getChild__G_6();
		case i_terminalName:
			return getChild_terminalName();
		case i__G_4:
			return getChild__G_4();
		case i_lexeme:
			return getChild_lexeme();
		case i__G_2:
			return getChild__G_2();
		case i_loc:
			return getChild_loc();
		case i__G_0:
			return getChild__G_0();
		}
		return null;
	}

	/**
	 * Gives the child as stored, forced or not, without evaluating it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_7:
			return child_terminalKwd;
		case i__G_6:
			return child_lParen;
		case i_terminalName:
			return child_terminalName;
		case i__G_4:
			return child_comma1;
		case i_lexeme:
			return child_lexeme;
		case i__G_2:
			return child_comma2;
		case i_loc:
			return child_loc;
		case i__G_0:
			return child_rParen;
		}
		return null;
	}

	/**
	 * No child has a declaration site here; the empty switch gives null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * index is one of the Init synthesized-attribute keys; a slot that
	 * initProductionAttributeDefinitions did not set is null.
	 */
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

	/**
	 * Only the nonterminal child (6) is taken undecorated from the context; terminal children and
	 * the location are reused as stored.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(
			child_terminalKwd,
			child_lParen,
			child_terminalName,
			child_comma1,
			child_lexeme,
			child_comma2,
			context.childUndecoratedLazy(i_loc),
			child_rParen,
			anno_silver_core_location
		);
	}

	/**
	 * The production does not forward, so evalForward is not meant to be called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller asks this non-forwarding node for its forward.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
	}

	/**
	 * Forces every child in index order and checks that each runtime type unifies with the
	 * declared one. The first mismatch or failure is thrown with that child's name. Because loc is
	 * forced too, asking for the type evaluates the location AST node as well.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), Reflection.getType(getChild__G_7()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(getChild__G_6()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_terminalName()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'terminalName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_4()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:String_t"), Reflection.getType(getChild_lexeme()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_loc()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'loc' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		// The production's own type is fixed; nothing from the children flows into it.
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Fills the static equation tables shared by every instance, so it has to run before any node
	 * of this production is decorated. Each equation receives the decorated node as context and
	 * reads the children through it.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the text "terminal(name, "lexeme", loc)": the name and the quoted lexeme are
		// given back as they were written, and the location as its own unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c]	= new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Terminal children are read as they are for their lexeme, while loc is decorated
				// to get its own unparse. Example: name foo:T, lexeme "x" and a loc whose unparse
				// is L give terminal(foo:T, "x", L).
				return new StringCatter(new StringCatter("terminal("),
			new StringCatter(((TQName_t)context.childAsIs(i_terminalName)).lexeme,
			new StringCatter(new StringCatter(", "),
			new StringCatter(((TString_t)context.childAsIs(i_lexeme)).lexeme,
			new StringCatter(new StringCatter(", "),
			new StringCatter((StringCatter)context.childDecorated(i_loc).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c),
			new StringCatter(")")))))));
			}
		};

		// local locReifyRes :: Either<String Location> = reify(loc.ast);
		// The location is written as the AST of a Location value, so it is turned back into a
		// Location by reification; a wrong AST gives a left with reify's message.
		localAttributes[Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type argument tells reify to build a Location. The loc child's ast attribute
				// is passed lazily, so it is computed only when reify needs it.
				return Preify.invoke(new OriginContext(context.getNode(),null), new BaseTypeRep("silver:core:Location"), context.childDecoratedSynthesizedLazy(i_loc, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
			}
		};

		// Rebuilds the terminal AST: the lexeme loses its quotes and is unescaped, and the
		// location is the reified one. A failed reification is reported through errors, so the
		// location is only demanded when errors is empty.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c]	= new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The name is taken as written. The lexeme and the location are thunks, so neither
				// is computed until that field of the terminalAST is demanded.
				return new PterminalAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, ((TQName_t)context.childAsIs(i_terminalName)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.PunescapeString.invoke(new OriginContext(context.getNode(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Drops the first and last characters, the quotes: for the lexeme
								// "ab", of length 4, substring(1, 3) gives ab, which
								// unescapeString then decodes. Escapes are therefore decoded only
								// after the quotes are gone.
								return silver.core.Psubstring.invoke(new OriginContext(context.getNode(),null), 1, ((TString_t)context.childAsIs(i_lexeme)).lexeme.toString().length() - 1, ((TString_t)context.childAsIs(i_lexeme)).lexeme);
							}
						}));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// case locReifyRes of right(l) -> l | left(msg) -> error(msg)
						final DecoratedNode scrutinee = context.localDecorated(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0);
						if(scrutinee.getNode() instanceof Pright) {
							return scrutinee.childAsIs(0);
						}
						return silver.core.Perror.invoke(new OriginContext(context.getNode(),null), scrutinee.childAsIs(0));
					}
				}));
			}
		};

		// The location's own errors, then one error if it does not reify to a Location.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final DecoratedNode scrutinee = context.localDecorated(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0);
				if(scrutinee.getNode() instanceof Pright) {
					// Reification succeeded, so the errors are just those of the loc child.
					return context.childDecorated(i_loc).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
				}
				// Reification failed: the loc child's errors come first, followed by one err
				// placed at the loc child's own location whose text is Invalid location: followed
				// by reify's message. The list Semigroup's append joins the two.
				return ((NodeFactory<?>)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(
		new OriginContext(context.getNode(),null),
		new Object[] {
			context.childDecoratedSynthesizedLazy(i_loc, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c),
			new ConsCell(new Perr(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, ((NAST_c)context.childAsIs(i_loc)).getAnno_silver_core_location(), new StringCatter(new StringCatter("Invalid location: "), (StringCatter)scrutinee.childAsIs(0))), ConsCell.nil)
		},
		null
	);
			}
		});
	}

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> {
		/**
		 * Checks run in a fixed order before any child is reified: the requested type must unify
		 * with AST_c, there must be exactly 8 child ASTs, and the annotation names must be exactly
		 * the location one. Example: seven child ASTs give the error expected 8 child(ren), but
		 * got 7.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// The location is the only annotation, so once the names are checked its AST is at
			// index 0.
			final int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 AST.");
			if(childASTs.length != 8) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected 8 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {"silver:core:location", };
			// Arrays.equals needs the same names in the same order, so a missing or extra
			// annotation is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_terminalKwd;
			try {
				// Each child is reified to its declared type in index order. A failure is rethrown
				// with the child's name, the child count and its index, so the first bad child
				// ends the reification.
				c_terminalKwd = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_7", 8, 0, e);
			}

			Object c_lParen;
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_6", 8, 1, e);
			}

			Object c_terminalName;
			try {
				c_terminalName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "terminalName", 8, 2, e);
			}

			Object c_comma1;
			try {
				c_comma1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_4", 8, 3, e);
			}

			Object c_lexeme;
			try {
				c_lexeme = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "lexeme", 8, 4, e);
			}

			Object c_comma2;
			try {
				c_comma2 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_2", 8, 5, e);
			}

			Object c_loc;
			try {
				c_loc = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "loc", 8, 6, e);
			}

			Object c_rParen;
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_0", 8, 7, e);
			}

			Object a_silver_core_location;
			try {
				// The annotation AST must reify to a Location.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "silver:core:location", e);
			}

			// Built through the short constructor, so the node has no origin and __unique is
			// false.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(c_terminalKwd, c_lParen, c_terminalName, c_comma1, c_lexeme, c_comma2, c_loc, c_rParen, a_silver_core_location);
		}

		/**
		 * children must be in index order 0 to 7 and annos[0] must be the location; nothing is
		 * checked or forced here.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 constructDirect(final Object[] children, final Object[] annos) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		/**
		 * Signature text of the production, listing each child with its type and, where it has
		 * one, its name.
		 */
		@Override
		public String getTypeUnparse() {
			return " => top::AST_c ::= 'terminal' '(' terminalName::QName_t ',' lexeme::String_t ',' loc::AST_c ')' ";
		}

		/**
		 * Must agree with getNumberOfChildren and with the child count that reify checks.
		 */
		@Override
		public int getChildCount() {
			return 8;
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
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> getProdleton() {
		return prodleton;
	}

	static {
		// Only the nonterminal child loc gets attribute tables, sized by AST_c's inherited and
		// synthesized attribute counts; the terminal children keep null entries.
		childInheritedAttributes[i_loc] = new Lazy[NAST_c.num_inh_attrs];
		childTransInheritedAttributes[i_loc] = new Lazy[NAST_c.num_syn_attrs][];
		childTransDecSites[i_loc] = new Lazy[NAST_c.num_syn_attrs];
	}

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Same layout as constructDirect; originCtx is not used in building the node.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], anno[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type of the eight children in index order, then the Location for the
			// annotation named location, giving AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:String_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}
	}
}
