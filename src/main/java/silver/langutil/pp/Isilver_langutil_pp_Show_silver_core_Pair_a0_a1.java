/*
 * Pretty-prints a Pair as a parenthesised, comma-separated Document. The first component is
 * printed with the stored Show dictionary's pp, and the second with the ShowTuple dictionary's
 * ppTuple, so the second half's layout is up to that dictionary. There is no pattern match: each
 * half decorates argument 0 under the shared top-level context and reads its fst or snd attribute.
 * Everything below the outer Pcat is deferred in thunks, so neither component is read until its
 * piece is demanded.
 */
package silver.langutil.pp;

import common.Decorable;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

@SuppressWarnings("unused")
public class Isilver_langutil_pp_Show_silver_core_Pair_a0_a1 implements CShow {
  // class fields
  static final DecoratedNode context = TopNode.singleton;

  // context fields
  public final CShow d_silver_langutil_pp_Show_a0;
  /**
   * Dictionary for the second component. Its ppTuple member is called, not pp.
   */
  public final CShowTuple d_silver_langutil_pp_ShowTuple_a1;

  // constructor
  public Isilver_langutil_pp_Show_silver_core_Pair_a0_a1(final CShow d_silver_langutil_pp_Show_a0, final CShowTuple d_silver_langutil_pp_ShowTuple_a1) {
    this.d_silver_langutil_pp_Show_a0 = d_silver_langutil_pp_Show_a0;
    this.d_silver_langutil_pp_ShowTuple_a1 = d_silver_langutil_pp_ShowTuple_a1;
  }

  // nodeFactories
  public NodeFactory<NDocument> getMember_pp() {
    return new NodeFactory<NDocument>() {
      public final NDocument invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
        // Shape is cat(cat("(", first), cat(cat(", ", rest), ")")). If fst prints as a and ppTuple
        // of snd gives b, the text reads (a, b).
        return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter("("));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((common.NodeFactory)Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The argument is decorated anew for this component, and its fst attribute
                        // is read through originCtx.attrAccessCopyPoly.
                        return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
                      }
                    })}, null);
                  }
                })}, null);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(false, new StringCatter(", "));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The second component goes through ppTuple, and that result is passed
                        // lazily to pp of the Document Show instance.
                        return ((common.NodeFactory)Util.uncheckedCast(d_silver_langutil_pp_ShowTuple_a1.getMember_ppTuple())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Decorates the argument again, separately from the first component,
                            // and reads snd the same way fst is read.
                            return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(false, new StringCatter(")"));
              }
            }));
          }
        }));
      }

      @Override
      public final TypeRep getType() {
        // Two fresh variables for the Pair parameters, new on each call.
        TypeRep tyVarX =new VarTypeRep();
		TypeRep tyVarY =new VarTypeRep();
		return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.AppTypeRep(
			new common.AppTypeRep(
			new common.BaseTypeRep("silver:core:Pair"),
			tyVarX),
			tyVarY)),
			new common.BaseTypeRep("silver:langutil:pp:Document"));
      }

      @Override
      public final String toString() {
        // Fixed label returned when the function object is printed.
        return "lambda at silver:langutil:pp:Show.sv:66:7";
      }
    };
  }
}
