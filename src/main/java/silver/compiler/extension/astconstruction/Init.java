/*
 * Brings up the AST-construction grammar in three phases: static setup, equation wiring and
 * post-setup. Each public entry first runs the same phase of every grammar it depends on, in a
 * fixed order, and only then does its own work. A boolean flag per phase makes each entry return
 * at once on any later call, including a call that comes back through a cycle of dependent
 * grammars. The init phase installs the antiquote production's rewrite and serialization
 * equations, registers two terminals and seven productions with RTTIManager, and adds the
 * antiquote production to the metatranslation grammar's collection of direct antiquote
 * productions.
 */
package silver.compiler.extension.astconstruction;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Set on entry to initAllStatics, before any dependency runs, so re-entry through a dependency
	// cycle stops at the check above.
	private static boolean preInit = false;
	// Once set, a repeated init call can neither register the productions again nor add a second
	// piece to the direct-antiquote collection.
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// Dependencies come up before this grammar, core first, and the order of this list is the
		// order in which their statics are set up.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Init.setupInheritedAttributes();
		// Every dependency finishes init before this grammar's equations go in. The addPiece call
		// further down casts a metatranslation slot to CollectionAttribute, so that slot must
		// already be filled by then, or the cast fails.
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.rewrite.Init.init();
		silver.reflect.util.Init.init();
		init();
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// Only forwards to the dependencies' postInit, keeping the same order as the other two
		// phases.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		// Terminals are registered through their Terminalton singletons, which let RTTIManager
		// build a token from a lexeme and a location.
		common.RTTIManager.registerTerminal(TAST_t.terminalton);
		common.RTTIManager.registerTerminal(TEscapeAST_t.terminalton);
		// An antiquote stands for an expression of the object language, not for a value: it has no
		// written form, and as a term with no AST children it passes all unchanged and fails some,
		// one, a production traversal and the list congruences.
		PantiquoteAST.synthesizedAttributes[silver.reflect.Init.silver_reflect_serialize__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Serialization reports failure as a Left value carrying the message instead of
			// throwing, so code serializing a larger tree receives an error value it can inspect.
			return new silver.core.Pleft(false, new common.StringCatter("Can't serialize antiquoteAST"));
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_allResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// allResult succeeds with the very node being decorated, so an all-traversal leaves an
			// antiquote exactly as it found it.
			return new silver.core.Pjust(false, context.getNode());
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_someResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Pnothing(false);
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_oneResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Pnothing(false);
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_traversalResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Pnothing(false);
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Pnothing(false);
		}};
		PantiquoteAST.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_nilListCongruenceResult__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Pnothing(false);
		}};
		// Each production's own equations are installed just before it is registered. The
		// antiquote production's rewrite equations above are also in its table before
		// registration.
		PantiquoteAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteAST.prodleton);
		PantiquoteAST_c.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteAST_c.prodleton);
		PantiquotePatternAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquotePatternAST.prodleton);
		PquoteAST.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteAST.prodleton);
		PquoteASTPattern.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PquoteASTPattern.prodleton);
		PvarAST_c.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PvarAST_c.prodleton);
		PwildAST_c.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwildAST_c.prodleton);
		// An antiquote in an AST literal translates to its escaped expression itself.
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The contributed piece is a one-element list, made by cons onto nil, holding the
			// production's full name. The new origin context records the nonterminalAST node as
			// the source of that list.
			return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:compiler:extension:astconstruction:antiquoteAST"), common.ConsCell.nil);
		}});
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_astconstruction_antiquotePatternAST = 0;
	// Each of these counters sizes the local table of the production it names when that class
	// loads.
	public static int count_local__ON__silver_compiler_extension_astconstruction_wildAST_c = 0;
	public static int count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST = 0;
	public static int count_local__ON__silver_compiler_extension_astconstruction_quoteAST = 0;
	public static int count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST_c = 0;
	public static int count_local__ON__silver_compiler_extension_astconstruction_varAST_c = 0;
	public static int count_local__ON__silver_compiler_extension_astconstruction_quoteASTPattern = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.

	static final common.DecoratedNode context = common.TopNode.singleton;
}
