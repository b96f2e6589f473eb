/*
 * Pretty-prints an Integer as a single text document. The text is whatever the Integer
 * ConvertiblePrim instance's toString gives for the argument, and it is computed lazily inside a
 * Ptext.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_ConvertiblePrim_Integer;

public class Isilver_langutil_pp_Show_Integer implements CShow  {
	static final DecoratedNode context = TopNode.singleton;
public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:45:7"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// Nothing is converted, and args[0] is not demanded, until the Ptext's text is
				// forced.
				return (new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return Util.demandIndex(args, 0);
					}})}, null);
				}})));
			} }; }
}
