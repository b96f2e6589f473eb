/*
 * Defines the node for a two-operand expression over rewrite ASTs: it stores two ASTExpr children,
 * pretty-prints them as "(a < b)" and computes a value that compares two literal ASTs.
 * Per-production attribute tables are static arrays shared by every instance;
 * initProductionAttributeDefinitions fills the pp and value slots of synthesizedAttributes, and
 * getSynthesized only returns usable entries after that has run. Instances come from three paths:
 * the constructors, Prodleton.reify or constructDirect, and Factory.invoke. All three end in the
 * same two-child constructor. Children are held unevaluated and forced on first access by
 * getChild_a or getChild_b. The value attribute reads both children's value ASTs lazily and
 * matches the left one first.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node class for the production named "silver:rewrite:ltASTExpr". It never forwards, and it
 * declares two children and no annotations.
 */
public final class PltASTExpr extends silver.rewrite.NASTExpr {

  /**
   * Child slot indices, used for the static per-child tables and for DecoratedNode child lookups
   * such as childDecorated(i_a).
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Declared nonterminal of each child, in slot order. Prodleton.getChildTypes exposes it.
   */
  public static final java.lang.String[] childTypes = new java.lang.String[] {
		"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"
	};
  /**
   * Local-attribute count taken from Init; every local table below is sized by it, so all of them
   * are empty when it is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ltASTExpr;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

  /**
   * num_inh_attrs and num_syn_attrs are not declared in this class and have no static import, so
   * they resolve through the superclass hierarchy. These arrays are static, so every instance of
   * the production reads the same entries.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 2, one slot per child; the static block allocates the inner arrays.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child. Neither child has an inherited-context type variable, which -1 marks
   * here.
   */
  public static final int[] childInhContextTypeVars = new int[] {
-1, -1
	};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Inner per-child tables, sized by the inherited and synthesized attribute counts. Without this
// block getChildInheritedAttributes and the trans accessors would return null for both keys.
childInheritedAttributes[i_a] = new common.Lazy[num_inh_attrs];
childTransInheritedAttributes[i_a] = new common.Lazy[num_syn_attrs][];
childTransDecSites[i_a] = new common.Lazy[num_syn_attrs];
childInheritedAttributes[i_b] = new common.Lazy[num_inh_attrs];
childTransInheritedAttributes[i_b] = new common.Lazy[num_syn_attrs][];
childTransDecSites[i_b] = new common.Lazy[num_syn_attrs];
}

  
  /**
   * Held as Object so a child can be a pending thunk or an already computed value. getChild_a and
   * getChild_b replace the field with the forced result.
   */
  private Object child_a;
  private Object child_b;
  

  /**
   * All constructors end here. Only isUniqueInvocation reaches the superclass, and the children
   * are stored without being evaluated.
   */
  public PltASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object child_a, Object child_b) {
    super(isUniqueInvocation);
    this.child_a = child_a;
    this.child_b = child_b;
    
  }

  /**
   * Overload that defaults isUniqueInvocation to false.
   */
  public PltASTExpr(final NOriginInfo origin, Object child_a, Object child_b) {
    this(origin, false, child_a, child_b);
  }

  /**
   * Overload that passes a null origin.
   */
  public PltASTExpr(final boolean isUniqueInvocation, Object child_a, Object child_b) {
    this(null, isUniqueInvocation, child_a, child_b);
  }

  /**
   * Overload used by evalUndecorate, reify, constructDirect and Factory: null origin and
   * isUniqueInvocation false.
   */
  public PltASTExpr(Object child_a, Object child_b) {
    this(null, child_a, child_b);
  }
  public final silver.rewrite.NASTExpr getChild_a() {
    // Forces child_a through Util.demand and casts it to NASTExpr. A child of any other type fails
    // here with a ClassCastException.
    silver.rewrite.NASTExpr undecorated = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
    // Caching the forced value means later calls and getChildLazy return it instead of
    // re-demanding the original thunk.
    child_a = (silver.rewrite.NASTExpr) undecorated; //Set its new value
    return undecorated;
  }
  public final silver.rewrite.NASTExpr getChild_b() {
    silver.rewrite.NASTExpr undecorated = (silver.rewrite.NASTExpr) common.Util.demand(child_b);
    child_b = (silver.rewrite.NASTExpr) undecorated; //Set its new value
    return undecorated;
  }

