/*
 * Defines the function node for silver:core:lift5, which takes a function child f and five further
 * children and combines them through members of a stored CApply instance. invoke decorates a node
 * holding the six arguments and returns the result of five factory calls nested inside Thunk
 * objects. The innermost call passes the Pcurry5 result and child x to the map factory of the
 * Functor super. Each of the four outer calls passes the previous thunk and the next child, y, z,
 * p, then q, to the ap factory. Children are read lazily through the decorated context, and the
 * nested Factory binds the CApply and reports the type.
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

public final class Plift5 extends FunctionNode {

/**
 * Indices 0–5 must follow constructor order, because getChild, getChildLazy, childAsIsLazy and
 * Factory.invoke share this numbering.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
public static final int i_q = 5;
/**
 * Every per-local array below is sized from this Init value when the class loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_lift5;

public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables have six slots, so an index outside 0–5 throws ArrayIndexOutOfBoundsException
 * in the getters below.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds the argument as given until its getter stores the forced value over it.
 */
private Object f;
private Object x;
private Object y;
private Object z;
private Object p;
private Object q;
/**
 * Both factories used by invoke come from this instance, read back through getNode on the
 * decorated context.
 */
public final CApply d_silver_core_Apply_a0;
public Plift5(final CApply d_silver_core_Apply_a0 ,  final  Object  f ,  final  Object  x ,  final  Object  y ,  final  Object  z ,  final  Object  p ,  final  Object  q )
{ 
  super();
  this.f = f;
  this.x = x;
  this.y = y;
  this.z = z;
  this.p = p;
  this.q = q;
  this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;

}
/**
 * Util.demand forces f and the result replaces the field, so a second call reuses it; the cast
 * requires f to produce a NodeFactory.
 */
public final NodeFactory<? extends Object>  getChild_f() {
  final NodeFactory<? extends Object>  result = (NodeFactory<? extends Object> )Util.demand(this.f);
  f = result;
  return result;
}
/**
 * Same force-and-cache pattern as getChild_f, without a cast; the other child getters repeat it.
 */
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
public final Object  getChild_q() {
  final Object  result = Util.demand(this.q);
  q = result;
  return result;
}
/**
 * Forcing lookup by index; any index outside 0–5 falls to default and returns null.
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
  case i_q:
  {
    return this.getChild_q();
    }
  default: return null;
  }
}
/**
 * Unlike getChild this never forces, returning either the original argument or an already cached
 * forced value.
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
  case i_q:
  {
    return this.q;
    }
  default: return null;
  }
}
/**
 * No child declares a site, so null is returned for every index.
 */
public Lazy getChildDecSite(final int i) {
  switch(i) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 6;
}

/**
 * These accessors index the static tables directly with no range check.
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

/**
 * The same string appears in Factory.toString and in the TraceException message.
 */
public String getName() {
  return "silver:core:lift5";

}
// ap(ap(ap(ap(map(curry5(f), x), y), z), p), q)
public static  Object  invoke(final OriginContext originCtx, final CApply  ap ,  final  Object  _f ,  final  Object  _x ,  final  Object  _y ,  final  Object  _z ,  final  Object  _p ,  final  Object  _q )
{ 
  // A Throwable raised anywhere before invoke returns, including one from a thunk forced in that
  // time, is wrapped in a TraceException naming lift5.
  try {
  // Decoration produces the context that both the getNode casts and the childAsIsLazy calls read
  // from.
  final  DecoratedNode  context= (new Plift5(ap, _f  ,  _x  ,  _y  ,  _z  ,  _p  ,  _q )).decorate(originCtx);
  // Outermost of four ap calls: it receives the thunk for the inner levels and child q, with null
  // annotations.
  return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift5)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // Nothing inside an eval runs until its thunk is forced, so unneeded levels are never
     // computed.
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift5)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift5)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift5)(context.getNode())).d_silver_core_Apply_a0.getMember_ap())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // Only this innermost level uses map, taken from the Functor super of CApply, and it pairs
     // the curried function with child x.
     public final  Object  eval()
    { return ((
      (NodeFactory<? extends Object> )Util.uncheckedCast(((Plift5)(context.getNode())).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map())
    )).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
     // Pcurry5 receives f through childAsIsLazy, so f stays unforced at this point.
     public final  Object  eval()
    { return Pcurry5.invoke(originCtx, context.childAsIsLazy(i_f));
      
    }
  }), context.childAsIsLazy(i_x)}, null);
      
    }
  }), context.childAsIsLazy(i_y)}, null);
      
    }
  }), context.childAsIsLazy(i_z)}, null);
      
    }
  }), context.childAsIsLazy(i_p)}, null);
      
    }
  }), context.childAsIsLazy(i_q)}, null);
}
 catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:lift5", t);    
  } 
}
/**
 * Returns a fresh Factory bound to the given CApply on every call.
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
 * children[0] to children[5] become f, x, y, z, p, q and annotations go unused; fewer than six
 * entries throws ArrayIndexOutOfBoundsException.
 */
public final Object invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) { 
  return Plift5.invoke(originCtx, this.d_silver_core_Apply_a0, children[0],children[1],children[2],children[3],children[4],children[5]);
}  public final AppTypeRep getType() { 
  // Seven fresh type variables: fv0–fv4 are the parameters and fv5 the result of the inner
  // function, and fv6 is applied to each.
  String[] node_types = new String[0];
  VarTypeRep fv0 = new VarTypeRep();
  VarTypeRep fv1 = new VarTypeRep();
  VarTypeRep fv2 = new VarTypeRep();
  VarTypeRep fv3 = new VarTypeRep();
  VarTypeRep fv4 = new VarTypeRep();
  VarTypeRep fv5 = new VarTypeRep();
  VarTypeRep fv6 = new VarTypeRep();
  // fnType applies FunctionTypeRep(5) to fv0 through fv4 as parameters and fv5 as result.
  AppTypeRep fnType = new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, node_types), fv0), fv1), fv2), fv3), fv4), fv5);
  // FunctionTypeRep(6) needs seven applications, six parameters then the result: fnType, t1, t3,
  // t5, t7 and t9 are the parameters and t11 is the result.
  AppTypeRep t0 = new AppTypeRep(new FunctionTypeRep(6, node_types), fnType);
  // Worked result: t12 reads as (fv0,fv1,fv2,fv3,fv4)->fv5, fv6 fv0, fv6 fv1, fv6 fv2, fv6 fv3,
  // fv6 fv4 -> fv6 fv5.
  AppTypeRep t1 = new AppTypeRep(fv6, fv0);
  AppTypeRep t2 = new AppTypeRep(t0, t1);
  AppTypeRep t3 = new AppTypeRep(fv6, fv1);
  AppTypeRep t4 = new AppTypeRep(t2, t3);
  AppTypeRep t5 = new AppTypeRep(fv6, fv2);
  AppTypeRep t6 = new AppTypeRep(t4, t5);
  AppTypeRep t7 = new AppTypeRep(fv6, fv3);
  AppTypeRep t8 = new AppTypeRep(t6, t7);
  AppTypeRep t9 = new AppTypeRep(fv6, fv4);
  AppTypeRep t10 = new AppTypeRep(t8, t9);
  AppTypeRep t11 = new AppTypeRep(fv6, fv5);
  AppTypeRep t12 = new AppTypeRep(t10, t11);
  return t12;
  } 
  public final String toString() { 
    return "silver:core:lift5";
  }
}
}
