/*
 * Defines the choice node of a strategy-expression tree, with two StrategyExpr children, s1 and
 * s2, and the annotations genName and location. Attribute equations live in static Lazy tables
 * shared by every instance. Those tables stay empty until initProductionAttributeDefinitions fills
 * them, and the getters only index into them with slots taken from Init. The equations unparse the
 * node as "(s1 <+ s2)" and combine the children's lifted strategies. They count the choice as
 * total when either child is, and build translated expressions that apply silver:core:orElse or
 * silver:core:fromMaybe to the children's translations. Prodleton rebuilds a node from a reflected
 * AST after checking its type, child count and annotation names, and Factory builds one from
 * positional argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * A choice node whose attribute equations come from the static tables below; each instance holds
 * only its two children itself, and passes its annotations to the superclass.
 */
public final class Pchoice extends NStrategyExpr {
  /**
   * Positions of s1 and s2 in every per-child array and in the context's child accessors;
   * getChild, getChildLazy and all the attribute equations use 0 for s1 and 1 for s2.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Declared nonterminal of each child, in child order; Prodleton.getChildTypes hands out this
   * same array.
   */
  public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr","silver:compiler:extension:strategyattr:StrategyExpr" };
  /**
   * Count of production-local attributes, taken from Init; it sizes every local table below, so
   * keys passed to the local getters must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_choice;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited equations for a forwarded tree, indexed by inherited-attribute slot; nothing in this
   * class writes to it, and hasForward returns false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Synthesized equations shared by all choice nodes, indexed by the Init slot of each
   * StrategyExpr synthesized attribute; a slot left null has no equation from this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * The outer index is the child position; the inner arrays are allocated in the static block
   * below, so they exist before initProductionAttributeDefinitions writes equations into them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
    // Child s1 gets an inherited table sized by the inherited-attribute count, while its
    // translation tables are sized by the synthesized-attribute count, so their first index ranges
    // over synthesized slots.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NStrategyExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NStrategyExpr.num_syn_attrs];
    // Same layout for child s2.
    childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NStrategyExpr.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NStrategyExpr.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either the value passed to the constructor, possibly unevaluated, or,
   * once its getter has run, the demanded StrategyExpr node itself.
   */
  private Object child_s1;
  private Object child_s2;
  /**
   * Single reflection descriptor shared by all instances and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<Pchoice> prodleton = new Prodleton();

  /**
   * Shared factory that builds choice nodes from argument arrays; see Factory below.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

/**
 * Primary constructor: the children are stored without being evaluated, so a thunk passed in is
 * only forced when a getter demands it, and the annotations go to the superclass.
 */
public Pchoice(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_s1, Object c_s2, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

  this.child_s1 = c_s1;
  this.child_s2 = c_s2;
}
/**
 * The shorter overloads default isUniqueInvocation to false and the origin to null, and all of
 * them end in the primary constructor.
 */
public Pchoice(final NOriginInfo origin, Object c_s1, Object c_s2, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
  this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}
public Pchoice(final boolean isUniqueInvocation, Object c_s1, Object c_s2, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}
public Pchoice(Object c_s1, Object c_s2, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
  this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}

/**
 * Forces the stored s1 value and writes the result back, so later calls and getChildLazy see the
 * evaluated node instead of demanding it again; the cast throws ClassCastException if the value is
 * not a StrategyExpr.
 */
public final NStrategyExpr getChild_s1() {
    NStrategyExpr result = (NStrategyExpr) Util.demand(child_s1);
    this.child_s1 = result;
    return result;
  }

/**
 * Same memoizing demand for s2.
 */
public final NStrategyExpr getChild_s2() {
    NStrategyExpr result = (NStrategyExpr) Util.demand(child_s2);
    this.child_s2 = result;
    return result;
  }


