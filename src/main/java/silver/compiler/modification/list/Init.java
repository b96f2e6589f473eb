/*
 * Sets up the list-syntax module at startup in three phases: static setup, attribute and
 * production setup, and post-setup. Each phase first runs the same phase of the modules this one
 * builds on, and a boolean flag makes repeated or nested calls return at once. The init phase
 * registers this module's terminals and productions with RTTIManager. It also installs, on the
 * three Exprs productions, equations for a synthesized attribute that rebuilds an expression
 * sequence as a list expression. That attribute's slot index is claimed when the class loads, and
 * postInit registers it by name against Exprs.
 */
package silver.compiler.modification.list;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.TColonColon_t;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public class Init {
private static boolean preInit = false;
public static void initAllStatics() {
// The flag is set before the dependency calls, so a cycle that calls back into this method stops
// here instead of looping.
if (preInit) return;
preInit = true;
silver.langutil.reflect.Init.initAllStatics();
silver.langutil.Init.initAllStatics();
silver.core.Init.initAllStatics();
silver.compiler.definition.type.syntax.Init.initAllStatics();
silver.compiler.definition.flow.env.Init.initAllStatics();
silver.compiler.definition.core.Init.initAllStatics();
silver.compiler.definition.env.Init.initAllStatics();
silver.compiler.definition.type.Init.initAllStatics();
// Because preInit is already true, this call returns immediately.
initAllStatics();
}
private static boolean init = false;
public static void init() {
if (init) return;
init = true;
// The slot name is written into NExprs.occurs_syn before any dependency initializes, using the
// index fixed at class load.
setupInheritedAttributes();
silver.langutil.reflect.Init.init();
silver.langutil.Init.init();
silver.core.Init.init();
silver.compiler.definition.type.syntax.Init.init();
silver.compiler.definition.flow.env.Init.init();
silver.compiler.definition.core.Init.init();
silver.compiler.definition.env.Init.init();
silver.compiler.definition.type.Init.init();
// Because init is already true, this call returns immediately.
init();
// This runs only after every listed dependency's init has finished.
initProductionAttributeDefinitions();
}
private static boolean postInit = false;
public static void postInit() {
if (postInit) return;
postInit = true;
silver.langutil.reflect.Init.postInit();
silver.langutil.Init.postInit();
silver.core.Init.postInit();
silver.compiler.definition.type.syntax.Init.postInit();
silver.compiler.definition.flow.env.Init.postInit();
silver.compiler.definition.core.Init.postInit();
silver.compiler.definition.env.Init.postInit();
silver.compiler.definition.type.Init.postInit();
// Because postInit is already true, this call returns immediately.
postInit();
// This ties the attribute's full name to its slot on the Exprs nonterminal, so it can be looked up
// by name at runtime.
RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:modification:list:listtrans", silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs);
}
private static void setupInheritedAttributes() {
NExprs.occurs_syn[silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:modification:list:listtrans";
}
private static void initProductionAttributeDefinitions() {
RTTIManager.registerTerminal(TLSqr_t.terminalton); // LSqr
RTTIManager.registerTerminal(TRSqr_t.terminalton); // RSqr
PlistTypeExpr.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PlistTypeExpr.prodleton);
PlistCtrTypeExpr.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PlistCtrTypeExpr.prodleton);
PemptyList.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PemptyList.prodleton);
PconsListOp.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PconsListOp.prodleton);
PfullList.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PfullList.prodleton);
// An empty sequence becomes an empty list. Its bracket terminals get placeholder locations from
// PbogusLoc, while the list node takes the location annotation of the term that was decorated.
// Each argument is a Thunk, so nothing is built until it is demanded.
PexprsEmpty.synthesizedAttributes[silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PemptyList(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}}
;
// A single element e becomes e :: []. The head is child 0 in undecorated form, and the empty tail
// is built with the same placeholder brackets as the empty case.
PexprsSingle.synthesizedAttributes[silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PconsListOp(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PemptyList(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}}
;
// The tail is this same attribute computed on child 2, so the recursion ends at a single or empty
// sequence. For example, a, b gives a :: (b :: []), and each cons node takes its location from the
// term that was decorated.
PexprsCons.synthesizedAttributes[silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PconsListOp(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}}
;
PlistType.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PlistType.prodleton);
PlistCtrType.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PlistCtrType.prodleton);
}
/**
 * Each of these counters starts at zero, and nothing in this class changes it.
 */
public static int count_local__ON__silver_compiler_modification_list_listTypeExpr = 0;
public static int count_local__ON__silver_compiler_modification_list_listCtrTypeExpr = 0;
public static int count_local__ON__silver_compiler_modification_list_emptyList = 0;
public static int count_local__ON__silver_compiler_modification_list_consListOp = 0;
public static int count_local__ON__silver_compiler_modification_list_fullList = 0;
public static int count_local__ON__silver_compiler_modification_list_listType = 0;
public static int count_local__ON__silver_compiler_modification_list_listCtrType = 0;
/**
 * The post-increment takes the core module's current Exprs counter as this attribute's index, then
 * advances it, so the next attribute claimed gets the following slot.
 */
public static final int silver_compiler_modification_list_listtrans__ON__silver_compiler_definition_core_Exprs = silver.compiler.definition.core.Init.count_syn__ON__Exprs++;
/**
 * This is the top-level decoration context for code in this class that runs outside any real tree
 * node.
 */
static final DecoratedNode context = TopNode.singleton;
}
