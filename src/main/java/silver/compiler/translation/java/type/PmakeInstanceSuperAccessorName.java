/*
 * Builds an accessor name string from one string s: "getSuper_" followed by substitute(":", "_",
 * s). For example, a substitution result of "a_b" gives "getSuper_a_b". invoke decorates a node
 * holding s and appends the fixed prefix to a thunk. The substitution, and with it the forcing of
 * s, runs only when the tail of the result is demanded. The nested Factory offers the same call
 * through the children-array interface, and its getType reports String -> String.
 */
package silver.compiler.translation.java.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Psubstitute;

public final class PmakeInstanceSuperAccessorName extends FunctionNode {

  /**
   * Position of the only child, used by getChild and getChildLazy.
   */
  public static final int i_s = 0;

  /**
   * Sets the length of every local-attribute table below, so a local key must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeInstanceSuperAccessorName;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child; nothing in this class fills the slot for s.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  public static final common.Lazy[][][] childTransInheritedAttributes =
      new common.Lazy[1][][];

  public static final common.Lazy[][] childTransDecSites =
      new common.Lazy[1][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes =
      new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites =
     new common.Lazy[num_local_attrs][];

  // Type variable association for each child's inherited attribute context
  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the raw argument until getChild_s forces it, and the forced StringCatter after that.
   */
  private Object s;

  public final StringCatter getChild_s() {
    // Writing the result back avoids forcing twice, and getChildLazy then returns the forced
    // value.
    StringCatter result = (StringCatter) common.Util.demand(s);
    s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_s: return getChild_s();
      // Any index other than i_s yields null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_s: return s;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a declaration site, so every index yields null.
      default:return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the table directly, so a key at or above num_local_attrs throws.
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
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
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

  /**
   * Stores the argument unforced.
   */
  public PmakeInstanceSuperAccessorName(final Object c_s) {
    super();
    this.s = c_s;
  }

  @Override
  public String getName() {
    return "silver:compiler:translation:java:type:makeInstanceSuperAccessorName";
  }

  public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
    try {
    final common.DecoratedNode context;
    // The decorated node is the context through which the thunk reaches s.
    context = new PmakeInstanceSuperAccessorName(c_s).decorate(originCtx);
    return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("getSuper_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // s is passed as-is, so substitute receives it unforced and the thunk runs only when the part
    // after "getSuper_" is demanded.
    return Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(PmakeInstanceSuperAccessorName.i_s));
  }}
)}, null);
    } catch (final Throwable t) {
      // Any failure while building the name is rethrown with this function's name attached.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeInstanceSuperAccessorName", t);
    }
  }

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory() { super(); }

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only children[0] and ignores annotations.
      return PmakeInstanceSuperAccessorName.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType()
    {
      // Encodes String -> String as a one-argument function type applied to the parameter and then
      // to the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeInstanceSuperAccessorName";
    }
  }

  /**
   * Shared instance for use wherever this function is passed as a value.
   */
  public static final NodeFactory<StringCatter> factory = new Factory();
}
