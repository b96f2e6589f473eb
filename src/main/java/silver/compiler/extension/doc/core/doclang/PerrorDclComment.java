/*
 * Models a documentation comment whose text failed to parse, holding the raw comment text and a
 * ParseError value as its two children. The static tables hold its attribute definitions, and
 * initProductionAttributeDefinitions fills them; until it runs, the getters return null for every
 * slot. body shows the raw text inside a fenced block. The errors collection gets one message,
 * built by matching the error child first as a syntax error, then as an unknown parse error,
 * following forwards between tries. Children start lazy and are swapped for their forced values on
 * first access. Prodleton rebuilds instances from reflected ASTs, and Factory builds them from
 * argument arrays, both in the order content, error, location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NParseError;
import silver.core.PchildParserLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.PsyntaxError;
import silver.core.PunknownParseError;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

public final class PerrorDclComment extends NDclComment {
	/**
	 * Index of the raw comment text child; getChild, getChildLazy and the attribute tables use the
	 * same index.
	 */
	public static final int i_content = 0;
	/**
	 * Index of the ParseError child, the only child whose attribute table slots are filled.
	 */
	public static final int i_error = 1;
	/**
	 * Holds one entry per child in index order; content has no entry here, and error names its
	 * nonterminal type.
	 */
	public static final String[] childTypes = new String[]{null, "silver:core:ParseError"};
	/**
	 * Taken from Init so this count matches the keys used in localAttributes and the other local
	 * tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one slot per child; only slot 1 gets an array in the static blocks below, so slot 0
	 * stays null for the String child.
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

	static { childInheritedAttributes[1] = new Lazy[NParseError.num_inh_attrs]; }

	static { childTransInheritedAttributes[1] = new Lazy[NParseError.num_syn_attrs][]; }

	static { childTransDecSites[1] = new Lazy[NParseError.num_syn_attrs]; }
	/**
	 * Has one entry per child, and both are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1,
		-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a thunk or the value already forced; getChild_content overwrites it with the
	 * forced value.
	 */
	private Object content;
	private Object error;

	/**
	 * Passes only isUniqueInvocation and location to NDclComment; the children are stored
	 * unforced.
	 */
	public PerrorDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object content, final Object error, final Object location) {
		super(isUniqueInvocation, location);
		this.content = content;
		this.error = error;
	}
	/**
	 * The shorter constructors chain down to the full one, defaulting isUniqueInvocation to false
	 * and origin to null.
	 */
	public PerrorDclComment(final NOriginInfo origin, final Object content, final Object error, final Object location) { this(origin, false, content, error, location); }
	public PerrorDclComment(final boolean isUniqueInvocation, final Object content, final Object error, final Object location) { this(null, isUniqueInvocation, content, error, location); }
	public PerrorDclComment(final Object content, final Object error, final Object location) { this(null, content, error, location); }

	/**
	 * Forces the stored child once and caches the result in the field, so later calls skip
	 * Util.demand; the cast fails with ClassCastException if the value is not a StringCatter.
	 */
	public final StringCatter getChild_content() {
		final StringCatter result = (StringCatter)Util.demand(this.content);
		this.content = result;
		return result;
	}

	/**
	 * Forces and caches the error child in the same way as getChild_content.
	 */
	public final NParseError getChild_error() {
		final NParseError result = (NParseError)Util.demand(this.error);
		this.error = result;
		return result;
	}

	@Override
	public Object getChild(final int index) { switch(index) {
		case 0 : return getChild_content();
		case 1 : return getChild_error();
		default : return null; } }

	@Override
	public Object getChildLazy(final int index) { switch(index) {
		case 0 : return this.content;
		case 1 : return this.error;
		default : return null; } }

	@Override
	public Lazy getChildDecSite(final int index) { final Lazy result; switch(index) {

		default : result = null; }
		return result; }

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Indexed by Init attribute constants; a slot that initProductionAttributeDefinitions
		// never filled yields null.
		return synthesizedAttributes[index];
	}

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

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds the node with content exactly as stored, error taken undecorated from the
		// decorated context, and the same location annotation, using the constructor that sets
		// origin to null.
		return new PerrorDclComment(this.content,context.childUndecoratedLazy(i_error),this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:errorDclComment erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:errorDclComment";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces content and checks that its runtime type unifies with String; a failed
			// unification is rethrown as a TraceException that names the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(this.getChild_content()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:errorDclComment'", e);
		}
		try {
			// Forces error and checks it against ParseError in the same way before the DclComment
			// type is returned.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:ParseError"), Reflection.getType(this.getChild_error()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'error' of production 'silver:compiler:extension:doc:core:doclang:errorDclComment'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}

	/**
	 * Fills the static attribute tables for this production; it runs once per class, and every
	 * instance shares the tables it sets.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds body from the raw text. For example, content "foo" yields "(Comment parse
				// error, raw content)\n```\nfoo\n```\n".
				return new StringCatter(new StringCatter("(Comment parse error, raw content)\n```\n"), new StringCatter((StringCatter)context.childAsIs(i_content), new StringCatter("\n```\n")));
			}
		};
		// Defines the errorMessage local, a lazily built message that comes from pattern matching
		// the decorated error child.
		localAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
					public final NMessage eval() {
						// The scrutinee is the decorated error child, evaluated only when the
						// match starts.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() { return context.childDecorated(i_error); }
						});
						return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
							public final NMessage eval() {
								final Thunk<NMessage> matchFail = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
									// Fallback used when no case matches: it builds a silver.core
									// error value with a fixed pattern-match-failure text.
									public final NMessage eval() { return (NMessage)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:202:8\n"))); }
								});
								return new PatternLazy<DecoratedNode, NMessage>() {
									public final NMessage eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Walk the forwarding chain until a production matches
										while(true) {
											// Each pass tests the current node against the two
											// cases; scrutinee is captured as final so the thunks
											// below can read it.
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// A syntaxError has four children: child 1 is the
											// location, child 2 is the list of expected token
											// names, and child 3 is the list of names the input
											// matches.
											if(scrutineeNode instanceof PsyntaxError) {
												new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }
												});
												// Each pattern child is wrapped in its own thunk, so
												// a child is read from the scrutinee only if the
												// message text needs it.
												final Thunk<DecoratedNode> patternLocation = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() { return scrutinee.childDecorated(1); }
												});
												final Thunk<ConsCell> patternExpected = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(2); }
												});
												final Thunk<ConsCell> patternMatched = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); }
												});
												// Each nested thunk here is built and then forced at
												// once with eval, so this branch returns the Pwrn
												// built further down; the matchFailSyntax thunks
												// only pass through to matchFail and are not forced
												// on this path.
												return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
													public final NMessage eval() {
														final Thunk<NMessage> matchFailSyntax1 = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
															public final NMessage eval() { return (NMessage)matchFail.eval(); }
														});
														return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
															public final NMessage eval() {
																final Thunk<NMessage> matchFailSyntax2 = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																	public final NMessage eval() { return (NMessage)matchFailSyntax1.eval(); }
																});
																return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																	public final NMessage eval() {
																		final Thunk<NMessage> matchFailSyntax3 = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																			public final NMessage eval() { return (NMessage)matchFailSyntax2.eval(); }
																		});
																		return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																			public final NMessage eval() {
																				new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																					public final NMessage eval() { return (NMessage)matchFailSyntax3.eval(); }
																				});
																				return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																					public final NMessage eval() {
																						final Thunk<ConsCell> matched = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() { return (ConsCell)patternMatched.eval(); }
																						});
																						return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																							public final NMessage eval() {
																								final Thunk<ConsCell> expected = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() { return (ConsCell)patternExpected.eval(); }
																								});
																								return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																									public final NMessage eval() {
																										final Thunk<DecoratedNode> location = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																											public final DecoratedNode eval() { return (DecoratedNode)patternLocation.eval(); }
																										});
																										return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																											public final NMessage eval() {
																												final Thunk<NLocation> printLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
																													// Computes the reported location with
																													// PchildParserLoc, from the inherited offsetLocation
																													// attribute and the undecorated syntax-error
																													// location.
																													public final NLocation eval() { return PchildParserLoc.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), Thunk.transformUndecorate(location), 0, 0, 0, 0); }
																												});
																												// Builds the result as a Pwrn with the computed
																												// location and a message made by appending a heading
																												// string to the two list descriptions.
																												return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
																													printLoc, 
																													new Thunk(new Thunk.Evaluable<Object>() {
																														public final Object eval() { return 
																														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
																														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															public final Object eval() { return 
																															new StringCatter(new StringCatter("Doc Comment Parse Error at "), new StringCatter((StringCatter)((NLocation)printLoc.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new StringCatter(new StringCatter(" line "), new StringCatter((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{
																															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																public final Object eval() { return 
																																((NLocation)printLoc.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location); }
																															})}, null), new StringCatter(new StringCatter(" column "), (StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{
																															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																public final Object eval() { return 
																																((NLocation)printLoc.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location); }
																															})}, null)))))); }
																														}), 
																														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															public final Object eval() { return 
																															new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
																															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																// Joins the expected names with ", ". For example,
																																// expected [A, B] and matched [C] add "\n\tExpected
																																// a token of one of the following types: [A,
																																// B]\n\tInput currently matches: [C]".
																																public final Object eval() { return 
																																new StringCatter(new StringCatter("\n\tExpected a token of one of the following types: ["), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), expected), new StringCatter("]"))); }
																															}), 
																															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																public final Object eval() { return 
																																new StringCatter(new StringCatter("\n\tInput currently matches: ["), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), matched), new StringCatter("]"))); }
																															})}, null); }
																														})}, null); }
																													}));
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
															}
														}).eval();
													}
												}).eval();
											}
											// An unknownParseError has two String children, read
											// here as s (child 0) and f (child 1).
											if(scrutineeNode instanceof PunknownParseError) {
												final Thunk<StringCatter> patternS = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }
												});
												final Thunk<StringCatter> patternF = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(1); }
												});
												return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
													public final NMessage eval() {
														// The matchFailUnknown chain only passes through to
														// matchFail; this branch returns the Pwrn built
														// below.
														final Thunk<NMessage> matchFailUnknown = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
															public final NMessage eval() { return (NMessage)matchFail.eval(); }
														});
														return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
															public final NMessage eval() {
																new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																	public final NMessage eval() { return (NMessage)matchFailUnknown.eval(); }
																});
																return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																	public final NMessage eval() {
																		final Thunk<StringCatter> f = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() { return (StringCatter)patternF.eval(); }
																		});
																		return (NMessage)new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() {
																			public final NMessage eval() {
																				final Thunk<StringCatter> s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																					public final StringCatter eval() { return (StringCatter)patternS.eval(); }
																				});
																				return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
																					new Thunk(new Thunk.Evaluable<Object>() {
																						// Unlike the syntax-error case, the location comes
																						// from the location annotation of the term recovered
																						// from this node's context.
																						public final Object eval() { return 
																						((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
																					}), 
																					new Thunk(new Thunk.Evaluable<Object>() {
																						// Echoes both strings. For example, s "x" and f "y"
																						// give "Doc comment unknown parse error:
																						// unknownParseError(x, y)".
																						public final Object eval() { return 
																						new StringCatter(new StringCatter("Doc comment unknown parse error: unknownParseError("), new StringCatter((StringCatter)s.eval(), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)f.eval(), new StringCatter(")"))))); }
																					}));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// If neither case matched, a node without a forward
											// ends the match with matchFail; otherwise the loop
											// retries on its forward.
											if(!scrutineeIter.getNode().hasForward()) {
												return (NMessage)matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		};
		// Creates the errors collection object only if the slot is still empty, so this code
		// reuses an object already in the shared table.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base of errors is a one-element list holding the undecorated errorMessage
				// local.
				return Pcons.invoke(new OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_201_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment)), ConsCell.nil);
			}
		});
		// doEmit is always true for this production.
		synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Like errors, upDocConfig is created only when absent, and here its base is set to the
		// empty list.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil
;
			}
		});
	}

	/**
	 * Reflection support: rebuilds this production from an AST and reports its name, arity and
	 * types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorDclComment> {
		public Prodleton() { }

		@Override
		public PerrorDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			// Fails early if the caller asked for a type other than DclComment.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + 
					" production silver:compiler:extension:doc:core:doclang:errorDclComment AST.");
			}
			// Exactly two child ASTs are required, and they are read in the order content, error.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// The annotation names must equal exactly the single name silver:core:location.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:errorDclComment expected " + 
					common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object content = null;
			try {
				// Each child is reified against its declared type, and a failure is wrapped with
				// the production name, child name, child count 2 and child index.
				content = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "content", 2, 0, e);
			}
			Object error = null;
			try {
				error = Reflection.reify(rules, new common.BaseTypeRep("silver:core:ParseError"), childASTs[1]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "error", 2, 1, e);
			}
			Object location = null;
			try {
				// The one annotation AST is reified as a Location and becomes the location value.
				location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:errorDclComment", "silver:core:location", e);
			}
			// Builds the node through the three-argument constructor, so origin is null and
			// isUniqueInvocation is false.
			return new PerrorDclComment(content, error, location);
		}

		@Override
		public PerrorDclComment constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are separate arrays, so counter is reset to 0 before
			// annotations are read; extra elements in either array are ignored.
			int counter = 0;
			final Object content = children[counter];
			counter++;
			final Object error = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PerrorDclComment(content, error, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:errorDclComment";
		}

		@Override
		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text shown for this production: a String child and a ParseError child
			// producing a DclComment.
			return "top::DclComment ::= content::String error::ParseError ";
		}

		@Override
		public int getChildCount() {
			// Matches the two children checked in reify and read in constructDirect.
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// Matches the single location annotation.
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorDclComment.childInheritedAttributes;
		}
	}

	/**
	 * One shared Prodleton instance serves every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PerrorDclComment> prodleton = new PerrorDclComment.Prodleton();

	@Override
	public common.RTTIManager.Prodleton<PerrorDclComment> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds nodes from positional children and annotations.
	 */
	public static final common.NodeFactory<NDclComment> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDclComment> {
		public Factory() { }

		@Override
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads children[0] as content, children[1] as error and annotations[0] as location.
			return new PerrorDclComment(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a function taking String, then ParseError, then the named location
			// annotation of type Location, and returning DclComment, built as nested applications
			// in that order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:ParseError")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:errorDclComment"; }
	}
}
