/*
 * Orders Pair values lexicographically for the Ord class, using one Ord dictionary for the first
 * component and another for the second. lte compares the fst attributes in both directions and the
 * snd attributes once, joined by Java's short-circuit && and ||. Later comparisons therefore run
 * only when earlier ones leave the answer open. Each component is read by decorating the pair
 * argument and taking a synthesized attribute, wrapped in a thunk so it is computed only if the
 * component lte demands it.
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

// instance Ord Pair<a b>
public class Isilver_core_Ord_silver_core_Pair_a0_a1 implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Ord dictionary for the fst component; it can be consulted twice per lte call, once in each
	 * direction.
	 */
	public final COrd d_silver_core_Ord_a0;
	/**
	 * Ord dictionary for the snd component, consulted only when the fst values compare as
	 * less-or-equal both ways.
	 */
	public final COrd d_silver_core_Ord_a1;
	public Isilver_core_Ord_silver_core_Pair_a0_a1(COrd d_silver_core_Ord_a0, COrd d_silver_core_Ord_a1) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		this.d_silver_core_Ord_a1 = d_silver_core_Ord_a1;
	}

	// Superclass Eq
	public final CEq getSuper_silver_core_Eq() {
		// The Eq superclass pairs the Eq superclasses of the two component dictionaries.
		return new Isilver_core_Eq_silver_core_Pair_a0_a1 (d_silver_core_Ord_a0.getSuper_silver_core_Eq() , d_silver_core_Ord_a1.getSuper_silver_core_Eq() );
	}

	// Member lte
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			// For (2,5) <= (2,3): 2 <= 2 holds, and the reversed 2 <= 2 also holds, so its
			// negation is false. The result then falls to 5 <= 3, which gives false. If fst1 <=
			// fst2 fails, nothing else is evaluated.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The result is lexicographic: fst1 <= fst2, and snd1 <= snd2 when also fst2 <= fst1,
				// so (1,5) <= (2,0) is true.
				return (Boolean)(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Ord_a0.getMember_lte()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Each thunk decorates its argument under the root context and reads one
						// synthesized attribute through attrAccessCopyPoly, so the pair is
						// decorated anew for every component read.
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				))}, null) && (!Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Ord_a0.getMember_lte()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
					}
				}
				))}, null) || (Boolean)(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Ord_a1.getMember_lte()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
					}
				}
				))}, null))));
			}
			// Two fresh variables give Pair<a b> -> Pair<a b> -> Boolean, with both parameters
			// sharing the same a and b.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_265    = new VarTypeRep();
				VarTypeRep freshTypeVar_266    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Pair"), freshTypeVar_265), freshTypeVar_266)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Pair"), freshTypeVar_265), freshTypeVar_266)), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Ord.sv:261:8";
			}
		}
		;
	}

}
