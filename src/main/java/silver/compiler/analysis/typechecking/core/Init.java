/*
 * Connects the type-checking attributes downSubst, upSubst, finalSubst, typeerror, leftpp and
 * rightpp to the core grammar's nonterminals and productions at startup. Slot indices are taken
 * from per-nonterminal counters while the class loads, and then the three phases run in order:
 * initAllStatics, init and postInit. Each phase runs its dependencies' phase before its own work.
 * init fills the name tables and local arrays, lets the dependencies initialise, and then writes
 * Lazy equations into the static attribute arrays of the productions. Each expression passes a
 * substitution left to right through its subexpressions, and type errors are computed under the
 * final substitution. postInit registers each attribute occurrence with RTTIManager.
 */
package silver.compiler.analysis.typechecking.core;

/**
 * Everything here is static, so the class itself is never instantiated. It only holds slot
 * indices, startup flags and helpers that build equations.
 */
@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// There is one guard per phase. Each guard is set before its phase calls any dependency, so a
	// nested call to that phase during the work returns at once instead of repeating it.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// This phase fills no tables of its own. It only makes sure the statics of silver.core and the
	// type grammar are set up, because later equations build nodes and call functions from them.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag is set first, so the guard already holds while the dependencies below run.
		preInit = true;
		// silver.core comes first and the type grammar second. The order is kept the same in all
		// three phases.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		initAllStatics();
	}

	// The order is fixed. First this grammar's name tables and local arrays are filled, then the
	// dependencies run init, and only then are the equations written. The equations index into
	// arrays that setupInheritedAttributes allocated and into core tables that the core grammar's
	// init must already have filled.
	public static void init() {
		if (init) {
			return;
		}
		// The flag is set before any work, so a nested call to init made while the dependencies
		// run returns at once.
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		// The dependencies' own equations are in place before this grammar adds pieces to their
		// collections or overwrites their slots.
		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	// The registration below runs after the dependencies' postInit. Occurrences of this grammar's
	// attributes are therefore recorded after those of the grammars it builds on.
	public static void postInit() {
		if (postInit) {
			return;
		}
		// As in the other phases, the guard is set before the dependencies are called.
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		// downSubst is registered on seven nonterminals: TypeCheck and six of the core grammar,
		// including ProductionBody and ProductionStmts. Each index here is the same slot that
		// setupInheritedAttributes names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:analysis:typechecking:core:downSubst", Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
		// finalSubst is registered on five nonterminals. ProductionBody and ProductionStmts are
		// not among them, which matches the occurs_inh entries, since neither of those receives a
		// finalSubst.
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:finalSubst", Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:finalSubst", Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
		// leftpp, rightpp and typeerror occur only on TypeCheck. They are the outputs that the
		// statement checks read from their errCheck1 local.
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:leftpp", Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:rightpp", Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:typeerror", Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		// upSubst is synthesized on TypeCheck and on four core nonterminals. ProductionBody and
		// ProductionStmts do not report a substitution.
		common.RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:upSubst", Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:upSubst", Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:upSubst", Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:upSubst", Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// The errCheck1 locals are decorated as a TypeCheck.
		setupCheckLocal(silver.compiler.definition.core.PsynthesizedAttributeDef.localInheritedAttributes, silver.compiler.definition.core.PsynthesizedAttributeDef.localTransInheritedAttributes, silver.compiler.definition.core.PsynthesizedAttributeDef.localTransDecSites, silver.compiler.definition.core.PsynthesizedAttributeDef.occurs_local,
				Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_synthesizedAttributeDef, "silver:compiler:definition:core:synthesizedAttributeDef");
		// This is the same setup as for synthesized attribute equations, this time for inherited
		// attribute equations, with the production's full name used in the local's name.
		setupCheckLocal(silver.compiler.definition.core.PinheritedAttributeDef.localInheritedAttributes, silver.compiler.definition.core.PinheritedAttributeDef.localTransInheritedAttributes, silver.compiler.definition.core.PinheritedAttributeDef.localTransDecSites, silver.compiler.definition.core.PinheritedAttributeDef.occurs_local,
				Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_inheritedAttributeDef, "silver:compiler:definition:core:inheritedAttributeDef");
		// returnDef's errCheck1 gets the same allocation, so initReturnCheck can later store its
		// TypeCheck equations in the new inherited array.
		setupCheckLocal(silver.compiler.definition.core.PreturnDef.localInheritedAttributes, silver.compiler.definition.core.PreturnDef.localTransInheritedAttributes, silver.compiler.definition.core.PreturnDef.localTransDecSites, silver.compiler.definition.core.PreturnDef.occurs_local,
				Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_returnDef, "silver:compiler:definition:core:returnDef");
		// Each entry writes the attribute's full name at the slot the matching counter gave it.
		// For TypeCheck this puts downSubst at slot 0 and finalSubst at slot 1, since both start
		// from a counter of 0.
		NTypeCheck.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NAppExprs.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NProductionBody.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NProductionStmts.occurs_inh[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:analysis:typechecking:core:downSubst";
		// finalSubst names follow. They are on the same nonterminals as downSubst, except
		// ProductionBody and ProductionStmts.
		NTypeCheck.occurs_inh[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NAppExprs.occurs_inh[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NExpr.occurs_inh[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:finalSubst";
		// Synthesized names go in occurs_syn instead. TypeCheck's four slots are leftpp 0, rightpp
		// 1, typeerror 2 and upSubst 3, in the order the counter handed them out.
		NTypeCheck.occurs_syn[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:leftpp";
		NTypeCheck.occurs_syn[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:rightpp";
		NTypeCheck.occurs_syn[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:typeerror";
		NTypeCheck.occurs_syn[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:upSubst";
		// upSubst on the core nonterminals takes its index from the core grammar's synthesized
		// counters, so the index can differ from one nonterminal to another.
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.definition.core.NAppExprs.occurs_syn[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:upSubst";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// TypeCheck is this grammar's own nonterminal. It is registered before its two
		// productions, check and checkNonterminal.
		common.RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
		// Each production fills its own equation tables before it is registered with RTTIManager.
		Pcheck.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Pcheck.prodleton);
		// The second production of TypeCheck is set up the same way: equations first, then
		// registration.
		PcheckNonterminal.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PcheckNonterminal.prodleton);
		// Equations of this grammar's attributes on the productions of the core grammar.
		Init.initSubstitutionThreading();
		// Error pieces are added to each operator's errors collection, with typeMismatch deciding
		// under finalSubst whether each piece is empty.
		Init.initOperatorTypeErrors();
		// The check local of each attribute equation needs the expression's upSubst, which
		// initSubstitutionThreading has already wired through the statement.
		Init.initAttributeEquationChecks();
		// The return statement comes last because it reuses the expression threading set up above
		// and replaces returnDef's upSubst.
		Init.initReturnCheck();
	}

	// Substitution threading through the expressions and statements of the core grammar. An
	// expression hands the substitution it receives (downSubst) to its first subexpression, each
	// subexpression's result (upSubst) to the next, and reports the last one's result, extended by
	// the unifications the construct itself demands. Every subexpression receives this node's
	// finalSubst. A statement's finalSubst is its own upSubst, set by whoever holds the statement.
	// Roots that have no substitution to receive (a production body, a global's value, an argument,
	// an inherited-attribute equation of decorate) start from the empty substitution.
	private static void initSubstitutionThreading() {
		// These are short local names for slot indices. The letters d, u and f stand for
		// downSubst, upSubst and finalSubst. The suffixes E, A, N, S, Ss and B stand for Expr,
		// AppExprs, AnnoAppExprs, ProductionStmt, ProductionStmts and ProductionBody.
		final int dE = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr;
		final int uE = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;
		final int fE = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr;
		// The argument-list slots are separate from the Expr slots because each nonterminal
		// numbers its attributes on its own counter.
		final int dA = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs;
		final int uA = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs;
		final int fA = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs;
		final int dN = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs;
		final int uN = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs;
		final int fN = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs;
		// Statement slots. A statement's finalSubst is supplied by whatever contains the
		// statement, such as a statement list or an append.
		final int dS = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int uS = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int fS = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt;
		// ProductionStmts and ProductionBody only receive a substitution and report none, so they
		// have no u or f slot.
		final int dSs = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts;
		final int dB = Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody;
		// This is the core grammar's typerep attribute on Expr, which the unification equations
		// read from each operand.
		final int tyE = silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr;

		// Leaves: nothing to solve, the substitution passes through unchanged.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.core.PchildReference.synthesizedAttributes,
				silver.compiler.definition.core.PlhsReference.synthesizedAttributes,
				silver.compiler.definition.core.PlocalReference.synthesizedAttributes,
				silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes,
				silver.compiler.definition.core.PerrorReference.synthesizedAttributes,
				silver.compiler.definition.core.PerrorExpr.synthesizedAttributes,
				silver.compiler.definition.core.PintConst.synthesizedAttributes,
				silver.compiler.definition.core.PstringConst.synthesizedAttributes,
				silver.compiler.definition.core.PtrueConst.synthesizedAttributes,
				silver.compiler.definition.core.PfalseConst.synthesizedAttributes }) {
			// A leaf reports, as its upSubst, exactly the downSubst it was given. For example, an
			// integer constant that receives s reports s.
			syn[uE] = inheritedOf(dE);
		}
		// The empty argument and annotation lists pass the substitution through in the same way,
		// so a list that ends here adds nothing.
		silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[uA] = inheritedOf(dA);
		silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[uN] = inheritedOf(dN);
		// These statements carry no expression that is threaded here, so their upSubst is the
		// downSubst they received.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.core.PforwardProductionAttributeDcl.synthesizedAttributes,
				silver.compiler.definition.core.PlocalAttributeDcl.synthesizedAttributes,
				silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes,
				silver.compiler.modification.collection.PcollectionAttributeDclProd.synthesizedAttributes }) {
			// Like the expression leaves, each of these statements adds nothing to the
			// substitution.
			syn[uS] = inheritedOf(dS);
		}

		// The access handlers get the accessed expression already decorated by access, which
		// threaded the substitution through it.
		for (final common.Lazy[] syn : new common.Lazy[][] {
				silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes,
				silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes,
				silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes,
				silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes,
				silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes,
				silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes }) {
			// Each handler reports the upSubst of child 0, the accessed expression. No downSubst
			// is set for that child here.
			syn[uE] = childSynthesizedOf(0, uE);
		}
		// Only the accessed expression i_e is threaded. It receives the access node's downSubst
		// and finalSubst.
		thread(silver.compiler.definition.core.Paccess.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.Paccess.i_e, dE, uE, fE}});
		// application decorates the function, the arguments and the annotations that the invocation
		// it forwards to receives; the invocation's result is the last one's.
		thread(silver.compiler.definition.core.Papplication.childInheritedAttributes, dE, fE, new int[][] {{0, dE, uE, fE}, {2, dA, uA, fA}, {4, dN, uN, fN}});
		// functionInvocation and partialApplication report the annotation list's upSubst, which is
		// the last result of application's chain. For example, application receives s0, the
		// function yields s1, the arguments yield s2 and the annotations yield s3, and the
		// invocation's upSubst is s3.
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[uE] = childSynthesizedOf(silver.compiler.definition.core.PfunctionInvocation.i_anns, uN);
		// Partial application ends at the annotations in the same way, so both forms report one
		// and the same chain.
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[uE] = childSynthesizedOf(silver.compiler.definition.core.PpartialApplication.i_anns, uN);

		// Subexpressions threaded in order.
		thread(silver.compiler.definition.core.PdecorationSiteExpr.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.PdecorationSiteExpr.i_e, dE, uE, fE}});
		// Marking a decoration site adds no constraint, so the node reports its expression's
		// result.
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[uE] = childSynthesizedOf(silver.compiler.definition.core.PdecorationSiteExpr.i_e, uE);
		// Only the decorated expression is threaded. The inherited equations in the with-list
		// start from the empty substitution through exprInh in the root list below.
		thread(silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.PdecorateExprWith.i_e, dE, uE, fE}});
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[uE] = childSynthesizedOf(silver.compiler.definition.core.PdecorateExprWith.i_e, uE);
		// The note is threaded first and the expression second, so the expression starts from the
		// note's upSubst.
		thread(silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.PnoteAttachment.i_note, dE, uE, fE}, {silver.compiler.definition.core.PnoteAttachment.i_e, dE, uE, fE}});
		// The note's unifications reach this result only through the expression's downSubst, since
		// the expression's upSubst is reported.
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[uE] = childSynthesizedOf(silver.compiler.definition.core.PnoteAttachment.i_e, uE);

		// Arithmetic: both operands have one type.
		final common.Lazy[][][] arithInh = {
				silver.compiler.definition.core.Pplus.childInheritedAttributes,
				silver.compiler.definition.core.Pminus.childInheritedAttributes,
				silver.compiler.definition.core.Pdivide.childInheritedAttributes,
				silver.compiler.definition.core.Pmodulus.childInheritedAttributes };
		// This array runs parallel to arithInh: entry k in both is plus, minus, divide and
		// modulus, in that order.
		final common.Lazy[][] arithSyn = {
				silver.compiler.definition.core.Pplus.synthesizedAttributes,
				silver.compiler.definition.core.Pminus.synthesizedAttributes,
				silver.compiler.definition.core.Pdivide.synthesizedAttributes,
				silver.compiler.definition.core.Pmodulus.synthesizedAttributes };
		// In the loop, each arithmetic production gets the same threading and the same
		// unification.
		for (int k = 0; k < arithSyn.length; k++) {
			// The operands are children 0 and 2. The left operand receives this node's downSubst,
			// and the right operand receives the left's upSubst.
			thread(arithInh[k], dE, fE, new int[][] {{0, dE, uE, fE}, {2, dE, uE, fE}});
			// The upSubst is the right operand's upSubst extended by unifying the two operand
			// types. For example, if the left type is variable a0 and the right is Integer, the
			// result also binds a0 to Integer.
			arithSyn[k][uE] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				// The start is the right operand's upSubst, because it already contains the left's
				// unifications through the chain.
				final Object s = context.childDecorated(2).synthesized(uE);
				return unifyUnder(context, s, context.childDecorated(0).synthesized(tyE), context.childDecorated(2).synthesized(tyE));
			}};
		}
		// Boolean connectives: each operand is a Boolean.
		final common.Lazy[][][] boolInh = {
				silver.compiler.definition.core.Pand.childInheritedAttributes,
				silver.compiler.definition.core.Por.childInheritedAttributes };
		// This runs parallel to boolInh, with and first and or second.
		final common.Lazy[][] boolSyn = {
				silver.compiler.definition.core.Pand.synthesizedAttributes,
				silver.compiler.definition.core.Por.synthesizedAttributes };
		// Each connective threads the same way as arithmetic. Its operands are fixed to Boolean
		// instead of to each other.
		for (int k = 0; k < boolSyn.length; k++) {
			// As with arithmetic, the operands are children 0 and 2, and the substitution flows
			// from left to right.
			thread(boolInh[k], dE, fE, new int[][] {{0, dE, uE, fE}, {2, dE, uE, fE}});
			boolSyn[k][uE] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				// Two unifications are chained. The first unifies the left operand's type with
				// Boolean, starting from the right operand's upSubst. The second unifies the right
				// operand's type with Boolean under that first result s1.
				final Object s1 = unifyUnder(context, context.childDecorated(2).synthesized(uE), context.childDecorated(0).synthesized(tyE), new silver.compiler.definition.type.PboolType(false));
				return unifyUnder(context, s1, context.childDecorated(2).synthesized(tyE), new silver.compiler.definition.type.PboolType(false));
			}};
		}
		// Negation has a single operand, so the chain is just that operand.
		thread(silver.compiler.definition.core.PnotOp.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.PnotOp.i_e, dE, uE, fE}});
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[uE] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.DecoratedNode e = context.childDecorated(silver.compiler.definition.core.PnotOp.i_e);
			// The operand's upSubst is extended by unifying its type with Boolean.
			return unifyUnder(context, e.synthesized(uE), e.synthesized(tyE), new silver.compiler.definition.type.PboolType(false));
		}};
		// Conditional: the condition is a Boolean and both branches have one type.
		thread(silver.compiler.definition.core.PifThenElse.childInheritedAttributes, dE, fE, new int[][] {{silver.compiler.definition.core.PifThenElse.i_e1, dE, uE, fE}, {silver.compiler.definition.core.PifThenElse.i_e2, dE, uE, fE}, {silver.compiler.definition.core.PifThenElse.i_e3, dE, uE, fE}});
		// The chain runs condition, then then-branch, then else-branch, so e3's upSubst already
		// holds the unifications of all three.
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[uE] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.DecoratedNode e1 = context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1);
			final common.DecoratedNode e2 = context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e2);
			final common.DecoratedNode e3 = context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3);
			// The condition's type is unified with Boolean, starting from the else-branch's
			// upSubst, which ends the chain.
			final Object s1 = unifyUnder(context, e3.synthesized(uE), e1.synthesized(tyE), new silver.compiler.definition.type.PboolType(false));
			// The then-branch and else-branch types are then unified under s1, so a binding from
			// the condition can affect this step.
			return unifyUnder(context, s1, e2.synthesized(tyE), e3.synthesized(tyE));
		}};

		// Argument lists: the arguments before the last one carry the threading.
		thread(silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes, dA, fA, new int[][] {{silver.compiler.definition.core.PsnocAppExprs.i_es, dA, uA, fA}});
		// Each argument given (checked on its own) is unified with the type the function expects for
		// it: the last one with the head of appExprTypereps, which lists them last first.
		silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[uA] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The list's upSubst starts from the earlier arguments' upSubst, and only then is the
			// last argument i_e unified. The argument itself gets no downSubst from this chain.
			return unifyArgument(context, context.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_es).synthesized(uA), silver.compiler.definition.core.PsnocAppExprs.i_e);
		}};
		// A single-argument list has no earlier arguments, so it starts from its own downSubst.
		silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[uA] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return unifyArgument(context, context.inherited(dA), silver.compiler.definition.core.PoneAppExprs.i_e);
		}};
		// Only the earlier annotations es are threaded. The newest annotation adds nothing,
		// because the result is es's upSubst.
		thread(silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes, dN, fN, new int[][] {{silver.compiler.definition.core.PsnocAnnoAppExprs.i_es, dN, uN, fN}});
		silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[uN] = childSynthesizedOf(silver.compiler.definition.core.PsnocAnnoAppExprs.i_es, uN);

		// Statements with one expression: the expression gets the statement's substitutions.
		final common.Lazy[][][] stmtInh = {
				silver.compiler.definition.core.PsynthesizedAttributeDef.childInheritedAttributes,
				silver.compiler.definition.core.PinheritedAttributeDef.childInheritedAttributes,
				silver.compiler.definition.core.PerrorAttributeDef.childInheritedAttributes,
				silver.compiler.definition.core.PlocalValueDef.childInheritedAttributes,
				silver.compiler.definition.core.PerrorValueDef.childInheritedAttributes,
				silver.compiler.definition.core.PreturnDef.childInheritedAttributes,
				silver.compiler.definition.core.PattachNoteStmt.childInheritedAttributes };
		// This runs parallel to stmtInh and stmtExpr. Entry k of all three names the same
		// statement production.
		final common.Lazy[][] stmtSyn = {
				silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes,
				silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes,
				silver.compiler.definition.core.PerrorAttributeDef.synthesizedAttributes,
				silver.compiler.definition.core.PlocalValueDef.synthesizedAttributes,
				silver.compiler.definition.core.PerrorValueDef.synthesizedAttributes,
				silver.compiler.definition.core.PreturnDef.synthesizedAttributes,
				silver.compiler.definition.core.PattachNoteStmt.synthesizedAttributes };
		// The child index of each statement's expression. attachNoteStmt uses its note child in
		// place of an e child.
		final int[] stmtExpr = {
				silver.compiler.definition.core.PsynthesizedAttributeDef.i_e,
				silver.compiler.definition.core.PinheritedAttributeDef.i_e,
				silver.compiler.definition.core.PerrorAttributeDef.i_e,
				silver.compiler.definition.core.PlocalValueDef.i_e,
				silver.compiler.definition.core.PerrorValueDef.i_e,
				silver.compiler.definition.core.PreturnDef.i_e,
				silver.compiler.definition.core.PattachNoteStmt.i_note };
		// For each statement, its expression receives the statement's downSubst and finalSubst,
		// and its upSubst becomes the statement's upSubst. Three of these upSubst slots are
		// overwritten later by the check installers.
		for (int k = 0; k < stmtSyn.length; k++) {
			thread(stmtInh[k], dS, fS, new int[][] {{stmtExpr[k], dE, uE, fE}});
			stmtSyn[k][uS] = childSynthesizedOf(stmtExpr[k], uE);
		}
		// The head statement is threaded first and the tail second. Both receive the append's
		// finalSubst.
		thread(silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes, dS, fS, new int[][] {{silver.compiler.definition.core.PproductionStmtAppend.i_h, dS, uS, fS}, {silver.compiler.definition.core.PproductionStmtAppend.i_t, dS, uS, fS}});
		// The append reports the tail's upSubst, which already carries the head's unifications
		// through the tail's downSubst.
		silver.compiler.definition.core.PproductionStmtAppend.synthesizedAttributes[uS] = childSynthesizedOf(silver.compiler.definition.core.PproductionStmtAppend.i_t, uS);

		// Statement lists: every statement starts from the list's substitution and is final with
		// its own result.
		silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtsSnoc.i_h][dSs] = inheritedOf(dSs);
		// The newest statement t also starts from the list's downSubst, not from h's result.
		// Statements in a list therefore do not see each other's unifications.
		silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtsSnoc.i_t][dS] = inheritedOf(dSs);
		// The statement's finalSubst is its own upSubst. For a statement that starts from s and
		// reports s', every expression inside it is checked under s'.
		silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[silver.compiler.definition.core.PproductionStmtsSnoc.i_t][fS] = childSynthesizedOf(silver.compiler.definition.core.PproductionStmtsSnoc.i_t, uS);
		// A body hands the substitution it received straight to its statement list.
		silver.compiler.definition.core.PproductionBody.childInheritedAttributes[silver.compiler.definition.core.PproductionBody.i_stmts][dSs] = inheritedOf(dB);
		// Production, function and default-production bodies have no substitution to receive, so
		// each starts from a fresh empty substitution.
		silver.compiler.definition.core.PproductionDcl.childInheritedAttributes[silver.compiler.definition.core.PproductionDcl.i_body][dB] = emptySubstitution();
		silver.compiler.definition.core.PfunctionDcl.childInheritedAttributes[silver.compiler.definition.core.PfunctionDcl.i_body][dB] = emptySubstitution();
		silver.compiler.modification.defaultattr.PaspectDefaultProduction.childInheritedAttributes[silver.compiler.modification.defaultattr.PaspectDefaultProduction.i_body][dB] = emptySubstitution();

		// Expressions checked on their own: they start from the empty substitution and are final
		// with their own result.
		final common.Lazy[][][] rootInh = {
				silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes,
				silver.compiler.definition.core.PexprInh.childInheritedAttributes,
				silver.compiler.definition.core.PexprsCons.childInheritedAttributes,
				silver.compiler.definition.core.PexprsSingle.childInheritedAttributes,
				silver.compiler.definition.core.PglobalValueDclConcrete.childInheritedAttributes,
				silver.compiler.definition.core.PinstanceBodyItem.childInheritedAttributes,
				silver.compiler.definition.core.PdefaultConstraintClassBodyItem.childInheritedAttributes };
		// This runs parallel to rootInh. For exprsCons, only its first expression e1 is made a
		// root here.
		final int[] rootExpr = {
				silver.compiler.definition.core.PpresentAppExpr.i_e,
				silver.compiler.definition.core.PexprInh.i_e,
				silver.compiler.definition.core.PexprsCons.i_e1,
				silver.compiler.definition.core.PexprsSingle.i_e,
				silver.compiler.definition.core.PglobalValueDclConcrete.i_e,
				silver.compiler.definition.core.PinstanceBodyItem.i_e,
				silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_e };
		// Each of these expressions starts from empty and is finalised with its own result,
		// independent of anything around it.
		for (int k = 0; k < rootExpr.length; k++) {
			// The downSubst is a new empty substitution, built when the equation is demanded.
			rootInh[k][rootExpr[k]][dE] = emptySubstitution();
			// The finalSubst is the expression's own upSubst, so its type errors are judged after
			// all of its own unifications.
			rootInh[k][rootExpr[k]][fE] = childSynthesizedOf(rootExpr[k], uE);
		}
	}

	// Type errors of the core operators: where the unification the operator demands fails under
	// the final substitution, an error at the operator, naming the types as they finally are.
	private static void initOperatorTypeErrors() {
		// This is the errors slot of Expr in the core grammar. Each piece below is added to that
		// collection.
		final int errE = silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr;
		final int tyE = silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr;
		// This runs parallel to arithSyn. Entry k is the symbol that names the operator in its
		// message.
		final String[] arithOps = {"+", "-", "/", "%"};
		final common.Lazy[][] arithSyn = {
				silver.compiler.definition.core.Pplus.synthesizedAttributes,
				silver.compiler.definition.core.Pminus.synthesizedAttributes,
				silver.compiler.definition.core.Pdivide.synthesizedAttributes,
				silver.compiler.definition.core.Pmodulus.synthesizedAttributes };
		// Each arithmetic production gets one piece that compares its two operand types.
		for (int k = 0; k < arithSyn.length; k++) {
			// The symbol is copied to a final local so the anonymous Lazy below can capture it.
			final String op = arithOps[k];
			errorsPiece(arithSyn[k], errE, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				// Both types are given, joined by " and ". The message reads "Operands to + must
				// be the same type. Instead they are ", the left type, " and ", then the right
				// type.
				return typeMismatch(context, context.childDecorated(0).synthesized(tyE), context.childDecorated(2).synthesized(tyE), "Operands to " + op + " must be the same type. Instead they are ", " and ");
			}});
		}
		// This runs parallel to boolSyn, with && for and and || for or.
		final String[] boolOps = {"&&", "||"};
		final common.Lazy[][] boolSyn = {
				silver.compiler.definition.core.Pand.synthesizedAttributes,
				silver.compiler.definition.core.Por.synthesizedAttributes };
		for (int k = 0; k < boolSyn.length; k++) {
			final String op = boolOps[k];
			// The two operand checks are independent and appended, so a connective can report
			// zero, one or two errors, with the first operand's error first.
			errorsPiece(boolSyn[k], errE, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				return appendList(typeMismatch(context, context.childDecorated(0).synthesized(tyE), new silver.compiler.definition.type.PboolType(false), "First operand to " + op + " must be type Boolean. Instead it is of type ", null),
						typeMismatch(context, context.childDecorated(2).synthesized(tyE), new silver.compiler.definition.type.PboolType(false), "Second operand to " + op + " must be type Boolean. Instead it is of type ", null));
			}});
		}
		// Without a separator only one type is named, the operand's type after finalSubst.
		errorsPiece(silver.compiler.definition.core.PnotOp.synthesizedAttributes, errE, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return typeMismatch(context, context.childDecorated(silver.compiler.definition.core.PnotOp.i_e).synthesized(tyE), new silver.compiler.definition.type.PboolType(false), "Operand to ! must be type Boolean. Instead it is of type ", null);
		}});
		// The condition error comes before the branch error. Both are checked, so both can appear
		// together.
		errorsPiece(silver.compiler.definition.core.PifThenElse.synthesizedAttributes, errE, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return appendList(typeMismatch(context, context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1).synthesized(tyE), new silver.compiler.definition.type.PboolType(false), "Condition must be of type Boolean. Instead it is of type ", null),
					typeMismatch(context, context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e2).synthesized(tyE), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(tyE), "Then and else branches must have the same type. Instead they are ", " and "));
		}});
	}

	// This allocates one local's arrays in a production that has a TypeCheck local. Without it,
	// the later writes to localInheritedAttributes[local] would index a missing array.
	private static void setupCheckLocal(final common.Lazy[][] inh, final common.Lazy[][][] transInh, final common.Lazy[][] transDecSites, final String[] names, final int local, final String prod) {
		// The inherited array is sized by TypeCheck's inherited count, which must cover downSubst
		// at 0 and finalSubst at 1.
		inh[local] = new common.Lazy[NTypeCheck.num_inh_attrs];
		// The per-synthesized-attribute arrays are sized by TypeCheck's synthesized count. Their
		// entries are left unset here.
		transInh[local] = new common.Lazy[NTypeCheck.num_syn_attrs][];
		transDecSites[local] = new common.Lazy[NTypeCheck.num_syn_attrs];
		// The local's name joins the production's full name, ":local:" and the local's full name.
		names[local] = prod + ":local:silver:compiler:analysis:typechecking:core:errCheck1";
	}

	// Attribute equations: the local errCheck1 checks the attribute's type (left) against the
	// expression's (right) after the expression's substitution; the statement's upSubst is the
	// check's, and where they do not unify the statement reports the error, as the collection
	// attribute equations do.
	private static void initAttributeEquationChecks() {
		// Synthesized attribute equations get the check that compares the attribute's type with
		// the expression's type.
		attributeEquationCheck(silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes, silver.compiler.definition.core.PsynthesizedAttributeDef.localAttributes, silver.compiler.definition.core.PsynthesizedAttributeDef.localInheritedAttributes,
				Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_synthesizedAttributeDef, silver.compiler.definition.core.PsynthesizedAttributeDef.i_attr, silver.compiler.definition.core.PsynthesizedAttributeDef.i_e);
		// Inherited attribute equations get the same check, on their own local and child indices.
		attributeEquationCheck(silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes, silver.compiler.definition.core.PinheritedAttributeDef.localAttributes, silver.compiler.definition.core.PinheritedAttributeDef.localInheritedAttributes,
				Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_inheritedAttributeDef, silver.compiler.definition.core.PinheritedAttributeDef.i_attr, silver.compiler.definition.core.PinheritedAttributeDef.i_e);
	}

	// This installs four parts for one equation production: the check local, its two inherited
	// substitutions, the statement's upSubst and an error piece.
	private static void attributeEquationCheck(final common.Lazy[] syn, final common.Lazy[] locals, final common.Lazy[][] localInh, final int local, final int attr, final int e) {
		final int uE = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;
		final int uS = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int fS = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int uC = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck;
		// The local is a check node built from the attribute's typerep (left) and the expression's
		// typerep (right). Both are passed as lazy child values.
		locals[local] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return new Pcheck(false, context.childDecoratedSynthesizedLazy(attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur),
					context.childDecoratedSynthesizedLazy(e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
		}};
		// The check continues from the expression's upSubst, so the types are compared after the
		// expression's own unifications.
		localInh[local][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = childSynthesizedOf(e, uE);
		// The check's finalSubst is the statement's finalSubst, which in a statement list is this
		// statement's own upSubst.
		localInh[local][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = inheritedOf(fS);
		// This replaces the expression-threading equation, so the statement reports the check's
		// upSubst.
		syn[uS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.localDecorated(local).synthesized(uC);
		}};
		// The piece is added to the statement's errors collection, next to any other pieces that
		// production already has.
		errorsPiece(syn, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.DecoratedNode check = context.localDecorated(local);
			// An empty list is returned when the check found no error, and the message attributes
			// are not demanded in that case.
			if (!((Boolean) check.synthesized(Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
				return common.ConsCell.nil;
			}
			// The message reads "Attribute ", the attribute's name, " has type " and the check's
			// left text, then " but the expression being assigned to it has type " and the right
			// text.
			final String text = "Attribute " + context.childDecorated(attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur).toString()
					+ " has type " + check.synthesized(Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck).toString()
					+ " but the expression being assigned to it has type " + check.synthesized(Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck).toString();
			// This is a single error at the statement's location.
			return new common.ConsCell(new silver.langutil.Perr(false, ((silver.compiler.definition.core.NProductionStmt) context.getNode()).getAnno_silver_core_location(), new common.StringCatter(text)), common.ConsCell.nil);
		}});
	}

	// return e;: the local errCheck1 checks the function's declared return type (left), found
	// through the frame's signature, against the expression's (right) after the expression's
	// substitution; the statement's upSubst is the check's, and where they do not unify the
	// statement reports the error, as the attribute equations do.
	private static void initReturnCheck() {
		// This is the local slot that setupInheritedAttributes allocated for returnDef.
		final int local = Init.silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_returnDef;
		final int e = silver.compiler.definition.core.PreturnDef.i_e;
		final int uE = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;
		final int uS = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int fS = Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt;
		final int uC = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck;
		silver.compiler.definition.core.PreturnDef.localAttributes[local] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The left type is a Thunk, so the frame and signature are decorated only when the
			// check demands it.
			return new Pcheck(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The frame is decorated with this statement as parent and with no attribute
				// arrays.
				final common.DecoratedNode frame = ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				// The chain goes from the frame's signature to its output element and then to that
				// element's typerep. That typerep is the declared return type being checked.
				return ((common.Decorable) ((common.Decorable) frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
			}}), context.childDecoratedSynthesizedLazy(e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
		}};
		// As for attribute equations, the check starts from the expression's upSubst.
		silver.compiler.definition.core.PreturnDef.localInheritedAttributes[local][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = childSynthesizedOf(e, uE);
		// The check's finalSubst is the statement's finalSubst.
		silver.compiler.definition.core.PreturnDef.localInheritedAttributes[local][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = inheritedOf(fS);
		// This replaces the expression-threading equation that the statement loop gave returnDef.
		silver.compiler.definition.core.PreturnDef.synthesizedAttributes[uS] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.localDecorated(local).synthesized(uC);
		}};
		errorsPiece(silver.compiler.definition.core.PreturnDef.synthesizedAttributes, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt, new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.DecoratedNode check = context.localDecorated(local);
			// No message is built, and the frame is not decorated, when the check found no error.
			if (!((Boolean) check.synthesized(Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
				return common.ConsCell.nil;
			}
			// The frame is decorated again here, separately from the one inside the Thunk, to read
			// the function's full name.
			final common.DecoratedNode frame = ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// The message reads "Function ", the name, " has return type " and the left text, then
			// " but the expression being returned has type " and the right text.
			final String text = "Function " + frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext).toString()
					+ " has return type " + check.synthesized(Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck).toString()
					+ " but the expression being returned has type " + check.synthesized(Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck).toString();
			return new common.ConsCell(new silver.langutil.Perr(false, ((silver.compiler.definition.core.NProductionStmt) context.getNode()).getAnno_silver_core_location(), new common.StringCatter(text)), common.ConsCell.nil);
		}});
	}

	// Adds a piece to the errors collection of a production, creating the collection if this is
	// its first equation.
	private static void errorsPiece(final common.Lazy[] syn, final int slot, final common.Lazy piece) {
		// The first piece for a production creates the collection with this slot. Later pieces
		// from this grammar are added to that same object.
		if (syn[slot] == null) {
			syn[slot] = new silver.langutil.CAerrors(slot);
		}
		((common.CollectionAttribute) syn[slot]).addPiece(piece);
	}

	// [] when t1 and t2 unify under this expression's finalSubst; otherwise one error at the
	// expression: the message, t1, and (when and is given) the separator and t2.
	private static common.ConsCell typeMismatch(final common.DecoratedNode context, final Object t1, final Object t2, final String message, final String and) {
		// The origin context names the checked node. Each function call below passes it.
		final common.OriginContext ctx = new common.OriginContext(context.getNode(), null);
		// This reads Expr's finalSubst, so the context must be an Expr node. Each caller here is
		// an operator production on Expr.
		final Object fs = context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		// Both types are put through finalSubst first, so the message shows them as they finally
		// are.
		final silver.compiler.definition.type.NType a = silver.compiler.definition.type.PperformSubstitution.invoke(ctx, t1, fs);
		final silver.compiler.definition.type.NType b = silver.compiler.definition.type.PperformSubstitution.invoke(ctx, t2, fs);
		// The substituted types are unified, and the failure flag is read from the resulting
		// Substitution once it is decorated.
		final boolean failed = ((Boolean) silver.compiler.definition.type.Punify.invoke(ctx, a, b).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue();
		if (!failed) {
			return common.ConsCell.nil;
		}
		// When the separator is null, only the first type is printed. For example, the message
		// reads "Operand to ! must be type Boolean. Instead it is of type " followed by that type.
		final String text = message + silver.compiler.definition.type.PprettyType.invoke(ctx, a).toString() + (and == null ? "" : and + silver.compiler.definition.type.PprettyType.invoke(ctx, b).toString());
		// This is one error at the expression's location, as a one-element list.
		return new common.ConsCell(new silver.langutil.Perr(false, ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location(), new common.StringCatter(text)), common.ConsCell.nil);
	}

	// A non-destructive append. It copies each cell of l1 and shares l2 as the tail.
	private static common.ConsCell appendList(final common.ConsCell l1, final common.ConsCell l2) {
		// Recursion depth equals l1's length. Here l1 comes from typeMismatch, so it holds zero or
		// one element.
		return l1.nil() ? l2 : new common.ConsCell(l1.head(), appendList(l1.tail(), l2));
	}

	// context.inherited(slot)
	private static common.Lazy inheritedOf(final int slot) {
		// The value is read each time the equation is evaluated. Nothing is captured except the
		// slot index.
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.inherited(slot);
		}};
	}

	// child.slot
	private static common.Lazy childSynthesizedOf(final int child, final int slot) {
		// The child is decorated through the context, so its attributes are computed in that
		// child's own decoration.
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return context.childDecorated(child).synthesized(slot);
		}};
	}

	// Each evaluation builds a new empty substitution, attributed to the current node as its
	// origin.
	private static common.Lazy emptySubstitution() {
		return new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
		}};
	}

	// Each entry is {child, child's downSubst slot, child's upSubst slot, child's finalSubst slot}:
	// the first child receives this node's downSubst, each later one the previous child's upSubst;
	// every child receives this node's finalSubst.
	private static void thread(final common.Lazy[][] childInh, final int down, final int fin, final int[][] children) {
		// For application's entries {0,...}, {2,...} and {4,...}, child 0 gets this node's
		// downSubst, child 2 gets child 0's upSubst, and child 4 gets child 2's upSubst. The
		// node's own upSubst is left to the caller.
		for (int k = 0; k < children.length; k++) {
			final int[] c = children[k];
			// Only the first entry in the list receives the node's own downSubst.
			if (k == 0) {
				childInh[c[0]][c[1]] = inheritedOf(down);
			} else {
				// The slot is read from the previous entry, because that child may be a different
				// nonterminal with its own numbering.
				childInh[c[0]][c[1]] = childSynthesizedOf(children[k - 1][0], children[k - 1][2]);
			}
			// Every listed child receives the node's finalSubst, so all errors in the chain are
			// judged under one substitution.
			childInh[c[0]][c[3]] = inheritedOf(fin);
		}
	}

	// The substitution s extended with the unifier of t1 and t2 as they stand under s, as check
	// computes it.
	// s extended by unifying the type of the argument at child arg (under its own final substitution)
	// with the type expected for it; a missing argument (_) or one beyond the function's parameters
	// leaves s as it is.
	private static Object unifyArgument(final common.DecoratedNode context, final Object s, final int arg) {
		// The argument node is decorated as a child of this list.
		final common.DecoratedNode a = context.childDecorated(arg);
		// The expected types, as passed down to this list. Their head is the type for this list's
		// last argument.
		final common.ConsCell expected = (common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs);
		// For a missing argument (any argument that is not a present one), or when no expected
		// type is left, the substitution is returned unchanged.
		if (!(a.getNode() instanceof silver.compiler.definition.core.PpresentAppExpr) || expected.nil()) {
			return s;
		}
		// This is the expression inside the present argument. It starts from the empty
		// substitution, as the root list sets up.
		final common.DecoratedNode e = a.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e);
		final int tyE = silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr;
		final int uE = Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;
		// The argument's type has its own upSubst applied, because that expression did not start
		// from s. It is then unified under s with the expected head.
		return unifyUnder(context, s, silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), e.synthesized(tyE), e.synthesized(uE)), expected.head());
	}

	// This performs the substitution on both types, unifies them and composes the unifier onto s.
	// For example, if s binds a0 to Integer and the types are a0 and a1, the result is s plus a1
	// bound to Integer.
	private static Object unifyUnder(final common.DecoratedNode context, final Object s, final Object t1, final Object t2) {
		final common.OriginContext ctx = new common.OriginContext(context.getNode(), null);
		// A failing unify is not checked here. The operator errors recompute it under finalSubst
		// in typeMismatch.
		return silver.compiler.definition.type.PcomposeSubst.invoke(ctx, s, silver.compiler.definition.type.Punify.invoke(ctx, silver.compiler.definition.type.PperformSubstitution.invoke(ctx, t1, s), silver.compiler.definition.type.PperformSubstitution.invoke(ctx, t2, s)));
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_inh__ON__TypeCheck = 0;
	// The counters are declared before the constants, so each holds 0 when the first constant that
	// uses it runs.
	public static int count_syn__ON__TypeCheck = 0;
	// Local-slot counters for this grammar's own productions check and checkNonterminal.
	public static int count_local__ON__silver_compiler_analysis_typechecking_core_check = 0;
	public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkNonterminal = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	// Slots on core nonterminals take the core grammar's counter value at this moment and then
	// increment it. This keeps them apart from that nonterminal's other slots.
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_inh__ON__ProductionBody++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmts++;
	// TypeCheck's inherited counter goes 0, then 1, then 2, so downSubst is 0, finalSubst is 1 and
	// the final count is 2.
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
	// The synthesized counter gives leftpp 0, rightpp 1, typeerror 2 and upSubst 3, leaving
	// count_syn__ON__TypeCheck at 4.
	public static final int silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	// The type check of an attribute equation, a local of each equation production.
	public static final int silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_synthesizedAttributeDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef++;
	// Each equation production has its own local counter, so the two errCheck1 indices can be
	// equal without conflict.
	public static final int silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_inheritedAttributeDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_inheritedAttributeDef++;
	// The type check of a function's return statement, a local of returnDef.
	public static final int silver_compiler_analysis_typechecking_core_errCheck1__ON__silver_compiler_definition_core_returnDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_returnDef++;
	// upSubst on the core nonterminals comes from their synthesized counters, apart from their
	// inherited ones.
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		// The context is the shared top-level decoration node, set once when the class loads.
		context = common.TopNode.singleton;
	}
}
