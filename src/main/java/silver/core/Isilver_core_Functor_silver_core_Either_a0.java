/*
 * Maps a function over the right side of an Either and rebuilds left unchanged. The Either
 * argument is decorated at the top-level context and matched by production class. If the node is
 * neither right nor left but has a forward, the match follows the forward chain one step at a time
 * until right or left is found. A node that matches neither and has no forward ends in a
 * pattern-match error.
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

// instance Functor Either<a>
// (reached as the Functor superclass of Apply Either<a>)
public class Isilver_core_Functor_silver_core_Either_a0 implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_silver_core_Either_a0() {
	}

	// Member map
	public NodeFactory<NEither> getMember_map() {
		return new NodeFactory<NEither>() {
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The Either argument is demanded immediately, so map is strict in it even though
				// f is not demanded.
				DecoratedNode scrutineeIter = ((NEither)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				// Each pass returns a result or steps one forward; the loop ends at the first
				// right or left, or at a node with no forward.
				while (true) {
					// A final copy is required so that the thunk built for right can capture the
					// matched node.
					final DecoratedNode scrutinee = scrutineeIter;
					final Node scrutineeNode = scrutinee.getNode();
					// map(f, right(x)) is right(f(x)) with f(x) in a thunk; a left is rebuilt
					// unchanged, and f is never forced for it.
					if (scrutineeNode instanceof Pright) {
						return new Pright(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// childAsIsLazy(0) hands f the right payload as stored, without
								// forcing it.
								return Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args,0)).invoke(originCtx, new Object[]{scrutinee.childAsIsLazy(0)}, null);
							}
						}
						));
					}
					if (scrutineeNode instanceof Pleft) {
						// The left payload is reused lazily, so a left holding a failing value can
						// still be mapped.
						return new Pleft(false, scrutinee.childAsIsLazy(0));
					}
					// A node that is neither right nor left and cannot forward has no way to
					// match, so the error call ends the match instead of looping.
					if (!scrutineeNode.hasForward()) {
						return Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:122:4\n")));
					}
					// Continues matching on the forwarded tree.
					scrutineeIter = scrutineeIter.forward();
				}
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_e    = new VarTypeRep();
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep( "silver:core:Either"), freshTypeVar_e), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:121:7";
			}
		}
		;
	}

}
