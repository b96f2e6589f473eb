/*
 * Defines the 'require' rewrite strategy, whose two children are a pattern and a condition
 * expression, and it computes the strategy's attributes lazily through static tables. The static
 * block sizes each child's attribute arrays. initProductionAttributeDefinitions then fills the
 * entries, so it must run after the block. The term inherited by the strategy is passed to the
 * pattern to match. The pattern's substitution becomes the condition's environment. The result is
 * that term wrapped in just, or nothing when the match or the condition fails. Prodleton rebuilds
 * the node from a reflected AST, and Factory builds it from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production 'silver:rewrite:require'
 *	@location silver:rewrite Strategy.sv
 * Types of children:
 *	- pattern::silver:rewrite:ASTPattern
 *	- cond::silver:rewrite:ASTExpr
 */
public final class Prequire extends NStrategy {
	/**
	 * Child indices used by getChild, getChildLazy and the attribute tables; pattern is slot 0 and
	 * cond is slot 1.
	 */
	public static final int i_pattern = 0;
	public static final int i_cond = 1;
	/**
	 * Nonterminal names of the children, in the same order as i_pattern and i_cond.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTPattern","silver:rewrite:ASTExpr", };
	/**
	 * The local attribute count comes from Init, and every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_require;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
	/**
	 * The outer slot is the child index (two children); the inner arrays are allocated in the
	 * static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, and -1 for both children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unforced thunk or the demanded value; the getters replace a thunk with its
	 * value on first use.
	 */
	private Object child_pattern;
	private Object child_cond;

	static {
		// Each child's inherited-attribute array is sized by its own nonterminal's count, so the
		// definitions filled in later index it with that nonterminal's Init constants.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTPattern.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTPattern.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
	}

	// The origin is accepted but not stored
	public Prequire(final NOriginInfo origin, final boolean isUniqueInvocation, final Object new_child_pattern, final Object new_child_cond) {
		// Only the uniqueness flag reaches the superclass; the children are kept as given,
		// possibly unevaluated.
		super(isUniqueInvocation);
		this.child_pattern = new_child_pattern;
		this.child_cond = new_child_cond;
	}

	public Prequire(final NOriginInfo origin, final Object new_child_pattern, final Object new_child_cond) {
		this(origin, false, new_child_pattern, new_child_cond);
	}

	public Prequire(final boolean isUniqueInvocation, final Object new_child_pattern, final Object new_child_cond) {
		// Passes a null origin, which the main constructor ignores anyway.
		this(null, isUniqueInvocation, new_child_pattern, new_child_cond);
	}

	public Prequire(final Object new_child_pattern, final Object new_child_cond) {
		this(null, new_child_pattern, new_child_cond);
	}

