/*
 * Defines the function node for silver:core:lift4, which takes a function child f and four further
 * children and combines them through members of a stored CApply instance. invoke wraps the five
 * arguments in a node, decorates it, and returns the result of a chain of four factory calls
 * nested inside Thunk objects. The innermost call passes the Pcurry4 result and child x to the map
 * factory from the Functor super. Each outer call passes the previous level's thunk and the next
 * child to the ap factory. The nested Factory carries the CApply so callers can invoke the
 * function with the children alone, and it also reports the function's type.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Plift4 extends FunctionNode {

/**
 * Child indices must stay 0–4 in constructor order, because getChild, getChildLazy, childAsIsLazy
 * and Factory.invoke all rely on that numbering.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
/**
 * The local count comes from Init, so every per-local array below is sized from it when the class
 * loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift4;

public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables have one slot per child index, so an index outside 0–4 makes the getters below
 * throw ArrayIndexOutOfBoundsException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds the argument as passed and, once its getter has run, the forced
 * result.
 */
private Object f;
private Object x;
private Object y;
private Object z;
private Object p;
/**
 * The CApply instance supplies both factories that invoke calls, reached through the decorated
 * node's getNode.
 */
public final CApply d_silver_core_Apply_a0;
public Plift4(final CApply d_silver_core_Apply_a0 ,  final  Object  f ,  final  Object  x ,  final  Object  y ,  final  Object  z ,  final  Object  p )
{ 
  super();
  this.f = f;
  this.x = x;
  this.y = y;
  this.z = z;
  this.p = p;
  this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;

}
/**
 * The field is replaced with the result of Util.demand, so later calls and getChildLazy see the
 * forced value; the cast assumes f yields a NodeFactory.
 */
public final NodeFactory<? extends Object>  getChild_f() {
  final NodeFactory<? extends Object>  result = (NodeFactory<? extends Object> )Util.demand(this.f);
  f = result;
  return result;
}
public final Object  getChild_x() {
  final Object  result = Util.demand(this.x);
  x = result;
  return result;
}
public final Object  getChild_y() {
  final Object  result = Util.demand(this.y);
  y = result;
  return result;
}
public final Object  getChild_z() {
  final Object  result = Util.demand(this.z);
  z = result;
  return result;
}
public final Object  getChild_p() {
  final Object  result = Util.demand(this.p);
  p = result;
  return result;
}
/**
 * Forces the chosen child; an index outside 0–4 returns null instead of throwing.
 */
public Object getChild(final int i) {
  switch(i) {
  case i_f:
  {
    return this.getChild_f();
    }
  case i_x:
  {
    return this.getChild_x();
    }
  case i_y:
  {
    return this.getChild_y();
    }
  case i_z:
  {
    return this.getChild_z();
    }
  case i_p:
  {
    return this.getChild_p();
    }
  default: return null;
  }
}
/**
 * Returns the field unforced, which is the original argument or the cached value if a getChild_
 * method already ran.
 */
public Object getChildLazy(final int i) {
  switch(i) {
  case i_f:
  {
    return this.f;
    }
  case i_x:
  {
    return this.x;
    }
  case i_y:
  {
    return this.y;
    }
  case i_z:
  {
    return this.z;
    }
  case i_p:
  {
    return this.p;
    }
  default: return null;
  }
}
/**
 * No child has a declaration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
  switch(i) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 5;
}

/**
 * The static tables are indexed as given, with no bounds check.
 */
public Lazy[] getLocalInheritedAttributes(final int i) {
  return this.localInheritedAttributes[i];
}


public Lazy[] getChildInheritedAttributes(final int i) {

  return childInheritedAttributes[i];
}

public Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return this.localTransInheritedAttributes[i];
}


public Lazy[][] getChildTransInheritedAttributes(final int i) {

  return childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
  return this.localTransDecSites[i];
}


