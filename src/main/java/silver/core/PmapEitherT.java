/*
 * Implements the function silver:core:mapMaybeT... no — implements silver:core:mapEitherT as a
 * function node with two children, f and x. invoke stores both arguments unevaluated, decorates
 * the node and returns at once a new PeitherT holding a thunk. Only when that thunk is forced is f
 * demanded and applied to the run attribute of x, which is itself requested lazily. The static
 * arrays hold attribute slots shared by every instance, and Factory exposes the same call through
 * NodeFactory along with its type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.VarTypeRep;

public final class PmapEitherT extends FunctionNode {

/**
 * Child indexes follow the argument order of invoke and Factory.invoke, so children[0] is f and
 * children[1] is x.
 */
public static final int i_f = 0;
public static final int i_x = 1;
/**
 * Taken from Init, this count sizes every per-local array below; the arrays are static, so all
 * instances share them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_mapEitherT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
static{
	// Only x gets attribute slots, sized from the NEitherT counts; the f entries stay null, so the
	// child lookups below return null for index i_f.
	childInheritedAttributes[i_x] = new Lazy[NEitherT.num_inh_attrs];
	childTransInheritedAttributes[i_x] = new common.Lazy[NEitherT.num_syn_attrs][];
	childTransDecSites[i_x] = new common.Lazy[NEitherT.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field first holds the argument as passed, possibly an unevaluated thunk, and its getter
 * overwrites it with the forced value.
 */
private Object childF;
private Object childX;
public PmapEitherT(final Object f,final Object x) {
super();
this.childF = f;
this.childX = x;
}

public final NodeFactory<? extends Object> getChild_f() {
// Writing the forced value back lets later calls skip evaluation and return the same object.
NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)(common.Util.<NodeFactory<? extends Object>>demand( this.childF ));
this.childF = result;
return result;
}

public final silver.core.NEitherT getChild_x() {
silver.core.NEitherT result = (silver.core.NEitherT)(common.Util.<silver.core.NEitherT>demand( this.childX ));
this.childX = result;
return result;
}
public Object getChild( final int index )
{
switch( index )
{

case i_f:
return this.getChild_f();

case i_x:
return this.getChild_x();

	// Any index other than 0 or 1 gives null rather than an exception.
	default:	return null;
}
}

/**
 * Unlike getChild, this returns the field as stored, which stays a thunk until the matching getter
 * has run once.
 */
public Object getChildLazy( final int index )
{
switch( index )
{

case i_f:
return this.childF;

case i_x:
return this.childX;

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
	return "silver:core:mapEitherT";
}

/**
 * The try covers only building the node and the thunk; errors raised later, when the thunk is
 * forced, happen outside it and are not wrapped here.
 */
public static silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object alpha, final Object beta) {
	try {
	final DecoratedNode context = (new PmapEitherT(alpha, beta)).decorate(originCtx);

return new silver.core.PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
	public final Object eval() {
// f gets a single argument, a lazy reference to the run attribute of x, so run is computed only if
// f demands it.
return ( (NodeFactory<Object>) context.<NodeFactory<Object>>childAsIs( PmapEitherT.i_f ) ).invoke( originCtx, new Object[] { context.childDecoratedSynthesizedLazy( PmapEitherT.i_x, Init.silver_core_run__ON__silver_core_EitherT ) }, null );
}
}));
	} catch (final Throwable t) { 
  throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapEitherT", t);
}
}

public static final class Factory extends NodeFactory<silver.core.NEitherT> {
	@Override public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	return PmapEitherT.invoke(originCtx, children[0], children[1]);
	}
	@Override public final AppTypeRep getType()
	{
	// The signature takes a function from m (Either l r) to m2 (Either l2 r2) and an EitherT l m
	// r, and gives EitherT l2 m2 r2.
	final VarTypeRep m = new VarTypeRep(); final VarTypeRep l = new VarTypeRep(); final VarTypeRep r = new VarTypeRep(); final VarTypeRep m2 = new VarTypeRep(); final VarTypeRep l2 = new VarTypeRep(); final VarTypeRep r2 = new VarTypeRep();

	return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {} ), new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[] {} ), new AppTypeRep( m , new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:Either"), l ), r ) ) ), new AppTypeRep( m2 , new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:Either"), l2 ), r2 ) ) ) ), new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:EitherT"), l ), m ), r ) ), new AppTypeRep( new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:EitherT"), l2 ), m2 ), r2 ) );
	}
	public final String toString() {
		return "silver:core:mapEitherT";
	}
}

/**
 * Factory has no fields, so one shared instance serves every call.
 */
public static final NodeFactory<silver.core.NEitherT> factory = new Factory();
}
