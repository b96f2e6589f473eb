/*
 * Implements the `brackets` function, which wraps a document in square brackets. `invoke` builds
 * the result from the `cat` and `text` productions: text `"["`, then the argument, then text
 * `"]"`. It never forces or decorates the argument. `Factory` lets the function be passed as a
 * value, and the node class exposes the single child `d` together with local tables sized by a
 * counter that `Init` sets to zero.
 */
package silver.langutil.pp;

/**
 * Function brackets(Document) returning Document: the document between square brackets.
 */
public final class Pbrackets extends common.FunctionNode {
	/**
	 * Index of the only argument.
	 */
	public static final int i_d = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_brackets;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry for the single argument; the static block below sizes it from Document's attribute
	 * counts.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new common.Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NDocument.num_syn_attrs];
	}

	/**
	 * Holds a thunk or the forced Document; `getChild_d` replaces the thunk with the value.
	 */
	private Object child_d;

	public Pbrackets(final Object d) {
		this.child_d = d;
	}

	/**
	 * Forces the argument and keeps the result; a non-Document value fails at the cast.
	 */
	public final NDocument getChild_d() {
		final NDocument result = (NDocument) common.Util.demand(child_d);
		child_d = result;
		return result;
	}

	/**
	 * Any index other than 0 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_d();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_d;
		default:
			break;
		}
		return null;
	}

	/**
	 * The argument has no decoration site, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:langutil:pp:brackets";
	}

	/**
	 * Example: `brackets(text("x"))` gives a document whose `result` is `"["` followed by `"x"`
	 * and `"]"`, which is `"[x]"`. Any Throwable raised while the nodes are built is wrapped in a
	 * `TraceException` naming the function.
	 */
	public static NDocument invoke(final common.OriginContext originCtx, final Object d0) {
		try {
			// "[" d "]", with d left lazy inside the cat.
			return new Pcat(false, new Ptext(false, new common.StringCatter("[")), new Pcat(false, d0, new Ptext(false, new common.StringCatter("]"))));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:brackets", t);
		}
	}

	public static final common.NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// The argument is passed through unforced.
			return Pbrackets.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type of a one-argument function from Document to Document.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:brackets";
		}
	}
}
