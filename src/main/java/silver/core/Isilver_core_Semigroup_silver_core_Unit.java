/*
 * Implements the Semigroup append for the Unit type. The factory matches the first argument and
 * then the second against the unit constructor, following forwards as needed, and returns a new
 * unit. Both arguments are therefore demanded and checked, and a non-unit argument with no forward
 * reaches the pattern-match error.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * Unit has no type parameters, so this dictionary takes no other dictionaries.
 */
public class Isilver_core_Semigroup_silver_core_Unit implements silver.core.CSemigroup {

  public Isilver_core_Semigroup_silver_core_Unit() {
    super();}

  /**
   * Root context used when the arguments are decorated for matching. It is shadowed by the context
   * parameter inside the matchers.
   */
  final static DecoratedNode context = TopNode.singleton;
  
  /**
   * Takes two Unit arguments in args[0] and args[1]. The result is always a fresh unit or the
   * error.
   */
  public NodeFactory<silver.core.NUnit> getMember_append() {
    return new NodeFactory<silver.core.NUnit>() {
      public final silver.core.NUnit invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        return 
           new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
            public final silver.core.NUnit eval() {
              // The argument thunks delay demanding args until each matcher decorates its
              // scrutinee. The first argument is forced before the second.
              final Thunk<silver.core.NUnit> matchExpr1 = new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                public final silver.core.NUnit eval() {
                  return (silver.core.NUnit)       Util.demandIndex( args, 0);
                }
              });
              return 
                 new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                  public final silver.core.NUnit eval() {
                    final Thunk<silver.core.NUnit> matchExpr2 = new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                      public final silver.core.NUnit eval() {
                        return (silver.core.NUnit)                     Util.demandIndex( args, 1);
                      }
                    });
                    return 
                       new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                        public final silver.core.NUnit eval() {
                          // Failure path shared by both matches. The inner matcher reaches it
                          // through matchFail2.
                          final Thunk<silver.core.NUnit> matchFail1 = new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                            public final silver.core.NUnit eval() {
                              return (silver.core.NUnit)   Util.uncheckedCast( Perror.invoke( originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:39:4\n")));
                            }
                          });
                          return new PatternLazy<DecoratedNode, silver.core.NUnit>() {
                            public final silver.core.NUnit eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // A node that is not a unit is replaced by its forward and tested
                              // again. The loop stops with the error when no forward remains.
                              while(true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.getNode();
                                
                                // First argument is unit. Only now is the second argument demanded
                                // and matched.
                                if (scrutineeNode instanceof Punit) {
                                  return 
                                     new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                                      public final silver.core.NUnit eval() {
                                        final Thunk<silver.core.NUnit> matchFail2 = new Thunk<silver.core.NUnit>(new Thunk.Evaluable<silver.core.NUnit>() {
                                          public final silver.core.NUnit eval() {
                                            return (silver.core.NUnit) matchFail1.eval();
                                          }
                                        });
                                        // The inner matcher over the second argument uses the same
                                        // loop, with matchFail2 as its exit.
                                        return new PatternLazy<DecoratedNode, silver.core.NUnit>() {
                                          public final silver.core.NUnit eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                            while(true) {
                                              final DecoratedNode scrutinee = scrutineeIter;
                                              final Node scrutineeNode = scrutinee.getNode();
                                              
                                              if (scrutineeNode instanceof Punit) {
                                                // Both arguments matched. A new unit is built rather
                                                // than returning either argument.
                                                return new Punit( false);
                                              }
                                              
                                              if (!scrutineeIter.getNode().hasForward()) return (silver.core.NUnit) matchFail2.eval();
                                              else scrutineeIter = scrutineeIter.forward();
                                            }
                                          }}.eval(context, ((silver.core.NUnit) matchExpr2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                      }
                                    }).eval();
                                }
                                
                                // Reached when the first argument, after following all its
                                // forwards, is still not a unit.
                                if (!scrutineeIter.getNode().hasForward()) return (silver.core.NUnit) matchFail1.eval();
                                else scrutineeIter = scrutineeIter.forward();
                              }
                            }}.eval(context, ((silver.core.NUnit) matchExpr1.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                        }
                      }).eval();
                  }
                }).eval();
            }
          }).eval();
      }
      // The type is Unit, then Unit, to Unit, with no type variables.
      public final TypeRep getType() {
        return         new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit"));
      }
      public final String toString() { return "lambda at silver:core:Semigroup.sv:38:11"; }
    };
  }

}
