/*
 * Wraps a native deserialization routine as a one-argument function node whose single child is the
 * byte array to decode. The type representation given to the constructor or to getFactory is
 * passed with the demanded bytes to Reflection.nativeDeserialize, and the result comes back as an
 * Either. The child is held possibly unevaluated and is forced and cached the first time getChild
 * reads it. The attribute tables are static arrays shared by every instance, and Factory lets the
 * runtime call the function through a generic argument array and ask for its type.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;

public final class PnativeDeserialize extends FunctionNode {
public static final int i_x = 0;
private Object x;
  /**
   * Set once at construction, so each node keeps the type representation it was built with
   * alongside its child.
   */
  public final TypeRep typeRep_a0;
public PnativeDeserialize(final TypeRep typeRep_a0, final Object x) {
  super();
  this.x = x;
  this.typeRep_a0 = typeRep_a0;
}
/**
 * Forces the stored child and overwrites the field with the result, so later calls skip
 * Util.demand. The cast throws ClassCastException if the demanded value is not a byte array.
 */
public final byte[] getChild_x() {
  final byte[] tmp_x = (byte[])Util.demand(x);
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
 * No child has a declaration site here: the switch has only a default, so every index yields null.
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

/**
 * Local tables are sized from Init's local-attribute count. Child tables have length 1, one slot
 * per child, and childInhContextTypeVars holds -1 for that child.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_nativeserialize_nativeDeserialize;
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
  return "silver:reflect:nativeserialize:nativeDeserialize";
}

/**
 * Demands x directly rather than through a node, so nothing is cached. Any Throwable, including a
 * failed cast, is rethrown as a TraceException that names the function and keeps the original as
 * its cause.
 */
public static final NEither invoke(final OriginContext originCtx, final TypeRep typeRep_a0, final Object x) {
  
  try {
    return Reflection.nativeDeserialize(typeRep_a0, (byte[])Util.demand(x));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:reflect:nativeserialize:nativeDeserialize", t);
  }
  
}

/**
 * Returns a fresh Factory on each call, since each factory captures its own type representation.
 */
public static final NodeFactory<NEither> getFactory(final TypeRep typeRep_a0) {
  return new Factory(typeRep_a0);
}

public static final class Factory extends NodeFactory<NEither> {
  
  public final TypeRep typeRep_a0;

  public Factory(final TypeRep typeRep_a0) {
    this.typeRep_a0 = typeRep_a0;
  }

  @Override
  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PnativeDeserialize.invoke(originCtx, typeRep_a0, children[0]);
  }
  
  @Override
  public final AppTypeRep getType() {
    // The type variable is created anew on each call. The built type reads ByteArray -> Either
    // String a, where a is that variable.
    final VarTypeRep typeVar = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), typeVar));
  }

  @Override
  public final String toString() {
    return "silver:reflect:nativeserialize:nativeDeserialize";
  }

} 

}
