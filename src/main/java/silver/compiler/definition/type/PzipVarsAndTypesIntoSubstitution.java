/*
 * Turns a list of type variables and a list of types into a substitution by pairing them position
 * by position. invoke decorates a node around the two lists, reads them back as is, and calls zip
 * without skolemizing. zip is public and also has a mode that wraps each type in a skolem. Pairs
 * are built from the unevaluated heads, and the result is always marked as not failed, even when
 * the list lengths differ.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Binds each type variable of tvs to the type at the same position of tes; extra elements of the
 * longer list are ignored.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PzipVarsAndTypesIntoSubstitution extends common.FunctionNode {
	public static final int i_tvs = 0;
	public static final int i_tes = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_zipVarsAndTypesIntoSubstitution;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Outer per-child arrays for the two list children; the empty static block leaves their inner
	// tables null, unlike unify, whose Type children get tables.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Each list is held as given until getChild_tvs or getChild_tes forces it and caches it.
	private Object child_tvs;
	private Object child_tes;

	public PzipVarsAndTypesIntoSubstitution(final Object c_tvs, final Object c_tes) {
		super();
		this.child_tvs = c_tvs;
		this.child_tes = c_tes;
	}

	// The cast requires the forced value to be a ConsCell.
	public final common.ConsCell getChild_tvs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	public final common.ConsCell getChild_tes() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tes);
		child_tes = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_tvs();
		case 1: return this.getChild_tes();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_tvs;
		case 1: return this.child_tes;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution";
	}

	public static NSubstitution invoke(final OriginContext originCtx, final Object c_tvs, final Object c_tes) {
		try {
			// Passes skolemize false, so each type is bound exactly as given.
			final DecoratedNode context = new PzipVarsAndTypesIntoSubstitution(c_tvs, c_tes).decorate(originCtx);
			return zip((common.ConsCell)context.childAsIs(i_tvs), (common.ConsCell)context.childAsIs(i_tes), false);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution", t);
		}
	}

	// Walks both lists in step and stops at the end of the shorter one. For example, tvs [a, b, c]
	// with tes [Integer, String] gives a to Integer and b to String, and c stays unbound. An empty
	// list on either side gives an empty substitution.
	public static NSubstitution zip(final common.ConsCell tvs, final common.ConsCell tes, final boolean skolemize) {
		final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
		common.ConsCell a = tvs;
		common.ConsCell b = tes;
		while (!a.nil() && !b.nil()) {
			// headUnevaluated takes each element as stored, so neither the variable nor the type
			// is forced here; with skolemize the type head becomes the child of a new PskolemType.
			l.add(new silver.core.Ppair(false, a.headUnevaluated(), skolemize ? new PskolemType(false, b.headUnevaluated()) : b.headUnevaluated()));
			a = a.tail();
			b = b.tail();
		}
		// The flag is always FALSE, so zipping never fails, and the pairs keep list order.
		return new Psubstitution(false, common.ConsCell.fromList(l), Boolean.FALSE);
	}

	public static final common.NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the first two arguments to invoke and ignores named ones.
			return PzipVarsAndTypesIntoSubstitution.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type [TyVar] -> [Type] -> Substitution, with each list type written as []
			// applied to its element type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution";
		}
	}
}
