package silver.util.treeset;

import common.AppTypeRep;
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

import java.util.TreeMap;

/**
 * Semigroup instance for Set: append is the union. Each set carries its own ordering, so no Ord
 * dictionary is needed; the union keeps the first set's ordering.
 */
public class Isilver_core_Semigroup_silver_util_treeset_Set_a0 implements silver.core.CSemigroup {

	/**
	 * The instance holds no fields. The union depends only on the two sets passed in.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * The factory is typed on Object because callers cast it to NodeFactory<Object>; the value is
	 * always a set.
	 */
	public NodeFactory<Object> getMember_append() {
		return new NodeFactory<Object>() {
			@Override
			public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new set holding the elements of both; neither argument is changed.
				final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(Util.<TreeMap<Object, ConsCell>>demandIndex(args, 0));
				// The second set's elements are placed by the first set's ordering. An element
				// that compares equal to one already present keeps the existing key.
				result.putAll(Util.<TreeMap<Object, ConsCell>>demandIndex(args, 1));
				return result;
			}

			@Override
			public final TypeRep getType() {
				final VarTypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), a)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), a)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), a));
			}

			@Override
			public final String toString() {
				// The name printed is union, which is the operation append performs for sets.
				return "silver:util:treeset:union";
			}
		};
	}
}
