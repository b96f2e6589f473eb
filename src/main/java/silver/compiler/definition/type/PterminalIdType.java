/*
 * A childless production of the Type nonterminal, together with its attribute tables, reflection
 * hooks and factory. An instance holds no children and no per-node state, so the constructors keep
 * only the uniqueness flag, which they pass to NType. Attribute lookups index static Lazy tables
 * shared by every instance. initProductionAttributeDefinitions fills two synthesized slots and
 * must run before those attributes are demanded; any slot it does not set reads back as null.
 * Prodleton checks a reflected AST against this shape before it builds an instance, while Factory
 * builds one without any checks.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type of terminal identifiers.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PterminalIdType extends NType {
	// Empty because the production has no children; the child tables below therefore have an outer
	// length of zero.
	public static final String[] childTypes = {};
	// Read once during class initialization; every local table in this class is sized to this
	// count.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_terminalIdType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Zero-length outer dimension, so any key passed to getChildInheritedAttributes throws
	// ArrayIndexOutOfBoundsException.
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// Empty for the same reason as childTypes: one entry per child, and there are none.
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}


	// The origin argument is not stored; only isUniqueInvocation reaches the superclass.
	public PterminalIdType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	// Defaults isUniqueInvocation to false.
	public PterminalIdType(final silver.core.NOriginInfo origin) {
		this(origin, false);
	}

	// Passes a null origin, which the main constructor ignores anyway.
	public PterminalIdType(final boolean isUniqueInvocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation);
	}

	public PterminalIdType() {
		this((silver.core.NOriginInfo)null, false);
	}

	@Override
	public Object getChild(final int index) {
		// There are no case labels, so every index, including 0, yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes.length and Prodleton.getChildCount, which are also zero.
		return 0;
	}

	// The index is an Init attribute index; slots left unset by initProductionAttributeDefinitions
	// return null rather than throwing.
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	// Throws for every key, because the table has no rows.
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
		return new PterminalIdType();
	}

	@Override
	public boolean hasForward() {
		// Returning false tells callers not to call evalForward.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only if a caller calls this despite hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:terminalIdType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:terminalIdType";
	}

	// No child needs unifying, so this returns a fresh BaseTypeRep for Type on each call.
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	// Both definitions ignore the node, since it has no children to consult.
	static void initProductionAttributeDefinitions() {
		// Each evaluation builds a new PstarKind with the flag false.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PstarKind(false);
			}
		};
		// With no children, nothing can contribute variables, so the result is the shared empty
		// list common.ConsCell.nil.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalIdType> {
		/**
		 * Checks run in a fixed order: result type, child count, then annotation names, and the
		 * first failure throws SilverError. For example, a childASTs array of length 1 produces
		 * "expected 0 child(ren), but got 1.".
		 */
		@Override
		public PterminalIdType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			// The message names both types. It is raised when resultType cannot be unified with
			// Type, for example when another nonterminal is requested.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:terminalIdType AST.");
			}
			if(childASTs.length != 0) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalIdType expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// Arrays.equals against an empty array accepts only an empty annotationNames; a single
			// name fails.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalIdType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			return new PterminalIdType();
		}

		@Override
		public PterminalIdType constructDirect(final Object[] children, final Object[] annos) {
			// Both arrays are ignored, and no arity check is made here.
			return new PterminalIdType();
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:terminalIdType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Nothing follows the ::= because the production takes no children.
			return "top::Type ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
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
	public common.RTTIManager.Prodleton<PterminalIdType> getProdleton() {
		return prodleton;
	}

	// The single shared instance that getProdleton returns.
	public static final common.RTTIManager.Prodleton<PterminalIdType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		/**
		 * Unlike Prodleton.reify, this performs no checks, and all three arguments are ignored.
		 */
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalIdType();
		}
		@Override
		public final common.TypeRep getType() {
			// A function type of arity 0 with an empty name array, applied to Type, so the
			// constructor takes no arguments and yields a Type.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:terminalIdType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
