/*
 * Connects the treegen grammar to the runtime: it gives each attribute and local a numbered slot,
 * fills the tables those slots index, and installs lazy equations that build generator expressions
 * as Silver syntax trees. Three guarded phases run in order (initAllStatics, init, postInit), and
 * each first runs the same phase of the grammars this one depends on. init allocates per-local
 * decoration arrays and then installs the equations; postInit registers which attributes occur on
 * GeneratorComponents and GeneratorComponent. The equations of genNtLocalDecl and
 * generateExprChain work as a pair: the first binds a random production index, the second chains
 * argument generators into a call of that production.
 */
package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;
import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.exceptions.MissingDefinitionException;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NModuleExportedDefs;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.regex.NRegex;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PgteOp;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PltOp;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TGTEQ_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.Ptranslate;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldl;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prange;
import silver.core.Psnd;
import silver.core.PsortBy;
import silver.core.Ptail;
import silver.core.PzipWith;
import silver.langutil.CAerrors;
import silver.reflect.util.Preflect;

/**
 * Holds only static members: three once-only phase flags, slot counters, the index constants drawn
 * from those counters, and two private setup methods that init runs.
 */
public class Init {

  /**
   * Set to true before any dependency is called, so a grammar that calls back into this method
   * while the phase is still running returns at once instead of recursing without end.
   */
  private static boolean preInit = false;
  /**
   * Runs the static-setup phase for every grammar listed below. Calling it a second time does
   * nothing, because the second call sees preInit already set and returns before touching any
   * dependency.
   */
  public static void initAllStatics() {
    if(preInit) {
      return;
    }
    else
      preInit = true;
    // Dependencies are visited one after another in this listed order. The same order is repeated
    // in init and postInit, so each phase walks the grammars in a consistent sequence.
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
    initAllStatics();
  }

  /**
   * Guards init the same way preInit guards initAllStatics. It is set before any work, so a
   * reentrant call from a dependency stops here.
   */
  private static boolean init = false;
  /**
   * Builds this grammar's attribute tables in three steps whose order is fixed: allocate this
   * grammar's per-local decoration arrays and occurs tables, let every dependency finish its own
   * init, then register productions and install this grammar's equations. The equations therefore
   * go in only after all listed grammars have returned from init.
   */
  public static void init() {
    if(init) {
      return;
    }
    else
      init = true;
    // Allocates the decoration arrays for each local of nonterminal type and fills the occurs name
    // tables of the two component nonterminals. This happens before any dependency initializes.
    setupInheritedAttributes();
    // Each dependency completes its own init here, in the same order used by initAllStatics and
    // postInit.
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
    init();
    // Registers this grammar's terminals, productions and nonterminals with RTTIManager and stores
    // its equations. The init flag limits this to at most one run.
    initProductionAttributeDefinitions();
  }

