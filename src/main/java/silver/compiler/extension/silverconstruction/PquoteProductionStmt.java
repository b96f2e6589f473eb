/*
 * Defines an expression production that quotes a production statement written in braces after a
 * Silver_ProductionStmt terminal. The four children are stored lazily, and the typed getters force
 * them and cache the result. The production gets its meaning by forwarding: evalForward reflects
 * the decorated ast child and passes that AST, with the decorated term's location, to Ptranslate.
 * Its unparse is installed separately by initProductionAttributeDefinitions into the shared static
 * tables. The nested Prodleton and Factory rebuild instances from reflected ASTs or plain arrays,
 * using the same child order 0 to 3 and one location annotation.
 */
package silver.compiler.extension.silverconstruction;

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
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Psubstitute;
import silver.reflect.util.Preflect;

public final class PquoteProductionStmt extends NExpr {
	/**
	 * Child indices follow constructor order: the Silver_ProductionStmt terminal is 0, the left
	 * brace 1, the quoted statement 2 and the right brace 3. getChild, getChildLazy, reify and
	 * constructDirect all rely on this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only index 2 names a nonterminal type and the terminal children get null. This matches the
	 * static block, which allocates attribute slots only for child 2.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:ProductionStmt",
			null };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteProductionStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance of this production shares them; per-node values
	 * are reached through a DecoratedNode context, not stored here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the quoted statement child is a nonterminal, so only index 2 gets
		// inherited-attribute and translation-attribute arrays. They are sized by ProductionStmt's
		// inherited and synthesized counts, and the other indices stay null.
		childInheritedAttributes[2] = new Lazy[NProductionStmt.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NProductionStmt.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NProductionStmt.num_syn_attrs];
	}

	/**
	 * Children are typed Object because each may hold either a thunk or an already forced value;
	 * the getters overwrite the field with the forced result.
	 */
	private Object child_silverProdStmt;

	private Object child_lCurly;

	private Object child_ast;

	private Object child_rCurly;

	/**
	 * The other three constructors delegate here, defaulting origin to null and isUniqueInvocation
	 * to false when not given.
	 */
	public PquoteProductionStmt(final NOriginInfo origin, final boolean isUniqueInvocation,
			final Object c_silverProdStmt, final Object c_lCurly, final Object c_ast, final Object c_rCurly,
			final Object location) {
		super(isUniqueInvocation, location);

		this.child_silverProdStmt = c_silverProdStmt;
		this.child_lCurly = c_lCurly;
		this.child_ast = c_ast;
		this.child_rCurly = c_rCurly;
	}

	public PquoteProductionStmt(final NOriginInfo origin, final Object c_silverProdStmt, final Object c_lCurly,
			final Object c_ast, final Object c_rCurly, final Object location) {
		this(origin, false, c_silverProdStmt, c_lCurly, c_ast, c_rCurly, location);
	}

	public PquoteProductionStmt(final boolean isUniqueInvocation, final Object c_silverProdStmt, final Object c_lCurly,
			final Object c_ast, final Object c_rCurly, final Object location) {
		this(null, isUniqueInvocation, c_silverProdStmt, c_lCurly, c_ast, c_rCurly, location);
	}

	public PquoteProductionStmt(final Object c_silverProdStmt, final Object c_lCurly, final Object c_ast,
			final Object c_rCurly, final Object location) {
		this(null, c_silverProdStmt, c_lCurly, c_ast, c_rCurly, location);
	}

