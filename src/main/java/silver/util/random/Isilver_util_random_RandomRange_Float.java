/*
 * Builds a random Float generator confined to a range from a lower bound to an upper bound, and
 * links that capability to the plain Float random instance. randomRange compares the bounds with
 * the Float ordering. If the lower bound is greater, it raises an error whose message shows both
 * bounds. Otherwise it maps a scaling lambda over the unrestricted Float generator, so each drawn
 * value is moved into the range.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.Isilver_core_Ord_Float;
import silver.core.NRandomGen;
import silver.core.Perror;

// silver:util:random:RandomRange:=Float
public class Isilver_util_random_RandomRange_Float implements CRandomRange {
	
	/**
	 * Shared top-level decoration context, the same singleton the other instances in this package
	 * hold.
	 */
	static final DecoratedNode context = TopNode.singleton;
	
	/**
	 * Each call returns a new instance of the Float random class, which serves as the super
	 * instance this range instance builds on.
	 */
	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		return new Isilver_util_random_Random_Float();
	}
	
	
	// silver:util:random:RandomRange:randomRange
	public NodeFactory<NRandomGen> getMember_randomRange() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The bounds go to gt as thunks over args[0] and args[1]. Only a lower bound
				// strictly greater than the upper one takes the error branch, for example bounds
				// 5.0 and 2.0; equal bounds do not.
				return
					((Boolean)(((new Isilver_core_Ord_Float()).getMember_gt().invoke(originCtx, new Object[]{
						(Thunk<Object>)(
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return
											Util.demandIndex(args, 0);
									}
								}
							)
						),
						(Thunk<Object>)(
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return
											Util.demandIndex(args, 1);
									}
								}
							)
						)
					}, null)))).booleanValue() ?
						((NRandomGen)(Util.uncheckedCast(Perror.invoke(originCtx, ((Object)(new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									// The message is built inside a thunk, so the bounds are
									// converted to strings only when it is evaluated. For bounds
									// 5.0 and 2.0 it is "Empty Float range [", the two converted
									// bounds joined by ", ", then "]".
									return
										((Object)(new StringCatter(new StringCatter("Empty Float range ["), new StringCatter(((StringCatter)((new Isilver_core_ConvertiblePrim_Float()).getMember_toString().invoke(originCtx, new Object[]{
											((Thunk<Object>)(
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return
																Util.demandIndex(args, 0);
														}
													}
												)
											))
										}, null))), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)((new Isilver_core_ConvertiblePrim_Float()).getMember_toString().invoke(originCtx, new Object[]{
											((Thunk<Object>)(
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return
																Util.demandIndex(args, 1);
														}
													}
												)
											))
										}, null))), new StringCatter("]")))))));
								}
							}
						)))))))
					:
						((NRandomGen)((new Isilver_core_Functor_silver_core_RandomGen()).getMember_map().invoke(originCtx, new Object[]{
							new NodeFactory<Float>() {
								// Worked example: with bounds 2.0 and 6.0 and a drawn value 0.25,
								// the result is 0.25 * (6.0 - 2.0) + 2.0 = 3.0. Equal bounds give
								// a width of 0, so every draw maps to the lower bound. Both bounds
								// are unboxed from args on each call of the lambda.
								@Override
								public final Float invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
									// Scale a random value from [0, 1) into [low, high).
									return
										((float)(((Float)(Util.demandIndex(lambdaArgs, 0))).floatValue() * (((Float)(Util.demandIndex(args, 1))).floatValue() - ((Float)(Util.demandIndex(args, 0))).floatValue()) + ((Float)(Util.demandIndex(args, 0))).floatValue()));
								}
								public final TypeRep getType() {
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Float")), new BaseTypeRep("Float"));
								}
								public final String toString() {
									return "lambda at silver:util:random:Random.sv:57:13";
								}
							},
							(Thunk<Object>)(
								new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										// The source generator is the unrestricted Float
										// generator, supplied lazily as a thunk.
										@Override public final Object eval() {
											return
												((Object)((new Isilver_util_random_Random_Float()).getMember_random()));
										}
									}
								)
							)
						}, null)));
			}
			// Type of the factory: a two-argument function from Float and Float to RandomGen of
			// Float.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float")));
			}
			public final String toString() {
				return "lambda at silver:util:random:Random.sv:55:16";
			}
		};
	}
}
