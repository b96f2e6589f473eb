package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_Semigroup_String;

public final class Pzipfileset extends FunctionNode {

  /**
   * Position of the only child, used by both getChild and getChildLazy.
   */
  public static final int i_s = 0;

  /**
   * Every local-attribute table below has this length, so any key passed to getLocal,
   * getLocalDecSite or the other local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_zipfileset;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * The outer length is one, one slot per child, and nothing in this class fills the slot for s.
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
   * Holds the raw argument until getChild_s first forces it, and the forced StringCatter after
   * that.
   */
  private Object s;

  public final StringCatter getChild_s() {
    // Writing the demanded value back means later calls skip evaluation, and getChildLazy then
    // returns the forced value.
    StringCatter result = (StringCatter) common.Util.demand(s);
    s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_s: return getChild_s();
      // Any index other than i_s yields null rather than throwing.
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
    // The key indexes the table directly, so a key at or above num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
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
   * Only stores the argument, and nothing is forced at construction.
   */
  public Pzipfileset(final Object c_s) {
    super();
    this.s = c_s;
  }

  @Override
  public String getName() {
    return "silver:compiler:translation:java:driver:zipfileset";
  }

  public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
    try {
    final common.DecoratedNode context;
    context = new Pzipfileset(c_s).decorate(originCtx);
    // The outer append joins the prefix with a thunk, so the inner append, and with it the child,
    // runs only when that part of the result is demanded.
    return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("      <zipfileset src='"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // childAsIsLazy hands s over unforced, which leaves it to append to decide when s is
    // evaluated.
    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(Pzipfileset.i_s), new StringCatter("' excludes='META-INF/*' />\n")}, null);
  }}
)}, null);
    } catch (final Throwable t) {
      // Any failure, including one raised while forcing s, is rethrown wrapped with this
      // function's name, so nested failures form a trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:driver:zipfileset", t);
    }
  }

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory() { super(); }

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read, and annotations are ignored.
      return Pzipfileset.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType()
    {
      // Spells out String -> String as a one-argument function type, applied first to the
      // parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:zipfileset";
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();
}
