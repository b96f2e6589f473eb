/*
 * Defines the rewriteRule form of a strategy expression: a node holding a name, a type expression
 * and a list of match rules, together with the lazy attribute equations that give it meaning. The
 * equations live in static tables indexed by attribute key. initProductionAttributeDefinitions
 * fills these tables once, and every instance reads them through the getter overrides. The
 * checkExpr local wraps the rules in a let-and-case expression so they are type-checked and
 * flow-checked against the declared type, and its errors become this node's errors.
 * partialTranslation builds the case expression that is actually used, matched against the output
 * element of the enclosing signature. Prodleton and Factory let the runtime rebuild the node from
 * an AST or from positional arguments.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.Reflection;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PrefDefaultTypeExpr;
import silver.compiler.definition.type.syntax.TDecorated_tkwd;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * A StrategyExpr node whose three children stay as possibly unevaluated values until first
 * demanded. It never forwards, so every attribute it has comes from the static tables below, which
 * all instances share.
 */
public final class PrewriteRule extends NStrategyExpr {
/**
 * Child positions, used by the getChild switches, by the first dimension of the per-child tables
 * and by evalUndecorate. They must agree with the order of childTypes and with the constructor
 * parameters.
 */
public static final int i_id = 0;
public static final int i_ty = 1;
public static final int i_ml = 2;
/**
 * Fully qualified nonterminal names of the children, in the same 0..2 order as the index
 * constants. Prodleton.getChildTypes returns this array as is.
 */
public static final String[] childTypes = { "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:patternmatching:MRuleList" };
/**
 * Count of local attributes for this production. It sizes every local table below, so valid local
 * keys run from 0 to num_local_attrs - 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_rewriteRule;
/**
 * Local attribute names indexed by local key and read by getNameOfLocalAttr. Java allocates the
 * array full of nulls, so any slot that is never filled reads back as null.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by StrategyExpr's inherited-attribute count (num_inh_attrs from the superclass), not by
 * anything specific to this production.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
/**
 * One lazy equation per synthesized attribute of StrategyExpr, filled in
 * initProductionAttributeDefinitions. Keys with no equation here stay null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer dimension is 3, one slot per child index. The inner arrays are created in the static
 * block, sized for that child's own nonterminal.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
/**
 * Local equations and decoration tables, all indexed by local key. The inner arrays of
 * localInheritedAttributes start as null, so the one for checkExpr has to exist before
 * initProductionAttributeDefinitions stores into it.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Java fills this with false, so a local counts as a forward only if some code sets its slot.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One entry per child, in index order, and every entry is -1.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1};
/**
 * Zero-filled by Java until something assigns it.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds either a value or an unevaluated thunk. The typed getters below swap in the
 * demanded value the first time they are called.
 */
private Object child_id;
private Object child_ty;
private Object child_ml;
static {
// Each child gets inherited-attribute slots sized by its own nonterminal's inherited count. Its
// translation-attribute tables are sized by its synthesized count, so a key valid for one child
// type may fall out of range for another.
childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
childTransInheritedAttributes[i_id] = new Lazy[NName.num_syn_attrs][];
childTransDecSites[i_id] = new Lazy[NName.num_syn_attrs];
childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
childTransInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_syn_attrs][];
childTransDecSites[i_ty] = new Lazy[NTypeExpr.num_syn_attrs];
childInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_inh_attrs];
childTransInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_syn_attrs][];
childTransDecSites[i_ml] = new Lazy[NMRuleList.num_syn_attrs];
}

/**
 * Main constructor. It stores the children exactly as given, with no forcing, and passes the
 * uniqueness flag and both annotations to NStrategyExpr. The origin parameter is accepted but this
 * constructor never reads it.
 */
public PrewriteRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __child_id, final Object __child_ty, final Object __child_ml, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
this.child_id = __child_id;
this.child_ty = __child_ty;
this.child_ml = __child_ml;
}public PrewriteRule(final NOriginInfo origin, final Object __child_id, final Object __child_ty, final Object __child_ml, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
this(origin, false, __child_id, __child_ty, __child_ml, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);}public PrewriteRule(final boolean isUniqueInvocation, final Object __child_id, final Object __child_ty, final Object __child_ml, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
this(null, isUniqueInvocation, __child_id, __child_ty, __child_ml, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);}public PrewriteRule(final Object __child_id, final Object __child_ty, final Object __child_ml, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
this(null, __child_id, __child_ty, __child_ml, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);}