	public final NASTPattern getChild_pattern() {
		// Util.demand forces a thunk if one was stored. Writing the result back means later calls
		// skip the thunk and see the same object.
		NASTPattern undecorated = (NASTPattern) Util.demand(child_pattern);
		child_pattern = undecorated;
		return undecorated;
	}
	public final NASTExpr getChild_cond() {
		NASTExpr undecorated = (NASTExpr) Util.demand(child_cond);
		child_cond = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int i) {
		// Indices other than 0 and 1 yield null rather than throwing.
		switch (i) {
			case 0: return getChild_pattern();
			case 1: return getChild_cond();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored form without forcing it, so the caller may get a thunk or a value
		// depending on earlier getChild calls.
		switch (i) {
			case 0: return child_pattern;
			case 1: return child_cond;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site here, so every index yields null.
		switch (i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(int i) { return synthesizedAttributes[i]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(int i) { return localInheritedAttributes[i]; }
	@Override
	public Lazy[] /*inh: */getChildInheritedAttributes(int i) { return childInheritedAttributes[i]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) { return localTransInheritedAttributes[i]; }
	@Override
	public Lazy[][] /*inh: */getChildTransInheritedAttributes(int i) { return childTransInheritedAttributes[i]; }
	@Override
	public Lazy[] getLocalTransDecSites(int i) { return localTransDecSites[i]; }
	@Override
	public Lazy[] getChildTransDecSites(int i) { return childTransDecSites[i]; }
	@Override
	public Node evalUndecorate(final DecoratedNode ctx) {
		// Rebuilds the node from the context's undecorated children, kept lazy, with no origin and
		// without the uniqueness flag.
		return new Prequire(ctx.childUndecoratedLazy(i_pattern), ctx.childUndecoratedLazy(i_cond));
	}
	public boolean hasForward() {
		// This production defines its attributes directly; evalForward below only throws.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:require erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(int i) { return localAttributes[i]; }
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override
	public String getName() { return "silver:rewrite:require"; }
	public final TypeRep getType() {
		//subtree constraints
		try {
			// Demands the pattern child and checks that its runtime type unifies with ASTPattern.
			// A false result and any SilverException raised inside both end up wrapped with the
			// child's name.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(getChild_pattern()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:require'", e);
		}
		try {
			// Applies the same check to the condition child against ASTExpr.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_cond()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cond' of production 'silver:rewrite:require'", e);
		}

		// The production's own type is always Strategy, once both children pass.
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {
		// The pretty-print is built as nested concatenations of lazily evaluated documents. For
		// example, a pattern printed as p and a condition printed as c yield "require(p -> when
		// c)".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Pcat(false,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Pcat(false,
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter("require("));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Converts the pattern child's own pp attribute to a
										// Document through the Show instance, in a fresh origin
										// context for this node.
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
									}
								}));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Pcat(false,
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Pcat(false,
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new Ptext(false, new StringCatter(" -> when "));
												}
											}),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// Renders the condition child through the same Show
													// path as the pattern.
													return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_cond, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
												}
											}));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter(")"));
									}
								}));
						}
					}));
			}
		};
		// The pattern is matched against the term this strategy receives. A copy of that inherited
		// term is supplied as the pattern's matchWith.
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
			}
		};
		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Decorates the pattern's substitution (a Maybe) and takes fromJust, so the
				// condition's environment assumes the pattern matched.
				return ((Decorable) context.childDecorated(i_pattern).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
			}
		};
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The result is ap(map(f, substitution), conditionMaybe) over Maybe. f ignores the
				// bindings and yields a function that ignores its Unit argument and returns a copy
				// of the term. If the substitution is just and the condition gives just(unit), the
				// result is just the term; in every other case it is nothing.
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[]{
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Maps over the pattern's substitution; the bindings are only needed
							// to decide just versus nothing.
							return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{ new NodeFactory<NodeFactory<NAST>>() {
								@Override
								public final NodeFactory<NAST> invoke(final OriginContext originCtx, final Object[] childrenLazy, final Object[] annotationsLazy) {
									return new NodeFactory<NAST>() {
										@Override
										public final NAST invoke(final OriginContext originCtx, final Object[] childrenLazy, final Object[] annotationsLazy) {
											// Copies the strategy's inherited term, so a
											// successful require returns its input unchanged.
											return originCtx.attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
										}
										@Override
										public final TypeRep getType() {
											// Runtime type of the inner function, Unit to AST.
											return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:AST"));
										}
										@Override
										public final String toString() {
											return "lambda at silver:rewrite:Strategy.sv:132:6";
										}
									};
								}
								@Override
								public final TypeRep getType() {
									// Runtime type of the outer function: a list of String and AST
									// pairs (the bindings) to a Unit-to-AST function.
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:AST")));
								}
								@Override
								public final String toString() {
									return "lambda at silver:rewrite:Strategy.sv:132:6";
								}
							}, context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
						}
					}),
					new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							// The condition's value attribute, copied; this is the AST that is
							// inspected for a boolean.
							Thunk<NAST> origMatchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
								@Override
								public final NAST eval() {
									return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_cond).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
								}
							});
							return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
								@Override
								public final NMaybe eval() {
									// Used when the value is not a boolean AST. It raises an error
									// saying the condition should return a boolean.
									Thunk<NMaybe> origMatchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {
											return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
														@Override
														public final NMaybe eval() {
															return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:133:6\n")));
														}
													});
													return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("require condition should return a boolean")));
												}
											}).eval();
										}
									});
									// Matches on the decorated condition value. If it is a
									// booleanAST, the Boolean child decides the outcome; otherwise
									// the loop follows forwards until it finds one.
									return new PatternLazy<DecoratedNode, NMaybe>() {
										@Override
										public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												// Only a booleanAST node matches; its child 0 holds
												// the Boolean.
												if (scrutineeNode instanceof PbooleanAST) {
													final Thunk<Boolean> val = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return (Boolean) scrutinee.childAsIs(0);
														}
													});
													return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
														@Override
														public final NMaybe eval() {
															new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	return (NMaybe) origMatchFail.eval();
																}
															});
															return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	Thunk<Boolean> origCondValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean) val.eval();
																		}
																	});
																	// For example, booleanAST(true) gives just(unit), so
																	// the whole result is just the term.
																	// booleanAST(false) gives nothing, so the strategy
																	// fails without an error.
																	return origCondValue.eval().booleanValue() ? (NMaybe) new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Punit(false);
																		}
																	})) : (NMaybe) new Pnothing(false);
																}
															}).eval();
														}
													}).eval();
												}
												// A non-boolean node that forwards is retried
												// through its forward. One that does not forward
												// ends the loop with the error from origMatchFail.
												if (scrutineeIter.getNode().hasForward()) {
													scrutineeIter = scrutineeIter.forward();
												} else {
													return (NMaybe) origMatchFail.eval();
												}
											}
										}
									}.eval(context, ((NAST) origMatchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
								}
							}).eval();
						}
					})}, null);
			}
		};
	}

