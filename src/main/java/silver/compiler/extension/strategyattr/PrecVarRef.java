/*
 * Models a StrategyExpr node that refers to a recursion variable by name. It holds one child, a
 * decorated QName, and passes the genName and location annotations to the superclass. Attribute
 * equations live in static Lazy tables shared by all instances and indexed by slot numbers from
 * Init. initProductionAttributeDefinitions fills the synthesized table, and until it has run,
 * getSynthesized returns null for these slots. The equations read the child's name, look it up in
 * inherited environments, and build partial and total translations that each refer to the other
 * only in the branch where the other builds the base expression. Prodleton rebuilds nodes from
 * ASTs or plain arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.RTTIManager;

import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ploc;

/**
 * Instances never forward, and evalUndecorate hands back the node itself, so a node carries no
 * decoration state beyond its child field.
 */
public final class PrecVarRef extends NStrategyExpr {
  
  /**
   * Position of the id child. getChild, getChildLazy and every childAsIs call in the equations use
   * it, and it is the only index those switches accept.
   */
  public static final int i_id=0;
  
  /**
   * One entry per child; the single id child's entry is null.
   */
  public static final String[] childTypes = new String[] {null};
  
  /**
   * Count of local attributes, taken from Init. It sizes every local table below, so all of them
   * share the same valid key range, zero up to this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_recVarRef;
  
  /**
   * Names of local attributes, read by getNameOfLocalAttr. Nothing in this class assigns entries,
   * so each slot keeps Java's default null.
   */
  public static final String[] occurs_local =
  
  new String[PrecVarRef.num_local_attrs];
  
  /**
   * Sized by the nonterminal's inherited-attribute count. Since hasForward is false, these entries
   * are reached only through getForwardInheritedAttributes, and nothing here fills them.
   */
  public static final common.Lazy[] forwardInheritedAttributes =
  new common.Lazy[NStrategyExpr.num_inh_attrs];
  
  
  /**
   * Synthesized equations for StrategyExpr, indexed by Init slot numbers.
   * initProductionAttributeDefinitions fills them, and getSynthesized reads them.
   */
  public static final common.Lazy[] synthesizedAttributes =
  new common.Lazy[NStrategyExpr.num_syn_attrs];
  
  
  /**
   * The outer array has exactly one slot, for the id child. Its inner array starts as null.
   */
  public static final common.Lazy[][] childInheritedAttributes =
  
  new common.Lazy[1][];
  /**
   * Same one-slot shape, holding the child's translation-attribute equations.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes =
  
  new common.Lazy[1][][];
  /**
   * One-slot table of child decoration sites. getChildDecSite does not consult it and returns null
   * for every index.
   */
  public static final common.Lazy[][] childTransDecSites =
  
  new common.Lazy[1][];
  
  /**
   * getLocal indexes this table directly, so a key at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException instead of returning null.
   */
  public static final common.Lazy[] localAttributes =
  new common.Lazy[PrecVarRef.num_local_attrs];
  
  
  /**
   * Read by getLocalDecSite with the same key range as localAttributes.
   */
  public static final common.Lazy[] localDecSites =
  new common.Lazy[PrecVarRef.num_local_attrs];
  
  
  /**
   * Java initialises every entry to false, and nothing in this class sets any entry to true.
   */
  public static final boolean[] localIsForward =
  new boolean[PrecVarRef.num_local_attrs];
  
  
  /**
   * Per-local inherited equation arrays. Each inner array starts as null.
   */
  public static final common.Lazy[][] localInheritedAttributes =
  new common.Lazy[PrecVarRef.num_local_attrs][];
  
  /**
   * Per-local translation-attribute tables, same outer length as the other local tables.
   */
  public static final common.Lazy[][][] localTransInheritedAttributes =
  new common.Lazy[PrecVarRef.num_local_attrs][][];
  
  /**
   * Per-local translation decoration sites, read by getLocalTransDecSites.
   */
  public static final common.Lazy[][] localTransDecSites =
  new common.Lazy[PrecVarRef.num_local_attrs][];
  
