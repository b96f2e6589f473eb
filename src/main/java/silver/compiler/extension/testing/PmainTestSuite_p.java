/*
 * Defines the abstract-syntax production for a `mainTestSuite nme;` declaration, a top-level AGDcl
 * that gets its meaning almost entirely by forwarding. When the node is decorated, evalForward
 * builds a nested tree of lazy thunks. That tree is an appendAGDcl joining a new function named
 * main with a makeTestSuite declaration, and both use the same nme token. The constructed main
 * declares a TestSuite local bound to nme() and passes the mainIO parameter into it through ioIn.
 * It then prints a report through printT and gives testResults.numFailed and that printT call to
 * exitT, returning the ioval result with 0. Static tables of attribute equations are shared by
 * every instance and read through the get* overrides; unparse is the only equation installed here,
 * by initProductionAttributeDefinitions. Prodleton and Factory let reflection and function
 * application build instances from ASTs or positional arguments.
 */
package silver.compiler.extension.testing;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignature;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PlocalAttributeDcl;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSElemType;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TLocal_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.modification.list.PlistTypeExpr;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfoldl;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

/**
 * AGDcl production with three children: the mainTestSuite keyword token, the suite name nme and
 * the closing semicolon, plus the location annotation handed to NAGDcl. Children are kept as
 * possibly unevaluated objects and forced on first typed access. Apart from unparse, the
 * production defines no attribute equations of its own. Because hasForward returns true, the rest
 * of its behaviour comes from the tree that evalForward returns. The class and its nested
 * Prodleton and Factory all build instances through the same four-argument constructor chain.
 */
@SuppressWarnings("unused")
public final class PmainTestSuite_p extends NAGDcl {

	/**
	 * Child indices used by getChild, getChildLazy, getType and childAsIsLazy. Index 0 is the
	 * keyword token, 1 is nme and 2 is the semicolon, which is the same order as the constructor
	 * arguments, the childASTs array in reify and the children array in constructDirect and
	 * Factory.invoke. The _G_2 and _G_0 names label the two unnamed token children. Only i_nme is
	 * referenced from equations in this class.
	 */
	public static final int i__G_2 = 0;
	public static final int i_nme = 1;
	public static final int i__G_0 = 2;

	/**
	 * One entry per child, three in all, each null. The Prodleton hands this array out through
	 * getChildTypes, so callers of that method receive nulls rather than type names for every
	 * child.
	 */
	public static final String[] childTypes = { null, null, null, };

	/**
	 * Number of local attributes, taken from a shared counter in this package's Init. It sizes
	 * every per-local table below, so any local key passed to getLocal, getLocalDecSite,
	 * getLocalIsForward or the local inherited getters must lie between 0 and num_local_attrs
	 * minus one. If the count is zero, every one of those tables is empty and any key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_mainTestSuite_p;
	/**
	 * Local attribute names indexed by local key and returned by getNameOfLocalAttr. The array is
	 * created full of nulls at class initialisation, and an entry reads back as null unless
	 * something assigns it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Equations for inherited attributes supplied to the forward tree, indexed by inherited
	 * attribute number and sized by num_inh_attrs from NAGDcl. The array is static, so an equation
	 * placed in it applies to the forward of every mainTestSuite_p instance.
	 * getForwardInheritedAttributes reads it directly without a bounds check of its own.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized attribute equations indexed by attribute number and shared by all instances.
	 * initProductionAttributeDefinitions stores the unparse equation in the slot numbered by the
	 * AGDcl unparse index. Every other slot stays null here, and getSynthesized returns that null
	 * unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child inherited equation arrays, with one outer slot for each of the three child
	 * indices. The inner arrays start as null. getChildInheritedAttributes and the Prodleton's
	 * getChildInheritedAttributes both expose this same static table, so any change made through
	 * either one affects every instance.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Per-child translation-attribute inherited equations, with three outer slots matching the
	 * child indices. Each slot starts null and is read by getChildTransInheritedAttributes.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	/**
	 * Per-child translation decoration sites, with three outer slots that start null.
	 * getChildTransDecSites returns a slot as stored.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	/**
	 * Equations for local attributes, indexed by local key and sized by num_local_attrs. getLocal
	 * reads from this array.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Marks which local keys are forward-like. Java initialises each entry to false, and
	 * getLocalIsForward returns the entry unchanged.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * The inherited-context type variable index for each child. All three children are set to -1,
	 * and the array has exactly one entry per child index.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, };
	/**
	 * The inherited-context type variable index for each local key. Java initialises every entry
	 * to 0 because the array has no explicit initialiser.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Child storage. Each field holds whatever the constructor was given, which may be an
	 * unevaluated thunk. The typed getters write the forced value back into the field, so
	 * evaluation through them happens at most once per child. getChildLazy returns the field as it
	 * stands, which can be either form.
	 */
	private Object child_mainTestSuite;
	private Object child_nme;
	private Object child_semi;

