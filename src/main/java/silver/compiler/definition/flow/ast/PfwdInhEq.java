/*
 * Represents a flow definition node with three children (a production name string, an attribute
 * name string and a list of flow vertices) and supplies its attribute equations to the runtime.
 * Children may arrive unevaluated. The typed getters force each child on first access and write
 * the forced result back into its field. Equations live in static tables shared by every instance,
 * and the synthesized slots stay null until initProductionAttributeDefinitions fills them. The
 * node never forwards. The nested Prodleton rebuilds instances from reflected ASTs with type and
 * arity checks, and the nested Factory builds them from a positional argument array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PfwdInhEq extends NFlowDef {
	/**
	 * Child positions, used by the equations below through context.childAsIsLazy; they match the
	 * order of getChild, getChildLazy and the constructors.
	 */
	public static final int i_prod = 0;
	public static final int i_attr = 1;
	public static final int i_deps = 2;
	/**
	 * No child has a nonterminal type, so every entry is null.
	 */
	public static final String[] childTypes = {null,null,null};
	/**
	 * The local count comes from Init, and each local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_fwdInhEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Indexed by child position; the inner arrays are not filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a thunk or an already forced value; the typed getters replace
	 * a thunk with its result.
	 */
	private Object child_prod;
	private Object child_attr;
	private Object child_deps;
	/**
	 * Stores the three children as given without forcing them; isUniqueInvocation is passed to the
	 * superclass.
	 */
	public PfwdInhEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_attr, final Object c_deps) {
		super(isUniqueInvocation);
		this.child_prod = c_prod;
		this.child_attr = c_attr;
		this.child_deps = c_deps;
	}
	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null, and all of
	 * them end at the first constructor.
	 */
	public PfwdInhEq(final NOriginInfo origin, final Object c_prod, final Object c_attr, final Object c_deps) {
		this(origin, false, c_prod, c_attr, c_deps);
	}
	public PfwdInhEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_attr, final Object c_deps) {
		this(null, isUniqueInvocation, c_prod, c_attr, c_deps);
	}
	public PfwdInhEq(final Object c_prod, final Object c_attr, final Object c_deps) {
		this(null, c_prod, c_attr, c_deps);
	}
	public final StringCatter getChild_prod() {
		// Util.demand forces the stored value, and writing it back lets later calls skip the
		// evaluation. The cast throws ClassCastException if the forced value is not a
		// StringCatter.
		final StringCatter undec_prod = (StringCatter) Util.demand(this.child_prod);
		this.child_prod = undec_prod;
		return undec_prod;
	}
	public final StringCatter getChild_attr() {
		final StringCatter undec_attr = (StringCatter) Util.demand(this.child_attr);
		this.child_attr = undec_attr;
		return undec_attr;
	}
	/**
	 * Same force-and-cache step as the other getters, expecting a ConsCell list of FlowVertex
	 * values.
	 */
	public final ConsCell getChild_deps() {
		final ConsCell undec_deps = (ConsCell) Util.demand(this.child_deps);
		this.child_deps = undec_deps;
		return undec_deps;
	}
	/**
	 * Forces the child at the index; any index outside 0 to 2 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: {
			return this.getChild_prod();
		}
		case 1: {
			return this.getChild_attr();
		}
		case 2: {
			return this.getChild_deps();
		}
		}
		return null;
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be a thunk; unknown
	 * indexes yield null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: {
			return this.child_prod;
		}
		case 1: {
			return this.child_attr;
		}
		case 2: {
			return this.child_deps;
		}
		}
		return null;
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These accessors read the shared static tables, so all instances see the same equations; a
	 * slot that was never filled returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return PfwdInhEq.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PfwdInhEq.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PfwdInhEq.childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PfwdInhEq.localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PfwdInhEq.childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return PfwdInhEq.localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return PfwdInhEq.childTransDecSites[key];
	}
	/**
	 * The node is already undecorated, so undecorating returns the node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * Reports no forward, and evalForward throws if it is reached anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:fwdInhEq erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PfwdInhEq.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return PfwdInhEq.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return PfwdInhEq.localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return PfwdInhEq.localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PfwdInhEq.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PfwdInhEq.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:flow:ast:fwdInhEq";
	}
	/**
	 * Forces each child in order and unifies it with its declared type, then returns FlowDef. A
	 * failed unification or any SilverException is wrapped in a TraceException that names the
	 * child, and the first failing child stops the remaining checks.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException silver_internal_e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:fwdInhEq'", silver_internal_e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException silver_internal_e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:fwdInhEq'", silver_internal_e);
		}
		try {
			// deps must unify with the list constructor applied to FlowVertex.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(this.getChild_deps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException silver_internal_e) {
			throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:fwdInhEq'", silver_internal_e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}
	/**
	 * Fills the synthesized equation slots in the shared table. Each collection attribute object
	 * is created only when its slot is empty, so an existing object is kept and only its base is
	 * set. flowEdges is assigned outright on every call.
	 */
	static void initProductionAttributeDefinitions() {
		if (PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = (CollectionAttribute)new CAfwdInhTreeContribs(Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase((Lazy)new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each call builds a new OriginContext with the node as origin and no rules. The
				// nested thunks delay the pair and the crossnames call until the list is
				// inspected.
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), (Object)new Thunk((Thunk.Evaluable)new Thunk.Evaluable() {
					public final Object eval() {
						return new Ppair(false, (Object)new Thunk((Thunk.Evaluable)new Thunk.Evaluable() {
							public final Object eval() {
								return Pcrossnames.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), context.childAsIsLazy(i_attr));
							}
						}), (NFlowDef)context.undecorate());
					}
				}), (Object)ConsCell.nil);
			}
		});
		if (PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = (CollectionAttribute)new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase((Lazy)new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), (Object)new Thunk((Thunk.Evaluable)new Thunk.Evaluable() {
					public final Object eval() {
						return new Ppair(false, (Object)context.childAsIsLazy(i_prod), (NFlowDef)context.undecorate());
					}
				}), (Object)ConsCell.nil);
			}
		});
		// Maps over deps with Ppair partially applied at position 0 to forwardInhVertex(attr), so
		// each dependency d becomes pair(forwardInhVertex(attr), d). With deps [v1, v2] and f as
		// that vertex, the result is [pair(f, v1), pair(f, v2)]. An empty deps gives an empty
		// list.
		PfwdInhEq.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = (Lazy)new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new Thunk((Thunk.Evaluable)new Thunk.Evaluable() {
					public final Object eval() {
						return Ppair.factory.invokePartial(new int[] { 0 }, new Object[] { new Thunk((Thunk.Evaluable)new Thunk.Evaluable() {
							public final Object eval() {
								return PforwardInhVertex.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_attr));
							}
						}) });
					}
				}), context.childAsIsLazy(i_deps) }, null);
			}
		};
	}
	/**
	 * Runtime type information handle for this production, shared by all instances.
	 */
	public static final RTTIManager.Prodleton<PfwdInhEq> prodleton;
	static {
		prodleton = new Prodleton();
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PfwdInhEq> {
		/**
		 * Rebuilds a node from a reflected AST. The requested result type must unify with FlowDef,
		 * there must be exactly three children and no annotations, and each child is reified
		 * against its declared type. Shape failures raise SilverError. Child failures raise
		 * ChildReifyTraceException carrying the production name, child name, child count and
		 * index.
		 */
		public PfwdInhEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:fwdInhEq AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:fwdInhEq expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// The production declares no annotations, so only an empty name array is accepted.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:fwdInhEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object evaledChild_prod = null;
			Object evaledChild_attr = null;
			Object evaledChild_deps = null;
			try {
				evaledChild_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException silver_internal_e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdInhEq", "prod", 3, 0, silver_internal_e);
			}
			try {
				evaledChild_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException silver_internal_e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdInhEq", "attr", 3, 1, silver_internal_e);
			}
			try {
				evaledChild_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[2]);
			} catch (common.exceptions.SilverException silver_internal_e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdInhEq", "deps", 3, 2, silver_internal_e);
			}
			// The reified children are stored as ready values, and the node gets no origin.
			return new PfwdInhEq(evaledChild_prod, evaledChild_attr, evaledChild_deps);
		}
		/**
		 * Takes the first three entries of children in order and does not read annos. Fewer than
		 * three entries throws ArrayIndexOutOfBoundsException.
		 */
		public PfwdInhEq constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object evaledChild_prod = children[counter];
			++counter;
			final Object evaledChild_attr = children[counter];
			++counter;
			final Object evaledChild_deps = children[counter];
			++counter;
			counter = 0;
			return new PfwdInhEq(evaledChild_prod, evaledChild_attr, evaledChild_deps);
		}
		public String getName() {
			return "silver:compiler:definition:flow:ast:fwdInhEq";
		}
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text for this production: FlowDef built from two strings and a FlowVertex
			// list.
			return "top::FlowDef ::= prod::String attr::String deps::[FlowVertex] ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * occurs_inh is not declared in this class and is reached through the NFlowDef supertype.
		 */
		public String[] getOccursInh() {
			return PfwdInhEq.occurs_inh;
		}
		public String[] getChildTypes() {
			return PfwdInhEq.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PfwdInhEq.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PfwdInhEq> getProdleton() {
		return PfwdInhEq.prodleton;
	}
	public static final NodeFactory<NFlowDef> factory;
	static {
		factory = new Factory();
	}
	public static final class Factory extends NodeFactory<NFlowDef> {
		/**
		 * Builds from the first three positional arguments; the origin context and annotations are
		 * not used.
		 */
		public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfwdInhEq(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried function type of arity 3 that takes String, String and [FlowVertex] in turn
			// and returns FlowDef.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:ast:fwdInhEq";
		}
	}
}
