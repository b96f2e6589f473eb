/*
 * Looks up the unique-reference sites recorded for one signature of a production in a flow
 * environment. invoke wraps its three arguments in a node and decorates it. It then builds two
 * lazy terms: a search key made by appending the production name, a colon and the signature name,
 * and the uniqueRefTree annotation of the FlowEnv that was decorated. Both terms go unevaluated to
 * searchEnvTree, and its result is cast to a list. Factory exposes the same call through the
 * generic node-factory interface.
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

@SuppressWarnings("unused")
public final class PlookupUniqueRefs extends FunctionNode {
	/**
	 * Child slot indices in constructor order; getChild, getChildLazy and invoke address prod,
	 * sigName and e through them.
	 */
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	// NFlowEnv
	public static final int i_e = 2;
	/**
	 * Every per-local table below is static, so all instances of this node share it; each is sized
	 * by a count held in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_lookupUniqueRefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables indexed by child slot, so each has length 3. The static block fills only slot 2, the
	 * FlowEnv, with arrays sized by NFlowEnv's inherited and synthesized attribute counts, while
	 * the two String slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NFlowEnv.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object prod;
	private Object sigName;
	private Object e;
	public PlookupUniqueRefs(final Object prod, final Object sigName, final Object e) {
		super();
		this.prod = prod;
		this.sigName = sigName;
		this.e = e;
	}
	/**
	 * Each getter forces its thunk with Util.demand and stores the value back into the field, so
	 * later calls skip re-evaluation; a value of the wrong type fails the cast.
	 */
	public final StringCatter getChild_prod() { final StringCatter result = (StringCatter)Util.demand(prod); prod = result; return result; }
	public final StringCatter getChild_sigName() { final StringCatter result = (StringCatter)Util.demand(sigName); sigName = result; return result; }
	public final NFlowEnv getChild_e() { final NFlowEnv result = (NFlowEnv)Util.demand(e); e = result; return result; }
	/**
	 * Indices outside 0..2 fall through to null rather than throwing.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_prod();
		case 1: return this.getChild_sigName();
		case 2: return this.getChild_e();
		}
		return null;
	}

	/**
	 * Returns the stored field as is, which is still unevaluated unless one of the getters above
	 * has already forced it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.prod;
		case 1: return this.sigName;
		case 2: return this.e;
		}
		return null;
	}

	/**
	 * The switch has no cases, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override public  Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	@Override public  Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}
	@Override public  Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}
	@Override public Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}
	@Override public Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}
	@Override public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override public  Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}

	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:flow:env:lookupUniqueRefs"; }
	public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object sigName, final Object e) {
		// Any Throwable, including a failed cast, is rethrown as a TraceException that names this
		// function and keeps the original cause.
		try {
			final DecoratedNode context = new PlookupUniqueRefs(prod, sigName, e).decorate(originCtx);
			// The key is built lazily by appending prod to the lazy string ":" ++ sigName, so prod
			// "a:p" and sigName "s" give the key "a:p:s".
			final Object term$$0 = (new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return (Object) (new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { context.childAsIsLazy(i_prod), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return (Object) (new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter(":"), context.childAsIsLazy(i_sigName)}, null));
				}}) }, null));
			}}));
			// The tree searched is the uniqueRefTree annotation on the FlowEnv term that was
			// decorated as child e, read back through getTermThatWasDecorated.
			final Object term$$1 = (new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return (Object) (((AuniqueRefTree)(Util.<AuniqueRefTree>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e))))).getAnno_silver_compiler_definition_flow_env_uniqueRefTree());
			}}));
			// searchEnvTree receives both thunks unevaluated; its result is cast to ConsCell,
			// matching the list of UniqueRefSite that Factory reports.
			final Object futureValue = (PsearchEnvTree.invoke(originCtx, term$$0, term$$1));
			return (ConsCell)(futureValue);
		} catch(final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupUniqueRefs", t); }
	}

	/**
	 * Adapts invoke to NodeFactory: children[0..2] map to prod, sigName and e, and named arguments
	 * are ignored. getType reports String -> String -> FlowEnv -> [UniqueRefSite].
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PlookupUniqueRefs.invoke(originCtx, children[0], children[1], children[2]); }
		@Override public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))); }
		@Override public final String toString() { return "silver:compiler:definition:flow:env:lookupUniqueRefs"; }
	}
	/**
	 * Single shared Factory instance for passing this function as a value.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
}
