/*
 * Represents an application node in a tree of rewrite AST expressions, with three children: the
 * function expression, the positional arguments and the named arguments. The children are held
 * lazily, and the typed getters force them on first access and cache the result. Prodleton
 * rebuilds a node from reflected ASTs after checking the result type, the child count and the
 * annotations, while Factory builds one straight from an argument array. The per-production tables
 * are static and shared by every instance. initProductionAttributeDefinitions fills two of their
 * synthesized slots: one pretty-prints the node as f(args), and one applies the value of f to the
 * argument values and raises an error when that application returns a Left.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PapplyAST;

public final class PapplyASTExpr extends NASTExpr {

	/**
	 * Child indices, in the same order as childTypes, the constructor parameters and getChild; the
	 * attribute code uses them to reach each child's synthesized attributes.
	 */
	public static final int i_f = 0;
	public static final int i_args = 1;
	public static final int i_namedArgs = 2;
	public static final String[] childTypes = new String[] { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExprs", "silver:rewrite:NamedASTExprs" };
	/**
	 * Every local-attribute table below is sized by this count from Init, so all of them share one
	 * index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_applyASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These attribute tables are static and start out holding only nulls. Every node of this
	 * production reads the same entries, which are filled only by the static block and
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and each is -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sizes each child's inherited and transparent tables by that child's own nonterminal:
		// child 0 by ASTExpr counts, child 1 by ASTExprs counts and child 2 by NamedASTExprs
		// counts. The transparent tables are sized by the synthesized-attribute count.
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NASTExprs.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NASTExprs.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NNamedASTExprs.num_syn_attrs];
	}

	/**
	 * Each field holds either an unevaluated lazy value or an already forced node; the getters
	 * overwrite it with the forced node.
	 */
	private Object child_f;
	private Object child_args;
	private Object child_namedArgs;

	/**
	 * The other three constructors delegate to this one, and isUniqueInvocation is forwarded to
	 * the superclass.
	 */
	public PapplyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f, final Object c_args, final Object c_namedArgs) {
		super(isUniqueInvocation);
		this.child_f = c_f;
		this.child_args = c_args;
		this.child_namedArgs = c_namedArgs;
	}
	public PapplyASTExpr(final NOriginInfo origin, final Object c_f, final Object c_args, final Object c_namedArgs) {
		this(origin, false, c_f, c_args, c_namedArgs);
	}
	public PapplyASTExpr(final boolean isUniqueInvocation, final Object c_f, final Object c_args, final Object c_namedArgs) {
		this(null, isUniqueInvocation, c_f, c_args, c_namedArgs);
	}
	public PapplyASTExpr(final Object c_f, final Object c_args, final Object c_namedArgs) {
		this(null, c_f, c_args, c_namedArgs);
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PapplyASTExpr> {
		@Override
		public final PapplyASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled; the checks below always run.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// resultType may contain type variables, so unifying it with ASTExpr both checks the
			// request and binds those variables.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:applyASTExpr AST.");
			if(childASTs.length != 3)
				throw new SilverError("Production silver:rewrite:applyASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
			// The expected list is empty, so any annotation name at all makes reification fail.
			final String[] expectedAnnotationNames = {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:applyASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// The children are reified in order f, args, namedArgs. Each failure is rethrown with
			// the production name, the child name, the child count 3 and the child's index, so a
			// bad args AST reports index 1.
			Object c_f = null;
			Object c_args;
			try {
				c_f = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
				c_args = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "f", 3, 0, e);
			}
							Object c_namedArgs;

			try {
				c_args = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
				c_namedArgs = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "args", 3, 1, e);
			}
								try {
				c_namedArgs = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "namedArgs", 3, 2, e);
			}
												return new PapplyASTExpr(c_f, c_args, c_namedArgs);
		}

		/**
		 * Reads children 0, 1 and 2 in order and ignores annos. An array shorter than three throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public final PapplyASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_f;
			c_f = children[counter];
			counter++;
			Object c_args;
			c_args = children[counter];
			counter++;
			Object c_namedArgs;
			c_namedArgs = children[counter];
			counter++;
			counter = 0;
			return new PapplyASTExpr(c_f, c_args, c_namedArgs);
		}

		@Override
		public final String getName() { return "silver:rewrite:applyASTExpr"; }

		@Override
		public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() { return "top::ASTExpr ::= f::ASTExpr args::ASTExprs namedArgs::NamedASTExprs "; }

		@Override
		public final int getChildCount() { return 3; }
		@Override
		public final int getAnnoCount() { return 0; }

		public final String[] getOccursInh() { return occurs_inh; }
		@Override
		public final String[] getChildTypes() { return childTypes; }
		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final RTTIManager.Prodleton<PapplyASTExpr> prodleton = new Prodleton();
	@Override
	public final RTTIManager.Prodleton<PapplyASTExpr> getProdleton() { return prodleton; }

	/**
	 * demand forces the stored value if it is still lazy. Writing the result back means later
	 * calls skip the forcing, and the cast fails if the child is not an ASTExpr.
	 */
	public final NASTExpr getChild_f() {
		final NASTExpr result = (NASTExpr) common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	public final NASTExprs getChild_args() {
		final NASTExprs result = (NASTExprs) common.Util.demand(this.child_args);
		this.child_args = result;
		return result;
	}

	public final NNamedASTExprs getChild_namedArgs() {
		final NNamedASTExprs result = (NNamedASTExprs) common.Util.demand(this.child_namedArgs);
		this.child_namedArgs = result;
		return result;
	}

	/**
	 * Returns forced children, while getChildLazy returns the stored values without forcing them;
	 * both return null for any index outside 0 to 2.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_f();
			case 1: return this.getChild_args();
			case 2: return this.getChild_namedArgs();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_f;
			case 1: return this.child_args;
			case 2: return this.child_namedArgs;
			default: return null;
		}
	}
	/**
	 * No child of this production has a declaration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 3; }

	/**
	 * These accessors index straight into the static tables, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Rebuilds the node from the decorated context's undecorated children rather than from this
	 * object's fields.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PapplyASTExpr(context.childUndecoratedLazy(i_f),  context.childUndecoratedLazy(i_args),  context.childUndecoratedLazy(i_namedArgs)); }
	/**
	 * This production never forwards, so evalForward is reached only if a caller ignores
	 * hasForward.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:applyASTExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:rewrite:applyASTExpr"; }
	/**
	 * Forces each child in turn and unifies its runtime type with the declared child type; a
	 * failure is wrapped with the child's name. The returned type is always ASTExpr.
	 */
	@Override
	public final TypeRep getType() {
		{
		final TypeRep rt = new BaseTypeRep("silver:rewrite:ASTExpr");
		try {
			if(!TypeRep.unify(rt, Reflection.getType(this.getChild_f())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:applyASTExpr'", ex);
		}
		}

		{
		final TypeRep rt = new BaseTypeRep("silver:rewrite:ASTExprs");
		try {
			if(!TypeRep.unify(rt, Reflection.getType(this.getChild_args())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:rewrite:applyASTExpr'", ex);
		}
		}

		{
		final TypeRep rt = new BaseTypeRep("silver:rewrite:NamedASTExprs");
		try {
			if(!TypeRep.unify(rt, Reflection.getType(this.getChild_namedArgs())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'namedArgs' of production 'silver:rewrite:applyASTExpr'", ex);
		}
		}

		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	public static final NodeFactory<NASTExpr> factory = new Factory();
	/**
	 * invoke ignores originCtx and annotations and needs at least three children.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PapplyASTExpr(children[0], children[1], children[2]);
		}
		/**
		 * Builds the curried type from the inside out: a three-parameter function type with no
		 * named parameters, applied to ASTExpr, ASTExprs and NamedASTExprs, and then to the result
		 * type ASTExpr.
		 */
		@Override
		public final AppTypeRep getType() {
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(3, new String[] {  }),
								new BaseTypeRep("silver:rewrite:ASTExpr")
							),
							new BaseTypeRep("silver:rewrite:ASTExprs")
						),
						new BaseTypeRep("silver:rewrite:NamedASTExprs")
					),
					new BaseTypeRep("silver:rewrite:ASTExpr")
				);
		}
		@Override
		public String toString() { return "silver:rewrite:applyASTExpr"; }
	}
	/**
	 * Until this runs, the pp and value slots are null, so it must run before any node of this
	 * production is asked for either attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// The pp result is cat(pp of f, cat(cat("(", pp of implode(", ", argument docs)), ")")).
		// For example, if f prints as g and the argument docs are a and b, the output reads g(a,
		// b).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
					return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null),
		new Object[]{
		context.childDecoratedSynthesizedLazy(i_f, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
} , null);
					}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(false, new StringCatter("("));
							}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null),
		new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Ptext(false, new StringCatter(", "));
			}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Appends the named-argument docs after the positional ones, so named arguments
				// always print last.
				return ((NodeFactory<ConsCell>)common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
		new Object[]{
		context.childDecoratedSynthesizedLazy(i_args, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs)
		,
		context.childDecoratedSynthesizedLazy(i_namedArgs, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)
} , null);
			}
			}));
		}
		})} , null);
							}
							}));
						}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Ptext(false, new StringCatter(")"));
						}
						}));
					}
					}));
				}
			};
		// The value is built by calling applyAST with f's value, the positional appValues and the
		// namedAppValues. The Either it returns is then decorated and matched on.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
				public final NAST eval() {
					final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					public final NEither eval() {
						// The call is wrapped in a Thunk, so applyAST runs only when the match
						// below forces its scrutinee.
						return PapplyAST.invoke(new OriginContext(context.getNode(), null),
		context.childDecoratedSynthesizedLazy(i_f, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
		,
		context.childDecoratedSynthesizedLazy(i_args, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs)
		,
		context.childDecoratedSynthesizedLazy(i_namedArgs, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs)
);
					}
					});
					return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						// matchFail reports a pattern-match failure and is used only when the
						// scrutinee is neither a Left nor a Right after every forward has been
						// followed.
						final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
						public final NAST eval() {
							return (NAST)Perror.invoke(new OriginContext(context.getNode(), null),
		new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:120:4\n"));
						}
						});
						// The Either is decorated with no inherited attributes before being passed
						// in as the first scrutinee.
						return new PatternLazy<DecoratedNode, NAST>() {
							public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Try the left and right cases, following forwards until one matches
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final common.Node scrutineeNode = scrutinee.getNode();
									// On a Left, child 0 is the failure message, and the result is
									// an error reading "Error applying <f>(<arguments>):
									// <message>".
									if(scrutineeNode instanceof Pleft) {
										final Thunk<StringCatter> leftMsg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
										public final StringCatter eval() {
											return scrutinee.<StringCatter>childAsIs(0);
										}
										});
										return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
										public final NAST eval() {
											new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												return matchFail.eval();
											}
											});
											return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												final Thunk<StringCatter> msg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public final StringCatter eval() {
													return leftMsg.eval();
												}
												});
												return (NAST)Perror.invoke(new OriginContext(context.getNode(), null),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// The text is built from the same pieces as the pp attribute: f's doc, then the
			// imploded positional and named docs. Both are rendered through show with the same
			// argument 80.
			return new StringCatter(new StringCatter("Error applying "), new StringCatter(
((NodeFactory<StringCatter>)common.Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.getNode(), null),
		new Object[]{
		80,
		context.childDecoratedSynthesizedLazy(i_f, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
} , null), new StringCatter(new StringCatter("("), new StringCatter(
((NodeFactory<StringCatter>)common.Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.getNode(), null),
		new Object[]{
		80,
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Ptext(false, new StringCatter(", "));
			}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return ((NodeFactory<ConsCell>)common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
		new Object[]{
		context.childDecoratedSynthesizedLazy(i_args, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs)
		,
		context.childDecoratedSynthesizedLazy(i_namedArgs, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)
} , null);
			}
			}));
		}
		})} , null), new StringCatter(new StringCatter("): "), msg.eval())))));
		}
		}));
											}
											}).eval();
										}
										}).eval();
									}
									// On a Right, child 0 is the resulting AST, and it is returned
									// unchanged.
									if(scrutineeNode instanceof Pright) {
										final Thunk<NAST> rightValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
										public final NAST eval() {
											return scrutinee.<NAST>childAsIs(0);
										}
										});
										return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
										public final NAST eval() {
											new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												return matchFail.eval();
											}
											});
											return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												final Thunk<NAST> a = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
												public final NAST eval() {
													return rightValue.eval();
												}
												});
												return a.eval();
											}
											}).eval();
										}
										}).eval();
									}
									// A node that is neither Left nor Right but forwards is
									// replaced by its forward, and the loop tests again. A node
									// that does not forward ends in matchFail.
									if(scrutineeIter.getNode().hasForward()) {
										scrutineeIter = scrutineeIter.forward();
										continue;
									}
									return matchFail.eval();
								}
							}
						}.eval(context, ((NEither)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
					}
					}).eval();
				}
				}).eval(); }
		};
	}
}
