/*
 * Lifts a three-argument function f over values x, y and z through the supplied Apply dictionary.
 * f goes through Pcurry3.invoke and is mapped over x by the map member of the dictionary's Functor
 * super. The result is then combined first with y and then with z by two calls to the ap member.
 * invoke decorates a node holding the four arguments and nests each step in a thunk, so a step
 * runs only when the call around it forces its argument. Factory captures the dictionary and feeds
 * children 0 to 3 in as f, x, y and z.
 */
package silver.core;

public final class Plift3 extends common.FunctionNode {

/**
 * Child slots f, x, y and z sit at 0 to 3, the order Factory reads them from its array.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift3;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_f;
private Object child_x;
private Object child_y;
private Object child_z;
/**
 * Read back from the decorated node inside each thunk, so all three nested calls use the same
 * dictionary.
 */
public final CApply d_silver_core_Apply_a0;

public Plift3(final CApply apply, final Object f, final Object x, final Object y, final Object z) {
this.child_f = f;
this.child_x = x;
this.child_y = y;
this.child_z = z;
this.d_silver_core_Apply_a0 = apply;
}

/**
 * Casts the forced value to NodeFactory, so a child that is not one fails here with a
 * ClassCastException; the forced value is stored back so it is demanded only once.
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
public final Object getChild_z() {
  Object undecorated = common.Util.demand(this.child_z);
  this.child_z = undecorated;
  return undecorated;
}

@Override
public Object getChild(final int i) {
    
  switch(i) {
    case i_f : return getChild_f();
    case i_x : return getChild_x();
    case i_y : return getChild_y();
    case i_z : return getChild_z();
    // Indices outside 0 to 3 yield null.
    default : return null;
  }
}

@Override
public Object getChildLazy(final int i) {
    
  switch(i) {
    // Returns the stored child as is, unforced until its getChild_ accessor has run.
    case i_f : return child_f;
    case i_x : return child_x;
    case i_y : return child_y;
    case i_z : return child_z;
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
return 4;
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
  return "silver:core:lift3";
}


/**
 * Result is ap(ap(map(Pcurry3(f), x), y), z). Only the outer ap is called directly. The inner ap,
 * the map and Pcurry3.invoke each run only when the call above forces its first argument, so a
 * dictionary whose ap never forces it would skip them. Any Throwable raised inside this call
 * becomes a TraceException naming lift3.
 */
public static Object invoke(final common.OriginContext originCtx, final CApply apply, final Object f, final Object x, final Object y, final Object z) {
try {
  final common.DecoratedNode context = (new Plift3(apply, f, x, y, z)).decorate(originCtx);
  
  // Outermost call: z is the last argument supplied, after the thunk that combines x and y.
  return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((Plift3)context.getNode()).d_silver_core_Apply_a0.getMember_ap())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // The inner ap combines the mapped x with y; it is reached only through the outer call's first
    // argument.
    return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((Plift3)context.getNode()).d_silver_core_Apply_a0.getMember_ap())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // map pairs the Pcurry3 result with x, which is still unforced.
    return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((Plift3)context.getNode()).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // f is handed over through childAsIsLazy, not forced here.
    return Pcurry3.invoke(originCtx, context.childAsIsLazy(i_f));
  }
}), context.childAsIsLazy(i_x)}, null);
  }
}), context.childAsIsLazy(i_y)}, null);
  }
}), context.childAsIsLazy(i_z)}, null);
} catch (Throwable t) {
  throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:lift3", t);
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
// children[0] to [3] become f, x, y and z; the named-argument array is not used.
return Plift3.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2], children[3]);
}

@Override
public final common.AppTypeRep getType() {
  // freshTypeVar_34 to 36 are f's parameter types and 37 its result; 38 is the variable applied to
  // each, so x, y, z and the result have types 38 34, 38 35, 38 36 and 38 37.
  common.VarTypeRep freshTypeVar_34 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_35 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_36 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_37 = new common.VarTypeRep();
common.VarTypeRep freshTypeVar_38 = new common.VarTypeRep();
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), freshTypeVar_34), freshTypeVar_35), freshTypeVar_36), freshTypeVar_37)), new common.AppTypeRep(freshTypeVar_38, freshTypeVar_34)), new common.AppTypeRep(freshTypeVar_38, freshTypeVar_35)), new common.AppTypeRep(freshTypeVar_38, freshTypeVar_36)), new common.AppTypeRep(freshTypeVar_38, freshTypeVar_37));
}

@Override
public final String toString() {
return "silver:core:lift3";
}

}
}
