/*
 * Represents the empty-list pattern in the rewrite syntax. It is a childless, non-forwarding node
 * of type silver:rewrite:ASTPattern whose behaviour sits in static tables shared by all instances.
 * initProductionAttributeDefinitions fills two synthesized slots. pp prints "[]", and substitution
 * tests the inherited matchWith AST against the shape listAST(nilAST()). A match yields just an
 * empty list of bindings, and any other shape yields nothing. Prodleton checks the type, the child
 * count and the annotations before building a node, while Factory builds one without reading its
 * arguments.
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
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.core.Pnothing;
import silver.langutil.pp.Ptext;

public final class PnilListASTPattern extends NASTPattern {

	public static final String[] childTypes = new String[] {};
	
	
	
	/**
	 * Size of every per-local table below, read from Init and shared as the key range of each.
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_rewrite_nilListASTPattern;
	public static final String[] occurs_local =
		new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[num_inh_attrs];
	
	
	
	/**
	 * Only the pp and substitution slots are assigned, by initProductionAttributeDefinitions; the
	 * rest stay null, and getSynthesized returns them as they are.
	 */
	public static final Lazy[] synthesizedAttributes =
		new Lazy[num_syn_attrs];
	
	/**
	 * Empty because there are no children, so any key given to a child accessor throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[][] {  };
	
	public static final Lazy[][][] childTransInheritedAttributes =
		new Lazy[][][] {  };
	public static final Lazy[][] childTransDecSites =
		new Lazy[][] {  };
	
	public static final Lazy[] localAttributes =
		new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites =
		new Lazy[num_local_attrs];
	public static final boolean[] localIsForward =
		new boolean[num_local_attrs];
	
	
	
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes =
		new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites =
		new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] {  };
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

public PnilListASTPattern(final NOriginInfo originInfo, final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
}

public PnilListASTPattern(final NOriginInfo originInfo) { this(originInfo, false); }
public PnilListASTPattern(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
public PnilListASTPattern() { this(null); }

	
	
	

	/**
	 * No index has a case, so every index yields null; the two methods below behave the same way.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	
	
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	

	
	@Override
	public Lazy getSynthesized(final int index) {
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
	
	
	/**
	 * A childless node has nothing to undecorate and returns itself.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reachable if a caller ignores hasForward, which is false, so it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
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
		return "silver:rewrite:nilListASTPattern";
	}
	
	/**
	 * A fresh BaseTypeRep per call, with the same name that reify unifies against.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTPattern");
	}

	
	/**
	 * Must run before pp or substitution is demanded, since getSynthesized only reads what is
	 * stored here.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Ptext(false, new common.StringCatter("[]"));
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The nested Thunks are evaluated immediately, so the whole match runs each time
				// this Lazy is evaluated.
				return new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The subject comes from the inherited matchWith attribute, so the parent
						// must supply it before substitution can be computed.
						final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((NAST) (new OriginContext(context.getNode(), null)).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
							}
						});
						 // create closure so we can reuse it multiple times
						final Thunk matchFail = 
						new Thunk(new Thunk.Evaluable() {
							// Failure result for the outer match, and through matchFailInner for
							// the inner match as well. It evaluates to Pnothing, so a mismatch
							// shows up as an absent substitution.
							public final Object eval() {
								return (NMaybe) (new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return (NMaybe) Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:52:4\n")));
											}
										});
										return new Pnothing(false);
									}
								})).eval();
							}
						});
						return (NMaybe) (new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Outer matcher on the decorated subject. If the node is a
								// PlistAST, matching moves on to its element child. Otherwise the
								// subject follows forward one step and the test repeats, failing
								// once a node has no forward. A node that forwards to a listAST
								// therefore still matches.
								PatternLazy lazy = new PatternLazy<DecoratedNode, NMaybe>() {
									public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PlistAST) {
												// Decorates child 0 of the list lazily, so it is
												// touched only after the PlistAST test has passed.
												final Thunk pv = new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return (DecoratedNode) scrutinee.childDecorated(0);
													}
												});
												return (NMaybe) (new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														// Sends inner failure to the same result as outer
														// failure, so a list whose child is not nilAST gives
														// nothing, just as a non-list does.
														final Thunk matchFailInner = new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return (NMaybe) matchFail.eval();
															}
														});
														// Inner matcher on the list's child, with the same
														// forward-following loop; only a PnilAST, reached
														// directly or after forwarding, succeeds.
														PatternLazy lazy = new PatternLazy<DecoratedNode, NMaybe>() {
															public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																while(true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	final Node scrutineeNode = scrutinee.getNode();
																	if (scrutineeNode instanceof PnilAST) {
																		// The empty pattern binds no names, so success is
																		// just an empty ConsCell list. Example:
																		// listAST(nilAST()) passes both tests and yields
																		// just([]). A list whose child is neither nilAST nor
																		// forwards to it yields nothing.
																		return new Pjust(false, ConsCell.nil);
																	}
																	if (!scrutineeIter.getNode().hasForward()) 
																		return (NMaybe) matchFailInner.eval();
																	else {
																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}
														};
														return lazy.eval(context, ((DecoratedNode) pv.eval()));
													}
												})).eval();
											}
											if (!scrutineeIter.getNode().hasForward()) 
												return (NMaybe) matchFail.eval();
											else {
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}
								};
								// Decorates the subject with this context as parent and null
								// attribute arrays, then starts the outer matcher on it.
								return lazy.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
							}
						})).eval();
					}
				}).eval();
			}
		};
		
	}
	
	/**
	 * Single shared instance, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilListASTPattern> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnilListASTPattern> {
		/**
		 * Rejects, in order, a type that does not unify with ASTPattern, any children and any
		 * annotation names, throwing SilverError on the first failure. For example, two children
		 * give "expected 0 child(ren), but got 2." origAST and forwardsTo are not read.
		 */
		public  PnilListASTPattern reify(final NAST origAST,
				final ConsCell forwardsTo,
				final TypeRep expected,
				final NAST[] ___children,
				final String[] ___anno_names,
				final NAST[] ___anno_annotations) {
	
			// Active only when Java assertions are enabled.
			assert(___anno_names.length == ___anno_annotations.length);
	
			TypeRep given = new BaseTypeRep("silver:rewrite:ASTPattern");
			if (!TypeRep.unify(expected, given)) {
				throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + given.toString() + " production silver:rewrite:nilListASTPattern AST.");
			}
	
			if(___children.length != 0) {
				throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTPattern expected 0 child(ren), but got " + ___children.length + ".");
			}
	
	
			String[] expectedAnnoNames = {
				
			};
			// Only a zero-length names array equals the empty expected list.
			if (!java.util.Arrays.equals(___anno_names, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTPattern expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(___anno_names, "none") + ".");
			}
			
				return new PnilListASTPattern();
			
		}
	
		/**
		 * Both arrays are ignored, since the production takes neither children nor annotations.
		 */
		public PnilListASTPattern constructDirect(Object[] ___children, Object[] ___annotations) {
			int i = 0;
			return new PnilListASTPattern();
		}
	
		public String getName() {
			return "silver:rewrite:nilListASTPattern";
		}

		public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
			return NASTPattern.nonterminalton;
		}

		public String getTypeUnparse() {
			// A production with result top of type ASTPattern and no children.
			return "top::ASTPattern ::= ";
		}

		public int getChildCount() {
			return 0;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PnilListASTPattern.occurs_inh;
		}

		public String[] getChildTypes() {
			return PnilListASTPattern.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PnilListASTPattern.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PnilListASTPattern> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NASTPattern> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTPattern> {
		/**
		 * Reads none of its arguments and builds the node with a null originInfo through the
		 * no-argument constructor.
		 */
		public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilListASTPattern();
		}
	
		/**
		 * A zero-parameter function type with result ASTPattern, consistent with the empty
		 * argument array that invoke takes.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {
					
				}), 
				
				new BaseTypeRep("silver:rewrite:ASTPattern"));
		}
		
		public final String toString() {
			return "silver:rewrite:nilListASTPattern";
		}
	}
}
