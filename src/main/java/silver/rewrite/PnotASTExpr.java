/*
 * Defines the logical-negation node of the ASTExpr nonterminal, holding one child a that stays
 * lazy until first demanded. Its pp attribute prints "!" followed by the child's pp. Its value
 * attribute takes the child's value, requires it to be a booleanAST (following forwards to reach
 * one) and returns a new booleanAST with the flag negated; any other value goes to error with
 * "Invalid values". Attribute tables are static, indexed by numbers from Init and shared by all
 * instances: the static block sizes the slots for child a, and initProductionAttributeDefinitions
 * fills the synthesized slots. Instances come from reify, constructDirect or the Factory, each
 * passing one child object on unchanged.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;

public final class PnotASTExpr extends NASTExpr  {
  
  /**
   * The origin argument is dropped and only isUniqueInvocation reaches the superclass; c_a is
   * stored as given and is resolved only when getChild_a runs.
   */
  public PnotASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) { super(isUniqueInvocation); child_a = c_a; }
  public PnotASTExpr(final NOriginInfo origin, final Object c_a) { this(origin, false, c_a); }
  public PnotASTExpr(final boolean isUniqueInvocation, final Object c_a) { this(null, isUniqueInvocation, c_a); }
  public PnotASTExpr(final Object c_a) { this(null, c_a); }
  
  private Object child_a;
  /**
   * Demands the stored child, casts it to NASTExpr and writes the result back into child_a, so
   * later calls skip the evaluation; getChildLazy returns whatever child_a holds at that moment,
   * unevaluated or already resolved.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr) common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  @Override
  public final Object getChild(final int i) {
    switch(i) {
    // Index 0 is child a (i_a); any other index yields null.
    case 0: return getChild_a();
    
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {

    switch(i) {
	case 0: return child_a;
    
    default: return null;
    } 
  }
  
  /**
   * No index has a declaration site in this production, so every call returns null.
   */
  @Override
  public final common.Lazy getChildDecSite (final int i) {

    switch(i) {
    
    default: return null;
    }  
  }
  
  public final int getNumberOfChildren() { return 1; }
  
  @Override
  public final common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  @Override
  public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
  
  /**
   * Rebuilds an undecorated copy from the decorated context, taking child a lazily through the
   * context's undecorated form of child i_a rather than reusing child_a.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode __context) {
    return new PnotASTExpr(__context.childUndecoratedLazy(i_a));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode __context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:notASTExpr erroneously claimed to forward");
  }
  
  @Override
  public final common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
  @Override
  public final common.Lazy getLocal(final int i) { return localAttributes[i]; }
  @Override
  public final common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  @Override
  public final boolean getLocalIsForward(final int i) { return localIsForward[i]; } 
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  @Override
  public final String getName() { return "silver:rewrite:notASTExpr"; }
  /**
   * Forces child a and unifies its runtime type with ASTExpr. Any SilverException, including the
   * internal error raised when unification fails, is wrapped in a TraceException naming child 'a';
   * on success the result is always plain ASTExpr.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:notASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  public static final common.RTTIManager.Prodleton<PnotASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnotASTExpr> {
    /**
     * Validation runs in order: the requested type must unify with ASTExpr, there must be exactly
     * one child AST, and there must be no annotations. Only then is childASTs[0] reified as
     * ASTExpr under the same rules, and a failure there is rethrown as a ChildReifyTraceException
     * naming child "a".
     */
    @Override public PnotASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:notASTExpr AST.");
      
      if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:rewrite:notASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[] {  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:notASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_a = null;
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:notASTExpr", "a", 1, 0, e);
      }
      
      return new PnotASTExpr(c_a);
    }
    /**
     * Only children[0] is read and annos is ignored; an empty children array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override public PnotASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      
      counter = 0;
      
      return new PnotASTExpr(c_a);
    }
    @Override public String getName() { return "silver:rewrite:notASTExpr"; }
    @Override public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr "; }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  @Override public common.RTTIManager.Prodleton<PnotASTExpr> getProdleton() { return prodleton; }
  
  public static final common.NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NASTExpr> {
    /**
     * As in constructDirect, only children[0] is read, and originCtx and annotations are not used.
     */
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnotASTExpr(children[0]);
    }
    public final common.AppTypeRep getType() {
      // A one-argument function type is applied first to the child type ASTExpr and then to the
      // result type ASTExpr, matching the signature in getTypeUnparse.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() { return "silver:rewrite:notASTExpr"; }
  }
  
  /**
   * i_a is the slot for child a in every per-child table and in the DecoratedNode child lookups
   * used by the attribute definitions.
   */
  public static final int i_a = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_notASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final String[] childTypes = new String[] {"silver:rewrite:ASTExpr"};
  
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Slots for child a are sized here: inherited slots by the ASTExpr inherited-attribute count,
    // and translation slots by the synthesized-attribute count.
    childInheritedAttributes[i_a] = new common.Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[i_a] = new common.Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[i_a] = new common.Lazy[NASTExpr.num_syn_attrs];
  }
  static void initProductionAttributeDefinitions() {
  
  // pp is a Pcat of two thunks: the text "!" and the Document pp of child a's own pp attribute.
  // Both are lazy, so the child's pp is computed only when the concatenation is forced; a child
  // rendering as x gives !x.
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
	
    final common.OriginContext originCtx = context.originCtx;
  
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter("!"));
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
    }}));
      
      }
    };

  // value decorates child a's value with no inherited attributes and pattern-matches on it. The
  // thunks wrapping the match are evaluated at once, so the whole result is computed when this
  // Lazy is evaluated.
  synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
	
    final common.OriginContext originCtx = context.originCtx;
  
        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
      // The child's value is read through attrAccessCopy with this node as origin context before
      // being decorated as the scrutinee.
      final common.Thunk<NAST> matchExpr = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }});
      
      return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() { 
        // matchFail is the outcome for any value that does not reach a booleanAST; it evaluates
        // error with the message "Invalid values" and produces no negated result.
        final common.Thunk<NAST> matchFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
          return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() { 
            
            new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
              return (NAST)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:155:4\n")));
            }});
            
            return (NAST)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
          }}).eval();
        }});
        return new common.PatternLazy<common.DecoratedNode, NAST>() {
          public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            // Each pass tests the current scrutinee. If it is not a booleanAST and its node
            // forwards, the loop moves to the forward and tests again, so a node that forwards to
            // a booleanAST still matches; a non-forwarding node that is not a booleanAST ends in
            // matchFail.
            while(true) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              final common.Node scrutineeNode = scrutinee.getNode();
              // Child 0 of the booleanAST is read as-is as a Boolean and bound lazily, first to
              // pvX and then to x.
              if(scrutineeNode instanceof PbooleanAST) {
                final common.Thunk<Boolean> pvX = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                  return (Boolean)scrutinee.childAsIs(0);
                }});
                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() { 
                  new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
                    return matchFail.eval();
                  }});
                  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() { 
                    final common.Thunk<Boolean> x = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      return pvX.eval();
                    }});
                    // Builds a fresh booleanAST with a new construction origin whose flag is the
                    // negation of x; a child value of booleanAST(true) gives booleanAST(false).
                    return new PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                      return !(Boolean)x.eval();
                    }}));
                  }}).eval();
                }}).eval();
              }
              if(!scrutineeIter.getNode().hasForward()) return matchFail.eval();
              else
                scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NAST)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
      }}).eval();
    }}).eval();
      
      }
    };
  }
  
}
