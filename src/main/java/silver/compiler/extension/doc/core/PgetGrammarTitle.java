/*
 * Returns the grammar title from a list of documentation settings. The list is walked head first:
 * each head setting is decorated and followed through its forwards until a grammarTitleConfig
 * production turns up, and that production's first child is returned. A head that is not such a
 * setting leads to a recursive call on the tail with the same fallback, and an empty list yields
 * the fallback string. The node class holds the two lazy children and the static attribute tables
 * the runtime reads, while invoke builds a decorated instance and evaluates the match inside
 * nested thunks.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Two children: index 0 is the settings list and index 1 is the fallback string. Both are kept
 * unevaluated until first demanded.
 */
public final class PgetGrammarTitle extends FunctionNode {
	/**
	 * These indices are what context.childAsIs and childAsIsLazy use inside invoke to reach the
	 * children.
	 */
	public static final int i_args = 0;
	public static final int i_fallback = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getGrammarTitle;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Each per-child table has two slots, one for each child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object args;
	private Object fallback;
	public PgetGrammarTitle(final Object c_args, final Object c_fallback) {
		super();
		this.args = c_args;
		this.fallback = c_fallback;
	}
	public final ConsCell getChild_args() {
		// Demands the lazy value and stores the result back in the field, so later calls skip
		// re-evaluation; the cast throws ClassCastException if the demanded value is not a
		// ConsCell.
		final ConsCell result = (ConsCell) Util.demand(args);
		args = result;
		return result;
	}
	public final StringCatter getChild_fallback() {
		final StringCatter result = (StringCatter) Util.demand(fallback);
		fallback = result;
		return result;
	}
	/**
	 * An index outside 0..1 returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild_args();
		case 1:
			return getChild_fallback();
		default:
			return null;
		}
	}
	/**
	 * Returns the field as it stands: a thunk until getChild has forced it, the forced value
	 * afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0:
			return args;
		case 1:
			return fallback;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * This and the other table getters index static arrays directly, so an out-of-range index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:getGrammarTitle";
	}
	public static StringCatter invoke(final OriginContext originCtx, final Object c_args, final Object c_fallback) {
		try {
			// Decorating the new node gives the context through which both children are read, with
			// the list forced only when the match needs it.
			final DecoratedNode context = new PgetGrammarTitle(c_args, c_fallback).decorate(originCtx);
			return (StringCatter)new Thunk(new Thunk.Evaluable() {  // case expression
				public final StringCatter eval() {
					final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
						public final ConsCell eval() {
							return (ConsCell)context.childAsIs(i_args);
						}  // end eval
					});
					return (StringCatter)new Thunk(new Thunk.Evaluable() {
						public final StringCatter eval() {
							// When evaluated, this raises a pattern-match error through Perror,
							// typed as the String result.
							final Thunk matchFail = new Thunk(new Thunk.Evaluable() {  // no pattern matched: raise an error
								public final StringCatter eval() {
									return (StringCatter)Util.uncheckedCast(Perror.invoke(originCtx,
										new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:96:9\n")));
								}  // end eval
							});
							return new PatternLazy<ConsCell, StringCatter>() {
								public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									ConsCell scrutinee = scrutineeIter;
									// Non-empty list: head and tail are bound lazily, so neither
									// is computed unless a branch needs it.
									if (!scrutineeIter.nil()) {
										final Thunk setting = new Thunk(new Thunk.Evaluable() {  // head of the list
											public final NDocConfigSetting eval() {
												return (NDocConfigSetting)scrutinee.head();
											}  // end eval
										});
										final Thunk rest = new Thunk(new Thunk.Evaluable() {  // tail of the list
											public final ConsCell eval() {
												return scrutinee.tail();
											}  // end eval
										});
										return (StringCatter)new Thunk(new Thunk.Evaluable() {
											public final StringCatter eval() {
												// head is not a title setting: search the rest of the list
												final Thunk settingFail = new Thunk(new Thunk.Evaluable() {
													public final StringCatter eval() {
														return (StringCatter)new Thunk(new Thunk.Evaluable() {
															public final StringCatter eval() {
																final Thunk tailFail = new Thunk(new Thunk.Evaluable() {
																	public final StringCatter eval() {
																		return (StringCatter)matchFail.eval();
																	}  // end eval
																});
																return (StringCatter)new Thunk(new Thunk.Evaluable() {
																	public final StringCatter eval() {
																		new Thunk(new Thunk.Evaluable() {
																			public final StringCatter eval() {
																				return (StringCatter)tailFail.eval();
																			}  // end eval
																		});
																		return (StringCatter)new Thunk(new Thunk.Evaluable() {
																			public final StringCatter eval() {
																				final Thunk tail = new Thunk(new Thunk.Evaluable() {
																					public final ConsCell eval() {
																						return (ConsCell)rest.eval();
																					}  // end eval
																				});
																				return PgetGrammarTitle.invoke(originCtx, tail, 
																					context.childAsIsLazy(i_fallback));
																			}  // end eval
																		}).eval();
																	}  // end eval
																}).eval();
															}  // end eval
														}).eval();
													}  // end eval
												});
												// The head setting is decorated with this function's
												// context as parent and no inherited attributes,
												// then handed to the loop below.
												return new PatternLazy<DecoratedNode, StringCatter>() {
													public final StringCatter eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														// follow forwards until a grammarTitleConfig is found
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.getNode();
															// The first grammarTitleConfig found ends the whole
															// search. For [grammarTitleConfig("A"),
															// grammarTitleConfig("B")], the result is "A" and
															// the tail is never examined.
															if (scrutineeNode instanceof PgrammarTitleConfig) {
																final Thunk titleValue = new Thunk(new Thunk.Evaluable() {  // 1st arg to constructor "silver:compiler:extension:doc:core:grammarTitleConfig"
																	public final StringCatter eval() {
																		// Child 0 of grammarTitleConfig is the title string,
																		// returned unchanged.
																		return (StringCatter)scrutinee.childAsIs(0);
																	}  // end eval
																});
																return (StringCatter)new Thunk(new Thunk.Evaluable() {
																	public final StringCatter eval() {
																		final Thunk titleFail = new Thunk(new Thunk.Evaluable() {
																			public final StringCatter eval() {
																				return (StringCatter)settingFail.eval();
																			}  // end eval
																		});
																		return (StringCatter)new Thunk(new Thunk.Evaluable() {
																			public final StringCatter eval() {
																				new Thunk(new Thunk.Evaluable() {
																					public final StringCatter eval() {
																						return (StringCatter)titleFail.eval();
																					}  // end eval
																				});
																				return (StringCatter)new Thunk(new Thunk.Evaluable() {
																					public final StringCatter eval() {
																						final Thunk title = new Thunk(new Thunk.Evaluable() {
																							public final StringCatter eval() {
																								return (StringCatter)titleValue.eval();
																							}  // end eval
																						});
																						return (StringCatter)title.eval();
																					}  // end eval
																				}).eval();
																			}  // end eval
																		}).eval();
																	}  // end eval
																}).eval();
															}
															// Step into the forward tree when there is one. Once
															// a node has no forward, the loop exits and the head
															// counts as not a title setting.
															if (!!scrutineeIter.getNode().hasForward())
																scrutineeIter = scrutineeIter.forward();
															else
																break;
														}
														// Forwards are exhausted without a title, so the
														// search moves on to the rest of the list.
														return (StringCatter)settingFail.eval();
													}
												}.eval(context, ((NDocConfigSetting)setting.eval()).decorate(
													context, (Lazy[])null, 
													(Lazy[][])null, (Lazy[])null));
											}  // end eval
										}).eval();
									}
									// Empty list: the fallback is returned as given, so
									// getGrammarTitle([], "Untitled") yields "Untitled".
									if (scrutinee.nil())
										return (StringCatter)context.childAsIs(i_fallback);
									return (StringCatter)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}  // end eval
					}).eval();
				}  // end eval
			}).eval();
		} catch (final Throwable t) {
			// Any failure is wrapped with the function name, including failures from recursive
			// calls. A failure deep in the list therefore arrives as nested TraceExceptions, one
			// for each element visited.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getGrammarTitle", t);
		}
	}
	/**
	 * A single shared factory lets callers invoke the function through the generic NodeFactory
	 * interface.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional children map to args and fallback in order; named arguments are ignored.
			return PgetGrammarTitle.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Describes a two-argument function from a list of DocConfigSetting and a String to a
			// String. It is built by applying the function constructor to each argument type in
			// turn and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		public final String toString() {
			// Gives the same qualified name that getName returns.
			return "silver:compiler:extension:doc:core:getGrammarTitle";
		}
	}
}
