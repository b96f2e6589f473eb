/*
 * Defines the Silver compiler's production-statement node propagateDestruct. Its only child is a
 * decorated attribute name, and the node forwards to one generated equation for each child of the
 * enclosing production whose type has that attribute. Each equation sets the child's attribute by
 * matching the production's own value of the attribute against the enclosing production's
 * constructor, binding the component at that child's position. If the match fails, it falls back
 * to an error call that names the attribute, the child, the production and the unmatched value.
 * The numChildren local, installed by initProductionAttributeDefinitions, sets both the index
 * range and the pattern width in evalForward. The static tables, Prodleton and Factory follow the
 * runtime's per-production layout, and unparse has its own equation here.
 */
package silver.compiler.extension.autoattr;

import common.ConsCell;
import common.StringCatter;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PplusPlus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prange;
import silver.core.Prepeat;
import silver.core.PzipWith;

/**
 * Runtime node for one occurrence of the statement. All attribute tables below are static and
 * shared by every instance; the only per-instance state is the child slot, and evaluation is given
 * a DecoratedNode context that supplies the instance. The superclass receives the location
 * annotation at construction.
 */
public final class PpropagateDestruct extends NProductionStmt {
  /**
   * Index of the single child. It selects rows in the child tables and is passed to
   * context.childDecorated and childDecoratedLazy inside the generated code, so every read of the
   * attribute name goes through slot 0.
   */
  public static final int i_attr = 0;
  /**
   * One entry per child. Its length has to stay at 1 to agree with getNumberOfChildren,
   * Prodleton.getChildCount and the child-count check in reify.
   */
  public static final String[] childTypes = { null };
  /**
   * Count of local attributes, taken from Init. It sizes every local table below. numChildren
   * occupies one of these slots, addressed by its Init key rather than by a literal index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateDestruct;
  /**
   * Local attribute names indexed by local key. getNameOfLocalAttr reads them by index. The array
   * is created here with num_local_attrs null entries.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited equations for the forward tree, indexed by inherited attribute and returned by
   * getForwardInheritedAttributes. Because hasForward is true, the tree that evalForward builds is
   * the one these would decorate.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Synthesized equations indexed by the ProductionStmt synthesized-attribute key.
   * initProductionAttributeDefinitions fills the unparse slot; getSynthesized returns whatever
   * Lazy, possibly null, sits at the requested key.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer index is the child position, so the array has one row. Each row is allocated in the
   * static block that follows, with one slot per inherited attribute of QName.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  static {
    // Java runs static initializers in textual order, so this block must stay after the
    // declaration on the line above. Moved earlier, it would index a null array. The row width
    // comes from NQName because the child is a QName.
    childInheritedAttributes[i_attr] = new common.Lazy[NQName.num_inh_attrs];
  }

  /**
   * Three levels: child position, then a QName synthesized-attribute slot, then the inherited
   * equations attached to that slot. Only the middle level is allocated below; the innermost
   * arrays start out null.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];

  static {
    // Sized by the number of QName synthesized attributes, leaving each entry null until something
    // assigns a row of inherited equations for that attribute.
    childTransInheritedAttributes[i_attr] = new common.Lazy[NQName.num_syn_attrs][];
  }

  /**
   * Decoration sites per child per QName synthesized attribute. It is read through
   * getChildTransDecSites, and its row is allocated in the next static block.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

  static {
    // Same ordering constraint as the other static blocks: the declaration above must already have
    // created the outer array.
    childTransDecSites[i_attr] = new common.Lazy[NQName.num_syn_attrs];
  }

  /**
   * Local equations indexed by local key. initProductionAttributeDefinitions stores the
   * numChildren equation here, and getLocal hands it out. evalForward reads it through
   * context.localAsIs and localAsIsLazy.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Per-local decoration sites, returned by getLocalDecSite. The entries stay at Java's default
   * null unless assigned.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per-local flag returned by getLocalIsForward. Java initializes every entry to false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Inherited equations supplied to each local, one row per local key. The rows themselves are not
   * allocated here, so a key's row is null until assigned.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Translation-attribute inherited equations per local, mirroring childTransInheritedAttributes
   * but keyed by local index.
   */
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  /**
   * Translation-attribute decoration sites per local, mirroring childTransDecSites.
   */
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, so its length matches childTypes.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  /**
   * One entry per local attribute. Java initializes every entry to 0.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Reflection descriptor for this production, returned by getProdleton. It reifies the node from
   * an AST and reports its name, arity and signature text.
   */
  public static final common.RTTIManager.Prodleton<PpropagateDestruct> prodleton = new Prodleton();
  /**
   * Function-value form of the production. Its invoke reads children[0] as the attribute name and
   * annotations[0] as the location.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * Holds either an unevaluated thunk or, once getChild_attr has run, the demanded DecoratedNode.
   * It is left non-final so the forced value can replace the thunk.
   */
  private Object child_attr;


