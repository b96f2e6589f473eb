/*
 * Represents the environment entry for a lexer class declaration: a value declaration whose
 * children are the class name `fn` (a String) and its `superClasses` (a list of Strings).
 * Instances are built in one of three ways: through the constructors, through `Factory.invoke`, or
 * through the `Prodleton`, which rebuilds a node from an AST after checking its type, its child
 * count and its annotations. Attribute equations are not stored per instance. They sit in static
 * tables, which `initProductionAttributeDefinitions` must fill before any attribute of such a node
 * is demanded. Those equations expose the name as `fullName`, compare two declarations in
 * `isEqual`, seed the `superClasses` collection attribute and give the type and dispatchers used
 * when the name is referenced or defined.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;

import java.util.Arrays;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalIdType;
import silver.compiler.modification.list.PlistType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * A production of `ValueDclInfo` with exactly two children and no forward; the per-production
 * tables below are shared by every instance.
 */
public final class PlexerClassDcl extends NValueDclInfo  {
  /**
   * Child positions used by `childAsIs` and `childAsIsLazy` in the equations; `fn` is position 0
   * and `superClasses` is position 1, matching `getChild` and the constructor order.
   */
  public static final int i_fn = 0;
  public static final int i_superClasses = 1; 
  /**
   * One entry per child, both null, reported through `Prodleton.getChildTypes`.
   */
  public static final String[] childTypes = { null,null };
  /**
   * The local-attribute count comes from the grammar's `Init` class, and every local table below
   * is sized from it, so they all stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static attribute tables start empty and are filled by `initProductionAttributeDefinitions`;
   * the getters below index straight into them without checking bounds.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer length 2 gives one slot per child, matching `getNumberOfChildren`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One `-1` per child, the same sentinel for both children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated thunk or, once `getChild_fn` has run, the forced `StringCatter`
   * value.
   */
  private Object fn;
  /**
   * Like `fn`, this starts possibly lazy and is overwritten with the forced `ConsCell` list on
   * first access through `getChild_superClasses`.
   */
  private Object superClasses;
  
