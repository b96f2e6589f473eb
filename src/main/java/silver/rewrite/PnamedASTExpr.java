/*
 * Defines an immutable-looking tree node that pairs a String name with an ASTExpr value, backed by
 * static attribute tables that every instance shares. Children are stored as possibly unevaluated
 * objects; each getter forces its child once and caches the result in the field.
 * initProductionAttributeDefinitions fills three synthesized attribute slots: a pretty-printed
 * document, a named AST value, and a pair of a name-derived value with an optional value. The
 * nested Prodleton rebuilds nodes from AST descriptions after checking the type, child count and
 * annotations, and Factory builds them directly from an argument array.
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
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pexplode;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.PnamedAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PnamedASTExpr extends NNamedASTExpr {
	/**
	 * Child positions used with the decorated-node accessors, such as childAsIsLazy(i_n) and
	 * childDecorated(i_v).
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	/**
	 * Indexed by child position; the String child n has no nonterminal name, so its entry is null.
	 */
	public static final String[] childTypes = new String[] { null, "silver:rewrite:ASTExpr" };
	
	/**
	 * Every table below is static and sized from counts in Init, so all instances share the same
	 * attribute definitions rather than holding their own.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1, the ASTExpr child v, gets an array below; slot 0 for the String child stays
	 * null, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static {
		childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both -1.
	 */
	public final static int[] childInhContextTypeVars = new int[] { -1, -1 };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each holds either an unevaluated value or, after its getter has run, the forced result.
	 */
	private Object child_n;
	private Object child_v;

	public PnamedASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
		super(isUniqueInvocation);
		child_n = c_n;
		child_v = c_v;
	}

	public PnamedASTExpr(final NOriginInfo origin, final Object c_n, final Object c_v) {
		this(origin, false, c_n, c_v);
	}

	public PnamedASTExpr(final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
		this(null, isUniqueInvocation, c_n, c_v);
	}

	public PnamedASTExpr(final Object c_n, final Object c_v) {
		this(null, c_n, c_v);
	}

	/**
	 * Util.demand forces the stored value; writing the result back means later calls, and
	 * getChildLazy, see the evaluated String without evaluating again.
	 */
	public final StringCatter getChild_n() {
		final StringCatter result = (StringCatter) Util.demand(child_n);
		child_n = result;
		return result;
	}

	/**
	 * Same force-and-cache step as getChild_n; the cast fails if the stored value is not an
	 * NASTExpr.
	 */
	public final NASTExpr getChild_v() {
		final NASTExpr result = (NASTExpr) Util.demand(child_v);
		child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_n();
			case 1: return getChild_v();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_n;
			case 1: return child_v;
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
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnamedASTExpr(child_n, context.childUndecoratedLazy(i_v));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:namedASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:namedASTExpr";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"),
					Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"),
					Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:NamedASTExpr");
	}

	/**
	 * Must run before any decorated node asks for these attributes; until then the slots are null
	 * and getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(pp(text(n)), cat(text("="), pp(v.pp))); every part sits in a Thunk, so
		// nothing is built until demanded. Example: name "x" and a value whose pp renders as "1"
		// give the document "x=1".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(false, context.childAsIsLazy(i_n));
							}
						})}, null);
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Pcat(false, new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter("="));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
							}
						}));
					}
				}));
			}
		};
		// Wraps n unchanged and v's value attribute in a PnamedAST whose construction origin is
		// this node.
		synthesizedAttributes[Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PnamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_n), context.childDecoratedSynthesizedLazy(i_v, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
			}
		};
		// Produces a pair: the first part comes from the name, the second is nothing or just v's
		// value, depending on which production child v is.
		synthesizedAttributes[Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Ppair(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Splits n on ":" with Pexplode and passes the resulting list to Plast.
						return Util.<Object>uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return Pexplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(":"), context.childAsIsLazy(i_n));
							}
						})));
					}
				}), new Thunk(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						// Decoration of child v is delayed until the pattern match below evaluates
						// it.
						final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return context.childDecorated(i_v);
							}
						});
						return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								// Fallback for any child v that is not a missingArgASTExpr: it
								// yields just the value attribute of v.
								final Thunk<NMaybe> matchFail = new Thunk(new Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												final Thunk<NMaybe> exception=new Thunk(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return (NMaybe) Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:538:6\n")));
													}
												});
												return new Pjust(false, context.childDecoratedSynthesizedLazy(i_v, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
											}
										}).eval();
									}
								});
								// Loops over the forward chain of child v. A PmissingArgASTExpr at
								// any step gives nothing; a node that neither matches nor forwards
								// ends the loop through matchFail. Example: a missing-argument
								// child gives (name part, nothing), and any other production gives
								// (name part, just value).
								return new PatternLazy<DecoratedNode, NMaybe>() {
									@Override
									public final NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										for (;;) {
											final DecoratedNode scrutinee = scrutineeIter;

											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PmissingArgASTExpr) {
												return new Pnothing(false);
											}
											// Following forwards lets a production that forwards
											// to a missing-argument expression still take the
											// nothing branch.
											if (scrutineeIter.getNode().hasForward()) {
												scrutineeIter=scrutineeIter.forward();
											} else {
												
												return matchFail.eval();
											}
										}
									}
								}.eval(context, matchExpr.eval());
							}
						}).eval();
					}
				}));
			}
		};
	}

	/**
	 * Runtime type information for this production, used to rebuild nodes from generic AST
	 * descriptions.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedASTExpr> {
		@Override
		public PnamedASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the loops below assume the two annotation
			// arrays line up.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExpr");
			// The requested result type must unify with NamedASTExpr, otherwise reification stops
			// with a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:namedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// No annotations are accepted, so any annotation name at all makes the comparison
			// fail.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:namedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_n = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown with the
				// production name, the child name, the child count 2 and the child's position.
				c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "n", 2, 0, e);
			}
			Object c_v = null;
			try {
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "v", 2, 1, e);
			}
			return new PnamedASTExpr(c_n, c_v);
		}
		
		@Override
		public PnamedASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_n = children[counter];
			counter++;
			final Object c_v = children[counter];
			counter++;
			counter = 0;
			return new PnamedASTExpr(c_n, c_v);
		}
		
		@Override
		public String getName() {
			return "silver:rewrite:namedASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedASTExpr> getNonterminalton() {
			return NNamedASTExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::NamedASTExpr ::= n::String v::ASTExpr ";
		}
		
		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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
			return childInheritedAttributes;
		}
	}

	/**
	 * Single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PnamedASTExpr> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<PnamedASTExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from a positional argument array, ignoring the origin context and any
	 * annotations.
	 */
	public static final class Factory extends NodeFactory<NNamedASTExpr> {
		@Override
		public final NNamedASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnamedASTExpr(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried type for two parameters with no named ones: String, then ASTExpr,
			// returning NamedASTExpr.
			return new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2, new String[] { }),
								new BaseTypeRep("String")),
								new BaseTypeRep("silver:rewrite:ASTExpr")),
								new BaseTypeRep("silver:rewrite:NamedASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:namedASTExpr";
		}
	}

	public static final NodeFactory<NNamedASTExpr> factory = new Factory();
}
