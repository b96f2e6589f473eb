/*
 * Supplies Applicative for IO. pure(x) is a PstateIO whose state function returns the token it
 * receives together with x, so it has no effect on the token chain. The Apply superclass is a new
 * IO Apply instance on each request.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

// instance Applicative IO
public class Isilver_core_Applicative_silver_core_IO implements CApplicative {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_IO() {
	}

	// Superclass Apply
	public final CApply getSuper_silver_core_Apply() {
		// The IO Apply instance holds no state, so a fresh one per call is equivalent to a shared
		// one.
		return new Isilver_core_Apply_silver_core_IO ( );
	}

	// Member pure
	public NodeFactory<NIO> getMember_pure() {
		return new NodeFactory<NIO>() {
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// pure(x) does nothing: the incoming token is handed on as is, with x, unforced,
				// as the value.
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					// ioArgs[0] is the incoming IOToken; it is stored as it arrives and is not
					// demanded here.
					public final NIOVal invoke(final OriginContext originCtxIn, final Object[] ioArgs, final Object[] namedArgsIn) {
						// Neither element is demanded. The token passes through untouched, so pure
						// placed between two actions leaves their ordering exactly as it would be
						// without it.
						return new IOToken.IOVal(ioArgs[0], args[0]);
					}
					public final TypeRep getType() {
						VarTypeRep freshTypeVar_a    = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
						}
						), new BaseTypeRep( "silver:core:IOToken")), new AppTypeRep(new BaseTypeRep( "silver:core:IOVal"), freshTypeVar_a));
					}
					public final String toString() {
						return "lambda at silver:core:IO.sv:64:4";
					}
				});
			}
			// Type: a to IO<a>, with a fresh variable per call.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), freshTypeVar_a));
			}
			public final String toString() {
				return "lambda at silver:core:IO.sv:62:7";
			}
		}
		;
	}

}
