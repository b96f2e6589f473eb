package silver.langutil.pp;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.TypeRep;

/**
 * Show instance for Document: pp is the document itself, so a document nested inside another
 * shown value keeps its own layout.
 */
public class Isilver_langutil_pp_Show_silver_langutil_pp_Document implements CShow {
  // class fields
  static final DecoratedNode context = TopNode.singleton;

  // nodeFactories
  public NodeFactory<NDocument> getMember_pp() {
    // A new stateless factory on every call, so any two of them behave the same.
    return new NodeFactory<NDocument>() {
      public final NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
        // The identity: the argument is forced and handed back unchanged.
        return (NDocument) common.Util.demandIndex(args, 0);
      }

      @Override
      public final TypeRep getType() {
        // Type Document -> Document: a one-argument function type applied to the argument type,
        // then to the result type.
        return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.BaseTypeRep("silver:langutil:pp:Document")),
			new common.BaseTypeRep("silver:langutil:pp:Document"));
      }

      @Override
      public final String toString() {
        // Name shown in traces; it names the source lambda, since this member has no function of
        // its own.
        return "lambda at silver:langutil:pp:Show.sv:41:7";
      }
    };
  }
}
