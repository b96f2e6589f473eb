/*
 * Models a greater-than-or-equal comparison node with two ASTExpr children, a and b, which are
 * stored lazily and reached through index-based accessors. The static attribute tables are shared
 * by every instance: the static block allocates the per-child arrays, and
 * initProductionAttributeDefinitions fills two synthesized entries. One entry is a pretty-printed
 * document of the form "(a >= b)". The other is a value that compares the children's values when
 * both are float, both integer or both string literals, and yields a boolean AST. The Prodleton
 * rebuilds a node from a generic AST during reification, and the Factory builds one from a
 * positional argument array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PgteqASTExpr extends NASTExpr {

/**
 * Child indices used by getChild, getChildLazy, evalUndecorate and the attribute closures; child a
 * is at 0 and child b at 1.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Type names of the two children in index order; Prodleton.getChildTypes returns this same array.
 */
public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };
/**
 * The size of every local-attribute table below comes from Init, so all of them agree in length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_gteqASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are indexed by attribute numbers from Init and are static, so a definition set here
 * applies to every node of this production.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
/**
 * Outer index is the child index (0 or 1); the static block allocates the inner arrays.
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
public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Inherited tables are sized by the inherited-attribute count, while translation tables are sized
// by the synthesized-attribute count, because they are keyed by the synthesized attribute being
// translated.
childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NASTExpr.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NASTExpr.num_syn_attrs];
}

/**
 * Holds either the unevaluated child value or, once getChild_a has run, the demanded NASTExpr;
 * getChildLazy returns whichever is stored at the time.
 */
private Object child_a;
private Object child_b;

public static final RTTIManager.Prodleton<PgteqASTExpr> prodleton = new Prodleton();
public static final NodeFactory<NASTExpr> factory = new Factory();

/**
 * Main constructor; the other three fill in defaults, with isUniqueInvocation false and origin
 * null.
 */
public PgteqASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  super(isUniqueInvocation);
  this.child_a = c_a;
  this.child_b = c_b;
}

public PgteqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
  this(origin, false, c_a, c_b);
}

public PgteqASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
  this(null, isUniqueInvocation, c_a, c_b);
}

public PgteqASTExpr(final Object c_a, final Object c_b) {
  this(null, c_a, c_b);
}

public final NASTExpr getChild_a() {
  // Writing the demanded node back means later calls skip forcing, and getChildLazy then returns
  // the evaluated child.
  final NASTExpr result = (NASTExpr) Util.demand(child_a);
  child_a = result;
  return result;
}

public final NASTExpr getChild_b() {
  final NASTExpr result = (NASTExpr) Util.demand(child_b);
  child_b = result;
  return result;
}

/**
 * Any index other than 0 or 1 yields null rather than throwing.
 */
public Object getChild(final int i) {
  switch (i) {
  case i_a:
    return getChild_a();
  case i_b:
    return getChild_b();
  default:
    return null;
  }
}

public Object getChildLazy(final int i) {
  switch (i) {
  case i_a:
    return child_a;
  case i_b:
    return child_b;
  default:
    return null;
  }
}

/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
  switch (i) {
  default:
    return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}

/**
 * The index must be a valid attribute number; anything outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

public Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return localTransInheritedAttributes[i];
}

public Lazy[][] getChildTransInheritedAttributes(final int i) {
  return childTransInheritedAttributes[i];
}

public Lazy[] getLocalTransDecSites(final int i) {
  return localTransDecSites[i];
}

public Lazy[] getChildTransDecSites(final int i) {
  return childTransDecSites[i];
}

/**
 * Builds a fresh node from the undecorated children of the decorated context, going through the
 * two-argument constructor, so origin is null and the unique flag is false.
 */
public Node evalUndecorate(final DecoratedNode context) {
  return new PgteqASTExpr(context.childUndecoratedLazy(i_a),
                                context.childUndecoratedLazy(i_b));
}

/**
 * Because this returns false, evalForward is not expected to be reached; if it is called anyway,
 * it throws.
 */
public boolean hasForward() {
  return false;
}

public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:rewrite:gteqASTExpr erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

public Lazy getLocal(final int i) {
  return localAttributes[i];
}

public Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}

public boolean getLocalIsForward(final int i) {
  return localIsForward[i];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

public String getName() {
  return "silver:rewrite:gteqASTExpr";
}

/**
 * Forces both children and checks that each one's runtime type unifies with ASTExpr before
 * reporting ASTExpr. A failed unification, or any other SilverException, is rethrown inside a
 * TraceException that names the child involved.
 */
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:gteqASTExpr'", e);
  }

  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:gteqASTExpr'", e);
  }

  return new BaseTypeRep("silver:rewrite:ASTExpr");
}

public static final class Prodleton extends RTTIManager.Prodleton<PgteqASTExpr> {

