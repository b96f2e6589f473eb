/*
 * Represents one ASTExpr node made from a production name string, a list of positional ASTExprs
 * and a list of NamedASTExprs, and gives it two synthesized attributes, a pretty-printed Document
 * and an AST value. Children are held as stored objects that may still be thunks, and the typed
 * getters force them once and cache the result. Attribute equations live in static arrays indexed
 * by attribute keys from Init, and initProductionAttributeDefinitions must fill them before any
 * decorated node asks for pp or value. The pp equation prints the name followed by the children's
 * and annotations' pps in one parenthesized, comma-separated list. The value equation folds those
 * lists into consAST and consNamedAST chains under a nonterminalAST. The nested Prodleton rebuilds
 * a node from a generic AST with type and arity checks, and Factory builds one from an argument
 * array.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Pfoldr;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PprodCallASTExpr extends NASTExpr { 
	/**
	 * Child positions: they match the constructor's argument order, the childASTs order in reify
	 * and the children array order in constructDirect and Factory.invoke.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;

	/**
	 * Indexed by child position: the String child at 0 has a null entry, and only positions 1 and
	 * 2 name a nonterminal type.
	 */
	public static final String[] childTypes = new String[]
	{
		null,
		"silver:rewrite:ASTExprs",
		"silver:rewrite:NamedASTExprs",
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTExpr;
	public static final String[] occurs_local = new String[PprodCallASTExpr.num_local_attrs];
	public final static Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * Three slots, one per child; slot 0 is never filled, so the String child has no
	 * inherited-attribute array, while slots 1 and 2 are sized below from their nonterminals'
	 * attribute counts.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public final static Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
		// One entry per synthesized attribute of ASTExprs, so a synthesized key of that
		// nonterminal indexes it directly.
		childTransInheritedAttributes[1] = new Lazy[NASTExprs.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NASTExprs.num_syn_attrs];
	}
	static {
		childInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NNamedASTExprs.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NNamedASTExprs.num_syn_attrs];
	}
	public final static Lazy[] localAttributes = new Lazy[PprodCallASTExpr.num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[PprodCallASTExpr.num_local_attrs];
	public final static boolean[] localIsForward = new boolean[PprodCallASTExpr.num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[PprodCallASTExpr.num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[PprodCallASTExpr.num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[PprodCallASTExpr.num_local_attrs][];

	/**
	 * One -1 for each of the three children.
	 */
	public final static int[] childInhContextTypeVars = new int[] {-1,-1,-1,};
	public final static int[] localInhContextTypeVars = new int[PprodCallASTExpr.num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or its forced result; the getters
	 * overwrite the field with the forced form.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PprodCallASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		// The origin argument is not stored; only the uniqueness flag reaches the superclass.
		super(isUniqueInvocation);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;

	}
	public PprodCallASTExpr(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(origin, false, c_prodName, c_children, c_annotations);
	}
	public PprodCallASTExpr(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
	}
	/**
	 * Shortest form: null origin and isUniqueInvocation false, as used by evalUndecorate, reify,
	 * constructDirect and Factory.
	 */
	public PprodCallASTExpr(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, c_prodName, c_children, c_annotations);
	}
	/**
	 * Util.demand forces the stored child; writing the result back means later calls skip
	 * evaluation, and the cast throws ClassCastException if the forced child is not a
	 * StringCatter.
	 */
	public final StringCatter getChild_prodName() {
		StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	public final NASTExprs getChild_children() {
		NASTExprs result = (NASTExprs) Util.demand(child_children);
		child_children = result;
		return result;
	}
	public final NNamedASTExprs getChild_annotations() {
		NNamedASTExprs result = (NNamedASTExprs) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter, while getChildLazy returns it as stored; both
	 * give null for any index other than 0, 1 or 2.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_prodName: return getChild_prodName();
		case i_children: return getChild_children();
		case i_annotations: return getChild_annotations();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_prodName: return child_prodName;
		case i_children: return child_children;
		case i_annotations: return child_annotations;
		default: return null;
		}
	}
	/**
	 * Every index, including the three real children, yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public Lazy getSynthesized(final int key) { return PprodCallASTExpr.synthesizedAttributes[key]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return PprodCallASTExpr.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return PprodCallASTExpr.childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return PprodCallASTExpr.localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return PprodCallASTExpr.childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return PprodCallASTExpr.localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return PprodCallASTExpr.childTransDecSites[key]; }

	/**
	 * prodName is reused as stored, since the String child has no decoration, while the two
	 * nonterminal children are taken back in undecorated form from the context; the rebuilt node
	 * has no origin.
	 */
	public Node evalUndecorate(final DecoratedNode context)
	{
		return new PprodCallASTExpr(this.child_prodName, context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations));
	}

	public boolean hasForward() { return false; }
	/**
	 * Unreachable through normal use while hasForward returns false; it throws rather than
	 * returning a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:prodCallASTExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int key) {
		return PprodCallASTExpr.forwardInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) { return PprodCallASTExpr.localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return PprodCallASTExpr.localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return PprodCallASTExpr.localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return PprodCallASTExpr.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return PprodCallASTExpr.occurs_local[index]; }

	public String getName() { return "silver:rewrite:prodCallASTExpr"; }

	/**
	 * Forces all three children and checks that each unifies with its declared type, wrapping any
	 * failure with the child's name, so a bad child surfaces as a TraceException naming it; on
	 * success the result is always the ASTExpr base type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prodName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(this.getChild_children()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(this.getChild_annotations()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Runtime type support for this production, used to turn a generic AST back into a node and to
	 * build one from an argument array.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodCallASTExpr> {
		@Override
		public PprodCallASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the annotation-name check below then
			// compares the names themselves.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// Rejects the call when the requested type cannot unify with ASTExpr, before any child
			// is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:prodCallASTExpr AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:rewrite:prodCallASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// With no expected names, any non-empty annotationNames fails: an AST carrying one
			// annotation produces an error listing that name.
			String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:prodCallASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_prodName = null;
			Object c_children = null;
			Object c_annotations = null;
			// Children are reified in order with their declared types and the given rules; the
			// first failure stops the rest and is wrapped with the child's name, the count 3 and
			// its index.
			try {
				c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "prodName", 3, 0, e);
			}
			try {
				c_children = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "children", 3, 1, e);
			}
			try {
				c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:prodCallASTExpr", "annotations", 3, 2, e);
			}
			return new PprodCallASTExpr(c_prodName, c_children, c_annotations);
		}

		@Override
		public PprodCallASTExpr constructDirect(final Object[] children, final Object[] annos) {
			Object c_prodName = children[0];
			Object c_children = children[1];
			Object c_annotations = children[2];
			return new PprodCallASTExpr(c_prodName, c_children, c_annotations);
		}

		@Override
		public String getName() { return "silver:rewrite:prodCallASTExpr"; }

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::ASTExpr ::= prodName::String children::ASTExprs annotations::NamedASTExprs "; }

		@Override
		public int getChildCount() { return 3; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return PprodCallASTExpr.occurs_inh; }

		@Override
		public String[] getChildTypes() { return PprodCallASTExpr.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PprodCallASTExpr.childInheritedAttributes; }
	}

	public static final RTTIManager.Prodleton<PprodCallASTExpr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PprodCallASTExpr> getProdleton() { return prodleton; }

	/**
	 * Builds nodes when the production is invoked as a function value; the origin context and
	 * annotations array are not used.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodCallASTExpr(children[0], children[1], children[2]);
		}
		/**
		 * Curried function type: an arity-3 function with no named parameters applied in turn to
		 * String, ASTExprs and NamedASTExprs, giving ASTExpr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3, new String[] {}),
							new BaseTypeRep("String")
						),
						new BaseTypeRep("silver:rewrite:ASTExprs")
					),
					new BaseTypeRep("silver:rewrite:NamedASTExprs")
				),
				new BaseTypeRep("silver:rewrite:ASTExpr")
			);
		}
		@Override
		public final String toString() { return "silver:rewrite:prodCallASTExpr"; }
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * Fills the pp and value slots of synthesizedAttributes; until this runs, getSynthesized
	 * returns null for those keys.
	 */
	static void initProductionAttributeDefinitions() {
		// pp equation: cat(pp(text(prodName)), cat(cat(text("("), pp(ppImplode(", ", childPps ++
		// annoPps))), text(")"))). With prodName "foo", children pps [a, b] and annotation pps
		// [c], the result reads foo(a, b, c).
		PprodCallASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					new Pcat(
						false,
						new Thunk(
							new Thunk.Evaluable() {
								public final Object eval() {
									return
										new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
										.getMember_pp()
										.invoke(
											new OriginContext(context.getNode(), null),
											new Object[] {
												new Thunk(
													new Thunk.Evaluable() {
														public final Object eval() {
															return
																new Ptext(
																	false,
																	context.childAsIsLazy(i_prodName)
																);
														}
													}
												)
											},
											null
										);
								}
							}
						),
						new Thunk(
							new Thunk.Evaluable() {
								public final Object eval() {
									return
										new Pcat(
											false,
											new Thunk(
												new Thunk.Evaluable() {
													public final Object eval() {
														return
															new Pcat(
																false,
																new Thunk(
																	new Thunk.Evaluable() {
																		public final Object eval() {
																			return
																				new Ptext(
																					false,
																					new StringCatter("(")
																				);
																		}
																	}
																),
																new Thunk(
																	new Thunk.Evaluable() {
																		public final Object eval() {
																			return
																				new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																				.getMember_pp()
																				.invoke(
																					new OriginContext(context.getNode(), null),
																					new Object[] {
																						new Thunk(
																							new Thunk.Evaluable() {
																								// Joins the combined list with ", " between
																								// neighbours, so no separator appears before the
																								// first or after the last entry.
																								public final Object eval() {
																									return
																										PppImplode.invoke(
																											new OriginContext(context.getNode(), null),
																											new Thunk(
																												new Thunk.Evaluable() {
																													public final Object eval() {
																														return
																															new Ptext(
																																false,
																																new StringCatter(", ")
																															);
																													}
																												}
																											),
																											new Thunk(
																												new Thunk.Evaluable() {
																													// List append through the Semigroup instance over
																													// lists: the children's pps come first and the
																													// annotations' pps after, so positional arguments
																													// always print before named ones.
																													public final Object eval() {
																														return
																															((NodeFactory) Util.uncheckedCast(
																																new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
																																.getMember_append()
																															))
																															.invoke(
																																new OriginContext(context.getNode(), null),
																																new Object[] {
																																	context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs),
																																	context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)
																																},
																																null
																															);
																													}
																												}
																											)
																										);
																								}
																							}
																						)
																					},
																					null
																				);
																		}
																	}
																)
															);
													}
												}
											),
											new Thunk(
												new Thunk.Evaluable() {
													// Closing parenthesis, concatenated after the
													// bracketed list rather than inside it.
													public final Object eval() {
														return
															new Ptext(
																false,
																new StringCatter(")")
															);
													}
												}
											)
										);
								}
							}
						)
					);
			}
		};
		// value equation: builds nonterminalAST(prodName, children, annotations), where both lists
		// come from folding the children's value lists with the cons productions onto a nil node.
		PprodCallASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					new PnonterminalAST(
						new OriginContext(
							context.getNode(),
							null
						).makeNewConstructionOrigin(true),
						false,
						context.childAsIsLazy(i_prodName),
						new Thunk(
							new Thunk.Evaluable() {
								public final Object eval() {
									return
										Util.uncheckedCast(
											Pfoldr.invoke(
												new OriginContext(context.getNode(), null),
												PconsAST.factory,
												new Thunk(
													new Thunk.Evaluable() {
														public final Object eval() {
															return
																new PnilAST(
																	new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																	false
																);
														}
													}
												),
												context.childDecoratedSynthesizedLazy(i_children, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs)
											)
										);
								}
							}
						),
						new Thunk(
							new Thunk.Evaluable() {
								public final Object eval() {
									return
										Util.uncheckedCast(
											Pfoldr.invoke(
												new OriginContext(context.getNode(), null),
												PconsNamedAST.factory,
												new Thunk(
													new Thunk.Evaluable() {
														public final Object eval() {
															return
																new PnilNamedAST(
																	new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																	false
																);
														}
													}
												),
												context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs)
											)
										);
								}
							}
						)
					);
			}
		};
	}
}
