/*
 * Compares two Either values using one Eq dictionary per side, both given to the constructor. Each
 * argument is decorated and its forwards followed until a left or right node appears. Differing
 * constructors give false, and matching ones hand their first children to the Eq for that side. A
 * node that is neither and does not forward ends in the error branch.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Eq a, Eq b => Eq Either<a b>
public class Isilver_core_Eq_silver_core_Either_a0_a1 implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Eq used for the payloads of two lefts.
	 */
	public final CEq d_silver_core_Eq_a0;
	/**
	 * Eq used for the payloads of two rights.
	 */
	public final CEq d_silver_core_Eq_a1;
	public Isilver_core_Eq_silver_core_Either_a0_a1(CEq d_silver_core_Eq_a0, CEq d_silver_core_Eq_a1) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		this.d_silver_core_Eq_a1 = d_silver_core_Eq_a1;
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final DecoratedNode e1 = constructorOf(originCtx, (NEither)Util.demandIndex(args,0));
				final DecoratedNode e2 = constructorOf(originCtx, (NEither)Util.demandIndex(args,1));
				// left(x) equals left(y) when x equals y under the Eq for a, right(x) equals
				// right(y) under the Eq for b, and a left never equals a right.
				final boolean isLeft1 = e1.getNode() instanceof Pleft;
				final boolean isLeft2 = e2.getNode() instanceof Pleft;
				if (isLeft1 != isLeft2) {
					return false;
				}
				// For example, left(3) against left(4) picks the a-side Eq and returns its verdict
				// on 3 and 4.
				final CEq d = isLeft1 ? d_silver_core_Eq_a0 : d_silver_core_Eq_a1;
				// childAsIsLazy(0) passes child 0 of each constructor node, the payload of the
				// left or right.
				return (Boolean)Util.<NodeFactory<Boolean>>uncheckedCast(d.getMember_eq()).invoke(originCtx, new Object[]{e1.childAsIsLazy(0), e2.childAsIsLazy(0)}, null);
			}
			// Follows forwards until the node is a left or a right.
			private DecoratedNode constructorOf(final OriginContext originCtx, final NEither e) {
				// Decorated with no inherited attributes at the root context before inspection.
				DecoratedNode scrutineeIter = e.decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				while (true) {
					final Node scrutineeNode = scrutineeIter.getNode();
					if (scrutineeNode instanceof Pleft || scrutineeNode instanceof Pright) {
						return scrutineeIter;
					}
					if (!scrutineeNode.hasForward()) {
						// A node that is neither constructor and has no forward cannot be matched,
						// so the result comes from Perror with the pattern-match failure message.
						return Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Eq.sv:105:4\n")));
					}
					scrutineeIter = scrutineeIter.forward();
				}
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_a), freshTypeVar_b)), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:104:7";
			}
		}
		;
	}

}
