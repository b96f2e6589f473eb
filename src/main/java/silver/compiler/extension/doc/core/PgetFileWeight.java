/*
 * Computes the weight a documentation settings list declares: the Integer held by the first
 * setting that is, or forwards to, a PweightConfig, or 0 when no setting does. The static invoke
 * decorates a node for the list and matches it, deciding on the decorated head and recursing on
 * the tail after a miss, so earlier settings take precedence over later ones. Factory exposes the
 * same function to callers that pass children as an array, and failures are rethrown inside a
 * TraceException carrying the function's name.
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
import common.Thunk;
import common.Util;

import silver.core.Perror;

/**
 * Function node with one child, the settings list at index 0; invoke builds a fresh one for each
 * call, including each recursive step.
 */
public final class PgetFileWeight extends FunctionNode {
	public static final int i_args = 0;
	/**
	 * Local-attribute tables are sized from the Init count and are not written by this class;
	 * getters index them directly, so an out-of-range key throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileWeight;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Child tables have a single row for the single child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the caller's argument, lazy or not, until getChild_args replaces it with the forced
	 * list.
	 */
	private Object child_args;
	public PgetFileWeight(final Object c_args) {
		super();
		this.child_args = c_args;
	}
	public final ConsCell getChild_args() {
		// Forcing and writing back makes repeated calls cheap; a non-list value fails the cast.
		ConsCell result = (ConsCell) Util.demand(child_args);
		child_args = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_args();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Hands back the stored field unforced, in contrast to getChild.
		switch (index) {
		case 0: return child_args;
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
		return 1;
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
		return "silver:compiler:extension:doc:core:getFileWeight";
	}
	/**
	 * Returns an already computed Integer, since every wrapper Thunk is evaluated on the spot.
	 * Example: for [t, weightConfig(3), weightConfig(7)] where t neither is nor forwards to a
	 * PweightConfig, the first call misses on t and the recursive call on the tail returns 3. An
	 * empty list returns 0, and so does a list with no weight setting, because recursion ends at
	 * the empty tail. Stack depth grows by one invoke per setting skipped.
	 */
	public static Integer invoke(final common.OriginContext originCtx, final Object c_args) {
		try {
			final DecoratedNode context = new PgetFileWeight(c_args).decorate(originCtx);
			return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
				@Override
				public final Integer eval() {
					final Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						@Override
						public final common.ConsCell eval() {
							// Reads the list child through the decorated node when the match
							// begins.
							return (common.ConsCell) context.childAsIs(i_args);
						}
					});
					return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
						@Override
						public final Integer eval() {
							// Pattern-failure error via Perror, used by the last return when
							// neither list case applies; it is never forced otherwise.
							final Thunk<Integer> matchFail = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
								@Override
								public final Integer eval() {
									return (Integer) common.Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:106:9\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
									final common.ConsCell scrutinee = scrutineeIter;
									// Non-empty list: head and tail sit in thunks, and the tail is
									// demanded only when the head misses.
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
										return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
											@Override
											public final Integer eval() {
												// Forced when the head is not a weight config; it
												// continues the search by calling invoke on the
												// tail.
												final Thunk<Integer> matchFailInner = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {
														return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
															@Override
															public final Integer eval() {
																final Thunk<Integer> matchFailOuter = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																	@Override
																	public final Integer eval() {
																		return (Integer) matchFail.eval();
																	}
																});
																return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																	@Override
																	public final Integer eval() {
																		new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				return (Integer) matchFailOuter.eval();
																			}
																		});
																		return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				final Thunk<common.ConsCell> r = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					@Override
																					public final common.ConsCell eval() {
																						return (common.ConsCell) rest.eval();
																					}
																				});
																				// The recursive call gets a thunk for the tail, so
																				// the tail is not taken until the new node reads its
																				// child.
																				return silver.compiler.extension.doc.core.PgetFileWeight.invoke(originCtx, r);
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												});
												// Matches the decorated head, repeatedly replacing
												// it by its forward until it is a PweightConfig or
												// has no forward left.
												return new common.PatternLazy<DecoratedNode, Integer>() {
													@Override
													@SuppressWarnings("unchecked")
													public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = (Node) scrutinee.getNode();
															if (scrutineeNode instanceof PweightConfig) {
																final Thunk<Integer> pvX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																	@Override
																	public final Integer eval() {
																		// Child 0 of the weight config is the Integer
																		// result.
																		return (Integer) scrutinee.childAsIs(0);
																	}
																});
																return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																	@Override
																	public final Integer eval() {
																		final Thunk<Integer> matchFailWeight = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				return (Integer) matchFailInner.eval();
																			}
																		});
																		return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																					@Override
																					public final Integer eval() {
																						return (Integer) matchFailWeight.eval();
																					}
																				});
																				return (Integer) new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																					@Override
																					public final Integer eval() {
																						final Thunk<Integer> x = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
																							@Override
																							public final Integer eval() {
																								return (Integer) pvX.eval();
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
															// A node that is not a weight config and cannot
															// forward is a miss, handled by tail recursion.
															if (!scrutineeIter.getNode().hasForward()) {
																return (Integer) matchFailInner.eval();
															}
															scrutineeIter = (DecoratedNode) scrutineeIter.forward();
														}
													}
												}.eval(context, ((silver.compiler.extension.doc.core.NDocConfigSetting) setting.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
											}
										}).eval();
									}
									// End of the list with no match: the default weight is 0.
									if (scrutinee.nil()) {
										return Integer.valueOf(0);
									}
									return (Integer) matchFail.eval();
								}
							}.eval(context, (common.ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		}
		catch (Throwable t) {
			// Wraps every Throwable with this function's name; since each recursive step has its
			// own try, a failure after skipping n settings gains n+1 wrappers.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileWeight", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();
	public static final class Factory extends NodeFactory<Integer> {
		public Factory() { super(); }
		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes only children[0]; annotations are ignored.
			return PgetFileWeight.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type is a one-argument function from a list of DocConfigSetting to Integer.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), (new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")))), new BaseTypeRep("Integer"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:getFileWeight";
		}
	}
}
