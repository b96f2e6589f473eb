package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Alt Maybe
public class Isilver_core_Alt_silver_core_Maybe implements CAlt {

	/**
	 * Parent for each decoration below; no inherited attributes are supplied, so only synthesized
	 * ones like isJust can be read.
	 */
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Alt_silver_core_Maybe() {
	}

	// Member alt
	public NodeFactory<NMaybe> getMember_alt() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The first argument when it is just, otherwise the second: alt(just(1), just(2))
				// is just(1), alt(nothing, just(2)) is just(2). The second is not forced when the
				// first is just.
				final NMaybe m1 = (NMaybe)Util.demandIndex(args,0);
				// Only the tag of m1 is inspected; m1 itself is returned undecorated.
				if ((Boolean)m1.decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)) {
					return m1;
				}
				return (NMaybe)Util.demandIndex(args,1);
			}
			public final TypeRep getType() {
				// A new variable per call keeps separate uses independent.
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				// Type Maybe a -> Maybe a -> Maybe a: both arguments and the result share one
				// element type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:52:7";
			}
		}
		;
	}

}
