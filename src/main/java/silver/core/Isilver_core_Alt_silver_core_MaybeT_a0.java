/*
 * Supplies the alt operation for MaybeT over any monad m, given m's Monad dictionary when the
 * instance is constructed. The factory builds a PmaybeT whose wrapped computation is an unforced
 * thunk. Forcing it binds the first argument's run computation in m. A continuation then inspects
 * the Maybe it produced: a just is re-wrapped with m's pure, and a nothing hands over to the
 * second argument's run computation. Neither argument is decorated until that thunk, and then
 * bind, demand it.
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

// instance Monad m => Alt MaybeT<m>
public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {

	/**
	 * Root context for every decoration in this file; the arguments are decorated with no
	 * inherited attributes, since only their synthesized run and isJust attributes are read.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Dictionary for the underlying monad m: its Bind superclass sequences the two computations
	 * and its Applicative superclass supplies the pure that re-wraps a just result.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alt_silver_core_MaybeT_a0(CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	// Member alt
	public NodeFactory<NMaybeT> getMember_alt() {
		// A new factory object on each call; it captures only this instance's dictionary.
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The first computation runs; a just result is the answer, and only a nothing
				// makes the second computation run in its place.
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Bind in m takes two operands. The first is the first argument's run
						// computation, wrapped in a thunk so the argument is decorated only when
						// bind demands it. The second is the continuation defined below.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// attrAccessCopyPoly is applied to the run value before it is
								// passed to bind, as with every attribute value read in this file.
								return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
						}
						)), new NodeFactory<Object>() {
							public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
								// innerArgs holds the Maybe the first computation produced; the
								// outer args stay captured so the fallback can still reach the
								// second argument.
								final NMaybe result = (NMaybe)Util.demandIndex(innerArgs,0);
								if ((Boolean)result.decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)) {
									// A just is passed back unchanged through m's pure. So when
									// the first computation yields just(1), the result is m's pure
									// of just(1), and args[1] is never decorated or run.
									return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{result}, null);
								}
								// Fallback for nothing: the second argument's run computation
								// becomes the continuation's result, so its effects happen in m
								// only after the first's.
								return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
							// Continuation type: Maybe<a> to m<Maybe<a>>. Fresh type variables are
							// made on every call.
							public final TypeRep getType() {
								VarTypeRep freshTypeVar_m    = new VarTypeRep();
								VarTypeRep freshTypeVar_a    = new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
								}
								), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)));
							}
							public final String toString() {
								return "lambda at silver:core:Maybe.sv:106:6";
							}
						}}, null);
					}
				}
				));
			}
			// Type of alt itself: two MaybeT<m, a> values to one MaybeT<m, a>, with m and a shared
			// by all three positions.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a));
			}
			// Printable label for this function value.
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:104:7";
			}
		}
		;
	}

}
