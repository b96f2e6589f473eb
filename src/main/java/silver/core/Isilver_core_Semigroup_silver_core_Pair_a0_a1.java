/*
 * Implements the Semigroup append for Pair values, component by component. It uses one Semigroup
 * dictionary for the first element type and one for the second. The factory builds a new pair at
 * once, and both of its children are lazy thunks. Each thunk reads the fst or snd attribute of
 * both arguments and hands those two values to the matching element append.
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
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Semigroup_silver_core_Pair_a0_a1 implements silver.core.CSemigroup {

  /**
   * Semigroup used for the fst component.
   */
  public final CSemigroup d_silver_core_Semigroup_a0;
  /**
   * Semigroup used for the snd component.
   */
  public final CSemigroup d_silver_core_Semigroup_a1;
  public Isilver_core_Semigroup_silver_core_Pair_a0_a1(final CSemigroup d_silver_core_Semigroup_a0, final CSemigroup d_silver_core_Semigroup_a1) {
    super();
    this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
    this.d_silver_core_Semigroup_a1 = d_silver_core_Semigroup_a1;
  }

  final static DecoratedNode context = TopNode.singleton;
  
  /**
   * The factory expects two Pair arguments, args[0] and args[1]. There is no pattern match here:
   * the components are reached through the fst and snd attributes, so no error path exists in this
   * method.
   */
  public NodeFactory<silver.core.NPair> getMember_append() {
    return new NodeFactory<silver.core.NPair>() {
      public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // The pair is built without touching either argument. With element appends f and g,
        // pair(a1, a2) with pair(b1, b2) becomes pair(f(a1, b1), g(a2, b2)), and each side is
        // computed only when demanded.
        return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The fst child calls the first element append on the fst of each argument, in
            // argument order.
            return ((NodeFactory) Util.uncheckedCast(d_silver_core_Semigroup_a0.getMember_append())).invoke(originCtx, new Object[] {
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Each access decorates the argument again with no inherited attributes before
                  // reading the attribute. As a result, each argument is decorated once per
                  // component that gets demanded.
                  return originCtx.attrAccessCopyPoly(((Decorable)    Util.demandIndex( args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
                }
              }),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return originCtx.attrAccessCopyPoly(((Decorable)    Util.demandIndex( args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
                }
              })
            }, null);
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The snd child does the same with the second element append and the snd attribute.
            return ((NodeFactory) Util.uncheckedCast(d_silver_core_Semigroup_a1.getMember_append())).invoke(originCtx, new Object[] {
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return originCtx.attrAccessCopyPoly(((Decorable)    Util.demandIndex( args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                }
              }),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return originCtx.attrAccessCopyPoly(((Decorable)    Util.demandIndex( args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
                }
              })
            }, null);
          }
        }));
      }
      // The type is Pair a b, then Pair a b, to Pair a b. The two fresh variables stand for the
      // two component types and are shared across all three positions.
      public final TypeRep getType() {
        VarTypeRep tv9 = new VarTypeRep();
        VarTypeRep tv10 = new VarTypeRep();
        return         new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv9), tv10)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv9), tv10)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv9), tv10));
      }
      // Debug label naming the source location of this append lambda.
      public final String toString() { return "lambda at silver:core:Semigroup.sv:21:11"; }
    };
  }

}
