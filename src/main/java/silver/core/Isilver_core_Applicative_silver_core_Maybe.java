/*
 * Supplies Applicative for Maybe. pure wraps its argument in just without forcing it, and the
 * Apply superclass is a new Maybe Apply instance on each request.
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
import common.VarTypeRep;

// instance Applicative Maybe
public class Isilver_core_Applicative_silver_core_Maybe implements CApplicative {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_Maybe() {
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// A new stateless Apply instance on every call.
		return new Isilver_core_Apply_silver_core_Maybe ( );
	}

	// Member pure
	public NodeFactory<NMaybe> getMember_pure() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// just(x), with x passed on unforced.
				return new Pjust(false, args[0]);
			}
			// Type: a to Maybe<a>, with a fresh type variable made on each call.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a));
			}
			// Printable label for this function value.
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:35:7";
			}
		}
		;
	}

}