public Lazy[] getChildTransDecSites(final int i) {

  return childTransDecSites[i];
}
public Lazy getLocal(final int i) {
  return this.localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
  return this.localDecSites[i];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

public String getName() {
  return "silver:core:lift4";

}
// ap(ap(ap(map(curry4(f), x), y), z), p)
public static  Object  invoke(final OriginContext originCtx, final CApply  ap ,  final  Object  _f ,  final  Object  _x ,  final  Object  _y ,  final  Object  _z ,  final  Object  _p )
{ 
  // Any Throwable raised while invoke runs, including one from a thunk forced before it returns,
  // is rethrown as a TraceException naming the function.
  try {
  // The decorated context is the single source for both the CApply instance and the lazily passed
  // children used below.
  final  DecoratedNode  context= (new Plift4(ap, _f  ,  _x  ,  _y  ,  _z  ,  _p )).decorate(originCtx);
  // The outermost ap call gets two positional children, the inner thunk and child p, and null
  // annotations.
  return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift4)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // Each eval runs only when its thunk is forced, so inner levels are computed only if a
     // factory demands its first argument.
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift4)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift4)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // The innermost level takes map from the Functor super of CApply, not from CApply itself, and
     // pairs it with child x.
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift4)(context.getNode())).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // childAsIsLazy hands f to Pcurry4 without forcing it.
     public final  Object  eval()
    { return Pcurry4.invoke(originCtx, context.childAsIsLazy(i_f));
      
    }
  }), context.childAsIsLazy(i_x)}, null);
      
    }
  }), context.childAsIsLazy(i_y)}, null);
      
    }
  }), context.childAsIsLazy(i_z)}, null);
      
    }
  }), context.childAsIsLazy(i_p)}, null);
}
 catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:lift4", t);    
  } 
}
/**
 * Each call builds a new Factory bound to the given CApply.
 */
public static final NodeFactory<? extends Object> getFactory(final CApply ap)
{ 
  return new Factory(ap);
}
public static final class Factory extends NodeFactory<Object> {
  public final CApply d_silver_core_Apply_a0;

 public Factory(final CApply d_silver_core_Apply_a0 )
{ 
  super();
  this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;

}
/**
 * Positions 0–4 map to f, x, y, z, p and annotations are ignored; an array shorter than five
 * throws ArrayIndexOutOfBoundsException.
 */
public final Object invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) { 
  return Plift4.invoke(originCtx, this.d_silver_core_Apply_a0, children[0],children[1],children[2],children[3],children[4]);
}  public final AppTypeRep getType() { 
  // Six fresh type variables are used: fv0–fv3 are the parameters and fv4 the result of the inner
  // function, and fv5 is applied to each of them.
  String[] node_types = new String[0];
  VarTypeRep fv0 = new VarTypeRep();
  VarTypeRep fv1 = new VarTypeRep();
  VarTypeRep fv2 = new VarTypeRep();
  VarTypeRep fv3 = new VarTypeRep();
  VarTypeRep fv4 = new VarTypeRep();
  VarTypeRep fv5 = new VarTypeRep();
  // fnType applies FunctionTypeRep(4) in turn to fv0, fv1, fv2, fv3 as parameters and fv4 as
  // result.
  AppTypeRep fnType = new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, node_types), fv0), fv1), fv2), fv3), fv4);
  // FunctionTypeRep(5) takes six applications, five parameters then the result, so fnType, t1, t3,
  // t5 and t7 are the parameters and t9 is the result.
  AppTypeRep t0 = new AppTypeRep(new FunctionTypeRep(5, node_types), fnType);
  // Worked result: t10 reads as (fv0,fv1,fv2,fv3)->fv4, fv5 fv0, fv5 fv1, fv5 fv2, fv5 fv3 -> fv5
  // fv4.
  AppTypeRep t1 = new AppTypeRep(fv5, fv0);
  AppTypeRep t2 = new AppTypeRep(t0, t1);
  AppTypeRep t3 = new AppTypeRep(fv5, fv1);
  AppTypeRep t4 = new AppTypeRep(t2, t3);
  AppTypeRep t5 = new AppTypeRep(fv5, fv2);
  AppTypeRep t6 = new AppTypeRep(t4, t5);
  AppTypeRep t7 = new AppTypeRep(fv5, fv3);
  AppTypeRep t8 = new AppTypeRep(t6, t7);
  AppTypeRep t9 = new AppTypeRep(fv5, fv4);
  AppTypeRep t10 = new AppTypeRep(t8, t9);
  return t10;
  } 
  public final String toString() { 
    return "silver:core:lift4";
  }
}
}
