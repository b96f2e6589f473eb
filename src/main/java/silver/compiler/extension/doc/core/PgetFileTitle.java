/*
 * Finds the title a documentation settings list declares, returning the string held by the first
 * setting that is, or forwards to, a PtitleConfig, and the given fallback string when none does.
 * The static invoke builds and decorates a node for the two arguments, then matches the list. An
 * empty list yields the fallback; otherwise the head is decorated and tested, and a miss recurses
 * on the tail with the fallback still unforced. Factory lets the runtime call the same function
 * from an array of children, and failures are rethrown wrapped in a TraceException naming the
 * function.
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
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Perror;

/**
 * Function node with two children, the settings list at index 0 and the fallback string at index
 * 1; invoke constructs one per call and decorates it so the match can read both children through a
 * DecoratedNode.
 */
public final class PgetFileTitle extends FunctionNode {
	/**
	 * Child positions used by getChild, getChildLazy and the childAsIs lookups inside invoke; they
	 * must stay in step with the switch cases below.
	 */
	public static final int i_args = 0;
	public static final int i_fallback = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileTitle;
	/**
	 * Per-local-attribute tables sized from the Init count; nothing in this class writes to them,
	 * so each getter below returns whatever entry is stored at that key, and a key outside 0 to
	 * num_local_attrs-1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Child tables have two rows, one per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk, and is overwritten
	 * with the forced value on first access through its typed getter.
	 */
	private Object child_args;
	private Object child_fallback;
	public PgetFileTitle(final Object c_args, final Object c_fallback) {
		super();
		this.child_args = c_args;
		this.child_fallback = c_fallback;
	}
	public final ConsCell getChild_args() {
		// Util.demand forces the value if lazy; storing it back means a later call skips
		// re-evaluation, and the cast throws ClassCastException if the forced value is not a
		// ConsCell.
		ConsCell result = (ConsCell) Util.demand(child_args);
		child_args = result;
		return result;
	}
	public final StringCatter getChild_fallback() {
		StringCatter result = (StringCatter) Util.demand(child_fallback);
		child_fallback = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_args();
		case 1: return this.getChild_fallback();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_args;
		case 1: return child_fallback;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:getFileTitle";
	}
	/**
	 * Returns a ready StringCatter: every Thunk below is created and immediately evaluated, so the
	 * whole match runs before invoke returns. Example: for settings [a, titleConfig("Intro"),
	 * titleConfig("Old")] where a neither is nor forwards to a PtitleConfig, and fallback
	 * "Untitled", the first call misses on a, recurses on the tail and returns "Intro"; with an
	 * empty list it returns "Untitled". Each miss adds one nested invoke, so stack depth grows
	 * with the number of settings checked.
	 */
	public static StringCatter invoke(final common.OriginContext originCtx, final Object c_args, final Object c_fallback) {
		try {
			final DecoratedNode context = new PgetFileTitle(c_args, c_fallback).decorate(originCtx);
			return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
				@Override
				public final common.StringCatter eval() {
					// The list is read from the decorated node when the match begins; the cast
					// expects a ConsCell.
					final Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						@Override
						public final common.ConsCell eval() {
							return (common.ConsCell) context.childAsIs(i_args);
						}
					});
					return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
						@Override
						public final common.StringCatter eval() {
							// Error thunk raised through Perror, evaluated by the final return
							// when neither list case below applies; as a thunk it does nothing
							// unless reached.
							final Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
								@Override
								public final common.StringCatter eval() {
									return (common.StringCatter) common.Util.<common.StringCatter>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:86:9\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
								@Override
								public final common.StringCatter eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
									final common.ConsCell scrutinee = scrutineeIter;
									// Non-empty case: head and tail are wrapped in thunks, so the
									// tail is only taken if the head misses.
									if (!scrutineeIter.nil()) {
										final Thunk<silver.compiler.extension.doc.core.NDocConfigSetting> setting = new common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocConfigSetting>() {
											@Override
											public final silver.compiler.extension.doc.core.NDocConfigSetting eval() {
												return (silver.compiler.extension.doc.core.NDocConfigSetting) scrutinee.head();
											}
										});
										final Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											@Override
											public final common.ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											@Override
											public final common.StringCatter eval() {
												// Evaluated when the head setting is not a title
												// config; forcing it continues the search by
												// recursing on the tail.
												final Thunk<common.StringCatter> matchFailInner = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													@Override
													public final common.StringCatter eval() {
														return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
															@Override
															public final common.StringCatter eval() {
																final Thunk<common.StringCatter> matchFailOuter = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	@Override
																	public final common.StringCatter eval() {
																		return (common.StringCatter) matchFail.eval();
																	}
																});
																return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	@Override
																	public final common.StringCatter eval() {
																		new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																			@Override
																			public final common.StringCatter eval() {
																				return (common.StringCatter) matchFailOuter.eval();
																			}
																		});
																		return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																			@Override
																			public final common.StringCatter eval() {
																				final Thunk<common.ConsCell> r = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					@Override
																					public final common.ConsCell eval() {
																						return (common.ConsCell) rest.eval();
																					}
																				});
																				// Passes the fallback lazily via childAsIsLazy so it
																				// is forced only by the call that reaches the empty
																				// list.
																				return silver.compiler.extension.doc.core.PgetFileTitle.invoke(originCtx, r, context.childAsIsLazy(i_fallback));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												});
												// Matches the decorated head; the loop follows
												// forwards, so a setting that forwards to a
												// PtitleConfig matches as well as one that is one
												// directly.
												return new common.PatternLazy<DecoratedNode, common.StringCatter>() {
													@Override
													@SuppressWarnings("unchecked")
													public final common.StringCatter eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = (Node) scrutinee.getNode();
															if (scrutineeNode instanceof PtitleConfig) {
																final Thunk<common.StringCatter> pvX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	@Override
																	public final common.StringCatter eval() {
																		// Child 0 of the title config is the title string
																		// returned as the result.
																		return (common.StringCatter) scrutinee.childAsIs(0);
																	}
																});
																return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																	@Override
																	public final common.StringCatter eval() {
																		final Thunk<common.StringCatter> matchFailTitle = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																			@Override
																			public final common.StringCatter eval() {
																				return (common.StringCatter) matchFailInner.eval();
																			}
																		});
																		return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																			@Override
																			public final common.StringCatter eval() {
																				new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																					@Override
																					public final common.StringCatter eval() {
																						return (common.StringCatter) matchFailTitle.eval();
																					}
																				});
																				return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																					@Override
																					public final common.StringCatter eval() {
																						final Thunk<common.StringCatter> x = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																							@Override
																							public final common.StringCatter eval() {
																								return (common.StringCatter) pvX.eval();
																							}
																						});
																						return x.eval();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
															// When the node neither matches nor forwards, the
															// head is a miss and control goes to the tail
															// recursion.
															if (!scrutineeIter.getNode().hasForward()) {
																return (common.StringCatter) matchFailInner.eval();
															}
															// Replaces the scrutinee with its forwarded
															// decorated node and tests again; the loop exits by
															// returning on a match or on a node with no forward.
															scrutineeIter = (DecoratedNode) scrutineeIter.forward();
														}
													}
												}.eval(context, ((silver.compiler.extension.doc.core.NDocConfigSetting) setting.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
											}
										}).eval();
									}
									// Empty list: the fallback child is returned, forcing it here
									// if it was still lazy.
									if (scrutinee.nil()) {
										return (common.StringCatter) context.childAsIs(i_fallback);
									}
									return (common.StringCatter) matchFail.eval();
								}
							}.eval(context, (common.ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		}
		catch (Throwable t) {
			// Wraps any Throwable, including Perror's and those from nested recursive calls, with
			// this function's name; since each recursion level has its own try, a failure deep in
			// the list gets one wrapper per level.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileTitle", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { super(); }
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read positionally, list first then fallback; annotations are ignored.
			return PgetFileTitle.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the type as a two-argument function applied first to a list of
			// DocConfigSetting, then to String, yielding String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), (new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")))), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:getFileTitle";
		}
	}
}
