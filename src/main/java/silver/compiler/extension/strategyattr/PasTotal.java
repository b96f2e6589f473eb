/*
 * Implements the asTotal function, which takes a Type and an Expr and returns a new Expr syntax
 * tree equivalent to a let expression. The let binds res, typed by the given type, to a call of
 * silver:core:error with a fixed message, and its body calls silver:core:fromMaybe with res and
 * then the given expression. invoke wraps its two arguments in a PasTotal node and decorates it so
 * that the thunks building the tree can read the children back in decorated form. Every piece of
 * the tree is a thunk that is built only when the consumer forces it. The static tables describe
 * the children and local attributes to the runtime, and Factory exposes invoke through the
 * NodeFactory interface.
 */
package silver.compiler.extension.strategyattr;

public final class PasTotal extends common.FunctionNode {

	/**
	 * Child index of the Type argument. The getChild switches, the static block that sizes index 0
	 * from NType, and context.childDecoratedLazy(i_t) in invoke all rely on it being 0.
	 */
	public static final int i_t = 0;
	/**
	 * Child index of the Expr argument. It must stay 1 to agree with the static block (sized from
	 * NExpr), the switch cases, and the two childDecoratedLazy(i_e) reads in invoke.
	 */
	public static final int i_e = 1;

	/**
	 * Count of local attributes, taken from Init. It fixes the length of every local table below,
	 * so any key passed to the local getters must lie in 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asTotal;
	/**
	 * Local attribute names indexed like localAttributes. getNameOfLocalAttr reads it directly, so
	 * an index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Outer length 2, one slot per child, matching getNumberOfChildren. The static block fills
	 * each slot with an array sized by that child's nonterminal inherited attribute count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	/**
	 * Per child, one inner slot per synthesized attribute of the child's nonterminal. Each slot
	 * holds an array of inherited attribute thunks, so the outer two levels are sized in the
	 * static block and the innermost one is left null here.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	/**
	 * Per child, one declaration-site thunk per synthesized attribute. It is sized in the static
	 * block with the same synthesized counts as childTransInheritedAttributes.
	 */
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	/**
	 * Local attribute thunks by local index. getLocal returns an entry as stored, so an entry that
	 * was never assigned comes back as null.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Declaration-site thunks for locals, indexed like localAttributes and read by
	 * getLocalDecSite.
	 */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Per-local inherited attribute arrays. The outer length is num_local_attrs and no inner array
	 * is created in this class.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Per-local translation-attribute inherited tables, indexed like the other local tables. Only
	 * the outer level is allocated here.
	 */
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	/**
	 * Per-local declaration-site arrays for translation attributes, read by getLocalTransDecSites
	 * with the same key range as the other local tables.
	 */
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	static {
		// Index 0 is the Type child, so its tables take NType's inherited and synthesized counts.
		// Changing i_t without moving these lines would give the runtime arrays of the wrong
		// length for that child.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Index 1 is the Expr child, so its three tables take NExpr's counts, matching i_e.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * One entry per child in child-index order, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	/**
	 * One entry per local, all 0 as Java initializes a new int array.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the Type argument as given to the constructor until getChild_t runs. From then on it
	 * holds the demanded NType.
	 */
	private Object child_t;
	/**
	 * Holds the Expr argument as given, and later the demanded NExpr written back by getChild_e.
	 */
	private Object child_e;

	/**
	 * Stores both arguments without forcing or checking them. They may be thunks or plain values,
	 * and evaluation is deferred until a getter demands them.
	 */
	public PasTotal(final Object c_t, final Object c_e) {
		super();
		this.child_t = c_t;
		this.child_e = c_e;
	}

	/**
	 * Forces child_t through Util.demand and casts the result to NType, which throws
	 * ClassCastException if the value is of another type. It then writes the result back into
	 * child_t, so later calls and getChildLazy(0) see the forced node instead of the original
	 * argument.
	 */
	public final silver.compiler.definition.type.NType getChild_t() {
		silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType) common.Util.demand(child_t); child_t = tmp; return tmp;
	}

