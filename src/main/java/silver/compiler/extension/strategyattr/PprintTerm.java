/*
 * Represents the printTerm strategy expression as a leaf node with no children and two
 * annotations, genName and location. Its attribute equations are stored in static tables that all
 * instances share. initProductionAttributeDefinitions fills those tables, and the accessor
 * overrides look entries up by integer keys taken from Init. The main equation is
 * totalTranslation, which builds an expression tree. That tree applies silver:core:unsafeTrace to
 * two arguments: the name of the enclosing frame's output element, and a print action over that
 * name's hackUnparse text. Prodleton rebuilds nodes from reflected ASTs after validating them, and
 * Factory builds nodes from a positional annotation array.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;

import silver.core.NOriginInfo;

/**
 * A StrategyExpr production with zero children. Every child-indexed table is zero-length and every
 * child accessor returns null. Per-node state is only what the superclass constructor stores.
 * Attribute behaviour comes from the static tables below, so it is identical for every instance.
 */
public final class  PprintTerm extends  NStrategyExpr  {
/**
 * Empty because the production takes no children. Prodleton.getChildTypes returns this same array.
 */
public static final String[] childTypes =
			new String[0];

/**
 * The local-attribute count comes from Init and sizes every local-attribute table below. If it is
 * zero, each local accessor throws for any key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_printTerm;
/**
 * Has one slot per local attribute and is read by getNameOfLocalAttr. Entries stay null unless
 * other code assigns them, because this class never writes to the array.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by num_inh_attrs and read by getForwardInheritedAttributes. The table is never filled
 * here, which is consistent with hasForward returning false.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
/**
 * A table shared by every PprintTerm and indexed by the Init synthesized-attribute keys.
 * initProductionAttributeDefinitions writes the unparse, liftedStrategies, isTotal and
 * totalTranslation slots. Any other slot stays null, so getSynthesized returns null for it.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Has zero rows because there are no children. getChildInheritedAttributes throws
 * ArrayIndexOutOfBoundsException for every key, including 0.
 */
public static final Lazy[][] childInheritedAttributes =
				new Lazy[0][];
/**
 * Zero-length for the same reason, so getChildTransInheritedAttributes throws for any key.
 */
public static final Lazy[][][] childTransInheritedAttributes =
				new Lazy[0][][];
/**
 * Zero-length, so getChildTransDecSites throws for any key.
 */
public static final Lazy[][] childTransDecSites =
				new Lazy[0][];

/**
 * Holds the local-attribute equations, one Lazy per key, and is read by getLocal. Nothing in this
 * class stores into it.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
/**
 * Holds the declaration sites of the locals, keyed like localAttributes, and is read by
 * getLocalDecSite.
 */
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * All entries start false as Java's default for boolean arrays. getLocalIsForward reports false
 * for every local unless other code sets an entry.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * An outer array with one row per local. The rows are null until assigned, so
 * getLocalInheritedAttributes may return null.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Keyed like localInheritedAttributes. Each row starts null and is returned as-is by
 * getLocalTransInheritedAttributes.
 */
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
/**
 * Keyed per local, and each row starts null. getLocalTransDecSites returns the row unchanged.
 */
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Empty because there are no children, so there are no child context type variables to record.
 */
public static final int[] childInhContextTypeVars = new int[0];
/**
 * Has one int per local attribute, and each starts at 0 by Java's default.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The full constructor, which every other overload chains into. It passes isUniqueInvocation,
 * genName and location to NStrategyExpr. The origin argument is not used in the body.
 */
public PprintTerm(final NOriginInfo origin,  final boolean isUniqueInvocation, final Object genName,  final Object location) {
	super(isUniqueInvocation, genName, location);

}

/**
 * Defaults isUniqueInvocation to false. For example, new PprintTerm(o, g, l) runs this(o, false,
 * g, l).
 */
public PprintTerm(final NOriginInfo origin, final Object genName, final Object location) {
	this(origin, false, genName, location);
}

/**
 * Supplies a null origin and keeps the caller's isUniqueInvocation flag.
 */
public PprintTerm(final boolean isUniqueInvocation, final Object genName, final Object location) {
	this(null, isUniqueInvocation, genName, location);
}

/**
 * Used by Prodleton and Factory. Tracing the chain, (g, l) becomes (null, g, l), then (null,
 * false, g, l), then super(false, g, l).
 */
public PprintTerm(final Object genName, final Object location) {
	this(null, genName, location);
}

/**
 * With no children, the switch holds only the default branch, so any index, even a negative one,
 * yields null instead of throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	default: return null;
	}
}

/**
 * Same as getChild: every index falls to the default branch and returns null.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	default: return null;
	}
}

/**
 * No child has a declaration site, so every index returns null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}
}

/**
 * Fixed at 0. This matches the empty childTypes array and Prodleton.getChildCount.
 */
@Override
public final int getNumberOfChildren() {
	return 0;
}

/**
 * Reads the shared static table directly. The result is null for a key with no installed equation,
 * and an index outside num_syn_attrs throws ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

/**
 * Returns the row for this local. The row is null unless assigned, and a key outside
 * num_local_attrs throws.
 */
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
/**
 * The table has zero rows, so every key throws ArrayIndexOutOfBoundsException. Callers must not
 * ask for child attributes on this production.
 */
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * Returns the stored row for the local key, which may be null. Bounds are set by num_local_attrs.
 */
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
/**
 * The table is zero-length, so any key throws.
 */
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

/**
 * Returns the stored row for the local key, which may be null.
 */
@Override
public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
/**
 * The table is zero-length, so any key throws.
 */
@Override
public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}


