/*
 * Lifts a computation in an underlying m into EitherT. The Monad dictionary for m is passed to
 * each getMember_lift call rather than at construction. The returned function builds an eitherT
 * node whose child is a thunk. When that thunk is forced, it walks the dictionary's superclass
 * chain from Monad through Applicative and Apply to Functor. It then maps a one-argument function
 * that wraps each value in right. The computation argument is passed on without being demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance MonadTrans EitherT<e>
public class Isilver_core_MonadTrans_silver_core_EitherT_a0 {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_MonadTrans_silver_core_EitherT_a0() {
	}

	// Member lift, under the Monad instance of the monad lifted from
	public NodeFactory<NEitherT> getMember_lift(final CMonad d_silver_core_Monad_m) {
		return new NodeFactory<NEitherT>() {
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// lift(m) runs m unchanged and wraps its value x as right(x), so a lifted
				// computation always succeeds with m's value.
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Lifting needs only map, so the Monad dictionary is reduced to its
						// Functor. For example, lifting an IO action whose value is 5 gives an
						// EitherT whose run yields right(5).
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_m.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map()).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
							public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
								// innerArgs[0] becomes the right payload without being forced.
								return new Pright(false, innerArgs[0]);
							}
							public final TypeRep getType() {
								VarTypeRep freshTypeVar_e    = new VarTypeRep();
								VarTypeRep freshTypeVar_a    = new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
								}
								), freshTypeVar_a), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), freshTypeVar_a));
							}
							public final String toString() {
								return "lambda at silver:core:Either.sv:176:16";
							}
						}, args[0]}, null);
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				// Type m<a> -> EitherT<e m a>, with new type variables on every call.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new AppTypeRep(freshTypeVar_m, freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_a));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:176:7";
			}
		}
		;
	}

}
