package silver.compiler.modification.collection.java;

import common.DecoratedNode;
import common.TopNode;

/**
 * Initialization runs in three phases (initAllStatics, init, postInit), each guarded by its own
 * flag so repeated or cyclic calls return at once instead of recursing. This grammar has no
 * productions or equations of its own in this build; it runs its dependencies' phases.
 */
public class Init {
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  
  public static void initAllStatics() {
    // The flag is set before calling dependencies, so a dependency that calls back here during its
    // own setup returns immediately instead of looping.
    if (preInit) {
      return;
    }
    preInit = true;
  
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.collection.Init.initAllStatics();
    // This call resolves to this same method, and because preInit is already true it returns at
    // once; the call that does the work is the collection grammar's Init above.
    initAllStatics();
  }
  
  public static void init() {
    if (init) {
      return;
    }
    init = true;
    
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.collection.Init.init();
    init();
  }
  
  public static void postInit() {
    if (postInit) {
      return;
    }
    postInit = true;
  
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    postInit();
  }
  
  static final DecoratedNode context = TopNode.singleton;
}