/**
 * Index 0 maps to child a and 1 to child b, both forced. Any other index returns null rather than
 * throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
          case 0: return this.getChild_a();
          case 1: return this.getChild_b();
        default: return null;
	}
}

  /**
   * Returns the stored field as it is. That is the original thunk until a getChild call has forced
   * and cached it.
   */
  @Override
  public Object getChildLazy(final int index) {
	switch (index) {
          case 0: return child_a;
          case 1: return child_b;
        default: return null;
	}
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
	switch (index) {
        default: return null;
	}
  }

  @Override
  public final int getNumberOfChildren()
  {
    return 2;
  }

  /**
   * Direct lookup in the shared table. The slot is null until initProductionAttributeDefinitions
   * stores a Lazy there, and an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }


  /**
   * The key indexes the shared local table. num_local_attrs bounds it, so with zero locals any key
   * throws.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * The key is a child index (i_a or i_b). Any other key throws, because the outer array has
   * length 2.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
}
   /**
    * Per-local tables of trans-inherited Lazies, indexed by local key.
    */
   public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  /**
   * Per-child tables, one row per synthesized attribute, allocated in the static block.
   */
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds a fresh undecorated copy from the context's undecorated children, kept lazy so neither
   * child is forced just by undecorating.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PltASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }

  /**
   * This production never forwards, so evalForward below is never expected to run.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reaching this means a caller ignored hasForward() returning false; it surfaces as an
    // internal error naming the production.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:ltASTExpr erroneously claimed to forward");
  }

  

  /**
   * Indexes the shared forward table. Since hasForward is false, the decorator has no forward to
   * pass these to.
   */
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

  /**
   * Reads the static count through the instance; the value is the same for every node of this
   * production.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:ltASTExpr";
  }

  /**
   * Checks that each child's runtime type unifies with ASTExpr, then returns ASTExpr as the node's
   * own type. Calling it forces both children through getChild_a and getChild_b.
   */
  @Override
  public final common.TypeRep getType() {
    try {
    // A failed unification throws SilverInternalError, a SilverException. The catch rewraps it as
    // a TraceException that names child 'a', so the message says which child had the wrong type.
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:ltASTExpr'", e);
  }
    try {
    // Same check for child b, run only after child a passed.
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:ltASTExpr'", e);
  }
return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  

  
  /**
   * Runtime descriptor for the production. It rebuilds nodes from reflective ASTs (reify) or from
   * a plain argument array (constructDirect), and reports the signature data listed below.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PltASTExpr> {
    public Prodleton() { 
    }
    /**
     * Validation runs in order before any child is built: result type, then child count, then
     * annotation names. Each child is then reified with the expected ASTExpr type, and the first
     * failure aborts. For example, three child ASTs fail at the count check with "expected 2
     * child(ren), but got 3.", and no child is reified.
     */
    public PltASTExpr reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType,  NAST[] childASTs, java.lang.String[] annotationNames, NAST[] annotationASTs) {
      Object child_a;
      Object child_b;
      // Java assertions only run with -ea, so without it mismatched lengths pass this line and the
      // equality check below still applies.
      assert (annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // resultType is the type the caller asked for. If it cannot unify with ASTExpr, reify stops
      // with a SilverError naming both types.
      if (! (common.TypeRep.unify(resultType, givenType))) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:ltASTExpr AST.");
      if (childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:ltASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      // The production takes no annotations, so this array is empty and any non-empty
      // annotationNames fails the equality check below.
      java.lang.String[] expectedAnnotationNames = {
  
};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:ltASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      child_a = null;
      child_b = null;
      try {
        // The index 2-2 is 0, so this reifies childASTs[0] as child a.
        child_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2-2]);
      } catch (common.exceptions.SilverException e) {
        // Wraps the child's failure with the production name, child name, child count and slot, so
        // nested reify errors keep a path back to this child.
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:ltASTExpr", "a", 2, i_a, e);
      }
      try {
        // The index 2-1 is 1, so this reifies childASTs[1] as child b. It only runs if child a
        // succeeded.
        child_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2-1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:ltASTExpr", "b", 2, i_b, e);
      }
      return new silver.rewrite.PltASTExpr(child_a, child_b);
    }
    

    /**
     * Takes children[0] as a and children[1] as b without type or length checks. An array shorter
     * than 2 throws ArrayIndexOutOfBoundsException, and annos is not read.
     */
    public PltASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_a = children[counter];  counter++;
      final Object child_b = children[counter];  counter++;
      counter = 0;
      return new PltASTExpr(child_a, child_b);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:ltASTExpr";
    }

    /**
     * Links this production to its nonterminal's descriptor, the shared NASTExpr.nonterminalton.
     */
    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // Signature text, with both children and the result typed as ASTExpr.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    @Override
    public int getChildCount() {
     // Must agree with childTypes, getNumberOfChildren and reify's length check, which all use 2.
     return 2;
    }

    @Override
    public int getAnnoCount() {
     return 0;
    }

    /**
     * occurs_inh is not declared in this class, so it resolves through the superclass hierarchy.
     */
    public java.lang.String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public java.lang.String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Returns the shared static table itself, not a copy, so any writes through it are seen by
     * every instance.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }


   

    

  }

  public common.RTTIManager.Prodleton<PltASTExpr> getProdleton() {
    return prodleton;
  }
  /**
   * One descriptor instance shared by all nodes, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PltASTExpr> prodleton = new PltASTExpr.Prodleton();

  /**
   * Function-style constructor for the production, used wherever a NodeFactory<NASTExpr> is
   * applied to an argument array.
   */
  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only children[0] and children[1]. Fewer than two elements throws
      // ArrayIndexOutOfBoundsException.
      return new PltASTExpr(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The nesting reads from the inside out: a two-argument function type is applied to ASTExpr,
      // then ASTExpr, then the ASTExpr result. That is ASTExpr, ASTExpr to ASTExpr, matching
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new java.lang.String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final java.lang.String toString() { return "silver:rewrite:ltASTExpr"; }
  }
  /**
   * Shared factory instance for the production.
   */
  public static final NodeFactory<NASTExpr> factory = new PltASTExpr.Factory();

   /**
    * Stores the two synthesized-attribute definitions this production supplies, pp and value, in
    * the shared table. It must run before any decorated node of this production is asked for
    * either attribute, or getSynthesized hands back null.
    */
   static void initProductionAttributeDefinitions() { 
    // The pp document is cat(cat(text "(", pp(a)), cat(cat(text " < ", pp(b)), text ")")). Each
    // part is a thunk, so a child's pp is only computed when that part is rendered. If a prints as
    // x and b as y, the result is "(x < y)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.langutil.pp.Pcat(false,
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Pcat(false,
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
          }}),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Renders child a's pp attribute through the Show instance for Document. The child
            // attribute is passed lazily, so it is not demanded until the Show member uses it.
            return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
          }})
        );
      }}),
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.langutil.pp.Pcat(false,
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.langutil.pp.Pcat(false,
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(" < "));
              }}),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                // Same rendering for child b, placed between " < " and ")".
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }})
            );
          }}),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
          }})
        );
      }})
    );
  }
};
     
    // Produces the value AST. It reads the left child's value, and if that is a float, integer or
    // string literal, it reads a right value of the same kind and returns a boolean literal
    // holding lt(x, y). The nested thunks that are immediately evaluated mostly scope local names,
    // and leftValue and rightValue stay lazy until a branch demands them.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
        final common.Thunk<NAST> leftValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
          // Child a's value attribute, passed through attrAccessCopy with an origin context for
          // this node. It runs only when the left operand is about to be decorated and matched.
          return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
        }});
        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
          final common.Thunk<NAST> rightValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
            // Child b's value, demanded only inside a branch after the left operand has matched a
            // literal kind. For every other left value, child b's value is never computed.
            return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
          }});
          return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
            // Result when the operands are not literals of the same kind
            final common.Thunk<NAST> noMatch = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
              return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                final common.Thunk<NAST> patternFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                  return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:179:4\n")));
                }});
                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                  new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return patternFailure.eval();
                  }});
                  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                    new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                      return rightValue.eval();
                    }});
                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                      new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return leftValue.eval();
                      }});
                      return (NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("TODO: overloaded operator")));
                    }}).eval();
                  }}).eval();
                }}).eval();
              }}).eval();
            }});
            // Matches the decorated left value: it checks floatAST, then integerAST, then
            // stringAST. If none fits, it follows the node's forward chain and retries, and it
            // falls back to noMatch once a node with no forward is reached.
            return new common.PatternLazy<common.DecoratedNode, NAST>() {
              public final NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  common.Node scrutineeNode = scrutinee.getNode();
                  // Left is a float literal. matchedX lazily reads its first child as a Float. The
                  // right value is then decorated and matched on its own.
                  if (scrutineeNode instanceof silver.core.PfloatAST) {
                    final common.Thunk<java.lang.Float> matchedX = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
                      return (java.lang.Float)scrutinee.childAsIs(0);
                    }});
                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                      final common.Thunk<NAST> branchFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return noMatch.eval();
                      }});
                      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final common.Thunk<NAST> innerFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return branchFailure.eval();
                        }});
                        // Inner match on the right value. It accepts only another floatAST,
                        // following forwards as needed. If the chain ends first, innerFailure
                        // runs, which goes through branchFailure to noMatch. So a float left with
                        // a right value that never reaches a floatAST gives noMatch, not a mixed
                        // comparison.
                        return new common.PatternLazy<common.DecoratedNode, NAST>() {
                          public final NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.getNode();
                              if (scrutineeNode instanceof silver.core.PfloatAST) {
                                final common.Thunk<java.lang.Float> matchedY = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
                                  return (java.lang.Float)scrutinee.childAsIs(0);
                                }});
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    return innerFailure.eval();
                                  }});
                                  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final common.Thunk<java.lang.Float> y = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
                                      return (java.lang.Float)matchedY.eval();
                                    }});
                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                      final common.Thunk<java.lang.Float> x = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() { public final java.lang.Float eval() {
                                        return (java.lang.Float)matchedX.eval();
                                      }});
                                      // Builds a boolean literal with a fresh construction origin.
                                      // Its payload is a thunk calling lt of the Ord Float
                                      // instance with x then y, so for x = 1.5 and y = 2.0 it
                                      // compares 1.5 against 2.0 with the left operand first.
                                      return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                        return new silver.core.Isilver_core_Ord_Float().getMember_lt().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[] {x, y}, null);
                                      }}));
                                    }}).eval();
                                  }}).eval();
                                }}).eval();
                              }
                              // The right node did not match, so step to its forward and loop. A
                              // node without a forward ends the inner match in failure.
                              if (!scrutineeIter.getNode().hasForward()) { return innerFailure.eval(); }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NAST)rightValue.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
                      }}).eval();
                    }}).eval();
                  }
                  // Left is an integer literal. The steps are the same as the float branch, with
                  // Integer payloads and a right value that must reach an integerAST.
                  if (scrutineeNode instanceof silver.core.PintegerAST) {
                    final common.Thunk<java.lang.Integer> matchedX = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
                      return (java.lang.Integer)scrutinee.childAsIs(0);
                    }});
                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                      final common.Thunk<NAST> branchFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return noMatch.eval();
                      }});
                      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final common.Thunk<NAST> innerFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return branchFailure.eval();
                        }});
                        return new common.PatternLazy<common.DecoratedNode, NAST>() {
                          public final NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.getNode();
                              // Only another integerAST on the right is accepted. A float or
                              // string there falls through to the forward loop below and, if the
                              // chain ends, to noMatch.
                              if (scrutineeNode instanceof silver.core.PintegerAST) {
                                final common.Thunk<java.lang.Integer> matchedY = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
                                  return (java.lang.Integer)scrutinee.childAsIs(0);
                                }});
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    return innerFailure.eval();
                                  }});
                                  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final common.Thunk<java.lang.Integer> y = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
                                      return (java.lang.Integer)matchedY.eval();
                                    }});
                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                      final common.Thunk<java.lang.Integer> x = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() { public final java.lang.Integer eval() {
                                        return (java.lang.Integer)matchedX.eval();
                                      }});
                                      // For x = 3 and y = 5 the payload is lt of the Ord Integer
                                      // instance applied to 3 then 5. It is wrapped lazily, so the
                                      // comparison runs only when the boolean's payload is read.
                                      return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                        return new silver.core.Isilver_core_Ord_Integer().getMember_lt().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[] {x, y}, null);
                                      }}));
                                    }}).eval();
                                  }}).eval();
                                }}).eval();
                              }
                              // Advances the right value along its forward chain; with no forward
                              // left, the integer branch fails to noMatch.
                              if (!scrutineeIter.getNode().hasForward()) { return innerFailure.eval(); }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NAST)rightValue.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
                      }}).eval();
                    }}).eval();
                  }
                  // Left is a string literal, with a StringCatter payload. The right value must
                  // likewise reach a stringAST.
                  if (scrutineeNode instanceof silver.core.PstringAST) {
                    final common.Thunk<common.StringCatter> matchedX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                      return (common.StringCatter)scrutinee.childAsIs(0);
                    }});
                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                      final common.Thunk<NAST> branchFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        return noMatch.eval();
                      }});
                      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                        final common.Thunk<NAST> innerFailure = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                          return branchFailure.eval();
                        }});
                        return new common.PatternLazy<common.DecoratedNode, NAST>() {
                          public final NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.getNode();
                              if (scrutineeNode instanceof silver.core.PstringAST) {
                                final common.Thunk<common.StringCatter> matchedY = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                  return (common.StringCatter)scrutinee.childAsIs(0);
                                }});
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                  new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    return innerFailure.eval();
                                  }});
                                  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                    final common.Thunk<common.StringCatter> y = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                      return (common.StringCatter)matchedY.eval();
                                    }});
                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                                      final common.Thunk<common.StringCatter> x = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                                        return (common.StringCatter)matchedX.eval();
                                      }});
                                      return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                        // Compares the two StringCatter payloads with lt of the
                                        // Ord String instance, in the order x then y.
                                        return new silver.core.Isilver_core_Ord_String().getMember_lt().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[] {x, y}, null);
                                      }}));
                                    }}).eval();
                                  }}).eval();
                                }}).eval();
                              }
                              // Advances the right value along its forward chain; with no forward
                              // left, the string branch fails to noMatch.
                              if (!scrutineeIter.getNode().hasForward()) { return innerFailure.eval(); }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NAST)rightValue.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
                      }}).eval();
                    }}).eval();
                  }
                  // The left node matched none of the three literal kinds. If it forwards,
                  // matching restarts on the forward; otherwise the result is noMatch.
                  if (!scrutineeIter.getNode().hasForward()) { return noMatch.eval(); }
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, ((NAST)leftValue.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
          }}).eval();
        }}).eval();
      }}).eval();
     }};
     
   }
}
