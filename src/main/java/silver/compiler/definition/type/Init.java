/*
 * Runtime setup and helpers for the type grammar. Static counters give every attribute an index on
 * each nonterminal it occurs on. init fills the name tables, then runs the dependencies' init,
 * then installs equations and registers nonterminals and productions, and postInit records each
 * attribute–nonterminal pair with RTTIManager. The rest of the class computes what a Type can tell
 * from its shape: baseOf and argsOf take a type-application spine apart, default equations on
 * Type, PolyType, Kind and Context are built from them, derivedIsEqual gives structural equality,
 * and contextPP prints a constraint. Two global thunks build types and kinds, appTypes and
 * constructorKind.
 */
package silver.compiler.definition.type;

@SuppressWarnings ( { "unchecked", "unused", "rawtypes" } )
public class Init {

	// One guard per phase. Each flag is set before the phase does any work, so a call that comes
	// back through a cycle of grammar dependencies returns at once instead of recursing.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// silver.core is this grammar's only dependency here, and its statics are set up after
		// this grammar's preInit flag is raised.
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		// The flag is raised first, so a dependency whose init reaches back here returns without
		// running the setup twice.
		init = true;
		// The name tables and local attribute arrays are filled before any dependency or production
		// code looks up these slots.
		Init.setupInheritedAttributes();
		// The dependency's init runs between this grammar's name tables and its equations, so the
		// dependency sees these slots already named.
		silver.core.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// Occurs registration waits until the dependency's postInit has finished.
		postInit = true;
		silver.core.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:argKinds", Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
		// The same attribute name is registered once for each nonterminal it occurs on, each time
		// with that nonterminal's own index constant. arity gets index 0 on PolyType and 0 on
		// Type, and the two are separate slots in separate tables.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:arity", Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:arity", Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:asNtOrDecType", Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:asNtOrDecType", Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:baseType", Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
		// boundVariables is an inherited attribute, so these indices come from the inherited
		// counters and point into occurs_inh, not occurs_syn.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:boundVariables", Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:boundVariables", Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:boundVars", Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:contexts", Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:decoratedType", Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:defaultSpecialization", Init.silver_compiler_definition_type_defaultSpecialization__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:failure", Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:flatRenamed", Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeVariables", Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inhSetMembers", Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inputTypes", Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isApplicable", Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isDecorated", Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isError", Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isNonterminal", Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isUniqueDecorated", Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:kindrep", Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:kindrep", Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:monoType", Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:namedTypes", Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:outputType", Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substituted", Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substitution", Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:typepp", Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:typepp", Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typepp", Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:typerep", Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		// compareTo and isEqual are registered on Context, Kind, PolyType and TyVar. These are the
		// pairs that derivedIsEqual and valuesEqual look up by name.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:compareTo", Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType);
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:isEqual", Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables. The fully qualified name is
	// stored at the slot of each attribute's index constant.
	private static void setupInheritedAttributes() {
		// Whether a name goes to occurs_inh or occurs_syn follows the counter its index came from.
		// argKinds is the first synthesized index on Kind, so it fills NKind.occurs_syn[0], and
		// typepp and isEqual on Kind fill slots 1 and 2.
		NKind.occurs_syn[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:argKinds";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:arity";
		NType.occurs_syn[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:arity";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:asNtOrDecType";
		NType.occurs_syn[Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:asNtOrDecType";
		NType.occurs_syn[Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:baseType";
		// boundVariables and compareTo on Context take inherited slots 0 and 1, and freeVariables,
		// typepp and isEqual take synthesized slots 0, 1 and 2. Equal numbers in the two tables do
		// not clash.
		NContext.occurs_inh[Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:boundVariables";
		NType.occurs_inh[Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:boundVariables";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:boundVars";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:contexts";
		NType.occurs_syn[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:decoratedType";
		NType.occurs_syn[Init.silver_compiler_definition_type_defaultSpecialization__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:defaultSpecialization";
		NSubstitution.occurs_syn[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:failure";
		NType.occurs_syn[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:flatRenamed";
		NContext.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:freeVariables";
		NType.occurs_syn[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeVariables";
		NType.occurs_syn[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inhSetMembers";
		NType.occurs_syn[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inputTypes";
		NType.occurs_syn[Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isApplicable";
		NType.occurs_syn[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isDecorated";
		NType.occurs_syn[Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isError";
		NType.occurs_syn[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isNonterminal";
		NType.occurs_syn[Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isUniqueDecorated";
		NTyVar.occurs_syn[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:kindrep";
		NType.occurs_syn[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:kindrep";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:monoType";
		NType.occurs_syn[Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:namedTypes";
		NType.occurs_syn[Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:outputType";
		NType.occurs_syn[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substituted";
		// substitution is Type's second inherited attribute, after boundVariables, so it fills
		// NType.occurs_inh[1].
		NType.occurs_inh[Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substitution";
		NContext.occurs_syn[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:typepp";
		NKind.occurs_syn[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:typepp";
		NType.occurs_syn[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";
		NPolyType.occurs_syn[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:typerep";
		NContext.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = "silver:core:compareTo";
		NKind.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind] = "silver:core:compareTo";
		NPolyType.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType] = "silver:core:compareTo";
		NTyVar.occurs_inh[Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar] = "silver:core:compareTo";
		NContext.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = "silver:core:isEqual";
		NKind.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = "silver:core:isEqual";
		NPolyType.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = "silver:core:isEqual";
		NTyVar.occurs_syn[Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = "silver:core:isEqual";
	}

	// Installs attribute equations for every production of this grammar, then registers each one.
	// Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// The first nonterminal registered is Context, then its seven productions, before Kind and
		// the others.
		common.RTTIManager.registerNonterminal(NContext.nonterminalton);
		PannoOccursContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PannoOccursContext.prodleton);
		PinhOccursContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhOccursContext.prodleton);
		PinhSubsetContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSubsetContext.prodleton);
		PinstContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinstContext.prodleton);
		PsynOccursContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsynOccursContext.prodleton);
		PtypeErrorContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeErrorContext.prodleton);
		PtypeableContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtypeableContext.prodleton);
		common.RTTIManager.registerNonterminal(NKind.nonterminalton);
		ParrowKind.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(ParrowKind.prodleton);
		PinhSetKind.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSetKind.prodleton);
		PstarKind.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstarKind.prodleton);
		common.RTTIManager.registerNonterminal(NPolyType.nonterminalton);
		PconstraintType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PconstraintType.prodleton);
		PmonoType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmonoType.prodleton);
		PpolyType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpolyType.prodleton);
		common.RTTIManager.registerNonterminal(NSubstitution.nonterminalton);
		Psubstitution.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(Psubstitution.prodleton);
		common.RTTIManager.registerNonterminal(NTyVar.nonterminalton);
		PtyVar.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtyVar.prodleton);
		PtyVarNamed.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtyVarNamed.prodleton);
		common.RTTIManager.registerNonterminal(NType.nonterminalton);
		PappType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PappType.prodleton);
		PboolType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PboolType.prodleton);
		PdecoratedType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdecoratedType.prodleton);
		PerrorType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PerrorType.prodleton);
		PfloatType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfloatType.prodleton);
		PfunctionType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctionType.prodleton);
		PinhSetType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PinhSetType.prodleton);
		PintType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PintType.prodleton);
		PnonterminalType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PnonterminalType.prodleton);
		PskolemType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PskolemType.prodleton);
		PstringType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringType.prodleton);
		PterminalIdType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalIdType.prodleton);
		PterminalType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PterminalType.prodleton);
		PuniqueDecoratedType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PuniqueDecoratedType.prodleton);
		PvarType.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PvarType.prodleton);
		// The defaults are installed after every production's own equations, and before the
		// per-production isEqual slots below.
		typeDefaults();
		polyTypeDefaults();
		contextDefaults();
		// silver:core:isEqual by the derived rule: same production, equal children.
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		// Each line writes into the production's own synthesized table at the nonterminal's
		// isEqual index, and passes the matching compareTo index so the Lazy reads the other term
		// from the right inherited slot. For PolyType that is isEqual 6 and compareTo 0.
		silver.compiler.definition.type.PconstraintType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		silver.compiler.definition.type.PinhSetKind.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		silver.compiler.definition.type.PmonoType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		silver.compiler.definition.type.PpolyType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context);
	}

	// Per-nonterminal and per-production counters. They must stay declared above the index
	// constants, since each constant takes its counter's current value and then increments it.
	public static int count_inh__ON__Context = 0;
	// The counts start at 0 and are raised only by the post-increments of the index constants
	// below. Their final values are the table sizes the nonterminal classes read.
	public static int count_syn__ON__Context = 0;
	public static int count_inh__ON__Kind = 0;
	public static int count_syn__ON__Kind = 0;
	public static int count_inh__ON__PolyType = 0;
	public static int count_syn__ON__PolyType = 0;
	public static int count_inh__ON__Substitution = 0;
	public static int count_syn__ON__Substitution = 0;
	public static int count_inh__ON__TyVar = 0;
	public static int count_syn__ON__TyVar = 0;
	public static int count_inh__ON__Type = 0;
	public static int count_syn__ON__Type = 0;
	// Local-attribute counters, one per production or function name. No index constant in this
	// class increments any of them.
	public static int count_local__ON__silver_compiler_definition_type_annoOccursContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_appType = 0;
	public static int count_local__ON__silver_compiler_definition_type_arrowKind = 0;
	public static int count_local__ON__silver_compiler_definition_type_boolType = 0;
	public static int count_local__ON__silver_compiler_definition_type_constraintType = 0;
	public static int count_local__ON__silver_compiler_definition_type_decoratedType = 0;
	public static int count_local__ON__silver_compiler_definition_type_errorType = 0;
	public static int count_local__ON__silver_compiler_definition_type_floatType = 0;
	public static int count_local__ON__silver_compiler_definition_type_functionType = 0;
	public static int count_local__ON__silver_compiler_definition_type_inhOccursContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_inhSetKind = 0;
	public static int count_local__ON__silver_compiler_definition_type_inhSetType = 0;
	public static int count_local__ON__silver_compiler_definition_type_inhSubsetContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_instContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_intType = 0;
	public static int count_local__ON__silver_compiler_definition_type_monoType = 0;
	public static int count_local__ON__silver_compiler_definition_type_nonterminalType = 0;
	public static int count_local__ON__silver_compiler_definition_type_polyType = 0;
	public static int count_local__ON__silver_compiler_definition_type_skolemType = 0;
	public static int count_local__ON__silver_compiler_definition_type_starKind = 0;
	public static int count_local__ON__silver_compiler_definition_type_stringType = 0;
	public static int count_local__ON__silver_compiler_definition_type_substitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_synOccursContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_terminalIdType = 0;
	public static int count_local__ON__silver_compiler_definition_type_terminalType = 0;
	public static int count_local__ON__silver_compiler_definition_type_tyVar = 0;
	public static int count_local__ON__silver_compiler_definition_type_tyVarNamed = 0;
	public static int count_local__ON__silver_compiler_definition_type_typeErrorContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_typeableContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_uniqueDecoratedType = 0;
	public static int count_local__ON__silver_compiler_definition_type_varType = 0;
	public static int count_local__ON__silver_compiler_definition_type_composeSubst = 0;
	public static int count_local__ON__silver_compiler_definition_type_emptySubst = 0;
	public static int count_local__ON__silver_compiler_definition_type_errorSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshInhSet = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshTyVar = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshTyVarNamed = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshTyVars = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshenContextWith = 0;
	public static int count_local__ON__silver_compiler_definition_type_freshenTypeWith = 0;
	public static int count_local__ON__silver_compiler_definition_type_performContextRenaming = 0;
	public static int count_local__ON__silver_compiler_definition_type_performContextSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_performRenaming = 0;
	public static int count_local__ON__silver_compiler_definition_type_performSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_prettyContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_prettyContextWith = 0;
	public static int count_local__ON__silver_compiler_definition_type_prettyKind = 0;
	public static int count_local__ON__silver_compiler_definition_type_prettyType = 0;
	public static int count_local__ON__silver_compiler_definition_type_prettyTypeWith = 0;
	public static int count_local__ON__silver_compiler_definition_type_setUnionTyVars = 0;
	public static int count_local__ON__silver_compiler_definition_type_setUnionTyVarsAll = 0;
	public static int count_local__ON__silver_compiler_definition_type_subst = 0;
	public static int count_local__ON__silver_compiler_definition_type_unify = 0;
	public static int count_local__ON__silver_compiler_definition_type_unifyDirectional = 0;
	public static int count_local__ON__silver_compiler_definition_type_zipVarsAndTypesIntoSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_zipVarsIntoSkolemizedSubstitution = 0;
	// Index constants: each takes its counter's value at the moment of its declaration.
	public static final int silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
	// A post-increment returns the counter's old value. argKinds on Kind takes 0 and leaves
	// count_syn__ON__Kind at 1, and arity on PolyType takes PolyType's own 0. In declaration order
	// Type's synthesized indices run from arity 0 through typepp 18.
	public static final int silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	// Inherited and synthesized counters are separate. boundVariables takes inherited 0 on both
	// Context and Type, while freeVariables later takes synthesized 0 on Context.
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
	public static final int silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_defaultSpecialization__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
	public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	// substitution is inherited index 1 on Type. The default equations for substituted and
	// flatRenamed read it.
	public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
	public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
	public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
	public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	// compareTo is inherited index 1 on Context, after boundVariables, and 0 on Kind, PolyType and
	// TyVar. These are the values passed to derivedIsEqual.
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Kind = count_inh__ON__Kind++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_PolyType = count_inh__ON__PolyType++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_type_TyVar = count_inh__ON__TyVar++;
	// isEqual is declared last on each nonterminal here, so it takes synthesized 2 on Context, 2
	// on Kind, 6 on PolyType and 1 on TyVar.
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
	static final common.DecoratedNode context;
	static {
		// The assignment is in a static block after every index constant, so it runs only once all
		// counters have their values.
		context = common.TopNode.singleton;
	}

	/**
	 * appTypes(t, ts): t applied to each type of ts in turn, so appTypes(Pair, [a, b]) is Pair<a b>.
	 */
	public static final common.Thunk<common.NodeFactory<NType>> global_appTypes = new common.Thunk<common.NodeFactory<NType>>(new common.Thunk.Evaluable<common.NodeFactory<NType>>() {
		// The Thunk runs eval only when the global is first demanded, and the factory it builds is
		// then reused.
		@Override
		public final common.NodeFactory<NType> eval() {
			return new common.NodeFactory<NType>() {
				@Override
				public final NType invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The first argument is forced and cast to a Type. A value of another type
					// throws ClassCastException.
					NType t = (NType)common.Util.demandIndex(args, 0);
					// The spine is built from the left. For Pair with [a, b] the result is
					// appType(appType(Pair, a), b). An empty list returns the first argument
					// unchanged.
					for (final Object a : (common.ConsCell)common.Util.demandIndex(args, 1)) {
						// The elements are passed unforced, and each new node is not unique.
						t = new PappType(false, t, a);
					}
					return t;
				}
				@Override
				public final common.TypeRep getType() {
					// A function of two positional parameters, Type and [Type], returning Type.
					// The parameters come first and the result last in the application chain.
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
				}
				@Override
				public final String toString() {
					return "silver:compiler:definition:type:appTypes";
				}
			};
		}
	});

	/**
	 * constructorKind(n): the kind of a type constructor taking n arguments of kind *, so
	 * constructorKind(2) is * -> * -> *.
	 */
	public static final common.Thunk<common.NodeFactory<NKind>> global_constructorKind = new common.Thunk<common.NodeFactory<NKind>>(new common.Thunk.Evaluable<common.NodeFactory<NKind>>() {
		@Override
		public final common.NodeFactory<NKind> eval() {
			return new common.NodeFactory<NKind>() {
				@Override
				public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The argument is forced and unboxed. A non-Integer value throws
					// ClassCastException.
					final int n = ((Integer)common.Util.demandIndex(args, 0)).intValue();
					// Each pass puts a new * on the left of the kind built so far, so the arrows
					// nest to the right. n = 2 gives * -> (* -> *), and n = 0 or any negative n
					// gives plain *.
					NKind k = new PstarKind(false);
					for (int i = 0; i < n; i++) {
						k = new ParrowKind(false, new PstarKind(false), k);
					}
					return k;
				}
				@Override
				public final common.TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
				}
				@Override
				public final String toString() {
					return "silver:compiler:definition:type:constructorKind";
				}
			};
		}
	});

	/**
	 * The head of a type application: Maybe for Maybe<Integer>, the function type constructor for
	 * a function type, the type itself otherwise.
	 */
	public static NType baseOf(final NType t0) {
		// Each step resolves before testing, so a head reached through an application whose
		// function part needs resolving is still found.
		NType t = PperformSubstitution.resolve(t0);
		// Pair<a b> is appType(appType(Pair, a), b), and two steps down the left children reach
		// Pair. A type that is not an application comes back resolved after no steps.
		while (t instanceof PappType) {
			t = PperformSubstitution.resolve((NType)t.getChild(0));
		}
		return t;
	}

	/**
	 * The arguments of a type application, in order.
	 */
	public static java.util.List<Object> argsOf(final NType t0) {
		// A LinkedList is used for the cheap addFirst below.
		final java.util.LinkedList<Object> l = new java.util.LinkedList<Object>();
		NType t = PperformSubstitution.resolve(t0);
		while (t instanceof PappType) {
			// The walk meets the last argument first, so each argument is put at the front. For
			// appType(appType(Pair, a), b), b is added and then a goes in front of it, giving [a,
			// b]. The arguments are taken unforced and unresolved.
			l.addFirst(t.getChildLazy(1));
			t = PperformSubstitution.resolve((NType)t.getChild(0));
		}
		return l;
	}

	/**
	 * The derived equality of a nonterminal (silver:core:isEqual, given the other term as the
	 * inherited compareTo): the other term was built by the same production and each child equals
	 * the other's, in the equality of the child's own type. Types are equal when they unify without
	 * binding, terms with an isEqual of their own use it, other terms compare child by child, lists
	 * element by element, and primitive values by value.
	 */
	public static common.Lazy derivedIsEqual(final int compareToIndex) {
		return new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The compareTo value must be a DecoratedNode, and its undecorated node is what
				// gets compared. A value of any other type throws ClassCastException.
				final common.Node other = ((common.DecoratedNode) context.inherited(compareToIndex)).getNode();
				return Boolean.valueOf(childrenEqual(context.originCtx, context.getNode(), other));
			}
		};
	}

	private static boolean childrenEqual(final common.OriginContext originCtx, final common.Node a, final common.Node b) {
		// Class identity stands in for being built by the same production. Nodes of different
		// productions are unequal without any child being read.
		if (a.getClass() != b.getClass()) {
			return false;
		}
		// The loop uses a's child count and stops at the first unequal child. A production with no
		// children always compares equal.
		for (int i = 0; i < a.getNumberOfChildren(); i++) {
			if (!valuesEqual(originCtx, a.getChild(i), b.getChild(i))) {
				return false;
			}
		}
		return true;
	}

	private static boolean valuesEqual(final common.OriginContext originCtx, final Object x0, final Object y0) {
		// Both sides are forced first, and decorated nodes are unwrapped to their undecorated
		// node, so a decorated and an undecorated form of the same term compare alike.
		Object x = common.Util.demand(x0);
		Object y = common.Util.demand(y0);
		if (x instanceof common.DecoratedNode) {
			x = ((common.DecoratedNode) x).getNode();
		}
		if (y instanceof common.DecoratedNode) {
			y = ((common.DecoratedNode) y).getNode();
		}
		// If either side is a StringCatter, the texts are compared, so a StringCatter and a plain
		// string with the same text are equal.
		if (x instanceof common.StringCatter || y instanceof common.StringCatter) {
			return x.toString().equals(y.toString());
		}
		// Lists are compared element by element until one ends, and both must end together. [x]
		// against [x, y] leaves the right side non-empty, which gives false.
		if (x instanceof common.ConsCell && y instanceof common.ConsCell) {
			common.ConsCell l = (common.ConsCell) x;
			common.ConsCell r = (common.ConsCell) y;
			while (!l.nil() && !r.nil()) {
				if (!valuesEqual(originCtx, l.head(), r.head())) {
					return false;
				}
				l = l.tail();
				r = r.tail();
			}
			return l.nil() && r.nil();
		}
		if (x instanceof NType && y instanceof NType) {
			// Two Types are compared by the Eq instance for Type and its eq member, not by their
			// children.
			return ((Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(originCtx, new Object[] {x, y}, null)).booleanValue();
		}
		if (x instanceof common.Node && y instanceof common.Node) {
			final common.Node nx = (common.Node) x;
			int isEqualIndex = -1;
			// Names are looked up in x's own tables. If a name appeared at more than one index,
			// the last one would win. On a Kind node the constants here give isEqual 2 and
			// compareTo 0.
			for (int i = 0; i < nx.getNumberOfSynAttrs(); i++) {
				if ("silver:core:isEqual".equals(nx.getNameOfSynAttr(i))) {
					isEqualIndex = i;
				}
			}
			int compareToIndex = -1;
			for (int i = 0; i < nx.getNumberOfInhAttrs(); i++) {
				if ("silver:core:compareTo".equals(nx.getNameOfInhAttr(i))) {
					compareToIndex = i;
				}
			}
			// If either attribute is missing, the comparison falls back to class and children.
			if (isEqualIndex < 0 || compareToIndex < 0) {
				return childrenEqual(originCtx, nx, (common.Node) y);
			}
			final common.Node ny = (common.Node) y;
			// Only the compareTo slot is filled. Every other inherited attribute of x stays null.
			final common.Lazy[] inhs = new common.Lazy[nx.getNumberOfInhAttrs()];
			inhs[compareToIndex] = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					// y is decorated at the top with no inherited attributes, and only if x's
					// isEqual equation demands compareTo.
					return ny.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				}
			};
			// x is decorated at the top with these inherited attributes and its isEqual is read.
			// The result must be a Boolean.
			return ((Boolean) nx.decorate(common.TopNode.singleton, inhs, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(isEqualIndex)).booleanValue();
		}
		// Anything else, such as boxed integers or booleans, falls back to Java's equals.
		return x.equals(y);
	}

	/**
	 * Installs a default equation on Type, used by every production that gives none of its own.
	 */
	private static void typeDefault(final int index, final java.util.function.Function<common.DecoratedNode, Object> f) {
		// The slot is shared by all Type productions. A second call with the same index replaces
		// the earlier equation.
		NType.defaultSynthesizedAttributes[index] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return f.apply(context);
			}
		};
	}

	// The default equations of Type. The productions of this grammar describe types only by their
	// children; what can be read off a type is computed here from its shape, the same way for all.
	private static void typeDefaults() {
		// substituted and flatRenamed differ only in the final flag given to substitute. Both read
		// the inherited substitution at index 1.
		typeDefault(silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type, c -> PperformSubstitution.substitute((NType)c.getNode(), (NSubstitution)c.inherited(silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type), false));
		typeDefault(silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type, c -> PperformSubstitution.substitute((NType)c.getNode(), (NSubstitution)c.inherited(silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type), true));
		// The printer gets the inherited boundVariables list, and its result is wrapped as a
		// StringCatter.
		typeDefault(silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type, c -> new common.StringCatter(PprettyTypeWith.pp((NType)c.getNode(), (common.ConsCell)c.inherited(silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type))));
		// The test looks only at the resolved node itself, so an application whose head is the
		// error type is not treated as an error.
		typeDefault(silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type, c -> PperformSubstitution.resolve((NType)c.getNode()) instanceof PerrorType);
		typeDefault(silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type, c -> baseOf((NType)c.getNode()));
		// The test uses the head of the application, so a function type with all its arguments
		// applied still counts as applicable.
		typeDefault(silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type, c -> baseOf((NType)c.getNode()) instanceof PfunctionType);
		// A function type is its constructor applied to the positional parameter types, then the
		// named parameter types, then the result type.
		typeDefault(silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type, c -> {
			final NType b = baseOf((NType)c.getNode());
			// The arity is child 0 of the function constructor, taken as an Integer. Any type
			// whose head is not a function type has arity 0.
			return b instanceof PfunctionType ? (Integer)b.getChild(0) : Integer.valueOf(0);
		});
		typeDefault(silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type, c -> {
			final NType b = baseOf((NType)c.getNode());
			if (!(b instanceof PfunctionType)) {
				return common.ConsCell.nil;
			}
			final java.util.List<Object> args = argsOf((NType)c.getNode());
			// min keeps subList in range when fewer arguments are applied than the constructor
			// declares. With child 0 = 2 and arguments [Integer, String, Boolean] the result is
			// [Integer, String], and with only [Integer] it is [Integer].
			return common.ConsCell.fromList(args.subList(0, Math.min(args.size(), ((Integer)b.getChild(0)).intValue())));
		});
		typeDefault(silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type, c -> {
			final NType b = baseOf((NType)c.getNode());
			final java.util.List<Object> args = argsOf((NType)c.getNode());
			// With no arguments, or with a head that is not a function type, the result is a new
			// error type.
			if (!(b instanceof PfunctionType) || args.isEmpty()) {
				return new PerrorType(false);
			}
			// The last applied argument is forced and returned. For [Integer, String, Boolean]
			// that is Boolean.
			return common.Util.demand(args.get(args.size() - 1));
		});
		typeDefault(silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type, c -> {
			final NType t = PperformSubstitution.resolve((NType)c.getNode());
			// Both the ordinary and the unique decorated forms count. isUniqueDecorated below
			// accepts only the unique one.
			return t instanceof PdecoratedType || t instanceof PuniqueDecoratedType;
		});
		typeDefault(silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type, c -> PperformSubstitution.resolve((NType)c.getNode()) instanceof PuniqueDecoratedType);
		// The test uses the head, so a nonterminal type applied to type arguments still counts.
		typeDefault(silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type, c -> baseOf((NType)c.getNode()) instanceof PnonterminalType);
		// The decorated form of a nonterminal type is Decorated with a fresh inherited set; any other
		// type has none.
		typeDefault(silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type, c -> {
			final NType t = (NType)c.getNode();
			if (baseOf(t) instanceof PnonterminalType) {
				// The unresolved node is wrapped together with a fresh inherited set taken from
				// this context's origin context.
				return new PdecoratedType(false, t, PfreshInhSet.invoke(c.originCtx));
			}
			return new PerrorType(false);
		});
		typeDefault(silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type, c -> {
			final NType t = PperformSubstitution.resolve((NType)c.getNode());
			if (t instanceof PdecoratedType || t instanceof PuniqueDecoratedType) {
				// One decorated layer is stripped by returning child 0. Any other resolved type is
				// returned as it is.
				return t.getChild(0);
			}
			return t;
		});
		typeDefault(silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type, c -> {
			final NType t = PperformSubstitution.resolve((NType)c.getNode());
			// The members are child 0 of an inherited-set type. Any other type gives the empty
			// list.
			return t instanceof PinhSetType ? t.getChild(0) : common.ConsCell.nil;
		});
		// By default a type specializes to itself.
		typeDefault(silver_compiler_definition_type_defaultSpecialization__ON__silver_compiler_definition_type_Type, c -> c.getNode());
		// The named parameters of a function type, each paired with its type, in order; any other
		// type has none.
		typeDefault(silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type, c -> {
			final NType b = baseOf((NType)c.getNode());
			if (!(b instanceof PfunctionType)) {
				return common.ConsCell.nil;
			}
			// Named parameters follow the n positional ones in the argument list, so pairing
			// starts at index n. With n = 1, names [x, y] and arguments [Integer, String, Boolean,
			// R], the result is (x, String), (y, Boolean).
			final int n = ((Integer)b.getChild(0)).intValue();
			final java.util.List<Object> args = argsOf((NType)c.getNode());
			final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
			int i = n;
			for (final Object name : (common.ConsCell)b.getChild(1)) {
				// If fewer arguments are applied than there are names, only the names that have an
				// argument are paired.
				if (i >= args.size()) {
					break;
				}
				l.add(new silver.core.Ppair(false, name, args.get(i)));
				i++;
			}
			return common.ConsCell.fromList(l);
		});
	}

	// The arity and the nonterminal-or-decorated form of a type scheme are those of its type
	// (with its bound variables fresh).
	private static void polyTypeDefaults() {
		final int[][] viaTyperep = {
			{silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType, silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type},
			{silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType, silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type}};
		for (final int[] ix : viaTyperep) {
			// Each row pairs a PolyType index with a Type index: arity 0 with 0, and asNtOrDecType
			// 1 with 1. The loop variable ix is a new final array on each pass, so each Lazy keeps
			// its own pair.
			NPolyType.defaultSynthesizedAttributes[ix[0]] = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final NType t = (NType)context.synthesized(silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
					// The scheme's typerep is decorated through dec, and the Type attribute at the
					// row's index is read from it.
					return PperformSubstitution.dec(t).synthesized(ix[1]);
				}
			};
		}
		// The InhSet kind takes no arguments and is shown as InhSet.
		PinhSetKind.synthesizedAttributes[silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// This goes into InhSet's own production table, not the Kind default, so only this kind is
		// printed by prettyKind here.
		PinhSetKind.synthesizedAttributes[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(PprettyKind.pp((NKind)context.getNode()));
			}
		};
	}

	// A context is shown the way it is written, with its type variables named after their position
	// in boundVariables. prettyContextWith binds the variables it is given; prettyContext those
	// free in the context.
	private static void contextDefaults() {
		NContext.defaultSynthesizedAttributes[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The default prints every Context through contextPP, using its inherited
				// boundVariables at index 0.
				return new common.StringCatter(contextPP((NContext)context.getNode(), (common.ConsCell)context.inherited(silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context)));
			}
		};
		PprettyContextWith.childInheritedAttributes[PprettyContextWith.i_c][silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The child c receives the tvs child as it is, without forcing or decorating it.
				return context.childAsIs(PprettyContextWith.i_tvs);
			}
		};
		PprettyContext.childInheritedAttributes[PprettyContext.i_c][silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// c's boundVariables comes from c's own freeVariables, so freeVariables on a
				// Context must not demand boundVariables or the evaluation would loop.
				return context.childDecorated(PprettyContext.i_c).synthesized(silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
			}
		};
	}

	// The type arguments of an attribute in a context, as written after its name.
	private static String argsPP(final common.ConsCell args, final common.ConsCell tvs) {
		// An empty argument list prints nothing, not empty brackets.
		if (args.nil()) {
			return "";
		}
		final StringBuilder sb = new StringBuilder("<");
		boolean first = true;
		for (final Object a : args) {
			if (!first) sb.append(" ");
			// Each argument is forced and printed with the same bound variables. If the printer
			// gives Integer and a, the result is <Integer a>.
			sb.append(PprettyTypeWith.pp((NType)common.Util.demand(a), tvs));
			first = false;
		}
		return sb.append(">").toString();
	}

	/**
	 * A context as it is written in a constraint list.
	 */
	public static String contextPP(final NContext c, final common.ConsCell tvs) {
		// The context kinds are told apart by instanceof, in order. An instance context prints as
		// its class name, a space, and its type.
		if (c instanceof PinstContext) {
			final PinstContext k = (PinstContext)c;
			return k.getChild_cls() + " " + PprettyTypeWith.pp(k.getChild_t(), tvs);
		}
		if (c instanceof PinhOccursContext) {
			final PinhOccursContext k = (PinhOccursContext)c;
			return "attribute " + k.getChild_attr() + argsPP(k.getChild_args(), tvs) + " occurs on " + PprettyTypeWith.pp(k.getChild_ntty(), tvs);
		}
		if (c instanceof PsynOccursContext) {
			final PsynOccursContext k = (PsynOccursContext)c;
			// A synthesized occurs constraint also prints its inherited-set type between the
			// attribute and occurs on, as in attribute env<a> i occurs on Expr.
			return "attribute " + k.getChild_attr() + argsPP(k.getChild_args(), tvs) + " " + PprettyTypeWith.pp(k.getChild_inhs(), tvs) + " occurs on " + PprettyTypeWith.pp(k.getChild_ntty(), tvs);
		}
		if (c instanceof PannoOccursContext) {
			final PannoOccursContext k = (PannoOccursContext)c;
			return "annotation " + k.getChild_attr() + argsPP(k.getChild_args(), tvs) + " occurs on " + PprettyTypeWith.pp(k.getChild_ntty(), tvs);
		}
		if (c instanceof PtypeableContext) {
			return "runtimeTypeable " + PprettyTypeWith.pp(((PtypeableContext)c).getChild_t(), tvs);
		}
		if (c instanceof PinhSubsetContext) {
			final PinhSubsetContext k = (PinhSubsetContext)c;
			return PprettyTypeWith.pp(k.getChild_i1(), tvs) + " subset " + PprettyTypeWith.pp(k.getChild_i2(), tvs);
		}
		if (c instanceof PtypeErrorContext) {
			// The message is put between quotes as it is, with no escaping.
			return "typeError \"" + ((PtypeErrorContext)c).getChild_msg() + "\"";
		}
		// Any other Context production prints as its full production name.
		return c.getName();
	}

}
