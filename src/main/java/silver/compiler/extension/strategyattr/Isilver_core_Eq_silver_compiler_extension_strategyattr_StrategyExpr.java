/*
 * Supplies equality for StrategyExpr trees by comparing their unparsed text. The eq member
 * decorates each of its two arguments under a shared top-level context and reads the unparse
 * synthesized attribute from each. It then passes both strings to the String Eq instance's eq.
 * Each decoration sits inside a thunk, so neither argument is decorated until the string
 * comparison demands it.
 */
package silver.compiler.extension.strategyattr;

import common.Decorable;
import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr implements CEq {
/**
 * Every decoration made here uses this as its parent, and none of them supplies inherited
 * attributes, translation attributes or decoration sites: all three arrays are null.
 */
static final DecoratedNode context = TopNode.singleton;
public NodeFactory<Boolean> getMember_eq() {
  return new NodeFactory<Boolean>() {
  public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
    // A new String Eq instance is built on each call. The two StrategyExpr values come from
    // positions 0 and 1 of args, so the result depends only on their unparse strings and not on
    // any other part of the trees.
    return (Boolean) ((new Isilver_core_Eq_String().getMember_eq()).invoke(originCtx, new Object[] { new common.Thunk<Object>(
              new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return
                      ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).
                          synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                };
              }
            ), 
            new common.Thunk<Object>(
              new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return
                      ((Decorable)common.Util.demandIndex(args, 1)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).
                          synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                };
              }
            )
          }, null) );
  }
  public final common.TypeRep getType() {
    // Builds the type StrategyExpr, StrategyExpr to Boolean by applying a two-argument function
    // constructor to the first argument type, then the second, then the result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep(
      "silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1073:7";
  }
  };
}
}
