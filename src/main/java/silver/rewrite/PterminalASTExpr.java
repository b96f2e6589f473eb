/*
 * Represents the ASTExpr node for a terminal: a String terminal name plus two ASTExpr children,
 * one for the lexeme and one for the location. Children are stored lazily and forced on first
 * read. Static tables, indexed by child, local or attribute number, are shared by every instance
 * and supply the attribute machinery. initProductionAttributeDefinitions fills two synthesized
 * attributes: a pretty-printed document, and a value that rebuilds a terminal AST from the
 * children's own values. Prodleton rebuilds a node from reflected child ASTs after checking type,
 * arity and annotations, while Factory builds one from a positional child array and reports the
 * curried constructor type.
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
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.Preify;

/**
 * The node never forwards. All per-production tables are static and shared, so an instance carries
 * only its three child fields.
 */
public final class PterminalASTExpr extends NASTExpr {
	/**
	 * Child positions are used by getChild, getChildLazy, the decorated-context lookups in the
	 * attribute definitions and the builders. The order terminalName, lexeme, location must match
	 * the constructor arguments and childTypes.
	 */
	public static final int i_terminalName = 0;

	public static final int i_lexeme = 1;

	public static final int i_location = 2;

	/**
	 * Declared type per child index. The String child has a null entry, and only the two ASTExpr
	 * children get inherited-attribute arrays in the static blocks below.
	 */
	public static final String[] childTypes = { null, "silver:rewrite:ASTExpr",
			"silver:rewrite:ASTExpr" };

	/**
	 * The size comes from a counter kept in Init, and every local-attribute table below is
	 * allocated with this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_terminalASTExpr;

	public static final String[] occurs_local = new String[PterminalASTExpr.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	/**
	 * Outer arrays are indexed by child position. Slot 0 is never allocated, so lookups for the
	 * terminal name yield null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];

	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		// Gives the lexeme child one slot per inherited attribute of ASTExpr, and Trans tables
		// with one null row per synthesized attribute, to be filled by code that owns those
		// attributes.
		PterminalASTExpr.childInheritedAttributes[PterminalASTExpr.i_lexeme] = new Lazy[NASTExpr.num_inh_attrs];
		PterminalASTExpr.childTransInheritedAttributes[PterminalASTExpr.i_lexeme] = new Lazy[NASTExpr.num_syn_attrs][];
		PterminalASTExpr.childTransDecSites[PterminalASTExpr.i_lexeme] = new Lazy[NASTExpr.num_syn_attrs];
	}

	static {
		// Same allocation for the location child, since it has the same ASTExpr type as the
		// lexeme.
		PterminalASTExpr.childInheritedAttributes[PterminalASTExpr.i_location] = new Lazy[NASTExpr.num_inh_attrs];
		PterminalASTExpr.childTransInheritedAttributes[PterminalASTExpr.i_location] = new Lazy[NASTExpr.num_syn_attrs][];
		PterminalASTExpr.childTransDecSites[PterminalASTExpr.i_location] = new Lazy[NASTExpr.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[PterminalASTExpr.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[PterminalASTExpr.num_local_attrs];

	public static final boolean[] localIsForward = new boolean[PterminalASTExpr.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PterminalASTExpr.num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PterminalASTExpr.num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[PterminalASTExpr.num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[PterminalASTExpr.num_local_attrs];

	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and
	 * its getter overwrites it with the forced value.
	 */
	private Object child_terminalName;

	private Object child_lexeme;

	private Object child_location;

	/**
	 * This is the main constructor; the other three overloads default isUniqueInvocation to false
	 * and origin to null, then end here. Children are stored exactly as given and are not
	 * evaluated.
	 */
	public PterminalASTExpr(final NOriginInfo origin,
			final boolean isUniqueInvocation, final Object c_terminalName,
			final Object c_lexeme, final Object c_location) {
		super(isUniqueInvocation);
		child_terminalName = c_terminalName;
		child_lexeme = c_lexeme;
		child_location = c_location;
	}

	public PterminalASTExpr(final NOriginInfo origin,
			final Object c_terminalName, final Object c_lexeme,
			final Object c_location) {
		this(origin, false, c_terminalName, c_lexeme, c_location);
	}

	public PterminalASTExpr(final boolean isUniqueInvocation,
			final Object c_terminalName, final Object c_lexeme,
			final Object c_location) {
		this(null, isUniqueInvocation, c_terminalName, c_lexeme, c_location);
	}

