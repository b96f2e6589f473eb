/*
 * Supplies Apply for MaybeT over a monad m whose dictionary is given at construction. ap is
 * expressed through MaybeT's bind and MaybeT's map: the function computation is bound, and map,
 * with the argument computation already fixed, serves as the continuation. The Functor superclass
 * is derived from m's own Functor through m's Applicative and Apply superclasses.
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

// instance Monad m => Apply MaybeT<m>
// (reached as the Apply superclass of Applicative MaybeT<m> and Bind MaybeT<m>)
public class Isilver_core_Apply_silver_core_MaybeT_a0 implements CApply {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * m's Monad dictionary, handed on to the new Bind and Functor instances created each time they
	 * are needed.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Apply_silver_core_MaybeT_a0(CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	// Superclass Functor
	public final CFunctor getSuper_silver_core_Functor() {
		// MaybeT's map needs only m's Functor, reached through m's Applicative and Apply
		// superclasses.
		return new Isilver_core_Functor_silver_core_MaybeT_a0 (d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor() );
	}

	// Member ap
	public NodeFactory<NMaybeT> getMember_ap() {
		return new NodeFactory<NMaybeT>() {
			// A new Bind instance per call. invokePartial fills map's position 1 with args[1] and
			// leaves position 0 for the function that bind supplies. For example, when mf yields
			// just(f), the continuation becomes map(f, mx).
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(mf, mx) is bind(mf, \f -> map(f, mx)): the function computation runs first,
				// and if it gives nothing, mx is never run.
				return (NMaybeT)Util.<NodeFactory<NMaybeT>>uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(d_silver_core_Monad_a0).getMember_bind()).invoke(originCtx, new Object[]{args[0], getSuper_silver_core_Functor().getMember_map().invokePartial(new int[] {1}, new Object[] {args[1]})}, null);
			}
			// Type: MaybeT<m, a→b> and MaybeT<m, a> to MaybeT<m, b>.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:86:7";
			}
		}
		;
	}

}
