/*
 * Represents a strategy expression that names something by a qualified name and, on its own, only
 * supplies the unparse, the environment passed down to the name, empty lifted strategies, the name
 * to reference and a few flag attributes. Its real meaning comes from forwarding: the name is
 * first looked up among recursion variables, then checked for lookup errors, then tested for
 * totality, and the node forwards to a recursion-variable, error, total or partial reference
 * accordingly. Per-production attribute tables are static and shared by every instance, filled
 * once by initProductionAttributeDefinitions and read through the getters. Prodleton and Factory
 * rebuild nodes from reflected ASTs or raw argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PfromMaybe;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Plookup;
import silver.core.Pnull;

/**
 * The single child slot holds the QName, possibly still unevaluated; the two annotations are
 * passed through to the superclass constructor.
 */
public final class PnameRef extends NStrategyExpr  {

	
	/**
	 * Index of the QName child, used with every context.child* call below and as the only valid
	 * case in the child switches.
	 */
	public static final int i_id = 0;

	public static final String[] childTypes = {"silver:compiler:definition:core:QName",};
	/**
	 * The count comes from the package Init class, so the local-attribute arrays below are sized
	 * before any definitions are stored in them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_nameRef;
	public static final String[] occurs_local = new String [num_local_attrs];

	/**
	 * These tables are indexed by attribute number and shared by all nodes of this production;
	 * slots stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer length 1 matches the one child; each inner array is sized in the static block from the
	 * QName's own attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; -1 for the only child.
	 */
	public static final int[] childInhContextTypeVars = {-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child 0 is a QName, so its inherited table uses NQName's inherited count and its
		// translation tables use NQName's synthesized count.
		PnameRef.childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		PnameRef.childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
		PnameRef.childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
		// prodleton and factory are final statics, so they must be assigned here in the static
		// initializer rather than at their declarations further down.
		prodleton = new Prodleton();
		factory = new Factory();
	}
	/**
	 * Main constructor; the other three chain into it, with isUniqueInvocation defaulting to false
	 * and origin to null when omitted.
	 */
	public PnameRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_id, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);

		this.child_id = child_id;


	}

	public PnameRef(final NOriginInfo origin, final Object child_id, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		this(origin, false, child_id, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public PnameRef(final boolean isUniqueInvocation, final Object child_id, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, child_id, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public PnameRef(final Object child_id, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		this(null, child_id, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	private Object child_id;
	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * calls skip re-evaluation and getChildLazy then returns the forced value.
	 */
	public final NQName getChild_id() {
		Object undecorated = Util.demand(child_id);
		child_id = undecorated;
		return (NQName) undecorated;
	}

	/**
	 * Index 0 forces and returns the QName; every other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_id();
			default:
				return null;
		}
	}

	/**
	 * Unlike getChild, this hands back whatever is stored, a thunk or an already forced value,
	 * without evaluating it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_id;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(int key) { return localTransInheritedAttributes[key]; }

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(int key) { return childTransInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }

	@Override
	public common.Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }

	/**
	 * Rebuilds a plain node from the child's undecorated form and the same two annotations; the
	 * origin is not carried over because the chosen constructor passes null for it.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnameRef(context.childUndecoratedLazy(i_id), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	/**
	 * Always true, so the runtime asks evalForward for the tree to forward to.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Picks the forward tree through a nested conditional. First, the QName's name is looked up in
	 * the inherited recursion-variable name environment; if the decorated Maybe reports isJust, a
	 * recursion-variable reference over the decorated child results. Otherwise, if the QName's
	 * attribute lookup has a non-empty error list, an error reference carrying those errors
	 * results. Otherwise attrIsTotal, given the inherited env and the name, chooses a total or a
	 * partial reference, each wrapping an attribute occurrence built from the undecorated QName.
	 * In all four cases genName and location are read lazily from the term that was decorated, so
	 * they match this node's annotations.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every argument except the lookup condition is a thunk, so only the branch taken is
		// evaluated; for example the error list is computed only when the name is not a recursion
		// variable.
		return (Boolean) (Plookup.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe) ? new PrecVarRef(false, context.childDecoratedLazy(i_id), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })) : !Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) (context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); } })).booleanValue() ? new PerrorRef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) (context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); } }), context.childDecoratedLazy(i_id), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })) : PattrIsTotal.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).booleanValue() ? new PtotalRef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameAttrOccur(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })) : new PpartialRef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameAttrOccur(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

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
		return "silver:compiler:extension:strategyattr:nameRef";
	}


	/**
	 * Checks the child can unify with QName and reports the production type; a unification failure
	 * surfaces as a TraceException naming the child 'id'.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:nameRef'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Stores the attribute equations into the static tables; until it runs the matching slots are
	 * null, so decorated nodes of this production have no definitions for them.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse is exactly the QName's unparse, with nothing added.
		PnameRef.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
				}
			};
		// The QName child receives this expression's own inherited env unchanged, which its
		// attribute lookup then uses.
		PnameRef.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
				}
			};
		// The collection attribute object is created only if the slot is still empty, so an
		// existing one, with any contributions already attached, is kept and only its base is set.
		if(PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]== null) {
			PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) (PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase((Lazy)(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (Util.uncheckedCast((new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty())));
				}
			}));
		// Always a just: the name is looked up in the recursion-variable name environment and the
		// found value is used, otherwise the name itself. For example, with that environment
		// holding the pair ("s", "t"), the name "s" gives just("t"), while "u" gives just("u").
		PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (new Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast((PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Plookup.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)));} }))));} })));
				}
			};
		// A name reference is never reported as the identity strategy.
		PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (false);
				}
			};
		// Likewise never reported as the failing strategy.
		PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (false);
				}
			};
		// Looks the name up in the recursion-variable totality environment and defaults to false,
		// so a name absent from that environment, such as any plain attribute name, counts as not
		// total here.
		PnameRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (Util.uncheckedCast((PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Plookup.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)));} })))));
				}
			};
		// Local holding the declaration found by the QName's attribute lookup; it is defined
		// lazily, so it is evaluated only if something demands it.
		PnameRef.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_900_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((DecoratedNode) (context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
				}
			};
	}

	/**
	 * Runtime type information for this production, used to rebuild nodes from reflected ASTs and
	 * from raw argument arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnameRef>  {
		@Override
		public PnameRef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			int genNameIndex = 0, locationIndex = 1;
			final Object id;
			final Object anno_silver_compiler_extension_strategyattr_genName;
			final Object anno_silver_core_location;
			{
				// The two annotation arrays are parallel, so position i of annotationASTs belongs
				// to annotationNames[i].
				assert(annotationNames.length == annotationASTs.length);

				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:nameRef AST.");
				}
			}
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:strategyattr:nameRef expected 1 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals is order-sensitive, so the names must be exactly genName then
			// location; the same two names in the reverse order are rejected.
			if(!Arrays.equals(annotationNames, new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location",}))
				throw new SilverError("Production silver:compiler:extension:strategyattr:nameRef expected " + Util.namesToString(new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location",}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			try {
				id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "id", 1, 0, e);
			}
			try {
				// Index 0 is safe to use as genName only because the check above fixed the
				// annotation order.
				anno_silver_compiler_extension_strategyattr_genName = (common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]));
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				anno_silver_core_location = (common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]));
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:nameRef", "silver:core:location", e);
			}
			return new PnameRef(id, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}
		@SuppressWarnings("unchecked")
		@Override
		public PnameRef constructDirect(final Object[] children, final Object[] annos) {
			Object id;
			Object anno_silver_compiler_extension_strategyattr_genName;
			Object anno_silver_core_location;
			int counter = 0;
			id = children[counter++];
			counter = 0;
			anno_silver_compiler_extension_strategyattr_genName = annos[counter++];
			anno_silver_core_location = annos[counter++];

			return new PnameRef(id, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:nameRef";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		/**
		 * The signature text shown for this production: one QName child named id producing a
		 * StrategyExpr.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= id::QName ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		/**
		 * Two annotations, matching the two names checked in reify.
		 */
		@Override
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return PnameRef.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PnameRef.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnameRef.childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PnameRef> prodleton;
	@Override
	public RTTIManager.Prodleton<PnameRef> getProdleton() { return prodleton; }

	/**
	 * Builds nodes from plain argument arrays, using the same positions as constructDirect:
	 * children[0] is the QName, annotations[0] and annotations[1] are genName and location.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnameRef(children[0], annotations[0], annotations[1]);
		}
		/**
		 * A function type applied in turn to QName, String and Location and yielding StrategyExpr,
		 * with the two annotation names passed to FunctionTypeRep.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}),
				new BaseTypeRep("silver:compiler:definition:core:QName")),
				new BaseTypeRep("String")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:nameRef";
		}
	}
	/**
	 * Assigned in the static block together with prodleton.
	 */
	public static final NodeFactory<NStrategyExpr> factory;
}
