/*
 * Implements substituteLast(r, i, s) as a three-child function node. invoke decorates a node over
 * the three arguments and asks lastIndexOf for the last position of r in s. It then either returns
 * s itself or splices i in place of that match. The makeProdName and makeTerminalName translations
 * use it to put a class prefix on the last name segment. The Factory makes it callable as a String
 * -> String -> String -> String value.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Replaces the last occurrence of r in s with i; s comes back unchanged when r does not occur.
 * For example substituteLast(".", ".N", "a.b.Expr") is "a.b.NExpr".
 */
public final class PsubstituteLast extends FunctionNode {
/**
 * Child slots, in parameter order: r is the text to find, i the insertion, and s the subject.
 */
public static final int i_r = 0;
public static final int i_i = 1;
public static final int i_s = 2;
/**
 * Sized from the core Init counter at class load; that counter must be complete before this class
 * loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_substituteLast;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child is held as passed, possibly unevaluated, until its getter forces it and stores the
 * result.
 */
private Object child_r;
private Object child_i;
private Object child_s;
public PsubstituteLast(final Object c_r, final Object c_i, final Object c_s) {
  super();
  this.child_r = c_r;
  this.child_i = c_i;
  this.child_s = c_s;
}
public final StringCatter getChild_r() {
  final StringCatter result = (StringCatter) common.Util.demand(child_r);
  child_r = result;
  return result;
}
public final StringCatter getChild_i() {
  final StringCatter result = (StringCatter) common.Util.demand(child_i);
  child_i = result;
  return result;
}
public final StringCatter getChild_s() {
  final StringCatter result = (StringCatter) common.Util.demand(child_s);
  child_s = result;
  return result;
}
/**
 * Forces the selected child; any index outside 0 to 2 yields null.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_r();
    case 1: return this.getChild_i();
    case 2: return this.getChild_s();
    default: return null;
  }
}
/**
 * Returns the three children unforced, in the same slot order as getChild.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_r;
    case 1: return child_i;
    case 2: return child_s;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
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
  return "silver:compiler:translation:java:core:substituteLast";
}
public static StringCatter invoke(final common.OriginContext originCtx, final Object c_r, final Object c_i, final Object c_s) {
  try {
    final DecoratedNode context = (new PsubstituteLast(c_r, c_i, c_s)).decorate(originCtx);
    // Both arguments are passed in unforced; the result is used as a character offset into the
    // text of s, with -1 meaning no match.
    final int at = silver.core.PlastIndexOf.invoke(originCtx, context.childAsIsLazy(i_r), context.childAsIsLazy(i_s));
    // With no match, s is returned as it is and the insertion i is never forced.
    if (at == -1) {
      return (StringCatter) context.childAsIs(i_s);
    }
    // The text before the match, the insertion, then the text after the match.
    final String s = context.childAsIs(i_s).toString();
    // The tail starts after the whole match, at at plus the length of r. For r ".", i ".N" and s
    // "a.b.Expr", at is 3, the head is "a.b", the tail starts at 4 and is "Expr", and the result
    // is "a.b.NExpr".
    return new StringCatter(new StringCatter(s.substring(0, at)), new StringCatter((StringCatter) context.childAsIs(i_i), new StringCatter(s.substring(at + context.childAsIs(i_r).toString().length()))));
  } catch (final Throwable e) {
    // Errors from lastIndexOf, the casts or substring are rethrown with this function's name
    // attached.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:substituteLast", e);
  }
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
  public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Positional children map to r, i and s in that order; named arguments are ignored.
    return PsubstituteLast.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final common.AppTypeRep getType() {
    // The type String -> String -> String -> String: the three-parameter function type applied to
    // each parameter type, innermost first, and finally to the result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:substituteLast";
  }
}
}
