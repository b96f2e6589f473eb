/*
 * Implements silver:core:mapMaybeT. Given f and x, it builds a PmaybeT whose contents are f
 * applied to the run attribute of x. invoke decorates a node holding the two unevaluated arguments
 * and returns at once. The wrapped thunk demands f and asks for run lazily only when it is itself
 * forced. Static arrays give attribute slots shared by all instances, and the static factory
 * offers the same call through NodeFactory.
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

public final class PmapMaybeT extends FunctionNode {

/**
 * Child indexes match invoke's argument order: alpha becomes f at 0 and beta becomes x at 1.
 */
public static final int i_f = 0;
public static final int i_x = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_mapMaybeT;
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
	// Only x, an NMaybeT, gets attribute slots; the f entries stay null, so child lookups at i_f
	// return null.
	childInheritedAttributes[i_x] = new Lazy[NMaybeT.num_inh_attrs];
	childTransInheritedAttributes[i_x] = new common.Lazy[NMaybeT.num_syn_attrs][];
	childTransDecSites[i_x] = new common.Lazy[NMaybeT.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds a possibly unevaluated argument until its getter forces it and stores the
 * result back.
 */
private Object childF;
private Object childX;
public PmapMaybeT(final Object f,final Object x) {
super();
this.childF = f;
this.childX = x;
}

public final NodeFactory<? extends Object> getChild_f() {
NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)(common.Util.<NodeFactory<? extends Object>>demand( this.childF ));
this.childF = result;
return result;
}

public final NMaybeT getChild_x() {
// The cast to NMaybeT fails at force time if x did not evaluate to that type.
NMaybeT result = (NMaybeT)(common.Util.<NMaybeT>demand( this.childX ));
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

	default:	return null;
}
}

/**
 * This returns the raw field, which is a thunk or the forced value depending on whether getChild_x
 * or getChild_f has already run.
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
	return "silver:core:mapMaybeT";
}

/**
 * The try wraps only node construction and decoration; failures inside f or run surface later,
 * when the returned thunk is forced, and are not wrapped by this handler.
 */
public static NMaybeT invoke(final common.OriginContext originCtx, final Object alpha, final Object beta) {
	try {
	final DecoratedNode context = (new PmapMaybeT(alpha, beta)).decorate(originCtx);

return new silver.core.PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  @Override
	public final Object eval() {
// f is applied to one argument, a lazy reference to the run attribute of x, so x's run is computed
// only if f demands it.
return ( (NodeFactory<Object>) context.<NodeFactory<Object>>childAsIs( PmapMaybeT.i_f ) ).invoke( originCtx, new Object[] { context.childDecoratedSynthesizedLazy( PmapMaybeT.i_x, Init.silver_core_run__ON__silver_core_MaybeT ) }, null );
}
}));
	} catch (final Throwable t) { 
  throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapMaybeT", t);
}
}

public static final class Factory extends NodeFactory<NMaybeT> {
	@Override public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	return PmapMaybeT.invoke(originCtx, children[0], children[1]);
	}
	@Override public final AppTypeRep getType()
	{
	// The type takes a function from m (Maybe a) to n (Maybe b) and a MaybeT m a, and gives MaybeT
	// n b.
	final VarTypeRep m = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); final VarTypeRep n = new VarTypeRep(); final VarTypeRep b = new VarTypeRep();

	return new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 2, new String[] {} ), new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 1, new String[] {} ), new AppTypeRep( m , new AppTypeRep( new BaseTypeRep("silver:core:Maybe"), a ) ) ), new AppTypeRep( n , new AppTypeRep( new BaseTypeRep("silver:core:Maybe"), b ) ) ) ), new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:MaybeT"), m ), a ) ), new AppTypeRep( new AppTypeRep( new BaseTypeRep("silver:core:MaybeT"), n ), b ) );
	}
	public final String toString() {
		return "silver:core:mapMaybeT";
	}
}

/**
 * Factory has no fields, so this single shared instance serves every call.
 */
public static final NodeFactory<NMaybeT> factory = new Factory();
}