  /**
   * Single entry, matching the single child.
   */
  public static final int[] childInhContextTypeVars = {-1};
  
  /**
   * Java zero-fills this array, one int per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[PrecVarRef.num_local_attrs];
  
  /**
   * Holds the child exactly as passed to a constructor. Before getChild_id runs it may be an
   * unevaluated value; after that it holds the DecoratedNode that getChild_id produced.
   */
  private Object child_id;
  
  /**
   * The origin argument is accepted but never stored. Only isUniqueInvocation and the two annotations reach
   * the superclass.
   */
  public PrecVarRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    // The superclass receives the uniqueness flag and both annotations; the child is kept in this
    // class instead.
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); 
    
    // No evaluation happens here. The child is first forced by getChild_id, which getChild and
    // getType both call.
    this.child_id = c_id;
    
  }
  
  /**
   * Convenience overload that sets isUniqueInvocation to false.
   */
  public PrecVarRef(final NOriginInfo origin, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  
  /**
   * Convenience overload that passes a null origin.
   */
  public PrecVarRef(final boolean isUniqueInvocation, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  
  /**
   * Convenience overload with no origin and isUniqueInvocation set to false. This is the form used
   * by reify, constructDirect and Factory.
   */
  public PrecVarRef(final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  
  
  
  public final DecoratedNode getChild_id() {
    // Util.demand turns whatever child_id currently holds into the decorated QName. The cast
    // throws ClassCastException if the result is some other non-null object.
    final DecoratedNode result = (DecoratedNode)common.Util.demand(child_id);
    // Writing the result back caches it. Later calls then work on the stored node, and
    // getChildLazy returns that node instead of the original deferred value.
    child_id = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Index i_id forces and returns the child. Any other index, negative ones included, yields
    // null instead of throwing.
    switch (index) {
      case i_id:
        return getChild_id();
      default:
        return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it, so its form depends on whether getChild_id has
    // already run.
    switch (index) {
      case i_id:
        return child_id;
      default:
        return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site in this production, so every index, i_id included, gives
    // null.
    switch (index) {
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Must agree with i_id and with the one-slot child tables. Prodleton.getChildCount reports the
    // same value.
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Plain array read. The result is null until initProductionAttributeDefinitions has filled
    // that slot, and an index past NStrategyExpr.num_syn_attrs throws.
    return synthesizedAttributes[index];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Valid keys run from zero below num_local_attrs; no bounds check is made here.
    return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Only key 0 exists, since the table has one slot for the single child. Key 1 throws
    // ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    // Same local key range as getLocal.
    return localTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    // Only key 0 is in range, as in getChildInheritedAttributes.
    return childTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    // Same local key range as getLocal.
    return localTransDecSites[key];
  }
  
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    // Only key 0 is in range, for the id child.
    return childTransDecSites[key];
  }
  
  @Override
  public common.Node evalUndecorate(final DecoratedNode context) {
    // The node keeps its child in a field and holds no separate decorated state, so undecorating
    // returns this same instance.
    return this;
  }
  
  @Override
  public boolean hasForward() {
    // Returning false tells callers that this production defines its attributes directly rather
    // than through a forward.
    return false;
  }
  
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller ignored hasForward returning false. The message names the
    // production so the trace identifies it.
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Entries stay null, because nothing in this class fills the forward table.
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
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
  
  public final int getNumberOfLocalAttrs() {
    // The same count that sizes every local table.
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    // Returns null for each valid index, since occurs_local is never filled here.
    return occurs_local[index];
  }
  
  public String getName() {
    // Same string as Prodleton.getName and Factory.toString.
    return "silver:compiler:extension:strategyattr:recVarRef";
  }
  
  public final common.TypeRep getType() {
    try {
      // getChild_id forces the child if it has not been evaluated yet. unify then checks that the
      // child's runtime type is a decorated QName.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_id())))
     {
        // A false result from unify becomes an internal error instead of a silently returned type.
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException se) {
      // A SilverException raised in the try block is wrapped with the child and production names,
      // so the trace points at this type check.
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:recVarRef'", se);
    }
    // On success the result is the bare StrategyExpr type, whatever the child's contents.
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  
  
  /**
   * Installs the synthesized equations into the shared static table, so entries set here serve
   * every instance. Each Lazy receives the node being decorated as its context and reads the child
   * and inherited attributes through it. Nothing is evaluated here; each equation runs only when
   * its attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    
    // unparse is delegated straight to the child QName's own unparse attribute.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        @Override
        public final Object eval(
          final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // childAsIs takes the child as already decorated, without decorating it again here.
          return ((DecoratedNode)context.childAsIs(PrecVarRef.i_id)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
        }
      };
    
    // The collection object is created only if the slot is still empty. An existing collection in
    // this slot is therefore kept, and only its base is set.
    if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = 
      new silver.compiler.extension.strategyattr.CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
      new common.Lazy() {
        @Override
        public final Object eval(
          final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The base value is the empty list, the mempty of the list monoid built from Plus_List,
          // so this production lifts no strategies of its own.
          return common.Util.<common.ConsCell>uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(
            new silver.core.Isilver_core_Plus_List()).getMember_mempty());
        }
      });
    
    // attrRefName looks up the child's name in the inherited recVarNameEnv list using string
    // equality. It returns the lookup result itself, without unwrapping; the translation equations
    // unwrap it with fromJust.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        
        
        @Override
        public final Object eval(
            final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Both the child's name and the environment are passed lazily, so neither is evaluated
          // unless lookup demands it.
          return (Object)silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(),
          context.<DecoratedNode>childAsIsSynthesizedLazy(PrecVarRef.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
          context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        }
      };
    
    // isTotal uses the same lookup shape against recVarTotalEnv, but decorates the result and
    // reads fromJust at once. No case for a name missing from the environment is handled here.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        
        
        @Override
        public final Object eval(
            final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(),
          context.<DecoratedNode>childAsIsSynthesizedLazy(PrecVarRef.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
          context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))
            .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
        }
      };
    
    
    // Same create-if-empty pattern as liftedStrategies, but this equation adds a piece instead of
    // setting the base.
    if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = 
      new silver.compiler.extension.strategyattr.CAfreeRecVars(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(
      new common.Lazy() {
        @Override
        public final Object eval(
          final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The piece is a one-element list holding the child's name. For example, a reference
          // whose QName is x contributes the list containing x.
          return Pcons.invoke(new common.OriginContext(context.getNode(), null),
          context.<DecoratedNode>childAsIsSynthesizedLazy(PrecVarRef.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
          common.ConsCell.nil);
        }
      });
    
    
    
    // partialTranslation: if attrIsTotal holds for the unwrapped attrRefName, the result is
    // asPartial of this node's totalTranslation. Otherwise it builds the access expression
    // outputElementName.attrName. Worked cases: when attrIsTotal is true, partial is
    // asPartial(total) and total is the access. When it is false, total is asTotal(type, partial)
    // and partial is the access. Neither case makes an equation depend on itself.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        
        @Override
        public final Object eval(
            final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // attrIsTotal receives env lazily and a thunk that unwraps attrRefName, so fromJust runs
          // only if attrIsTotal demands the name.
          return PattrIsTotal.invoke(new common.OriginContext(context.getNode(), null),
              context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  
                @Override
                public final Object eval() {
                  return ((Decorable)context.synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                    .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                }
              })).booleanValue() ?
              PasPartial.invoke(new common.OriginContext(context.getNode(), null),
              context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) :
              new Paccess(false,
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    
                  @Override
                  public final Object eval() {
                    return new PbaseExpr(false,
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            
                          @Override
                          public final Object eval() {
                            return new PqNameId(false,
                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    
                                  @Override
                                  public final Object eval() {
                                    // The base name is the elementName of the output element of
                                    // the frame's signature, converted to a Name by makeName.
                                    return PmakeName.invoke(new common.OriginContext(context.getNode(), null),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              // Three steps: decorate frame and read signature,
                                              // decorate that and read outputElement, then
                                              // decorate that and read elementName. Each is
                                              // decorated with this context and no inherited
                                              // attributes.
                                              return ((Decorable)((Decorable)((Decorable)context
                                                  .inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                                  .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                                                .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                          }),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              // Every location in this tree is a constant Ploc
                                              // naming StrategyExpr.sv with literal numbers. It
                                              // therefore does not vary with the node being
                                              // translated, and nested nodes reuse identical
                                              // literals.
                                              return new Ploc(false,
                                                  new common.StringCatter("StrategyExpr.sv"),
                                                  Integer.valueOf(934),
                                                  Integer.valueOf(23),
                                                  Integer.valueOf(934),
                                                  Integer.valueOf(75),
                                                  Integer.valueOf(38022),
                                                  Integer.valueOf(38074));
                                            }
                                          }));
                                  }
                                }),
                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Ploc(false,
                                          new common.StringCatter("StrategyExpr.sv"),
                                          Integer.valueOf(934),
                                          Integer.valueOf(23),
                                          Integer.valueOf(934),
                                          Integer.valueOf(75),
                                          Integer.valueOf(38022),
                                          Integer.valueOf(38074));
                                    }
                                  }));
                          }
                        }),
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false,
                                  new common.StringCatter("StrategyExpr.sv"),
                                  Integer.valueOf(934),
                                  Integer.valueOf(23),
                                  Integer.valueOf(934),
                                  Integer.valueOf(75),
                                  Integer.valueOf(38022),
                                  Integer.valueOf(38074));
                            }
                          }));
                  }
                }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The dot token's location is built eagerly inside this thunk, not through a
                      // further thunk.
                      return new TDot_t(
                        new common.StringCatter("."),
                        new Ploc(false,
                            new common.StringCatter("StrategyExpr.sv"),
                            Integer.valueOf(934),
                            Integer.valueOf(75),
                            Integer.valueOf(934),
                            Integer.valueOf(76),
                            Integer.valueOf(38074),
                            Integer.valueOf(38075)));
                    }
                  }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The attribute side is the unwrapped attrRefName, turned into a qualified
                      // name by makeQName.
                      return new PqNameAttrOccur(false,
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return PmakeQName.invoke(new common.OriginContext(context.getNode(), null),
                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Same fromJust unwrap as in the condition, reached only
                                        // when this branch is chosen.
                                        return ((Decorable)context
                                            .synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                            .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)
                                            .synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                                      }
                                    }),
                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ploc(false,
                                            new common.StringCatter("StrategyExpr.sv"),
                                            Integer.valueOf(934),
                                            Integer.valueOf(76),
                                            Integer.valueOf(934),
                                            Integer.valueOf(108),
                                            Integer.valueOf(38075),
                                            Integer.valueOf(38107));
                                      }
                                    }));
                            }
                          }),
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false,
                                  new common.StringCatter("StrategyExpr.sv"),
                                  Integer.valueOf(934),
                                  Integer.valueOf(76),
                                  Integer.valueOf(934),
                                  Integer.valueOf(108),
                                  Integer.valueOf(38075),
                                  Integer.valueOf(38107));
                            }
                          }));
                    }
                  }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // Outer location for the whole access expression, spanning the base and
                      // attribute parts.
                      return new Ploc(false,
                          new common.StringCatter("StrategyExpr.sv"),
                          Integer.valueOf(934),
                          Integer.valueOf(23),
                          Integer.valueOf(934),
                          Integer.valueOf(108),
                          Integer.valueOf(38022),
                          Integer.valueOf(38107));
                    }
                  }));
        }
        
      };
    
    // totalTranslation mirrors partialTranslation with the branches swapped. When attrIsTotal
    // holds it builds the access expression itself; otherwise it wraps partialTranslation with
    // asTotal at the output element's type.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        
        @Override
        public final Object eval(
            final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The condition is recomputed here with the same inputs as in partialTranslation, so for
          // one node the two equations take opposite branches.
          return PattrIsTotal.invoke(new common.OriginContext(context.getNode(), null),
              context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  
                @Override
                public final Object eval() {
                  return ((Decorable)context.synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                    .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                }
              })).booleanValue() ?
              new Paccess(false,
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    
                  @Override
                  public final Object eval() {
                    return new PbaseExpr(false,
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            
                          @Override
                          public final Object eval() {
                            return new PqNameId(false,
                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    
                                  @Override
                                  public final Object eval() {
                                    return PmakeName.invoke(new common.OriginContext(context.getNode(), null),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return ((Decorable)((Decorable)((Decorable)context
                                                  .inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                                  .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                                                .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                          }),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return new Ploc(false,
                                                  new common.StringCatter("StrategyExpr.sv"),
                                                  Integer.valueOf(937),
                                                  Integer.valueOf(23),
                                                  Integer.valueOf(937),
                                                  Integer.valueOf(75),
                                                  Integer.valueOf(38213),
                                                  Integer.valueOf(38265));
                                            }
                                          }));
                                  }
                                }),
                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Ploc(false,
                                          new common.StringCatter("StrategyExpr.sv"),
                                          Integer.valueOf(937),
                                          Integer.valueOf(23),
                                          Integer.valueOf(937),
                                          Integer.valueOf(75),
                                          Integer.valueOf(38213),
                                          Integer.valueOf(38265));
                                    }
                                  }));
                          }
                        }),
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false,
                                  new common.StringCatter("StrategyExpr.sv"),
                                  Integer.valueOf(937),
                                  Integer.valueOf(23),
                                  Integer.valueOf(937),
                                  Integer.valueOf(75),
                                  Integer.valueOf(38213),
                                  Integer.valueOf(38265));
                            }
                          }));
                  }
                }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new TDot_t(
                        new common.StringCatter("."),
                        new Ploc(false,
                            new common.StringCatter("StrategyExpr.sv"),
                            Integer.valueOf(937),
                            Integer.valueOf(75),
                            Integer.valueOf(937),
                            Integer.valueOf(76),
                            Integer.valueOf(38265),
                            Integer.valueOf(38266)));
                    }
                  }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new PqNameAttrOccur(false,
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return PmakeQName.invoke(new common.OriginContext(context.getNode(), null),
                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((Decorable)context
                                            .synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                            .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)
                                            .synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                                      }
                                    }),
                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ploc(false,
                                            new common.StringCatter("StrategyExpr.sv"),
                                            Integer.valueOf(937),
                                            Integer.valueOf(76),
                                            Integer.valueOf(937),
                                            Integer.valueOf(108),
                                            Integer.valueOf(38266),
                                            Integer.valueOf(38298));
                                      }
                                    }));
                            }
                          }),
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Ploc(false,
                                  new common.StringCatter("StrategyExpr.sv"),
                                  Integer.valueOf(937),
                                  Integer.valueOf(76),
                                  Integer.valueOf(937),
                                  Integer.valueOf(108),
                                  Integer.valueOf(38266),
                                  Integer.valueOf(38298));
                            }
                          }));
                    }
                  }),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(false,
                          new common.StringCatter("StrategyExpr.sv"),
                          Integer.valueOf(937),
                          Integer.valueOf(23),
                          Integer.valueOf(937),
                          Integer.valueOf(108),
                          Integer.valueOf(38213),
                          Integer.valueOf(38298));
                    }
                  })) :
              PasTotal.invoke(new common.OriginContext(context.getNode(), null),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    
                  @Override
                  public final Object eval() {
                    // Same frame, signature and outputElement chain used for the name, but it ends
                    // at typerep instead of elementName.
                    return ((Decorable)((Decorable)((Decorable)context
                      .inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                      .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null)
                      .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                      .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                      .decorate(context, (common.Lazy[])null, (common.Lazy[][])null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }),
                context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        }
        
      };
  
  }
  
  /**
   * Runtime descriptor for this production, shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PrecVarRef> prodleton;
  
  static {
    // Set in the static initializer, so it exists once the class has been initialised.
    prodleton = new Prodleton();
  }
  
  /**
   * Rebuilds PrecVarRef nodes from ASTs or plain arrays, and reports the production's name, shape
   * and nonterminal.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrecVarRef> {
    
    public PrecVarRef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled. With them off, mismatched lengths reach the
      // checks and indexing below.
      assert annotationNames.length == annotationASTs.length;
      
      // Annotation positions are fixed, genName at 0 and location at 1, matching the name order
      // required below.
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // resultType must unify with StrategyExpr; otherwise a SilverError names both types and the
      // production.
      if(!common.TypeRep.unify(resultType, givenType))
     {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
      }
      // Exactly one child AST is accepted. For example, two child ASTs produce the message
      // "expected 1 child(ren), but got 2".
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares element by element, so the names must be exactly genName then
      // location. The same two names in reverse order, or either one alone, are rejected.
      if(!java.util.Arrays.equals(annotationNames, new String[] {"silver:compiler:extension:strategyattr:genName","silver:core:location"})) {
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + common.Util.namesToString(new String[] {"silver:compiler:extension:strategyattr:genName","silver:core:location"}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      Object a_silver_compiler_extension_strategyattr_genName;
      try {
        // The child is reified as a Decorated QName. A failure is rethrown as a child reify trace
        // naming id.
        c_id = (Object)common.Reflection.<Object>reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_id]);
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch(common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException(getName(), "id", 1, 0, se);
      }
      Object a_silver_core_location;
      try {
        // genName is reified as a String, with its own annotation trace on failure.
        a_silver_compiler_extension_strategyattr_genName = (Object)common.Reflection.<common.StringCatter>reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
        a_silver_core_location = null;
      } catch(common.exceptions.SilverException se) {
        throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:compiler:extension:strategyattr:genName", se);
      }
      try {
        // location is reified as silver:core:Location, again with a trace naming the annotation.
        a_silver_core_location = (Object)common.Reflection.<Object>reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException se) {
        throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:core:location", se);
      }
      // Uses the three-argument constructor, so there is no origin and isUniqueInvocation is
      // false.
      return new PrecVarRef(c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    
    public PrecVarRef constructDirect(final Object[] children, final Object[] annos) {
      // One counter walks both arrays and is reset to 0 before the annotations are read.
      // children[0] is the id, annos[0] genName and annos[1] location. Shorter arrays throw
      // ArrayIndexOutOfBoundsException, and extra entries are ignored.
      int counter=0;
      Object c_id = children[counter]; counter++;
      counter=0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PrecVarRef(c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:strategyattr:recVarRef";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      // Links this production to the StrategyExpr nonterminal's shared descriptor.
      return NStrategyExpr.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Readable form of the signature: one child id of type Decorated QName, producing a
      // StrategyExpr.
      return "top::StrategyExpr ::= id::Decorated QName ";
    }
    
    @Override
    public int getChildCount() {
      // Agrees with getNumberOfChildren and with the single child AST that reify requires.
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      // Two annotations, genName and location, as checked in reify and read in constructDirect.
      return 2;
    }
    
    public String[] getOccursInh() {
      return PrecVarRef.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      // Returns the static array itself, so writes by a caller change the table every instance
      // shares.
      return PrecVarRef.childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Also the shared static table, not a copy.
      return PrecVarRef.childInheritedAttributes;
    }
    
    
  }
  
  @Override
  public RTTIManager.Prodleton<PrecVarRef> getProdleton() { return prodleton; }
  
  /**
   * Shared factory for building these nodes from argument arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}
    
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on, so nodes built here have no origin. children[0] is the id,
      // annotations[0] genName and annotations[1] location.
      return new silver.compiler.extension.strategyattr.PrecVarRef(children[0], annotations[0], annotations[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried type: a function applied in turn to Decorated QName, String and Location, giving
      // StrategyExpr, with named annotation parameters genName and location.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName","location"}),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:recVarRef"; }
  }
  
}