public static final class Prodleton extends common.RTTIManager.Prodleton<Prequire> {
	/**
	 * Rebuilds a require node from a reflected AST. It checks the result type, then the child
	 * count, then the annotations, and reifies each child against its expected type.
	 */
	public Prequire reify(final silver.core.NAST orig, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] refChildren, final String[] annotationNames, final silver.core.NAST[] refAnnotations) {
		assert annotationNames.length == refAnnotations.length;
		TypeRep seenType = new common.BaseTypeRep("silver:rewrite:Strategy");
		// Unification may bind type variables in resultType, so a caller asking for a generic type
		// receives Strategy.
		if (!common.TypeRep.unify(resultType, seenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + seenType.toString() + " production silver:rewrite:require AST.");

		if (refChildren.length != 2)
			throw new common.exceptions.SilverError("Production silver:rewrite:require expected " + 2 + " child(ren), but got " + refChildren.length + ".");
		// No annotations expected.
		String[] annotationNamesExpected = new String[] {};
		// The expected list is empty, so any annotation name at all makes reify fail.
		if (!java.util.Arrays.equals(annotationNames, annotationNamesExpected))
			throw new common.exceptions.SilverError("Production silver:rewrite:require expected " + common.Util.namesToString(annotationNamesExpected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		Object ref_pattern = null;
		Object ref_cond = null;
		try {
			// A failure while reifying a child is rethrown with the production name, the child
			// name, the child count and the child's index, here 0 for pattern.
			ref_pattern = 
					common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTPattern"), refChildren[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:require", "pattern", 2, 0, e);
		}
		try {
			ref_cond = 
					common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), refChildren[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:require", "cond", 2, 1, e);
		}
		// The children are passed as already reified values; the node has no origin.
		return new Prequire(ref_pattern, ref_cond);
	}
    /**
     * Takes the children in positional order (pattern, then cond) and ignores annotations, since
     * the production has none.
     */
    public Prequire constructDirect(Object[] children, Object[] annotations) {
                int index = 0;
                Object c_pattern = children[index];
                index++;
                Object c_cond = children[index];
                index++;
                index = 0;
		return new Prequire(c_pattern, c_cond);
	}
    @Override
    public String getName() { return "silver:rewrite:require"; }
    @Override
    public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() { return silver.rewrite.NStrategy.nonterminalton; }
    @Override
    public String getTypeUnparse() {
    	// Signature text shown for this production.
    	return "top::Strategy ::= pattern::ASTPattern cond::ASTExpr ";
    }
    @Override
    public int getChildCount() { return 2; }

    @Override
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() { return occurs_inh; }
    
    public String[] getChildTypes() { return childTypes; }
    /**
     * Exposes the same static table that initProductionAttributeDefinitions fills.
     */
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
    @Override
    public RTTIManager.Prodleton<Prequire> getProdleton() {
    	return prodleton;
    }
    /**
     * One shared Prodleton instance serves all require nodes, and getProdleton returns it.
     */
    public static final RTTIManager.Prodleton<Prequire> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and annotations and takes the first two children in
			// order, pattern then cond.
			return new Prequire(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type of arity two: ASTPattern to ASTExpr to Strategy.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		@Override
		public final String toString() {
			return "silver:rewrite:require";
		}
	}
}
