/*
 * Supplies Apply for Either with a fixed left type. ap pattern-matches both arguments to left or
 * right, following forwarding productions until one of those two constructors appears. The
 * function side is matched before the argument side. The application itself is built lazily inside
 * a new right.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Apply Either<a>
public class Isilver_core_Apply_silver_core_Either_a0 implements CApply {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_silver_core_Either_a0() {
	}

	// Superclass Functor
	public final CFunctor getSuper_silver_core_Functor() {
		// New stateless Functor instance per call.
		return new Isilver_core_Functor_silver_core_Either_a0 ( );
	}

	// Member ap
	public NodeFactory<NEither> getMember_ap() {
		return new NodeFactory<NEither>() {
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(right(f), right(x)) is right(f(x)); the first left met, checking the function
				// side first, is the result, so ap(left(e), y) never forces y.
				final DecoratedNode ef = constructorOf(originCtx, (NEither)Util.demandIndex(args,0));
				// A left on the function side ends the match before the second argument is
				// touched.
				if (ef.getNode() instanceof Pleft) {
					// The left's payload is carried over lazily into a new left; the argument node
					// itself is not returned.
					return new Pleft(false, ef.childAsIsLazy(0));
				}
				// Reached only when the function side is a right, so the second argument is
				// demanded only then.
				final DecoratedNode ex = constructorOf(originCtx, (NEither)Util.demandIndex(args,1));
				if (ex.getNode() instanceof Pleft) {
					// Same lazy carry-over for a left on the argument side; e.g. ap(right(f),
					// left(e)) gives left(e).
					return new Pleft(false, ex.childAsIsLazy(0));
				}
				// Both sides are right here, so the result is a right whose payload stays
				// unevaluated until it is forced.
				return new Pright(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// The right's function is applied to the argument's payload. Both are read
						// from the matched nodes as they stand, and f(x) is computed only when
						// this thunk is forced.
						return Util.<NodeFactory<Object>>uncheckedCast(ef.childAsIs(0)).invoke(originCtx, new Object[]{ex.childAsIsLazy(0)}, null);
					}
				}
				));
			}
			// Follows forwards until the node is a left or a right.
			private DecoratedNode constructorOf(final OriginContext originCtx, final NEither e) {
				// Decorated at the root with no inherited attributes, because matching needs only
				// the node and its forwards.
				DecoratedNode scrutineeIter = e.decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				while (true) {
					// The node currently examined, starting from the argument itself.
					final Node scrutineeNode = scrutineeIter.getNode();
					// A left or right ends the search. For example, a production that forwards to
					// right(3) matches after one forward step.
					if (scrutineeNode instanceof Pleft || scrutineeNode instanceof Pright) {
						return scrutineeIter;
					}
					// A node that is neither constructor and has no forward cannot match either
					// pattern.
					if (!scrutineeNode.hasForward()) {
						// The failure is reported through Perror with a pattern-match message, and
						// that call's result is what the method returns.
						return Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:130:4\n")));
					}
					// Step to the forwarded tree and test again; the loop stops only at a
					// constructor or at a node without a forward.
					scrutineeIter = scrutineeIter.forward();
				}
			}
			// Type: Either<e, a→b> and Either<e, a> to Either<e, b>.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:129:7";
			}
		}
		;
	}

}
