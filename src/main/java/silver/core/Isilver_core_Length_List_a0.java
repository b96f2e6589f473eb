package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Length [a]
public class Isilver_core_Length_List_a0 {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Length_List_a0() {
	}

	// Member length
	public NodeFactory<Integer> getMember_length() {
		return new NodeFactory<Integer>() {
			// Only the list argument is forced. The spine is then walked to its end, so an
			// infinite list never yields a length.
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Walks the whole spine but never forces an element, so a list holding failing
				// thunks still has a length.
				return (Integer)(((common.ConsCell)Util.demandIndex(args,0)).length());
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				// [a] to Integer, with a fresh a on each call so any element type fits.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new BaseTypeRep( "Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:List.sv:6:7";
			}
		}
		;
	}

}
