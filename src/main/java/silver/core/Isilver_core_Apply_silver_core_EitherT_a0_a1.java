/*
 * Supplies Apply for EitherT<e, m> given m's Monad dictionary. ap is expressed through EitherT's
 * bind and map: the function computation is bound, and map, with its argument already fixed,
 * serves as the continuation. The Functor superclass is built from m's own Functor, reached
 * through m's Applicative and Apply superclasses.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Monad m => Apply EitherT<e m>
public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * m's Monad dictionary, handed to the new Bind and Functor instances made on each use.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Apply_silver_core_EitherT_a0_a1(CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}

	// Superclass Functor
	public final CFunctor getSuper_silver_core_Functor() {
		// map over EitherT needs only m's Functor, so the chain from Monad through Applicative and
		// Apply down to Functor is walked on each call.
		return new Isilver_core_Functor_silver_core_EitherT_a0_a1 (d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor() );
	}

	// Member ap
	public NodeFactory<NEitherT> getMember_ap() {
		return new NodeFactory<NEitherT>() {
			// A new Bind instance is made on each call. invokePartial fills map's position 1 with
			// args[1] and leaves position 0 open for the function that bind supplies. So when ef
			// succeeds with f, the continuation becomes map(f, ex).
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(ef, ex) is bind(ef, \f -> map(f, ex)): the function computation runs first,
				// and a left from it skips ex entirely; otherwise ex runs and f is mapped over
				// its result.
				return (NEitherT)Util.<NodeFactory<NEitherT>>uncheckedCast(new Isilver_core_Bind_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1).getMember_bind()).invoke(originCtx, new Object[]{args[0], getSuper_silver_core_Functor().getMember_map().invokePartial(new int[] {1}, new Object[] {args[1]})}, null);
			}
			// Type: EitherT<e, m, a→b> and EitherT<e, m, a> to EitherT<e, m, b>.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:149:7";
			}
		}
		;
	}

}
