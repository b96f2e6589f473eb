package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance attribute compareTo<a> occurs on a, attribute isEqual {compareTo} occurs on a => Eq a
public class Isilver_core_Eq_a0 implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	// Slot numbers, on the argument's nonterminal, of the inherited compareTo and the
	// synthesized isEqual.
	public final int d_silver_core_compareTo_a0;
	public final int d_silver_core_isEqual_a0;
	/**
	 * Both are attribute slot numbers, not values; the caller supplies them for the concrete
	 * nonterminal.
	 */
	public Isilver_core_Eq_a0(final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
		this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
		this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// decorate x with {compareTo = decorate y with {};}.isEqual: the first argument is
				// given the second, decorated with nothing, as compareTo, and its own isEqual
				// equation decides.
				final Node x = (Node)Util.demandIndex(args,0);
				// populateInh fills x's inherited attributes, sized by its inherited count, with
				// only the compareTo slot set. y sits in a Lazy, so it is decorated only if x's
				// isEqual demands compareTo.
				return (Boolean)x.decorate(context, Util.populateInh(x.getNumberOfInhAttrs(), new int[] {d_silver_core_compareTo_a0}, new Lazy[] {new Lazy() {
					// This context parameter shadows the static field, so y is decorated under the
					// context handed to eval, not TopNode.
					public final Object eval(final DecoratedNode context) {
						return ((Node)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
					}
				}}), (Lazy[][])null, (Lazy[])null).synthesized(d_silver_core_isEqual_a0);
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_a), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:30:7";
			}
		}
		;
	}

}
