/*
 * Represents the strategy-expression production named repeatS as a lazily evaluated node with one
 * StrategyExpr child s and the annotations genName and location. It has no attribute equations of
 * its own for s. Instead, hasForward reports true, and evalForward builds a replacement tree: a
 * PrecComb whose bound name comes from a local attribute (genName followed by "_repeat_rec"), and
 * whose body is a Ptry around a Psequence of s followed by a PnameRef back to that same name. The
 * static Lazy tables are shared by every instance and looked up by attribute index. The only entry
 * this code fills is that local, set in initProductionAttributeDefinitions. The nested Prodleton
 * and Factory build instances from ASTs or argument arrays, and both take the annotations in the
 * order genName, then location.
 */
package silver.compiler.extension.strategyattr;

public final class PrepeatS extends NStrategyExpr {

	/**
	 * Index of the single child; it selects the per-child rows of the child tables below and is
	 * the only index that getChild and getChildLazy answer.
	 */
	public static final int i_s = 0;
	/**
	 * Declared type of each child in child-index order, returned by the Prodleton's getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr",};
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_repeatS;

	/**
	 * Local attribute names indexed by local key, read back by getNameOfLocalAttr; its length
	 * matches num_local_attrs so every local key has a slot.
	 */
	public static final String[] occurs_local = new String[PrepeatS.num_local_attrs];
	/**
	 * Both arrays are sized by the nonterminal's attribute counts, so an index valid for
	 * NStrategyExpr is valid here even when its slot holds no definition.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer dimension is the number of children (one); the static block below allocates the row
	 * for child s.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	;
	/**
	 * Per child, one row per synthesized attribute, each row holding further Lazy entries; only
	 * the outer row for s is allocated in the static block.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	;
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PrepeatS.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PrepeatS.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PrepeatS.num_local_attrs];
	/**
	 * Outer dimension is per local attribute; the inner rows are left unallocated here.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PrepeatS.num_local_attrs][];
	;
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PrepeatS.num_local_attrs][][];
	;
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PrepeatS.num_local_attrs][];
	;
	/**
	 * One entry per child; -1 for s here.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PrepeatS.num_local_attrs];

	static {
		// Allocates the row for child s before any lookup; without it,
		// getChildInheritedAttributes(i_s) and getChildTransDecSites(i_s) would return null.
		childInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		childTransInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
		childTransDecSites[i_s] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or, after getChild_s has run once, the demanded
	 * NStrategyExpr itself.
	 */
	private Object child_s;
	public static final common.RTTIManager.Prodleton<PrepeatS> prodleton = new Prodleton();
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * Full constructor. The other three chain into it, defaulting the origin to null and the
	 * unique-invocation flag to false; the origin argument is not stored by this class.
	 */
	public PrepeatS(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}

