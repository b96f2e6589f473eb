/*
 * Finds the flow definitions for one attribute of one production by searching the
 * synthesized-attribute tree of a FlowEnv. invoke builds and decorates a three-child node, then
 * passes searchEnvTree a key thunk and a tree thunk. The key thunk combines the production name
 * and the attribute name through crossnames, without forcing either one first. The tree thunk
 * recovers the undecorated FlowEnv and reads its synTree annotation.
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
import silver.compiler.definition.flow.ast.Pcrossnames;
import silver.core.PgetTermThatWasDecorated;

public final class PlookupSyn extends FunctionNode {
	public static final int i_prod = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Sizes every per-local array below; the value is taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables indexed by child position 0 to 2. The static block fills only slot 2, the FlowEnv, so
	 * slots 0 and 1 stay null for the two strings.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child 2 is a FlowEnv, so its attribute slot arrays match NFlowEnv's inherited and
		// synthesized counts.
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	/**
	 * These fields may hold thunks until a getter demands them.
	 */
	private Object child_prod;
	private Object child_attr;
	private Object child_e;
	public PlookupSyn(final Object c_prod, final Object c_attr, final Object c_e) {
		super();
		this.child_prod = c_prod;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_prod() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_prod);
		// Caching the forced value in the field avoids re-evaluating the thunk on the next call.
		this.child_prod = tmp;
		return tmp;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_attr() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_attr);
		this.child_attr = tmp;
		return tmp;
	}
	@SuppressWarnings("unchecked")
	public final NFlowEnv getChild_e() {
		NFlowEnv tmp = (NFlowEnv) Util.demand(this.child_e);
		this.child_e = tmp;
		return tmp;
	}
	/**
	 * Forcing access by index; indices other than 0, 1 and 2 return null.
	 */
	@Override public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_prod();
		case 1: return getChild_attr();
		case 2: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Unforced access. It returns whatever is stored, which is still a thunk if no getter has run.
	 */
	@Override public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_prod;
		case 1: return child_attr;
		case 2: return child_e;
		default: return null;
		}
	}
	/**
	 * Every index returns null because no child carries a decoration site.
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
		return "silver:compiler:definition:flow:env:lookupSyn";
	}
	/**
	 * The node is decorated once, and both thunks capture the resulting DecoratedNode to reach the
	 * children. The result is the list searchEnvTree returns.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static common.ConsCell invoke(final OriginContext context$memo, final Object c_prod, final Object c_attr, final Object c_e) {
		try {
			final PlookupSyn c$memo = new PlookupSyn(c_prod, c_attr, c_e);
			final DecoratedNode context$memo2 = c$memo.decorate(context$memo);
			return PsearchEnvTree.invoke(context$memo,
			// key
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The children are handed to crossnames as lazy values, so prod and attr are
					// forced only if crossnames demands them.
					return Pcrossnames.invoke(context$memo, context$memo2.childAsIsLazy(0), context$memo2.childAsIsLazy(1));
				}
			}),
			// tree
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The FlowEnv child is undecorated again and cast to AsynTree before its
					// synTree annotation is read. A FlowEnv of another kind makes this thunk throw
					// ClassCastException.
					return ((AsynTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(context$memo, context$memo2.childDecoratedLazy(2)))).getAnno_silver_compiler_definition_flow_env_synTree();
				}
			}));
		} catch (java.lang.Throwable t) {
			// Wraps any Throwable raised before the call returns in a TraceException that names
			// this function and keeps the original as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupSyn", t);

		}
	}
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context$memo, final Object[] children, final Object[] annotations) {
			// Maps the positional children array onto the three parameters; the annotations array
			// is unused.
			return PlookupSyn.invoke(context$memo, children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type String to String to FlowEnv to a list of FlowDef, built from a 3-ary
			// function type outward.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupSyn";
		}
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
