/*
 * Implements the Silver function whenM. It takes a monad dictionary, a monadic Boolean `cond` and
 * a monadic Unit `body`, binds `cond`, and passes the resulting Boolean to when_, which yields
 * `body` only when that Boolean is true. invoke builds and decorates a node to hold the children.
 * It then calls the dictionary's bind with `cond` and a thunk that partially applies Pwhen_'s
 * factory, built from the monad's Applicative superclass, to `body`. Factory captures the
 * dictionary so that callers pass only the two children.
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

public final class PwhenM extends FunctionNode 
{
	/**
	 * Child positions are `cond` at index 0 and `body` at index 1, and getChild, getChildLazy and
	 * Factory all rely on this order.
	 */
	public static final int i_cond = 0;
	public static final int i_body = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_whenM;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Indexed by child position, so the outer length of 2 matches getNumberOfChildren.
	 */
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
	 * The monad dictionary is fixed at construction; invoke reads it back through the decorated
	 * node to reach bind and the Applicative superclass.
	 */
	public final CMonad d_silver_core_Monad_a0;

	public PwhenM(final CMonad p__monad,final Object __cond, final Object __body)
	{
		super();
		this.cond = __cond;
		this.body = __body;
		this.d_silver_core_Monad_a0 = p__monad;
	}
	
	public final Object getChild_cond()
	{
		// Forces the stored child, which may be a thunk, and writes the result back so that later
		// calls return it without demanding again.
		final Object undecorated = Util.demand(this.cond);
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
	 * Returns the field as stored, without forcing it, so the result may still be unevaluated
	 * unless getChild_cond or getChild_body has already replaced it.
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
		return "silver:core:whenM";
	}
	

	// Invoke operation:
	
	public final static Object invoke(final OriginContext originCtx, final CMonad p__monad,final Object __cond, final Object __body) {
		try {
			final DecoratedNode context = (new PwhenM(p__monad,__cond,__body)).decorate(originCtx);
// Calls bind(cond, k), where the second argument is a thunk whose value is when_ over the monad's
// Applicative with `body` fixed at argument index 1, leaving index 0 open for the Boolean that
// bind supplies. For example, if `cond` yields true, k(true) becomes when_(true, body), which
// returns `body`.
return ((NodeFactory<Object>)Util.<Object>uncheckedCast(((PwhenM)context.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{context.childAsIsLazy(i_cond), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){return Pwhen_.getFactory(((PwhenM)context.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Applicative()).invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(i_body)});}})}, null);

		}
		catch(Throwable t)
		{
			// Any Throwable raised while this call runs is rethrown tagged with the function name;
			// work left in thunks and forced after invoke returns is outside this try.
			throw new TraceException("Error while evaluating function silver:core:whenM", t);
		}
	}

	public final static NodeFactory<? extends Object> getFactory(final CMonad p__monad)
	{
		return new Factory(p__monad); 
	}

	
	/**
	 * Holds the monad dictionary so that a call site supplies only the children, read as
	 * children[0] for `cond` and children[1] for `body`; annotations are ignored.
	 */
	public final static class Factory extends NodeFactory<Object>
	{
	public final CMonad d_silver_core_Monad_a0;
	public Factory(final CMonad p__monad) 
	{
		super();
		this.d_silver_core_Monad_a0 = p__monad;
	}
	
	@Override
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PwhenM.invoke(originCtx, this.d_silver_core_Monad_a0, children[0],children[1]);
	}
	
	@Override
	public final AppTypeRep getType() {
		final VarTypeRep m = new VarTypeRep();
		// Encodes a two-argument function of type (m Boolean, m Unit) -> m Unit; a fresh
		// VarTypeRep on each call keeps m independent between callers.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(m, new BaseTypeRep("Boolean"))), new AppTypeRep(m, new BaseTypeRep("silver:core:Unit"))), new AppTypeRep(m, new BaseTypeRep("silver:core:Unit")));
	}
	
	@Override
	public final String toString() {
		return "silver:core:whenM";
	}
	}

	
	
}
