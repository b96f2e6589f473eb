/*
 * Turns any value into a string by demanding it and calling Java's toString, then wrapping the
 * text in a StringCatter. As a function node it holds one child, forced and cached on the first
 * getChild call. Its attribute tables are static, shared by all instances, and sized from Init's
 * local-attribute count. The shared Factory forwards the first element of its argument array to
 * the static invoke, which does the work without building a node.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PnativeToString extends FunctionNode {
public static final int i_x = 0;
private Object x;
public PnativeToString(final Object x) {
  super();
  this.x = x;
}
/**
 * The result is kept in x, so demanding happens at most once per node through this accessor.
 */
public final Object getChild_x() {
  final Object tmp_x = Util.demand(x);
  x = tmp_x;
  return tmp_x;
}

  
@Override
public final Object getChild(final int i) {
  switch(i) {
  case i_x: return getChild_x();
  default: return null;
  }
}
@Override
public final Object getChildLazy(final int i) {
  switch(i) {
  case i_x: return x;
  default: return null;
  }
}

/**
 * Always returns null, because the switch has no cases beyond default.
 */
@Override
public final Lazy getChildDecSite(final int i) {
  switch(i) {
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_util_nativeToString;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

@Override
public final Lazy[] getLocalInheritedAttributes(final int index) {
  return localInheritedAttributes[index];
}

@Override
public final Lazy[] getChildInheritedAttributes(final int index) {
  return childInheritedAttributes[index];
}

@Override
public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
  return localTransInheritedAttributes[index];
}

@Override
public final Lazy[][] getChildTransInheritedAttributes(final int index) {
  return childTransInheritedAttributes[index];
}

@Override
public final Lazy[] getLocalTransDecSites(final int index) {
  return localTransDecSites[index];
}

@Override
public final Lazy[] getChildTransDecSites(final int index) {
  return childTransDecSites[index];
}

@Override
  public final Lazy getLocal(final int index) {
    return localAttributes[index];
  }

@Override
public final Lazy getLocalDecSite(final int index) {
  return localDecSites[index];
}

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

public final String getName() {
  return "silver:reflect:util:nativeToString";
}

/**
 * If the demanded value is null, toString throws NullPointerException, which the catch rewraps as
 * a TraceException like any other failure. The output text depends on each runtime class's own
 * toString.
 */
public static final StringCatter invoke(final OriginContext originCtx, final Object x) {
  
  try {
    return new StringCatter(Util.demand(x).toString());
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:reflect:util:nativeToString", t);
  }
  
}

/**
 * The factory holds no state, so one instance serves every caller.
 */
public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {
  
  public Factory() { }

  @Override
  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PnativeToString.invoke(originCtx, children[0]);
  }
  
  @Override
  public final AppTypeRep getType() {
    // The type variable is created fresh on each call, giving the type a -> String.
    final VarTypeRep typeVar = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar), new BaseTypeRep("String"));
  }

  @Override
  public final String toString() {
    return "silver:reflect:util:nativeToString";
  }

} 

}
