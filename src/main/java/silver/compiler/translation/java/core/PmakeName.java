/*
 * Converts a colon-separated string into a dot-separated one by passing the single child str to
 * silver.core's substitute, with ':' as the text to find and '.' as its replacement. The static
 * invoke decorates a fresh PmakeName node and forwards the child lazily through that context.
 * Factory lets the runtime call the same function with a positional children array.
 * PmakeInstanceName and PmakeNTName both build their results on top of this call.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

public final class PmakeName extends FunctionNode {

/**
 * Position of the only child; getChild, getChildLazy and Factory all read it at 0.
 */
public static final int i_str = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeName;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Tables indexed by child position; nothing fills slot 0, so its lookups return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Starts as the caller's possibly lazy argument and is replaced by the forced string once
 * getChild_str runs.
 */
private Object child_str;
public PmakeName(final Object child_str) {
  super();
  this.child_str = child_str;
}
/**
 * Demands the child, casts it to StringCatter and caches the value, so repeated calls do not
 * evaluate it again.
 */
public final StringCatter getChild_str() {
  final StringCatter undecShare5;
  undecShare5 = (StringCatter)common.Util.demand(child_str);
  child_str = undecShare5;
  return undecShare5;
}
/**
 * Out-of-range indices return null instead of throwing.
 */
public Object getChild(final int index) {
  switch (index){
    case 0:
      return this.getChild_str();
    default:
      return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index){
    case 0:
      return child_str;
    default:
      return null;
  }
}
public Lazy getChildDecSite(final int index) {
  switch (index){
    default:
      return null;
  }
}
public final int getNumberOfChildren() {
  return 1;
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
/**
 * Looks keys up directly, so a key outside 0 to num_local_attrs - 1 throws
 * ArrayIndexOutOfBoundsException.
 */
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
  return "silver:compiler:translation:java:core:makeName";
}
/**
 * Example: str "silver:core:List" gives "silver.core.List", and a string without colons comes back
 * with the same text.
 */
public static StringCatter invoke(final common.OriginContext originCtx, final Object child_str) {
  try {
    final DecoratedNode context = (new PmakeName(child_str)).decorate(originCtx);
    return silver.core.Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("."), context.childAsIsLazy(i_str));
  } catch (final Throwable e) {
    // Any Throwable raised inside the try, including one from decorate, is wrapped in a
    // TraceException naming makeName.
    throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:translation:java:core:makeName", e);
  }
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
  public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Uses children[0] only; the named arguments are ignored.
    return PmakeName.invoke(originCtx, children[0]);
  }
  public final common.AppTypeRep getType() {
    // Type String to String, expressed as a one-argument function type applied to its argument
    // type and then to its result type.
    return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[0])), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String"));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:makeName";
  }
}
}
