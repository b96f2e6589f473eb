/*
 * Represents one strategy-expression node with two strategy children, s1 and s2, and gives it
 * meaning only by forwarding. evalForward builds a recursive combinator whose body tries s1, else
 * applies a some traversal to a reference back to the recursion variable, else tries s2. The
 * static tables describe this production's attribute slots to the runtime, and
 * initProductionAttributeDefinitions installs the local holding the recursion variable name that
 * evalForward reads, so it must run before any forward is evaluated. Prodleton and Factory rebuild
 * nodes from an AST or from argument arrays, in the fixed order s1, s2, genName, location.
 */
package silver.compiler.extension.strategyattr;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

public final class PsomeDownUp extends NStrategyExpr {
	/**
	 * Child indices shared by the child tables, getChild, getChildLazy and the Prodleton, so s1 is
	 * always slot 0 and s2 slot 1.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	/**
	 * Declared child types in index order; getChildTypes exposes this array as it stands.
	 */
	public static final String[] childTypes = new String[] {
		"silver:compiler:extension:strategyattr:StrategyExpr",
		"silver:compiler:extension:strategyattr:StrategyExpr"
	};
	
	
	/**
	 * The local count comes from the shared Init counter for this production and sizes every local
	 * table below, so a key from Init stays in range here.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someDownUp;
	/**
	 * Names of locals indexed by local key; getNameOfLocalAttr reads from this array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Forward and synthesized equation tables are static, so every node of this production shares
	 * one set of equations indexed by attribute number.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * The outer dimension of each child table is 2, one row per child; the inner rows are
	 * allocated in the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	
	/**
	 * Local tables are indexed by the same Init keys as num_local_attrs;
	 * initProductionAttributeDefinitions fills the recVarName entry of localAttributes.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	
	// Each child gets an inherited-equation row sized by the nonterminal's inherited count and
	// translation rows sized by its synthesized count; both children are StrategyExpr, so both get
	// the same shapes.
	childInheritedAttributes[i_s1] = new common.Lazy[NStrategyExpr.num_inh_attrs];
	childTransInheritedAttributes[i_s1] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
	childTransDecSites[i_s1] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	childInheritedAttributes[i_s2] = new common.Lazy[NStrategyExpr.num_inh_attrs];
	childTransInheritedAttributes[i_s2] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
	childTransDecSites[i_s2] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	
}


	/**
	 * Holds either an unevaluated thunk or, after a getChild_ accessor runs, the demanded node
	 * itself.
	 */
	private Object child_s1;
	private Object child_s2;

