/*
 * Wires the langserver grammar into the runtime in three phases that callers run in order:
 * initAllStatics, then init, then postInit. Each phase is guarded by its own flag and runs the
 * same phase of the env, driver util, core and treemap grammars. The static fields at the bottom
 * claim slot indices from counters that other Init classes own. setupInheritedAttributes writes
 * names into those slots, initProductionAttributeDefinitions installs equations in them, and
 * postInit registers each attribute under its nonterminal's name.
 */
package silver.compiler.langserver;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// One flag per phase; each is set at the start of its phase, so a phase runs at most once per
	// class loader.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	// Order matters here: the name tables are filled before any dependency's init runs, and this
	// grammar's equations are installed only after all of them.
	public static void init() {
		if (init)
			return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.core.Init.init();
		silver.util.treemap.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// Occurrence registration comes after every dependency's post-init, so the nonterminals named
	// here have already been registered by their own grammars.
	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.core.Init.postInit();
		silver.util.treemap.Init.postInit();
		postInit();
		// Each registration ties a nonterminal's full name and an attribute's full name to the
		// slot index that Init claimed for it. Six attributes are registered on Compilation and
		// three on InterfaceItem.
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:allAttributeRefs", Init.silver_compiler_langserver_allAttributeRefs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:allTypeRefs", Init.silver_compiler_langserver_allTypeRefs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:allValueRefs", Init.silver_compiler_langserver_allValueRefs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:attributeFileRefLocs", Init.silver_compiler_langserver_attributeFileRefLocs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:langserver:attributeRefLocs", Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:typeFileRefLocs", Init.silver_compiler_langserver_typeFileRefLocs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:langserver:typeRefLocs", Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:langserver:valueFileRefLocs", Init.silver_compiler_langserver_valueFileRefLocs__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:langserver:valueRefLocs", Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		PbuildAllRefs.occurs_local[Init.silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = "silver:compiler:langserver:buildAllRefs:local:silver:compiler:langserver:ReferenceLocations_sv:277:2:grammarMap";
		// A Compilation's synthesized-name table holds entries for every grammar that adds
		// attributes to it, so each name is written at this grammar's own index and leaves the
		// other slots untouched.
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_allAttributeRefs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:allAttributeRefs";
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_allTypeRefs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:allTypeRefs";
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_allValueRefs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:allValueRefs";
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_attributeFileRefLocs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:attributeFileRefLocs";
		// InterfaceItem has its own slot counter and name table, separate from Compilation's.
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:langserver:attributeRefLocs";
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_typeFileRefLocs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:typeFileRefLocs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:langserver:typeRefLocs";
		silver.compiler.driver.util.NCompilation.occurs_syn[Init.silver_compiler_langserver_valueFileRefLocs__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:langserver:valueFileRefLocs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:langserver:valueRefLocs";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// grammarMap: the directory each grammar of rs was read from, under the grammar's name, so a
		// declaration's file can be found from the grammar that declares it.
		PbuildAllRefs.localAttributes[Init.silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each pair is pushed onto the front of the list, so pairs ends up in the reverse
				// of rs's order; for example, rs = [a, b] gives [(b's name, b's source), (a's
				// name, a's source)].
				common.ConsCell pairs = common.ConsCell.nil;
				// rs is read as-is, without decorating it again; each head is demanded before use
				// because it may still be an unevaluated thunk.
				for (common.ConsCell rs = (common.ConsCell) context.childAsIs(PbuildAllRefs.i_rs); !rs.nil(); rs = rs.tail()) {
					final DecoratedNode r = (DecoratedNode) common.Util.demand(rs.head());
					pairs = new common.ConsCell(new silver.core.Ppair(false, r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec)), pairs);
				}
				// The String Ord instance gives the tree map its key ordering, so lookups are by
				// grammar name.
				return silver.util.treemap.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), pairs);
			}
		};
		// An interface item that is not a reference-location item refers to nothing.
		for (final int i : new int[] {
				Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem,
				Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem }) {
			// The three indices are handled by one loop, and each gets its own Lazy that returns
			// the empty list. A production that defines one of these attributes is not affected by
			// this default.
			silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[i] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return common.ConsCell.nil;
				}
			};
		}
		// The production's equations are installed before it is registered with RTTIManager.
		PrefLocInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrefLocInterfaceItem.prodleton);
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_langserver_refLocInterfaceItem = 0;
	// Counters start at zero, and each static claim below takes the current value and then
	// increments it.
	public static int count_local__ON__silver_compiler_langserver_buildAllRefs = 0;
	public static int count_local__ON__silver_compiler_langserver_buildFileRefs = 0;
	public static int count_local__ON__silver_compiler_langserver_findDeclLocation = 0;
	public static int count_local__ON__silver_compiler_langserver_findReferences = 0;
	public static int count_local__ON__silver_compiler_langserver_lookupDeclLocation = 0;
	public static int count_local__ON__silver_compiler_langserver_lookupPos = 0;
	public static int count_local__ON__silver_compiler_langserver_lookupReferenceLocations = 0;
	public static int count_local__ON__silver_compiler_langserver_makeRefId = 0;
	public static int count_local__ON__silver_compiler_langserver_updateLocPath = 0;

	// The post-increment returns the value before the increment, so the first local claimed on
	// buildAllRefs gets index 0 and the counter then says how many slots the class must allocate.
	public static final int silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs = count_local__ON__silver_compiler_langserver_buildAllRefs++;
	// The six Compilation claims draw from driver util's shared counter in declaration order, so
	// reordering these fields changes every index that follows.
	public static final int silver_compiler_langserver_allAttributeRefs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	public static final int silver_compiler_langserver_allTypeRefs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	public static final int silver_compiler_langserver_allValueRefs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	public static final int silver_compiler_langserver_attributeFileRefLocs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	// InterfaceItem slots come from a separate counter, so they do not interleave with the
	// Compilation slots.
	public static final int silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_langserver_typeFileRefLocs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	public static final int silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_langserver_valueFileRefLocs__ON__silver_compiler_driver_util_Compilation = silver.compiler.driver.util.Init.count_syn__ON__Compilation++;
	public static final int silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;

	static final DecoratedNode context = TopNode.singleton;
}
