/*
 * Implements freshTyVars, which maps a list of TyVar to a new list with one entry per input.
 * invoke decorates a node holding the list and walks it. For each element, child 0 is passed as k
 * to PfreshTyVar.invoke, or, for a PtyVarNamed, to PfreshTyVarNamed.invoke together with its child
 * 2. The results are gathered in an ArrayList and turned into a ConsCell. Any Throwable is wrapped
 * in a TraceException that names the function.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A list of new type variables, one for each of tvs and of the same kind.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfreshTyVars extends common.FunctionNode {
	// The only child index; invoke reads the list back with childAsIs(i_tvs).
	public static final int i_tvs = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVars;
	public static final String[] occurs_local = new String[num_local_attrs];
	// The single child is a list, not a nonterminal, so its inner tables stay null and the static
	// block sizes nothing.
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
	}

	// The list or a thunk for it; getChild_tvs forces and caches it.
	private Object child_tvs;

	public PfreshTyVars(final Object c_tvs) {
		super();
		this.child_tvs = c_tvs;
	}

	// Forces the child and caches it; a value that is not a ConsCell throws ClassCastException.
	public final common.ConsCell getChild_tvs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_tvs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_tvs;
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
		return "silver:compiler:definition:type:freshTyVars";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_tvs) {
		try {
			final DecoratedNode context = new PfreshTyVars(c_tvs).decorate(originCtx);
			// A fresh variable of the same kind for each one; a named variable keeps its name.
			final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
			// An empty list skips the loop and gives an empty result.
			for (final Object o : (common.ConsCell)context.childAsIs(i_tvs)) {
				// Each element must be an NTyVar; otherwise the cast throws, and the catch below
				// wraps it.
				final NTyVar tv = (NTyVar)o;
				final Object k = tv.getChild(0);
				// Example: for [named a, unnamed b], the list receives PfreshTyVarNamed of a's
				// child 0 and child 2, then PfreshTyVar of b's child 0, in that order.
				if (tv instanceof PtyVarNamed) {
					l.add(PfreshTyVarNamed.invoke(originCtx, k, tv.getChild(2)));
				} else {
					l.add(PfreshTyVar.invoke(originCtx, k));
				}
			}
			// Converts the collected ArrayList into the ConsCell the caller receives.
			return common.ConsCell.fromList(l);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVars", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfreshTyVars.invoke(originCtx, children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Type [TyVar] -> [TyVar], a 1-argument function.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:freshTyVars";
		}
	}
}