/**
 * Util.demand evaluates the stored value if it is still a thunk. Writing the result back into
 * child_id means later calls skip that evaluation. The cast throws ClassCastException if the
 * demanded value is not a Name node.
 */
public final NName getChild_id() {
NName result = (NName) Util.demand(child_id);
child_id = result;
return result;
}

/**
 * Forced and cached the same way as getChild_id. Any value other than a TypeExpr node fails the
 * cast.
 */
public final NTypeExpr getChild_ty() {
NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
child_ty = result;
return result;
}

/**
 * Forced and cached the same way as getChild_id. The rule list is needed both for unparsing and
 * for the checkExpr and res locals.
 */
public final NMRuleList getChild_ml() {
NMRuleList result = (NMRuleList) Util.demand(child_ml);
child_ml = result;
return result;
}


/**
 * Forcing accessor by position. Indices 0 to 2 demand and cache the matching child. Any other
 * index, negative ones included, returns null instead of throwing.
 */
@Override
public Object getChild(final int index) {
switch(index) {
case 0:return getChild_id();
case 1:return getChild_ty();
case 2:return getChild_ml();
default:
return null;

}
}

/**
 * Returns the stored child without demanding it, so the caller may receive an unevaluated thunk.
 * Out-of-range indices give null.
 */
@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0:return child_id;
case 1:return child_ty;
case 2:return child_ml;
default:
return null;

}
}

/**
 * No child has a decoration site in this production, so every index, valid or not, returns null.
 */
@Override
public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}

/**
 * Has to match the length of childTypes and the child count reported by Prodleton and Factory.
 */
@Override
public final int getNumberOfChildren() {
return 3;
}



/**
 * Plain table lookup. A key with no equation returns null, and a key outside the StrategyExpr
 * range throws ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(int attrKey) {
return synthesizedAttributes[attrKey];
}


/**
 * The argument indexes the local tables, so it is a local key in 0..num_local_attrs-1, not a
 * nonterminal attribute key.
 */
@Override
public Lazy[] getLocalInheritedAttributes(int attrKey) {
return localInheritedAttributes[attrKey];
}

/**
 * Despite the parameter name, the argument selects a child: childInheritedAttributes has exactly 3
 * rows, so only 0 to 2 are valid.
 */
@Override
public Lazy[] getChildInheritedAttributes(int attrKey) {
return childInheritedAttributes[attrKey];
}

/**
 * Indexed by local key, and the inner entries are null unless something fills them.
 */
@Override
public Lazy[][] getLocalTransInheritedAttributes(int attrKey) {
return localTransInheritedAttributes[attrKey];
}

/**
 * Also indexed by child position 0..2. Each row is sized by that child's synthesized-attribute
 * count.
 */
@Override
public Lazy[][] getChildTransInheritedAttributes(int attrKey) {
return childTransInheritedAttributes[attrKey];
}

@Override
public Lazy[] getLocalTransDecSites(int attrKey) {
return localTransDecSites[attrKey];
}

@Override
public Lazy[] getChildTransDecSites(int attrKey) {
return childTransDecSites[attrKey];
}

/**
 * Builds an undecorated copy from the undecorated forms of the decorated children. The children
 * stay lazy and the annotations are reused from this node. Because the five-argument constructor
 * is used, the copy has no origin and its uniqueness flag is false.
 */
@Override
public common.Node evalUndecorate(DecoratedNode context) {
return new PrewriteRule(
context.childUndecoratedLazy(i_id)
,
context.childUndecoratedLazy(i_ty)
,
context.childUndecoratedLazy(i_ml)
,
anno_silver_compiler_extension_strategyattr_genName
,
anno_silver_core_location
);
}

/**
 * This production defines all its attributes directly. A false result means callers should use the
 * tables and never evalForward.
 */
@Override
public boolean hasForward() {
return false;}

/**
 * Reaching this means something asked a non-forwarding node for its forward, so it fails
 * immediately with an internal error.
 */
@Override
public common.Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:rewriteRule erroneously claimed to forward"); }

@Override
public Lazy getForwardInheritedAttributes(int attrKey) {
return forwardInheritedAttributes[attrKey];
}

/**
 * Returns the lazy equation for a local key. checkExpr, res and the three flow locals are the
 * entries this class fills.
 */
