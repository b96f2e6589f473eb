/*
 * Defines the strategy expression that names an attribute to use as a partial strategy. It wraps
 * one QNameAttrOccur child and keeps the equations for each of its attributes in static Lazy
 * tables indexed by attribute numbers from Init. Those tables stay empty until
 * initProductionAttributeDefinitions fills them, and the getters only read them. Two locals look
 * the name up through the child and feed a third that extracts the type scheme. The errors
 * equation then checks that the attribute is found, synthesized, and typed as Maybe of a bound
 * variable or of a nonterminal it occurs on. The partial translation becomes a field access on the
 * frame's output or a call of silver:core:nothing, and the nested Prodleton and Factory rebuild
 * nodes from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Production: silver:compiler:extension:strategyattr:partialRef
 * From Grammar: silver:compiler:extension:strategyattr
 * Signature: StrategyExpr ::= attr::QNameAttrOccur 
 */
public final class PpartialRef extends NStrategyExpr {

	/**
	 * Position of the only child. It is used with the DecoratedNode child accessors throughout the
	 * equations and is reported by reify when that child fails to reify.
	 */
	public static final int i_attr = 0;
	/**
	 * Full nonterminal name of each child in child order, one entry for attr; the Prodleton hands
	 * this array out through getChildTypes.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:definition:core:QNameAttrOccur"};
	/**
	 * Size of every local-attribute table below. The Init indices for attrDclFound, attrDcl and
	 * attrTypeScheme must fall inside it, or the stores in initProductionAttributeDefinitions
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_partialRef;
	/**
	 * Local attribute names indexed like localAttributes, read by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to a forward. hasForward is false, so no entry is
	 * set in this class and the array is only read through getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * One slot per synthesized attribute of StrategyExpr. Plain equations are stored directly,
	 * while collection attributes keep a shared CA object to which this production adds its base
	 * or piece.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer index is the child (only 0, attr); the inner array, sized in the static block, is
	 * indexed by QNameAttrOccur's inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Per-child table indexed by the child's synthesized attributes, each entry holding inherited
	 * equations for a translation attribute.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	/**
	 * Per-child decoration sites for translation attributes, sized like the table above.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	
	static {
	// Sized from QNameAttrOccur so the attrFor equation can be stored at that nonterminal's own
	// attribute index.
	childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	// Second level is left null per attribute; entries would be arrays of inherited equations.
	childTransInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
	// One decoration-site slot per synthesized attribute of the child.
	childTransDecSites[0] = new Lazy[NQNameAttrOccur.num_syn_attrs];
	}
	/**
	 * Equations for the three locals, filled by initProductionAttributeDefinitions and read by
	 * getLocal.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration sites for locals, read by getLocalDecSite; no entry is set here.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Per-local flag returned by getLocalIsForward; all entries keep the Java default false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited equations for locals that are decorated, read by getLocalInheritedAttributes.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Translation-attribute inherited equations for locals, indexed first by local.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/**
	 * Decoration sites for translation attributes on locals.
	 */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, here only attr.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	/**
	 * One entry per local, all left at the Java default 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Constructor for children.
	 */
	public PpartialRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s_attr, final Object s_anno_silver_compiler_extension_strategyattr_genName, final Object s_anno_silver_core_location) {
		// The genName and location annotations are stored by the NStrategyExpr base, and
		// evalUndecorate reads them back from there. The origin argument is not passed on.
		super(isUniqueInvocation, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
		// attr may still be an unforced thunk; getChild_attr forces it on first access.
		this.attr = s_attr;
	}

	/**
	 * Without isUniqueInvocation the value is false and without origin it is null, so all four
	 * constructors end in the first one.
	 */
	public PpartialRef(final NOriginInfo origin, final Object s_attr, final Object s_anno_silver_compiler_extension_strategyattr_genName, final Object s_anno_silver_core_location) {
		this(origin, false, s_attr, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
	}

	/**
	 * Same chain with origin fixed to null.
	 */
	public PpartialRef(final boolean isUniqueInvocation, final Object s_attr, final Object s_anno_silver_compiler_extension_strategyattr_genName, final Object s_anno_silver_core_location) {
		this(null, isUniqueInvocation, s_attr, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
	}

	/**
	 * Three-argument form used by evalUndecorate, reify, constructDirect and the Factory.
	 */
	public PpartialRef(final Object s_attr, final Object s_anno_silver_compiler_extension_strategyattr_genName, final Object s_anno_silver_core_location) {
		this(null, s_attr, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
	}

	/**
	 * Holds either the child as passed in or, after getChild_attr has run once, the forced
	 * NQNameAttrOccur.
	 */
	private Object attr;
	public final NQNameAttrOccur getChild_attr() {
		// Util.demand forces a thunk. A value that is not an NQNameAttrOccur fails this cast with
		// ClassCastException.
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.attr);
		// Writing the forced node back means later calls skip the demand, and getChildLazy then
		// returns the node itself.
		this.attr = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; every other index yields null rather than an exception.
		switch (index) {
			case 0: return getChild_attr();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the field as stored, so before getChild_attr has run this can be the
			// unforced thunk.
			case 0: return this.attr;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int key) {
		// key is a synthesized attribute index from Init. A null result means this class set no
		// equation for that attribute.
		return synthesizedAttributes[key];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// Per-local inherited equations; null for locals that are not decorated with explicit
		// inherited attributes.
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Only key 0 is valid; its array holds the attrFor equation set at the end of
		// initProductionAttributeDefinitions.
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
	public Node evalUndecorate(DecoratedNode context) {
		// Builds an undecorated copy from the child's undecorated lazy form and the same two
		// annotations. Origin and uniqueness take the defaults of the three-argument constructor,
		// null and false.
		return new PpartialRef(context.childUndecoratedLazy(i_attr), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// The production defines every attribute itself, so evalForward must never be reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only hit if a caller ignores hasForward; it signals an inconsistency instead of
		// returning a node.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:partialRef erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		// key is a local index from Init, e.g. the one for attrDcl used by the errors and
		// partialRefs equations.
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
	public final String getNameOfLocalAttr(final int attr) {
		// Here attr is a local index, not the child field of the same name.
		return occurs_local[attr];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:partialRef";
	}

	@Override
	public final TypeRep getType() {
		// Forces the child and unifies its runtime type with QNameAttrOccur. A failed unification
		// or any SilverException raised while reading the child becomes a TraceException naming
		// the child. Otherwise the result is always StrategyExpr.
		try {
			final TypeRep typerepTypeVar = new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
			// Reflection.getType reads the type of the forced child value, so calling getType
			// demands attr.
			final TypeRep undecoratedChildTyperep = Reflection.getType(getChild_attr());

			// unify returns false on a mismatch instead of throwing, so the mismatch is turned
			// into an internal error here and then wrapped by the catch.
			if (!TypeRep.unify(typerepTypeVar, undecoratedChildTyperep)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:partialRef'", e);
		}
		// The production's type has no parameters, so the result type does not depend on the
		// child's unified type.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Fills the static tables once. Each collection attribute's CA object is created only if the
	 * slot is still null, then receives this production's base or piece, so the CA must exist
	 * before setBase or addPiece is called.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the child's unparse unchanged.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		};

		// attrDclFound decorates the child and, if it is a qNameAttrOccur (directly or through its
		// forwards), asks its QName's attribute lookup whether a declaration was found.
		localAttributes[Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						// The scrutinee is held in a thunk so the child is decorated only when the
						// match below starts.
						Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return context.childDecorated(i_attr);
							}
						});
						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// Failure continuation, reached only when the child, after
								// following every forward, is not a qNameAttrOccur. It calls
								// Perror with a pattern-match-failure message instead of returning
								// a flag.
								Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
												new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:946:37\n")));
									}
								});
								// PatternLazy receives the decorated child as its first scrutinee.
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Each pass tests one node. Without a match the loop moves
										// to that node's forward, ending either in a match or in
										// matchFail once a node has no forward.
										while (true) {
											DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PqNameAttrOccur) {
												Thunk<DecoratedNode> qNameChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														// Child 0 of qNameAttrOccur is the QName whose
														// attribute lookup is read below.
														return scrutinee.childDecorated(0);
													}
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return (Boolean) matchFail.eval();
															}
														});
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																Thunk<DecoratedNode> qName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) qNameChild.eval();
																	}
																});
																// Takes the QName's lookupAttribute result, itself a
																// decorated QNameLookup, and reads its found flag.
																// This Boolean is the local's value.
																return (Boolean) ((DecoratedNode) qName.eval()
																		.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
																		.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
															}
														}).eval();
													}
												}).eval();
											}
											// No match on this node and nothing to forward to
											// means the pattern has failed for good.
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		};

		// attrDcl runs the same match but returns the lookup's dcl. The errors equation reads it
		// only after attrDclFound is true, while the partialRefs piece reads it without that
		// check.
		localAttributes[Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
					@Override
					public final NAttributeDclInfo eval() {
						Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return context.childDecorated(i_attr);
							}
						});
						return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
							@Override
							public final NAttributeDclInfo eval() {
								// Same failure path as in attrDclFound, with its own message text.
								Thunk<NAttributeDclInfo> matchFail = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
									@Override
									public final NAttributeDclInfo eval() {
										return (NAttributeDclInfo) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
												new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:947:41\n")));
									}
								});
								return new PatternLazy<DecoratedNode, NAttributeDclInfo>() {
									@Override
									public final NAttributeDclInfo eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Same forward-following loop as in attrDclFound.
										while (true) {
											DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PqNameAttrOccur) {
												Thunk<DecoratedNode> qNameChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
													@Override
													public final NAttributeDclInfo eval() {
														new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
															@Override
															public final NAttributeDclInfo eval() {
																return (NAttributeDclInfo) matchFail.eval();
															}
														});
														return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
															@Override
															public final NAttributeDclInfo eval() {
																Thunk<DecoratedNode> qName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) qNameChild.eval();
																	}
																});
																// Reads dcl from the same lookupAttribute result
																// that attrDclFound reads found from.
																return (NAttributeDclInfo) ((DecoratedNode) qName.eval()
																		.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
																		.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
															}
														}).eval();
													}
												}).eval();
											}
											if (!scrutineeIter.getNode().hasForward()) {
												return (NAttributeDclInfo) matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		};

		// attrTypeScheme decorates attrDcl and takes its typeScheme, the polytype whose typerep
		// and boundVars the errors check inspects.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_948_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
			}
		};

		// The errors CA is created only if no earlier initialisation already did, so productions
		// sharing the attribute keep one object.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A name whose lookup failed contributes nothing here. Non-synthesized attributes
				// are then rejected with a single error. Only
				// synthesized ones go on to the type check below, which may still end with an
				// error or a warning.
				return !((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef)).booleanValue() ? ConsCell.nil
					: !((Boolean) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()
					? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						// Second branch: a found attribute that is not synthesized gets exactly
						// one error and no type checks.
						@Override
						public final Object eval() {
							// The error location is the location annotation of the term the child
							// was decorated from, so the message points at the attribute name as
							// written.
							return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Message text, e.g. "Attribute foo cannot be used as a
									// partial strategy, because it is not a synthesized attribute"
									// when the child's name is foo.
									return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a partial strategy, because it is not a synthesized attribute")));
								}
							}));
						}
					}), ConsCell.nil)
					: (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	// Third branch, reached only when the declaration was found and is synthesized; it matches the
	// shape of the attribute's type.
	@Override
	public final ConsCell eval() {
		// typeExpr is the monotype inside the attribute's type scheme. It is decorated with no
		// inherited attributes before being matched below.
		Thunk<NType> typeExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
			@Override
			public final NType eval() {
				return (NType) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_948_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef)
						.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			}});
		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				// boundVarsExpr holds the variables the scheme quantifies; the Maybe-of-variable
				// case accepts only a one-element list.
				Thunk<ConsCell> boundVarsExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						return (ConsCell) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_948_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef)
								.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
					}});
				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// Fallback when the attribute's type is not Maybe<...> of a usable form
						Thunk<ConsCell> failOuter = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							// failOuter always yields a one-element list with the general error,
							// and every deeper failure continuation eventually defers to it.
							@Override
							public final ConsCell eval() {
								return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										Thunk<ConsCell> failInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
														new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:952:9\n")));
											}});
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) failInner.eval();
													}
												});
												// Every failing path through the type match ends
												// here. For instance, a typerep that is a plain
												// varType matches neither appType nor errorType and
												// gets this single error.
												return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Same location rule as the non-synthesized error:
																// the child's undecorated term supplies the location
																// annotation.
																return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Message without a reason, e.g. "Attribute foo
																// cannot be used as a partial strategy".
																return new StringCatter(new StringCatter("Attribute "),
																		new StringCatter((StringCatter) context.childDecorated(i_attr)
																				.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur),
																				new StringCatter(" cannot be used as a partial strategy")));
															}
														}));
													}
												}), ConsCell.nil);
											}
										}).eval();
									}
								}).eval();
							}
						});
						// Outer match on the decorated typerep. An appType is examined further, an
						// errorType yields no message, and anything else after forwarding ends in
						// failOuter.
						return new PatternLazy<DecoratedNode, ConsCell>() {
							@Override
							public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();
									if (scrutineeNode instanceof PappType) {
										// appFirst is the applied type constructor and appSecond
										// its argument; for Maybe<Expr> they are Maybe and Expr.
										final Thunk<DecoratedNode> appFirst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										final Thunk<DecoratedNode> appSecond = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(1);
											}
										});
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												// Failure at the constructor level falls straight to
												// failOuter.
												Thunk<ConsCell> failApp = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) failOuter.eval();
													}});
												// Matches the constructor as a nonterminal type,
												// following forwards like the other matches.
												return new PatternLazy<DecoratedNode, ConsCell>() {
													@Override
													public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
														while (true) {
															DecoratedNode scrutinee = scrutineeIter;
															Node scrutineeNode = scrutinee.getNode();
															if (scrutineeNode instanceof PnonterminalType) {
																// ntName is the constructor's full nonterminal name,
																// which decides whether this is a Maybe.
																final Thunk<StringCatter> ntName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																	@Override
																	public final StringCatter eval() {
																		return (StringCatter) scrutinee.childAsIs(0);
																	}
																});
																new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell) scrutinee.childAsIs(1);
																	}
																});
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean) scrutinee.childAsIs(2);
																	}
																});
																return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		Thunk<ConsCell> failName = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return (ConsCell) failApp.eval();
																			}});
																		// No loop here because the scrutinee is a string,
																		// which has no forwards; a name other than
																		// silver:core:Maybe goes to failName.
																		return new PatternLazy<StringCatter, ConsCell>() {
																			@Override
																			public final ConsCell eval(DecoratedNode context, StringCatter scrutineeIter) {
																				StringCatter scrutinee = scrutineeIter;
																				// Only the Maybe constructor is accepted; e.g.
																				// List<Expr> reaches failName and so the general
																				// error.
																				if (scrutinee.equals("silver:core:Maybe")) {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		// failB, failC and the later failD and failE each just defer to the previous continuation,
		// so any failure inside the Maybe case still ends in failOuter unless a nearer branch
		// returns first.
		Thunk<ConsCell> failB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				return (ConsCell) failName.eval();
			}});
		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				Thunk<ConsCell> failC = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						return (ConsCell) failB.eval();
					}});
				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// Used when the Maybe argument is not a bound type variable: check the attribute occurs on its nonterminal
						Thunk<ConsCell> failF = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// failF first tries the occurs check on the Maybe argument's base
								// type and falls back to failD only when that match fails.
								return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										Thunk<ConsCell> failD = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell) failC.eval();
											}});
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												Thunk<ConsCell> failE = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) failD.eval();
													}});
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														// pairExpr pairs the Maybe argument's baseType with
														// attrDcl's isSynthesized flag so both are matched
														// together. On this path isSynthesized was already
														// true in the outer check, so the flag is true.
														Thunk<NPair> pairExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
															@Override
															public final NPair eval() {
																return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																	@Override
																	public final NPair eval() {
																		Thunk<DecoratedNode> secondType = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode) appSecond.eval();
																			}});
																		// Ppair's children are thunks, so baseType and
																		// isSynthesized are read only when the match reaches
																		// them.
																		return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((DecoratedNode) secondType.eval()).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
																			}
																		}));
																	}}).eval();
															}});
														return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																// failG is used when the pair does not match; it
																// returns failE's result, so the chain still ends in
																// failOuter's error.
																Thunk<ConsCell> failG = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
																								new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr Case.sv:314:21\n")));
																					}
																				});
																				return (ConsCell) failE.eval();
																			}
																		}).eval();
																	}});
																// Decorates the pair and matches Ppair. Since
																// pairExpr builds a Ppair, this branch is taken on
																// the first pass.
																return new PatternLazy<DecoratedNode, ConsCell>() {
																	@Override
																	public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																		while (true) {
																			DecoratedNode scrutinee = scrutineeIter;
																			Node scrutineeNode = scrutinee.getNode();
																			if (scrutineeNode instanceof Ppair) {
																				final Thunk<NType> ppairType = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																					@Override
																					public final NType eval() {
																						// Child 0 is the base type and child 1 the
																						// isSynthesized flag.
																						return (NType) scrutinee.childAsIs(0);
																					}
																				});
																				final Thunk<Boolean> ppairFlag = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) scrutinee.childAsIs(1);
																					}
																				});
																				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						Thunk<ConsCell> failH = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) failG.eval();
																							}});
																						// Matches the base type as a nonterminal type. For
																						// Maybe<Expr> this yields Expr, while a base type
																						// that is not a nonterminal reaches failH and so the
																						// general error.
																						return new PatternLazy<DecoratedNode, ConsCell>() {
																							@Override
																							public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																								while (true) {
																									DecoratedNode scrutinee = scrutineeIter;
																									Node scrutineeNode = scrutinee.getNode();
																									if (scrutineeNode instanceof PnonterminalType) {
																										// nonterminalName is the full name of the Maybe
																										// argument's nonterminal, later used for the occurs
																										// lookup and in the warning text.
																										final Thunk<StringCatter> nonterminalName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) scrutinee.childAsIs(0);
																											}
																										});
																										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												return (ConsCell) scrutinee.childAsIs(1);
																											}
																										});
																										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												return (Boolean) scrutinee.childAsIs(2);
																											}
																										});
																										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												// failI through failL only defer back to failH, so a
																												// failure at any of these levels reaches failOuter.
																												Thunk<ConsCell> failI = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell) failH.eval();
																													}});
																												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														Thunk<ConsCell> failJ = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															@Override
																															public final ConsCell eval() {
																																return (ConsCell) failI.eval();
																															}});
																														return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															@Override
																															public final ConsCell eval() {
																																Thunk<ConsCell> failK = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																	@Override
																																	public final ConsCell eval() {
																																		return (ConsCell) failJ.eval();
																																	}});
																																return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																	@Override
																																	public final ConsCell eval() {
																																		Thunk<ConsCell> failL = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																			@Override
																																			public final ConsCell eval() {
																																				return (ConsCell) failK.eval();
																																			}});
																																		// Matches the flag: true runs the occurs check,
																																		// false goes to failL and so to the general error.
																																		return new PatternLazy<Boolean, ConsCell>() {
																																			@Override
																																			public final ConsCell eval(DecoratedNode context, Boolean scrutineeIter) {
																																				Boolean scrutinee = scrutineeIter;
																																				if (scrutinee) {
																																					return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																						@Override
																																						public final ConsCell eval() {
																																							// occursNt is shared by the lookup and the warning
																																							// text so both refer to the same nonterminal name.
																																							Thunk<StringCatter> occursNt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																																								@Override
																																								public final StringCatter eval() {
																																									return (StringCatter) nonterminalName.eval();
																																								}});
																																							return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																								@Override
																																								public final ConsCell eval() {
																																									new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																										@Override
																																										public final DecoratedNode eval() {
																																											return (DecoratedNode) appSecond.eval();
																																										}
																																									});
																																									// Warn when the attribute does not occur on its own nonterminal type
																																									return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																										@Override
																																										public final Object eval() {
																																											// getOccursDcl looks up occurs declarations for the
																																											// attribute's full name on occursNt in the inherited
																																											// env. Pnull tests that result, so the warning is
																																											// added only when no occurs declaration is found;
																																											// otherwise the list is nil.
																																											return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																												@Override
																																												public final Object eval() {
																																													return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef)
																																															.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
																																												}
																																											}), occursNt, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																																										}
																																									})).booleanValue()
																																											? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																												@Override
																																												public final Object eval() {
																																													// A warning (Pwrn), not an error, placed at the same
																																													// child location as the errors above.
																																													return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
																																														@Override
																																														public final Object eval() {
																																															return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
																																														}
																																													}), new Thunk(new Thunk.Evaluable<Object>() {
																																														@Override
																																														public final Object eval() {
																																															// Message text, e.g. "Attribute foo cannot be used
																																															// as a partial strategy, because it doesn't occur on
																																															// its own nonterminal type " followed by occursNt.
																																															return new StringCatter(new StringCatter("Attribute "),
																																																	new StringCatter((StringCatter) context.childDecorated(i_attr)
																																																			.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur),
																																																			new StringCatter(new StringCatter(" cannot be used as a partial strategy, because it doesn't occur on its own nonterminal type "),
																																																					(StringCatter) occursNt.eval())));
																																														}
																																													}));
																																												}
																																											}), ConsCell.nil) : ConsCell.nil;
																																								}
																																							}).eval();
																																						}
																																					}).eval();
																																				}
																																				// A false flag takes the failure chain instead of
																																				// the occurs check.
																																				return (ConsCell) failL.eval();
																																			}
																																		}.eval(context, (Boolean) ppairFlag.eval());
																																	}
																																}).eval();
																															}
																														}).eval();
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																									// A base type that is not a nonterminal type, even
																									// after forwarding, fails back through failH.
																									if (!scrutineeIter.getNode().hasForward()) {
																										return (ConsCell) failH.eval();
																									}
																									scrutineeIter = scrutineeIter.forward();
																								}
																							}
																						}.eval(context, ((NType) ppairType.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
																					}
																				}).eval();
																			}
																			// The pair always matches, so this path is reached
																			// only if Ppair's node reported a forward and its
																			// forward failed to match.
																			if (!scrutineeIter.getNode().hasForward()) {
																				return (ConsCell) failG.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, ((NPair) pairExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
								}).eval();
							}
						});
						// Matches the Maybe argument. A varType goes on to the bound-variable
						// check, while anything else after forwarding goes to failF and the occurs
						// check.
						return new PatternLazy<DecoratedNode, ConsCell>() {
							@Override
							public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();
									if (scrutineeNode instanceof PvarType) {
										// varTyVar is the TyVar inside the varType; it is compared
										// with the scheme's bound variable.
										final Thunk<DecoratedNode> varTyVar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												// failM and failN lead to failF. Maybe of a variable
												// that is not the scheme's only bound variable
												// therefore still gets the occurs check on that
												// argument's base type.
												Thunk<ConsCell> failM = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) failF.eval();
													}});
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														Thunk<ConsCell> failN = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell) failM.eval();
															}});
														// The type scheme must bind exactly the Maybe argument's type variable
														return new PatternLazy<ConsCell, ConsCell>() {
															@Override
															public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
																ConsCell scrutinee = scrutineeIter;
																// A non-empty list splits into headTyVar and
																// restVars; an empty bound-variable list goes to
																// failN.
																if (!scrutineeIter.nil()) {
																	final Thunk<NTyVar> headTyVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
																		@Override
																		public final NTyVar eval() {
																			return (NTyVar) scrutinee.head();
																		}
																	});
																	final Thunk<ConsCell> restVars = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			return scrutinee.tail();
																		}
																	});
																	return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			Thunk<ConsCell> failO = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					return (ConsCell) failN.eval();
																				}});
																			return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					Thunk<ConsCell> failP = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																						@Override
																						public final ConsCell eval() {
																							return (ConsCell) failO.eval();
																						}});
																					// The second level requires restVars to be empty, so
																					// exactly one bound variable is accepted. For
																					// example [a] passes on to the comparison, while [a,
																					// b] reaches failP and [] reaches failN.
																					return new PatternLazy<ConsCell, ConsCell>() {
																						@Override
																						public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
																							ConsCell scrutinee = scrutineeIter;
																							if (scrutinee.nil()) {
																								return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										Thunk<NTyVar> boundVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
																											@Override
																											public final NTyVar eval() {
																												return (NTyVar) headTyVar.eval();
																											}});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												Thunk<DecoratedNode> typeVar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																													@Override
																													public final DecoratedNode eval() {
																														return (DecoratedNode) varTyVar.eval();
																													}});
																												// Compares the Maybe argument's variable with the
																												// single bound variable using the TyVar Eq instance
																												// built from TyVar's compareTo and isEqual. The
																												// isSynthesized conjunct is already true on this
																												// path.
																												return (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar,
																														silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq()))
																														.invoke(new OriginContext(context.getNode(), null), new Object[]{Thunk.transformUndecorate(typeVar), boundVar}, null)
																														&& (Boolean) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef)
																																.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
																											}
																										}).eval();
																									}
																								}).eval()).booleanValue()
																										? (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
																													@Override
																													public final NTyVar eval() {
																														return (NTyVar) headTyVar.eval();
																													}
																												});
																												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																															@Override
																															public final DecoratedNode eval() {
																																return (DecoratedNode) varTyVar.eval();
																															}
																														});
																														// Success: a synthesized attribute typed Maybe<a>
																														// and quantified over exactly a contributes no
																														// messages.
																														return ConsCell.nil;
																													}
																												}).eval();
																											}
																										}).eval()
																										: (ConsCell) failP.eval();
																							}
																							// A bound-variable list longer than one element
																							// fails here.
																							return (ConsCell) failP.eval();
																						}
																					}.eval(context, (ConsCell) restVars.eval());
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// An empty bound-variable list fails here.
																return (ConsCell) failN.eval();
															}
														}.eval(context, (ConsCell) boundVarsExpr.eval());
													}
												}).eval();
											}
										}).eval();
									}
									// The Maybe argument is not a variable, even after forwarding,
									// so the occurs check through failF runs.
									if (!scrutineeIter.getNode().hasForward()) {
										return (ConsCell) failF.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, (DecoratedNode) appSecond.eval());
					}
				}).eval();
			}
		}).eval();
	}
}).eval();
																				}
																				// Any constructor name other than Maybe.
																				return (ConsCell) failName.eval();
																			}
																		}.eval(context, (StringCatter) ntName.eval());
																	}
																}).eval();
															}
															// The constructor is not a nonterminal type at all.
															if (!scrutineeIter.getNode().hasForward()) {
																return (ConsCell) failApp.eval();
															}
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, (DecoratedNode) appFirst.eval());
											}
										}).eval();
									}
									// An errorType typerep yields an empty list instead of
									// failOuter's error.
									if (scrutineeNode instanceof PerrorType) {
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) failOuter.eval();
													}
												});
												return ConsCell.nil;
											}
										}).eval();
									}
									// Neither appType nor errorType after following every forward,
									// so the general error is produced.
									if (!scrutineeIter.getNode().hasForward()) {
										return (ConsCell) failOuter.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((NType) typeExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
					}
				}).eval();
			}
		}).eval();
	}
}).eval();
			}
		});

		// liftedStrategies gets the List Plus monoid's mempty as this production's base, so a bare
		// attribute reference lifts nothing.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});

		// attrRefName is just the child's name. It is passed as a lazy child attribute, so the
		// name is computed only when the Maybe's contents are demanded.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pjust(false, context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
			}
		};

		// matchesFrame takes the child's own matchesFrame as its base; partialTranslation reads
		// the same child attribute to choose its shape.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_attr).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		});

		// isTotal is always false for this production.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};

		// partialRefs gets a one-element list with attrDcl's full name through addPiece. This read
		// of attrDcl has no attrDclFound guard.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef)
								.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				}), ConsCell.nil);
			}
		});

		// The child's attrFor is the typerep of the output element of the enclosing frame's
		// signature.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each step decorates an undecorated value with no inherited attributes before
				// reading from it: frame, then signature, then outputElement, then typerep.
				return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
						.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
						.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
						.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
			}
		};

		// partialTranslation has two shapes. When the child matches the frame it builds the
		// expression outName.attr, an access on the frame's output element. Otherwise it builds
		// silver:core:nothing(), whatever the attribute is.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The choice depends only on the child's matchesFrame, not on the errors checks
				// above.
				return ((Boolean) context.childDecorated(i_attr).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()
	? new Paccess(
		false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PbaseExpr(
			false,
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The base of the access is a single name, so qNameId is used rather than a
					// qualified name.
					return new PqNameId(
				false,
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// makeName turns the output element's name string into a Name node, with
						// the location given as its second argument.
						return PmakeName.invoke(new OriginContext(context.getNode(), null),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Same frame, signature and outputElement path as the attrFor
									// equation, ending in elementName instead of typerep.
									return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Ploc(false, new StringCatter("StrategyExpr.sv"), 972, 23, 972, 75, 40050, 40102);}}));}}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 972, 23, 972, 75, 40050, 40102);}}));}}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Ploc(false, new StringCatter("StrategyExpr.sv"), 972, 23, 972, 75, 40050, 40102);}}));}}),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The dot token is followed by the attr child, undecorated for placement in the
				// new tree, and then the location of the whole access.
				return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 972, 75, 972, 76, 40102, 40103));}}),
		Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new Ploc(false, new StringCatter("StrategyExpr.sv"), 972, 23, 972, 97, 40050, 40124);}}))
	: new PapplicationEmpty(
		false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PbaseExpr(
			false,
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// silver:core:nothing is built as nested qNameCons nodes joined by colon
					// tokens, ending in a qNameId for nothing.
					return new PqNameCons(
				false,
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PnameIdLower(
					false,
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// First segment of the qualified name, as a lower-case identifier
							// token.
							return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 23, 973, 29, 40150, 40156));}}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 23, 973, 29, 40150, 40156);}}));}}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 29, 973, 30, 40156, 40157));}}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PqNameCons(
					false,
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PnameIdLower(
						false,
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Middle segment of the qualified name.
								return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 30, 973, 34, 40157, 40161));}}),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 30, 973, 34, 40157, 40161);}}));}}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 34, 973, 35, 40161, 40162));}}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PqNameId(
						false,
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PnameIdLower(
							false,
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Last segment, the function that is called.
									return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 35, 973, 42, 40162, 40169));}}),
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 35, 973, 42, 40162, 40169);}}));}}),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 35, 973, 42, 40162, 40169);}}));}}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 30, 973, 42, 40157, 40169);}}));}}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 23, 973, 42, 40150, 40169);}}));}}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 23, 973, 42, 40150, 40169);}}));}}),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The parenthesis tokens enclose an empty argument list, matching
				// PapplicationEmpty.
				return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 42, 973, 43, 40169, 40170));}}),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 43, 973, 44, 40170, 40171));}}),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new Ploc(false, new StringCatter("StrategyExpr.sv"), 973, 23, 973, 44, 40150, 40171);}}));
			}
		};
	}

	/**
	 * Runtime type information for this production, used to reify an AST into a node and to
	 * construct one from argument arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpartialRef> {


		@Override
		public PpartialRef reify(final NAST original, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are indexed in parallel, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			// attr indexes childASTs, while genName and location index annotationASTs, so the two
			// zeros refer to different arrays.
			final int attr = 0;
			final int genName = 0;
			final int location = 1;
			final TypeRep refinedResultType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");

			// unify can bind type variables in resultType. A result type that does not unify with
			// StrategyExpr is rejected before any child is read.
			if (!TypeRep.unify(resultType, refinedResultType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + refinedResultType.toString() + " production silver:compiler:extension:strategyattr:partialRef AST.");
			}

			// Check the number of children
			if (childASTs.length != 1) {
				// e.g. an AST with two children fails with "expected 1 child(ren), but got 2."
				throw new SilverError("Production silver:compiler:extension:strategyattr:partialRef expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// Check the right annotation names were provided (and are in the proper order)
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			// Arrays.equals also compares order, so [location, genName] is rejected even though
			// both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:partialRef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object s_attr = null;
			Object s_anno_silver_compiler_extension_strategyattr_genName = null;
			Object s_anno_silver_core_location = null;

			try {
				// Each reify failure is rethrown wrapped with the production name and the child or
				// annotation name, so nested errors show where they came from.
				s_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[attr]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "attr", 1, i_attr, e);
			}
			try {
				// genName is reified as a String and location as silver:core:Location, the same
				// types the Factory's getType lists.
				s_anno_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genName]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				s_anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:core:location", e);
			}

			// Children and annotations are passed already reified; the node is built with the
			// null-origin, non-unique defaults.
			return new PpartialRef(s_attr, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
		}

		@Override
		public PpartialRef constructDirect(final Object[] constructorArgs, final Object[] constructorAnnotationArgs) {
			// Arguments are read by position with no length check. attr is the first constructor
			// argument, followed by genName and location in the annotation array.
			int argIndex = 0;
			final Object s_attr = constructorArgs[argIndex++];

			// The index restarts at 0 because annotations come from a separate array.
			argIndex = 0;
			final Object s_anno_silver_compiler_extension_strategyattr_genName = constructorAnnotationArgs[argIndex++];
			final Object s_anno_silver_core_location = constructorAnnotationArgs[argIndex++];

			return new PpartialRef(s_attr, s_anno_silver_compiler_extension_strategyattr_genName, s_anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:partialRef";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Type shown for this production: one attr child producing top.
			return "top::StrategyExpr ::= attr::QNameAttrOccur ";
		}

		@Override
		public int getChildCount() {
			// Must agree with childTypes and with the single-child check in reify.
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// Must agree with the two expected annotation names in reify.
			return 2;
		}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this class; the name resolves to a static field
			// reachable through it.
			return PpartialRef.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PpartialRef.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PpartialRef.childInheritedAttributes;
		}
	}

	/**
	 * One shared Prodleton instance, returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PpartialRef> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PpartialRef> getProdleton() {

		return prodleton;

	}

	/**
	 * Shared factory that builds nodes from positional child and annotation arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is attr, annotations[0] genName and annotations[1] location. originCtx
			// is not passed on, so the node gets the constructor defaults.
			return new PpartialRef(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nested applications list the argument types in the order attr, genName and
			// location, ending in the StrategyExpr result; the function type carries the two
			// annotation names.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:partialRef";
		}
	}
}
