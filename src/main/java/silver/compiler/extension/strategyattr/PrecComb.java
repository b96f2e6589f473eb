/*
 * Defines the recComb node of StrategyExpr trees and the lazy equations that compute its
 * attributes; the node binds a name n to a strategy body s. Static Lazy tables, indexed by Init
 * constants, hold those equations. initProductionAttributeDefinitions fills the tables, and the
 * decorated-node runtime reads them back through the getter overrides. When the node is not
 * outermost, the body gets a generated name (local sName), is lifted into liftedStrategies and is
 * referred to by an attribute access; when it is outermost, every translation comes straight from
 * the body. Totality comes from a second decoration of the body (local s2), while Prodleton and
 * Factory build instances from reflected ASTs or from positional arrays.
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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.Premove;

public final class PrecComb extends NStrategyExpr {
	/**
	 * Child slot indexes, with n at 0 and s at 1. getChild, getChildLazy, childTypes and the
	 * per-child tables below all use this order.
	 */
	public static final int i_n = 0;
	public static final int i_s = 1;
	/**
	 * Declared type names of the two children in slot order, handed out through
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] {
		"silver:compiler:definition:core:Name",
		"silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * Count of local attributes on this production. It sizes every per-local table below, so each
	 * local's Init index must fall below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_recComb;
	/**
	 * Names of the local attributes by index, returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Returned by getForwardInheritedAttributes. hasForward is false, so no forward equations
	 * apply to this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Synthesized-attribute equations indexed by the StrategyExpr synthesized-attribute numbering.
	 * A slot that initProductionAttributeDefinitions leaves unset stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
/**
 * Per-child inherited equations, first indexed by child slot. Only the i_s row gets entries in
 * initProductionAttributeDefinitions, so every entry for n stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {childInheritedAttributes[i_n] = new Lazy[NName.num_inh_attrs];
childTransInheritedAttributes[i_n] = new Lazy[NName.num_syn_attrs][];
childTransDecSites[i_n] = new Lazy[NName.num_syn_attrs];
childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_syn_attrs][];
childTransDecSites[i_s] = new Lazy[NStrategyExpr.num_syn_attrs];
}
	/**
	 * Equations for the locals sName, s2 and sTotal, keyed by their Init indexes and set in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration-site and forward flags per local, read back through getLocalDecSite and
	 * getLocalIsForward.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * Inherited equations for locals that get decorated. In initProductionAttributeDefinitions only
 * the s2 row receives entries.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][]; 
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][]; 


public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Main constructor. It passes the unique-invocation flag and the genName and location
	 * annotations to the superclass. The children are stored as given, possibly as unevaluated
	 * thunks, until a getter demands them.
	 */
	public PrecComb(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_n = c_n;
		this.child_s = c_s;
	}
	/**
	 * Overload that sets isUniqueInvocation to false.
	 */
	public PrecComb(final NOriginInfo origin, final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
		/**
		 * Overload that sets origin to null.
		 */
		public PrecComb(final boolean isUniqueInvocation, final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Overload that sets both origin and isUniqueInvocation to their defaults. evalUndecorate,
	 * reify, constructDirect and Factory all build nodes through it.
	 */
	public PrecComb(final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Holds either a thunk or the demanded Name. The getter overwrites the field with the forced
	 * value, so later calls find it already evaluated.
	 */
	private Object child_n;
	public final NName getChild_n() {
		final NName result = (NName)Util.demand(child_n); child_n = result; return result;
	}
	/**
	 * Same caching scheme as child_n, for the strategy body.
	 */
	private Object child_s;
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr)Util.demand(child_s); child_s = result; return result;
	}

	/**
	 * Forces the child at the given slot. An index outside 0 and 1 yields null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_s();
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result may still be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
		case 1: return child_s;
		default: return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	/**
	 * Fixed at two, matching i_n and i_s and Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Rebuilds an undecorated recComb from the context's undecorated children and keeps this
	 * node's genName and location annotations. The four-argument constructor leaves origin null.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PrecComb(context.childUndecoratedLazy(i_n), context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	@Override public boolean hasForward() { return false; }
	/**
	 * Reached only if something ignores hasForward returning false, and it then fails with an
	 * internal error.
	 */
	@Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:extension:strategyattr:recComb erroneously claimed to forward"); }
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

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
		return "silver:compiler:extension:strategyattr:recComb";
	}

	/**
	 * Forces each child and checks that its runtime type unifies with the declared type. A
	 * SilverException from either check is wrapped in a TraceException that names the child. The
	 * result is always the StrategyExpr base type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:strategyattr:recComb'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:recComb'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Installs recComb's equations into the static tables. Each Lazy runs later against a
	 * DecoratedNode context, so attributes are computed on demand and not in the order listed. The
	 * method writes into child and local rows, so those rows must already exist when it runs.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates "rec ", n's name, " -> (", s's unparse and ")". For example, n named x with
		// a body that unparses as fail gives "rec x -> (fail)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new StringCatter(new StringCatter("rec "), new StringCatter((StringCatter)(context.childDecorated(i_n)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" -> ("), new StringCatter((StringCatter)(context.childDecorated(i_s)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
}};
// Local sName. When isOutermost holds it is the inherited outerAttr. Otherwise it is the genName
// annotation of the term that was decorated, followed by "_rec_body"; genName g3 gives
// "g3_rec_body". genName is wrapped in a thunk and read only when the append needs it.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Boolean)context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? context.inherited(Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr) : (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((AgenName)Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName(); }}), new StringCatter("_rec_body")}, null);
}};
// The collection slot may already hold its aggregator object. It is created only while still null,
// so an existing object is kept and only its base is set below.
if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Base of liftedStrategies. When outermost, the body's own lifted strategies pass up unchanged.
// Otherwise the result is a one-element list pairing sName with the decorated child s, for example
// [("g3_rec_body", s)].
return ((Boolean)context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (context.childDecorated(i_s)).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr) : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb), context.childDecoratedLazy(i_s)); }}), ConsCell.nil);
}});
// Same create-if-null pattern as liftedStrategies, for the freeRecVars collection.
if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAfreeRecVars(Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Drops n's name, compared as Strings, from s's free recursion variables, so the binding made here
// stops being free above this node. With s free in ["x", "y"] and n named x, the base is ["y"].
return Premove.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
}});
// Local s2 is an undecorated copy of s that gets decorated again as a local with the inherited
// equations below. Its attributes are therefore computed apart from those of child s.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (NStrategyExpr)(context.childDecorated(i_s)).undecorate();
}};
// For s2, this pairs n's name with true and puts it in front of what child s receives, which
// already starts with n paired with this node's isTotal. s2 thus assumes n is total. isTotal is
// read from s2, and reading it from s would depend on s's entry for n, which is isTotal itself.
// With an empty outer list, s gets [(x, isTotal)] and s2 gets [(x, true), (x, isTotal)].
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), Boolean.valueOf(true)); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return (context.childDecorated(i_s)).inherited(Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);}}));
}};
// The same assumption of totality for n, applied to the no-env list that isTotalNoEnv depends on.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), Boolean.valueOf(true)); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return (context.childDecorated(i_s)).inherited(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);}}));
}};
// env, config, grammarName, recVarNameEnv and outerAttr for s2 are all copied from what child s
// received, so s2 is decorated in the same context except for the totality lists.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.childDecorated(i_s)).inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.childDecorated(i_s)).inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.childDecorated(i_s)).inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.childDecorated(i_s)).inherited(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.childDecorated(i_s)).inherited(Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
// s2's isOutermost comes from this node's own inherited value, just as child s receives it.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
// isTotal and isTotalNoEnv are both read from s2, the copy that assumes n is total. This breaks
// the dependency loop described for s2's totality lists.
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb)).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_716_2_s2__ON__silver_compiler_extension_strategyattr_recComb)).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
// Puts the pair of n's name and sName in front of the incoming recVarNameEnv, so lookups of n
// inside s find the lifted name first. For example, x bound in this node gives [("x",
// "g3_rec_body"), ...outer entries].
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb)); }}), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
}};
// Child s sees n paired with this node's own isTotal, computed through s2, in front of the
// incoming list. The NoEnv variant below does the same with isTotalNoEnv.
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)); }}), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
}};
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ppair(false, (context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)); }}), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
}};
// isOutermost passes through unchanged, so the body of an outermost rec is treated as outermost
// too.
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}};
// Local sTotal is attrIsTotal applied to the incoming env and sName. It picks the total or partial
// branch in both translations below.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_733_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb));
}};
// When outermost, this is s's partialTranslation. Otherwise, if sTotal holds, it wraps this node's
// totalTranslation with asPartial. If not, it builds the access expression outName.sName, where
// outName is the elementName of the frame signature's outputElement; output top and sName
// g3_rec_body give top.g3_rec_body. Each built node gets a fixed Ploc location.
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Boolean)context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (context.childDecorated(i_s)).synthesized(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_733_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb)).booleanValue() ? PasPartial.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new Paccess(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 23, 739, 75, 31175, 31227); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 23, 739, 75, 31175, 31227); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 23, 739, 75, 31175, 31227); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 75, 739, 76, 31227, 31228)); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 76, 739, 88, 31228, 31240); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 76, 739, 88, 31228, 31240); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 76, 739, 88, 31228, 31240); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 739, 23, 739, 88, 31175, 31240); }}));
}};
// Mirrors partialTranslation. When sTotal holds this builds the access expression; otherwise it
// applies asTotal to the output element's typerep and this node's partialTranslation. The two
// translations call each other only in opposite sTotal branches, so one of them always ends at the
// access expression rather than looping.
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Boolean)context.inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (context.childDecorated(i_s)).synthesized(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_733_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb)).booleanValue() ? new Paccess(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 23, 744, 75, 31362, 31414); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 23, 744, 75, 31362, 31414); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 23, 744, 75, 31362, 31414); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 75, 744, 76, 31414, 31415)); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_707_2_sName__ON__silver_compiler_extension_strategyattr_recComb), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 76, 744, 88, 31415, 31427); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 76, 744, 88, 31415, 31427); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 76, 744, 88, 31415, 31427); }})); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(false, new StringCatter("StrategyExpr.sv"), 744, 23, 744, 88, 31362, 31427); }})) : PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);}}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
}};
	}

	/**
	 * Runtime descriptor for recComb. It rebuilds nodes from reflected ASTs and reports child and
	 * annotation metadata.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PrecComb> {
		@Override
		public PrecComb reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
		{
		// Checked only when Java assertions are enabled. Otherwise mismatched array lengths
		// surface later as index errors.
		assert(annotationNames.length == annotationASTs.length);
		final int ia_silver_compiler_extension_strategyattr_genName = 0;
		final int ia_silver_core_location = 1;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
		// The requested result type must unify with StrategyExpr before any child is reified.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:recComb AST.");
		// Exactly two child ASTs are accepted; any other count raises a SilverError that reports
		// the count found.
		if(childASTs.length != 2)
			throw new SilverError("Production silver:compiler:extension:strategyattr:recComb expected 2 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
		// Annotation names must match exactly and in order, genName then location. The fixed
		// indexes 0 and 1 above depend on that order.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:strategyattr:recComb expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_n = null;
		Object c_s = null;
		Object a_silver_compiler_extension_strategyattr_genName = null;
		Object a_silver_core_location = null;
		{
		try {
		// Each child is reified against its declared type. A failure is rethrown with the
		// production name, the child name, the child count 2 and the child's position.
		c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);}
		catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:recComb", "n", 2, 0, e);
		}
		}
		{
		try {
		c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);}
		catch (SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:recComb", "s", 2, 1, e);
		}
		}
		{
		try {
		// genName is reified as a String. A failure is reported with the annotation's full name
		// rather than a position.
		a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);}
		catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recComb", "silver:compiler:extension:strategyattr:genName", e);
		}
		}
		{
		try {
		a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);}
		catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recComb", "silver:core:location", e);
		}
		}
		// Builds the node through the four-argument constructor, so origin is null and
		// isUniqueInvocation is false.
		return new PrecComb(c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public PrecComb constructDirect(final Object[] children, final Object[] annotations)
		{
		// Reads both children, then resets the counter and reads both annotations from their own
		// array by position. Arrays shorter than two throw ArrayIndexOutOfBoundsException.
		int counter = 0;
		final Object c_n = children[counter]; counter++;
		final Object c_s = children[counter]; counter++;
		counter = 0;
		final Object a_silver_compiler_extension_strategyattr_genName = annotations[counter]; counter++;
		final Object a_silver_core_location = annotations[counter]; counter++;
		return new PrecComb(c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:recComb";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for display: the production yields a StrategyExpr from a Name n and a
			// StrategyExpr s.
			return "top::StrategyExpr ::= n::Name s::StrategyExpr ";
		}

		/**
		 * Child and annotation counts of two each, matching childTypes and the expected annotation
		 * names used in reify.
		 */
		@Override
		public int getChildCount() {
return 2;
}
		@Override
		public int getAnnoCount() {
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
	@Override
	public RTTIManager.Prodleton<PrecComb> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared descriptor instance, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PrecComb> prodleton = new Prodleton();

	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	/**
	 * Positional factory. Children 0 and 1 become n and s, and annotations 0 and 1 become genName
	 * and location. originCtx is not passed to the new node.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrecComb(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Nests AppTypeRep applications to give the function type: arguments Name and
			// StrategyExpr, annotations genName as String and location as Location, result
			// StrategyExpr. The FunctionTypeRep declares two positional parameters and the two
			// annotation names.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:recComb";
		}}
}
