/*
 * Builds a build-run action as an EitherT over IO whose error type is RunError. The action first
 * lifts checkPreBuild's list of messages and fails with code 1 if that list is non-empty. It then
 * lifts buildRun, and once buildRun yields a decorated Compilation it fails with code 1 if any
 * requested grammar is missing from that compilation's declared names; otherwise it returns the
 * Compilation. The node class holds three children (a parser factory, decorated command-line
 * arguments and a build environment), forces each one on first access and exposes them by index.
 * All attribute tables are static and shared by every instance.
 */
package silver.compiler.driver;

import silver.core.PapplySecond;

public final class PsetupBuildRun extends common.FunctionNode {
	/**
	 * These index constants are the positions used by getChild, getChildLazy and the context
	 * lookups in invoke, so they must stay in step with the switch cases below.
	 */
	public static final int i_svParser = 0;
	public static final int i_a = 1;
	public static final int i_benv = 2;
	/**
	 * Every local-attribute table below has this length, so any key passed to the local getters
	 * must be below it.
	 */
	public static final int num_local_attrs = silver.compiler.driver.Init.count_local__ON__silver_compiler_driver_setupBuildRun;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer arrays have one slot per child. The static block fills only slot 2, so children 0
	 * and 1 keep null entries here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Holds one -1 per child, in the same order as the children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the BuildEnv child gets inherited-attribute slots. They are sized by BuildEnv's
		// inherited count, while the translation tables below are sized by its synthesized count.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs];
	}

	private Object child_svParser;
	private Object child_cmdArgs;
	private Object child_benv;
	public PsetupBuildRun(final Object c_svParser, final Object c_cmdArgs, final Object c_benv) {
		super();
		this.child_svParser = c_svParser;
		this.child_cmdArgs = c_cmdArgs;
		this.child_benv = c_benv;
	}
	/**
	 * demand forces the stored value, and writing it back means later calls, and getChildLazy, see
	 * the forced value instead of re-forcing it.
	 */
	public final common.NodeFactory<silver.core.NParseResult> getChild_svParser() {
		common.NodeFactory<silver.core.NParseResult> result = (common.NodeFactory<silver.core.NParseResult>)common.Util.demand(this.child_svParser);
		this.child_svParser = result;
		return result;
	}
	/**
	 * Child index 1 (i_a) is held in child_cmdArgs and is cast to an already decorated node,
	 * matching the decorated CmdArgs in the factory's type.
	 */
	public final common.DecoratedNode getChild_a() {
		common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_cmdArgs);
		this.child_cmdArgs = result;
		return result;
	}
	public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
		silver.compiler.driver.util.NBuildEnv result = (silver.compiler.driver.util.NBuildEnv)common.Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// The mapping follows the i_ constants; an index outside 0 to 2 returns null instead of
		// throwing.
		switch(index) {
		case 0: return getChild_svParser();
		case 1: return getChild_a();
		case 2: return getChild_benv();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without forcing it, so the result is a thunk until the matching getter
		// has run, and the forced value afterwards.
		switch(index) {
		case 0: return this.child_svParser;
		case 1: return this.child_cmdArgs;
		case 2: return this.child_benv;
		default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Each key indexes the shared static arrays directly, so a key outside the array bounds
		// throws ArrayIndexOutOfBoundsException.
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
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public final static class Factory extends common.NodeFactory<silver.core.NEitherT> {
		public Factory() { super(); }
		@Override
		public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annChildren) {
			// Passes the children in positional order 0 to 2 and ignores annotation children.
			return silver.compiler.driver.PsetupBuildRun.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a three-argument function over a (String, String) -> ParseResult of Root
			// parser, a decorated CmdArgs and a BuildEnv. Its result is EitherT RunError IO of a
			// decorated Compilation.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {
	}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
	}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:Root")))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:setupBuildRun";
		}
	}
	/**
	 * One shared factory instance serves every caller, because Factory keeps no state.
	 */
	public final static common.NodeFactory<silver.core.NEitherT> factory = new Factory();
	@Override
	public String getName() { return "silver:compiler:driver:setupBuildRun"; }
	public final static silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object c_svParser, final Object c_cmdArgs, final Object c_benv) {
		try {
			// Decorating a fresh node gives the context through which the steps below read the
			// children lazily, either as-is, decorated, or through synthesized attributes.
			final common.DecoratedNode context = new PsetupBuildRun(c_svParser, c_cmdArgs, c_benv).decorate(originCtx);
			// The outer EitherT bind takes the lifted checkPreBuild action first and the
			// continuation that receives its result second.
			return (silver.core.NEitherT)((common.NodeFactory<silver.core.NEitherT>)common.Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// lift wraps the IO action in EitherT as a success, so checkPreBuild
						// itself cannot produce a RunError here.
						return ((common.NodeFactory<silver.core.NEitherT>)common.Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// checkPreBuild receives the build environment undecorated and
									// the buildGrammars attribute synthesized on the command-line
									// arguments.
									return PcheckPreBuild.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_benv)), context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs));
								}
							})
						}, null);	
					}
				}),
				new common.NodeFactory<silver.core.NEitherT>() {
					// The only argument is the list of Strings from checkPreBuild, as getType
					// below states.
					@Override public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] lambda_98534_args, final Object[] lambda_98534_annotations) { return (silver.core.NEitherT)
						common.Util.uncheckedCast(PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// applySecond runs the when_ check first, then keeps only the
								// result of the second action. Under EitherT, a thrown RunError
								// stops the sequence before buildRun is reached.
								return common.Util.uncheckedCast(silver.core.Pwhen_.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The condition is true only for a non-empty list. An
										// empty list makes when_ succeed and lets the build
										// continue.
										return !silver.core.Pnull.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.demandIndex(lambda_98534_args, 0);
											}
										}))
);
									}
								})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Fails with code 1 and the messages joined by newlines,
										// so a list ["a", "b"] gives the text "a\nb".
										return silver.compiler.driver.PthrowRunError.invoke(originCtx, 1, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n"), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return common.Util.demandIndex(lambda_98534_args, 0);
													}
												}))
);
											}
										}))
);
									}
								}))));
							}
						})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// A second bind sequences the lifted buildRun with a continuation
								// that checks the requested grammars against the resulting
								// Compilation.
								return ((common.NodeFactory<silver.core.NEitherT>)common.Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[] {
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((common.NodeFactory<silver.core.NEitherT>)common.Util.uncheckedCast(new silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// buildRun gets the parser and command-line children
														// as-is, the build environment undecorated, and the
														// same buildGrammars list that checkPreBuild
														// received.
														return silver.compiler.driver.PbuildRun.invoke(originCtx, context.childAsIsLazy(i_svParser), context.childAsIsLazy(i_a), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_benv)), context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs));
													}
												})
											}, null);	
										}
									}),
									new common.NodeFactory<silver.core.NEitherT>() {
										// The argument is the decorated Compilation from buildRun.
										// The body is wrapped in a thunk and evaluated immediately
										// through eval().
										@Override public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] lambda_98535_args, final Object[] lambda_98535_annotations) { return (silver.core.NEitherT)
											new common.Thunk<silver.core.NEitherT>(new common.Thunk.Evaluable<silver.core.NEitherT>() {
												public final silver.core.NEitherT eval() {
													// Keeping the list in one local thunk lets both the
													// emptiness test and the error message use the same
													// value.
													final common.Thunk<common.ConsCell> __SV_LOCAL_45381_missingGrammars = (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															// removeAll compares with String equality between
															// the declared names of the compilation's grammars
															// and the requested buildGrammars. The message below
															// reports what remains as not found; for example,
															// requested [a, b] with declared [a] would leave
															// [b].
															return silver.core.PremoveAll.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
																		new common.NodeFactory<common.StringCatter>() {
																			// Maps each decorated RootSpec in the grammar list
																			// to its declaredName.
																			@Override public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambda_98536_args, final Object[] lambda_98536_annotations) { return (common.StringCatter)
																				((common.DecoratedNode)common.Util.demandIndex(lambda_98536_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec); }
																			@Override
																			public final common.TypeRep getType() {
																				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
																			}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("String"));
																			}
																			@Override
																			public final String toString() {
																				return "lambda at silver:compiler:driver:BuildProcess.sv:91:20";
																			}
																		}, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// Reads grammarList from the Compilation passed to
																				// this continuation.
																				return ((common.DecoratedNode)common.Util.demandIndex(lambda_98535_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
																			}
																		}))
																	}, null);
																}
															}))
