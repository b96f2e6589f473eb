/*
 * Maps a function over the value of an IO action while keeping its token threading. map returns a
 * stateIO node that holds a one-argument function from an incoming token to an IOVal. When that
 * function runs, it decorates the original action with the token as its stateIn inherited
 * attribute. The IOVal pairs a thunk for the action's stateOut with a thunk that applies f to its
 * stateVal. Both thunks read the same decoration, so each run of the function decorates the action
 * once.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Functor IO
public class Isilver_core_Functor_silver_core_IO implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_silver_core_IO() {
	}

	// Member map
	public NodeFactory<NIO> getMember_map() {
		return new NodeFactory<NIO>() {
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// map(f, a) runs a on the incoming token and leaves a's token; its value is f
				// applied to a's value, computed only when that value is demanded.
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					// ioArgs holds a single element, the incoming IOToken.
					public final NIOVal invoke(final OriginContext originCtxIn, final Object[] ioArgs, final Object[] namedArgsIn) {
						// populateInh builds an inherited-attribute array with only stateIn set;
						// its Lazy demands the token from ioArgs when stateIn is first needed.
						final DecoratedNode action = ((NIO)Util.demandIndex(args,1)).decorate(context, Util.populateInh(NIO.num_inh_attrs, new int[] {Init.silver_core_stateIn__ON__silver_core_IO}, new Lazy[] {new Lazy() {
							public final Object eval(final DecoratedNode context) {
								return Util.demandIndex(ioArgs,0);
							}
						}}), (Lazy[][])null, (Lazy[])null);
						// IOVal takes the outgoing token first and the value second.
						return new IOToken.IOVal(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// The outgoing token is the action's own stateOut, so map adds no
								// effects of its own.
								return action.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						}
						), new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// f is demanded from the outer args only when the mapped value is
								// forced.
								return Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args,0)).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
									public final Object eval() {
										return originCtx.attrAccessCopyPoly(action.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
									}
								}
								))}, null);
							}
						}
						));
					}
					public final TypeRep getType() {
						VarTypeRep freshTypeVar_b    = new VarTypeRep();
						// Type IOToken -> IOVal<b>, the shape stateIO expects for its function.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
						}
						), new BaseTypeRep( "silver:core:IOToken")), new AppTypeRep(new BaseTypeRep( "silver:core:IOVal"), freshTypeVar_b));
					}
					public final String toString() {
						return "lambda at silver:core:IO.sv:52:4";
					}
				});
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// Type (a -> b, IO<a>) -> IO<b>, with new type variables on every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:IO.sv:50:7";
			}
		}
		;
	}

}
