/*
 * Runs three start-up phases: static setup, attribute setup and post-setup. Each phase can run
 * only once, and it first marks itself done and then runs the same phase of its dependency modules
 * in a fixed order. The init phase also installs the Java translation of PemptyList: translation
 * is the Java source text for the runtime's nil cons cell, and lazyTranslation just demands that
 * translation.
 */
package silver.compiler.modification.list.java;

import common.DecoratedNode;
import common.Lazy;
import common.TopNode;

public class Init {
  /**
   * Each flag is set before any dependency is called, so a re-entrant call of the same phase
   * returns at once instead of recursing, including the call at the end of each method.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  
  public static void initAllStatics() {
    if (preInit) {
      return;
    }
    preInit = true;
  
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    initAllStatics();
  }
  
  public static void init() {
    if (init) {
      return;
    }
    init = true;
    
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.list.Init.init();
    init();
    // Runs only after every dependency's init has returned, so these production definitions are
    // installed last.
    initProductionAttributeDefinitions();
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
    silver.compiler.modification.list.Init.postInit();
    postInit();
  }
  
  private static void setupInheritedAttributes() {
  }
  
  private static void initProductionAttributeDefinitions() {
    silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // The attribute value is Java source text, not a list; it names the runtime's nil cell
        // cast to common.ConsCell.
        return new common.StringCatter("(common.ConsCell)common.ConsCell.nil");
      } } ;
    silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // Demands the translation attribute on the same node, so both attributes yield the same
        // string.
        return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      } } ;
  }
  static final DecoratedNode context = TopNode.singleton;
}
