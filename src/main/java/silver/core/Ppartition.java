/*
 * Splits a list into a Pair of two lists by testing each element with a Boolean-valued function:
 * an element that passes goes to the first list, and one that fails goes to the second, keeping
 * its place in order. invoke decorates a fresh node holding the function and the list to get a
 * context, then checks for an empty list, applies the function to the head, and returns a Pair
 * whose parts are delayed thunks. Those thunks read the fst and snd of a local attribute through
 * the context, so the work for the rest of the list happens only when a part is demanded. Factory
 * wraps invoke in the NodeFactory interface and describes its polymorphic type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;

public final class Ppartition extends FunctionNode {
/**
 * Positions of the function and the list among the children; context.childAsIs and childAsIsLazy
 * use these.
 */
public static final int i_f = 0;
public static final int i_lst = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_partition;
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
 * Holds -1 for both children.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

 
/**
 * Each field holds the raw argument, which may be delayed, until a getter forces it and caches the
 * result.
 */
private Object child_f;
private Object child_lst;
public Ppartition(final Object c_f, final Object c_lst) {
super();
this.child_f = c_f;
this.child_lst = c_lst;
}

/**
 * An unchecked cast, so a function of the wrong type is noticed only when it is invoked.
 */
public final NodeFactory<Boolean> getChild_f() {
  final NodeFactory<Boolean> result = (NodeFactory<Boolean>) Util.demand(child_f);
  child_f = result;
  return result;
}

public final ConsCell getChild_lst() {
  final ConsCell result = (ConsCell) Util.demand(child_lst);
  child_lst = result;
  return result;
}

public Object getChild(final int index) {
  switch(index) {
  case 0: {
    return getChild_f();
  }
  case 1: {
    return getChild_lst();
  }
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
 switch(index) {
  case 0: {
    return child_f;
  }
  case 1: {
    return child_lst;
  }
  default: return null;
 }
}

@Override
public Lazy getChildDecSite(final int index) {
 // Neither child has a declaration site, so this returns null for every index.
 switch(index) {
  default: return null;
 }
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

@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
  return "silver:core:partition";
}public static NPair invoke(final OriginContext originCtx, final Object c_f, final Object c_lst) {
  // An empty list gives Pair(nil, nil) without calling f at all; otherwise f is called once on the
  // head, and its result picks which side the head goes to.
  try {
  final DecoratedNode context;
    // The decorated context is captured by every thunk below, which is how the delayed parts reach
    // the children and the recursive local after invoke has returned.
    context  = new silver.core.Ppartition(c_f, c_lst).decorate(originCtx);
    return
      (silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(i_lst)))
      ? new silver.core.Ppair(false, (ConsCell) ConsCell.nil, (ConsCell) ConsCell.nil)
      : ((((NodeFactory<Boolean>) context.childAsIs(i_f)).invoke(
          originCtx,
          new Object[] {
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              // The head is wrapped in a thunk, so it is computed only if f actually uses its
              // argument.
              public final Object eval() {
                return silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_lst));
              }
            })},
          null
        ))).booleanValue()
        ? new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                       // f true: first is the head consed onto the local's fst, and second is the
                       // local's snd unchanged.
                       public final Object eval() {
                         return
                           silver.core.Pcons.invoke(originCtx, 
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                               public final Object eval() {
                                 return silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_lst));
                               }
                             }),
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                               public final Object eval() {
                                 return
                                   (context.localDecorated(Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition)).
                                     synthesized(Init.silver_core_fst__ON__silver_core_Pair);
                               }
                             }));
                       }
                    }),
                    new Thunk(new Thunk.Evaluable<Object>() {
                       public final Object eval() {
                         return
                           (context.localDecorated(Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition)).
                               synthesized(Init.silver_core_snd__ON__silver_core_Pair);
                       }
                    }))
        : new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                       // f false: for a list starting with 1 where f(1) is false, the result is
                       // (local.fst, 1 :: local.snd).
                       public final Object eval() {
                         return
                           (context.localDecorated(Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition)).
                               synthesized(Init.silver_core_fst__ON__silver_core_Pair);
                       }
                    }),
                    new Thunk(new Thunk.Evaluable<Object>() {
                       public final Object eval() {
                         return
                           silver.core.Pcons.invoke(originCtx, 
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                               public final Object eval() {
                                 return silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_lst));
                               }
                             }),
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                               public final Object eval() {
                                 return
                                   (context.localDecorated(Init.silver_core_List_sv_208_2_recurse__ON__silver_core_partition)).
                                     synthesized(Init.silver_core_snd__ON__silver_core_Pair);
                               }
                             }));
                       }
                    }));
  } catch (Throwable t) {
    // Only errors raised while invoke itself runs are wrapped here; a thunk forced after invoke
    // returns runs outside this try.
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:partition", t);
  }
  
}

public static final class Factory extends NodeFactory<NPair> {

  @Override
  public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children[0] is the function and children[1] the list; the third parameter is not used.
    return (NPair)Ppartition.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final AppTypeRep getType() {
    // One fresh type variable a is shared by every position, giving (a -> Boolean) -> [a] ->
    // Pair<[a], [a]>.
    final VarTypeRep freshTypeVar_402 = new VarTypeRep();
    return (AppTypeRep)
      new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(2, new String[] { }),
            new AppTypeRep(
              new AppTypeRep(
                new FunctionTypeRep(1, new String[] { }),
                freshTypeVar_402
              ),
              new BaseTypeRep("Boolean")
            )
          ),
          new AppTypeRep(
            new BaseTypeRep("[]"),
            freshTypeVar_402
          )
        ),
        new AppTypeRep(
          new AppTypeRep(
            new BaseTypeRep("silver:core:Pair"),
            new AppTypeRep(
              new BaseTypeRep("[]"),
              freshTypeVar_402
            )
          ),
          new AppTypeRep(
            new BaseTypeRep("[]"),
            freshTypeVar_402
          )
        )
      );
  }

  @Override
  public final String toString() {
    return "silver:core:partition";
  }
}

public static final NodeFactory<NPair> factory = new Factory();
}
