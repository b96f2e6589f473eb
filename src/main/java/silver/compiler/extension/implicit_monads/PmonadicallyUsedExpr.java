/*
 * Implements a compiler helper function that reports whether any expression in a list has a monad
 * type matching an expected monad, given an environment, substitution and other typing context.
 * `invoke` builds a node from the eleven arguments and decorates it, then pattern-matches the
 * list. It decorates the head expression with the context values as inherited attributes, reads
 * its synthesized `mtyperep` and asks `PmonadsMatch` to compare it with the expected monad. It
 * recurses on the tail only when the head does not match. Getters force each child lazily and
 * cache it, and the static tables describe inherited-attribute slots for the four
 * nonterminal-typed children.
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
import common.Util;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Perror;
import silver.core.Pfst;

public final class PmonadicallyUsedExpr extends FunctionNode {
	/**
	 * Child positions in constructor order; `getChild`, `getChildLazy`, `Factory.invoke` and every
	 * `context.childAsIs`/`childDecorated` lookup inside `invoke` rely on these same numbers, so
	 * reordering one without the others mixes up the context values.
	 */
	public static final int i_elst = 0;
	public static final int i_env = 1;
	public static final int i_sub = 2;
	public static final int i_f = 3;
	public static final int i_gn = 4;
	public static final int i_cg = 5;
	public static final int i_c = 6;
	public static final int i_fe = 7;
	public static final int i_em = 8;
	public static final int i_iR = 9;
	public static final int i_oR = 10;
	/**
	 * Size of every per-local table below; the tables are indexed by local attribute key, so a key
	 * at or above this count throws ArrayIndexOutOfBoundsException in the lookup methods.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[11][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[11][];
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
	 * Holds -1 for each of the eleven children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only `sub`, `f`, `fe` and `em` (indices 2, 3, 7, 8) are nonterminals that `invoke` reads
		// through `childDecorated`, so only they get arrays sized by their nonterminal's inherited
		// and synthesized attribute counts.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NBlockContext.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.core.NBlockContext.num_syn_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[7] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
		childTransDecSites[7] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
		childInheritedAttributes[8] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[8] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[8] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten by its getter with the forced value.
	 */
	private Object elst;
	private Object env;
	private Object sub;
	private Object f;
	private Object gn;
	private Object cg;
	private Object c;
	private Object fe;
	private Object em;
	private Object iR;
	private Object oR;
	
	/**
	 * Stores the arguments without evaluating them, so building the node costs nothing until a
	 * child is demanded.
	 */
	public PmonadicallyUsedExpr(final Object elst, final Object env, final Object sub, final Object f, final Object gn, final Object cg, final Object c, final Object fe, final Object em, final Object iR, final Object oR) {
		super();
		this.elst = elst;
		this.env = env;
		this.sub = sub;
		this.f = f;
		this.gn = gn;
		this.cg = cg;
		this.c = c;
		this.fe = fe;
		this.em = em;
		this.iR = iR;
		this.oR = oR;
	}

	/**
	 * Each getter forces its child with `Util.demand`, casts it to the declared type and writes
	 * the result back into the field. A second call then returns the stored value without
	 * evaluating again; a wrong runtime type surfaces here as a ClassCastException.
	 */
	public final ConsCell getChild_elst() { ConsCell result = (ConsCell)Util.demand(elst); elst = result; return result; }
	public final DecoratedNode getChild_env() { DecoratedNode result = (DecoratedNode)Util.demand(env); env = result; return result; }
	public final NSubstitution getChild_sub() { NSubstitution result = (NSubstitution)Util.demand(sub); sub = result; return result; }
	public final NBlockContext getChild_f() { NBlockContext result = (NBlockContext)Util.demand(f); f = result; return result; }
	public final StringCatter getChild_gn() { StringCatter result = (StringCatter)Util.demand(gn); gn = result; return result; }
	@SuppressWarnings("unchecked")
	public final TreeMap<Object, ConsCell> getChild_cg() { TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>)Util.demand(cg); cg = result; return result; }
	public final DecoratedNode getChild_c() { DecoratedNode result = (DecoratedNode)Util.demand(c); c = result; return result; }
	public final NFlowEnv getChild_fe() { NFlowEnv result = (NFlowEnv)Util.demand(fe); fe = result; return result; }
	public final NType getChild_em() { NType result = (NType)Util.demand(em); em = result; return result; }
	public final Boolean getChild_iR() { Boolean result = (Boolean)Util.demand(iR); iR = result; return result; }
	public final ConsCell getChild_oR() { ConsCell result = (ConsCell)Util.demand(oR); oR = result; return result; }

	/**
	 * Forces the requested child through its typed getter; an index outside 0–10 yields null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_elst: return this.getChild_elst();
			case i_env: return this.getChild_env();
			case i_sub: return this.getChild_sub();
			case i_f: return this.getChild_f();
			case i_gn: return this.getChild_gn();
			case i_cg: return this.getChild_cg();
			case i_c: return this.getChild_c();
			case i_fe: return this.getChild_fe();
			case i_em: return this.getChild_em();
			case i_iR: return this.getChild_iR();
			case i_oR: return this.getChild_oR();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it, so the result is a thunk before the matching
	 * getter has run and the plain value afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_elst: return elst;
			case i_env: return env;
			case i_sub: return sub;
			case i_f: return f;
			case i_gn: return gn;
			case i_cg: return cg;
			case i_c: return c;
			case i_fe: return fe;
			case i_em: return em;
			case i_iR: return iR;
			case i_oR: return oR;
			default: return null;
		}
	}

	/**
	 * Returns null for every index, since the switch has only a default case.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the eleven `i_` constants and the eleven-slot child tables.
		return 11;
	}

	/**
	 * These lookups index the static tables directly, so every instance of this function shares
	 * the same arrays, and an out-of-range key throws instead of returning null.
	 */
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
	 * Local attribute thunks come from the shared `localAttributes` table, filled outside this
	 * class and keyed by local attribute number.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Looks up the name in `occurs_local` by position; the index must be below `num_local_attrs`.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// Same qualified name that `Factory.toString` returns and that the wrapping error in
		// `invoke` reports.
		return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
	}

	/**
	 * Evaluate function silver:compiler:extension:implicit_monads:monadicallyUsedExpr:
	 * whether any expression in the list has a monad type matching the expected monad.
	 * 
	 * @param originCtx Origin context for forwarding and error reporting
	 * @return A new Boolean
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object elst, final Object env, final Object sub, final Object f, final Object gn, final Object cg, final Object c, final Object fe, final Object em, final Object iR, final Object oR) {
		// Any throwable from decoration, matching or the recursive call on the tail is caught
		// below. Because each recursion level has its own try, a failure three elements deep comes
		// out wrapped in three TraceExceptions.
		try {
			// Decorating a fresh node gives the nested code a `context` from which each child can
			// be read either as-is or as a decorated node.
			DecoratedNode context = new PmonadicallyUsedExpr(elst, env, sub, f, gn, cg, c, fe, em, iR, oR).decorate(originCtx);
			return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
					Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							// The scrutinee is the expression list taken as-is, not decorated.
							return ((ConsCell)context.childAsIs(i_elst));
						}
					});
					return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									// Fallback for when neither list case applies; it calls
									// `Perror` with a fixed message instead of returning a
									// Boolean.
									return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:141:9\n")));
								}
							});
							return (Boolean)new PatternLazy<ConsCell, Boolean>() {
								@Override
								public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
									ConsCell scrutinee = scrutineeIter;
									// Non-empty list: head and tail are wrapped in thunks, so the
									// tail is only read if the head fails to match and the
									// recursive call runs.
									if(!scrutineeIter.nil()) {
										Thunk<NExpr> scrutineeHead = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												return (NExpr)scrutinee.head();
											}
										});
										Thunk<ConsCell> scrutineeTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												// Passes failure on to the outer `matchFail`; the
												// thunk only runs if it is evaluated.
												final Thunk<Boolean> matchFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return (Boolean)matchFailInner.eval();
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																// `etl` names the rest of the list that feeds the
																// recursive call, and `e` names the head being
																// checked.
																Thunk<ConsCell> etl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell)scrutineeTail.eval();
																	}
																});
																return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		Thunk<NExpr> e = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																			@Override
																			public final NExpr eval() {
																				return (NExpr)scrutineeHead.eval();
																			}
																		});
																		return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				// Thunk, so the head is decorated and typed only
																				// when `PmonadsMatch` forces `etyp`.
																				Thunk<NType> etyp = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																					@Override
																					public final NType eval() {
																						// Decorates the head with twelve inherited
																						// attributes, matched to the index array by
																						// position: `env`; `sub` for `mDownSubst`,
																						// `downSubst` and `finalSubst` alike; `f` as frame;
																						// `gn` as grammarName; `cg` as compiledGrammars; `c`
																						// as config; `fe` as flowEnv; `em` as expectedMonad;
																						// `iR` as isRoot; `oR` as originRules. It then reads
																						// the synthesized `mtyperep` as the head's type.
																						// Both arrays must stay the same length and order.
																						return (NType)((NExpr)e.eval()).decorate(context, Util.populateInh(
																							NExpr.num_inh_attrs, new int[]{
																								silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr,
																								silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr
																							},
																							new Lazy[]{
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_env);
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										// Nonterminal children are read decorated and then
																										// undecorated, giving the plain `Substitution`,
																										// `BlockContext`, `FlowEnv` or `Type` value the
																										// attribute expects.
																										return (NSubstitution)context.childDecorated(i_sub).undecorate();
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return (NBlockContext)context.childDecorated(i_f).undecorate();
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_gn);
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return ((NSubstitution)context.childDecorated(i_sub).undecorate());
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return ((NSubstitution)context.childDecorated(i_sub).undecorate());
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_cg);
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_c);
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return (NFlowEnv)context.childDecorated(i_fe).undecorate();
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return (NType)context.childDecorated(i_em).undecorate();
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_iR);
																									}
																								},
																								new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										return context.childAsIs(i_oR);
																									}
																								}
																							}), (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
																					}
																				});
																				// Takes the first component of the pair returned by
																				// `PmonadsMatch` as the Boolean for the head. Java's
																				// `||` short-circuits, so the tail is only examined
																				// when the head fails. For example, with [e1, e2]
																				// where e1 matches, the result is true and e2 is
																				// never decorated; if neither matches, both are
																				// checked and the recursion on the empty tail
																				// supplies false.
																				return (Boolean)Util.<Boolean>uncheckedCast(Pfst.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						// Compares the head's monad type with the expected
																						// monad `em` under the current substitution `sub`.
																						// Both are passed as lazy undecorated children, so
																						// they are only evaluated if `PmonadsMatch` uses
																						// them.
																						return silver.compiler.extension.implicit_monads.PmonadsMatch.invoke(originCtx, etyp, Thunk.transformUndecorate(context.childDecoratedLazy(i_em)), Thunk.transformUndecorate(context.childDecoratedLazy(i_sub)));
																					}
																				}))) || silver.compiler.extension.implicit_monads.PmonadicallyUsedExpr.invoke(originCtx, etl, context.childAsIsLazy(i_env), Thunk.transformUndecorate(context.childDecoratedLazy(i_sub)), Thunk.transformUndecorate(context.childDecoratedLazy(i_f)), context.childAsIsLazy(i_gn), context.childAsIsLazy(i_cg), context.childAsIsLazy(i_c), Thunk.transformUndecorate(context.childDecoratedLazy(i_fe)), Thunk.transformUndecorate(context.childDecoratedLazy(i_em)), context.childAsIsLazy(i_iR), context.childAsIsLazy(i_oR));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// The empty list ends the recursion with false, so an empty
									// input gives false, and [e1] with a non-matching e1 also
									// gives false after one recursive step.
									if(scrutinee.nil())
									{
										return false;
									}
									return (Boolean)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (java.lang.Throwable t) {
			// Wraps the failure with this function's name and keeps the original as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicallyUsedExpr", t);
		}
	}

	/**
	 * Lets the runtime call this function with positional children: `children[0]` through
	 * `children[10]` map to `elst` through `oR`, and `annotations` is ignored.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PmonadicallyUsedExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the curried type of an eleven-argument function returning Boolean. The
			// argument types in order are a list of Expr, decorated Env, Substitution,
			// BlockContext, String, a Map from String to decorated RootSpec, decorated CmdArgs,
			// FlowEnv, Type, Boolean, and a list of decorated Expr; each `AppTypeRep` layer
			// applies one argument type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
		}
	}

	/**
	 * Single shared factory instance; it holds no per-call state, so one instance serves every
	 * caller.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
}
