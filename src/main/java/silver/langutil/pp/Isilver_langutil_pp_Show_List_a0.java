/*
 * Pretty-prints a list in brackets. The element Show dictionary's pp factory is mapped over the
 * list, and PppImplode joins the resulting documents with the text ", ". The joined document goes
 * through the Document Show instance's pp and is placed between "[" and "]". For example, with the
 * Integer instance, the list 1, 2 gives the pieces "[", "1", ", ", "2", "]".
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.Isilver_core_Functor_List;

public class Isilver_langutil_pp_Show_List_a0 implements CShow  {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Supplies the pp that is applied to every element.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;

	public Isilver_langutil_pp_Show_List_a0(final CShow d_silver_langutil_pp_Show_a0) {

		this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
	}

	public NodeFactory<NDocument> getMember_pp() { final Isilver_langutil_pp_Show_List_a0 thisShow = this;
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { VarTypeRep var_a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), var_a)), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:61:7"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// The structure is Pcat(Pcat("[", body), "]"), so the opening bracket comes before
				// the body and the closing one after it.
				return (new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return new Ptext(false, new StringCatter("["));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
							// The separator is the first argument to PppImplode and the mapped
							// element documents are the second; swapping them would change the
							// output.
							return PppImplode.invoke(origin, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
								return new Ptext(false, new StringCatter(", "));
							}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
								// The List Functor instance's map takes the function first and the
								// list second. The pp factory itself is passed as that function.
								return (new Isilver_core_Functor_List()).getMember_map().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
									return Util.uncheckedCast(thisShow.d_silver_langutil_pp_Show_a0.getMember_pp());
								}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
									return Util.demandIndex(args, 0);
								}})}, null);
							}}));
						}})}, null);
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					// The closing bracket is built whether or not the list has any elements.
					return new Ptext(false, new StringCatter("]"));
				}})));
			} }; }
}