  /**
   * Returns the demanded child for index 0 or 1, and null for any other index.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_s1();
    case 1: return getChild_s2();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it; this is already the evaluated node once the
   * matching getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_s1;
    case 1: return child_s2;
      default: return null;
    }
  }
  /**
   * Neither child has a declaration site here, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }


  /**
   * Looks up the shared synthesized equation by its Init slot; a null result means this production
   * defines no equation for that attribute.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * The key is a child position, 0 or 1; a larger key throws ArrayIndexOutOfBoundsException
   * because the outer array has two entries.
   */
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
   * Rebuilds an undecorated choice from the context's undecorated children and reuses this node's
   * genName and location annotations; the new node is created without an origin.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pchoice(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }
  /**
   * Every attribute is defined by this production itself, so it never forwards, and evalForward
   * only throws if it is called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:choice erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * The local getters index the shared local tables directly; a key at or above num_local_attrs
   * throws ArrayIndexOutOfBoundsException.
   */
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
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Full production name, the same string that Prodleton.getName, Factory.toString and the error
   * messages in this class use.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:choice";
  }
  /**
   * Checks that both children unify with StrategyExpr before reporting StrategyExpr as the node's
   * type; calling the child getters here forces any child that is still lazy.
   */
  @Override
  public final TypeRep getType() {
    {
      try {
        // Each child must have the type declared for it by the production.
        TypeRep tmpType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
        final TypeRep occursType = Reflection.getType(getChild_s1());
        final boolean didUnify = TypeRep.unify(tmpType, occursType);
        if (!didUnify) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException e) {
        // Any reflection or unification failure for s1 is wrapped so that the trace names the
        // child being checked.
        throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:choice'", e);
      }
    }
    {
      try {
        TypeRep tmpType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
        final TypeRep occursType = Reflection.getType(getChild_s2());
        final boolean didUnify = TypeRep.unify(tmpType, occursType);
        if (!didUnify) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (SilverException e) {
        throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:choice'", e);
      }
    }
    {
      return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    }
  }
  /**
   * Fills the shared equation tables once for all instances. Each equation reads the children
   * through the DecoratedNode context it receives, never through instance fields, so one equation
   * object serves every decorated choice node.
   */
  static void initProductionAttributeDefinitions() {
    // unparse joins "(", s1's unparse, " <+ ", s2's unparse and ")"; children that unparse as a
    // and b give "(a <+ b)". Both child values are cast to StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" <+ "), new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
      }
    };
    // The liftedStrategies slot holds a collection attribute. It is created only while the slot is
    // still empty, so an object already stored there is kept and only its base equation is set.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      // The base value passes s1's and s2's liftedStrategies, in that argument order, to the
      // append member of a Semigroup instance built over the list Alt instance. Both are passed as
      // lazy child values, so neither list is computed until append demands it.
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr) }, null);
      }
    });
    // isTotal holds if either branch is total. Java's || short-circuits, so when s1 is true, s2's
    // isTotal is never demanded. For example, s1 true gives true without touching s2, s1 false and
    // s2 true gives true, and both false gives false.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Boolean)context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)) || ((Boolean)context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };
    // Same rule for isTotalNoEnv, using the children's isTotalNoEnv values.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ((Boolean)context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)) || ((Boolean)context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };
    // Both children receive isOutermost = false, whatever this node's own isOutermost value is.
    childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return false;
      }
    };
    // Same constant false for s2.
    childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return false;
      }
    };
    // partialTranslation builds the Silver application expression silver:core:orElse(p1, p2),
    // where p1 and p2 are s1's and s2's partialTranslation values, passed lazily so that a child's
    // translation is computed only when its argument is demanded.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The qualified name is assembled as silver, core and orElse joined by colon tokens. The arguments
