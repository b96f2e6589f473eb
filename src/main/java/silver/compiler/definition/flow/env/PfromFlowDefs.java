/*
 * Builds a flow environment from three contribution lists and a FlowDefs value. invoke wraps the
 * four arguments in a PfromFlowDefs node, decorates it, and hands PflowEnv a false flag followed
 * by sixteen thunks. Thirteen thunks build a tree from a synthesized contribution attribute of the
 * decorated FlowDefs child at index 3. The other three build a tree from the list children exactly
 * as supplied. Each tree is made by PdirectBuildTree with the originCtx captured from invoke.
 * Factory exposes the same call through a positional child array, and the static tables describe
 * attribute slots that the runtime looks up by child or local index.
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
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NFlowDefs;

public final class PfromFlowDefs extends FunctionNode {
/**
 * Child indices; they match the argument order of the constructor, invoke and Factory, and the
 * cases of getChild and getChildLazy.
 */
public static final int i_specContribs = 0;
public static final int i_refContribs = 1;
public static final int i_uniqueRefContribs = 2;
public static final int i_d = 3;
  /**
   * The local-attribute count comes from the package Init, and every per-local table below is
   * sized by it, so a key passed to the local accessors must lie between 0 and num_local_attrs
   * minus 1.
   */
  public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_fromFlowDefs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables have four slots, one per child; a slot stays null for any child that is never
   * decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  static {
    
    // Only child 3, the FlowDefs value, gets attribute tables, sized from NFlowDefs' inherited and
    // synthesized counts, because it is the only child invoke reads through
    // childDecoratedSynthesizedLazy; the three list children are read as-is.
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.ast.NFlowDefs.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.ast.NFlowDefs.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[silver.compiler.definition.flow.ast.NFlowDefs.num_syn_attrs];
  } 
  /**
   * One entry per child, all -1, so no child carries an inherited-attribute context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and its
 * getter overwrites it with the forced value.
 */
private Object child_specContribs;
private Object child_refContribs;
private Object child_uniqueRefContribs;
private Object child_d;
  public PfromFlowDefs(final Object c_specContribs, final Object c_refContribs, final Object c_uniqueRefContribs, final Object c_d) {
    super();
    this.child_specContribs = c_specContribs;
    this.child_refContribs = c_refContribs;
    this.child_uniqueRefContribs = c_uniqueRefContribs;
    this.child_d = c_d;
  }

  
  @SuppressWarnings("unchecked")
public final ConsCell getChild_specContribs() {
    // Util.demand forces the stored value; writing the result back means later calls and
    // getChildLazy return the evaluated list instead of a thunk.
    ConsCell undecorated = Util.<ConsCell>demand(child_specContribs);
    child_specContribs = undecorated;
    
    return undecorated;
  }
  
  @SuppressWarnings("unchecked")
public final ConsCell getChild_refContribs() {
    ConsCell undecorated = Util.<ConsCell>demand(child_refContribs);
    child_refContribs = undecorated;
    
    return undecorated;
  }
  
  @SuppressWarnings("unchecked")
public final ConsCell getChild_uniqueRefContribs() {
    ConsCell undecorated = Util.<ConsCell>demand(child_uniqueRefContribs);
    child_uniqueRefContribs = undecorated;
    
    return undecorated;
  }
  
  @SuppressWarnings("unchecked")
public final NFlowDefs getChild_d() {
    NFlowDefs undecorated = Util.<NFlowDefs>demand(child_d);
    child_d = undecorated;
    
    return undecorated;
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_specContribs();
      case 1: return getChild_refContribs();
      case 2: return getChild_uniqueRefContribs();
      case 3: return getChild_d();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw stored object without forcing it: a thunk until the matching getter has run,
    // and the cached value afterwards.
    switch(index) {
      case 0: return this.child_specContribs;
      case 1: return this.child_refContribs;
      case 2: return this.child_uniqueRefContribs;
      case 3: return this.child_d;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Fixed at four to match the child indices and the length of the per-child tables.
    return 4;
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
    return "silver:compiler:definition:flow:env:fromFlowDefs";
  }
  
  /**
   * Each tree argument is a Thunk, so its build runs when that thunk is evaluated, not in this
   * method's own code.
   */
  public static NFlowEnv invoke(final OriginContext originCtx, final Object c_specContribs, final Object c_refContribs, final Object c_uniqueRefContribs, final Object c_d) {
    try {
      final PfromFlowDefs context = new PfromFlowDefs(c_specContribs, c_refContribs, c_uniqueRefContribs, c_d);
      // Decorating gives dnt, which every thunk below captures, along with originCtx, to reach
      // child 3's synthesized attributes and the raw list children; both stay usable after invoke
      // returns.
      final DecoratedNode dnt = context.decorate(originCtx);
      // The thunks are positional arguments to PflowEnv, so their order alone decides which tree
      // fills which slot; moving one silently swaps two environment components.
      return new PflowEnv(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // Child 1 (refContribs) and then child 0 (specContribs) are passed as-is, without
          // decoration, between the FlowDefs-derived trees; this order differs from the child
          // index order.
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childAsIsLazy(1)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childAsIsLazy(0)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // synTreeContribs is the last FlowDefs-derived tree and sits after the two list
          // children.
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The final thunk builds its tree from child 2, uniqueRefContribs, as supplied.
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx,
              dnt.childAsIsLazy(2)); }}));
    } catch(final Throwable t) {
      // Wraps failures raised while constructing, decorating and building the PflowEnv; a thunk
      // forced after invoke returns raises its failure outside this try block.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:fromFlowDefs", t);
    }
  }
  
  /**
   * Adapter for generic application: children must hold the four arguments in child index order,
   * and namedNotApplicable is ignored.
   */
  public static final class Factory extends NodeFactory<NFlowEnv> {
    public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PfromFlowDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    
    public final AppTypeRep getType() {
      // Runtime type of the function. It takes four arguments: a list of Pair<String, Pair<String,
      // Pair<[String], [String]>>>, a list of Pair<String, [String]>, a list of Pair<String,
      // UniqueRefSite>, and a FlowDefs. It returns a FlowEnv, and each argument is applied by one
      // nested AppTypeRep around the FunctionTypeRep.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:flow:env:fromFlowDefs";
    }
  }
  
  /**
   * Shared factory instance for generic callers.
   */
  public static final NodeFactory<NFlowEnv> factory = new Factory();
}
