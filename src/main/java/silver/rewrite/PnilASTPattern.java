/*
 * Defines the production for an empty ASTPatterns list. It takes no children and never forwards.
 * pps and astPatterns yield the empty list, while substitution compares the inherited matchWith
 * value against an empty AST list. That comparison follows matchWith's forwarding chain until it
 * reaches a silver.core nilAST node, which gives an empty substitution. If the chain runs out
 * first, the result is nothing. Prodleton and Factory rebuild the node from an AST or from raw
 * arrays, and the synthesized slots must be filled by initProductionAttributeDefinitions before
 * use.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PnilAST;

public final class PnilASTPattern extends NASTPatterns {
  public static final String[] childTypes = 
    {
    };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTPattern;
  public static final String[] occurs_local = 
    new String[num_local_attrs];
  /**
   * Sized by the ASTPatterns nonterminal's inherited-attribute count; entries stay null since
   * nothing here sets them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPatterns.num_inh_attrs];
  /**
   * Indexed by ASTPatterns attribute slots from Init; slots left unset by
   * initProductionAttributeDefinitions stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPatterns.num_syn_attrs];
  /**
   * Zero-length because the production has no children, so any key into the child getters throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The other constructors all reach this one, defaulting origin to null and isUniqueInvocation to
   * false; only isUniqueInvocation goes to the superclass.
   */
  public PnilASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  public PnilASTPattern(final NOriginInfo origin) {
    this(origin, false);
  }
  public PnilASTPattern(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilASTPattern() {
    this(null);
  }
  /**
   * No case labels exist, so every index returns null.
   */
  public final Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public final common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public final common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * Nothing to strip, so the undecorated node is this node itself.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  public final boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false; it signals an internal
   * inconsistency.
   */
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilASTPattern erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public final String getName() {
    return "silver:rewrite:nilASTPattern";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTPatterns");
  }
  /**
   * Fills three synthesized slots; must run before any decorated PnilASTPattern is asked for pps,
   * astPatterns or substitution.
   */
  static final void initProductionAttributeDefinitions() {
    // An empty pattern list pretty-prints and converts to the empty list, whatever the context
    // holds.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
    synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
        }
      };
    // Builds a Maybe of bindings by matching matchWith against the empty-list AST; a match binds
    // nothing, so success is just(nil).
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The nested thunks are each evaluated at once with eval(), so this Lazy hands back the
          // NMaybe itself rather than a deferred value.
          return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
            public final silver.core.NMaybe eval() {
              // Reads the inherited matchWith from the context; the copy is made with a fresh
              // OriginContext for the current node.
              final common.Thunk<silver.core.NASTs> matchExpr = new common.Thunk<silver.core.NASTs>(new common.Thunk.Evaluable<silver.core.NASTs>() {
                public final silver.core.NASTs eval() {
                  return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NASTs)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
                }
              });
              return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                public final silver.core.NMaybe eval() {
                  // Evaluated only when the loop below finds neither a nilAST nor a further
                  // forward; it returns Pnothing, meaning this pattern list does not match.
                  final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval() {
                      return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                        public final silver.core.NMaybe eval() {
                          new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval() {
                              return (silver.core.NMaybe)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:155:4\n")));
                            }
                          });
                          return new silver.core.Pnothing(false);
                        }
                      }).eval();
                    }
                  });
                  // The scrutinee is matchWith decorated with null inherited,
                  // transparent-inherited and dec-site arrays, so no attributes flow into it.
                  // Example: matchWith is nilAST gives just(nil) on the first pass; a node of
                  // another production that does not forward gives nothing.
                  return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      // walk the forwarding chain until a nilAST is found or no forward remains
                      for (;;) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        {final common.Node scrutineeNode = scrutinee.getNode(); 
                          // Only silver.core's PnilAST counts as a match, whether it is matchWith
                          // itself or reached through forwarding.
                          if (scrutineeNode instanceof PnilAST) {
                            return new silver.core.Pjust(false, common.ConsCell.nil);
                          } else {
                            // The chain ends at a node that is not PnilAST, so the match fails.
                            if (!scrutineeIter.getNode().hasForward())
                              return matchFail.eval();
                            // Steps to the forwarded tree and tries again; the loop runs once per
                            // link in the forwarding chain.
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }
                    }
                  }.eval(context, matchExpr.eval().decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
                }
              }).eval();
            }
          }).eval();
        }
      };
  }
  public static final common.RTTIManager.Prodleton<PnilASTPattern> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilASTPattern> {
      
      /**
       * Validates in order: unify resultType with ASTPatterns, require zero children, then require
       * zero annotation names; any failure throws a SilverError naming this production.
       */
      public final PnilASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
        assert annotationNames.length == annotationASTs.length;
        {final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPatterns");
          if (!common.TypeRep.unify(resultType, givenType))
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilASTPattern AST.");
        }
        if (childASTs.length != 0)
          throw new common.exceptions.SilverError("Production silver:rewrite:nilASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
        {final String[] expectedAnnotationNames = new String[]{};
          // Passes only for a zero-length array; a null annotationNames fails as well.
          if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
            throw new common.exceptions.SilverError("Production silver:rewrite:nilASTPattern expected " +
              common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        return new PnilASTPattern();
      }
      
      /**
       * Ignores both arrays, since there are no children or annotations to place.
       */
      public final PnilASTPattern constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
        counter = 0;
        return new PnilASTPattern();
      }
      public final String getName() { return "silver:rewrite:nilASTPattern"; }
      public final common.RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() {
        return NASTPatterns.nonterminalton;
      }
      public final String getTypeUnparse() { return "top::ASTPatterns ::= "; }
      public final int getChildCount() { return 0; }
      public final int getAnnoCount() { return 0; }
      public final String[] getOccursInh() { return PnilASTPattern.occurs_inh; }
      public final String[] getChildTypes() { return PnilASTPattern.childTypes; }
      public final common.Lazy[][] getChildInheritedAttributes() { return PnilASTPattern.childInheritedAttributes; }
  }
  public final common.RTTIManager.Prodleton<PnilASTPattern> getProdleton() { return PnilASTPattern.prodleton; }
  
  public static final common.NodeFactory<NASTPatterns> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NASTPatterns> {
    /**
     * Ignores every argument and always returns a new empty pattern list.
     */
    public final NASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilASTPattern();
    }
    public final common.AppTypeRep getType() {
      // Zero parameters, result ASTPatterns, matching the production's signature.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{}), new common.BaseTypeRep("silver:rewrite:ASTPatterns"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:nilASTPattern";
    }
  }
}
