/*
 * Turns a Type into its printed String. invoke wraps the argument in a one-child function node,
 * decorates it, reads the child's freeVariables synthesized attribute, and passes the type and
 * that TyVar list to PprettyTypeWith.pp, which letters each unnamed variable by its position in
 * the list. The static tables give the node its attribute storage, and only child 0 gets tables,
 * sized from NType's counts. Factory lets the same function be invoked with an argument array and
 * reports its type as Type to String.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type te as it is written, with its unnamed type variables lettered in order of appearance.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PprettyType extends common.FunctionNode {
	// Position of te among the children; invoke uses it both for the raw child and for the
	// decorated child whose attribute it demands.
	public static final int i_te = 0;
	// Count of locals taken from Init; every per-local table below is sized by it.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// te is a Type, so child 0's inherited and translation tables are sized with NType's
		// inherited and synthesized attribute counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_te;

	public PprettyType(final Object c_te) {
		super();
		this.child_te = c_te;
	}

	public final NType getChild_te() {
		// Forces the child if it is still a thunk and writes the value back, so later calls and
		// getChildLazy see the evaluated Type.
		final NType result = (NType) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_te();
		// Any index other than 0 yields null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:definition:type:prettyType";
	}

	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_te) {
		try {
			// Decorating is needed so that the child can be asked for a synthesized attribute
			// below.
			final DecoratedNode context = new PprettyType(c_te).decorate(originCtx);
			final NType te = (NType)context.childAsIs(i_te);
			// Example: if freeVariables yields [x, y] for two unnamed variables, pp prints x as a
			// and y as b.
			return new common.StringCatter(PprettyTypeWith.pp(te, (common.ConsCell)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)));
		} catch(final Throwable t) {
			// Any failure, errors included, is rethrown with the function's name attached.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyType", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PprettyType.invoke(originCtx, children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a one-argument function with no named parameters, from Type to String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:prettyType";
		}
	}
}
