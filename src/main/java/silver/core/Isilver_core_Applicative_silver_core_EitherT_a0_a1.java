/*
 * Supplies Applicative for EitherT<e, m> given m's Monad dictionary. pure builds a PeitherT whose
 * computation is an unforced thunk; forcing it calls m's pure on a right that holds the value. The
 * Apply superclass is built again from the same dictionary on each request.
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

// instance Monad m => Applicative EitherT<e m>
public class Isilver_core_Applicative_silver_core_EitherT_a0_a1 implements CApplicative {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Underlying monad dictionary; it is used for pure here and handed on to every Apply instance
	 * this class creates.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Applicative_silver_core_EitherT_a0_a1(CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// A new Apply instance per call, sharing this dictionary, so no instance state is kept
		// between calls.
		return new Isilver_core_Apply_silver_core_EitherT_a0_a1 (d_silver_core_Monad_a1 );
	}

	// Member pure
	public NodeFactory<NEitherT> getMember_pure() {
		return new NodeFactory<NEitherT>() {
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// pure(x) is the underlying monad's pure of right(x): a computation that
				// succeeds with x.
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Forcing the PeitherT's computation calls m's pure. The right is itself
						// wrapped in a thunk, so it is only built when m's pure demands its
						// argument.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// args[0] is taken without demandIndex, so the value stays
								// unforced inside the right.
								return new Pright(false, args[0]);
							}
						}
						))}, null);
					}
				}
				));
			}
			// Type: a to EitherT<e, m, a>. e and m appear only in the result, because pure fixes
			// neither.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:EitherT"), freshTypeVar_e), freshTypeVar_m), freshTypeVar_a));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:154:7";
			}
		}
		;
	}

}
