/*
 * Represents a rewriting-strategy node that holds one Expr child, e, and can pretty-print it. The
 * child field holds either a thunk or a value, and it is forced once and then cached in place.
 * Attribute tables are static, shared by all instances, sized in the static block and filled by
 * initProductionAttributeDefinitions before any pp is demanded. Prodleton rebuilds the node from a
 * generic AST with type, arity and annotation checks, while Factory builds it directly from a
 * children array. A forward is declared, but it is produced by an error call.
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
import silver.rewrite.NStrategy;

public final class PantiquoteStrategy extends NStrategy {
	public static final int i_e = 0;
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr" };
	/**
	 * This count comes from the package Init class and bounds every key used with the local tables
	 * below.
	 */
	public static final int num_local_attrs = silver.compiler.extension.rewriting.Init.count_local__ON__silver_compiler_extension_rewriting_antiquoteStrategy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
	/**
	 * Each of these child tables has one outer slot, for child e, which the static block fills.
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
	 * Has a single entry because there is a single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The child's tables use Expr's attribute counts, since they hold attributes of the Expr
		// child rather than of the Strategy.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Puts the pp definition into the shared synthesized table. Before this call, getSynthesized
	 * returns null for the pp slot.
	 */
	static void initProductionAttributeDefinitions() {
		// Produces cat(cat(text "antiquoteStrategy {", pp of text(child unparse)), text "}"), with
		// every piece wrapped in a thunk so it is evaluated only on demand. A child that unparses
		// as y gives the pieces "antiquoteStrategy {", y and "}".
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new common.StringCatter("antiquoteStrategy {"));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Fetches the child's unparse lazily from decorated child i_e,
								// wraps it as text, and passes it through the Document Show
								// instance's pp member.
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.rewriting.PantiquoteStrategy.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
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
	 * Stores the child untouched, whether thunk or value. Only getChild_e forces it.
	 */
	public PantiquoteStrategy(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object e) {
		super(isUniqueInvocation);
		this.e = e;
	}

	/**
	 * Sets isUniqueInvocation to false.
	 */
	public PantiquoteStrategy(final silver.core.NOriginInfo origin, final Object e) {
		this(origin, false, e);
	}

	/**
	 * Supplies a null origin.
	 */
	public PantiquoteStrategy(final boolean isUniqueInvocation, final Object e) {
		this(null, isUniqueInvocation, e);
	}

	/**
	 * Applies both defaults: a null origin and isUniqueInvocation false.
	 */
	public PantiquoteStrategy(final Object e) {
		this(null, e);
	}
	/**
	 * Demands the child, casts it to NExpr, and overwrites e with the result. Any later demand,
	 * and getChildLazy, then returns the value without evaluating the thunk again.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(e);
		e = result;
		return result;
	}
	/**
	 * Only i_e maps to a child; every other index returns null.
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
	 * Gives back the raw field, which remains a thunk until getChild_e has forced it.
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
	 * No index has a case here, so the result is null for all of them.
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
	 * Looks up a Strategy synthesized-attribute slot. It is null unless this production defines
	 * that attribute.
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
	 * Makes a new node around the child's undecorated form, still lazy and without an origin.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PantiquoteStrategy(context.childUndecoratedLazy(silver.compiler.extension.rewriting.PantiquoteStrategy.i_e));
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward by calling the core error function with "no forward", so asking for the
	 * forward runs that call.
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
		return "silver:compiler:extension:rewriting:antiquoteStrategy";
	}

	/**
	 * Demands the child and unifies its runtime type with Expr. Either a unification failure or a
	 * SilverException during evaluation becomes a TraceException that names child 'e'. Otherwise
	 * it returns the fixed Strategy type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:rewriting:antiquoteStrategy'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	/**
	 * The one shared instance, handed out by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PantiquoteStrategy> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteStrategy> {
		/**
		 * Rejects the input if resultType does not unify with Strategy, if the number of child
		 * ASTs is not exactly one, or if any annotation is present. It then reifies the child as
		 * an Expr using the same rules. Zero child ASTs, for instance, fail with "expected 1
		 * child(ren), but got 0.".
		 */
		public PantiquoteStrategy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are turned on.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:antiquoteStrategy AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteStrategy expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Empty, so the comparison passes only when no annotation names are given.
			final String[] expectedAnnotationNames = new String[] {  };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteStrategy expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object nchild_e = null;
			try {
				nchild_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (SilverException e) {
				// Rethrows the child's failure with the production name, child name, child count 1
				// and index i_e, which identifies the child that failed.
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:antiquoteStrategy", "e", 1, silver.compiler.extension.rewriting.PantiquoteStrategy.i_e, e);
			}
			return new PantiquoteStrategy(nchild_e);
		}

		/**
		 * Builds the node from children[0] without forcing it; annos are not read.
		 */
		public PantiquoteStrategy constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object ne = children[counter]; counter++;
			counter = 0;
			return new PantiquoteStrategy(ne);
		}
		public String getName() {
			return "silver:compiler:extension:rewriting:antiquoteStrategy";
		}
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Strategy ::= e::Expr ";

		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return silver.compiler.extension.rewriting.PantiquoteStrategy.occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.extension.rewriting.PantiquoteStrategy.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PantiquoteStrategy> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategy> {
		/**
		 * Neither originCtx nor annotations are read; children[0] is passed through as the lazy
		 * child.
		 */
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PantiquoteStrategy(children[0]);
		}
		/**
		 * Encodes a one-parameter function from Expr to Strategy with no named parameters.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() {
			return "silver:compiler:extension:rewriting:antiquoteStrategy";
		}
	}
}
