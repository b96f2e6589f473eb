/*
 * Defines the tree node that wraps one ASTExpr child and converts that child's value into a
 * boolean AST. The attribute tables are static arrays that every instance shares.
 * initProductionAttributeDefinitions fills the pp and value slots, and getSynthesized reads those
 * slots by index, so that method must run before either slot is read. The pp attribute renders the
 * child inside toBoolean(...). The value attribute decorates the child's value and dispatches on
 * whether it is a boolean, float, integer or string AST. Prodleton rebuilds nodes from reflected
 * ASTs after checking type, child count and annotations, and Factory builds them from a children
 * array.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtoBooleanASTExpr extends silver.rewrite.NASTExpr {

	/**
	 * Index of the only child, used by getChild, getChildLazy and the child lookups on the
	 * decorated context.
	 */
	public static final int i_a = 0;
	/**
	 * One entry per child, in child order, so this holds a single type name.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTExpr" };
	/**
	 * Sized from a count kept in Init, so each local table below has one slot per local attribute;
	 * with zero locals they are empty arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toBooleanASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the nonterminal's inherited attribute numbers; slots stay null unless some
	 * definition assigns them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	/**
	 * Indexed by synthesized attribute numbers; only the pp and value slots are assigned, by
	 * initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	/**
	 * Outer length 1 matches the single child; the inner arrays are allocated in the static block
	 * below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates the per-child tables for child 0 at class load, before any attribute
		// definitions can be stored into them.
		childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated value or, once getChild_a has run, the demanded ASTExpr;
	 * getChildLazy returns whichever is there.
	 */
	private Object child_a;

	/**
	 * Every other constructor delegates here; the shorter forms pass false for isUniqueInvocation
	 * and null for origin.
	 */
	public PtoBooleanASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
		super(isUniqueInvocation);
		this.child_a = c_a;
	}

	public PtoBooleanASTExpr(final NOriginInfo origin, final Object c_a) {
		this(origin, false, c_a);
	}

	public PtoBooleanASTExpr(final boolean isUniqueInvocation, final Object c_a) {
		this(null, isUniqueInvocation, c_a);
	}

	public PtoBooleanASTExpr(final Object c_a) {
		this(null, c_a);
	}

	/**
	 * Forces the child through Util.demand and writes the result back into child_a, so later calls
	 * skip the demand and getChildLazy then returns the forced node.
	 */
	public final silver.rewrite.NASTExpr getChild_a() {
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr)common.Util.demand(child_a);
		this.child_a = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child; any other index yields null rather than throwing.
		switch (index) {
			case i_a: return getChild_a();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_a: return child_a;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index returns null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table; a slot that initProductionAttributeDefinitions has not
		// assigned comes back null.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds a plain node from the child's undecorated lazy value, with no origin, so
		// attributes computed on the decorated node are not carried over.
		return new silver.rewrite.PtoBooleanASTExpr(context.childUndecoratedLazy(i_a));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which returns false for this final class.
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:toBooleanASTExpr erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:rewrite:toBooleanASTExpr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Checks that the child's runtime type unifies with ASTExpr; a failed unification, or
			// any SilverException raised by the check, is rethrown as a TraceException naming
			// child a.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toBooleanASTExpr'",e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Each Lazy stored here receives the decorated node as its context when evaluated, so one
	 * definition serves every instance of the production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds cat(cat(text("toBoolean("), child doc), text(")")), so a child whose pp
				// renders as x gives toBoolean(x); every piece is a thunk, so the child's pp is
				// only computed when the document is.
				return new silver.langutil.pp.Pcat(false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new common.StringCatter("toBoolean("));
							}
						}), (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Applies the Show instance for Document to the child's pp
								// attribute, which is passed lazily.
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
							}
						}));
					}
				}), (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
					}
				}));
			}
		};
		// The value is built lazily: the child's value is decorated, matched on its production,
		// and each literal case wraps the matching toBoolean conversion in a new booleanAST;
		// anything else ends in an error.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
					@Override
					public final NAST eval() {
						final common.Thunk<NAST> matchExpr = (common.Thunk<NAST>)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								// Reads the child's value attribute and passes it through
								// attrAccessCopy, with this node as origin context, before it is
								// decorated below.
								return new common.OriginContext(context.getNode(), null).attrAccessCopy(((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
							}
						});
						return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								// Fallback taken when no literal case matches and the scrutinee
								// cannot forward; evaluating it raises the Invalid values error.
								final common.Thunk<NAST> matchFail = (common.Thunk<NAST>)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
									@Override
									public final NAST eval() {
										return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
											@Override
											public final NAST eval() {
												new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														return common.Util.<NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:388:4\n")));
													}
												});
												return common.Util.<NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
											}
										}).eval());
									}
								});
								return (new common.PatternLazy<common.DecoratedNode, NAST>() {
									@Override
									public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
										// Try each literal production, following forwards until one matches
										while (true) {
											// Each pass tests the current node against the four
											// literal productions in order, and the first
											// instanceof that holds returns, so the later tests
											// are not reached.
											common.DecoratedNode scrutinee = scrutineeIter;
											final common.Node scrutineeNode = scrutinee.getNode();
											// A boolean literal goes through the Boolean
											// ConvertiblePrim toBoolean, giving a new booleanAST
											// whose origin is a fresh construction origin from
											// this node.
											if(scrutineeNode instanceof silver.core.PbooleanAST) {
												final common.Thunk<Boolean> pvBoolean = (common.Thunk<Boolean>)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														// childAsIs(0) reads the literal's payload as
														// stored, without decorating it.
														return scrutinee.<Boolean>childAsIs(0);
													}
												});
												return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return ((NAST)matchFail.eval());
															}
														});
														return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																final common.Thunk<Boolean> b = (common.Thunk<Boolean>)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return ((Boolean)pvBoolean.eval());
																	}
																});
																return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toBoolean().invoke(new common.OriginContext(context.getNode(), null), new Object[] { b }, null);
																	}
																}));
															}
														}).eval());
													}
												}).eval());
											}
											// A float payload uses the Float instance of
											// toBoolean; the result is still wrapped in a
											// booleanAST.
											if(scrutineeNode instanceof silver.core.PfloatAST) {
												final common.Thunk<Float> pvFloat = (common.Thunk<Float>)new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
													@Override
													public final Float eval() {
														return scrutinee.<Float>childAsIs(0);
													}
												});
												return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return ((NAST)matchFail.eval());
															}
														});
														return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																final common.Thunk<Float> f = (common.Thunk<Float>)new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
																	@Override
																	public final Float eval() {
																		return ((Float)pvFloat.eval());
																	}
																});
																return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toBoolean().invoke(new common.OriginContext(context.getNode(), null), new Object[] { f }, null);
																	}
																}));
															}
														}).eval());
													}
												}).eval());
											}
											// An integer payload uses the Integer instance of
											// toBoolean, again producing a booleanAST.
											if(scrutineeNode instanceof silver.core.PintegerAST) {
												final common.Thunk<Integer> pvInteger = (common.Thunk<Integer>)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {
														return scrutinee.<Integer>childAsIs(0);
													}
												});
												return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return ((NAST)matchFail.eval());
															}
														});
														return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																final common.Thunk<Integer> i = (common.Thunk<Integer>)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																	@Override
																	public final Integer eval() {
																		return ((Integer)pvInteger.eval());
																	}
																});
																return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toBoolean().invoke(new common.OriginContext(context.getNode(), null), new Object[] { i }, null);
																	}
																}));
															}
														}).eval());
													}
												}).eval());
											}
											// A string payload uses the String instance of
											// toBoolean, again producing a booleanAST.
											if(scrutineeNode instanceof silver.core.PstringAST) {
												final common.Thunk<common.StringCatter> pvString = (common.Thunk<common.StringCatter>)new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													@Override
													public final common.StringCatter eval() {
														return scrutinee.<common.StringCatter>childAsIs(0);
													}
												});
												return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return ((NAST)matchFail.eval());
															}
														});
														return ((NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																final common.Thunk<common.StringCatter> s = (common.Thunk<common.StringCatter>)new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	@Override
																	public final common.StringCatter eval() {
																		return ((common.StringCatter)pvString.eval());
																	}
																});
																return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.Thunk)new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toBoolean().invoke(new common.OriginContext(context.getNode(), null), new Object[] { s }, null);
																	}
																}));
															}
														}).eval());
													}
												}).eval());
											}
											// When no literal matched, a forwarding node is
											// replaced by its forward and the loop retries, while
											// a non-forwarding node falls to matchFail; a
											// production that forwards to an integerAST, for
											// example, is caught by the integer case on the second
											// pass.
											if(!scrutineeIter.getNode().hasForward())
												return matchFail.eval();
											scrutineeIter = scrutineeIter.forward();
										}
									}

								}.eval(context, ((NAST)matchExpr.eval()).<NAST>decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)));
							}
						}).eval());
					}
				}).eval();
			}

		};
	}

	/**
	 * Runtime type information for this production, used to rebuild a node from a reflected AST or
	 * to construct one directly from a raw children array.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PtoBooleanASTExpr> {

		@Override
		public silver.rewrite.PtoBooleanASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays; Java only runs this check when
			// assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			// The requested result type must unify with ASTExpr, otherwise a SilverError reports
			// both types.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toBooleanASTExpr AST.");
			// Exactly one child AST is accepted; two children, for example, fail with the message
			// expected 1 child(ren), but got 2.
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:rewrite:toBooleanASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The production takes no annotations, so any non-empty annotationNames array fails
			// this comparison.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:rewrite:toBooleanASTExpr expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			Object c_a = null;
			try {
			// Reifies child 0 as an ASTExpr under the given rules; any SilverException is wrapped
			// in a ChildReifyTraceException naming this production and child a.
			c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toBooleanASTExpr", "a", 1, 0, e);
			}

			// The rebuilt node has no origin and isUniqueInvocation false.
			return new silver.rewrite.PtoBooleanASTExpr(c_a);
		}

		@Override
		public silver.rewrite.PtoBooleanASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// Reads the single child from children[0] and ignores annos entirely.
			int counter = 0;
			final Object c_a = children[counter];
			counter++;
			counter = 0;

			return new silver.rewrite.PtoBooleanASTExpr(c_a);
		}

		@Override
		public String getName() {
			return "silver:rewrite:toBooleanASTExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() {
			// Every production of this nonterminal can hand back the same shared nonterminalton
			// object.
			return silver.rewrite.NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr "; }

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PtoBooleanASTExpr> getProdleton() { return prodleton; }
	/**
	 * One Prodleton and one Factory are shared by all instances, so getProdleton returns the same
	 * object on each call.
	 */
	public static final common.RTTIManager.Prodleton<PtoBooleanASTExpr> prodleton = new Prodleton();
	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {

		@Override
		public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and annotations are ignored, so the
			// node is created without an origin.
			return new silver.rewrite.PtoBooleanASTExpr(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function with no named parameters from ASTExpr to ASTExpr,
			// matching the signature in getTypeUnparse.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:toBooleanASTExpr";
		}

	}

}
