/*
 * Represents one list-building step for ASTs_c values: an existing ASTs_c child `t`, a comma token
 * `_G_1` and one AST_c child `h` together form a longer ASTs_c. The equations that compute its
 * attributes live in static per-production arrays shared by every instance.
 * initProductionAttributeDefinitions fills those arrays, and it must run before any decorated node
 * asks for unparse, ast or errors. Decorated nodes pull from these arrays through the getters, and
 * each child is forced lazily on first access. Nodes can be built three ways: through the
 * constructors, through Factory from a child array, or through Prodleton, which rebuilds a node
 * from reflected ASTs and checks the types and the child count first.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 extends NASTs_c {

	// Children
	public static final int i_t = 0;
	/**
	 * Child indices fix the order used by the constructors, getChild, getChildLazy, reify and both
	 * construction helpers; changing one position means changing all of them together.
	 */
	public static final int i__G_1 = 1;
	public static final int i_h = 2;
	/**
	 * Entry 1, the comma token position, is null, while entries 0 and 2 name the nonterminal types
	 * of the other two children.
	 */
	public static final String[] childTypes = new String[]{"silver:reflect:concretesyntax:ASTs_c", null, "silver:reflect:concretesyntax:AST_c"};

	// Local Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0;
	/**
	 * Holds the local attribute names under the same keys as localAttributes, and
	 * getNameOfLocalAttr reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Forward Inherited Attributes
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];

	// Synthesized Attributes 
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];

	// Inherited Attribute Accessors
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Each has three slots, one per child, but the static block fills only slots 0 and 2, so slot
	 * 1 of each array stays null.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];

	/**
	 * All the local-attribute tables are indexed by local key and sized by num_local_attrs, so any
	 * key at or above that count throws.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	// Singleton node factory & prodleton
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> prodleton = new Prodleton();
	public static final NodeFactory<NASTs_c> factory = new Factory();

	// Trivial constructor; the origin info is not stored
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object c__G_1, final Object c_h) {
		// Children are stored exactly as passed, either already evaluated or still lazy; the
		// getters below force them on first use.
		super(isUniqueInvocation);
		this.child_t = c_t;
		this.child__G_1 = c__G_1;
		this.child_h = c_h;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final NOriginInfo origin, final Object c_t, final Object c__G_1, final Object c_h) {
		this(origin, false, c_t, c__G_1, c_h);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final boolean isUniqueInvocation, final Object c_t, final Object c__G_1, final Object c_h) {
		this(null, isUniqueInvocation, c_t, c__G_1, c_h);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final Object c_t, final Object c__G_1, final Object c_h) {
		this(null, c_t, c__G_1, c_h);
	}

	// i_t ::= NASTs_c
	private Object child_t;
	public final NASTs_c getChild_t() {
		// demand evaluates a lazy child, and writing the result back into the field means later
		// calls return the stored value without evaluating again.
		NASTs_c result = (common.Util.demand(this.child_t));
		this.child_t = result;
		return result;
	}

	// i__G_1 ::= TComma_t
	private Object child__G_1;
	public final TComma_t getChild__G_1() {
		TComma_t result = (common.Util.demand(this.child__G_1));
		this.child__G_1 = result;
		return result;
	}

	// i_h ::= NAST_c
	private Object child_h;
	public final NAST_c getChild_h() {
		NAST_c result = (common.Util.demand(this.child_h));
		this.child_h = result;
		return result;
	}

	// Attribute access methods to the above children
	@Override
	public Object getChild(int index) {
		switch(index) {
			case 0: return this.getChild_t();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_h();
			// An out-of-range index returns null instead of throwing, so callers get no error for
			// a bad index.
			default: return null; // note, will never happen
		}
	}

	@Override
	public Object getChildLazy(int index) {
		// Returns the field without forcing it, so before the matching getter runs this may still
		// be unevaluated, and afterwards it is the demanded value.
		switch(index) {
			case 0: return this.child_t;
			case 1: return this.child__G_1;
			case 2: return this.child_h;
			default: return null; // note, will never happen
		}
	}

	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
			// None of the three children has a declaration site, so each index yields null.
			case 0: return null;
			case 1: return null;
			case 2: return null;
			default: return null; // note, will never happen
		}
	}

	/**
	 * One -1 entry per child, three in all.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table, and a slot stays null unless
		// initProductionAttributeDefinitions or other setup stored an equation there.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	// Undecoration keeps the terminal child as it is
	@Override
	public Node evalUndecorate(final common.DecoratedNode context) {
		// Only t and h are undecorated through the context; the comma field is reused as stored,
		// whether evaluated or not.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(context.childUndecoratedLazy(i_t), this.child__G_1, context.childUndecoratedLazy(i_h));
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to be called, and if it is it
		// throws.
		return false;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " erroneously claimed to forward");
	}

	// Inherited attributes via trivial method
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	// Local attributes via production + att_ref method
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

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child in turn and unifies its runtime type with the expected one; a failure
		// is wrapped in a TraceException naming that child, and success returns the fixed ASTs_c
		// type.
		try { if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(getChild_t()))) throw new SilverInternalError("Unification failed."); }
		catch(SilverException se) { throw new TraceException("While constructing type of child 't' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", se); }
		try { if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed."); }
		catch(SilverException se) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", se); }
		try { if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_h()))) throw new SilverInternalError("Unification failed."); }
		catch(SilverException se) { throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", se); }
	return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
	}


	// Construction helpers
	static {
		// Slots for children 0 and 2 are sized from their own nonterminal's inherited and
		// synthesized attribute counts, while the comma child gets no tables.
		childInheritedAttributes[0] = new Lazy[NASTs_c.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTs_c.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTs_c.num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NAST_c.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NAST_c.num_syn_attrs];
	}

	static void initProductionAttributeDefinitions() {
		// synthesized attribute definitions
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c)),
					new StringCatter(new StringCatter(", "),
						(StringCatter)(context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c))));
			}
		};
		// Appends t's ast list to a one-element list holding h's ast, using the list semigroup
		// append; t's list [A, B] and h's C give [A, B, C].
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).
							getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return Pcons.
								invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), ConsCell.nil);
						}})} ,null);
			}
		};
		// base value for collection attribute silver_langutil_errors
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c])).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
					// The base lists h's errors ahead of t's errors, so in the result a later
					// element's errors precede those of the earlier list.
					return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).
								getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
							context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c),
							context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c)} ,null);
				}
			});
	}

	// Prodleton for reflection and direct construction
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; otherwise mismatched arrays
			// pass through.
			assert annotationNames.length == annotationASTs.length;

			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
			// The requested result type must unify with ASTs_c, or reification stops here before
			// any child is examined.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " AST.");

			Object child_t = null;
			Object child__G_1 = null;
			Object child_h = null;

			// Exactly three child ASTs are required, and any other count throws before reification
			// begins.
			if (childASTs.length != 3)
				throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " expected 3 child(ren), but got " + childASTs.length + ".");

			// The production takes no annotations, so any non-empty name array fails the equality
			// check.
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Each child is reified against its expected type in order; a failure is rethrown with
			// the production name, child name, child count 3 and child position.
			try {
				child_t = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[0]);
			} catch (SilverException ex) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "t", 3, 0, ex);
			}
			try {
				child__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[1]);
			} catch (SilverException ex) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "_G_1", 3, 1, ex);
			}
			try {
				child_h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]);
			} catch (SilverException ex) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "h", 3, 2, ex);
			}

			Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(child_t, child__G_1, child_h);
			return result;
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 constructDirect(final Object[] children, final Object[] annotations) {
			// Reads positions 0, 1 and 2 in order and ignores annotations; an array shorter than
			// three throws ArrayIndexOutOfBoundsException.
			int i = 0;
			Object c_t = children[i]; i++;
			Object c__G_1 = children[i]; i++;
			Object c_h = children[i]; i++;
			i = 0;
			Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(c_t, c__G_1, c_h);
			return result;
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTs_c> getNonterminalton() {
			return NASTs_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Gives the signature in source form: top and t are ASTs_c, followed by a comma token
			// and h of type AST_c.
			return " => top::ASTs_c ::= t::ASTs_c ',' h::AST_c ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NASTs_c> {
		@Override
		public final NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations, and passes children 0 to 2 straight into the
			// constructor in child order.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds a three-argument function type applied in turn to ASTs_c, Comma_t and AST_c,
			// with ASTs_c as the final result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
		}
	}
}
