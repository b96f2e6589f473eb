/*
 * Builds a strategy-expression node with one child strategy s and two annotations, genName and
 * location, and gives it meaning only by forwarding. The forward is a recursive combinator named
 * by a local that is genName plus "_someBottomUp_rec". Its body is a choice between a
 * some-traversal that refers back to that name and the undecorated child s. The local's evaluator
 * is installed in the shared localAttributes table by initProductionAttributeDefinitions, and
 * evalForward reads it from there. Factory and Prodleton build instances from argument arrays or
 * from a reified AST, checking child and annotation counts first.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for the someBottomUp production; every attribute table below is static, so all instances
 * share one set of definitions and differ only in their child and annotations.
 */
public final class PsomeBottomUp extends  NStrategyExpr  {
	public final static int i_s = 0;
	/**
	 * Holds either the unforced thunk handed to the constructor or, after getChild_s has run once,
	 * the forced NStrategyExpr itself.
	 */
	private Object child_s;
	/**
	 * Forces the stored value with Util.demand and writes the result back into child_s, so later
	 * calls return the cached node without evaluating the thunk again.
	 */
	public final NStrategyExpr getChild_s() {
		NStrategyExpr result = (NStrategyExpr)(common.Util.demand(child_s));
		child_s = result;
		return result;
	}
	/**
	 * Only index 0 (i_s) names a child, and it is forced through getChild_s; any other index
	 * yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_s:
				return getChild_s();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_s:
				return child_s;
			default:
				return null;
		}
	}
	@Override
		public common.Lazy getChildDecSite(int index) {
			switch (index) {
				default:
					return null;
			}
		}
	/**
	 * One entry whose position matches i_s; Prodleton.getChildTypes hands this same array out.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr",	};
	
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The count of local attributes comes from Init and sizes every local table below, and
	 * initProductionAttributeDefinitions fills the slot for recVarName.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someBottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NStrategyExpr's inherited-attribute numbering; shared by all instances and read
	 * through getForwardInheritedAttributes.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * getSynthesized reads this static array through this, so a definition placed here applies to
	 * every someBottomUp node.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	public common.Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	/**
	 * The outer dimension is 1 because the production has one child, so only key 0 is valid for
	 * the child getters.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public final static common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	static {
		// The inherited table is sized by the inherited count, while the translation tables are
		// sized by the synthesized count, so each synthesized attribute may have its own row.
		childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@SuppressWarnings("unchecked")
	public PsomeBottomUp(NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}
	/**
	 * Same as the main constructor with a null origin and isUniqueInvocation set to false;
	 * Factory, reify and constructDirect all use this form.
	 */
	public PsomeBottomUp(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	public PsomeBottomUp(NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin,false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	public PsomeBottomUp(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null,isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	@Override
	public Node evalUndecorate(common.DecoratedNode context) {
		return new PsomeBottomUp(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(common.DecoratedNode context) {
		return new PrecComb(false, new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// The recursive variable's name comes from the recVarName local through
				// localAsIsLazy, so the binder here and the reference built further down share one
				// value.
				return PmakeName.invoke(new OriginContext(context.getNode(),null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_118_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp), new common.Thunk<Object>(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 10, 121, 27, 3412, 3429);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new Pchoice(false, new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new PsomeTraversal(false, new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new PnameRef(false, new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The reference is made as a qualified name from the same
										// local, so it points back at the binder made above rather
										// than at some other name.
										return PmakeQName.invoke(new OriginContext(context.getNode(),null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_118_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp), new common.Thunk<Object>(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 36, 121, 62, 3438, 3464);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new  Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable() {
											public final Object eval() {
												// genName is read from the term that was decorated,
												// cast to AgenName, instead of from a field; each
												// name thunk in this method repeats this lookup on
												// its own.
												return ((AgenName) (common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}), new StringCatter("_left_some_arg")}

										, null);
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 36, 121, 62, 3438, 3464);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new  Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable() {
									public final Object eval() {
										return ((AgenName) (common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
									}
								}), new StringCatter("_left")}

								, null);
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 31, 121, 63, 3433, 3465);
							}
						}));
					}
				}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Appending "" leaves genName unchanged, for example "foo" stays "foo".
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new  Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable() {
							public final Object eval() {
								return ((AgenName) (common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("")}

						, null);
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 31, 121, 83, 3433, 3485);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new  Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable() {
					public final Object eval() {
						return ((AgenName) (common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}), new StringCatter("")}

				, null);
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new silver.core.Ploc(false, new StringCatter("StrategyUtils.sv"), 121, 6, 121, 83, 3408, 3485);
			}
		}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
 		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	 }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	
	public String getName() {
		return "silver:compiler:extension:strategyattr:someBottomUp";
	}
	public final common.TypeRep getType() {
		try {
			// Unifies StrategyExpr with the runtime type of the forced child. A mismatch raises
			// SilverInternalError, and any SilverException is wrapped in a TraceException that
			// names child s; on success the fixed StrategyExpr type is returned.
			if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s())))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:someBottomUp'", s);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	static void initProductionAttributeDefinitions() {
		// Installs the evaluator for recVarName in the static local table that evalForward reads
		// through localAsIsLazy. It appends "_someBottomUp_rec" to the decorated term's genName,
		// so genName "foo" yields "foo_someBottomUp_rec".
		localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_118_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new  Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable() {
					public final Object eval() {
						return ((AgenName) (common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}), new StringCatter("_someBottomUp_rec")}

				, null);
			}
		};
	}
	public static final class Factory extends common.NodeFactory<NStrategyExpr>
	{
		/**
		 * Takes children[0] as s, annotations[0] as genName and annotations[1] as location;
		 * originCtx is not used, so the node gets a null origin.
		 */
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsomeBottomUp(children[0], annotations[0], annotations[1]);
		}
		public final common.AppTypeRep getType() {
			// Nested application types describe a function of one child with genName and location
			// annotations, applied to StrategyExpr, String, Location and a StrategyExpr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"genName", "location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:someBottomUp";
		}
	}
	public final static common.NodeFactory<NStrategyExpr> factory = new Factory();
	public final static common.RTTIManager.Prodleton<PsomeBottomUp> prodleton = new Prodleton();
	public final static class Prodleton extends common.RTTIManager.Prodleton<PsomeBottomUp> {
		public String getName() {
			return PsomeBottomUp.factory.toString();
		}
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return PsomeBottomUp.occurs_inh;
		}
		public String[] getChildTypes() {
			return PsomeBottomUp.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return PsomeBottomUp.childInheritedAttributes;
		}
		/**
		 * Rejects input in a fixed order: result type, then child count (exactly 1), then
		 * annotation names, which must equal genName followed by location in that order; a
		 * reordered list fails the Arrays.equals check.
		 */
		public PsomeBottomUp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someBottomUp AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someBottomUp expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName","silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				// The child is reified first, and a failure here is reported as a
				// ChildReifyTraceException for child "s".
				c_s /* child s */ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
				a_silver_compiler_extension_strategyattr_genName /* annotation strategyattr:genName */ = null;
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:someBottomUp", "s", 1, 0, s);
			}
			Object a_silver_core_location;
			try {
				// Each annotation is reified in its own try block, so a failure is reported under
				// the name of the annotation that caused it.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
				a_silver_core_location /* annotation core:location */ = null;
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someBottomUp", "silver:compiler:extension:strategyattr:genName", s);
			}
			try {
				a_silver_core_location /* annotation core:location */ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someBottomUp", "silver:core:location", s);
			}
			return new PsomeBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		public PsomeBottomUp constructDirect(final Object[] children, final Object[] annos) {
			// The counter goes back to 0 between children and annotations because each array is
			// indexed from its own start: children[0] is s, and annos[0], annos[1] are genName and
			// location.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PsomeBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PsomeBottomUp> getProdleton() {
		return prodleton;
	}
}