/**
 * Returns this same node object, ignoring the decoration context.
 */
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
return this;
}

/**
 * The production has no forward, so decoration code must consult this before calling evalForward.
 */
@Override
public boolean hasForward() {
	return false;
}

/**
 * Reaching this method means a caller ignored hasForward() returning false. It always throws
 * SilverInternalError with the production's full name.
 */
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:printTerm erroneously claimed to forward");
}
/**
 * Reads the unfilled forward table. The result is null for any in-range index, and an index
 * outside num_inh_attrs throws.
 */
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

/**
 * Reads the local equation table by key. Nothing in this class stores into it.
 */
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

/**
 * Reads the local declaration-site table by key.
 */
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

/**
 * Returns false for every key unless other code has set an entry.
 */
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

/**
 * Returns the Init count that sized every local table, so it bounds the valid keys for the local
 * accessors.
 */
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

/**
 * Returns the stored name, which may be null because occurs_local is never written here.
 */
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

/**
 * The fully qualified production name. The same string appears in the error messages and in
 * Prodleton.getName and Factory.toString.
 */
@Override
public String getName() {
	return "silver:compiler:extension:strategyattr:printTerm";
}
/**
 * Builds a fresh BaseTypeRep on each call rather than caching one. The type is the nonterminal
 * StrategyExpr.
 */
@Override
public final common.TypeRep getType() {
	return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}


/**
 * Installs every attribute equation into the shared synthesizedAttributes table. It must run
 * before any node's attributes are demanded, or getSynthesized returns null. A rerun replaces the
 * plain Lazy slots, but the collection slot is reused and only has its base reset.
 */
static void initProductionAttributeDefinitions() {
// The unparse equation always yields the literal text printTerm, whatever the context.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx =  context.originCtx;
return new common.StringCatter("printTerm");
}};

