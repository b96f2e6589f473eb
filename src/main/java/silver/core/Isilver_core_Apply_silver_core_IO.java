/*
 * Supplies Apply for IO by threading the IO token through two actions. ap builds a PstateIO whose
 * state function first decorates the function action with the incoming token. It then decorates
 * the argument action with the token the first action leaves. It returns the second action's
 * outgoing token, paired with the first action's function applied to the second action's value.
 * Both decorations are set up at once, but every attribute read sits inside a lazy inherited
 * attribute or a thunk, so nothing runs until the token or the value is demanded.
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

// instance Apply IO
public class Isilver_core_Apply_silver_core_IO implements CApply {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_silver_core_IO() {
	}

	// Superclass Functor
	public final CFunctor getSuper_silver_core_Functor() {
		// Stateless Functor instance for IO, made per call.
		return new Isilver_core_Functor_silver_core_IO ( );
	}

	// Member ap
	public NodeFactory<NIO> getMember_ap() {
		return new NodeFactory<NIO>() {
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(af, ax) runs af, then ax on the token af left, and leaves ax's token; the
				// value is af's function applied to ax's value.
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					// ioArgs holds the token this combined action starts from.
					public final NIOVal invoke(final OriginContext originCtxIn, final Object[] ioArgs, final Object[] namedArgsIn) {
						// The function action's stateIn is the token handed to this state
						// function, read only when that attribute is first needed.
						final DecoratedNode first = ((NIO)Util.demandIndex(args,0)).decorate(context, Util.populateInh(NIO.num_inh_attrs, new int[] {Init.silver_core_stateIn__ON__silver_core_IO}, new Lazy[] {new Lazy() {
							public final Object eval(final DecoratedNode context) {
								return Util.demandIndex(ioArgs,0);
							}
						}}), (Lazy[][])null, (Lazy[])null);
						// The argument action's stateIn is the function action's stateOut. This
						// orders the effects: the second action cannot start before the first has
						// produced its token.
						final DecoratedNode second = ((NIO)Util.demandIndex(args,1)).decorate(context, Util.populateInh(NIO.num_inh_attrs, new int[] {Init.silver_core_stateIn__ON__silver_core_IO}, new Lazy[] {new Lazy() {
							public final Object eval(final DecoratedNode context) {
								return first.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						}}), (Lazy[][])null, (Lazy[])null);
						return new IOToken.IOVal(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// Outgoing token: the argument action's stateOut, which in turn
								// forces the function action's stateOut.
								return second.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						}
						), new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// The value is the function action's stateVal applied to the
								// argument action's stateVal.
								return Util.<NodeFactory<Object>>uncheckedCast(originCtx.attrAccessCopyPoly(first.synthesized(Init.silver_core_stateVal__ON__silver_core_IO))).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
									public final Object eval() {
										// The argument value is passed as a thunk, so it is read
										// only if f uses it.
										return originCtx.attrAccessCopyPoly(second.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
									}
								}
								))}, null);
							}
						}
						));
					}
					public final TypeRep getType() {
						VarTypeRep freshTypeVar_b    = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
						}
						), new BaseTypeRep( "silver:core:IOToken")), new AppTypeRep(new BaseTypeRep( "silver:core:IOVal"), freshTypeVar_b));
					}
					public final String toString() {
						return "lambda at silver:core:IO.sv:58:4";
					}
				});
			}
			// Type: IO<a→b> and IO<a> to IO<b>.
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b))), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:IO"), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:IO.sv:56:7";
			}
		}
		;
	}

}
