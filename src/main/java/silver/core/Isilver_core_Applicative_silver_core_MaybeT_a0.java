/*
 * Supplies Applicative for MaybeT over a monad m whose dictionary is given at construction. pure
 * builds a PmaybeT around an unforced thunk; forcing it calls m's pure on just(x). The Apply
 * superclass is built from the same dictionary on each request.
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

// instance Monad m => Applicative MaybeT<m>
public class Isilver_core_Applicative_silver_core_MaybeT_a0 implements CApplicative {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * m's Monad dictionary; it is used for pure and passed to each Apply instance created below.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Applicative_silver_core_MaybeT_a0(CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// New Apply instance per call, sharing this dictionary.
		return new Isilver_core_Apply_silver_core_MaybeT_a0 (d_silver_core_Monad_a0 );
	}

	// Member pure
	public NodeFactory<NMaybeT> getMember_pure() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// pure(x) is the underlying monad's pure of just(x): a computation that succeeds
				// with x.
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// m's pure receives the just inside a thunk, so the Pjust node is created
						// only if m demands its argument.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// args[0] goes in without demandIndex, so x itself stays unforced
								// inside the just.
								return new Pjust(false, args[0]);
							}
						}
						))}, null);
					}
				}
				));
			}
			// Type: a to MaybeT<m, a>. m is free because pure does not fix the monad.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:91:7";
			}
		}
		;
	}

}
