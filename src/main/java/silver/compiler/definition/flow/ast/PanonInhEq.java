/*
 * Represents one flow definition node with four children: three strings (prod, fName, attr) and a
 * list of FlowVertex values (deps). Children are stored as given, possibly unevaluated, and the
 * typed getters force them on first use and cache the result in the same field.
 * initProductionAttributeDefinitions installs three synthesized-attribute equations in static
 * arrays shared by every instance. Two equations contribute one-element lists of pairs to
 * collection attributes, and flowEdges pairs each dep with an anonInhVertex built from fName and
 * attr. The nested Prodleton rebuilds instances from reflected ASTs or a child array, and Factory
 * builds them from a positional children array.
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
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PanonInhEq extends silver.compiler.definition.flow.ast.NFlowDef {

	/**
	 * Child indices used by getChild, getChildLazy and the equations' context.childAsIsLazy calls;
	 * the order matches the constructor parameters and the array order expected by constructDirect
	 * and Factory.invoke.
	 */
	public static final int i_prod = 0;
	public static final int i_fName = 1;
	public static final int i_attr = 2;
	public static final int i_deps = 3;

	/**
	 * One entry per child; every entry is null.
	 */
	public static final String[] childTypes = new String[]{null, null, null, null};

	/**
	 * Local-attribute count comes from Init, and every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_anonInhEq;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These attribute tables are static, so all instances share them; only synthesizedAttributes
	 * is filled in this class, by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Sized for the four children, but no inner arrays are assigned here, so each lookup by child
	 * index yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];

	public static final Lazy[][] childTransDecSites = new Lazy[4][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are stored exactly as passed, thunk or value; the origin argument is not kept by
	 * this constructor.
	 */
	public PanonInhEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object prod, final Object fName, final Object attr, final Object deps) {
		super(isUniqueInvocation);

		this.prod = prod;

		this.fName = fName;

		this.attr = attr;

		this.deps = deps;

	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PanonInhEq(final NOriginInfo origin, final Object prod, final Object fName, final Object attr, final Object deps) {
		this(origin, false, prod, fName, attr, deps);

	}

	/**
	 * Delegates with a null origin.
	 */
	public PanonInhEq(final boolean isUniqueInvocation, final Object prod, final Object fName, final Object attr, final Object deps) {
		this(null, isUniqueInvocation, prod, fName, attr, deps);

	}

	/**
	 * Delegates with a null origin and isUniqueInvocation set to false.
	 */
	public PanonInhEq(final Object prod, final Object fName, final Object attr, final Object deps) {
		this(null, prod, fName, attr, deps);

	}

	private Object prod;

	/**
	 * Forces the stored child through Util.demand, casts it to StringCatter and writes it back, so
	 * later calls skip the forcing step; a value of another type fails the cast.
	 */
	public final StringCatter getChild_prod() {

		final StringCatter result;

		result = (StringCatter) Util.demand(prod);

		prod = result;
		return result;
	}

	private Object fName;

	/**
	 * Same force-cast-cache pattern as getChild_prod, for fName.
	 */
	public final StringCatter getChild_fName() {

		final StringCatter result;

		result = (StringCatter) Util.demand(fName);

		fName = result;
		return result;
	}

	private Object attr;

	/**
	 * Same force-cast-cache pattern, for attr.
	 */
	public final StringCatter getChild_attr() {

		final StringCatter result;

		result = (StringCatter) Util.demand(attr);

		attr = result;
		return result;
	}

	private Object deps;

	/**
	 * Same pattern, but the deps child is cast to ConsCell, the list form of [FlowVertex].
	 */
	public final ConsCell getChild_deps() {

		final ConsCell result;

		result = (ConsCell) Util.demand(deps);

		deps = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_prod:
			return getChild_prod();
		case i_fName:
			return getChild_fName();
		case i_attr:
			return getChild_attr();
		case i_deps:
			return getChild_deps();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_prod:
			return this.prod;
		case i_fName:
			return this.fName;
		case i_attr:
			return this.attr;
		case i_deps:
			return this.deps;
		default:
			return null;
		}
	}

	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public final Lazy getSynthesized(final int index) {
		// The index is an attribute slot number from Init; a slot with no installed equation
		// yields null.
		return this.synthesizedAttributes[index];
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}

	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {

		return this;
	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:anonInhEq erroneously claimed to forward");
	}

	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}

	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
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
	public final String getName() {
		return "silver:compiler:definition:flow:ast:anonInhEq";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prod()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:anonInhEq'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:anonInhEq'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:anonInhEq'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(getChild_deps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:anonInhEq'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}

	/**
	 * The two collection attributes are created only when their slot is still null, so an existing
	 * CollectionAttribute keeps its contributions and only its base is replaced; the flowEdges
	 * slot is overwritten on every call.
	 */
	static void initProductionAttributeDefinitions() {

		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAlocalInhTreeContribs(Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Pcons with ConsCell.nil as the tail builds the single-element list.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {

						return new Ppair(
								false, new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// Nesting combines prod with the result of combining fName
										// and attr, i.e. Pcrossnames(prod, Pcrossnames(fName,
										// attr)); children are passed unforced via childAsIsLazy.
										return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_fName), context.childAsIsLazy(i_attr));
											}
										}));
									}
								}), (silver.compiler.definition.flow.ast.NFlowDef) context.undecorate());
					}
				}), ConsCell.nil);
			}
		});

		if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {

						return new Ppair(false, context.childAsIsLazy(i_prod), (silver.compiler.definition.flow.ast.NFlowDef) context.undecorate());
					}
				}), ConsCell.nil);
			}
		});

		// flowEdges maps over deps with Ppair partially applied at position 0, so each dep d
		// becomes pair(vertex, d); deps [v1, v2] give [pair(vertex, v1), pair(vertex, v2)], and an
		// empty deps list gives an empty result.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
					public final Object eval() {

						// One Thunk is created per evaluation and handed to invokePartial, so
						// every resulting pair refers to that same vertex thunk.
						return Ppair.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
							public final Object eval() {

								// The vertex is built from the fName and attr children, passed
								// unforced.
								return new PanonInhVertex(
										false, context.childAsIsLazy(i_fName), context.childAsIsLazy(i_attr));
							}
						})});
					}
				}), context.childAsIsLazy(i_deps)}, null);
			}
		};

	}

	// The Prodleton for this class
	public static final RTTIManager.Prodleton<PanonInhEq> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PanonInhEq> {
		/**
		 * Rebuilds a node from reflected ASTs after checking the result type, the child count and
		 * the annotation list; each mismatch raises a SilverError.
		 */
		public PanonInhEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			// The requested result type must unify with FlowDef.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:anonInhEq AST.");
			}

			// Exactly four child ASTs are required.
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:anonInhEq expected 4 child(ren), but got " + childASTs.length + ".");
			}

			// The production declares no annotations, so any supplied annotation name fails the
			// comparison.
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:anonInhEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}


			Object prod = null;
			Object fName = null;
			Object attr = null;
			Object deps = null;

			// Each child is reified against its declared type; a failure is wrapped in a
			// ChildReifyTraceException that records the child name, the count 4 and the child
			// index.
			try {
				prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhEq", "prod", 4, i_prod, e);
			}
			try {
				fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhEq", "fName", 4, i_fName, e);
			}
			try {
				attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhEq", "attr", 4, i_attr, e);
			}
			try {
				// The expected type for deps is the list type [] applied to FlowVertex.
				deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhEq", "deps", 4, i_deps, e);
			}


			return new PanonInhEq(prod, fName, attr, deps);
		}

		/**
		 * Children are read positionally as prod, fName, attr, deps; annos is ignored, and an
		 * array shorter than four throws ArrayIndexOutOfBoundsException.
		 */
		public PanonInhEq constructDirect(final Object[] children, final Object[] annos) {
			Object prod;
			Object fName;
			Object attr;
			Object deps;

			// Assignment of the children
			int counter = 0;
			prod = children[counter++];
			fName = children[counter++];
			attr = children[counter++];
			deps = children[counter++];
			counter = 0;
			return new PanonInhEq(prod, fName, attr, deps);
		}

		public final String getName() {
			return "silver:compiler:definition:flow:ast:anonInhEq";
		}

		public final RTTIManager.Nonterminalton<silver.compiler.definition.flow.ast.NFlowDef> getNonterminalton() {
			return silver.compiler.definition.flow.ast.NFlowDef.nonterminalton;
		}

		public final String getTypeUnparse() {
			// Text form of the signature: a FlowDef built from three strings and a FlowVertex
			// list.
			return "top::FlowDef ::= prod::String fName::String attr::String deps::[FlowVertex] ";
		}

		public final int getChildCount() {
			// Matches getNumberOfChildren and the four-slot child arrays.
			return 4;
		}

		public final int getAnnoCount() {
			return 0;
		}

		public final String[] getOccursInh() {
			return PanonInhEq.occurs_inh;
		}

		public final String[] getChildTypes() {
			return PanonInhEq.childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return PanonInhEq.childInheritedAttributes;
		}

	}

	public RTTIManager.Prodleton<PanonInhEq> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<silver.compiler.definition.flow.ast.NFlowDef> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.flow.ast.NFlowDef> {
		/**
		 * The origin context and annotations are ignored; children[0] to children[3] map to prod,
		 * fName, attr and deps.
		 */
		public final silver.compiler.definition.flow.ast.NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.definition.flow.ast.PanonInhEq(children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// Curried function type with four parameters and no named ones: String, String, String
			// and [FlowVertex] applied in turn, producing FlowDef.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:ast:anonInhEq";
		}
	}

}
