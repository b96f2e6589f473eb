/*
 * Builds a list of flow definitions for a named signature from the entries found under a type's
 * name in the occursContextInhDeps attribute of this node's local contexts attribute. invoke
 * decorates a node holding the signature, a decorated Env, the type and a vertex type, then looks
 * up the type's typeName in that attribute. It maps each found Pair of a String and a String list
 * to a synOccursContextEq definition. That definition also carries the signature's full name and
 * the undecorated vertex type. Factory exposes the same call generically.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PsynOccursContextEq;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.PlookupAll;

@SuppressWarnings("unused")
public final class PoccursContextDeps extends FunctionNode {
	/**
	 * Child slot indices in constructor order; invoke reads ns, t and vt through them.
	 */
	public static final int i_ns = 0;
	public static final int i_env = 1;
	// Type
	public static final int i_t = 2;
	// VertexType
	public static final int i_vt = 3;
	/**
	 * Local-attribute tables are static and shared by all instances, sized by a count from Init;
	 * the contexts local that invoke reads is indexed through Init as well.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_occursContextDeps;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables of length 4. The static blocks fill slots 0, 2 and 3 with arrays sized by
	 * the NamedSignature, Type and VertexType attribute counts. Slot 1 stays null, since env
	 * arrives already decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NNamedSignature.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NNamedSignature.num_syn_attrs];
	}
	static {
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
	}
	static {
		childInheritedAttributes[3] = new Lazy[NVertexType.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NVertexType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NVertexType.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object ns;
	private Object env;
	private Object t;
	private Object vt;
	public PoccursContextDeps(final Object ns, final Object env, final Object t, final Object vt) {
		super();
		this.ns = ns;
		this.env = env;
		this.t = t;
		this.vt = vt;
	}
	/**
	 * Each getter forces its thunk and caches the value in its field. env is cast to
	 * DecoratedNode, matching the Decorated Env type that Factory reports.
	 */
	public final NNamedSignature getChild_ns() { final NNamedSignature result = (NNamedSignature)Util.demand(ns); ns = result; return result; }
	public final DecoratedNode getChild_env() { final DecoratedNode result = (DecoratedNode)Util.demand(env); env = result; return result; }
	public final NType getChild_t() { final NType result = (NType)Util.demand(t); t = result; return result; }
	public final NVertexType getChild_vt() { final NVertexType result = (NVertexType)Util.demand(vt); vt = result; return result; }
	/**
	 * Indices other than 0..3 return null.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_ns();
		case 1: return this.getChild_env();
		case 2: return this.getChild_t();
		case 3: return this.getChild_vt();
		}
		return null;
	}

	/**
	 * Returns the fields without forcing them, so a value may still be a thunk.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.ns;
		case 1: return this.env;
		case 2: return this.t;
		case 3: return this.vt;
		}
		return null;
	}

	/**
	 * No cases, so null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	@Override public final int getNumberOfChildren() { return 4; }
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
	@Override public String getName() { return "silver:compiler:definition:flow:env:occursContextDeps"; }
	/**
	 * Any Throwable from decoration, lookup or casting is rethrown as a TraceException that names
	 * this function and keeps the cause.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_ns, final Object c_env, final Object c_t, final Object c_vt) {
		try {
			// This decorated node is the context for every lazy term below, and for decorating
			// each pair inside the lambda.
			final DecoratedNode context = new PoccursContextDeps(c_ns, c_env, c_t, c_vt).decorate(originCtx);
			// map applies the lambda to each element of the lookup result. An empty lookup yields
			// an empty list, and each element yields exactly one FlowDef, in lookup order.
			final Object futureValue = (new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { (new NodeFactory<NFlowDef>() { public final NFlowDef invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Builds synOccursContextEq from the constant false, the signature's fullName
				// attribute, vt with its decoration removed, and the fst and snd of the pair
				// argument. Each of the last two thunks decorates the pair against this node with
				// no inherited attributes, only to read one synthesized field. For a pair ("x",
				// ["y"]), the last two arguments are "x" and ["y"].
				return new PsynOccursContextEq(false, context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), Thunk.transformUndecorate(context.childDecoratedLazy(i_vt)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair); }})); }
			
			// Describes the lambda as Pair<String, [String]> -> FlowDef.
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }
		
			public final String toString() { return "lambda at silver:compiler:definition:flow:env:FlowEnv.sv:311:4"; }
		}
		), (new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// lookupAll looks up t's typeName attribute, compared with String equality, in the
			// list supplied by the thunk below.
			return (Object) (PlookupAll.invoke(originCtx, new Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), (new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The list searched is the occursContextInhDeps attribute synthesized on this
				// node's decorated local contexts attribute.
				return (Object) (context.localDecorated(Init.silver_compiler_definition_flow_env_FlowEnv_sv_308_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps).synthesized(Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts));
			}}))));
		}})) }, null));
			// Cast to ConsCell to match the declared [FlowDef] result.
			return (ConsCell)(futureValue);
		} catch(final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:occursContextDeps", t); }
	}

	/**
	 * Maps children[0..3] to ns, env, t and vt and ignores named arguments. It reports the type
	 * NamedSignature -> Decorated Env -> Type -> VertexType -> [FlowDef].
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PoccursContextDeps.invoke(originCtx, children[0], children[1], children[2], children[3]); }
		@Override public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))); }
		@Override public final String toString() { return "silver:compiler:definition:flow:env:occursContextDeps"; }
	}
	/**
	 * Shared Factory instance for passing this function as a value.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
}
