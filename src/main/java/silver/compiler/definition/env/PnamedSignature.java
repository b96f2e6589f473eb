/*
 * Implements the production that bundles a function or production signature: a full name, a
 * Contexts of constraints, the input elements, a single output element and the named parameters.
 * Each child stays a thunk until a typed getter forces it and stores the result.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table with one
 * evaluator per attribute, and the decorated node runs these on demand. Several of them pull
 * attributes from the decorated children, and typeScheme reads this node's own freeVariables,
 * contexts and typerep. Prodleton rebuilds the node from an AST and Factory builds it from a
 * positional array; both end in the five-argument constructor.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The signature of the production or function fn: constraints ctxs, inputs ie, output oe and named
 * (annotation) parameters np.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PnamedSignature extends NNamedSignature {
	public static final int i_fn = 0;
	public static final int i_ctxs = 1;
	public static final int i_ie = 2;
	public static final int i_oe = 3;
	public static final int i_np = 4;
	// One entry per child in i_fn to i_np order; fn's entry is null, which matches the static
	// block giving tables only to children 1 through 4.
	public static final String[] childTypes = {null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Shared across all instances and indexed by the NamedSignature attribute numbers from the
	// superclass; the attribute evaluators are installed in synthesizedAttributes by
	// initProductionAttributeDefinitions.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child ctxs is a Contexts, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
		// Child ie is a NamedSignatureElements, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_syn_attrs];
		// Child oe is a NamedSignatureElement, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs];
		// Child np is a NamedSignatureElements, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[silver.compiler.definition.env.NNamedSignatureElements.num_syn_attrs];
	}

	private Object child_fn;
	private Object child_ctxs;
	private Object child_ie;
	private Object child_oe;
	private Object child_np;

	// Each of the other constructors chains into this one, and it is the only one that passes the
	// uniqueness flag to the superclass.
	public PnamedSignature(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ie, final Object c_oe, final Object c_np) {
		super(isUniqueInvocation);
		this.child_fn = c_fn;
		this.child_ctxs = c_ctxs;
		this.child_ie = c_ie;
		this.child_oe = c_oe;
		this.child_np = c_np;
	}

	public PnamedSignature(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_ctxs, final Object c_ie, final Object c_oe, final Object c_np) {
		this(origin, false, c_fn, c_ctxs, c_ie, c_oe, c_np);
	}

	public PnamedSignature(final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ie, final Object c_oe, final Object c_np) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fn, c_ctxs, c_ie, c_oe, c_np);
	}

	public PnamedSignature(final Object c_fn, final Object c_ctxs, final Object c_ie, final Object c_oe, final Object c_np) {
		this((silver.core.NOriginInfo)null, false, c_fn, c_ctxs, c_ie, c_oe, c_np);
	}

	public final common.StringCatter getChild_fn() {
		// Forces the child once and caches the forced value in the field; the other four getters
		// follow the same pattern.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final NContexts getChild_ctxs() {
		final NContexts result = (NContexts) common.Util.demand(child_ctxs);
		child_ctxs = result;
		return result;
	}

	public final NNamedSignatureElements getChild_ie() {
		final NNamedSignatureElements result = (NNamedSignatureElements) common.Util.demand(child_ie);
		child_ie = result;
		return result;
	}

	public final NNamedSignatureElement getChild_oe() {
		final NNamedSignatureElement result = (NNamedSignatureElement) common.Util.demand(child_oe);
		child_oe = result;
		return result;
	}

	public final NNamedSignatureElements getChild_np() {
		final NNamedSignatureElements result = (NNamedSignatureElements) common.Util.demand(child_np);
		child_np = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Goes through the typed getters, so reading a child by index also forces and caches it;
		// an unknown index gives null.
		switch(index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_ctxs();
		case 2: return this.getChild_ie();
		case 3: return this.getChild_oe();
		case 4: return this.getChild_np();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which is a thunk until a typed getter has forced it.
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_ctxs;
		case 2: return this.child_ie;
		case 3: return this.child_oe;
		case 4: return this.child_np;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PnamedSignature(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ctxs), context.childUndecoratedLazy(i_ie), context.childUndecoratedLazy(i_oe), context.childUndecoratedLazy(i_np));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignature erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:definition:env:namedSignature";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), common.Reflection.getType(this.getChild_ctxs())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), common.Reflection.getType(this.getChild_ie())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ie' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), common.Reflection.getType(this.getChild_oe())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'oe' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), common.Reflection.getType(this.getChild_np())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'np' of production 'silver:compiler:definition:env:namedSignature'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
	}

	static void initProductionAttributeDefinitions() {
		// Must run before any of these attributes is demanded on a decorated namedSignature,
		// because until then the slots in the shared table are empty.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the name child itself, returned undecorated.
				return context.childAsIs(i_fn);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// contexts is passed through from the decorated ctxs child.
				return context.childDecorated(i_ctxs).synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// inputElements and inputNames both come from the decorated ie child, as its
				// elements and elementNames attributes respectively.
				return context.childDecorated(i_ie).synthesized(Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ie).synthesized(Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// outputElement is the oe child taken as-is, not the decorated node.
				return context.childAsIs(i_oe);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// namedInputElements is np's elements, and np is decorated the same way as ie.
				return context.childDecorated(i_np).synthesized(Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The function type: the input types, then the named parameter types, then the output type.
				final common.ConsCell names = (common.ConsCell)context.childDecorated(i_np).synthesized(Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements);
				// args starts with the input types as a mutable list; the named-parameter types
				// are appended after them, followed by the output element's typerep.
				final java.util.ArrayList<Object> args = ((common.ConsCell)context.childDecorated(i_ie).synthesized(Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements)).toList();
				args.addAll(((common.ConsCell)context.childDecorated(i_np).synthesized(Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements)).toList());
				args.add(context.childDecorated(i_oe).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
				// n counts only the positional inputs, so the function type can tell those
				// arguments apart from the named ones that follow them in args.
				final int n = ((common.ConsCell)context.childDecorated(i_ie).synthesized(Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements)).length();
				// Worked case: inputs Integer and String, one named parameter of Boolean whose
				// short name is loc, and output T. Then args is [Integer, String, Boolean, T], n
				// is 2 and names is [loc]; appTypes applies functionType(2, [loc]) to that list.
				return ((common.NodeFactory)silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(originCtx, new Object[] {new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(n), names), common.ConsCell.fromList(args)}, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Union over all four children in the order ctxs, then ie, then np joined with oe.
				// Each inner union is passed as a Thunk, so it runs only when the enclosing
				// PsetUnionTyVars call demands its second argument.
				return silver.compiler.definition.type.PsetUnionTyVars.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_ctxs, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.compiler.definition.type.PsetUnionTyVars.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_ie, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return silver.compiler.definition.type.PsetUnionTyVars.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_np, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements), context.childDecoratedSynthesizedLazy(i_oe, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement));
					}}));
				}}));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Polymorphic over all the type variables of the signature.
				final PnamedSignature self = (PnamedSignature)context.getNode();
				// The three attributes are read from this same decorated node, so computing
				// typeScheme also computes freeVariables, contexts and typerep.
				final common.ConsCell fvs = (common.ConsCell)context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
				final common.ConsCell ctxs = (common.ConsCell)context.synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
				final Object ty = context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature);
				// With no constraints the scheme is a plain PpolyType over the free variables;
				// otherwise PconstraintType also carries the context list.
				if (ctxs.nil()) {
					return new silver.compiler.definition.type.PpolyType(false, fvs, ty);
				}
				return new silver.compiler.definition.type.PconstraintType(false, fvs, ctxs, ty);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedSignature> {
		@Override
		public PnamedSignature reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Before reifying any child, it checks that the requested type unifies with
			// NamedSignature, that there are exactly five child ASTs and that there are no
			// annotations; any failed check throws SilverError.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedSignature AST.");
			}
			if(childASTs.length != 5) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignature expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				// Each child is reified against its declared type, in position order; a failure is
				// wrapped with the production name, the child name, the child count and the index,
				// which here is 0 for fn.
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "fn", 5, 0, e);
			}
			Object c_ctxs = null;
			try {
				c_ctxs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ctxs", 5, 1, e);
			}
			Object c_ie = null;
			try {
				c_ie = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ie", 5, 2, e);
			}
			Object c_oe = null;
			try {
				c_oe = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "oe", 5, 3, e);
			}
			Object c_np = null;
			try {
				c_np = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "np", 5, 4, e);
			}
			return new PnamedSignature(c_fn, c_ctxs, c_ie, c_oe, c_np);
		}

		@Override
		public PnamedSignature constructDirect(final Object[] children, final Object[] annos) {
			// Builds directly from a positional array; annos is not read, since the production has
			// no annotations.
			return new PnamedSignature(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:namedSignature";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() {
			return NNamedSignature.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text in the same child order as the constructor and the i_ constants.
			return "top::NamedSignature ::= fn::String ctxs::Contexts ie::NamedSignatureElements oe::NamedSignatureElement np::NamedSignatureElements ";
		}

		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PnamedSignature> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PnamedSignature> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NNamedSignature> {
		@Override
		public final NNamedSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional construction that ignores originCtx and annotations, so the resulting
			// node has no origin.
			return new PnamedSignature(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried function type with five arguments and no named parameters, ending in
			// NamedSignature.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:Contexts")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:namedSignature";
		}
	}
	public static final common.NodeFactory<NNamedSignature> factory = new Factory();
}
