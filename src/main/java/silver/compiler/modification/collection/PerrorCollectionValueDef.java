/*
 * Defines a ProductionStmt built from an already-decorated QName and an Expr, plus a location
 * annotation, for a ':=' statement whose target is not a collection. Decoration forwards to
 * PerrorValueDef and hands it this node's own decorated children, so the forward tree reuses them.
 * The errors collection starts from the expression's errors and adds one error saying the ':=' and
 * '<-' operators need a collection. Undecorating rebuilds a PvalContainsBase term with fresh ':='
 * and ';' terminals. The nested Prodleton and Factory build instances from reflected ASTs or from
 * positional arrays.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PerrorCollectionValueDef extends NProductionStmt {
  /**
   * Positions of the two children; the switches in getChild, getChildLazy and getChildDecSite and
   * all the per-child arrays follow this order.
   */
  public static final int i_val = 0;
  public static final int i_e = 1;
  /**
   * Child type names by index; entry 0 is null while entry 1 names Expr.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr"};
  /**
   * Every local-attribute array below takes its length from this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef;
  public static final String[] occurs_local  = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes  = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes       = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes    = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
    // Child 0's tables use QName's attribute counts and child 1's use Expr's, so a child index
    // must line up with i_val and i_e.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
  }
  public static final Lazy[] localAttributes       = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites         = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward     = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the child exactly as passed in, which may be an unevaluated thunk; the typed getters
   * below replace it with the forced value.
   */
  private Object val;
private Object e;
public PerrorCollectionValueDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val, final Object e, final Object _location) {
    super(true, _location);
    
    
    this.val = val;
    this.e = e;
  }
/**
 * The shorter constructors all funnel into the first one, filling a missing origin with null and a
 * missing uniqueness flag with false.
 */
public PerrorCollectionValueDef(final NOriginInfo origin, final Object val, final Object e, final Object _location) {
    this(origin, false, val, e, _location);
  }
public PerrorCollectionValueDef(final boolean isUniqueInvocation, final Object val, final Object e, final Object _location) {
    this(null, isUniqueInvocation, val, e, _location);
  }
public PerrorCollectionValueDef(final Object val, final Object e, final Object _location) {
    this(null, val, e, _location);
  }
/**
 * Forces the child with Util.demand and writes the result back into the field, so later calls skip
 * re-evaluation; the cast requires child 0 to yield a DecoratedNode.
 */
public final DecoratedNode getChild_val() {
    DecoratedNode result = (DecoratedNode)Util.demand(val);
    val = result;
    return result;
  }
/**
 * Same forcing and caching as getChild_val, but child 1 must yield an NExpr.
 */
