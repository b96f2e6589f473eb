/*
 * Represents an IO action built from a function f that takes an IO token and yields an IOVal<a>,
 * as one production of the IO nonterminal. Equations are kept once in static tables indexed by
 * Init constants and are filled by initProductionAttributeDefinitions, which must run before any
 * instance is decorated. When a node is decorated, the local out invokes f on the inherited
 * stateIn. stateOut and stateVal then read the io and iovalue attributes of that decorated result.
 * Prodleton rebuilds instances from ASTs with type checks, and Factory lets the production be
 * passed around as a function value.
 */
package silver.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.OriginContext;

public final class PstateIO extends NIO {
  // Child indices
  
  
  public static final int i_f = 0;
  
  /**
   * One entry per child; no type name is recorded for f.
   */
  public static final String[] childTypes = { null };
  
  // Attribute numbering and storage
  
  public static final int num_local_attrs = Init.count_local__ON__silver_core_stateIO;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * These tables are static and shared by all instances, so equations live here rather than in
   * each node; the only instance field declared in this class is child_f.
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
  
  
  public PstateIO(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
    super(isUniqueInvocation);
    // Stores f as given, which may be an unevaluated thunk; it is forced only when getChild_f
    // runs.
    this.child_f = c_f;
    
  }
  
  /**
   * The shorter overloads default isUniqueInvocation to false and origin to null, and all of them
   * route into the three-argument constructor.
   */
  public PstateIO(final silver.core.NOriginInfo origin, final Object c_f) {
    this(origin, false, c_f);
  }
  
  public PstateIO(final boolean isUniqueInvocation, final Object c_f) {
    this(null, isUniqueInvocation, c_f);
  }
  
  public PstateIO(final Object c_f) {
    this(null, c_f);
  }
  
  
  
  // Child storage and access
  private Object child_f;
  public final common.NodeFactory<silver.core.NIOVal> getChild_f() {
    // Forces the stored child and writes the result back into child_f, so later calls skip the
    // demand and getChildLazy returns the forced value from then on.
    final common.NodeFactory<silver.core.NIOVal> result = (common.NodeFactory<silver.core.NIOVal>)common.Util.demand(this.child_f);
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
      
      // Returns child_f as stored: the raw thunk before getChild_f has run, the forced factory
      // after.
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
    // Indexed by Init synthesized numbers; only stateOut and stateVal are assigned in this class,
    // so any other index reads null.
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
    // Undecorating yields this node itself, since it does not forward.
    return this;
  }
  
  public boolean hasForward() {
    // Because this returns false, callers rely on the equations instead of forwarding; evalForward
    // throws if it is reached anyway.
    return false;
  }
  
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:stateIO erroneously claimed to forward");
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
    return "silver:core:stateIO";
  }
  
  // Type computing...
  @Override
  public final common.TypeRep getType() {
    // Fresh type variable standing for a; unifying with f's runtime type binds it, and the same
    // object is reused in the returned IO type.
    final common.VarTypeRep tv_1 = new common.VarTypeRep();
    
    try {
      // Example: if f has type (IOVal<Integer> ::= IOToken), unification binds tv_1 to Integer and
      // the method returns IO<Integer>; a child of any other shape makes unify return false and
      // triggers the error below.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), tv_1)), common.Reflection.getType(getChild_f()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      // Any failure, including the internal error above, is rethrown wrapped with a message naming
      // child f.
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:core:stateIO'", e);
    }
    
    
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), tv_1);
    
  }
  
  static void initProductionAttributeDefinitions() {
    
    // Local out calls f inside an origin context built from the current node, passing the
    // inherited stateIn as a lazy value without forcing it.
    localAttributes[Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory<silver.core.NIOVal>)context.childAsIs(i_f))
        .invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)}, null);
    }};
    
    
    // stateOut is the io attribute of the decorated local out, so the outgoing state comes from
    // the IOVal that f returned.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.localDecorated(Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
    }};;
    
    // stateVal is that IOVal's iovalue, passed through attrAccessCopyPoly with an origin context
    // for this node.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_IO_sv_109_2_out__ON__silver_core_stateIO).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
    }};
    
  }
  /**
   * Single shared reflection handle for this production; the private constructor keeps any other
   * instance from being made.
   */
  public static final common.RTTIManager.Prodleton<PstateIO> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstateIO> {
    private Prodleton() {
      super();
    }
    
    
    @Override
    public PstateIO reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the name and AST arrays must pair up.
      assert(annotationNames.length == annotationASTs.length);
      
      final common.VarTypeRep tv_1 = new common.VarTypeRep();
      
      // Example: a requested resultType of IO<String> binds tv_1 to String here, which then
      // constrains the child type reified below.
      final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), tv_1);
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stateIO AST.");
      }
      
      
      
      // Exactly one AST child is required, matching f.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:core:stateIO expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      
      
      final String[] expectedAnnotationNames = new String[] {  };
      // Comparing against an empty array means any supplied annotation name is rejected and only
      // zero names pass.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:core:stateIO expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_f = null;
      try {
        // The child is reified at (IOVal<a> ::= IOToken) with the same tv_1, so its value type
        // must agree with the result type checked above.
        c_f = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), tv_1)), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        // Reification errors are rethrown with the production and child name attached.
        throw new common.exceptions.ChildReifyTraceException("silver:core:stateIO", "f", 1, 0, e);
      }
      
      return new PstateIO(c_f);
    }
    
    @Override
    public PstateIO constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
      int counter = 0;
      // Takes f from children[0]; annos is not read, since the production declares no annotations.
      final Object c_f = children[counter++];
      counter = 0;
    	return new PstateIO(c_f);
    }
    
    @Override
    public String getName() {
      return "silver:core:stateIO";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Readable signature matching the types built in getType and reify.
      return "this::IO<a> ::= f::(IOVal<a> ::= IOToken) ";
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
  public common.RTTIManager.Prodleton<PstateIO> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NIO> {
    
    public Factory() {}
    
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a node from children[0]; originCtx and annotations are not used.
      return new PstateIO(children[0]);
    }
    
    
    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep tv_1 = new common.VarTypeRep();
      
      // Function type from f's type (IOVal<a> ::= IOToken) to IO<a>, sharing one tv_1 so both
      // occurrences of a stay equal.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), tv_1))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), tv_1));
    }
    
    @Override
    public final String toString() {
      return "silver:core:stateIO";
    }
  }
}
