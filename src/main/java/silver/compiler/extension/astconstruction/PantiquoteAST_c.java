/*
 * Represents the AST_c production `top::AST_c ::= '$' '{' e::Expr '}'`, a node with four children
 * (an escape token, a left curly, an expression and a right curly) and one location annotation.
 * Each instance holds only its children, which may arrive unevaluated and are forced on first
 * typed access. The attribute tables are static and shared by every instance;
 * initProductionAttributeDefinitions fills in the equations for unparse, ast and errors. The
 * nested Prodleton rebuilds nodes from reflected ASTs or raw arrays, and Factory builds them from
 * arrays, all in the fixed child order escape, lcurly, expr, rcurly.
 */
package silver.compiler.extension.astconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.reflect.concretesyntax.NAST_c;

/**
 * Attribute equations live in the static arrays below rather than in instances, so changing a slot
 * affects every node of this production.
 */
public final class PantiquoteAST_c extends NAST_c {

	/**
	 * The four child values are stored exactly as passed, possibly as thunks; only
	 * isUniqueInvocation and the annotation reach the superclass.
	 */
	public PantiquoteAST_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _ChildParameterValues0, final Object _ChildParameterValues1, final Object _ChildParameterValues2, final Object _ChildParameterValues3, final Object _AnnoAttrs0) {
		super(isUniqueInvocation, _AnnoAttrs0);
		{
			this.child_escape = _ChildParameterValues0;
			this.child_lcurly = _ChildParameterValues1;
			this.child_expr = _ChildParameterValues2;
			this.child_rcurly = _ChildParameterValues3;
		}
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PantiquoteAST_c(final NOriginInfo origin, final Object _ChildParameterValues0, final Object _ChildParameterValues1, final Object _ChildParameterValues2, final Object _ChildParameterValues3, final Object _AnnoAttrs0) {
		this(origin, false, _ChildParameterValues0, _ChildParameterValues1, _ChildParameterValues2, _ChildParameterValues3, _AnnoAttrs0);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PantiquoteAST_c(final boolean isUniqueInvocation, final Object _ChildParameterValues0, final Object _ChildParameterValues1, final Object _ChildParameterValues2, final Object _ChildParameterValues3, final Object _AnnoAttrs0) {
		this(null, isUniqueInvocation, _ChildParameterValues0, _ChildParameterValues1, _ChildParameterValues2, _ChildParameterValues3, _AnnoAttrs0);
	}

	/**
	 * Chains through the origin-taking constructor, giving a null origin and isUniqueInvocation
	 * false.
	 */
	public PantiquoteAST_c(final Object _ChildParameterValues0, final Object _ChildParameterValues1, final Object _ChildParameterValues2, final Object _ChildParameterValues3, final Object _AnnoAttrs0) {
		this(null, _ChildParameterValues0, _ChildParameterValues1, _ChildParameterValues2, _ChildParameterValues3, _AnnoAttrs0);
	}

	private Object child_escape;
	public final TEscapeAST_t getChild__G_3() {
		// The demanded value is written back into the field, so later calls and getChildLazy see
		// the forced result instead of re-demanding it.
		child_escape = Util.demand(child_escape);
		return (TEscapeAST_t)child_escape;
	}

	private Object child_lcurly;
	public final TLCurly_t getChild__G_2() {
		// Same force-and-store pattern as the escape child; the cast fails if the stored value is
		// not a TLCurly_t.
		child_lcurly = Util.demand(child_lcurly);
		return (TLCurly_t)child_lcurly;
	}

	private Object child_expr;
	public final NExpr getChild_e() {
		// The expression child is the only child whose attributes are computed by this
		// production's equations.
		child_expr = Util.demand(child_expr);
		return (NExpr)child_expr;
	}

	private Object child_rcurly;
	public final TRCurly_t getChild__G_0() {
		// Same force-and-store pattern; the cast fails if the stored value is not a TRCurly_t.
		child_rcurly = Util.demand(child_rcurly);
		return (TRCurly_t)child_rcurly;
	}

	/**
	 * These indices must agree with the constructor parameter order and with the getChild and
	 * getChildLazy switches; i_e = 2 is the index used by every equation that reaches the
	 * expression.
	 */
	public final static int i__G_3 = 0;
	public final static int i__G_2 = 1;
	public final static int i_e = 2;
	public final static int i__G_0 = 3;
	/**
	 * Only index 2 names a nonterminal type; the three token children have null entries.
	 */
	public final static String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Forces the requested child; any index outside 0..3 yields null instead of throwing.
	 */
	public final Object getChild(final int i) {
		switch(i) { 
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so before the first getChild call this may
	 * still be a thunk.
	 */
	public final Object getChildLazy(final int i) {
		switch(i) { 
			case 0: return child_escape;
			case 1: return child_lcurly;
			case 2: return child_expr;
			case 3: return child_rcurly;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public final Lazy getChildDecSite(final int i) {
		switch(i) { 
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; } 

	/**
	 * Sized from NAST_c's attribute counts, so indices from the AST_c Init constants fit directly;
	 * unassigned slots stay null.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final Lazy synthesizedAttributes[] = new Lazy[NAST_c.num_syn_attrs];
	public final Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	/**
	 * Only row 2 is allocated, in the static block; rows 0, 1 and 3 stay null, so
	 * getChildInheritedAttributes returns null for the token children.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[4][];
	public final Lazy[] getLocalInheritedAttributes(final int lhsBaseIndex) {
		return localInheritedAttributes[lhsBaseIndex];
	}
	public final Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * As with the inherited table, only the expression row is allocated and the other rows stay
	 * null.
	 */
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public final Lazy[][] getLocalTransInheritedAttributes(final int lhsBaseIndex) {
		return localTransInheritedAttributes[lhsBaseIndex];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	/**
	 * The rows for indices 0, 1 and 3 are likewise left null.
	 */
	public final static Lazy[][] childTransDecSites = new Lazy[4][];
	public final Lazy[] getLocalTransDecSites(final int lhsBaseIndex) {
		return localTransDecSites[lhsBaseIndex];
	}
	public final Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	/**
	 * Copies the token children and the location annotation unchanged, but replaces the expression
	 * with the context's lazily undecorated child 2, so decoration applied to that child is
	 * dropped.
	 */
	public final Node evalUndecorate(final DecoratedNode context) {
		return new PantiquoteAST_c(
		this.child_escape
		,this.child_lcurly
		,context.childUndecoratedLazy(i_e)
		,this.child_rcurly
		, anno_silver_core_location);
	}
	/**
	 * Returning false means evalForward must never be reached.
	 */
	public final boolean hasForward() { return false; } 

	/**
	 * Throws unconditionally because this production has no forward.
	 */
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:astconstruction:antiquoteAST_c erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(final int i) {
		return this.forwardInheritedAttributes[i];
	}
	/**
	 * The local attribute count comes from the Init class, and all local tables below are sized by
	 * it.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST_c;
	public final static String[] occurs_local = new String[num_local_attrs];
	public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
	public final Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	/**
	 * One flag per local slot; with no assignment shown here every entry keeps the Java default of
	 * false.
	 */
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final boolean getLocalIsForward(final int i) {
		return this.localIsForward[i];
	}
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int iIndex) {
		return occurs_local[iIndex];
	}
	/**
	 * Every child has -1 in this table.
	 */
	public final static int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates the expression child's slots using NExpr's own attribute counts, since that
		// child is decorated as an Expr rather than as an AST_c.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
	}

	public final String getName() {
		return "silver:compiler:extension:astconstruction:antiquoteAST_c";
	}

	/**
	 * Forces each child in turn and unifies its runtime type with the expected base type. A failed
	 * unification throws SilverInternalError, which the catch wraps in a TraceException naming the
	 * child; the result is always the AST_c base type.
	 */
	public final TypeRep getType() {
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t"), Reflection.getType(getChild__G_3()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException s) {
				throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", s);
			}
		}

		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException s) {
				throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", s);
			}
		}

		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException s) {
				throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", s);
			}
		}

		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException s) {
				throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", s);
			}
		}

		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	static void initProductionAttributeDefinitions() {
		// Builds the unparse string around the expression's own unparse; for example, an
		// expression that unparses as "x + 1" gives "${x + 1}".
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (new StringCatter(new StringCatter("${"), new StringCatter(((StringCatter)(context.childDecorated(i_e)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}"))));
			}
		};
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Produces a PantiquoteAST whose construction origin is made from this node, with
				// isUniqueInvocation false and the expression child passed through a lazy
				// undecorate.
				return (new PantiquoteAST((((new OriginContext(context.getNode(), null))).makeNewConstructionOrigin(true)), false, Thunk.transformUndecorate((context.childDecoratedLazy(i_e)))));
			}
		};
		// Installs a CAerrors collection only if the slot is still empty, so an instance placed
		// there earlier is kept and not replaced.
		if( synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c); 
		}
		((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
	}
	/**
	 * A single shared instance gives reflection access to this production's name, arity and reify
	 * logic.
	 */
	public static final RTTIManager.Prodleton<PantiquoteAST_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteAST_c> {
		public  Prodleton() { }

		public String getName() {
			return "silver:compiler:extension:astconstruction:antiquoteAST_c";
		}

		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// The signature shows the four children in order; the three quoted tokens have no
			// child names.
			return "top::AST_c ::= '$' '{' e::Expr '}' ";
		}

		public  int getChildCount() { return 4; }

		/**
		 * One annotation, which is the location.
		 */
		public  int getAnnoCount() { return 1; }

		public String[] getOccursInh() {
			return PantiquoteAST_c.occurs_inh;
		}

		public String[] getChildTypes() {
			return PantiquoteAST_c.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PantiquoteAST_c.childInheritedAttributes;
		}

		/**
		 * Checks run in a fixed order: the result type, then the child count, then the annotation
		 * names, and only then is each child reified. A failure at any step throws before a node
		 * is built.
		 */
		public PantiquoteAST_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when assertions are enabled, so in normal runs the check on
			// annotationNames below is what catches mismatches.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// Unification fails when the caller asks for any type other than AST_c.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:antiquoteAST_c AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError(
					"Production silver:compiler:extension:astconstruction:antiquoteAST_c expected 4 child(ren), but got "
					+ childASTs.length + "."
				);
			}
			final String[] expectedAnnotationNames = {
				    "silver:core:location"
			};
			// Arrays.equals requires exactly one name, "silver:core:location", in that position;
			// an empty annotationNames array fails here before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:compiler:extension:astconstruction:antiquoteAST_c expected " + Util.namesToString(expectedAnnotationNames, "no") +
					" annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
				);
			}
			Object _ChildParameterValues0 = null;
			try {
				// A failure is rethrown as a ChildReifyTraceException carrying the child name, the
				// total of 4 and this child's index, here 0.
				_ChildParameterValues0 = Reflection.reify(rules,
					new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t"),
					childASTs[0]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_3", 4, 0, s);
			}
			Object _ChildParameterValues1 = null;
			try {
				_ChildParameterValues1 = Reflection.reify(rules,
					new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),
					childASTs[1]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_2", 4, 1, s);
			}
			Object _ChildParameterValues2 = null;
			try {
				// The expression child is reified against the Expr type; its errors report index
				// 2.
				_ChildParameterValues2 = Reflection.reify(rules,
					new BaseTypeRep("silver:compiler:definition:core:Expr"),
					childASTs[2]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "e", 4, 2, s);
			}
			Object _ChildParameterValues3 = null;
			try {
				_ChildParameterValues3 = Reflection.reify(rules,
					new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),
					childASTs[3]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_0", 4, 3, s);
			}
			Object _AnnoAttrs0 = null;
			try {
				// The single annotation is reified as a Location; a failure is reported by
				// annotation name rather than by index.
				_AnnoAttrs0 = Reflection.reify(rules,
					new BaseTypeRep("silver:core:Location"),
					annotationASTs[0]);
			} catch (SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "silver:core:location", s);
			}
			// The five-argument constructor is used, so the rebuilt node has a null origin and
			// isUniqueInvocation false.
			return new PantiquoteAST_c(_ChildParameterValues0,
				_ChildParameterValues1,
				_ChildParameterValues2,
				_ChildParameterValues3,
				_AnnoAttrs0);
		}

		/**
		 * Reads children[0..3] and annos[0] in order without checking the array lengths, so
		 * shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PantiquoteAST_c constructDirect(final Object[] children, final Object[] annos) {
			int _counterChildren = 0;
			final Object _ChildParameterValues0 = children[_counterChildren];
			++_counterChildren;
			final Object _ChildParameterValues1 = children[_counterChildren];
			++_counterChildren;
			final Object _ChildParameterValues2 = children[_counterChildren];
			++_counterChildren;
			final Object _ChildParameterValues3 = children[_counterChildren];
			++_counterChildren;
			int _counterAnnos = 0;
			final Object _AnnoAttrs0 = annos[_counterAnnos];
			++_counterAnnos;
			return new PantiquoteAST_c(_ChildParameterValues0,
				_ChildParameterValues1,
				_ChildParameterValues2,
				_ChildParameterValues3,
				_AnnoAttrs0);
		}

	}
	public final RTTIManager.Prodleton<PantiquoteAST_c> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// originCtx is not used; the node is built the same way as in constructDirect.
			return new PantiquoteAST_c(children[0], children[1], children[2], children[3], anno[0]);
		}

		/**
		 * Each AppTypeRep applies the one inside it to the next type, from the innermost outward:
		 * the four child types, then Location for the named location argument, then AST_c as the
		 * result.
		 */
		public final AppTypeRep getType() {
			return 
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new FunctionTypeRep(4, new String[]{"location"}),
										new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t")
									),
									new BaseTypeRep("silver:compiler:definition:core:LCurly_t")
								),
								new BaseTypeRep("silver:compiler:definition:core:Expr")
							),
							new BaseTypeRep("silver:compiler:definition:core:RCurly_t")
						),
						new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:reflect:concretesyntax:AST_c")
				);
		}

		public final String toString() {
			// Returns the same production name as getName, so factory and node print alike.
			return "silver:compiler:extension:astconstruction:antiquoteAST_c";
		}

	}
}
