/*
 * Looks up the flow-type spec entries for a nonterminal name in a FlowEnv. invoke decorates a node
 * holding the name and the environment, then calls PsearchEnvTree with the name passed as-is and a
 * thunk that yields the environment's specTree annotation. That thunk unwraps decorated child 1
 * back to the term that was decorated, casts it to AspecTree and reads the annotation. The result
 * is a list of Pair<String, Pair<[String], [String]>>, as declared by Factory.getType.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PgetFlowTypeSpecFor extends FunctionNode {
/**
 * Child indices; they match the constructor, invoke and Factory argument order.
 */
public static final int i_nt = 0;
public static final int i_e = 1;
  public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_getFlowTypeSpecFor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  static {
    
    // Only child 1, the FlowEnv, gets attribute tables, sized from NFlowEnv's counts, because
    // invoke reads it through childDecoratedLazy; the name child is read as-is.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
  } 
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Hold the caller's values, possibly unevaluated thunks, until the getters force and cache them.
 */
private Object child_nt;
private Object child_e;
  public PgetFlowTypeSpecFor(final Object c_nt, final Object c_e) {
    super();
    this.child_nt = c_nt;
    this.child_e = c_e;
  }

  
  @SuppressWarnings("unchecked")
public final StringCatter getChild_nt() {
    // Forcing and writing back means a later getChild_nt or getChildLazy(0) sees the evaluated
    // StringCatter.
    StringCatter undecorated = Util.<StringCatter>demand(child_nt);
    child_nt = undecorated;
    
    return undecorated;
  }
  
  @SuppressWarnings("unchecked")
public final NFlowEnv getChild_e() {
    NFlowEnv undecorated = Util.<NFlowEnv>demand(child_e);
    child_e = undecorated;
    
    return undecorated;
  }
  
  @Override
  public Object getChild(final int index) {
    // Index 0 forces the name and 1 the environment; any other index yields null.
    switch(index) {
      case 0: return getChild_nt();
      case 1: return getChild_e();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_nt;
      case 1: return this.child_e;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // Neither child has a declaration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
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
  
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:definition:flow:env:getFlowTypeSpecFor";
  }
  
  public static ConsCell invoke(final OriginContext originCtx, final Object c_nt, final Object c_e) {
    try {
      final PgetFlowTypeSpecFor context = new PgetFlowTypeSpecFor(c_nt, c_e);
      final DecoratedNode dnt = context.decorate(originCtx);
      // The name goes in lazily through childAsIsLazy(0), undecorated.
      return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx,
          dnt.childAsIsLazy(0), 
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The annotation is read from the term that was decorated rather than from the decorated
          // node; if that term is not an AspecTree, the cast throws ClassCastException when the
          // thunk is forced.
          return (Object)((AspecTree) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx,
              dnt.childDecoratedLazy(1)))).getAnno_silver_compiler_definition_flow_env_specTree(); }}));
    } catch(final Throwable t) {
      // Wraps failures raised in this call with the function name; a failure inside the thunk
      // surfaces wherever the thunk is forced.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:getFlowTypeSpecFor", t);
    }
  }
  
  public static final class Factory extends NodeFactory<ConsCell> {
    /**
     * children must hold the name at 0 and the FlowEnv at 1; namedNotApplicable is ignored.
     */
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgetFlowTypeSpecFor.invoke(originCtx, children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      // Runtime type: a String and a FlowEnv to a list of Pair<String, Pair<[String], [String]>>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))));
    }
    
    public final String toString() {
      return "silver:compiler:definition:flow:env:getFlowTypeSpecFor";
    }
  }
  
  public static final NodeFactory<ConsCell> factory = new Factory();
}
