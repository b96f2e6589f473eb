/*
 * Pretty-prints a value that is already decorated by reading one of its synthesized attributes and
 * casting it to a Document. The attribute is chosen by an int index given at construction. No
 * decorating happens here, unlike the instance for undecorated values.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_langutil_pp_Show_Decorated_a0 implements CShow  {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * This index is passed straight to synthesized. The attribute at that index must produce an
	 * NDocument, or the cast fails when the factory runs.
	 */
	public final int d_silver_langutil_pp_a0;

	public Isilver_langutil_pp_Show_Decorated_a0(final int d_silver_langutil_pp_a0) {

		this.d_silver_langutil_pp_a0 = d_silver_langutil_pp_a0;
	}

	public NodeFactory<NDocument> getMember_pp() { final Isilver_langutil_pp_Show_Decorated_a0 thisShow = this;
		return new NodeFactory<NDocument>() { @Override public final TypeRep getType() { VarTypeRep var__tyvar = new VarTypeRep(); VarTypeRep var__tyvar2 = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(var__tyvar)), new BaseTypeRep("silver:langutil:pp:Document")); } @Override public final String toString() { return "lambda at silver:langutil:pp:Show.sv:31:7"; } 
			@Override
			public final NDocument invoke(final OriginContext origin, final Object[] args, final Object[] namedArgs) {

				// args[0] must already be a DecoratedNode; anything else fails this cast.
				return ((NDocument)((DecoratedNode)Util.demandIndex(args, 0)).synthesized(thisShow.d_silver_langutil_pp_a0));
			} }; }
}
