/*
 * Represents an abstract-syntax expression node that holds one Expr child, e, and can pretty-print
 * it. The child is stored lazily and forced the first time it is demanded. The attribute tables
 * are static and shared by every instance: they are sized when the class loads and filled by
 * initProductionAttributeDefinitions. The nested Prodleton rebuilds an instance from a generic AST
 * during reification, and the nested Factory builds one from an array of children. Forwarding is
 * declared, but the forward itself is produced by an error call.
 */
package silver.compiler.extension.rewriting;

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
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.rewrite.NASTExpr;

public final class PantiquoteASTExpr extends NASTExpr {
	public static final int i_e = 0;
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr" };
	/**
	 * The local-attribute count comes from the package Init class. Every local table below is
	 * sized by it, so any key into those tables must be below this count.
	 */
	public static final int num_local_attrs = silver.compiler.extension.rewriting.Init.count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * These three child tables have outer length 1, one slot for the single child. The static
	 * block fills slot i_e.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, matching the single child e.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child slot 0 is sized by Expr's inherited and synthesized counts, not ASTExpr's, because
		// these tables describe attributes on the child.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Installs the pp definition in the shared synthesized table. Until this runs, that slot is
	 * null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(cat(text "antiquoteASTExpr {", pp of text(child unparse)), text "}"). Each
		// piece is a thunk, so nothing is computed until it is demanded. For a child that unparses
		// as x, the pieces read "antiquoteASTExpr {", then x, then "}".
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new common.StringCatter("antiquoteASTExpr {"));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The child's unparse is taken lazily from the decorated child at
								// index i_e and wrapped in text. The result then goes through the
								// pp member of the Document Show instance.
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.rewriting.PantiquoteASTExpr.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
									}
								}) }, null);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Ptext(false, new common.StringCatter("}"));
					}
				}));
			}
		};
	}	private Object e;

	/**
	 * The child may be a thunk or a ready value. It is stored exactly as given and forced only by
	 * getChild_e.
	 */
	public PantiquoteASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object e) {
		super(isUniqueInvocation);
		this.e = e;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PantiquoteASTExpr(final silver.core.NOriginInfo origin, final Object e) {
		this(origin, false, e);
	}

	/**
	 * Passes a null origin.
	 */
	public PantiquoteASTExpr(final boolean isUniqueInvocation, final Object e) {
		this(null, isUniqueInvocation, e);
	}

	/**
	 * Uses both defaults: a null origin and isUniqueInvocation false.
	 */
	public PantiquoteASTExpr(final Object e) {
		this(null, e);
	}
	/**
	 * Forces the stored child, casts it to NExpr, and writes the forced value back into e. Later
	 * calls, and getChildLazy, then see the value instead of demanding the thunk again.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(e);
		e = result;
		return result;
	}
	/**
	 * Index i_e yields the forced child; any other index yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_e:
				return getChild_e();
			default:
				return null;
		}
	}
	/**
	 * Returns the child unforced, so it is still a thunk if getChild_e has not yet run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_e:
				return e;
			default:
				return null;
		}
	}
	/**
	 * The switch has no cases, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The index is a synthesized-attribute slot of ASTExpr. Slots with no definition on this
	 * production hold null.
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
	 * Rebuilds a fresh node from the child's undecorated form, which stays lazy. No origin is
	 * passed on.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PantiquoteASTExpr(context.childUndecoratedLazy(silver.compiler.extension.rewriting.PantiquoteASTExpr.i_e));
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward is the result of calling the core error function with the message "no forward".
	 * Demanding it therefore runs that error call instead of yielding another production.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		return (Node) common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("no forward")));
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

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

	public String getName() {
		return "silver:compiler:extension:rewriting:antiquoteASTExpr";
	}

	/**
	 * Forcing the child checks that its runtime type unifies with Expr. A failed unification, or
	 * any SilverException raised while forcing, is rethrown as a TraceException naming child 'e'.
	 * On success the result is the plain ASTExpr type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:rewriting:antiquoteASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * The single shared instance, which getProdleton returns.
	 */
	public static final RTTIManager.Prodleton<PantiquoteASTExpr> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteASTExpr> {
		/**
		 * Checks, in order, that resultType unifies with ASTExpr, that exactly one child AST is
		 * given, and that there are no annotations. It then reifies the child as an Expr with the
		 * same rules. For example, passing two child ASTs fails with "expected 1 child(ren), but
		 * got 2.".
		 */
		public PantiquoteASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is only an assertion, so it is checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:antiquoteASTExpr AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The list is empty because this production takes no annotations, so Arrays.equals
			// accepts only an empty annotationNames array.
			final String[] expectedAnnotationNames = new String[] {  };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object nchild_e = null;
			try {
				nchild_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps the child's failure together with the production name, child name, child
				// count 1 and index i_e, so the error points at the failing child.
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:antiquoteASTExpr", "e", 1, silver.compiler.extension.rewriting.PantiquoteASTExpr.i_e, e);
			}
			return new PantiquoteASTExpr(nchild_e);
		}

		/**
		 * Uses children[0] unforced and ignores annos.
		 */
		public PantiquoteASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object ne = children[counter]; counter++;
			counter = 0;
			return new PantiquoteASTExpr(ne);
		}
		public String getName() {
			return "silver:compiler:extension:rewriting:antiquoteASTExpr";
		}
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ASTExpr ::= e::Expr ";

		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return silver.compiler.extension.rewriting.PantiquoteASTExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.extension.rewriting.PantiquoteASTExpr.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PantiquoteASTExpr> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NASTExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * Ignores originCtx and annotations; children[0] becomes the lazy child.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PantiquoteASTExpr(children[0]);
		}
		/**
		 * Describes a one-parameter function from Expr to ASTExpr with no named parameters.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:rewriting:antiquoteASTExpr";
		}
	}
}
