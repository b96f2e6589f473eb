/*
 * Builds a name string from a string s and a type t. The result is "d_", then substitute(":", "_",
 * s), then "_", then the transTypeName synthesized attribute of t. Each part after "d_" sits
 * inside a thunk under a nested append, so the substitution and the attribute on t are computed
 * only when those parts are demanded. For example, if the substitution yields "a_b" and t's
 * transTypeName is "X", the result is "d_a_b_X". The static block prepares attribute tables for t
 * alone, since t is the one child decorated as a type node.
 */
package silver.compiler.translation.java.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Psubstitute;

public final class PmakeConstraintDictName extends FunctionNode {

  /**
   * Child positions 0 to 2 match the argument order of the constructor, invoke and Factory.invoke.
   */
  public static final int i_s = 0;

  public static final int i_t = 1;

  public static final int i_tvs = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Outer length three, one slot per child; only the slot for t is filled, in the static block
   * below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

  public static final common.Lazy[][][] childTransInheritedAttributes =
      new common.Lazy[3][][];

  public static final common.Lazy[][] childTransDecSites =
      new common.Lazy[3][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes =
      new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites =
     new common.Lazy[num_local_attrs][];

  // Type variable association for each child's inherited attribute context
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
  
    // production attribute definitions for children
    childInheritedAttributes[i_t] = new common.Lazy[NType.num_inh_attrs];

    // One entry per synthesized attribute of NType, matching the indexing used when t is
    // decorated.
    childTransInheritedAttributes[i_t] = new common.Lazy[NType.num_syn_attrs][];

    childTransDecSites[i_t] = new common.Lazy[NType.num_syn_attrs];

  }

  /**
   * Each child field holds the raw argument until its getter forces it, and the forced value
   * afterwards.
   */
  private Object s;

  public final StringCatter getChild_s() {
    StringCatter result = (StringCatter) common.Util.demand(s);
    s = result;
    return result;
  }

  private Object t;

  public final NType getChild_t() {
    // The cast requires the demanded value to be an NType; any other value throws
    // ClassCastException.
    NType result = (NType) common.Util.demand(t);
    t = result;
    return result;
  }

  private Object tvs;

  public final ConsCell getChild_tvs() {
    // The demanded value must be a ConsCell, the list form of the [TyVar] parameter.
    ConsCell result = (ConsCell) common.Util.demand(tvs);
    tvs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_s: return getChild_s();
      case i_t: return getChild_t();
      case i_tvs: return getChild_tvs();
      // Indices outside 0 to 2 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_s: return s;
      case i_t: return t;
      case i_tvs: return tvs;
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
    // Must stay equal to the outer length of the child tables and to the number of index
    // constants.
    return 3;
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
   * Stores all three arguments unforced, so any of them may still be lazy here.
   */
  public PmakeConstraintDictName(final Object c_s, final Object c_t, final Object c_tvs) {
    super();
    this.s = c_s;
    this.t = c_t;
    this.tvs = c_tvs;
  }

  @Override
  public String getName() {
    return "silver:compiler:translation:java:type:makeConstraintDictName";
  }

  public static StringCatter invoke(final OriginContext originCtx, final Object c_s, final Object c_t, final Object c_tvs) {
    try {
    final common.DecoratedNode context;
    // Decoration supplies the context used below to reach s as-is and t decorated.
    context = new PmakeConstraintDictName(c_s, c_t, c_tvs).decorate(originCtx);
    return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("d_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // s is passed unforced; this thunk runs only once the part after "d_" is demanded.
    return Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(PmakeConstraintDictName.i_s));
  }}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // childDecoratedSynthesizedLazy decorates t and yields a lazy value for transTypeName. The
    // attribute is computed only when this "_"-prefixed tail is demanded.
    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("_"), context.childDecoratedSynthesizedLazy(PmakeConstraintDictName.i_t, Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)}, null);
  }}
)}, null);
  }}
)}, null);
    } catch (final Throwable t) {
      // Wraps any failure raised while building the result with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeConstraintDictName", t);
    }
  }

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory() { super(); }

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children positionally: 0 to s, 1 to t, 2 to tvs.
      return PmakeConstraintDictName.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType()
    {
      // Describes String -> Type -> [TyVar] -> String by applying a three-argument function type
      // to each parameter in turn and then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeConstraintDictName";
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();
}
