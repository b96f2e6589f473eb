/*
 * Builds the constraint-position node for an instance declaration: a Context head and a list of
 * type variables, with no annotations. Each of its four synthesized rules returns a partial
 * application of a factory from the env package, with the tvs list already supplied. instHead is
 * not read by any of these rules. Children are kept as given and forced and cached on first
 * access. The static tables stay empty until initProductionAttributeDefinitions runs, and the
 * nested Prodleton and Factory build nodes from reflected ASTs or from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Constraints of an instance declaration with head instHead, over its type variables tvs: in the
 * body they are instance constraints, as for a global declaration.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PinstancePos extends NConstraintPosition {
	// Child positions used by getChild, by the per-child tables, and by the context.childAsIsLazy
	// calls in the rules.
	public static final int i_instHead = 0;
	public static final int i_tvs = 1;
	// Only instHead has a nonterminal type name here. The list child at index 1 is null.
	public static final String[] childTypes = {"silver:compiler:definition:type:Context", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_instancePos;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Two slots, one per child. The static block fills only index 0, so the slot for the list
	// child stays null.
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
		// Child instHead is a Context, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs];
	}

	// Each field holds the raw argument until its getter forces it and stores the result back.
	private Object child_instHead;
	private Object child_tvs;

	// No location annotation is taken, so the supertype receives only isUniqueInvocation, and both
	// children are stored unforced.
	public PinstancePos(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_instHead, final Object c_tvs) {
		super(isUniqueInvocation);
		this.child_instHead = c_instHead;
		this.child_tvs = c_tvs;
	}

	public PinstancePos(final silver.core.NOriginInfo origin, final Object c_instHead, final Object c_tvs) {
		this(origin, false, c_instHead, c_tvs);
	}

	public PinstancePos(final boolean isUniqueInvocation, final Object c_instHead, final Object c_tvs) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_instHead, c_tvs);
	}

	public PinstancePos(final Object c_instHead, final Object c_tvs) {
		this((silver.core.NOriginInfo)null, false, c_instHead, c_tvs);
	}

	// Demands the head, casts it to NContext, and caches it in the field. A value of another type
	// throws ClassCastException.
	public final silver.compiler.definition.type.NContext getChild_instHead() {
		final silver.compiler.definition.type.NContext result = (silver.compiler.definition.type.NContext) common.Util.demand(child_instHead);
		child_instHead = result;
		return result;
	}

	// The list is only cast to ConsCell here. Its [TyVar] type is checked in getType.
	public final common.ConsCell getChild_tvs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	// Index 0 or 1 forces the matching child, and any other index gives null.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_instHead();
		case 1: return this.getChild_tvs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_instHead;
		case 1: return this.child_tvs;
		default: return null;
		}
	}

	// Gives null for every index.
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
	// Key 0 gives the Context table. Key 1 gives null, since no table was made for the list child,
	// and keys outside 0 to 1 throw ArrayIndexOutOfBoundsException.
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
		return new PinstancePos(context.childUndecoratedLazy(i_instHead), context.childUndecoratedLazy(i_tvs));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:instancePos erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:instancePos";
	}

	// Forces both children. It unifies instHead with Context and tvs with the list type built as
	// AppTypeRep of [] and TyVar. A mismatch raises SilverInternalError, which is wrapped in a
	// TraceException naming the child, and ConstraintPosition is returned only when both pass.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Context"), common.Reflection.getType(this.getChild_instHead())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'instHead' of production 'silver:compiler:definition:type:syntax:instancePos'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_tvs())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:instancePos'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
	}

	static void initProductionAttributeDefinitions() {
		// Supplies tvs, taken through childAsIsLazy, as argument index 2 of PinstConstraintDcl's
		// factory via invokePartial. It then calls invokeNamedPartial with indices 0 and 1 and
		// null for both arrays. The attribute holds the function value that results.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PinstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
			}
		};
		// Same pattern as the rule above, but tvs fills index 3 of the PoccursInstConstraintDcl
		// factory.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PoccursInstConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
			}
		};
		// Same pattern again, with tvs at index 1 of the PtypeableInstConstraintDcl factory.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PtypeableInstConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
			}
		};
		// The last of the four rules, with tvs at index 2 of the PinhSubsetInstConstraintDcl
		// factory.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PinhSubsetInstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PinstancePos> {
		/**
		 * The result type must unify with ConstraintPosition, there must be exactly two children,
		 * and there must be no annotations, because expectedAnnotationNames is empty and any name
		 * fails Arrays.equals. Then instHead is reified against Context and tvs against the list
		 * type.
		 */
		@Override
		public PinstancePos reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:instancePos AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:instancePos expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:instancePos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_instHead = null;
			try {
				c_instHead = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:instancePos", "instHead", 2, 0, e);
			}
			Object c_tvs = null;
			try {
				// The expected type is the same list type that getType checks, so a reified list
				// passes that later unification.
				c_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:instancePos", "tvs", 2, 1, e);
			}
			return new PinstancePos(c_instHead, c_tvs);
		}

		/**
		 * Performs no checks. It reads children[0] and children[1] and never touches annos, so an
		 * empty annos array is fine.
		 */
		@Override
		public PinstancePos constructDirect(final Object[] children, final Object[] annos) {
			return new PinstancePos(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:instancePos";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
			return NConstraintPosition.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ConstraintPosition ::= instHead::Context tvs::[TyVar] ";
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
	public common.RTTIManager.Prodleton<PinstancePos> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PinstancePos> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NConstraintPosition> {
		/**
		 * Ignores originCtx and annotations. The two-argument constructor gives a null origin and
		 * isUniqueInvocation false.
		 */
		@Override
		public final NConstraintPosition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinstancePos(children[0], children[1]);
		}
		/**
		 * FunctionTypeRep(2) with an empty name array, since there is no annotation, applied to
		 * Context and then to [TyVar], and yielding ConstraintPosition.
		 */
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:instancePos";
		}
	}
	public static final common.NodeFactory<NConstraintPosition> factory = new Factory();
}
