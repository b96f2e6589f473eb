/*
 * Builds a name string from two types. The result is "inhSubset_", then the transTypeName
 * synthesized attribute of i1, then "_", then that attribute of i2. Unlike functions that append
 * through thunks, invoke joins the pieces directly with StringCatter constructors. Both children
 * are therefore decorated and both attributes computed as soon as invoke runs. For example,
 * transTypeName values "A" and "B" give "inhSubset_A_B". The static block prepares attribute
 * tables for i1 and i2, the two children decorated as type nodes, while tvs gets none.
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

public final class PmakeInhSubsetName extends FunctionNode {

  /**
   * i1 and i2 are decorated; tvs at position 2 is only stored and exposed through the getters.
   */
  public static final int i_i1 = 0;

  public static final int i_i2 = 1;

  public static final int i_tvs = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_makeInhSubsetName;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child; the static block fills the slots for i1 and i2 and leaves tvs's slot
   * empty.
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
    childInheritedAttributes[i_i1] = new common.Lazy[NType.num_inh_attrs];

    // Sized by NType's synthesized-attribute count so that lookups by attribute index on decorated
    // i1 stay in range.
    childTransInheritedAttributes[i_i1] = new common.Lazy[NType.num_syn_attrs][];

    childTransDecSites[i_i1] = new common.Lazy[NType.num_syn_attrs];

    // i2 is decorated in invoke as well, so it needs its own tables, just like i1.
    childInheritedAttributes[i_i2] = new common.Lazy[NType.num_inh_attrs];

    childTransInheritedAttributes[i_i2] = new common.Lazy[NType.num_syn_attrs][];

    childTransDecSites[i_i2] = new common.Lazy[NType.num_syn_attrs];

  }

  /**
   * Child fields hold the raw argument until their getter forces it, and the forced value
   * afterwards.
   */
  private Object i1;

  public final NType getChild_i1() {
    // The demanded value must be an NType, or the cast throws.
    NType result = (NType) common.Util.demand(i1);
    i1 = result;
    return result;
  }

  private Object i2;

  public final NType getChild_i2() {
    NType result = (NType) common.Util.demand(i2);
    i2 = result;
    return result;
  }

  private Object tvs;

  public final ConsCell getChild_tvs() {
    // tvs must demand to a ConsCell, the list form of the [TyVar] parameter.
    ConsCell result = (ConsCell) common.Util.demand(tvs);
    tvs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_i1: return getChild_i1();
      case i_i2: return getChild_i2();
      case i_tvs: return getChild_tvs();
      // Indices outside 0 to 2 yield null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_i1: return i1;
      case i_i2: return i2;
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
    // Must stay equal to the outer length of the child tables.
    return 3;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key indexes the table directly; for tvs it returns null because no table was allocated.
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
   * Stores the three arguments unforced.
   */
  public PmakeInhSubsetName(final Object c_i1, final Object c_i2, final Object c_tvs) {
    super();
    this.i1 = c_i1;
    this.i2 = c_i2;
    this.tvs = c_tvs;
  }

  @Override
  public String getName() {
    return "silver:compiler:translation:java:type:makeInhSubsetName";
  }

  public static StringCatter invoke(final OriginContext originCtx, final Object c_i1, final Object c_i2, final Object c_tvs) {
    try {
    final common.DecoratedNode context;
    // Decoration must come first, because childDecorated reads i1 and i2 through this context.
    context = new PmakeInhSubsetName(c_i1, c_i2, c_tvs).decorate(originCtx);
    // The StringCatter pairs nest to the right: prefix, then i1's name, then "_" plus i2's name.
    // Each synthesized value is cast to StringCatter, so a non-string attribute value throws.
    return new StringCatter(new StringCatter("inhSubset_"), new StringCatter((StringCatter) context.childDecorated(PmakeInhSubsetName.i_i1).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type), new StringCatter(new StringCatter("_"), (StringCatter) context.childDecorated(PmakeInhSubsetName.i_i2).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type))));
    } catch (final Throwable t) {
      // Any failure, including one raised while computing either attribute, is rethrown tagged
      // with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:makeInhSubsetName", t);
    }
  }

  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory() { super(); }

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children positionally: 0 to i1, 1 to i2, 2 to tvs.
      return PmakeInhSubsetName.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType()
    {
      // Describes Type -> Type -> [TyVar] -> String by applying a three-argument function type to
      // each parameter and then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:type:makeInhSubsetName";
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();
}
