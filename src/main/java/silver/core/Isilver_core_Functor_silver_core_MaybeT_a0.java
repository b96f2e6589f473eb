/*
 * Maps a function over the success values of a MaybeT computation, using the Functor dictionary
 * for the underlying m given at construction. map returns a new maybeT node whose only child is a
 * thunk. When that thunk is forced, it reads run from the MaybeT argument. It then maps over that
 * value, in the underlying functor, the Maybe map partially applied to f. Nothing is decorated or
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

// instance Functor m => Functor MaybeT<m>
// (reached as the Functor superclass of Apply MaybeT<m>)
public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Functor for the underlying m; its map handles the m layer, while the Maybe map handles the
	 * Maybe inside it.
	 */
	public final CFunctor d_silver_core_Functor_a0;
	public Isilver_core_Functor_silver_core_MaybeT_a0(CFunctor d_silver_core_Functor_a0) {
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}

	// Member map
	public NodeFactory<NMaybeT> getMember_map() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The wrapped computation is mapped in the underlying functor with the Maybe map
				// of f, so a just(x) result becomes just(f(x)) and nothing stays nothing.
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// invokePartial fixes argument 0 of a newly built Maybe map to f, giving a
						// one-argument function over Maybe values. args[0] is passed without being
						// demanded.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Functor_a0.getMember_map()).invoke(originCtx, new Object[]{new Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[] {0}, new Object[] {args[0]}), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// run is read from a top-level decoration inside a thunk, so the
								// underlying map controls when the MaybeT argument is demanded.
								return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
						}
						))}, null);
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// Type (a -> b, MaybeT<m a>) -> MaybeT<m b>, with new type variables on every
				// call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:80:7";
			}
		}
		;
	}

}
