/*
 * Represents the environment entry for a strategy attribute as a production node with ten
 * positional children and two annotations. Children are stored as given, which may be unevaluated
 * thunks, and each typed getter forces its child on first use and caches the result. Attribute
 * equations sit in static Lazy tables shared by every instance, indexed by constants from the Init
 * classes. Those entries stay null until initProductionAttributeDefinitions fills them. The
 * Prodleton rebuilds a node from an AST by reifying each child against its declared type, and
 * Factory builds one straight from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The environment entry of a strategy attribute: its full name, whether it is total, and what its
 * strategy expression lifted out, refers to and contains. The strategy itself is kept undecorated.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PstrategyDcl extends silver.compiler.definition.env.NAttributeDclInfo {
// These indices give the child order used throughout: constructor parameters, childASTs positions
// in reify, and array positions in constructDirect and Factory.invoke all follow it, so reordering
// one without the others misplaces children.
public static final int i_fn = 0;
public static final int i_isTotal = 1;
public static final int i_containsErrors = 2;
public static final int i_liftedStrategyNames = 3;
public static final int i_recVarNameEnv = 4;
public static final int i_recVarTotalEnv = 5;
public static final int i_partialRefs = 6;
public static final int i_totalRefs = 7;
public static final int i_containsTraversal = 8;
public static final int i_givenStrategy = 9;
// One entry per child, all null, matching the ten children.
public static final String[] childTypes = {null, null, null, null, null, null, null, null, null, null};
// The local-attribute count comes from Init and sizes every local table below.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyDcl;
public static final String[] occurs_local = new String[num_local_attrs];
// Sized by the nonterminal's inherited and synthesized counts, so any Init attribute index on
// AttributeDclInfo is a valid slot.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
// The outer length of 10 matches the child count; the inner rows are left null here.
public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[10][][];
public static final Lazy[][] childTransDecSites = new Lazy[10][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// Each of the ten children gets -1.
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PstrategyDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_givenStrategy, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// Children are stored without being evaluated, so a thunk passed in here runs only when its
	// getter or getChild is first called.
	super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	this.child_fn = c_fn;
	this.child_isTotal = c_isTotal;
	this.child_containsErrors = c_containsErrors;
	this.child_liftedStrategyNames = c_liftedStrategyNames;
	this.child_recVarNameEnv = c_recVarNameEnv;
	this.child_recVarTotalEnv = c_recVarTotalEnv;
	this.child_partialRefs = c_partialRefs;
	this.child_totalRefs = c_totalRefs;
	this.child_containsTraversal = c_containsTraversal;
	this.child_givenStrategy = c_givenStrategy;
}
// Defaults to a non-unique invocation.
public PstrategyDcl(final NOriginInfo origin, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_givenStrategy, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_recVarNameEnv, c_recVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_givenStrategy, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
// Supplies no origin; the flag is passed through unchanged.
public PstrategyDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_givenStrategy, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_recVarNameEnv, c_recVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_givenStrategy, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PstrategyDcl(final Object c_fn, final Object c_isTotal, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_containsTraversal, final Object c_givenStrategy, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// The cast makes the call resolve to the constructor whose first parameter is the origin.
	this((NOriginInfo)null, c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_recVarNameEnv, c_recVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_givenStrategy, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

// Holds either the value or a thunk still to be evaluated; the getter below replaces it with the
// evaluated value.
private Object child_fn;
// Util.demand evaluates a thunk, and the result is written back so later calls skip evaluation; a
// value of the wrong type fails at the cast.
public final StringCatter getChild_fn() {
	final StringCatter result = (StringCatter) Util.demand(child_fn);
	child_fn = result;
	return result;
}
private Object child_isTotal;
// Follows the same demand-and-cache pattern as getChild_fn, and later calls return the cached
// Boolean.
public final Boolean getChild_isTotal() {
	final Boolean result = (Boolean) Util.demand(child_isTotal);
	child_isTotal = result;
	return result;
}
private Object child_containsErrors;
public final Boolean getChild_containsErrors() {
	final Boolean result = (Boolean) Util.demand(child_containsErrors);
	child_containsErrors = result;
	return result;
}
private Object child_liftedStrategyNames;
// The list comes back as the ConsCell it evaluates to, cached in place of any thunk.
public final ConsCell getChild_liftedStrategyNames() {
	final ConsCell result = (ConsCell) Util.demand(child_liftedStrategyNames);
	child_liftedStrategyNames = result;
	return result;
}
private Object child_recVarNameEnv;
// Elements are Pair<String String>, per the type used when reifying this child.
public final ConsCell getChild_recVarNameEnv() {
	final ConsCell result = (ConsCell) Util.demand(child_recVarNameEnv);
	child_recVarNameEnv = result;
	return result;
}
private Object child_recVarTotalEnv;
// Elements are Pair<String Boolean>, per the type used when reifying this child.
public final ConsCell getChild_recVarTotalEnv() {
	final ConsCell result = (ConsCell) Util.demand(child_recVarTotalEnv);
	child_recVarTotalEnv = result;
	return result;
}
private Object child_partialRefs;
public final ConsCell getChild_partialRefs() {
	final ConsCell result = (ConsCell) Util.demand(child_partialRefs);
	child_partialRefs = result;
	return result;
}
private Object child_totalRefs;
public final ConsCell getChild_totalRefs() {
	final ConsCell result = (ConsCell) Util.demand(child_totalRefs);
	child_totalRefs = result;
	return result;
}
private Object child_containsTraversal;
public final Boolean getChild_containsTraversal() {
	final Boolean result = (Boolean) Util.demand(child_containsTraversal);
	child_containsTraversal = result;
	return result;
}
private Object child_givenStrategy;
// The strategy is returned as an undecorated NStrategyExpr; decorating it is left to the caller.
public final NStrategyExpr getChild_givenStrategy() {
	final NStrategyExpr result = (NStrategyExpr) Util.demand(child_givenStrategy);
	child_givenStrategy = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces the selected child through its getter; an index outside 0 to 9 gives null rather than
	// an exception.
	switch (index) {
	case i_fn: return getChild_fn();
	case i_isTotal: return getChild_isTotal();
	case i_containsErrors: return getChild_containsErrors();
	case i_liftedStrategyNames: return getChild_liftedStrategyNames();
	case i_recVarNameEnv: return getChild_recVarNameEnv();
	case i_recVarTotalEnv: return getChild_recVarTotalEnv();
	case i_partialRefs: return getChild_partialRefs();
	case i_totalRefs: return getChild_totalRefs();
	case i_containsTraversal: return getChild_containsTraversal();
	case i_givenStrategy: return getChild_givenStrategy();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the stored field without forcing it, so the result is a thunk before the matching
	// getter has run and a value afterwards.
	switch (index) {
	case i_fn: return child_fn;
	case i_isTotal: return child_isTotal;
	case i_containsErrors: return child_containsErrors;
	case i_liftedStrategyNames: return child_liftedStrategyNames;
	case i_recVarNameEnv: return child_recVarNameEnv;
	case i_recVarTotalEnv: return child_recVarTotalEnv;
	case i_partialRefs: return child_partialRefs;
	case i_totalRefs: return child_totalRefs;
	case i_containsTraversal: return child_containsTraversal;
	case i_givenStrategy: return child_givenStrategy;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// Every child index has no decoration site.
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Must agree with the ten index constants and with getChildCount in the Prodleton.
	return 10;
}
@Override
public Lazy getSynthesized(final int index) {
	// Gives null for any slot that initProductionAttributeDefinitions left unset.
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
	// The node is already undecorated, so undecorating returns the same instance.
	return this;
}
@Override
public boolean hasForward() {
	// No forward is ever defined, so evalForward below is reached only by a caller that skips this
	// check.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:strategyattr:strategyDcl erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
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
	// The qualified production name, also used in every reify error message.
	return "silver:compiler:extension:strategyattr:strategyDcl";
}
@Override
public final TypeRep getType() {
	// The nonterminal type is always AttributeDclInfo, with no type arguments.
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}
// Fills the static equation tables once for all instances; each Lazy receives the decorated node
// it evaluates on, and the originCtx locals inside are read by no equation here.
static void initProductionAttributeDefinitions() {
	// fullName is child fn returned as is, so it is whatever String was given at construction.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(i_fn);
		}
	};
	// isEqual reads the entry named by the inherited compareTo and compares the undecorated nodes;
	// the Thunk is evaluated at once.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				final common.Node other = ((DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).getNode();
				// Two entries are the same declaration when both are strategy declarations of one name.
				return other instanceof PstrategyDcl && ((PstrategyDcl) other).getChild_fn().toString().equals(((PstrategyDcl) context.getNode()).getChild_fn().toString());
			} }).eval();
		}
	};
	// One fresh type variable stands for the nonterminal the attribute occurs on.
	localAttributes[Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl] = new Lazy() {
		// The variable has star kind; typeScheme refers to this local both as the bound variable
		// and inside the result type.
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return silver.compiler.definition.type.PfreshTyVar.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PstarKind(false));
		}
	};
	// A total strategy gives a tree of the same type; a partial one gives a Maybe of it.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		// The body is a Thunk, so isTotal is forced only when the body is demanded; with isTotal
		// true the scheme is forall a. a, and otherwise forall a. Maybe<a>, where Maybe has one
		// star-kinded parameter.
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.type.PpolyType(false, new ConsCell(Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl)), ConsCell.nil), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Boolean) context.childAsIs(i_isTotal)).booleanValue() ? new silver.compiler.definition.type.PvarType(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl))) : new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("silver:core:Maybe"), new ConsCell(new silver.compiler.definition.type.PstarKind(false), ConsCell.nil), false), new silver.compiler.definition.type.PvarType(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl)))); } }));
		}
	};
	// A strategy attribute is always reported as synthesized, never inherited.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return true;
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return false;
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Returns a partially applied synDecoratedAccessHandler, which callers complete when
			// resolving an access on a decorated tree.
			return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Accesses on an undecorated tree go through accessBounceDecorate, which receives the
			// decorated handler lazily as its argument at position 0.
			return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null); } })});
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Equations that define the attribute are dispatched to the ordinary
			// synthesized-attribute definition production.
			return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Occurs-on declarations for this attribute are dispatched to strategyAttributionDcl
			// instead of the generic attribution production.
			return PstrategyAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Passes the stored list through unchanged.
			return context.childAsIs(i_liftedStrategyNames);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Like liftedStrategyNames, this is the child value as stored.
			return context.childAsIs(i_totalRefs);
		}
	};

}
// One shared runtime descriptor per production, returned by getProdleton.
public static final RTTIManager.Prodleton<PstrategyDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PstrategyDcl> {
	@Override
	public PstrategyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyDcl AST.");
		}
		if (childASTs.length != 10) {
			// For example, an AST with nine children fails here with "expected 10 child(ren), but
			// got 9."
			throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected 10 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals is order-sensitive, so the two annotations must appear as sourceGrammar
		// then sourceLocation; the same names in swapped order are rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_fn;
		try {
			// Each child is reified against its declared Silver type, and a failure is rethrown
			// with the child's name, the child count and its index so the error shows which child
			// failed.
			c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "fn", 10, 0, e);
		}
		final Object c_isTotal;
		try {
			c_isTotal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "isTotal", 10, 1, e);
		}
		final Object c_containsErrors;
		try {
			c_containsErrors = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsErrors", 10, 2, e);
		}
		final Object c_liftedStrategyNames;
		try {
			c_liftedStrategyNames = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "liftedStrategyNames", 10, 3, e);
		}
		final Object c_recVarNameEnv;
		try {
			// The expected type is a list of Pair<String String>, built by applying Pair to each
			// String in turn.
			c_recVarNameEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "recVarNameEnv", 10, 4, e);
		}
		final Object c_recVarTotalEnv;
		try {
			// Same shape as recVarNameEnv, but the second component is Boolean.
			c_recVarTotalEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[5]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "recVarTotalEnv", 10, 5, e);
		}
		final Object c_partialRefs;
		try {
			c_partialRefs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[6]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "partialRefs", 10, 6, e);
		}
		final Object c_totalRefs;
		try {
			c_totalRefs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[7]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "totalRefs", 10, 7, e);
		}
		final Object c_containsTraversal;
		try {
			c_containsTraversal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[8]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsTraversal", 10, 8, e);
		}
		final Object c_givenStrategy;
		try {
			// The strategy child is rebuilt as a StrategyExpr tree.
			c_givenStrategy = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[9]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenStrategy", 10, 9, e);
		}
		final Object a_silver_compiler_definition_env_sourceGrammar;
		try {
			// annotationASTs[0] is taken as sourceGrammar, which the name check above guarantees.
			a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		final Object a_silver_compiler_definition_env_sourceLocation;
		try {
			a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		// Uses the constructor without an origin, so the rebuilt node is non-unique.
		return new PstrategyDcl(c_fn, c_isTotal, c_containsErrors, c_liftedStrategyNames, c_recVarNameEnv, c_recVarTotalEnv, c_partialRefs, c_totalRefs, c_containsTraversal, c_givenStrategy, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public PstrategyDcl constructDirect(final Object[] children, final Object[] annos) {
		// Takes children by position with no type or count check; arrays shorter than ten children
		// or two annotations fail with an index error.
		return new PstrategyDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annos[0], annos[1]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:strategyDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
		// The production belongs to the AttributeDclInfo nonterminal, whose descriptor is shared.
		return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature; its child order matches the index constants.
		return "top::AttributeDclInfo ::= fn::String isTotal::Boolean containsErrors::Boolean liftedStrategyNames::[String] recVarNameEnv::[Pair<String String>] recVarTotalEnv::[Pair<String Boolean>] partialRefs::[String] totalRefs::[String] containsTraversal::Boolean givenStrategy::StrategyExpr ";
	}
	@Override
	public int getChildCount() {
		return 10;
	}
	@Override
	public int getAnnoCount() {
		// The two annotations are sourceGrammar and sourceLocation.
		return 2;
	}
	public String[] getOccursInh() {
		// Returns the nonterminal's inherited-occurrence table, since a production has none of its
		// own.
		return silver.compiler.definition.env.NAttributeDclInfo.occurs_inh;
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
public RTTIManager.Prodleton<PstrategyDcl> getProdleton() {
	// Lets code holding only a Node reach the shared descriptor.
	return prodleton;
}
// Shared factory used wherever the production is applied as a function value.
public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
	@Override
	public final silver.compiler.definition.env.NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin context is not passed on; children and annotations are read by position
		// exactly as in constructDirect.
		return new PstrategyDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds a curried function type from the inside out: a ten-argument function with the
		// named annotations sourceGrammar and sourceLocation is applied to each child type in
		// order, then to the two annotation types, then to the AttributeDclInfo result, for 13
		// applications in all.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	@Override
	public final String toString() {
		// Prints the production's qualified name.
		return "silver:compiler:extension:strategyattr:strategyDcl";
	}
}
}
