/*
 * Looks up a name in the first tree of an environment's value scopes only. invoke decorates a
 * fresh node over the search string and the environment, then reads valueTree from the environment
 * as a cons list of trees. If that list is empty, the result is the empty list. Otherwise the head
 * tree is passed, unforced, to PsearchEnvTree together with the search string, and the later trees
 * are never examined. Errors are rethrown wrapped with this function's name.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The value declarations of the name search in the innermost scope only.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PgetValueDclInScope extends common.FunctionNode {
	// Positions of the search string and the environment among the children.
	public static final int i_search = 0;
	public static final int i_e = 1;
	// The local-attribute count comes from Init and sizes each per-local table below.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getValueDclInScope;
	public static final String[] occurs_local = new String[num_local_attrs];
	// There are two child rows, and both are left null.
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

	private Object child_search;
	private Object child_e;

	public PgetValueDclInScope(final Object c_search, final Object c_e) {
		super();
		this.child_search = c_search;
		this.child_e = c_e;
	}

	public final common.StringCatter getChild_search() {
		// Forces the search argument and caches it as a StringCatter in the field.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_search);
		child_search = result;
		return result;
	}

	public final DecoratedNode getChild_e() {
		// Forces and caches the environment, which must be a DecoratedNode.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forcing accessor. Indexes other than 0 and 1 return null.
		switch(index) {
		case 0: return this.getChild_search();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the children as stored, possibly still lazy.
		switch(index) {
		case 0: return this.child_search;
		case 1: return this.child_e;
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
		return "silver:compiler:definition:env:getValueDclInScope";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_search, final Object c_e) {
		try {
			final DecoratedNode context = new PgetValueDclInScope(c_search, c_e).decorate(originCtx);
			// Only the innermost scope is searched.
			final common.ConsCell scopes = (common.ConsCell)((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
			// An empty valueTree, such as the one i_emptyEnv defines, makes the result the empty
			// list, and PsearchEnvTree is never called.
			if (scopes.nil()) {
				return common.ConsCell.nil;
			}
			// headUnevaluated passes the first tree without forcing it, so only PsearchEnvTree
			// decides whether it is evaluated. For a list of three scope trees, only the first is
			// searched.
			return PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_search), scopes.headUnevaluated());
		} catch(final Throwable t) {
			// Any throwable is wrapped with this function's name, and the original is kept as the
			// cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getValueDclInScope", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array index 0 is the search string and index 1 the environment. Named arguments are
			// ignored.
			return PgetValueDclInScope.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes the type String, then decorated Env, to a list of ValueDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:getValueDclInScope";
		}
	}
}
