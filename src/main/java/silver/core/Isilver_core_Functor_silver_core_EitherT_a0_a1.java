/*
 * Maps a function over the success values of an EitherT computation, using the Functor dictionary
 * for the underlying m given at construction. map returns a new eitherT node whose only child is a
 * thunk. When that thunk is forced, it reads run from the EitherT argument. It then maps over that
 * value, in the underlying functor, the Either map partially applied to f. Nothing is decorated or
 * mapped until the thunk is forced.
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

// instance Functor m => Functor EitherT<e m>
public class Isilver_core_Functor_silver_core_EitherT_a0_a1 implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Functor for the underlying m; its map handles the m layer, while the Either map handles the
	 * Either inside it.
	 */
	public final CFunctor d_silver_core_Functor_a1;
	public Isilver_core_Functor_silver_core_EitherT_a0_a1(CFunctor d_silver_core_Functor_a1) {
		this.d_silver_core_Functor_a1 = d_silver_core_Functor_a1;
	}

	// Member map
	public NodeFactory<NEitherT> getMember_map() {
		return new NodeFactory<NEitherT>() {
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The wrapped computation is mapped in the underlying functor with the Either
				// map of f, so a right(x) result becomes right(f(x)) and a left is kept.
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// invokePartial fixes argument 0 of a newly built Either map to f, leaving
						// a one-argument function over Either values. args[0] is passed without
						// Util.demandIndex, so f stays unevaluated here.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Functor_a1.getMember_map()).invoke(originCtx, new Object[]{new Isilver_core_Functor_silver_core_Either_a0().getMember_map().invokePartial(new int[] {0}, new Object[] {args[0]}), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// run is read from a decoration at the top-level context, inside a
								// thunk, so the underlying map decides when the EitherT argument
								// is demanded.
								return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
							}
						}
						))}, null);
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// Type (a -> b, EitherT<e m a>) -> EitherT<e m b>, with new type variables on
				// every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:143:7";
			}
		}
		;
	}

}
