/*
 * Builds a pretty-printing Document from two Document children, merging two adjacent text
 * documents into one text node and otherwise joining them with a cat node. The constructor stores
 * both children without forcing them, and invoke decorates a new node so each child can be matched
 * as a decorated tree. Matching on a child follows its forward chain until a text node is found or
 * no forward is left. The static tables give the attribute slots for the two children and for the
 * local attributes, and the nested factory lets generic code build the node from an array of
 * children.
 */
package silver.compiler.extension.templating.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final  class PflatCat extends FunctionNode {
	/**
	 * Positions of the two children, passed to childDecorated and childDecoratedLazy in invoke.
	 */
	public static final int i_d1 = 0;
	public static final int i_d2 = 1;
	/**
	 * Sizes every local-attribute table below; the count is taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_flatCat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child gets one inherited slot per inherited attribute of Document, and one
		// translation slot per synthesized attribute of Document.
		childInheritedAttributes[0] = new Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NDocument.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NDocument.num_syn_attrs];
	}
	

	/**
	 * Holds the constructor argument, which may still be unevaluated; the getter replaces it with
	 * the demanded result so later calls reuse that value.
	 */
	private Object child_d1;
	public final NDocument getChild_d1() {
		NDocument result = (NDocument)
			Util.demand(child_d1);
		child_d1 = result;
		return result;
	}

	private Object child_d2;
	public final NDocument getChild_d2() {
		NDocument result = (NDocument)
			Util.demand(child_d2);
		child_d2 = result;
		return result;
	}

	/**
	 * Children are stored exactly as given, so nothing is forced until a getter or the decorated
	 * node asks for it.
	 */
	public PflatCat(Object c_d1, Object c_d2) {
		super();
		this.child_d1 = c_d1;
		this.child_d2 = c_d2;
	}

	@Override
	public Object getChild(final int i) {
		// Index 0 is the first document and index 1 the second; any other index yields null rather
		// than throwing.
		switch(i) {
			case 0: return getChild_d1();
			case 1: return getChild_d2();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild, this returns whatever is stored: the raw constructor argument, or the
		// forced value if a getter has already run.
		switch(i) {
			case 0: return child_d1;
			case 1: return child_d2;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child of this node has a decoration site, so every index gives null.
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The key indexes a static table shared by all instances; a key outside num_local_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Valid keys are 0 and 1, matching the two entries filled in the static block.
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
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:syntax:flatCat";
	}
	
	/**
	 * One shared factory serves all callers; it has no state of its own.
	 */
	public static final NodeFactory<NDocument> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDocument> {
		public Factory() {}
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array must hold at least two entries, read in order; annotations are
			// not used.
			return PflatCat.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a curried function type: a two-argument function with no named parameters,
			// applied to a Document, then another Document, giving a Document.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(2, new String[] {
						
					}),new BaseTypeRep("silver:langutil:pp:Document")),
					new BaseTypeRep("silver:langutil:pp:Document")),
				new BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:flatCat";
		}
	}
	
  /**
   * Every Document built here goes through this method; the outer thunks are evaluated at once, so
   * the match itself runs before the method returns.
   */
  public static final NDocument invoke(final OriginContext originCtx, final Object c_d1, final Object c_d2) {
    try {
		// The decorated context is what lets each child be read as a DecoratedNode and followed
		// through its forwards.
		final DecoratedNode context = new PflatCat(c_d1, c_d2).decorate(originCtx);
		// Two adjacent text documents are merged into one; anything else stays a plain concatenation.
		return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
			@Override
			public final NDocument eval() {
				// The first child is decorated only when the match starts on it.
				Thunk<DecoratedNode> firstScrutinee = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval() {
						return context.childDecorated(i_d1);
					}
				});
				return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
					@Override
					public final NDocument eval() {
						Thunk<DecoratedNode> secondScrutinee = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return context.childDecorated(i_d2);
							}
						});
						return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
							@Override
							public final NDocument eval() {
								// The fallback result, reached when either child is not a text
								// node after following forwards.
								Thunk<NDocument> defaultCase = new Thunk<>(new Thunk.Evaluable<NDocument>() {
									@Override
									public final NDocument eval() {
										return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
											@Override
											public final NDocument eval() {
												Thunk<NDocument> patternFailure = new Thunk<>(new Thunk.Evaluable<NDocument>() {
													@Override
													public final NDocument eval() {
														return (NDocument) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter(
															"Error: pattern match failed at silver:compiler:extension:templating:syntax Templating.sv:231:4\n")));
													}
												});
												return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
													@Override
													public final NDocument eval() {
														new Thunk<>(new Thunk.Evaluable<NDocument>() {
															@Override
															public final NDocument eval() {
																return (NDocument) patternFailure.eval();
															}
														});
														// The fallback rebuilds each child in undecorated
														// form from its lazy decorated value, so neither
														// child is forced just to make the cat node.
														return new Pcat(
															false,
															Thunk.transformUndecorate(context.childDecoratedLazy(i_d1)),
															Thunk.transformUndecorate(context.childDecoratedLazy(i_d2)));
													}
												}).eval();
											}
										}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, NDocument>() {
									@Override
									public final NDocument eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Starts at the decorated first child and steps through
										// its forwards; the loop ends by returning on a text match
										// or by falling back once no forward is left.
										while(true) {
											DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											// A node that only forwards to a text node still
											// matches, because the loop tries again on each
											// forward.
											if (scrutineeNode instanceof Ptext) {
												Thunk<StringCatter> s1Raw = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														// Child 0 of a text node is its string; it is read
														// lazily and only forced by the append.
														return (StringCatter)scrutinee.childAsIs(0);
													}
												});
												return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
													@Override
													public final NDocument eval() {
														// The failure paths chain secondFail to firstFail to
														// defaultCase, so a first child that is text with a
														// second child that is not still ends as a cat node.
														Thunk<NDocument> firstFail = new Thunk<>(new Thunk.Evaluable<NDocument>() {
															@Override
															public final NDocument eval() {
																return (NDocument) defaultCase.eval();
															}
														});
														return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
															@Override
															public final NDocument eval() {
																Thunk<NDocument> secondFail = new Thunk<>(new Thunk.Evaluable<NDocument>() {
																	@Override
																	public final NDocument eval() {
																		return (NDocument) firstFail.eval();
																	}
																});
																// Same forward-walking match as the outer one, now
																// applied to the second child.
																return new PatternLazy<DecoratedNode, NDocument>() {
																	@Override
																	public final NDocument eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																		while(true) {
																			DecoratedNode scrutinee = scrutineeIter;
																			Node scrutineeNode = scrutinee.getNode();
																			if (scrutineeNode instanceof Ptext) {
																				Thunk<StringCatter> s2Raw = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter)scrutinee.childAsIs(0);
																					}
																				});
																				return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
																					@Override
																					public final NDocument eval() {
																						new Thunk<>(new Thunk.Evaluable<NDocument>() {
																							@Override
																							public final NDocument eval() {
																								return (NDocument) secondFail.eval();
																							}
																						});
																						return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
																							@Override
																							public final NDocument eval() {
																								Thunk<StringCatter> s2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																									@Override
																									public final StringCatter eval() {
																										return (StringCatter) s2Raw.eval();
																									}
																								});
																								// Both strings are ready here, read lazily in the
																								// order the text nodes were matched.
																								return (NDocument) new Thunk<>(new Thunk.Evaluable<NDocument>() {
																									@Override
																									public final NDocument eval() {
																										Thunk<StringCatter> s1 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) s1Raw.eval();
																											}
																										});
																										// Example: a first child of text "ab" and a second
																										// of text "cd" give one text node whose string is
																										// "abcd". The string is stored as a thunk, so the
																										// append runs only when the text is read.
																										return new Ptext(
																											false,
																											new Thunk(
																												new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													// Passing s1 before s2 keeps the first child's text
																													// in front, since String append is not commutative.
																													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {s1, s2}, null);
																												}
																											}
																											)
																										);
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																			// A second child with no further forward that never
																			// reached a text node goes to the cat fallback.
																			if (!scrutineeIter.getNode().hasForward()) {
																				return (NDocument) secondFail.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, (DecoratedNode) secondScrutinee.eval());
															}
														}).eval();
													}
												}).eval();
											}
											// Same stop rule for the first child: with no forward
											// left, the result is the plain cat.
											if (!scrutineeIter.getNode().hasForward()) {
												return (NDocument) defaultCase.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) firstScrutinee.eval());
							}
						}).eval();
					}
				}).eval();
			}
		}).eval();
    } catch (Throwable t) {
    	// Only failures raised while building the result here are wrapped with this function's
    	// name; the appended string is left lazy, so errors from it surface later, outside this
    	// handler.
    	throw new TraceException("Error while evaluating function silver:compiler:extension:templating:syntax:flatCat", t);
    }
  }
}
