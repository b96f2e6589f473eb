/*
 * Defines the rewrite AST expression node whose single child is a string, kept lazily and forced
 * on first strict access. Attribute behaviour lives in static tables shared by every instance and
 * indexed by counts and keys from Init. initProductionAttributeDefinitions fills the pretty-print
 * and value synthesized slots; until it has run, getSynthesized returns null for them. The
 * Prodleton rebuilds a node from a generic AST after checking its result type, child count and
 * annotations. The Factory builds a node straight from a children array.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PstringASTExpr extends NASTExpr {
  /**
   * The origin argument is never stored. Only the uniqueness flag goes to the superclass, and the
   * child is kept as passed, possibly an unevaluated thunk.
   */
  public PstringASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);
    this.s = c_s;
    
  }
  /**
   * The shorter constructors chain down to the full one, defaulting the flag to false and the
   * origin to null.
   */
  public PstringASTExpr(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  public PstringASTExpr(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }
  public PstringASTExpr(final Object c_s) {
    this(null, c_s);
  }
  /**
   * Index of the only child, shared by getChild, getChildLazy and the attribute bodies'
   * childAsIsLazy calls.
   */
  public static final int i_s = 0;
  /**
   * Holds either a pending value or, after getChild_s has run once, the forced StringCatter.
   */
  private Object s;
  public final StringCatter getChild_s() {
    // Util.demand forces the stored value, and the cast throws ClassCastException if the result is
    // not a StringCatter.
    final StringCatter undecorated = (StringCatter)Util.demand(s);
    // Writing the forced value back means later calls skip re-evaluation.
    s = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_s:
      return getChild_s();
    default:
      // An unknown index yields null rather than an exception.
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_s:
      // Returns the field as it stands, without forcing, so callers may get a thunk.
      return s;
    default:
      return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child has a decoration site, so every index gives null.
    default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * One entry per child, in child order; the string child has no nonterminal type name, hence
   * null.
   */
  public static final String[] childTypes = {
    null
  };
  
  /**
   * Sized by the parent nonterminal's synthesized-attribute count and shared across instances; the
   * indices this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  
  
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
   * The node carries no decoration state, so it is its own undecorated form.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * hasForward returns false, so reaching this method means a caller ignored that answer.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:stringASTExpr erroneously claimed to forward");
  }
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Every local-attribute array below is sized by this count, so lookups are valid only for keys
   * below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTExpr;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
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
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:rewrite:stringASTExpr";
  }
  public static final int[] childInhContextTypeVars = {
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public final TypeRep getType() {
    
    try {
      // Forces the child and checks that its runtime type unifies with String. Any failure,
      // including the one thrown here, is rethrown as a TraceException that names child 's'.
      if(!(TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTExpr'", e);
    }
    
    
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  static void initProductionAttributeDefinitions() {
    
    // Pretty-printing wraps the escaped child string in a text document and passes it through the
    // Document Show instance's pp member. Nested thunks keep escaping deferred until the text is
    // needed.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new silver.langutil.pp.Ptext(false, new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return silver.core.PescapeString.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_s));
                      }
                    }));
                }
              })}, null);
      }
    };
    
    // The value attribute builds the core string AST from the same lazy child, so the string is
    // not forced here. Its construction origin is derived from this node.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.PstringAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_s));
      }
    };
    
  }
  
  public static final RTTIManager.Prodleton<PstringASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstringASTExpr> {
    /**
     * Checks run in a fixed order: result type, then child count, then annotations, and only then
     * is the child reified. A mismatch at any step throws SilverError before any node is built.
     */
    public PstringASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check is only active when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:stringASTExpr AST.");
      }
      
      
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:stringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      
      // An empty expected list means any annotation at all is rejected.
      final String[] expectedAnnotationNames = new String[]{  };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:stringASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      
      Object s = null;
      
      
      try {
        // The child AST is reified against String. A failure is wrapped with the production name,
        // the child name, the child count 1 and position 0.
        s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:stringASTExpr", "s", 1, 0, e);
      }
      
      return new PstringASTExpr(s);
    }
    @Override
    public PstringASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children in declaration order. Since the production has no annotations,
      // it is reset without reading annos.
      int counter = 0;
      final Object s = children[counter++];
      
      counter = 0; //annos 
      return new PstringASTExpr(s);
    }
    @Override
    public String getName() {
      return "silver:rewrite:stringASTExpr";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "top::ASTExpr ::= s::String ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PstringASTExpr> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NASTExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are ignored, and children[0] becomes s.
      return new PstringASTExpr(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a one-argument function from String to ASTExpr, matching the production's
      // signature.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final String toString() { return "silver:rewrite:stringASTExpr"; }
  }
}