	/**
	 * Util.demand forces the child if it is still lazy, and the cast result is written back so
	 * later calls skip forcing. A child of another type fails the cast with ClassCastException.
	 */
	public final TSilverProductionStmt_t getChild__G_3() {
		final TSilverProductionStmt_t result = (TSilverProductionStmt_t) Util.demand(child_silverProdStmt);
		child_silverProdStmt = result;
		return result;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t) Util.demand(child_lCurly);
		child_lCurly = result;
		return result;
	}

	public final NProductionStmt getChild_ast() {
		final NProductionStmt result = (NProductionStmt) Util.demand(child_ast);
		child_ast = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t) Util.demand(child_rCurly);
		child_rCurly = result;
		return result;
	}

	/**
	 * An index outside 0 to 3 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i__G_3:
			return this.getChild__G_3();
		case i__G_2:
			return this.getChild__G_2();
		case i_ast:
			return this.getChild_ast();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored value without forcing it, so the caller may get a
	 * thunk or a value already forced by a getter.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_3:
			return child_silverProdStmt;
		case i__G_2:
			return child_lCurly;
		case i_ast:
			return child_ast;
		case i__G_0:
			return child_rCurly;
		default:
			return null;
		}
	}

	/**
	 * Every index, valid or not, yields null: no child of this production has a decoration site.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		case i__G_3:
			return null;
		case i__G_2:
			return null;
		case i_ast:
			return null;
		case i__G_0:
			return null;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Lookups index the shared static tables directly; an index past the table size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds an undecorated node: the three terminals and the location are reused from this node
	 * as stored, while the ast child is replaced by the context's undecorated lazy value for index
	 * 2. The five-argument constructor leaves origin null and isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PquoteProductionStmt(this.child_silverProdStmt, this.child_lCurly, context.childUndecoratedLazy(i_ast),
				this.child_rCurly, this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Both arguments to Ptranslate are thunks, so neither the location nor the reflected AST is
	 * computed until Ptranslate demands it. The first casts the term the context decorated to
	 * Alocation and reads its location annotation. The second passes the decorated ast child
	 * through Pnew and then Preflect, producing the AST value that is translated.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return Ptranslate
				.invoke(new OriginContext(context.getNode(), null),
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated
										.invoke(new OriginContext(context.getNode(), null), context)))
												.getAnno_silver_core_location();
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return Preflect.invoke(
										new OriginContext(context.getNode(), null),
										new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
								public final Object eval() {
								return Util.uncheckedCast(
										Pnew.invoke(new OriginContext(context.getNode(), null),
												context.childDecoratedLazy(i_ast)));
									}
								}));
							}
						}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Keys range over 0 to num_local_attrs - 1, the same bound every local table here is sized
	 * with.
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
	 * The same qualified name is returned by Prodleton.getName and Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
	}

	/**
	 * Forces each child in order 0, 1, 2, 3, so calling this also caches all four children. Each
	 * runtime type must unify with its expected base type; a failed unification throws
	 * SilverInternalError. That error, or any SilverException raised while forcing, is wrapped in
	 * a TraceException naming the child.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverProductionStmt_t"),
					Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'",
					e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),
					Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'",
					e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"),
					Reflection.getType(this.getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'",
					e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),
					Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'",
					e);
		}
		// Once all four checks pass, the result is always Expr, whatever the children are.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs unparse for Expr into the shared synthesized table. It prefixes
	 * "Silver_ProductionStmt " to the ast child's unparse in braces, with Psubstitute replacing
	 * newlines by spaces. For example, a statement unparsed as "a = b;\nc = d;" gives
	 * "Silver_ProductionStmt {a = b; c = d;}".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// append comes from the String Semigroup instance; its second operand is a thunk,
				// so the child's unparse is only computed when append demands it.
				return new Isilver_core_Semigroup_String().getMember_append()
						.invoke(new OriginContext(context.getNode(), null),
						new Object[] { new StringCatter("Silver_ProductionStmt "),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
								return Psubstitute.invoke(new OriginContext(context.getNode(), null),
												new StringCatter("\n"), new StringCatter(" "),
												new StringCatter(new StringCatter("{"), new StringCatter(
														(StringCatter) context.childDecorated(i_ast).synthesized(
																silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt),
														new StringCatter("}"))));
									}
								}) },
						null);
			}
		};
	}

	/**
	 * Runtime metadata for this production, used by reflection to rebuild nodes from AST values
	 * and to describe the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PquoteProductionStmt> {
		/**
		 * Checks three things in order before building anything: resultType must unify with Expr,
		 * there must be exactly 4 child ASTs, and the annotation names must be exactly the
		 * location. For example, a 3-child AST fails with "expected 4 child(ren), but got 3."
		 */
		public PquoteProductionStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
						"reify is constructing " + resultType.toString()
								+ ", but found " + givenType.toString()
								+ " production silver:compiler:extension:silverconstruction:quoteProductionStmt AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError(
						"Production silver:compiler:extension:silverconstruction:quoteProductionStmt expected 4 child(ren), but got "
								+ childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares length and order, so an AST with no annotation or any extra
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
						"Production silver:compiler:extension:silverconstruction:quoteProductionStmt expected "
								+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its expected type; a failure is rethrown with the
			// child's name, the child count 4 and its position, so errors point at the exact
			// child.
			Object silverProdStmt = null;
			try {
				silverProdStmt = Reflection.reify(rules,
						new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverProductionStmt_t"),
						childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException(
						"silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_3", 4, 0, e);
			}
			Object lCurly = null;
			try {
				lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),
						childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException(
						"silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_2", 4, 1, e);
			}
			Object ast = null;
			try {
				ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"),
						childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException(
						"silver:compiler:extension:silverconstruction:quoteProductionStmt", "ast", 4, 2, e);
			}
			Object rCurly = null;
			try {
				rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),
						childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException(
						"silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_0", 4, 3, e);
			}
			Object location = null;
			try {
				// The location is read from the first annotation AST, the position of the single
				// expected name.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException(
						"silver:compiler:extension:silverconstruction:quoteProductionStmt",
						"silver:core:location", e);
			}
			// Built through the five-argument constructor, so origin is null and the node is not
			// marked as a unique invocation.
			return new PquoteProductionStmt(silverProdStmt, lCurly, ast, rCurly, location);
		}

		@Override
		public PquoteProductionStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object silverProdStmt = children[counter];
			counter++;
			final Object lCurly = children[counter];
			counter++;
			final Object ast = children[counter];
			counter++;
			final Object rCurly = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PquoteProductionStmt(silverProdStmt, lCurly, ast, rCurly, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		/**
		 * Gives the production's signature in source form: an Expr built from the keyword, a
		 * brace, a ProductionStmt named ast and a closing brace.
		 */
		public String getTypeUnparse() {
			return "top::Expr ::= 'Silver_ProductionStmt' \'{\' ast::ProductionStmt \'}\' ";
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
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	/**
	 * One shared Prodleton serves every instance; getProdleton returns this same object.
	 */
	public static final RTTIManager.Prodleton<PquoteProductionStmt> prodleton = new PquoteProductionStmt.Prodleton();

	public RTTIManager.Prodleton<PquoteProductionStmt> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Takes children in the fixed order 0 to 3 and the location as annotation 0, and builds
		 * the node through the five-argument constructor, so origin is null.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PquoteProductionStmt(children[0], children[1], children[2], children[3], annotations[0]);
		}

		/**
		 * Builds the curried type: a function of 4 positional parameters plus the named location,
		 * applied in turn to the four child types and Location, with Expr as the final result
		 * type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(4, new String[] { "location" }),
					new BaseTypeRep(
							"silver:compiler:extension:silverconstruction:SilverProductionStmt_t")),
					new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
					new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")),
					new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
					new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
		}
	}
}
