/*
 * Sequences MaybeT computations over an underlying monad m whose Monad dictionary is passed to the
 * constructor. Bind does no work when called: it returns a new PmaybeT whose wrapped value is a
 * thunk. Forcing that thunk decorates the first MaybeT, reads its run attribute and hands it to
 * m's own bind together with a continuation. The continuation inspects the resulting Maybe. It
 * either returns pure(nothing) through m's Applicative, or runs the MaybeT built by the second
 * argument and reads its run. The Apply superclass is derived from the same Monad dictionary.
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

// instance Monad m => Bind MaybeT<m>
public class Isilver_core_Bind_silver_core_MaybeT_a0 implements CBind {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Dictionary for m; its Bind superclass sequences the steps and its Applicative superclass
	 * supplies pure for the nothing case.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Bind_silver_core_MaybeT_a0(CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// Built anew on every call from the stored Monad dictionary.
		return new Isilver_core_Apply_silver_core_MaybeT_a0 (d_silver_core_Monad_a0 );
	}

	// Member bind
	public NodeFactory<NMaybeT> getMember_bind() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The wrapped computation runs in the underlying monad; a nothing result stops
				// there as pure(nothing), and just(x) goes on to run the computation that the
				// second argument builds from x.
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// The first argument's run value is itself wrapped in a thunk, so it is
						// decorated and read only when m's bind demands it.
						return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
						}
						)), new NodeFactory<Object>() {
							public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
								// Decorated once so the same node serves both the isJust test and
								// the later, lazy fromJust read.
								final DecoratedNode result = ((NMaybe)Util.demandIndex(innerArgs,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
								if (!(Boolean)result.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)) {
									return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{new Pnothing(false)}, null);
								}
								// args[1] is called with fromJust wrapped in a thunk; the MaybeT
								// it returns is decorated and its run taken, giving the m value
								// that m's bind expects from a continuation.
								return originCtx.attrAccessCopyPoly(((Decorable)Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args,1)).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
									public final Object eval() {
										return originCtx.attrAccessCopyPoly(result.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
									}
								}
								))}, null)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
							// Fresh type variables are made on each call; the shape is Maybe<a> to
							// m<Maybe<b>>, the continuation type that m's bind receives.
							public final TypeRep getType() {
								VarTypeRep freshTypeVar_m    = new VarTypeRep();
								VarTypeRep freshTypeVar_a    = new VarTypeRep();
								VarTypeRep freshTypeVar_b    = new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
								}
								), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_b)));
							}
							public final String toString() {
								return "lambda at silver:core:Maybe.sv:97:6";
							}
						}}, null);
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_m    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// MaybeT<m a> then (MaybeT<m b> ::= a), giving MaybeT<m b>.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:95:7";
			}
		}
		;
	}

}
