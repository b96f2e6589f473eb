/*
 * Turns a flow-analysis vertex that names a reference decoration site into the Java expression
 * text that reaches that site from a translated production's `context`. The static `invoke` wraps
 * its five arguments in a `PrefAccessTranslation` node and decorates it. It then matches the
 * decorated vertex child by node class, following `forward()` until some case applies. Forward,
 * local, subterm and translation-attribute-on-lhs vertices yield text; subterm vertices recurse on
 * their parent vertex. Every other case ends in `silver.core.Perror`. The remaining methods are
 * the table lookups and child accessors that the runtime's `FunctionNode` machinery calls while
 * decorating the node.
 */
package silver.compiler.translation.java.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PforwardVertexType_real;
import silver.compiler.definition.flow.ast.PlhsVertexType_real;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;

/**
 * Function node with five children held in the order given by the `i_` constants. These are the
 * environment, the flow environment, the grammar name, the nonterminal name and the vertex to
 * translate. All attribute tables are static, so every instance shares them.
 */
public final class PrefAccessTranslation extends common.FunctionNode {

	/**
	 * Child indices; `getChild`, `getChildLazy`, the `Factory` argument order and the
	 * `context.child...` calls in `invoke` all rely on these exact positions.
	 */
	public static final int i_env = 0;
	public static final int i_flowEnv = 1;
	public static final int i_grammarName = 2;
	public static final int i_ntName = 3;
	public static final int i_v = 4;

	/**
	 * Local-attribute count comes from the generated `Init` class, and it sizes every local table
	 * below. With a count of zero those tables are empty and any index into them throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_refAccessTranslation;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer length 5 matches `getNumberOfChildren`; per-child inner arrays exist only where the
	 * static block fills them, so unfilled slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PrefAccessTranslation.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PrefAccessTranslation.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PrefAccessTranslation.num_local_attrs][];
	/**
	 * One entry per child, each `-1`; the length must stay equal to the child count.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only children 1 (`NFlowEnv`) and 4 (`NVertexType`) get inherited and
		// translation-attribute slot arrays, sized by that nonterminal's attribute counts.
		// Children 0, 2 and 3 keep null entries.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
		childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs][];
		childTransDecSites[4] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs];
	}

	/**
	 * Holds either the value passed to the constructor, which may be an unevaluated thunk, or,
	 * after the first `getChild_env` call, the demanded result.
	 */
	private Object child_env;
	/**
	 * Demands the stored value, then overwrites the field with the result so later calls skip
	 * re-evaluation. The cast assumes the caller passed something yielding a `DecoratedNode`;
	 * anything else fails with `ClassCastException` at first access.
	 */
	public final common.DecoratedNode getChild_env() {
		common.DecoratedNode undecChild = (common.DecoratedNode)common.Util.demand(child_env);
		child_env = undecChild;
		return undecChild;
	}

