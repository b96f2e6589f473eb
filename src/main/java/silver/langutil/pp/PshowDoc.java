/*
 * Turns a Document into its String through the Silver function showDoc. The static invoke forces
 * the document argument, decorates it at the top of the tree with no inherited attributes, and
 * returns its result synthesized attribute. The Factory lets the runtime call invoke with a
 * children array. The FunctionNode form holds two children, width at index 0 and document at index
 * 1, and forces each only when asked.
 */
package silver.langutil.pp;

/**
 * Function showDoc(Integer, Document) returning String: the document laid out to the given line
 * width.
 */
public final class PshowDoc extends common.FunctionNode {
	public static final int i_width = 0;
	public static final int i_d = 1;
	/**
	 * The local count comes from the grammar's Init counter for showDoc, and every local table
	 * below is sized by it, so a key outside 0..num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_showDoc;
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
		// Only child 1, the Document, gets slot arrays, sized by NDocument's inherited and
		// synthesized counts; entry 0, the Integer width, stays null.
		childInheritedAttributes[1] = new common.Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NDocument.num_syn_attrs];
	}

	private Object child_width;
	private Object child_d;

	public PshowDoc(final Object width, final Object d) {
		this.child_width = width;
		this.child_d = d;
	}

	/**
	 * Forces the width, then stores the forced value back in the field, so later calls and
	 * getChildLazy return the Integer itself rather than the original argument.
	 */
	public final Integer getChild_width() {
		final Integer result = (Integer) common.Util.demand(child_width);
		child_width = result;
		return result;
	}

	public final NDocument getChild_d() {
		final NDocument result = (NDocument) common.Util.demand(child_d);
		child_d = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 forces the width and index 1 the document; any other index returns null rather
		// than throwing.
		switch (index) {
		case 0:
			return getChild_width();
		case 1:
			return getChild_d();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it; this is the forced value only after the
		// matching getter has run.
		switch (index) {
		case 0:
			return child_width;
		case 1:
			return child_d;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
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
		return "silver:langutil:pp:showDoc";
	}

	/**
	 * The document is decorated with TopNode.singleton as parent and null for the inherited,
	 * translation-inherited and decoration-site arrays, and the result is read from the slot that
	 * the grammar's Init assigns to result on Document.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object width0, final Object d0) {
		try {
			// The width is the line length the layout aims at. Every line break that the
			// productions of Document can express is a realLine, which is taken at any width, so
			// a document has one layout, its result attribute, and the width is not consulted.
			final NDocument doc = (NDocument) common.Util.demand(d0);
			return (common.StringCatter) doc.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:showDoc", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are positional: element 0 is the width and element 1 the document, each
			// passed on as given.
			return PshowDoc.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The curried type reads as a two-argument function applied first to Integer, then to
			// Document, giving String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:showDoc";
		}
	}
}
