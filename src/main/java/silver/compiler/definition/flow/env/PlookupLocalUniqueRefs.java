/*
 * Looks up entries under a plain function-name key. It passes that name and a flow environment's
 * uniqueRefTree annotation to PsearchEnvTree.invoke and returns the resulting list. The key is the
 * fName child itself, handed over lazily with no string building. The static invoke decorates a
 * two-child node so both children can be read through the DecoratedNode, and Factory exposes the
 * same call over positional child arrays together with its function type.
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
 * Function node with two children, fName as a string and e as a FlowEnv, at the positions fixed by
 * the index constants below.
 */
public final class PlookupLocalUniqueRefs extends FunctionNode {

	public static final int i_fName = 0;
	public static final int i_e = 1;

	/**
	 * Sized from Init, so each local table below has one slot per local attribute of this
	 * function.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalUniqueRefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Only slot 1 gets inherited and translation tables, because e is the only child of
		// nonterminal type; slot 0 stays null for the string child.
		childInheritedAttributes[1] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars =
		new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PlookupLocalUniqueRefs(final Object c_fName, final Object c_e) {
		child_fName = c_fName;
		child_e = c_e;
	}

	private Object child_fName;
	public final StringCatter getChild_fName() {
		// Forcing and storing the result back caches the child, so repeated calls skip
		// Util.demand; child_e is handled the same way.
		StringCatter tmp = (StringCatter) Util.demand(child_fName);
		child_fName = tmp;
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
			case 1: return getChild_e();
			// Indexes other than 0 and 1 give null rather than throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_fName;
			case 1: return child_e;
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
	public String getName() {
		return "silver:compiler:definition:flow:env:lookupLocalUniqueRefs";
	}

	// F(String, NFlowEnv, )
	public static ConsCell invoke(final OriginContext originCtx, final Object c_fName, final Object c_e) {
		// Any Throwable raised before invoke returns, including one from a thunk forced during the
		// search, is rethrown as a TraceException naming this function.
		try {
			// Decorate a node so the children can be accessed
			final DecoratedNode decTree =
				new PlookupLocalUniqueRefs(c_fName,c_e).
					decorate(originCtx);

			// The key is the lazy fName child passed unchanged, so an fName of "f" searches for
			// exactly "f" with no suffix.
			return PsearchEnvTree.invoke(originCtx,
					decTree.childAsIsLazy(i_fName),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The tree is deferred in a thunk: it takes the undecorated
								// FlowEnv behind decorated child e and reads its uniqueRefTree
								// annotation, and a term of another class fails with
								// ClassCastException only when forced.
								return ((AuniqueRefTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, decTree.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_uniqueRefTree();
							}
						}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalUniqueRefs", t);
		}
	}

	
	public static final NodeFactory<ConsCell> factory = new Factory();	

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position as fName and e, and the named-argument array is
			// ignored; fewer than two entries throws ArrayIndexOutOfBoundsException.
			return PlookupLocalUniqueRefs.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes String -> FlowEnv -> [UniqueRefSite] as nested type applications onto a
			// two-argument function constructor with no named parameters.
			return new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2, new String[] {}),
									new BaseTypeRep("String")),
											new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
											new AppTypeRep(
												new BaseTypeRep("[]"),
												new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupLocalUniqueRefs";
		}
	}

}
