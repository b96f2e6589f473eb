/*
 * Builds a Silver expression that refers to the name silver:core:alt, and tags every node of that
 * expression with the one Location child it is given. invoke wraps the child in a PmonadPlus node
 * and decorates it. It then nests a Pname inside a PqNameId inside a PbaseExpr, building each in a
 * Thunk so that nothing is constructed until it is demanded. The static arrays describe the
 * child's attribute slots to the decoration machinery. Factory lets the same function be called
 * with an argument array and reports its type as Location to Expr.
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

public final class PmonadPlus extends FunctionNode {
/**
 * Index of the only child, the location. invoke uses it to read that child from the decorated
 * context, and getChild and getChildLazy map index 0 to it.
 */
public static final int i_l = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadPlus;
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
// Slot 0 is sized by the Location nonterminal's inherited and synthesized attribute counts,
// because the only child is a Location. These arrays have a single entry, so any key other than 0
// is out of range.
childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
}private Object child_l;

public PmonadPlus(final Object c_l) {
  child_l = c_l;
}

public final NLocation getChild_l() {
  // Forces the possibly lazy argument and stores the result back in the field, so later calls
  // return the evaluated Location without demanding it again.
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
    // Returns the field as it stands, which is still the unforced argument until getChild_l has
    // run once.
    return child_l;
  default:
    return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  // No child has a decoration site, so every index yields null.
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
  return "silver:compiler:extension:implicit_monads:monadPlus";
}

public static NExpr invoke(final OriginContext originCtx, final Object c_l) {
  try {
    // The node is decorated first so the child can be read back through childDecoratedLazy.
    // transformUndecorate then hands the plain Location, not its decorated form, to each
    // constructor.
    final DecoratedNode context = (new PmonadPlus(c_l)).decorate(originCtx);
    // The expression is assembled inside out: the name string goes into Pname, Pname into
    // PqNameId, and that into PbaseExpr, and all three receive the same location.
    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return Pname.invoke(originCtx, new StringCatter("silver:core:alt"), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
                  }

                }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
            }

          }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
  } catch (Throwable __t) {
    // Only failures raised while the node is created and decorated land here. The nested thunks
    // run later, when demanded, outside this try.
    throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadPlus", __t);
  }}

public static final NodeFactory<NExpr> factory;

/**
 * Adapter for calls by argument array: children[0] is the location and annotations are ignored.
 */
public static final class Factory extends NodeFactory<NExpr> {
  @Override
  public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PmonadPlus.invoke(originCtx, children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Describes Location -> Expr as a one-argument function type applied first to its parameter
    // type and then to its result type.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:implicit_monads:monadPlus";
  }

}
static {
  // Single shared factory instance, created once when the class loads.
  factory = new Factory();
}
}
