/*
 * Looks up entries under a dotted key built from a function name and an attribute name. It passes
 * that key and a flow environment's uniqueRefTree annotation to PsearchEnvTree.invoke and returns
 * the resulting list. The static invoke decorates a node holding the three children so they can be
 * read through the DecoratedNode. It then wraps the key and the tree in thunks, so neither is
 * computed until the search demands it. Factory adapts the same call to positional child arrays
 * and reports its function type, and the static attribute tables are shared by every instance.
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
import silver.core.Isilver_core_Semigroup_String;
import silver.core.PgetTermThatWasDecorated;

/**
 * Function node with three children: fName and attrName as strings and e as a FlowEnv, at the
 * positions fixed by the index constants below.
 */
public final class PlookupLocalTransUniqueRefs extends FunctionNode {

	public static final int i_fName = 0;
	public static final int i_attrName = 1;
	public static final int i_e = 2;

	/**
	 * Sized from Init, so each local table below has one slot per local attribute of this
	 * function, and getLocal and its siblings index them directly.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransUniqueRefs;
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
		// nonterminal type; slots 0 and 1 stay null for the two string children.
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars =
		new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PlookupLocalTransUniqueRefs(final Object c_fName, final Object c_attrName, final Object c_e) {
		child_fName = c_fName;
		child_attrName = c_attrName;
		child_e = c_e;
	}

	private Object child_fName;
	public final StringCatter getChild_fName() {
		// Util.demand forces the child if it is still a thunk, and storing the result back means
		// later calls return the cached value without forcing again; the other getters follow the
		// same pattern.
		StringCatter tmp = (StringCatter) Util.demand(child_fName);
		child_fName = tmp;
		return tmp;
	}

	private Object child_attrName;
	public final StringCatter getChild_attrName() {
		StringCatter tmp = (StringCatter) Util.demand(child_attrName);
		child_attrName = tmp;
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
			case 0: return getChild_fName();
			case 1: return getChild_attrName();
			case 2: return getChild_e();
			// Indexes other than 0 to 2 give null rather than throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_fName;
			case 1: return child_attrName;
			case 2: return child_e;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// With only a default branch, no child has a decoration site, so every index returns null.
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
		return "silver:compiler:definition:flow:env:lookupLocalTransUniqueRefs";
	}

	// F(String, String, NFlowEnv, )
	public static ConsCell invoke(final OriginContext originCtx, final Object c_fName, final Object c_attrName, final Object c_e) {
		// Any Throwable raised before invoke returns, including one from a thunk forced during the
		// search, is rethrown as a TraceException naming this function.
		try {
			// Decorate a node so the children can be accessed
			final DecoratedNode decTree =
				new PlookupLocalTransUniqueRefs(c_fName,c_attrName,c_e).
					decorate(originCtx);

			// The first thunk is the search key and the second is the tree to search; both are
			// lazy, so a failure in either surfaces only when PsearchEnvTree demands it.
			return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(
				new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Builds fName followed by "." and attrName with the String semigroup
						// append, passing fName as-is and the suffix as a nested thunk; for fName
						// "f" and attrName "a" the key is "f.a".
						return new Isilver_core_Semigroup_String().getMember_append().invoke(
						originCtx, 
						new Object[] {
							decTree.childAsIsLazy(i_fName), // x
							new Thunk<Object>( // y
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(
											originCtx,
											new Object[] {
												new StringCatter("."), // x
												decTree.childAsIsLazy(i_attrName) // y
											}, null);
									}
								})}, null);
					}
				})
				, new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Recovers the undecorated FlowEnv term from decorated child e and
								// reads its uniqueRefTree annotation; a term of another class
								// fails with ClassCastException only when this thunk runs.
								return ((AuniqueRefTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, decTree.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_uniqueRefTree();
							}
						}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalTransUniqueRefs", t);
		}
	}

	
	/**
	 * Shared instance through which callers reach this function by positional arguments.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();	

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position as fName, attrName and e, and the named-argument
			// array is ignored; an array shorter than three throws ArrayIndexOutOfBoundsException.
			return PlookupLocalTransUniqueRefs.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes String -> String -> FlowEnv -> [UniqueRefSite] as nested type applications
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
											new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupLocalTransUniqueRefs";
		}
	}

}