	public PterminalASTExpr(final Object c_terminalName,
			final Object c_lexeme, final Object c_location) {
		this(null, c_terminalName, c_lexeme, c_location);
	}

	/**
	 * Util.demand forces the stored object and the result is written back, so after one successful
	 * call later reads skip evaluation. A forced value that is not a StringCatter fails the cast
	 * with ClassCastException.
	 */
	public final StringCatter getChild_terminalName() {
		final StringCatter result = (StringCatter) Util
				.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}

	/**
	 * Same force-and-cache step as the terminal name, but the value must be an NASTExpr.
	 */
	public final NASTExpr getChild_lexeme() {
		final NASTExpr result = (NASTExpr) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}

	public final NASTExpr getChild_location() {
		final NASTExpr result = (NASTExpr) Util.demand(child_location);
		child_location = result;
		return result;
	}

	/**
	 * Forces the requested child through its getter. Any index other than 0, 1 or 2 returns null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_terminalName:
			return getChild_terminalName();
		case i_lexeme:
			return getChild_lexeme();
		case i_location:
			return getChild_location();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field without forcing it, so the caller may receive a thunk or, after a
	 * getter has run, the cached value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_terminalName:
			return child_terminalName;
		case i_lexeme:
			return child_lexeme;
		case i_location:
			return child_location;
		default:
			return null;
		}
	}

	/**
	 * No child has a declaration site in this production, so every index yields null.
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
		return 3;
	}

	/**
	 * Reads the shared static table. A slot stays null until initProductionAttributeDefinitions
	 * has run, and an index beyond the table size throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PterminalASTExpr.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PterminalASTExpr.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PterminalASTExpr.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PterminalASTExpr.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PterminalASTExpr.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PterminalASTExpr.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PterminalASTExpr.childTransDecSites[key];
	}

	/**
	 * Builds a fresh undecorated node. The terminal name is passed through as held, and the two
	 * ASTExpr children are taken from the decorated context as lazy undecorated values.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PterminalASTExpr(child_terminalName,
				context.childUndecoratedLazy(PterminalASTExpr.i_lexeme),
				context.childUndecoratedLazy(PterminalASTExpr.i_location));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Only reached if a caller ignores hasForward returning false; it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:rewrite:terminalASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PterminalASTExpr.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PterminalASTExpr.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PterminalASTExpr.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PterminalASTExpr.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PterminalASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PterminalASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:terminalASTExpr";
	}

	/**
	 * Forces all three children and unifies each runtime type with its declared type. A failed
	 * unification is raised as SilverInternalError and wrapped in a TraceException naming the
	 * child, so the first mismatching child stops the check.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("String"),
					common.Reflection.getType(getChild_terminalName()))) {
				throw new common.exceptions.SilverInternalError(
						"Unification failed.");
			}
		} catch (final common.exceptions.SilverException sve) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 'terminalName' of production 'silver:rewrite:terminalASTExpr'",
					sve);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
					common.Reflection.getType(getChild_lexeme()))) {
				throw new common.exceptions.SilverInternalError(
						"Unification failed.");
			}
		} catch (final common.exceptions.SilverException sve) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 'lexeme' of production 'silver:rewrite:terminalASTExpr'",
					sve);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
					common.Reflection.getType(getChild_location()))) {
				throw new common.exceptions.SilverInternalError(
						"Unification failed.");
			}
		} catch (final common.exceptions.SilverException sve) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 'location' of production 'silver:rewrite:terminalASTExpr'",
					sve);
		}
		// When all three children match, the node's type is plain ASTExpr with no type variables
		// to resolve.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	// Attribute definitions
	static void initProductionAttributeDefinitions() {
		// Builds a document as a left-nested tree of Pcat pairs. For terminal name "Id" it reads
		// "terminal(" then pp of text "Id", ", ", the lexeme's pp, ", ", the location's pp, then
		// ")". Every part is wrapped in a Thunk, so nothing is rendered until the document is
		// consumed.
		PterminalASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(
								new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ptext(false,
												new StringCatter("terminal("));
									}
								}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The terminal name goes into a Ptext through childAsIsLazy, so
								// the String is not forced until this text piece is evaluated, and
								// is then rendered through the Show instance for Document.
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
										.getMember_pp()
										.invoke(
												new common.OriginContext(
														context.getNode(), null),
												new Object[] { new Thunk(
														new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ptext(
																		false,
																		context.childAsIsLazy(
																				PterminalASTExpr.i_terminalName));
															}
														}) }, null);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Pcat(
								false,
								new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Pcat(
												false,
												new Thunk(
														new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ptext(
																		false,
																		new StringCatter(
																				", "));
															}
														}),
												new Thunk(
														new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Uses the lexeme child's own pp attribute, taken
																// lazily from the decorated context, as the argument
																// to the same Show pp member.
																return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																		.getMember_pp()
																		.invoke(
																				new common.OriginContext(
																						context.getNode(),
																						null),
																				new Object[] { context
																						.childDecoratedSynthesizedLazy(
																								PterminalASTExpr.i_lexeme,
																								Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) },
																				null);
															}
														}));
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Pcat(
												false,
												new Thunk(
														new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Pcat(
																		false,
																		new Thunk(
																				new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ptext(
																								false,
																								new StringCatter(
																										", "));
																					}
																				}),
																		new Thunk(
																				new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Same as the lexeme part, but for the location
																						// child's pp attribute, placed after the second ", "
																						// separator.
																						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																								.getMember_pp()
																								.invoke(
																										new common.OriginContext(
																												context.getNode(),
																												null),
																										new Object[] { context
																												.childDecoratedSynthesizedLazy(
																														PterminalASTExpr.i_location,
																														Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) },
																										null);
																					}
																				}));
															}
														}),
												new Thunk(
														new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ptext(
																		false,
																		new StringCatter(
																				")"));
															}
														}));
									}
								}));
					}
				}));
			}
		};
		// Turns the two children's value attributes back into typed data and builds a
		// PterminalAST. The lexeme must reify as a String and the location as a Location. If
		// either reification does not give a Right, the result is the Perror call with "Invalid
		// values to terminal constructor".
		PterminalASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Reification result for the lexeme child's value, taken as a String. It
						// is an NEither that the first pattern loop below decorates and inspects.
						final Thunk matchExpr1 = new Thunk(
								new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return Preify.invoke(
												new common.OriginContext(
														context.getNode(), null),
												new BaseTypeRep("String"),
												context.childDecoratedSynthesizedLazy(
														PterminalASTExpr.i_lexeme,
														Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
									}
								});
						final Object return1 = (Object) new Thunk(
								new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										final Thunk matchExpr2 = new Thunk(
												new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// Reification result for the location child's value,
														// taken as a silver:core:Location. It is only
														// evaluated after the lexeme has matched a Right.
														return Preify
																.invoke(
																		new common.OriginContext(
																				context.getNode(),
																				null),
																		new BaseTypeRep(
																				"silver:core:Location"),
																		context.childDecoratedSynthesizedLazy(
																				PterminalASTExpr.i_location,
																				Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
													}
												});
										final Object return2 = (Object) new Thunk(
												new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// Failure handler reached when a match fails. The
														// inner chain runs matchFail3 to matchFail2 to this
														// thunk, which ends in Perror with the
														// invalid-values message.
														final Thunk matchFail1 = new Thunk(
																new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return (NAST) new Thunk(
																				new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						final Thunk matchFail0 = new Thunk(
																								new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return Util
																												.<NAST> uncheckedCast(Perror
																														.invoke(
																																new common.OriginContext(
																																		context.getNode(),
																																		null),
																																new StringCatter(
																																		"Error: pattern match failed at silver:rewrite ASTExpr.sv:83:4\n")));
																									}
																								});
																						return (NAST) new Thunk(
																								new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										new Thunk(
																												new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return matchFail0
																																.eval();
																													}
																												});
																										return Util
																												.<NAST> uncheckedCast(Perror
																														.invoke(
																																new common.OriginContext(
																																		context.getNode(),
																																		null),
																																new StringCatter(
																																		"Invalid values to terminal constructor")));
																									}
																								}).eval();
																					}
																				}).eval();
																	}
																});
														// Checks the decorated lexeme Either. A Pright node
														// exposes its child 0 as the lexeme String. Any
														// other node is followed through forward() until one
														// has no forward, at which point matchFail1 decides
														// the result.
														return new common.PatternLazy<DecoratedNode, NAST>() {
															@Override
															public final NAST eval(
																	final DecoratedNode context,
																	DecoratedNode scrutineeIter) {
																while (true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	final Node scrutineeNode = scrutinee
																			.getNode();
																	if (scrutineeNode instanceof silver.core.Pright) {
																		// The payload is read with childAsIs on the matched
																		// Right and kept in a thunk, so it is only forced
																		// when PterminalAST needs the lexeme.
																		final Thunk lexemeValue = new Thunk(
																				new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return (StringCatter) scrutinee
																								.childAsIs(0);
																					}
																				});
																		return (NAST) new Thunk(
																				new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						final Thunk matchFail2 = new Thunk(
																								new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return matchFail1
																												.eval();
																									}
																								});
																						return (NAST) new Thunk(
																								new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										final Thunk matchFail3 = new Thunk(
																												new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return matchFail2
																																.eval();
																													}
																												});
																										// Nested match on the location Either, with the same
																										// shape as the outer loop. It runs only after the
																										// lexeme matched a Right, and a non-Right node
																										// without a forward fails through matchFail3.
																										return new common.PatternLazy<DecoratedNode, NAST>() {
																											@Override
																											public final NAST eval(
																													final DecoratedNode context,
																													DecoratedNode scrutineeIter) {
																												while (true) {
																													final DecoratedNode scrutinee = scrutineeIter;
																													final Node scrutineeNode = scrutinee
																															.getNode();
																													if (scrutineeNode instanceof silver.core.Pright) {
																														final Thunk locationValue = new Thunk(
																																new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		// The Right payload is cast to NLocation when
																																		// forced, so a payload of another type fails here
																																		// rather than at construction.
																																		return (NLocation) scrutinee
																																				.childAsIs(0);
																																	}
																																});
																														return (NAST) new Thunk(
																																new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		new Thunk(
																																				new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return matchFail3
																																								.eval();
																																					}
																																				});
																																		return (NAST) new Thunk(
																																				new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						final Thunk location = new Thunk(
																																								new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										return locationValue
																																												.eval();
																																									}
																																								});
																																						return (NAST) new Thunk(
																																								new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										final Thunk lexeme = new Thunk(
																																												new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return lexemeValue
																																																.eval();
																																													}
																																												});
																																										// Builds the result with the terminal name passed
																																										// lazily from this node and the lexeme and location
																																										// payloads from the two Right matches. The origin is
																																										// a new construction origin made from the current
																																										// node.
																																										return new PterminalAST(
																																												new common.OriginContext(
																																														context.getNode(),
																																														null)
																																														.makeNewConstructionOrigin(true),
																																												false,
																																												context.childAsIsLazy(PterminalASTExpr.i_terminalName),
																																												lexeme,
																																												location);
																																									}
																																								}).eval();
																																					}
																																				}).eval();
																																	}
																																}).eval();
																													}
																													// Any non-Right node that cannot forward ends the
																													// location match.
																													if (!scrutineeIter
																															.getNode()
																															.hasForward()) {
																														return (NAST) matchFail3
																																.eval();
																													} else {
																														scrutineeIter = scrutineeIter
																																.forward();
																													}
																												}
																											}
																										}.eval(
																												context,
																												((NEither) matchExpr2
																														.eval()).decorate(
																														context,
																														(Lazy[]) null,
																														(Lazy[][]) null,
																														(Lazy[]) null));
																									}
																								}).eval();
																					}
																				}).eval();
																	}
																	// The lexeme match ends the same way when its node
																	// cannot forward any further.
																	if (!scrutineeIter
																			.getNode()
																			.hasForward()) {
																		return (NAST) matchFail1
																				.eval();
																	} else {
																		scrutineeIter = scrutineeIter
																				.forward();
																	}
																}
															}
														}.eval(
																context,
																((NEither) matchExpr1
																		.eval())
																		.decorate(
																				context,
																				(Lazy[]) null,
																				(Lazy[][]) null,
																				(Lazy[]) null));
													}
												}).eval();
										return return2;
									}
								}).eval();
						return return1;
					}
				}).eval();
			}
		};
	}

	/**
	 * Per-production runtime descriptor used for reflection. It reports name, arity and type
	 * strings, and builds instances either from reflected ASTs or from raw child arrays.
	 */
	public static final class Prodleton extends
			RTTIManager.Prodleton<PterminalASTExpr> {

		/**
		 * Checks run in a fixed order before any child is reified: result type, child count, then
		 * annotations, so a shape mismatch is reported before any reification work is done.
		 */
		@Override
		public PterminalASTExpr reify(final NAST origAST,
				final ConsCell rules, final common.TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep(
					"silver:rewrite:ASTExpr");
			// resultType must unify with ASTExpr. For example, a request to build a String from
			// this production fails here with a message naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError(
						"reify is constructing "
								+ resultType.toString()
								+ ", but found "
								+ givenType.toString()
								+ " production silver:rewrite:terminalASTExpr AST.");
			}
			// Exactly three child ASTs are required. Two or four are rejected with the count in
			// the message.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError(
						"Production silver:rewrite:terminalASTExpr expected 3 child(ren), but got "
								+ childASTs.length + ".");
			}
			// The production takes no annotations, so annotationNames must equal an empty array;
			// any named annotation is rejected.
			final String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError(
						"Production silver:rewrite:terminalASTExpr expected "
								+ Util.namesToString(expectedAnnotationNames,
										"no") + " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none")
								+ ".");
			}
			Object c_terminalName = null;
			Object c_lexeme;
			Object c_location;
			// Each child is reified in its own try block, so a failure is wrapped in a
			// ChildReifyTraceException carrying the production name, child name, child count 3 and
			// the failing index.
			try {
				c_terminalName = common.Reflection.reify(rules, new BaseTypeRep(
						"String"), childASTs[0]);
				c_lexeme = null;
			} catch (final common.exceptions.SilverException sve) {
				throw new common.exceptions.ChildReifyTraceException(
						"silver:rewrite:terminalASTExpr", "terminalName", 3, 0, sve);
			}
			try {
				c_lexeme = common.Reflection.reify(rules, new BaseTypeRep(
						"silver:rewrite:ASTExpr"), childASTs[1]);
				c_location = null;
			} catch (final common.exceptions.SilverException sve) {
				throw new common.exceptions.ChildReifyTraceException(
						"silver:rewrite:terminalASTExpr", "lexeme", 3, 1, sve);
			}
			try {
				c_location = common.Reflection.reify(rules, new BaseTypeRep(
						"silver:rewrite:ASTExpr"), childASTs[2]);
			} catch (final common.exceptions.SilverException sve) {
				throw new common.exceptions.ChildReifyTraceException(
						"silver:rewrite:terminalASTExpr", "location", 3, 2, sve);
			}
			// The node is built from the already reified values, so its getters find no thunks
			// left to force.
			return new PterminalASTExpr(c_terminalName, c_lexeme, c_location);
		}

		/**
		 * Reads children strictly by position 0, 1, 2 and ignores annos. An array shorter than
		 * three throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PterminalASTExpr constructDirect(final Object[] children,
				final Object[] annos) {
			int counter = 0;
			final Object c_terminalName = children[counter];
			counter++;
			final Object c_lexeme = children[counter];
			counter++;
			final Object c_location = children[counter];
			counter++;
			counter = 0;
			return new PterminalASTExpr(c_terminalName, c_lexeme, c_location);
		}

		@Override
		public String getName() {
			return "silver:rewrite:terminalASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text in the same child order as childTypes and the constructors.
			return "top::ASTExpr ::= terminalName::String lexeme::ASTExpr location::ASTExpr ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PterminalASTExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PterminalASTExpr.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PterminalASTExpr.childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PterminalASTExpr> getProdleton() {
		return PterminalASTExpr.prodleton;
	}

	/**
	 * Single shared descriptor instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PterminalASTExpr> prodleton = new Prodleton();

	/**
	 * Plain constructor function for the production, usable wherever a NodeFactory for ASTExpr is
	 * expected.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations. It needs at least three children, taken in the
			// order terminalName, lexeme, location.
			return new PterminalASTExpr(children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type built from the inside out. A three-argument function with no
			// named parameters is applied to String, then ASTExpr, then ASTExpr, with ASTExpr as
			// the result, which matches getTypeUnparse.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(new FunctionTypeRep(3, new String[0]),
											new BaseTypeRep("String")),
									new BaseTypeRep("silver:rewrite:ASTExpr")),
							new BaseTypeRep("silver:rewrite:ASTExpr")),
					new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:terminalASTExpr";
		}
	}

	/**
	 * Shared factory instance; it holds no state, so one object serves every caller.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
}
