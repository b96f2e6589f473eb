/*
 * Merges two TyVar lists as sets while keeping order. invoke decorates a function node only to
 * read both lists as given, then passes them to union. PsetUnionTyVarsAll also calls union
 * directly to fold many lists. Type variables count as the same when PtyVar.idOf returns the same
 * id, so the first value seen for an id is the one kept. Errors during evaluation are wrapped with
 * the function's name.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type variables of tv1 followed by those of tv2 that are not in tv1.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PsetUnionTyVars extends common.FunctionNode {
	public static final int i_tv1 = 0;
	public static final int i_tv2 = 1;
	// Local count taken from Init; it sizes every per-local table below.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_setUnionTyVars;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One slot per child. The static block fills none because both children are lists, so every
	// slot stays null.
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

	private Object child_tv1;
	private Object child_tv2;

	public PsetUnionTyVars(final Object c_tv1, final Object c_tv2) {
		super();
		this.child_tv1 = c_tv1;
		this.child_tv2 = c_tv2;
	}

	public final common.ConsCell getChild_tv1() {
		// Forcing and writing back means this getter evaluates the list at most once per node.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tv1);
		child_tv1 = result;
		return result;
	}

	public final common.ConsCell getChild_tv2() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tv2);
		child_tv2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_tv1();
		case 1: return this.getChild_tv2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_tv1;
		case 1: return this.child_tv2;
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
		return "silver:compiler:definition:type:setUnionTyVars";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_tv1, final Object c_tv2) {
		try {
			final DecoratedNode context = new PsetUnionTyVars(c_tv1, c_tv2).decorate(originCtx);
			// Both children are read as they are; the lists are not decorated.
			return union((common.ConsCell)context.childAsIs(i_tv1), (common.ConsCell)context.childAsIs(i_tv2));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVars", t);
		}
	}

	public static common.ConsCell union(final common.ConsCell a, final common.ConsCell b) {
		// l collects the kept entries in order, and seen holds the ids already taken.
		final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
		final java.util.HashSet<Integer> seen = new java.util.HashSet<Integer>();
		// Duplicates inside a are dropped too, not only those it shares with b.
		for (final Object o : a) {
			if (seen.add(PtyVar.idOf((NTyVar)o))) l.add(o);
		}
		// Example: a = [x1, x2, x1] and b = [x2, x3], compared by id, give [x1, x2, x3]. Two empty
		// inputs give an empty result.
		for (final Object o : b) {
			if (seen.add(PtyVar.idOf((NTyVar)o))) l.add(o);
		}
		return common.ConsCell.fromList(l);
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PsetUnionTyVars.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a two-argument function from two TyVar lists to a TyVar list.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:setUnionTyVars";
		}
	}
}
