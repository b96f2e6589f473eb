/*
 * Provides string append through the CSemigroup interface. getMember_append returns a fresh
 * NodeFactory whose invoke joins two StringCatter arguments into a new StringCatter, and whose
 * getType gives String -> String -> String. No state is shared between calls.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

// instance Semigroup String
public class Isilver_core_Semigroup_String implements CSemigroup {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Semigroup_String() {
	}

	// Member append
	public NodeFactory<common.StringCatter> getMember_append() {
		return new NodeFactory<common.StringCatter>() {
			public final common.StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new catter over both sides; the characters are only copied when the result is
				// flattened by toString.
				return new common.StringCatter(((common.StringCatter)Util.demandIndex(args,0)), ((common.StringCatter)Util.demandIndex(args,1)));
			}
			public final TypeRep getType() {
				// An arity-2 function type applied to String, then String, then the result String.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new BaseTypeRep( "String")), new BaseTypeRep( "String")), new BaseTypeRep( "String"));
			}
			public final String toString() {
				return "lambda at silver:core:Semigroup.sv:44:7";
			}
		}
		;
	}

}
