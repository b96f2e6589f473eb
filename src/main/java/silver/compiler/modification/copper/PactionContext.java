/*
 * Models a BlockContext node with one child g of type ProductionGraph and a sourceGrammar
 * annotation, and supplies fixed synthesized attribute values for a parser-action context. Every
 * route to an instance (the constructors, Factory.invoke, Prodleton.reify and constructDirect)
 * ends in the four-argument constructor. Attribute lookups read Lazy entries from static tables
 * that all instances share, indexed by attribute number. initProductionAttributeDefinitions fills
 * synthesizedAttributes, and until it has run getSynthesized returns null. The child is stored
 * unevaluated and is swapped for its demanded value the first time getChild_g reads it.
 */
package silver.compiler.modification.copper;

import common.Lazy;

import silver.core.NOriginInfo;

public final class PactionContext extends silver.compiler.definition.core.NBlockContext {
  /**
   * Slot of child g. evalUndecorate and the flowGraph attribute pass it to the DecoratedNode to
   * reach the child.
   */
  public static final int i_g = 0;
  /**
   * Child type names in child order, with one entry for the one child; Prodleton.getChildTypes
   * returns this array.
   */
  public static final String[] childTypes = {
"silver:compiler:definition:flow:driver:ProductionGraph"
};
  /**
   * Sizes every per-local table below, so all of them share one index range.
   */
  public static final int num_local_attrs =
  Init.count_local__ON__silver_compiler_modification_copper_actionContext;
  public static final String[] occurs_local =
  new String[num_local_attrs];
  /**
   * Static and shared by every instance, sized by the inherited-attribute count of BlockContext;
   * hasForward returns false, so these entries are not meant to be reached through forwarding.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
  
  /**
   * Indexed by BlockContext synthesized-attribute numbers and filled in
   * initProductionAttributeDefinitions; any index left unset stays null.
   */
  public static final Lazy[] synthesizedAttributes   = new Lazy[silver.compiler.definition.core.NBlockContext.num_syn_attrs];
  /**
   * Outer length 1 matches the single child, and the static block below allocates the inner array
   * for index 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes   = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Child 0 gets one inherited slot per inherited attribute of ProductionGraph, and one
    // translation slot and decoration site per synthesized attribute of ProductionGraph.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
  }
  
  /**
   * Holds either an unevaluated thunk or, once getChild_g has run, the demanded ProductionGraph.
   */
  private Object child_g;
  /**
   * Hands isUniqueInvocation and the annotation to NBlockContext and keeps the child exactly as
   * given, without demanding it.
   */
  public PactionContext(final NOriginInfo origin, final boolean isUniqueInvocation,final Object c_g,final Object a_sourceGrammar) {
    super(isUniqueInvocation, a_sourceGrammar);
    this.child_g = c_g;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PactionContext(final NOriginInfo origin, final Object c_g,final Object a_sourceGrammar) {
    this(origin, false, c_g,a_sourceGrammar);
  }
  public PactionContext(boolean isUniqueInvocation, Object c_g,Object a_sourceGrammar)
  {
    // Supplies a null origin.
    this(null, isUniqueInvocation, c_g,a_sourceGrammar);
  }
  public PactionContext(Object c_g,Object a_sourceGrammar)
  {
    this(null, c_g,a_sourceGrammar);
  }
  public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
    // demand forces the stored value, and the cast fails with ClassCastException if the result is
    // not a ProductionGraph; writing it back means later calls skip the demand.
    final silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph) common.Util.demand(child_g);
    child_g = result;
    return result;
  }
  public Object getChild(final int i) {
    // Only index 0 is a child; every other index yields null instead of throwing.
    switch(i) {
    case 0: return this.getChild_g();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    // Returns the raw field, which may still be a thunk or may already be the value cached by
    // getChild_g.
    case 0: return child_g;
    default: return null;
    }
  }
  
  /**
   * Returns the lazy DecSite of the child at the given index.
   * 
   * @param i The index of the desired child DecSite
   * @return always null, as no child here has its own decoration site
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }
  
  /**
   * Returns the number of children of this production.
   * 
   * @return the number of children attached immediately as children 
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int i) {
    // No lookup beyond the array: an index outside the table throws
    // ArrayIndexOutOfBoundsException, and an unset entry gives null.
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
  
  /**
   * Returns the decoration sites of the translation attributes of the local of given index 
   */
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated node from the child's undecorated lazy value and this node's
    // sourceGrammar annotation value, so origin and isUniqueInvocation fall back to null and
    // false.
    return new PactionContext(context.childUndecoratedLazy(i_g),anno_silver_compiler_definition_env_sourceGrammar);
  }
  public boolean hasForward() {
    // Because this is false, evalForward below only throws.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:actionContext erroneously claimed to forward");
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
  
  /**
   * Returns the number of local attributes this node has
   * 
   * @return number of locals
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:modification:copper:actionContext";
  }
  
  /**
   * returns the type of a node where children with type variables have it filled
   *
   * Checks that the type of the child unifies before returning the type.
   */
  public final common.TypeRep getType() {
    // Demands child g and checks that its runtime type unifies with ProductionGraph; a
    // SilverException raised in this block is wrapped in a TraceException naming child g.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:copper:actionContext'", e);
    }
    // The result type is fixed because the signature has no type variables.
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PactionContext> {
    /**
     * Checks come before any work: the requested type must unify with BlockContext, there must be
     * exactly one child AST, and the annotation names must match. Only then are the child and
     * annotation reified.
     */
    public PactionContext reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_sourceGrammar = 0;
      
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:actionContext AST.");
      }
      
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:actionContext expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar" };
      // Arrays.equals needs the same length and order, so an empty annotationNames array fails
      // here with a message ending "but got none."
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:actionContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_g = null;
      try {
        // The child AST is reified against the fixed ProductionGraph type, and a failure is
        // rethrown tagged with the production and child name g.
        c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:actionContext", "g", 1, 0, e);
      }
      Object a_sourceGrammar = null;
      try {
        a_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:actionContext", "silver:compiler:definition:env:sourceGrammar", e);
      }
      // The two-argument constructor gives a null origin and isUniqueInvocation false.
      return new PactionContext(c_g,a_sourceGrammar);
    }
    public PactionContext constructDirect(Object[] children,Object[] annos) {
      int counter = 0;
      Object c_g = children[counter];
      counter ++;
      // children and annos are separate arrays each read from index 0, so the counter restarts
      // before the annotations are read.
      counter = 0;
      Object a_sourceGrammar = annos[counter];
      counter ++;
      return new PactionContext(c_g,a_sourceGrammar);
    }
    public String getName() {
      return "silver:compiler:modification:copper:actionContext";
    }
    
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NBlockContext> getNonterminalton() {
      return silver.compiler.definition.core.NBlockContext.nonterminalton;
    }
    public String getTypeUnparse() {
      // Readable signature: the result is a BlockContext and the one child is named g.
      return "top::BlockContext ::= g::ProductionGraph ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PactionContext.occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PactionContext> getProdleton() {
    return prodleton;
  }
  
  /**
   * One Prodleton instance is shared by all nodes of this production through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PactionContext> prodleton = new Prodleton();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NBlockContext> {
    public final silver.compiler.definition.core.NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0] and annotations[0]; originCtx is not passed on, so the node's
      // origin is null.
      return new PactionContext(children[0], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type: a one-argument function with named parameter sourceGrammar, applied
      // to ProductionGraph, then String, yielding BlockContext.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:actionContext";
    }
  }
  public static final common.NodeFactory<silver.compiler.definition.core.NBlockContext> factory = new Factory();
  
  /**
   * Each entry is a Lazy evaluated against the DecoratedNode; most ignore the node and return a
   * constant, and the flowGraph entry is the one that reads child g.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the constant "__action__".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("__action__");
    }};
    
    // signature is a PbogusNamedSignature built with false.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.env.PbogusNamedSignature(false);
    }};
    
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // flowGraph is the child g decorated by this node and then undecorated back into a
      // ProductionGraph.
      return (silver.compiler.definition.flow.driver.NProductionGraph) context.childDecorated(i_g).undecorate();
    }};
    
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // lhsNtName is the constant "::nolhs".
      return new common.StringCatter("::nolhs");
    }};
    
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // lazyApplication is false.
      return false;
    }};
    
    // permitActions is true; unlike the other entries, its index comes from this package's Init.
    synthesizedAttributes[Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    
    // permitLocalAttributes is true.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    
    synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // originsContextSource is a PuseBogusInfo built with false and the label
      // "PARSERACTION_CONTEXT".
      return new silver.compiler.definition.origins.PuseBogusInfo(false, new common.StringCatter("PARSERACTION_CONTEXT"));
    }};
    
  }
}
