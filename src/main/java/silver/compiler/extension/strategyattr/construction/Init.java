/*
 * Connects this package to the runtime in three phases: initAllStatics, init and postInit. Each
 * phase has its own flag, so a repeated or cyclic call returns at once, and each phase visits the
 * same dependency packages in the same order. init also fills and registers this package's three
 * terminals and four productions with RTTIManager. It then adds the antiquoteStrategyExpr name to
 * a collection attribute on nonterminalAST. The counters at the bottom size the productions'
 * local-attribute arrays.
 */
package silver.compiler.extension.strategyattr.construction;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.core.Pcons;
import silver.core.PnonterminalAST;

@SuppressWarnings("unused")
public class Init {

/**
 * Set to true before any dependency is called, so a dependency chain that leads back here returns
 * at once instead of recursing; for the same reason the self-call at the end of initAllStatics
 * returns immediately.
 */
private static boolean preInit = false;

public static void initAllStatics() {
	if (preInit) { return; }
	preInit = true;

	silver.langutil.reflect.Init.initAllStatics();
	silver.reflect.util.Init.initAllStatics();
	silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	silver.langutil.pp.Init.initAllStatics();
	silver.rewrite.Init.initAllStatics();
	silver.compiler.metatranslation.Init.initAllStatics();
	silver.reflect.Init.initAllStatics();
	silver.compiler.extension.silverconstruction.Init.initAllStatics();
	silver.compiler.extension.strategyattr.Init.initAllStatics();
	silver.compiler.definition.core.Init.initAllStatics();
	initAllStatics();
}

private static boolean init = false;

/**
 * The postInit and init flags follow the same rule as preInit: they are set first, so cycles and
 * the trailing self-calls stop at the guard.
 */
public static void init() {
	if (init) { return; }
	init = true;

	setupInheritedAttributes();
	silver.langutil.reflect.Init.init();
	silver.reflect.util.Init.init();
	silver.compiler.extension.strategyattr.convenience.Init.init();
	silver.langutil.Init.init();
	silver.core.Init.init();
	silver.langutil.pp.Init.init();
	silver.rewrite.Init.init();
	silver.compiler.metatranslation.Init.init();
	silver.reflect.Init.init();
	silver.compiler.extension.silverconstruction.Init.init();
	silver.compiler.extension.strategyattr.Init.init();
	silver.compiler.definition.core.Init.init();
	init();
	// Runs only after every dependency's init has finished, so whatever those packages set up
	// during init is in place before this package's productions are defined and the nonterminalAST
	// collection receives its piece.
	initProductionAttributeDefinitions();
}

private static boolean postInit = false;

public static void postInit() {
	if (postInit) { return; }
	postInit = true;

	silver.langutil.reflect.Init.postInit();
	silver.reflect.util.Init.postInit();
	silver.compiler.extension.strategyattr.convenience.Init.postInit();
	silver.langutil.Init.postInit();
	silver.core.Init.postInit();
	silver.langutil.pp.Init.postInit();
	silver.rewrite.Init.postInit();
	silver.compiler.metatranslation.Init.postInit();
	silver.reflect.Init.postInit();
	silver.compiler.extension.silverconstruction.Init.postInit();
	silver.compiler.extension.strategyattr.Init.postInit();
	silver.compiler.definition.core.Init.postInit();
	postInit();
}

private static void setupInheritedAttributes() {

}

private static void initProductionAttributeDefinitions() {
	RTTIManager.registerTerminal(TSilverStrategyExpr_t.terminalton);
	RTTIManager.registerTerminal(TAntiquoteStrategyExpr_t.terminalton);
	RTTIManager.registerTerminal(TAntiquoteStrategyQName_t.terminalton);

	// Each production's attribute tables are filled before its prodleton is registered.
	PquoteStrategyExpr.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PquoteStrategyExpr.prodleton);
	PantiquoteStrategyExpr_c.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PantiquoteStrategyExpr_c.prodleton);
	Pantiquote_strategyQName.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pantiquote_strategyQName.prodleton);
	PantiquoteStrategyExpr.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PantiquoteStrategyExpr.prodleton);

	((common.CollectionAttribute)PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
		@SuppressWarnings("unused")
				public final Object eval(final DecoratedNode context) {
	common.OriginContext originCtx = context.originCtx;
			// Contributes a one-element list holding this production's full name to
			// directAntiquoteProductions; the piece lives in PnonterminalAST's static
			// localAttributes table, so every nonterminalAST node shares it.
			return Pcons.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr"), ConsCell.nil);
			}
	});

}

/**
 * Each counter is read once, when the matching production class initializes, to size its
 * local-attribute arrays; at 0 those arrays are empty, and changing a counter later does not
 * resize them.
 */
public static int count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr = 0;
public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr_c = 0;
public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquote_strategyQName = 0;
public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr = 0;

static final DecoratedNode context = TopNode.singleton;
}
