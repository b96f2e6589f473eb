/*
 * Represents an IO action built from a function f that maps one IO token to another, typed as
 * IO<Unit>. When a node is decorated, the local out holds f applied to the inherited stateIn.
 * stateOut returns that token unchanged. stateVal hands PunsafeTrace a delayed unit value and the
 * lazy stateOut. The equations live in static tables indexed by Init constants and are filled by
 * initProductionAttributeDefinitions before decoration. Prodleton rebuilds instances from ASTs
 * with type checks, and Factory exposes the production as a function value.
 */
package silver.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.OriginContext;

public final class PstateIOUnit extends NIO {
  // Child indices
  
  
  public static final int i_f = 0;
  
  /**
   * One entry per child; no type name is recorded for f.
   */
  public static final String[] childTypes = { null };
  
  // Attribute numbering and storage
  
  public static final int num_local_attrs = Init.count_local__ON__silver_core_stateIOUnit;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static and shared by every instance; each node holds only child_f among the fields declared
   * here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer length 1 matches the single child; the inner arrays start out null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  /**
   * Only the out slot is assigned in this class, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  public PstateIOUnit(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
    super(isUniqueInvocation);
    // Stores f as given, possibly as an unevaluated thunk; getChild_f forces it.
    this.child_f = c_f;
    
  }
  
  /**
   * The shorter overloads default isUniqueInvocation to false and origin to null, and all of them
   * end in the three-argument constructor.
   */
  public PstateIOUnit(final silver.core.NOriginInfo origin, final Object c_f) {
    this(origin, false, c_f);
  }
  
  public PstateIOUnit(final boolean isUniqueInvocation, final Object c_f) {
    this(null, isUniqueInvocation, c_f);
  }
  
  public PstateIOUnit(final Object c_f) {
    this(null, c_f);
  }
  
  
  
  // Child storage and access
  private Object child_f;
  public final common.NodeFactory<common.IOToken> getChild_f() {
    // Forces the child and caches the result in child_f, so later calls and getChildLazy see the
    // forced factory.
    final common.NodeFactory<common.IOToken> result = (common.NodeFactory<common.IOToken>)common.Util.demand(this.child_f);
    this.child_f = result;
    return result;
  };
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      
      case 0: return getChild_f();
      
      
      default: return null;
    }
    
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      
      // Returns child_f as stored, unforced until getChild_f has run.
      case 0: return this.child_f;
      
      
      default: return null;
    }
    
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      
      // No child has a declaration site, so every index yields null.
      default: return null;
    }
    
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  

  
  // Synthesized access
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Only stateOut and stateVal are assigned in this class; other indices read null.
    return this.synthesizedAttributes[index];
  }
  
  // Inherited access
  
  
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  
  // Transitive (nonlocal) inherited access
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  
  
  // Forward equation  
  public Node evalUndecorate(final common.DecoratedNode context) {
    // Undecorating returns this node, since it does not forward.
    return this;
  }
  
  public boolean hasForward() {
    // Returns false, so callers use the equations; evalForward throws if it is reached anyway.
    return false;
  }
  
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:stateIOUnit erroneously claimed to forward");
  }
  
  
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  
  
  // Local attribute equation and getter access
  
  
  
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
    return "silver:core:stateIOUnit";
  }
  
  // Type computing...
  @Override
  public final common.TypeRep getType() {
    
    try {
      // The child must unify with (IOToken ::= IOToken); there are no type variables, so nothing
      // is bound and any other shape triggers the error below.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken")), common.Reflection.getType(getChild_f()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      // Failures are rethrown wrapped with a message naming child f.
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:core:stateIOUnit'", e);
    }
    
    
    // The result is always IO<Unit>, whatever f is.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
    
  }
  
  static void initProductionAttributeDefinitions() {
    
    // Local out calls f within an origin context built from this node, passing the inherited
    // stateIn lazily, and yields the new token.
    localAttributes[Init.silver_core_IO_sv_117_2_out__ON__silver_core_stateIOUnit] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<common.IOToken>)context.childAsIs(i_f))
        .invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)}, null);
    }};
    
    
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // stateOut is the token f returned, taken as-is from the local rather than read from a
      // decorated result.
      return context.localAsIs(Init.silver_core_IO_sv_117_2_out__ON__silver_core_stateIOUnit);
    }};;
    
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // stateVal is what PunsafeTrace returns, given a thunk that builds the unit value only when
      // demanded and this node's own stateOut as a lazy value.
      return (Object)common.Util.<Object>uncheckedCast(PunsafeTrace.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new Punit(false);
      }}), context.contextSynthesizedLazy(Init.silver_core_stateOut__ON__silver_core_IO)));
    }};
    
  }
  /**
   * Single shared reflection handle; the private constructor keeps any other instance from being
   * made.
   */
  public static final common.RTTIManager.Prodleton<PstateIOUnit> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstateIOUnit> {
    private Prodleton() {
      super();
    }
    
    
    @Override
    public PstateIOUnit reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only with Java assertions enabled; the name and AST arrays must pair up.
      assert(annotationNames.length == annotationASTs.length);
      
      
      // With no type variable, the requested type must unify with IO<Unit>; for example,
      // IO<Integer> is rejected by the error below.
      final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stateIOUnit AST.");
      }
      
      
      
      // Exactly one AST child is required, matching f.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:core:stateIOUnit expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      
      
      final String[] expectedAnnotationNames = new String[] {  };
      // Any supplied annotation name is rejected; only an empty list equals the expected empty
      // array.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:core:stateIOUnit expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_f = null;
      try {
        // The child is reified at the fixed type (IOToken ::= IOToken).
        c_f = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken")), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        // Reification errors are rethrown with the production and child name attached.
        throw new common.exceptions.ChildReifyTraceException("silver:core:stateIOUnit", "f", 1, 0, e);
      }
      
      return new PstateIOUnit(c_f);
    }
    
    @Override
    public PstateIOUnit constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
      int counter = 0;
      // Takes f from children[0]; annos is not read, as there are no annotations.
      final Object c_f = children[counter++];
      counter = 0;
    	return new PstateIOUnit(c_f);
    }
    
    @Override
    public String getName() {
      return "silver:core:stateIOUnit";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Readable signature matching the types used in getType and reify.
      return "this::IO<Unit> ::= f::(IOToken ::= IOToken) ";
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
  public common.RTTIManager.Prodleton<PstateIOUnit> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NIO> {
    
    public Factory() {}
    
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node from children[0]; originCtx and annotations are not used.
      return new PstateIOUnit(children[0]);
    }
    
    
    @Override
    public final common.AppTypeRep getType() {
      
      // Function type from (IOToken ::= IOToken) to IO<Unit>, with no type variables.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
    }
    
    @Override
    public final String toString() {
      return "silver:core:stateIOUnit";
    }
  }
}