  public Prodleton() {}

  /**
   * Checks run in order: result type, child count, annotations, then each child is reified in
   * position. For example, three child ASTs fail with "expected 2 child(ren), but got 3."
   */
  public PgteqASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only enforced when Java assertions are enabled; the later checks run regardless.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr"); //top::ASTExpr ::= a::ASTExpr b::ASTExpr 
    // Fails when the caller asked for a nonterminal other than ASTExpr.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:gteqASTExpr AST.");
    }

    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:gteqASTExpr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
    }

    // The production takes no annotations, so any non-empty annotationNames array fails this
    // check.
    String[] expectedAnnotationNames = new String[0];
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:gteqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_a = null;
    Object c_b;
    try {
      // A failure while reifying a child is wrapped with the production name, the child name, the
      // child count and the child's position, so the error points at a specific child.
      c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      c_b = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:gteqASTExpr", "a", 2, 0, e);
    }
    try {
      c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:gteqASTExpr", "b", 2, 1, e);
    }

    return new PgteqASTExpr(c_a, c_b);
  }

  /**
   * Reads the children positionally and ignores annos; the array needs at least two entries,
   * otherwise ArrayIndexOutOfBoundsException is thrown.
   */
  public PgteqASTExpr constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_a = children[counter];
    counter++;
    final Object c_b = children[counter];
    counter++;
    counter = 0;
    return new PgteqASTExpr(c_a, c_b);
  }

  public String getName() {
    return "silver:rewrite:gteqASTExpr";
  }

  public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
    return NASTExpr.nonterminalton;
  }

  public String getTypeUnparse() {
    return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
  }

  public int getChildCount() {
    return 2;
  }

  public int getAnnoCount() {
    return 0;
  }

  public String[] getOccursInh() {
    return PgteqASTExpr.occurs_inh;
  }

  public String[] getChildTypes() {
    return PgteqASTExpr.childTypes;
  }

  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}

public RTTIManager.Prodleton<PgteqASTExpr> getProdleton() {
  return prodleton;
}

public static final class Factory extends NodeFactory<NASTExpr> {

  public Factory() {}

  /**
   * children[0] becomes a and children[1] becomes b; the origin context and the annotations are
   * not consulted.
   */
  public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PgteqASTExpr(children[0], children[1]);
  }

  public final AppTypeRep getType() {
    // Curried function type: FunctionTypeRep with arity 2 is applied first to the two ASTExpr
    // argument types and then to the ASTExpr result type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
  }

  public final String toString() {
    return "silver:rewrite:gteqASTExpr";
  }
}

/**
 * Stores the attribute closures in the shared synthesized table; each Lazy receives the decorated
 * node as context when it is demanded.
 */
