/*
 * Turns one attribute name and a list of nonterminal names into a chain of occurs-on declarations,
 * built lazily one list element at a time. The static invoke does the work: it demands the list,
 * builds one attribution declaration for the head from the first two lazy children of the
 * attribute and of the head, and joins it with a thunk that handles the tail by calling invoke
 * again. The node instance only stores its three children, demanding and caching each one on first
 * access, while its local and inherited-attribute tables are static and shared by every instance.
 * Factory passes a three-element children array on to invoke.
 */
package silver.compiler.extension.convenience;

/**
 * Function makeOccursDclsHelp(Location, QNameWithTL, [QNameWithTL]) returning AGDcl: one
 * "attribute a<tl> occurs on nt<tl>;" declaration for the attribute on each nonterminal of the list,
 * appended in list order, all placed at l. No nonterminals give the empty declaration.
 */
public final class PmakeOccursDclsHelp extends common.FunctionNode {
	/**
	 * Child indices 0, 1 and 2 match the cases in getChild and getChildLazy and the positions
	 * Factory reads from its children array.
	 */
	public static final int i_l = 0;
	public static final int i_attr = 1;
	public static final int i_nts = 2;
	/**
	 * Local count taken from Init; it sizes every local table below and the occurs_local name
	 * array.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_makeOccursDclsHelp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized for three children, one outer slot each; this class allocates none of the inner
	 * arrays.
	 */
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

	/**
	 * Each field holds whatever the caller passed, possibly an unevaluated thunk, until its getter
	 * replaces it with the demanded value.
	 */
	private Object child_l;
	private Object child_attr;
	private Object child_nts;

	public PmakeOccursDclsHelp(final Object c_l, final Object c_attr, final Object c_nts) {
		child_l = c_l;
		child_attr = c_attr;
		child_nts = c_nts;
	}

	/**
	 * Demands the stored value and writes it back, so later calls return the same object without
	 * evaluating it again; a value of the wrong type fails here with a ClassCastException.
	 */
	public final silver.core.NLocation getChild_l() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final silver.compiler.extension.convenience.NQNameWithTL getChild_attr() {
		final silver.compiler.extension.convenience.NQNameWithTL result = (silver.compiler.extension.convenience.NQNameWithTL) common.Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final common.ConsCell getChild_nts() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_nts);
		child_nts = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the location, 1 the attribute and 2 the nonterminal list; any other index
		// returns null rather than throwing.
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_attr();
		case 2:
			return getChild_nts();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Same mapping as getChild, but the stored value is returned without being demanded, so it
		// may still be a thunk unless a getter has already run.
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_attr;
		case 2:
			return child_nts;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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
		return "silver:compiler:extension:convenience:makeOccursDclsHelp";
	}

	/**
	 * For [A, B, C] the result is append(dcl A, thunk); forcing that thunk gives append(dcl B,
	 * thunk), and the last thunk gives dcl C alone, so no empty declaration is appended at the
	 * end.
	 */
	public static silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object c_l, final Object c_attr, final Object c_nts) {
		try {
			// The list is demanded first because its emptiness decides whether the attribute and
			// location are needed; for an empty list neither is demanded, and c_l is handed on
			// still lazy.
			final common.ConsCell nts = (common.ConsCell) common.Util.demand(c_nts);
			if (nts.nil())
				return new silver.compiler.definition.core.PemptyAGDcl(false, c_l);
			// Both at and nt are read only through their first two lazy children; for a
			// qNameWithTL node these are the name and its type-argument list.
			final common.Node at = (common.Node) common.Util.demand(c_attr);
			final common.Node nt = (common.Node) common.Util.demand(nts.head());
			// The location is demanded once and shared by every token and by the declaration
			// itself.
			final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(c_l);
			// Each keyword and the semicolon is created as a new token with its fixed text and
			// location l, so the declaration reads attribute a<tl> occurs on nt<tl>; at one
			// position.
			final silver.compiler.definition.core.NAGDcl one = new silver.compiler.definition.core.PattributionDcl(false,
				new silver.compiler.definition.core.TAttribute_kwd(new common.StringCatter("attribute"), l),
				at.getChildLazy(0), at.getChildLazy(1),
				new silver.compiler.definition.core.TOccurs_kwd(new common.StringCatter("occurs"), l),
				new silver.compiler.definition.core.TOn_kwd(new common.StringCatter("on"), l),
				nt.getChildLazy(0), nt.getChildLazy(1),
				new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), l),
				l);
			// A one-element list returns the single declaration, so the recursion reaches the
			// empty case only when the original list was empty.
			if (nts.tail().nil())
				return one;
			// The tail sits in a Thunk, so later declarations are built only when the append node
			// demands its second child; the nested call keeps the same originCtx, attribute and
			// location, and its errors surface when the thunk is forced, wrapped by that call.
			return new silver.compiler.definition.core.PappendAGDcl(false, one,
				new common.Thunk<Object>(() -> PmakeOccursDclsHelp.invoke(originCtx, c_l, c_attr, nts.tail())), l);
		} catch (final Throwable t) {
			// Any Throwable, including a ClassCastException from a child of the wrong type, is
			// rethrown wrapped with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenience:makeOccursDclsHelp", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children must come in the order location, attribute, list; the third array argument
			// is not read.
			return PmakeOccursDclsHelp.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.TypeRep getType() {
			// Curried type Location -> QNameWithTL -> [QNameWithTL] -> AGDcl, applied in
			// child-index order, where [] applied to QNameWithTL is the list type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenience:makeOccursDclsHelp";
		}
	}
}
