/*
 * Searches a flow environment's refDecSiteTree under a key joined from a production name, a
 * signature child name and a translation attribute name. invoke decorates a four-child node, then
 * passes searchEnvTree a key thunk and a tree thunk that both read from that node. The key is
 * plain string concatenation rather than crossnames, so only entries stored under that exact
 * joined string match. The remaining members are the standard function-node plumbing over shared
 * static tables, plus a Factory typed String, String, String, FlowEnv to a list of VertexType.
 */
package silver.compiler.definition.flow.env;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.ast.Pcrossnames;
import silver.core.PgetTermThatWasDecorated;

/**
 * Function lookupTransRefDecSite. Looks up the sites where a reference to translation attribute transAttr on signature child sigName of production prod is always decorated.
 */
public final class PlookupTransRefDecSite extends common.FunctionNode {

	/**
	 * Indices for prod, sigName, transAttr and the environment. They must match the constructor
	 * order, the getChild switch and the indices used in invoke.
	 */
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_transAttr = 2;
	public static final int i_e = 3;
	/**
	 * Init supplies the local-attribute count that sizes occurs_local and every per-local table.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupTransRefDecSite;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables with one row per child. Only the environment row is filled below, so rows 0 to
	 * 2 are null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The environment child gets one slot per inherited attribute and one translation slot per
		// synthesized attribute of FlowEnv.
		childInheritedAttributes[3] = new common.Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[3] = new common.Lazy[NFlowEnv.num_syn_attrs];
	}

	/**
	 * Arguments are stored as given and forced later, only through the getters or the decorated
	 * node.
	 */
	public PlookupTransRefDecSite(final Object c_prod, final Object c_sigName, final Object c_transAttr, final Object c_e) {
		child_prod = c_prod;
		child_sigName = c_sigName;
		child_transAttr = c_transAttr;
		child_e = c_e;
	}

	private Object child_prod;
	/**
	 * Util.demand evaluates the field, the StringCatter result is cached back into it, and a value
	 * of any other type fails the cast.
	 */
	public final common.StringCatter getChild_prod() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	private Object child_sigName;
	public final common.StringCatter getChild_sigName() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_sigName);
		child_sigName = result;
		return result;
	}

	private Object child_transAttr;
	public final common.StringCatter getChild_transAttr() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_transAttr);
		child_transAttr = result;
		return result;
	}

	private Object child_e;
	/**
	 * Forces and caches the environment argument without a cast.
	 */
	public final Object getChild_e() {
		final Object result = (Object) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forcing accessor that delegates to the getters; an unknown index returns null.
		switch (index) {
		case 0: return this.getChild_prod();
		case 1: return this.getChild_sigName();
		case 2: return this.getChild_transAttr();
		case 3: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Non-forcing accessor; it hands back whatever the field currently holds.
		switch (index) {
		case 0: return child_prod;
		case 1: return child_sigName;
		case 2: return child_transAttr;
		case 3: return child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Table accessors index the shared static arrays by key directly.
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
		return "silver:compiler:definition:flow:env:lookupTransRefDecSite";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_sigName, final Object c_transAttr, final Object c_e) {
		try {
			// Build the decorated context first, since both thunks reference it.
			final DecoratedNode context = new PlookupTransRefDecSite(c_prod, c_sigName, c_transAttr, c_e).decorate(originCtx);
			// The key uses childAsIs, so all three strings are forced together whenever the key
			// thunk runs. An empty sigName still keeps both separators, giving "p:.t".
			return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// prod ++ ":" ++ sigName as in lookupRefDecSite, then "." ++ transAttr as in lookupLocalTransRefDecSite: "p", "s", "t" give "p:s.t".
					return new common.StringCatter((common.StringCatter) context.childAsIs(i_prod), new common.StringCatter(new common.StringCatter(":"), new common.StringCatter((common.StringCatter) context.childAsIs(i_sigName), new common.StringCatter(new common.StringCatter("."), (common.StringCatter) context.childAsIs(i_transAttr)))));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Reads the same refDecSiteTree annotation that lookupLocalRefDecSite
					// searches; only the key shape differs.
					return ((ArefDecSiteTree) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_refDecSiteTree();
				}
			}));
		} catch (final Throwable t) {
			// Any Throwable during the call becomes a TraceException naming lookupTransRefDecSite.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupTransRefDecSite", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Children are passed by position as prod, sigName, transAttr and the environment;
			// named arguments are ignored.
			return PlookupTransRefDecSite.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Four parameters are applied in order (three Strings, then FlowEnv), and the final
			// application gives the result type, a list of VertexType.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
		}

		@Override
		public final String toString() {
			// Returns the same qualified name as getName, which identifies the function in type
			// and debug output.
			return "silver:compiler:definition:flow:env:lookupTransRefDecSite";
		}
	}
}
