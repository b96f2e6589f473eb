/*
 * Defines a two-child expression node whose value attaches an origin note, taken from child a, to
 * the value of child b, and which prints as "attachNote <a> on {<b>} end". Children are stored
 * lazily and forced and cached by their getters, while all attribute definitions live in static
 * tables that every instance shares, indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions must run before decoration so that the pp and value entries
 * are filled; until then getSynthesized returns null for them. The nested Prodleton rebuilds a
 * node from an AST through reify, and Factory builds one from an argument array; both construct it
 * from the same two-child constructor.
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.Preify;

/**
 * Each instance carries only its two children; everything else is per-production static data, so
 * writing into these arrays affects every node of this kind.
 */
public final class PnoteAttachmentASTExpr extends NASTExpr {
	/**
	 * Child positions: a is 0 and b is 1. getChild, the decorated context accessors and reify all
	 * use these same indices.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * One type name per child, in the order of i_a and i_b; both children are ASTExpr.
	 */
	public static final String[] childTypes = {
		"silver:rewrite:ASTExpr",
		"silver:rewrite:ASTExpr"	};
	/**
	 * Sizes every local-attribute table below; any key passed to getLocal, getLocalDecSite and the
	 * like must be below this count or an ArrayIndexOutOfBoundsException follows.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_noteAttachmentASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * Outer index is the child position (length 2); each row, filled in the static blocks below,
	 * has one slot per inherited attribute of NASTExpr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
	}
	static {
	childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}
	/**
	 * Indexed first by child position, then by synthesized-attribute number; the innermost arrays
	 * of childTransInheritedAttributes are left null here.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
	childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
	}
	static {
	childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child holds either an unforced value or an already demanded NASTExpr; the getters
	 * overwrite the field with the forced result.
	 */
	private Object /* NASTExpr */ child_a;
	private Object /* NASTExpr */ child_b;
	/**
	 * Every other constructor delegates here, passing null for origin and/or false for
	 * isUniqueInvocation.
	 */
	public PnoteAttachmentASTExpr(final NOriginInfo origin, boolean isUniqueInvocation, final Object child_a, final Object child_b) {
		super(isUniqueInvocation);
		this.child_a = child_a;
		this.child_b = child_b;
	}
	public PnoteAttachmentASTExpr(final NOriginInfo origin, final Object child_a, final Object child_b) {
		this(origin, false, child_a, child_b);
	}
	public PnoteAttachmentASTExpr(boolean isUniqueInvocation, final Object child_a, final Object child_b) {
		this(null, isUniqueInvocation, child_a, child_b);
	}
	public PnoteAttachmentASTExpr(final Object child_a, final Object child_b) {
		this(null, child_a, child_b);
	}
	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip forcing; a
	 * value that is not an NASTExpr fails at the cast.
	 */
	public final NASTExpr getChild_a() {
		NASTExpr result = (NASTExpr) Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final NASTExpr getChild_b() {
		NASTExpr result = (NASTExpr) Util.demand(child_b);
		child_b = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_a();
			case 1:
				return getChild_b();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_a;
			case 1: return child_b;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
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
	public Lazy [] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy [] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy [][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy [][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy [] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy [] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnoteAttachmentASTExpr(
			context.childUndecoratedLazy(i_a),
			context.childUndecoratedLazy(i_b)
		);
	}

	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:noteAttachmentASTExpr erroneously claimed to forward");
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

	@Override public String getName() { return "silver:rewrite:noteAttachmentASTExpr"; }
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	/**
	 * Fills the two synthesized-attribute slots this node defines, pp and value; it has to run
	 * before any node of this kind is decorated and its attributes are read.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:rewrite:noteAttachmentASTExpr.silver:langutil:pp
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcat(false, new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(false, new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ptext(false, new StringCatter("attachNote "));
										}
									}
									), new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Child a's pp attribute is read lazily and passed
											// through the pp member of the Show instance for
											// Document, with an OriginContext on this node and no
											// notes.
											return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
										}
									}
									));
							}
						}
						), new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(false, new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Pcat(false, new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Ptext(false, new StringCatter(" on {"));
													}
												}
												), new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
													}
												}
												));
										}
									}
									), new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ptext(false, new StringCatter("} end"));
										}
									}
									));
							}
						}
						));
			}
		};

		// silver:rewrite:noteAttachmentASTExpr.silver:rewrite:value
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(
				new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						// Reify is told to expect the OriginNote type; the result is decorated
						// with no inherited attributes just before matching.
						final Thunk<NEither> matchExpr = new Thunk<NEither>(
							new Thunk.Evaluable<NEither>() {
								public final NEither eval() {
									return Preify.invoke(new OriginContext(context.getNode(), null), new BaseTypeRep("silver:core:OriginNote"), context.childDecoratedSynthesizedLazy(i_a, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
								}
							}
						);
						return new Thunk<NAST>(
							new Thunk.Evaluable<NAST>() {
								public final NAST eval() {
									// Raises a fixed pattern-match error; it is reached only when
									// the scrutinee is neither Left nor Right and has no forward
									// left to try.
									final Thunk<NAST> matchFail = new Thunk<NAST>(
										new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												return (NAST) (Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:257:14\n"))));
											}
										}
									);
									return new PatternLazy<DecoratedNode, NAST>() {
										public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Each pass tests the current node's production
											// against Left and then Right; if neither matches, the
											// loop either fails or steps to the node's forward.
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												if (scrutineeNode instanceof Pleft) {
													// The error text is child 0 of the Left node, read
													// as-is without decoration.
													final Thunk<StringCatter> pvMsg = new Thunk<StringCatter>(
														new Thunk.Evaluable<StringCatter>() {
															public final StringCatter eval() {
																return (StringCatter) scrutinee.childAsIs(0);
															}
														}
													);
													return (NAST) (
														new Thunk<NAST>(
														new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																new Thunk<NAST>(
																new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return (NAST) matchFail.eval();
																	}
																}
																); return (NAST) (
																	new Thunk<NAST>(
																	new Thunk.Evaluable<NAST>() {
																		public final NAST eval() {
																			final Thunk<StringCatter> msg = new Thunk<StringCatter>(
																				new Thunk.Evaluable<StringCatter>() {
																					public final StringCatter eval() {
																						return (StringCatter) pvMsg.eval();
																					}
																				}
																			);
																			// Prepends a fixed prefix through String's Semigroup
																			// append; a message "bad" becomes "Invalid value for
																			// noteAttachmentASTExpr's note: bad".
																			return (NAST) (Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(
																			new Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
																								new StringCatter("Invalid value for noteAttachmentASTExpr's note: "),
																								msg
																								}, null);
																				}
																			}
																			))));
																		}
																	}
																	).eval());
															}
														}
														).eval());
												} if (scrutineeNode instanceof Pright) {
													final Thunk<NOriginNote> pvNote = new Thunk<NOriginNote>(
														new Thunk.Evaluable<NOriginNote>() {
															public final NOriginNote eval() {
																// The note is child 0 of the Right node, taken
																// as-is.
																return (NOriginNote) scrutinee.childAsIs(0);
															}
														}
													);
													return (NAST) (
														new Thunk<NAST>(
														new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																new Thunk<NAST>(
																new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return (NAST) matchFail.eval();
																	}
																}
																); return (NAST) (
																	new Thunk<NAST>(
																	new Thunk.Evaluable<NAST>() {
																		public final NAST eval() {
																			final Thunk<NOriginNote> note = new Thunk<NOriginNote>(
																				new Thunk.Evaluable<NOriginNote>() {
																					public final NOriginNote eval() {
																						return (NOriginNote) pvNote.eval();
																					}
																				}
																			);
																			// Child b's decorated value is passed to
																			// attrAccessCopy on an OriginContext whose notes
																			// array holds just the reified note.
																			return new OriginContext(context.getNode(), new NOriginNote[]{note.eval()}).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
																		}
																	}
																	).eval());
															}
														}
														).eval());
												} if (!scrutineeIter.getNode().hasForward())
													return (NAST) matchFail.eval();
												// Following the forward lets a production that
												// forwards to Left or Right still match on a later
												// pass.
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
								}
							}
						).eval();
					}
				}
				).eval();
			}
		};
	}

	/**
	 * Runtime metadata for this production, used to inspect it and to rebuild nodes from AST
	 * values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnoteAttachmentASTExpr> {
		public Prodleton() { super(); }
		@Override
		public PnoteAttachmentASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Annotation names and ASTs are expected to be paired one to one.
			assert (annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// The requested result type must unify with ASTExpr, otherwise reify cannot produce
			// this production.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:noteAttachmentASTExpr AST.");
			}
			// Exactly two child ASTs are accepted; three, for example, gives "expected 2
			// child(ren), but got 3."
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected " + 2 +" child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object /* NASTExpr */ child_a = null;
			Object /* NASTExpr */ child_b = null;
			// Each child is reified as an ASTExpr with the same rules; a failure is wrapped with
			// the child's name, the child count 2 and its index.
			try {
				child_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[PnoteAttachmentASTExpr.i_a]);
			}
			catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "a", 2, PnoteAttachmentASTExpr.i_a, e);
			}
			try {
				child_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[PnoteAttachmentASTExpr.i_b]);
			}
			catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "b", 2, PnoteAttachmentASTExpr.i_b, e);
			}
			return new PnoteAttachmentASTExpr(child_a, child_b);
		}

		@Override
		public PnoteAttachmentASTExpr constructDirect(Object[] children, Object[] annos)
		{
			// Children are read in order a then b, so the array needs at least two elements; annos
			// is not read.
			int counter = 0;
			final Object /* NASTExpr */ child_a = children[counter];
			++counter;
			final Object /* NASTExpr */ child_b = children[counter];
			++counter;

			counter = 0;
			return new PnoteAttachmentASTExpr(child_a, child_b);
		}

		@Override
		public String getName()
		{
			return "silver:rewrite:noteAttachmentASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }

		@Override
		public String getTypeUnparse()
		{
			// Signature text: two ASTExpr children producing an ASTExpr.
			return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
		}

		@Override
		public int getChildCount()
		{
			return 2;
		}

		@Override
		public int getAnnoCount()
		{
			return 0;
		}

		public String[] getOccursInh()
		{
			return PnoteAttachmentASTExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes()
		{
			return PnoteAttachmentASTExpr.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes()
		{
			return PnoteAttachmentASTExpr.childInheritedAttributes;
		}
	}

	/**
	 * One shared instance, returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnoteAttachmentASTExpr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PnoteAttachmentASTExpr> getProdleton() { return prodleton; }

	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * invoke takes children[0] and children[1] as a and b and does not read originCtx or
	 * annotations.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnoteAttachmentASTExpr(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Applies a two-argument function type with no named parameters to ASTExpr three
			// times, matching the two ASTExpr children and the ASTExpr result in getTypeUnparse.
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2,new String[]{}),
							new BaseTypeRep("silver:rewrite:ASTExpr")
						),
						new BaseTypeRep("silver:rewrite:ASTExpr")
					),
					new BaseTypeRep("silver:rewrite:ASTExpr")
				);
		}

		@Override
		public final String toString() { return "silver:rewrite:noteAttachmentASTExpr"; }
	}
}