	/**
	 * Same as getChild_t for the Expr child. The forced value is cast to NExpr and cached back
	 * into child_e.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e); child_e = tmp; return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_t();
		case 1: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_t;
		case 1: return child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:asTotal";
	}

	@SuppressWarnings("unchecked")
	public static silver.compiler.definition.core.NExpr invoke(common.OriginContext originCtx, final Object c_t, final Object c_e) {
		{
			try {
				// Built before any thunk, because the thunks capture context and read both
				// children through it. Both arguments are therefore decorated once and shared by
				// the two reads of the Expr child and the one read of the Type child.
				common.DecoratedNode context = new PasTotal(c_t, c_e).decorate(originCtx);
				return new silver.compiler.modification.let_fix.Pletp_c(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						// The let keyword token. Each Ploc here gets the same file name string and
						// six integers: columns 6 to 9 and offsets 9235 to 9238 both differ by 3,
						// the length of let.
						return new silver.compiler.modification.let_fix.TLet_kwd(new common.StringCatter("let"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(9235), java.lang.Integer.valueOf(9238)));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						return new silver.compiler.modification.let_fix.PassignListSingle(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								// One assignment built from five parts and a location: the bound
								// name, the :: token, the type, the = token and the bound value.
								return new silver.compiler.modification.let_fix.PassignExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The name being bound, res. Its token and its own
										// location thunk are given identical span values.
										return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// res is three characters, so the columns go 10 to
												// 13 and the offsets 9239 to 9242.
												return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("res"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(9239), java.lang.Integer.valueOf(9242)));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(9239), java.lang.Integer.valueOf(9242));
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The :: token between name and type, two characters wide:
										// columns 13 to 15, offsets 9242 to 9244.
										return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(9242), java.lang.Integer.valueOf(9244)));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The binding's type is the Type child, undecorated from
										// context. Its location comes from the Expr child's
										// original term, not from the Type child. The annotation
										// thunk casts that term to Alocation, so forcing it throws
										// ClassCastException if the term does not carry that
										// annotation.
										return new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// PgetTermThatWasDecorated maps the decorated Expr
												// child back to a term, then the location annotation
												// is read from it. This runs only when the location
												// thunk is forced.
												return ((silver.core.Alocation) common.Util.uncheckedCast( silver.core.PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e)))).getAnno_silver_core_location();
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The = token of the binding, one character: columns 66 to
										// 67, offsets 9295 to 9296.
										return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(66), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(67), java.lang.Integer.valueOf(9295), java.lang.Integer.valueOf(9296)));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The bound value, an application taking five parts: the
										// function expression, the left parenthesis, the argument
										// list, the right parenthesis and the location.
										return new silver.compiler.definition.core.PapplicationExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// The function position is a plain name reference
												// wrapping a qualified name.
												return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														// Qualified names nest to the right. This PqNameCons
														// holds silver, a colon, and a further qualified
														// name for core:error, giving silver:core:error.
														return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		// silver is six characters: columns 10 to 16,
																		// offsets 9307 to 9313.
																		return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(9307), java.lang.Integer.valueOf(9313)));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(9307), java.lang.Integer.valueOf(9313));
																	}

																}));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																// The separator colon after silver, one character
																// wide: columns 16 to 17.
																return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(17), java.lang.Integer.valueOf(9313), java.lang.Integer.valueOf(9314)));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																// The inner cons for core followed by a colon and
																// the final segment.
																return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				// core spans columns 17 to 21 and offsets 9314 to
																				// 9318, a width of 4.
																				return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(17), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(9314), java.lang.Integer.valueOf(9318)));
																			}

																		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(17), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(9314), java.lang.Integer.valueOf(9318));
																			}

																		}));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(22), java.lang.Integer.valueOf(9318), java.lang.Integer.valueOf(9319)));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		// The last segment is a PqNameId rather than a cons,
																		// which ends the chain with the single name error.
																		return new silver.compiler.definition.core.PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																					@Override
																					public Object eval() {
																						// error is five characters: columns 22 to 27,
																						// offsets 9319 to 9324.
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("error"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(22), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9319), java.lang.Integer.valueOf(9324)));
																					}

																				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																					@Override
																					public Object eval() {
																						return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(22), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9319), java.lang.Integer.valueOf(9324));
																					}

																				}));
																			}

																		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(22), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9319), java.lang.Integer.valueOf(9324));
																			}

																		}));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		// The span of core:error, from the start of core at
																		// column 17 to the end of error at column 27.
																		return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(17), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9314), java.lang.Integer.valueOf(9324));
																	}

																}));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																// The span of the whole silver:core:error name,
																// columns 10 to 27, offsets 9307 to 9324.
																return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9307), java.lang.Integer.valueOf(9324));
															}

														}));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(9307), java.lang.Integer.valueOf(9324));
													}

												}));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// Opening parenthesis of the error call, columns 27
												// to 28, directly after the name.
												return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(9324), java.lang.Integer.valueOf(9325)));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// An argument list holding exactly one present
												// argument, the message string.
												return new silver.compiler.definition.core.PoneAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.PpresentAppExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																// A string constant expression wrapping a string
																// token and its location.
																return new silver.compiler.definition.core.PstringConst(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		// The token text includes its surrounding double
																		// quotes. The 50-character message plus 2 quotes
																		// gives 52, which matches both columns 28 to 80 and
																		// offsets 9325 to 9377.
																		return new silver.compiler.definition.core.TString_t(new common.StringCatter("\"Total result demanded when partial strategy failed\""), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(9325), java.lang.Integer.valueOf(9377)));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(9325), java.lang.Integer.valueOf(9377));
																	}

																}));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(9325), java.lang.Integer.valueOf(9377));
															}

														}));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(28), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(9325), java.lang.Integer.valueOf(9377));
													}

												}));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// Closing parenthesis of the error call, columns 80
												// to 81.
												return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(9377), java.lang.Integer.valueOf(9378)));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												// The span of the full error application, from the
												// name at column 10 to the closing parenthesis at
												// column 81.
												return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(9307), java.lang.Integer.valueOf(9378));
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(9239), java.lang.Integer.valueOf(9378));
									}

								}));
							}

						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(170), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(9239), java.lang.Integer.valueOf(9378));
							}

						}));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						// The in keyword, two characters: columns 6 to 8, offsets 9385 to 9387.
						return new silver.compiler.modification.let_fix.TIn_kwd(new common.StringCatter("in"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(8), java.lang.Integer.valueOf(9385), java.lang.Integer.valueOf(9387)));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						// The let body, an application of silver:core:fromMaybe built with the
						// same five-part layout as the error call above.
						return new silver.compiler.definition.core.PapplicationExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The same silver : (core : name) nesting as the error
										// reference, here ending in fromMaybe.
										return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(9388), java.lang.Integer.valueOf(9394)));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(9388), java.lang.Integer.valueOf(9394));
													}

												}));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(15), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(9394), java.lang.Integer.valueOf(9395)));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(9395), java.lang.Integer.valueOf(9399)));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(9395), java.lang.Integer.valueOf(9399));
															}

														}));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(20), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(9399), java.lang.Integer.valueOf(9400)));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		// fromMaybe is nine characters: columns 21 to 30,
																		// offsets 9400 to 9409.
																		return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("fromMaybe"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9400), java.lang.Integer.valueOf(9409)));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9400), java.lang.Integer.valueOf(9409));
																	}

																}));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9400), java.lang.Integer.valueOf(9409));
															}

														}));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(16), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9395), java.lang.Integer.valueOf(9409));
													}

												}));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9388), java.lang.Integer.valueOf(9409));
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(9388), java.lang.Integer.valueOf(9409));
									}

								}));
							}

						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								// Opening parenthesis of the fromMaybe call, columns 30 to 31.
								return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(9409), java.lang.Integer.valueOf(9410)));
							}

						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								// Two arguments built as a snoc list: PoneAppExprs supplies res
								// first, then a comma, then the Expr child is appended. The call
								// therefore receives res first and the given expression second.
								return new silver.compiler.definition.core.PsnocAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										return new silver.compiler.definition.core.PoneAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.compiler.definition.core.PpresentAppExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																// A reference to the res bound by the let, with its
																// own token and span separate from the binding name:
																// columns 31 to 34, offsets 9410 to 9413.
																return new silver.compiler.definition.core.PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("res"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413)));
																			}

																		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																			@Override
																			public Object eval() {
																				return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413));
																			}

																		}));
																	}

																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																	@Override
																	public Object eval() {
																		return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413));
																	}

																}));
															}

														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

															@Override
															public Object eval() {
																return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413));
															}

														}));
													}

												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

													@Override
													public Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413));
													}

												}));
											}

										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9413));
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The comma separating the two arguments, columns 34 to
										// 35.
										return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(9413), java.lang.Integer.valueOf(9414)));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The second argument is the Expr child, undecorated from
										// the same context used for the type's location. It is
										// given its own fixed span, columns 36 to 44 and offsets
										// 9415 to 9423.
										return new silver.compiler.definition.core.PpresentAppExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

											@Override
											public Object eval() {
												return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(44), java.lang.Integer.valueOf(9415), java.lang.Integer.valueOf(9423));
											}

										}));
									}

								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

									@Override
									public Object eval() {
										// The span of the full argument list, from res at column
										// 31 to the end of the second argument at column 44.
										return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(44), java.lang.Integer.valueOf(9410), java.lang.Integer.valueOf(9423));
									}

								}));
							}

						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								// Closing parenthesis of the fromMaybe call, columns 44 to 45.
								return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(44), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(45), java.lang.Integer.valueOf(9423), java.lang.Integer.valueOf(9424)));
							}

						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							@Override
							public Object eval() {
								return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(171), java.lang.Integer.valueOf(45), java.lang.Integer.valueOf(9388), java.lang.Integer.valueOf(9424));
							}

						}));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						// The end keyword, three characters: columns 6 to 9, offsets 9431 to 9434.
						return new silver.compiler.definition.core.TEnd_kwd(new common.StringCatter("end"), new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(172), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(172), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(9431), java.lang.Integer.valueOf(9434)));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public Object eval() {
						return new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), java.lang.Integer.valueOf(169), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(172), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(9235), java.lang.Integer.valueOf(9434));
					}

				}));
			} catch (java.lang.Throwable t) {
				// Wraps any Throwable from decoration or construction, keeping it as the cause and
				// adding the function name to the trace.
				throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asTotal", t);
			}
		}
	}

	/**
	 * Adapts asTotal to the generic NodeFactory interface, which passes children as an array.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {

		/**
		 * Reads children[0] as the Type and children[1] as the Expr, matching i_t and i_e, and
		 * ignores annotations. An array shorter than 2 throws ArrayIndexOutOfBoundsException.
		 */
		public final silver.compiler.definition.core.NExpr invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PasTotal.invoke(originCtx, children[0], children[1]);
		}

		public final common.AppTypeRep getType() {
			// A two-argument function type applied first to Type and then to Expr, with Expr as
			// the outermost, final component.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			// Returns the same qualified name as getName.
			return "silver:compiler:extension:strategyattr:asTotal";
		}

	}

	/**
	 * One shared, stateless Factory instance for this function.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

}
