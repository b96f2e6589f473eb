package silver.langutil.pp;

/**
 * Function ppImplode(Document, [Document]) returning Document: the documents joined by the
 * separator.
 */
public final class PppImplode extends common.FunctionNode {
	public static final int i_sep = 0;
	public static final int i_ds = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_ppImplode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new common.Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NDocument.num_syn_attrs];
	}

	private Object child_sep;
	private Object child_ds;

	public PppImplode(final Object sep, final Object ds) {
		this.child_sep = sep;
		this.child_ds = ds;
	}

	public final NDocument getChild_sep() {
		final NDocument result = (NDocument) common.Util.demand(child_sep);
		child_sep = result;
		return result;
	}

	public final common.ConsCell getChild_ds() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ds);
		child_ds = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_sep();
		case 1:
			return getChild_ds();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_sep;
		case 1:
			return child_ds;
		default:
			break;
		}
		return null;
	}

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
		return 2;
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
		return "silver:langutil:pp:ppImplode";
	}

	public static NDocument invoke(final common.OriginContext originCtx, final Object sep0, final Object ds0) {
		try {
			// The separator goes between neighbours only: [a, b, c] gives a sep b sep c, [a] gives
			// a, and [] gives notext(). The elements and sep are passed on as stored.
			final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
			for (common.ConsCell c = (common.ConsCell) common.Util.demand(ds0); !c.nil(); c = c.tail()) {
				items.add(c.headUnevaluated());
			}
			if (items.isEmpty()) {
				return new Pnotext(false);
			}
			Object result = items.get(items.size() - 1);
			for (int i = items.size() - 2; i >= 0; i--) {
				result = new Pcat(false, items.get(i), new Pcat(false, sep0, result));
			}
			return (NDocument) common.Util.demand(result);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:ppImplode", t);
		}
	}

	public static final common.NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PppImplode.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:ppImplode";
		}
	}
}
