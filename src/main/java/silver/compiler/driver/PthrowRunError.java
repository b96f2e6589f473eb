/*
 * Function node whose invoke builds the EitherT described below without evaluating either
 * argument. code and msg travel as lazy children of a decorated node into the runError value. The
 * pure IO action is wrapped in a Thunk, so it is only built when the EitherT's content is
 * demanded, and errors raised at that time are not wrapped by invoke's handler. Factory exposes
 * the same invoke under a curried type.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Fails the build with the given exit code and message: an EitherT over IO whose action yields
 * left(runError(code, msg)), so every step bound after it is skipped.
 */
public final class PthrowRunError extends FunctionNode {
/**
 * Slot numbers of the two arguments, used by invoke to read them back from the decorated node.
 */
public static final int i_code = 0;
public static final int i_msg = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_throwRunError;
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
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_code;
private Object child_msg;
/**
 * Stores the arguments unevaluated; nothing checks their types here.
 */
public PthrowRunError(final Object c_code, final Object c_msg) {
  super();
  this.child_code = c_code;
  this.child_msg = c_msg;
}
/**
 * The cast throws ClassCastException if the demanded value is not an Integer. On success the value
 * replaces the thunk, so later calls do not force it again.
 */
public final Integer getChild_code() {
  final Integer result = (Integer) common.Util.demand(child_code);
  child_code = result;
  return result;
}
public final StringCatter getChild_msg() {
  final StringCatter result = (StringCatter) common.Util.demand(child_msg);
  child_msg = result;
  return result;
}
/**
 * Index 0 forces code and 1 forces msg; any other index gives null.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_code();
    case 1: return this.getChild_msg();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_code;
    case 1: return child_msg;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
}
public final int getNumberOfChildren() {
  return 2;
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
  return "silver:compiler:driver:throwRunError";
}
/**
 * Decorates a fresh node with the caller's origin context and returns an EitherT over a deferred
 * IO action. Only failures while decorating or building the EitherT are caught here and rethrown
 * as a TraceException naming this function.
 */
public static silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object c_code, final Object c_msg) {
  try {
    final DecoratedNode context = (new PthrowRunError(c_code, c_msg)).decorate(originCtx);
    return new silver.core.PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Runs only when the thunk is forced. IO's pure wraps left(runError(code, msg)), with both
        // read as-is from the decorated node and still unevaluated.
        return new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {
          new silver.core.Pleft(false, new PrunError(false, context.childAsIsLazy(i_code), context.childAsIsLazy(i_msg)))}, null);
      }
    }));
  } catch (final Throwable e) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:throwRunError", e);
  }
}
public static final NodeFactory<silver.core.NEitherT> factory = new Factory();
public static final class Factory extends NodeFactory<silver.core.NEitherT> {
  /**
   * The third argument is not read.
   */
  public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PthrowRunError.invoke(originCtx, children[0], children[1]);
  }
  public final common.AppTypeRep getType() {
    // Integer -> String -> EitherT RunError IO a, with a fresh type variable for a, so the failing
    // computation fits any expected result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.VarTypeRep()));
  }
  public final String toString() {
    return "silver:compiler:driver:throwRunError";
  }
}
}
