/*
 * Builds a dotted name for an instance from three lazily evaluated children: a string g, a string
 * s and a type t. The static invoke wraps the children in a PmakeInstanceName node, decorates it,
 * and reads the children back through that decorated context inside nested thunks. It joins g, ':'
 * and s, with the colons in s turned into underscores, and hands the result to PmakeName and then
 * to PsubstituteLast with '.' and '.I'. It then appends '_' followed by PtransTypeName of the
 * undecorated type. Factory exposes the same call to the runtime, taking positional children and
 * reporting a curried type.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.type.NType;

public final class PmakeInstanceName extends FunctionNode {

/**
 * Child indices used by getChild, getChildLazy and the decorated context; they must match the
 * constructor's argument order and the positions Factory reads from its children array.
 */
public static final int i_g = 0;
public static final int i_s = 1;
public static final int i_t = 2;
/**
 * Every local-attribute table below is sized by this count taken from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeInstanceName;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables are indexed by child position; only slot 2 is filled in the static block, so
 * lookups for the two string children return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, in child order, all -1.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  // Only the Type child t gets tables, sized from NType's inherited and synthesized attribute
  // counts; the String children at 0 and 1 keep null slots.
  childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
}
/**
 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
 * overwritten by its forced value the first time its getter runs.
 */
private Object child_g;
private Object child_s;
private Object child_t;
public PmakeInstanceName(final Object child_g, final Object child_s, final Object child_t) {
  super();
  this.child_g = child_g;
  this.child_s = child_s;
  this.child_t = child_t;
}
/**
 * Forces child_g through common.Util.demand, casts it to StringCatter and stores the result back,
 * so later calls reuse it instead of evaluating again; a value of another type fails at the cast.
 */
public final StringCatter getChild_g() {
  final StringCatter undecShare1;
  undecShare1 = (StringCatter)common.Util.demand(child_g);
  child_g = undecShare1;
  return undecShare1;
}
public final StringCatter getChild_s() {
  final StringCatter undecShare2;
  undecShare2 = (StringCatter)common.Util.demand(child_s);
  child_s = undecShare2;
  return undecShare2;
}
public final silver.compiler.definition.type.NType getChild_t() {
  final silver.compiler.definition.type.NType undecShare3;
  undecShare3 = (silver.compiler.definition.type.NType)common.Util.demand(child_t);
  child_t = undecShare3;
  return undecShare3;
}
/**
 * Returns forced children by index; any index outside 0 to 2 yields null rather than throwing.
 */
public Object getChild(final int index) {
  switch (index){
    case 0:
      return this.getChild_g();
    case 1:
      return this.getChild_s();
    case 2:
      return this.getChild_t();
    default:
      return null;
  }
}
/**
 * Same mapping as getChild, but hands back the stored field without forcing it, so the result may
 * be a thunk or an already forced value.
 */
public Object getChildLazy(final int index) {
  switch (index){
    case 0:
      return child_g;
    case 1:
      return child_s;
    case 2:
      return child_t;
    default:
      return null;
  }
}
/**
 * No child has a declaration site here, so every index returns null.
 */
public Lazy getChildDecSite(final int index) {
  switch (index){
    default:
      return null;
  }
}
public final int getNumberOfChildren() {
  return 3;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:translation:java:core:makeInstanceName";
}
/**
 * Decorating first gives the nested thunks a DecoratedNode through which to reach the children,
 * and each part is evaluated only when the append that receives it demands it. Example: g
 * "silver:core" and s "a:b" give "silver:core:a_b", which PmakeName turns into "silver.core.a_b"
 * before PsubstituteLast runs.
 */
public static StringCatter invoke(final common.OriginContext originCtx, final Object child_g, final Object child_s, final Object child_t) {
  try {
    final DecoratedNode context = (new PmakeInstanceName(child_g, child_s, child_t)).decorate(originCtx);
    return ((StringCatter)(new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {  return PsubstituteLast.invoke(originCtx, new StringCatter("."), new StringCatter(".I"), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {  return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(i_g), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter(":"), new Thunk(new Thunk.Evaluable<Object>() {
              // Colons in s become underscores before joining, so the later colon-to-dot step
              // splits only g's segments and the separator added above, not s.
              public final Object eval() {  return silver.core.Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(i_s));
            }
          })}, null);
        }
      })}, null);
    }
  }));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("_"), new Thunk(new Thunk.Evaluable<Object>() {
    // The type child is taken decorated and then undecorated through Thunk.transformUndecorate
    // before PtransTypeName sees it; its result follows the '_' appended after the dotted name.
    public final Object eval() {  return silver.compiler.translation.java.type.PtransTypeName.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_t)));
    }
  })}, null);
}
})}, null));
} catch (final Throwable e) {
  // Any Throwable raised while this try runs is rethrown wrapped in a TraceException that names
  // this function.
  throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:translation:java:core:makeInstanceName", e);
}
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
  /**
   * Reads the first three entries of children in the order g, s, t and ignores the named
   * arguments; an array shorter than three fails here, before the try in invoke.
   */
  public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PmakeInstanceName.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final common.AppTypeRep getType() {
    // Describes the curried type String, String, Type to String: a three-argument function type
    // applied to each argument type in turn, then to the result type String.
    return new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(3, new String[0])), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String"))), (new common.BaseTypeRep("silver:compiler:definition:type:Type")))), (new common.BaseTypeRep("String")));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:makeInstanceName";
  }
}
}
