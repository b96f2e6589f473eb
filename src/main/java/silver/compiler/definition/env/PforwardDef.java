/*
 * Builds an environment Def for a forward declaration from a name string, a location and a type.
 * invoke decorates a three-child node and returns a PvalueDef whose item is a thunk. When that
 * thunk is forced, it builds a PdefaultEnvItem around a PforwardDcl made from the children. The
 * static tables give the runtime per-child and per-local attribute storage, sized from Init and
 * from the attribute counts of NLocation and NType. Factory lets generic code call invoke with an
 * Object[] of children, and getType reports the String, Location, Type to Def signature.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PforwardDef extends FunctionNode {

	/**
	 * Child indices used by the getChild switches and by context.childDecoratedLazy/childAsIsLazy
	 * in invoke; they must match the constructor's argument order.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_ty = 2;
	/**
	 * Every local-attribute table below is sized by this count, so the index passed to the local
	 * getters must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_forwardDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Each per-child table has one slot for each of the three children. The static block fills
	 * only slots 1 and 2, so slot 0 (the string child) stays null in each one.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		{
			// Sized by NLocation's inherited and synthesized attribute counts, so attribute
			// indices for the location child must fall within them.
			childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
			
			childTransInheritedAttributes[1] = new common.Lazy[NLocation.num_syn_attrs][];
			
			childTransDecSites[1] = new common.Lazy[NLocation.num_syn_attrs];
		}
		{
			// Same layout for the type child, sized by NType's counts.
			childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
			
			childTransInheritedAttributes[2] = new common.Lazy[NType.num_syn_attrs][];
			
			childTransDecSites[2] = new common.Lazy[NType.num_syn_attrs];
		}
	}


	/**
	 * Each field starts as whatever the caller passed, possibly an unevaluated thunk. A typed
	 * getter overwrites it with the demanded value.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_ty;

	public PforwardDef(final Object c_sg, final Object c_sl, final Object c_ty) {


		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_ty = c_ty;
	}

	public final StringCatter getChild_sg() {
		// Storing the demanded result back means later getter calls and getChildLazy return the
		// evaluated value instead of the original object.
		StringCatter tmp = (StringCatter) common.Util.demand(child_sg);
		child_sg = tmp;
		return tmp;

	}

	public final NLocation getChild_sl() {
		NLocation tmp = (NLocation) common.Util.demand(child_sl);
		child_sl = tmp;
		return tmp;

	}

	public final NType getChild_ty() {
		NType tmp = (NType) common.Util.demand(child_ty);
		child_ty = tmp;
		return tmp;

	}

	@Override()
	public Object getChild(final int index) {
		// Forces the child through its typed getter; an unknown index yields null rather than
		// throwing.
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_ty();
		default: return null;
		}
	}

	@Override()
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so the result is a thunk or a value
		// depending on whether a getter ran first.
		switch(index) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_ty;
		default: return null;
		}
	}

	@Override()
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site here; every index returns null.
		switch(index) {
		default: return null;
		}
	}

	@Override()
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override()
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		// Plain array lookups with no bounds check: an index outside the table throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override()
	public common.Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override()
	public common.Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override()
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override()
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override()
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override()
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override()
	public String getName() {
		return "silver:compiler:definition:env:forwardDef";
	}

	/**
	 * Only decoration happens inside the try. The PdefaultEnvItem and PforwardDcl are built later,
	 * when the returned thunks are forced, so errors there are not wrapped by this catch.
	 */
	public static NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_ty) {
		try {
			final common.DecoratedNode context = (new PforwardDef(c_sg, c_sl, c_ty)).decorate(originCtx);
			return new PvalueDef(false, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

						@Override()
						public final Object eval() {
							// The item gets the Init-registered fullName, compareTo and isEqual
							// entries for ValueDclInfo, plus a further thunk that yields the
							// declaration.
							return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {

										@Override()
										public final Object eval() {
											// Argument order differs from invoke's: type, then
											// name, then location. Type and location pass through
											// the decorated child and are undecorated again, while
											// the name is passed as is.
											return new silver.compiler.definition.env.PforwardDcl(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
										}}));
						}}));
		} catch(final Throwable t) {
			// Wraps any failure with the function's name so the trace shows where evaluation
			// broke.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:forwardDef", t);
		}
	}

	public final static class Factory extends common.NodeFactory<NDef> {

		@Override()
		public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0..2] map to sg, sl and ty in that order; annotations are ignored.
			return silver.compiler.definition.env.PforwardDef.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override()
		public final AppTypeRep getType() {
			// Curried form: a three-argument function type applied in turn to String, Location and
			// Type, with Def as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {
			}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		@Override()
		public final String toString() {
			return "silver:compiler:definition:env:forwardDef";
		}
	}

	/**
	 * A single shared factory instance.
	 */
	public static final NodeFactory<NDef> factory = new Factory();
}
