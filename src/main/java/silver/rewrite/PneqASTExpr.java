/*
 * Represents an inequality expression over two ASTExpr children, a and b, as a node of the ASTExpr
 * nonterminal that never forwards. initProductionAttributeDefinitions defines two synthesized
 * attributes into the shared static synthesizedAttributes table. pp prints the node as a
 * parenthesised "a != b" document. value compares the value ASTs of both children. Every instance
 * reads the same static per-production tables through the index-based getter overrides. Prodleton
 * and Factory give the runtime two more ways to build an instance: from reflected ASTs after type,
 * arity and annotation checks, and from a plain array of children.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_Float;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Children are held as possibly unevaluated objects and forced on first typed access. The
 * attribute tables below are static, so every PneqASTExpr shares one set of attribute definitions
 * and differs only in its two children.
 */
public final class PneqASTExpr extends NASTExpr {

  /**
   * Indices of child a and child b, used by getChild, getChildLazy and the attribute code when it
   * asks the decorated context for a child. The static arrays of length 2 below are indexed the
   * same way.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Nonterminal names of the children in index order. Prodleton.getChildTypes hands this array out
   * as is.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr","silver:rewrite:ASTExpr", };
  /**
   * Count of local attributes for this production, taken from Init. Every local* array below is
   * sized by it, so a zero count leaves them all empty and any index into them throws.
   */
  public static final int num_local_attrs  = Init.count_local__ON__silver_rewrite_neqASTExpr;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * One slot per synthesized attribute of the nonterminal. This file fills only the pp and value
   * slots, in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child (0 or 1). The inner arrays are allocated in the static block
   * below, one entry per inherited attribute.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * The outer index is the child. Each inner array gets one row per synthesized attribute, and
   * those rows start out null.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = {-1,-1,};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  

  /**
   * The single shared reflection descriptor and construction factory for this production.
   * getProdleton returns the former.
   */
  public static final RTTIManager.Prodleton<PneqASTExpr> prodleton = new Prodleton();
  public static final NodeFactory<NASTExpr> factory = new Factory();
  
