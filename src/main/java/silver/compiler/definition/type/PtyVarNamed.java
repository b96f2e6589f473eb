/*
 * Represents a type variable as a tree node with three children: its kind k, the integer i used as
 * its identity, and the name string n. Children are stored as given, possibly unevaluated, and
 * each getter forces its child on first call and caches the value. The static tables hold the
 * attribute equations. initProductionAttributeDefinitions fills the two synthesized slots:
 * kindrep, which returns k, and isEqual, which compares identities. The Prodleton and Factory
 * nested classes let the runtime rebuild the node from an AST or from an array of children, and
 * both build it without an origin.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A type variable of kind k, identified by the integer i, that remembers the name n it was written with.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PtyVarNamed extends NTyVar {
	// Child indexes used by evalUndecorate and the attribute equations through context.childAsIs;
	// they must match the order of the constructor arguments and of the getChild switch.
	public static final int i_k = 0;
	public static final int i_i = 1;
	public static final int i_n = 2;
	// One entry per child, all null; the length must stay 3 like every other per-child array
	// below.
	public static final String[] childTypes = {null, null, null};
	// Sizes every per-local table below, so each of them has exactly this many slots.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_tyVarNamed;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer arrays have one slot per child, but the empty static block allocates no inner
	// tables, so each slot stays null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// -1 for every child, one entry per child as with childTypes.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Each field holds either the value or an unevaluated thunk until its getter runs, and holds
	// the forced value after that.
	private Object child_k;
	private Object child_i;
	private Object child_n;

	// All other constructors delegate here; isUniqueInvocation goes to the superclass and the
	// three children are stored without being forced.
	public PtyVarNamed(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_k, final Object c_i, final Object c_n) {
		super(isUniqueInvocation);
		this.child_k = c_k;
		this.child_i = c_i;
		this.child_n = c_n;
	}

	public PtyVarNamed(final silver.core.NOriginInfo origin, final Object c_k, final Object c_i, final Object c_n) {
		this(origin, false, c_k, c_i, c_n);
	}

	public PtyVarNamed(final boolean isUniqueInvocation, final Object c_k, final Object c_i, final Object c_n) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_k, c_i, c_n);
	}

	// Defaults to no origin and isUniqueInvocation false; the Factory, the Prodleton and
	// evalUndecorate all build nodes through this form.
	public PtyVarNamed(final Object c_k, final Object c_i, final Object c_n) {
		this((silver.core.NOriginInfo)null, false, c_k, c_i, c_n);
	}

	// Passes the stored child through common.Util.demand and writes the result back into the
	// field, so repeat calls reuse it; the cast throws ClassCastException if the value is not a
	// Kind.
	public final NKind getChild_k() {
		final NKind result = (NKind) common.Util.demand(child_k);
		child_k = result;
		return result;
	}

	public final Integer getChild_i() {
		final Integer result = (Integer) common.Util.demand(child_i);
		child_i = result;
		return result;
	}

	public final common.StringCatter getChild_n() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	// Forcing accessor: indexes 0 to 2 go through the caching getters, and any other index yields
	// null instead of throwing.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_k();
		case 1: return this.getChild_i();
		case 2: return this.getChild_n();
		default: return null;
		}
	}

	// Returns the child exactly as stored, without forcing it, so a caller can pass a thunk on
	// unevaluated.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_k;
		case 1: return this.child_i;
		case 2: return this.child_n;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	// These lookups index the shared static tables directly, so an out-of-range key throws
	// ArrayIndexOutOfBoundsException and a slot that was never set yields null.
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
		return new PtyVarNamed(context.childUndecoratedLazy(i_k), context.childUndecoratedLazy(i_i), context.childUndecoratedLazy(i_n));
	}

	// The node has no forward, so evalForward must never run; reaching it raises an internal
	// error.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:tyVarNamed erroneously claimed to forward");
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
		return "silver:compiler:definition:type:tyVarNamed";
	}

	// Forces all three children and checks, in child order, that each runtime type unifies with
	// its declared type (Kind, Integer, String). A mismatch, or any SilverException, is wrapped
	// with the name of the offending child. On success the node's type is TyVar.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_k())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:tyVarNamed'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_i())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:tyVarNamed'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:type:tyVarNamed'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:TyVar");
	}

	// Must run before any instance is decorated, because until then both synthesized slots are
	// null and getSynthesized returns null for them.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kind is child k, returned through context.childAsIs.
				return context.childAsIs(i_k);
			}
		};
		// Two type variables are equal when they have the same identity; kind and name do not count.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// compareTo is the other variable, decorated.
				final Object o = context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar);
				// Accepts compareTo either as a DecoratedNode or as a bare node, and reduces both
				// forms to the undecorated TyVar before the ids are compared.
				final NTyVar other = (NTyVar)(o instanceof DecoratedNode ? ((DecoratedNode)o).getNode() : o);
				return PtyVar.idOf((NTyVar)context.getNode()) == PtyVar.idOf(other);
			}
		};
	}

	// Runtime description of the production, used to rebuild nodes from an AST and to report the
	// arity, signature and child tables.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtyVarNamed> {
		@Override
		public PtyVarNamed reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The result type, the child count and the annotation list are all validated before
			// any child is reified, so a malformed AST fails early with a SilverError that names
			// the production.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:TyVar");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:tyVarNamed AST.");
			}
			if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:tyVarNamed expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// Only an empty annotation array passes, because the expected list is empty.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:tyVarNamed expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// Each child is reified against its declared type, in order. A failure is rethrown
			// with the child's name, the count 3 and its index, for example index 1 for i.
			Object c_k = null;
			try {
				c_k = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "k", 3, 0, e);
			}
			Object c_i = null;
			try {
				c_i = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "i", 3, 1, e);
			}
			Object c_n = null;
			try {
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "n", 3, 2, e);
			}
			// Built without an origin, so reified nodes carry none.
			return new PtyVarNamed(c_k, c_i, c_n);
		}

		@Override
		public PtyVarNamed constructDirect(final Object[] children, final Object[] annos) {
			return new PtyVarNamed(children[0], children[1], children[2]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:tyVarNamed";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTyVar> getNonterminalton() {
			return NTyVar.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TyVar ::= k::Kind i::Integer n::String ";
		}

		@Override
		public int getChildCount() {
			return 3;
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
	public common.RTTIManager.Prodleton<PtyVarNamed> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PtyVarNamed> prodleton = new Prodleton();

	// Builds the node from a children array of at least three entries; originCtx and annotations
	// are not used.
	public static final class Factory extends common.NodeFactory<NTyVar> {
		@Override
		public final NTyVar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtyVarNamed(children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type Kind -> Integer -> String -> TyVar: a three-argument function type with
			// no named parameters, applied to each argument type in order and then to the result
			// type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:tyVarNamed";
		}
	}
	public static final common.NodeFactory<NTyVar> factory = new Factory();
}
