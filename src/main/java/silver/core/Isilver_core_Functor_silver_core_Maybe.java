/*
 * Maps a function over a Maybe value. map decorates its Maybe argument at the top-level context
 * and reads isJust to choose between nothing and just. For just, the result holds a thunk that
 * applies f to a thunk reading fromJust from that same decoration. The function argument is
 * demanded only inside that thunk.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Functor Maybe
public class Isilver_core_Functor_silver_core_Maybe implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_silver_core_Maybe() {
	}

	// Member map
	public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The Maybe argument is demanded right away, because isJust must be read to choose
				// the result production.
				final DecoratedNode m = ((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				// map(f, just(x)) is just(f(x)), with f(x) left in a thunk; map(f, nothing) is a
				// fresh nothing and never forces f.
				if (!(Boolean)m.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)) {
					return new Pnothing(false);
				}
				// For example, map(f, just(3)) with f adding one returns a just whose payload
				// evaluates to 4 only when forced.
				return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args,0)).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								// fromJust is read from the decoration made above, so the argument
								// is not decorated a second time.
								return originCtx.attrAccessCopyPoly(m.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
							}
						}
						))}, null);
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// Type (a -> b, Maybe<a>) -> Maybe<b>, with new type variables on every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:23:7";
			}
		}
		;
	}

}