  /**
   * Primary constructor. It stores the child without forcing it, so building a node does not
   * evaluate the attribute name. The superclass is given true and the location annotation.
   */
  public PpropagateDestruct(final NOriginInfo origin,
      final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    // The location argument goes straight to the superclass, which is where later
    // getAnno_silver_core_location reads on this term find it.
    super(true, a_silver_core_location);
    this.child_attr = c_attr;
  }

  /**
   * Convenience overload that sets the uniqueness flag to false and delegates to the four-argument
   * constructor.
   */
  public PpropagateDestruct(final NOriginInfo origin, final Object c_attr,
      final Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_core_location);
  }

  /**
   * Overload without an origin; passes null for it and delegates.
   */
  public PpropagateDestruct(final boolean isUniqueInvocation, final Object c_attr,
      final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, a_silver_core_location);
  }

  /**
   * Shortest overload, used by reify, constructDirect and Factory.invoke. Both origin and
   * uniqueness take their defaults through the chain of delegating constructors.
   */
  public PpropagateDestruct(final Object c_attr, final Object a_silver_core_location) {
    this(null, c_attr, a_silver_core_location);
  }

  // Child access
  public final common.DecoratedNode getChild_attr() {
    // demand evaluates the stored value if it is a thunk and returns it as is otherwise. The cast
    // assumes the child is a DecoratedNode, which agrees with the Decorated! QName type checked in
    // getType and reify.
    common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_attr);
    // Writing the forced node back memoizes the child, so later calls return the same
    // DecoratedNode without running the thunk again.
    this.child_attr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 is a real child. Any other index returns null rather than throwing, so callers
    // must stay within getNumberOfChildren.
    switch(index) {
      case i_attr: return this.getChild_attr();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which may still be an unforced thunk or may already be the
    // DecoratedNode, depending on whether getChild_attr has run.
    switch(index) {
      case i_attr: return this.child_attr;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Matches the one-element childTypes and the single-child check in Prodleton.reify.
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns the shared Lazy for a synthesized attribute. It is evaluated later against the
    // instance's context.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // This and the neighbouring key-indexed getters hand out rows of the static tables unchanged.
    // A returned row may be null when nothing populated it.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Undecorating this statement does not rebuild propagateDestruct. It builds a
    // PpropagateOneAttr node from the child (undecorated by transformUndecorate) and the location
    // of the original term, so the undecorated result is a different production.
    return new PpropagateOneAttr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // getTermThatWasDecorated recovers the undecorated term behind the context, and its
        // location annotation is read inside a thunk, so the lookup happens only if the location
        // is demanded. The same expression recurs throughout evalForward to stamp generated nodes
        // with the statement's location.
        return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  @Override
  public boolean hasForward() {
    // Declaring a forward makes the runtime use the tree from evalForward for any attribute this
    // production has no equation for.
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds the forward as foldr(append, seed, equations). With two equations e1 and e2 the
    // result is productionStmtAppend(e1, productionStmtAppend(e2, seed)). With an empty list,
    // because no child carries the attribute, the forward is just the seed statement.
    return (common.Node)common.Util.<Object>uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Partial application that fills only the named location annotation (named position 0) of
        // productionStmtAppend. The two statement children remain open, giving foldr the
        // two-argument combining function it expects.
        return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })});
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Seed of the fold: an error statement carrying an empty message list (ConsCell.nil).
        // Every chain of appended equations ends here.
        return new PerrorProductionStmt(false, ConsCell.nil, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Maps the lambda below over the filtered list of (index, input element) pairs. Inside the
        // lambda, lambda_97536_args[0] is that pair, read through fst and snd wherever the index
        // or the element is needed.
        return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NProductionStmt>() {
          public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] lambda_97536_args, final Object[] namedArgs) {
            // Builds one equation of the shape childName . attr = case ... end ; and passes the
            // parts in PattributeDef's argument order: left-hand side, dot, attribute occurrence,
            // equals sign, expression, semicolon, and finally the whole equation's location.
            return new PattributeDef(false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The left-hand side names the child directly: a concrete def LHS over a QName
                // made from the child's signature element name.
                return new PconcreteDefLHS(false, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            // Reads p.snd.elementName. The pair is decorated with the surrounding
                            // context and no inherited tables, snd is taken, and the resulting
                            // signature element is decorated the same way to read its name. The
                            // same two-step pattern is used wherever a pair or signature value is
                            // inspected below.
                            return ((common.Decorable)((common.Decorable)common.Util.<Object>demandIndex(lambda_97536_args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            // Syntax nodes built from the template carry fixed Ploc values that
                            // name Destruct.sv. Each node constructs its own copy inline instead
                            // of sharing one object.
                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(12), Integer.valueOf(96), Integer.valueOf(37), Integer.valueOf(3241), Integer.valueOf(3266));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(12), Integer.valueOf(96), Integer.valueOf(37), Integer.valueOf(3241), Integer.valueOf(3266));
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(12), Integer.valueOf(96), Integer.valueOf(37), Integer.valueOf(3241), Integer.valueOf(3266));
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Dot token separating the child name from the attribute on the left-hand side of
                // the generated equation.
                return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(37), Integer.valueOf(96), Integer.valueOf(38), Integer.valueOf(3266), Integer.valueOf(3267)));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The attribute occurrence on the left-hand side wraps the attribute's QName
                // together with a fixed template location.
                return new PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Pnew turns the decorated child back into an undecorated QName. Because this
                    // sits inside a thunk built for each lambda call, each generated equation gets
                    // its own undecorated name to embed in new syntax.
                    return common.Util.<Object>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(38), Integer.valueOf(96), Integer.valueOf(55), Integer.valueOf(3267), Integer.valueOf(3284));
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Equals token between the left-hand side and the case expression.
                return new TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(56), Integer.valueOf(96), Integer.valueOf(57), Integer.valueOf(3285), Integer.valueOf(3286)));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Case expression with, in order, the case keyword, the scrutinee list, of, an
                // optional leading bar, the rules, end, and its own location.
                return new PcaseExpr_c(false, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new TCase_kwd(new StringCatter("case"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(14), Integer.valueOf(97), Integer.valueOf(18), Integer.valueOf(3301), Integer.valueOf(3305)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // A single scrutinee, so each rule below needs exactly one top-level pattern,
                    // which is why both rules use PpatternList_one.
                    return new PexprsSingle(false, new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // The scrutinee is an access expression outputName.attr, the enclosing
                        // production's own value of the attribute. The generated case takes that
                        // value apart.
                        return new Paccess(false, new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        // Reads frame.signature.outputElement.elementName from the
                                        // statement's inherited frame, giving the name the
                                        // production uses for its left-hand side. That name
                                        // becomes the base of the scrutinee.
                                        return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(19), Integer.valueOf(97), Integer.valueOf(71), Integer.valueOf(3306), Integer.valueOf(3358));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(19), Integer.valueOf(97), Integer.valueOf(71), Integer.valueOf(3306), Integer.valueOf(3358));
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(19), Integer.valueOf(97), Integer.valueOf(71), Integer.valueOf(3306), Integer.valueOf(3358));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(71), Integer.valueOf(97), Integer.valueOf(72), Integer.valueOf(3358), Integer.valueOf(3359)));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new PqNameAttrOccur(false, new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // Second, independent Pnew of the child, so the scrutinee's
                                // attribute occurrence does not share a node with the left-hand
                                // side's occurrence.
                                return common.Util.<Object>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr)));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(72), Integer.valueOf(97), Integer.valueOf(89), Integer.valueOf(3359), Integer.valueOf(3376));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(19), Integer.valueOf(97), Integer.valueOf(89), Integer.valueOf(3306), Integer.valueOf(3376));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(19), Integer.valueOf(97), Integer.valueOf(89), Integer.valueOf(3306), Integer.valueOf(3376));
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new TOf_kwd(new StringCatter("of"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(90), Integer.valueOf(97), Integer.valueOf(92), Integer.valueOf(3377), Integer.valueOf(3379)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Optional leading bar before the first rule.
                    return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(98), Integer.valueOf(14), Integer.valueOf(98), Integer.valueOf(15), Integer.valueOf(3394), Integer.valueOf(3395)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Exactly two rules: a constructor pattern first and a catch-all variable
                    // second. The catch-all sits after the constructor rule so it handles only
                    // values the constructor pattern did not match.
                    return new PmRuleList_cons(false, new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // First rule: one pattern list, an arrow, and the bound variable as the
                        // result.
                        return new PmatchRule_c(false, new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new PpatternList_one(false, new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // Constructor pattern with a production name, an open parenthesis,
                                // the argument patterns, a close parenthesis and the statement's
                                // location.
                                return new PprodAppPattern(false, new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // PqName builds the constructor name from the statement's
                                    // location and a full name string.
                                    return PqName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        // The production's fully qualified name from
                                        // frame.signature.fullName, so the pattern matches only
                                        // values built by the same production this statement sits
                                        // in.
                                        return ((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // Parentheses, commas and underscores have no text anywhere in
                                    // a template, so they carry PbogusLoc instead of a real
                                    // location.
                                    return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // Argument patterns are built by folding a list of exactly
                                    // numChildren patterns into nested PpatternList_more cells
                                    // that end in PpatternList_nil.
                                    return common.Util.<Object>uncheckedCast(Pfoldr.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        // invokePartial fixes argument 1, the comma token, and
                                        // invokeNamedPartial then supplies the location. That
                                        // leaves head pattern and tail list as the two arguments
                                        // foldr passes to the combining function.
                                        return PpatternList_more.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                                          }
                                        })}).invokeNamedPartial(null, new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                          }
                                        })});
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        // Empty pattern list that terminates the fold, located at
                                        // the statement.
                                        return new PpatternList_nil(false, new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        // Appends two lists through the List Semigroup built on
                                        // Alt: the leading wildcards first, then the binder
                                        // followed by the trailing wildcards.
                                        return ((common.NodeFactory<Object>)common.Util.<Object>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            // repeat(_, p.fst) produces exactly as many wildcards
                                            // as there are children before the one being defined.
                                            return Prepeat.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PwildcPattern(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                // p.fst is the zero-based position of the child,
                                                // taken from the index that zipWith paired with its
                                                // signature element.
                                                return ((common.Decorable)common.Util.<Object>demandIndex(lambda_97536_args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                              }
                                            }));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            // cons places the variable pattern immediately after
                                            // the leading wildcards, so the binder lands exactly
                                            // at position p.fst.
                                            return Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PvarPattern(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        // The pattern variable is named a. The rule's
                                                        // right-hand side and the error message both refer
                                                        // to the same name.
                                                        return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(106), Integer.valueOf(39), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(3820), Integer.valueOf(3821)));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(106), Integer.valueOf(39), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(3820), Integer.valueOf(3821));
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(106), Integer.valueOf(39), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(3820), Integer.valueOf(3821));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                // Trailing wildcards fill the positions after the
                                                // binder.
                                                return Prepeat.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PwildcPattern(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    // Trailing count is numChildren - (p.fst + 1). With
                                                    // 3 children and p.fst = 0 this gives 2, so the
                                                    // patterns are (a, _, _). With p.fst = 2 it gives 0,
                                                    // so they are (_, _, a). The totals p.fst + 1 +
                                                    // trailing always equal numChildren, the
                                                    // constructor's arity.
                                                    return ((java.lang.Integer)context.localAsIs(Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct)).intValue() - (((java.lang.Integer)((common.Decorable)common.Util.<Object>demandIndex(lambda_97536_args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).intValue() + 1);
                                                  }
                                                }));
                                              }
                                            }));
                                          }
                                        })}, null);
                                      }
                                    })));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // Closing parenthesis of the constructor pattern.
                                    return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // Location covering the whole first rule in the template.
                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(98), Integer.valueOf(16), Integer.valueOf(109), Integer.valueOf(43), Integer.valueOf(3396), Integer.valueOf(3997));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            // Arrow separating the first rule's pattern from its result.
                            return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(109), Integer.valueOf(44), Integer.valueOf(109), Integer.valueOf(46), Integer.valueOf(3998), Integer.valueOf(4000)));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            // The first rule's result is the bound variable a: the component of
                            // the parent's value that sits at this child's position.
                            return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(109), Integer.valueOf(47), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(4001), Integer.valueOf(4002)));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(109), Integer.valueOf(47), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(4001), Integer.valueOf(4002));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(109), Integer.valueOf(47), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(4001), Integer.valueOf(4002));
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(109), Integer.valueOf(47), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(4001), Integer.valueOf(4002));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(98), Integer.valueOf(16), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(3396), Integer.valueOf(4002));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Bar token separating the two rules.
                        return new TVbar_kwd(new StringCatter("|"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(14), Integer.valueOf(110), Integer.valueOf(15), Integer.valueOf(4017), Integer.valueOf(4018)));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Final rule of the list. PmRuleList_one marks it as the last entry.
                        return new PmRuleList_one(false, new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new PmatchRule_c(false, new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new PpatternList_one(false, new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // A bare variable pattern matches any value and binds it to a,
                                    // so the error message can show the value that failed to
                                    // match.
                                    return new PvarPattern(false, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(110), Integer.valueOf(17), Integer.valueOf(4019), Integer.valueOf(4020)));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(110), Integer.valueOf(17), Integer.valueOf(4019), Integer.valueOf(4020));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(110), Integer.valueOf(17), Integer.valueOf(4019), Integer.valueOf(4020));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(110), Integer.valueOf(17), Integer.valueOf(4019), Integer.valueOf(4020));
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // Arrow of the fallback rule.
                                return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(18), Integer.valueOf(110), Integer.valueOf(20), Integer.valueOf(4021), Integer.valueOf(4023)));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // The fallback result is a call to error with a single argument,
                                // the concatenated message.
                                return new PapplicationExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                // The function name error, as a lower-case
                                                // identifier token.
                                                return new TIdLower_t(new StringCatter("error"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(16), Integer.valueOf(111), Integer.valueOf(21), Integer.valueOf(4040), Integer.valueOf(4045)));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(16), Integer.valueOf(111), Integer.valueOf(21), Integer.valueOf(4040), Integer.valueOf(4045));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(16), Integer.valueOf(111), Integer.valueOf(21), Integer.valueOf(4040), Integer.valueOf(4045));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(16), Integer.valueOf(111), Integer.valueOf(21), Integer.valueOf(4040), Integer.valueOf(4045));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(21), Integer.valueOf(111), Integer.valueOf(22), Integer.valueOf(4045), Integer.valueOf(4046)));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // A single present argument to error.
                                    return new PoneAppExprs(false, new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PpresentAppExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            // The message is a right-nested chain of ++ over
                                            // string constants and one hackUnparse call. For
                                            // attribute foo on child c of production p:q it yields
                                            // text like: Destruct attribute foo demanded on child
                                            // c of production p:q when given value ... does not
                                            // match.
                                            return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    // The token text includes the surrounding quote
                                                    // characters, because it is the source form of a
                                                    // string literal. The quotes are not part of the
                                                    // resulting string.
                                                    return new TString_t(new StringCatter("\"Destruct attribute \""), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(18), Integer.valueOf(112), Integer.valueOf(39), Integer.valueOf(4065), Integer.valueOf(4086)));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(18), Integer.valueOf(112), Integer.valueOf(39), Integer.valueOf(4065), Integer.valueOf(4086));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(40), Integer.valueOf(112), Integer.valueOf(42), Integer.valueOf(4087), Integer.valueOf(4089)));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        // Builds the attribute's name as string-literal
                                                        // token text by wrapping the QName's name
                                                        // synthesized attribute in quote characters. The
                                                        // literal takes the statement's location.
                                                        return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("\""))), ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location());
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(140), Integer.valueOf(112), Integer.valueOf(142), Integer.valueOf(4187), Integer.valueOf(4189)));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            // Literal text that separates the attribute name
                                                            // from the child name.
                                                            return new TString_t(new StringCatter("\" demanded on child \""), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(18), Integer.valueOf(113), Integer.valueOf(39), Integer.valueOf(4208), Integer.valueOf(4229)));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(18), Integer.valueOf(113), Integer.valueOf(39), Integer.valueOf(4208), Integer.valueOf(4229));
                                                          }
                                                        }));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(40), Integer.valueOf(113), Integer.valueOf(42), Integer.valueOf(4230), Integer.valueOf(4232)));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                // Child name as a string literal, read through
                                                                // p.snd.elementName and wrapped in quotes the same
                                                                // way as the attribute name.
                                                                return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)((common.Decorable)((common.Decorable)common.Util.<Object>demandIndex(lambda_97536_args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), new StringCatter("\""))), ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location());
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                              }
                                                            }));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(149), Integer.valueOf(113), Integer.valueOf(151), Integer.valueOf(4339), Integer.valueOf(4341)));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    // Literal text that separates the child name from
                                                                    // the production name.
                                                                    return new TString_t(new StringCatter("\" of production \""), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(18), Integer.valueOf(114), Integer.valueOf(35), Integer.valueOf(4360), Integer.valueOf(4377)));
                                                                  }
                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(18), Integer.valueOf(114), Integer.valueOf(35), Integer.valueOf(4360), Integer.valueOf(4377));
                                                                  }
                                                                }));
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(36), Integer.valueOf(114), Integer.valueOf(38), Integer.valueOf(4378), Integer.valueOf(4380)));
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        // Production full name as a string literal, from
                                                                        // frame.signature.fullName, the same value used as
                                                                        // the constructor in the pattern.
                                                                        return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), new StringCatter("\""))), ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location());
                                                                      }
                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(155), Integer.valueOf(114), Integer.valueOf(157), Integer.valueOf(4497), Integer.valueOf(4499)));
                                                                  }
                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            // Literal text that introduces the unmatched value.
                                                                            return new TString_t(new StringCatter("\" when given value \""), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(38), Integer.valueOf(4518), Integer.valueOf(4538)));
                                                                          }
                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(38), Integer.valueOf(4518), Integer.valueOf(4538));
                                                                          }
                                                                        }));
                                                                      }
                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(39), Integer.valueOf(115), Integer.valueOf(41), Integer.valueOf(4539), Integer.valueOf(4541)));
                                                                      }
                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        return new PplusPlus(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            // Calls silver:core:hackUnparse on a to turn the
                                                                            // unmatched value into text for the message.
                                                                            return new PapplicationExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                  public final Object eval() {
                                                                                    // The fully qualified function name is built as
                                                                                    // nested QName cons cells, silver then core then
                                                                                    // hackUnparse, each joined by a colon token.
                                                                                    return new PqNameCons(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(48), Integer.valueOf(4542), Integer.valueOf(4548)));
                                                                                          }
                                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(48), Integer.valueOf(4542), Integer.valueOf(4548));
                                                                                          }
                                                                                        }));
                                                                                      }
                                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(48), Integer.valueOf(115), Integer.valueOf(49), Integer.valueOf(4548), Integer.valueOf(4549)));
                                                                                      }
                                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new PqNameCons(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(49), Integer.valueOf(115), Integer.valueOf(53), Integer.valueOf(4549), Integer.valueOf(4553)));
                                                                                              }
                                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(49), Integer.valueOf(115), Integer.valueOf(53), Integer.valueOf(4549), Integer.valueOf(4553));
                                                                                              }
                                                                                            }));
                                                                                          }
                                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(53), Integer.valueOf(115), Integer.valueOf(54), Integer.valueOf(4553), Integer.valueOf(4554)));
                                                                                          }
                                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                                  public final Object eval() {
                                                                                                    return new TIdLower_t(new StringCatter("hackUnparse"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(54), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4554), Integer.valueOf(4565)));
                                                                                                  }
                                                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                                  public final Object eval() {
                                                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(54), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4554), Integer.valueOf(4565));
                                                                                                  }
                                                                                                }));
                                                                                              }
                                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(54), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4554), Integer.valueOf(4565));
                                                                                              }
                                                                                            }));
                                                                                          }
                                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(49), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4549), Integer.valueOf(4565));
                                                                                          }
                                                                                        }));
                                                                                      }
                                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4542), Integer.valueOf(4565));
                                                                                      }
                                                                                    }));
                                                                                  }
                                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(4542), Integer.valueOf(4565));
                                                                                  }
                                                                                }));
                                                                              }
                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(65), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(4565), Integer.valueOf(4566)));
                                                                              }
                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new PoneAppExprs(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                  public final Object eval() {
                                                                                    return new PpresentAppExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new PqNameId(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                                                  public final Object eval() {
                                                                                                    // The argument is the variable a bound by the
                                                                                                    // fallback rule, that is, the whole scrutinee value.
                                                                                                    return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567)));
                                                                                                  }
                                                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                                  public final Object eval() {
                                                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567));
                                                                                                  }
                                                                                                }));
                                                                                              }
                                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                              public final Object eval() {
                                                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567));
                                                                                              }
                                                                                            }));
                                                                                          }
                                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                          public final Object eval() {
                                                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567));
                                                                                          }
                                                                                        }));
                                                                                      }
                                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                      public final Object eval() {
                                                                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567));
                                                                                      }
                                                                                    }));
                                                                                  }
                                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(66), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(4566), Integer.valueOf(4567));
                                                                                  }
                                                                                }));
                                                                              }
                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(67), Integer.valueOf(115), Integer.valueOf(68), Integer.valueOf(4567), Integer.valueOf(4568)));
                                                                              }
                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(68), Integer.valueOf(4542), Integer.valueOf(4568));
                                                                              }
                                                                            }));
                                                                          }
                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(69), Integer.valueOf(115), Integer.valueOf(71), Integer.valueOf(4569), Integer.valueOf(4571)));
                                                                          }
                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            return new PstringConst(false, new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                // Final literal that closes the message sentence.
                                                                                return new TString_t(new StringCatter("\" does not match.\""), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(72), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4572), Integer.valueOf(4590)));
                                                                              }
                                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(72), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4572), Integer.valueOf(4590));
                                                                              }
                                                                            }));
                                                                          }
                                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                          public final Object eval() {
                                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(42), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4542), Integer.valueOf(4590));
                                                                          }
                                                                        }));
                                                                      }
                                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4518), Integer.valueOf(4590));
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(39), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4381), Integer.valueOf(4590));
                                                                  }
                                                                }));
                                                              }
                                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(114), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4360), Integer.valueOf(4590));
                                                              }
                                                            }));
                                                          }
                                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(43), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4233), Integer.valueOf(4590));
                                                          }
                                                        }));
                                                      }
                                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(113), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4208), Integer.valueOf(4590));
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(43), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4090), Integer.valueOf(4590));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk(new common.Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4065), Integer.valueOf(4590));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4065), Integer.valueOf(4590));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(112), Integer.valueOf(18), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(4065), Integer.valueOf(4590));
                                      }
                                    }));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // Closing parenthesis of the error call.
                                    return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(115), Integer.valueOf(90), Integer.valueOf(115), Integer.valueOf(91), Integer.valueOf(4590), Integer.valueOf(4591)));
                                  }
                                }), new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(111), Integer.valueOf(16), Integer.valueOf(115), Integer.valueOf(91), Integer.valueOf(4040), Integer.valueOf(4591));
                                  }
                                }));
                              }
                            }), new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(115), Integer.valueOf(91), Integer.valueOf(4019), Integer.valueOf(4591));
                              }
                            }));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(110), Integer.valueOf(16), Integer.valueOf(115), Integer.valueOf(91), Integer.valueOf(4019), Integer.valueOf(4591));
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(98), Integer.valueOf(16), Integer.valueOf(115), Integer.valueOf(91), Integer.valueOf(3396), Integer.valueOf(4591));
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // end keyword that closes the case expression.
                    return new TEnd_kwd(new StringCatter("end"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(116), Integer.valueOf(14), Integer.valueOf(116), Integer.valueOf(17), Integer.valueOf(4606), Integer.valueOf(4609)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(97), Integer.valueOf(14), Integer.valueOf(116), Integer.valueOf(17), Integer.valueOf(3301), Integer.valueOf(4609));
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Semicolon that terminates the generated equation.
                return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(116), Integer.valueOf(17), Integer.valueOf(116), Integer.valueOf(18), Integer.valueOf(4609), Integer.valueOf(4610)));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Fixed location spanning the whole template equation.
                return new Ploc(false, new StringCatter("Destruct.sv"), Integer.valueOf(96), Integer.valueOf(12), Integer.valueOf(116), Integer.valueOf(18), Integer.valueOf(3241), Integer.valueOf(4610));
              }
            }));
          }

          @Override
          public final common.TypeRep getType() {
            // Runtime type of the mapping lambda: a one-argument function from Pair of Integer and
            // NamedSignatureElement to ProductionStmt.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
          }

          @Override
          public final String toString() {
            // Display name of the lambda, pointing at its template position.
            return "lambda at silver:compiler:extension:autoattr:Destruct.sv:94:8";
          }
        }, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The filter keeps only those (index, element) pairs for which the predicate below
            // returns true. The surviving order is what the map and the fold see.
            return Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
              public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambda_97537_args, final Object[] namedArgs) {
                // A pair is kept when getOccursDcl finds at least one occurs declaration of the
                // attribute on the child's type name. A child without one is dropped and gets no
                // equation, but its position still appears as a wildcard in the other children's
                // patterns, because numChildren counts every input.
                return !Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // getOccursDcl is given the attribute's full name, the child type's name and
                    // the statement's env, in that order.
                    return PgetOccursDcl.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Attribute full name via lookupAttribute.dcl.fullName on the decorated
                        // child. lookupAttribute is already a DecoratedNode, so only the dcl
                        // result has to be decorated before fullName is read.
                        return ((common.Decorable)((common.DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Reads p.snd.typerep.typeName. The child's declared type is reduced to a
                        // name that can be looked up in the occurs tables.
                        return ((common.Decorable)((common.Decorable)((common.Decorable)common.Util.<Object>demandIndex(lambda_97537_args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }
                }));
              }

              @Override
              public final common.TypeRep getType() {
                // Runtime type of the predicate: Pair of Integer and NamedSignatureElement to
                // Boolean.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("Boolean"));
              }

              @Override
              public final String toString() {
                // Display name of the predicate lambda, pointing at its template position.
                return "lambda at silver:compiler:extension:autoattr:Destruct.sv:119:10";
              }
            }, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // zipWith with the Pair constructor pairs each input element with its index.
                // Inputs [x, y] give [(0, x), (1, y)]. Because numChildren is the length of the
                // same inputElements list, the two zipped lists have equal length.
                return PzipWith.invoke(new common.OriginContext(context.getNode(), null), Ppair.factory, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // The upper bound is passed through localAsIsLazy, so numChildren is computed
                    // only when range actually demands it.
                    return Prange.invoke(new common.OriginContext(context.getNode(), null), 0, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Input elements of the enclosing production's signature, reached through
                    // frame and signature. This is the same expression whose length defines
                    // numChildren.
                    return ((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                  }
                }));
              }
            }));
          }
        })}, null);
      }
    })));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Inherited equations for the forward tree, by inherited-attribute index.
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Local equation lookup by key. numChildren is found this way by context.localAsIs.
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    // Number of local attributes, from the Init-provided count.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Local attribute name by index, from occurs_local.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Fully qualified production name. Prodleton.getName and Factory.toString return the same
    // string.
    return "silver:compiler:extension:autoattr:propagateDestruct";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and unifies its runtime type with Decorated QName. A failed unification
      // raises SilverInternalError, and any SilverException from this step is rethrown as a
      // TraceException that names the child and the production.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_attr()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateDestruct'", e);
    }
    // Result type is ProductionStmt and does not depend on the child.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  

  /**
   * Installs the Lazy equations into the static tables. Until it has run, the unparse slot and the
   * numChildren slot hold null, so it has to run before any instance is evaluated for those
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // Stores unparse under the ProductionStmt synthesized key, giving the statement its own text
    // independent of the forwarded equations.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] =
      new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Concatenates propagate, a space, the child's unparse and a semicolon. An attribute
          // that unparses as foo gives "propagate foo;".
          return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
        }
      };
    // numChildren equals the number of input elements of the enclosing production's signature. It
    // serves as the range bound and as the total width of every generated constructor pattern.
    localAttributes[Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct] =
      new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Invokes length from the List Length instance on the inputElements thunk. The list is
          // fetched only when length needs it.
          return ((common.NodeFactory<Object>)common.Util.<Object>uncheckedCast((new Isilver_core_Length_List_a0().getMember_length()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
            public final Object eval() {
              // Follows the inherited frame to its signature and reads inputElements, the same
              // chain evalForward uses for zipWith.
              return ((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
            }
          })}, null);
        }
      };
  }

  /**
   * Reflection support: rebuilds a propagateDestruct from an AST with checked arity and
   * annotations, and reports the production's name, arity, signature text and tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateDestruct> {
    public PpropagateDestruct reify(final NAST origAST,
        final ConsCell rules,
        final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Holds only when assertions are enabled. The checks below do not depend on it.
      assert(annotationNames.length == annotationASTs.length);
      // location is the only annotation, so it sits at annotation index 0.
      final int ia_silver_core_location = 0;
      // The type this production produces, used to validate the requested result type.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Unifies the caller's expected result type with ProductionStmt. If they cannot unify, reify
      // throws a SilverError naming both types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateDestruct AST.");
      }
      // Exactly one child AST is accepted; any other count throws with the count received.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Exact expected annotation list. Arrays.equals requires the same length and the same names
      // in the same order, so a missing or extra annotation is rejected.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;

      Object a_silver_core_location = null;

      try {
        // Reifies the single child as Decorated QName. A failure is rethrown with the production
        // name, the child name attr, the child count 1 and position 0.
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "attr", 1, 0, e);
      }
      try {
        // Reifies the location annotation as silver:core:Location, wrapping any failure with the
        // annotation's name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "silver:core:location", e);
      }
      // Builds through the two-argument constructor, which defaults origin to null and uniqueness
      // to false.
      return new PpropagateDestruct(c_attr, a_silver_core_location);
    }
    @Override
    public PpropagateDestruct constructDirect(Object[] children, Object[] annos) {
      // counter walks children and is then reset to 0 so the annotations array is also read from
      // its first slot.
      int counter = 0;
      Object c_attr = children[counter]; counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter]; counter++;
      return new PpropagateDestruct(c_attr, a_silver_core_location);
    }
    /**
     * Returns the same production name as getName on instances.
     */
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateDestruct";
    }
    /**
     * Links the production to the ProductionStmt nonterminal descriptor.
     */
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text as written in Silver: a ProductionStmt built from one Decorated! QName
      // child.
      return "top::ProductionStmt ::= attr::Decorated! QName ";
    }
    /**
     * Child count reported to reflection, consistent with getNumberOfChildren.
     */
    public int getChildCount() {
      return 1;
    }
    /**
     * Annotation count reported to reflection: location only.
     */
    public int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class, so the reference resolves to a static of a
     * supertype.
     */
    public String[] getOccursInh() {
      return PpropagateDestruct.occurs_inh;
    }
    public String[] getChildTypes() {
      return PpropagateDestruct.childTypes;
    }
    /**
     * Exposes the same shared child table that getChildInheritedAttributes indexes per child.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PpropagateDestruct.childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the one shared Prodleton.
   */
  public common.RTTIManager.Prodleton<PpropagateDestruct> getProdleton() {
    return PpropagateDestruct.prodleton;
  }
  /**
   * Function-value form of the production, as a NodeFactory producing ProductionStmt.
   */
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the child from position 0 and the location from annotation position 0. originCtx is
      // not used in building the node.
      return new PpropagateDestruct(children[0], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Type of the factory as a function: one Decorated QName argument plus a named location
      // parameter of type Location, returning ProductionStmt.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}),new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      // Prints as the production's full name.
      return "silver:compiler:extension:autoattr:propagateDestruct";
    }
  }
}
