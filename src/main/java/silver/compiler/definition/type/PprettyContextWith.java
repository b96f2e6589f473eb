/*
 * A two-argument function that produces a pretty-printed string for a Context, taking a list of
 * type variables as its second argument. invoke creates a node holding both arguments, decorates
 * it with the caller's origin context, and returns the typepp synthesized attribute of the
 * decorated child c. Both arguments are kept lazily and forced only through the typed getters or
 * getChild. The static tables give the function its attribute layout, and Factory adapts
 * array-based calls to invoke.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class PprettyContextWith extends FunctionNode {
  public static final int i_c = 0;
  public static final int i_tvs = 1;
  /**
   * The local attribute tables below all use this Init count as their length, so any local key
   * must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyContextWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * The child tables have two outer slots, but the static block fills only slot 0 for c; slot 1
   * (tvs) stays null, since a list is not decorated as a child.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The tables for c are sized by Context's inherited and synthesized attribute counts.
    childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NContext.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NContext.num_syn_attrs];
  }
  /**
   * Each field holds a thunk until its getter forces it and writes back the forced value.
   */
  private Object child_c;
  private Object child_tvs;

  public PprettyContextWith(final Object c_c, final Object c_tvs) {
    super();
    this.child_c = c_c;
    this.child_tvs = c_tvs;
  }

  public final NContext getChild_c() {
    // Forced once, then cached in child_c; a non-Context value fails the cast.
    NContext result = (NContext)Util.demand(child_c);
    child_c = result;
    return result;
  }

  public final ConsCell getChild_tvs() {
    // The type-variable list is forced and cached the same way; a value that is not a ConsCell
    // fails the cast.
    ConsCell result = (ConsCell)Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Index 0 is c and index 1 is tvs; any other index gives null.
    case 0: return this.getChild_c();
    case 1: return this.getChild_tvs();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored objects without forcing them, for callers that must not trigger
    // evaluation.
    case 0: return child_c;
    case 1: return child_tvs;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    // No argument has a decoration site, so every index maps to null.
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
    return "silver:compiler:definition:type:prettyContextWith";
  }

  ; //eval calculation of the value of the fn.
  /**
   * A new node is decorated on every call, so separate calls share no evaluated attributes; any
   * Throwable comes back wrapped in a TraceException naming this function.
   */
  public static StringCatter invoke(final OriginContext originCtx, final Object c_c, final Object c_tvs) {
    try {
      DecoratedNode context = (new PprettyContextWith(c_c, c_tvs)).decorate(originCtx);
      // The result is read from child c's typepp attribute and cast to StringCatter.
      return ((StringCatter)context.childDecorated(i_c).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyContextWith", t);
    }
  }

  public static final common.NodeFactory<StringCatter> factory = new Factory();
  public static final class Factory extends common.NodeFactory<StringCatter> {
    public Factory() { }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is passed as c and children[1] as tvs, both unforced; the array of named
      // arguments is not read.
      return PprettyContextWith.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: two parameters, Context and then [TyVar], returning String.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:prettyContextWith";
    }
  }
}
