/*
 * Builds the runtime tables for the collection grammar: it hands out slot indexes for attributes
 * on NameOrBOperator, Operation, AttributeDclInfo and ValueDclInfo and for production locals,
 * fills the name tables behind those slots, installs attribute equations, and registers
 * nonterminals, terminals, productions and occurs-relations with RTTIManager. Setup runs in three
 * guarded phases, initAllStatics, init and postInit. Each phase first runs the same phase in the
 * grammars this one depends on. Slot indexes are fixed when the class loads, by post-incrementing
 * shared counters, some of them owned by silver.compiler.definition.env.Init, so declaration order
 * decides every slot. Three lazily built factories make error production statements for misused
 * ':=', '<-' and '='; two of them are the default dispatchers of AttributeDclInfo.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.analysis.typechecking.core.NTypeCheck;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.core.Perror;

/**
 * Every member is static, so the counters, slot indexes, flags and factories are class-level state
 * shared by every caller in the program.
 */
public class Init {
  /**
   * Each flag is set as its phase begins and is never cleared in this class. A repeat call, or a
   * call that comes back through a cycle among the grammar Init classes, therefore returns without
   * redoing any work.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * The counters start at zero, and each post-increment below hands out the next free slot. For
   * NameOrBOperator the inherited counter ends at 7 (config 0, grammarName 1, compiledGrammars 2,
   * flowEnv 3, productionFlowGraphs 4, env 5, operatorForType 6). The synthesized counter ends at
   * 3 (errors 0, unparse 1, operation 2).
   */
  public static int count_inh__ON__NameOrBOperator = 0;
  public static int count_syn__ON__NameOrBOperator = 0;
  /**
   * Operation receives a single inherited slot (compareTo at 0) and a single synthesized slot
   * (isEqual at 0), so each of these counters ends at 1.
   */
  public static int count_inh__ON__Operation = 0;
  public static int count_syn__ON__Operation = 0;
  /**
   * Per-production local counters. In this class only exprOperator, the three
   * collectionAttributeDcl productions and the four base/append ColAttributeDef productions are
   * incremented, so the rest stay at zero here.
   */
  public static int count_local__ON__silver_compiler_modification_collection_exprOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusplusOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_borOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_bandOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_addOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_functionOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationString = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationList = 0;
  public static int count_local__ON__silver_compiler_modification_collection_borOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_bandOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_addOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd = 0;
  public static int count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_errorColNormalValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_baseCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_appendCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_attrContainsAppend = 0;
  public static int count_local__ON__silver_compiler_modification_collection_attrContainsBase = 0;
  public static int count_local__ON__silver_compiler_modification_collection_valContainsAppend = 0;
  public static int count_local__ON__silver_compiler_modification_collection_valContainsBase = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synCollectionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhCollectionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_collection_localCollectionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synColDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhColDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_localColDef = 0;
  /**
   * Each index takes the counter's value before the increment. Java runs static initializers in
   * text order, so moving or inserting a line shifts every later index on the same counter. Trace:
   * the inherited counter is 0, so config gets 0 and the counter becomes 1.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  /**
   * errors is synthesized, so it draws from the synthesized counter and gets 0. The inherited
   * counter is untouched, which lets env on the next line continue at 5.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  /**
   * operation is the third synthesized attribute on NameOrBOperator, giving slot 2.
   * operatorForType on the next line is the seventh inherited one, giving slot 6.
   */
  public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  public static final int silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  /**
   * The isEqual equations installed later read this compareTo slot to find the Operation they
   * compare against.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_modification_collection_Operation = count_inh__ON__Operation++;
  public static final int silver_core_isEqual__ON__silver_compiler_modification_collection_Operation = count_syn__ON__Operation++;
  /**
   * The exprOperator locals are numbered in declaration order: checkOperationType 0, myFlow 1,
   * myProds 2, myFlowGraph 3. The same numbers index the occurs_local and local attribute arrays
   * filled in setupInheritedAttributes.
   */
  public static final int silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public static final int silver_compiler_modification_collection_Collection_sv_43_2_myFlow__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public static final int silver_compiler_modification_collection_Collection_sv_44_2_myProds__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public static final int silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  /**
   * fName appears on three productions. Each has its own counter, so all three indexes are 0 even
   * though they name different slots.
   */
  public static final int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn++;
  public static final int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh++;
  public static final int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd++;
  /**
   * Each errCheck1 local is the first local of its production and gets 0 in that production's
   * counter.
   */
  public static final int silver_compiler_modification_collection_Collection_sv_282_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef++;
  public static final int silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef++;
  public static final int silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef++;
  public static final int silver_compiler_modification_collection_Collection_sv_348_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef++;
  /**
   * These indexes come from silver.compiler.definition.env.Init's counter. Their values therefore
   * depend on how many slots that counter has handed out when this class loads. The arrays indexed
   * by them later must already extend far enough to cover them.
   */
  public static final int silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * Three consecutive slots are taken from the ValueDclInfo synthesized counter, in this order:
   * operation, baseDefDispatcher, appendDefDispatcher.
   */
  public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  /**
   * First setup phase. It loads the static state of this grammar and its dependencies, with
   * dependencies taken in the fixed order listed.
   */
  public static void initAllStatics() {
    // The flag is set before any dependency runs. If a dependency cycles back to this method, it
    // stops here instead of recursing without end.
    if(preInit) return; else preInit=true;
    silver.compiler.modification.collection.java.Init.initAllStatics();
    silver.compiler.modification.list.java.Init.initAllStatics();
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.flow.driver.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    // The flag is already true, so this self-call returns at once.
    initAllStatics();
  }
  /**
   * Package-visible handle on TopNode.singleton. The Lazy equations below use their own context
   * parameter instead of this field.
   */
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Lazily builds, once, a factory for the statement produced when ':=' targets a non-collection
   * attribute. Its type, shown by getType, takes a decorated DefLHS, a decorated QNameAttrOccur,
   * an Expr and a Location, and returns a ProductionStmt.
   */
  public static final Thunk<? extends NodeFactory<NProductionStmt>> global_nonCollectionAttrBaseDefError = new Thunk<>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
    @Override
    public final NodeFactory<NProductionStmt> eval() {
      return new NodeFactory<NProductionStmt>() {
        @Override
        public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // Builds a PerrorAttributeDef from the flag true, a lazy one-element error list, and the
          // four original arguments, each wrapped in its own thunk. Nothing is read from args
          // until the result asks for it.
          return new PerrorAttributeDef(true, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The list is a single error consed onto the empty list, so exactly one message is
              // reported per misuse.
              return silver.core.Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The error's position is taken from the Location in args[3], which points it at
                  // the offending definition.
                  return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Util.demandIndex(args, 3);
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The message is built as a prefix appended to (name appended to suffix).
                      // For an attribute named foo this gives "The ':=' operator can only be used
                      // for collections. foo is not a collection."
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("The ':=' operator can only be used for collections. "), new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // The name comes from the name synthesized attribute of the
                              // decorated QNameAttrOccur in args[1]. The cast assumes that slot
                              // holds a DecoratedNode.
                              return ((DecoratedNode)Util.demandIndex(args, 1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                            }
                          }), new StringCatter(" is not a collection.")}, null);
                        }
                      })}, null);
                    }
                  }));
                }
              }), common.ConsCell.nil);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The four original arguments are passed through unchanged and in the same order, so
              // the error statement keeps the left-hand side, attribute, expression and location
              // of the definition it replaces.
              return Util.demandIndex(args, 0);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 1);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 2);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 3);
            }
          }));
        }
        @Override
        public final TypeRep getType() {
          // The nested AppTypeRep applies a four-parameter function type with no named parameters
          // to, in order, Decorated DefLHS, Decorated QNameAttrOccur, Expr and Location, with
          // ProductionStmt as the result. It must match the argument layout that invoke reads.
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
        @Override
        public final String toString() {
          // Fixed label naming the source lambda; it is shown when the factory value is printed.
          return "lambda at silver:compiler:modification:collection:DclInfo.sv:106:2";
        }
      };
    }
  });
  /**
   * Same shape as the ':=' factory, but for the '<-' operator. Only the first literal of the
   * message differs, and the argument layout and type are identical.
   */
  public static final Thunk<? extends NodeFactory<NProductionStmt>> global_nonCollectionAttrAppendDefError = new Thunk<>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
    @Override
    public final NodeFactory<NProductionStmt> eval() {
      return new NodeFactory<NProductionStmt>() {
        @Override
        public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return new PerrorAttributeDef(true, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return silver.core.Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Util.demandIndex(args, 3);
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // For an attribute named foo the result is "The '<-' operator can only be
                      // used for collections. foo is not a collection."
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("The '<-' operator can only be used for collections. "), new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return ((DecoratedNode)Util.demandIndex(args, 1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                            }
                          }), new StringCatter(" is not a collection.")}, null);
                        }
                      })}, null);
                    }
                  }));
                }
              }), common.ConsCell.nil);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 0);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 1);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 2);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 3);
            }
          }));
        }
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
        @Override
        public final String toString() {
          return "lambda at silver:compiler:modification:collection:DclInfo.sv:110:2";
        }
      };
    }
  });
  /**
   * Factory for the opposite misuse: a plain '=' on a collection attribute. It has the same
   * four-argument layout and type as the two factories above.
   */
  public static final Thunk<? extends NodeFactory<NProductionStmt>> global_collectionAttrDefError = new Thunk<>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
    @Override
    public final NodeFactory<NProductionStmt> eval() {
      return new NodeFactory<NProductionStmt>() {
        @Override
        public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return new PerrorAttributeDef(true, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return silver.core.Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Util.demandIndex(args, 3);
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // This message needs only one append, name then suffix. For foo the result
                      // is "foo is a collection attribute, and you must use ':=' or '<-', not
                      // '='."
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((DecoratedNode)Util.demandIndex(args, 1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                        }
                      }), new StringCatter(" is a collection attribute, and you must use ':=' or '<-', not '='.")}, null);
                    }
                  }));
                }
              }), common.ConsCell.nil);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 0);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 1);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 2);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Util.demandIndex(args, 3);
            }
          }));
        }
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
        @Override
        public final String toString() {
          return "lambda at silver:compiler:modification:collection:DclInfo.sv:114:2";
        }
      };
    }
  });
  /**
   * Second setup phase. This grammar's name tables and local arrays are prepared before the
   * dependencies' init runs, and equations are installed only after all of them finish.
   */
  public static void init() {
    if(init) return; else init=true;
    // This runs before anything else in the phase, so the occurs and local attribute arrays are in
    // place before any equation below refers to them.
    setupInheritedAttributes();
    silver.compiler.modification.collection.java.Init.init();
    silver.compiler.modification.list.java.Init.init();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.flow.driver.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    // The init flag is already set, so this call returns immediately.
    init();
    // Runs last, after every dependency's init has completed, so the productions and nonterminals
    // of those grammars are already set up when this grammar's equations are installed.
    initProductionAttributeDefinitions();
  }
  /**
   * Third setup phase. Dependencies finish their post-initialisation first, and then this grammar
   * records its occurs-relations.
   */
  public static void postInit() {
    if(postInit) return; else postInit=true;
    silver.compiler.modification.collection.java.Init.postInit();
    silver.compiler.modification.list.java.Init.postInit();
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.flow.driver.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    // Returns at once because postInit is already true.
    postInit();
    // Each call links a nonterminal's full name and an attribute's full name to the slot index
    // chosen at class load, so runtime lookups by name reach the same slot the equations use.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:productionFlowGraphs", silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operatorForType", silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
    // Operation gets two entries: compareTo and isEqual, both at slot 0 in their own kind.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_modification_collection_Operation);
    // These relations attach collection attributes to AttributeDclInfo, a nonterminal of another
    // grammar, using the indexes drawn from that grammar's counter.
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:isCollection", silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrBaseDefDispatcher", silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrAppendDefDispatcher", silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    // The three ValueDclInfo entries use the consecutive slots taken from the ValueDclInfo counter
    // at class load.
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:baseDefDispatcher", silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:appendDefDispatcher", silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
  }
  /**
   * Fills name tables at the computed slots and allocates per-local storage. A local gets
   * attribute arrays only when it is a decorated nonterminal value; the other locals get just a
   * name.
   */
  private static void setupInheritedAttributes() {
    // occurs_inh and occurs_syn are separate tables, so the inherited and synthesized slots can
    // share numbers (for example config and errors are both 0) without clashing.
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:config";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:core:grammarName";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:compiledGrammars";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:flow:env:flowEnv";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:productionFlowGraphs";
    NNameOrBOperator.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:errors";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:env";
    NNameOrBOperator.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:unparse";
    NNameOrBOperator.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operation";
    NNameOrBOperator.occurs_inh[silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operatorForType";
    NOperation.occurs_inh[silver_core_compareTo__ON__silver_compiler_modification_collection_Operation] = "silver:core:compareTo";
    NOperation.occurs_syn[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = "silver:core:isEqual";
    // checkOperationType is decorated as a TypeCheck. Its inherited array is sized by TypeCheck's
    // inherited count, and both translation arrays are sized by TypeCheck's synthesized count.
    PexprOperator.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NTypeCheck.num_inh_attrs];
    PexprOperator.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NTypeCheck.num_syn_attrs][];
    PexprOperator.localTransDecSites[silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NTypeCheck.num_syn_attrs];
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_29_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:29:2:checkOperationType";
    // myFlow and myProds receive only a name, with no attribute arrays, so nothing here supports
    // decorating them.
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_43_2_myFlow__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:43:2:myFlow";
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_44_2_myProds__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:44:2:myProds";
    // myFlowGraph is decorated as a ProductionGraph, so its arrays are sized by ProductionGraph's
    // inherited and synthesized counts.
    PexprOperator.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NProductionGraph.num_inh_attrs];
    PexprOperator.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NProductionGraph.num_syn_attrs][];
    PexprOperator.localTransDecSites[silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[NProductionGraph.num_syn_attrs];
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_46_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:46:2:myFlowGraph";
    // fName on each declaration production receives only a name entry.
    PcollectionAttributeDclSyn.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = "silver:compiler:modification:collection:collectionAttributeDclSyn:local:silver:compiler:modification:collection:fName";
    PcollectionAttributeDclInh.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = "silver:compiler:modification:collection:collectionAttributeDclInh:local:silver:compiler:modification:collection:fName";
    PcollectionAttributeDclProd.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = "silver:compiler:modification:collection:collectionAttributeDclProd:local:silver:compiler:modification:collection:fName";
    // Each errCheck1 local is a TypeCheck, set up the same way as checkOperationType: inherited
    // array by inherited count, translation arrays by synthesized count.
    PsynBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_282_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    PsynBaseColAttributeDef.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_282_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs][];
    PsynBaseColAttributeDef.localTransDecSites[silver_compiler_modification_collection_Collection_sv_282_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs];
    PsynBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_282_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = "silver:compiler:modification:collection:synBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:282:2:errCheck1";
    PsynAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    PsynAppendColAttributeDef.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs][];
    PsynAppendColAttributeDef.localTransDecSites[silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs];
    PsynAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = "silver:compiler:modification:collection:synAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:303:2:errCheck1";
    PinhBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    PinhBaseColAttributeDef.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs][];
    PinhBaseColAttributeDef.localTransDecSites[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs];
    PinhBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = "silver:compiler:modification:collection:inhBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:327:2:errCheck1";
    PinhAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_348_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    PinhAppendColAttributeDef.localTransInheritedAttributes[silver_compiler_modification_collection_Collection_sv_348_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs][];
    PinhAppendColAttributeDef.localTransDecSites[silver_compiler_modification_collection_Collection_sv_348_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new Lazy[NTypeCheck.num_syn_attrs];
    PinhAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_348_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = "silver:compiler:modification:collection:inhAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:348:2:errCheck1";
    // These writes go into AttributeDclInfo's synthesized name table at slots this class took from
    // that grammar's counter.
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:isCollection";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:operation";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrBaseDefDispatcher";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrAppendDefDispatcher";
    // Names for the three ValueDclInfo slots, written at the indexes registered again in postInit.
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:operation";
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:baseDefDispatcher";
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:appendDefDispatcher";
  }
  /**
   * Installs equations and registers runtime metadata. It needs setupInheritedAttributes and every
   * dependency's init to have run, which the init method ensures.
   */
  private static void initProductionAttributeDefinitions() {
    // NameOrBOperator is registered before its productions' equations are installed.
    common.RTTIManager.registerNonterminal(NNameOrBOperator.nonterminalton);
    // Child 0 of exprOperator, an Expr, receives its config by copying the value NameOrBOperator
    // itself inherits. Each slot pairs the Expr index (from the core grammar) with the
    // NameOrBOperator index from this class.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    };
    // grammarName and compiledGrammars are forwarded to child 0 in the same way, each read from
    // the parent's own inherited slot when demanded.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    };
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    };
    // flowEnv's Expr index comes from the flow env grammar rather than the core grammar, because
    // that grammar declares the attribute.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    };
    // env is the fifth attribute copied to child 0. Only these five are set in this block.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    };
    // Operation is registered before the isEqual equations for its productions are installed.
    common.RTTIManager.registerNonterminal(NOperation.nonterminalton);
    // isEqual for mulOperation is true when the Operation given through compareTo is, or forwards
    // to, a mulOperation.
    PmulOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The thunk is forced at once with eval, so each demand of the attribute computes the
        // Boolean directly.
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            // matchExpr reads the compareTo inherited attribute, the decorated Operation that this
            // one is compared with. The read happens only when the match starts.
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              // matchFail is reached only when the scrutinee and every node it forwards to are
              // some other production.
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      // A mismatch therefore gives false, which makes mulOperation compared with
                      // addOperation unequal.
                      return false;
                    }
                  }).eval();
                }
              });
              // The loop tests the current node's production and, when the test fails, steps to
              // its forward. Example: a node forwarding to mulOperation fails the first test,
              // moves one step, then matches and returns true.
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PmulOperation) {
                      return true;
                    } else {
                      // A node with no forward ends the chain, so the loop stops after finitely
                      // many steps once the forwards run out.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Same match as the mul case, but succeeds only on addOperation, directly or through forwards.
    // Example: addOperation compared with addOperation gives true, and compared with borOperation
    // (no forward) gives false.
    PaddOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PaddOperation) {
                      return true;
                    } else {
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // bandOperation equality: true only for a bandOperation at the start of the compareTo forward
    // chain or somewhere along it.
    PbandOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PbandOperation) {
                      return true;
                    } else {
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // borOperation equality follows the same rule: same production after following forwards,
    // otherwise false.
    PborOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PborOperation) {
                      return true;
                    } else {
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // plusPlusOperationList compares equal only to plusPlusOperationList. A
    // plusPlusOperationString on the other side gives false even though both are append
    // operations.
    PplusPlusOperationList.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PplusPlusOperationList) {
                      return true;
                    } else {
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // plusPlusOperationString equality mirrors the list case and is true only for
    // plusPlusOperationString. functionOperation gets no isEqual equation in this block.
    PplusPlusOperationString.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
              Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PplusPlusOperationString) {
                      return true;
                    } else {
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (Boolean) matchFail.eval();
                      } else {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Each pair installs a production's own equations and then registers its singleton with
    // RTTIManager, so the production is registered only after its equations are in place.
    PexprOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PexprOperator.prodleton);
    PplusplusOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusplusOperator.prodleton);
    PborOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PborOperator.prodleton);
    PbandOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbandOperator.prodleton);
    PaddOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PaddOperator.prodleton);
    PmulOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PmulOperator.prodleton);
    PfunctionOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PfunctionOperation.prodleton);
    PplusPlusOperationString.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusPlusOperationString.prodleton);
    PplusPlusOperationList.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusPlusOperationList.prodleton);
    PborOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PborOperation.prodleton);
    PbandOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbandOperation.prodleton);
    PaddOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PaddOperation.prodleton);
    PmulOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PmulOperation.prodleton);
    PcollectionAttributeDclSyn.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclSyn.prodleton);
    PcollectionAttributeDclInh.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclInh.prodleton);
    PcollectionAttributeDclProd.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclProd.prodleton);
    PerrorCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PerrorCollectionValueDef.prodleton);
    PerrorColNormalValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PerrorColNormalValueDef.prodleton);
    PbaseCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbaseCollectionValueDef.prodleton);
    PappendCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PappendCollectionValueDef.prodleton);
    PsynBaseColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynBaseColAttributeDef.prodleton);
    PsynAppendColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynAppendColAttributeDef.prodleton);
    PinhBaseColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhBaseColAttributeDef.prodleton);
    PinhAppendColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhAppendColAttributeDef.prodleton);
    // The two terminals are registered between the ColAttributeDef productions and the contains
    // productions.
    common.RTTIManager.registerTerminal(TContains_t.terminalton);
    common.RTTIManager.registerTerminal(TBaseContains_t.terminalton);
    // The four contains productions follow the same install-then-register pattern.
    PattrContainsAppend.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PattrContainsAppend.prodleton);
    PattrContainsBase.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PattrContainsBase.prodleton);
    PvalContainsAppend.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PvalContainsAppend.prodleton);
    PvalContainsBase.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PvalContainsBase.prodleton);
    // By default an AttributeDclInfo reports that it is not a collection. This equation sits in
    // the nonterminal-wide defaultSynthesizedAttributes table rather than on a single production.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // The default operation raises an internal compiler error only when it is demanded, so
    // declarations that never have it read are unaffected.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Internal compiler error: must be defined for all collection attribute declarations")));
      }
    };
    // By default a base (':=') definition on an attribute resolves to the non-collection error
    // factory. The shared Thunk builds it once and returns the same factory on later demands.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(global_nonCollectionAttrBaseDefError.eval());
      }
    };
    // By default an append ('<-') definition on an attribute resolves to the '<-' error factory,
    // built once through its Thunk.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(global_nonCollectionAttrAppendDefError.eval());
      }
    };
    // This has the same default as the AttributeDclInfo case: an internal error raised only if
    // operation is demanded.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Internal compiler error: must be defined for all collection attribute declarations")));
      }
    };
    // The base dispatcher of a ValueDclInfo defaults to invokeNamedPartial on
    // PerrorCollectionValueDef's factory, with index array {0} and null arguments.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return PerrorCollectionValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // The append dispatcher gets the same default as the base dispatcher on the previous equation.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return PerrorCollectionValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // The three collection declaration productions are installed and registered after the default
    // dispatchers are set.
    PsynCollectionDcl.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynCollectionDcl.prodleton);
    PinhCollectionDcl.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhCollectionDcl.prodleton);
    PlocalCollectionDcl.initProductionAttributeDefinitions();
    // The isEqual assignment just below runs after PinhCollectionDcl's own equations were
    // installed, so it sets that slot last and replaces any equation placed there earlier.
    common.RTTIManager.registerProduction(PlocalCollectionDcl.prodleton);
		// silver:core:isEqual by the derived rule: same production, equal children.
		silver.compiler.modification.collection.PinhCollectionDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = silver.compiler.definition.type.Init.derivedIsEqual(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
  }
}
