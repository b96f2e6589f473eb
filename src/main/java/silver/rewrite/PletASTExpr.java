/*
 * Defines the node for a let expression over ASTs, with child 0 `a` (a NamedASTExprs) and child 1
 * `body` (an ASTExpr), and no forward. Children are held as possibly unevaluated objects and
 * forced on first access. Attribute equations live in static Lazy tables that
 * initProductionAttributeDefinitions fills, and the index-based getters read them. The pretty
 * print wraps the bindings and the body in let/in/end text, and the value is the body's value. The
 * body's substitutionEnv puts the name/AST pairs built from `a` in front of the inherited
 * environment. Prodleton and Factory build instances either from reified ASTs or from plain child
 * arrays.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NOriginInfo;

public  final class PletASTExpr extends silver.rewrite.NASTExpr {

	/**
	 * Child positions, used with context.childDecorated and the lazy child accessors in the
	 * equations below; they must match the constructor order of a and body.
	 */
	public static final int i_a = 0;
	public static final int i_body = 1;

	/**
	 * Nonterminal names of the children in index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] {"silver:rewrite:NamedASTExprs","silver:rewrite:ASTExpr",};
	
	/**
	 * Sized from the count Init keeps for this production, so every per-local table below has one
	 * slot per local attribute.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_letASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	/**
	 * The outer length 2 gives one slot per child, and the static block sizes each inner array for
	 * that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PletASTExpr.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PletASTExpr.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PletASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PletASTExpr.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PletASTExpr.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PletASTExpr.num_local_attrs][];
	/**
	 * One entry per child, with -1 in both positions.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1}; 
	public static final int[] localInhContextTypeVars = new int[PletASTExpr.num_local_attrs]; 
	static {
		// Child 0 is sized by NamedASTExprs counts and child 1 by ASTExpr counts, so Init indexes
		// for the wrong nonterminal would land in the wrong slot or overflow.
		childInheritedAttributes[0] = new Lazy[silver.rewrite.NNamedASTExprs.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.rewrite.NNamedASTExprs.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.rewrite.NNamedASTExprs.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.rewrite.NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
		
	}

	/**
	 * Holds either a thunk or an already demanded NamedASTExprs, and getChild_a writes the
	 * demanded result back so later calls skip evaluation.
	 */
	private Object child_a;
	public final silver.rewrite.NNamedASTExprs getChild_a() {
		silver.rewrite.NNamedASTExprs result = (silver.rewrite.NNamedASTExprs) common.Util.demand(child_a);
		child_a = result;
		return result;
	}
	/**
	 * Same demand-and-cache scheme as child_a, holding the body expression.
	 */
	private Object child_body;
	public final silver.rewrite.NASTExpr getChild_body() {
		silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_body);
		child_body = result;
		return result;
	}


	/**
	 * The other three constructors all delegate here, supplying false for isUniqueInvocation or
	 * null for origin when those are omitted.
	 */
	public PletASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation,final Object c_a, final Object c_body) {
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_body = c_body;
		
	}

	public PletASTExpr(final NOriginInfo origin,final Object c_a, final Object c_body) {
		this(origin, false,c_a,c_body);
	}
	public PletASTExpr(final boolean isUniqueInvocation,final Object c_a, final Object c_body) {
		this(null, isUniqueInvocation,c_a,c_body);
	}
	public PletASTExpr(final Object c_a, final Object c_body) {
		this((NOriginInfo) null,c_a,c_body);
	}


	/**
	 * Forces the child and caches it, while getChildLazy returns the stored object without forcing
	 * it; any index other than 0 or 1 yields null.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_body();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_a;
			case 1: return child_body;
			default: return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
	@Override public Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
	@Override public Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
	@Override public Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }

	/**
	 * Rebuilds a fresh let node from the undecorated forms of both children taken from the
	 * decorated context, using the constructor that passes a null origin and false uniqueness.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PletASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_body));
	}

	/**
	 * Because this returns false, callers never reach evalForward, which throws if it is called
	 * anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:letASTExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PletASTExpr.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PletASTExpr.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:rewrite:letASTExpr"; }
	/**
	 * Checks that each demanded child's runtime type unifies with its declared nonterminal and
	 * wraps any failure in a TraceException naming that child; the result type is always ASTExpr.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:letASTExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_body()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:rewrite:letASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	/**
	 * Rebuilds a let node from a generic AST after checking that the result type unifies with
	 * ASTExpr, that there are exactly 2 children and that there are no annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PletASTExpr> {
		@Override
		public PletASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:letASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:rewrite:letASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// The expected list is empty, so any supplied annotation name makes Arrays.equals
			// false and raises the error.
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:letASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Declared before the try blocks so each child can be reified separately and its
			// failure reported with the child's name and position (0 or 1) out of 2.
			Object c_a = null;
			Object c_body = null;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[0]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:letASTExpr", "a", 2, 0, e);
			}
			try {
				c_body = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:letASTExpr", "body", 2, 1, e);
			}
			return new silver.rewrite.PletASTExpr(c_a, c_body);
		}
		@Override
		public PletASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_a = children[counter];
			++counter;
			Object c_body = children[counter];
			++counter;
			counter = 0;
			return new silver.rewrite.PletASTExpr(c_a, c_body);
		}
		@Override
		final public String getName() {
			return "silver:rewrite:letASTExpr";
		}
		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() {
			// Readable signature of the production, with the result first and each child as
			// name::type.
			return "top::ASTExpr ::= a::NamedASTExprs body::ASTExpr ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Returns occurs_inh, which is not declared in this class and so resolves to the inherited
		 * field.
		 */
		public String[] getOccursInh() { return PletASTExpr.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PletASTExpr.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PletASTExpr.childInheritedAttributes; }
	}
	/**
	 * Both singletons are assigned in the static block that follows the Factory class.
	 */
	public static final RTTIManager.Prodleton<PletASTExpr> prodleton;
	@Override
	public RTTIManager.Prodleton<PletASTExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NASTExpr> factory;
	/**
	 * Builds a let node from a two-element child array; originCtx and annotations are not used.
	 */
	public static final class Factory extends common.NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PletASTExpr(children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A two-argument function type from NamedASTExprs and ASTExpr to ASTExpr, nested as
			// curried applications.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:NamedASTExprs")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		@Override
		public final String toString() {
			return "silver:rewrite:letASTExpr";
		}
	}
	static {
		// Creates the shared Prodleton and Factory once, when the class initializes.
		prodleton = new Prodleton();
		factory = new Factory();


	}
	/**
	 * Fills the static equation tables; any slot it does not set stays null, and getSynthesized,
	 * getLocal and related lookups return that null.
	 */
	static void initProductionAttributeDefinitions() {


// Builds cat(cat(text "let ", pp(ppImplode(", ", a.pps))), cat(cat(text " in ", pp(body.pp)), text
// " end")); for pps that print as x = 1 and y = 2 the output reads "let x = 1, y = 2 in " followed
// by the body's document and " end".
synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Each part is wrapped in a Thunk, so none of the children's pp attributes is evaluated
		// until the document itself is consumed.
		return new silver.langutil.pp.Pcat(false, new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
			@Override
			public final silver.langutil.pp.NDocument eval() {
				return new silver.langutil.pp.Pcat(false, new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
					@Override
					public final silver.langutil.pp.NDocument eval() {
						return new silver.langutil.pp.Ptext(false, 
							new common.StringCatter("let ")
						);
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Passes the joined document through the Show instance for Document, with
						// an origin context built from this node.
						return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), 
							new Object[] {
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// ppImplode places the ", " separator between the
										// documents in a's pps list, read lazily from the
										// decorated child 0.
										return silver.langutil.pp.PppImplode.invoke(new common.OriginContext(context.getNode(), null), new Thunk<silver.langutil.pp.NDocument>(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
											@Override
											public final silver.langutil.pp.NDocument eval() {
												return new silver.langutil.pp.Ptext(false, 
													new common.StringCatter(", ")
												);
											}
										}), 
											context.childDecoratedSynthesizedLazy(i_a, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)
											
										);
									}
								})
							}, null);
					}
				})
			);
		}
	}), new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
		@Override
		public final silver.langutil.pp.NDocument eval() {
			return new silver.langutil.pp.Pcat(false, new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
				@Override
				public final silver.langutil.pp.NDocument eval() {
					return new silver.langutil.pp.Pcat(false, new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
						@Override
						public final silver.langutil.pp.NDocument eval() {
							return new silver.langutil.pp.Ptext(false, 
								new common.StringCatter(" in ")
							);
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Runs body's pp through the same Show instance for Document before it
							// is placed after " in ".
							return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), 
								new Object[] {
									context.childDecoratedSynthesizedLazy(i_body, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
									
								}, null);
						}
					}));
				}
			}), new Thunk(new Thunk.Evaluable<silver.langutil.pp.NDocument>() {
				@Override
				public final silver.langutil.pp.NDocument eval() {
					return new silver.langutil.pp.Ptext(false, 
						new common.StringCatter(" end")
					);
				}
			}));
		}
	}));
}
};
// The let's value is taken entirely from the body's value; the bindings only affect it through the
// substitutionEnv that body inherits.
synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Copies the body's AST through attrAccessCopy with an origin context built from this
		// node, rather than returning the child's object directly.
		return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) 
			context.childDecorated(i_body).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
	}
};
// The bindings receive the let's own environment unchanged, so no binding sees the names
// introduced by `a`.
childInheritedAttributes[0][silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return (Object) context.inherited(silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
	}
};
// body's environment is append(map(lambda, a.namedValues), inherited env); for namedValues
// [namedAST("x", e1)] and an inherited [("y", e2)] it becomes [("x", e1), ("y", e2)], with the new
// pairs in front.
childInheritedAttributes[1][silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return (Object) ((NodeFactory<? extends Object>) common.Util.<Object>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Functor map over a list applies the lambda below to each NamedAST in a's
					// namedValues, producing one pair per element in the same order.
					return (Object) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), 
						new Object[] {
							
							new common.NodeFactory<silver.core.NPair>() {
								@Override
								public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
									return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
										@Override
										public final silver.core.NPair eval() {
											// Delays fetching the lambda's only argument, the
											// NamedAST being converted, until the match decorates
											// it.
											final Thunk<silver.core.NNamedAST> __SV_LOCAL_40793___match_expr_40794 = new Thunk(new Thunk.Evaluable<silver.core.NNamedAST>() {
												@Override
												public final silver.core.NNamedAST eval() {
													return (silver.core.NNamedAST) common.Util.demandIndex(lambdaArgs, 0);
												}
											});
											return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
												@Override
												public final silver.core.NPair eval() {
													/**
													 * Error message to print on match failures
													 */
													final Thunk<silver.core.NPair> __SV_LOCAL_40795___match_fail_40796 = new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
														@Override
														public final silver.core.NPair eval() {
															return common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(originCtx, 
																new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:354:25\n")
															));
														}
													});
													// Decorates the argument with no inherited
													// attributes, then loops: a namedAST node yields a
													// pair, and any other node is replaced by its
													// forward and checked again.
													return new PatternLazy<DecoratedNode,silver.core.NPair>() {
														@Override
														public final silver.core.NPair eval(final DecoratedNode context,DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																// The undecorated node is tested for the production
																// class, while the children are read from the
																// decorated scrutinee.
																Node matchVal = scrutinee.getNode();
																/**
																 * Pattern: namedAST(n, a)
																 */
																if (matchVal instanceof silver.core.PnamedAST) {
																	// Child 0 is the name, read as-is without decoration
																	// and cast to a string.
																	final Thunk<common.StringCatter> __SV_LOCAL___pv40798___sv_pv_40799_n = new Thunk(new Thunk.Evaluable<common.StringCatter>() {
																		@Override
																		public final common.StringCatter eval() {
																			return (common.StringCatter) scrutinee.childAsIs(0);
																		}
																	});
																	// Child 1 is read decorated, and transformUndecorate
																	// below turns it back into a plain AST for the pair.
																	final Thunk<DecoratedNode> __SV_LOCAL___pv40800___sv_pv_40801_a = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																		@Override
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(1);
																		}
																	});

																	return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																		@Override
																		public final silver.core.NPair eval() {
																			final Thunk<silver.core.NPair> __SV_LOCAL_40803___match_fail_40802 = new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																				@Override
																				public final silver.core.NPair eval() {
																					return __SV_LOCAL_40795___match_fail_40796.eval();
																				}
																			});
																			return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																				@Override
																				public final silver.core.NPair eval() {
																					new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																						@Override
																						public final silver.core.NPair eval() {
																							return __SV_LOCAL_40803___match_fail_40802.eval();
																						}
																					});
																					return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																						@Override
																						public final silver.core.NPair eval() {
																							final Thunk<DecoratedNode> __SV_LOCAL_40806_a = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																								@Override
																								public final DecoratedNode eval() {
																									return __SV_LOCAL___pv40800___sv_pv_40801_a.eval();
																								}
																							});
																							return (silver.core.NPair)new Thunk(new Thunk.Evaluable<silver.core.NPair>() {
																								@Override
																								public final silver.core.NPair eval() {
																									final Thunk<common.StringCatter> __SV_LOCAL_40807_n = new Thunk(new Thunk.Evaluable<common.StringCatter>() {
																										@Override
																										public final common.StringCatter eval() {
																											return __SV_LOCAL___pv40798___sv_pv_40799_n.eval();
																										}
																									});
																									// Produces pair(n, a) with `a` undecorated, which is
																									// the String and AST pair type declared in getType.
																									return 
																										new silver.core.Ppair(false, __SV_LOCAL_40807_n, 
																											common.Thunk.transformUndecorate(__SV_LOCAL_40806_a)
																											
																										);
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
																/**
																 * Pattern: forwarder
																 */
																if (!scrutineeIter.getNode().hasForward()) {
																	// The node is neither a namedAST nor a forwarding
																	// node, so the match fails and the error thunk runs.
																	return __SV_LOCAL_40795___match_fail_40796.eval();
																}
																// Moves to the forwarded node, so a production that
																// forwards to namedAST still matches on the next
																// pass.
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context,
														__SV_LOCAL_40793___match_expr_40794.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null,(Lazy[])null));
												}
											}).eval();
										}
									}).eval();
								}
								// The lambda's type is a one-argument function from NamedAST to
								// Pair of String and AST.
								@Override
								public final common.TypeRep getType() {
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedAST")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")));
								}
								@Override
								public final String toString() {
									// Names the lambda by its source location, which runtime
									// messages use to identify it.
									return "lambda at silver:rewrite:ASTExpr.sv:354:8";
								}
							}
							, 
							
							(Object) context.childDecoratedSynthesizedLazy(i_a, silver.rewrite.Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs)
							
						}, null);
					}
			}), (Object) context.contextInheritedLazy(silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr)
			
		}, null);
	}
};


	}
}