// form a one-expression list snoc'ed with the second expression after a comma token, and every
// token and node carries a fixed Ploc location value.
return new PapplicationExpr(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PbaseExpr(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameCons(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("silver"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   6,
   293,
   12,
   13468,
   13474
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   6,
   293,
   12,
   13468,
   13474
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TColon_t(
   new StringCatter(":"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   12,
   293,
   13,
   13474,
   13475
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameCons(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("core"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   13,
   293,
   17,
   13475,
   13479
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   13,
   293,
   17,
   13475,
   13479
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TColon_t(
   new StringCatter(":"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   17,
   293,
   18,
   13479,
   13480
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameId(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("orElse"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   18,
   293,
   24,
   13480,
   13486
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   18,
   293,
   24,
   13480,
   13486
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   18,
   293,
   24,
   13480,
   13486
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   13,
   293,
   24,
   13475,
   13486
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   6,
   293,
   24,
   13468,
   13486
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   6,
   293,
   24,
   13468,
   13486
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TLParen_t(
   new StringCatter("("),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   24,
   293,
   25,
   13486,
   13487
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PsnocAppExprs(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PoneAppExprs(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PpresentAppExpr(
   false,
   context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   25,
   293,
   53,
   13487,
   13515
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   25,
   293,
   53,
   13487,
   13515
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TComma_t(
   new StringCatter(","),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   53,
   293,
   54,
   13515,
   13516
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PpresentAppExpr(
   false,
   context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   55,
   293,
   83,
   13517,
   13545
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   25,
   293,
   83,
   13487,
   13545
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TRParen_t(
   new StringCatter(")"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   83,
   293,
   84,
   13545,
   13546
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   293,
   6,
   293,
   84,
   13468,
   13546
  );}})
  
  );
      }
    };
    // totalTranslation reuses s1's own totalTranslation when s1 is total, and then s2 is never
    // consulted. Otherwise it builds silver:core:fromMaybe(t2, p1), so s2's total translation is
    // the default and s1's partial translation is the optional value.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Example: if s1 is total, the result is exactly s1.totalTranslation. If s1 is partial, the result
// is the fromMaybe application, whose first argument is s2's totalTranslation and whose second is
// s1's partialTranslation, the reverse of the child order used by partialTranslation.
return ((Boolean)context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : new PapplicationExpr(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PbaseExpr(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameCons(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("silver"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   8,
   300,
   14,
   13664,
   13670
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   8,
   300,
   14,
   13664,
   13670
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TColon_t(
   new StringCatter(":"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   14,
   300,
   15,
   13670,
   13671
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameCons(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("core"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   15,
   300,
   19,
   13671,
   13675
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   15,
   300,
   19,
   13671,
   13675
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TColon_t(
   new StringCatter(":"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   19,
   300,
   20,
   13675,
   13676
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PqNameId(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PnameIdLower(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TIdLower_t(
   new StringCatter("fromMaybe"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   20,
   300,
   29,
   13676,
   13685
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   20,
   300,
   29,
   13676,
   13685
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   20,
   300,
   29,
   13676,
   13685
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   15,
   300,
   29,
   13671,
   13685
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   8,
   300,
   29,
   13664,
   13685
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   8,
   300,
   29,
   13664,
   13685
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TLParen_t(
   new StringCatter("("),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   29,
   300,
   30,
   13685,
   13686
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PsnocAppExprs(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PoneAppExprs(
   false,
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PpresentAppExpr(
   false,
   context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   30,
   300,
   56,
   13686,
   13712
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   30,
   300,
   56,
   13686,
   13712
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TComma_t(
   new StringCatter(","),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   56,
   300,
   57,
   13712,
   13713
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new PpresentAppExpr(
   false,
   context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   58,
   300,
   86,
   13714,
   13742
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   30,
   300,
   86,
   13686,
   13742
  );}})
  
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new TRParen_t(
   new StringCatter(")"),
   new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   86,
   300,
   87,
   13742,
   13743
  )
   
  );}}), 
   new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() { return new Ploc(
   false,
   new StringCatter("StrategyExpr.sv"),
   300,
   8,
   300,
   87,
   13664,
   13743
  );}})
  
  );
      }
    };
  }
  /**
   * Reflection support: turns an AST back into a choice node and describes the production's shape
   * to the runtime type-information manager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pchoice> {
    /**
     * Validation runs before any child is reified. The requested result type must unify with
     * StrategyExpr, there must be exactly two child ASTs, and the annotation names must equal the
     * expected pair in order; each failure raises SilverError.
     */
    public Pchoice reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Annotation names and their ASTs are paired by position, so the two arrays must be the same
      // length.
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;

      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + "" + " production silver:compiler:extension:strategyattr:choice AST.");
      if (childASTs.length != 2) 
        throw new SilverError("Production silver:compiler:extension:strategyattr:choice expected 2 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals compares order as well as content, so genName must come before location; a
      // reversed, partial or extended list is rejected.
      String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:choice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location;

      c_s1 = c_s2 = a_silver_compiler_extension_strategyattr_genName = a_silver_core_location = null;

      // Each child is reified against StrategyExpr; a failure is rethrown as
      // ChildReifyTraceException with the child's name and its position out of the child count,
      // for example s1 at position 0 of 2.
      try {
      c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException(
          "silver:compiler:extension:strategyattr:choice",
          "s1",
          childASTs.length, 0, e
        );
      }

      try {
      c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException(
          "silver:compiler:extension:strategyattr:choice",
          "s2",
          childASTs.length, 1, e
        );
      }

      // genName is reified as a String from the first annotation AST, matching the order checked
      // above.
      try {
      a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException(
          "silver:compiler:extension:strategyattr:choice",
          "silver:compiler:extension:strategyattr:genName",
          e
        );
      }

      // location is reified as silver:core:Location from the second annotation AST.
      try {
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException(
          "silver:compiler:extension:strategyattr:choice",
          "silver:core:location",
          e
        );
      }

      // The node is built through the four-argument constructor, so it has no origin.
      return new Pchoice(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    /**
     * Builds a node from positional arrays: dcs supplies s1 then s2, and das supplies genName then
     * location, with the counter reset between them. An array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public Pchoice constructDirect(Object[] dcs, Object[] das) {
      int i = 0;
      Object c_s1 = dcs[i++];
      Object c_s2 = dcs[i++];
      i = 0;
      Object a_silver_compiler_extension_strategyattr_genName = das[i++];
      Object a_silver_core_location = das[i++];
      return new Pchoice(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:choice";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {return NStrategyExpr.nonterminalton;}
    /**
     * Readable signature of the production: the result and both children are StrategyExpr.
     */
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }
    /**
     * Agrees with childTypes and with the two-child check in reify.
     */
    public int getChildCount() {
      return 2;
    }
    /**
     * Agrees with the two annotations, genName and location, that reify expects.
     */
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    /**
     * Exposes the shared per-child inherited tables that initProductionAttributeDefinitions fills.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
  @Override
  public RTTIManager.Prodleton<Pchoice> getProdleton() { return prodleton; }
  /**
   * Builds choice nodes when the production is called as a function value.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * children[0] becomes s1 and children[1] becomes s2; annotations[0] is genName and
     * annotations[1] is location, the same order reify checks. The origin context is not passed on
     * to the node.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pchoice(children[0], children[1], annotations[0], annotations[1]);
    }
    /**
     * Function type with two positional parameters and the named annotations genName and location,
     * applied in turn to the two child types StrategyExpr, then String and Location for the
     * annotations, and finally StrategyExpr as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "genName", "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:choice";
    }
  }
}