  /**
   * Same once-only guard, used for the last phase.
   */
  private static boolean postInit = false;
  /**
   * Last phase. After every dependency's postInit has run, it records through
   * RTTIManager.registerOccurs each attribute that occurs on GeneratorComponents and
   * GeneratorComponent. Each call pairs the nonterminal's full name and the attribute's full name
   * with the slot index defined further down.
   */
  public static void postInit() {
    if(postInit) {
      return;
    }
    else
      postInit = true;
    // Dependencies finish their postInit before this grammar registers any occurrence.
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
    postInit();
    // Seven registrations for GeneratorComponents, one per occurs constant: four inherited
    // (config, grammarName, compiledGrammars, grammarDependencies) and three synthesized (unparse,
    // errors, moduleNames). The index passed is a position in the inherited or in the synthesized
    // table, so the two kinds reuse small numbers: inherited run 0 to 3, synthesized 0 to 2.
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents);
    // The same seven attributes for GeneratorComponent. Its constants come from separate counters
    // advanced in the same order, so each attribute gets the same number on both nonterminals.
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent);
  }


  /**
   * Each count_* counter starts at 0 and is advanced by the index constants below as the class
   * initializes, in the order they appear in the source. Its final value is the number of slots of
   * that kind. For genArbTerminalNoLocExpr, regex takes 0 and genRepeatProb takes 1, which leaves
   * this counter at 2.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = 0;

  /**
   * No constant in this class increments this counter, so after this class initializes its value
   * is still 0.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr = 0;

  /**
   * Ends at 5: med, specEnv, syntax, implicitImports and extraMED take slots 0 to 4 in that order.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_generatorDcl = 0;

  /**
   * Inherited-slot counter for GeneratorComponents. config, grammarName, compiledGrammars and
   * grammarDependencies bring it to 4.
   */
  public static int count_inh__ON__GeneratorComponents = 0;

  /**
   * Synthesized-slot counter for GeneratorComponents. unparse, errors and moduleNames bring it to
   * 3, independently of the inherited counter.
   */
  public static int count_syn__ON__GeneratorComponents = 0;

  /**
   * Inherited counter for GeneratorComponent. It is advanced in the same order as the
   * GeneratorComponents one and also reaches 4.
   */
  public static int count_inh__ON__GeneratorComponent = 0;

  /**
   * Reaches 3 through unparse, errors and moduleNames on GeneratorComponent.
   */
  public static int count_syn__ON__GeneratorComponent = 0;

  /**
   * The counters for nilGeneratorComponent, consGeneratorComponent and generatorComponent are not
   * advanced by any constant in this class and stay at 0.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_generatorComponent = 0;

  /**
   * Likewise left at 0 by this class: genForType, isTypeGeneratable, nonterminalArity, the three
   * prodDclInfoNumChild counters and takeWhile2 draw no local indexes here.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genForType = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_isProdGeneratable = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_nonterminalArity = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildLte = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildEq = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildNonzero = 0;

  public static int count_local__ON__silver_compiler_extension_treegen_takeWhile2 = 0;

  /**
   * Reaches 4 as prods, num_lowest_arity, num_nonzero_arity and result take slots 0 to 3.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl = 0;

  /**
   * Reaches 2 through te and termDominated.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl = 0;

  /**
   * Reaches 7 through prod, prodType, args, argGenExprs, genRes, lambdaChain and genProd, which
   * take slots 0 to 6.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_generateExprChain = 0;


  /**
   * Slot 0 of genArbTerminalNoLocExpr. The post-increment reads the counter before advancing it,
   * so the first constant gets 0. Moving this declaration below genRepeatProb's would swap their
   * numbers, and every array indexed by them would then hold the other local's data. A constant
   * cannot move above its counter either, because Java rejects reading a static field by simple
   * name before its declaration.
   */
  public static final int silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;

  /**
   * Slot 1. It reads the counter after regex has advanced it.
   */
  public static final int silver_compiler_extension_treegen_TerminalGen_sv_26_2_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;

  /**
   * The generatorDcl slots follow the same scheme: med 0, specEnv 1, syntax 2, implicitImports 3,
   * extraMED 4.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;

  /**
   * Inherited and synthesized constants are mixed together in the source but counted separately.
   * config 0 and grammarName 1 use the inherited counter. The next three lines use the synthesized
   * counter. compiledGrammars then continues the inherited sequence at 2.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  /**
   * Synthesized slot 0 on GeneratorComponents. errors, just below, is 1.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  /**
   * Synthesized slot 2. This is the collection attribute whose base equations for the nil and cons
   * productions are stored in initProductionAttributeDefinitions.
   */
  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  /**
   * Inherited slot 2, picking up after grammarName. grammarDependencies then takes 3.
   */
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;

  /**
   * The GeneratorComponent constants mirror the GeneratorComponents ones line for line, so each
   * attribute gets the same slot number on both nonterminals.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent = count_inh__ON__GeneratorComponent++;

  /**
   * Slot 0, the only local of isProdGeneratable given an index here.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable = count_local__ON__silver_compiler_extension_treegen_isProdGeneratable++;

  /**
   * genNtLocalDecl slots: prods 0, num_lowest_arity 1, num_nonzero_arity 2, result 3. The
   * equations of the last three read prods through this slot.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl = count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl++;

  /**
   * genTermLocalDecl slots: te 0, termDominated 1.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl = count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl = count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl++;

  /**
   * generateExprChain slots, 0 to 6. prod feeds prodType. prodType feeds args and genRes. args
   * feeds argGenExprs and lambdaChain. genProd combines genRes, lambdaChain and argGenExprs.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  public static final int silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  /**
   * Slot 5. lambdaChain reads both genRes (slot 4) and args (slot 2).
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  /**
   * Slot 6, the last local of generateExprChain. genProd reads argGenExprs, genRes and
   * lambdaChain.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain = count_local__ON__silver_compiler_extension_treegen_generateExprChain++;

  /**
   * Refers to TopNode.singleton. Every equation body below declares its own parameter named
   * context, which hides this field inside those bodies.
   */
  static final DecoratedNode context = TopNode.singleton;

	/**
	 * For each local of a nonterminal type, allocates three arrays sized by that nonterminal's
	 * attribute counts and records the local's full name in occurs_local. Locals whose values are
	 * plain data get only the name entry. Every write goes through the index constants above, so a
	 * wrong constant would overwrite the tables of another local of the same production.
	 */
	private static void setupInheritedAttributes() {

		/*	setup:silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:21:2:regex  */
		PgenArbTerminalNoLocExpr.localInheritedAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_inh_attrs];
		// Both arrays for regex are sized from NRegex: localInheritedAttributes gets one Lazy per
		// inherited attribute. localTransInheritedAttributes gets an outer array with one entry
		// per synthesized attribute, whose inner arrays are left null here.
		PgenArbTerminalNoLocExpr.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_syn_attrs][];
		// localTransDecSites holds one Lazy slot per synthesized attribute of NRegex. All slots
		// start null.
		PgenArbTerminalNoLocExpr.localTransDecSites[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_syn_attrs];
		// occurs_local maps slot 0 of genArbTerminalNoLocExpr to the local's fully qualified name,
		// the same text as the setup label above.
		PgenArbTerminalNoLocExpr.occurs_local[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:21:2:regex";

		/*	setup:silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:26:2:genRepeatProb  */
		PgenArbTerminalNoLocExpr.occurs_local[Init.silver_compiler_extension_treegen_TerminalGen_sv_26_2_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:26:2:genRepeatProb";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:28:2:med  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		// med is an NModuleExportedDefs, so its arrays are sized from that nonterminal's counts.
		// extraMED below repeats this allocation under its own index.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs][];
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs];
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:28:2:med";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv  */
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
		// syntax is an NSyntaxRoot. specEnv just above gets only a name entry and no decoration
		// arrays, the same as genRepeatProb.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_syn_attrs][];
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_syn_attrs];
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports  */
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports";
		// implicitImports is a collection local. Its slot in localAttributes holds a
		// CollectionAttribute, not a plain Lazy, and its eval joins a base value with every piece
		// contributed to it.
		PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = new common.CollectionAttribute() {
			public Object eval(common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// A base must have been set before evaluation. Without one, eval throws
				// MissingDefinitionException naming implicitImports and generatorDcl.
				common.Lazy base = getBase();
				if (base != null) {
					// Pieces are appended after the base, left to right, each evaluated in the
					// same context. With base [a] and pieces [b] then [c], the result is [a, b,
					// c]. With no pieces, the base list is returned unchanged.
					common.ConsCell result = (common.ConsCell) base.eval(context);
					for (int i = 0; i < getPieces().size(); i++)
						result = common.AppendCell.append(result, (common.ConsCell) ((common.Lazy) getPieces().get(i)).eval(context));
				return result;
				} else
					throw new common.exceptions.MissingDefinitionException("Production attribute 'implicitImports' in 'silver:compiler:extension:treegen:generatorDcl' has no base definition");
			}
		};

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:52:2:extraMED  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		// extraMED reuses the NModuleExportedDefs sizes, like med.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs][];
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs];
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:52:2:extraMED";

		/*	occurs on setup:NGeneratorComponents env:config  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:config";

		/*	occurs on setup:NGeneratorComponents core:grammarName  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarName";

		/*	occurs on setup:NGeneratorComponents langutil:unparse  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";

		/*	occurs on setup:NGeneratorComponents langutil:errors  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:errors";

		/*	occurs on setup:NGeneratorComponents env:moduleNames  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:moduleNames";

		/*	occurs on setup:NGeneratorComponents env:compiledGrammars  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:compiledGrammars";

		/*	occurs on setup:NGeneratorComponents core:grammarDependencies  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarDependencies";

		/*	occurs on setup:NGeneratorComponent env:config  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:config";

		/*	occurs on setup:NGeneratorComponent core:grammarName  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:core:grammarName";

		/*	occurs on setup:NGeneratorComponent langutil:unparse  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:unparse";

		/*	occurs on setup:NGeneratorComponent langutil:errors  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:errors";

		/*	occurs on setup:NGeneratorComponent env:moduleNames  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:moduleNames";

		/*	occurs on setup:NGeneratorComponent env:compiledGrammars  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:compiledGrammars";

		/*	occurs on setup:NGeneratorComponent core:grammarDependencies  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:core:grammarDependencies";

		/*	setup:silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:162:2:prodType  */
		PisProdGeneratable.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// prodType is an NType, so its arrays use NType's inherited and synthesized counts.
		PisProdGeneratable.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PisProdGeneratable.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		PisProdGeneratable.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = "silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:162:2:prodType";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:205:2:prods  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:205:2:prods";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:210:2:num_lowest_arity  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:210:2:num_lowest_arity";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:211:2:num_nonzero_arity  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:211:2:num_nonzero_arity";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:213:2:result  */
		PgenNtLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// result is an NExpr. The other genNtLocalDecl locals are plain values and got only
		// occurs_local names.
		PgenNtLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PgenNtLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:213:2:result";

		/*	setup:silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:242:2:te  */
		PgenTermLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		// te is an NTypeExpr, matching the nominal type expression that its equation builds.
		PgenTermLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		PgenTermLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		PgenTermLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = "silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:242:2:te";

		/*	setup:silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:259:2:termDominated  */
		PgenTermLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// termDominated is an NExpr: the disjunction that its equation builds.
		PgenTermLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PgenTermLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		PgenTermLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = "silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:259:2:termDominated";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:294:2:prod  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
		// prod is an NValueDclInfo: the declaration taken from the head of the production list.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs][];
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:294:2:prod";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:295:2:prodType  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// prodType is again an NType, here the type of the head production.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:295:2:prodType";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:296:2:args  */
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:296:2:args";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:299:2:argGenExprs  */
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:299:2:argGenExprs";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:301:2:genRes  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// genRes, lambdaChain and genProd are all NExpr locals and share the same NExpr-sized
		// allocation. args and argGenExprs above are lists and get names only.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:301:2:genRes";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:306:2:lambdaChain  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:306:2:lambdaChain";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:311:2:genProd  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:311:2:genProd";
	}

