/*
 * Implements getOriginInfoChain by following origin links. invoke asks PjavaGetOrigin for the
 * origin of the current value, decorates the Maybe it returns and, while that is a just, records
 * the OriginInfo and moves on to the term that info points to. Only originOriginInfo and
 * originAndRedexOriginInfo carry such a term; any other kind of info ends the walk after it has
 * been recorded. The infos are gathered in an ArrayList and then turned into a cons list in the
 * same order, nearest origin first. The node class itself only stores its one argument lazily for
 * the generic child accessors.
 */
package silver.core;

/**
 * Function getOriginInfoChain(a) returning [OriginInfo]: the origin of the value, then the origin of that origin, and so on,
 * stopping at an origin that does not point to another term.
 */
public final class PgetOriginInfoChain extends common.FunctionNode {
	public static final int i_arg = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getOriginInfoChain;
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

	private Object child_arg;

	public PgetOriginInfoChain(final Object arg) {
		child_arg = arg;
	}

	/**
	 * Forces the argument once and caches the result in the field; the argument may be of any
	 * type.
	 */
	public final Object getChild_arg() {
		final Object result = common.Util.demand(child_arg);
		child_arg = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_arg();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_arg;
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
		return "silver:core:getOriginInfoChain";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_arg) {
		try {
			final java.util.ArrayList<Object> chain = new java.util.ArrayList<Object>();
			Object current = c_arg;
			while (true) {
				// The Maybe is decorated as a root with no inherited attributes, so that isJust
				// and fromJust can be read as synthesized attributes.
				final common.DecoratedNode m = PjavaGetOrigin.invoke(originCtx, current).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
				if (!((Boolean) m.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
					// There is no origin on the current value, so the chain ends here; when this
					// happens for the starting value, the result is the empty list.
					break;
				}
				final Object oi = m.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
				chain.add(oi);
				if (oi instanceof PoriginOriginInfo) {
					// Continue with the term this origin refers to. For example, if the start
					// value's info points to t1 and t1's info is of another kind, the result is
					// [info of start, info of t1].
					current = ((PoriginOriginInfo) oi).getChild_origin();
				} else if (oi instanceof PoriginAndRedexOriginInfo) {
					current = ((PoriginAndRedexOriginInfo) oi).getChild_origin();
				} else {
					// Other OriginInfo kinds have already been added to the chain but give no term
					// to follow.
					break;
				}
			}
			common.ConsCell result = common.ConsCell.nil;
			// Consing from the last element back to the first keeps the list in walk order.
			for (int i = chain.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(chain.get(i), result);
			}
			return result;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getOriginInfoChain", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PgetOriginInfoChain.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type a -> [OriginInfo], with a fresh variable for the argument on each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), tv_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginInfo")));
		}

		@Override
		public final String toString() {
			return "silver:core:getOriginInfoChain";
		}
	}
}
