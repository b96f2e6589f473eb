/*
 * Looks up the list stored under the key prod:sigName in a flow environment's refDecSiteTree
 * annotation by calling PsearchEnvTree.invoke. The static invoke decorates a three-child node so
 * the children can be read through the DecoratedNode. It then passes two thunks, one for the key
 * and one for the tree, so neither is computed until the search demands it. Factory adapts the
 * call to positional child arrays and reports the type String -> String -> FlowEnv ->
 * [VertexType].
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.PgetTermThatWasDecorated;

/**
 * Function node with three children, prod and sigName as strings and e as a FlowEnv, at the
 * positions fixed by the index constants below.
 */
public final class PlookupRefDecSite extends FunctionNode {

	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_e = 2;

	/**
	 * Sized from Init, so each local table below has one slot per local attribute of this
	 * function.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupRefDecSite;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Only slot 2 gets inherited and translation tables, because e is the only child of
		// nonterminal type; slots 0 and 1 stay null for the strings.
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars =
		new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PlookupRefDecSite(final Object c_prod, final Object c_sigName, final Object c_e) {
		child_prod = c_prod;
		child_sigName = c_sigName;
		child_e = c_e;
	}

	private Object child_prod;
	public final StringCatter getChild_prod() {
		// Forcing and storing the result back caches the child, so repeated calls skip
		// Util.demand; the other two getters do the same.
		StringCatter tmp = (StringCatter) Util.demand(child_prod);
		child_prod = tmp;
		return tmp;
	}

	private Object child_sigName;
	public final StringCatter getChild_sigName() {
		StringCatter tmp = (StringCatter) Util.demand(child_sigName);
		child_sigName = tmp;
		return tmp;
	}

	private Object child_e;
	public final NFlowEnv getChild_e() {
		NFlowEnv tmp = (NFlowEnv) Util.demand(child_e);
		child_e = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_prod();
			case 1: return getChild_sigName();
			case 2: return getChild_e();
			// Indexes other than 0 to 2 give null rather than throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_prod;
			case 1: return child_sigName;
			case 2: return child_e;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// With only a default branch, every index returns null.
		switch (index) {
			default: return null;
		}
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
	public final int getNumberOfChildren() {
		return 3;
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
	public String getName() {
		return "silver:compiler:definition:flow:env:lookupRefDecSite";
	}

	// F(String, String, NFlowEnv, )
	public static ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_sigName, final Object c_e) {
		// Any Throwable raised before invoke returns, including one from a thunk forced during the
		// search, is rethrown as a TraceException naming this function.
		try {
			// Decorate a node so the children can be accessed
			final DecoratedNode decTree =
				new PlookupRefDecSite(c_prod,c_sigName,c_e).
					decorate(originCtx);

			// The first thunk builds the search key and the second supplies the tree; both stay
			// unevaluated until PsearchEnvTree forces them.
			return PsearchEnvTree.invoke(originCtx,
					new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Concatenates prod, ":" and sigName directly as StringCatter
									// pieces, forcing both children through childAsIs; for prod
									// "p" and sigName "x" the key is "p:x", and a child that is
									// not a StringCatter fails with ClassCastException when the
									// key is forced.
									return new StringCatter((StringCatter)decTree.childAsIs(i_prod),new StringCatter(
										// x
										new StringCatter(":"),
										// y
										(StringCatter)decTree.childAsIs(i_sigName)));
								}
							}
					)
			, new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Recovers the undecorated FlowEnv behind decorated child e
									// and reads its refDecSiteTree annotation rather than the
									// uniqueRefTree; a term of another class fails with
									// ClassCastException when forced.
									return ((ArefDecSiteTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, decTree.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_refDecSiteTree();
								}
							}
					)
				);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupRefDecSite", t);
		}
	}

	
	public static final NodeFactory<ConsCell> factory = new Factory();	

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position as prod, sigName and e, and the named-argument array
			// is ignored; fewer than three entries throws ArrayIndexOutOfBoundsException.
			return PlookupRefDecSite.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes String -> String -> FlowEnv -> [VertexType] as nested type applications
			// onto a three-argument function constructor with no named parameters.
			return new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(3, new String[] {}),
									new BaseTypeRep("String")),
									new BaseTypeRep("String")),
									new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
											new AppTypeRep(
												new BaseTypeRep("[]"),
												new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupRefDecSite";
		}
	}

}
