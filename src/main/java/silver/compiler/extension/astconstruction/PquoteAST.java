/*
 * Models the `AST { ... }` expression as a tree node with four children (keyword token, open
 * curly, a concrete-syntax AST_c tree, close curly) and a location annotation. Children are stored
 * as passed, possibly unevaluated, and each is forced and cached on first access. The node defines
 * only its unparse attribute. Its meaning comes from evalForward, which either turns the ast
 * child's errors into an error expression or translates the reflected AST value into an Expr.
 * Static attribute tables are shared by every instance, and the nested Prodleton and Factory build
 * instances from reflected ASTs or from plain argument arrays.
 */
package silver.compiler.extension.astconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.util.Preflect;

public final class PquoteAST extends NExpr {
	/**
	 * Child positions in getChild, getChildLazy, reify and constructDirect are keyword 0, open
	 * curly 1, ast 2, close curly 3. The numeric suffixes in the names do not match these
	 * positions: _G_3 is index 0.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only the ast child at index 2 carries a nonterminal type name; the three token children have
	 * null entries.
	 */
	public static final String[] childTypes = { null, null, "silver:reflect:concretesyntax:AST_c", null };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_quoteAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so one set of attribute definitions serves all instances; each is
	 * indexed by attribute number and filled either below or in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Sized for the four children, but only the ast child's row is allocated in the static block,
	 * so rows 0, 1 and 3 stay null.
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
	/**
	 * Every child, including ast, is marked -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {

		// The ast child's rows are sized from AST_c's own attribute counts, not from this
		// production's.
		childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];

		childTransInheritedAttributes[2] = new Lazy[NAST_c.num_syn_attrs][];

		childTransDecSites[2] = new Lazy[NAST_c.num_syn_attrs];
	}

    /**
     * Each child field first holds whatever the constructor received, possibly a thunk; its typed
     * getter overwrites it with the forced value.
     */
    private Object child_keyword; // a java.lang.Object, raw.

    private Object child_openCurly; // a java.lang.Object, raw.

    private Object child_ast; // a java.lang.Object, raw.

    private Object child_closeCurly; // a java.lang.Object, raw.

