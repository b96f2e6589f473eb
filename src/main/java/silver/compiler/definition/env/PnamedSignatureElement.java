/*
 * Implements the production for a single signature element, pairing a full name with a Type. Its
 * two children are stored as thunks and forced on first read by the typed getters.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table with evaluators
 * for the element's name, its short name, its type and its free type variables, and the decorated
 * node runs these on demand. namedSignature reads typerep and freeVariables from its output
 * element, which is built by this production. Prodleton reifies the node from an AST and Factory
 * builds it from an array, and both use the two-argument constructor.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * One element of a signature: the name n, of type ty.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PnamedSignatureElement extends NNamedSignatureElement {
	public static final int i_n = 0;
	public static final int i_ty = 1;
	// Entry 0 is null for the String child n, which matches the static block giving tables only to
	// child 1, the Type.
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignatureElement;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Shared by every instance and filled by initProductionAttributeDefinitions, one evaluator per
	// NamedSignatureElement attribute number.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child ty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_n;
	private Object child_ty;

	// Each of the other three constructors ends here, with false as the default uniqueness flag
	// when none is given.
	public PnamedSignatureElement(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_ty) {
		super(isUniqueInvocation);
		this.child_n = c_n;
		this.child_ty = c_ty;
	}

	public PnamedSignatureElement(final silver.core.NOriginInfo origin, final Object c_n, final Object c_ty) {
		this(origin, false, c_n, c_ty);
	}

	public PnamedSignatureElement(final boolean isUniqueInvocation, final Object c_n, final Object c_ty) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_n, c_ty);
	}

	public PnamedSignatureElement(final Object c_n, final Object c_ty) {
		this((silver.core.NOriginInfo)null, false, c_n, c_ty);
	}

	public final common.StringCatter getChild_n() {
		// Forces n once and caches it in the field; getChild_ty works the same way for the type.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Both cases force and cache through the typed getters; any index other than 0 or 1
		// returns null.
		switch(index) {
		case 0: return this.getChild_n();
		case 1: return this.getChild_ty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which may still be a thunk.
		switch(index) {
		case 0: return this.child_n;
		case 1: return this.child_ty;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return new PnamedSignatureElement(context.childUndecoratedLazy(i_n), context.childUndecoratedLazy(i_ty));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignatureElement erroneously claimed to forward");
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
		return "silver:compiler:definition:env:namedSignatureElement";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
	}

	static void initProductionAttributeDefinitions() {
		// Fills the four attribute slots; if an attribute is demanded before this runs, its slot
		// is still empty.
		synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// elementName is the full name child, returned as-is.
				return context.childAsIs(i_n);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// elementShortName hands n to PfullNameToShort as a lazy child, so n is forced
				// only if that function needs it.
				return PfullNameToShort.invoke(originCtx, context.childAsIsLazy(i_n));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// typerep is the ty child as-is; namedSignature puts it last in its function
				// type's argument list.
				return context.childAsIs(i_ty);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// freeVariables is read from the decorated ty child, using the attribute index for
				// Type from the type package's Init rather than from this package's table.
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedSignatureElement> {
		@Override
		public PnamedSignatureElement reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Before reifying any child, it checks that the requested type unifies with
			// NamedSignatureElement, that there are exactly two child ASTs and that no annotations
			// are present; a failed check throws SilverError.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedSignatureElement AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignatureElement expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_n = null;
			try {
				// Reifies n as a String, then ty as a Type; a failure is wrapped with the child's
				// name, the child count of 2 and its index.
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "n", 2, 0, e);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "ty", 2, 1, e);
			}
			return new PnamedSignatureElement(c_n, c_ty);
		}

		@Override
		public PnamedSignatureElement constructDirect(final Object[] children, final Object[] annos) {
			// Builds from positional children only; annos is ignored.
			return new PnamedSignatureElement(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:namedSignatureElement";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NNamedSignatureElement> getNonterminalton() {
			return NNamedSignatureElement.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text whose children n and ty are in constructor order.
			return "top::NamedSignatureElement ::= n::String ty::Type ";
		}

		@Override
		public int getChildCount() {
			return 2;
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
	public common.RTTIManager.Prodleton<PnamedSignatureElement> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PnamedSignatureElement> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NNamedSignatureElement> {
		@Override
		public final NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional construction that ignores originCtx and annotations.
			return new PnamedSignatureElement(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried function type from String and Type to NamedSignatureElement, with two
			// arguments and no named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:namedSignatureElement";
		}
	}
	public static final common.NodeFactory<NNamedSignatureElement> factory = new Factory();
}
