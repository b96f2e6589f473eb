/*
 * Builds the runtime tables of the default-attribute grammar in three guarded phases. Static
 * initialization first gives each attribute on AspectDefaultProductionSignature and each
 * production local a slot number. init then writes names and local attribute tables at those
 * slots, runs init in every dependency grammar, and installs the production equations, with
 * autocopy filling unset child inherited attributes. postInit registers the attribute occurrences
 * under the same slots. Each phase sets its flag before any other work, so it runs at most once
 * and calls that loop back through dependencies return at once.
 */
package silver.compiler.modification.defaultattr;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the default-attribute grammar and numbers the slots
 * of AspectDefaultProductionSignature and of the locals of its productions.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {
	// Each phase has its own flag, so a caller may run the phases separately; nothing here checks
	// that initAllStatics ran before init or that init ran before postInit.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// This phase only passes the call on to the dependency grammars; the slot constants of this
	// class are fixed by static initialization, not here, and no table of this grammar is written.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The flag is set before the dependencies run, so a cycle of grammars that reaches back here
		// returns at once.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
	}

	// setupInheritedAttributes runs before the dependencies' init; it fills only tables of this
	// grammar's own classes, indexed by this class's constants.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.definition.origins.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	// registerOccurs comes last, after every dependency has run its postInit in the listed order.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		registerOccurs();
	}

	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:core:grammarName";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:config";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:defs";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:env";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:namedSignature";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		NAspectDefaultProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:errors";
		NAspectDefaultProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:unparse";
		// The first three locals of aspectDefaultProduction get only a name, while myFlowGraph
		// below and checkNT also get attribute tables, so only those two have room for
		// inherited-attribute equations here.
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_27_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:27:2:sigDefs";
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:30:2:myFlow";
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_31_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:31:2:myProds";
		// The tables for myFlowGraph are sized from NProductionGraph's counts: one Lazy per
		// inherited attribute, and one entry per synthesized attribute in each of the other two
		// arrays; the outer array of localTransInheritedAttributes leaves every inner array null.
		PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PaspectDefaultProduction.localTransInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
		PaspectDefaultProduction.localTransDecSites[silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:33:2:myFlowGraph";
		// checkNT follows the same pattern with NTypeCheck's counts, in the tables of
		// aspectDefaultProductionSignature; its slot is 0, the only local numbered for that
		// production.
		PaspectDefaultProductionSignature.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PaspectDefaultProductionSignature.localTransInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PaspectDefaultProductionSignature.localTransDecSites[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PaspectDefaultProductionSignature.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:65:2:checkNT";
	}

	private static void initProductionAttributeDefinitions() {
		// Registration runs terminal, nonterminal, then the three productions; each production
		// first installs its own equations, then has its gaps filled by autocopy, and only then is
		// registered, so the registry receives it with its child inherited tables already
		// completed.
		RTTIManager.registerTerminal(TDefault_kwd.terminalton);
		RTTIManager.registerNonterminal(NAspectDefaultProductionSignature.nonterminalton);
		PaspectDefaultProduction.initProductionAttributeDefinitions();
		// autocopy skips any entry already set, so calling it after the production's own equations
		// keeps those equations and fills only the rest; called first, it would put a copy rule
		// into every null slot, including those the production's own equations write.
		autocopy(PaspectDefaultProduction.childInheritedAttributes);
		RTTIManager.registerProduction(PaspectDefaultProduction.prodleton);
		PaspectDefaultProductionSignature.initProductionAttributeDefinitions();
		autocopy(PaspectDefaultProductionSignature.childInheritedAttributes);
		RTTIManager.registerProduction(PaspectDefaultProductionSignature.prodleton);
		PdefaultAspectContext.initProductionAttributeDefinitions();
		autocopy(PdefaultAspectContext.childInheritedAttributes);
		RTTIManager.registerProduction(PdefaultAspectContext.prodleton);
	}

	/**
	 * Gives every inherited attribute of a nonterminal child that has no equation the value of the
	 * inherited attribute of the same name on the production's own node. The names are matched
	 * when the value is demanded, so attributes that later grammars add are matched as well.
	 */
	static void autocopy(final Lazy[][] childInheritedAttributes) {
		// Row k holds the inherited-attribute equations for child k; a null row is skipped, and a
		// row of length 0 adds nothing.
		for (int k = 0; k < childInheritedAttributes.length; k++) {
			if (childInheritedAttributes[k] == null) {
				continue;
			}
			// k and a change on each pass, so their current values are copied into the finals c
			// and i that the anonymous Lazy captures; each Lazy thus keeps its own child index and
			// slot.
			final int c = k;
			for (int a = 0; a < childInheritedAttributes[k].length; a++) {
				if (childInheritedAttributes[k][a] != null) {
					continue;
				}
				final int i = a;
				childInheritedAttributes[k][a] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						// The child may be held undecorated or already decorated; both branches
						// reach the underlying Node and ask for the name of inherited slot i on
						// the child's nonterminal, and any other object type fails the cast.
						final Object child = context.getNode().getChild(c);
						final String n = child instanceof common.Node ? ((common.Node) child).getNameOfInhAttr(i) : ((DecoratedNode) child).getNode().getNameOfInhAttr(i);
						// The name is matched by a linear scan of the parent's inherited
						// attributes, repeated on every evaluation since the Lazy stores nothing
						// itself. Example: if child slot 0 is named
						// silver:compiler:definition:env:env and the parent is
						// AspectDefaultProductionSignature with names laid out as the constants
						// here number them, the scan passes grammarName at 0 and config at 1 and
						// returns context.inherited(2).
						for (int j = 0; j < context.getNode().getNumberOfInhAttrs(); j++) {
							if (n != null && n.equals(context.getNode().getNameOfInhAttr(j))) {
								return context.inherited(j);
							}
						}
						// Reached when the parent has no inherited attribute of that name, or when
						// the child reports no name at all (n is null), in which case the message
						// contains null.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down to child " + c + " of " + context.getNode().getName());
					}
				};
			}
		}
	}

	private static void registerOccurs() {
		// Each call links the nonterminal's full name and an attribute name to the same slot
		// constant the name tables use; for example env is registered at inherited slot 2 and
		// unparse at synthesized slot 5.
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
	}

	// Static fields initialize in textual order, so these counters hold 0 before the first slot
	// constant below reads and bumps them. After class initialization the inherited count is 4 and
	// the synthesized count is 6; the locals of aspectDefaultProduction count 4 and those of
	// aspectDefaultProductionSignature 1, while no line here bumps the other two counters.
	public static int count_inh__ON__AspectDefaultProductionSignature = 0;
	public static int count_syn__ON__AspectDefaultProductionSignature = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef = 0;
	// AspectDefaultProductionSignature: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	// Inherited and synthesized slots are numbered apart, so defs gets synthesized slot 0 although
	// it follows two inherited attributes, and env on the next line takes inherited slot 2.
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	// Locals are numbered per production: sigDefs 0, myFlow 1, myProds 2, myFlowGraph 3, and
	// checkNT starts again at 0 because it belongs to aspectDefaultProductionSignature.
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_27_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_31_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature++;

	static final DecoratedNode context = TopNode.singleton;
}
