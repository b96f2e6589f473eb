/*
 * Supplies the Semiring operations for Integer: addition and multiplication with the identities
 * zero and one. Add and mul are factories that unbox two Integer arguments from args, apply Java
 * int arithmetic, and box the result.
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

public class Isilver_core_Semiring_Integer implements silver.core.CSemiring {

  public Isilver_core_Semiring_Integer() { super(); }

  final static DecoratedNode context = TopNode.singleton;
  
  public NodeFactory<java.lang.Integer> getMember_add() {
    return new NodeFactory<java.lang.Integer>() {
      public final java.lang.Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Plain int addition, so an overflow wraps around. For example, Integer.MAX_VALUE plus 1
        // gives Integer.MIN_VALUE.
        return     ((java.lang.Integer)    Util.demandIndex( args, 0)).intValue() +     ((java.lang.Integer)    Util.demandIndex( args, 1)).intValue();
      }
      public final TypeRep getType()
      { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")); }
      public final String toString() { return "lambda at silver:core:Semiring.sv:34:8"; }

    };
  }

  /**
   * Identity for add: 0 plus n is n.
   */
  public java.lang.Integer getMember_zero() {
    return 0;
  }

  public NodeFactory<java.lang.Integer> getMember_mul() {
    return new NodeFactory<java.lang.Integer>() {
      public final java.lang.Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Plain int multiplication, which also wraps on overflow. For example, 65536 times 65536
        // gives 0.
        return     ((java.lang.Integer)    Util.demandIndex( args, 0)).intValue() *     ((java.lang.Integer)    Util.demandIndex( args, 1)).intValue();
      }
      public final TypeRep getType()
      { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")); }
      public final String toString() { return "lambda at silver:core:Semiring.sv:36:8"; }

    };
  }

  /**
   * Identity for mul: 1 times n is n.
   */
  public java.lang.Integer getMember_one() {
    return 1;
  }

}
