/*
 * Implements the reduce production of the Strategy nonterminal, which takes one Strategy child, s,
 * and defines no attributes of its own. Instead it forwards to a tree of Prepeat, Prec, Pchoice
 * and Psome nodes. In that tree, a lambda handed to rec wraps its argument in some and places it
 * together with s inside choice. Each piece of the tree sits behind a thunk, so it is built only
 * when demanded. As in Prec, the nested Prodleton rebuilds nodes from reflected ASTs or child
 * arrays, and Factory exposes the production as a function value.
 */
package silver.rewrite;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Preduce extends silver.rewrite.NStrategy {
  /**
   * Position of s in the child arrays; evalUndecorate and evalForward both read the child through
   * it.
   */
  public static final int i_s = 0;
  /**
   * Child 0 is a Strategy nonterminal, which is why the static block below gives it attribute
   * slots, whereas Prec leaves its function child without any.
   */
  public static final String[] childTypes = {
    "silver:rewrite:Strategy"
  }; 
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_reduce;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Allocates child 0's inherited-attribute slots, one per Strategy inherited attribute, and its
    // trans arrays, one per Strategy synthesized attribute. The inner arrays of
    // childTransInheritedAttributes[0] are left null here.
    childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
    
  }
  /**
   * Holds either an unevaluated value or, once getChild_s has run, the demanded Strategy node.
   */
  private Object s;
  /**
   * The shorter constructors all delegate here, defaulting origin to null and isUniqueInvocation
   * to false.
   */
  public Preduce(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
    super(isUniqueInvocation);
    this.s = s;
    
  }
  public Preduce(final NOriginInfo origin, final Object s) {
    this(origin, false, s);
  }
  public Preduce(final boolean isUniqueInvocation, final Object s) {
    this(null, isUniqueInvocation, s);
  }
  public Preduce(final Object s) {
    this(null, s);
  }
  
  /**
   * Demands s and caches the result in the field, so it is forced at most once and getChildLazy
   * later returns the node itself.
   */
  public final silver.rewrite.NStrategy getChild_s() {
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(this.s);
    this.s = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_s();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the field unforced; this may be a thunk until getChild_s has run.
    switch (index) {
    case 0: return this.s;
    default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No case matches, so every index yields null.
    switch (index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }  

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  // Returns the local transitive attribute decoration site for the given local attr
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  // Returns the child transitive attribute decoration site for the given child
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Preduce(context.childUndecoratedLazy(i_s));
  }
  
  @Override
  public boolean hasForward() {
    return true;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.rewrite.Prepeat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() { return new silver.rewrite.Prec(false, new common.NodeFactory<silver.rewrite.NStrategy>() {
        @Override
        public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return new silver.rewrite.Pchoice(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() { return new silver.rewrite.Psome(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              // Psome's child forces args[0] through demandIndex only when that child is demanded.
              // The second Pchoice child is s, taken from this node's decorated child and
              // converted back to undecorated form by transformUndecorate.
              @Override
              public final Object eval() { return common.Util.demandIndex(args, 0); } })); } }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
        }
        @Override
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
        }
        @Override
        public final String toString() {
          return "lambda at silver:rewrite:Strategy.sv:185:25";
        }
      }); } }));
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(int index) {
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
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:rewrite:reduce";
  }
  
  @Override
  public final common.TypeRep getType() {
    try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:reduce'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  public static final common.RTTIManager.Prodleton<Preduce> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Preduce> {
    public Prodleton() {
      
    }
    @Override
    public Preduce reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is only checked when assertions are enabled; the name and AST arrays must pair up one
      // to one.
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:reduce AST.");
      }
      // The production has exactly one child, so any other count is rejected before reification
      // starts.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:reduce expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The production takes no annotations, so any non-empty annotationNames fails this
      // comparison.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:reduce expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object s = null;
      try {
        // Unlike Prec, the single child is reified at the plain Strategy type; a failure is
        // wrapped with the production name, child name s, a count of 1 and index 0.
        s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:reduce", "s", 1, 0, e);
      }
      
      return new Preduce(s);
    }
    
    @Override
    public Preduce constructDirect(final Object[] children, final Object[] annos) {
      // Takes s from children[0] and ignores annos, so the array must hold at least one element.
      int counter = 0;
      final Object s = children[counter++];
      counter = 0;
      return new Preduce(s);
    }
    
    @Override
    public String getName() {
      return "silver:rewrite:reduce";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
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
      return silver.rewrite.Preduce.occurs_inh;
    }
  
    @Override
    public String[] getChildTypes() {
      return silver.rewrite.Preduce.childTypes;
    }
  
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.Preduce.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<Preduce> getProdleton() {
    return prodleton;
  }
  
  /**
   * A shared factory instance that lets reduce be passed around and applied as a function value.
   */
  public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
    @Override
    public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Preduce(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:reduce";
    }
  }
}