@Override
public Lazy getLocal(int key) {
return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(int key) {
return localDecSites[key];
}

/**
 * Reads localIsForward, which is false for every key this class sets.
 */
@Override
public boolean getLocalIsForward(int key) {
return localIsForward[key];
}

@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

/**
 * Name lookup by local key. It returns null for any slot of occurs_local that was never filled.
 */
@Override
public final String getNameOfLocalAttr(int i) {
return occurs_local[i];
}

/**
 * The same production name string is used by Prodleton.getName and Factory.toString. Keep all
 * three in step if the name changes.
 */
@Override
public String getName() {
return "silver:compiler:extension:strategyattr:rewriteRule";
}

/**
 * Checks each child's runtime type against the declared child type before reporting StrategyExpr.
 * Each check forces the child through its getter, so calling this evaluates all three children.
 */
@Override
public final common.TypeRep getType() {
try {
// A false unification is turned into SilverInternalError. The catch below wraps that error, or any
// other SilverException raised while forcing, in a TraceException naming child 'id'.
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch(common.exceptions.SilverException sv_e) {
throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:rewriteRule'", sv_e);
}
try {
// Same check for child 'ty' against TypeExpr, with its own trace message.
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch(common.exceptions.SilverException sv_e) {
throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:strategyattr:rewriteRule'", sv_e);
}
try {
// Same check for child 'ml' against MRuleList.
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(getChild_ml())))
throw new common.exceptions.SilverInternalError("Unification failed.");
} catch(common.exceptions.SilverException sv_e) {
throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:strategyattr:rewriteRule'", sv_e);
}
// Reached only when all three unifications succeed.
return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}

/**
 * Fills the static equation tables. It must run before any instance's attributes are demanded,
 * because the getters return whatever these tables hold, including null for unset keys.
 */
static void initProductionAttributeDefinitions() {

// unparse is a right-nested chain of string appends. For id named x, a type that unparses to Expr
// and rules that unparse to R, the result is "rule on x::Expr of R end".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
(common.StringCatter)new common.StringCatter("rule on "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Each inner append sits in a Thunk, so the child unparse values are only computed when the outer
// append needs its right operand.
public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
(common.StringCatter)new common.StringCatter("::"),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
(common.StringCatter)new common.StringCatter(" of "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList),
(common.StringCatter)new common.StringCatter(" end"),
}, null);
}})
,}, null);
}})
,}, null);
}})
,}, null);
}})
,}, null);
}})
,}, null);
} };
// Collection attributes are created only if the slot is still empty. Any equation that reaches the
// slot first supplies the CollectionAttribute, and the rest reuse it.
if( synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null )
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
} });
// Expression used only to type-check and flow-check the rule against the declared type
localAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// checkExpr has the shape let id::ty = <error expr> in case <dummy of type ty> of rules end. The
// rules are thus checked with the bound name and the scrutinee both at the declared type, and no
// real value is ever supplied.
common.OriginContext originCtx = context.originCtx; return new Pletp(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The binding gives the rule's name the declared type. It reuses the undecorated id and ty
// children, and the '::' and '=' tokens carry a bogus location.
public final Object eval() { return new PassignExpr(
false
,Thunk.transformUndecorate(context.childDecoratedLazy(i_id))
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColonColon_t(
(common.StringCatter)new common.StringCatter("::")
,silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))
);
}})
,Thunk.transformUndecorate(context.childDecoratedLazy(i_ty))
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TEqual_t(
(common.StringCatter)new common.StringCatter("=")
,silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))
);
}}
),new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// A PerrorExpr with an empty message list, used as a placeholder value for the binding so that it
// reports nothing.
public final Object eval() { return new PerrorExpr(
false
,(common.ConsCell)common.ConsCell.nil
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The location comes from the term this node was decorated from. Messages produced while checking
// checkExpr therefore point at the whole rule.
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The case expression's scrutinee list has exactly one element, and its fallback is another
// message-free error expression.
public final Object eval() { return new PcaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return silver.core.Pcons.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// hackExprType stands in for an expression whose type is taken from ty's typerep, giving the case
// a scrutinee of the declared type without any real value.
public final Object eval() { return new PhackExprType(
false
,context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
}})
,(common.ConsCell)common.ConsCell.nil
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The rule list is undecorated and then decorated again with a fresh set of inherited attributes,
// separate from its decoration as a child. Only its matchRuleList result is passed to the case.
public final Object eval() { return ((silver.compiler.extension.patternmatching.NMRuleList)context.childDecorated(i_ml).undecorate()).decorate(context, common.Util.populateInh(silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs, new int[] {
silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList,
silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList,
silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList,
silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList
}, new common.Lazy[] {
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// env and config for the redecorated rules are copied from this StrategyExpr's own inherited
// attributes.
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} },
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} },
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// Pattern size 1 matches the single scrutinee placed in the case expression above. Changing the
// scrutinee count means changing this value too.
common.OriginContext originCtx = context.originCtx; return (Integer)1;
} },
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// frame is supplied only to fill the slot. If anything demands it, evaluation stops with the error
// "not needed".
common.OriginContext originCtx = context.originCtx; return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (common.StringCatter)new common.StringCatter("not needed")) );
} }
}), (common.Lazy[][])null, (common.Lazy[])null).
synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)
;
}})
,(Boolean)false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// Fallback for the case when no rule matches: again a PerrorExpr with no messages at the rule's
// location.
public final Object eval() { return new PerrorExpr(
false
,(common.ConsCell)common.ConsCell.nil
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
}})
,context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
} };
// checkExpr is decorated as an Expr, so its inherited slots are filled here. env is passed down
// unchanged from this node.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} };
// flowEnv is also passed down unchanged, so the flow checks on checkExpr see the same flow
// environment as the rule.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} };
// No decoration-site vertex is supplied for checkExpr.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return new silver.core.Pnothing(
false
);
} };
// checkExpr is not marked as always decorated.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return false;
} };
// Type checking of checkExpr starts from the empty substitution instead of inheriting one from the
// surrounding expression.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null))
;
} };
// The final substitution is checkExpr's own upSubst. This refers back to the same local, so it
// only resolves if computing upSubst never demands finalSubst.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)
;
} };
// grammarName, config and compiledGrammars are copied from this node, so lookups inside checkExpr
// use the enclosing grammar.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} };
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} };
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
} };
// No origin rules are attached to checkExpr.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return common.ConsCell.nil;
} };
// checkExpr is not treated as a root expression.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return false;
} };
// Looks up this grammar's entries with searchEnvTree(grammarName, compiledGrammars). It takes only
// the first result and reads its grammarFlowTypes, so it needs the search to return at least one
// entry.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_788_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null),
context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr),
context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr)
);
}})
))).
inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec)
;
} };
// Same lookup as myFlow, but reads productionFlowGraphs from the first matching entry.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_789_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null),
context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr),
context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr)
);
}})
))).
inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec)
;
} };
// Builds an anonymous flow graph from checkExpr's flowDefs, using env, the production graphs from
// myProds and the flow types from myFlow. Those two locals are passed as-is lazies, so they are
// only evaluated if the graph needs them.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_790_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
}})
,context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)
,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_789_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule)
,context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_788_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule)
)
;
} };
// checkExpr's frame is a bogus context around myFlowGraph, but that graph is built from
// checkExpr's flowDefs. The cycle resolves only if computing flowDefs never demands frame, which
// is why every step stays lazy.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return new PbogusContext(
false
,Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_790_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule))
,context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr)
);
} };
// The errors collection starts from checkExpr's errors. The two addPiece calls below append
// further entries, and each repeats the null check so that whichever statement runs first creates
// the collection.
if( synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null )
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)
;
} });
// Adds one warning when the declared type is not decorable in env. Example: for a declared type
// that is a nonterminal, isDecorable is true, the negation is false, and this piece is the empty
// list.
if( synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null )
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return !((Boolean)PisDecorable.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr))).
booleanValue()
?silver.core.Pcons.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Built as a warning, not an error, with a new construction origin, and located at the ty child,
// not at the whole rule.
public final Object eval() { return new silver.langutil.Pwrn(
new common.OriginContext(context.getNode(), null).
makeNewConstructionOrigin(true)
,false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty)))).
getAnno_silver_core_location()
;
}})
,(common.StringCatter)new common.StringCatter("Only rules on nonterminals can have an effect")
);
}})
,(common.ConsCell)common.ConsCell.nil
)
:(common.ConsCell)common.ConsCell.nil
;
} });
// Adds ty's errorsKindStar messages, so a declared type with the wrong kind is reported here as
// well.
if( synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null )
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx; return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr)
;
} });
// Case expression matching the output element against the rules, yielding silver:core:nothing() when none apply
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_800_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// res is a one-scrutinee case whose rules come from the rule list's translation attribute, not
// from its matchRuleList. Its type is Maybe applied to the declared type.
common.OriginContext originCtx = context.originCtx; return new PcaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The scrutinee is a plain name reference to the output element of the enclosing signature,
// reached through frame, then signature, then outputElement, then elementName.
public final Object eval() { return silver.core.Pcons.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PbaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameId(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return silver.compiler.metatranslation.PmakeName.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Each step decorates the previous value with no inherited attributes just to read one synthesized
// attribute. Any attribute on that path that needs inherited input would fail here.
public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}})
,new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// The name reference and its wrapping nodes share one fixed Ploc value built inline.
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,802
,21
,802
,73
,33852
,33904
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,802
,21
,802
,73
,33852
,33904
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,802
,21
,802
,73
,33852
,33904
);
}})
);
}})
,(common.ConsCell)common.ConsCell.nil
);
}})
,context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList)
,(Boolean)false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The fallback is a zero-argument call of the fully qualified name silver:core:nothing, built node
// by node instead of being looked up.
public final Object eval() { return new PapplicationEmpty(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PbaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The qualified name is a cons chain: silver, a colon token, then core, another colon, and finally
// nothing as a PqNameId. Each token gets its own fixed Ploc.
public final Object eval() { return new PqNameCons(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("silver")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,20
,804
,26
,33958
,33964
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,20
,804
,26
,33958
,33964
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColon_t(
(common.StringCatter)new common.StringCatter(":")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,26
,804
,27
,33964
,33965
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameCons(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("core")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,27
,804
,31
,33965
,33969
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,27
,804
,31
,33965
,33969
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColon_t(
(common.StringCatter)new common.StringCatter(":")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,31
,804
,32
,33969
,33970
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameId(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("nothing")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,32
,804
,39
,33970
,33977
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,32
,804
,39
,33970
,33977
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,32
,804
,39
,33970
,33977
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,27
,804
,39
,33965
,33977
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,20
,804
,39
,33958
,33977
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,20
,804
,39
,33958
,33977
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// Empty parentheses make the reference a zero-argument application.
public final Object eval() { return new TLParen_t(
(common.StringCatter)new common.StringCatter("(")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,39
,804
,40
,33977
,33978
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TRParen_t(
(common.StringCatter)new common.StringCatter(")")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,40
,804
,41
,33978
,33979
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,804
,20
,804
,41
,33958
,33979
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The case's type is the application of the Maybe nonterminal to ty's typerep. For a declared type
// T, res has type Maybe<T>.
public final Object eval() { return new PappType(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// Maybe is given one parameter of star kind, and the trailing false is passed as its last
// constructor argument.
public final Object eval() { return new PnonterminalType(
false
,(common.StringCatter)new common.StringCatter("silver:core:Maybe")
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return silver.core.Pcons.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PstarKind(
false
);
}})
,(common.ConsCell)common.ConsCell.nil
);
}})
,(Boolean)false
);
}})
,context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// res as a whole is located at the rule's own location, taken from the term that was decorated.
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).
getAnno_silver_core_location()
;
}})
);
} };
// nothing() if the rule's type can't unify with the output type; the bare case if the child name
// already matches the output element's name; otherwise a let binding the name around the case
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] =
new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
// Unifies the declared type with the output element's type. The resulting Substitution is
// decorated with no inherited attributes only to read failure, and true selects the nothing()
// branch.
common.OriginContext originCtx = context.originCtx; return ((Boolean)silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null),
context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Follows the same frame, signature and outputElement path as res, but reads the element's typerep
// instead of its name.
public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
}})
).
decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).
synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)
).booleanValue()?new PapplicationEmpty(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// In the failure branch, the qualified name silver:core:nothing is built token by token with fixed
// Ploc values and applied to no arguments.
public final Object eval() { return new PbaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameCons(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("silver")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,23
,809
,29
,34225
,34231
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,23
,809
,29
,34225
,34231
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColon_t(
(common.StringCatter)new common.StringCatter(":")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,29
,809
,30
,34231
,34232
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameCons(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("core")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,30
,809
,34
,34232
,34236
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,30
,809
,34
,34232
,34236
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColon_t(
(common.StringCatter)new common.StringCatter(":")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,34
,809
,35
,34236
,34237
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameId(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PnameIdLower(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TIdLower_t(
(common.StringCatter)new common.StringCatter("nothing")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,35
,809
,42
,34237
,34244
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,35
,809
,42
,34237
,34244
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,35
,809
,42
,34237
,34244
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,30
,809
,42
,34232
,34244
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,23
,809
,42
,34225
,34244
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,23
,809
,42
,34225
,34244
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TLParen_t(
(common.StringCatter)new common.StringCatter("(")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,42
,809
,43
,34244
,34245
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TRParen_t(
(common.StringCatter)new common.StringCatter(")")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,43
,809
,44
,34245
,34246
)
)
;
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,809
,23
,809
,44
,34225
,34246
)
;
}})
)
:((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null),
new Object[] {
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Compares the output element's name with the rule's name as strings. For an output named top and
// a rule named top they are equal, and res is used directly without any let.
public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}})
,context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
}, null)).
booleanValue()
?(silver.compiler.definition.core.NExpr)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_800_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule).undecorate()
:new Pletp_c(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The let branch wraps res in a single binding from the rule's name to the output element. Each
// keyword token carries a fixed Ploc.
public final Object eval() { return new TLet_kwd(
(common.StringCatter)new common.StringCatter("let")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,6
,813
,9
,34360
,34363
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// A single-element assignment list holding just that one binding.
public final Object eval() { return new PassignListSingle(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The bound name is the undecorated id child, so references to it inside the rules resolve to this
// binding.
public final Object eval() { return new PassignExpr(
false
,Thunk.transformUndecorate(context.childDecoratedLazy(i_id))
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TColonColon_t(
(common.StringCatter)new common.StringCatter("::")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,19
,813
,21
,34373
,34375
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The binding's type is Decorated applied to the undecorated ty child. For a declared type T, the
// name gets type Decorated T.
public final Object eval() { return new PrefDefaultTypeExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TDecorated_tkwd(
(common.StringCatter)new common.StringCatter("Decorated")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,21
,813
,30
,34375
,34384
)
);
}})
,Thunk.transformUndecorate(context.childDecoratedLazy(i_ty))
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,21
,813
,44
,34375
,34398
)
;
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new TEqual_t(
(common.StringCatter)new common.StringCatter("=")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,45
,813
,46
,34399
,34400
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The bound value is a reference to the output element's name, made with makeName from the same
// frame path used for the scrutinee in res.
public final Object eval() { return new PbaseExpr(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new PqNameId(
false
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return silver.compiler.metatranslation.PmakeName.
invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}})
,new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,47
,813
,99
,34401
,34453
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,47
,813
,99
,34401
,34453
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,47
,813
,99
,34401
,34453
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,10
,813
,99
,34364
,34453
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,10
,813
,99
,34364
,34453
);
}})
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The body after 'in' is res itself, undecorated, so both branches share one case expression.
public final Object eval() { return new TIn_kwd(
(common.StringCatter)new common.StringCatter("in")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,814
,6
,814
,8
,34460
,34462
)
);
}})
,Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_800_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule))
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
// The closing 'end' token, whose fixed Ploc is followed by the location covering the whole let.
public final Object eval() { return new TEnd_kwd(
(common.StringCatter)new common.StringCatter("end")
,new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,815
,6
,815
,9
,34480
,34483
)
);
}})
,new common.Thunk(
new common.Thunk.Evaluable<Object>() {
public final Object eval() { return new silver.core.Ploc(
false
,(common.StringCatter)new common.StringCatter("StrategyExpr.sv")
,813
,6
,815
,9
,34360
,34483
)
;
}})
);
} };
}

