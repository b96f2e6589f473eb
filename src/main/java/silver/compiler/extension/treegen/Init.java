package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Startup entry for this grammar in three phases: initAllStatics, then init, then postInit. Each
 * phase first runs the same phase of every grammar listed, then does this grammar's own work.
 */
public class Init {

  /**
   * Set before any dependency is visited. If the Init classes reach each other in a cycle, the
   * second visit returns at once and the walk still ends.
   */
  private static boolean preInit = false;
  public static void initAllStatics() {
    // Repeat calls are no-ops, so several grammars that share this one as a dependency can each
    // call it.
    if(preInit) {
      return;
    }
    else
      preInit = true;
    // Dependencies are visited in this fixed order. The later phases use the same order, so every
    // grammar sees its dependencies at the same stage.
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.compiler.modification.let_fix.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.extension.tuple.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.extension.convenience.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.util.treeset.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
    silver.regex.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.extension.testing.Init.initAllStatics();
    // The flag is already true at this point, so this self-call returns without doing anything.
    initAllStatics();
  }

  /**
   * Separate from preInit so each phase runs exactly once, whatever order or number of calls it
   * receives.
   */
  private static boolean init = false;
  public static void init() {
    if(init) {
      return;
    }
    else
      init = true;
    // This grammar's inherited-attribute setup runs before any dependency's init.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.reflect.util.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.modification.let_fix.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.extension.tuple.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.extension.convenience.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.util.treeset.Init.init();
    silver.reflect.Init.init();
    silver.compiler.metatranslation.Init.init();
    silver.regex.Init.init();
    silver.core.Init.init();
    silver.compiler.extension.testing.Init.init();
    // Returns at once because init is already set.
    init();
    // Runs only after every dependency has finished init, so definitions here can refer to their
    // attributes and productions.
    initProductionAttributeDefinitions();
  }

  /**
   * postInit runs after init in every grammar, so all attribute indices and productions are fixed
   * by the time registration happens.
   */
  private static boolean postInit = false;
  public static void postInit() {
    if(postInit) {
      return;
    }
    else
      postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.compiler.modification.let_fix.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.extension.tuple.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.extension.convenience.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.util.treeset.Init.postInit();
    silver.reflect.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();
    silver.regex.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.extension.testing.Init.postInit();
    // Returns at once because postInit is already set.
    postInit();
    // Registers each attribute that occurs on GeneratorComponents, keyed by the full names of the
    // nonterminal and the attribute. The int passed is the slot index assigned further down.
    // Inherited and synthesized attributes are numbered separately, so two attributes can share a
    // value here.
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents);
    // Same seven attributes for the singular GeneratorComponent, with its own slot indices.
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent);
  }


  /**
   * Slot counters, one per production-local group or nonterminal. Static initializers run in
   * textual order, so these must stay above the finals that increment them. Once class loading
   * ends, each holds the number of slots handed out.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_generatorDcl = 0;

  /**
   * Inherited and synthesized attributes on a nonterminal get separate counters, so each kind is
   * numbered from 0.
   */
  public static int count_inh__ON__GeneratorComponents = 0;

  public static int count_syn__ON__GeneratorComponents = 0;

  public static int count_inh__ON__GeneratorComponent = 0;

  public static int count_syn__ON__GeneratorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_generatorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_genForType = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_isProdGeneratable = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_nonterminalArity = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildLte = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildEq = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildNonzero = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_takeWhile2 = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_generateExprChain = 0;


  /**
   * Each final takes the current counter value and then bumps it. Its index therefore depends only
   * on its position among finals sharing that counter. Moving or inserting a line renumbers every
   * later slot in the group.
   */
  public static final int silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;

  public static final int silver_compiler_extension_treegen_TerminalGen_sv_26_2_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;

  /**
   * The generatorDcl locals take 0 through 4 in this order: med, specEnv, syntax, implicitImports,
   * extraMED. Afterwards count_local for generatorDcl is 5.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  /**
   * For GeneratorComponents, inherited slots run 0 to 3 across lines that are interleaved with
   * synthesized ones: config 0, grammarName 1, compiledGrammars 2, grammarDependencies 3. The
   * synthesized slots are unparse 0, errors 1, moduleNames 2. The counts end at 4 and 3.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  /**
   * GeneratorComponent repeats the same layout on its own counters, so matching attributes get the
   * same numbers as on GeneratorComponents, but in separate tables.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  /**
   * isProdGeneratable has a single local, so prodType is 0 and the count ends at 1.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable = count_local__ON__silver_compiler_extension_treegen_isProdGeneratable++;

  /**
   * genNtLocalDecl locals take 0 to 3: prods, num_lowest_arity, num_nonzero_arity, result.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  /**
   * genTermLocalDecl locals: te is 0, termDominated is 1.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl = count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl = count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl++;

  /**
   * generateExprChain locals take 0 to 6 in order, from prod through genProd, leaving its count at
   * 7.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  /**
   * Shared top-level context for code in this grammar that evaluates outside any particular tree
   * node.
   */
  static final DecoratedNode context = TopNode.singleton;

}
