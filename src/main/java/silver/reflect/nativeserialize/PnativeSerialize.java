/*
 * Exposes native serialization as a one-argument function node over a value of any type, declared
 * to produce an Either whose right side is a ByteArray. The child is stored possibly unevaluated
 * and is forced and cached the first time getChild reads it. The static invoke demands the
 * argument itself and hands the value to Reflection.nativeSerialize, so the Factory path never
 * builds a node. The attribute tables are static, shared by all instances, and sized from Init's
 * local-attribute count.
 */
package silver.reflect.nativeserialize;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;

public final class PnativeSerialize extends FunctionNode {
public static final int i_x = 0;
private Object x;
public PnativeSerialize(final Object x) {
  super();
  this.x = x;
}
/**
 * No cast is applied because the argument may be of any type. The demanded value replaces the
 * stored one, so later reads return it directly.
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
/**
 * Returns the field as stored. Before the first getChild call this is the raw unevaluated value;
 * after it, the forced one.
 */
@Override
public final Object getChildLazy(final int i) {
  switch(i) {
  case i_x: return x;
  default: return null;
  }
}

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

/**
 * Every child table has one slot, matching getNumberOfChildren, and childInhContextTypeVars holds
 * -1 for that child.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_nativeserialize_nativeSerialize;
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
  return "silver:reflect:nativeserialize:nativeSerialize";
}

/**
 * Failures while demanding or serializing surface as a TraceException naming the function, with
 * the original Throwable as its cause.
 */
public static final NEither invoke(final OriginContext originCtx, final Object x) {
  
  try {
    return Reflection.nativeSerialize(Util.demand(x));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeSerialize", t);
  }
  
}

/**
 * One shared factory is enough because there is no type representation to capture.
 */
public static final NodeFactory<NEither> factory = new Factory();

public static final class Factory extends NodeFactory<NEither> {
  
  public Factory() { }

  @Override
  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PnativeSerialize.invoke(originCtx, children[0]);
  }
  
  @Override
  public final AppTypeRep getType() {
    // The input type is a fresh variable on each call, so the declared type is a -> Either String
    // ByteArray.
    final VarTypeRep typeVar = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")));
  }

  @Override
  public final String toString() {
    return "silver:reflect:nativeserialize:nativeSerialize";
  }

} 

}
