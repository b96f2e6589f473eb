/*
 * Sets up the runtime tables of the type-syntax grammar in three guarded phases, each of which
 * runs at most once. initAllStatics and postInit walk the dependency grammars first. init fills
 * the attribute name tables and the local-attribute arrays, runs the dependencies' init, and only
 * then installs equations and registers terminals, nonterminals and productions with RTTIManager.
 * postInit records every attribute occurrence by full name and index. Each attribute slot is an
 * index constant drawn at class initialization from a per-nonterminal or per-production counter.
 * The name tables, the equation tables and the occurrence records all address attributes through
 * these constants.
 */
package silver.compiler.definition.type.syntax;

@SuppressWarnings ( { "unchecked", "unused", "rawtypes" } )
public class Init {

	// There is one flag per public phase. Each flag is set before its phase does anything else. A
	// call that comes back into the same phase while it runs, whether through a dependency or
	// through this class's own trailing call, therefore returns at the check.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// The first phase only walks the dependency grammars: core, env, flow.syntax, type,
	// silver.core and langutil, in that order. Beyond marking the phase done, this grammar
	// prepares nothing of its own here.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		// preInit is already true, so this call returns at once.
		initAllStatics();
	}

	// Second phase. setupInheritedAttributes must come first. transitiveSuperEquations, reached
	// through initProductionAttributeDefinitions, stores equations into the
	// localInheritedAttributes rows of the dcl locals, and those rows are arrays that
	// setupInheritedAttributes creates. The dependency inits sit between the two steps, so each
	// dependency has finished its own init before the equations here use its index constants and
	// core's inheritedSame.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays are filled before any dependency or production
		// code looks up these slots.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		// init is already true, so this call returns at once.
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// Third phase. Each registerOccurs call pairs a nonterminal's full name with an attribute's
	// full name and with the index constant of that attribute on that nonterminal. That constant
	// is the same one setupInheritedAttributes used to store the attribute's name, so the
	// occurrence record and the name table agree on every slot.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// The dependencies record their occurrences first, so their entries reach RTTIManager
		// before any of this grammar's.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		// This returns at the postInit check.
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		// Each call passes the constant for its own nonterminal, and one attribute can sit at
		// different numbers on different nonterminals. grammarName is inherited slot 0 on
		// BracketedTypeExprs and on Constraint, but slot 1 on ConstraintList and on TypeExprs,
		// because each counter hands out numbers in the order its constants are declared.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:config", Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// defs and occursDefs are synthesized, while env and grammarName are inherited, yet
		// registerOccurs takes the same arguments for both kinds. The direction shows in
		// setupInheritedAttributes, which writes each name into either occurs_inh or occurs_syn.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:defs", Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:occursDefs", Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// onNt is recorded on TypeExpr alone. It is inherited slot 4 there, after grammarName 0,
		// config 1, env 2 and flowEnv 3.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:flow:syntax:onNt", Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:contexts", Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:contexts", Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// KindExpr receives just two occurrences here, kindrep and unparse. Both are synthesized,
		// at slots 0 and 1, and count_inh__ON__KindExpr never moves from 0.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:type:kindrep", Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:core:grammarName", Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:env:env", Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:flow:env:flowEnv", Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:appLexicalTyVarKinds", Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// ConstraintPosition has only synthesized occurrences, six in all: classDefName 0,
		// classInstDcl 1, inhSubsetInstDcl 2, instanceHead 3, occursInstDcl 4 and typeableInstDcl
		// 5. Its inherited counter stays at 0.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classDefName", Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classInstDcl", Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:constraintPos", Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:syntax:constraintPos", Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:envBindingTyVars", Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:envBindingTyVars", Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsInhSet", Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// errorsKindStar is synthesized slot 2 on TypeExpr, after freeVariables 0 and errorsInhSet
		// 1. syntaxDefaults gives it an empty-list default for productions that define none.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsKindStar", Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsTyVars", Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:inhSubsetInstDcl", Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:initialEnv", Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:initialEnv", Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:instanceHead", Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTypeVariables", Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// maybeType occurs on SignatureLHS alone, as synthesized slot 0, ahead of errors 1 and
		// unparse 2.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:maybeType", Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:mentionedAliases", Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:missingCount", Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:missingCount", Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:missingCount", Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:occursInstDcl", Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:typeableInstDcl", Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:typerepInhSet", Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:types", Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:types", Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:types", Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// errors is recorded on BracketedOptTypeExprs, Constraint, SignatureLHS, TypeExpr and
		// TypeExprs, but not on BracketedTypeExprs. This is why the botlSome equation at the end
		// of initProductionAttributeDefinitions reaches through the bracketed list to its
		// TypeExprs child for errors.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:errors", Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// unparse is recorded on nine nonterminals, every one declared here except
		// ConstraintPosition.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// TypeExprs ends with seven synthesized occurrences, freeVariables 0 through unparse 6,
		// which equals the final value of count_syn__ON__TypeExprs.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:unparse", Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables. The fully qualified name is
	// stored at the slot of each attribute's index constant.
	private static void setupInheritedAttributes() {
		// occurs_inh and occurs_syn are separate arrays on each nonterminal and are numbered
		// independently. An index from a count_inh counter must go into occurs_inh, and one from a
		// count_syn counter into occurs_syn. On BracketedOptTypeExprs the inherited names land at
		// grammarName 0, config 1, env 2 and flowEnv 3, then appArgKinds 4 and initialEnv 5.
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:core:grammarName";
		NBracketedTypeExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:core:grammarName";
		NConstraint.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:core:grammarName";
		NTypeExpr.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:core:grammarName";
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:config";
		NTypeExpr.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:config";
		// Writing this constant into occurs_inh instead would clobber a name. defs is synthesized
		// slot 0 of Constraint, and grammarName is inherited slot 0 of the same nonterminal, so
		// the wrong table would replace grammarName's name with defs.
		NConstraint.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:defs";
		NConstraintList.occurs_syn[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:defs";
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:env";
		NBracketedTypeExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:env:env";
		NConstraintList.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:env";
		NConstraint.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:env";
		NConstraintList.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:core:grammarName";
		NTypeExpr.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:env";
		NConstraint.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:occursDefs";
		NConstraintList.occurs_syn[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:occursDefs";
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		NBracketedTypeExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		NTypeExpr.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:flow:env:flowEnv";
		NTypeExpr.occurs_inh[Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:flow:syntax:onNt";
		NConstraint.occurs_syn[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:contexts";
		NConstraintList.occurs_syn[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:contexts";
		NBracketedOptTypeExprs.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:freeVariables";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:freeVariables";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:freeVariables";
		NTypeExprs.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:freeVariables";
		NKindExpr.occurs_syn[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:type:kindrep";
		// Locals are numbered per production, and atTypeScheme is local 0 of inhOccursConstraint.
		// Its stored name joins the production's full name, ":local:" and the local's own name. A
		// decorated local also gets the three arrays that follow. A local used only as a value,
		// such as superClassNames or tlCount below, gets a name and nothing else.
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:126:2:atTypeScheme";
		// The local is decorated as a PolyType, so its tables are sized from that nonterminal.
		PinhOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		// There is one row per synthesized attribute of PolyType. Every inner array is left null
		// here.
		PinhOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs][];
		PinhOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];
		// rewrite is local 1 of inhOccursConstraint. Its arrays take their lengths from
		// NSubstitution's counts, so a change to that nonterminal's attribute counts changes these
		// lengths with no edit here.
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:127:2:rewrite";
		// The local is decorated as a Substitution, so its tables are sized from that nonterminal.
		PinhOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		PinhOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		PinhOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		// instDcl is local 2 of inhOccursConstraint. It takes its sizes from NOccursDclInfo in the
		// env grammar.
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:130:2:instDcl";
		// The local is decorated as a OccursDclInfo, so its tables are sized from that nonterminal.
		PinhOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
		PinhOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs][];
		PinhOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs];
		// synOccursConstraint has its own counter, so its atTypeScheme, rewrite and instDcl are
		// again locals 0, 1 and 2. They go in that production's own tables, not in
		// inhOccursConstraint's.
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:173:2:atTypeScheme";
		// The local is decorated as a PolyType, so its tables are sized from that nonterminal.
		PsynOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		PsynOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs][];
		PsynOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:174:2:rewrite";
		// The local is decorated as a Substitution, so its tables are sized from that nonterminal.
		PsynOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		PsynOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		PsynOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:177:2:instDcl";
		// The local is decorated as a OccursDclInfo, so its tables are sized from that nonterminal.
		PsynOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
		PsynOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs][];
		PsynOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs];
		// annoOccursConstraint repeats the same three locals at 0, 1 and 2, again in its own
		// tables and sized from the same three nonterminals.
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:221:2:atTypeScheme";
		// The local is decorated as a PolyType, so its tables are sized from that nonterminal.
		PannoOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		PannoOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs][];
		PannoOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:222:2:rewrite";
		// The local is decorated as a Substitution, so its tables are sized from that nonterminal.
		PannoOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		PannoOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		PannoOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:225:2:instDcl";
		// The local is decorated as a OccursDclInfo, so its tables are sized from that nonterminal.
		PannoOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
		PannoOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs][];
		PannoOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs];
		// typeableConstraint's instDcl is its local 0. Unlike the occurs constraints' instDcl, it
		// is sized from NInstDclInfo rather than NOccursDclInfo.
		PtypeableConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = "silver:compiler:definition:type:syntax:typeableConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:238:2:instDcl";
		// The local is decorated as a InstDclInfo, so its tables are sized from that nonterminal.
		PtypeableConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
		PtypeableConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs][];
		PtypeableConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
		// inhSubsetConstraint's instDcl is likewise local 0 and is sized from NInstDclInfo.
		PinhSubsetConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = "silver:compiler:definition:type:syntax:inhSubsetConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:257:2:instDcl";
		// The local is decorated as a InstDclInfo, so its tables are sized from that nonterminal.
		PinhSubsetConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
		PinhSubsetConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs][];
		PinhSubsetConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
		// dcls, local 0 of transitiveSuperContexts, is the list of declarations found for the
		// class name. It is held as a plain value, so it has a name and no inherited arrays.
		PtransitiveSuperContexts.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_369_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:369:2:dcls";
		// dcl is local 1. It is the first element of dcls, decorated as a TypeDclInfo.
		PtransitiveSuperContexts.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:370:2:dcl";
		// The local is decorated as a TypeDclInfo, so its tables are sized from that nonterminal.
		PtransitiveSuperContexts.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs];
		PtransitiveSuperContexts.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs][];
		PtransitiveSuperContexts.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs];
		// superClassNames is local 2 and a plain list, so it only gets a name.
		PtransitiveSuperContexts.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_372_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:372:2:superClassNames";
		// transitiveSuperDefs mirrors the contexts walk, with dcls 0, dcl 1 and superInstDcls 2.
		// Only dcl gets arrays.
		PtransitiveSuperDefs.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_399_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:399:2:dcls";
		PtransitiveSuperDefs.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:400:2:dcl";
		// The local is decorated as a TypeDclInfo, so its tables are sized from that nonterminal.
		PtransitiveSuperDefs.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs];
		PtransitiveSuperDefs.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs][];
		PtransitiveSuperDefs.localTransDecSites[Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new common.Lazy[silver.compiler.definition.env.NTypeDclInfo.num_syn_attrs];
		PtransitiveSuperDefs.occurs_local[Init.silver_compiler_definition_type_syntax_Constraint_sv_403_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:403:2:superInstDcls";
		// hack is local 0 of kindSigTypeVariableTypeExpr. It is decorated as a QNameLookup from
		// the core grammar.
		PkindSigTypeVariableTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:214:2:hack";
		// The local is decorated as a QNameLookup, so its tables are sized from that nonterminal.
		PkindSigTypeVariableTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new common.Lazy[silver.compiler.definition.core.NQNameLookup.num_inh_attrs];
		PkindSigTypeVariableTypeExpr.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new common.Lazy[silver.compiler.definition.core.NQNameLookup.num_syn_attrs][];
		PkindSigTypeVariableTypeExpr.localTransDecSites[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new common.Lazy[silver.compiler.definition.core.NQNameLookup.num_syn_attrs];
		// tlCount is local 0 of aliasAppTypeExpr, and tlCount is also local 0 of typeAppTypeExpr,
		// each from its own counter. tlKinds is local 1 of typeAppTypeExpr. All three are plain
		// values and get names only.
		PaliasAppTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_255_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:255:2:tlCount";
		PtypeAppTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = "silver:compiler:definition:type:syntax:typeAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:277:2:tlCount";
		PtypeAppTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = "silver:compiler:definition:type:syntax:typeAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:278:2:tlKinds";
		// appArgKinds is inherited on BracketedOptTypeExprs, BracketedTypeExprs and TypeExprs, at
		// slots 4, 3 and 0 respectively.
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
		NBracketedTypeExprs.occurs_inh[Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
		NTypeExprs.occurs_inh[Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
		// TypeExprs has four inherited attributes: appArgKinds 0, grammarName 1, env 2 and flowEnv
		// 3.
		NTypeExprs.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:core:grammarName";
		NTypeExprs.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:env:env";
		NTypeExprs.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		// Signature and SignatureLHS each take grammarName, env and flowEnv at inherited slots 0,
		// 1 and 2, the order their constants are declared in.
		NSignature.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:core:grammarName";
		NSignature.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:env:env";
		NSignature.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:flow:env:flowEnv";
		NSignatureLHS.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:core:grammarName";
		NSignatureLHS.occurs_inh[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:env:env";
		NSignatureLHS.occurs_inh[Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:flow:env:flowEnv";
		// appLexicalTyVarKinds is synthesized slot 1 on BracketedTypeExprs and occurs on no other
		// nonterminal. bracketedEquations defines it for bTypeList.
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:appLexicalTyVarKinds";
		// attrTy is local 3 of each occurs constraint, because each of those counters already
		// stood at 3 after atTypeScheme, rewrite and instDcl. It is sized from the type grammar's
		// NType.
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_attrTy";
		// The local is decorated as a Type, so its tables are sized from that nonterminal.
		PannoOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		PannoOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PannoOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_attrTy";
		// The local is decorated as a Type, so its tables are sized from that nonterminal.
		PinhOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		PinhOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PinhOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_attrTy";
		// The local is decorated as a Type, so its tables are sized from that nonterminal.
		PsynOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		PsynOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PsynOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classDefName";
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classInstDcl";
		NConstraint.occurs_inh[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:constraintPos";
		NConstraintList.occurs_inh[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:syntax:constraintPos";
		// dcl is local 4 of each occurs constraint. It takes its sizes from NAttributeDclInfo.
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_dcl";
		// The local is decorated as a AttributeDclInfo, so its tables are sized from that nonterminal.
		PannoOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
		PannoOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs][];
		PannoOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_dcl";
		// The local is decorated as a AttributeDclInfo, so its tables are sized from that nonterminal.
		PinhOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
		PinhOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs][];
		PinhOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_dcl";
		// The local is decorated as a AttributeDclInfo, so its tables are sized from that nonterminal.
		PsynOccursConstraint.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
		PsynOccursConstraint.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs][];
		PsynOccursConstraint.localTransDecSites[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
		// envBindingTyVars is synthesized on both bracket nonterminals, as slot 1 on
		// BracketedOptTypeExprs and slot 2 on BracketedTypeExprs.
		NBracketedOptTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:envBindingTyVars";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:envBindingTyVars";
		// On TypeExpr, errorsInhSet, errorsKindStar and errorsTyVars are synthesized slots 1, 2
		// and 3.
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsInhSet";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsKindStar";
		NBracketedOptTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsTyVars";
		// fName is local 5 of each occurs constraint and is a plain value, so it only gets a name.
		// With it, each of those three productions ends with six locals.
		PannoOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_fName";
		PinhOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_fName";
		PsynOccursConstraint.occurs_local[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_fName";
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:inhSubsetInstDcl";
		// initialEnv is inherited slot 5 on BracketedOptTypeExprs and slot 4 on
		// BracketedTypeExprs. On each it is the last inherited slot.
		NBracketedOptTypeExprs.occurs_inh[Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:initialEnv";
		NBracketedTypeExprs.occurs_inh[Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:initialEnv";
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:instanceHead";
		// lexicalTyVarKinds is synthesized slot 3 on Constraint, slot 4 on TypeExpr and slot 1 on
		// TypeExprs.
		NConstraint.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		NTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		NTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		NSignatureLHS.occurs_syn[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:maybeType";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:mentionedAliases";
		// missingCount is synthesized slot 3 on BracketedOptTypeExprs, slot 5 on
		// BracketedTypeExprs and slot 3 on TypeExprs.
		NBracketedOptTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
		NTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
		// ntInhs is local 0 of inhSetTypeExpr. It is sized from NFlowSpecInhs in the flow.syntax
		// grammar.
		PinhSetTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = "silver:compiler:definition:type:syntax:inhSetTypeExpr:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_ntInhs";
		// The local is decorated as a FlowSpecInhs, so its tables are sized from that nonterminal.
		PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_inh_attrs];
		PinhSetTypeExpr.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_syn_attrs][];
		PinhSetTypeExpr.localTransDecSites[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_syn_attrs];
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:occursInstDcl";
		// ts is local 1 of aliasAppTypeExpr, after tlCount 0. It is decorated as a PolyType.
		PaliasAppTypeExpr.occurs_local[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:silver_compiler_definition_type_syntax_ts";
		// The local is decorated as a PolyType, so its tables are sized from that nonterminal.
		PaliasAppTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		PaliasAppTypeExpr.localTransInheritedAttributes[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs][];
		PaliasAppTypeExpr.localTransDecSites[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];
		NConstraintPosition.occurs_syn[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:typeableInstDcl";
		// typerepInhSet is synthesized slot 7 of TypeExpr. syntaxDefaults makes it fall back to
		// typerep, slot 8.
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:typerepInhSet";
		NBracketedOptTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:types";
		NBracketedTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:types";
		NTypeExprs.occurs_syn[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:types";
		// typerep is synthesized slot 0 on Signature and slot 8 on TypeExpr.
		NSignature.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:typerep";
		NTypeExpr.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:typerep";
		NBracketedOptTypeExprs.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:errors";
		NConstraint.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:errors";
		NSignatureLHS.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:errors";
		NTypeExpr.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:errors";
		NTypeExprs.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:errors";
		// unparse takes the last synthesized slot of each nonterminal it occurs on, for example 6
		// on BracketedOptTypeExprs, 7 on BracketedTypeExprs and 10 on TypeExpr.
		NBracketedOptTypeExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:unparse";
		NBracketedTypeExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:langutil:unparse";
		NConstraint.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:unparse";
		NConstraintList.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:langutil:unparse";
		NKindExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:langutil:unparse";
		NSignature.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = "silver:langutil:unparse";
		NSignatureLHS.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:unparse";
		NTypeExpr.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";
		NTypeExprs.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:unparse";
	}

	// Installs attribute equations for every production of this grammar, then registers each one.
	// Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// The eleven terminals of this grammar are registered before any nonterminal or
		// production.
		common.RTTIManager.registerTerminal(TArrow_t.terminalton);
		common.RTTIManager.registerTerminal(TDecorated_tkwd.terminalton);
		common.RTTIManager.registerTerminal(TFloat_tkwd.terminalton);
		common.RTTIManager.registerTerminal(TInhSetLCurly_t.terminalton);
		common.RTTIManager.registerTerminal(TInhSet_tkwd.terminalton);
		common.RTTIManager.registerTerminal(TInteger_tkwd.terminalton);
		common.RTTIManager.registerTerminal(TRuntimeTypeable_kwd.terminalton);
		common.RTTIManager.registerTerminal(TString_tkwd.terminalton);
		common.RTTIManager.registerTerminal(TSubset_kwd.terminalton);
		common.RTTIManager.registerTerminal(TTypeError_kwd.terminalton);
		common.RTTIManager.registerTerminal(TUniqueDecorated_tkwd.terminalton);
		// Each production's own initProductionAttributeDefinitions fills its tables before the
		// production is registered, so a registered production already carries its own equations.
		common.RTTIManager.registerNonterminal(NBracketedOptTypeExprs.nonterminalton);
		PbotlNone.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbotlNone.prodleton);
		PbotlSome.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbotlSome.prodleton);
		common.RTTIManager.registerNonterminal(NBracketedTypeExprs.nonterminalton);
		PbTypeList.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PbTypeList.prodleton);
		// Constraint has six productions here: anno, inh and syn occurs, inhSubset, typeError and
		// typeable.
		common.RTTIManager.registerNonterminal(NConstraint.nonterminalton);
		PannoOccursConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoOccursConstraint.prodleton);
		PinhOccursConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhOccursConstraint.prodleton);
		PinhSubsetConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSubsetConstraint.prodleton);
		PsynOccursConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsynOccursConstraint.prodleton);
		PtypeErrorConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeErrorConstraint.prodleton);
		PtypeableConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeableConstraint.prodleton);
		// ConstraintList is built by cons, nil and one. constraintEquations below defines how defs
		// and occursDefs flow through these three.
		common.RTTIManager.registerNonterminal(NConstraintList.nonterminalton);
		PconsConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconsConstraint.prodleton);
		PnilConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnilConstraint.prodleton);
		PoneConstraint.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PoneConstraint.prodleton);
		// There are five ConstraintPosition productions. Those that define no classDefName fall
		// back on the nothing default from syntaxDefaults.
		common.RTTIManager.registerNonterminal(NConstraintPosition.nonterminalton);
		PclassMemberPos.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PclassMemberPos.prodleton);
		PclassPos.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PclassPos.prodleton);
		PglobalPos.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PglobalPos.prodleton);
		PinstancePos.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstancePos.prodleton);
		PsignaturePos.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsignaturePos.prodleton);
		// KindExpr has four productions: arrow, inhSet, paren and star.
		common.RTTIManager.registerNonterminal(NKindExpr.nonterminalton);
		ParrowKindExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(ParrowKindExpr.prodleton);
		PinhSetKindExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSetKindExpr.prodleton);
		PparenKindExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PparenKindExpr.prodleton);
		PstarKindExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstarKindExpr.prodleton);
		// Signature has two productions and SignatureLHS two more. typeListEnvEquations passes the
		// environment through all four.
		common.RTTIManager.registerNonterminal(NSignature.nonterminalton);
		Ppsignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Ppsignature.prodleton);
		PsignatureEmptyRhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsignatureEmptyRhs.prodleton);
		common.RTTIManager.registerNonterminal(NSignatureLHS.nonterminalton);
		PmissingSignatureLhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmissingSignatureLhs.prodleton);
		PpresentSignatureLhs.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpresentSignatureLhs.prodleton);
		// TypeExpr has sixteen productions. Any of them that gives no equation for the list-valued
		// attributes in syntaxDefaults gets the empty-list default.
		common.RTTIManager.registerNonterminal(NTypeExpr.nonterminalton);
		PaliasAppTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaliasAppTypeExpr.prodleton);
		PappTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PappTypeExpr.prodleton);
		PerrorTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorTypeExpr.prodleton);
		PfloatTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfloatTypeExpr.prodleton);
		PfunTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunTypeExpr.prodleton);
		PinhSetTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSetTypeExpr.prodleton);
		PintegerTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PintegerTypeExpr.prodleton);
		PkindSigTypeVariableTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PkindSigTypeVariableTypeExpr.prodleton);
		PnominalTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnominalTypeExpr.prodleton);
		PrefDefaultTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrefDefaultTypeExpr.prodleton);
		PrefTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PrefTypeExpr.prodleton);
		PstringTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringTypeExpr.prodleton);
		PtypeAppTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeAppTypeExpr.prodleton);
		PtypeVariableTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeVariableTypeExpr.prodleton);
		PtyperepTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtyperepTypeExpr.prodleton);
		PuniqueRefTypeExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuniqueRefTypeExpr.prodleton);
		// TypeExprs has five productions. typeListEnvEquations passes the environment to the
		// children of typeListSingle, typeListCons and typeListConsMissing.
		common.RTTIManager.registerNonterminal(NTypeExprs.nonterminalton);
		PtypeListCons.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeListCons.prodleton);
		PtypeListConsMissing.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeListConsMissing.prodleton);
		PtypeListNone.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeListNone.prodleton);
		PtypeListSingle.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeListSingle.prodleton);
		PtypeListSingleMissing.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeListSingleMissing.prodleton);
		// These helpers run after every production's own init. Where a production has already
		// placed a collection object in a slot, colBase keeps that object and only sets its base.
		// The helpers write disjoint slots, so their relative order does not change the result.
		syntaxDefaults();
		constraintEquations();
		constraintEnvEquations();
		typeListEnvEquations();
		bracketedEquations();
		transitiveSuperEquations();
		// errors: no type list, none; a type list, the errors of its types.
		if (silver.compiler.definition.type.syntax.PbotlNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] == null) {
			silver.compiler.definition.type.syntax.PbotlNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		}
		((common.CollectionAttribute) silver.compiler.definition.type.syntax.PbotlNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		if (silver.compiler.definition.type.syntax.PbotlSome.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] == null) {
			silver.compiler.definition.type.syntax.PbotlSome.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		}
		((common.CollectionAttribute) silver.compiler.definition.type.syntax.PbotlSome.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// If the bracketed child was built by bTypeList, the base is the errors of that node's
			// TypeExprs child. Any other production gives the empty list. For example, a bracketed
			// list of two types has the errors of its two-element TypeExprs.
			return context.childDecorated(silver.compiler.definition.type.syntax.PbotlSome.i_btl).getNode() instanceof silver.compiler.definition.type.syntax.PbTypeList ? context.childDecorated(silver.compiler.definition.type.syntax.PbotlSome.i_btl).childDecorated(silver.compiler.definition.type.syntax.PbTypeList.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs) : common.ConsCell.nil;
		}});
	}

	// The locals of the superclass walks. Each looks the class up (by name, or by the class of the
	// instance it starts from), takes the first declaration found and gives it the instance type,
	// so its superclass contexts are those of that type. The contexts walk goes on to the classes
	// those contexts name; the definitions walk to the instances of the superclasses that the
	// contexts define through the instance it starts from.
	private static void transitiveSuperEquations() {
		// These aliases name the local slots: dcls is 0 and dcl is 1 in both walks. givenTy and
		// supers are TypeDclInfo indices taken from the env grammar's Init.
		final int cDcls = silver_compiler_definition_type_syntax_Constraint_sv_369_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts;
		final int cDcl = silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts;
		final int dDcls = silver_compiler_definition_type_syntax_Constraint_sv_399_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs;
		final int dDcl = silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs;
		final int givenTy = silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo;
		final int supers = silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo;
		// Looks the class up by the className child in the env child. Both are passed as lazy
		// children, so neither is forced before the lookup needs it.
		PtransitiveSuperContexts.localAttributes[cDcls] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PtransitiveSuperContexts.i_className), context.childAsIsLazy(PtransitiveSuperContexts.i_env));
			}
		};
		// The declaration used is the head of the dcls list. dcls is passed lazily, so the lookup
		// runs only when the head is demanded.
		PtransitiveSuperContexts.localAttributes[cDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(cDcls));
			}
		};
		// The instance type given to the declaration is the ty child, as it is and undecorated.
		// This slot lies in the row that setupInheritedAttributes allocated from
		// NTypeDclInfo.num_inh_attrs.
		PtransitiveSuperContexts.localInheritedAttributes[cDcl][givenTy] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(PtransitiveSuperContexts.i_ty);
			}
		};
		// The names of the classes the superclass contexts are on (contexts that are not on a class
		// name none).
		PtransitiveSuperContexts.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_372_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The list keeps the class names in the same order as the declaration's
				// superContexts.
				final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
				// localDecorated decorates dcl with the givenTy equation above, so superContexts
				// is computed for the instance type.
				for (final Object c : (common.ConsCell) context.localDecorated(cDcl).synthesized(supers)) {
					// Each context is decorated with null tables, so no inherited attributes are
					// supplied. contextClassName must therefore be computable without any.
					final Object name = ((common.Decorable) c).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
					// Only a just result adds a name. For example, contexts on class A, on no
					// class, and on class B give [A, B].
					if (name instanceof silver.core.Pjust) {
						names.add(((silver.core.Pjust) name).getChild(silver.core.Pjust.i_v));
					}
				}
				// This converts the ArrayList to a ConsCell in the same order.
				return common.ConsCell.fromList(names);
			}
		};
		// This walk finds the class through the fullName of the instDcl child rather than through
		// a name child. fullName is read lazily from the decorated child.
		PtransitiveSuperDefs.localAttributes[dDcls] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PtransitiveSuperDefs.i_instDcl, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo), context.childAsIsLazy(PtransitiveSuperDefs.i_env));
			}
		};
		PtransitiveSuperDefs.localAttributes[dDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(dDcls));
			}
		};
		// As in the contexts walk, the declaration is given the ty child as its instance type.
		PtransitiveSuperDefs.localInheritedAttributes[dDcl][givenTy] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(PtransitiveSuperDefs.i_ty);
			}
		};
		// The instances of the superclasses, as the superclass contexts define them through the
		// instance the walk starts from, at the class declaration's grammar and location.
		PtransitiveSuperDefs.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_403_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// A single origin context is shared by every factory call made during this
				// evaluation.
				final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
				// The same local is read twice: as-is, for its sourceGrammar and sourceLocation
				// annotations, and decorated, for superContexts.
				final silver.compiler.definition.env.NTypeDclInfo classDcl = (silver.compiler.definition.env.NTypeDclInfo) context.localAsIs(dDcl);
				final java.util.ArrayList<Object> insts = new java.util.ArrayList<Object>();
				for (final Object c : (common.ConsCell) context.localDecorated(dDcl).synthesized(supers)) {
					// contextSuperDefs is a NodeFactory. It is called with three positional
					// arguments, namely the instDcl child, the class's grammar and the class's
					// location, and with no named arguments. The result is a list of defs.
					final common.ConsCell defs = (common.ConsCell) ((common.NodeFactory<?>) ((common.Decorable) c).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {context.childAsIs(PtransitiveSuperDefs.i_instDcl), classDcl.getAnno_silver_compiler_definition_env_sourceGrammar(), classDcl.getAnno_silver_compiler_definition_env_sourceLocation()}, null);
					for (final Object d : defs) {
						// Each def is decorated with null tables, and its instList is flattened in
						// order. For example, defs with instLists [i1] and [] from the first
						// context and [i2, i3] from the second give [i1, i2, i3].
						for (final Object inst : (common.ConsCell) ((common.Decorable) d).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)) {
							insts.add(inst);
						}
					}
				}
				return common.ConsCell.fromList(insts);
			}
		};
	}

	// Per-nonterminal and per-production counters. They must stay declared above the index
	// constants, since each constant takes its counter's current value and then increments it.
	public static int count_inh__ON__BracketedOptTypeExprs = 0;
	// Counters with no constant drawn from them stay at 0; appTypeExpr, botlNone and typeListCons
	// are examples. A counter read after this class is initialized holds the number of constants
	// drawn from it.
	public static int count_syn__ON__BracketedOptTypeExprs = 0;
	public static int count_inh__ON__BracketedTypeExprs = 0;
	public static int count_syn__ON__BracketedTypeExprs = 0;
	public static int count_inh__ON__Constraint = 0;
	public static int count_syn__ON__Constraint = 0;
	public static int count_inh__ON__ConstraintList = 0;
	public static int count_syn__ON__ConstraintList = 0;
	public static int count_inh__ON__ConstraintPosition = 0;
	public static int count_syn__ON__ConstraintPosition = 0;
	public static int count_inh__ON__KindExpr = 0;
	public static int count_syn__ON__KindExpr = 0;
	public static int count_inh__ON__Signature = 0;
	public static int count_syn__ON__Signature = 0;
	public static int count_inh__ON__SignatureLHS = 0;
	public static int count_syn__ON__SignatureLHS = 0;
	public static int count_inh__ON__TypeExpr = 0;
	public static int count_syn__ON__TypeExpr = 0;
	public static int count_inh__ON__TypeExprs = 0;
	public static int count_syn__ON__TypeExprs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_bTypeList = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_botlNone = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_botlSome = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_classMemberPos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_classPos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_consConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_errorTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_floatTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_funTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_globalPos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhSetKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_instancePos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_integerTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_missingSignatureLhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_nilConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_nominalTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_oneConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_parenKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_psignature = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_refDefaultTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_refTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_signaturePos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_starKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_stringTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListCons = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListConsMissing = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListNone = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListSingle = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListSingleMissing = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_uniqueRefTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_sameSuperContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs = 0;
	// Index constants: each takes its counter's value at the moment of its declaration.
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	// Here env is drawn before grammarName, so ConstraintList's inherited order is env 0,
	// grammarName 1, constraintPos 2. This is the reverse of Constraint, where grammarName 0 comes
	// before env 1.
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
	// Local constants take their production's counter. inhOccursConstraint hands out 0 to 2 here
	// and 3 to 5 further down, for attrTy, dcl and fName.
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_238_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint = count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint++;
	// transitiveSuperContexts and transitiveSuperDefs each hand out 0, 1 and 2 in order, for dcls,
	// dcl and the list local.
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_369_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_372_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_399_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_403_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_214_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_255_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	// typerep gets TypeExpr's synthesized slot 8, after freeVariables 0 through typerepInhSet 7.
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	// This is the last constant drawn. count_syn__ON__TypeExprs ends at 7 and
	// count_syn__ON__TypeExpr at 11.
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	// Inside eval, each anonymous Lazy below declares its own parameter named context, which hides
	// this field.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}

	/**
	 * Installs a default equation on TypeExpr or TypeExprs: used by the productions that give none
	 * of their own.
	 */
	private static void syntaxDefault(final common.Lazy[] defaults, final int index, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// Unlike colBase, this replaces whatever default the slot held. f is applied again on
		// every eval call.
		defaults[index] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return f.apply(context);
			}
		};
	}

	// A type expression that says nothing about errors or lexical type variables has none; its free
	// type variables are those of the type it denotes.
	/**
	 * The base of a collection attribute of a production; the collection object is created if the
	 * slot is still empty, and pieces contributed elsewhere are kept.
	 */
	private static void colBase(final common.Lazy[] table, final int index, final common.CollectionAttribute ca, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// The caller always builds ca, but it is used only when the slot is empty. If the slot
		// already holds a Lazy that is not a CollectionAttribute, the cast below throws a
		// ClassCastException.
		if (table[index] == null) {
			table[index] = ca;
		}
		((common.CollectionAttribute)table[index]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return f.apply(context);
			}
		});
	}

	// Forces both values, which may be thunks, before appending. For example, [d1] and [d2, d3]
	// give [d1, d2, d3].
	private static common.ConsCell appendLists(final Object a, final Object b) {
		return common.AppendCell.append((common.ConsCell)common.Util.demand(a), (common.ConsCell)common.Util.demand(b));
	}

	// The defs and occursDefs of a constraint list gather those of its constraints, in order. An
	// occurs constraint contributes occurrence defs and no others; a subset, typeable or typeError
	// constraint contributes no occurrence; a typeError constraint defines nothing. The lexical
	// type variable kinds of a constraint start empty; the occurs and subset constraints add those
	// their inherited-set variables have.
	private static void constraintEquations() {
		// Each attribute has separate constants on ConstraintList and on Constraint, and each
		// table must be indexed with the constant of its own nonterminal.
		final int defsL = silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList;
		final int occL = silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList;
		final int defsC = silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint;
		final int occC = silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint;
		final int kindsC = silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint;
		// For cons, the result is the head's defs followed by the tail's. So cons(c1, one(c2))
		// gives the defs of c1 followed by the defs of c2.
		colBase(PconsConstraint.synthesizedAttributes, defsL, new silver.compiler.definition.env.CAdefs(defsL),
			c -> appendLists(c.childDecorated(PconsConstraint.i_h).synthesized(defsC), c.childDecorated(PconsConstraint.i_t).synthesized(defsL)));
		colBase(PconsConstraint.synthesizedAttributes, occL, new silver.compiler.definition.env.CAoccursDefs(occL),
			c -> appendLists(c.childDecorated(PconsConstraint.i_h).synthesized(occC), c.childDecorated(PconsConstraint.i_t).synthesized(occL)));
		// one is the last element of a list, so its result is just the head's.
		colBase(PoneConstraint.synthesizedAttributes, defsL, new silver.compiler.definition.env.CAdefs(defsL),
			c -> c.childDecorated(PoneConstraint.i_h).synthesized(defsC));
		colBase(PoneConstraint.synthesizedAttributes, occL, new silver.compiler.definition.env.CAoccursDefs(occL),
			c -> c.childDecorated(PoneConstraint.i_h).synthesized(occC));
		// nil ends a list that has no one element, and contributes empty lists.
		colBase(PnilConstraint.synthesizedAttributes, defsL, new silver.compiler.definition.env.CAdefs(defsL), c -> common.ConsCell.nil);
		colBase(PnilConstraint.synthesizedAttributes, occL, new silver.compiler.definition.env.CAoccursDefs(occL), c -> common.ConsCell.nil);
		// The occurs constraints and typeError get an empty defs base, and any pieces are added on
		// top of it.
		for (final common.Lazy[] t : new common.Lazy[][] {PinhOccursConstraint.synthesizedAttributes, PsynOccursConstraint.synthesizedAttributes, PannoOccursConstraint.synthesizedAttributes, PtypeErrorConstraint.synthesizedAttributes}) {
			colBase(t, defsC, new silver.compiler.definition.env.CAdefs(defsC), c -> common.ConsCell.nil);
		}
		// inhSubset, typeable and typeError get an empty occursDefs base.
		for (final common.Lazy[] t : new common.Lazy[][] {PinhSubsetConstraint.synthesizedAttributes, PtypeableConstraint.synthesizedAttributes, PtypeErrorConstraint.synthesizedAttributes}) {
			colBase(t, occC, new silver.compiler.definition.env.CAoccursDefs(occC), c -> common.ConsCell.nil);
		}
		// synOccursConstraint and inhSubsetConstraint are not in this list and get no base here. A
		// CAlexicalTyVarKinds object without a base still starts from the empty list.
		for (final common.Lazy[] t : new common.Lazy[][] {PinhOccursConstraint.synthesizedAttributes, PannoOccursConstraint.synthesizedAttributes, PtypeableConstraint.synthesizedAttributes, PtypeErrorConstraint.synthesizedAttributes}) {
			colBase(t, kindsC, new CAlexicalTyVarKinds(kindsC), c -> common.ConsCell.nil);
		}
		// Where the constraints stand (a signature, a class or an instance declaration) is the same
		// for every constraint of a list: the list gives its own position to each constraint and to
		// its tail.
		final int posL = silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList;
		final int posC = silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint;
		// Reads constraintPos from whichever list node evaluates it, so this one object serves all
		// three slots.
		final common.Lazy listPos = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.inherited(posL);
			}
		};
		// The head's slot is indexed with the Constraint constant and the tail's with the
		// ConstraintList constant, even though both read the list's own value.
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_h][posC] = listPos;
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_t][posL] = listPos;
		PoneConstraint.childInheritedAttributes[PoneConstraint.i_h][posC] = listPos;
	}

	// The environment and the grammar name reach the names and types written in constraints: a
	// constraint list gives its own to each constraint and to its tail, and an occurs, subset or
	// typeable constraint gives its own to its attribute name, type arguments and types.
	private static void constraintEnvEquations() {
		// These name env and grammarName on each nonterminal involved, including QName's from the
		// core grammar.
		final int envL = silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList;
		final int gnL = silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList;
		final int envC = silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint;
		final int gnC = silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint;
		final int envQ = silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName;
		final int gnQ = silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName;
		final int envB = silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs;
		final int gnB = silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs;
		final int envT = silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr;
		final int gnT = silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr;
		// Each Lazy is built once from the parent's index and shared by every child slot that
		// takes the same value.
		final common.Lazy listEnv = silver.compiler.definition.core.Init.inheritedSame(envL);
		final common.Lazy listGn = silver.compiler.definition.core.Init.inheritedSame(gnL);
		// The slot is indexed with the child's constant, while the value comes from the list's
		// constant. This is why the head uses envC and the tail uses envL.
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_h][envC] = listEnv;
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_h][gnC] = listGn;
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_t][envL] = listEnv;
		PconsConstraint.childInheritedAttributes[PconsConstraint.i_t][gnL] = listGn;
		PoneConstraint.childInheritedAttributes[PoneConstraint.i_h][envC] = listEnv;
		PoneConstraint.childInheritedAttributes[PoneConstraint.i_h][gnC] = listGn;
		// Inside a constraint the value comes from the constraint's own env and grammarName.
		final common.Lazy env = silver.compiler.definition.core.Init.inheritedSame(envC);
		final common.Lazy gn = silver.compiler.definition.core.Init.inheritedSame(gnC);
		// The attribute name child is a QName, so its slots use the core grammar's QName
		// constants.
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_at][envQ] = env;
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_at][gnQ] = gn;
		// The type arguments are a BracketedOptTypeExprs, so they use the constants of that
		// nonterminal.
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_attl][envB] = env;
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_attl][gnB] = gn;
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_t][envT] = env;
		PinhOccursConstraint.childInheritedAttributes[PinhOccursConstraint.i_t][gnT] = gn;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_at][envQ] = env;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_at][gnQ] = gn;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_attl][envB] = env;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_attl][gnB] = gn;
		// synOccursConstraint has a second TypeExpr child, i, that the other occurs constraints
		// lack, and i gets the same values as t.
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_i][envT] = env;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_i][gnT] = gn;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_t][envT] = env;
		PsynOccursConstraint.childInheritedAttributes[PsynOccursConstraint.i_t][gnT] = gn;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_at][envQ] = env;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_at][gnQ] = gn;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_attl][envB] = env;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_attl][gnB] = gn;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_t][envT] = env;
		PannoOccursConstraint.childInheritedAttributes[PannoOccursConstraint.i_t][gnT] = gn;
		// Both types of a subset constraint get the constraint's env and grammarName.
		PinhSubsetConstraint.childInheritedAttributes[PinhSubsetConstraint.i_i1][envT] = env;
		PinhSubsetConstraint.childInheritedAttributes[PinhSubsetConstraint.i_i1][gnT] = gn;
		PinhSubsetConstraint.childInheritedAttributes[PinhSubsetConstraint.i_i2][envT] = env;
		PinhSubsetConstraint.childInheritedAttributes[PinhSubsetConstraint.i_i2][gnT] = gn;
		PtypeableConstraint.childInheritedAttributes[PtypeableConstraint.i_t][envT] = env;
		PtypeableConstraint.childInheritedAttributes[PtypeableConstraint.i_t][gnT] = gn;
	}


	// The environment, grammar name and flow environment reach the types written in brackets: a
	// bracketed list gives its own to its type list, a type list to each type and to its tail, and
	// a type application to its arguments. They reach the types of a function type too: the
	// function type gives its own to its signature, a signature to its left side and its type
	// list, and a written left side to its type.
	private static void typeListEnvEquations() {
		// All six arrays list grammarName, env and flowEnv in the same order, so index k names the
		// same attribute on each nonterminal. Reordering one array alone would cross-wire the
		// attributes.
		final int[] opt = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs };
		final int[] br = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs };
		final int[] list = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs };
		final int[] te = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr };
		final int[] sig = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature };
		final int[] lhs = { silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS };
		for (int k = 0; k < te.length; k++) {
			// Child 0 of botlSome is indexed with BracketedTypeExprs constants but reads its
			// parent's BracketedOptTypeExprs values.
			PbotlSome.childInheritedAttributes[0][br[k]] = silver.compiler.definition.core.Init.inheritedSame(opt[k]);
			PbTypeList.childInheritedAttributes[PbTypeList.i_tl][list[k]] = silver.compiler.definition.core.Init.inheritedSame(br[k]);
			// This one Lazy serves the element and tail slots of the list productions.
			// typeListNone and typeListSingleMissing get no slots here.
			final common.Lazy fromList = silver.compiler.definition.core.Init.inheritedSame(list[k]);
			PtypeListSingle.childInheritedAttributes[PtypeListSingle.i_te][te[k]] = fromList;
			PtypeListCons.childInheritedAttributes[PtypeListCons.i_te][te[k]] = fromList;
			PtypeListCons.childInheritedAttributes[PtypeListCons.i_tl][list[k]] = fromList;
			// typeListConsMissing gets only its list child's slots here.
			PtypeListConsMissing.childInheritedAttributes[PtypeListConsMissing.i_list][list[k]] = fromList;
			// A type applied to arguments (the type comes decorated) gives its own to the arguments.
			PtypeAppTypeExpr.childInheritedAttributes[PtypeAppTypeExpr.i_tl][br[k]] = silver.compiler.definition.core.Init.inheritedSame(te[k]);
			// A function type passes its values to its signature, which is indexed with the
			// Signature constants.
			PfunTypeExpr.childInheritedAttributes[PfunTypeExpr.i_sig][sig[k]] = silver.compiler.definition.core.Init.inheritedSame(te[k]);
			final common.Lazy fromSig = silver.compiler.definition.core.Init.inheritedSame(sig[k]);
			// A signature passes its values to its left side and to its type list. A signature
			// with an empty right side has only the left side.
			Ppsignature.childInheritedAttributes[Ppsignature.i_l][lhs[k]] = fromSig;
			Ppsignature.childInheritedAttributes[Ppsignature.i_list][list[k]] = fromSig;
			PsignatureEmptyRhs.childInheritedAttributes[PsignatureEmptyRhs.i_l][lhs[k]] = fromSig;
			// Only a left side that is written out has a type to pass the values to.
			PpresentSignatureLhs.childInheritedAttributes[PpresentSignatureLhs.i_t][te[k]] = silver.compiler.definition.core.Init.inheritedSame(lhs[k]);
		}
		// A reference type gives its own to its type and to its inherited set, as a default reference
		// type does to its type.
		for (final int a : new int[] { te[0], te[1], te[2], silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr }) {
			final common.Lazy same = silver.compiler.definition.core.Init.inheritedSame(a);
			// The t and i children of a reference type, and of a unique reference type, all get
			// the parent's values.
			PrefTypeExpr.childInheritedAttributes[PrefTypeExpr.i_t][a] = same;
			PrefTypeExpr.childInheritedAttributes[PrefTypeExpr.i_i][a] = same;
			PuniqueRefTypeExpr.childInheritedAttributes[PuniqueRefTypeExpr.i_t][a] = same;
			PuniqueRefTypeExpr.childInheritedAttributes[PuniqueRefTypeExpr.i_i][a] = same;
		}
	}

	// The type arguments in brackets give the type variables and kinds of their type list; a
	// missing bracket list has no type variable errors, a present one those of its list.
	private static void bracketedEquations() {
		// bTypeList passes through the lexical type variables of its type list.
		PbTypeList.synthesizedAttributes[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childDecorated(PbTypeList.i_tl).synthesized(silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
		// The TypeExprs attribute lexicalTyVarKinds is exposed on BracketedTypeExprs as
		// appLexicalTyVarKinds.
		PbTypeList.synthesizedAttributes[silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childDecorated(PbTypeList.i_tl).synthesized(silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
		final int errsO = silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs;
		colBase(PbotlNone.synthesizedAttributes, errsO, new CAerrorsTyVars(errsO), c -> common.ConsCell.nil);
		// botlSome's errorsTyVars base is the bracketed child's errorsTyVars. It reads the
		// attribute through BracketedTypeExprs, which has errorsTyVars, unlike errors.
		colBase(PbotlSome.synthesizedAttributes, errsO, new CAerrorsTyVars(errsO),
			c -> c.childDecorated(PbotlSome.i_btl).synthesized(silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
	}

	// Installs defaults on the nonterminals, which apply where a production gives no equation of
	// its own.
	private static void syntaxDefaults() {
		// These seven TypeExpr attributes are all lists, and each defaults to the empty list.
		final int[] emptyOnTypeExpr = {
			silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr,
			silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr};
		for (final int i : emptyOnTypeExpr) {
			syntaxDefault(NTypeExpr.defaultSynthesizedAttributes, i, c -> common.ConsCell.nil);
		}
		// These three TypeExprs attributes default to the empty list in the same way.
		final int[] emptyOnTypeExprs = {
			silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs,
			silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs,
			silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs};
		for (final int i : emptyOnTypeExprs) {
			syntaxDefault(NTypeExprs.defaultSynthesizedAttributes, i, c -> common.ConsCell.nil);
		}
		// Where an inherited set is expected, a type expression that is not written as a set means
		// the type it denotes (a type variable of kind InhSet, or an error).
		syntaxDefault(NTypeExpr.defaultSynthesizedAttributes, silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr,
			c -> c.synthesized(silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
		// Only an instance or class-member position has a class name.
		syntaxDefault(NConstraintPosition.defaultSynthesizedAttributes, silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition, c -> new silver.core.Pnothing(false));
		// The default freeVariables decorates the expression's typerep through
		// PperformSubstitution.dec and reads the freeVariables of the resulting Type.
		syntaxDefault(NTypeExpr.defaultSynthesizedAttributes, silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr,
			c -> silver.compiler.definition.type.PperformSubstitution.dec((common.Node)c.synthesized(silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
	}

}