	private Object child_flowEnv;
	/**
	 * Same demand-and-cache pattern as `getChild_env`, cast to `NFlowEnv`.
	 */
	public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
		silver.compiler.definition.flow.env.NFlowEnv undecChild = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_flowEnv);
		child_flowEnv = undecChild;
		return undecChild;
	}

	private Object child_grammarName;
	/**
	 * Same demand-and-cache pattern; the grammar name is plain text and is later passed lazily to
	 * `PmakeName`.
	 */
	public final common.StringCatter getChild_grammarName() {
		common.StringCatter undecChild = (common.StringCatter)common.Util.demand(child_grammarName);
		child_grammarName = undecChild;
		return undecChild;
	}

	private Object child_ntName;
	/**
	 * Same demand-and-cache pattern; the nonterminal name is later turned into an identifier with
	 * `PmakeIdName` in the translation-attribute case.
	 */
	public final common.StringCatter getChild_ntName() {
		common.StringCatter undecChild = (common.StringCatter)common.Util.demand(child_ntName);
		child_ntName = undecChild;
		return undecChild;
	}

	private Object child_v;
	/**
	 * Same demand-and-cache pattern, cast to `NVertexType`; this is the value `invoke`
	 * pattern-matches on.
	 */
	public final silver.compiler.definition.flow.ast.NVertexType getChild_v() {
		silver.compiler.definition.flow.ast.NVertexType undecChild = (silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(child_v);
		child_v = undecChild;
		return undecChild;
	}

	/**
	 * Stores the arguments unevaluated; nothing is demanded until a getter or the decorated
	 * context asks for a child.
	 */
	public PrefAccessTranslation(final Object env, final Object flowEnv, final Object grammarName, final Object ntName, final Object v) {
		super();
		this.child_env = env;
		this.child_flowEnv = flowEnv;
		this.child_grammarName = grammarName;
		this.child_ntName = ntName;
		this.child_v = v;
	}


	@Override
	public common.Lazy[] getLocalInheritedAttributes(int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int childIndex) {
		return childInheritedAttributes[childIndex];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(int attrIndex) {
		return localTransInheritedAttributes[attrIndex];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(int childIndex) {
		return childTransInheritedAttributes[childIndex];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(int attrIndex) {
		return localTransDecSites[attrIndex];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(int childIndex) {
		return childTransDecSites[childIndex];
	}

	@Override
	public common.Lazy getLocal(int index) {
		return localAttributes[index];
	}

	@Override
	public common.Lazy getLocalDecSite(int index) {
		return localDecSites[index];
	}

	@Override
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_env();
		case 1: return this.getChild_flowEnv();
		case 2: return this.getChild_grammarName();
		case 3: return this.getChild_ntName();
		case 4: return this.getChild_v();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_env;
		case 1: return child_flowEnv;
		case 2: return child_grammarName;
		case 3: return child_ntName;
		case 4: return child_v;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public String getName() {
		return "silver:compiler:translation:java:core:refAccessTranslation";
	}

	/**
	 * Evaluates eagerly: every `Thunk` built here has `eval()` called on it straight away, so the
	 * returned `StringCatter` is fully formed. Errors raised by `Perror` surface as thrown
	 * exceptions from this call.
	 */
	public static common.StringCatter invoke(common.OriginContext originCtx, final Object env, final Object flowEnv, final Object grammarName, final Object ntName, final Object v) {
		try {
			// Decorating first lets the pattern code read children through
			// `context.childDecorated` and `context.childAsIsLazy`, and the recursive subterm call
			// reuses those lazy children.
			final common.DecoratedNode context = new PrefAccessTranslation(env, flowEnv, grammarName, ntName, v).decorate(originCtx);
			return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

				@Override
				public final common.StringCatter eval() {
					final common.Thunk<common.DecoratedNode> vertex = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

						@Override
						public final common.DecoratedNode eval() {
							// The vertex child is decorated rather than taken as-is, because
							// matching needs `getNode()`, its children and `forward()`.
							return context.childDecorated(i_v);
						}
					});
					return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

						@Override
						public final common.StringCatter eval() {
							// Pattern-failure error shared by all branches; it is only reached
							// when the forwarding chain ends on a node that matches no case.
							final common.Thunk<common.StringCatter> failVertex = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

								@Override
								public final common.StringCatter eval() {
									return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core NamedSignature.sv:343:4\n")));
								}
							});
							return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {

								@Override
								public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									// Walks the forwarding chain until a vertex type matches
									while (true) {
									// `scrutinee` is rebound on every pass, so each inner thunk
									// captures the vertex being matched in that iteration, not the
									// loop variable.
									DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();

									// Anonymous-decoration vertices have no reference site to
									// project to, so this case always raises an error.
									if(scrutineeNode instanceof PanonVertexType) {

										new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(0);
											}
										});
										return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														return failVertex.eval();
													}
												});
												return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("dec site projection shouldn't happen with anon decorate")));
											}
										}).eval();
									} else if(scrutineeNode instanceof PforwardVertexType_real) {
										// A forward vertex needs no lookup; the expression is the
										// fixed text `context.forward()`.
										return new common.StringCatter("context.forward()");
									} else if(scrutineeNode instanceof PlhsVertexType_real) {
										// The production's own left-hand side is rejected as a
										// reference decoration site.
										return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("lhs can't be a ref decoration site")));
									} else if(scrutineeNode instanceof PlocalVertexType) {
										// Child 0 of a local vertex is the local's name, later
										// used to look up its value declaration.
										final common.Thunk<common.StringCatter> localFName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(0);
											}
										});
										return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														return failVertex.eval();
													}
												});
												return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																return localFName.eval();
															}
														});
														return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																final common.Thunk<common.ConsCell> valueDcls = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

																	@Override
																	public final common.ConsCell eval() {
																		// Looks the local name up in the environment child.
																		// The result is a list of matching `ValueDclInfo`
																		// declarations, which the nested pattern below
																		// inspects.
																		return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, fName, context.childAsIsLazy(i_env));
																	}
																});

																return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																	@Override
																	public final common.StringCatter eval() {
																		final common.Thunk<common.StringCatter> failNoDecl = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval() {
																				return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core NamedSignature.sv:347:6\n")));
																			}
																		});
																		return new common.PatternLazy<common.ConsCell, common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																				ConsCell scrutinee = scrutineeIter;

																				// A non-empty list uses its head; the tail is not
																				// consulted, so with duplicate declarations the
																				// first one wins.
																				if(!scrutineeIter.nil()) {

																					final common.Thunk<NValueDclInfo> headDcl = new common.Thunk<NValueDclInfo>(new common.Thunk.Evaluable<NValueDclInfo>() {

																						@Override
																						public final NValueDclInfo eval() {
																							return (NValueDclInfo)scrutinee.head();
																						}
																					});

																					new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

																						@Override
																						public final common.ConsCell eval() {
																							return scrutinee.tail();
																						}
																					});
																					return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																						@Override
																						public final common.StringCatter eval() {
																							final common.Thunk<common.StringCatter> failDeclTail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																								@Override
																								public final common.StringCatter eval() {
																									return failNoDecl.eval();
																								}
																							});
																							return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																								@Override
																								public final common.StringCatter eval() {
																									new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																										@Override
																										public final common.StringCatter eval() {
																											return failDeclTail.eval();
																										}
																									});
																									return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																										@Override
																										public final common.StringCatter eval() {
																											final common.Thunk<NValueDclInfo> dcl = new common.Thunk<NValueDclInfo>(new common.Thunk.Evaluable<NValueDclInfo>() {

																												@Override
																												public final NValueDclInfo eval() {
																													return headDcl.eval();
																												}
																											});
																											// The head declaration is decorated with this node
																											// as parent and no inherited attributes, and its
																											// `attrOccursIndex` synthesized value becomes the
																											// argument. For example, an index text of `I` yields
																											// `context.localDecorated(I)`.
																											return new common.StringCatter(new common.StringCatter("context.localDecorated("), new common.StringCatter((common.StringCatter)dcl.eval().decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo), new common.StringCatter(")")));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				} else {

																					// An empty lookup means the local is not in scope.
																					// The error text is built with the `String`
																					// semigroup's `append`, so a local named `x` gives
																					// "Couldn't find decl for local x".
																					if(scrutinee.nil()) {
																						return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("Couldn't find decl for local "), fName}, null);
																							}
																						})));
																					} else {
																						return failNoDecl.eval();
																					}
																				}
																			}
																		}.eval(context, valueDcls.eval());
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									} else if(scrutineeNode instanceof PrhsVertexType) {
										// A right-hand-side child vertex is rejected; only the
										// error message is produced for this case.
										final common.Thunk<common.StringCatter> rhsSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(0);
											}
										});
										return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														return failVertex.eval();
													}
												});
												return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																return rhsSigName.eval();
															}
														});
														return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("child can't be a ref decoration site")));
													}
												}).eval();
											}
										}).eval();
									} else if(scrutineeNode instanceof PsubtermVertexType) {
										// A subterm vertex carries three children: its parent
										// vertex (decorated, at 0), the production name (1) and
										// the signature child name (2).
										final common.Thunk<common.DecoratedNode> subtermParent = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

											@Override
											public final common.DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										final common.Thunk<common.StringCatter> subtermProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(1);
											}
										});
										final common.Thunk<common.StringCatter> subtermSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(2);
											}
										});
										return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												final common.Thunk<common.StringCatter> failSubterm = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														return failVertex.eval();
													}
												});
												return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														final common.Thunk<common.StringCatter> failSubtermInner = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																return failSubterm.eval();
															}
														});
														return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																	@Override
																	public final common.StringCatter eval() {
																		return failSubtermInner.eval();
																	}
																});
																return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																	@Override
																	public final common.StringCatter eval() {
																		final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval() {
																				return subtermSigName.eval();
																			}
																		});

																		return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval() {
																				final common.Thunk<common.StringCatter> prodName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																					@Override
																					public final common.StringCatter eval() {
																						return subtermProdName.eval();
																					}
																				});

																				return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																					@Override
																					public final common.StringCatter eval() {
																						final common.Thunk<common.DecoratedNode> parent = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

																							@Override
																							public final common.DecoratedNode eval() {
																								return subtermParent.eval();
																							}
																						});

																						// Recurses on the parent vertex with the same env,
																						// flow env, grammar and nonterminal children, then
																						// appends `.childDecorated(` +
																						// `PmakeProdName(prodName)` + `.i_` + `sigName` +
																						// `)`. For a parent that is a forward vertex and
																						// child name `c`, the result is
																						// `context.forward().childDecorated(` + prod-name
																						// text + `.i_c)`. Nested subterms chain one
																						// `.childDecorated` per level.
																						return new common.StringCatter(PrefAccessTranslation.invoke(originCtx, context.childAsIsLazy(i_env), common.Thunk.<silver.compiler.definition.flow.env.NFlowEnv>transformUndecorate(context.childDecoratedLazy(i_flowEnv)), context.childAsIsLazy(i_grammarName), context.childAsIsLazy(i_ntName), common.Thunk.<silver.compiler.definition.flow.ast.NVertexType>transformUndecorate(parent)), new common.StringCatter(new common.StringCatter(".childDecorated("), new common.StringCatter(silver.compiler.translation.java.core.PmakeProdName.invoke(originCtx, prodName), new common.StringCatter(new common.StringCatter(".i_"), new common.StringCatter(sigName.eval(), new common.StringCatter(")"))))));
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
										}).eval();
									} else if(scrutineeNode instanceof PtransAttrVertexType) {
										// A translation-attribute vertex has its parent vertex at
										// child 0, decorated, and the attribute name at child 1.
										final common.Thunk<common.DecoratedNode> transParent = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

											@Override
											public final common.DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										final common.Thunk<common.StringCatter> transAttrName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(1);
											}
										});
										return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

											@Override
											public final common.StringCatter eval() {
												// Error for a translation attribute whose parent is
												// not the left-hand side. It is used both when the
												// parent's forwarding chain ends and as the deferred
												// failure of the lhs branch.
												final common.Thunk<common.StringCatter> failTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

													@Override
													public final common.StringCatter eval() {
														return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

															@Override
															public final common.StringCatter eval() {
																final common.Thunk<common.StringCatter> failTransAttrInner = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																	@Override
																	public final common.StringCatter eval() {
																		return failVertex.eval();
																	}
																});
																return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																	@Override
																	public final common.StringCatter eval() {
																		new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval() {
																				return failTransAttrInner.eval();
																			}
																		});
																		return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																			@Override
																			public final common.StringCatter eval() {
																				new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																					@Override
																					public final common.StringCatter eval() {
																						return transAttrName.eval();
																					}
																				});
																				return (common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("trans attr on non-lhs can't be a ref decoration site")));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												});
												// Second match, this time on the parent vertex: only
												// a left-hand-side vertex, reached directly or
												// through forwards, is accepted.
												return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {

													@Override
													public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
														// Walks the forwarding chain looking for the lhs vertex
														while (true) {
														DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.getNode();

														if(scrutineeNode instanceof PlhsVertexType_real) {

															return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																@Override
																public final common.StringCatter eval() {
																	new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																		@Override
																		public final common.StringCatter eval() {
																			return failTransAttr.eval();
																		}
																	});
																	return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																		@Override
																		public final common.StringCatter eval() {
																			final common.Thunk<common.StringCatter> transAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

																				@Override
																				public final common.StringCatter eval() {
																					return transAttrName.eval();
																				}
																			});

																			// Builds `context.translation(` +
																			// `PmakeName(grammarName)` + `.Init.` +
																			// `PmakeIdName(attrName)` + `__ON__` +
																			// `PmakeIdName(ntName)` + `)`. That names the
																			// generated `Init` index of the translation
																			// attribute on this nonterminal. For attribute `a`
																			// on nonterminal `N`, the inner part is the
																			// identifier forms of `a` and `N` joined by
																			// `__ON__`.
																			return new common.StringCatter(new common.StringCatter("context.translation("), new common.StringCatter(silver.compiler.translation.java.core.PmakeName.invoke(originCtx, context.childAsIsLazy(i_grammarName)), new common.StringCatter(new common.StringCatter(".Init."), new common.StringCatter(silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, transAttr), new common.StringCatter(new common.StringCatter("__ON__"), new common.StringCatter(silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, context.childAsIsLazy(i_ntName)), new common.StringCatter(")")))))));
																		}
																	}).eval();
																}
															}).eval();
														} else {

															// Any non-lhs parent is retried through its forward;
															// once no forward remains, the non-lhs error is
															// raised.
															if(!scrutineeIter.getNode().hasForward()) {
																return failTransAttr.eval();
															} else {
																scrutineeIter = scrutineeIter.forward();
																continue;
															}
														}
														}
													}
												}.eval(context, transParent.eval());
											}
										}).eval();
									} else {

										// Node classes matched by none of the cases above are
										// retried through `forward()`. A vertex with no forward
										// ends in the generic pattern-failure error.
										if(!scrutineeIter.getNode().hasForward()) {
											return failVertex.eval();
										} else {
											scrutineeIter = scrutineeIter.forward();
											continue;
										}
									}
									}
								}
							}.eval(context, vertex.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Wraps every failure, including the errors raised by `Perror` in the branches above,
			// so the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:refAccessTranslation", t);
		}
	}

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		@Override
		public final common.StringCatter invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return PrefAccessTranslation.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]); }
		@Override
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{ }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("String")); }
		@Override
		public final String toString() { return "silver:compiler:translation:java:core:refAccessTranslation"; }
	}
	/**
	 * Single shared factory instance; it is stateless, so one object serves every caller.
	 */
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
}
