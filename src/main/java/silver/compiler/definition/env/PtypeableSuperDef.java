/*
 * Implements the function typeableSuperDef, which takes a String (sg), a Location (sl) and an
 * InstDclInfo (baseDcl) and returns a Def. invoke decorates a new node holding the three arguments
 * and returns a tcInstDef. That tcInstDef wraps a Thunk which, only when forced, builds a
 * typeableSuperDcl from the undecorated baseDcl, sg as stored, and the undecorated sl. The Factory
 * adapts a positional children array to invoke.
 */
package silver.compiler.definition.env;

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

import silver.core.NLocation;

/**
 * sg : String, sl : Location, baseDcl::InstDclInfo
 */
public final class PtypeableSuperDef extends FunctionNode {

/**
 * These indices match the constructor's argument order and the getChild switch.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_baseDcl = 2;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSuperDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * There are three slots, one per argument. The static block fills only slots 1 (Location) and 2
 * (InstDclInfo), so slot 0 for the String stays null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object sg;
private Object sl;
private Object baseDcl;
public static final NodeFactory<NDef> factory;
static {
childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[1] = new common.Lazy[NLocation.num_syn_attrs][];
childTransDecSites[1] = new common.Lazy[NLocation.num_syn_attrs];
childInheritedAttributes[2] = new common.Lazy[NInstDclInfo.num_inh_attrs];
childTransInheritedAttributes[2] = new common.Lazy[NInstDclInfo.num_syn_attrs][];
childTransDecSites[2] = new common.Lazy[NInstDclInfo.num_syn_attrs];
factory = new Factory();
}
public PtypeableSuperDef(Object sg, Object sl, Object baseDcl) {
	this.sg = sg;
	this.sl = sl;
	this.baseDcl = baseDcl;
}
/**
 * Each getter forces its stored value with Util.demand and caches the result, so later calls skip
 * evaluation; a value of the wrong type throws ClassCastException.
 */
public final StringCatter getChild_sg ()  {
	StringCatter result = (StringCatter) Util.demand(sg);
	sg = result;
	return result;
}
public final NLocation getChild_sl ()  {
	NLocation result = (NLocation) Util.demand(sl);
	sl = result;
	return result;
}
public final NInstDclInfo getChild_baseDcl ()  {
	NInstDclInfo result = (NInstDclInfo) Util.demand(baseDcl);
	baseDcl = result;
	return result;
}
@Override
public Object getChild(int index)		{
	switch (index) {
		case 0:
			return getChild_sg();
		case 1:
			return getChild_sl();
		case 2:
			return getChild_baseDcl();
		default:
			return null;
	}
}
@Override
public Object getChildLazy(int index)		{
	switch (index) {
		case 0:
			return sg;
		case 1:
			return sl;
		case 2:
			return baseDcl;
		default:
			return null;
	}
}
@Override
public Lazy getChildDecSite(int index)		{
	// No argument has a decoration site, so every index returns null.
	switch (index) {
		default:
			return null;
	}
}
@Override
public final int getNumberOfChildren()		{
	return 3;
}
@Override
public Lazy[] getLocalInheritedAttributes(int key)		{
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key)		{
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(int key)		{
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(int key)		{
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(int key)		{
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(int key)		{
	return childTransDecSites[key];
}
@Override
public Lazy getLocal(int key)		{
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(int key)		{
	return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs()		{
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(int index)		{
	return occurs_local[index];
}
@Override
public String getName()		{
	return "silver:compiler:definition:env:typeableSuperDef";
}
/**
 * Decoration happens immediately, but the typeableSuperDcl is built only when the Thunk is forced.
 * Errors raised then happen after this try has returned, so they are not wrapped in this
 * TraceException. Any Throwable raised while decorating or constructing is wrapped with the
 * function's name.
 */
public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object baseDcl)		{
	try {
		final DecoratedNode context = new PtypeableSuperDef(sg, sl, baseDcl).decorate(originCtx);
		return new PtcInstDef(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// sg is passed as stored, without undecorating, while baseDcl and sl are
				// undecorated from the context. Their order here follows the typeableSuperDcl
				// constructor: child, sourceGrammar, sourceLocation.
				return new PtypeableSuperDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_baseDcl)), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
			}
		}));
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:definition:env:typeableSuperDef", t);
	}
}
public static final class Factory extends NodeFactory<NDef>		{
	@Override
	public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)		{
		// Passes children[0], [1] and [2] as sg, sl and baseDcl; the annotations array is not read
		// because the function takes no named arguments.
		return PtypeableSuperDef.invoke(originCtx, children[0], children[1], children[2]);
	}
	@Override
	public final AppTypeRep getType()		{
		// Uses a function type with three positional arguments and no named ones, applied to
		// String, Location and InstDclInfo, with Def as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:Def"));
	}
	@Override
	public final String toString()		{
		return "silver:compiler:definition:env:typeableSuperDef";
	}
}
}
