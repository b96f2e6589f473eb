/*
 * Supplies the Eq instance for NamedSignature values as a two-argument function node. Its eq
 * member decorates each argument at the shared top-level context with no inherited attributes and
 * reads the fullName synthesized attribute of both. It compares those names with the String Eq
 * instance. Only when that comparison is true does it decorate again to read typeScheme, comparing
 * those with a generic Eq instance built from PolyType's compareTo and isEqual. Every argument
 * read sits inside a thunk, so an argument is decorated only when a comparison demands it.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Eq_silver_compiler_definition_env_NamedSignature implements silver.core.CEq {
    // The context node from which all decorations will be done.
    final static DecoratedNode context = TopNode.singleton;
    /**
     * Builds a new function object on each call. The returned function reads only the two
     * positional args, ignores namedArgs, and reports its type through getType as NamedSignature
     * -> NamedSignature -> Boolean.
     */
    @Override
    public common.NodeFactory<java.lang.Boolean> getMember_eq() { return 
    // Two signatures are equal when their full names and type schemes are equal.
    new common.NodeFactory<java.lang.Boolean>() { @Override public final java.lang.Boolean invoke(final common.OriginContext origin, final java.lang.Object[] args, final java.lang.Object[] namedArgs) {
      // Java's && short-circuits here. If the names differ, the result is false and neither
      // typeScheme is computed, so the second pair of decorations never runs. For example,
      // comparing signatures named a:f and a:g returns false after the name check alone. The raw
      // NodeFactory result of the second comparison is cast to Boolean.
      return 
      (new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(origin, new Object[] { 
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return 
      ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
        } }), 
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return 
      ((common.Decorable)common.Util.demandIndex(args, 1)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
        } }) }, 
    null))
.booleanValue() && 
      (Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_a0(
silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType,
silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(origin, new Object[] { 
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return 
      ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
        } }), 
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return 
      ((common.Decorable)common.Util.demandIndex(args, 1)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
        } }) }, 
      null);
    }@Override public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("Boolean")); }@Override public final java.lang.String toString() { return "lambda at silver:compiler:definition:env:NamedSignature.sv:199:7"; }};
  }
}
