/*
 * Defines a unary negation node for the rewrite expression AST, holding a single child expression.
 * Its pretty-print attribute places "-" before the child's document. Its value attribute decorates
 * the child's computed AST, negates a float or integer literal, and raises an error on anything
 * else. The static attribute tables are indexed by numbers from Init, and the lazies are only
 * installed by initProductionAttributeDefinitions, so getSynthesized returns null for them until
 * that runs. Prodleton rebuilds a node from reflected ASTs after checking type, child count and
 * annotations, while Factory builds one straight from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PfloatAST;
import silver.core.PintegerAST;

/**
 * Production with exactly one child, at index i_a, that is not a forwarding production.
 */
public final class PnegASTExpr extends NASTExpr {
  public static final int i_a = 0;
  public static final String[] childTypes = { "silver:rewrite:ASTExpr" };
  /**
   * All per-local-attribute arrays below are sized by this count from Init, so they stay aligned
   * by local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_negASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One slot per child, with only slot i_a in use; the static blocks below give it arrays sized by
   * the ASTExpr inherited and synthesized attribute counts.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  static { childInheritedAttributes[i_a] = new Lazy[NASTExpr.num_inh_attrs]; }
  static { childTransInheritedAttributes[i_a] = new Lazy[NASTExpr.num_syn_attrs][]; }
  static { childTransDecSites[i_a] = new Lazy[NASTExpr.num_syn_attrs]; }
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * May hold either an unevaluated thunk or an evaluated node; getChild_a replaces it with the
   * forced value.
   */
  private Object child_a;
  public PnegASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
    super(isUniqueInvocation);
    child_a = c_a;
  }
  public PnegASTExpr(final NOriginInfo origin, final Object c_a) {
    this(origin, false, c_a);
  }
  public PnegASTExpr(final boolean isUniqueInvocation, final Object c_a) {
    this(null, isUniqueInvocation, c_a);
  }
  public PnegASTExpr(final Object c_a) {
    this(null, c_a);
  }
  /**
   * Forces the child through Util.demand and stores the result back, so later calls skip
   * re-evaluation.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr) Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * Only index 0 exists, and any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_a();
    default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_a;
    default: return null;
    }
  }
  /**
   * No child has a decoration site here, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 1; }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * Builds a fresh node whose child is the lazily undecorated form of the decorated child a.
   */
  public Node evalUndecorate(DecoratedNode context) {
  return new PnegASTExpr(/*from child a of production silver:rewrite:negASTExpr*/context.childUndecoratedLazy(i_a));
  }
  public boolean hasForward() { return false; }
  /**
   * Reached only if a caller ignores hasForward returning false, and then always fails.
   */
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:negASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:negASTExpr"; }
  /**
   * Forces the child and unifies its type with ASTExpr, wrapping any failure in a trace that names
   * child 'a'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:negASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  static void initProductionAttributeDefinitions() {
    // The pp attribute concatenates two lazy parts: the text "-" and the child's own pp rendered
    // through the Document Show instance; for example, a child printing "3" yields "-3".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter("-"));
      }}
      ), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a,Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }}
      ));
      }
    };
    // The value attribute takes the child's value and negates it only when it is a numeric literal
    // AST.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      // Lazily reads the child's value synthesized attribute and takes an access copy of it;
      // nothing is computed until the pattern match needs the scrutinee.
      final common.Thunk<NAST> matchExpr =
      (new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST)/*from child a of production silver:rewrite:negASTExpr*/context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }}
      ));
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      // Evaluating matchFail raises a runtime error with the message "Invalid values"; it is used
      // when no pattern matches.
      final common.Thunk<NAST> matchFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:328:4\n")));
      }}
      );
      return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
      }}
      ).eval();
      }}
      );
      // The scrutinee is matchExpr's AST decorated with no inherited attributes, then tested
      // against the float and integer patterns along its forward chain.
      return new common.PatternLazy<common.DecoratedNode, NAST>() {
      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
      // follow the forward chain until one of the patterns matches
      while(true) {
      final common.DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.getNode();
      // Float literal case, where for example floatAST holding 2.5 becomes a new floatAST holding
      // -2.5.
      if(scrutineeNode instanceof PfloatAST) {
      final common.Thunk<Float> floatValue = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
      public final Float eval() {
      // Reads child 0 as stored, without decorating it, which holds the boxed Float literal.
      return (Float)scrutinee.childAsIs(0);
      }}
      );
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      return matchFail.eval();
      }}
      );
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      final common.Thunk<Float> x = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
      public final Float eval() {
      return floatValue.eval();
      }}
      );
      // The new node gets a construction origin derived from the current node.
      return new PfloatAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
      // Java unary minus unboxes the Float, so a null child would throw here.
      return -(Float)x.eval();
      }}
      ));
      }}
      ).eval();
      }}
      ).eval();
      }
      // Integer literal case, where for example intAST holding 7 becomes intAST holding -7;
      // negating Integer.MIN_VALUE wraps back to itself under Java int overflow.
      if(scrutineeNode instanceof PintegerAST) {
      final common.Thunk<Integer> intValue = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
      public final Integer eval() {
      return (Integer)scrutinee.childAsIs(0);
      }}
      );
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      return matchFail.eval();
      }}
      );
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
      public final NAST eval() {
      final common.Thunk<Integer> x = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
      public final Integer eval() {
      return intValue.eval();
      }}
      );
      return new PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
      return -(Integer)x.eval();
      }}
      ));
      }}
      ).eval();
      }}
      ).eval();
      }
      // Neither pattern matched and there is nothing further to unwrap, so the match fails with
      // the error.
      if(!scrutineeIter.getNode().hasForward()) {
      return matchFail.eval();
      }
      // Moves to the forwarded tree and retries both patterns on it.
      scrutineeIter = scrutineeIter.forward();
      }
      }
      }.eval(context, ((NAST)/*from matchExpr*/matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
      }}
      ).eval();
      }}
      ).eval();
      }
    };
  }
  /**
   * Reflection support: recreates this production from generic AST values for reify and from raw
   * arrays for direct construction.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnegASTExpr> {
    public PnegASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      common.TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr; otherwise the error names both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:negASTExpr AST.");
      }
      // Exactly one child AST is required, and any other count is rejected.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:negASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The production takes no annotations, so any non-empty name array fails this equality
      // check.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:negASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_a;
      try {
      // Reifies the sole child as an ASTExpr; a failure is rethrown with the production name,
      // child name "a", the child count of 1 and index 0.
      c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:negASTExpr", "a", 1, 0, e);
      }
      return new PnegASTExpr(c_a);
    }
    /**
     * Takes children[0] as the only child and does not read annos.
     */
    public PnegASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      counter += 1;
      counter = 0;
      return new PnegASTExpr(c_a);
    }
    public String getName() { return "silver:rewrite:negASTExpr"; }
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
    public String getTypeUnparse() {
      // Signature text naming the left side and its single ASTExpr child.
      return "top::ASTExpr ::= a::ASTExpr ";
    }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  };
  public RTTIManager.Prodleton<PnegASTExpr> getProdleton() { return prodleton; }
  /**
   * Shared singleton returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PnegASTExpr> prodleton = new Prodleton();
  public static final NodeFactory<NASTExpr> factory = new Factory();
  /**
   * Factory invoke ignores originCtx and annotations and builds a node from children[0].
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnegASTExpr(children[0]);
    }
    public final AppTypeRep getType() {
      // Reports the constructor type as a one-argument function from ASTExpr to ASTExpr.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:negASTExpr";
    }
  }
}
