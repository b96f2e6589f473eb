/*
 * Pretty-prints a String as a quoted literal. The argument is escaped by PescapeString, and String
 * semigroup appends add a double quote on each side. The result is one lazily computed Ptext. For
 * example, the input hi becomes the text "hi" with the quotes included.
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.PescapeString;

public class Isilver_langutil_pp_Show_String implements CShow  {
	static final DecoratedNode context = TopNode.singleton;
public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:57:7"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				return (new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					// The outer append puts the opening quote before everything else. The inner
					// append puts the escaped body before the closing quote.
					return (new Isilver_core_Semigroup_String()).getMember_append().invoke(origin, new Object[] { new StringCatter("\""), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
							// Only the body is escaped; the quotes are added afterwards, so they
							// are never escaped themselves.
							return PescapeString.invoke(origin, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
								return Util.demandIndex(args, 0);
							}}));
						}}), new StringCatter("\"")}, null);
					}})}, null);
				}})));
			} }; }
}
