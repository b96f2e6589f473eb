/*
 * Defines the tuple form of the compiler's Type nonterminal, whose single child is a list of
 * element types. Its forward turns that list into other types. An empty list becomes the Unit
 * nonterminal type and a one-element list becomes that element. A longer list becomes Pair applied
 * to the head and to a new tuple over the tail, so the forward chain nests pairs to the right.
 * Four synthesized attributes are stored in static tables by initProductionAttributeDefinitions,
 * and the Prodleton and Factory rebuild or construct the node from an AST or a child array.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtupleType extends NType {
  /**
   * Position of the list child; evalForward and the attribute definitions pass it to
   * context.childAsIs and childAsIsLazy to reach the element types.
   */
  public static final int i_ts = 0;
  /**
   * One entry per child, so the array length matches the single child; the entry for ts is null.
   */
  public static final String[] childTypes = {null};
  /**
   * Size of every per-local table below, taken from the package Init so all tuple nodes share the
   * same layout.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleType;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * These static tables are shared by every tuple node and read by index through the getters
   * below; of these, only synthesizedAttributes gets entries in this class.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  /**
   * Outer dimension 1 because the production has exactly one child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One value for the only child, set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the child as passed in, possibly an unevaluated thunk, until getChild_ts replaces it
   * with the forced list.
   */
  private Object child_ts;

  /**
   * The origin argument is accepted but not stored; only the uniqueness flag reaches the
   * superclass.
   */
  public PtupleType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ts) {
    super(isUniqueInvocation);

    this.child_ts = c_ts;
  }

  public PtupleType(final NOriginInfo origin, final Object c_ts) {
    this(origin, false, c_ts);
  }

  public PtupleType(final boolean isUniqueInvocation, final Object c_ts) {
    this((NOriginInfo)null, isUniqueInvocation, c_ts);
  }

  public PtupleType(final Object c_ts) {
    this((NOriginInfo)null, c_ts);
  }

  /**
   * Accessor for the (lazy) child ts
   *
   * @return child ts of type [silver:compiler:definition:type:Type]
   */
  public final ConsCell getChild_ts() {
    // Util.demand forces the child if it is still lazy, and the cast requires the result to be a
    // list cell.
    final ConsCell result = (ConsCell) Util.demand(child_ts);
    // Caching the forced list means later calls and getChildLazy skip re-evaluation.
    child_ts = result;
    return result;
  }

  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_ts();
      // Any index other than 0 yields null rather than an exception.
      default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {
      // Unlike getChild, this returns the raw field without forcing it.
      case 0: return child_ts;
      default: return null;
    }
  }

  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      // No child of this production has a decoration site, so every index yields null.
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    // The index follows NType's synthesized-attribute numbering; slots not filled by
    // initProductionAttributeDefinitions return null.
    return PtupleType.synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return PtupleType.localInheritedAttributes[index];
  }

  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return PtupleType.childInheritedAttributes[index];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return PtupleType.localTransInheritedAttributes[index];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    return PtupleType.childTransInheritedAttributes[index];
  }

  public common.Lazy[] getLocalTransDecSites(final int index) {
    return PtupleType.localTransDecSites[index];
  }

  public common.Lazy[] getChildTransDecSites(final int index) {
    return PtupleType.childTransDecSites[index];
  }

  public Node evalUndecorate(final DecoratedNode context) {
    // The node carries only its child list, so it is already its own undecorated form.
    final PtupleType undecorated = this;
    return undecorated;
  }

  public boolean hasForward() {return true;}

  /**
   * For ts = [A, B, C] the forward is appType(appType(Pair, A), tupleType([B, C])); that tuple
   * forwards to appType(appType(Pair, B), tupleType([C])), which forwards to C, so (A, B, C) is
   * Pair A (Pair B C). Each wrapping thunk is evaluated at once, so the result is built when this
   * method runs.
   */
  public Node evalForward(final DecoratedNode context) {
    return (Node) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    final common.Thunk<Object> matchExpr = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    // The list child is taken as-is, without decorating it.
    return (ConsCell) context.childAsIs(i_ts);
    } }) ;
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    final common.Thunk<silver.compiler.definition.type.NType> matchFail = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // Fallback that raises a pattern-match error through Perror; it runs only if the list is
    // neither a cons nor nil.
    return (silver.compiler.definition.type.NType) Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:tuple Type.sv:76:14\n")));
    } }) ;
    return new common.PatternLazy<ConsCell, silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        final ConsCell scrutinee = scrutineeIter;
        // Non-empty list branch; head and tail are wrapped in thunks so elements are evaluated
        // only when the chosen case uses them.
        if (!scrutineeIter.nil()) {
          final common.Thunk<silver.compiler.definition.type.NType> head = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) scrutinee.head();
    } }) ;
          final common.Thunk<ConsCell> tail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
      public final ConsCell eval() {
    return scrutinee.tail();
    } }) ;
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // matchFail2 just delegates to the outer error thunk.
    final common.Thunk<silver.compiler.definition.type.NType> matchFail2 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) matchFail.eval();
    } }) ;
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // matchFail3 holds the case for a tail that is not empty; it is built lazily and evaluated
    // only from the else branch below.
    final common.Thunk<silver.compiler.definition.type.NType> matchFail3 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) matchFail2.eval();
    } }) ;
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // t1s is the rest of the list and becomes the child of the new tuple, so each forward step
    // works on a list one element shorter.
    final common.Thunk<ConsCell> t1s = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
      public final ConsCell eval() {
    return (ConsCell) tail.eval();
    } }) ;
    return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // t1 is the first element type, the first argument applied to Pair.
    final common.Thunk<silver.compiler.definition.type.NType> t1 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) head.eval();
    } }) ;
    // The outer appType applies (Pair t1) to the tuple of the remaining types; the inner appType
    // applies Pair to t1.
    return (silver.compiler.definition.type.NType) new silver.compiler.definition.type.PappType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    return new silver.compiler.definition.type.PappType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    // Pair is built as a nonterminal type with a kind list of two star kinds, one per type
    // argument, and a false flag.
    return new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("silver:core:Pair"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    return new silver.compiler.definition.type.PstarKind(false);
    } }) ,
     new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    return new silver.compiler.definition.type.PstarKind(false);
    } }) ,
     ConsCell.nil);
    } }) );
    } }) , Boolean.valueOf(false));
    } }) , t1) ;
    } }) , new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    // Recursive tuple over the tail; its own forward continues the chain until one element is
    // left.
    return new PtupleType(false, t1s) ;
    } }) );
    } }) .eval() ;
    } }) .eval() ;
    } }) .eval() ;
    } }) ;
    return new common.PatternLazy<ConsCell, silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        final ConsCell scrutinee = scrutineeIter;
        // The inner match decides on the tail only: an empty tail means the list had exactly one
        // element.
        if (scrutinee.nil()) {
          return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    // A one-element tuple forwards to that element itself, with no Pair wrapper.
    final common.Thunk<silver.compiler.definition.type.NType> t = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
      public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) head.eval();
    } }) ;
    return t.eval();
    } }) .eval() ;
        }
        else {
          // Tail has at least one element, so the Pair case in matchFail3 is taken.
          return (silver.compiler.definition.type.NType) matchFail3.eval() ;
        }
      }
    } .eval(context, (ConsCell) tail.eval()) ;
    } }) .eval() ;
    } }) .eval() ;
    }
        else if (scrutinee.nil()) {
          // An empty list forwards to the Unit nonterminal type with no kind arguments and a false
          // flag.
          return new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("silver:core:Unit"), ConsCell.nil, Boolean.valueOf(false));
        }
        else {
          return (silver.compiler.definition.type.NType) matchFail.eval() ;
        }
      }
    } .eval(context, (ConsCell) matchExpr.eval()) ;
    } }) .eval() ;
    } }) .eval() ;
  }

  /**
   * Reads the shared forward-inherited table by NType's inherited-attribute index.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PtupleType.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return PtupleType.localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return PtupleType.localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return PtupleType.localIsForward[index];
  }

  /**
   * Comes from the shared count, so it is the same for every tuple node.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * The index must be below num_local_attrs or the array access throws.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:extension:tuple:tupleType";
  }

  /**
   * Checks that the forced child's runtime type unifies with a list of Type; a failed unification
   * or any SilverException is rethrown as a TraceException naming child ts and this production.
   * When no exception occurs the result is always the base Type representation.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(this.getChild_ts())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ts' of production 'silver:compiler:extension:tuple:tupleType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  /**
   * Fills four slots of synthesizedAttributes; until this runs those slots stay null and
   * getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_defaultSpecialization__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // defaultSpecialization of a tuple is the tuple node itself, undecorated.
    return (silver.compiler.definition.type.NType) context.undecorate() ;
    } }
    ;
    // substituted maps over the element list, decorating each element and reading its substituted
    // attribute, then wraps the mapped list in a new tuple, so the result stays a tuple rather
    // than its Pair forward.
    PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new PtupleType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.NodeFactory<silver.compiler.definition.type.NType>() {
          public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Each element is decorated with the tuple's context and only the substitution
            // inherited attribute set; populateInh leaves every other inherited slot empty.
            return (silver.compiler.definition.type.NType) ((common.Decorable) common.Util.demandIndex(children, 0)).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NType.num_inh_attrs, new int[]{silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type}, new common.Lazy[]{new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // Evaluated against the tuple's decorated node, so the element receives the same substitution
    // the tuple inherited.
    return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type) ;
    } }}), (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type) ;
          }
          // Runtime type of the lambda, a function from Type to Type, as the map call expects.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
          }
          public final String toString() {
            // Label used when the lambda is printed in traces.
            return "lambda at silver:compiler:extension:tuple:Type.sv:70:35";
          }
        }
    , context.childAsIsLazy(i_ts) }, null);
    } }) ) ;
    } }
    ;
    // flatRenamed follows the same shape as substituted: each element gets the tuple's
    // substitution, its flatRenamed is read, and the list is rewrapped as a tuple.
    PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new PtupleType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.NodeFactory<silver.compiler.definition.type.NType>() {
          public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return (silver.compiler.definition.type.NType) ((common.Decorable) common.Util.demandIndex(children, 0)).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NType.num_inh_attrs, new int[]{silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type}, new common.Lazy[]{new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type) ;
    } }}), (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type) ;
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:tuple:Type.sv:71:35";
          }
        }
    , context.childAsIsLazy(i_ts) }, null);
    } }) ) ;
    } }
    ;
    // typepp concatenates "(", the element prints joined by ", ", and ")"; if the elements print
    // as Integer and String the result is "(Integer, String)", and an empty list gives "()".
    PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new StringCatter("("), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), 
    new StringCatter(", ") , 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
    // invokePartial fixes argument position 1 of prettyTypeWith to the tuple's boundVariables,
    // leaving position 0 for each element as map applies it.
    return silver.compiler.definition.type.PprettyTypeWith.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type)});
    } }) 
    , context.childAsIsLazy(i_ts) }, null);
    } }) );
    } }) 
    , new StringCatter(")") }, null);
    } }) }, null) ;
    } }
    ;
  }

  // Prodleton List
  public static final RTTIManager.Prodleton<PtupleType> prodleton = new Prodleton();

  /**
   * Runtime description of this production, used to rebuild a tuple node from an AST and to report
   * its shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtupleType> {
    public PtupleType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Each annotation name must pair with one annotation AST.
      assert annotationNames.length == annotationASTs.length;

      // Confirm we can produce type Type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // The requested result type must unify with Type; otherwise reification fails with a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleType AST.");

      // Confirm the number of children
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:tuple:tupleType expected 1 child(ren), but got " + childASTs.length + ".");

      // Confirm we have exactly the right annotations
      final String[] expectedAnnotationNames = {};
      // This production takes no annotations, so any non-empty name array fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:tuple:tupleType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Interpret arguments and call constructor
      Object c_ts = null;
      try {
        // The single child AST is reified as a list of Type using the supplied rules.
        c_ts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[0]);
      } catch(SilverException e) {
        // Failures are rewrapped with the production name, child name ts, child count 1 and child
        // index 0.
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleType", "ts", 1, 0, e);
      }
      return new PtupleType(c_ts);
    
    }

    /**
     * Takes the first element of children as the list child; the counter reset has no effect and
     * annotations are ignored.
     */
    public PtupleType constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_ts = children[counter];
      ++counter;
      counter = 0;
      return new PtupleType(c_ts);
    }

    public String getName() {
      return "silver:compiler:extension:tuple:tupleType";
    }

    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text: result Type, one child ts of list-of-Type.
      return "top::Type ::= ts::[Type] ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the occurs_inh array through this class; it is not declared among the fields here.
     */
    public String[] getOccursInh() {
      return PtupleType.occurs_inh;
    }

    public String[] getChildTypes() {
      return PtupleType.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return PtupleType.childInheritedAttributes;
    }
  }

  /**
   * Every instance returns the same shared Prodleton.
   */
  public RTTIManager.Prodleton<PtupleType> getProdleton() {
    return prodleton;
  }

  // Node Factory
  public static final NodeFactory<NType> factory = new Factory();

  /**
   * Factory form of the production, letting callers build tuple types from a child array.
   */
  public static final class Factory extends NodeFactory<NType> {
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Origin context and annotations are ignored; children[0] is stored as given, possibly still
      // lazy.
      return new PtupleType(children[0]);
    }

    public final AppTypeRep getType() {
      // Runtime type of the factory, a one-argument function from list of Type to Type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:extension:tuple:tupleType";
    }
  }

}
