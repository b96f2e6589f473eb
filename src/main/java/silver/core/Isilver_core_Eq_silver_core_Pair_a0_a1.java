/*
 * Decides equality of two Pair values by comparing fst with fst under the first Eq dictionary and
 * snd with snd under the second. Both dictionaries are fixed at construction. getMember_eq returns
 * a new two-argument function. Each comparison receives thunks that decorate the relevant argument
 * at the top-level context and read fst or snd. An argument is therefore not demanded until an
 * element eq forces one of these thunks.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Eq a, Eq b => Eq Pair<a b>
public class Isilver_core_Eq_silver_core_Pair_a0_a1 implements CEq {

	/**
	 * Root decoration context used for every decoration of the Pair arguments; no inherited
	 * attributes are supplied.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Eq dictionary applied to the two fst components.
	 */
	public final CEq d_silver_core_Eq_a0;
	/**
	 * Eq dictionary applied to the two snd components.
	 */
	public final CEq d_silver_core_Eq_a1;
	public Isilver_core_Eq_silver_core_Pair_a0_a1(CEq d_silver_core_Eq_a0, CEq d_silver_core_Eq_a1) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		this.d_silver_core_Eq_a1 = d_silver_core_Eq_a1;
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Equal when both fst components and both snd components are equal; Java &&
				// skips the snd comparison once the fst comparison is false.
				return (Boolean)(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Each of the four thunks calls decorate on its argument separately. For
						// pair(1, 2) against pair(1, 3), the fst thunks and the snd thunks each
						// decorate both pairs, and the snd comparison yields false.
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				))}, null) && (Boolean)(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a1.getMember_eq()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
					}
				}
				))}, null)));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// Type (Pair<a b>, Pair<a b>) -> Boolean, with new type variables a and b on every
				// call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Pair"), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Pair"), freshTypeVar_a), freshTypeVar_b)), new BaseTypeRep( "Boolean"));
			}
			// Source-location label for the function, used as its printed form.
			public final String toString() {
				return "lambda at silver:core:Eq.sv:90:7";
			}
		}
		;
	}

}
