/*
 * Looks up a list of vertex types by a string key in an environment tree carried on a FlowEnv.
 * invoke wraps its three arguments in a node and decorates it. It then hands searchEnvTree two
 * thunks. One joins the production name and the signature name into the key, and the other reads
 * the refPossibleDecSiteTree annotation off the undecorated FlowEnv. Neither thunk runs until
 * searchEnvTree demands it, so each child is forced only if the search needs it.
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

public final class PlookupRefPossibleDecSites extends FunctionNode {
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_e = 2;
	/**
	 * The local-attribute count comes from Init, and every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupRefPossibleDecSites;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables are indexed by child position 0 to 2. Only slot 2, the FlowEnv child, gets
	 * an inner array in the static block; the two string children leave their slots null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and all three are -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Inner arrays take their sizes from the inherited and synthesized attribute counts of
		// NFlowEnv, because child 2 is decorated as a FlowEnv.
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	/**
	 * Each child field first holds whatever the caller passed, which may be an unevaluated thunk.
	 * Its getter later overwrites it with the forced value.
	 */
	private Object child_prod;
	private Object child_sigName;
	private Object child_e;
	public PlookupRefPossibleDecSites(final Object c_prod, final Object c_sigName, final Object c_e) {
		super();
		this.child_prod = c_prod;
		this.child_sigName = c_sigName;
		this.child_e = c_e;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_prod() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_prod);
		// Writing the demanded value back means later calls return it without evaluating the thunk
		// again.
		this.child_prod = tmp;
		return tmp;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_sigName() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_sigName);
		this.child_sigName = tmp;
		return tmp;
	}
	@SuppressWarnings("unchecked")
	public final NFlowEnv getChild_e() {
		NFlowEnv tmp = (NFlowEnv) Util.demand(this.child_e);
		this.child_e = tmp;
		return tmp;
	}
	/**
	 * Forces the child at the given index; any index outside 0 to 2 yields null instead of
	 * throwing.
	 */
	@Override public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_prod();
		case 1: return getChild_sigName();
		case 2: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so a thunk comes back unevaluated until a
	 * getter has replaced it.
	 */
	@Override public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_prod;
		case 1: return child_sigName;
		case 2: return child_e;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index gives null.
	 */
	@Override public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	@Override public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	@Override public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	@Override public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	@Override public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:flow:env:lookupRefPossibleDecSites";
	}
	/**
	 * Decorating the fresh node with the caller's context gives the thunks a DecoratedNode to read
	 * children from. The function returns the list that searchEnvTree produces for the key.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static common.ConsCell invoke(final OriginContext context$memo, final Object c_prod, final Object c_sigName, final Object c_e) {
		try {
			final PlookupRefPossibleDecSites c$memo = new PlookupRefPossibleDecSites(c_prod, c_sigName, c_e);
			final DecoratedNode context$memo2 = c$memo.decorate(context$memo);
			return PsearchEnvTree.invoke(context$memo,
			// key
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The key is prod, then ":", then sigName, in that order; for prod "p" and
					// sigName "s" it is "p:s".
					return new StringCatter((StringCatter)(context$memo2.childAsIs(0)), new StringCatter(new StringCatter(":"), (StringCatter)(context$memo2.childAsIs(1))));
				}
			}),
			// tree
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// getTermThatWasDecorated turns decorated child 2 back into its undecorated
					// term. The explicit cast then requires that term to be an
					// ArefPossibleDecSiteTree, otherwise a ClassCastException is raised when the
					// thunk runs.
					return ((ArefPossibleDecSiteTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(context$memo, context$memo2.childDecoratedLazy(2)))).getAnno_silver_compiler_definition_flow_env_refPossibleDecSiteTree();
				}
			}));
		} catch (java.lang.Throwable t) {
			// A Throwable thrown before invoke returns is rethrown as a TraceException that names
			// this function, with the original kept as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupRefPossibleDecSites", t);

		}
	}
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context$memo, final Object[] children, final Object[] annotations) {
			// Children are passed by position, and annotations are ignored because this function
			// takes none.
			return PlookupRefPossibleDecSites.invoke(context$memo, children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the curried type String to String to FlowEnv to a list of VertexType,
			// built outward from a function type of arity 3.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupRefPossibleDecSites";
		}
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
