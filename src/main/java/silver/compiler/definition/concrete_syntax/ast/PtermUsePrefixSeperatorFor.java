/*
 * Java form of the `termUsePrefixSeperatorFor` production, a `SyntaxTerminalModifier` node with
 * two `[String]` children: `terms` (explicit terminal names) and `grams` (grammar names).
 * `initProductionAttributeDefinitions` fills static tables of lazy equations that every instance
 * shares. `allTerms` joins the explicit names with terminals found for the grammars. `termRefs`
 * looks all of them up in `cstEnv`. The equations then derive the single prefix separator to apply
 * and add `cstErrors` entries for unknown terminals, terminals without a separator, and
 * conflicting separators. The `Prodleton` and `Factory` build nodes from reflected ASTs or raw
 * child arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pimplode;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PnubBy;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PzipWith;

/**
 * Has no forward and no annotations, and all its attributes come from the static tables filled
 * below.
 */
public final class PtermUsePrefixSeperatorFor extends NSyntaxTerminalModifier {

	/**
	 * Child slot indexes, in the same order that `getChild`, `getChildLazy` and `childAsIsLazy`
	 * use: 0 is `terms` and 1 is `grams`.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	public static final String[] childTypes = {null, null};
	/**
	 * Number of local attributes on this production; it sizes every per-local table below, and the
	 * `Init` constants index into those tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The tables below are static, so all instances share one set of attribute equations;
	 * `initProductionAttributeDefinitions` must run before any node is decorated.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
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
	 * One entry per child, in child-index order, like `childTypes` above.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value the first time a typed getter reads it.
	 */
	private Object child_terms;
	private Object child_grams;
	
	/**
	 * `origin` is not stored by this class; only `isUniqueInvocation` reaches the superclass, and
	 * the children are kept unforced.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		super(isUniqueInvocation);
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}
	
	/**
	 * Convenience overloads that default `isUniqueInvocation` to false and/or `origin` to null,
	 * all funnelling into the four-argument constructor.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final Object c_terms, final Object c_grams) {
		this(origin, false, c_terms, c_grams);
	}
	
	public PtermUsePrefixSeperatorFor(final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		this(null, isUniqueInvocation, c_terms, c_grams);
	}
	
	public PtermUsePrefixSeperatorFor(final Object c_terms, final Object c_grams) {
		this(null, c_terms, c_grams);
	}
	
	/**
	 * Forces the `terms` child with `Util.demand` and writes the result back, so later reads skip
	 * the thunk; the cast assumes the child evaluates to a list cell.
	 */
	public final ConsCell getChild_terms() {
		Object child = child_terms;
		ConsCell result = (ConsCell) Util.demand(child);
		child_terms = result;
		return result;
	}
	
	/**
	 * Same force-and-cache step as `getChild_terms`, for the `grams` child.
	 */
	public final ConsCell getChild_grams() {
		Object child = child_grams;
		ConsCell result = (ConsCell) Util.demand(child);
		child_grams = result;
		return result;
	}
	
