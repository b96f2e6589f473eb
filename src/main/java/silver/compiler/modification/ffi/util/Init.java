/*
 * Registers the two local attributes of cleanStringEscapes and drives this package's three
 * start-up phases, passing each phase on to the packages it depends on. Each phase runs at most
 * once, guarded by its own flag. Only init does work of its own: it writes the local names into
 * PcleanStringEscapes.occurs_local, runs the dependencies' init, then installs the Lazy
 * definitions into PcleanStringEscapes.localAttributes. The attribute-number fields at the end fix
 * each local's slot, and the function classes size their local arrays from the counters.
 */
package silver.compiler.modification.ffi.util;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.core.PindexOf;
import silver.core.Psubstring;

public class Init {

	/**
	 * Set by the first initAllStatics call, so any later or re-entrant call returns at once.
	 */
	private static boolean preInit = false;

	private static boolean init = false;

	private static boolean postInit = false;

	/**
	 * The flag is set before the dependency calls, so if a dependency's initializer reaches back
	 * into this one, the nested call returns immediately instead of recursing without end.
	 */
	public static void initAllStatics()  {
		if(preInit) { return; }
		preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.modification.ffi.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		Init.initAllStatics();
	}

	/**
	 * The local names are recorded before the dependencies initialize, and the Lazy definitions
	 * are installed last, after every dependency's init has run.
	 */
	public static void init()  {
		if(init) { return; }
		init = true;
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.modification.ffi.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Only passes postInit on to the dependencies; this package adds no post-init work of its own.
	 */
	public static void postInit()  {
		if(postInit) { return; }
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.modification.ffi.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		Init.postInit();
	}

	/**
	 * Fills slot 0 (local i) and slot 1 (local c) of PcleanStringEscapes.occurs_local, which is
	 * what getNameOfLocalAttr reports for those indices.
	 */
	private static void setupInheritedAttributes()  {
		PcleanStringEscapes.occurs_local[Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes] = "silver:compiler:modification:ffi:util:cleanStringEscapes:local:silver:compiler:modification:ffi:util:FFIUtil_sv:42:2:i";
		PcleanStringEscapes.occurs_local[Init.silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes] = "silver:compiler:modification:ffi:util:cleanStringEscapes:local:silver:compiler:modification:ffi:util:FFIUtil_sv:45:2:c";
		
	}
	
	/**
	 * Each installed Lazy is shared by every PcleanStringEscapes node and gets the node as
	 * context, so each call computes its own i and c.
	 */
	private static void initProductionAttributeDefinitions() { 
		// Local i: position of the first backslash in child s, found with indexOf; -1 when there
		// is none, which is the case invoke tests for.
		PcleanStringEscapes.localAttributes[Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PindexOf.invoke(originCtx, new StringCatter("\\"), (Object)context.childAsIsLazy(PcleanStringEscapes.i_s));
			}
		};
		
		// Local c: the one-character string right after that backslash; for a, backslash, n, b, i
		// is 1 and c is substring(2, 3, s), "n". invoke demands c only when i is not -1.
		PcleanStringEscapes.localAttributes[Init.silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Psubstring.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// localAsIs demands i; i + 1 is the start index.
						return (new Integer(((Integer)context.localAsIs(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes)) + 1));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// i + 2 is the exclusive end, so exactly one character is taken.
						return (new Integer(((Integer)context.localAsIs(Init.silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes)) + 2));
					}
				}), (Object)context.childAsIsLazy(PcleanStringEscapes.i_s));
			}
		};
		
	}

	// BEGIN attribute numbers
	public static int count_local__ON__silver_compiler_modification_ffi_util_substituteAll = 0;
	public static int count_local__ON__silver_compiler_modification_ffi_util_wrapStrictNotation = 0;
	public static int count_local__ON__silver_compiler_modification_ffi_util_wrapLazyNotation = 0;
	public static int count_local__ON__silver_compiler_modification_ffi_util_wrapContextNotation = 0;
	/**
	 * Stays 0, so PcleanStringLexeme's local arrays all have length 0.
	 */
	public static int count_local__ON__silver_compiler_modification_ffi_util_cleanStringLexeme = 0;
	/**
	 * Starts at 0 and is post-incremented once for each constant below, ending at 2;
	 * PcleanStringEscapes sizes its local arrays from it.
	 */
	public static int count_local__ON__silver_compiler_modification_ffi_util_cleanStringEscapes = 0;
	/**
	 * Static fields initialize in textual order, so the counter is already 0 here and i gets slot
	 * 0.
	 */
	public static final int silver_compiler_modification_ffi_util_FFIUtil_sv_42_2_i__ON__silver_compiler_modification_ffi_util_cleanStringEscapes = count_local__ON__silver_compiler_modification_ffi_util_cleanStringEscapes++;
	/**
	 * c gets slot 1, leaving the counter at 2.
	 */
	public static final int silver_compiler_modification_ffi_util_FFIUtil_sv_45_2_c__ON__silver_compiler_modification_ffi_util_cleanStringEscapes = count_local__ON__silver_compiler_modification_ffi_util_cleanStringEscapes++;
	// END attribute numbers
	static final DecoratedNode context = TopNode.singleton;
	
}