  /**
   * Main constructor: the unique-invocation flag and both annotations go to the superclass, and
   * the two children are stored unforced.
   */
  public PlexerClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object superClasses , final Object sourceGrammar, final Object sourceLocation) {
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
this.fn = fn;
this.superClasses = superClasses;
    
  }
  /**
   * Defaults `isUniqueInvocation` to false.
   */
  public PlexerClassDcl(final NOriginInfo origin, final Object fn, final Object superClasses , final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false,  fn, superClasses , sourceGrammar, sourceLocation);
  }
  
  /**
   * Passes a null origin with the given uniqueness flag.
   */
  public PlexerClassDcl(final boolean isUniqueInvocation,final Object fn, final Object superClasses , final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation,  fn, superClasses , sourceGrammar, sourceLocation);
  }
  /**
   * Simplest form, used by `Factory` and `Prodleton`: null origin and a non-unique invocation.
   */
  public PlexerClassDcl(final Object fn, final Object superClasses , final Object sourceGrammar, final Object sourceLocation) {
    this(null,  fn, superClasses , sourceGrammar, sourceLocation);
  }
  
  /**
   * Forces the stored child through `Util.demand` and writes the result back, so later calls and
   * `getChildLazy` see the evaluated value rather than the thunk; the cast fails if the child is
   * not a `StringCatter`.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(fn);
    fn = result;
    return result;
  }
  
  /**
   * Same demand-and-cache step as `getChild_fn`, with the list child expected to be a `ConsCell`.
   */
  public final common.ConsCell getChild_superClasses() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(superClasses);
    superClasses = result;
    return result;
  }
  
  /**
   * Returns forced children by position; any index other than 0 or 1 yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fn();
      case 1: return getChild_superClasses();
      default: return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, so the result may be a thunk or an already
   * demanded value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return fn;
      case 1: return superClasses;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 2; }
  
  /**
   * Looks up the shared equation for a synthesized attribute; an attribute with no equation yields
   * null, and an index outside the table throws.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) {
  	return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) {
  	return childInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
  	return localTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int key) {
  	return childTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getLocalTransDecSites(int key) {
  	return localTransDecSites[key];
  }
  
  @Override
  public common.Lazy[] getChildTransDecSites(int key) {
  	return childTransDecSites[key];
  }
  
  /**
   * Undecorating just returns this node, because it keeps no decoration-specific state.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {return this;}
  
  /**
   * Pattern matches and attribute lookups must not follow a forward from this production, and
   * `evalForward` below throws if they do.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClassDcl erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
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
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:modification:copper:lexerClassDcl";
  }
  
  /**
   * Checks that `fn` unifies with String and `superClasses` with a list of String, wrapping any
   * failure with the child's name. It forces both children, then reports the node's type as
   * `ValueDclInfo`.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(
        new common.BaseTypeRep( "String" )
        , 
        common.Reflection.getType( (getChild_fn())  )
      )) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:lexerClassDcl'",e);
    }
    try {
      if(!common.TypeRep.unify(
        new common.AppTypeRep(  new common.BaseTypeRep( "[]" )
          ,
          new common.BaseTypeRep( "String" )  )
        , 
        common.Reflection.getType( (getChild_superClasses())  )
      )) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'superClasses' of production 'silver:compiler:modification:copper:lexerClassDcl'",e);
    }
    return 
        new common.BaseTypeRep( "silver:compiler:definition:env:ValueDclInfo" )
      ;
  }
  
  /**
   * Installs this production's synthesized equations into the static table; the collection
   * attribute branch reuses an existing entry, so running it again keeps the same collection
   * object.
   */
  static void initProductionAttributeDefinitions() {
    
    // The declaration's full name is the `fn` child exactly as given, with no qualification added.
    synthesizedAttributes[ silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
             context.childAsIs(i_fn)
          ;
      }}
      ;
    // Equality against the node supplied through the inherited `compareTo` attribute. It is true
    // only when that node is, or forwards to, a `lexerClassDcl` whose name and superclass list
    // both equal this node's.
    synthesizedAttributes[ silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                
                  // Demanding `compareTo` is deferred into a thunk and only forced when the
                  // pattern loop starts.
                  final common.Thunk<common.DecoratedNode> matchExpr = 
                    new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                      return  
                        ((common.DecoratedNode) context . inherited (silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo))
                      ;
                    }});
              
                  return
                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    
                      /* A failed match yields false; the error thunk is built but never forced. */
                      final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                        return
                          new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              return (Boolean) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
                            }});
                            return false;
                          }}).eval();
                      }});
                    
                      // Tries the scrutinee against `lexerClassDcl`; if it does not match, the
                      // loop follows the scrutinee's forward chain and retries, so a production
                      // that forwards to a `lexerClassDcl` still compares equal.
                      return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                        public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                          while(true) {
                            final common.DecoratedNode scrutinee = scrutineeIter;
                            final common.Node scrutineeNode = scrutinee.getNode();
                            // The scrutinee matched: bind its two children lazily, read by
                            // position in the same order as `i_fn` and `i_superClasses`.
                            if(scrutineeNode instanceof PlexerClassDcl) {
                              final common.Thunk<common.StringCatter> pvFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                return
                                  ((common.StringCatter) scrutinee.childAsIs(0))
                                ;
                              }});
                              final common.Thunk<common.ConsCell> pvSuperClasses = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                return
                                  ((common.ConsCell) scrutinee.childAsIs(1))
                                ;
                              }});
                            
                              return
                                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                
                                  // Any failure inside this branch falls back to the outer
                                  // `matchFail`, which yields false.
                                  final common.Thunk<Boolean> innerMatchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                    return matchFail.eval();
                                  }});
                                
                                  return
                                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                      
                                        new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                          return
                                            innerMatchFail.eval();
                                          }});
                                      
                                      return
                                        new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                          // Pattern variable for the other node's superclass list,
                                          // still unforced until the comparison needs it.
                                          final common.Thunk<common.ConsCell> superClasses2= new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                            return 
                                              pvSuperClasses.eval()
                                            ;
                                          }});
                                          
                                          return
                                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                              // Pattern variable for the other node's name.
                                              final common.Thunk<common.StringCatter> fn2= new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                                return 
                                                  pvFn.eval()
                                                ;
                                              }});
                                              // Compares the names with String equality first;
                                              // because of `&&`, the lists are compared
                                              // element-wise only when the names agree. For
                                              // example, ("A", ["B"]) against ("A", ["B","C"])
                                              // passes the name test but fails the list test,
                                              // giving false.
                                              return 
                                                 (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), fn2}, null)
                                                &&
                                                 (Boolean) ((NodeFactory) common.Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_superClasses), superClasses2}, null)
                                              ;
                                            }}).eval();
                                        }}).eval();
                                    }}).eval();
                                }}).eval();
                            }
                            // Reaching a node with no forward means no match is possible, so the
                            // comparison ends as false instead of looping forever.
                            if(!scrutineeIter.getNode().hasForward()) {
                              return matchFail.eval();
                            }
                            // Moves to the forwarded tree and tests the pattern again on the next
                            // pass of the loop.
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }.eval(context, matchExpr.eval());
                    }}).eval();
                }}).eval()
              ;
      }}
      ;
    
    // The `superClasses` collection attribute is created only if no equation exists yet, so an
    // existing collection object is kept rather than replaced.
    if(synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] == null)
      synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = new CAsuperClasses(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo]).setBase(
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_superClasses);
        }});
    // When this name is used as a value it has a plain, non-polymorphic type: a list of terminal
    // identifiers, built as `monoType(listType(terminalIdType()))`.
    synthesizedAttributes[ silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
               new PmonoType (
                 false,
                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                
                 return  
                   new PlistType (
                     false,
                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                    
                     return  
                          new PterminalIdType (
                         false
                      );
                    }})
                   );
                  }})
                 );
      }}
      ;
    // References to this name go through a partial application of `lexerClassReference`'s factory,
    // returned as the dispatcher value rather than applied here.
    synthesizedAttributes[ silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
             PlexerClassReference.factory.invokeNamedPartial(new int[]{0}, null, null)
          ;
      }}
      ;
    // Each of the definition dispatchers here and below is a partial application of an error
    // production (`errorValueDef`, `errorDefLHS`, `errorTransAttrDefLHS`), so using a lexer class
    // name as a value or definition target is handled by those error productions.
    synthesizedAttributes[ silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
             silver.compiler.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[]{0}, null, null)
          ;
      }}
      ;
    synthesizedAttributes[ silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
             silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null)
          ;
      }}
      ;
    synthesizedAttributes[ silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] =
      new common.Lazy() { public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
           return  
             silver.compiler.definition.core.PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null)
          ;
      }}
      ;
  }

  /**
   * The single `Prodleton` instance returned by `getProdleton` for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PlexerClassDcl> prodleton = new Prodleton();
  
  public static final class Prodleton
    extends common.RTTIManager.Prodleton<PlexerClassDcl> {
    
    /**
     * Rebuilds a node from its AST form in a fixed order: check the result type, the child count
     * and the annotation names, then reify each child and annotation against its expected type.
     */
    @Override
    public PlexerClassDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The two annotation arrays must pair up index by index, since `annotationASTs` is read by
      // position.
      assert annotationNames.length == annotationASTs.length;
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      // The requested result type must unify with `ValueDclInfo`, otherwise reify is asked for the
      // wrong kind of tree.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      if(!common.TypeRep.unify( resultType, givenType ))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassDcl AST.");
      // Exactly two child ASTs are required; both fewer and more are rejected before any
      // reification starts.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected 2 child(ren), but got " + childASTs.length + ".");
      // Annotation names must match in this exact order, because `sourceGrammarIndex` 0 and
      // `sourceLocationIndex` 1 depend on it.
      final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      // Each reification step sits in its own try block, so a failure is reported with the name of
      // the child or annotation that caused it, for example child "fn" at index 0 of 2.
      Object fn = null;
      Object superClasses;
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
        superClasses = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "fn", 2, 0, e);
      }
      Object sourceGrammar;
      try {
        // The second child is reified as a list of String, the same type `getType` checks against.
        superClasses = common.Reflection.reify(rules, new common.AppTypeRep(  new common.BaseTypeRep( "[]" )  ,  new common.BaseTypeRep( "String" )  ), childASTs[1]);
        sourceGrammar = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "superClasses", 2, 1, e);
      }
      Object sourceLocation;
      try {
        sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
        sourceLocation = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        // The location annotation is reified as `silver:core:Location`, while the grammar
        // annotation above is reified as a String.
        sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Children and annotations are already reified, so they are passed straight to the
      // four-argument constructor.
      return new PlexerClassDcl(fn, superClasses, sourceGrammar, sourceLocation);
    }
    
    @Override
    public PlexerClassDcl constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
