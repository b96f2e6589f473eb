/*
 * Implements the makeIdName function as a function node. The static invoke wraps its one argument
 * in a node, decorates it, and runs two nested substitutions over the child. The nested Factory
 * lets the same function be passed around and applied as a value of type String -> String. The
 * node holds its child unevaluated until asked, and the static tables sized by num_local_attrs are
 * shared by every instance.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Turns a qualified name into a Java identifier: every ":" and "." becomes "_", for example
 * "silver:core:Maybe" gives "silver_core_Maybe" and "Foo.sv:3:2:x" gives "Foo_sv_3_2_x".
 */
public final class PmakeIdName extends FunctionNode {
public static final int i_s = 0;
/**
 * Read from the core grammar's Init counter when this class loads, so that counter must already
 * hold its final value; it sizes each local-attribute table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeIdName;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the argument as passed, possibly still a thunk, until getChild_s replaces it with the
 * forced string.
 */
private Object child_s;
public PmakeIdName(final Object c_s) {
  super();
  this.child_s = c_s;
}
public final StringCatter getChild_s() {
  // demand forces a pending value, and the cast throws ClassCastException if the result is not a
  // StringCatter; storing it back lets later calls skip the forcing.
  final StringCatter result = (StringCatter) common.Util.demand(child_s);
  child_s = result;
  return result;
}
/**
 * Index 0 is the only child; any other index yields null rather than throwing.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_s();
    default: return null;
  }
}
/**
 * Unlike getChild, returns the stored object without forcing it.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_s;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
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
  return "silver:compiler:translation:java:core:makeIdName";
}
/**
 * Any exception from decoration or either substitution is rethrown as a TraceException naming this
 * function, so a deep failure is reported with this frame.
 */
public static StringCatter invoke(final common.OriginContext originCtx, final Object c_s) {
  try {
    final DecoratedNode context = (new PmakeIdName(c_s)).decorate(originCtx);
    // The ':' pass is wrapped in a Thunk and handed to the outer '.' pass, so it runs only when
    // that pass demands its input; for "Foo.sv:3:2:x" the inner pass yields "Foo.sv_3_2_x" and the
    // outer pass yields "Foo_sv_3_2_x".
    return silver.core.Psubstitute.invoke(originCtx, new StringCatter("."), new StringCatter("_"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // childAsIsLazy hands over the child without forcing it, so the argument is evaluated only
        // if the substitution reads it.
        return silver.core.Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), context.childAsIsLazy(i_s));
      }
    }));
  } catch (final Throwable e) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:makeIdName", e);
  }
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
  /**
   * Named arguments are ignored because the function takes none; children must hold at least one
   * element.
   */
  public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PmakeIdName.invoke(originCtx, children[0]);
  }
  public final common.AppTypeRep getType() {
    // The run-time type String -> String: a function type of one parameter and no named
    // parameters, applied first to its parameter type and then to its result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:makeIdName";
  }
}
}