	/**
	 * Passes the uniqueness flag and both annotations to the superclass and stores the children
	 * unforced, so building a node never evaluates its children.
	 */
	public PsomeDownUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object op_s1, final Object op_s2, final Object op_anno_silver_compiler_extension_strategyattr_genName, final Object op_anno_silver_core_location) {
		super(isUniqueInvocation, op_anno_silver_compiler_extension_strategyattr_genName, op_anno_silver_core_location);
		
		child_s1 = op_s1;
		child_s2 = op_s2;
	}

	/**
	 * Convenience form that fixes isUniqueInvocation to false.
	 */
	public PsomeDownUp(final NOriginInfo origin, final Object op_s1, final Object op_s2, final Object op_anno_silver_compiler_extension_strategyattr_genName, final Object op_anno_silver_core_location) {
		this(origin, false, op_s1, op_s2, op_anno_silver_compiler_extension_strategyattr_genName, op_anno_silver_core_location);
	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public PsomeDownUp(final boolean isUniqueInvocation, final Object op_s1, final Object op_s2, final Object op_anno_silver_compiler_extension_strategyattr_genName, final Object op_anno_silver_core_location) {
		this(null, isUniqueInvocation, op_s1, op_s2, op_anno_silver_compiler_extension_strategyattr_genName, op_anno_silver_core_location);
	}

	/**
	 * Shortest form, used by reify, constructDirect, Factory and evalUndecorate: null origin and
	 * not a unique invocation.
	 */
	public PsomeDownUp(final Object op_s1, final Object op_s2, final Object op_anno_silver_compiler_extension_strategyattr_genName, final Object op_anno_silver_core_location) {
		this(null, op_s1, op_s2, op_anno_silver_compiler_extension_strategyattr_genName, op_anno_silver_core_location);
	}

	/**
	 * Demands the stored value and writes it back, so later calls skip evaluation; the cast throws
	 * if the child is not a StrategyExpr.
	 */
	public final NStrategyExpr getChild_s1() { NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_s1); child_s1 = result; return result; }
	public final NStrategyExpr getChild_s2() { NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_s2); child_s2 = result; return result; }

	/**
	 * Forces the child: index 0 gives s1, 1 gives s2, and any other index gives null rather than
	 * throwing.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
		
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result is a thunk before the first
	 * getChild call and the node afterwards.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			
			case 0: return child_s1;
			case 1: return child_s2;
			default: return null;
		}
	}
	/**
	 * No child has a declared decoration site, so every index yields null.
	 */
	@Override public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 2; }
	
	/**
	 * Each of these lookups reads a static table, so the result depends only on the index, never
	 * on the instance.
	 */
	@Override public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	/**
	 * Rebuilds a fresh node from the context's undecorated children while keeping this node's
	 * genName and location annotations.
	 */
	@Override public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PsomeDownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
	}
	
	/**
	 * Always true, so the runtime relies on evalForward for every attribute this production does
	 * not define itself.
	 */
	@Override public boolean hasForward() { return true; }
	
	// Forwards to rec(recVarName, (s1 <+ some(recVarName)) <+ s2).
	@Override public common.Node evalForward(final common.DecoratedNode context) {
		// PrecComb takes four thunks: the bound name, the body, the genName and the location, so
		// none of the forward tree is built until an attribute demands it.
		return new PrecComb(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The binder name comes from the recVarName local, so it matches the reference
				// built inside the some traversal.
				return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_138_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(10), Integer.valueOf(141), Integer.valueOf(27), Integer.valueOf(3996), Integer.valueOf(4013));
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Outer choice: its first operand is the inner choice of s1 and the some
				// traversal, and its second is s2.
				return new Pchoice(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// s1 is reused through transformUndecorate of the decorated child, so the
						// forward holds an undecorated copy of the original subtree.
						return new Pchoice(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The traversal's argument is a name reference to the enclosing
								// PrecComb binder, which makes the combinator recursive.
								return new PsomeTraversal(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PnameRef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// makeQName is applied to the same recVarName local
												// as makeName above, so reference and binder carry
												// equal names.
												return PmakeQName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_138_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(57), Integer.valueOf(141), Integer.valueOf(83), Integer.valueOf(4043), Integer.valueOf(4069));
													}
												}));
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Derives a child genName by appending a suffix to
												// this node's genName; for genName "foo" this yields
												// "foo_left_right_some_arg".
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// getTermThatWasDecorated recovers the undecorated
														// term so its genName annotation can be read through
														// AgenName.
														return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
													}
												}) , new common.StringCatter("_left_right_some_arg") }, null);
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(57), Integer.valueOf(141), Integer.valueOf(83), Integer.valueOf(4043), Integer.valueOf(4069));
											}
										}));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Same pattern with suffix "_left_right"; for genName
										// "foo" the some traversal is named "foo_left_right".
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}) , new common.StringCatter("_left_right") }, null);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(52), Integer.valueOf(141), Integer.valueOf(84), Integer.valueOf(4038), Integer.valueOf(4070));
									}
								}));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The inner choice is named with suffix "_left"; for "foo" that is
								// "foo_left".
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
									}
								}) , new common.StringCatter("_left") }, null);
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(31), Integer.valueOf(141), Integer.valueOf(84), Integer.valueOf(4017), Integer.valueOf(4070));
							}
						}));
					}
				}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Appending the empty string leaves genName unchanged, so the outer choice
						// carries exactly this node's name, "foo" in the running example.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}) , new common.StringCatter("") }, null);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(31), Integer.valueOf(141), Integer.valueOf(105), Integer.valueOf(4017), Integer.valueOf(4091));
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The PrecComb also keeps this node's genName unchanged, so the forward and the
				// choice directly under it share a name.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}) , new common.StringCatter("") }, null);
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Ploc(false, new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(141), Integer.valueOf(6), Integer.valueOf(141), Integer.valueOf(105), Integer.valueOf(3992), Integer.valueOf(4091));
			}
		}));
	}
	
	/**
	 * Each of these accessors reads a static table indexed by the key from Init, so they are the
	 * same for every instance.
	 */
	@Override public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	/**
	 * Returns the Init count, so it agrees with the size of every local table.
	 */
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	
	@Override
	public String getName() {
		// Fully qualified production name, matching Prodleton.getName and Factory.toString.
		return "silver:compiler:extension:strategyattr:someDownUp";
	}

	@Override
	public final common.TypeRep getType() {
		// Checks each child's runtime type against StrategyExpr; both children are forced here,
		// and a failed unification is rethrown as a TraceException naming the child.
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s1()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:someDownUp'", e);
	}
