/*
 * Implements a one-argument function that takes a list of pairs of String and some type a and
 * returns a String-keyed tree map of that type. invoke builds a node holding the list, decorates
 * it to get a context, and passes the list, still lazy, to silver.util.treemap's add together with
 * an empty map ordered by the String Ord instance. Factory lets the function be called with an
 * array of arguments and reports its polymorphic type. The static attribute tables are sized by a
 * count from Init and shared by every instance.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A tree filing each value of eis under its name.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PdirectBuildTree extends common.FunctionNode {
	// Index of the only child, the list; invoke uses it with childAsIsLazy.
	public static final int i_eis = 0;
	// Every per-local table below is sized by this Init count, so they stay in step with it.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_directBuildTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One row per child; the empty static block sets none, so each row stays null.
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

	// Holds the argument as given, which may be an unevaluated thunk until getChild_eis replaces
	// it.
	private Object child_eis;

	public PdirectBuildTree(final Object c_eis) {
		super();
		this.child_eis = c_eis;
	}

	// Demands the child, casts it to a list and stores the result back in the field, so later
	// calls skip the demand; a non-list value fails the cast.
	public final common.ConsCell getChild_eis() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_eis);
		child_eis = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than throwing.
		switch(index) {
		case 0: return this.getChild_eis();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value without demanding it, so it may still be a thunk.
		case 0: return this.child_eis;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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
		return "silver:compiler:definition:env:directBuildTree";
	}

	// Wraps any Throwable in a TraceException that names the function, so failures deep inside the
	// map code carry this call in their trace.
	public static java.util.TreeMap invoke(final OriginContext originCtx, final Object c_eis) {
		try {
			final DecoratedNode context = new PdirectBuildTree(c_eis).decorate(originCtx);
			// The list is not demanded here; it reaches add lazily, and the String Ord instance
			// fixes the key order of the map it fills.
			return silver.util.treemap.Padd.invoke(originCtx, context.childAsIsLazy(i_eis), silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:directBuildTree", t);
		}
	}

	public static final common.NodeFactory<java.util.TreeMap> factory = new Factory();
	public static final class Factory extends common.NodeFactory<java.util.TreeMap> {
		@Override
		public final java.util.TreeMap invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the list; other entries and the named-argument array are ignored.
			return PdirectBuildTree.invoke(originCtx, children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// One type variable, shared by every use in the type.
			final common.TypeRep a = new common.VarTypeRep();
			// Encodes a one-argument function from a list of Pair of String and a to a Map from
			// String to a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), a))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), a));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:directBuildTree";
		}
	}
}