// The collection slot is created only when empty. If a CAliftedStrategies object is already there,
// it is kept instead of replaced.
if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
// The new collection attribute is given its own Init key, the same index as the slot it occupies.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
}
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx =  context.originCtx;
// The base value is the mempty member of the Monoid instance built over the List Plus instance. It
// is the monoid's identity, so printTerm contributes no lifted strategies of its own before other
// contributions combine onto it.
return common.Util.<Object>uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
}});
// isTotal is constantly true, so printTerm is always treated as a total strategy expression.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx =  context.originCtx;
return true;
}};
// totalTranslation yields an unevaluated expression tree, not a value. Each node is wrapped in a
// Thunk and built only when forced, and each token carries a fixed Ploc in StrategyUtils.sv. The
// context is captured only inside the two PmakeName thunks, which read the frame when forced.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx =  context.originCtx;
// The tree is an application of silver:core:unsafeTrace to two arguments. The first is a name
// expression for the frame's output element. The second applies silver:core:print to two
// arguments. Its first argument is hackUnparse of that same name, concatenated with ++ to a
// string-constant token whose literal text is quoted escaped newlines. Its second argument is
// silver:core:unsafeIO(). The name comes from decorating the inherited frame attribute, then its
// signature, then outputElement, then elementName, each decorated with null inherited arrays.
return new silver.compiler.definition.core.PapplicationExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("silver"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(6),
  Integer.valueOf(16),
  Integer.valueOf(12),
  Integer.valueOf(352),
  Integer.valueOf(358)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(6),
  Integer.valueOf(16),
  Integer.valueOf(12),
  Integer.valueOf(352),
  Integer.valueOf(358)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(12),
  Integer.valueOf(16),
  Integer.valueOf(13),
  Integer.valueOf(358),
  Integer.valueOf(359)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("core"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(13),
  Integer.valueOf(16),
  Integer.valueOf(17),
  Integer.valueOf(359),
  Integer.valueOf(363)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(13),
  Integer.valueOf(16),
  Integer.valueOf(17),
  Integer.valueOf(359),
  Integer.valueOf(363)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(17),
  Integer.valueOf(16),
  Integer.valueOf(18),
  Integer.valueOf(363),
  Integer.valueOf(364)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("unsafeTrace"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(18),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(364),
  Integer.valueOf(375)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(18),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(364),
  Integer.valueOf(375)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(18),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(364),
  Integer.valueOf(375)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(13),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(359),
  Integer.valueOf(375)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(6),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(352),
  Integer.valueOf(375)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(6),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(352),
  Integer.valueOf(375)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(
  new common.StringCatter("("),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(29),
  Integer.valueOf(16),
  Integer.valueOf(30),
  Integer.valueOf(375),
  Integer.valueOf(376)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PsnocAppExprs(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PoneAppExprs(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.metatranslation.PmakeName.invoke(
  new common.OriginContext(context.getNode(), null),
  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(385),
  Integer.valueOf(437)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(385),
  Integer.valueOf(437)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(385),
  Integer.valueOf(437)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(385),
  Integer.valueOf(437)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(385),
  Integer.valueOf(437)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TComma_t(
  new common.StringCatter(","),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(60),
  Integer.valueOf(17),
  Integer.valueOf(61),
  Integer.valueOf(437),
  Integer.valueOf(438)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PapplicationExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("silver"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(18),
  Integer.valueOf(14),
  Integer.valueOf(447),
  Integer.valueOf(453)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(18),
  Integer.valueOf(14),
  Integer.valueOf(447),
  Integer.valueOf(453)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(14),
  Integer.valueOf(18),
  Integer.valueOf(15),
  Integer.valueOf(453),
  Integer.valueOf(454)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("core"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(15),
  Integer.valueOf(18),
  Integer.valueOf(19),
  Integer.valueOf(454),
  Integer.valueOf(458)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(15),
  Integer.valueOf(18),
  Integer.valueOf(19),
  Integer.valueOf(454),
  Integer.valueOf(458)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(19),
  Integer.valueOf(18),
  Integer.valueOf(20),
  Integer.valueOf(458),
  Integer.valueOf(459)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.copper.PnamePrint(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.copper.TPrint_kwd(
  new common.StringCatter("print"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(20),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(459),
  Integer.valueOf(464)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(20),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(459),
  Integer.valueOf(464)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(20),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(459),
  Integer.valueOf(464)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(15),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(454),
  Integer.valueOf(464)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(447),
  Integer.valueOf(464)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(447),
  Integer.valueOf(464)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(
  new common.StringCatter("("),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(25),
  Integer.valueOf(18),
  Integer.valueOf(26),
  Integer.valueOf(464),
  Integer.valueOf(465)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PsnocAppExprs(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PoneAppExprs(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PplusPlus(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PapplicationExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("hackUnparse"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(21),
  Integer.valueOf(476),
  Integer.valueOf(487)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(21),
  Integer.valueOf(476),
  Integer.valueOf(487)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(21),
  Integer.valueOf(476),
  Integer.valueOf(487)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(21),
  Integer.valueOf(476),
  Integer.valueOf(487)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(
  new common.StringCatter("("),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(21),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(487),
  Integer.valueOf(488)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PoneAppExprs(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.metatranslation.PmakeName.invoke(
  new common.OriginContext(context.getNode(), null),
  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }}),
  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(488),
  Integer.valueOf(540)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(488),
  Integer.valueOf(540)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(488),
  Integer.valueOf(540)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(488),
  Integer.valueOf(540)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(22),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(488),
  Integer.valueOf(540)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(
  new common.StringCatter(")"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(74),
  Integer.valueOf(19),
  Integer.valueOf(75),
  Integer.valueOf(540),
  Integer.valueOf(541)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(75),
  Integer.valueOf(476),
  Integer.valueOf(541)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TPlusPlus_t(
  new common.StringCatter("++"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(76),
  Integer.valueOf(19),
  Integer.valueOf(78),
  Integer.valueOf(542),
  Integer.valueOf(544)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PstringConst(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TString_t(
  new common.StringCatter("\"\\n\\n\""),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(79),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(545),
  Integer.valueOf(551)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(79),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(545),
  Integer.valueOf(551)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(476),
  Integer.valueOf(551)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(476),
  Integer.valueOf(551)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(476),
  Integer.valueOf(551)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TComma_t(
  new common.StringCatter(","),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(85),
  Integer.valueOf(19),
  Integer.valueOf(86),
  Integer.valueOf(551),
  Integer.valueOf(552)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PapplicationEmpty(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("silver"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(16),
  Integer.valueOf(563),
  Integer.valueOf(569)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(16),
  Integer.valueOf(563),
  Integer.valueOf(569)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(16),
  Integer.valueOf(20),
  Integer.valueOf(17),
  Integer.valueOf(569),
  Integer.valueOf(570)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameCons(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("core"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(17),
  Integer.valueOf(20),
  Integer.valueOf(21),
  Integer.valueOf(570),
  Integer.valueOf(574)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(17),
  Integer.valueOf(20),
  Integer.valueOf(21),
  Integer.valueOf(570),
  Integer.valueOf(574)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TColon_t(
  new common.StringCatter(":"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(21),
  Integer.valueOf(20),
  Integer.valueOf(22),
  Integer.valueOf(574),
  Integer.valueOf(575)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PnameIdLower(
  false,
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TIdLower_t(
  new common.StringCatter("unsafeIO"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(22),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(575),
  Integer.valueOf(583)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(22),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(575),
  Integer.valueOf(583)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(22),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(575),
  Integer.valueOf(583)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(17),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(570),
  Integer.valueOf(583)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(563),
  Integer.valueOf(583)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(563),
  Integer.valueOf(583)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(
  new common.StringCatter("("),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(30),
  Integer.valueOf(20),
  Integer.valueOf(31),
  Integer.valueOf(583),
  Integer.valueOf(584)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(
  new common.StringCatter(")"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(31),
  Integer.valueOf(20),
  Integer.valueOf(32),
  Integer.valueOf(584),
  Integer.valueOf(585)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(32),
  Integer.valueOf(563),
  Integer.valueOf(585)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(32),
  Integer.valueOf(563),
  Integer.valueOf(585)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(19),
  Integer.valueOf(10),
  Integer.valueOf(20),
  Integer.valueOf(32),
  Integer.valueOf(476),
  Integer.valueOf(585)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(
  new common.StringCatter(")"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(32),
  Integer.valueOf(20),
  Integer.valueOf(33),
  Integer.valueOf(585),
  Integer.valueOf(586)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(20),
  Integer.valueOf(33),
  Integer.valueOf(447),
  Integer.valueOf(586)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(18),
  Integer.valueOf(8),
  Integer.valueOf(20),
  Integer.valueOf(33),
  Integer.valueOf(447),
  Integer.valueOf(586)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(17),
  Integer.valueOf(8),
  Integer.valueOf(20),
  Integer.valueOf(33),
  Integer.valueOf(385),
  Integer.valueOf(586)
  ); }})
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(
  new common.StringCatter(")"),
  new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(20),
  Integer.valueOf(33),
  Integer.valueOf(20),
  Integer.valueOf(34),
  Integer.valueOf(586),
  Integer.valueOf(587)
  )
  ); }}),
  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ploc(
  false,
  new common.StringCatter("StrategyUtils.sv"),
  Integer.valueOf(16),
  Integer.valueOf(6),
  Integer.valueOf(20),
  Integer.valueOf(34),
  Integer.valueOf(352),
  Integer.valueOf(587)
  ); }})
  ); }};
}
/**
 * The single shared Prodleton instance for this production. getProdleton returns it for every
 * node.
 */
public static  final common.RTTIManager.Prodleton<PprintTerm> prodleton = new Prodleton();
/**
 * Provides the runtime reflection view of printTerm: its name, nonterminal, arity and annotation
 * list. It also rebuilds nodes from reflected ASTs.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PprintTerm>  {
/**
 * Validates the request in a fixed order before building anything: result type, then child count,
 * then annotation names. It then reifies each annotation in turn and returns a node built through
 * the two-argument constructor. origAST is not consulted.
 */
public PprintTerm reify(final silver.core.NAST  origAST, common.ConsCell rules, common.TypeRep  resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
// The parallel annotation arrays must line up one-to-one, because each value is found by its
// name's position.
assert annotationNames.length == annotationASTs.length;
// These positions match the order of expectedAnnotationNames below: genName at 0, location at 1.
final int genNameIndex = 0;
final int locationIndex = 1;
// The type this production constructs. It must unify with the caller's requested resultType.
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
// Unification failure means the caller asked for a type printTerm cannot build. For example, a
// request for a different nonterminal reaches the SilverError below.
if(!common.TypeRep.unify(resultType, givenType))
{
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:printTerm AST.");
}
// printTerm takes no children, so an AST with even one child is rejected with its actual count in
// the message.
if(childASTs.length != 0)
{
throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:printTerm expected 0 child(ren), but got " + childASTs.length + ".");
}
// The exact names and order the AST must supply: genName first, then location.
final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
// Arrays.equals compares element by element, so the order matters. For example, {location,
// genName} fails even though both names are present, and a missing or extra annotation fails too.
if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
{
throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:printTerm expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
// Set to null first and assigned inside the try, so a failed reify exits through the catch before
// genName is used.
Object genName = null;
Object location;
// Reifies the genName AST as a String value using the supplied rules.
try {
genName =  common.Reflection.<Object>reify(rules, new common.BaseTypeRep("String"), annotationASTs[genNameIndex]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:compiler:extension:strategyattr:genName", e);
}
// Reifies the location AST as a silver:core:Location value.
try {
location =  common.Reflection.<Object>reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:core:location", e);
}
// Both annotations reified, so the node is built through the two-argument constructor, which
// defaults origin to null and isUniqueInvocation to false.
return new PprintTerm(genName, location);
}
/**
 * Builds a node without any checks. The children array is ignored. The annos array is read
 * positionally, genName then location, so fewer than two entries throws
 * ArrayIndexOutOfBoundsException.
 */
public PprintTerm constructDirect(final Object[] children, final Object[] annos) {
// The counter advances once per annotation. With annos = {g, l}, genName takes index 0 and
// location takes index 1.
int counter = 0;
final Object genName = (Object)annos[counter++];
final Object location = (Object)annos[counter++];
return new PprintTerm(genName, location);
}
/**
 * Must equal the name used by the node's getName, so that reflection and runtime nodes agree.
 */
public String getName() { return "silver:compiler:extension:strategyattr:printTerm"; }
/**
 * Links this production to the StrategyExpr nonterminal's shared descriptor.
 */
public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
/**
 * The signature text has nothing after the ::=, reflecting that the production has no children.
 */
public String getTypeUnparse() { return "top::StrategyExpr ::= "; }
/**
 * Matches getNumberOfChildren and the empty childTypes array.
 */
public int getChildCount() { return 0; }
/**
 * Two annotations, genName and location, matching expectedAnnotationNames in reify.
 */
public int getAnnoCount() { return 2; }
/**
 * Returns occurs_inh unchanged.
 */
public String[] getOccursInh() { return occurs_inh; }
/**
 * Returns the shared empty childTypes array itself, not a copy.
 */
public String[] getChildTypes() { return childTypes; }
/**
 * Returns the shared zero-row table itself.
 */
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * Every instance reports the same static prodleton.
 */
@Override
public common.RTTIManager.Prodleton<PprintTerm> getProdleton() {
	return prodleton;
}
/**
 * The shared factory through which callers construct printTerm nodes as a StrategyExpr value.
 */
public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategyExpr> {
/**
 * Ignores originCtx and children. It takes annotations[0] as genName and annotations[1] as
 * location, so an array shorter than two throws ArrayIndexOutOfBoundsException.
 */
public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PprintTerm(annotations[0], annotations[1]);
}
/**
 * Describes the constructor's type as a function with the named parameters genName of type String
 * and location of type Location, returning StrategyExpr. The 0 matches the production's zero
 * positional children. The types are applied in the same order as the name list.
 */
public final common.AppTypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{"genName", "location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
}
/**
 * Reports the production's full name, the same string getName uses.
 */
public final String toString() { return "silver:compiler:extension:strategyattr:printTerm"; }
}
}
