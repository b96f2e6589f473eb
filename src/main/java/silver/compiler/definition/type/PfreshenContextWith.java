/*
 * Implements freshenContextWith, which rewrites a Context by renaming type variables. invoke
 * decorates a node holding the context and two TyVar lists. It turns ntvs into PvarType nodes with
 * PfreshenTypeWith.asTypes and zips tvs with those types into one Substitution using
 * PzipVarsAndTypesIntoSubstitution.zip. It then hands PperformContextSubstitution.mapContext a
 * lambda that substitutes into each type. The steps match PfreshenTypeWith, but are applied to a
 * Context instead of a single Type. Any Throwable is wrapped in a TraceException that names the
 * function.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Renames the type variables tvs in the context c to the variables ntvs, position by position.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfreshenContextWith extends common.FunctionNode {
	// Child index of c; tvs and ntvs follow at 1 and 2 and are paired by position.
	public static final int i_c = 0;
	public static final int i_tvs = 1;
	public static final int i_ntvs = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshenContextWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Three children, but only c, a Context, gets sized inner tables in the static block, because
	// tvs and ntvs are plain lists.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child c is a Context, so its tables use NContext's inherited and synthesized counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs];
	}

	// Each child slot holds a raw value or a thunk until its getter forces it.
	private Object child_c;
	private Object child_tvs;
	private Object child_ntvs;

	public PfreshenContextWith(final Object c_c, final Object c_tvs, final Object c_ntvs) {
		super();
		this.child_c = c_c;
		this.child_tvs = c_tvs;
		this.child_ntvs = c_ntvs;
	}

	// Forces the child with common.Util.demand, casts it to NContext and caches the forced value
	// in the field.
	public final NContext getChild_c() {
		final NContext result = (NContext) common.Util.demand(child_c);
		child_c = result;
		return result;
	}

	// Same force-and-cache pattern as getChild_c; the value must be a ConsCell.
	public final common.ConsCell getChild_tvs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	public final common.ConsCell getChild_ntvs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ntvs);
		child_ntvs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_c();
		case 1: return this.getChild_tvs();
		case 2: return this.getChild_ntvs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_c;
		case 1: return this.child_tvs;
		case 2: return this.child_ntvs;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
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
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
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
		return "silver:compiler:definition:type:freshenContextWith";
	}

	public static NContext invoke(final OriginContext originCtx, final Object c_c, final Object c_tvs, final Object c_ntvs) {
		try {
			final DecoratedNode context = new PfreshenContextWith(c_c, c_tvs, c_ntvs).decorate(originCtx);
			// The Substitution is built once and captured by the lambda, so every type mapped in c
			// uses the same one. Example: tvs [a, b] with ntvs [x, y] gives asTypes [varType x,
			// varType y], which zip pairs with a and b. The final false here and true below are
			// passed through unchanged.
			final NSubstitution s = PzipVarsAndTypesIntoSubstitution.zip((common.ConsCell)context.childAsIs(i_tvs), PfreshenTypeWith.asTypes((common.ConsCell)context.childAsIs(i_ntvs)), false);
			// The result of mapContext is returned as is, so the context keeps the shape
			// mapContext gives it.
			return PperformContextSubstitution.mapContext((NContext)context.childAsIs(i_c), t -> PperformSubstitution.substitute(t, s, true));
		} catch(final Throwable t) {
			// Catches Throwable, so errors from zip, substitute or the casts all surface as a
			// TraceException naming freshenContextWith.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshenContextWith", t);
		}
	}

	public static final common.NodeFactory<NContext> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfreshenContextWith.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Type Context -> [TyVar] -> [TyVar] -> Context, in child order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:freshenContextWith";
		}
	}
}