	/**
	 * The origin argument is accepted but not stored by this constructor; only the children and
	 * the location reach the node.
	 */
	public PquoteAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cKeyword, final Object cOpenCurly, final Object c_ast, final Object cCloseCurly, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_keyword = cKeyword;
		this.child_openCurly = cOpenCurly;
		this.child_ast = c_ast;
		this.child_closeCurly = cCloseCurly;
	}

	public PquoteAST(final NOriginInfo origin, final Object cKeyword, final Object cOpenCurly, final Object c_ast, final Object cCloseCurly, final Object a_silver_core_location) {
		this(origin, false, cKeyword, cOpenCurly, c_ast, cCloseCurly, a_silver_core_location);
	}

	public PquoteAST(final boolean isUniqueInvocation, final Object cKeyword, final Object cOpenCurly, final Object c_ast, final Object cCloseCurly, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, cKeyword, cOpenCurly, c_ast, cCloseCurly, a_silver_core_location);
	}

	public PquoteAST(final Object cKeyword, final Object cOpenCurly, final Object c_ast, final Object cCloseCurly, final Object a_silver_core_location) {
		this(null, cKeyword, cOpenCurly, c_ast, cCloseCurly, a_silver_core_location);
	}

	/**
	 * Util.demand forces a possibly lazy value, and the write-back means later calls skip
	 * evaluation. A child of the wrong type fails here with a ClassCastException from the cast.
	 */
	public final TAST_t getChild__G_3() {
		final TAST_t result = (TAST_t)Util.demand(child_keyword);
		child_keyword = result;
		return result;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t)Util.demand(child_openCurly);
		child_openCurly = result;
		return result;
	}

	public final NAST_c getChild_ast() {
		final NAST_c result = (NAST_c)Util.demand(child_ast);
		child_ast = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t)Util.demand(child_closeCurly);
		child_closeCurly = result;
		return result;
	}

	/**
	 * An index outside 0..3 yields null rather than an exception; each valid index forces that
	 * child.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_ast: return getChild_ast();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored field without forcing it, so an unevaluated thunk
	 * may come back.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_3: return child_keyword;
			case i__G_2: return child_openCurly;
			case i_ast: return child_ast;
			case i__G_0: return child_closeCurly;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index, valid or not, gives null.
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
	 * Rebuilds the node with the ast child taken undecorated from the context, while the token
	 * children and location are reused unchanged; the rebuilt node carries no origin.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PquoteAST(child_keyword, child_openCurly, context.childUndecoratedLazy(i_ast), child_closeCurly, anno_silver_core_location);
	}

	/**
	 * Returning true sends any attribute this production does not define to the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// An AST that reports errors (a terminal's location that is not a Location, a qualified
		// pattern variable) has no value to translate: the forward is an error expression with them.
		final ConsCell errors = (ConsCell) context.childDecorated(i_ast).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		if (!errors.nil()) {
			return new silver.compiler.definition.core.PerrorExpr(false, errors, ((Alocation) Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
		}
		// With no errors, both arguments to Ptranslate are thunks, so the location and the
		// reflected AST are computed only if the translation demands them.
		return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The location is read from the term before decoration; the cast to Alocation
				// assumes that term carries a location annotation.
				return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The ast attribute of the decorated child is passed lazily to Preflect, which
				// turns it into a reflected AST value for translation.
				return Preflect.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ast, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
			}
		}));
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
		return "silver:compiler:extension:astconstruction:quoteAST";
	}

	/**
	 * Forces all four children and checks that each one's runtime type unifies with its declared
	 * type. Each check has its own try, so a failure reports which child broke; on success the
	 * result is always Expr.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:astconstruction:quoteAST'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:astconstruction:quoteAST'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:astconstruction:quoteAST'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:quoteAST'", s);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse concatenates "AST {", the child's unparse and "}" with no spaces; a child
		// unparsing to "x" gives "AST {x}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("AST {"), new StringCatter((StringCatter)context.childDecorated(i_ast).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c), new StringCatter("}")));
			}
		};
	}

	/**
	 * Runtime description of this production, used to rebuild a node from a reflected AST and to
	 * report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PquoteAST> {
		public Prodleton() {}

		@Override
		public final PquoteAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when assertions are enabled; the array-equality check below
			// catches mismatched annotation names regardless.
			assert(annotationNames.length == annotationASTs.length);

			// The location annotation is the only one, so its AST is at annotationASTs index 0.
			int ia_silver_core_location = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr, or reification stops before any
			// child is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:quoteAST AST.");
			}

			// Exactly four child ASTs are required; for example, three children give "expected 4
			// child(ren), but got 3."
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:quoteAST expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}

			// Arrays.equals needs exactly the one name "silver:core:location" in that position, so
			// an empty array or any extra annotation is rejected.
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:quoteAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Children are reified strictly in order 0 to 3, each in its own try, so the first
			// failing child raises a ChildReifyTraceException naming it, the child count 4 and its
			// index. Each null assignment inside a try is overwritten by the next step.
			Object cKeyword = null;
			Object cOpenCurly;
			try {
				cKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), childASTs[0]);
				cOpenCurly = null;
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteAST", "_G_3", 4, 0, s);
			}
			Object c_ast;
			try {
				cOpenCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
				c_ast = null;
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteAST", "_G_2", 4, 1, s);
			}
			Object cCloseCurly;
			try {
				c_ast = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]);
				cCloseCurly = null;
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteAST", "ast", 4, 2, s);
			}
			Object a_silver_core_location;
			try {
				cCloseCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
				a_silver_core_location = null;
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteAST", "_G_0", 4, 3, s);
			}

			// The location is reified only after all four children have succeeded.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:quoteAST", "silver:core:location", s);
			}

			return new PquoteAST(cKeyword, cOpenCurly, c_ast, cCloseCurly, a_silver_core_location);
		}

		@Override
		public final PquoteAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object cKeyword = children[counter];
			counter++;
			final Object cOpenCurly = children[counter];
			counter++;
			final Object c_ast = children[counter];
			counter++;
			final Object cCloseCurly = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PquoteAST(cKeyword, cOpenCurly, c_ast, cCloseCurly, a_silver_core_location);
		}

		@Override
		public final String getName() {
			return "silver:compiler:extension:astconstruction:quoteAST";
		}

		@Override
		public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// The signature text lists children in the same order as the index constants.
			return "top::Expr ::= 'AST' '{' ast::AST_c '}' ";
		}

		@Override
		public final int getChildCount() {
			return 4;
		}

		@Override
		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PquoteAST> getProdleton() {
		return prodleton;
	}

	/**
	 * This single shared Prodleton is the one every instance returns from getProdleton.
	 */
	public static final RTTIManager.Prodleton<PquoteAST> prodleton = new Prodleton();

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {

		public Factory() {}

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Like constructDirect, this maps positions 0 to 3 and annotation 0 directly, with no
			// checks; originCtx is not used.
			return new PquoteAST(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried type starts from a function of four positional arguments plus a named
			// location argument. It is then applied in turn to the four child types, then
			// Location, and finally the result type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:astconstruction:quoteAST"; }
	}
}