public final NExpr getChild_e() {
    NExpr result = (NExpr)Util.demand(e);
    e = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes 0 and 1 return forced children; any other index returns null rather than throwing.
    switch(index) {
case 0: return getChild_val();
case 1: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the stored objects without forcing them, so an unevaluated thunk
    // comes back unchanged.
    switch(index) {
case 0: return val;
case 1: return e;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The decoration site of each child is the matching child of context.forward(), looked up at
    // positions 0 and 1; evalForward hands val and e to the forward in that order.
    switch(index) {
      case 0:
return new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return context.forward().childDecorated(0);
  }
};
case 1:
return new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return context.forward().childDecorated(1);
  }
};
      default: return null;
    }
  }

  

  

  /**
   * Fixed at two, matching i_val, i_e and the two-slot child arrays.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  

  /**
   * Reads the shared static table directly; a slot that initProductionAttributeDefinitions never
   * filled is still null, and that null is what comes back.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated term from the decorated one. val and e are undecorated lazily, the
   * ':=' and ';' terminals are made fresh at PbogusLoc, and the location is copied from the term
   * that was decorated. Nothing is computed until the thunks are demanded.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PvalContainsBase(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_val)),
                         new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }),
                         Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
                         new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }),
                         new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Casts to Alocation to read the location annotation of the term that was decorated;
            // the same lookup is repeated in evalForward and in the error message.
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
  }

  

  /**
   * Returning true makes evalForward's result the tree that getChildDecSite reaches through
   * context.forward().
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Passes decorated children rather than undecorated ones, so the forward works on this node's
   * decoration of val and e; e is additionally wrapped in NExpr.DecorationSiteWrapper, val is not.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PerrorValueDef(true,
                     new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.createDecoratedChild(i_val);
          }
        }),
                     new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new NExpr.DecorationSiteWrapper(context.createDecoratedChild(i_e));
          }
        }),
                     new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:collection:errorCollectionValueDef";
  }

  /**
   * Forces both children and checks each against its declared type by unification. Any failure is
   * wrapped in a TraceException naming the child; otherwise the result is always ProductionStmt.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_val()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:collection:errorCollectionValueDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:errorCollectionValueDef'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Registers the errors equation in the shared synthesized table. Each block creates the CAerrors
   * slot only while it is still null, so both blocks reach the same collection object: the first
   * sets its base, the second adds one piece. This must run before any instance's errors are
   * demanded, because getSynthesized reads the table directly.
   */
  static void initProductionAttributeDefinitions() {
    {if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The base value is e's own errors attribute, taken from the decorated child, so errors
          // inside the expression are still reported alongside the added one.
          final Object childDecorated__down = context.childDecorated(i_e)
              .synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
          return childDecorated__down;
        }

      });
    }
    {if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt])).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Builds a one-element list with Pcons and a nil tail. For a target named x the message
          // reads: The ':=' and '<-' operators can only be used for collections. x is not a
          // collection.
          final Object top__down = Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,  new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                  , new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
                                  new StringCatter("The ':=' and '<-' operators can only be used for collections. "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The name is read lazily from val's synthesized name
                                        // attribute, so it is only computed when the message
                                        // string itself is demanded.
                                        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
                                            context.childDecoratedSynthesizedLazy(i_val, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" is not a collection.")
                                            }, null);
                                      }
                                    })
                                }, null);
                            }
                          })
                  );
              }
            }), ConsCell.nil);
          return top__down;
        }

      });
    }
  }
  /**
   * Runtime type information for rebuilding this production from ASTs or plain arrays; one shared
   * instance is kept in the prodleton field.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PerrorCollectionValueDef> {
    /**
     * Checks run in this order: the requested result type must unify with ProductionStmt, there
     * must be exactly two children, and the annotation names must equal exactly
     * silver:core:location. An AST with three children, for example, fails with a message ending
     * in 'expected 2 child(ren), but got 3.'
     */
    @Override
    public PerrorCollectionValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:errorCollectionValueDef AST.");
      }

      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = { "silver:core:location" };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " + "but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its declared type, Decorated QName for val and Expr for e; a
      // failure is rethrown tagged with the production and the child name.
      final Object val;
      try {
        val = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "val", 2, 0, e);
      }

      final Object c_e;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "e", 2, 1, e);
      }

      final Object _location;
      try {
        // annotationASTs[0] is in range only because the name check above requires exactly one
        // annotation.
        _location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "silver:core:location",e);
      }

      return new PerrorCollectionValueDef(val, c_e, _location);
    }

    /**
     * Reads arguments by position: children[0] is val, children[1] is e and annos[0] is the
     * location. No lengths are checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PerrorCollectionValueDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object val = children[counter];
      counter++;
      final Object e = children[counter];
      counter++;


      // The counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object _location = annos[counter];
      counter++;

      return new PerrorCollectionValueDef(val, e, _location);
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:collection:errorCollectionValueDef";
    }
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= val::Decorated! QName e::Expr ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public final RTTIManager.Prodleton<PerrorCollectionValueDef> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PerrorCollectionValueDef> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PerrorCollectionValueDef(children[0], children[1], annotations[0]);
    }
    /**
     * The type is curried: a two-child function type carrying the location annotation, applied in
     * turn to Decorated QName, Expr and Location, with ProductionStmt as the result.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    @Override
    public final String toString() { return "silver:compiler:modification:collection:errorCollectionValueDef"; }
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();
}