, context.childAsIsSynthesizedLazy(i_a, silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs));
														}
													}));
													// Mapping over the when_ result replaces its Unit
													// with the Compilation, so a successful run yields
													// the Compilation itself.
													return (silver.core.NEitherT)((common.NodeFactory<silver.core.NEitherT>)common.Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Functor_silver_core_IO()).getMember_map())).invoke(originCtx, new Object[] {
														new common.NodeFactory<common.DecoratedNode>() {
															// Ignores its Unit argument and returns the
															// Compilation captured from the enclosing
															// continuation.
															@Override public final common.DecoratedNode invoke(final common.OriginContext originCtx, final Object[] lambda_98537_args, final Object[] lambda_98537_annotations) { return (common.DecoratedNode)
																common.Util.demandIndex(lambda_98535_args, 0); }
															@Override
															public final common.TypeRep getType() {
																return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
															}), new common.BaseTypeRep("silver:core:Unit")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation")));
															}
															@Override
															public final String toString() {
																return "lambda at silver:compiler:driver:BuildProcess.sv:92:4";
															}
														},
														(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return common.Util.uncheckedCast(silver.core.Pwhen_.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// Fails only when at least one requested grammar is
																		// missing.
																		return !silver.core.Pnull.invoke(originCtx, __SV_LOCAL_45381_missingGrammars);
																	}
																})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return silver.compiler.driver.PthrowRunError.invoke(originCtx, 1, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// Builds the text by appending three pieces; a
																				// missing list [x, y] gives "The specified
																				// grammar(s) x, y could not be found.\n".
																				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																					new common.StringCatter("The specified grammar(s) "),
																					(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
																								(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(", "), __SV_LOCAL_45381_missingGrammars);
																									}
																								})),
																								new common.StringCatter(" could not be found.\n")
																							}, null);
																						}
																					}))
																				}, null);
																			}
																		}))
);
																	}
																}))));
															}
														}))
													}, null);
												}
											}).eval(); }
										@Override
										public final common.TypeRep getType() {
											// Describes a function from a decorated Compilation to
											// EitherT RunError IO of a decorated Compilation.
											return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
										}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))));
										}
										@Override
										public final String toString() {
											return "lambda at silver:compiler:driver:BuildProcess.sv:89:4";
										}
									}
								}, null);
							}
						}))));
					}
					@Override
					public final common.TypeRep getType() {
						// Describes a function from a list of Strings to the same EitherT result
						// type as the whole function.
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:driver:BuildProcess.sv:85:4";
					}
				}}, null);
		} catch (Throwable t) {
			// Wraps any failure with the function's name. Only work done while invoke itself runs
			// falls inside this try; thunks forced later by the caller run outside it.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:setupBuildRun", t);
		}
	}
	
}