	/**
	 * Primary constructor, which every other constructor and both construction paths in Prodleton
	 * and Factory reach. It stores the three children unforced. isUniqueInvocation and the
	 * location annotation go to NAGDcl, while origin is accepted but not stored by this
	 * constructor.
	 */
	public PmainTestSuite_p(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_mainTestSuite, final Object c_nme, final Object c_semi, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);

		this.child_mainTestSuite = c_mainTestSuite;
		this.child_nme = c_nme;
		this.child_semi = c_semi;
	}
	/**
	 * Convenience overload that fixes isUniqueInvocation at false and keeps the given origin.
	 */
	public PmainTestSuite_p(final NOriginInfo origin, final Object c_mainTestSuite, final Object c_nme, final Object c_semi, final Object a_silver_core_location) {
		this(origin, false, c_mainTestSuite, c_nme, c_semi, a_silver_core_location);
	}
	/**
	 * Convenience overload that keeps isUniqueInvocation but supplies a null origin.
	 */
	public PmainTestSuite_p(final boolean isUniqueInvocation, final Object c_mainTestSuite, final Object c_nme, final Object c_semi, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_mainTestSuite, c_nme, c_semi, a_silver_core_location);
	}
	/**
	 * Shortest overload, giving a null origin and a false uniqueness flag. reify, constructDirect
	 * and Factory.invoke all build instances through it.
	 */
	public PmainTestSuite_p(final Object c_mainTestSuite, final Object c_nme, final Object c_semi, final Object a_silver_core_location) {
		this(null, c_mainTestSuite, c_nme, c_semi, a_silver_core_location);
	}

	/**
	 * Forces child 0 and caches it. Util.demand turns the stored object into its value, and the
	 * cast requires the keyword terminal type TMainTestSuite_t. Writing the result back into
	 * child_mainTestSuite makes later calls skip evaluation. A child of another type fails here
	 * with a ClassCastException, and getType relies on this getter when it checks the child.
	 */
	public final TMainTestSuite_t getChild__G_2() {
		final TMainTestSuite_t result = (TMainTestSuite_t) Util.demand(child_mainTestSuite);
		child_mainTestSuite = result;
		return result;
	}

	/**
	 * Forces nme and caches it the same way, requiring an IdLower_t token. The forward does not
	 * use this getter: it reads nme unforced through context.childAsIsLazy, and the unparse
	 * equation reads its lexeme through childAsIs.
	 */
	public final TIdLower_t getChild_nme() {
		final TIdLower_t result = (TIdLower_t) Util.demand(child_nme);
		child_nme = result;
		return result;
	}

	/**
	 * Forces the semicolon child and caches it, requiring a TSemi_t token. The semicolon plays no
	 * part in the forward, which builds its own semicolon tokens.
	 */
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	/**
	 * Positional forced access that delegates to the typed getters, so it also caches. Any index
	 * other than 0, 1 or 2 yields null rather than throwing, and callers must treat null as
	 * meaning there is no such child.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_2:
			return getChild__G_2();
		case i_nme:
			return getChild_nme();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Positional access without forcing. Before the first typed access a caller may receive the
	 * thunk the constructor was given, and afterwards the cached value. An unknown index gives
	 * null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_2:
			return child_mainTestSuite;
		case i_nme:
			return child_nme;
		case i__G_0:
			return child_semi;
		default:
			return null;
		}
	}

	/**
	 * The switch has only a default arm, so every index, whether valid or not, produces null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	/**
	 * Fixed at 3. It must stay equal to the number of child index constants, to the outer length
	 * of the per-child tables and to getChildCount in the Prodleton.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Looks the equation up in the shared synthesizedAttributes table. An index outside
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException. A slot with no equation, which is every
	 * slot except unparse after initProductionAttributeDefinitions has run, returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Returns the inherited equations for local key, or null if none were set for that key. The
	 * key must be below num_local_attrs.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Returns the inherited equations supplied to child key, read from the static table shared
	 * with the Prodleton. The key must be 0, 1 or 2, and the inner array is null unless it has
	 * been assigned.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Translation-attribute inherited equations for a local key, returned exactly as stored.
	 */
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	/**
	 * Translation-attribute inherited equations for a child index from 0 to 2, returned exactly as
	 * stored.
	 */
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	/**
	 * Translation decoration sites for a local key, returned exactly as stored.
	 */
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	/**
	 * Translation decoration sites for a child index, returned exactly as stored.
	 */
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	// If not defined elsewhere, a production's undecorate is itself.
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Always true. Decoration therefore calls evalForward, and any attribute without an equation
	 * in this production's tables is answered by the forward tree.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as appendAGDcl(function main, makeTestSuite nme;) plus a location. Each
	 * child of each node is wrapped in a Thunk, so nothing below is constructed until the
	 * forward's children are demanded, and unused parts are never built. Each thunk makes a fresh
	 * OriginContext that points at context.getNode(). Keyword and punctuation tokens get
	 * PbogusLoc. Names, types and whole nodes get the location annotation of the decorated term,
	 * so positions reported for them point at the mainTestSuite declaration. The exceptions are
	 * the two integerToString calls, which carry fixed positions.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// First operand of the append is the main function declaration. The second operand, built
		// near the end of this method, is the makeTestSuite declaration, and the third argument is
		// the location of the append itself.
		return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// PfunctionDcl children, in order: the function keyword, the name main, the
				// signature, the body and the location.
				return new PfunctionDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Keyword tokens carry PbogusLoc instead of a real position. The same
						// choice is made for every punctuation token in the tree: =>, ::=, <, >,
						// [, ], ::, ;, =, ., (, ), { and }.
						return new TFunction_kwd(new StringCatter("function"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The function is named main by Pname.invoke, which takes the plain string
						// and a location thunk rather than a token. Pname.invoke takes the string
						// first and the location second.
						return Pname.invoke(new OriginContext(context.getNode(), null), new StringCatter("main"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// This is the pattern for every real location in the tree.
								// PgetTermThatWasDecorated recovers the mainTestSuite_p term that
								// the context decorates, and the unchecked cast to Alocation
								// exposes its annotation, giving back the location passed to the
								// constructor. The value is recomputed in each thunk rather than
								// shared, and each thunk evaluates it at most once.
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Signature children, in order: an empty constraint list, the => token,
						// the left-hand side holding the return type, the ::= token, the parameter
						// list and a location. Together they read as main with no constraints
						// returning IOVal<Integer>.
						return new PfunctionSignature(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// PnilConstraint takes only a location, which gives an empty
								// context in front of =>.
								return new PnilConstraint(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The left-hand side is a PfunctionLHS that holds only a type,
								// IOVal<Integer>. That type is an application of the nominal type
								// IOVal to a bracketed list containing one type.
								return new PfunctionLHS(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// PappTypeExpr takes the nominal head first, then a
										// PbTypeList made of the < token, the argument list, the >
										// token and a location, and finally its own location.
										return new PappTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PnominalTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new PqNameTypeId(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// IOVal is an upper-case type identifier whose token
																// carries the declaration's real location. The < and
																// > tokens around its argument carry PbogusLoc
																// instead.
																return new TIdUpper_t(new StringCatter("IOVal"), ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PbTypeList(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// PtypeListSingle wraps exactly one type, the
														// Integer keyword type, so the application
														// IOVal<...> has exactly one argument.
														return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new PintegerTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new TInteger_tkwd(new StringCatter("Integer"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The ::= token separates the return type from the parameter list,
								// as it does in the surface syntax.
								return new TCCEQ_t(new StringCatter("::="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The parameters form a cons list of two elements. The first is an
								// unnamed [String] element, the second is the named parameter
								// mainIO, and the list ends in PproductionRHSNil. The order is
								// fixed: the [String] argument comes first and mainIO second.
								return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// PproductionRHSElemType holds a type with no name. The
										// first parameter therefore has no name, and no statement
										// in the body refers to it.
										return new PproductionRHSElemType(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// PlistTypeExpr builds the list type [String]. Its
												// children are the [ token, the String keyword type,
												// the ] token and a location.
												return new PlistTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new PstringTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TString_tkwd(new StringCatter("String"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The named parameter mainIO, declared with :: and a
												// type. The attribute-definition statement below
												// reads it by name to supply testResults.ioIn.
												return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return Pname.invoke(new OriginContext(context.getNode(), null), new StringCatter("mainIO"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The type of mainIO is the ready-made type
														// representation global_ioForeignType from the ffi
														// module's Init. PtyperepTypeExpr wraps that value
														// so it can stand where type syntax is expected,
														// instead of naming the type through an identifier.
														return new PtyperepTypeExpr(false, silver.compiler.modification.ffi.Init.global_ioForeignType, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Ends the parameter list after mainIO, so main
												// declares exactly two parameters.
												return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The body is a PproductionBody made of {, a statement sequence and }. The
						// statement sequence comes from folding a list of four statements.
						return new PproductionBody(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Pfoldl(f, seed, list) applies f from the left. Here f is
								// PproductionStmtsSnoc with its location fixed, the seed is
								// PproductionStmtsNil, and the list holds the local declaration,
								// the value assignment, the ioIn definition and the return. For
								// statements a, b, c and d the result is snoc(snoc(snoc(snoc(nil,
								// a), b), c), d), so the combined sequence keeps the written
								// order. The uncheckedCast lets the folded value stand as the
								// body's statement child.
								return Util.uncheckedCast(Pfoldl.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// invokeNamedPartial is given the index array {0} and a
										// single location thunk. It fills only the named argument
										// at index 0, leaving the positional children to be passed
										// by Pfoldl on each step of the fold.
										return PproductionStmtsSnoc.factory.invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}) });
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Seed of the fold, an empty statement sequence that
										// carries the declaration's location. If the list were
										// empty, the body would consist of just this node.
										return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Pcons builds the Silver list of statements to fold.
										// Nested Pcons calls add the declaration, the assignment,
										// the ioIn definition and the return, and the last one
										// ends in ConsCell.nil.
										return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// First statement: local attribute testResults ::
												// TestSuite;. It declares the local that the
												// following three statements define and read.
												// PlocalAttributeDcl takes the local keyword, the
												// attribute keyword, the name, ::, the type, the
												// semicolon and a location.
												return new PlocalAttributeDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TLocal_kwd(new StringCatter("local"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The local's name is the plain string testResults.
														// It must match the testResults strings passed to
														// PqName and PattrAcc further down, because those
														// references are built from strings alone.
														return Pname.invoke(new OriginContext(context.getNode(), null), new StringCatter("testResults"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new PnominalTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new PqNameTypeId(false, new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// TestSuite is the declared type of the local, an
																		// upper-case type identifier that carries the
																		// declaration's location.
																		return new TIdUpper_t(new StringCatter("TestSuite"), ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Second statement: testResults = nme();. The value
														// is a call with no arguments to whatever function
														// the user's nme token names. PvalueEq takes the
														// target name, the = token, the expression, the
														// semicolon and a location.
														return new PvalueEq(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// PqName.invoke takes the location first and the
																// name string second, the reverse of the argument
																// order used by Pname.invoke.
																return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}), new StringCatter("testResults"));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// PapplicationEmpty is a call with a ( token, a )
																// token and no argument list.
																return new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						// context.childAsIsLazy(i_nme) passes the user's own
																						// IdLower_t token without forcing it. The call
																						// therefore names exactly the identifier written
																						// after mainTestSuite, and the name keeps that
																						// token's own position. makeTestSuite_p below
																						// receives the same child, so both halves of the
																						// forward refer to one name.
																						return new PnameIdLower(false, context.childAsIsLazy(i_nme), new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																							}
																						}));
																					}
																				}), new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Third statement: testResults.ioIn = mainIO;, which
																// defines attribute ioIn on the local from the
																// function's mainIO parameter. PattributeDef takes a
																// concrete left-hand side, the dot, the attribute
																// occurrence, =, the value, the semicolon and a
																// location.
																return new PattributeDef(false, new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																					}
																				}), new StringCatter("testResults"));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// The dot between the local's name and the attribute
																		// name on the left-hand side.
																		return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																					}
																				}), new StringCatter("ioIn"));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// PmkNameExpr builds a reference expression for
																		// mainIO from a string and a location. It is a
																		// shorter route than the explicit baseExpr, qNameId
																		// and nameIdLower chain used for nme, which needs
																		// that chain because it reuses an existing token.
																		return PmkNameExpr.invoke(new OriginContext(context.getNode(), null), new StringCatter("mainIO"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// Fourth statement: return
																		// ioval(exitT(testResults.numFailed, printT(report,
																		// testResults.ioOut)), 0);. Each call's argument
																		// list is a Silver list built with Pcons and closed
																		// with ConsCell.nil.
																		return new PreturnDef(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new TReturn_kwd(new StringCatter("return"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// PmkStrFunctionInvocation takes a location, a
																				// function name string and an argument list. ioval
																				// receives two arguments: the exitT call first, and
																				// the integer 0 appended near the end of the list.
																				return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																					}
																				}), new StringCatter("ioval"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								// The arguments to exitT are testResults.numFailed
																								// first and the printT call second, so the printed
																								// report travels inside exitT's second argument.
																								return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																									}
																								}), new StringCatter("exitT"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												// PattrAcc builds the expression
																												// testResults.numFailed from the local's name
																												// string, the attribute name string and a location.
																												return PattrAcc.invoke(new OriginContext(context.getNode(), null), new StringCatter("testResults"), new StringCatter("numFailed"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																													}
																												}));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														// The arguments to printT are the folded report
																														// string first and testResults.ioOut second.
																														return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																															}
																														}), new StringCatter("printT"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// PfoldStringExprs is applied to a list of string
																																		// expressions. In order, the pieces are two
																																		// newlines, a rule of = signs, a Test Results
																																		// heading, testResults.msg, two newlines, Passed,
																																		// the passed count, tests out of, the total count, a
																																		// newline and a closing rule. With numPassed 3 and
																																		// numTests 4, the count part reads Passed 3 tests
																																		// out of 4 and is followed by a newline.
																																		return PfoldStringExprs.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			@Override
																																			public final Object eval() {
																																				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						// PstrCnst wraps a literal string as an expression.
																																						// Two newlines open the report.
																																						return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n\n"));
																																					}
																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																							@Override
																																							public final Object eval() {
																																								return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("============================================================\n"));
																																							}
																																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																							@Override
																																							public final Object eval() {
																																								return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("Test Results:\n"));
																																									}
																																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																											@Override
																																											public final Object eval() {
																																												// testResults.msg is placed verbatim between the
																																												// heading and the counts, so the report shows the
																																												// suite's own message text unchanged.
																																												return PattrAcc.invoke(new OriginContext(context.getNode(), null), new StringCatter("testResults"), new StringCatter("msg"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																													@Override
																																													public final Object eval() {
																																														return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																													}
																																												}));
																																											}
																																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																											@Override
																																											public final Object eval() {
																																												return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																													@Override
																																													public final Object eval() {
																																														return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n\n"));
																																													}
																																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																													@Override
																																													public final Object eval() {
																																														return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																															@Override
																																															public final Object eval() {
																																																return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("Passed "));
																																															}
																																														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																															@Override
																																															public final Object eval() {
																																																return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																	@Override
																																																	public final Object eval() {
																																																		// integerToString(testResults.numPassed) is written
																																																		// out as full syntax: the qualified name
																																																		// silver:core:integerToString, built from nested
																																																		// PqNameCons nodes, applied through PoneAppExprs to
																																																		// the single argument testResults.numPassed.
																																																		return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										// The nodes of this call carry fixed Ploc values
																																																										// naming MainTestSuite.sv instead of the decorated
																																																										// term's location. Anything reported about these
																																																										// nodes therefore points at that file rather than at
																																																										// the user's declaration.
																																																										return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(33), Integer.valueOf(110), Integer.valueOf(39), Integer.valueOf(5278), Integer.valueOf(5284)));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(33), Integer.valueOf(110), Integer.valueOf(39), Integer.valueOf(5278), Integer.valueOf(5284));
																																																									}
																																																								}));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(39), Integer.valueOf(110), Integer.valueOf(40), Integer.valueOf(5284), Integer.valueOf(5285)));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(40), Integer.valueOf(110), Integer.valueOf(44), Integer.valueOf(5285), Integer.valueOf(5289)));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(40), Integer.valueOf(110), Integer.valueOf(44), Integer.valueOf(5285), Integer.valueOf(5289));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(44), Integer.valueOf(110), Integer.valueOf(45), Integer.valueOf(5289), Integer.valueOf(5290)));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new TIdLower_t(new StringCatter("integerToString"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(45), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5290), Integer.valueOf(5305)));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(45), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5290), Integer.valueOf(5305));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(45), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5290), Integer.valueOf(5305));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										// Locations nest. Each enclosing Ploc takes its
																																																										// first, second and fifth integers from its first
																																																										// token and its third, fourth and sixth from its
																																																										// last token. Here they come from core and
																																																										// integerToString, so 110, 40 and 5285 come from
																																																										// core, and 110, 60 and 5305 come from
																																																										// integerToString.
																																																										return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(40), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5285), Integer.valueOf(5305));
																																																									}
																																																								}));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(33), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5278), Integer.valueOf(5305));
																																																							}
																																																						}));
																																																					}
																																																				}), new Thunk(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(33), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(5278), Integer.valueOf(5305));
																																																					}
																																																				}));
																																																			}
																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(60), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(5305), Integer.valueOf(5306)));
																																																			}
																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								// Paccess builds testResults.numPassed from a base
																																																								// expression naming testResults, the dot token and
																																																								// the attribute name wrapped in PqNameAttrOccur.
																																																								return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new TIdLower_t(new StringCatter("testResults"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(72), Integer.valueOf(5306), Integer.valueOf(5317)));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(72), Integer.valueOf(5306), Integer.valueOf(5317));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(72), Integer.valueOf(5306), Integer.valueOf(5317));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(72), Integer.valueOf(5306), Integer.valueOf(5317));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(72), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(5317), Integer.valueOf(5318)));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new TIdLower_t(new StringCatter("numPassed"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5318), Integer.valueOf(5327)));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5318), Integer.valueOf(5327));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5318), Integer.valueOf(5327));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5318), Integer.valueOf(5327));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5306), Integer.valueOf(5327));
																																																									}
																																																								}));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5306), Integer.valueOf(5327));
																																																							}
																																																						}));
																																																					}
																																																				}), new Thunk(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(5306), Integer.valueOf(5327));
																																																					}
																																																				}));
																																																			}
																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(82), Integer.valueOf(110), Integer.valueOf(83), Integer.valueOf(5327), Integer.valueOf(5328)));
																																																			}
																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				// The span of the whole application starts at the
																																																				// silver token's first, second and fifth values
																																																				// (110, 33, 5278) and ends at the closing
																																																				// parenthesis's third, fourth and sixth values (110,
																																																				// 83, 5328).
																																																				return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(110), Integer.valueOf(33), Integer.valueOf(110), Integer.valueOf(83), Integer.valueOf(5278), Integer.valueOf(5328));
																																																			}
																																																		}));
																																																	}
																																																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																	@Override
																																																	public final Object eval() {
																																																		return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				// The literal between the two counts has a space on
																																																				// each side, so the numbers stay separated from the
																																																				// surrounding words.
																																																				return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter(" tests out of "));
																																																			}
																																																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																			@Override
																																																			public final Object eval() {
																																																				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						// The second integerToString call has the same shape
																																																						// as the first. It is applied to
																																																						// testResults.numTests instead and has its own fixed
																																																						// positions in MainTestSuite.sv.
																																																						return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(33), Integer.valueOf(112), Integer.valueOf(39), Integer.valueOf(5412), Integer.valueOf(5418)));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(33), Integer.valueOf(112), Integer.valueOf(39), Integer.valueOf(5412), Integer.valueOf(5418));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(39), Integer.valueOf(112), Integer.valueOf(40), Integer.valueOf(5418), Integer.valueOf(5419)));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(40), Integer.valueOf(112), Integer.valueOf(44), Integer.valueOf(5419), Integer.valueOf(5423)));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(40), Integer.valueOf(112), Integer.valueOf(44), Integer.valueOf(5419), Integer.valueOf(5423));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(44), Integer.valueOf(112), Integer.valueOf(45), Integer.valueOf(5423), Integer.valueOf(5424)));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new TIdLower_t(new StringCatter("integerToString"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(45), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5424), Integer.valueOf(5439)));
																																																																	}
																																																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(45), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5424), Integer.valueOf(5439));
																																																																	}
																																																																}));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(45), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5424), Integer.valueOf(5439));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(40), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5419), Integer.valueOf(5439));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(33), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5412), Integer.valueOf(5439));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(33), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(5412), Integer.valueOf(5439));
																																																									}
																																																								}));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(60), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(5439), Integer.valueOf(5440)));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												// Paccess builds testResults.numTests in the same
																																																												// way as the numPassed access above.
																																																												return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																			@Override
																																																																			public final Object eval() {
																																																																				return new TIdLower_t(new StringCatter("testResults"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(72), Integer.valueOf(5440), Integer.valueOf(5451)));
																																																																			}
																																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																			@Override
																																																																			public final Object eval() {
																																																																				return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(72), Integer.valueOf(5440), Integer.valueOf(5451));
																																																																			}
																																																																		}));
																																																																	}
																																																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(72), Integer.valueOf(5440), Integer.valueOf(5451));
																																																																	}
																																																																}));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(72), Integer.valueOf(5440), Integer.valueOf(5451));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(72), Integer.valueOf(112), Integer.valueOf(73), Integer.valueOf(5451), Integer.valueOf(5452)));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																																																																			@Override
																																																																			public final Object eval() {
																																																																				return new TIdLower_t(new StringCatter("numTests"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(73), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5452), Integer.valueOf(5460)));
																																																																			}
																																																																		}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																			@Override
																																																																			public final Object eval() {
																																																																				return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(73), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5452), Integer.valueOf(5460));
																																																																			}
																																																																		}));
																																																																	}
																																																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																	@Override
																																																																	public final Object eval() {
																																																																		return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(73), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5452), Integer.valueOf(5460));
																																																																	}
																																																																}));
																																																															}
																																																														}), new Thunk(new Thunk.Evaluable<Object>() {
																																																															@Override
																																																															public final Object eval() {
																																																																return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(73), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5452), Integer.valueOf(5460));
																																																															}
																																																														}));
																																																													}
																																																												}), new Thunk(new Thunk.Evaluable<Object>() {
																																																													@Override
																																																													public final Object eval() {
																																																														return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5440), Integer.valueOf(5460));
																																																													}
																																																												}));
																																																											}
																																																										}), new Thunk(new Thunk.Evaluable<Object>() {
																																																											@Override
																																																											public final Object eval() {
																																																												return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5440), Integer.valueOf(5460));
																																																											}
																																																										}));
																																																									}
																																																								}), new Thunk(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(5440), Integer.valueOf(5460));
																																																									}
																																																								}));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(81), Integer.valueOf(112), Integer.valueOf(82), Integer.valueOf(5460), Integer.valueOf(5461)));
																																																							}
																																																						}), new Thunk(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return new Ploc(false, new StringCatter("MainTestSuite.sv"), Integer.valueOf(112), Integer.valueOf(33), Integer.valueOf(112), Integer.valueOf(82), Integer.valueOf(5412), Integer.valueOf(5461));
																																																							}
																																																						}));
																																																					}
																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																					@Override
																																																					public final Object eval() {
																																																						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n"));
																																																							}
																																																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																							@Override
																																																							public final Object eval() {
																																																								return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																									@Override
																																																									public final Object eval() {
																																																										// The closing rule of = signs, followed by
																																																										// ConsCell.nil, which ends the list of report
																																																										// pieces.
																																																										return PstrCnst.invoke(new OriginContext(context.getNode(), null), new StringCatter("============================================================\n"));
																																																									}
																																																								}), ConsCell.nil);
																																																							}
																																																						}));
																																																					}
																																																				}));
																																																			}
																																																		}));
																																																	}
																																																}));
																																															}
																																														}));
																																													}
																																												}));
																																											}
																																										}));
																																									}
																																								}));
																																							}
																																						}));
																																					}
																																				}));
																																			}
																																		}));
																																	}
																																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			@Override
																																			public final Object eval() {
																																				// The second argument to printT, testResults.ioOut,
																																				// built by PattrAcc from two strings and a location.
																																				return PattrAcc.invoke(new OriginContext(context.getNode(), null), new StringCatter("testResults"), new StringCatter("ioOut"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																					}
																																				}));
																																			}
																																		}), ConsCell.nil);
																																	}
																																}));
																															}
																														}));
																													}
																												}), ConsCell.nil);
																											}
																										}));
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// The second argument to ioval is an integer literal
																										// whose token text is the string 0 and which carries
																										// the declaration's location. It is followed by
																										// ConsCell.nil, so ioval gets exactly two arguments.
																										return new PintConst(false, new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TInt_t(new StringCatter("0"), ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
																											}
																										}), new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																											}
																										}));
																									}
																								}), ConsCell.nil);
																							}
																						}));
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// Semicolon that ends the return statement. It is
																				// the last statement in the folded list.
																				return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		}));
																	}
																}), ConsCell.nil);
															}
														}));
													}
												}));
											}
										}));
									}
								})));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Closing brace of the body. Like the other punctuation tokens, it
								// carries PbogusLoc.
								return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Location of the function declaration, the same annotation that the
						// nested nodes use.
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Second operand of the append: makeTestSuite nme;. It reuses the unforced nme
				// child, so the identifier the user wrote also feeds a makeTestSuite_p node. Its
				// keyword and semicolon are new tokens carrying PbogusLoc, and the node itself
				// carries the declaration's location.
				return new PmakeTestSuite_p(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TMakeTestSuite_t(new StringCatter("makeTestSuite"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), context.childAsIsLazy(i_nme), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Location of the appendAGDcl node itself, the same annotation given to the other
				// located nodes in the forward.
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	/**
	 * Looks up the inherited equation given to the forward tree for one attribute index, from the
	 * shared static table.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Returns the local attribute equation for key. With num_local_attrs at zero, any key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	/**
	 * Returns the decoration site for a local key, read from localDecSites. It is null unless the
	 * entry has been set.
	 */
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	/**
	 * Reports whether a local key is forward-like. An unset entry reads false.
	 */
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	/**
	 * Number of local attributes, equal to the length of every per-local table.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Local attribute name by index, read from occurs_local. It is null for an entry that has not
	 * been set.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Fully qualified production name. It must match Prodleton.getName and Factory.toString, and
	 * getType includes it in its trace messages.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:testing:mainTestSuite_p";
	}

	/**
	 * Forces each child in order and checks its runtime type against the expected terminal with
	 * TypeRep.unify. A failed unification becomes a SilverInternalError. Any SilverException
	 * thrown inside, including that error, is rewrapped in a TraceException that names the child,
	 * so a wrong nme child is reported as child nme. The method returns AGDcl only after all three
	 * checks pass.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:testing:MainTestSuite_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:mainTestSuite_p'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), Reflection.getType(getChild_nme()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nme' of production 'silver:compiler:extension:testing:mainTestSuite_p'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:mainTestSuite_p'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the only equation this production defines directly, unparse on AGDcl, into the
	 * shared synthesizedAttributes table. It stores one Lazy that serves every instance. Until
	 * this method runs, the unparse slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		// Computes "mainTestSuite " ++ (nme.lexeme ++ ";\n") with the String semigroup append,
		// deferring the inner append in a thunk. For an nme whose lexeme is suiteA, the result is
		// mainTestSuite suiteA; followed by a newline. The keyword text is a fixed literal and is
		// not read from child 0.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("mainTestSuite "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// childAsIs forces nme, and the cast requires an IdLower_t token. Its
						// lexeme supplies the name text exactly as it was written.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TIdLower_t) context.childAsIs(i_nme)).lexeme, new StringCatter(";\n") }, null);
					}
				}) }, null);
			}
		};
	}

	/**
	 * The single shared reflection descriptor for this production. getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PmainTestSuite_p> prodleton = new Prodleton();

	/**
	 * Reflection support. It rebuilds instances from ASTs in reify and from arrays in
	 * constructDirect, and reports the production's name, signature, arity and tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmainTestSuite_p> {
		/**
		 * Rebuilds the production from an AST. It first checks that the requested result type
		 * unifies with AGDcl, that exactly three child ASTs are present and that the annotation
		 * names are exactly silver:core:location. It then reifies the three children in order
		 * against their expected types, and the annotation last. A failure names the production,
		 * the child and its position out of three; for example, a bad second child is reported as
		 * nme at index 1.
		 */
		@Override
		public PmainTestSuite_p reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position, so their lengths must agree. The
			// assert is checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			Object a_silver_core_location = null;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// unify may bind type variables in resultType. A result type that cannot be AGDcl
			// stops reify before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
			}
			// The child count must be exactly 3. Fewer or more child ASTs produce an error that
			// gives both the expected count and the count received.
			if (childASTs.length != 3) {
				throw new SilverError("Production " + getName() + " expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals requires the same names in the same order. An empty name list, or one
			// with any extra name, is rejected with a message that lists both the expected and the
			// received names.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_mainTestSuite = null;
			try {
				// The first AST must reify to the keyword terminal MainTestSuite_t. A failure is
				// wrapped with child name _G_2, total 3 and index 0.
				c_mainTestSuite = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:testing:MainTestSuite_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), "_G_2", 3, 0, e);
			}
			Object c_nme = null;
			try {
				// The second AST must reify to an IdLower_t token, which becomes nme.
				c_nme = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), "nme", 3, 1, e);
			}
			Object c_semi = null;
			try {
				// The third AST must reify to the Semi_t token.
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), "_G_0", 3, 2, e);
			}
			try {
				// The location annotation is reified against silver:core:Location. A failure is
				// reported as an annotation error rather than a child error.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException(getName(), "silver:core:location", e);
			}
			// Built through the four-argument constructor, so origin is null and
			// isUniqueInvocation is false.
			return new PmainTestSuite_p(c_mainTestSuite, c_nme, c_semi, a_silver_core_location);
		}
		/**
		 * Reads children by position 0, 1 and 2, then reads the location from annotations slot 0.
		 * It performs no type or length checks. A short array throws
		 * ArrayIndexOutOfBoundsException, and a child of the wrong type fails only later, when a
		 * typed getter casts it.
		 */
		@Override
		public PmainTestSuite_p constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_mainTestSuite = children[counter];
			counter++;
			final Object c_nme = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;
			// The counter is reset so that the annotations array is indexed from zero,
			// independently of the children array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PmainTestSuite_p(c_mainTestSuite, c_nme, c_semi, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:testing:mainTestSuite_p";
		}
		/**
		 * The nonterminal descriptor for AGDcl, shared with every other AGDcl production.
		 */
		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		/**
		 * Signature text in surface syntax, naming only nme because the keyword and semicolon
		 * children are unnamed.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'mainTestSuite' nme::IdLower_t ';' ";
		}
		/**
		 * Child count, which must agree with getNumberOfChildren and with the length check in
		 * reify.
		 */
		@Override
		public int getChildCount() {
			return 3;
		}
		/**
		 * Only the location annotation exists, matching the single expected name in reify.
		 */
		@Override
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns occurs_inh, a table this class does not declare, so it comes from the inherited
		 * scope.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Exposes the same static table that instances read, so equations stored through it are
		 * seen by every instance.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PmainTestSuite_p.childInheritedAttributes;
		}
	}

	/**
	 * Factory used when the production is applied as a function.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Positional construction: children[0] to children[2] and annotations[0] go straight to
		 * the constructor. originCtx is not used, and no forcing or type checking happens here.
		 */
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmainTestSuite_p(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Describes the constructor as a function with three positional parameters and one named
		 * parameter, location. FunctionTypeRep(3, {location}) is applied in turn to
		 * MainTestSuite_t, IdLower_t, Semi_t and Location, and finally to the result type AGDcl.
		 * Each application wraps the previous one, so the outermost AppTypeRep carries the result
		 * type.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(
											new AppTypeRep(
													new FunctionTypeRep(
															3,
															new String[] { "location" }),
													new BaseTypeRep("silver:compiler:extension:testing:MainTestSuite_t")),
											new BaseTypeRep("silver:compiler:definition:core:IdLower_t")),
									new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
							new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Same fully qualified name that getName returns.
		 */
		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:mainTestSuite_p";
		}
	}

	/**
	 * Returns the shared static prodleton, so every instance reports the same descriptor.
	 */
	@Override
  public RTTIManager.Prodleton<PmainTestSuite_p> getProdleton() {
		return prodleton;
	}
}
