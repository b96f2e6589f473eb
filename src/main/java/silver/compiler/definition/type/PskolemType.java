/*
 * Defines the skolemType production of Type, whose one child is a TyVar. Its attribute equations,
 * set by initProductionAttributeDefinitions, take kindrep from the decorated child and give
 * freeVariables as a one-element list holding the undecorated child. The node never forwards. The
 * Prodleton rebuilds a node from an AST after checking the result type, child count and
 * annotations. The Factory and constructDirect build the node straight from a child value.
 * PprettyTypeWith.pp prints such a node through varName on its child.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A rigid type variable: it stands for one unknown type and unifies only with itself.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PskolemType extends NType {
	// Index of tv, used when reading the child raw, decorated or undecorated.
	public static final int i_tv = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:TyVar"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_skolemType;
	public static final String[] occurs_local = new String[num_local_attrs];
	// These static tables are shared by every instance and hold the production's equations, not
	// per-node values.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	// One flag per local, telling whether it is a forward local; getLocalIsForward looks it up.
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child tv is a TyVar, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_syn_attrs];
	}

	private Object child_tv;

	// Only isUniqueInvocation reaches the NType constructor; origin is not used in this body.
	public PskolemType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tv) {
		super(isUniqueInvocation);
		this.child_tv = c_tv;
	}

	// The shorter constructors all delegate to the three-argument one, filling in false for
	// isUniqueInvocation or null for origin.
	public PskolemType(final silver.core.NOriginInfo origin, final Object c_tv) {
		this(origin, false, c_tv);
	}

	public PskolemType(final boolean isUniqueInvocation, final Object c_tv) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_tv);
	}

	public PskolemType(final Object c_tv) {
		this((silver.core.NOriginInfo)null, false, c_tv);
	}

	public final NTyVar getChild_tv() {
		// Forces the child and caches it back, so later reads skip re-evaluation.
		final NTyVar result = (NTyVar) common.Util.demand(child_tv);
		child_tv = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_tv();
		// Any index other than 0 gives null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_tv;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return new PskolemType(context.childUndecoratedLazy(i_tv));
	}

	@Override
	public boolean hasForward() {
		// This is always false, so evaluation is not expected to call evalForward on this
		// production.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward; it raises an internal error instead of
		// returning a node.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:skolemType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:skolemType";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Checks that the child's runtime type unifies with TyVar before reporting this node's
			// type; a mismatch becomes an internal error.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(this.getChild_tv())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// Any Silver exception, including the one just thrown, is wrapped with the child and
			// production named.
			throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:skolemType'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	static void initProductionAttributeDefinitions() {
		// The kind comes straight from the TyVar child's own kindrep attribute, which needs the
		// decorated child.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tv).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
			}
		};
		// The undecorated child is used, so the list entry is an NTyVar. PprettyType passes this
		// list to pp, which casts each entry to NTyVar and matches it by PtyVar.idOf.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A skolem contributes its own type variable to the free variables.
				return new common.ConsCell(common.Util.demand(context.childUndecoratedLazy(i_tv)), common.ConsCell.nil);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PskolemType> {
		@Override
		public PskolemType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Annotation names and annotation ASTs must pair up one for one.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			// The caller's expected type must unify with Type, or this production cannot be built
			// from the AST.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:skolemType AST.");
			}
			// Exactly one child AST is accepted; any other count is an error that reports the
			// count.
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:skolemType expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// No annotations are allowed, so annotationNames must be empty.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:skolemType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_tv = null;
			try {
				// The child AST is reified as a TyVar, and a failure is rewrapped naming child tv.
				c_tv = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:skolemType", "tv", 1, 0, e);
			}
			// The reified node carries no origin.
			return new PskolemType(c_tv);
		}

		@Override
		public PskolemType constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is tv; annos is ignored, since the production takes no annotations.
			return new PskolemType(children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:skolemType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text: a Type built from one TyVar named tv.
			return "top::Type ::= tv::TyVar ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PskolemType> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PskolemType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node without an origin, and annotations are ignored.
			return new PskolemType(children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a one-argument function from TyVar to Type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:skolemType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
