/*
 * Represents one tree node for the strategyQNameOne production, whose single child is a
 * StrategyName_t token and whose one annotation is a location. The child is kept as a possibly
 * unevaluated value until getChild_id demands it, and then the result replaces the stored value.
 * Attribute equations live in static arrays shared by every instance;
 * initProductionAttributeDefinitions must fill them before any node is decorated, and the getters
 * only index into them. The nested Prodleton rebuilds a node from an AST value, and Factory builds
 * one from plain child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.Node;

import silver.core.NOriginInfo;

public final class PstrategyQNameOne extends NStrategyQName {
  
  public static final int i_id = 0;
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_strategyQNameOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from num_inh_attrs and num_syn_attrs, which this class inherits rather than declares, so
   * the lengths follow the nonterminal, not this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 1 matches the single child at index i_id; the inner arrays stay null unless
   * another part of the program fills them.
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
  /**
   * One entry per child; -1 for the id child.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_id;
  
  /**
   * The origin argument is accepted but not stored or passed to the superclass; only the
   * unique-invocation flag and the location annotation go up.
   */
  public PstrategyQNameOne(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    
    this.child_id = c_id;
  }
  
  /**
   * Defaults isUniqueInvocation to false; the two constructors below pass a null origin and so end
   * here or in the main constructor.
   */
  public PstrategyQNameOne(final NOriginInfo origin, final Object c_id, final Object a_silver_core_location) {
    this(origin, false, c_id, a_silver_core_location);
  }
  
  public PstrategyQNameOne(final boolean isUniqueInvocation, final Object c_id, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, a_silver_core_location);
  }
  
  public PstrategyQNameOne(final Object c_id, final Object a_silver_core_location) {
    this(null, c_id, a_silver_core_location);
  }
  
  /**
   * The first call forces the stored value through Util.demand and writes the result back to
   * child_id, so later calls and getChildLazy see the evaluated token. A value that is not a
   * TStrategyName_t fails the cast with ClassCastException.
   */
  public final TStrategyName_t getChild_id() {
    TStrategyName_t result = (TStrategyName_t)common.Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Index 0 is the only child; any other index yields null rather than an exception.
    switch(index) {
      case 0: return this.getChild_id();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns child_id as stored, which may still be unevaluated if getChild_id has not yet run.
    switch(index) {
      case 0: return this.child_id;
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // These getters index the shared static arrays directly, so an index outside the array length
    // throws ArrayIndexOutOfBoundsException, and an unset slot yields null.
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
  
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    // The node carries no decoration state of its own, so undecorating gives back the same
    // instance.
    return this;
  }
  
  @Override
  public boolean hasForward() {
    // hasForward is false, so evalForward below is only reached in error and throws.
    return false;
  }
  
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:strategyQNameOne erroneously claimed to forward");
  }
  
  @Override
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
    return "silver:compiler:extension:strategyattr:strategyQNameOne";
  }
  
  /**
   * Forces the id child and checks that its runtime type unifies with StrategyName_t; a mismatch
   * throws SilverInternalError, which the catch wraps with the child and production names.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (
      !common.TypeRep.unify(
        new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t")
        , common.Reflection.getType(getChild_id())
      )
      ) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:strategyQNameOne'", e);
    }
    
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
  }
  
  static void initProductionAttributeDefinitions() {
    // Defines the only synthesized equation this production supplies, the langutil ast attribute.
    // It builds a qNameId whose two arguments are thunks, so neither runs until the new node asks
    // for it.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        
        return
        new silver.compiler.definition.core.PqNameId(
          false,
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Makes a name from the token's lexeme and location, read with childAsIs so the
              // child is taken as stored in the context.
              return silver.compiler.definition.core.Pname.invoke(
                new common.OriginContext(context.getNode(), null),
                ((TStrategyName_t)context.childAsIs(i_id)).lexeme,
                ((TStrategyName_t)context.childAsIs(i_id)).location);
            }
          }),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Takes the location annotation of the term that was decorated, so the qualified
              // name carries this node's location rather than the token's.
              return ((silver.core.Alocation)(common.Util.<silver.core.Alocation>uncheckedCast(
                silver.core.PgetTermThatWasDecorated.invoke(
                  new common.OriginContext(context.getNode(), null),
                  context)
              ))).getAnno_silver_core_location();
            }
          }));
      }
    };
  }
  
  public static final common.RTTIManager.Prodleton<PstrategyQNameOne> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyQNameOne> {
    
    public Prodleton() {
      
    }
    
    @Override
    public PstrategyQNameOne reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Each annotation name must pair with exactly one AST at the same position.
      assert(annotationNames.length == annotationASTs.length);
      
      // Indices of all children that are annotations.
      int ia_silver_core_location = 0;
      
      {
        // Fails if the caller asked for a type that does not unify with StrategyQName, for example
        // a request to reify some other nonterminal from this AST.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
        if(!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyQNameOne AST.");
        }
      }
      
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameOne expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares order and length, so the annotation list must be exactly the single
      // name silver:core:location; an empty or extra list is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Children
      Object
        c_id = null;
      // Annotations
      Object
        a_silver_core_location;
      
      try {
        // A failure here is wrapped with the child name id, the child count 1 and index 0, so the
        // error points at this child.
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), (silver.core.NAST)childASTs[0]);
        a_silver_core_location = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameOne", "id", 1, 0, e);
      }
      try {
        // The location annotation is reified separately from the child, so a failure names the
        // annotation rather than a child.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), (silver.core.NAST)annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameOne", "silver:core:location", e);
      }
      
      // Built through the two-argument constructor, so the node has a null origin and
      // isUniqueInvocation false.
      return new PstrategyQNameOne(c_id, a_silver_core_location);
    }
    
    @Override
    public PstrategyQNameOne constructDirect(final Object[] children, final Object[] annos) {
      // children and annos are read by position with a counter reset between them, so each array
      // must hold at least one element; with this production both counts are 1.
      int counter = 0;
      // Children
      Object
        c_id = children[counter];
        counter++;
      
      counter = 0;
      // Annotations
      Object
        a_silver_core_location = annos[counter];
        counter++;
      
      return new PstrategyQNameOne(c_id, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyQNameOne";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() {
      return NStrategyQName.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return " => top::StrategyQName ::= id::StrategyName_t ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class and is resolved from its supertype.
      return silver.compiler.extension.strategyattr.PstrategyQNameOne.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return silver.compiler.extension.strategyattr.PstrategyQNameOne.childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.extension.strategyattr.PstrategyQNameOne.childInheritedAttributes;
    }
  }
  
  public common.RTTIManager.Prodleton<PstrategyQNameOne> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory instance, typed to the nonterminal so callers can build a node without naming
   * this class.
   */
  public static final common.NodeFactory<NStrategyQName> factory = new Factory();
  
  // Factory to allow 'new PstrategyQNameOne(...)' to return a 'NStrategyQName'
  public static final class Factory extends common.NodeFactory<NStrategyQName> {
    public Factory() {}
    
    /**
     * The origin context is not used; children[0] becomes the id child and annotations[0] the
     * location.
     */
    public final NStrategyQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstrategyQNameOne(children[0], annotations[0]);
    }
    
    public final common.AppTypeRep getType() {
      // Builds the curried type: a function type taking the StrategyName_t child, with a named
      // location annotation of type Location, and giving StrategyQName.
      return
      new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.FunctionTypeRep(1, new String[] { "location" })
            , new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t")
          )
          , new common.BaseTypeRep("silver:core:Location")
        )
        , new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")
      );
    }
    
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyQNameOne";
    }
  }
}
