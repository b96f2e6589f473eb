/*
 * A function that pretty-prints one Context and returns the result as a string. invoke wraps the
 * argument in a new node, decorates it with the caller's origin context, and reads the typepp
 * synthesized attribute of the decorated child c. The static tables that make up the function's
 * attribute layout are indexed the same way as a production's, and Factory lets the function be
 * called with an array of arguments.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class PprettyContext extends FunctionNode {
  public static final int i_c = 0;
  /**
   * All local tables below are sized by this Init count, so local keys must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The single child is a Context, so its inherited and translation tables are sized by
    // Context's attribute counts.
    childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NContext.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NContext.num_syn_attrs];
  }
  /**
   * Holds either a thunk or the already forced Context; getChild_c replaces it with the forced
   * value on first use.
   */
  private Object child_c;

  public PprettyContext(final Object c_c) {
    super();
    this.child_c = c_c;
  }

  public final NContext getChild_c() {
    // Util.demand forces the argument, and storing the result back means later calls skip that
    // work; a value that is not an NContext fails the cast.
    NContext result = (NContext)Util.demand(child_c);
    child_c = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Only index 0 exists; any other index returns null.
    case 0: return this.getChild_c();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_c;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The argument has no decoration site, so every index returns null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:compiler:definition:type:prettyContext";
  }

  ; //eval calculation of the value of the fn.
  /**
   * Each call builds a fresh node, so nothing is cached between calls; any Throwable, including
   * errors from evaluating typepp, is rethrown as a TraceException that names this function.
   */
  public static StringCatter invoke(final OriginContext originCtx, final Object c_c) {
    try {
      DecoratedNode context = (new PprettyContext(c_c)).decorate(originCtx);
      // The returned string is whatever child c's typepp attribute evaluates to; the cast fails if
      // that value is not a StringCatter.
      return ((StringCatter)context.childDecorated(i_c).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyContext", t);
    }
  }

  public static final common.NodeFactory<StringCatter> factory = new Factory();
  public static final class Factory extends common.NodeFactory<StringCatter> {
    public Factory() { }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; originCtx is passed straight to invoke, and the array of named
      // arguments is not read.
      return PprettyContext.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Function type with one parameter: Context to String.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:prettyContext";
    }
  }
}
