/*
 * Defines the runtime production for an "or" node of the ASTExpr nonterminal, with two ASTExpr
 * children named a and b. Static Lazy tables, shared by every instance, hold the attribute
 * equations; initProductionAttributeDefinitions fills the synthesized ones. The pp equation
 * renders the node as "(a || b)" from the children's own pp. The value equation reads child a's
 * value: a booleanAST holding true yields a new true booleanAST, one holding false yields child
 * b's value, and anything else raises an error. Children are kept as lazy objects until first
 * demanded, and the Prodleton and Factory let reflection and generic callers build instances from
 * ASTs or argument arrays.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PorASTExpr extends NASTExpr {

	/**
	 * Child positions, passed to context.childDecorated and the other child accessors of the
	 * decorated node; a is slot 0 and b is slot 1.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Declared type of each child in slot order; Prodleton.getChildTypes returns this array.
	 */
	public static final String[] childTypes = new String[] { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };

	/**
	 * Count of local attributes, taken from Init; it sizes every local table below, so the local
	 * tables stay empty when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_orASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every PorASTExpr shares one set of equations, indexed by
	 * attribute numbers from Init.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
	public static final common.Lazy[] childInheritedAttributes[] = new common.Lazy[2][];
	public static final common.Lazy[][] childTransInheritedAttributes[] = new common.Lazy[2][][];
	public static final common.Lazy[] childTransDecSites[] = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][] localTransInheritedAttributes[] = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[] localTransDecSites[] = new common.Lazy[num_local_attrs][];

	static {
		// Each child gets an inherited slot per ASTExpr inherited attribute, and translation slots
		// per ASTExpr synthesized attribute; slots left null hold no equation.
		childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NASTExpr.num_syn_attrs];
		childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NASTExpr.num_syn_attrs];
	}

	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Installs the pp and value equations into synthesizedAttributes; until it runs those entries
	 * are null, so it must be called before a decorated instance demands either attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds Pcat(Pcat(text "(", pp a), Pcat(Pcat(text " || ", pp b), text ")")). Each part
		// sits in a Thunk, so a child's pp is only computed when that part of the document is
		// forced. Example: if a renders as x and b as y, the result renders as "(x || y)".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(false, new Thunk<>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(false, new StringCatter("("));
							}
						}), new Thunk<>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Child a's pp is passed lazily to the pp member of the Document
								// Show instance, which produces the document for this part.
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
							}
						}));
					}
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(false, new Thunk<>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(false, new Thunk<>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ptext(false, new StringCatter(" || "));
									}
								}), new Thunk<>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
									}
								}));
							}
						}), new Thunk<>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(false, new StringCatter(")"));
							}
						}));
					}
				}));
			}
		}
		;
		// The value equation evaluates left to right and short-circuits: child b's value is only
		// read when a's value is a false booleanAST.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Thunk<>(new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						// Copy of child a's value, obtained through attrAccessCopy on a fresh
						// origin context for this node.
						final Thunk<NAST> matchExpr = new Thunk<>(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
							}
						});
						return (new Thunk<>(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// Failure path shared by every non-matching case; evaluating it
								// calls Perror with "Invalid values".
								final Thunk<NAST> matchFail = new Thunk<>(new Thunk.Evaluable<NAST>() {
									public final NAST eval() {
										return (new Thunk<>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												new Thunk<>(new Thunk.Evaluable<NAST>() {
													public final NAST eval() {
														return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:143:4\n")));
													}
												});
												return Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
											}
										})).eval();
									}
								});
								// The match runs on the decorated value of child a.
								return new PatternLazy<DecoratedNode, NAST>() {
									@Override
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Each pass tests the current node; a node that is not
										// booleanAST but forwards is replaced by its forward and
										// tested again, so a forwarding chain ending in booleanAST
										// still matches.
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PbooleanAST) {
												// The booleanAST payload is child 0 read as-is and
												// cast to Boolean.
												final Thunk<Boolean> pvTmp = new Thunk<>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return ((Boolean) scrutinee.childAsIs(0));
													}
												});
												return (new Thunk<>(new Thunk.Evaluable<NAST>() {
													public final NAST eval() {
														Thunk<NAST> matchFailInner = new Thunk<>(new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																return (matchFail).eval();
															}
														});
														return new PatternLazy<Boolean, NAST>() {
															@Override
															public final NAST eval(final DecoratedNode context, final Boolean scrutineeIter) {
																final Boolean scrutinee = scrutineeIter;
																// false: the result is child b's value as is, so
																// "false || b" returns whatever b evaluates to, even
																// a non-boolean AST.
																if (!scrutinee) {
																	return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
																} else if (scrutinee) {
																	// true: a new booleanAST(true) is built with a
																	// construction origin from this node, and b is never
																	// touched.
																	return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Boolean.valueOf(true));
																} else {
																	return (matchFailInner).eval();
																}
															}
														}.eval(context, ((Boolean) pvTmp.eval()));
													}
												})).eval();
											}
											// No match here: try again on the forward, if there is one
											if (!scrutineeIter.getNode().hasForward()) {
												return (matchFail).eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) (null), (Lazy[][]) (null), (Lazy[]) (null)));
							}
						})).eval();
					}
				})).eval();
			}
		}
		;
	}

	/**
	 * Holds either an unevaluated thunk or the demanded ASTExpr; getChild_a swaps in the demanded
	 * value.
	 */
	private Object childA;

	private Object childB;

	/**
	 * Main constructor; the other three delegate here, filling isUniqueInvocation with false and
	 * origin with null when omitted.
	 */
	public PorASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childA, final Object childB) {
		super(isUniqueInvocation);
		this.childA = childA;
		this.childB = childB;
	}

	public PorASTExpr(final NOriginInfo origin, final Object childA, final Object childB) {
		this(origin, false, childA, childB);
	}

	public PorASTExpr(final boolean isUniqueInvocation, final Object childA, final Object childB) {
		this(null, isUniqueInvocation, childA, childB);
	}

	public PorASTExpr(final Object childA, final Object childB) {
		this(null, childA, childB);
	}

	public final NASTExpr getChild_a() {
		// Util.demand forces the stored object, and storing the result back means later calls skip
		// that evaluation.
		final NASTExpr undecorated = (NASTExpr) Util.demand(this.childA);
		this.childA = undecorated;
		return undecorated;
	}

	public final NASTExpr getChild_b() {
		final NASTExpr undecorated = (NASTExpr) Util.demand(this.childB);
		this.childB = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 and 1 give the demanded children; any other index yields null.
		switch (index) {
			case 0:
				return getChild_a();
			case 1:
				return getChild_b();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so callers may get a thunk.
		switch (index) {
			case 0:
				return this.childA;
			case 1:
				return this.childB;
			default:
				return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index yields null.
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// These getters index the shared static tables directly; an index outside the table's size
		// throws ArrayIndexOutOfBoundsException.
		return forwardInheritedAttributes[index];
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy from the children's undecorated lazies; origin is not
		// carried over.
		return new PorASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:orASTExpr erroneously claimed to forward");
	}

	@Override
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:rewrite:orASTExpr";
	}

	@Override
	public final TypeRep getType() {
		final TypeRep variableTypeA;
		try {
			variableTypeA = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(variableTypeA, Reflection.getType(getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:orASTExpr'", e);
		}
		final TypeRep variableTypeB;
		try {
			variableTypeB = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(variableTypeB, Reflection.getType(getChild_b()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:orASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PorASTExpr> {
		@Override
		public PorASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType;
			assert annotationNames.length == annotationASTs.length;
			givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				// Thrown when the caller expected a type that does not unify with ASTExpr.
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:orASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:orASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:orASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object childA = null;
			try {
				childA = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch (SilverException e) {
				// Failures while reifying a child are rewrapped with the production name, child
				// name, child count and the failing index (0 for a, 1 for b).
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:orASTExpr", "a", 2, 0, e);
			}
			Object childB = null;
			try {
				childB = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:orASTExpr", "b", 2, 1, e);
			}
			return new PorASTExpr(childA, childB);
		}

		@Override
		public PorASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object childA = children[counter];
			counter++;
			final Object childB = children[counter];
			counter++;
			counter = 0;
			return new PorASTExpr(childA, childB);
		}

		@Override
		public String getName() {
			return "silver:rewrite:orASTExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
		}

		@Override
		public int getChildCount() {
			return 2;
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

	/**
	 * Single shared Prodleton that getProdleton returns for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PorASTExpr> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PorASTExpr> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PorASTExpr(children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes the constructor as a two-argument function from ASTExpr and ASTExpr to
			// ASTExpr, built by applying the function type to each argument type and then the
			// result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:orASTExpr";
		}
	}
}
