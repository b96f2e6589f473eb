/*
 * Produces a Silver expression naming silver:core:pure, with the given Location attached to each
 * node it creates. invoke decorates a PmonadReturn node around the location and returns a
 * PbaseExpr that wraps a PqNameId, which in turn wraps the Pname for that string. Each inner layer
 * sits in a Thunk and is built only on demand. The static attribute tables tell decoration how
 * many inherited and synthesized slots the Location child has. Factory offers the same call
 * through an argument array, with the type Location to Expr.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.core.NLocation;

public final class PmonadReturn extends FunctionNode {
/**
 * Position of the location child. invoke fetches it from the decorated node by this index, and
 * index 0 is the only one getChild answers.
 */
public static final int i_l = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadReturn;
public static final String[] occurs_local = new String[num_local_attrs];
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
static {
// Sized from NLocation's attribute counts because the sole child is a Location. With one entry per
// table, only key 0 is valid.
childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
}private Object child_l;

public PmonadReturn(final Object c_l) {
  child_l = c_l;
}

public final NLocation getChild_l() {
  // Demands the argument once and caches the Location in the field, replacing the unevaluated
  // value.
  NLocation result = (NLocation)Util.demand(child_l);
  child_l = result;
  return result;
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return getChild_l();
  default:
    return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    // Gives back whatever the field holds, forced or not, without demanding it.
    return child_l;
  default:
    return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  // There are no child decoration sites, so null comes back for any index.
  switch(index) {
  default:
    return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:extension:implicit_monads:monadReturn";
}

public static NExpr invoke(final OriginContext originCtx, final Object c_l) {
  try {
    // Decoration is needed to reach the child via childDecoratedLazy. transformUndecorate strips
    // the decoration so each constructor gets a bare Location.
    final DecoratedNode context = (new PmonadReturn(c_l)).decorate(originCtx);
    // Layers run from the inside out: Pname with "silver:core:pure", then PqNameId, then
    // PbaseExpr, all sharing one location.
    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return Pname.invoke(originCtx, new StringCatter("silver:core:pure"), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
                  }

                }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
            }

          }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
  } catch (Throwable __t) {
    // The thunks are not run inside this try, so it wraps only errors from creating and decorating
    // the node, adding the function's name to the trace.
    throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadReturn", __t);
  }}

public static final NodeFactory<NExpr> factory;

/**
 * Lets the function be invoked by argument array; the first child is the location and annotations
 * go unused.
 */
public static final class Factory extends NodeFactory<NExpr> {
  @Override
  public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PmonadReturn.invoke(originCtx, children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Encodes Location -> Expr as a one-parameter function type applied to Location, then to Expr.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:implicit_monads:monadReturn";
  }

}
static {
  // The one factory instance, set up in the class's static initializer.
  factory = new Factory();
}
}
