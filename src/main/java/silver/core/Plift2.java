/*
 * Lifts a two-argument function f over values x and y through the supplied Apply dictionary. f is
 * passed through Pcurry.invoke and mapped over x with the map member of the dictionary's Functor
 * super, and the result is combined with y by the ap member. invoke decorates a node holding the
 * three arguments and nests the steps in thunks, so each inner step runs only when the step around
 * it forces its argument. Factory captures the dictionary and feeds children 0, 1 and 2 in as f, x
 * and y.
 */
package silver.core;

public final class Plift2 extends common.FunctionNode {

/**
 * Child slots f, x and y sit at 0, 1 and 2, matching Factory's array order.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift2;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
/**
 * Read back from the decorated node inside each thunk rather than captured from invoke's
 * parameter.
 */
public final CApply d_silver_core_Apply_a0;

public Plift2(final CApply apply, final Object f, final Object x, final Object y) {
this.child_f = f;
this.child_x = x;
this.child_y = y;
this.d_silver_core_Apply_a0 = apply;
}

/**
 * Casts the forced value to NodeFactory, so a child that is not one fails here with a
 * ClassCastException; the cast value replaces the stored one, so it is forced only once.
 */
public final common.NodeFactory<? extends Object> getChild_f() {
  common.NodeFactory<? extends Object> undecorated = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_f);
  this.child_f = undecorated;
  return undecorated;
}
public final Object getChild_x() {
  Object undecorated = common.Util.demand(this.child_x);
  this.child_x = undecorated;
  return undecorated;
}
public final Object getChild_y() {
  Object undecorated = common.Util.demand(this.child_y);
  this.child_y = undecorated;
  return undecorated;
}

@Override
public Object getChild(final int i) {
    
  switch(i) {
    case i_f : return getChild_f();
    case i_x : return getChild_x();
    case i_y : return getChild_y();
    // Indices outside 0 to 2 yield null.
    default : return null;
  }
}

@Override
public Object getChildLazy(final int i) {
    
  switch(i) {
    // Returns the stored child, unforced until the matching getChild_ accessor has run.
    case i_f : return child_f;
    case i_x : return child_x;
    case i_y : return child_y;
    default : return null;
  }
}

@Override
public common.Lazy getChildDecSite(final int i) {
    
  switch(i) {
   // No child has a declaration site; every index yields null.
   default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
return 3;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return localTransInheritedAttributes[i];
}

@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
  return childTransInheritedAttributes[i];
}

@Override
public common.Lazy[] getLocalTransDecSites(final int i) {
  return localTransDecSites[i];
}

@Override
public common.Lazy[] getChildTransDecSites(final int i) {
  return childTransDecSites[i];
}

@Override
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}

@Override
public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:core:lift2";
}


/**
 * Result is ap(map(Pcurry(f), x), y). Evaluation order: ap is called first with a thunk for the
 * map step plus y. The map thunk runs only when ap forces it, and Pcurry.invoke on f runs only
 * when map forces its first argument. Any Throwable raised inside this call becomes a
 * TraceException naming lift2.
 */
public static Object invoke(final common.OriginContext originCtx, final CApply apply, final Object f, final Object x, final Object y) {
try {
  final common.DecoratedNode context = (new Plift2(apply, f, x, y)).decorate(originCtx);
  
  return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((Plift2)context.getNode()).d_silver_core_Apply_a0.getMember_ap())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Runs only when ap forces its first argument; x is passed on through childAsIsLazy.
    return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((Plift2)context.getNode()).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // f is handed over unforced; Pcurry.invoke runs only when map forces this thunk.
    return Pcurry.invoke(originCtx, context.childAsIsLazy(i_f));
  }
}), context.childAsIsLazy(i_x)}, null);
  }
}), context.childAsIsLazy(i_y)}, null);
} catch (Throwable t) {
  throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:lift2", t);
}
}

public static final common.NodeFactory<? extends Object> getFactory(final CApply apply) {
return new Factory(apply);
}

public static final class Factory extends common.NodeFactory<Object> {
public final CApply d_silver_core_Apply_a0;

public Factory(final CApply apply) {
this.d_silver_core_Apply_a0 = apply;
}

@Override
public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// children[0], [1] and [2] become f, x and y; the named-argument array is not used.
return Plift2.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2]);
}

@Override
public final common.AppTypeRep getType() {
  // freshTypeVar_26 and 27 are f's parameter types and 28 its result; 29 is the variable applied
  // to each, so x, y and the result have types 29 26, 29 27 and 29 28.
  common.VarTypeRep freshTypeVar_26 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_27 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_28 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_29 = new common.VarTypeRep();
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar_26), freshTypeVar_27), freshTypeVar_28)), new common.AppTypeRep(freshTypeVar_29, freshTypeVar_26)), new common.AppTypeRep(freshTypeVar_29, freshTypeVar_27)), new common.AppTypeRep(freshTypeVar_29, freshTypeVar_28));
}

@Override
public final String toString() {
return "silver:core:lift2";
}

}
}
