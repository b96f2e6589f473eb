/*
 * Represents the concrete-syntax form 'someDownUp' '(' s1 ',' s2 ')' as a StrategyExpr_c node and
 * maps it to abstract syntax. The six children are stored unforced, and each getter forces its
 * child and caches the result. Attribute behaviour sits in static tables indexed by Init attribute
 * numbers, and their entries stay null until initProductionAttributeDefinitions fills them.
 * unparse rebuilds the source text from the two StrategyExpr_c children, and ast builds a
 * PsomeDownUp from their ast values, this node's givenGenName and its location. Prodleton rebuilds
 * nodes from reflected ASTs or plain arrays, Factory builds them from argument arrays, and the
 * production never forwards.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * A production of NStrategyExpr_c with six children and one location annotation; because
 * hasForward is false, every attribute must come from this class's static tables.
 */
final public class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 extends NStrategyExpr_c {

	// A mapping from the indexes of child attributes to unique integer identifiers.
	public static final int
		i__G_5 = 0,
		i__G_4 = 1,
		i_s1 = 2,
		i__G_2 = 3,
		i_s2 = 4,
		i__G_0 = 5;

	// A mapping from indexes of child attributes to the Silver type of that children.
	public static final String childTypes[] = new String[] {
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
	};

	/**
	 * Taken from Init so that this production's local keys match the keys used elsewhere; it sizes
	 * every local table below.
	 */
	public static final int
		num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0;
	/**
	 * Names of local attributes by local key, read by getNameOfLocalAttr; this class allocates the
	 * array but assigns no entries.
	 */
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count; nothing in this class assigns an
	 * entry, so getForwardInheritedAttributes returns null for every index.
	 */
	public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
	/**
	 * Indexed by Init synthesized-attribute numbers; only the unparse and ast slots are assigned,
	 * in initProductionAttributeDefinitions.
	 */
	public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];

	/**
	 * One slot per child index 0 to 5; only slots 2 and 4, the StrategyExpr_c children, receive
	 * arrays in the static block below, so the terminal children's slots stay null.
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

	static {
		// Child s1 gets a table sized by the inherited count, so
		// initProductionAttributeDefinitions can store its givenGenName equation at that
		// attribute's Init index.
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];

		// Same layout for child s2 at index 4, which receives the second givenGenName equation.
		childInheritedAttributes[4] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[num_syn_attrs][];
		childTransDecSites[4] = new Lazy[num_syn_attrs];

	}

	// A mapping from child attributes to phantom types.
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
	};

	// A mapping from local attributes to phantom types.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Fields to hold on to the children of this node.
	private Object child_someDownUp;
	/**
	 * Each child field holds either a value or an unforced thunk until its getter replaces it with
	 * the forced value, so these fields are not final.
	 */
	private Object child_lparen;
	private Object child_s1;
	private Object child_comma;
	private Object child_s2;
	private Object child_rparen;

	/**
	 * Shared reflection descriptor for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> prodleton = new Prodleton();

	/**
	 * Construct a new decorable node.
	 *
	 * @param origin Origin information (optional)
	 * @param isUniqueInvocation Passed on to the nonterminal constructor.
	 * @param location Location annotation
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_someDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object location) {
		// The location and the isUniqueInvocation flag are handed to the nonterminal. Children are stored
		// unforced and may be thunks.
		super(isUniqueInvocation, location);

		// The origin argument is not stored here; only the children and, through super, the
		// location are kept.
		this.child_someDownUp = c_someDownUp;
		this.child_lparen = c_lparen;
		this.child_s1 = c_s1;
		this.child_comma = c_comma;
		this.child_s2 = c_s2;
		this.child_rparen = c_rparen;

	}

	/**
	 * Construct a new decorable node without origin information.
	 *
	 * @param isUniqueInvocation Passed on to the nonterminal constructor.
	 * @param location Location annotation
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final boolean isUniqueInvocation, final Object c_someDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object location) {
		// Delegates with a null origin, keeping the caller's isUniqueInvocation.
		this(null, isUniqueInvocation, c_someDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, location);
	}


	/**
	 * Construct a new decorable node.
	 *
	 * @param origin Origin information (optional)
	 * @param location Location annotation
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final NOriginInfo origin, final Object c_someDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object location) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, c_someDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, location);
	}


	/**
	 * Construct a new decorable node.
	 *
	 * @param location Location annotation
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final Object c_someDownUp, final Object c_lparen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rparen, final Object location) {
		// Shortest form, with no origin and isUniqueInvocation false; Factory, reify,
		// constructDirect and evalUndecorate all build nodes through it.
		this(null, c_someDownUp, c_lparen, c_s1, c_comma, c_s2, c_rparen, location);
	}



	/**
	 * Access the child someDownUp.
	 */
	public final TSomeDownUp_t getChild__G_5() {
		// Util.demand yields the child's value from whatever the field holds, and the cast fails
		// with ClassCastException if that value is not the expected terminal type.
		final TSomeDownUp_t result = (TSomeDownUp_t) Util.demand(child_someDownUp);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_someDownUp = result;

		return result;
	}
	
	/**
	 * Access the child lparen.
	 */
	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lparen);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_lparen = result;

		return result;
	}
	
	/**
	 * Access the child s1.
	 */
	public final NStrategyExpr_c getChild_s1() {
		// s1 is a nonterminal child, so the value cached here is the undecorated node; attribute
		// equations reach its decorated form through context.childDecorated(2).
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s1);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_s1 = result;

		return result;
	}
	
	/**
	 * Access the child comma.
	 */
	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t) Util.demand(child_comma);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_comma = result;

		return result;
	}
	
	/**
	 * Access the child s2.
	 */
	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s2);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_s2 = result;

		return result;
	}
	
	/**
	 * Access the child rparen.
	 */
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rparen);

		// Rewrite ourselves, updating this field, and allowing thunks to be GCd.
		child_rparen = result;

		return result;
	}
	

	/**
	 * Indexes follow the i_ constants: 0 someDownUp, 1 lparen, 2 s1, 3 comma, 4 s2, 5 rparen. Each
	 * case forces and caches its child, and an index outside 0 to 5 returns null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0 : return getChild__G_5();
			case 1 : return getChild__G_4();
			case 2 : return getChild_s1();
			case 3 : return getChild__G_2();
			case 4 : return getChild_s2();
			case 5 : return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it, so the result is a thunk or a value depending on
	 * whether the matching getter has already run; out-of-range indexes give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0 : return child_someDownUp;
			case 1 : return child_lparen;
			case 2 : return child_s1;
			case 3 : return child_comma;
			case 4 : return child_s2;
			case 5 : return child_rparen;
			default: return null;
		}
	}

	/**
	 * Every child index, in range or not, returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			case 0 : return null;
			case 1 : return null;
			case 2 : return null;
			case 3 : return null;
			case 4 : return null;
			case 5 : return null;
			default: return null;
		}
	}

	/**
	 * Must stay equal to the childTypes length, the switch cases, getChildCount and the childASTs
	 * length check in reify.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}

	/**
	 * Returns null for any synthesized attribute that this production does not define; an index
	 * past num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Non-null only for keys 2 and 4; for the terminal child keys 0, 1, 3 and 5 it returns null.
	 */
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	/**
	 * Terminal children are reused exactly as stored, and children 2 and 4 are taken from
	 * context.childUndecoratedLazy, so the rebuilt node holds undecorated forms of the decorated
	 * subtrees and keeps the same location annotation.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(
			child_someDownUp,
			child_lparen,
			context.childUndecoratedLazy(2),
			child_comma,
			context.childUndecoratedLazy(4),
			child_rparen,
			anno_silver_core_location);
	}

	/**
	 * False, so the runtime takes every attribute from this class's tables and never calls
	 * evalForward.
	 */
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 erroneously claimed to forward");
	}

	/**
	 * Always null for this production, because no forward inherited equations are stored.
	 */
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * getLocal, getLocalDecSite and getLocalIsForward read tables sized by num_local_attrs, so
	 * keys must lie below that count.
	 */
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

	/**
	 * Fully qualified production name; Prodleton.getName and Factory.toString return the same
	 * string.
	 */
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
	}

	/**
	 * Forces all six children in order and unifies each one's runtime type with its declared base
	 * type. A failed unify raises SilverInternalError, and a SilverException inside a block is
	 * rethrown as a TraceException naming that child, so the first bad child stops the checks.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t"), Reflection.getType(getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify( new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}

		// The production has no type variables, so after the checks the result is always the fixed
		// StrategyExpr_c type.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Reflection support: reify rebuilds a node from an AST with full checking, constructDirect
	 * builds one from arrays with no checks, and the remaining methods expose the production's
	 * metadata.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> {
		public Prodleton() { }

		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 reify(final NAST origAST,
			               final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
			               final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only when assertions are enabled; the Arrays.equals check below covers the
			// names in every case.
			assert (annotationNames.length == annotationASTs.length);

			// Position of the location AST in annotationASTs; it is 0 because
			// expectedAnnotationNames has a single entry.
			int ia_silver_core_location = 0;

			{
				// Rejects a request for any result type that does not unify with StrategyExpr_c
				// before any child is reified.
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", " +
						"but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 AST.");
				}
			}

			// Checked before any indexing, so childASTs[0] to childASTs[5] below cannot go out of
			// range.
			if (childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {
				"silver:core:location",
			};
			// Arrays.equals requires the same length and order, so a missing location, an extra
			// annotation or a different name all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Children are reified in index order, and the first failure stops the process with a
			// ChildReifyTraceException carrying the child name, the count 6 and the failing index.
			Object c_someDownUp = null, c_lparen = null, c_s1 = null, c_comma = null, c_s2 = null, c_rparen = null;
			try {
				c_someDownUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t"), childASTs[0]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_5", 6, 0, s);
			}
			try {
				c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_4", 6, 1, s);
			}
			try {
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "s1", 6, 2, s);
			}
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_2", 6, 3, s);
			}
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "s2", 6, 4, s);
			}
			try {
				c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_0", 6, 5, s);
			}

			Object location = null;
			try {
				// The single annotation is reified as silver:core:Location, and a failure is
				// reported under the annotation name instead of a child index.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "silver:core:location", s);
			}
			// The origin-less constructor is used, so the rebuilt node has no origin and
			// isUniqueInvocation is false.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(
				c_someDownUp,
				c_lparen,
				c_s1,
				c_comma,
				c_s2,
				c_rparen,
				location
			);
		}

		/**
		 * Performs no type or count checks: children must hold at least six entries in child order
		 * and annos at least one, or an ArrayIndexOutOfBoundsException follows.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 constructDirect(Object[] children, Object[] annos) {
			int counter = 0;

			Object c_someDownUp = children[counter];
			counter++;
			Object c_lparen = children[counter];
			counter++;
			Object c_s1 = children[counter];
			counter++;
			Object c_comma = children[counter];
			counter++;
			Object c_s2 = children[counter];
			counter++;
			Object c_rparen = children[counter];
			counter++;

			// Restarted at 0 because annotations come from a separate array; location is its only
			// entry.
			counter = 0;
			Object location;
			location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(
				c_someDownUp,
				c_lparen,
				c_s1,
				c_comma,
				c_s2,
				c_rparen,
				location
			);
		}

		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
		}

		/**
		 * Links this production to the StrategyExpr_c nonterminal descriptor.
		 */
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		/**
		 * Signature in source form, with terminals shown as their literal text and nonterminal
		 * children by name and type.
		 */
		public String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= 'someDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
		}

		public int getChildCount() {
			return 6;
		}

		/**
		 * One annotation, location, matching expectedAnnotationNames in reify and annos[0] in
		 * constructDirect.
		 */
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is inherited from NStrategyExpr_c, not declared in this class.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Assigns the equations into the static tables. Each Lazy receives the decorated node as
	 * context when it is evaluated, so this must run before any decorated node of this production
	 * asks for unparse, ast or a child's givenGenName, or those lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates "someDownUp(", s1's unparse, ", ", s2's unparse and ")" as right-nested
		// StringCatters. For example, children unparsing to "a" and "b" give "someDownUp(a, b)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(
								
								
								
									
										new StringCatter("someDownUp("),
									
									
									
										new StringCatter(
											
											
											
												(StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
												
											
											
											
												
													new StringCatter(", "),
												
												(
													new StringCatter(
														
														
														
															(StringCatter) context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
															
														
														
														
															(
																new StringCatter(")")
															)
														
													)
												)
											
										)
									
								
				);
			}
		};
		// Builds the abstract PsomeDownUp from s1's ast, s2's ast, this node's inherited
		// givenGenName and the location. The children's ast values are passed lazily, so they are
		// not computed until PsomeDownUp demands them.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PsomeDownUp(false, 
						context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
			 		,
						context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
			 		,
						context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
			 		,
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Fetched only when the thunk is forced: the location annotation
								// is read from the term that was decorated, cast to Alocation.
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
			}
		};
		// s1's givenGenName is the parent's value joined with "_someDownUp_arg1" through the
		// String semigroup append; for a parent value "foo" this gives "foo_someDownUp_arg1".
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
				.invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg1")}, null);
			}
		};
		// s2 gets the "_someDownUp_arg2" suffix, so the two children under one parent always
		// receive different names; with parent "foo" it is "foo_someDownUp_arg2".
		childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
				.invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg2")}, null);
			}
		};
		
	}

	

	/**
	 * Returns the shared static instance, so every node of this production has the same
	 * descriptor.
	 */
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds this production from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}

		/**
		 * originCtx is not passed on; children must follow index order 0 to 5, and annotations[0]
		 * is taken as the location.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Curried function type: a FunctionTypeRep with six positional parameters and the
			// named parameter location is applied to the six child types in order, then Location,
			// then the StrategyExpr_c result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		/**
		 * Same fully qualified name as getName, so the factory prints as its production.
		 */
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
		}
	}

}
