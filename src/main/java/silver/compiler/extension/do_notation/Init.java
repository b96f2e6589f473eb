/*
 * Gives every attribute of the DoBinding and DoBody nonterminals, and the single local of
 * bindDoBinding, a slot index. It then uses those indices to fill name tables, install production
 * equations and record occurs entries with RTTIManager. The indices come from static field
 * initializers, so they are fixed when the class loads, before any phase method runs. A per-phase
 * flag makes a repeated or cyclic call return without redoing work. The same six dependency
 * grammars are visited in every phase.
 */
package silver.compiler.extension.do_notation;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Initialization for this grammar: static setup, attribute wiring and registration, then the
 * run-time occurs table. Each phase first runs the same phase of the grammars this one uses.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {

	// Each flag is set to true before its phase's work, and nothing here resets it, so each phase
	// body runs at most once per class load.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// The flag is set before the dependencies are visited, so a cycle of grammars that reaches back
	// here returns at once.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// Dependencies are visited in the same order in all three phases: treeset, core,
		// definition core, type syntax, lambda_fn, let_fix.
		silver.util.treeset.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// As in initAllStatics, the flag goes up before any call out, so a dependency that calls
		// back into init returns without rerunning it.
		init = true;
		// Name tables and local arrays are filled first, before any production code reads them.
		setupInheritedAttributes();
		silver.util.treeset.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		init();
		// Equations go in after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// Set before the dependencies' postInit, so a cycle back here stops at once. This
		// grammar's occurs entries are recorded only after those dependency calls return.
		postInit = true;
		silver.util.treeset.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		postInit();
		// Records which attribute occurs on which nonterminal, keyed by full names.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding);
		// Each call pairs a nonterminal's full name with an attribute's full name and the index
		// that attribute holds on that nonterminal. The index comes from the counter for the
		// attribute's kind, synthesized or inherited.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:boundVars", Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:isApplicative", Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:appBindings", Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:appExprs", Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:transform", Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:recBindings", Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding);
		// DoBody entries begin here. Their indices come from DoBody's own counters, so unparse is
		// 0 here just as it is on DoBinding.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:bindingFreeVars", Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:isApplicative", Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appBindings", Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appExprs", Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appResult", Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:transform", Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recBindings", Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recBody", Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recRes", Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:mdoTransform", Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody);
		// transformIn's index comes from DoBinding's inherited counter (0), while the other
		// DoBinding entries use the synthesized counter. The third argument alone therefore does
		// not say which table it points into.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:transformIn", Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding);
		// frame belongs to the definition core grammar, yet its index, 1, comes from this
		// grammar's DoBody inherited counter.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:definition:core:frame", Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:boundVarEnv", Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:allBoundVars", Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody);
		// boundVars occurs on both nonterminals with different indices: 1 on DoBinding and 10 on
		// DoBody. Each registration must use the constant for its own nonterminal.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:boundVars", Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recVars", Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody);
	}

	// Writes each attribute's full name into its nonterminal's synthesized or inherited name
	// array, or into bindDoBinding's local array, at the index assigned below. The array must
	// match the counter that produced the index. Synthesized and inherited indices overlap:
	// unparse and transformIn are both 0 on DoBinding.
	private static void setupInheritedAttributes() {
		NDoBinding.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:langutil:unparse";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:boundVars";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:isApplicative";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:appBindings";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:appExprs";
		// The local's name is its production's full name, then ':local:', then the local's own
		// full name. Its index is 0, since it is the only local of bindDoBinding.
		PbindDoBinding.occurs_local[Init.silver_compiler_extension_do_notation_Syntax_sv_240_2_cont__ON__silver_compiler_extension_do_notation_bindDoBinding] = "silver:compiler:extension:do_notation:bindDoBinding:local:silver:compiler:extension:do_notation:Syntax_sv:240:2:cont";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:transform";
		NDoBinding.occurs_syn[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:recBindings";
		// DoBody names follow. Each nonterminal has its own arrays, so index 0 for unparse on both
		// does not collide.
		NDoBody.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = "silver:langutil:unparse";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:bindingFreeVars";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:isApplicative";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appBindings";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appExprs";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appResult";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:transform";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recBindings";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recBody";
		// recRes is inherited, so it goes into occurs_inh at index 0, even though nine synthesized
		// attributes of DoBody come before it.
		NDoBody.occurs_inh[Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recRes";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:mdoTransform";
		NDoBinding.occurs_inh[Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:transformIn";
		// frame's name goes at inherited index 1 of DoBody under the definition core grammar's
		// namespace.
		NDoBody.occurs_inh[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:definition:core:frame";
		NDoBody.occurs_inh[Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:boundVarEnv";
		NDoBody.occurs_inh[Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:allBoundVars";
		NDoBody.occurs_syn[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:boundVars";
		NDoBody.occurs_inh[Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recVars";
	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, each
	 * production after its own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// Terminals and nonterminals are registered before any production.
		RTTIManager.registerTerminal(TDoDoubleColon_t.terminalton);
		RTTIManager.registerTerminal(TDo_kwd.terminalton);
		RTTIManager.registerTerminal(TLArrow_t.terminalton);
		RTTIManager.registerTerminal(TMDo_kwd.terminalton);
		RTTIManager.registerNonterminal(NDoBinding.nonterminalton);
		RTTIManager.registerNonterminal(NDoBody.nonterminalton);
		// Each production installs its equations first and is registered only afterwards.
		PbindDoBinding.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbindDoBinding.prodleton);
		Pdo_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pdo_c.prodleton);
		PconsDoBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsDoBody.prodleton);
		// The final expression of a block binds no name: boundVars is the collection with no
		// contribution, the empty set.
		if (PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] == null)
			PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] = new CAboundVars(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
		// The same collection is placed for finalReturnDoBody. Both slots are filled before these
		// productions' own definitions run below. The null checks keep any object already in a
		// slot.
		if (PfinalReturnDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] == null)
			PfinalReturnDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] = new CAboundVars(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
		PfinalExprDoBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfinalExprDoBody.prodleton);
		PfinalReturnDoBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfinalReturnDoBody.prodleton);
		PletDoBinding.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PletDoBinding.prodleton);
		Pmdo_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pmdo_c.prodleton);
	}

	/**
	 * Counters sizing the attribute tables. Nonterminal and production classes read them when they
	 * load, so they reach their final value in the static initializer below first.
	 */
	public static int count_inh__ON__DoBinding = 0;
	// These counters must stay declared above the index fields. Java runs static initializers in
	// textual order, so a counter declared later would have its '= 0' run after the increments and
	// lose the count.
	public static int count_syn__ON__DoBinding = 0;
	public static int count_inh__ON__DoBody = 0;
	public static int count_syn__ON__DoBody = 0;
	// Only bindDoBinding's local counter is incremented below, reaching 1; the other production
	// local counters stay 0.
	public static int count_local__ON__silver_compiler_extension_do_notation_bindDoBinding = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_consDoBody = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_do_c = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_finalExprDoBody = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_finalReturnDoBody = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_letDoBinding = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_mdo_c = 0;

	// Each count++ yields the counter's old value and then raises it: unparse gets 0 and the
	// DoBinding synthesized counter moves to 1.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	// Sits among DoBinding's attributes but draws from bindDoBinding's own local counter. It gets
	// 0 and leaves the synthesized numbering untouched, so transform gets 5 next.
	public static final int silver_compiler_extension_do_notation_Syntax_sv_240_2_cont__ON__silver_compiler_extension_do_notation_bindDoBinding = count_local__ON__silver_compiler_extension_do_notation_bindDoBinding++;
	public static final int silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	// recBindings is the last synthesized attribute on DoBinding, index 6, so
	// count_syn__ON__DoBinding ends at 7.
	public static final int silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	// DoBody has its own counters, so its numbering restarts at 0 here.
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	// DoBody inherited indices run recRes 0, frame 1, boundVarEnv 2, allBoundVars 3, recVars 4,
	// which leaves that counter at 5.
	public static final int silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	// The only inherited attribute on DoBinding, index 0, leaving count_inh__ON__DoBinding at 1.
	public static final int silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding = count_inh__ON__DoBinding++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	// boundVars is the eleventh synthesized attribute on DoBody, index 10, so
	// count_syn__ON__DoBody ends at 11.
	public static final int silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;

	// Package-private shared context, set to TopNode.singleton when the class loads.
	static final DecoratedNode context = TopNode.singleton;
}
