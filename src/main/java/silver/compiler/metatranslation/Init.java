package silver.compiler.metatranslation;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:patternTranslation", Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// directAntiquoteProductions collects, from every grammar that adds antiquote productions,
		// their names: the empty list followed by each contribution. It is made here, before any
		// dependency's init runs, because grammars that depend on this one add their pieces to it.
		final common.CollectionAttribute directAntiquoteProductions = new common.CollectionAttribute(Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST) {
			public Object eval(final DecoratedNode context) {
				common.ConsCell result = (common.ConsCell) common.Util.demand(this.getBase().eval(context));
				for (int i = 0; i < this.getPieces().size(); i++) {
					result = common.AppendCell.append(result, this.getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		directAntiquoteProductions.setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		silver.core.PnonterminalAST.localAttributes[Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = directAntiquoteProductions;
		PmakeQName.occurs_local[Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:363:2:ns";
		PmakeQNameType.occurs_local[Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:374:2:ns";
		silver.core.PnonterminalAST.occurs_local[Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
		silver.core.NAST.occurs_inh[Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
		silver.core.NAST.occurs_syn[Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
		silver.core.NAST.occurs_syn[Init.silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// The pieces of the qualified name, split at its colons.
		PmakeQName.localAttributes[Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0));
			}
		};
		PmakeQNameType.localAttributes[Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0));
			}
		};
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
	public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
	public static int count_local__ON__silver_compiler_metatranslation_makeQNameType = 0;
	public static int count_local__ON__silver_compiler_metatranslation_translate = 0;
	public static int count_local__ON__silver_compiler_metatranslation_translatePattern = 0;

	public static final int silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName = count_local__ON__silver_compiler_metatranslation_makeQName++;
	public static final int silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType = count_local__ON__silver_compiler_metatranslation_makeQNameType++;
	public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
	public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;

	static final DecoratedNode context = TopNode.singleton;
}
