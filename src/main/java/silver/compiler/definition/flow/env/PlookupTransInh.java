/*
 * Finds the flow definitions for an inherited attribute given to a translation attribute, by
 * searching the inhTree of a FlowEnv. invoke wraps five arguments in a node and decorates it. It
 * then hands searchEnvTree a key thunk and a tree thunk. The key joins the translation attribute
 * and the attribute with a dot, then passes the result through crossnames twice: first with the
 * signature name, then with the production name. The FlowEnv is read only when the tree thunk
 * runs.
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

public final class PlookupTransInh extends FunctionNode {
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_transAttr = 2;
	public static final int i_attr = 3;
	public static final int i_e = 4;
	/**
	 * Every per-local array below takes its length from this Init count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupTransInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables have five slots, one per argument. Only slot 4, the FlowEnv, gets inner
	 * arrays in the static block, and the four string slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Five entries, one per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child 4 is decorated as a FlowEnv, so its inner arrays use NFlowEnv's inherited and
		// synthesized attribute counts.
		childInheritedAttributes[4] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	/**
	 * Each field may hold a thunk that its getter forces and then replaces with the value.
	 */
	private Object child_prod;
	private Object child_sigName;
	private Object child_transAttr;
	private Object child_attr;
	private Object child_e;
	public PlookupTransInh(final Object c_prod, final Object c_sigName, final Object c_transAttr, final Object c_attr, final Object c_e) {
		super();
		this.child_prod = c_prod;
		this.child_sigName = c_sigName;
		this.child_transAttr = c_transAttr;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_prod() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_prod);
		// After the first call, the forced value sits in the field, so the thunk is never
		// evaluated twice.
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
	public final StringCatter getChild_transAttr() {
		StringCatter tmp = (StringCatter) Util.demand(this.child_transAttr);
		this.child_transAttr = tmp;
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
	 * Forces and returns the child at indices 0 to 4, or null for any other index.
	 */
	@Override public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_prod();
		case 1: return getChild_sigName();
		case 2: return getChild_transAttr();
		case 3: return getChild_attr();
		case 4: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored child unforced, which is a thunk until the matching getter has run.
	 */
	@Override public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_prod;
		case 1: return child_sigName;
		case 2: return child_transAttr;
		case 3: return child_attr;
		case 4: return child_e;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so any index yields null.
	 */
	@Override public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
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
		return "silver:compiler:definition:flow:env:lookupTransInh";
	}
	/**
	 * The node is decorated with the caller's context so the thunks can read children through one
	 * DecoratedNode. The list returned by searchEnvTree is the result.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static common.ConsCell invoke(final OriginContext context$memo, final Object c_prod, final Object c_sigName, final Object c_transAttr, final Object c_attr, final Object c_e) {
		try {
			final PlookupTransInh c$memo = new PlookupTransInh(c_prod, c_sigName, c_transAttr, c_attr, c_e);
			final DecoratedNode context$memo2 = c$memo.decorate(context$memo);
			return PsearchEnvTree.invoke(context$memo,
			// key
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// crossnames is applied from the inside out. sigName is combined with the
					// dotted pair first, then prod is combined with that result, and each step is
					// wrapped in a thunk. Nothing is built until the key is demanded.
					return Pcrossnames.invoke(context$memo, context$memo2.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return Pcrossnames.invoke(context$memo, context$memo2.childAsIsLazy(1), new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// The innermost piece is transAttr, then ".", then
													// attr; for transAttr "t" and attr "a" it is "t.a".
													return new StringCatter((StringCatter)(context$memo2.childAsIs(2)), new StringCatter(new StringCatter("."), (StringCatter)(context$memo2.childAsIs(3))));
												}
											}));
								}
							}));
				}
			}),
			// tree
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// Child 4 is turned back into its undecorated term and cast to AinhTree to
					// read inhTree. Any other kind of FlowEnv makes this thunk throw
					// ClassCastException.
					return ((AinhTree)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(context$memo, context$memo2.childDecoratedLazy(4)))).getAnno_silver_compiler_definition_flow_env_inhTree();
				}
			}));
		} catch (java.lang.Throwable t) {
			// A Throwable thrown before invoke returns is rethrown as a TraceException naming this
			// function, with the original as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupTransInh", t);

		}
	}
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context$memo, final Object[] children, final Object[] annotations) {
			// Passes children 0 through 4 in order; annotations are not used.
			return PlookupTransInh.invoke(context$memo, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type of four Strings, then FlowEnv, to a list of FlowDef, nested outward
			// from a 5-ary function type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupTransInh";
		}
	}
	/**
	 * One shared factory instance, which calls the static invoke.
	 */
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
