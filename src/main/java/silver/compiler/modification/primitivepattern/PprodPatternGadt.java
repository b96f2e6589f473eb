/*
 * Implements one primitive pattern case: it matches a scrutinee against a named production, binds
 * that production's children through a VarBinders child, and evaluates an Expr child as the
 * result. Instances hold only the three children and the location annotation. Every attribute
 * equation lives in static Lazy tables that initProductionAttributeDefinitions fills once, and the
 * runtime reaches them by index through the getters. The equations look up the name and skolemize
 * its type. They type-check the pattern against the scrutinee type and the body against the return
 * type, collect errors, and emit Java source for the match.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PfreshInhSet;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.translation.java.core.PmakeProdName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgenInt;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PzipWith;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.util.treeset.PremoveAll;

/**
 * Represents the production:
 * 
 * <code>top::PrimPattern ::= qn::Decorated QName ns::VarBinders e::Expr</code>
 * 
 *
 */
public final class PprodPatternGadt extends NPrimPattern  {

	/* Child index constants */
	/* The index of child 'qn' */
	public static final int i_qn = 0;
	/* The index of child 'ns' */
	public static final int i_ns = 1;
	/* The index of child 'e' */
	public static final int i_e = 2;

	/* The type of each child. */
	public static final String[] childTypes;
	static {
		// The qn slot stays null while ns and e name their nonterminals, because getType and the
		// factory type treat qn as an already decorated QName rather than an undecorated
		// nonterminal child.
		childTypes = new String[3];
		childTypes[i_qn] = null;
		childTypes[i_ns] = "silver:compiler:modification:primitivepattern:VarBinders";
		childTypes[i_e] = "silver:compiler:definition:core:Expr";
	}

	/* Number of attributes */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt;

