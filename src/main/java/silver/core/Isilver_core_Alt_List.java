package silver.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Alt []
// A is the element type; callers may name it, and no member depends on it.
public class Isilver_core_Alt_List<A> implements CAlt {

	/**
	 * Shared top node that every decoration in this class hangs from; none of the members here
	 * reads it.
	 */
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Alt_List() {
	}

	// Member alt
	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// List concatenation: alt([1, 2], [3]) is [1, 2, 3]. The second list is passed on
				// unforced and is only demanded once the walk reaches the end of the first.
				return AppendCell.append((ConsCell)Util.demandIndex(args,0), args[1]);
			}
			public final TypeRep getType() {
				// A fresh variable on each call, so separate uses of alt never share one element
				// type.
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				// Type [a] -> [a] -> [a]: two positional arguments, no named ones, and the same
				// variable ties both inputs to the result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a));
			}
			public final String toString() {
				// Names the source location of this lambda.
				return "lambda at silver:core:List.sv:24:7";
			}
		}
		;
	}

}
