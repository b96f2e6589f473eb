/*
 * Sets up the primitive-pattern grammar at run time in three phases, initAllStatics, init and
 * postInit. Each phase is guarded by its own flag and forwards to the same phase of ten dependency
 * grammars, in one fixed order. The slot numbers it relies on are static constants drawn from
 * per-nonterminal counters when the class loads, so they exist before any phase runs. init names
 * those slots and allocates arrays for decorated locals; once the dependencies have run, it
 * registers four nonterminals and four productions, fills unequated child inherited attributes by
 * name, and installs default equations for two attributes it adds to Context. postInit registers
 * all 24 attribute occurrences declared here with RTTIManager.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases of the primitive-pattern grammar and numbers the slots
 * of PrimPattern(s) and VarBinder(s) and of the locals of its productions.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Init {
	// One guard per phase. Each phase sets its flag before doing any work, so a second call to the
	// same phase does nothing.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// This phase does no work of its own here; this grammar's constants are already set by the
	// field initializers below once the class has loaded.
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// The flag is set before the dependencies run, so a cycle of grammars that reaches back here
		// returns at once.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
	}

	// The second phase runs in three steps: slot names and local arrays first, then every
	// dependency's init, then this grammar's equations and registrations.
	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Writes into static tables of NPrimPattern, NVarBinders, NContext and the production
		// classes, indexed by the constants below.
		setupInheritedAttributes();
		// The dependency order here matches initAllStatics and postInit.
		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		// Equations go in only after every dependency has run its init, so the slot constants and
		// tables of the host grammars are in place.
		initProductionAttributeDefinitions();
	}

	// The third phase registers occurrences only after every dependency has finished its own
	// postInit.
	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		registerOccurs();
	}

	// Gives each attribute slot its full name and prepares storage for locals. The occurs_local
	// name of a local is built from the production name, ":local:" and the local's own name.
	private static void setupInheritedAttributes() {
		// Each name is stored at the slot of its index constant; inherited names go only into
		// occurs_inh and synthesized ones only into occurs_syn.
		NPrimPattern.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:downSubst";
		NPrimPattern.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:finalSubst";
		NPrimPattern.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:upSubst";
		NPrimPattern.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:core:freeVars";
		NPrimPattern.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:core:grammarName";
		NPrimPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:env:env";
		NPrimPattern.occurs_inh[silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:modification:primitivepattern:returnType";
		NPrimPattern.occurs_inh[silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:modification:primitivepattern:scrutineeType";
		NPrimPattern.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:translation:java:core:translation";
		NPrimPattern.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:langutil:errors";
		NPrimPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:langutil:unparse";
		NVarBinders.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:analysis:typechecking:core:finalSubst";
		NVarBinders.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:defs";
		NVarBinders.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:env";
		NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingIndex";
		NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingNames";
		NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingTypes";
		NVarBinders.occurs_syn[silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:boundNames";
		NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:matchingAgainst";
		NVarBinders.occurs_syn[silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:varBinderCount";
		NVarBinders.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:translation:java:core:translation";
		NVarBinders.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:langutil:unparse";
		// These two indexes come from the type grammar's Context counter, not from a counter in
		// this class; the names must sit at exactly those positions in NContext.occurs_syn.
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:modification:primitivepattern:contextPatternDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:modification:primitivepattern:contextPatternOccursDefs";
		// The decorated locals chk, errCheck1 and errCheck2 get an inherited-equation array sized
		// by NTypeCheck's inherited count, and two further arrays sized by its synthesized count.
		// Here chk is local slot 0 of prodPatternGadt.
		PprodPatternGadt.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PprodPatternGadt.localTransInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PprodPatternGadt.localTransDecSites[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:280:2:chk";
		// This local and the other undecorated locals (contextOccursDefs, scrutineeName,
		// contextDefs, prod_contexts, prod_type) get only a name, with no arrays allocated for
		// them.
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:292:2:prod_contexts_type";
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:302:2:contextOccursDefs";
		PprodPatternGadt.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PprodPatternGadt.localTransInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PprodPatternGadt.localTransDecSites[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:312:2:errCheck1";
		PprodPatternGadt.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PprodPatternGadt.localTransInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PprodPatternGadt.localTransDecSites[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:313:2:errCheck2";
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:342:2:scrutineeName";
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_343_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:343:2:contextDefs";
		// stringPattern numbers its locals with its own counter, so its errCheck1 is slot 0 and
		// errCheck2 is slot 1. The locals of the same names on prodPatternGadt are slots 3 and 4.
		PstringPattern.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PstringPattern.localTransInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PstringPattern.localTransDecSites[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PstringPattern.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern] = "silver:compiler:modification:primitivepattern:stringPattern:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:418:2:errCheck1";
		PstringPattern.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PstringPattern.localTransInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs][];
		PstringPattern.localTransDecSites[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];
		PstringPattern.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern] = "silver:compiler:modification:primitivepattern:stringPattern:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:419:2:errCheck2";
		// prod_contexts and prod_type take prodPatternGadt local slots 7 and 8, because their
		// constants are declared after the seven numbered locals.
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:prod_contexts";
		PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:prod_type";
	}

	// For each production, the order is: its own equations, then autocopy, then registration.
	// autocopy fills only slots that are still null, so it must come after the production's
	// equations, or it would also fill the slots those equations are meant to take.
	private static void initProductionAttributeDefinitions() {
		// Nonterminals are registered before the productions that build them.
		RTTIManager.registerNonterminal(NPrimPattern.nonterminalton);
		RTTIManager.registerNonterminal(NPrimPatterns.nonterminalton);
		RTTIManager.registerNonterminal(NVarBinder.nonterminalton);
		RTTIManager.registerNonterminal(NVarBinders.nonterminalton);
		PinhSubsetPatternConstraintDcl.initProductionAttributeDefinitions();
		autocopy(PinhSubsetPatternConstraintDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PinhSubsetPatternConstraintDcl.prodleton);
		PoccursPatternConstraintDcl.initProductionAttributeDefinitions();
		autocopy(PoccursPatternConstraintDcl.childInheritedAttributes);
		RTTIManager.registerProduction(PoccursPatternConstraintDcl.prodleton);
		PprodPatternGadt.initProductionAttributeDefinitions();
		autocopy(PprodPatternGadt.childInheritedAttributes);
		RTTIManager.registerProduction(PprodPatternGadt.prodleton);
		PstringPattern.initProductionAttributeDefinitions();
		autocopy(PstringPattern.childInheritedAttributes);
		RTTIManager.registerProduction(PstringPattern.prodleton);
		// Runs last. It writes into NContext's default table at slots taken from the type
		// grammar's counter.
		Init.contextPatternDefaults();
	}

	// Wraps a Java function as a NodeFactory whose invoke passes only the positional arguments
	// through. The origin context and named arguments are dropped.
	private static common.NodeFactory<common.ConsCell> contextPatternFunction(final String name, final String result, final java.util.function.Function<Object[], common.ConsCell> f) {
		return new common.NodeFactory<common.ConsCell>() {
			@Override
			public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return f.apply(args);
			}
			@Override
			public final common.TypeRep getType() {
				// Reports a five-argument function: Context, [TyVar], String, Location, String,
				// returning a list of result. For contextPatternDefs, result is the Def name,
				// giving a final type of [Def].
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep(result)));
			}
			@Override
			public final String toString() {
				// Printing the factory shows the attribute name passed in, not a type or a
				// production.
				return name;
			}
		};
	}

	// What a context of a production's signature puts in scope in the body of a pattern that
	// matches the production: the refined context (this one) stands for the signature's context
	// oc, over the type variables tvs, with its dictionary taken from the scrutinee (named by
	// scrutineeTrans). The arguments are oc, tvs, scrutineeTrans, the pattern's location and its
	// grammar.
	private static void contextPatternDefaults() {
		// Fills NContext's table of default synthesized equations, so a Context production that
		// defines neither attribute gets these.
		final Lazy[] d = silver.compiler.definition.type.NContext.defaultSynthesizedAttributes;
		d[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
			// Each time the attribute is demanded on a Context node, this returns a fresh factory
			// that closes over that node. The production checks below run when the factory is
			// invoked, not when it is built.
			public final Object eval(final DecoratedNode context) {
				final common.Node n = context.getNode();
				return contextPatternFunction("silver:compiler:modification:primitivepattern:contextPatternDefs", "silver:compiler:definition:env:Def", args -> {
					// The argument positions follow getType: args[0] is the Context, args[1] the
					// type variable list, args[2] the scrutinee string, args[3] the Location and
					// args[4] the grammar name.
					final Object oc = args[0], tvs = args[1], st = args[2], sl = args[3], sg = args[4];
					if (n instanceof silver.compiler.definition.type.PinhSubsetContext) {
						// The constructors take the grammar (sg) before the location (sl), which
						// is the reverse of the argument order. Children 0 and 1 of the matched
						// context node are passed lazily, unevaluated.
						return new common.ConsCell(new silver.compiler.definition.env.PtcInstDef(false, new PinhSubsetPatternConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(1), oc, tvs, st, sg, sl)), common.ConsCell.nil);
					}
					if (n instanceof silver.compiler.definition.type.PinstContext) {
						// Instance and typeable contexts use the host grammar's ordinary
						// declarations and receive neither oc nor st. Each matched case returns a
						// list with exactly one element, wrapped in PtcInstDef.
						return new common.ConsCell(new silver.compiler.definition.env.PtcInstDef(false, new silver.compiler.definition.env.PinstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(1), tvs, sg, sl)), common.ConsCell.nil);
					}
					if (n instanceof silver.compiler.definition.type.PtypeableContext) {
						return new common.ConsCell(new silver.compiler.definition.env.PtcInstDef(false, new silver.compiler.definition.env.PtypeableInstConstraintDcl(false, n.getChildLazy(0), tvs, sg, sl)), common.ConsCell.nil);
					}
					// Occurrences go to the occurs defs; a type error puts nothing in scope.
					return common.ConsCell.nil;
				});
			}
		};
		d[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.Node n = context.getNode();
				return contextPatternFunction("silver:compiler:modification:primitivepattern:contextPatternOccursDefs", "silver:compiler:definition:env:OccursDclInfo", args -> {
					final Object oc = args[0], tvs = args[1], st = args[2], sl = args[3], sg = args[4];
					// attr occurs on ntty (the last child) with type atty.
					if (n instanceof silver.compiler.definition.type.PinhOccursContext || n instanceof silver.compiler.definition.type.PsynOccursContext) {
						// Inherited and synthesized occurrences share one declaration. Reading the
						// last child through getNumberOfChildren() - 1 works whatever child count
						// each of the two productions has.
						return new common.ConsCell(new PoccursPatternConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(n.getNumberOfChildren() - 1), n.getChildLazy(2), oc, tvs, st, sg, sl), common.ConsCell.nil);
					}
					// An annotation is read from the node itself, so it needs nothing of the scrutinee.
					if (n instanceof silver.compiler.definition.type.PannoOccursContext) {
						// No PtcInstDef wrapper is used here, because the list element type is
						// OccursDclInfo, not Def.
						return new common.ConsCell(new silver.compiler.definition.env.PannoInstConstraintDcl(false, n.getChildLazy(0), n.getChildLazy(3), n.getChildLazy(2), tvs, sg, sl), common.ConsCell.nil);
					}
					// Any other Context production yields the empty list.
					return common.ConsCell.nil;
				});
			}
		};
	}

	/**
	 * Gives every inherited attribute of a nonterminal child that has no equation the value of the
	 * inherited attribute of the same name on the production's own node. The names are matched
	 * when the value is demanded, so attributes that later grammars add are matched as well.
	 */
	static void autocopy(final Lazy[][] childInheritedAttributes) {
		// Rows are indexed by child position and columns by the child's inherited slot. A null row
		// is skipped, so that child gets no copies. A non-null entry is an explicit equation and
		// is left as it is.
		for (int k = 0; k < childInheritedAttributes.length; k++) {
			if (childInheritedAttributes[k] == null) {
				continue;
			}
			// Copies of the loop variables are taken because the anonymous class below can capture
			// only effectively final locals.
			final int c = k;
			for (int a = 0; a < childInheritedAttributes[k].length; a++) {
				if (childInheritedAttributes[k][a] != null) {
					continue;
				}
				final int i = a;
				childInheritedAttributes[k][a] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						// The child may still be an undecorated Node or may already be a
						// DecoratedNode; either way its attribute name is read through the Node.
						final Object child = context.getNode().getChild(c);
						final String n = child instanceof common.Node ? ((common.Node) child).getNameOfInhAttr(i) : ((DecoratedNode) child).getNode().getNameOfInhAttr(i);
						// This is a linear scan over the parent's inherited attributes on every
						// evaluation, and the first name match wins. For example, a child slot
						// named env copies the parent's inherited value at whatever parent slot is
						// also named env.
						for (int j = 0; j < context.getNode().getNumberOfInhAttrs(); j++) {
							if (n != null && n.equals(context.getNode().getNameOfInhAttr(j))) {
								return context.inherited(j);
							}
						}
						// Reached when no parent slot has the same name, including when the
						// child's name is null. The message names the attribute, the child index
						// and the production.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down to child " + c + " of " + context.getNode().getName());
					}
				};
			}
		}
	}

	// Registers exactly the 24 occurrences whose names setupInheritedAttributes stores, each
	// paired with its nonterminal name and the same slot constant.
	private static void registerOccurs() {
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:modification:primitivepattern:returnType", silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:modification:primitivepattern:scrutineeType", silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingIndex", silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingNames", silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingTypes", silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:boundNames", silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:matchingAgainst", silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:varBinderCount", silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:modification:primitivepattern:contextPatternDefs", silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:modification:primitivepattern:contextPatternOccursDefs", silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context);
	}

	// Counters must stay above the constants. Static initializers run top to bottom, so a later "=
	// 0" would reset a counter after slots had already been taken from it. Counters that no
	// constant below increments stay at 0 in this class.
	public static int count_inh__ON__PrimPattern = 0;
	public static int count_syn__ON__PrimPattern = 0;
	public static int count_inh__ON__PrimPatterns = 0;
	public static int count_syn__ON__PrimPatterns = 0;
	public static int count_inh__ON__VarBinder = 0;
	public static int count_syn__ON__VarBinder = 0;
	public static int count_inh__ON__VarBinders = 0;
	public static int count_syn__ON__VarBinders = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_stringPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_fullySkolemizeProductionType = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_produceRefinement = 0;
	// PrimPattern: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	// Synthesized slots are numbered apart from inherited ones, so upSubst is synthesized slot 0
	// even though two inherited slots came before it.
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	// Taking one more inherited slot makes grammarName inherited slot 2. By the end of
	// PrimPattern, count_inh is 6 (downSubst 0 through scrutineeType 5) and count_syn is 5
	// (upSubst 0 through unparse 4).
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	// VarBinders: each line takes the next free inherited or synthesized slot of this nonterminal.
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	// After finalSubst 0 and env 1, bindingIndex is inherited slot 2. VarBinders ends with
	// count_inh 6 (matchingAgainst is 5) and count_syn 5 (defs 0, boundNames 1, varBinderCount 2,
	// translation 3, unparse 4).
	public static final int silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	// Slots on Context of silver.compiler.definition.type are taken from that grammar's counters, so their values depend on
	// which grammars load first; they are always read from these fields.
	public static final int silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	// Local slots are handed out in declaration order, so moving a line renumbers it and every
	// later local of the same production. On prodPatternGadt, chk is 0, prod_contexts_type 1,
	// contextOccursDefs 2, errCheck1 3, errCheck2 4, scrutineeName 5 and contextDefs 6.
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_280_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_312_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_313_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_342_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_343_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	// This uses stringPattern's own counter, so these two locals do not shift the slots of
	// prodPatternGadt.
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern = count_local__ON__silver_compiler_modification_primitivepattern_stringPattern++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern = count_local__ON__silver_compiler_modification_primitivepattern_stringPattern++;
	public static final int silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;

	// Points at the one TopNode instance rather than making a context of its own.
	static final DecoratedNode context = TopNode.singleton;
}