	/* Declarations of attributes */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count but never filled in this class;
	 * hasForward returns false, so getForwardInheritedAttributes only ever hands back null
	 * entries.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/* Initialization of production attribute list. */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Indexed first by child index (0 to 2). The static block below allocates inner arrays only
	 * for ns and e, so the qn row stays null, and indexing into it would throw.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];


	/**
	 * Per-child tables for translation attributes, sized by each child's synthesized count in the
	 * static block; the qn row stays null, as in childInheritedAttributes.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	/**
	 * Holds decoration sites per translation attribute of each child; nothing in this class fills
	 * these entries, so lookups return null.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	/**
	 * Local equations indexed by the Init constants; entries that
	 * initProductionAttributeDefinitions never assigns stay null.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * No local declares a decoration site here, so getLocalDecSite returns null for every key.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Every local is non-forwarding because the boolean array is never written and Java
	 * initializes it to false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Rows are allocated elsewhere by the local's Init key; the equations below write into the
	 * errCheck1 and errCheck2 rows, which therefore must exist before
	 * initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/** Inherited context type variable index for each child. */
	public static final int[] childInhContextTypeVars = {
		-1,-1,-1	};
	/** Inherited context type variable index for each local. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever the caller passed (a thunk or a value), and the typed
	 * getters overwrite it with the forced value so later reads skip re-evaluation.
	 */
	private Object child_qn;
	private Object child_ns;
	private Object child_e;

	static {
		// Setup inherited attribute references for child 'ns'
		childInheritedAttributes[i_ns] = new Lazy[NVarBinders.num_inh_attrs];
		// Sized by the synthesized count of VarBinders, one slot per attribute that may carry
		// translation inherited equations.
		childTransInheritedAttributes[i_ns] = new Lazy[NVarBinders.num_syn_attrs][];
		childTransDecSites[i_ns] = new Lazy[NVarBinders.num_syn_attrs];

		// Setup inherited attribute references for child 'e'
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
		// The e child gets the same three tables, sized from the Expr nonterminal's counts.
		childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];

	}

	/**
	 * Full constructor. The children are stored unevaluated, and the uniqueness flag and location
	 * annotation go to NPrimPattern; the origin argument is not read in this body.
	 */
	public PprodPatternGadt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_qn = c_qn;
		this.child_ns = c_ns;
		this.child_e = c_e;

		
	}

	/**
	 * Defaults isUniqueInvocation to false and forwards everything else unchanged.
	 */
	public PprodPatternGadt(final NOriginInfo origin, final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
		this(origin, false, c_qn, c_ns, c_e, a_silver_core_location);
	}

	/**
	 * Passes a null origin, for callers with no origin information.
	 */
	public PprodPatternGadt(final boolean isUniqueInvocation, final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_qn, c_ns, c_e, a_silver_core_location);
	}

	/**
	 * Shortest form, used by evalUndecorate, reify, constructDirect and the Factory: null origin
	 * and a non-unique invocation.
	 */
	public PprodPatternGadt(final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
		this(null, c_qn, c_ns, c_e, a_silver_core_location);
	}


	/**
	 * Forces qn and caches the result in the field. A child that does not evaluate to a
	 * DecoratedNode fails here with a ClassCastException.
	 */
	public final DecoratedNode getChild_qn() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_qn);
		child_qn = result;
		return result;
	}

	/**
	 * Forces ns and caches it. The cast requires the value to be an NVarBinders node, as
	 * childTypes declares.
	 */
	public final NVarBinders getChild_ns() {
		final NVarBinders result = (NVarBinders) Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	/**
	 * Forces e and caches it, with the same caching effect as the other two getters.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}


	@Override
	public Object getChild(final int index) {
		// Maps child indices 0, 1 and 2 to the forcing getters, so calling this evaluates the
		// child. Any other index yields null rather than an exception.
		switch(index) {
		case 0: return getChild_qn();
		case 1: return getChild_ns();
		case 2: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, which is either the original thunk or the
		// value a getter already cached.
		switch(index) {
		case 0: return child_qn;
		case 1: return child_ns;
		case 2: return child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declared decoration site, so every index, valid or not, yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes.length, the switch cases above and Prodleton.getChildCount,
		// all of which use three.
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// No bounds check; the index comes from the nonterminal's Init constants, and an attribute
		// this production defines no equation for comes back null.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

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



	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy. qn is passed still decorated because its declared type is
		// Decorated QName, while ns and e are taken back to their undecorated terms. The location
		// annotation is reused, and the copy gets no origin.
		return new PprodPatternGadt(context.childDecoratedLazy(i_qn), context.childUndecoratedLazy(i_ns), context.childUndecoratedLazy(i_e), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Reports no forward, so the runtime never calls evalForward for this production.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means the forwarding contract was broken elsewhere, so it throws an
		// internal error instead of building a node.
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:prodPatternGadt erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Always yields null here, because forwardInheritedAttributes is never populated.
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

	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:prodPatternGadt";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child in order qn, ns, e and unifies its runtime type with the declared one.
		// Both a failed unification and any Silver exception raised while forcing are wrapped in a
		// TraceException that names the offending child.
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_qn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), Reflection.getType(getChild_ns()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", e);
		}
		// The result type is fixed: this production always builds a PrimPattern.
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}

	/**
	 * Installs every equation into the static tables. It must run once before any node of this
	 * production is decorated. Each Lazy receives the DecoratedNode being evaluated as context and
	 * reads children, locals and inherited attributes through it, so equations may appear in any
	 * order; only their evaluation is demand-driven.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse joins qn's unparse, "(", ns's unparse, ") -> " and e's unparse. For example,
		// parts that unparse as "foo", "a, b" and "a" give "foo(a, b) -> a".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ns, Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(") -> "), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
																}
															}) }, null);
												}
											}) }, null);
								}
							}) }, null);
				}};
		// freeVars is a collection attribute that may already exist in this slot. The null check
		// creates it only once, so setBase below does not discard an existing instance.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The base value removes the names ns binds from e's free variables. If ns
					// binds x and y and e uses x and z, only z remains free for the enclosing
					// expression.
					return PremoveAll.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
				}});
		// chk reports an arity mismatch. It yields one error only when the lookup found at least
		// one declaration and ns's binder count differs from prod_type's arity. Otherwise it
		// yields the empty list.
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The null test on dcls comes first through the short-circuit &&, so
					// prod_type's arity is not demanded for a name that resolved to nothing. The
					// lookup's own errors report that case.
					return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
								}
							})) && !((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
														}
													}) }, null)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// The error is placed at qn's source location. With
											// arity 2 and three binders, the message reads "foo
											// has 2 parameters but 3 patterns were provided",
											// where foo is qn's name.
											return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_qn)))).getAnno_silver_core_location();
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" has "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										@Override
																										public final Object eval() {
																											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																				@Override
																																				public final Object eval() {
																																					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
																																				}
																																			}) }, null);
																																}
																															}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" parameters but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																				@Override
																																				public final Object eval() {
																																					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																										@Override
																																										public final Object eval() {
																																											return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders) }, null);
																																										}
																																									}), new StringCatter(" patterns were provided") }, null);
																																				}
																																			}) }, null);
																																}
																															}) }, null);
																										}
																									}) }, null);
																				}
																			}) }, null);
														}
													}));
										}
									}), ConsCell.nil) : ConsCell.nil;
				}};
		// The errors collection is created on first use by whichever guard runs first. Each later
		// addPiece then appends to the same value, so chk, the lookup errors, the production check
		// and both type checks all end up in one errors list.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Contributes the chk local defined above, which is either empty or one arity
					// error.
					return context.localAsIs(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt);
				}});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Passes through whatever errors qn's value lookup produced, such as an
					// undefined or ambiguous name.
					return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
				}});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Errors when qn resolves to something that is not a production. Only the head
					// of the declaration list is examined; an empty list contributes nothing,
					// because the lookup errors above already cover it.
					return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							final  Thunk<ConsCell> matchExpr1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
										@Override
										public final ConsCell eval() {
											// matchExpr1 is qn's declaration list, computed lazily
											// so the match below demands it once.
											return (ConsCell) ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
										}
									});
							return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								@Override
								public final ConsCell eval() {
									// matchFail1 is the failure result: a single error at qn's
									// location reading "<name> is not a production.". Every
									// failing branch below delegates to it through matchFail2.
									final  Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern PrimitiveMatch.sv:286:4\n")));
																}
															});
															return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_qn)))).getAnno_silver_core_location();
																						}
																					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" is not a production.") }, null);
																						}
																					}));
																		}
																	}), ConsCell.nil);
														}
													}).eval();
												}
											});
									return new PatternLazy<ConsCell, ConsCell>() {
										@Override
										public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
											final ConsCell scrutinee = scrutineeIter;
											// When the list has a head, svTmpPv holds it and its
											// decorated form becomes the scrutinee of the inner
											// match. The tail in listTmpPv is not consulted
											// afterwards.
											if (!scrutineeIter.nil()) {
												final  Thunk<NValueDclInfo> svTmpPv = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() {
															@Override
															public final NValueDclInfo eval() {
																return (NValueDclInfo) scrutinee.head();
															}
														});
												final  Thunk<ConsCell> listTmpPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return scrutinee.tail();
															}
														});
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														// matchFail2 just delegates to matchFail1, so the
														// inner match and the outer fallback report the same
														// error.
														final  Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell) matchFail1.eval();
																	}
																});
														return new PatternLazy<DecoratedNode, ConsCell>() {
															@Override
															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																// Tests the decorated declaration and, if it is not
																// a production declaration but forwards, replaces it
																// with its forward and tries again. A chain of
																// forwards is followed until a production
																// declaration or a non-forwarding node is reached.
																while (true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	// A production declaration matches regardless of its
																	// children, and the nested thunks below all reduce
																	// to the empty list, so a valid production name adds
																	// no error here.
																	if (scrutinee.getNode() instanceof PprodDcl) {
																		final  Thunk<DecoratedNode> svTmpPv3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						return scrutinee.childDecorated(0);
																					}
																				});
																		final  Thunk<Boolean> svTmpPv4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) scrutinee.childAsIs(1);
																					}
																				});
																		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				final  Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) matchFail2.eval();
																							}
																						});
																				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						final  Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell) matchFail3.eval();
																									}
																								});
																						return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								final  Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												return (ConsCell) matchFail4.eval();
																											}
																										});
																								return ConsCell.nil;
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																	if (scrutineeIter.getNode().hasForward()) {
																		scrutineeIter = scrutineeIter.forward();
																		continue;
																	}
																	// A non-forwarding declaration that is not a
																	// production declaration, such as a function or
																	// local, ends in the "is not a production" error.
																	return (ConsCell) matchFail2.eval();
																}
															}
														}.eval(context, ((NValueDclInfo) svTmpPv.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
													}
												}).eval();
											}
											// An empty declaration list adds nothing here, since
											// the lookup errors already report the unknown name.
											if (scrutinee.nil()) {
												return ConsCell.nil;
											}
											return (ConsCell) matchFail1.eval();
										}
									}.eval(context, ((ConsCell)matchExpr1.eval()));
								}
							}).eval();
						}
					}).eval();
				}});
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Skolemizes qn's type scheme into a pair of contexts and a type, so the
					// production's type variables become rigid within this branch. fst and snd
					// below split the pair.
					return PfullySkolemizeProductionType.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
								}
							}));
				}};
		localAttributes[Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// prod_contexts holds the type-class and similar contexts declared on the
					// production, used for context definitions and for the cast emitted in
					// translation.
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
				}};
		localAttributes[Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// prod_type is the skolemized production type. Its arity, inputTypes and
					// outputType feed the arity check, the binder types and both type checks.
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
				}};
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Each binder in ns receives its type from the production's input types, in
					// order.
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
				}};	
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Binder numbering starts at 0 for the first child of the matched production;
					// ns presumably advances this for later binders.
					return 0;
				}};	
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Binder names come from the declaration's named signature, or the empty list
					// when the name resolved to nothing. The null test keeps dcl from being
					// demanded on an empty lookup.
					return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
								}
							})).booleanValue() ? ConsCell.nil : (ConsCell) ((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
				}};	
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// matchingAgainst is nothing for an unresolved name and just the declaration
					// otherwise, using the same null test as bindingNames.
					return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
								}
							})).booleanValue() ? new Pnothing(false) : new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
								}
							}));
				}};	
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// contextOccursDefs pairs each skolemized context with the matching context
					// from the declaration's signature (element by element through zipWith) and
					// concatenates the occurs definitions each pair yields. If the name resolved
					// to nothing, the signature side is the empty list, so no definitions are
					// produced.
					return ((NodeFactory<ConsCell>)Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<ConsCell>() {
										@Override
										public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
											// For a pair (c, c2), this decorates c and applies its
											// contextPatternOccursDefs function to c2, the
											// signature's free variables, the scrutinee name, this
											// pattern's location and the grammar name.
											return (ConsCell) ((NodeFactory<ConsCell>) ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return Util.demandIndex(args, 1);
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// The free variables fall back to the empty list on
															// an unresolved name, like the other signature
															// lookups in this class.
															return Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
																		}
																	})).booleanValue() ? ConsCell.nil : (ConsCell) ((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
														}
													}), context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Reads the location annotation from the undecorated
															// term of this pattern node, so the definitions
															// point at the whole pattern rather than at qn.
															return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
														}
													}), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern) }, null);
										}
										@Override
										public final TypeRep getType() {
											// Reports the lambda's type as a two-argument function
											// from two Contexts to a list of OccursDclInfo.
											return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
										}
										@Override
										public final String toString() {
											return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:304:6";
										}
									}, context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
															}
														})).booleanValue() ? ConsCell.nil : (ConsCell) ((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
											}
										}));
								}
							}) }, null);
				}};
		childInheritedAttributes[i_ns][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// ns sees the enclosing environment extended with the occurs definitions from
					// the production's contexts, so attribute occurrences those contexts imply are
					// visible while binders are typed.
					return PoccursEnv.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				}};	
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck1's final substitution composes errCheck2's outgoing substitution
					// with the enclosing final substitution. It reads errCheck2 rather than
					// errCheck1 because errCheck2 ends the substitution chain in this production.
					return PcomposeSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
								}
							}), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				}};
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck2's final substitution is built the same way, so both checks resolve
					// types under one combined substitution when rendering messages.
					return PcomposeSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
								}
							}), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				}};
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck1 checks that the scrutinee type from the parent agrees with a
					// decorated form of the production's output type, using a fresh
					// inherited-attribute set for the decoration.
					return new Pcheck(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PdecoratedType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
												}
											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PfreshInhSet.invoke(new OriginContext(context.getNode(), null));
												}
											}));
								}
							}), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				}};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Adds a type mismatch error when errCheck1 fails. The message reads "<name>
					// has type <left> but we're trying to match against <right>", with both types
					// rendered by the check's pretty-printers.
					return ((Boolean) context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// This error is located at the whole pattern node,
												// unlike the "not a production" error, which points
												// at qn.
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" has type "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																													}
																												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" but we're trying to match against "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			@Override
																																			public final Object eval() {
																																				return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																																			}
																																		}) }, null);
																													}
																												}) }, null);
																							}
																						}) }, null);
																	}
																}) }, null);
											}
										}));
							}
						}), ConsCell.nil) : ConsCell.nil;
				}});
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck2 checks the body expression's type against the return type the
					// parent expects from every branch.
					return new Pcheck(false, context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				}};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Adds an error when the body's type does not match. The message names the
					// expected type first (rightpp), then the actual type (leftpp).
					return ((Boolean) context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Located at the e child's term, so the message
												// points at the branch body.
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_e)))).getAnno_silver_core_location();
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("pattern expression should have type "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																							}
																						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" instead it has type "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																													}
																												}) }, null);
																							}
																						}) }, null);
																	}
																}) }, null);
											}
										}));
							}
						}), ConsCell.nil) : ConsCell.nil;
				}});
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The substitution leaving this pattern is the one that came in. The
					// refinement and checks computed below stay inside the branch and do not flow
					// to sibling patterns.
					return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
				}};	
		childInheritedAttributes[i_ns][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_VarBinders] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// ns resolves binder types with the enclosing final substitution rather than
					// the branch-local chain.
					return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
				}};	
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck1 starts from the enclosing final substitution composed with the
					// refinement that unifies the scrutinee type with the production's decorated
					// output type. This lets GADT-style type equalities hold inside this branch
					// only.
					return PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PproduceRefinement.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new PdecoratedType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
																}
															}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return PfreshInhSet.invoke(new OriginContext(context.getNode(), null));
																}
															}));
												}
											}));
								}
							}));
				}};	
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// e is type-checked after errCheck1, so the body sees the refinement and
					// errCheck1's unifications. The chain runs top.finalSubst plus refinement,
					// then errCheck1, then e, then errCheck2.
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
				}};	
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// errCheck2 continues from whatever substitution the body produced, so the
					// return-type check sees the body's inferred types.
					return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
				}};
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// e's final substitution is errCheck2's result alone, the end of the
					// branch-local chain, rather than the enclosing final substitution.
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
				}};
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Builds a fresh variable name by appending a generated integer to
					// "__scrutinee_"; if genInt returns 7, the name is "__scrutinee_7". Because
					// the local is cached per decorated node, contextOccursDefs, contextDefs and
					// translation all share the same name.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("__scrutinee_"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PgenInt.invoke(new OriginContext(context.getNode(), null));
												}
											}) }, null);
								}
							}) }, null);
				}};
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_343_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// contextDefs is built like contextOccursDefs but produces Def values. Each
					// skolemized context first has e's final substitution applied, so the
					// definitions use the types solved inside the branch.
					return ((NodeFactory<ConsCell>)Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<ConsCell>() {
										@Override
										public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
											// Substitution happens before decoration, so
											// contextPatternDefs runs on the substituted context.
											return (ConsCell) ((NodeFactory<ConsCell>) PperformContextSubstitution.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(args, 0);
															}
														}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return context.childDecorated(i_e).inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
														}
													})).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return Util.demandIndex(args, 1);
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
																		}
																	})).booleanValue() ? ConsCell.nil : (ConsCell) ((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
														}
													}), context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
														}
													}), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern) }, null);
										}
										@Override
										public final TypeRep getType() {
											// Reports the lambda's type as a two-argument function
											// from two Contexts to a list of Def.
											return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
										}
										@Override
										public final String toString() {
											return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:345:6";
										}
									}, context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
															}
														})).booleanValue() ? ConsCell.nil : (ConsCell) ((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
											}
										}));
								}
							}) }, null);
				}};
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// e's environment is a new scope holding contextDefs followed by ns's binder
					// definitions, layered over the environment given to ns. That outer
					// environment already includes the occurs definitions from the production's
					// contexts.
					return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory<ConsCell>)Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_343_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders) }, null);
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return context.childDecorated(i_ns).inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders);
								}
							}));
				}};	
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The body of a pattern branch is never the root expression of its enclosing
					// definition.
					return false;
				}};
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
				new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The emitted Java has the form "if(scrutineeNode instanceof P) { [cast]
					// binders return (T)body; }". P is the Java class name made from the
					// production's full name, and T is the Java form of the return type.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("if(scrutineeNode instanceof "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PmakeProdName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
																}
															}));
												}
											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(") { "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// The typed local "final P __scrutinee_N =
																									// (P)scrutineeNode; " is emitted only when the
																									// production has contexts, since only the context
																									// definitions refer to that name. With no contexts
																									// the fragment is empty.
																									return Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).booleanValue() ? new StringCatter("") : new StringCatter(new StringCatter("final "), new StringCatter(PmakeProdName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
																																	}
																																})), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter) context.localAsIs(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new StringCatter(new StringCatter(" = ("), new StringCatter(PmakeProdName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_qn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
																																					}
																																				})), new StringCatter(")scrutineeNode; "))))))); }
																							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// ns's translation comes before the return, so its
																									// binder declarations are in scope for the body's
																									// translation.
																									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" return ("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																				@Override
																																				public final Object eval() {
																																					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																										@Override
																																										public final Object eval() {
																																											// The return type is resolved with the enclosing
																																											// final substitution before conversion to a Java
																																											// type, so the cast names a concrete type wherever
																																											// inference fixed one.
																																											return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
																																										}
																																									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																										@Override
																																										public final Object eval() {
																																											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(")"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																																@Override
																																																public final Object eval() {
																																																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), new StringCatter("; }") }, null);
																																																}
																																															}) }, null);
																																										}
																																									}) }, null);
																																				}
																																			}) }, null);
																														}
																													}) }, null);
																								}
																							}) }, null);
																		}
																	}) }, null);
												}
											}) }, null);
								}
							}) }, null);
				}};	
	}

	/**
	 * Runtime reflection support for this production, used to rebuild nodes from AST values and to
	 * expose the production's metadata by name.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PprodPatternGadt> {
		@Override
		public PprodPatternGadt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name must pair with one AST, which the code below relies on when it
			// reads annotationASTs[0].
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			// The requested result type must unify with PrimPattern; otherwise the AST names a
			// production of the wrong nonterminal and reification stops.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:prodPatternGadt AST.");
			}
			// Exactly three child ASTs are required. For example, two children produce "expected 3
			// child(ren), but got 2.".
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Annotation names must equal exactly the single location annotation, in order; a
			// missing or extra annotation is rejected before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			}
			Object c_qn = null;
			Object c_ns;
			// Children are reified in order qn, ns, e, each against its declared type. qn is
			// reified as a decorated QName, and a failure is rethrown with the child's name and
			// its index out of three.
			try {
				c_qn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
				c_ns = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "qn", 3, 0, e);
			}
			Object c_e;
			try {
				c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[1]);
				c_e = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "ns", 3, 1, e);
			}
			Object a_silver_core_location;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "e", 3, 2, e);
			}
			try {
				// The location annotation is reified last, and its failure is reported by
				// annotation name rather than by child index.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "silver:core:location", e);
			}
			return new PprodPatternGadt(c_qn, c_ns, c_e, a_silver_core_location);
		}
		@Override
		public PprodPatternGadt constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			final Object c_qn = children[counter];
			counter++;
			final Object c_ns = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PprodPatternGadt(c_qn, c_ns, c_e, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:primitivepattern:prodPatternGadt";
		}
		@Override
		public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() {
			return NPrimPattern.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Mirrors the production's signature text; the trailing space is part of the returned
			// string.
			return "top::PrimPattern ::= qn::Decorated QName ns::VarBinders e::Expr ";
		}
		@Override
		public int getChildCount() {
			// Must match getNumberOfChildren and the three-child check in reify.
			return 3;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location, as required by reify and read by constructDirect.
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PprodPatternGadt.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PprodPatternGadt.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PprodPatternGadt> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared instance; getProdleton returns it for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PprodPatternGadt> prodleton = new Prodleton();

	/**
	 * Function value for this production, callable with positional children and one annotation.
	 */
	public final static class Factory extends NodeFactory<NPrimPattern> {
		@Override
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; the node is built from children 0 to 2 and
			// annotation 0, so shorter arrays throw.
			return new PprodPatternGadt(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking a decorated QName, a VarBinders and an Expr
			// positionally, plus a location annotation, and returning a PrimPattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:prodPatternGadt";
		}
	}
	/**
	 * Shared factory instance through which other code refers to this production as a first-class
	 * function.
	 */
	public static final NodeFactory<NPrimPattern> factory = new Factory();
}
