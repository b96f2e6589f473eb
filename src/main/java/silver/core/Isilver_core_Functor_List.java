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

// instance Functor []
public class Isilver_core_Functor_List implements CFunctor {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_List() {
	}

	// Member map
	public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// map(f, [x1, x2]) is [f(x1), f(x2)]. Only the first cell of the list is forced
				// here; every result element and every later cell is a thunk, so mapping over a
				// long list costs nothing until it is walked.
				return mapFrom(originCtx, (NodeFactory<?>)Util.demandIndex(args,0), (ConsCell)Util.demandIndex(args,1));
			}
			// Only l is forced, to test for nil, and a nil list yields the shared ConsCell.nil.
			// The head and tail of l are read only inside thunks.
			private ConsCell mapFrom(final OriginContext originCtx, final NodeFactory<?> f, final ConsCell l) {
				if (l.nil()) {
					return ConsCell.nil;
				}
				return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// The element reaches f as a thunk, so an f that ignores its argument
						// never forces l.head().
						return f.invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval() {
								return l.head();
							}
						}
						))}, null);
					}
				}
				), new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Each tail thunk maps the rest of the list only when it is forced. An
						// infinite list can therefore be mapped, and only the walked prefix is
						// ever built.
						return mapFrom(originCtx, f, l.tail());
					}
				}
				));
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				VarTypeRep freshTypeVar_b    = new VarTypeRep();
				// (b ::= a) then [a], giving [b].
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{
				}
				), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "[]"), freshTypeVar_b));
			}
			public final String toString() {
				return "lambda at silver:core:List.sv:14:7";
			}
		}
		;
	}

}
