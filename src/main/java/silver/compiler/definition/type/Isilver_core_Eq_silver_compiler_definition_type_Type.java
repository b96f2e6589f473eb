/*
 * Supplies the Eq instance for Type. Its eq member returns a function that passes its two Type
 * arguments lazily to PunifyDirectional and decorates the resulting Substitution under the shared
 * top-level context. It answers true exactly when that substitution's failure attribute is false,
 * so two types count as equal when directional unification of the first against the second
 * succeeds.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_Type implements CEq {

/**
 * Shared parent for decorating the unification result, which is decorated with no inherited
 * attributes.
 */
final static DecoratedNode context = TopNode.singleton;

public Isilver_core_Eq_silver_compiler_definition_type_Type() {}

@Override public NodeFactory<Boolean> getMember_eq() {
return new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] mem_args, final Object[] namedArgs) {
return !(Boolean)silver.compiler.definition.type.PunifyDirectional.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() {
// Each thunk reads its argument from mem_args only when unification demands it.
return Util.demandIndex(mem_args, 0);
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() {
return Util.demandIndex(mem_args, 1);
}})).decorate(Isilver_core_Eq_silver_compiler_definition_type_Type.context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)
.synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
}
public final TypeRep getType() {
// Reports a two-argument function type Type -> Type -> Boolean with no named parameters.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
}

public final String toString() {
return "lambda at silver:compiler:definition:type:Util.sv:266:7";
}
};
}}
