/*
 * Represents one AST_c syntax form: a QName_t token, a left paren, a NamedASTs_c list and a right
 * paren, plus a location annotation. Children are stored as possibly unevaluated objects, and each
 * getter forces and caches its child on first access. Attribute equations live in static tables
 * that are sized when the class loads and filled by initProductionAttributeDefinitions; instances
 * only read them back through the get* overrides. The nested Prodleton rebuilds a node from a
 * generic NAST by reflection or from plain arrays, and Factory builds one from arrays for generic
 * callers such as folds.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsNamedAST;
import silver.core.Pfoldr;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 extends NAST_c {

	/**
	 * Child indices used by getChild, getChildLazy and the reify error messages; _G_2 is the left
	 * paren slot and _G_0 the right paren slot.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_2 = 1;
	public static final int i_annotations = 2;
	public static final int i__G_0 = 3;

	/**
	 * Only index 2 names a nonterminal type; the three token slots stay null, and
	 * Prodleton.getChildTypes hands this array out unchanged.
	 */
	public final static String [] childTypes = 
	{
		null,
		null,
		"silver:reflect:concretesyntax:NamedASTs_c",
		null
	};

	/**
	 * Every local-attribute array below is sized by this count from Init, so they all stay the
	 * same length.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0;

	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * Tables shared by every instance and indexed by the nonterminal's inherited and synthesized
	 * attribute counts; the outer child arrays have one slot per child, four in all.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];

	static
	{
		// Only the annotations child is a nonterminal, so only its slot gets inner tables; the
		// other three slots stay null, and lookups for them return null.
		childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs];

		childTransInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_syn_attrs][];

		childTransDecSites[i_annotations] = new Lazy[NNamedASTs_c.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes= new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes= new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a ready value or something Util.demand must force; the typed
	 * getters overwrite it with the forced result.
	 */
	private Object child_prodName;
	private Object child_lparen;
	private Object child_annotations;
	private Object child_rparen;

	/**
	 * isUniqueInvocation and the location are handed to the superclass; the four children are
	 * stored as given, without forcing.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_prodName, Object c_lparen, Object c_annotations, Object c_rparen, final Object i_location) {
		super(isUniqueInvocation, i_location);
		child_prodName = c_prodName;
		child_lparen = c_lparen;
		child_annotations = c_annotations;
		child_rparen = c_rparen;
	}

	/**
	 * The three shorter constructors chain into the full one, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(final NOriginInfo origin, Object c_prodName, Object c_lparen, Object c_annotations, Object c_rparen, final Object i_location) {
		this(origin, false, c_prodName, c_lparen, c_annotations, c_rparen, i_location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(final boolean isUniqueInvocation, Object c_prodName, Object c_lparen, Object c_annotations, Object c_rparen, final Object i_location) {
		this(null, isUniqueInvocation, c_prodName, c_lparen, c_annotations, c_rparen, i_location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(Object c_prodName, Object c_lparen, Object c_annotations, Object c_rparen, final Object i_location) {
		this(null, c_prodName, c_lparen, c_annotations, c_rparen, i_location);
	}

	/**
	 * Forces the stored child, casts it to the token type and caches it, so later calls skip the
	 * demand; a child of another type fails here with a ClassCastException.
	 */
	public final TQName_t getChild_prodName() {
		TQName_t result = (TQName_t) (Util.demand(child_prodName));
			child_prodName = result;
		return result;
	}
	public final TLParen_t getChild__G_2() {
		TLParen_t result = (TLParen_t) (Util.demand(child_lparen));
			child_lparen = result;
		return result;
	}
	public final NNamedASTs_c getChild_annotations() {
		NNamedASTs_c result = (NNamedASTs_c) (Util.demand(child_annotations));
			child_annotations = result;
		return result;
	}
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) (Util.demand(child_rparen));
			child_rparen = result;
		return result;
	}

	/**
	 * Maps an index to its forcing getter; an index outside 0 to 3 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index)
		{
			case i_prodName:
				return this.getChild_prodName();
			case i__G_2:
				return this.getChild__G_2();
			case i_annotations:
				return this.getChild_annotations();
			case i__G_0:
				return this.getChild__G_0();
			default:
				return null;
		}
	}

	/**
	 * Returns the stored child without forcing, so the result may still be unevaluated unless a
	 * typed getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index)
		{
			case i_prodName:
				return this.child_prodName;
			case i__G_2:
				return this.child_lparen;
			case i_annotations:
				return this.child_annotations;
			case i__G_0:
				return this.child_rparen;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site in this production, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index)
		{
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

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
	public Lazy[] getLocalTransDecSites(final int key)
	{
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key)
	{
		return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node from the stored token children and location, but takes the annotations
	 * child from the decorated context, because it is the only child that gets decorated.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(this.child_prodName, this.child_lparen, context.childUndecoratedLazy(i_annotations), this.child_rparen, this.anno_silver_core_location); }

	/**
	 * The production does not forward, so evalForward below is never expected to run and throws if
	 * it does.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 erroneously claimed to forward");
	}

	/**
	 * Reads the shared table filled elsewhere; an index outside num_inh_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(int key)
	{
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
	}

	/**
	 * Forces all four children and unifies each one's runtime type with its declared base type, in
	 * child order; the first mismatch or failure is rethrown as a TraceException naming that
	 * child. The result is always the base type AST_c, since the production has no type variables.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_prodName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), Reflection.getType(this.getChild_annotations()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'",e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'",e);
		}

		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Fills the shared synthesizedAttributes slots for unparse, ast and errors; until it runs,
	 * getSynthesized returns null for those indices.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:langutil:unparse -- 0 locals
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Concatenates the name token's lexeme, "(", the annotations child's unparse
					// and ")": a name "f" whose annotations unparse to "x" gives "f(x)".
					return new StringCatter(((TQName_t)context.childAsIs(i_prodName)).lexeme, new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c),new StringCatter(")"))));
				}
			};
		// silver:langutil:ast -- 0 locals
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Builds a nonterminal AST named by the token's lexeme, with an empty child
					// list and an annotation list; both lists are wrapped in Thunks, so neither is
					// built until something demands it.
					return new PnonterminalAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TQName_t)context.childAsIs(i_prodName)).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Right-folds PconsNamedAST over the child's ast value, seeded with
							// PnilNamedAST, so each element becomes a cons cell in order and an
							// empty input yields just the nil node.
							return Util.<Object>uncheckedCast(Pfoldr.invoke(
								new OriginContext(context.getNode(), null),
								PconsNamedAST.factory, 
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PnilNamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
									}
								})
								, context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c)
							));
						}
					}));
				}
			};
		// silver:langutil:errors -- 0 locals
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			// Created only when the slot is empty, so a collection attribute already installed for
			// this index, together with whatever it holds, is kept rather than replaced.
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// The base value of the errors collection is just the annotations child's
					// errors; the name and paren tokens add none.
					return context.childDecorated(i_annotations).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
				}
			}
		);
	}

	/**
	 * Runtime type info for this production, used to check and rebuild instances from generic AST
	 * values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> {

		/**
		 * Validates the expected shape before reifying anything: the result type must unify with
		 * AST_c, there must be exactly four child ASTs, and the annotation names must match
		 * exactly. Each child is then reified against its declared type, and a failure is wrapped
		 * with the production name, child name, child count and index.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Location is the only annotation, so its AST is always at index 0 once the name check
			// below has passed.
			int locationIndex = 0;
			final TypeRep __t = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if(!TypeRep.unify(resultType, __t)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __t.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 AST.");
			}
			if(childASTs.length == 4) {
				;
			}
			else {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals requires the same length and order, so a missing location or any extra
			// annotation is rejected.
			if(Arrays.equals(annotationNames, new String[] { "silver:core:location" })) {
				;
			}
			else {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected " + Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_prodName = null;
			try { c_prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "prodName", 4, 0, e); }
			Object c_lparen = null;
			try { c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_2", 4, 1, e); }
			Object c_annotations = null;
			try { c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[2]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "annotations", 4, 2, e); }
			Object c_rparen = null;
			try { c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[3]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_0", 4, 3, e); }
			Object i_location = null;
			// The location annotation is reified as silver:core:Location; a failure here is
			// reported as an annotation error, not a child error.
			try { i_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "silver:core:location", e); }
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(c_prodName, c_lparen, c_annotations, c_rparen, i_location);
		}

		/**
		 * Reads the children and annotations strictly by position, in the same order as the
		 * constructor; arrays that are too short throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 constructDirect(final Object[] children, final Object[] annos) {
			int _i = 0;
			final Object c_prodName = children[_i++];
			final Object c_lparen = children[_i++];
			final Object c_annotations = children[_i++];
			final Object c_rparen = children[_i++];

			_i = 0;
			final Object i_location = annos[_i++];

			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(c_prodName, c_lparen, c_annotations, c_rparen, i_location);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The production's signature as text: a QName_t, literal parens around a NamedASTs_c,
			// giving an AST_c.
			return " => top::AST_c ::= prodName::QName_t '(' annotations::NamedASTs_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns the occurs_inh array inherited from the nonterminal class, since this production
		 * declares none of its own.
		 */
		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.occurs_inh;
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

	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> getProdleton() { return prodleton; }

	/**
	 * One shared Prodleton per production, returned by every instance's getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0> prodleton = new Prodleton();

	/**
	 * Shared factory for callers that build nodes from arrays, such as the fold used for
	 * annotation lists elsewhere.
	 */
	public final static NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type, innermost first: four children, then the named location
			// annotation, giving AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			// Prints the production's full name, the same string getName returns.
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0";
		}
	}
}