/**
 * Installs this grammar's runtime definitions in a set order. First each terminal and production
 * is registered with RTTIManager, each production right after its own
 * initProductionAttributeDefinitions. Then come the component equations, then the local equations.
 * The local equations are Lazy objects stored by slot index. They build Silver Expr trees through
 * Thunks, so nothing is built until a decorated node asks for the local.
 */
private static void initProductionAttributeDefinitions() {
// Terminals are registered through their terminalton instances, productions through prodleton, and
// nonterminals through nonterminalton.
RTTIManager.registerTerminal(TGenArbTerminal_t.terminalton);
PgenArbTerminalNoLocExpr.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PgenArbTerminalNoLocExpr.prodleton);
PgenArbTerminalExpr.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PgenArbTerminalExpr.prodleton);
RTTIManager.registerTerminal(TGenerator_t.terminalton);
PgeneratorDcl.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PgeneratorDcl.prodleton);
// Both component nonterminals are registered before any equation of their productions is stored.
RTTIManager.registerNonterminal(NGeneratorComponents.nonterminalton);
RTTIManager.registerNonterminal(NGeneratorComponent.nonterminalton);
// consGeneratorComponent copies each inherited attribute of its GeneratorComponents parent to both
// children. Child 0, the head component, receives it under the GeneratorComponent index. Child 1,
// the tail list, receives it under the GeneratorComponents index. In every case the value is read
// from the parent with the GeneratorComponents index.
PconsGeneratorComponent.childInheritedAttributes[0][silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
// The tail gets the same config, so each component further down a cons list sees the value given
// at the top of the list.
PconsGeneratorComponent.childInheritedAttributes[1][silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
// grammarName, compiledGrammars and grammarDependencies follow the same two-child pattern.
PconsGeneratorComponent.childInheritedAttributes[0][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
PconsGeneratorComponent.childInheritedAttributes[1][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
PconsGeneratorComponent.childInheritedAttributes[0][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
PconsGeneratorComponent.childInheritedAttributes[1][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
PconsGeneratorComponent.childInheritedAttributes[0][silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
PconsGeneratorComponent.childInheritedAttributes[1][silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents);
}};
// moduleNames is a collection attribute. A CAmoduleNames object is created only while the slot is
// still null, so an object already placed there, with any pieces it carries, is kept and only its
// base is set below.
if (PconsGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] == null)
PconsGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = new CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
((CollectionAttribute)PconsGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Base for cons: the head component's moduleNames followed by the tail's, joined with list append.
// If the head yields [A] and the tail [B, C], the result is [A, B, C]. Both child values are
// passed lazily, so a child is evaluated only when the append needs it.
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent),context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents)}, null);
}});
// The nil production uses the same create-if-absent step on its own synthesized table.
if (PnilGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] == null)
PnilGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = new CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
((CollectionAttribute)PnilGeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Nil contributes the empty list, which ends the appends chained through the cons productions.
return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
}});
// generatorComponent's child 0 is a ModuleName, so these slots use the ModuleName indexes from
// definition.core. Each is filled from the matching inherited attribute of the GeneratorComponent
// itself.
PgeneratorComponent.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent);
}};
PgeneratorComponent.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent);
}};
PgeneratorComponent.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent);
}};
PgeneratorComponent.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleName] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent);
}};
// Same create-if-absent collection setup for moduleNames on the single component.
if (PgeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent] == null)
PgeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent] = new CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent);
((CollectionAttribute)PgeneratorComponent.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The base is whatever the ModuleName child synthesizes as its moduleNames, so the names reach the
// lists through the cons appends.
return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleName);
}});
// The three component productions are registered after their collection bases are set.
PnilGeneratorComponent.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PnilGeneratorComponent.prodleton);
PconsGeneratorComponent.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PconsGeneratorComponent.prodleton);
PgeneratorComponent.initProductionAttributeDefinitions();
RTTIManager.registerProduction(PgeneratorComponent.prodleton);
// prodType for isProdGeneratable: the typeScheme of child 2, decorated with null for all
// inherited, translation and decoration-site arrays, then its typerep.
PisProdGeneratable.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Decorable) context.childDecorated(2).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
}};
// prods holds the known productions for the nonterminal, ordered and then filtered. getKnownProds
// receives children 3 and 2. sortBy orders the result using prodDclInfoNumChildLte. filter keeps
// only the entries for which isProdGeneratable, partially applied to children 1 and 2, holds.
// Sorting comes before filtering, so the kept entries stay in sorted order.
PgenNtLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Pfilter.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// isProdGeneratable gets its first two parameters here. filter supplies the remaining one, each
// production in turn.
return PisProdGeneratable.factory.invokePartial(new int[] {0, 1}, new Object[] {context.childAsIsLazy(1), context.childAsIsLazy(2)});
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PsortBy.invoke(originCtx, PprodDclInfoNumChildLte.factory, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Children 3 and 2 are passed as lazy references, so the lookup runs only when sortBy first needs
// the list.
return PgetKnownProds.invoke(originCtx, context.childAsIsLazy(3), context.childAsIsLazy(2));
}}));
}}));
}};
// num_lowest_arity is the length of the prefix of prods that takeWhile2 returns when given
// prodDclInfoNumChildEq. Because prods is sorted, this prefix is the leading run of productions
// grouped together by that test.
PgenNtLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PtakeWhile2.invoke(originCtx, PprodDclInfoNumChildEq.factory, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl));
}})}, null);
}};
// num_nonzero_arity counts how many entries of prods pass prodDclInfoNumChildNonzero. Unlike
// num_lowest_arity, it looks at the whole list, not just a prefix.
PgenNtLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Pfilter.invoke(originCtx, PprodDclInfoNumChildNonzero.factory, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl));
}})}, null);
}};
// result is the Expr returned for the nonterminal, and which one depends on whether prods is
// empty. An empty list gives a call to error with a message. Otherwise it is a bind of a random
// production index into generateExprChain. Names such as depth, maxDepth, minDepth and randomRange
// are emitted as bare identifiers, so they must be bound wherever the built expression is placed.
PgenNtLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Empty-list branch: builds error("...") carrying the value of child 3. No exception is raised
// here; the failure happens only when the emitted code runs.
return Pnull.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl)).booleanValue() ? new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Each token and node carries a fixed location into Arbitrary.sv, while spliced literals further
// down use PbogusLoc or child 0 instead.
return new TIdLower_t(new StringCatter("error"), new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 23, 216, 28, 8765, 8770));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 23, 216, 28, 8765, 8770);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 23, 216, 28, 8765, 8770);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 23, 216, 28, 8765, 8770);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 28, 216, 29, 8770, 8771));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PstringConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The string token's lexeme is built with the quote characters included, since TString_t holds
// literal source text: an opening quote and the message, then child 3's text, then a closing
// quote. If child 3 is Foo, the lexeme is the quoted text no generatable productions for
// nonterminal Foo.
return new TString_t((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("\"no generatable productions for nonterminal "),new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childAsIsLazy(3),new StringCatter("\"")}, null);
}})}, null), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 29, 216, 144, 8771, 8886);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 29, 216, 144, 8771, 8886);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 144, 216, 145, 8886, 8887));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Start of the non-empty branch: silver:core:bind applied to a randomRange choice and a lambda
// that receives the chosen index.
return new Ploc(false, new StringCatter("Arbitrary.sv"), 216, 23, 216, 145, 8765, 8887);
}})) : new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The callee is built as nested qualified-name nodes, silver then core then bind, joined by colon
// tokens.
return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 6, 218, 12, 8919, 8925));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 6, 218, 12, 8919, 8925);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 12, 218, 13, 8925, 8926));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 13, 218, 17, 8926, 8930));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 13, 218, 17, 8926, 8930);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 17, 218, 18, 8930, 8931));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("bind"), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 18, 218, 22, 8931, 8935));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 18, 218, 22, 8931, 8935);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 18, 218, 22, 8931, 8935);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 13, 218, 22, 8926, 8935);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 6, 218, 22, 8919, 8935);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 6, 218, 22, 8919, 8935);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 22, 218, 23, 8935, 8936));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// A three-way choice of index range, tested in order: first depth at or above maxDepth, then depth
// below minDepth, otherwise the full range. The maxDepth test comes first, so it wins when both
// conditions hold.
return new PifThenElse(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIf_kwd(new StringCatter("if"), new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 8, 219, 10, 8945, 8947));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PgteOp(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// depth is emitted as a name, not a value. Its meaning comes from wherever the expression is
// placed, and the same holds for maxDepth below.
return new TIdLower_t(new StringCatter("depth"), new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 11, 219, 16, 8948, 8953));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 11, 219, 16, 8948, 8953);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 11, 219, 16, 8948, 8953);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 11, 219, 16, 8948, 8953);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TGTEQ_t(new StringCatter(">="), new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 17, 219, 19, 8954, 8956));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("maxDepth"), new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 20, 219, 28, 8957, 8965));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 20, 219, 28, 8957, 8965);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 20, 219, 28, 8957, 8965);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 20, 219, 28, 8957, 8965);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 11, 219, 28, 8948, 8965);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TThen_kwd(new StringCatter("then"), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 8, 221, 12, 9030, 9034));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// At or above maxDepth, the range is 0 to num_lowest_arity - 1. That covers only the leading run
// of prods that num_lowest_arity counted. With 5 prods whose first 2 form that run, the call
// becomes randomRange(0, 1), so only those two can be picked.
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("randomRange"), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 13, 221, 24, 9035, 9046));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 13, 221, 24, 9035, 9046);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 13, 221, 24, 9035, 9046);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 13, 221, 24, 9035, 9046);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 24, 221, 25, 9046, 9047));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The lower bound 0 is a literal token written out in this equation, not a computed value.
return new TInt_t(new StringCatter("0"), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 25, 221, 26, 9047, 9048));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 25, 221, 26, 9047, 9048);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 25, 221, 26, 9047, 9048);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 25, 221, 26, 9047, 9048);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 26, 221, 27, 9048, 9049));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The subtraction runs now, on the Java Integer. Only the result is emitted, as an integer literal
// token with a bogus location, so the emitted code contains no arithmetic for this bound.
return ((Integer) (context.localAsIs(silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl))) - (1);
}})}, null), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 28, 221, 106, 9050, 9128);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 25, 221, 106, 9047, 9128);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 106, 221, 107, 9128, 9129));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 221, 13, 221, 107, 9035, 9129);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TElse_kwd(new StringCatter("else"), new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 8, 222, 12, 9138, 9142));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// When depth < minDepth, the lower bound is 0 if no production has non-zero arity, and
// length(prods) - num_nonzero_arity otherwise. The upper bound is length(prods) - 1. For example, with 5 prods of
// which 3 are nonzero, this is randomRange(2, 4). With 5 of 5 nonzero, it is randomRange(0, 4).
return new PifThenElse(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIf_kwd(new StringCatter("if"), new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 13, 222, 15, 9143, 9145));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PltOp(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("depth"), new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 16, 222, 21, 9146, 9151));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 16, 222, 21, 9146, 9151);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 16, 222, 21, 9146, 9151);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 16, 222, 21, 9146, 9151);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLT_t(new StringCatter("<"), new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 22, 222, 23, 9152, 9153));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("minDepth"), new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 24, 222, 32, 9154, 9162));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 24, 222, 32, 9154, 9162);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 24, 222, 32, 9154, 9162);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 24, 222, 32, 9154, 9162);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 16, 222, 32, 9146, 9162);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TThen_kwd(new StringCatter("then"), new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 8, 224, 12, 9214, 9218));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("randomRange"), new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 13, 224, 24, 9219, 9230));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 13, 224, 24, 9219, 9230);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 13, 224, 24, 9219, 9230);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 13, 224, 24, 9219, 9230);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 24, 224, 25, 9230, 9231));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The zero test uses the Integer Eq instance. Like the other bounds, both lengths are computed
// here and only the chosen number is spliced in.
return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl),new Thunk(new Thunk.Evaluable() { public final Object eval() {
return 0;
}})}, null)).booleanValue() ? 0 : ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl)}, null)).intValue() - ((Integer) context.localAsIs(silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl)).intValue();
}})}, null), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 225, 10, 225, 135, 9242, 9367);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 225, 10, 225, 135, 9242, 9367);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 225, 135, 225, 136, 9367, 9368));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl)}, null)).intValue() - 1;
}})}, null), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 226, 10, 226, 85, 9379, 9454);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 225, 10, 226, 85, 9242, 9454);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 226, 85, 226, 86, 9454, 9455));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 224, 13, 226, 86, 9219, 9455);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Otherwise any production may be chosen: randomRange(0, length(prods) - 1). For 3 prods that is
// randomRange(0, 2).
return new TElse_kwd(new StringCatter("else"), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 8, 228, 12, 9491, 9495));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("randomRange"), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 13, 228, 24, 9496, 9507));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 13, 228, 24, 9496, 9507);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 13, 228, 24, 9496, 9507);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 13, 228, 24, 9496, 9507);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 24, 228, 25, 9507, 9508));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t(new StringCatter("0"), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 25, 228, 26, 9508, 9509));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 25, 228, 26, 9508, 9509);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 25, 228, 26, 9508, 9509);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 25, 228, 26, 9508, 9509);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 26, 228, 27, 9509, 9510));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The upper bound is computed the same way as in the minDepth branch, from the current length of
// prods.
return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl)}, null)).intValue() - 1;
}})}, null), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 28, 228, 103, 9511, 9586);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 25, 228, 103, 9508, 9586);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 103, 228, 104, 9586, 9587));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 13, 228, 104, 9496, 9587);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 222, 13, 228, 104, 9143, 9587);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 8, 228, 104, 8945, 9587);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 8, 228, 104, 8945, 9587);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 8, 228, 104, 8945, 9587);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 228, 104, 228, 105, 9587, 9588));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The second argument to bind is a lambda with one Integer parameter named i. Its body is whatever
// generateExprChain builds.
return new Plambda_c(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLambda_kwd(new StringCatter("\\"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 8, 229, 9, 9597, 9598));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("i"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 10, 229, 11, 9599, 9600));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 10, 229, 11, 9599, 9600);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 11, 229, 13, 9600, 9602));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintegerTypeExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInteger_tkwd(new StringCatter("Integer"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 13, 229, 20, 9602, 9609));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 13, 229, 20, 9602, 9609);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 10, 229, 20, 9599, 9609);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 20, 229, 20, 9609, 9609);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 10, 229, 20, 9599, 9609);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TArrow_t(new StringCatter("->"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 21, 229, 23, 9610, 9612));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// generateExprChain receives children 0 to 3, the literal 0 and the whole prods list. The 0
// becomes its child 4 and prods its child 5, whose head it turns into its prod local.
return PgenerateExprChain.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3), 0, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 8, 229, 81, 9597, 9670);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 8, 229, 81, 9597, 9670);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 219, 8, 229, 81, 8945, 9670);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 229, 81, 229, 82, 9670, 9671));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 218, 6, 229, 82, 8919, 9671);
}}));
}};
// te is a nominal type expression naming the qualified name built from child 0 and child 4. It
// takes that name's qNameType after decorating with null inherited arrays, and child 0 serves as
// the location.
PgenTermLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new PnominalTypeExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PqName.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childAsIsLazy(4)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}};
// termDominated is an Expr that is true exactly when some terminal declaration found for child 3
// in child 4 has a regex matching term.lexeme. searchEnvTree supplies the SyntaxDcl entries, map
// turns each into a matches call, and foldr joins them with || starting from false. For two
// entries the result is m1 || (m2 || false); for none it is just false.
PgenTermLocalDecl.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(Pfoldr.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Or is partially applied here: first its operator slot gets a || token, then child 0 is supplied
// through invokeNamedPartial. foldr calls the resulting partial function with each mapped Expr and
// the result folded so far.
return Por.factory.invokePartial(new int[] {1}, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TOr_t(new StringCatter("||"), PbogusLoc.invoke(originCtx));
}})}).invokeNamedPartial(null, new int[] {0}, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(0))});
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// false is the fold's seed, so an empty search result still yields a well-formed boolean
// expression.
return new PfalseConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TFalse_kwd(new StringCatter("false"), PbogusLoc.invoke(originCtx));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The mapped lambda receives a decorated SyntaxDcl and emits silver:regex:matches(regexExpr,
// term.lexeme).
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NExpr>() { public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The matches name is qualified through the silver and regex components, like bind above.
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 10, 265, 16, 11145, 11151));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 10, 265, 16, 11145, 11151);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 16, 265, 17, 11151, 11152));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("regex"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 17, 265, 22, 11152, 11157));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 17, 265, 22, 11152, 11157);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 22, 265, 23, 11157, 11158));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("matches"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 23, 265, 30, 11158, 11165));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 23, 265, 30, 11158, 11165);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 23, 265, 30, 11158, 11165);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 17, 265, 30, 11152, 11165);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 10, 265, 30, 11145, 11165);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 10, 265, 30, 11145, 11165);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 30, 265, 31, 11165, 11166));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The terminal's regex value is turned into Expr syntax that rebuilds it: reflect produces its
// reflected form, and translate converts that form into an Expr located at child 0.
return Ptranslate.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Preflect.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The first lambda argument is read as a decorated node, and its terminalRegex synthesized
// attribute supplies the regex to reflect.
return ((DecoratedNode) Util.demandIndex(args, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_terminalRegex__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
}}));
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 31, 265, 81, 11166, 11216);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 31, 265, 81, 11166, 11216);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 81, 265, 82, 11216, 11217));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// term.lexeme is emitted as an attribute access on a plain name, so a binding called term must
// exist where the expression is used.
return new Paccess(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("term"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 87, 11218, 11222));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 87, 11218, 11222);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 87, 11218, 11222);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 87, 11218, 11222);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 87, 265, 88, 11222, 11223));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("lexeme"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 88, 265, 94, 11223, 11229));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 88, 265, 94, 11223, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 88, 265, 94, 11223, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 88, 265, 94, 11223, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 94, 11218, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 83, 265, 94, 11218, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 31, 265, 94, 11166, 11229);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 94, 265, 95, 11229, 11230));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 265, 10, 265, 95, 11145, 11230);
}}));
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:264:8"; }}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// searchEnvTree applied to child 4 and child 3 supplies the declarations being mapped.
return PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(4), context.childAsIsLazy(3));
}})}, null);
}})));
}};
// prod is the first entry of child 5, the production list. Only that head is used in this
// production, so the order of the list decides which production is built.
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(5)));
}};
// prodType is prod's typeScheme, decorated with null inherited arrays, then its typerep. The
// inputTypes and namedTypes of this type drive args, genRes and the counts below.
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Decorable) context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
}};
// args holds one (name, type) pair per parameter, positional first, then named. Positional pairs
// come from zipping generated names with inputTypes; zipWith stops at the shorter list, so exactly
// one pair per input type results. namedTypes, already pairs, follow. A production taking Integer
// and String with named x of Boolean gives [(a0, Integer), (a1, String), (x, Boolean)].
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PzipWith.invoke(originCtx, Ppair.factory, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Each index becomes a name by appending its decimal text to a: 0 gives a0, 12 gives a12.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("a"),new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 0);
}})}, null);
}})}, null);
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String")); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:297:22"; }}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The range starts at 0 and its bound is the number of input types, so the zip never gets a name
// without a matching type.
return Prange.invoke(originCtx, 0, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}})}, null);
}}));
}})}, null);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}}));
}}),new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Named parameters are appended as they are, keeping the names found in the type.
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
}})}, null);
}};
// argGenExprs holds one generator Expr per entry of args, in the same order. Each comes from
// genForType partially applied to children 0, 1, 2 and the expression depth + 1, with the
// parameter's type as the last argument. Named parameters get generators too, because snd is
// mapped over all of args.
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PgenForType.factory.invokePartial(new int[] {0, 1, 2, 3}, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childAsIsLazy(1), context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// depth + 1 is built as syntax, not computed. Each nested generator receives an expression one
// level deeper than the current depth name.
return new Pplus(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("depth"), new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 52, 300, 57, 12529, 12534));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 52, 300, 57, 12529, 12534);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 52, 300, 57, 12529, 12534);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 52, 300, 57, 12529, 12534);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TPlus_t(new StringCatter("+"), new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 58, 300, 59, 12535, 12536));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PintConst(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TInt_t(new StringCatter("1"), new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 60, 300, 61, 12537, 12538));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 60, 300, 61, 12537, 12538);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 300, 52, 300, 61, 12529, 12538);
}}));
}})});
}}),new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The types alone are extracted in order, so the generator list matches the parameter order of
// lambdaChain.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Psnd.factory,context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain)}, null);
}})}, null);
}};
// genRes is a full call of the production by its fullName, with positional arguments a0 through
// a(n-1) and named arguments given as pairs of a name and a reference to a variable of that name.
// For two inputs and named x, the call receives a0 and a1 positionally and the pair (x, x).
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PmkFullFunctionInvocation.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// makeName turns the full name string into a Name node with a fixed location.
return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 303, 25, 303, 45, 12641, 12661);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 303, 25, 303, 45, 12641, 12661);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 303, 25, 303, 45, 12641, 12661);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Positional arguments rebuild the same a-prefixed names used in args, so each refers to the
// matching lambda parameter that lambdaChain introduces.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NExpr>() { public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("a"),new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 0);
}})}, null);
}})}, null);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 304, 40, 304, 65, 12705, 12730);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 304, 40, 304, 65, 12705, 12730);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 304, 40, 304, 65, 12705, 12730);
}}));
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:304:10"; }}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Prange.invoke(originCtx, 0, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
}})}, null);
}}));
}})}, null);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Each named argument pairs a name with a reference to a variable of that name. The names are fst
// of namedTypes, the same strings args used as parameter names.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPair>() { public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 0);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 0);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 305, 43, 305, 51, 12817, 12825);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 305, 43, 305, 51, 12817, 12825);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 305, 43, 305, 51, 12817, 12825);
}}));
}}));
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"))); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:305:10"; }}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Only the names are needed here; the types went into args.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Pfst.factory,new Thunk(new Thunk.Evaluable() { public final Object eval() {
return context.localDecorated(silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
}})}, null);
}})}, null);
}}));
}};
// lambdaChain wraps genRes in one single-parameter lambda per args entry, working right to left
// with foldr, so the first pair becomes the outermost lambda. With args [(a0, T0), (a1, T1)] the
// result is \a0::T0 -> \a1::T1 -> genRes. The number of parameters therefore equals the length of
// argGenExprs, since both come from args.
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NExpr>() { public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return new Plambda_c(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLambda_kwd(new StringCatter("\\"), new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 22, 309, 23, 12965, 12966));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Each pair arrives undecorated. It is decorated here to read fst as the parameter name, and below
// snd as its type.
return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 24, 309, 36, 12967, 12979);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 36, 309, 38, 12979, 12981));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The type annotation is a typerep type expression that wraps the Type value directly, with child
// 0 as location.
return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 24, 309, 85, 12967, 13028);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PproductionRHSNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 85, 309, 85, 13028, 13028);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 24, 309, 85, 12967, 13028);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TArrow_t(new StringCatter("->"), new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 86, 309, 88, 13029, 13031));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Argument 1 is the fold's accumulator: the lambda chain already built from the later pairs.
return Util.demandIndex(args, 1);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 309, 22, 309, 99, 12965, 13042);
}}));
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:308:6"; }}, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain)), context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain)));
}};
// genProd is the applicative generator for the production. With no argument generators it is
// pure(genRes). Otherwise map applies lambdaChain to the first generator, and each later generator
// is added with ap, left to right. For generators g0, g1, g2 the result is ap(ap(map(lambdaChain,
// g0), g1), g2), which supplies lambdaChain's parameters in order.
PgenerateExprChain.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The empty check on argGenExprs chooses between pure and the ap chain. head and tail below are
// reached only when the list is non-empty.
return Pnull.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain)).booleanValue() ? new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 23, 313, 29, 13139, 13145));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 23, 313, 29, 13139, 13145);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 29, 313, 30, 13145, 13146));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 30, 313, 34, 13146, 13150));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 30, 313, 34, 13146, 13150);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 34, 313, 35, 13150, 13151));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("pure"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 35, 313, 39, 13151, 13155));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 35, 313, 39, 13151, 13155);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 35, 313, 39, 13151, 13155);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 30, 313, 39, 13146, 13155);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 23, 313, 39, 13139, 13155);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 23, 313, 39, 13139, 13155);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 39, 313, 40, 13155, 13156));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 40, 313, 53, 13156, 13169);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 40, 313, 53, 13156, 13169);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 53, 313, 54, 13169, 13170));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 313, 23, 313, 54, 13139, 13170);
}})) : (NExpr) Util.uncheckedCast(Pfoldl.invoke(originCtx, new NodeFactory<NExpr>() { public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 43, 315, 49, 13232, 13238));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 43, 315, 49, 13232, 13238);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 49, 315, 50, 13238, 13239));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 50, 315, 54, 13239, 13243));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 50, 315, 54, 13239, 13243);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 54, 315, 55, 13243, 13244));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("ap"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 55, 315, 57, 13244, 13246));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 55, 315, 57, 13244, 13246);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 55, 315, 57, 13244, 13246);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 50, 315, 57, 13239, 13246);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 43, 315, 57, 13232, 13246);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 43, 315, 57, 13232, 13246);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 57, 315, 58, 13246, 13247));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 0);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 58, 315, 67, 13247, 13256);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 58, 315, 67, 13247, 13256);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 67, 315, 68, 13256, 13257));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return Util.demandIndex(args, 1);
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 69, 315, 78, 13258, 13267);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 58, 315, 78, 13247, 13267);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 78, 315, 79, 13267, 13268));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 315, 43, 315, 79, 13232, 13268);
}}));
}public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }public final String toString() { return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:315:6"; }}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// foldl's seed is silver:core:map(lambdaChain, first generator). It fills lambdaChain's outermost
// parameter.
return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 20, 316, 26, 13292, 13298));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 20, 316, 26, 13292, 13298);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 26, 316, 27, 13298, 13299));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameCons(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 27, 316, 31, 13299, 13303));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 27, 316, 31, 13299, 13303);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 31, 316, 32, 13303, 13304));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PqNameId(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("map"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 32, 316, 35, 13304, 13307));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 32, 316, 35, 13304, 13307);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 32, 316, 35, 13304, 13307);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 27, 316, 35, 13299, 13307);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 20, 316, 35, 13292, 13307);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 20, 316, 35, 13292, 13307);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 35, 316, 36, 13307, 13308));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 36, 316, 54, 13308, 13326);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 36, 316, 54, 13308, 13326);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 54, 316, 55, 13326, 13327));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The first generator is used only in the seed; tail below supplies the rest.
return Util.uncheckedCast(Phead.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain)));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 56, 316, 80, 13328, 13352);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 36, 316, 80, 13308, 13352);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 80, 316, 81, 13352, 13353));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new Ploc(false, new StringCatter("Arbitrary.sv"), 316, 20, 316, 81, 13292, 13353);
}}));
}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// The remaining generators are folded in list order, one ap per remaining parameter.
return Ptail.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain));
}})));
}};
}

}
