/*
 * Computes left division in a division ring: the reciprocal of the second operand, from the
 * dictionary's recip member, is multiplied on the left of the first using mul, reached through the
 * Ring and Semiring supers. invoke wraps the operands in a node, decorates it and builds the
 * product lazily, so the reciprocal is computed only if mul demands it. Factory captures the
 * dictionary so the function can be passed around and applied to an array of operands.
 */
package silver.core;

public final class PleftDiv extends common.FunctionNode {

/**
 * Child slots: l is 0 and r is 1, the order Factory reads them from its array.
 */
public static final int i_l = 0;
public static final int i_r = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_leftDiv;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so they are shared by every node of this class.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_l;
private Object child_r;
/**
 * invoke reads this back from the decorated node, not from its own parameter.
 */
public final CDivisionRing d_silver_core_DivisionRing_a0;

public PleftDiv(final CDivisionRing divisionRing, final Object l, final Object r) {
this.child_l = l;
this.child_r = r;
this.d_silver_core_DivisionRing_a0 = divisionRing;
}

/**
 * Forces the value once and stores it back, so later calls and getChildLazy see the forced value.
 */
public final Object getChild_l() {
  Object undecorated = common.Util.demand(this.child_l);
  this.child_l = undecorated;
  return undecorated;
}
public final Object getChild_r() {
  Object undecorated = common.Util.demand(this.child_r);
  this.child_r = undecorated;
  return undecorated;
}

@Override
public Object getChild(final int i) {
    
  switch(i) {
    case i_l : return getChild_l();
    case i_r : return getChild_r();
    default : return null;
  }
}

@Override
public Object getChildLazy(final int i) {
    
  switch(i) {
    case i_l : return child_l;
    case i_r : return child_r;
    default : return null;
  }
}

@Override
public common.Lazy getChildDecSite(final int i) {
    
  switch(i) {
   // No child has a declaration site, so every index gives null.
   default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
return 2;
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
  return "silver:core:leftDiv";
}


/**
 * Result is mul(recip(r), l): with l = 6 and r = 3 over the rationals, (1/3) * 6 = 2. Any
 * Throwable raised inside this call comes back as a TraceException naming the function.
 */
public static Object invoke(final common.OriginContext originCtx, final CDivisionRing divisionRing, final Object l, final Object r) {
try {
  final common.DecoratedNode context = (new PleftDiv(divisionRing, l, r)).decorate(originCtx);
  
  // The recip thunk goes first and l second, so the reciprocal sits on the left, which matters
  // when mul does not commute.
  return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PleftDiv)context.getNode()).d_silver_core_DivisionRing_a0.getSuper_silver_core_Ring().getSuper_silver_core_Semiring().getMember_mul())).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // Runs only if mul forces its first argument; r is passed on through childAsIsLazy, not forced
    // here.
    return (common.Util.<common.NodeFactory<? extends Object>>uncheckedCast(((PleftDiv)context.getNode()).d_silver_core_DivisionRing_a0.getMember_recip())).invoke(originCtx, new Object[] {context.childAsIsLazy(i_r)}, null);
  }
}), context.childAsIsLazy(i_l)}, null);
} catch (Throwable t) {
  throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:leftDiv", t);
}
}

public static final common.NodeFactory<? extends Object> getFactory(final CDivisionRing divisionRing) {
return new Factory(divisionRing);
}

public static final class Factory extends common.NodeFactory<Object> {
public final CDivisionRing d_silver_core_DivisionRing_a0;

public Factory(final CDivisionRing divisionRing) {
this.d_silver_core_DivisionRing_a0 = divisionRing;
}

@Override
public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// children[0] is l and children[1] is r; the named-argument array is not used.
return PleftDiv.invoke(originCtx, this.d_silver_core_DivisionRing_a0, children[0], children[1]);
}

@Override
public final common.AppTypeRep getType() {
  // One variable stands for both operands and the result, so all three share a type.
  common.VarTypeRep freshTypeVar_275 = new common.VarTypeRep();
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar_275), freshTypeVar_275), freshTypeVar_275);
}

@Override
public final String toString() {
return "silver:core:leftDiv";
}

}
}
