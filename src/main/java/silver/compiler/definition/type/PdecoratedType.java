/*
 * Builds the tree node for the decoratedType production, whose result is a Type and whose two
 * children, te and i, are also Types. Each child is stored as given, possibly as an unforced
 * thunk, and getChild_te or getChild_i forces it on first use and caches the result. The static
 * Lazy tables are shared by every instance and indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions fills the two synthesized slots this production defines;
 * until it runs, those slots are null. The nested Prodleton rebuilds a node from an AST during
 * reification, and Factory builds one from an array of children.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A decorated te, where i is the set of inherited attributes given to it.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PdecoratedType extends NType {
	// Child index of te, used by getChild, getChildLazy and the DecoratedNode calls in
	// evalUndecorate and the attribute equations.
	public static final int i_te = 0;
	// Child index of i; te is slot 0 and i is slot 1 in every per-child table and switch below.
	public static final int i_i = 1;
	// Runtime type names of the children, in child-index order, returned by
	// Prodleton.getChildTypes.
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	// Local-attribute count for this production, taken from Init; it sizes every per-local table
	// below, so all of them share one index range.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_decoratedType;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Sized by num_inh_attrs from NType. hasForward is false, so these slots are reachable only
	// through getForwardInheritedAttributes.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Synthesized equations indexed by attribute number. initProductionAttributeDefinitions stores
	// kindrep and freeVariables here, and every other slot stays null.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer index is the child index, 0 or 1. Each inner array is allocated in the static
	// block and sized by Type's inherited count.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	// Per child, then per synthesized attribute of Type, an array of inherited equations; the
	// innermost arrays are left null here.
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, -1 for both te and i.
	public static final int[] childInhContextTypeVars = {-1, -1};
	// Java zero-fills this table; nothing here assigns its entries.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child te is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Trans tables get one slot per synthesized attribute of Type, so they use num_syn_attrs
		// rather than num_inh_attrs.
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Child i is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Holds either the child value or an unforced thunk; getChild_te overwrites it with the forced
	// NType.
	private Object child_te;
	private Object child_i;

	// Main constructor. The other three constructors delegate here, defaulting isUniqueInvocation
	// to false and origin to null.
	public PdecoratedType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_te, final Object c_i) {
		super(isUniqueInvocation);
		this.child_te = c_te;
		this.child_i = c_i;
	}

	public PdecoratedType(final silver.core.NOriginInfo origin, final Object c_te, final Object c_i) {
		this(origin, false, c_te, c_i);
	}

	public PdecoratedType(final boolean isUniqueInvocation, final Object c_te, final Object c_i) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_te, c_i);
	}

	public PdecoratedType(final Object c_te, final Object c_i) {
		this((silver.core.NOriginInfo)null, false, c_te, c_i);
	}

	// Forces the child with common.Util.demand and casts it to NType, which throws
	// ClassCastException if it is something else. The forced value is written back, so later calls
	// return it without demanding again.
	public final NType getChild_te() {
		final NType result = (NType) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final NType getChild_i() {
		final NType result = (NType) common.Util.demand(child_i);
		child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Children are forced here. Any index other than 0 or 1 returns null rather than throwing.
		switch(index) {
		case 0: return this.getChild_te();
		case 1: return this.getChild_i();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, which is still an unforced thunk if the matching getter has
		// not run yet.
		switch(index) {
		case 0: return this.child_te;
		case 1: return this.child_i;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Index is a synthesized attribute number. A number outside the table throws
		// ArrayIndexOutOfBoundsException, and a slot with no equation returns null.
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
		return new PdecoratedType(context.childUndecoratedLazy(i_te), context.childUndecoratedLazy(i_i));
	}

	@Override
	public boolean hasForward() {
		// This production never forwards, so evalForward is reached only through a broken caller,
		// and it throws.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:decoratedType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:decoratedType";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Checks that te's runtime type unifies with Type. A false unify becomes a
			// SilverInternalError, and any SilverException, including that one, is wrapped in a
			// TraceException that names child te.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_te())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:decoratedType'", e);
		}
		try {
			// The same check for child i, run only after te has passed.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_i())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:decoratedType'", e);
		}
		// Once both children have passed, the production's own type is plain Type.
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	static void initProductionAttributeDefinitions() {
		// kindrep: a new PstarKind, whatever the children are.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PstarKind(false);
			}
		};
		// freeVariables: PsetUnionTyVars over the freeVariables of te and of i, passed as lazy
		// values from the decorated children rather than computed here.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsetUnionTyVars.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_te, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PdecoratedType> {
		@Override
		public PdecoratedType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The checks run in order. resultType must unify with Type, there must be exactly 2
			// child ASTs, and there must be no annotations. Any mismatch throws SilverError before
			// any child is reified.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:decoratedType AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:decoratedType expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:decoratedType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_te = null;
			try {
				// Reifies te as a Type. A failure is rethrown as a ChildReifyTraceException with
				// the production name, child name "te", child count 2 and index 0.
				c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:decoratedType", "te", 2, 0, e);
			}
			Object c_i = null;
			try {
				// Reifies i the same way, reporting index 1 on failure; i is reified only after te
				// succeeds.
				c_i = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:decoratedType", "i", 2, 1, e);
			}
			return new PdecoratedType(c_te, c_i);
		}

		@Override
		public PdecoratedType constructDirect(final Object[] children, final Object[] annos) {
			// children[0] becomes te and children[1] becomes i. The production has no annotations,
			// and annos is not read.
			return new PdecoratedType(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:decoratedType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Type ::= te::Type i::Type ";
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
	public common.RTTIManager.Prodleton<PdecoratedType> getProdleton() {
		return prodleton;
	}

	// A single shared Prodleton, returned by every node's getProdleton.
	public static final common.RTTIManager.Prodleton<PdecoratedType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads only children[0] and children[1], in te, i order, so the array needs at least
			// two entries.
			return new PdecoratedType(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// The curried type Type -> Type -> Type: a 2-argument FunctionTypeRep applied to te's
			// type, then i's, then the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:decoratedType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