	public PrepeatS(final silver.core.NOriginInfo originInfo, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(originInfo, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	public PrepeatS(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	public PrepeatS(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Forces the stored child and writes the result back into child_s, so later calls and
	 * getChildLazy see the evaluated node rather than re-running the thunk.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr undec = (NStrategyExpr) common.Util.demand(this.child_s);
		this.child_s = undec;
		return undec;
	}

	/**
	 * Index 0 yields the forced child; any other index yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_s();
			default:
				return null;
		}
	}

	/**
	 * Returns the child as stored, without forcing it; before the first getChild_s this may still
	 * be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_s;
			default:
				return null;
		}
	}

	/**
	 * The switch has only a default branch, so every index, including 0, yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * The index is used directly, so an index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException; unset slots come back as null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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

	/**
	 * Rebuilds the node from the child's undecorated form and this node's own annotation fields,
	 * using the short constructor, so the copy has a null origin and a false unique-invocation
	 * flag.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PrepeatS(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	/**
	 * Always true, so attribute lookups without a definition here go through the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Every part is wrapped in a thunk, so nothing is built until demanded. Each genName is read
	 * through PgetTermThatWasDecorated on the context and cast to AgenName, and each Ploc gets
	 * fixed position values.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The first argument is a name built by PmakeName from the local recVarName slot. The
		// PnameRef inside the body reads that same slot, so both use one string; with genName "g"
		// that string is "g_repeat_rec".
		return new PrecComb(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_38_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 10, 41, 27, 1097, 1114);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Ptry's own genName argument is genName with an empty suffix appended, the same
				// form passed to PrecComb at the end.
				return new Ptry(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Puts the child first: context.childDecoratedLazy(i_s) is passed through
						// transformUndecorate, so the sequence receives s in undecorated form,
						// followed by the reference to the bound name.
						return new Psequence(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Built with PmakeQName, not PmakeName, from the same local slot;
								// its genName is genName plus "_try_arg_snd", e.g.
								// "g_try_arg_snd".
								return new PnameRef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_38_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 55, 41, 81, 1142, 1168);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}), new common.StringCatter("_try_arg_snd")}, null);
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 55, 41, 81, 1142, 1168);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The sequence node's genName is genName plus "_try_arg", e.g.
								// "g_try_arg", which keeps it apart from the "_try_arg_snd" name
								// given to its second part.
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
									}
								}), new common.StringCatter("_try_arg")}, null);
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 35, 41, 81, 1122, 1168);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new common.StringCatter("")}, null);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 31, 41, 82, 1118, 1169);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}), new common.StringCatter("")}, null);
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 41, 6, 41, 82, 1093, 1169);
			}
		}));
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Local keys index the shared static table; the recVarName key is set by
	 * initProductionAttributeDefinitions.
	 */
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PrepeatS.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:repeatS";
	}

	/**
	 * Checks that the child's runtime type unifies with StrategyExpr before returning that same
	 * type. Calling it forces the child through getChild_s.
	 */
	public final common.TypeRep getType() {

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			// Any unification error, including the internal error thrown just above, is rethrown
			// wrapped with the child and production names for tracing.
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:repeatS'", e);
		}


		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Installs the single local equation into the shared table, so it must run before any context
	 * reads recVarName through getLocal or localAsIsLazy.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_38_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The result is genName concatenated with "_repeat_rec" through the String
				// semigroup append; genName "g" gives "g_repeat_rec".
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}), new common.StringCatter("_repeat_rec")}, null);
			}
		};
	}

	/**
	 * Runtime descriptor of the production, used to rebuild nodes from ASTs (reify) or from flat
	 * argument arrays (constructDirect).
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PrepeatS> {
		public Prodleton() {
			super();
		}

		/**
		 * Validates in order: result type, child count, then annotation names. It then reifies the
		 * child and each annotation, so a bad shape fails before any reification work.
		 */
		@Override
		public PrepeatS reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;

			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				// The requested result type must unify with StrategyExpr; e.g. asking for a String
				// result fails here with a SilverError naming both types.
				if (!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:repeatS AST.");
				}
			}

			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:repeatS expected 1 child(ren), but got " + childASTs.length + ".");
			}

			{
				final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
				// Compared with Arrays.equals, so both the names and their order must match
				// exactly; reversing the two annotations is rejected even though the set is the
				// same.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:repeatS expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
				}
			}

			Object c_s = null;
			// Runs once for the single child; any reification failure is wrapped with the
			// production name, the child name, the child count and the failing index.
			for (int i = 0; i < 1; i++) {
				try {
					switch (i) {
						case 0:
							c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i]);
							break;
					}
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "s", 1, i, e);
				}
			}

			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				// Index 0 is genName, reified as a String, and index 1 is location; these
				// positions rely on the order check above.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "silver:compiler:extension:strategyattr:genName", e);
			}

			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:repeatS", "silver:core:location", e);
			}

			return new PrepeatS(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public PrepeatS constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks children and then restarts at 0 for annos, so annos[0] is genName
			// and annos[1] is location; extra array entries are ignored.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PrepeatS(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:strategyattr:repeatS";
		}

		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			// Signature text shown to users: one StrategyExpr child producing a StrategyExpr.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			// The field is not declared in this class, so it resolves to the one inherited from
			// the superclass.
			return PrepeatS.occurs_inh;
		}

		public String[] getChildTypes() {
			return PrepeatS.childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return PrepeatS.childInheritedAttributes;
		}


	}

	@Override
	public common.RTTIManager.Prodleton<PrepeatS> getProdleton() {
		return PrepeatS.prodleton;
	}

	/**
	 * Lets the production be invoked as a function; the origin context argument is not used when
	 * building the node.
	 */
	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrepeatS(children[0], annotations[0], annotations[1]);
		}

		public final common.AppTypeRep getType() {
			// Curried type: a function with one child and the named annotations genName and
			// location, applied in turn to StrategyExpr, String, Location, and then the
			// StrategyExpr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"genName", "location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:repeatS";
		}
	}
}