/**
 * Runtime type information for this production. It rebuilds nodes from ASTs or positional values
 * and reports the production's shape.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PrewriteRule> {
/**
 * Checks the requested result type, the child count and the exact annotation names before reifying
 * anything. Every mismatch is reported as a SilverError naming this production.
 */
@Override
public PrewriteRule reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Only checked when Java assertions are enabled; the annotation-name comparison below runs in
// every case.
assert(annotationNames.length == annotationASTs.length);
// Positions of the two annotations inside annotationASTs, fixed by the order checked below.
final int ia_silver_compiler_extension_strategyattr_genName = 0;
final int ia_silver_core_location = 1;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
// Fails when the caller asked for a type that does not unify with StrategyExpr.
if(!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:rewriteRule AST.");
}

if (childASTs.length != 3) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected 3 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName","silver:core:location" };
// Arrays.equals compares element by element, so the names must appear in exactly this order. The
// list genName, location passes, while location, genName is rejected.
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object __child_id = null;
try {
// Each child is reified against its declared type. A failure is rethrown with the child's name,
// the child count 3 and its index, so the trace names the failing child.
__child_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
}
catch (common.exceptions.SilverException sv_e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "id", 3, 0, sv_e);
}
Object __child_ty = null;
try {
__child_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
}
catch (common.exceptions.SilverException sv_e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ty", 3, 1, sv_e);
}
Object __child_ml = null;
try {
__child_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
}
catch (common.exceptions.SilverException sv_e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ml", 3, 2, sv_e);
}
Object anno_silver_compiler_extension_strategyattr_genName = null;
try {
// Annotations are reified the same way, as a String and a Location, and failures are traced by
// annotation name.
anno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
}
catch (common.exceptions.SilverException sv_e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:compiler:extension:strategyattr:genName", sv_e);
}
Object anno_silver_core_location = null;
try {
anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
}
catch (common.exceptions.SilverException sv_e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:core:location", sv_e);
}
// Uses the five-argument constructor, so the rebuilt node has no origin and its uniqueness flag is
// false.
return new PrewriteRule(__child_id, __child_ty, __child_ml, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}
/**
 * Takes values purely by position: children 0 to 2, then annotations 0 to 1. The arrays are not
 * checked, so shorter ones throw ArrayIndexOutOfBoundsException.
 */
