/*
 * Implements silver:core:mapFlipped, which forwards to the map member of a Functor dictionary with
 * its two arguments swapped. The dictionary is fixed when getFactory builds a Factory and is
 * passed into each node, so there is no single static factory. invoke decorates a node holding x
 * and f, then hands map the lazy f first and the lazy x second, forcing neither. map's result is
 * returned directly.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;

public final class PmapFlipped extends FunctionNode {

/**
 * x is child 0 and f is child 1, so Factory.invoke reads x from children[0]; map receives the two
 * in the opposite order.
 */
public static final int i_x = 0;
public static final int i_f = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_mapFlipped;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * No static block fills child slots here, so every entry of the child attribute arrays stays
	 * null for both children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object childX;
private Object childF;
/**
 * The Functor dictionary set at construction; invoke reaches it through context.getNode() to fetch
 * map.
 */
public final CFunctor d_silver_core_Functor_a0;
public PmapFlipped(final CFunctor functor,final Object x,final Object f) {
super();
this.childX = x;
this.childF = f;
this.d_silver_core_Functor_a0 = functor;
}

public final Object getChild_x() {
// x is typed Object because its type is the open a b; demand forces it, and the field keeps the
// forced value.
Object result = common.Util.demand( this.childX );
this.childX = result;
return result;
}

public final NodeFactory<? extends Object> getChild_f() {
NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)(common.Util.<NodeFactory<? extends Object>>demand( this.childF ));
this.childF = result;
return result;
}
public Object getChild( final int index )
{
switch( index )
{

case i_x:
return this.getChild_x();

case i_f:
return this.getChild_f();

	default:	return null;
}
}

public Object getChildLazy( final int index )
{
switch( index )
{

case i_x:
return this.childX;

case i_f:
return this.childF;

	default:	return null;
}
}
/**
 * With no cases, this returns null for every index.
 */
public common.Lazy getChildDecSite( final int index )
{
switch( index )
{

	default:	return null;
}
}

public final int getNumberOfChildren(){
	return 2;
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}

public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override 
public final String getNameOfLocalAttr( final int index ) {
	return occurs_local[index];
}

public String getName() {
	return "silver:core:mapFlipped";
}

/**
 * For example, children {xs, g} reach map as {g, xs}. childAsIsLazy leaves both unevaluated, so
 * forcing them is up to map. Any Throwable from building the node or calling map is wrapped in a
 * TraceException that names this function.
 */
public static Object invoke(final common.OriginContext originCtx, final CFunctor cFunctor, final Object alpha, final Object beta) {
	try {
	final DecoratedNode context = (new PmapFlipped(cFunctor, alpha, beta)).decorate(originCtx);

return ((NodeFactory ) common.Util.uncheckedCast( ( (PmapFlipped)context.getNode() ).d_silver_core_Functor_a0.getMember_map() ) ).invoke( originCtx, new Object[] { context.childAsIsLazy( PmapFlipped.i_f ), context.childAsIsLazy( PmapFlipped.i_x ) }, null );
	} catch (final Throwable t) { 
  throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapFlipped", t);
}
}

/**
 * Each call makes a new Factory bound to the given dictionary.
 */
public static final NodeFactory<? extends Object> getFactory( final CFunctor cFunctor) {
	return new Factory(cFunctor);
}

/**
 * A factory holds one dictionary, so every call through it maps with that same Functor.
 */
public static final class Factory extends NodeFactory<Object> {
	public final CFunctor d_silver_core_Functor_a0;
	public Factory(final CFunctor functor) {
		this.d_silver_core_Functor_a0 = functor;
	}
	@Override public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	return PmapFlipped.invoke(originCtx, this.d_silver_core_Functor_a0, children[0], children[1]);
	}
	@Override public final AppTypeRep getType()
	{
	// The type takes a b and a function from b to c and gives a c, with the container variable a
	// shared by the argument and the result.
	final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); final VarTypeRep c = new VarTypeRep();

	return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {} ), new AppTypeRep( a , b ) ), new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[] {} ), b ), c ) ), new AppTypeRep( a , c ) );
	}
	public final String toString() {
		return "silver:core:mapFlipped";
	}
}

}
