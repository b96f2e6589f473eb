/*
 * Orders match rules by the same key that equality uses: lte decorates each rule, takes
 * patternSortKey from its headPattern, and passes both keys to the String instance's lte.
 * getSuper_silver_core_Eq supplies the matching equality instance, so Eq and Ord both judge rules
 * only by that key. Two rules with equal keys therefore count as equal, and each is lte the other.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Ord_String;

public class Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule implements silver.core.COrd	 {
  
  final static DecoratedNode context = TopNode.singleton;
  
  public Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule() {
    super();
  }
  
  /**
   * Creates a new Eq instance on each call; its only field is the static context, so separate
   * instances behave alike.
   */
  public final CEq getSuper_silver_core_Eq() {
    silver.core.CEq result;
    result = new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
    return result;
  }
  
  public NodeFactory<Boolean> getMember_lte() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke (final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Operands are deferred in thunks and evaluated only when the String lte demands them; for
        // keys "a" and "b", lte gives true for (a, b) and false for (b, a).
        return (Boolean) (new Isilver_core_Ord_String()).getMember_lte().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // As in the equality instance, each rule is decorated at the shared root context with no
          // inherited attributes before its head pattern's key is read.
          return ((DecoratedNode)
                  ((Decorable)Util.demandIndex(args,0)).decorate(context, null, null, null)
            .synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule))
            .synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((DecoratedNode)
                  ((Decorable)Util.demandIndex(args,1)).decorate(context, null, null, null)
            .synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule))
            .synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }
      })}, null);
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1298:8";
      }
    };
  }
  
}
