/*
 * Implements the Silver function when_. Given an Applicative dictionary, a plain Boolean `cond`
 * and an applicative Unit action `body`, it returns `body` when `cond` is true and pure(unit)
 * otherwise. invoke builds and decorates a node holding the children, tests `cond`, and asks the
 * context for `body` only in the true branch; in the false branch it calls the dictionary's pure
 * member with a thunk that builds a Punit. PwhenM reaches this function through getFactory with
 * `body` pre-filled, and Factory captures the dictionary so that callers pass only the two
 * children.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pwhen_ extends FunctionNode 
{
	/**
	 * Child positions are `cond` at index 0 and `body` at index 1, matching the children[0] and
	 * children[1] reads in Factory.
	 */
	public static final int i_cond = 0;
	public static final int i_body = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_when_;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	

	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object cond;
	private Object body;
	/**
	 * The Applicative dictionary is fixed at construction; invoke reads its pure member back
	 * through the decorated node.
	 */
	public final CApplicative d_silver_core_Applicative_a0;

	public Pwhen_(final CApplicative p__applicative,final Object __cond, final Object __body)
	{
		super();
		this.cond = __cond;
		this.body = __body;
		this.d_silver_core_Applicative_a0 = p__applicative;
	}
	
	public final Boolean getChild_cond()
	{
		// The cast throws ClassCastException if the demanded `cond` is not a Boolean. The forced
		// value replaces the field, so it is demanded only once.
		final Boolean undecorated = (Boolean) Util.demand(this.cond);
		this.cond = undecorated;
		return undecorated;
	}
	
	public final Object getChild_body()
	{
		final Object undecorated = Util.demand(this.body);
		this.body = undecorated;
		return undecorated;
	}


	@Override
	public Object getChild(final int index)
	{
		switch(index)
		{
			case i_cond:
				return this.getChild_cond();
			case i_body:
				return this.getChild_body();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the stored field without forcing it, so it may still be a thunk unless getChild_cond
	 * or getChild_body has already replaced it.
	 */
	@Override
	public Object getChildLazy(final int index)
	{
		switch(index)
		{
			case i_cond:
				return this.cond;
			case i_body:
				return this.body;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index)
	{
		switch(index)
		{
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren()
	{
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key)  {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key)  {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key)  {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key)  {
		return localDecSites[key];
	}

	
	/* Provide the following methods: */

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:when_";
	}
	

	// Invoke operation:
	
	public final static Object invoke(final OriginContext originCtx, final CApplicative p__applicative,final Object __cond, final Object __body) {
		try {
			final DecoratedNode context = (new Pwhen_(p__applicative,__cond,__body)).decorate(originCtx);
// For example, `cond` true returns `body` itself, while `cond` false returns pure(unit) and never
// requests `body` from the context. The unit argument to pure is wrapped in a thunk, so the Punit
// is built only when that thunk is forced.
return ((Boolean)context.childAsIs(i_cond)).booleanValue() ? context.childAsIs(i_body) : ((NodeFactory<Object>)Util.<Object>uncheckedCast(((Pwhen_)context.getNode()).d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){return new Punit(false);}})}, null);

		}
		catch(Throwable t)
		{
			// Any Throwable raised during this call is rethrown tagged with the function name, so
			// failures point back to when_.
			throw new TraceException("Error while evaluating function silver:core:when_", t);
		}
	}

	public final static NodeFactory<? extends Object> getFactory(final CApplicative p__applicative)
	{
		return new Factory(p__applicative); 
	}

	
	/**
	 * Captures the Applicative dictionary; invoke passes children[0] as `cond` and children[1] as
	 * `body`, and annotations are ignored.
	 */
	public final static class Factory extends NodeFactory<Object>
	{
	public final CApplicative d_silver_core_Applicative_a0;
	public Factory(final CApplicative p__applicative) 
	{
		super();
		this.d_silver_core_Applicative_a0 = p__applicative;
	}
	
	@Override
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return Pwhen_.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0],children[1]);
	}
	
	@Override
	public final AppTypeRep getType() {
		final VarTypeRep m = new VarTypeRep();
		// Encodes (Boolean, m Unit) -> m Unit. Unlike whenM, the first argument is a plain Boolean
		// rather than m Boolean, with a fresh m on each call.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(m, new BaseTypeRep("silver:core:Unit"))), new AppTypeRep(m, new BaseTypeRep("silver:core:Unit")));
	}
	
	@Override
	public final String toString() {
		return "silver:core:when_";
	}
	}

	
	
}
