/*
 * Implements the Silver strategy production oneTraversal at run time: its one child s is another
 * strategy expression, and it carries the annotations genName and location.
 * initProductionAttributeDefinitions fills the static Lazy tables once with the attribute
 * equations. Every node shares those tables, and its accessors only index into them while
 * DecoratedNode evaluates them against each node. The equations name the child strategy (sName)
 * and find which inputs of the enclosing production's signature that attribute applies to
 * (childAccesses, matchingChildren). From these they build Silver expression trees for a total
 * translation and a partial translation. Prodleton and Factory construct nodes from reflected ASTs
 * or plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NAbstractMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pdrop;
import silver.core.Pexplode;
import silver.core.Pfilter;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PpositionOf;
import silver.core.Prange;
import silver.core.Prepeat;
import silver.core.Psnd;
import silver.core.Ptake;

/**
 * Each instance holds only its child thunk, plus the two annotations kept by the NStrategyExpr
 * superclass. All attribute equations are static and shared, so changing an equation in
 * initProductionAttributeDefinitions changes it for every oneTraversal node at once.
 */
public final class PoneTraversal extends NStrategyExpr {

	/**
	 * Index of the single child s. getChild, getChildLazy, the childInheritedAttributes row and
	 * the Factory all use it, so it must stay 0 while there is one child.
	 */
	public static final int i_s = 0;
	/**
	 * Full nonterminal name of each child in child order; one entry because the production has
	 * exactly one child.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr", };
	/**
	 * Local-attribute count comes from the generated Init counter and sizes every local table
	 * below. The Init constants used for sName, sTotal, sBaseName, childAccesses and
	 * matchingChildren are indices into these arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_oneTraversal;
	/**
	 * Local-attribute names by index, returned by getNameOfLocalAttr; sized by num_local_attrs
	 * like the other local tables.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited equations for a forward, indexed by StrategyExpr inherited-attribute number and
	 * read through getForwardInheritedAttributes; with hasForward false nothing here is needed for
	 * decoration.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Synthesized equations indexed by StrategyExpr synthesized-attribute number.
	 * initProductionAttributeDefinitions stores unparse, partialTranslation, totalTranslation and
	 * the two collection attributes here; slots left empty stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * One row per child: row i_s holds the inherited equations this production supplies to s, of
	 * which isOutermost is set below.
	 */
	public static final Lazy[][] childInheritedAttributes = { new Lazy[NStrategyExpr.num_inh_attrs] };
	/**
	 * Per child and per synthesized attribute, arrays of inherited equations for translation
	 * attributes, reached through getChildTransInheritedAttributes.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = { new Lazy[NStrategyExpr.num_syn_attrs][] };
	/**
	 * Decoration sites per child and synthesized attribute, returned by getChildTransDecSites.
	 */
	public static final Lazy[][] childTransDecSites = { new Lazy[NStrategyExpr.num_syn_attrs] };
	/**
	 * Local-attribute equations, read by getLocal and by context.localAsIs / localAsIsLazy in the
	 * equations below.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Per-local forward flag read by getLocalIsForward; Java initialises every entry to false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order; the single entry here is -1 for s.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Child s, first stored as passed in (possibly a thunk); getChild_s replaces it with the
	 * demanded NStrategyExpr.
	 */
	private Object child_s;

	/**
	 * Primary constructor; the other three overloads end up here. isUniqueInvocation, genName and
	 * location go to the superclass, while c_s is stored without demanding it, so the child is
	 * only built when first asked for.
	 */
	public PoneTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

