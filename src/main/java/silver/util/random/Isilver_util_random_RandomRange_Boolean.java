/*
 * Builds a random Boolean generator restricted to a range given by a lower and an upper Boolean
 * bound, and links that range capability to the plain Boolean random instance. The randomRange
 * factory reads its two arguments, matches the lower bound and then the upper bound, and picks one
 * of four outcomes: a constant false generator, the full random Boolean generator, a constant true
 * generator, or an error for the range true to false. Each step is wrapped in a Thunk that is
 * evaluated at once, so the whole match runs when invoke is called. Each argument is read only
 * when its match needs it.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_RandomGen;
import silver.core.NRandomGen;
import silver.core.Perror;

// silver:util:random:RandomRange:=Boolean
public class Isilver_util_random_RandomRange_Boolean implements CRandomRange {
	
	/**
	 * Shared top-level decoration context; it is the context passed to each pattern match in
	 * randomRange.
	 */
	static final DecoratedNode context = TopNode.singleton;
	
	/**
	 * Each call returns a new instance of the Boolean random class, which serves as the super
	 * instance this range instance builds on.
	 */
	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		return new Isilver_util_random_Random_Boolean();
	}
	
	
	// silver:util:random:RandomRange:randomRange
	public NodeFactory<NRandomGen> getMember_randomRange() {
		// The returned factory takes two positional arguments, the lower bound at index 0 and the
		// upper bound at index 1; namedArgs is not read.
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return
					((NRandomGen)(
						new Thunk<NRandomGen>(
							new Thunk.Evaluable<NRandomGen>() {
								@Override public final NRandomGen eval() {
									// Wrapping the read of the lower bound in a thunk defers
									// demanding args[0] until the outer match evaluates it.
									Thunk<Boolean> firstScrutinee = (Thunk<Boolean>)(
										new Thunk<Boolean>(
											new Thunk.Evaluable<Boolean>() {
												@Override public final Boolean eval() {
													return
														((Boolean)(Util.demandIndex(args, 0)));
												}
											}
										)
									);
									
									return
										((NRandomGen)(
											new Thunk<NRandomGen>(
												new Thunk.Evaluable<NRandomGen>() {
													@Override public final NRandomGen eval() {
														// The upper bound is demanded only inside a branch
														// of the lower-bound match, so args[1] is read only
														// after the lower bound has matched false or true.
														Thunk<Boolean> secondScrutinee = (Thunk<Boolean>)(
															new Thunk<Boolean>(
																new Thunk.Evaluable<Boolean>() {
																	@Override public final Boolean eval() {
																		return
																			((Boolean)(Util.demandIndex(args, 1)));
																	}
																}
															)
														);
														
														return
															((NRandomGen)(
																new Thunk<NRandomGen>(
																	new Thunk.Evaluable<NRandomGen>() {
																		@Override public final NRandomGen eval() {
																			// Fallback for a failed match: evaluating it calls
																			// Perror with a source-position message. As a thunk
																			// it does nothing unless some branch falls through
																			// to it.
																			Thunk<NRandomGen> fail = (Thunk<NRandomGen>)(
																				new Thunk<NRandomGen>(
																					new Thunk.Evaluable<NRandomGen>() {
																						@Override public final NRandomGen eval() {
																							return
																								((NRandomGen)(Util.uncheckedCast(Perror.invoke(originCtx, ((Object)(new StringCatter("Error: pattern match failed at silver:util:random Random.sv:62:4\n")))))));
																						}
																					}
																				)
																			);
																			
																			// Match on the lower bound first, then on the upper bound.
																			return
																				(new PatternLazy<Boolean, NRandomGen>() {
																					// A lower bound of false gives the range false to
																					// high; a lower bound of true gives the range true
																					// to high.
																					@Override public final NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
																						final Boolean scrutinee = (Boolean)scrutineeIter;
																						
																						// Lower bound false: the result depends on the upper
																						// bound, which is matched in the nested pattern.
																						if (scrutinee == false) {
																							return
																								((NRandomGen)(new Thunk<NRandomGen>(new Thunk.Evaluable<NRandomGen>() {
																									@Override public final NRandomGen eval() {
																										// Each inner match gets its own fallback that only
																										// defers to the outer one, so both levels report the
																										// same message.
																										Thunk<NRandomGen> innerFail = (Thunk<NRandomGen>)(
																											new Thunk<NRandomGen>(
																												new Thunk.Evaluable<NRandomGen>() {
																													@Override public final NRandomGen eval() {
																														return
																															((NRandomGen)(fail.eval()));
																													}
																												}
																											)
																										);
																										
																										return
																											(new PatternLazy<Boolean, NRandomGen>() {
																												@Override public final NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
																													final Boolean scrutinee = (Boolean)scrutineeIter;
																													
																													// The range false to false holds one value, so the
																													// generator is pure(false), which always yields
																													// false.
																													if (scrutinee == false) {
																														return
																															((NRandomGen)((new Isilver_core_Applicative_silver_core_RandomGen()).getMember_pure().invoke(originCtx, new Object[]{
																																((Boolean)(false))
																															}, null)));
																													}
																													
																													// The range false to true spans both values, so the
																													// unrestricted Boolean generator from the Random
																													// instance is returned.
																													if (scrutinee == true) {
																														return
																															((NRandomGen)((new Isilver_util_random_Random_Boolean()).getMember_random()));
																													}
																													
																													return
																														((NRandomGen)(innerFail.eval()));
																												}
																											}).eval(context, ((Boolean)(secondScrutinee.eval())));
																									}
																								}).eval()));
																						}
																						
																						// Lower bound true: only an upper bound of true
																						// gives a non-empty range.
																						if (scrutinee == true) {
																							return
																								((NRandomGen)(new Thunk<NRandomGen>(new Thunk.Evaluable<NRandomGen>() {
																									@Override public final NRandomGen eval() {
																										Thunk<NRandomGen> innerFail = (Thunk<NRandomGen>)(
																											new Thunk<NRandomGen>(
																												new Thunk.Evaluable<NRandomGen>() {
																													@Override public final NRandomGen eval() {
																														return
																															((NRandomGen)(fail.eval()));
																													}
																												}
																											)
																										);
																										
																										return
																											(new PatternLazy<Boolean, NRandomGen>() {
																												@Override public final NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
																													final Boolean scrutinee = (Boolean)scrutineeIter;
																													
																													// The code treats the range true to false as empty,
																													// so Perror is called with "Empty Boolean range" in
																													// place of a generator.
																													if (scrutinee == false) {
																														return
																															((NRandomGen)(Util.uncheckedCast(Perror.invoke(originCtx, ((Object)(new StringCatter("Empty Boolean range")))))));
																													}
																													
																													// The range true to true holds one value, so
																													// pure(true) is returned.
																													if (scrutinee == true) {
																														return
																															((NRandomGen)((new Isilver_core_Applicative_silver_core_RandomGen()).getMember_pure().invoke(originCtx, new Object[]{
																																((Boolean)(true))
																															}, null)));
																													}
																													
																													return
																														((NRandomGen)(innerFail.eval()));
																												}
																											}).eval(context, ((Boolean)(secondScrutinee.eval())));
																									}
																								}).eval()));
																						}
																						
																						// Reached only when the lower bound equals neither
																						// false nor true.
																						return
																							((NRandomGen)(fail.eval()));
																					}
																				}).eval(context, ((Boolean)(firstScrutinee.eval())));
																		}
																	}
																).eval()
															));
													}
												}
											).eval()
										));
								}
							}
						).eval()
					));
			}
			// Type of the factory: a two-argument function from Boolean and Boolean to RandomGen
			// of Boolean, built as nested type applications.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean")));
			}
			// Label naming the source location of the lambda this factory represents.
			public final String toString() {
				return "lambda at silver:util:random:Random.sv:61:16";
			}
		};
	}
}