	/**
	 * Forcing access by index; any index other than 0 or 1 yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_terms();
		case 1:
			return getChild_grams();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the stored child without forcing it, which may be a thunk or an already cached
	 * value, depending on whether a typed getter ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_terms;
		case 1:
			return child_grams;
		default:
			return null;
		}
	}
	
	/**
	 * Neither child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Reads from the shared static table, so the index must be an `Init` synthesized-attribute
	 * constant below `NSyntaxTerminalModifier.num_syn_attrs`.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	/**
	 * The per-key accessors below each return a row of the shared static tables; the rows left
	 * unset by `initProductionAttributeDefinitions` stay null.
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
	 * The node holds no decoration-specific state, so undecorating returns the same instance.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	/**
	 * The production never forwards, which is why `evalForward` only reports an internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
	}
	
	/**
	 * Checks each child's runtime type against `[String]` by unification, forcing both children,
	 * and then reports the fixed nonterminal type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			// A failed unification is raised as an internal error, and the catch below wraps that
			// or any other `SilverException` in a trace naming the child.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_terms()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_grams()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'grams' of production 'silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", e);
		}
		// Returned only once both children have unified.
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	
	/**
	 * Installs the equations for the locals `allTerms`, `termRefs` and `distinctSepTermRefs`, the
	 * base of `prefixSeperatorToApply`, and one base plus two pieces of `cstErrors`; each equation
	 * is built now but evaluated lazily per decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		// `allTerms` = `terms` appended with a twice-flattened lookup of `grams` in the inherited
		// `componentGrammarMarkingTerminals`. For example, terms ["a"] and a grams lookup that
		// flattens to ["b","c"] give ["a","b","c"], so the explicit names always come first.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_terms), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Two nested `concat` calls flatten the lookup result by two list
								// levels before the append.
								return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_grams), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		};
		// `termRefs` looks up every name of `allTerms` in the inherited `cstEnv`, giving one list
		// of matching declarations per name, in the same order as `allTerms`.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
			}
		};
		// The collection attribute object is created only if no other production has already
		// placed one in the shared slot, so base and pieces from all productions land on a single
		// instance.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperatorToApply(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		// The first referenced terminal's prefix separator, or nothing if no terminals were referenced
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// `termRefs` is read inside a thunk, so the lookup runs only when this
						// attribute is demanded.
						final Thunk termRefsCell = new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return (ConsCell)context.localAsIs(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor);
							}
						});
						return new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								final Thunk fail0 = new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast TerminalModifiers.sv:198:4\n"));
													}
												});
												return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Lookup failure not caught during error checking"));
											}
										}).eval();
									}
								});
								return new PatternLazy<ConsCell, NMaybe>() {
									public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
										ConsCell scrutinee = scrutineeIter;
										// Only the head of `termRefs` is examined; the results for
										// the remaining names play no part in choosing the
										// separator.
										if (!scrutineeIter.nil()) {
											final Thunk firstCell = new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return (ConsCell)scrutinee.head();
												}
											});
											new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return scrutinee.tail();
												}
											});
											return (NMaybe)new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													final Thunk fail1 = new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															return fail0.eval();
														}
													});
													return new PatternLazy<ConsCell, NMaybe>() {
														public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															ConsCell scrutinee = scrutineeIter;
															if (!scrutineeIter.nil()) {
																final Thunk firstDecl = new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return (DecoratedNode)scrutinee.head();
																	}
																});
																final Thunk restCell = new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return scrutinee.tail();
																	}
																});
																return (NMaybe)new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		// `fail2` and `fail3` only delegate up the chain to
																		// `fail0`, so every mismatch ends in the same error.
																		final Thunk fail2 = new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return fail1.eval();
																			}
																		});
																		return new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				final Thunk fail3 = new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return fail2.eval();
																					}
																				});
																				return new PatternLazy<ConsCell, NMaybe>() {
																					public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																						ConsCell scrutinee = scrutineeIter;
																						// Reached only when the first lookup found exactly
																						// one declaration, e.g. `termRefs` = [[d]] or
																						// [[d],[e,f]]; [[d,e]] or [[]] fall to the failure
																						// path.
																						if (scrutinee.nil()) {
																							return (NMaybe)new Thunk(new Thunk.Evaluable() {
																								public final Object eval() {
																									new Thunk(new Thunk.Evaluable() {
																										public final Object eval() {
																											return fail3.eval();
																										}
																									});
																									final Thunk declRef = new Thunk(new Thunk.Evaluable() {
																										public final Object eval() {
																											return firstDecl.eval();
																										}
																									});
																									// The result is that declaration's own
																									// `prefixSeperator` attribute, a `Maybe` that may
																									// itself be nothing.
																									return ((DecoratedNode)declRef.eval()).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
																								}
																							}).eval();
																						}
																						return (NMaybe)fail3.eval();
																					}
																				}.eval(context, (ConsCell)restCell.eval());
																			}
																		}).eval();
																	}
																}).eval();
															}
															return (NMaybe)fail1.eval();
														}
													}.eval(context, (ConsCell)firstCell.eval());
												}
											}).eval();
										}
										// No names at all (empty `allTerms`) gives nothing rather
										// than an error.
										if (scrutinee.nil()) return new Pnothing(false);
										return (NMaybe)fail0.eval();
									}
								}.eval(context, (ConsCell)termRefsCell.eval());
							}
						}).eval();
					}
				}).eval();
			}
		});
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// `cstErrors` base: one error for each explicit name in `terms` whose lookup found no
			// declaration.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// `flatMap` joins the zero-or-one-element lists returned by the lambda into a
				// single error list.
				return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// Each lambda argument is a pair of a name and its lookup list; the pair
						// is decorated to read `snd`, and a non-empty list contributes no error.
						return !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
							}
						})).booleanValue() ? ConsCell.nil : Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Builds "Terminal <name> was referenced but this grammar was not
								// included in this parser. (…)" from the pair's `fst`.
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Terminal "), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from use prefix seperator for clause for terminal)")}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}), ConsCell.nil);
					}
					// Runtime type of the lambda: a one-argument function from a pair of `String`
					// and a list of decorated `SyntaxDcl` to a list of strings.
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}
					public final String toString() {return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:204:27";}
				}, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// `zipWith` stops at the shorter list. Because `allTerms` starts with
						// `terms`, the first `length(terms)` entries of `termRefs` line up with
						// `terms`. For example, terms ["a","b"] against three lookups pairs only
						// "a" and "b", so names that come only from `grams` are never checked
						// here.
						return PzipWith.invoke(new OriginContext(context.getNode(), null), Ppair.factory, context.childAsIsLazy(i_terms), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
					}
				})));
			}
		});
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
			// Second `cstErrors` piece: one error for each referenced declaration whose
			// `prefixSeperator` is not a `just`.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// The `Maybe` is decorated so that `isJust` can be read; `isJust` false
						// gives a one-message list, and true gives nil.
						return !((Boolean)((Decorable)((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Terminal "), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												// The message names the declaration by its
												// `fullName`, not by the string the user wrote.
												return ((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
											}
										}), new StringCatter(" does not define a prefix separator, and must use an explicit terminal to define a prefix.")}, null);
									}
								})}, null);
							}
						}), ConsCell.nil) : ConsCell.nil;
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}
					public final String toString() {return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:212:6";}
				}, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Only the head of each lookup list is taken, so just the first
						// declaration found for each name is checked.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
					}
				})));
			}
		});
		// `distinctSepTermRefs` keeps, from the first declaration of each lookup, one
		// representative per distinct prefix separator.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// `nubBy` with this equality keeps the first of each group of equal elements. For
				// example, separators just ":", just ":", just "::" leave two declarations.
				return PnubBy.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						return (Boolean)new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Both separators are read lazily from the two compared
								// declarations, at argument positions 0 and 1.
								final Thunk prefixMatch = new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return ((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
									}
								});
								return new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										final Thunk otherMatch = new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return ((DecoratedNode)Util.demandIndex(lambdaArgs, 1)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
											}
										});
										return new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												// Reached when either separator is not a `just`; it
												// evaluates to false, so each declaration lacking a
												// separator counts as distinct from every other.
												final Thunk fail4 = new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																final Thunk fail5 = new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast TerminalModifiers.sv:228:8\n")));
																	}
																});
																return new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return fail5.eval();
																			}
																		});
																		return false;
																	}
																}).eval();
															}
														}).eval();
													}
												});
												// Matches the first separator, following forwards
												// until a `just` is found or there is nothing left
												// to follow.
												return new PatternLazy<DecoratedNode, Boolean>() {
													public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															DecoratedNode scrutinee = scrutineeIter;
															Node scrutineeNode = scrutinee.getNode();
															// A `just` binds its payload string as `ps1Raw` and
															// moves on to match the second separator the same
															// way.
															if (scrutineeNode instanceof Pjust) {
																final Thunk ps1Raw = new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return (StringCatter)scrutinee.childAsIs(0);
																	}
																});
																return (Boolean)new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		final Thunk fail6 = new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return fail4.eval();
																			}
																		});
																		return new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				final Thunk fail7 = new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return fail6.eval();
																					}
																				});
																				return new PatternLazy<DecoratedNode, Boolean>() {
																					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																						while (true) {
																							DecoratedNode scrutinee = scrutineeIter;
																							Node scrutineeNode = scrutinee.getNode();
																							if (scrutineeNode instanceof Pjust) {
																								final Thunk ps2Raw = new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return (StringCatter)scrutinee.childAsIs(0);
																									}
																								});
																								return (Boolean)new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												return fail7.eval();
																											}
																										});
																										return new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												final Thunk ps2 = new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																														return ps2Raw.eval();
																													}
																												});
																												return new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																														final Thunk ps1 = new Thunk(new Thunk.Evaluable() {
																															public final Object eval() {
																																return ps1Raw.eval();
																															}
																														});
																														// Two `just` separators compare equal only when
																														// their strings are equal under the `String` `Eq`
																														// instance.
																														return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {ps1, ps2}, null);
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																							// A non-`just` value that forwards is replaced by
																							// its forward and tested again; one that does not
																							// forward takes the false path.
																							if (scrutineeIter.getNode().hasForward()) {
																								scrutineeIter = scrutineeIter.forward();
																								continue;
																							}
																							return (Boolean)fail7.eval();
																						}
																					}
																				}.eval(context, ((NMaybe)otherMatch.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
																			}
																		}).eval();
																	}
																}).eval();
															}
															if (scrutineeIter.getNode().hasForward()) {
																scrutineeIter = scrutineeIter.forward();
																continue;
															}
															// Same forwarding rule for the first separator,
															// which ends in `fail4` and therefore in false.
															return (Boolean)fail4.eval();
														}
													}
												}.eval(context, ((NMaybe)prefixMatch.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
											}
										}).eval();
									}
								}).eval();
							}
						}).eval();
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("Boolean"));
					}
					public final String toString() {return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:227:6";}
				}, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The input is the head of each `termRefs` lookup, the same list the
						// second `cstErrors` piece checks.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
					}
				}));
			}
		};
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The condition is `length(distinctSepTermRefs) > 1`. For example, two terminals
				// with ":" and "::" give length 2 and an error; two with ":" give length 1 and
				// none.
				return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
					}
				}), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Terminals "), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// Lists the surviving declarations' `fullName`s joined by
										// ", " inside "Terminals … have different prefix
										// separators, …".
										return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
													public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
														return (StringCatter)((DecoratedNode)Util.demandIndex(lambdaArgs, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
													}
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
													}
													public final String toString() {return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:235:44";}
												}, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
											}
										}));
									}
								}), new StringCatter(" have different prefix separators, so their prefixes must be specified seperately")}, null);
							}
						})}, null);
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	
	/**
	 * Shared runtime type-information singleton for this production, returned by `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> {
		
		/**
		 * Rebuilds a node from a reflected AST. It checks the result type, the child count of 2
		 * and an empty annotation list, then reifies each child as `[String]`.
		 */
		@Override
		public PtermUsePrefixSeperatorFor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			// `resultType` is unified with `SyntaxTerminalModifier`; a mismatch raises a
			// `SilverError` naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The production takes no annotations, so any supplied annotation name fails this
			// check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_terms = null;
			Object c_grams = null;
			try {
				// Each child is reified separately so that a failure can be reported with its name
				// and index through `ChildReifyTraceException`.
				c_terms = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			try {
				c_grams = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "grams", 2, 1, e);
			}
			// Reified nodes are built with `isUniqueInvocation` false and no origin.
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		
		/**
		 * Takes the children positionally, `terms` then `grams`; the `annos` array is not read.
		 */
		@Override
		public PtermUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_terms = children[counter];
			counter++;
			final Object c_grams = children[counter];
			counter++;
			counter = 0;
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() {
			return NSyntaxTerminalModifier.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature string of the production, with child names and types in slot order.
			return "top::SyntaxTerminalModifier ::= terms::[String] grams::[String] ";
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
		 * Exposes `occurs_inh`, which this class uses without declaring it.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Returns the whole shared table rather than one row, unlike the instance accessor with
		 * the same name.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}

	/**
	 * Every instance returns the one static `prodleton`.
	 */
	@Override
	public RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-value form of the production, used where the constructor is passed around as a
	 * first-class value.
	 */
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {

		/**
		 * Builds a node from the first two children; `originCtx` and `annotations` are not used.
		 */
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermUsePrefixSeperatorFor(children[0], children[1]);
		}
		
		/**
		 * Type of a two-argument function taking `[String]`, `[String]` and returning
		 * `SyntaxTerminalModifier`, matching `getTypeUnparse`.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		
		public final String toString() {return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";}
		
	}

}
