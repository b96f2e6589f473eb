/*
 * Defines a tree node with two strategy-expression children, s1 and s2, and two annotations,
 * genName and location; it computes nothing itself and instead forwards to a replacement tree
 * built by evalForward. That tree is PrecComb over the local name recVarName, whose body is
 * Psequence(Psequence(s1, PallTraversal(PnameRef(recVarName))), s2), with each new node named by
 * genName plus a fixed suffix. Static tables indexed by attribute number hold the attribute
 * definitions shared by every instance, while each instance only holds its two children and its
 * annotations. The nested Prodleton rebuilds nodes from ASTs or positional arrays, and Factory
 * builds them from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Every instance shares the static tables below, so an attribute definition installed in them
 * applies to all instances of this production at once.
 */
public final class PdownUp extends NStrategyExpr {

	/**
	 * Child slot indices used with the context's child accessors and with getChild; s1 is 0 and s2
	 * is 1.
	 */
	public final static int i_s1 = 0;
	public final static int i_s2 = 1;
	public final static java.lang.String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" , "silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * The local count comes from Init, and it sizes every per-local table below, so the index used
	 * for recVarName must be less than this count.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_downUp;
	public final static java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
	/**
	 * These tables start out filled with null and are indexed by attribute number; apart from
	 * recVarName, nothing shown here fills them, so lookups of other slots return null unless
	 * other code stores definitions.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer arrays have one row per child, and the static block allocates each row, so index 0
	 * holds s1's definitions and index 1 holds s2's.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public final static Lazy[][] childTransDecSites = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in the same order as childTypes.
	 */
	public final static int[] childInhContextTypeVars = new int[]{ -1 , -1 };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Rows for each child are sized by the inherited and synthesized attribute counts, so any
		// attribute index within those counts can be stored per child.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
		childTransDecSites[1] = new Lazy[num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or the already-forced node; the getters below replace the
	 * thunk with its value.
	 */
	private Object child_s1;
	private Object child_s2;

	/**
	 * Util.demand forces the stored value, and writing the result back means later calls return
	 * the cached node without forcing it again.
	 */
	public final NStrategyExpr getChild_s1() {
		NStrategyExpr result = (NStrategyExpr) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	public final NStrategyExpr getChild_s2() {
		NStrategyExpr result = (NStrategyExpr) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	/**
	 * Forces the requested child; any index other than 0 or 1 yields null instead of an exception.
	 */
	public final java.lang.Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild_s1();
		case 1:
			return getChild_s2();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored field as is, so the result may be an unforced thunk or a node, depending
	 * on whether getChild has run.
	 */
	public final java.lang.Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_s1;
		case 1:
			return child_s2;
		default:
			return null;
		}
	}

	/**
	 * Has no case arms, so every index returns null.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	/**
	 * The most complete constructor; the other three fill in isUniqueInvocation as false and/or
	 * origin as null and chain here, and the children are stored unforced.
	 */
	public PdownUp(
		final NOriginInfo origin,
		final boolean isUniqueInvocation,
		final Object child_s1,
		final Object child_s2,
		final Object anno_silver_compiler_extension_strategyattr_genName,
		final Object anno_silver_core_location
	)

	{
		super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		this.child_s1 = child_s1;
		this.child_s2 = child_s2;
	}

	public PdownUp(
		final NOriginInfo origin,
		final Object child_s1,
		final Object child_s2,
		final Object anno_silver_compiler_extension_strategyattr_genName,
		final Object anno_silver_core_location
	)

	{
		this(origin, false, child_s1, child_s2, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public PdownUp(
		final boolean isUniqueInvocation,
		final Object child_s1,
		final Object child_s2,
		final Object anno_silver_compiler_extension_strategyattr_genName,
		final Object anno_silver_core_location
	)

	{
		this(null, isUniqueInvocation, child_s1, child_s2, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public PdownUp(
		final Object child_s1,
		final Object child_s2,
		final Object anno_silver_compiler_extension_strategyattr_genName,
		final Object anno_silver_core_location
	)

	{
		this(null, child_s1, child_s2, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Plain lookup in the shared table; an index past num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and an unfilled slot returns null.
	 */
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds an equivalent node from the undecorated forms of both children and this node's own
	 * annotation values; the four-argument constructor leaves isUniqueInvocation false.
	 */
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.PdownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	/**
	 * Always true, so attribute requests not defined here are answered by the tree from
	 * evalForward.
	 */
	public final boolean hasForward() {
		return true;
	}

	/**
	 * Builds PrecComb(name, body, genName, location). The name and every later name reference come
	 * from the same local recVarName, so the recursion point and its use agree. Each node's
	 * genName is the decorated term's genName plus a suffix: with genName "g", the outer PrecComb
	 * and body Psequence get "g", the inner Psequence gets "g_fst", PallTraversal gets "g_fst_snd"
	 * and PnameRef gets "g_fst_snd_all_arg". Every piece is wrapped in a Thunk, so nothing is
	 * evaluated until demanded.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.PrecComb(false,
			new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// localAsIsLazy passes the local's lazy value through, so recVarName is
					// evaluated only if the name is demanded.
					return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_78_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// A fixed location value built from constants that is attached to the
							// generated name.
							return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 10, 81, 27, 2222, 2239);
						}
					}));
				}
			})
			,
			new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					return new silver.compiler.extension.strategyattr.Psequence(false,
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Inner Psequence: s1 first, then PallTraversal over a reference
								// back to recVarName, so the traversal reaches the enclosing
								// PrecComb.
								return new silver.compiler.extension.strategyattr.Psequence(false,
									common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)),
									new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											// The child of PallTraversal is a PnameRef whose
											// qualified name is made from the same recVarName
											// local used in PrecComb's name.
											return new silver.compiler.extension.strategyattr.PallTraversal(false,
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new silver.compiler.extension.strategyattr.PnameRef(false,
															new common.Thunk(new common.Thunk.Evaluable() {
																public final Object eval() {
																	return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_78_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp), new common.Thunk(new common.Thunk.Evaluable() {
																		public final Object eval() {
																			return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 56, 81, 82, 2268, 2294);
																		}
																	}));
																}
															})
															,
															new common.Thunk(new common.Thunk.Evaluable() {
																public final Object eval() {
																	return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
																		new Object[] {
																			new common.Thunk(new common.Thunk.Evaluable() {
																				public final Object eval() {
																					// PgetTermThatWasDecorated returns the undecorated
																					// term behind context, and the unchecked cast to
																					// AgenName is what allows reading its genName
																					// annotation.
																					return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
																				}
																			})
																			,
																			new common.StringCatter("_fst_snd_all_arg")
																		}
																	, null);
																}
															})
															,
															new common.Thunk(new common.Thunk.Evaluable() {
																public final Object eval() {
																	return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 56, 81, 82, 2268, 2294);
																}
															})
														);
													}
												})
												,
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
															new Object[] {
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
																	}
																})
																,
																new common.StringCatter("_fst_snd")
															}
														, null);
													}
												})
												,
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 52, 81, 83, 2264, 2295);
													}
												})
											);
										}
									})
									,
									new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
												new Object[] {
													new common.Thunk(new common.Thunk.Evaluable() {
														public final Object eval() {
															return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
														}
													})
													,
													new common.StringCatter("_fst")
												}
											, null);
										}
									})
									,
									new common.Thunk(new common.Thunk.Evaluable() {
										public final Object eval() {
											return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 31, 81, 83, 2243, 2295);
										}
									})
								);
							}
						})
						,
						common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Appending an empty string gives this Psequence exactly the
								// node's own genName, with no suffix.
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
									new Object[] {
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										})
										,
										new common.StringCatter("")
									}
								, null);
							}
						})
						,
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 31, 81, 104, 2243, 2316);
							}
						})
					);
				}
			})
			,
			new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// Same empty-suffix append, so the outer PrecComb shares the node's genName
					// unchanged.
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
						new Object[] {
							new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
								}
							})
							,
							new common.StringCatter("")
						}
					, null);
				}
			})
			,
			new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 81, 6, 81, 104, 2218, 2316);
				}
			})
		);
	}

	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final java.lang.String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public final java.lang.String getName() {
		return "silver:compiler:extension:strategyattr:downUp";
	}

	/**
	 * Forces both children and checks that each has type StrategyExpr; a failed unify raises
	 * SilverInternalError, which the catch wraps in a TraceException naming the child, so errors
	 * point at s1 or s2.
	 */
	public final common.TypeRep getType() {
		try {
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s1())) )
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:downUp'", e);
		}
		try {
			if (! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s2())) )
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:downUp'", e);
		}
		// The result is the fixed nonterminal type, since this production has no type variables to
		// solve.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Installs the recVarName definition into the shared localAttributes table; until this runs,
	 * that slot is null and getLocal returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_78_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// recVarName is genName plus "_downUp_rec", for example "g_downUp_rec" when
				// genName is "g"; evalForward reads this local for both the PrecComb name and the
				// PnameRef target.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
					new Object[] {
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						})
						,
						new common.StringCatter("_downUp_rec")
					}
				, null);
			}
		};
	}

	/**
	 * Runtime type information for this production: it turns ASTs or positional arrays back into
	 * PdownUp nodes and reports the production's name, arity and child types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdownUp> {

		public Prodleton() {}

		@Override
		public final
		PdownUp reify(
			final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			// Checked only when Java assertions are enabled; without them, mismatched lengths are
			// caught by the name comparison or by array indexing below.
			assert(annotationNames.length == annotationASTs.length);
			final int i_anno_silver_compiler_extension_strategyattr_genName = 0;
			final int i_anno_silver_core_location = 1;
			// Reify all children.
			// Reify dispatch NT
			BaseTypeRep _reifySymTypeRep = 
			new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Fails early if the caller asked for a type that cannot unify with StrategyExpr,
			// before any child is reified.
			if (common.TypeRep.unify(resultType, _reifySymTypeRep))
			{ /* NO OP! success case */ }
			else
			{
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + _reifySymTypeRep.toString() + " production silver:compiler:extension:strategyattr:downUp AST.");
			}
			// Exactly two children are accepted; both fewer and more raise a SilverError that
			// reports the count received.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:downUp expected 2 child(ren), but got " + childASTs.length + "." );
			}
			String[] _expAnnotations =
				new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares order as well, so the names must be exactly genName followed
			// by location; a reversed or partial list is rejected.
			if (! java.util.Arrays.equals(annotationNames, _expAnnotations)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:downUp" + " expected " + common.Util.namesToString(_expAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified as StrategyExpr; a failure is rethrown with the production
			// name, the child name, the child count 2 and the failing position, so nested errors
			// can be traced.
			Object _childValues0 = null;
			try {
				_childValues0 = 
				common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr") ,
					childASTs[0]
				);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:downUp", "s1", 2, 0, e);
			}
			Object _childValues1 = null;
			try {
				_childValues1 = 
				common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr") ,
					childASTs[1]
				);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:downUp", "s2", 2, 1, e);
			}

			// Reify all annotations
			Object _annoValues0 = null;
			try {
				_annoValues0 = 
				common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:downUp", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object _annoValues1 = null;
			try {
				_annoValues1 = 
				common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:downUp", "silver:core:location", e);
			}

			// Return the node instance
			return new PdownUp(
				_childValues0,
				_childValues1,
				_annoValues0,
				_annoValues1
			);
		}

		/**
		 * Purely positional, with no checks: arrays shorter than two throw
		 * ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		@Override
		public final
		PdownUp constructDirect(
			final Object[] children,
			final Object[] annos
		) {
			int i = 0;
			Object _childValues0 = children[i++];
			Object _childValues1 = children[i++];
				// The index is reset because annotations are read from the start of their own
				// array, separate from the children.
				i = 0;
			Object _annoValues0 = annos[i++];
			Object _annoValues1 = annos[i++];
			return new PdownUp(
				_childValues0,
				_childValues1,
				_annoValues0,
				_annoValues1
			);
		}

		public final java.lang.String getName() {
			return "silver:compiler:extension:strategyattr:downUp";
		}

		public final RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		public final java.lang.String getTypeUnparse() {
			// Readable signature of the production: a StrategyExpr built from two StrategyExpr
			// children.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr " ;
		}

		public final int getChildCount() {
			return 2;
		}

		public final int getAnnoCount() {
			return 2;
		}

		public final java.lang.String[] getOccursInh() {
			return PdownUp.occurs_inh;
		}

		public final java.lang.String[] getChildTypes() {
			return childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public final RTTIManager.Prodleton<PdownUp> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared instance, returned by every node's getProdleton.
	 */
	public final static RTTIManager.Prodleton<PdownUp> prodleton = new PdownUp.Prodleton();

	/**
	 * Builds nodes from argument arrays and reports the production's function type for callers
	 * that invoke it like a function.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {

		public Factory() { }

		@Override
		public final
		NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations are taken by position, genName then location, matching the
			// constructor's parameter order; originCtx is not passed on.
			return new PdownUp(children[0], children[1], annotations[0], annotations[1]);
		}

		/**
		 * Nested AppTypeRep applications build the production's type: a function with two
		 * positional StrategyExpr parameters and the named annotations genName (String) and
		 * location (silver:core:Location), returning StrategyExpr, applied in that argument order.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(2, new String[] { "genName" , "location" }),
								new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
							),
							new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
			);
		}

		public final java.lang.String toString() {
			return "silver:compiler:extension:strategyattr:downUp";
		}
	}

	/**
	 * Shared factory instance used wherever this production is invoked through the NodeFactory
	 * interface.
	 */
	public final static NodeFactory<NStrategyExpr> factory = new Factory();

}
