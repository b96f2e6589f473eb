/*
 * Represents the function-type constructor as a node with two children: a positional parameter
 * count (Integer) and a list of parameter names (list of String). Children are held lazily: each
 * child field starts as whatever the caller passed, and the typed getters force it once and
 * overwrite the field with the value. Attribute rules live in static tables shared by every
 * instance, and initProductionAttributeDefinitions fills them: kindrep derives an arrow kind from
 * the total parameter count, and freeVariables is empty. The nested Prodleton rebuilds nodes from
 * reflected ASTs after checking type, arity and annotations, and Factory builds them from an
 * argument array.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The constructor of function types with params positional and the named parameters namedParams;
 * it is applied to the parameter types and then to the result type.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfunctionType extends NType {
	// Child indexes used with DecoratedNode accessors such as childAsIs and childUndecoratedLazy.
	// They must match the order of the constructor arguments and of the getChild switch.
	public static final int i_params = 0;
	public static final int i_namedParams = 1;
	// Both entries are null. A child whose type is a nonterminal, such as monoType's ty, records
	// that nonterminal's name here instead.
	public static final String[] childTypes = {null, null};
	// Sizes every per-local table below. Those tables are indexed by local-attribute key, from 0
	// to this count minus one.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_functionType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Indexed by synthesized-attribute number. Only the slots assigned in
	// initProductionAttributeDefinitions are non-null, so getSynthesized returns null for any
	// other attribute.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer length 2 matches the child count. The inner arrays stay null because the static
	// block below sets none, unlike monoType, which sizes the table for its Type child.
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
	}

	// Holds whatever the constructor received, which may still be unevaluated, until the first
	// getChild_params call replaces it with the Integer itself.
	private Object child_params;
	private Object child_namedParams;

	// Every shorter overload delegates here; isUniqueInvocation defaults to false and origin to
	// null when they are omitted.
	public PfunctionType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_params, final Object c_namedParams) {
		super(isUniqueInvocation);
		this.child_params = c_params;
		this.child_namedParams = c_namedParams;
	}

	public PfunctionType(final silver.core.NOriginInfo origin, final Object c_params, final Object c_namedParams) {
		this(origin, false, c_params, c_namedParams);
	}

	public PfunctionType(final boolean isUniqueInvocation, final Object c_params, final Object c_namedParams) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_params, c_namedParams);
	}

	public PfunctionType(final Object c_params, final Object c_namedParams) {
		this((silver.core.NOriginInfo)null, false, c_params, c_namedParams);
	}

	// Forces the stored child through common.Util.demand and writes the result back, so later
	// calls skip re-evaluation. The cast throws ClassCastException if the child is not an Integer.
	public final Integer getChild_params() {
		final Integer result = (Integer) common.Util.demand(child_params);
		child_params = result;
		return result;
	}

	// Same force-and-cache step as getChild_params, applied to the list of names.
	public final common.ConsCell getChild_namedParams() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_namedParams);
		child_namedParams = result;
		return result;
	}

	// Forces the child through the caching getters. Any index other than 0 or 1 yields null rather
	// than throwing.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_params();
		case 1: return this.getChild_namedParams();
		default: return null;
		}
	}

	// Returns the stored field without forcing it. The result is still unevaluated unless a getter
	// has already cached the value.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_params;
		case 1: return this.child_namedParams;
		default: return null;
		}
	}

	// No child has a decoration site, so this is null for every index.
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	// This and the lookups below read the class-wide static tables by index, with no check beyond
	// Java's array bounds.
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
		return new PfunctionType(context.childUndecoratedLazy(i_params), context.childUndecoratedLazy(i_namedParams));
	}

	// Always false, so callers must not reach evalForward, which only throws.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:functionType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:functionType";
	}

	// Checks each forced child against its declared type (Integer, then list of String) by
	// unification. Any failure is wrapped in a TraceException naming that child; otherwise the
	// node's own type is reported as Type. Calling this forces both children.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_params())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'params' of production 'silver:compiler:definition:type:functionType'", e);
		}
		try {
			// The list type is the application of the list constructor "[]" to String.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_namedParams())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'namedParams' of production 'silver:compiler:definition:type:functionType'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	// Must run before any node of this production is decorated, since until then the
	// synthesizedAttributes slots are null. Each entry is a Lazy evaluated against the decorated
	// node's context.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// One argument per positional and named parameter, plus one for the result.
				final int n = ((Integer)context.childAsIs(i_params)).intValue() + ((common.ConsCell)context.childAsIs(i_namedParams)).length() + 1;
				// Start from the result kind * and wrap one more * -> on the left for each of the
				// n arguments. For example, params = 2 and namedParams = ["x"] give n = 4, so the
				// loop runs four times and yields * -> * -> * -> * -> *. With 0 params and no
				// names, n = 1 and the kind is * -> *.
				NKind k = new PstarKind(false);
				for (int i = 0; i < n; i++) {
					k = new ParrowKind(false, new PstarKind(false), k);
				}
				return k;
			}
		};
		// The constructor itself mentions no type variables, so its free-variable list is empty.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}

	// Reflection entry point: turns a generic AST back into this production and reports its arity,
	// annotation count, signature text and nonterminal to the runtime type machinery.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionType> {
		@Override
		public PfunctionType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion only runs when Java assertions are enabled; the annotation-name check
			// below applies regardless.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			// unify may bind variables inside resultType so that it matches Type. A mismatch means
			// the AST names this production where a different type was expected.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:functionType AST.");
			}
			// The child count and annotation list are checked before any child is reified, so a
			// malformed AST fails fast with a message naming the production.
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:functionType expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:functionType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_params = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// production name, the child name, the total child count 2 and this child's index
				// 0, so the trace pinpoints it.
				c_params = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:functionType", "params", 2, 0, e);
			}
			Object c_namedParams = null;
			try {
				c_namedParams = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:functionType", "namedParams", 2, 1, e);
			}
			// The children are already reified values; the node is built with a null origin and
			// isUniqueInvocation false.
			return new PfunctionType(c_params, c_namedParams);
		}

		@Override
		public PfunctionType constructDirect(final Object[] children, final Object[] annos) {
			// Takes children positionally with no type checks, so the array must hold at least two
			// entries.
			return new PfunctionType(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:functionType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text: the result top has type Type, followed by the two children with
			// their types.
			return "top::Type ::= params::Integer namedParams::[String] ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * occurs_inh comes from NType.
		 */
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
	public common.RTTIManager.Prodleton<PfunctionType> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PfunctionType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] and children[1], in that order.
			return new PfunctionType(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// The curried type of the production: FunctionTypeRep of two arguments with no named
			// ones, applied to Integer, then to list of String, then to the result Type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:functionType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