try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:someDownUp'", e);
	}

		// The node's own type is always StrategyExpr once both children pass.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	
	/**
	 * Installs the recVarName local as genName plus "_someDownUp_rec"; for genName "foo" the
	 * recursion variable becomes "foo_someDownUp_rec". The table is static, so this one definition
	 * serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_138_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}) , new common.StringCatter("_someDownUp_rec") }, null);
			}
		};
	}
	
	/**
	 * Runtime descriptor for this production, used to rebuild nodes from ASTs and to report arity,
	 * annotations and types.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsomeDownUp> {
		/**
		 * reify checks the result type, the child count and the annotation names before reifying
		 * anything, so a malformed AST fails before any child is converted.
		 */
		@Override
		public PsomeDownUp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays and must have equal length.
			assert annotationNames.length == annotationASTs.length;
			
			// These indices rely on the order of expectedAnnotationNames below: genName first,
			// then location.
			final int iaGenName = 0;
			final int iaLocation = 1;
					
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Fails when the requested type cannot unify with StrategyExpr, so this production is
			// never reified into an unrelated nonterminal.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someDownUp AST.");
			}
			
				
			// Exactly two child ASTs are required; either more or fewer raises a SilverError.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:someDownUp expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
				
			final String[] expectedAnnotationNames = new String[] {
				"silver:compiler:extension:strategyattr:genName",
				
				"silver:core:location"
			};
			// Arrays.equals is order sensitive, so annotations given as location then genName are
			// rejected even though both are present.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:someDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object argChild_s1;
			try {
				// Each child is reified as a StrategyExpr, and a failure is wrapped with the
				// production name, child name, child count and index.
				argChild_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "s1", 2, i_s1, e);
			}
			Object argChild_s2;
			try {
				argChild_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "s2", 2, i_s2, e);
			}
			Object argAnno_silver_compiler_extension_strategyattr_genName;
			try {
				// genName is reified as a String and location as a silver:core:Location, each with
				// its own trace on failure.
				argAnno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[iaGenName]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object argAnno_silver_core_location;
			try {
				argAnno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[iaLocation]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someDownUp", "silver:core:location", e);
			}
			
			// The result uses the shortest constructor, so a reified node has no origin and is not
			// a unique invocation.
			return new PsomeDownUp(argChild_s1, argChild_s2, argAnno_silver_compiler_extension_strategyattr_genName, argAnno_silver_core_location);
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public PsomeDownUp constructDirect(final Object[] children, final Object[] annotations) {
			// Children and annotations are read positionally, and the counter is reset between
			// them; arrays shorter than two entries throw an index exception.
			int counter = 0;
			final Object argChild_s1 = children[counter];
			counter++;
			final Object argChild_s2 = children[counter];
			counter++;
			
			
			counter = 0;
			final Object argAnno_silver_compiler_extension_strategyattr_genName = annotations[counter];
			counter++;
			final Object argAnno_silver_core_location = annotations[counter];
			counter++;
			
			return new PsomeDownUp(argChild_s1, argChild_s2, argAnno_silver_compiler_extension_strategyattr_genName, argAnno_silver_core_location);
		}
		
		
		
		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:someDownUp"; }
		
		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		
		@Override
		public String getTypeUnparse() { return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr "; }
		
		@Override
		public int getChildCount() { return 2; }
		
		/**
		 * Two annotations, genName and location, matching expectedAnnotationNames.
		 */
		@Override
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return PsomeDownUp.occurs_inh; }
		/**
		 * Returns the shared static arrays themselves, so callers see the same tables the nodes
		 * use.
		 */
		@Override
		public String[] getChildTypes() { return PsomeDownUp.childTypes; }
		
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PsomeDownUp.childInheritedAttributes; }
	}
	
	@Override
	public common.RTTIManager.Prodleton<PsomeDownUp> getProdleton() { return prodleton; }
	/**
	 * A single static Prodleton and a single Factory serve every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PsomeDownUp> prodleton = new Prodleton();
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a node from positional arrays: children[0] is s1, children[1] is s2,
			// annotations[0] is genName and annotations[1] is location.
			return new PsomeDownUp(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried constructor type: a function type with two positional parameters and the
			// named annotations genName and location, applied in turn to StrategyExpr,
			// StrategyExpr, String and Location, with StrategyExpr as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "genName", "location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:someDownUp"; }
	}
	
}
