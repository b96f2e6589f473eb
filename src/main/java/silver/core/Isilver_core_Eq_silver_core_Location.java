/*
 * Tests two Location values for equality by decorating each one and comparing three synthesized
 * fields: filename as text, and line and column as ints. The factory keeps no state and is rebuilt
 * on each call to getMember_eq.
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
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

// instance Eq Location
public class Isilver_core_Eq_silver_core_Location implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_silver_core_Location() {
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Each location is decorated once so its three attribute reads share one node; the
				// && chain below stops at the first difference, so line and column go unread when
				// filenames differ.
				final DecoratedNode l1 = ((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				final DecoratedNode l2 = ((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				// Same filename, line and column: the fields the Ord Location instance orders by,
				// so eq holds exactly when that ordering puts the two locations level.
				return ((StringCatter)l1.synthesized(Init.silver_core_filename__ON__silver_core_Location)).toString().equals(((StringCatter)l2.synthesized(Init.silver_core_filename__ON__silver_core_Location)).toString())
					&& ((Integer)l1.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue() == ((Integer)l2.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue()
					&& ((Integer)l1.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue() == ((Integer)l2.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			}
			// FunctionTypeRep(2) applied to Location twice and then to Boolean.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "silver:core:Location")), new BaseTypeRep( "silver:core:Location")), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:112:7";
			}
		}
		;
	}

}
