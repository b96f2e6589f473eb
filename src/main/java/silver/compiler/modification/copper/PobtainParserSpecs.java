/*
 * Implements a function that returns a root spec's parser specs, or an empty list when the root
 * spec's generateLocation is not equal to the build environment's silverGen. invoke wraps its two
 * arguments in a new node, decorates it, compares the two synthesized values with string
 * inequality and only then demands parserSpecs from the already decorated root spec. The node
 * keeps the same lazy-child and static attribute-table layout as productions, and Factory exposes
 * invoke for reflective calls.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.OriginContext;

import silver.compiler.driver.util.NBuildEnv;
import silver.core.Isilver_core_Eq_String;

public final class PobtainParserSpecs extends FunctionNode {
  /**
   * Child positions: 0 is the decorated root spec g, 1 is the build environment benv.
   */
  public static final int i_g = 0;
  public static final int i_benv = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_obtainParserSpecs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static { childInheritedAttributes[1] = new Lazy[NBuildEnv.num_inh_attrs]; }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  static { childTransInheritedAttributes[1] = new Lazy[NBuildEnv.num_syn_attrs][]; }
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static { childTransDecSites[1] = new Lazy[NBuildEnv.num_syn_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * -1 for both children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as the caller's value, possibly a thunk, and is replaced by the forced
   * value on first access.
   */
  private Object child_g;
  private Object child_benv;

  public PobtainParserSpecs(final Object c_g, final Object c_benv) {
    super();
    this.child_g = c_g;
    this.child_benv = c_benv;
  }

  public final DecoratedNode getChild_g() {
    // Forces g and casts it to DecoratedNode, so g must already be decorated when passed in.
    final DecoratedNode result = (DecoratedNode)common.Util.<Object>demand(child_g);
    child_g = result;
    return result;
  }
  public final NBuildEnv getChild_benv() {
    // Forces benv and casts it to NBuildEnv, the undecorated form that this function decorates
    // itself.
    final NBuildEnv result = (NBuildEnv)common.Util.<Object>demand(child_benv);
    child_benv = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_g();
      case 1: return this.getChild_benv();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field without forcing it, so the value may still be a thunk.
      case 0: return child_g;
      case 1: return child_benv;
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

  @Override public final int getNumberOfChildren() { return 2; }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return this.localTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return this.childTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) { return this.localTransDecSites[key]; }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) { return this.childTransDecSites[key]; }

  @Override
  public common.Lazy getLocal(final int key) { return this.localAttributes[key]; }

  @Override
  public common.Lazy getLocalDecSite(final int key) { return this.localDecSites[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:obtainParserSpecs";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_g, final Object c_benv) {
    // Any Throwable raised while building, decorating or evaluating is rethrown as a
    // TraceException naming this function.
    try {
      // Decorating the new node with the caller's origin context gives access to g's own
      // synthesized attributes and to benv decorated as a child.
      final DecoratedNode context = (new PobtainParserSpecs(c_g, c_benv)).decorate(originCtx);

      // Both operands are passed lazily to string neq; for example, if generateLocation and
      // silverGen are the same string, neq is false and g's parserSpecs list is returned, while
      // any difference returns nil without demanding parserSpecs.
      return (((Boolean)(new Isilver_core_Eq_String()).getMember_neq().invoke(originCtx, new Object[] { context.childAsIsSynthesizedLazy(i_g, silver.compiler.driver.util.Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec), context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv) }, null)).booleanValue()) ? (common.ConsCell.nil) : ((common.ConsCell)((DecoratedNode)context.childAsIs(i_g)).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec));
    }
    catch (final Throwable t) {  throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:obtainParserSpecs", t); }
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  // Factory for the node class for function silver:compiler:modification:copper:obtainParserSpecs, to enable reflective access.
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PobtainParserSpecs.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Type: a two-argument function taking a Decorated RootSpec and a BuildEnv and returning a
      // list of ParserSpec.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {  }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")));
    }

    @Override public final String toString() {  return "silver:compiler:modification:copper:obtainParserSpecs"; }
  }
}
