/*
 * Represents a Silver expression that applies `e` to named (annotation) arguments only, written
 * `e(anns)`. It is a tree node with four children: the function expression, the two parenthesis
 * tokens and the annotation argument list, plus a location annotation. Children are held lazily,
 * and the typed getters force them on first access; getChild and getType both rely on those
 * getters. hasForward reports true, and evalForward rewrites the node into a Papplication with an
 * empty positional argument list and a synthesized comma. The nested Prodleton and Factory rebuild
 * the node either from reflected ASTs or from raw child and annotation arrays.
 */
package silver.compiler.definition.core;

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
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PapplicationAnno extends NExpr {
	/**
	 * Child indices used by getChild, getChildLazy and the DecoratedNode calls in evalUndecorate
	 * and evalForward. _G_2 is the left parenthesis and _G_0 the right one, matching the order of
	 * the constructor arguments.
	 */
	public static final int i_e = 0;
	public static final int i__G_2 = 1;
	public static final int i_anns = 2;
	public static final int i__G_0 = 3;
	/**
	 * Expected type for each child index. The two terminal slots are null, which mirrors the
	 * static block: it allocates attribute tables only for children 0 and 2.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AnnoAppExprs", null };
	/**
	 * Sized from a count kept in Init, so each local-attribute array below has one slot per local
	 * attribute of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_applicationAnno;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables indexed by attribute number and shared by all instances. The getters below return
	 * slots straight from them, so an index outside the attribute counts throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 4 matches getNumberOfChildren. Entries for the terminal children stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static void initProductionAttributeDefinitions() {
	}
	/**
	 * Each child field holds either a value or a thunk until its getter demands it. The getter
	 * then overwrites the field with the forced value, so later calls skip evaluation.
	 */
	private Object child_e;
	private Object child_lParen;
	private Object child_anns;
	private Object child_rParen;
	/**
	 * Only the uniqueness flag and the location go to the superclass. The children are stored as
	 * given, still unevaluated if they are thunks.
	 */
	public PapplicationAnno(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_lParen, final Object c_anns, final Object c_rParen	, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_e = c_e;
		this.child_lParen = c_lParen;
		this.child_anns = c_anns;
		this.child_rParen = c_rParen;
	}
	/**
	 * The shorter constructors fill in defaults, isUniqueInvocation false and origin null, and
	 * each delegates down to the full constructor.
	 */
	public PapplicationAnno(final NOriginInfo origin, final Object c_e, final Object c_lParen, final Object c_anns, final Object c_rParen	, Object a_silver_core_location) {
		this(origin, false, c_e, c_lParen, c_anns, c_rParen	, a_silver_core_location);
	}
	public PapplicationAnno(final boolean isUniqueInvocation, final Object c_e, final Object c_lParen, final Object c_anns, final Object c_rParen	, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e, c_lParen, c_anns, c_rParen	, a_silver_core_location);
	}
	public PapplicationAnno(final Object c_e, final Object c_lParen, final Object c_anns, final Object c_rParen	, Object a_silver_core_location) {
		this(null, c_e, c_lParen, c_anns, c_rParen	, a_silver_core_location);
	}
	/**
	 * Util.demand forces the field if it still holds a thunk, and storing the result back makes
	 * later accesses cheap. The cast throws ClassCastException if the forced value is not an
	 * NExpr.
	 */
	public final NExpr getChild_e() {
		final Object result = Util.demand(this.child_e);
		this.child_e = result;
		return (NExpr) result;
	}
	public final TLParen_t getChild__G_2() {
		final Object result = Util.demand(this.child_lParen);
		this.child_lParen = result;
		return (TLParen_t) result;
	}
	public final NAnnoAppExprs getChild_anns() {
		final Object result = Util.demand(this.child_anns);
		this.child_anns = result;
		return (NAnnoAppExprs) result;
	}
	public final TRParen_t getChild__G_0() {
		final Object result = Util.demand(this.child_rParen);
		this.child_rParen = result;
		return (TRParen_t) result;
	}
	/**
	 * Forces the child before returning it, whereas getChildLazy returns the stored object, which
	 * may still be a thunk. Any index outside 0–3 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_e();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_anns();
		case 3: return this.getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_e;
		case 1: return this.child_lParen;
		case 2: return this.child_anns;
		case 3: return this.child_rParen;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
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
	public Lazy[][] getChildTransInheritedAttributes (final int key) {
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
	static {
		// Only the nonterminal children e (0) and anns (2) get inherited and translation-attribute
		// tables, sized by their nonterminal's attribute counts. Slots 1 and 3 belong to tokens
		// and stay null.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NAnnoAppExprs.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NAnnoAppExprs.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NAnnoAppExprs.num_syn_attrs];
	}
	/**
	 * Rebuilds an undecorated copy from the decoration context. The nonterminal children are taken
	 * back lazily in undecorated form, while the parenthesis tokens and the location are reused as
	 * stored. Origin and uniqueness fall back to the short constructor's defaults.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PapplicationAnno(context.childUndecoratedLazy(i_e), this.child_lParen, context.childUndecoratedLazy(i_anns), this.child_rParen, this.anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds an ordinary application node from the decorated children. The function and the
	 * annotation list are passed undecorated, the parentheses as-is, and the empty positional list
	 * and separating comma are synthesized. Each argument is a thunk or lazy reference, so nothing
	 * is computed until the forward demands it. For source `f(x=1)` the forward receives f, '(',
	 * no positional arguments, ',', x=1, ')'.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new Papplication(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_2), new Thunk<NAppExprs>(new Thunk.Evaluable<NAppExprs>() {
			@Override
			public final NAppExprs eval()  {
				// The empty positional list takes its position from the opening '(' token.
				return new PemptyAppExprs(false, ((TLParen_t) context.childAsIs(i__G_2)).location);
			}
		})	, new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
			@Override
			public final TComma_t eval()  {
				// The synthesized comma has no position in the source, so it gets PbogusLoc's
				// location.
				return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		})	, Thunk.transformUndecorate(context.childDecoratedLazy(i_anns)), context.childAsIsLazy(i__G_0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval()  {
				// The forward's location is read back from the term that was decorated, cast to
				// Alocation, rather than from this node's stored annotation field.
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		})
	);
	}
	/**
	 * These lookups index the static tables directly, so every instance of the production sees the
	 * same entries.
	 */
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
		return "silver:compiler:definition:core:applicationAnno";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order, forcing every
	 * child through its getter. A failed unification becomes a SilverInternalError, and any
	 * SilverException is wrapped in a TraceException naming the child. If all four checks pass,
	 * the result is always Expr.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:applicationAnno'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:applicationAnno'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType(this.getChild_anns()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'anns' of production 'silver:compiler:definition:core:applicationAnno'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:applicationAnno'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Runtime type information for the production: it rebuilds nodes from reflected ASTs or from
	 * argument arrays and reports the production's signature.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PapplicationAnno> {
		@Override
		public PapplicationAnno reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
			// Checks run in a fixed order: result type, child count, annotation names, then each
			// child and the annotation reified left to right, so the first failure stops the rest.
			// The assert only fires when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location  = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// resultType may contain type variables, which unification with Expr binds. A
			// mismatch, such as a request for a String, aborts with a SilverError naming both
			// types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:applicationAnno AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:core:applicationAnno expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals requires exactly the one name "silver:core:location". A missing
			// annotation, an extra one or a different name all fail here, before any child is
			// reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:applicationAnno expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e = null;
			try {
				c_e = Reflection.<NExpr>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (SilverException e) {
				// The wrapper carries the production name, the child name, the child count 4 and
				// the index 0. The later children repeat this pattern with indices 1 to 3.
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "e", 4, 0, e);
			}
			Object c_lParen = null;
			try {
				c_lParen = Reflection.<TLParen_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "_G_2", 4, 1, e);
			}
			Object c_anns = null;
			try {
				c_anns = Reflection.<NAnnoAppExprs>reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "anns", 4, 2, e);
			}
			Object c_rParen = null;
			try {
				c_rParen = Reflection.<TRParen_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationAnno", "_G_0", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 exists because the name check above required exactly one annotation.
				a_silver_core_location = Reflection.<Alocation>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:applicationAnno", "silver:core:location", e);
			}
			return new PapplicationAnno(c_e, c_lParen, c_anns, c_rParen	, a_silver_core_location);
		}
		/**
		 * Reads the four children by position, then resets the counter to read the single
		 * annotation from its own array. No lengths are checked, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException and extra entries are ignored.
		 */
		@Override
		public PapplicationAnno constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e = children[counter];
			counter += 1;
			final Object c_lParen = children[counter];
			counter += 1;
			final Object c_anns = children[counter];
			counter += 1;
			final Object c_rParen = children[counter];
			counter += 1;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter += 1;
			return new PapplicationAnno(c_e, c_lParen, c_anns, c_rParen, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:applicationAnno";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		/**
		 * Signature text: the named children e and anns, quoted tokens for the two parentheses,
		 * and a result top of type Expr.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= e::Expr '(' anns::AnnoAppExprs ')' ";
		}
		@Override
		public int getChildCount() {
			return 4;
		}
		/**
		 * One annotation, location, which matches the name check in reify and the annos[0] read in
		 * constructDirect.
		 */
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
	/**
	 * A single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PapplicationAnno> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PapplicationAnno> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		/**
		 * The origin context is ignored. Children are taken by position 0–3 and the location from
		 * annotations[0].
		 */
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PapplicationAnno(children[0], children[1], children[2], children[3]	, annotations[0]);
		}
		/**
		 * A curried type: a four-child function type with one named parameter, location, applied
		 * in turn to Expr, LParen_t, AnnoAppExprs and RParen_t, then to Location, and finally to
		 * the Expr result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:applicationAnno";
		}
	}
}
