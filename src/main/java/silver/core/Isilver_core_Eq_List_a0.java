/*
 * Compares two lists element by element using the Eq dictionary for the element type given to the
 * constructor. The loop walks both cons lists together and passes each pair of heads lazily to the
 * element eq. It stops at the first false or when either list runs out.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Eq a => Eq [a]
public class Isilver_core_Eq_List_a0 implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Element-type Eq; its eq is called once per position until a mismatch.
	 */
	public final CEq d_silver_core_Eq_a0;
	public Isilver_core_Eq_List_a0(CEq d_silver_core_Eq_a0) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Walks both lists in step, comparing elements with the element Eq; the first
				// unequal pair, or one list ending before the other, gives false. So [1, 2] and
				// [1, 2] are equal, while [1] and [1, 2] are not.
				ConsCell l1 = (ConsCell)Util.demandIndex(args,0);
				ConsCell l2 = (ConsCell)Util.demandIndex(args,1);
				while (!l1.nil() && !l2.nil()) {
					// Final copies are needed because the thunks below capture them, while l1 and
					// l2 move on each pass.
					final ConsCell h1 = l1;
					final ConsCell h2 = l2;
					// Heads go in as thunks, so an element eq that ignores an argument never
					// forces it.
					if (!(Boolean)(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
						public final Object eval() {
							return h1.head();
						}
					}
					)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
						public final Object eval() {
							return h2.head();
						}
					}
					))}, null))) {
						return false;
					}
					l1 = l1.tail();
					l2 = l2.tail();
				}
				// Two empty lists reach here at once and give true without calling the element eq.
				return l1.nil() && l2.nil();
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:76:7";
			}
		}
		;
	}

}
