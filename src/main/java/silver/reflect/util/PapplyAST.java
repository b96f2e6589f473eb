/*
 * Applies an AST-valued function to positional and named arguments by delegating to
 * Reflection.applyAST, returning Either String AST. The node holds three children: the function, a
 * list of optional positional arguments, and a list of name and optional-argument pairs. Each
 * child is forced and cached on its first getChild access. A static block that runs once for the
 * class allocates inherited and translation attribute arrays for the function child only, sized
 * from NAST's counts. Factory maps a generic argument array positionally onto invoke, which forces
 * all three arguments before the call.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;

public final class PapplyAST extends FunctionNode {
/**
 * Indices 0 to 2 fix the order used by getChild, getChildLazy and the Factory's children array.
 * Changing one means changing the others to match.
 */
public static final int i_fn = 0;
private Object fn;
public static final int i_args = 1;
private Object args;
public static final int i_namedArgs = 2;
private Object namedArgs;
public PapplyAST(final Object fn, final Object args, final Object namedArgs) {
  super();
  this.fn = fn;
  this.args = args;
  this.namedArgs = namedArgs;
}
public final NAST getChild_fn() {
  final NAST tmp_fn = (NAST)Util.demand(fn);
  fn = tmp_fn;
  return tmp_fn;
}

/**
 * The cast checks only that a ConsCell is present. Element types, which getType gives as Maybe AST
 * for args and Pair of String and Maybe AST for namedArgs, are not checked here.
 */
public final ConsCell getChild_args() {
  final ConsCell tmp_args = (ConsCell)Util.demand(args);
  args = tmp_args;
  return tmp_args;
}

public final ConsCell getChild_namedArgs() {
  final ConsCell tmp_namedArgs = (ConsCell)Util.demand(namedArgs);
  namedArgs = tmp_namedArgs;
  return tmp_namedArgs;
}

  
@Override
public final Object getChild(final int i) {
  switch(i) {
  case i_fn: return getChild_fn();
  case i_args: return getChild_args();
  case i_namedArgs: return getChild_namedArgs();
  default: return null;
  }
}
@Override
public final Object getChildLazy(final int i) {
  switch(i) {
  case i_fn: return fn;
  case i_args: return args;
  case i_namedArgs: return namedArgs;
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
  return 3;
}

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_util_applyAST;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Child tables have three slots, one per child, and childInhContextTypeVars holds -1 for each.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  childInheritedAttributes[i_fn] = new Lazy[NAST.num_inh_attrs];
  childTransInheritedAttributes[i_fn] = new Lazy[NAST.num_syn_attrs][];
  childTransDecSites[i_fn] = new Lazy[NAST.num_syn_attrs];
}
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
  return "silver:reflect:util:applyAST";
}

/**
 * Arguments are demanded left to right: fn, then args, then namedArgs. The context is forwarded to
 * Reflection.applyAST, and a failed demand, cast or application is rethrown as a TraceException
 * naming the function.
 */
public static final NEither invoke(final OriginContext originCtx, final Object fn, final Object args, final Object namedArgs) {
  
  try {
    return Reflection.applyAST(originCtx, (NAST)Util.demand(fn), (ConsCell)Util.demand(args), (ConsCell)Util.demand(namedArgs));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:reflect:util:applyAST", t);
  }
  
}

public static final NodeFactory<NEither> factory = new Factory();

public static final class Factory extends NodeFactory<NEither> {
  
  public Factory() { }

  @Override
  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children must hold at least three entries, in fn, args, namedArgs order. With fewer,
    // ArrayIndexOutOfBoundsException is thrown before invoke runs.
    return PapplyAST.invoke(originCtx, children[0], children[1], children[2]);
  }
  
  @Override
  public final AppTypeRep getType() {
    // The nested applications spell AST -> [Maybe AST] -> [Pair String (Maybe AST)] -> Either
    // String AST, with 3 given to FunctionTypeRep as the arity.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:core:AST")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:AST"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
  }

  @Override
  public final String toString() {
    return "silver:reflect:util:applyAST";
  }

} 

}
