/*
 * Pretty-prints the unit value as the fixed text "()". The argument is never read, so any value
 * passed gives the same Document.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;

@SuppressWarnings("unused")
public class Isilver_langutil_pp_Show_silver_core_Unit implements CShow {
  // class fields
  static final DecoratedNode context = TopNode.singleton;

  // nodeFactories
  public NodeFactory<NDocument> getMember_pp() {
    return new NodeFactory<NDocument>() {
      public final NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
        // Ignores args entirely and returns a new Ptext on each call.
        return new Ptext(false, new StringCatter("()"));
      }

      @Override
      public final TypeRep getType() {
        // Function type from Unit to Document; it has no type variables because Unit takes no
        // parameters.
        return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.BaseTypeRep("silver:core:Unit")),
			new common.BaseTypeRep("silver:langutil:pp:Document"));
      }

      @Override
      public final String toString() {
        return "lambda at silver:langutil:pp:Show.sv:84:7";
      }
    };
  }
}
