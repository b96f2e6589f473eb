/*
 * Builds the expression produced for one step of compiling the remaining rule groups of a monadic
 * case. invoke wraps the six arguments in a decorated node and pattern-matches on the ruleGroups
 * list. When the list is non-empty, the result comes from that node's locals: the Boolean
 * patternIsVariable on the decorated firstPatt local picks either the currentVarCase or the
 * currentConCase expression. When the list is empty, the finalFail child is returned. Those
 * locals' definitions are looked up by Init constants, so they are fixed outside invoke.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;

public final class PmonadCompilePatternGroups extends FunctionNode {
	// Skip attribute getters, there are no attributes
	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	/**
	 * Count of local attributes, taken from Init. It sizes every local table below, and
	 * occurs_local holds the names that getNameOfLocalAttr returns.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child inherited-attribute definitions. Only finalFail, retType and loc (indices 2 to 4)
	 * get arrays, each sized by its nonterminal's inherited-attribute count. The two list children
	 * and the already decorated env keep null slots.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static { childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs]; }
	static { childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs]; }
	static { childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs]; }
	/**
	 * Translation-attribute tables exist for the same three children, sized by their
	 * synthesized-attribute counts.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	static { childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][]; }
	static { childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][]; }
	static { childTransInheritedAttributes[4] = new Lazy[NLocation.num_syn_attrs][]; }
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	static { childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs]; }
	static { childTransDecSites[3] = new Lazy[NType.num_syn_attrs]; }
	static { childTransDecSites[4] = new Lazy[NLocation.num_syn_attrs]; }
	/**
	 * Local definitions share an index space with the Init keys that invoke passes to localAsIs
	 * and localDecorated.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, each -1. Its length must stay equal to getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either a thunk or an already forced value. A typed getter demands the value
	 * and stores it back, so later reads skip re-evaluation, while getChildLazy returns whatever
	 * is stored at the time.
	 */
	private Object child_matchEs;
	private Object child_ruleGroups;
	private Object child_finalFail;
	private Object child_retType;
	private Object child_loc;
	private Object child_env;
	public PmonadCompilePatternGroups(final Object c_matchEs, final Object c_ruleGroups, final Object c_finalFail, final Object c_retType, final Object c_loc, final Object c_env) {
		super();
		this.child_matchEs = c_matchEs;
		this.child_ruleGroups = c_ruleGroups;
		this.child_finalFail = c_finalFail;
		this.child_retType = c_retType;
		this.child_loc = c_loc;
		this.child_env = c_env;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_matchEs() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_matchEs);
		child_matchEs = undecChild;
		return undecChild;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_ruleGroups() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_ruleGroups);
		child_ruleGroups = undecChild;
		return undecChild;
	}
	@SuppressWarnings("unchecked")
	public final NExpr getChild_finalFail() {
		NExpr undecChild = (NExpr) Util.demand(this.child_finalFail);
		child_finalFail = undecChild;
		return undecChild;
	}
	@SuppressWarnings("unchecked")
	public final NType getChild_retType() {
		NType undecChild = (NType) Util.demand(this.child_retType);
		child_retType = undecChild;
		return undecChild;
	}
	@SuppressWarnings("unchecked")
	public final NLocation getChild_loc() {
		NLocation undecChild = (NLocation) Util.demand(this.child_loc);
		child_loc = undecChild;
		return undecChild;
	}
	@SuppressWarnings("unchecked")
	public final DecoratedNode getChild_env() {
		// env is already decorated, so its value is used as a DecoratedNode with no further
		// decoration.
		DecoratedNode undecChild = (DecoratedNode) Util.demand(this.child_env);
		child_env = undecChild;
		return undecChild;
	}
	/**
	 * Forces the selected child through its getter. Any index outside 0 to 5 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_matchEs:
			return getChild_matchEs();
		case i_ruleGroups:
			return getChild_ruleGroups();
		case i_finalFail:
			return getChild_finalFail();
		case i_retType:
			return getChild_retType();
		case i_loc:
			return getChild_loc();
		case i_env:
			return getChild_env();
		default:
			return null;
		}
	}
	/**
	 * Does not force anything. It returns a pending thunk, or the forced value if a getter already
	 * ran.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_matchEs:
			return child_matchEs;
		case i_ruleGroups:
			return child_ruleGroups;
		case i_finalFail:
			return child_finalFail;
		case i_retType:
			return child_retType;
		case i_loc:
			return child_loc;
		case i_env:
			return child_env;
		default:
			return null;
		}
	}
	/**
	 * Returns null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * The key is an Init local index. A key outside 0 to num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException, as do the other table lookups below.
	 */
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups";
	}
	/**
	 * Decorating a fresh node with the caller's origin context lets children and locals be read
	 * through context0. Every nested thunk is evaluated immediately, so the result is computed
	 * before invoke returns.
	 */
	public static NExpr invoke(final OriginContext context, final Object c_matchEs, final Object c_ruleGroups, final Object c_finalFail, final Object c_retType, final Object c_loc, final Object c_env) {
		try {
			final DecoratedNode context0 = new PmonadCompilePatternGroups(c_matchEs, c_ruleGroups, c_finalFail, c_retType, c_loc, c_env).decorate(context);

			return new Thunk<NExpr>(new Evaluable<NExpr>() {
				public final NExpr eval() {
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
						public final ConsCell eval() {
							// The rule-group list is taken undecorated and becomes the match
							// scrutinee.
							return (ConsCell) context0.childAsIs(i_ruleGroups);
						}
					});

					return new Thunk<NExpr>(new Evaluable<NExpr>() {
						public final NExpr eval() {
							// Raises an error through Perror when no case of the match applies.
							final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Evaluable<NExpr>() {
								public final NExpr eval() {
									return Util.<NExpr>uncheckedCast(Perror.invoke(context, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:329:5\n")));
								}
							});

							return new PatternLazy<ConsCell, NExpr>() {
								public final NExpr eval(final DecoratedNode context0, final ConsCell _scrutinee) {
									ConsCell scrutineeIter = _scrutinee;
									ConsCell scrutinee = _scrutinee;

									// For a non-empty list, the choice is made from locals rather
									// than from the list cells. For example, if firstPatt is a
									// variable pattern, the currentVarCase expression is returned.
									if (!scrutineeIter.nil()) {
										final Thunk<ConsCell> head = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return Util.<ConsCell>uncheckedCast(scrutinee.head());
											}
										});

											final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return Util.<ConsCell>uncheckedCast(scrutinee.tail());
												}
											});

											return new Thunk<NExpr>(new Evaluable<NExpr>() {
												public final NExpr eval() {

													final Thunk<NExpr> innerMatchFail = new Thunk<NExpr>(new Evaluable<NExpr>() {

														public final NExpr eval() {
															return matchFail.eval();
														}
													});

													return new Thunk<NExpr>(new Evaluable<NExpr>() {
														public final NExpr eval() {

															Thunk<NExpr> elseThunk = new Thunk<NExpr>(new Evaluable<NExpr>() {
																public final NExpr eval() {
																	return innerMatchFail.eval();
																}
															});

															// Both candidate locals are decorated on demand and
															// then undecorated, so the plain Expr is returned.
															// Only the chosen branch is ever decorated.
															return ((Boolean) ((DecoratedNode) context0.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_298_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue()
																	? (NExpr) context0.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_324_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups).undecorate()
																	: (NExpr) context0.localDecorated(Init.silver_compiler_extension_implicit_monads_Case_sv_314_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups).undecorate();
														}
													}).eval();

												}
											}).eval();
									}
									// With no rule groups left, the finalFail child is decorated
									// by childDecorated and undecorated back to its Expr.
									if (scrutinee.nil()) {
										return (NExpr) context0.childDecorated(i_finalFail).undecorate();
									}
									return matchFail.eval();
								}
							}.eval(context0, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Wraps any Throwable, including errors raised while forcing children or locals, so
			// the trace names this function.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompilePatternGroups", t);
		}

	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		/**
		 * anys[0] to anys[5] map to the children in index order. Named arguments are not used.
		 */
		public final NExpr invoke(final OriginContext origin, final Object[] anys, final Object[] namedNotApplicable) {
			return PmonadCompilePatternGroups.invoke(origin, anys[0], anys[1], anys[2], anys[3], anys[4], anys[5]);
		}
		/**
		 * Builds the curried type [Expr] -> [[AbstractMatchRule]] -> Expr -> Type -> Location ->
		 * Decorated Env -> Expr. Each AppTypeRep supplies one more argument to FunctionTypeRep(6),
		 * and the outermost supplies the result type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups";
		}
	}
}