static void initProductionAttributeDefinitions() {
 // Builds cat(cat("(", pp(a)), cat(cat(" >= ", pp(b)), ")")), where each child's document comes
 // from its own pp attribute through the Document Show instance. For example, children printing as
 // x and 1 give "(x >= 1)". Every piece is wrapped in a Thunk, so nothing is printed until the
 // document is demanded.
 synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {public final Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
  return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Ptext(false, new StringCatter("("));}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);}}));}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Ptext(false, new StringCatter(" >= "));}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);}}));}}), new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Ptext(false, new StringCatter(")"));}}));}}));}};
 // Computes the comparison by matching the kinds of the two children's value attributes.
 synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {public final Object eval(final DecoratedNode context) {
  final OriginContext originCtx = context.originCtx;
  // The outer Thunk is evaluated at once at the end, so the result is computed when this Lazy
  // runs, not later.
  return new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
    public final NAST eval() {
       //Match on 2 children.
       final Thunk<NAST> aValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
         public final NAST eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
         }
       });
       final Thunk<NAST> bValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
         public final NAST eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
         }
       });

       // Fallback when the two values are not literals of the same kind.
       final Thunk<NAST> overloadError = new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
         public final NAST eval() {
           final Thunk<NAST> error = new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
             public final NAST eval() {
                return (NAST)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:192:4\n"));
             }
           });
           return new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
             public final NAST eval() {
               new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
                 public final NAST eval() {
                   return error.eval();
                 }
               });
               return new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
                 public final NAST eval() {
                   new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
                     public final NAST eval() {
                       return bValue.eval();
                     }
                   });
                   return new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
                     public final NAST eval() {
                       new Thunk<NAST>(new Thunk.Evaluable<NAST>(){
                         public final NAST eval() {
                           return aValue.eval();
                         }
                       });
                       return (NAST)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("TODO: overloaded operator"));
                     }
                   }).eval();
                 }
               }).eval();
             }
           }).eval();
         }
       });

       //Match the literal kind of child #0, then the same kind on child #1.
       return new PatternLazy<DecoratedNode, NAST>() {
         public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
           while (true) {
             final DecoratedNode scrutinee = scrutineeIter;
             final Node scrutinee_node = scrutinee.getNode();
             // Float branch: x is kept as a thunk over child 0 of a's value, then b's value is
             // decorated and matched against floats only.
             if(scrutinee_node instanceof PfloatAST) {
               final Thunk<Float> pvFloatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                 return (Float)scrutinee.childAsIs(0);
               }});
               return new PatternLazy<DecoratedNode, NAST>() {
                 public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                     final DecoratedNode scrutinee = scrutineeIter;
                     final Node scrutinee_node = scrutinee.getNode();
                     if(scrutinee_node instanceof PfloatAST) {
                       final Thunk<Float> pvFloatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                         return (Float)scrutinee.childAsIs(0);
                       }});

                       final Thunk<Float> floatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                         return (Float)pvFloatY.eval();
                       }});

                       final Thunk<Float> floatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
                         return (Float)pvFloatX.eval();
                       }});

                       // Wraps a lazily computed Ord Float gte(x, y) in a boolean AST with a fresh
                       // construction origin; for example, x 2.5 and y 1.0 give true.
                       return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Isilver_core_Ord_Float().getMember_gte().invoke(new OriginContext(context.getNode(), null), new Object[] { floatX, floatY }, null);}}));
                     }
                     // A b that is not a float and cannot forward ends in the overload error; for
                     // example, a float a with an integer literal b lands here unless following
                     // b's forwards reaches a float.
                     if(!scrutineeIter.getNode().hasForward()) {
                       return overloadError.eval();
                     }
                     // Moves to the node b forwards to and retries the float test on it.
                     scrutineeIter = scrutineeIter.forward();
                   }
                 }
               }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
             }
             // Integer branch, with the same shape as the float branch; for example, 3 and 3 give
             // true because gte includes equality.
             if(scrutinee_node instanceof PintegerAST) {
               final Thunk<Integer> pvIntX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                 return (Integer)scrutinee.childAsIs(0);
               }});
               return new PatternLazy<DecoratedNode, NAST>() {
                 public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                     final DecoratedNode scrutinee = scrutineeIter;
                     final Node scrutinee_node = scrutinee.getNode();
                     if(scrutinee_node instanceof PintegerAST) {
                       final Thunk<Integer> pvIntY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                         return (Integer)scrutinee.childAsIs(0);
                       }});

                       final Thunk<Integer> intY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                         return (Integer)pvIntY.eval();
                       }});

                       final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
                         return (Integer)pvIntX.eval();
                       }});

                       // Integer comparison goes through the Ord Integer instance's gte member,
                       // with both operands still held as thunks.
                       return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Isilver_core_Ord_Integer().getMember_gte().invoke(new OriginContext(context.getNode(), null), new Object[] { intX, intY }, null);}}));
                     }
                     // A non-integer b with no forward falls back to the overload error.
                     if(!scrutineeIter.getNode().hasForward()) {
                       return overloadError.eval();
                     }
                     scrutineeIter = scrutineeIter.forward();
                   }
                 }
               }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
             }
             // String branch: both values are StringCatter, compared through the Ord String
             // instance's gte.
             if(scrutinee_node instanceof PstringAST) {
               final Thunk<StringCatter> pvStrX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                 return (StringCatter)scrutinee.childAsIs(0);
               }});
               return new PatternLazy<DecoratedNode, NAST>() {
                 public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                     final DecoratedNode scrutinee = scrutineeIter;
                     final Node scrutinee_node = scrutinee.getNode();
                     if(scrutinee_node instanceof PstringAST) {
                       final Thunk<StringCatter> pvStrY = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                         return (StringCatter)scrutinee.childAsIs(0);
                       }});

                       final Thunk<StringCatter> strY = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                         return (StringCatter)pvStrY.eval();
                       }});

                       final Thunk<StringCatter> strX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                         return (StringCatter)pvStrX.eval();
                       }});

                       return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){public final Object eval() { return new Isilver_core_Ord_String().getMember_gte().invoke(new OriginContext(context.getNode(), null), new Object[] { strX, strY }, null);}}));
                     }
                     // A non-string b with no forward falls back to the overload error.
                     if(!scrutineeIter.getNode().hasForward()) {
                       return overloadError.eval();
                     }
                     scrutineeIter = scrutineeIter.forward();
                   }
                 }
               }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
             }
             // a's value matched none of the three literal kinds; with no forward left, the result
             // is the overload error.
             if(!scrutineeIter.getNode().hasForward()) {
               return overloadError.eval();
             }
             // Follows a's forward and repeats the three kind tests on the forwarded node.
             scrutineeIter = scrutineeIter.forward();
           }
         }
       }.eval(context, ((NAST)aValue.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
    }  }).eval();
 }};
}
}
