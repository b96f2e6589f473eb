/*
 * Turns a list of AG declarations into one right-nested appendAGDcl chain and builds each tail
 * lazily. The static invoke does the work by recursing on the list; the node class around it gives
 * the runtime child and local accessors, and Factory adapts positional arguments to invoke.
 */
package silver.compiler.definition.core;

/**
 * Function makeAppendAGDclOfAGDcls(AGDcls) returning AGDcl: the declarations joined into one with
 * appendAGDcl, ending in emptyAGDcl. Each joined node takes the location of the list cell it came
 * from.
 */
public final class PmakeAppendAGDclOfAGDcls extends common.FunctionNode {
	/**
	 * Index of the sole child, the declaration list.
	 */
	public static final int i_dcls = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls;
	public static final String[] occurs_local = new String[num_local_attrs];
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

	/**
	 * Holds a thunk or an already forced list; getChild_dcls replaces a thunk with its result.
	 */
	private Object child_dcls;

	/**
	 * Takes only the list; unlike a production it has no location annotation or uniqueness flag.
	 */
	public PmakeAppendAGDclOfAGDcls(final Object c_dcls) {
		child_dcls = c_dcls;
	}

	public final NAGDcls getChild_dcls() {
		final NAGDcls result = (NAGDcls) common.Util.demand(child_dcls);
		child_dcls = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_dcls();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_dcls;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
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
		return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
	}

	/**
	 * Forces the list once and tests whether it is a cons cell. A cons becomes appendAGDcl of its
	 * head and a thunk that recurses on the tail, and anything else becomes emptyAGDcl. The tail
	 * is a Thunk, so each level is built only when its second child is demanded, and a long list
	 * is not walked all at once. For example, a list [a, b] gives append(a, append(b, empty)), one
	 * level per demand.
	 */
	public static NAGDcl invoke(final common.OriginContext originCtx, final Object c_dcls) {
		try {
			final NAGDcls dcls = (NAGDcls) common.Util.demand(c_dcls);
			if (dcls instanceof PconsAGDcls) {
				final PconsAGDcls cons = (PconsAGDcls) dcls;
				// The head is passed through getChildLazy without being forced, and false marks
				// the new node as not a unique invocation.
				return new PappendAGDcl(false, cons.getChildLazy(PconsAGDcls.i_h), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return PmakeAppendAGDclOfAGDcls.invoke(originCtx, cons.getChildLazy(PconsAGDcls.i_t));
				}}), cons.getAnno_silver_core_location());
			}
			// Any list node that is not a cons ends the chain here, and its own location goes onto
			// the emptyAGDcl.
			return new PemptyAGDcl(false, dcls.getAnno_silver_core_location());
		} catch (final Throwable t) {
			// Any Throwable, including a ClassCastException when the demanded value is not an
			// NAGDcls, is wrapped with this function's name. The recursive call inside the thunk
			// runs later, outside this try, so its failures are wrapped by that later invoke.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:makeAppendAGDclOfAGDcls", t);
		}
	}

	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeAppendAGDclOfAGDcls.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
		}
	}
}