@Override
public PrewriteRule constructDirect(final Object[] __childValues, final Object[] __annoValues) {
int index = 0;
Object __child_id = __childValues[index];
index++;
Object __child_ty = __childValues[index];
index++;
Object __child_ml = __childValues[index];
index++;
// The counter is reset so that the same variable walks the annotation array from its start.
index = 0;
Object anno_silver_compiler_extension_strategyattr_genName = __annoValues[index];
index++;
Object anno_silver_core_location = __annoValues[index];
index++;
return new PrewriteRule(__child_id, __child_ty, __child_ml, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}
@Override
public String getName() {
return "silver:compiler:extension:strategyattr:rewriteRule";
}
@Override
public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
return NStrategyExpr.nonterminalton;
}
/**
 * The signature in source form: result top, then the three children with their types, matching
 * childTypes.
 */
@Override
public String getTypeUnparse() {
return "top::StrategyExpr ::= id::Name ty::TypeExpr ml::MRuleList ";
}
/**
 * Must agree with getNumberOfChildren and with the three-child check in reify.
 */
@Override
public int getChildCount() {
return 3;
}
/**
 * Must agree with the two names checked in reify and with the two annotation slots the
 * constructors take.
 */
@Override
public int getAnnoCount() {
return 2;
}
public String[] getOccursInh() { return occurs_inh; }
@Override
public String[] getChildTypes() { return childTypes; }
/**
 * Returns the whole per-child table, not a copy, so writes through it change the table every
 * instance shares.
 */
@Override
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

/**
 * All instances share the single static prodleton defined just below.
 */
@Override
public common.RTTIManager.Prodleton<PrewriteRule> getProdleton() { return prodleton; }
public static final common.RTTIManager.Prodleton<PrewriteRule> prodleton = new Prodleton();


/**
 * Shared factory for building this production from positional children and annotations.
 */
public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategyExpr> {
/**
 * The origin context is ignored. Children 0 to 2 and annotations 0 to 1 go to the five-argument
 * constructor, so an array shorter than that throws.
 */
@Override
public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PrewriteRule(children[0], children[1], children[2], annotations[0], annotations[1]);
}
/**
 * A curried function type with three positional inputs and the named annotations genName and
 * location. It is applied in turn to Name, TypeExpr, MRuleList, String and Location, and finally
 * to the StrategyExpr result.
 */
@Override
public final common.AppTypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "genName", "location" }), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
}
@Override
public final String toString() {
return "silver:compiler:extension:strategyattr:rewriteRule";
}
}
}
