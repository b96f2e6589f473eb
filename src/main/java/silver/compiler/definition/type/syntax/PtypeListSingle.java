/*
 * Represents a one-element list of type expressions: one TypeExpr child named te plus a location
 * annotation. The static tables are indexed by attribute numbers from Init, are shared by every
 * instance, and are filled by initProductionAttributeDefinitions. Each synthesized attribute is
 * computed on a DecoratedNode by decorating te and reading the matching attribute from it, except
 * missingCount, which is a constant. Nodes are built in three ways: through the constructors,
 * through Factory.invoke from argument arrays, and through Prodleton.reify from an AST, which
 * checks the result type, the child count and the annotation names before building the node.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A list of one type expression.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PtypeListSingle extends NTypeExprs {
	// Index of te in every per-child table and in the childDecorated, childUndecoratedLazy and
	// related calls below.
	public static final int i_te = 0;
	// One entry per child, giving the nonterminal each child must have; Prodleton.getChildTypes
	// exposes this array.
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
	// Local-attribute count taken from Init; every local table below has this many slots.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One slot per inherited attribute of the nonterminal (num_inh_attrs), consulted by
	// getForwardInheritedAttributes.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer length of 1 matches the single child; the static block fills slot 0.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child te is a TypeExpr, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		// Both trans tables have one slot per synthesized attribute of TypeExpr, not one per
		// inherited attribute.
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}

	// Holds either the value passed to a constructor, which may still need demanding, or the
	// demanded NTypeExpr once getChild_te has stored it back.
	private Object child_te;

	// All other constructors delegate here, defaulting isUniqueInvocation to false and origin to
	// null; location goes to the superclass.
	public PtypeListSingle(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_te, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_te = c_te;
	}

	public PtypeListSingle(final silver.core.NOriginInfo origin, final Object c_te, final Object a_silver_core_location) {
		this(origin, false, c_te, a_silver_core_location);
	}

	public PtypeListSingle(final boolean isUniqueInvocation, final Object c_te, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_te, a_silver_core_location);
	}

	public PtypeListSingle(final Object c_te, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_te, a_silver_core_location);
	}

	// Demands the stored child, casts it to NTypeExpr and writes it back, so later calls skip the
	// demand; a non-NTypeExpr child fails here with ClassCastException.
	public final NTypeExpr getChild_te() {
		final NTypeExpr result = (NTypeExpr) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	// Returns the demanded child for index 0 and null for any other index instead of throwing.
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_te();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te;
		default: return null;
		}
	}

	// Returns null for every index.
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Slots that initProductionAttributeDefinitions does not assign stay null.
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
		return new PtypeListSingle(context.childUndecoratedLazy(i_te), ((NTypeExprs)context.getNode()).getAnno_silver_core_location());
	}

	// false, so evalForward below should never be reached; if it is, it throws
	// SilverInternalError.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typeListSingle erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeListSingle";
	}

	// Demands te and unifies its runtime type with TypeExpr. A failed unification or any
	// SilverException is rethrown as a TraceException that names the child. On success the result
	// is always TypeExprs.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:syntax:typeListSingle'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
	}

	// Assigns this production's synthesized attributes into the shared table, so it must run after
	// the static arrays exist and before any node of this production is asked for them.
	static void initProductionAttributeDefinitions() {
		// The list's unparse is exactly te's unparse, with no separator added.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// A one-element list whose head is te's typerep, taken lazily, so the child's typerep is
		// not computed until the head is read.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.ConsCell(context.childDecoratedSynthesizedLazy(i_te, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), common.ConsCell.nil);
			}
		};
		// Passes te's typerep through PperformSubstitution.dec and returns that result's
		// freeVariables.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PperformSubstitution.dec((common.Node)context.childDecorated(i_te).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
			}
		};
		// Collection slots are created only when still empty, so an existing collection object is
		// reused and only its base is set here.
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// Constant 0 for this production.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(0);
			}
		};
	}

	// Runtime descriptor of the production, used to rebuild a node from an AST and to report its
	// name, arity and types.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeListSingle> {
		@Override
		public PtypeListSingle reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			// Fails if the requested result type does not unify with TypeExprs, before any child
			// is reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListSingle AST.");
			}
			// Exactly one child AST is accepted; for example, two children give "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeListSingle expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so the names must be exactly the single
			// entry silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeListSingle expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_te = null;
			try {
				// The child AST is reified against TypeExpr using the supplied rules; failures are
				// wrapped with the production and child name.
				c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListSingle", "te", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] is safe to read here because the name check above already
				// required exactly one annotation.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListSingle", "silver:core:location", e);
			}
			return new PtypeListSingle(c_te, a_silver_core_location);
		}

		/**
		 * Performs none of reify's checks; children[0] and annos[0] must be present.
		 */
		@Override
		public PtypeListSingle constructDirect(final Object[] children, final Object[] annos) {
			return new PtypeListSingle(children[0], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:typeListSingle";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() {
			return NTypeExprs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeExprs ::= te::TypeExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PtypeListSingle> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PtypeListSingle> prodleton = new Prodleton();

	// invoke builds the node from children[0] and annotations[0], without using originCtx.
	public static final class Factory extends common.NodeFactory<NTypeExprs> {
		@Override
		public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeListSingle(children[0], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes the constructor as a function taking a TypeExpr child and a named location
			// annotation of type Location, and returning TypeExprs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeListSingle";
		}
	}
	public static final common.NodeFactory<NTypeExprs> factory = new Factory();
}
