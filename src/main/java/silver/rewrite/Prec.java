/*
 * Implements the rec production of the Strategy nonterminal. Its single child, ctr, is a function
 * from Strategy to Strategy rather than a tree. A Prec node defines no attributes of its own: it
 * forwards to the result of applying ctr to the undecorated form of this node, so rec(f) behaves
 * as f applied to rec(f). The child stays unevaluated until getChild_ctr demands it. The nested
 * Prodleton rebuilds nodes from reflected ASTs or from child arrays, and Factory exposes the
 * production itself as a first-class function value.
 */
package silver.rewrite;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Prec extends silver.rewrite.NStrategy {
  /**
   * Position of ctr in the child arrays; evalForward passes it to childAsIs to fetch the function
   * without decorating it.
   */
  public static final int i_ctr = 0;
  /**
   * The null entry marks child 0 as not a nonterminal, since ctr is a function; Preduce, by
   * contrast, lists its child as a Strategy.
   */
  public static final String[] childTypes = {
    null
  }; 
  /**
   * Every local-attribute array below is sized by this count, so a count of zero leaves them all
   * empty.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_rec;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
  /**
   * This file allocates no inner array for slot 0, unlike Preduce's static block, which matches
   * the null child type: a function child takes no inherited attributes.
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
  public static final int[] childInhContextTypeVars = {-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, once getChild_ctr has run, the demanded NodeFactory
   * itself.
   */
  private Object ctr;
  /**
   * The shorter constructors all delegate here, defaulting origin to null and isUniqueInvocation
   * to false.
   */
  public Prec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ctr) {
    super(isUniqueInvocation);
    this.ctr = ctr;
    
  }
  public Prec(final NOriginInfo origin, final Object ctr) {
    this(origin, false, ctr);
  }
  public Prec(final boolean isUniqueInvocation, final Object ctr) {
    this(null, isUniqueInvocation, ctr);
  }
  public Prec(final Object ctr) {
    this(null, ctr);
  }
  
  /**
   * Demands the stored value through Util.demand and writes the result back into ctr, so later
   * calls and getChildLazy see the evaluated factory instead of forcing the same thunk again. The
   * cast requires the value to be a NodeFactory that yields Strategy nodes.
   */
  public final common.NodeFactory<silver.rewrite.NStrategy> getChild_ctr() {
    final common.NodeFactory<silver.rewrite.NStrategy> result = (common.NodeFactory<silver.rewrite.NStrategy>) common.Util.demand(this.ctr);
    this.ctr = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_ctr();
    default: return null;
    }
  }
  
  /**
   * Returns the raw field without forcing it: before getChild_ctr runs this may be a thunk, and
   * afterwards it is the factory.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.ctr;
    default: return null;
    }
  }
  
  /**
   * No case matches, so every index yields null; the function child has no decoration site.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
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

  /**
   * Returns this very node, because a Prec carries nothing that depends on decoration. Preduce, by
   * contrast, builds a new node around its undecorated child.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  
  @Override
  public boolean hasForward() {
    return true;
  }
  
  /**
   * Reads ctr with childAsIs, because a function child is never decorated, and invokes it with one
   * argument: this node in undecorated form. The origin context records the current node with null
   * origin info, and no annotations are passed. For example, with ctr = f, the forward is
   * f(rec(f)); when Preduce builds f, its body can place that argument inside the tree it returns,
   * which is how the recursion is tied.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return ((common.NodeFactory<silver.rewrite.NStrategy>)context.childAsIs(i_ctr)).invoke(new common.OriginContext(context.getNode(), (silver.core.NOriginInfo)null), new Object[] {
      (silver.rewrite.NStrategy)context.undecorate()
    }, null);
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
    return "silver:rewrite:rec";
  }
  
  /**
   * Forces ctr and checks that its runtime type unifies with Strategy ::= Strategy, built as a
   * one-argument function type applied first to the argument type Strategy and then to the result
   * type Strategy. A mismatch throws SilverInternalError; that error and any other SilverException
   * are rethrown as a TraceException naming child ctr. On success the result is always plain
   * Strategy.
   */
  @Override
  public final common.TypeRep getType() {
    try {
    if(!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), common.Reflection.getType(getChild_ctr()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ctr' of production 'silver:rewrite:rec'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  public static final common.RTTIManager.Prodleton<Prec> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Prec> {
    public Prodleton() {
      
    }
    @Override
    public Prec reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is only checked when assertions are enabled; the name and AST arrays must pair up one
      // to one.
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // Rejects the request unless the asked-for result type unifies with Strategy.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rec AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rec expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      // The production takes no annotations, so any non-empty annotationNames fails this
      // comparison with the empty array.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object ctr = null;
      try {
        // Reifies the sole child AST at the function type Strategy ::= Strategy. A failure is
        // wrapped with the production name, the child name, a child count of 1 and index 0.
        ctr = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rec", "ctr", 1, 0, e);
      }
      
      return new Prec(ctr);
    }
    
    @Override
    public Prec constructDirect(final Object[] children, final Object[] annos) {
      // Takes ctr from children[0] and ignores annos, so the array must hold at least one element.
      int counter = 0;
      final Object ctr = children[counter++];
      counter = 0;
      return new Prec(ctr);
    }
    
    @Override
    public String getName() {
      return "silver:rewrite:rec";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Strategy ::= ctr::(Strategy ::= Strategy) ";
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
      return silver.rewrite.Prec.occurs_inh;
    }
  
    @Override
    public String[] getChildTypes() {
      return silver.rewrite.Prec.childTypes;
    }
  
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.Prec.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<Prec> getProdleton() {
    return prodleton;
  }
  
  /**
   * A shared factory instance that lets the production be passed around and invoked as a function
   * value.
   */
  public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
    @Override
    public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Prec(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"))), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:rec";
    }
  }
}
