/*
 * Provides the type class for values that can be pretty-printed into a Document. An implementation
 * supplies only pp, a factory from one value to a Document. show is inherited: it takes an Integer
 * and a value, builds the value's document with pp, and hands both to PshowDoc to get a String.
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

public interface CShow {
	/**
	 * show's factory calls pp through this method instead of capturing a field, so pp is resolved
	 * on the implementing instance at the moment the factory runs.
	 */
	default CShow currentInstance() {
		return this;
	}
	/**
	 * The factory takes one argument, the value to render, and returns its Document.
	 */
	NodeFactory<NDocument> getMember_pp();
	/**
	 * A new factory is built on every call; args[0] is the Integer and args[1] is the value to
	 * render.
	 */
	default NodeFactory<StringCatter> getMember_show() { final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<common.StringCatter>() { @Override public final TypeRep getType() { VarTypeRep var_A = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), var_A), new BaseTypeRep("String")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:22:4"; } 
			@Override
			public final common.StringCatter invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// Both arguments are wrapped in thunks, so neither the Integer nor the document is
				// computed until PshowDoc demands it.
				return (silver.langutil.pp.PshowDoc.invoke(origin, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return Util.demandIndex(args, 0);
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return ((NodeFactory)Util.uncheckedCast(currentInstance().getMember_pp())).invoke(origin, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
						return Util.demandIndex(args, 1);
					}})}, null);}})));
			} }; }
}
