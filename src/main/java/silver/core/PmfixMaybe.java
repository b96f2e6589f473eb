/*
 * Implements silver:core:mfixMaybe as a single-child function node whose child f is a factory
 * producing Maybe values. invoke decorates a fresh node around f and returns the local attribute
 * indexed by Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe. That local is taken
 * decorated and then undecorated, which yields the plain NMaybe. The tables for the locals and the
 * one child are static, shared by all instances, and sized from Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmfixMaybe extends FunctionNode {

public PmfixMaybe(final Object f) {
  this.f = f;

}

private Object f;

public static final int i_f = 0;

/**
 * Demands f once and caches the result in the field, so later calls and getChild(i_f) reuse it
 * without evaluating again. The cast checks only the NodeFactory class.
 */
@SuppressWarnings("unchecked")
public final NodeFactory<NMaybe> getChild_f() {
  NodeFactory<NMaybe> result = (NodeFactory<NMaybe>)Util.demand(f);
  f = result;
  return result;
}

public Object getChild(final int index) {
  switch(index) {
  case i_f: return getChild_f();
  default: return null;
  }
}

/**
 * Returns f without forcing it, whether it is still a thunk or already demanded.
 */
public Object getChildLazy(final int index) {
  switch(index) {
  case i_f: return f;
  default: return null;
  }
}


/**
 * No child has a decoration site, so every index gives null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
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



public Lazy getLocal(final int key) {  return localAttributes[key];
}


public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}




public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

/**
 * The local slot count comes from Init. Every per-local array below has this length, and its
 * entries stay null until set.
 */
public final static int num_local_attrs = Init.count_local__ON__silver_core_mfixMaybe;
public final static String[] occurs_local = new String[num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public final static Lazy[][] childTransDecSites = new Lazy[1][];

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}



public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
public final static Lazy[] localDecSites = new Lazy[num_local_attrs];

public String getName() {
  return "silver:core:mfixMaybe";
}

public final static int[] childInhContextTypeVars = new int[] { -1 };
public final static int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * Each call decorates a new node, so the local is computed afresh. It is read through
 * localDecorated and then undecorate, so the caller receives the NMaybe node rather than its
 * decorated form. Any throwable is rethrown in a TraceException naming mfixMaybe.
 */
public static silver.core.NMaybe invoke(final OriginContext originCtx, final Object f) {
  try {
  final DecoratedNode context = (new PmfixMaybe(f)).decorate(originCtx);
  return (NMaybe) (context.localDecorated(Init.silver_core_Maybe_sv_72_2_x__ON__silver_core_mfixMaybe).undecorate());
  } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:core:mfixMaybe", t); }
}
public static final NodeFactory<NMaybe> factory = new Factory();

public final static class Factory extends NodeFactory<NMaybe> {
	public Factory() {}
	/**
	 * children[0] becomes f; the second array is not read.
	 */
	public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PmfixMaybe.invoke(originCtx, children[0]); }
	public final AppTypeRep getType() {
		// Builds the type (a -> Maybe a) -> Maybe a, with one fresh type variable per call shared
		// by all positions.
		VarTypeRep freshTypeVar_285 = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/* arity= */1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/* arity= */1, new String[0]), (freshTypeVar_285)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), (freshTypeVar_285)))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), (freshTypeVar_285)));
	}
	public final String toString() {
		return "silver:core:mfixMaybe";
	}
}

}
