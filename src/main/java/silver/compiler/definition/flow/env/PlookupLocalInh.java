/*
 * Searches a flow environment's localInhTree for the inherited equations that a production
 * supplies to one of its locals. invoke builds and decorates a node holding prod, fName, attr and
 * the environment. It then passes searchEnvTree a key thunk and a tree thunk, both reading
 * children from that decorated node, so nothing is computed until the search asks. The remaining
 * methods expose children and the shared static attribute tables to the runtime. Factory lets the
 * function be called from an argument array and reports its type String, String, String, FlowEnv
 * to a list of FlowDef.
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
 * Function lookupLocalInh. Looks up the equations for inherited attribute attr given to local (or anonymous decoration site) fName in production prod.
 */
public final class PlookupLocalInh extends common.FunctionNode {

	/**
	 * Positions of the four children. They must agree with the constructor order, the getChild
	 * switch, and the indices the thunks in invoke pass to the decorated node.
	 */
	public static final int i_prod = 0;
	public static final int i_fName = 1;
	public static final int i_attr = 2;
	public static final int i_e = 3;
	/**
	 * The local-attribute count comes from Init; occurs_local and each local table are sized by it
	 * and indexed by the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, shared by all instances. Only row 3, the FlowEnv argument, is filled in
	 * the static block; rows for the string children stay null.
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
		// The sizes come from NFlowEnv's inherited and synthesized attribute counts, giving the
		// environment child a slot for each of its attributes.
		childInheritedAttributes[3] = new common.Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[3] = new common.Lazy[NFlowEnv.num_syn_attrs];
	}

	/**
	 * Keeps the arguments unevaluated; they may be thunks that are forced only when a getter or
	 * the lookup needs them.
	 */
	public PlookupLocalInh(final Object c_prod, final Object c_fName, final Object c_attr, final Object c_e) {
		child_prod = c_prod;
		child_fName = c_fName;
		child_attr = c_attr;
		child_e = c_e;
	}

	private Object child_prod;
	/**
	 * Forces the field once with Util.demand and caches the forced StringCatter in place of the
	 * thunk. A non-string value fails the cast.
	 */
	public final common.StringCatter getChild_prod() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	private Object child_fName;
	public final common.StringCatter getChild_fName() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fName);
		child_fName = result;
		return result;
	}

	private Object child_attr;
	public final common.StringCatter getChild_attr() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	private Object child_e;
	/**
	 * The environment child is returned as a plain Object after forcing and caching.
	 */
	public final Object getChild_e() {
		final Object result = (Object) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Each case goes through a forcing getter, so calling getChild evaluates the argument.
		// Indices other than 0 to 3 return null.
		switch (index) {
		case 0: return this.getChild_prod();
		case 1: return this.getChild_fName();
		case 2: return this.getChild_attr();
		case 3: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// No forcing happens here, so the caller may receive either the original thunk or the
		// cached value.
		switch (index) {
		case 0: return child_prod;
		case 1: return child_fName;
		case 2: return child_attr;
		case 3: return child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Returns null whatever the index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Accessors like this one read the static tables straight by key, with no bounds check
		// beyond Java's own array check.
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
		return "silver:compiler:definition:flow:env:lookupLocalInh";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_fName, final Object c_attr, final Object c_e) {
		try {
			// Decoration must happen before the thunks are built, since each closure reads its
			// children from this context.
			final DecoratedNode context = new PlookupLocalInh(c_prod, c_fName, c_attr, c_e).decorate(originCtx);
			// Each child is handed to crossnames through childAsIsLazy, so forcing the key does
			// not force any child that crossnames itself never demands.
			return PsearchEnvTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Same key as the localInhTree contributions: crossnames(prod, crossnames(fName, attr)).
					return Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_prod), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_fName), context.childAsIsLazy(i_attr)); } }));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// getTermThatWasDecorated strips the decoration from the environment child;
					// the cast to AlocalInhTree then gives access to the localInhTree annotation,
					// which is a different tree from the one searched for signature children.
					return ((AlocalInhTree) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e)))).getAnno_silver_compiler_definition_flow_env_localInhTree();
				}
			}));
		} catch (final Throwable t) {
			// Errors thrown while this call runs come back as a TraceException naming
			// lookupLocalInh, with the cause attached.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalInh", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			// Positional dispatch to invoke: children[0] is prod, [1] fName, [2] attr, [3] the
			// environment; named arguments are ignored.
			return PlookupLocalInh.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// This is a nested application of a four-parameter function type. It applies String,
			// String, String and FlowEnv in that order, and the last application is the result
			// type, a list of FlowDef.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupLocalInh";
		}
	}
}
