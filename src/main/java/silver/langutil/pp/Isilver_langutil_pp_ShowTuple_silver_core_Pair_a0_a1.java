/*
 * Pretty-prints a Pair as the inside of a tuple: the first component rendered by its own Show
 * dictionary, then the text ", ", then the second component rendered through ppTuple. Because the
 * second component uses a ShowTuple dictionary, right-nested pairs recurse. For example, if that
 * dictionary is also this class, (a, (b, c)) gives a, then ", ", then b, ", ", c. No brackets are
 * added here. Every piece is a thunk, so a component is decorated and rendered only when its part
 * of the Pcat is forced.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1 implements CShowTuple  {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Renders the first component with plain pp.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;
	/**
	 * Renders the second component with ppTuple, which is what allows the recursion into nested
	 * pairs.
	 */
	public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;

	public Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1(final CShow d_silver_langutil_pp_Show_a0, final CShowTuple d_silver_langutil_pp_ShowTuple_a1) {

		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
		this.d_silver_langutil_pp_ShowTuple_a1 = d_silver_langutil_pp_ShowTuple_a1;
	}

	/**
	 * thisShow holds the instance so the anonymous factory can reach both dictionaries.
	 */
	public NodeFactory<NDocument> getMember_ppTuple() { final Isilver_langutil_pp_ShowTuple_silver_core_Pair_a0_a1 thisShow = this;
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { VarTypeRep var_a = new VarTypeRep(); VarTypeRep var_b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), var_a), var_b)), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:74:12"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// The result is Pcat(first, Pcat(", ", rest)). Each component's document is also
				// passed through a fresh Document Show instance's pp before it is joined.
				return (new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return ((NodeFactory)Util.uncheckedCast(thisShow.d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
							// The undecorated pair in args[0] is decorated at the top-level
							// context with no inherited attributes, and its fst synthesized
							// attribute is read through attrAccessCopyPoly.
							return origin.attrAccessCopyPoly(((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
						}})}, null);
					}})}, null);
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return new Ptext(false, new StringCatter(", "));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
							return ((NodeFactory)Util.uncheckedCast(thisShow.d_silver_langutil_pp_ShowTuple_a1.getMember_ppTuple())).invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
								// Decorates the pair again in the same way, then reads snd instead
								// of fst.
								return origin.attrAccessCopyPoly(((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
							}})}, null);
						}})}, null);
					}}));
				}})));
			} }; }
}