var fn = children[counter];
counter = counter+1;
var superClasses = children[counter];
counter = counter+1;
counter = 0;
var sourceGrammar = annos[counter];
counter = counter+1;
var sourceLocation = annos[counter];
counter = counter+1;
return new PlexerClassDcl(fn, superClasses, sourceGrammar, sourceLocation);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:modification:copper:lexerClassDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    
    /**
     * Signature text shown for this production: one String child, one list child and the
     * `ValueDclInfo` result.
     */
    @Override
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String superClasses::[String] ";
    }
    
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    
    /**
     * Exposes the `occurs_inh` table inherited from the superclass, so the Prodleton reports the
     * same inherited-attribute names as the nonterminal.
     */
    public String[] getOccursInh() {
      return PlexerClassDcl.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return PlexerClassDcl.childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PlexerClassDcl.childInheritedAttributes;
    }
  }
  
  @Override
  public common.RTTIManager.Prodleton<PlexerClassDcl> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory used wherever this production is invoked as a function value.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlexerClassDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      return 
      new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
        new common.FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" })
        , new common.BaseTypeRep( "String" )), new common.AppTypeRep(new common.BaseTypeRep( "[]" ), new common.BaseTypeRep( "String" ))), new common.BaseTypeRep( "String" )), new common.BaseTypeRep( "silver:core:Location" )), new common.BaseTypeRep( "silver:compiler:definition:env:ValueDclInfo" ));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:lexerClassDcl";
    }
  }
  
}