  /**
   * Main constructor: the uniqueness flag goes to the superclass and the two children are stored
   * unevaluated. origin is not stored, so each delegating constructor ends here with the same
   * effect whatever origin it passes.
   */
  public PneqASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }
  
  // Defined Constructors
  public PneqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  
  public PneqASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  
  /**
   * Used by evalUndecorate, reify, constructDirect and Factory.invoke. It passes a null origin
   * and, through the three-argument constructor, a false uniqueness flag, so new PneqASTExpr(x, y)
   * matches the main constructor called with (null, false, x, y).
   */
  public PneqASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }
  
  /**
   * Holds either the value passed at construction or, after getChild_a has run once, the demanded
   * NASTExpr. getChildLazy returns whichever is here at the time.
   */
  private Object child_a;
  public final NASTExpr getChild_a() {
    // The demanded result is written back into the field, so later calls and getChildLazy see it.
    // The cast throws ClassCastException if that result is not an NASTExpr.
    NASTExpr result = (NASTExpr) common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  
  private Object child_b;
  /**
   * Same demand-and-store pattern as getChild_a, for child b.
   */
  public final NASTExpr getChild_b() {
    NASTExpr result = (NASTExpr) common.Util.demand(child_b);
    child_b = result;
    return result;
  }
  
  @Override
  public final Object getChild(final int i) {
    // Indices other than i_a and i_b yield null rather than an exception. Unlike getChildLazy,
    // this goes through the typed getters and so demands the child.
    switch(i) {
      case i_a: return getChild_a();
      case i_b: return getChild_b();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Returns the stored field without demanding it. Before the typed getter has run, the result
    // may still be the raw constructor argument.
    switch(i) {
      case i_a: return child_a;
      case i_b: return child_b;
      default: return null;
    }
  }
  @Override
  public final common.Lazy getChildDecSite(final int i) {
    // No child has a decoration site here, so every index, valid or not, yields null.
    switch(i) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Must agree with i_a and i_b, childTypes, Prodleton.getChildCount and the length-2 static
    // child tables.
    return 2;
  }
  
  // Synthesized attributes.
  
  @Override
  public final common.Lazy getSynthesized(final int index) {
    // Indexed by the nonterminal's synthesized-attribute number. An index outside the table throws
    // ArrayIndexOutOfBoundsException. An unfilled slot returns null.
    return synthesizedAttributes[index];
  }
  

  // Local Inherited attributes.
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int child) {
    // Indexes the table sized num_local_attrs, whatever the parameter is called, so any index at
    // or above that count throws.
    return localInheritedAttributes[child];
  }

  // Child Inherited attributes.
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int child) {
    // Returns the per-child array allocated in the static block. Valid indices are 0 and 1, and
    // the array returned is the one shared by every instance.
    return childInheritedAttributes[child];
  }
  
  // Transitive Inherited attributes.
  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
    return localTransInheritedAttributes[dcl];
  }
  // Transitive Inherited attributes.
  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int dcl) {
    // The table has one entry per child. Each entry holds one row per synthesized attribute, and a
    // row stays null until something assigns it.
    return childTransInheritedAttributes[dcl];
  }

  // Container for transitive inherited attributes' decoration sites of locals.
  @Override
  public final common.Lazy[] getLocalTransDecSites(final int dcl) {
    return localTransDecSites[dcl];
  }

  // Container for transitive inherited attributes' decoration sites of children.
  @Override
  public final common.Lazy[] getChildTransDecSites(final int dcl) {
    return childTransDecSites[dcl];
  }

  static {
    // Allocates the per-child tables for child a (index 0) and, below, child b (index 1).
    // Inherited tables get one slot per inherited attribute; the transitive ones get one slot per
    // synthesized attribute. Without this block the child getters above would return null.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];

    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
    childTransDecSites[1] = new Lazy[num_syn_attrs];

  }
  
  

  /**
   * Builds a fresh node from the context's undecorated children through the two-argument
   * constructor, so the copy carries a false uniqueness flag and no origin.
   */
  @Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) { return
        new PneqASTExpr(
        context.childUndecoratedLazy(i_a),            context.childUndecoratedLazy(i_b)
        );
  }
  
  /**
   * Returning false means callers are not expected to use evalForward. forwardInheritedAttributes
   * is allocated, but this file never fills it.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward; it throws SilverInternalError instead of
   * returning a node.
   */
  @Override
  public final common.Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:rewrite:neqASTExpr erroneously claimed to forward"); }
  
  @Override
  public final common.Lazy getForwardInheritedAttributes(final int inhNum) { return forwardInheritedAttributes[inhNum]; }
  
  /**
   * The local getters below index arrays of length num_local_attrs. A dclNum outside 0 to
   * num_local_attrs minus 1 throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final common.Lazy getLocal(final int dclNum) {
    return localAttributes[dclNum];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int dclNum) {
    return localDecSites[dclNum];
  }

  @Override
  public final boolean getLocalIsForward(final int dclNum) {
    return localIsForward[dclNum];
  }  
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int dclNum) {
    return occurs_local[dclNum];
  }
  

  
  @Override
  public final String getName() {
    // Same full name as Prodleton.getName, Factory.toString and the error texts in this file.
    return "silver:rewrite:neqASTExpr";
  }
  
  /**
   * Both children are demanded through their getters and unified with ASTExpr. A false result
   * throws SilverInternalError. Any SilverException raised by the check is rethrown as a
   * TraceException that names the child, a or b.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:neqASTExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:neqASTExpr'", e);
    }
      // Child a is checked fully before child b, so if both are wrong only a's error surfaces.
      // Once both pass, the node's type is plain ASTExpr.
      return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  

    /**
     * Fills the two synthesized slots this production defines. It must run before any node of this
     * production is asked for pp or value, because an unfilled slot is a null Lazy.
     */
    static void initProductionAttributeDefinitions() {
    // Builds cat(cat(text "(", pp(a)), cat(cat(text " != ", pp(b)), text ")")). Children printing
    // as x and y therefore give the document (x != y). Each part sits in its own Thunk, so nothing
    // is computed when the outer cat is built.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // Child a's pp is fetched lazily from the decorated child and passed to the pp member of
        // the Show instance for Document, with an OriginContext built from this node.
        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }}));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Ptext(false, new common.StringCatter(" != "));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // Same as the call for child a, but for child b, placed after the " != " text.
        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }}));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
      }}));
      }}));
      }};
    // value compares the value ASTs of the two children when both are the same primitive kind:
    // boolean, float, integer or string. It yields a booleanAST holding the neq of that kind's Eq
    // instance applied to the two payloads. The whole computation is wrapped in a Thunk, so no
    // child value is touched until the result is forced.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  // matchExprA and matchExprB wrap the value attribute of child a and child b. The pattern code
  // decorates a's value as the outer scrutinee and b's value as the inner one. b's value is used
  // only after a's has matched one of the four cases.
  final common.Thunk matchExprA = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchExprB = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  // matchFailTop is where every failed match ends: either a's value fits none of the four cases,
  // or b's value is not the same kind as a's. Forcing it yields the result of silver.core.Perror
  // called with a fixed message.
  final common.Thunk matchFailTop = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailError = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:232:4\n")));
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailError.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchExprB.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchExprA.eval();
}});
  return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("TODO: overloaded operator")));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}});
  // Outer matcher over a's decorated value. Each pass tests the current node against the four
  // primitive AST productions in order. On no match it steps to the node's forward and loops, and
  // it returns matchFailTop once a node without a forward is reached. The first case that matches
  // returns, so later cases are never tried on that node.
  return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
    final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.core.PbooleanAST) {
  // The payload is child 0 of the booleanAST, taken as is. It is read only when the final
  // inequality is evaluated.
  final common.Thunk<java.lang.Boolean> boolBoxX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
  return (java.lang.Boolean)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  // matchFailBoolA and matchFailBoolB both end in matchFailTop. A mismatch on b therefore gives
  // the same failure as a mismatch on a, and the outer loop does not go on to try other cases.
  final common.Thunk matchFailBoolA = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailTop.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailBoolB = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailBoolA.eval();
}});
  // Inner matcher over b's decorated value, with the same forward-and-retry loop. It succeeds only
  // when some node on b's forward chain is a booleanAST.
  return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
    final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.core.PbooleanAST) {
  final common.Thunk<java.lang.Boolean> boolBoxY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
  return (java.lang.Boolean)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailBoolB.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk boolY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
  return (java.lang.Boolean)boolBoxY.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk boolX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
  return (java.lang.Boolean)boolBoxX.eval();
}});
  // The result is a new booleanAST whose child is a Thunk calling neq of the Boolean Eq instance
  // on a's payload and then b's. Its origin is a new construction origin made from this node.
  return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Eq_Boolean().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{boolX, boolY}, null);
}}));
}}).eval();
}}).eval();
}}).eval();
}
// Example: a's value is a booleanAST and b's value is an integerAST with no forward. The
// booleanAST test fails, hasForward is false, and the result is matchFailBoolB, which leads to
// matchFailTop. decorate receives null for every attribute table, so b's value gets no inherited
// attributes from here.
if (!scrutineeIter.getNode().hasForward()) return (silver.core.NAST)matchFailBoolB.eval(); scrutineeIter = scrutineeIter.forward(); }}}.eval(context, ((silver.core.NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
}}).eval();
}}).eval();
}
// Float case, with the same shape as the boolean case. Float payloads are compared by the Float Eq
// instance's neq.
if (scrutineeNode instanceof silver.core.PfloatAST) {
  final common.Thunk<java.lang.Float> floatBoxX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
  return (java.lang.Float)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailFloatA = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailTop.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailFloatB = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailFloatA.eval();
}});
  return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
    final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.core.PfloatAST) {
  final common.Thunk<java.lang.Float> floatBoxY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
  return (java.lang.Float)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailFloatB.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk floatY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
  return (java.lang.Float)floatBoxY.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk floatX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
  return (java.lang.Float)floatBoxX.eval();
}});
  return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Eq_Float().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{floatX, floatY}, null);
}}));
}}).eval();
}}).eval();
}}).eval();
}
// If b's forward chain ends without a floatAST, matchFailFloatB is returned, which chains through
// matchFailFloatA to matchFailTop.
if (!scrutineeIter.getNode().hasForward()) return (silver.core.NAST)matchFailFloatB.eval(); scrutineeIter = scrutineeIter.forward(); }}}.eval(context, ((silver.core.NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
}}).eval();
}}).eval();
}
// Integer case, same shape. Example: a's value is integerAST(3) and b's is integerAST(5). intBoxX
// reads 3, the inner loop matches b on its first pass, and intBoxY reads 5. The result is a
// booleanAST wrapping the Integer Eq instance's neq applied to 3 and 5.
if (scrutineeNode instanceof silver.core.PintegerAST) {
  final common.Thunk<java.lang.Integer> intBoxX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
  return (java.lang.Integer)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailIntA = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailTop.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailIntB = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailIntA.eval();
}});
  return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
    final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.core.PintegerAST) {
  final common.Thunk<java.lang.Integer> intBoxY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
  return (java.lang.Integer)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailIntB.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk intY = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
  return (java.lang.Integer)intBoxY.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk intX = new common.Thunk(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
  return (java.lang.Integer)intBoxX.eval();
}});
  return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{intX, intY}, null);
}}));
}}).eval();
}}).eval();
}}).eval();
}
if (!scrutineeIter.getNode().hasForward()) return (silver.core.NAST)matchFailIntB.eval(); scrutineeIter = scrutineeIter.forward(); }}}.eval(context, ((silver.core.NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
}}).eval();
}}).eval();
}
// String case, same shape. Payloads are StringCatter values compared by the String Eq instance's
// neq.
if (scrutineeNode instanceof silver.core.PstringAST) {
  final common.Thunk<common.StringCatter> strBoxX = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
  return (common.StringCatter)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailStrA = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailTop.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk matchFailStrB = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailStrA.eval();
}});
  return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
    final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.core.PstringAST) {
  final common.Thunk<common.StringCatter> strBoxY = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
  return (common.StringCatter)scrutinee.childAsIs(0);
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  return (silver.core.NAST)matchFailStrB.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk strY = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
  return (common.StringCatter)strBoxY.eval();
}});
  return (silver.core.NAST)new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
  final common.Thunk strX = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
  return (common.StringCatter)strBoxX.eval();
}});
  return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Eq_String().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{strX, strY}, null);
}}));
}}).eval();
}}).eval();
}}).eval();
}
if (!scrutineeIter.getNode().hasForward()) return (silver.core.NAST)matchFailStrB.eval(); scrutineeIter = scrutineeIter.forward(); }}}.eval(context, ((silver.core.NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
}}).eval();
}}).eval();
}
// Entry point of the value computation: a's value is decorated with no inherited attributes and
// handed to the outer matcher. If it is none of the four kinds and has no forward, the result is
// matchFailTop.
if (!scrutineeIter.getNode().hasForward()) return (silver.core.NAST)matchFailTop.eval(); scrutineeIter = scrutineeIter.forward(); }}}.eval(context, ((silver.core.NAST)matchExprA.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
}}).eval();
}}).eval();
}}).eval();
      }};
  }
  
  
  

  
  
  /**
   * Reflection descriptor for this production. reify rebuilds a node from ASTs and constructDirect
   * from already-built children. The other members report the name, signature, counts and shared
   * tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PneqASTExpr> {
    public Prodleton() {}
  
    /**
     * Checks run in a fixed order: result type, child count, annotations, then child a before
     * child b. The first failure throws. With three child ASTs, for example, the count error
     * reports "expected 2 child(ren), but got 3." before any child is reified.
     */
    @Override
    public PneqASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled. Otherwise mismatched arrays go on to the
      // annotation comparison below.
      assert(annotationNames.length == annotationASTs.length);
      
      // resultType is unified with ASTExpr. A caller asking for another nonterminal gets a
      // SilverError naming both types.
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:neqASTExpr AST.");
      }

      if (childASTs.length != 2) {
        throw new SilverError("Production " + "silver:rewrite:neqASTExpr" + " expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // The expected list is empty, so Arrays.equals succeeds only for an empty annotationNames
      // array. Any annotation name, or a null array, produces the SilverError.
      String[] expectedAnnotationNames = {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:rewrite:neqASTExpr" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_a = null;
      Object c_b;
      try {
        // Each child is reified against ASTExpr using the given rules. A SilverException is
        // rethrown as ChildReifyTraceException carrying the production name and the child's name.
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
        c_b = null;
      } catch (SilverException  e) {
        throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "a", 2, 0, e);
      }
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (SilverException  e) {
        throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "b", 2, 1, e);
      }

      
      
      // The node is built with no origin and a false uniqueness flag.
      return new PneqASTExpr(c_a, c_b);
    }
  
    /**
     * Takes children[0] as a and children[1] as b without type checks and ignores annos. An array
     * shorter than 2 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PneqASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      Object c_a = children[counter];
      ++counter;

      Object c_b = children[counter];
      ++counter;

      counter = 0;
      return new PneqASTExpr(c_a, c_b);
    }
  
    @Override
    public String getName() {
      return "silver:rewrite:neqASTExpr";
    }
    
    /**
     * Links this production to the descriptor of the ASTExpr nonterminal it builds.
     */
    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    
    @Override 
    public String getTypeUnparse() {
      // The signature text lists the result before ::= and then each child with its type, matching
      // childTypes and getChildCount.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    
    /**
     * Two children and no annotations, consistent with the checks in reify.
     */
    @Override
    public int getChildCount() {
      return 2;
    }

    
    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() { return PneqASTExpr.occurs_inh; }
    /**
     * Returns the static childTypes array itself, so a caller that writes into it changes what
     * every later caller sees.
     */
    @Override
    public String[] getChildTypes() { return PneqASTExpr.childTypes; }
    
    // Child Inherited attributes.
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PneqASTExpr.childInheritedAttributes; }
  }
  
  @Override
  public RTTIManager.Prodleton<PneqASTExpr> getProdleton() {
    return prodleton;
  }
  
  /**
   * Function-style constructor for this production. invoke builds a node from the first two
   * entries of children, and getType describes it as a function of two ASTExpr arguments.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
  
    /**
     * originCtx and annotations are not read, and entries of children beyond index 1 are ignored.
     * The node gets no origin and a false uniqueness flag.
     */
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PneqASTExpr(children[0], children[1]);
    }
  
    /**
     * A function type of arity 2 with an empty name list, applied in turn to three ASTExpr base
     * types. This agrees with the unparsed signature top::ASTExpr ::= a::ASTExpr b::ASTExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    
    @Override
    public final String toString() { return "silver:rewrite:neqASTExpr"; }
  }

  
}
