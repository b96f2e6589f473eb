/*
 * Implements equality on match rules by comparing the sort keys of their head patterns. Each
 * argument is decorated, its headPattern is read, and that pattern's patternSortKey is read. The
 * two keys then go to the String instance's eq. The nested factory's getType and toString only
 * describe the function; all comparison work happens in invoke.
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

import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule implements silver.core.CEq	 {
  
  /**
   * Shared root context used when decorating each argument, so no parent node supplies inherited
   * attributes.
   */
  final static DecoratedNode context = TopNode.singleton;
  
  public Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule() {
    super();
  }
  
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke (final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Both keys are wrapped in thunks, so a rule is decorated only if the String eq demands
        // that operand; named arguments are passed as null.
        return (Boolean) (new Isilver_core_Eq_String()).getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Decorates the first argument with null inherited, translation-inherited and
          // decoration-site arrays, then reads headPattern and, on that node, patternSortKey.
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
        // Builds the type AbstractMatchRule -> AbstractMatchRule -> Boolean: a two-argument
        // function type with no named parameters, applied first to each argument type and then to
        // the result type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1294:7";
      }
    };
  }
  
}