		this.child_s = c_s;
	}

	/**
	 * Same as the primary constructor with isUniqueInvocation false.
	 */
	public PoneTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Variant without origin information; passes null for it.
	 */
	public PoneTraversal(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Shortest form, used by evalUndecorate, reify, constructDirect and Factory: no origin and
	 * isUniqueInvocation false.
	 */
	public PoneTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Forces the child with Util.demand and writes the result back into child_s. Later calls then
	 * reuse the evaluated node, and getChildLazy also returns the evaluated node instead of the
	 * original thunk.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Only index i_s has a child; any other index returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		default:
			return null;
		}
	}

	/**
	 * Returns the field as stored. Before getChild_s has run this may be an unforced thunk; after
	 * it, it is the node itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return child_s;
		default:
			return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	/**
	 * Must agree with childTypes, getChildCount in Prodleton and the single i_s index.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Plain table lookup; attributes for which initProductionAttributeDefinitions stored no
	 * equation return null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * The key is a local-attribute index; the rows of localInheritedAttributes are null unless
	 * allocated.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * The key is a child index, so i_s is the only meaningful key here.
	 */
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

	/**
	 * Builds an undecorated copy. The child comes from the decorated context's undecorated thunk
	 * for s, and the genName and location annotations are copied from this node. The copy uses the
	 * short constructor, so isUniqueInvocation is false on it.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PoneTraversal(context.childUndecoratedLazy(i_s), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
	}

	/**
	 * This production does not forward; evalForward below throws if reached anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if the runtime asks for a forward despite hasForward returning false; it always
	 * throws SilverInternalError.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:oneTraversal erroneously claimed to forward");
	}

	/**
	 * Reads forwardInheritedAttributes by inherited-attribute index; no entries are set in this
	 * file.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Returns the equation registered for a local index, or null when none was stored.
	 */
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

	/**
	 * Equals the length of every local table, since they are all sized by num_local_attrs.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Full production name, also used in the error messages of evalForward, getType and reify.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:oneTraversal";
	}

	/**
	 * Demands the child and unifies its reflected type with StrategyExpr; the result is
	 * StrategyExpr whenever no exception is thrown. A failed unification throws
	 * SilverInternalError. Any SilverException from the check, including that one, is wrapped in a
	 * TraceException that names child s.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:oneTraversal'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Registers every equation of this production in the shared static tables. Until it has run,
	 * every slot is null, so it must run before any oneTraversal node is decorated. It overwrites
	 * plain slots. For the two collection attributes it creates the CollectionAttribute only when
	 * the slot is still null, so an existing one is kept and extended.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse wraps the child's unparse as one(...): a child unparsing to "fail" gives
		// "one(fail)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("one("), new StringCatter((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}
		};

		// sName is the attribute name that stands for the child strategy. fromMaybe takes n when
		// s.attrRefName is just(n). Otherwise it uses genName ++ "_one_arg", so genName "g" gives
		// "g_one_arg".
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// Only forced when attrRefName is nothing, since fromMaybe needs the
						// default only then.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// genName is an annotation of the undecorated term, so the term
								// that was decorated is recovered from the context before reading
								// it.
								return Util.<AgenName> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("_one_arg") }, null);
					}
				}), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};

		// sTotal reports whether the attribute called sName is total, looked up in the env this
		// StrategyExpr inherits. It chooses which of the two translations below is the primary
		// one.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_482_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
			}
		};

		// liftedStrategies is a collection attribute: create it in this slot only if nothing has
		// yet, then give this production's base value.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// attrRefName is a Maybe node and must be decorated, with no inherited attributes,
				// before its isJust attribute can be read.
				return (((Boolean) ((common.Decorable) context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The pair holds sName lazily and the decorated child lazily, so neither
						// is computed until a consumer of liftedStrategies reads it.
						return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), context.childDecoratedLazy(i_s));
					}
				}), ConsCell.nil));
			}
		});

		// Same create-if-absent step for containsTraversal, followed by adding a piece instead of
		// setting a base.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		});

		// The child is never outermost: s always inherits isOutermost = false from this
		// production.
		childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};

		// sBaseName is the last colon-separated segment of sName: "a:b:g_one_arg" gives
		// "g_one_arg", and a name with no colon is returned whole. It becomes the suffix of the
		// pattern-variable names in the partial translation.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return Pexplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
					}
				})));
			}
		};

		// childAccesses has one pair per input element of the enclosing frame's signature, in
		// signature order. Each pair holds the element's name and whether attrMatchesFrame accepts
		// sName for that element's type. For inputs a, b, c where only a and c match, the result
		// is [(a,true),(b,false),(c,true)].
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NPair>() {

					@Override
					public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
						return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// Signature elements are decorated, with no inherited attributes,
								// before elementName or typerep can be read from them.
								return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// The match test is given the inherited env, sName and the
								// element's type, so a change to any of them changes which
								// children are rewritten.
								return PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
									}
								}));
							}
						}));
					}

					@Override
					public final common.TypeRep getType() {
						// Runtime type of this lambda: NamedSignatureElement to Pair<String,
						// Boolean>.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")));
					}

					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:496:6";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The mapped list is frame.signature.inputElements. Both frame and
						// signature are decorated with no inherited attributes in order to read
						// their synthesized attributes.
						return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}
				})}, null);
			}
		};

		// matchingChildren keeps only the names whose flag is true, in signature order, so the
		// example above gives [a, c]. Whether it is empty selects the branches of both
		// translations.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { Pfst.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return Pfilter.invoke(new OriginContext(context.getNode(), null), Psnd.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
					}
				}) }, null);
			}
		};

		// partialTranslation has three cases. If sName is total and some child matches, it is
		// asPartial of this node's totalTranslation. If sName is total with no match, it is
		// silver:core:nothing(). If sName is not total, it is a case expression that tries the
		// attribute on each matching child. Reading totalTranslation only in the first case keeps
		// the two translations from depending on each other in a loop.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The PapplicationEmpty built in this branch spells the qualified name
				// silver:core:nothing applied to no arguments. Its tokens carry fixed source
				// locations rather than this node's location.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_482_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? PasPartial.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new PapplicationEmpty(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 25, 505, 31, 21391, 21397));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 25, 505, 31, 21391, 21397);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 31, 505, 32, 21397, 21398));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 32, 505, 36, 21398, 21402));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 32, 505, 36, 21398, 21402);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 36, 505, 37, 21402, 21403));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 37, 505, 44, 21403, 21410));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 37, 505, 44, 21403, 21410);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 37, 505, 44, 21403, 21410);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 32, 505, 44, 21398, 21410);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 25, 505, 44, 21391, 21410);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 25, 505, 44, 21391, 21410);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 44, 505, 45, 21410, 21411));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 45, 505, 46, 21411, 21412));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 505, 25, 505, 46, 21391, 21412);
					}
				})) : new PcaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

					// The scrutinees are n.sName for each matching child name n, in
					// matchingChildren order, so scrutinee i belongs to the i-th matching child.
					// For [a, c] and sName x these are a.x and c.x.
					@Override
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NExpr>() {

							@Override
							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								return new Paccess(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														// The name of the accessed child comes straight from
														// the matchingChildren element passed to the lambda.
														return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return Util.demandIndex(lambdaArgs, 0);
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 39, 519, 47, 21927, 21935);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 39, 519, 47, 21927, 21935);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 39, 519, 47, 21927, 21935);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 47, 519, 48, 21935, 21936));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										// The attribute being accessed is sName, the same name for
										// every scrutinee.
										return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 48, 519, 60, 21936, 21948);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 48, 519, 60, 21936, 21948);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 48, 519, 60, 21936, 21948);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 519, 39, 519, 60, 21927, 21948);
									}
								}));
							}

							@Override
							public final common.TypeRep getType() {
								// Runtime type of this lambda: String to Expr.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:519:10";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The match rules come from mapping the lambda below over the index list
						// built at the end of this argument, one rule per matching child. The rule
						// for index i rewrites the i-th matching child.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NAbstractMatchRule>() {

							@Override
							public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// Builds the rule for index i, taken from lambdaArgs[0]. The two
								// nested thunks are evaluated at once, which lets both the
								// patterns and the rebuilt argument list refer to the same
								// childName and childIndex.
								return (silver.compiler.extension.patternmatching.NAbstractMatchRule) new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										// name of the matching child at the given position
										final Thunk<StringCatter> childName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {

											@Override
											public final StringCatter eval() {
												// head(drop(i, matchingChildren)): with
												// matchingChildren [a, c], i = 0 gives a and i = 1
												// gives c.
												return (StringCatter) Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return Pdrop.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return Util.demandIndex(lambdaArgs, 0);
															}
														}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal));
													}
												})));
											}
										});
										return (silver.compiler.extension.patternmatching.NAbstractMatchRule) new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												// position of that child among all children of the production
												final Thunk<Integer> childIndex = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {

													@Override
													public final Integer eval() {
														// Position among all input names, not among the
														// matching ones. For c among inputs a, b, c it is 2,
														// although c is matching child 1. It is where the
														// argument list is split.
														return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), childName, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { Pfst.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
															}
														}));
													}
												});
												// A match rule takes the decorated pattern list,
												// nothing as its Maybe-typed second argument, the
												// body expression and this node's location.
												return new PmatchRule(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														// Each pattern is decorated with config, env and
														// frame taken from this StrategyExpr and with an
														// empty patternVarEnv before it is put in the rule.
														return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<DecoratedNode>() {

															@Override
															public final DecoratedNode invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, Util.populateInh(NPattern.num_inh_attrs, new int[] { silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern }, new Lazy[] { new Lazy() {

																	@Override
																	public final Object eval(final DecoratedNode context) {
																		return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}
																}, new Lazy() {

																	@Override
																	public final Object eval(final DecoratedNode context) {
																		return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}
																}, new Lazy() {

																	@Override
																	public final Object eval(final DecoratedNode context) {
																		return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}
																}, new Lazy() {

																	@Override
																	public final Object eval(final DecoratedNode context) {
																		return ConsCell.nil;
																	}
																} }), (common.Lazy[][]) null, (common.Lazy[]) null);
															}

															@Override
															public final common.TypeRep getType() {
																// Runtime type of this lambda: Pattern to a
																// decorated Pattern.
																return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
															}

															@Override
															public final String toString() {
																return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:528:18";
															}
														}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																// The pattern list is i wildcards, then
																// just(childName_sBaseName), then
																// length(matchingChildren) - (i + 1) wildcards,
																// giving one pattern per scrutinee. With two
																// matching children, i = 0 gives [just(a_x), _] and
																// i = 1 gives [_, just(c_x)].
																return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return Prepeat.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new PwildcPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						// The underscore token gets a bogus location, while
																						// the wildcard pattern itself gets this node's
																						// location.
																						return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																					}
																				}));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return Util.demandIndex(lambdaArgs, 0);
																			}
																		}));
																	}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				// The middle pattern is silver:core:just with a
																				// single variable pattern inside it, so it matches
																				// only when the attribute on that child produced a
																				// just value.
																				return new PprodAppPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 35, 530, 41, 22470, 22476));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 35, 530, 41, 22470, 22476);
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 41, 530, 42, 22476, 22477));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 42, 530, 46, 22477, 22481));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 42, 530, 46, 22477, 22481);
																											}
																										}));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 46, 530, 47, 22481, 22482));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 47, 530, 51, 22482, 22486));
																													}
																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 47, 530, 51, 22482, 22486);
																													}
																												}));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 47, 530, 51, 22482, 22486);
																											}
																										}));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 42, 530, 51, 22477, 22486);
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 35, 530, 51, 22470, 22486);
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 51, 530, 52, 22486, 22487));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PpatternList_one(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new PvarPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										// The variable name is childName ++ "_" ++
																										// sBaseName: child c with sName "foo:bar:x" gives
																										// "c_x". The body builds the same name at the split
																										// point, so the binding and its use agree.
																										return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { childName, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("_"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
																													}
																												}) }, null);
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 52, 530, 85, 22487, 22520);
																											}
																										}));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 52, 530, 85, 22487, 22520);
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 52, 530, 85, 22487, 22520);
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 85, 530, 86, 22520, 22521));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 530, 35, 530, 86, 22470, 22521);
																					}
																				}));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return Prepeat.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PwildcPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						// Count of trailing wildcards,
																						// length(matchingChildren) - (i + 1): for two
																						// matching children, i = 0 gives 1 and i = 1 gives
																						// 0.
																						return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null)).intValue() - (((Integer) Util.demandIndex(lambdaArgs, 0)).intValue() + 1);
																					}
																				}));
																			}
																		}));
																	}
																}) }, null);
															}
														}) }, null);
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Pnothing(false);
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														// The rule body is just(prod(...)), where prod is
														// the enclosing production named by frame.fullName.
														// It is called with all its inputs, but the matched
														// input is replaced by the bound variable. For c at
														// position 2 of a, b, c the body is just(prod(a, b,
														// c_x, annotations)).
														return new PapplicationExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 18, 534, 24, 22707, 22713));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 18, 534, 24, 22707, 22713);
																					}
																				}));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 24, 534, 25, 22713, 22714));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 25, 534, 29, 22714, 22718));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 25, 534, 29, 22714, 22718);
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 29, 534, 30, 22718, 22719));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 30, 534, 34, 22719, 22723));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 30, 534, 34, 22719, 22723);
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 30, 534, 34, 22719, 22723);
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 25, 534, 34, 22714, 22723);
																					}
																				}));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 18, 534, 34, 22707, 22723);
																			}
																		}));
																	}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 18, 534, 34, 22707, 22723);
																	}
																}));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 34, 534, 35, 22723, 22724));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new PoneAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new PpresentAppExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				// Builds the full call from this node's location,
																				// the function expression, the positional arguments
																				// and the annotation arguments, in that order.
																				return PmkFullFunctionInvocation.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										// The function called is the enclosing frame's
																										// fullName, so the rewritten term is rebuilt with
																										// the same production it came from.
																										return ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
																									}
																								}));
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																							}
																						}));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						// The positional arguments are the input names
																						// before childIndex (take), then the bound variable,
																						// then the input names after it (drop childIndex +
																						// 1). The count therefore equals the number of
																						// inputs.
																						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<NExpr>() {

																									@Override
																									public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																										return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																															}
																														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 69, 540, 81, 23034, 23046);
																															}
																														}));
																													}
																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 69, 540, 81, 23034, 23046);
																													}
																												}));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 69, 540, 81, 23034, 23046);
																											}
																										}));
																									}

																									@Override
																									public final common.TypeRep getType() {
																										// Runtime type of this lambda: Pair<String, Boolean>
																										// to Expr; only the name half of each pair is used.
																										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
																									}

																									@Override
																									public final String toString() {
																										return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:540:26";
																									}
																								}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										// take(childIndex, childAccesses): for childIndex 2
																										// of a, b, c this keeps a and b.
																										return Ptake.invoke(originCtx, childIndex, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																									}
																								}) }, null);
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { childName, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("_"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
																																	}
																																}) }, null);
																															}
																														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 542, 38, 542, 71, 23150, 23183);
																															}
																														}));
																													}
																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 542, 38, 542, 71, 23150, 23183);
																													}
																												}));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 542, 38, 542, 71, 23150, 23183);
																											}
																										}));
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<NExpr>() {

																											@Override
																											public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																												return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																																	}
																																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																	@Override
																																	public final Object eval() {
																																		return new Ploc(false, new StringCatter("StrategyExpr.sv"), 544, 69, 544, 81, 23287, 23299);
																																	}
																																}));
																															}
																														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																															@Override
																															public final Object eval() {
																																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 544, 69, 544, 81, 23287, 23299);
																															}
																														}));
																													}
																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 544, 69, 544, 81, 23287, 23299);
																													}
																												}));
																											}

																											@Override
																											public final common.TypeRep getType() {
																												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
																											}

																											@Override
																											public final String toString() {
																												return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:544:26";
																											}
																										}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																											@Override
																											public final Object eval() {
																												return Pdrop.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																													@Override
																													public final Object eval() {
																														// The + 1 skips the replaced child itself. For
																														// childIndex 2 of three inputs drop(3) is empty, and
																														// for childIndex 0 it is drop(1).
																														return Util.<Integer> uncheckedCast(childIndex.eval()) + 1;
																													}
																												}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																											}
																										}) }, null);
																									}
																								}));
																							}
																						}) }, null);
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						// makeAnnoArg is partially applied to this node's
																						// location and the output element's name, then
																						// mapped over namedInputElements. This gives one
																						// annotation argument per named input element of the
																						// signature.
																						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								return PmakeAnnoArg.factory.invokePartial(new int[] { 0, 1 }, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																									@Override
																									public final Object eval() {
																										// Name of the signature's output element, reached by
																										// decorating frame, signature and outputElement in
																										// turn.
																										return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																									}
																								}) });
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																							@Override
																							public final Object eval() {
																								// The mapped list is
																								// frame.signature.namedInputElements.
																								return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
																							}
																						}) }, null);
																					}
																				}));
																			}
																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																			@Override
																			public final Object eval() {
																				return new Ploc(false, new StringCatter("StrategyExpr.sv"), 535, 20, 548, 67, 22745, 23566);
																			}
																		}));
																	}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new Ploc(false, new StringCatter("StrategyExpr.sv"), 535, 20, 548, 67, 22745, 23566);
																	}
																}));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 548, 67, 548, 68, 23566, 23567));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 534, 18, 548, 68, 22707, 23567);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														// Each generated match rule is located at this
														// node's location.
														return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
													}
												}));
											}
										}).eval();
									}
								}).eval();
							}

							@Override
							public final common.TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:522:10";
							}
						}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// Rule indices run from 0 up to length(matchingChildren), one per
								// matching child.
								return Prange.invoke(new OriginContext(context.getNode(), null), 0, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
									}
								}));
							}
						}) }, null);
					}
				}), Boolean.valueOf(false), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The case's failure expression is silver:core:nothing(), built with fixed
						// source locations like the one above.
						return new PapplicationEmpty(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 22, 554, 28, 23733, 23739));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 22, 554, 28, 23733, 23739);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 28, 554, 29, 23739, 23740));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 29, 554, 33, 23740, 23744));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 29, 554, 33, 23740, 23744);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 33, 554, 34, 23744, 23745));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 34, 554, 41, 23745, 23752));
																	}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																	@Override
																	public final Object eval() {
																		return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 34, 554, 41, 23745, 23752);
																	}
																}));
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 34, 554, 41, 23745, 23752);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 29, 554, 41, 23740, 23752);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 22, 554, 41, 23733, 23752);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 22, 554, 41, 23733, 23752);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 41, 554, 42, 23752, 23753));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 42, 554, 43, 23753, 23754));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 22, 554, 43, 23733, 23754);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The result type is Maybe<T>, where T is the type of the output element
						// of frame.signature. Maybe is given a single star-kinded parameter.
						return new PappType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PstarKind(false);
											}
										}), ConsCell.nil);
									}
								}), Boolean.valueOf(false));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The whole case expression takes this node's location.
						return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
					}
				}));
			}
		};

		// totalTranslation: if sName is total and some child matches, the result is a call of the
		// enclosing production. Each input is passed through by name, except the input equal to
		// head(matchingChildren), which becomes input.sName. Otherwise it is asTotal over the
		// output type applied to partialTranslation. For inputs a, b, c with matching [a, c] the
		// result is prod(a.x, b, c, annotations): only a is rewritten and c is passed unchanged.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_482_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The callee is the enclosing frame's fullName, located at this node's
						// location.
						return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NExpr>() {

							@Override
							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// Compares each input name with head(matchingChildren). That list
								// has a head here, because this branch is taken only when
								// matchingChildren is non-empty.
								return ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_499_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)));
									}
								}) }, null)).booleanValue() ? new Paccess(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 31, 568, 43, 24384, 24396);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 31, 568, 43, 24384, 24396);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 31, 568, 43, 24384, 24396);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 43, 568, 44, 24396, 24397));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_481_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Thunk<Object>(new Thunk.Evaluable<Object>() {

															@Override
															public final Object eval() {
																return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 44, 568, 56, 24397, 24409);
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 44, 568, 56, 24397, 24409);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 44, 568, 56, 24397, 24409);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 568, 31, 568, 56, 24384, 24409);
									}
								})) : new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

									// Every other input is passed as its plain name, untouched.
									@Override
									public final Object eval() {
										return new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return ((common.Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

													@Override
													public final Object eval() {
														return new Ploc(false, new StringCatter("StrategyExpr.sv"), 569, 31, 569, 43, 24443, 24455);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyExpr.sv"), 569, 31, 569, 43, 24443, 24455);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyExpr.sv"), 569, 31, 569, 43, 24443, 24455);
									}
								}));
							}

							@Override
							public final common.TypeRep getType() {
								// Runtime type of this lambda: Pair<String, Boolean> to Expr.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:566:10";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal) }, null);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The annotation arguments are built as in the partial translation:
						// makeAnnoArg with this location and the output element's name, mapped
						// over namedInputElements.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return PmakeAnnoArg.factory.invokePartial(new int[] { 0, 1 }, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return Util.<Alocation> uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}
								}) });
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						}) }, null);
					}
				})) : PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
	}

	/**
	 * Shared Prodleton instance through which the runtime reflects and reconstructs oneTraversal
	 * nodes.
	 */
	public static final RTTIManager.Prodleton<PoneTraversal> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PoneTraversal> getProdleton() {
		return prodleton;
	}

	/**
	 * Reflection descriptor for the production: names, counts, child types and the two
	 * construction paths reify and constructDirect.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoneTraversal> {

		/**
		 * Rebuilds a node from reflected ASTs. It checks that the requested type unifies with
		 * StrategyExpr, that there is exactly one child AST, and that the annotation names equal
		 * [genName, location] in that order, since Arrays.equals is order-sensitive. Any mismatch
		 * throws SilverError before anything is reified.
		 */
		@Override
		public PoneTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the name check below compares names
			// alone.
			assert annotationNames.length == annotationASTs.length;

			// Positions in annotationASTs, valid because the name check below fixes this order.
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:oneTraversal AST.");
			}

			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName = null;
			Object a_silver_core_location = null;

			// Each reification failure is rethrown as a trace exception naming this production and
			// the child or annotation that failed, with its reification type given as the expected
			// type.
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "s", 1, 0, e);
			}
			try {
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:core:location", e);
			}

			// Built with the short constructor, so no origin is attached and isUniqueInvocation is
			// false.
			return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		/**
		 * The arrays must be in declaration order: children[0] is s, annos[0] is genName and
		 * annos[1] is location.
		 */
		@Override
		public PoneTraversal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter++];
			// The counter is reset so annotations are read from index 0.
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter++];
			final Object a_silver_core_location = annos[counter++];
			return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:oneTraversal";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text of the production, one StrategyExpr child to StrategyExpr.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// Two annotations, genName and location, matching the expected names checked in reify.
			return 2;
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
	 * Shared factory for building oneTraversal nodes from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[i_s] is s, annotations[0] is genName and annotations[1] is location,
			// matching the order of names in getType. The origin context is not passed to the
			// node.
			return new PoneTraversal(children[i_s], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type with one positional parameter and named parameters genName and
			// location: StrategyExpr, String and Location to StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:oneTraversal";
		}
	}
}
