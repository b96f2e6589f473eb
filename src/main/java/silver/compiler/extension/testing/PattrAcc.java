/*
 * Builds the Silver syntax tree for an attribute access from two names and a location. The static
 * invoke returns a Paccess whose parts are all thunks, so the name expression, the "." token and
 * the qualified attribute name are made only when the access node asks for them. The instance side
 * keeps its three children lazily and caches each one on first read. Factory lets callers that
 * only have an array of children invoke the function, and reports its curried type.
 */
package silver.compiler.extension.testing;

/**
 * Function attrAcc(String, String, Location) returning Expr: the access obj.attr, with both names
 * placed at l. mainTestSuite uses it for testResults.numFailed, .msg and .ioOut.
 */
public final class PattrAcc extends common.FunctionNode {
	/**
	 * Child indices follow invoke's argument order and the cases of getChild and getChildLazy: 0
	 * obj, 1 attr, 2 l.
	 */
	public static final int i_obj = 0;
	public static final int i_attr = 1;
	public static final int i_l = 2;
	/**
	 * The slot count is read from Init once, when this class loads, and every local array below is
	 * sized by it. The counter must therefore hold its final value before PattrAcc is first used.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_attrAcc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_obj;
	private Object child_attr;
	private Object child_l;

	public PattrAcc(final Object c_obj, final Object c_attr, final Object c_l) {
		child_obj = c_obj;
		child_attr = c_attr;
		child_l = c_l;
	}

	public final common.StringCatter getChild_obj() {
		// The demanded value replaces the stored child, so later calls return it without
		// evaluating again; the same caching holds for the other two getters.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_obj);
		child_obj = result;
		return result;
	}

	public final common.StringCatter getChild_attr() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final silver.core.NLocation getChild_l() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 to 2 fall through to null rather than throwing.
		switch (index) {
		case 0:
			return getChild_obj();
		case 1:
			return getChild_attr();
		case 2:
			return getChild_l();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it. This is whatever was passed in until a
		// getter has demanded it, and the cached value after that.
		switch (index) {
		case 0:
			return child_obj;
		case 1:
			return child_attr;
		case 2:
			return child_l;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// key indexes arrays sized by num_local_attrs, so a key outside 0 to num_local_attrs-1
		// throws ArrayIndexOutOfBoundsException; the same holds for every lookup below.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:testing:attrAcc";
	}

	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_obj, final Object c_attr, final Object c_l) {
		try {
			// Example: with obj "x", attr "msg" and location l, the result is the tree for x.msg.
			// The name expression, the "." token and the qualified name all carry l, and the
			// Paccess itself is placed at l. Because every part is a thunk, c_obj and c_attr are
			// demanded only when the access node reads them.
			return new silver.compiler.definition.core.Paccess(false,
				new common.Thunk<Object>(() -> PmkNameExpr.invoke(originCtx, c_obj, c_l)),
				new common.Thunk<Object>(() -> new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation) common.Util.demand(c_l))),
				new common.Thunk<Object>(() -> new silver.compiler.definition.core.PqNameAttrOccur(false, new common.Thunk<Object>(() -> silver.compiler.definition.core.PqName.invoke(originCtx, c_l, c_attr)), c_l)),
				c_l);
		} catch (final Throwable t) {
			// Only failures while constructing the Paccess are wrapped here. The thunks run later,
			// outside this try, so their errors surface when the access node forces them.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:testing:attrAcc", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are read by position as obj, attr and l, so the array needs at least three
			// entries; named arguments are ignored.
			return PattrAcc.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.TypeRep getType() {
			// Curried type String -> String -> Location -> Expr: a three-argument function type
			// applied to each parameter type in turn, and finally to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:attrAcc";
		}
	}
}
