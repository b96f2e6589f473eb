/*
 * Pretty-prints an undecorated node. It decorates the argument at the top-level context with no
 * inherited attributes, then reads the synthesized attribute at a fixed index and returns it as a
 * Document.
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
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_langutil_pp_Show_a0 implements CShow  {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The attribute index passed to synthesized. The value it selects must be an NDocument.
	 */
	public final int d_silver_langutil_pp_a0;

	public Isilver_langutil_pp_Show_a0(final int d_silver_langutil_pp_a0) {

		this.d_silver_langutil_pp_a0 = d_silver_langutil_pp_a0;
	}

	public NodeFactory<NDocument> getMember_pp() { final Isilver_langutil_pp_Show_a0 thisShow = this;
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { VarTypeRep var_a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), var_a), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:27:7"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// A fresh decoration is made on every invoke, so the attribute is computed each
				// time and not shared between calls. args[0] must be Decorable.
				return ((NDocument)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(thisShow.d_silver_langutil_pp_a0));
			} }; }
}
