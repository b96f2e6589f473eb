/*
 * Represents a constraint position built from a class name string and a list of type variables,
 * both kept as children that may still be unevaluated until first read. Static tables indexed by
 * attribute number hold the production's attribute equations, and the instance getters index those
 * shared tables. initProductionAttributeDefinitions fills the synthesized table: some entries bind
 * the tvs child into a partial call on an instance-constraint declaration factory, and others wrap
 * className in a just value. Prodleton rebuilds a node from an AST after checking its shape, and
 * Factory builds one from a plain argument array.
 */
package silver.compiler.definition.type.syntax;

public final class PclassMemberPos extends silver.compiler.definition.type.syntax.NConstraintPosition {
	public static final int i_className = 0;
	public static final int i_tvs = 1;
	/**
	 * One entry per child, in the order className then tvs, matching i_className and i_tvs.
	 */
	public static final String[] childTypes = { null, null };
	/**
	 * The local-attribute count is read from Init, so every local table below has exactly that
	 * many slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classMemberPos;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Both child tables have two rows, one per child, indexed by i_className or i_tvs.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Neither child has an inherited-context type variable, so both entries hold -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Holds either a thunk or the forced String value; getChild_className replaces the thunk with
	 * the value once demanded.
	 */
	private Object child_className;
	private Object child_tvs;

	/**
	 * Only the flag is passed to the superclass, while the two children are stored as given and
	 * stay unevaluated until a getter demands them.
	 */
	public PclassMemberPos(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
		super(isUniqueInvocation);
		this.child_className = c_className;
		this.child_tvs = c_tvs;

	}

	public PclassMemberPos(final silver.core.NOriginInfo origin, final Object c_className, final Object c_tvs) {
		this(origin, false, c_className, c_tvs);
	}

	public PclassMemberPos(final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
		this(null, isUniqueInvocation, c_className, c_tvs);
	}

	/**
	 * With this shortest constructor the origin is null and the unique-invocation flag is false,
	 * through the chain of delegating constructors above.
	 */
	public PclassMemberPos(final Object c_className, final Object c_tvs) {
		this(null, c_className, c_tvs);
	}

	/**
	 * Forces the child and writes the result back into the field, so later calls and getChildLazy
	 * see the String rather than the original thunk.
	 */
	public final common.StringCatter getChild_className() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_className);
		this.child_className = result;
		return result;
	}
	/**
	 * Same write-back as getChild_className; the cast assumes the forced value is a ConsCell list.
	 */
	public final common.ConsCell getChild_tvs() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_tvs);
		this.child_tvs = result;
		return result;
	}

	/**
	 * Index 0 gives the forced class name and 1 the forced type-variable list; any other index
	 * yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index)  {
		switch(index) {
			case PclassMemberPos.i_className: return getChild_className();
			case PclassMemberPos.i_tvs: return getChild_tvs();
			default: return null;
		}
	}
	/**
	 * Unlike getChild this returns the stored field without forcing it, which is the thunk before
	 * the first getChild call and the value after it.
	 */
	@Override
	public Object getChildLazy(final int index)  {
		switch(index) {
			case PclassMemberPos.i_className: return this.child_className;
			case PclassMemberPos.i_tvs: return this.child_tvs;
			default: return null;
		}
	}

	/**
	 * Every index falls to the default case, so this production reports no decoration site for
	 * either child.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren()  { return 2; }

	/**
	 * The index is an attribute number from Init; a slot that initProductionAttributeDefinitions
	 * has not filled reads as null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Nothing is stripped, so undecorating gives back this very node.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Kept in step with evalForward below: because this reports no forward, a call to evalForward
	 * is treated as an internal error.
	 */
	@Override
	public boolean hasForward()  { return false; }

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:classMemberPos erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	@Override
	public final int getNumberOfLocalAttrs()  { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:definition:type:syntax:classMemberPos"; }

	/**
	 * Forces both children and unifies each child's runtime type with its declared type; a failure
	 * is rethrown as a TraceException naming the child.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			// The className child must unify with the base type String.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_className()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classMemberPos'", e);
		}
		try {
			// The tvs child must unify with a list type applied to TyVar, written here as the "[]"
			// constructor applied to TyVar.
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_tvs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classMemberPos'", e);
		}
		// Once both checks pass, the node's type is always ConstraintPosition, whatever the
		// children hold.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
	}

	/**
	 * Until this runs, the synthesized slots below are null and getSynthesized returns null for
	 * them.
	 */
	static void initProductionAttributeDefinitions() {
		// Each equation reads the tvs child as is, without forcing it, and binds it into a partial
		// call of the named factory.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The tvs child is bound at argument index 2 of PinstConstraintDcl's factory;
				// invokeNamedPartial is then called with indices 0 and 1 and null named arguments.
				return silver.compiler.definition.env.PinstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0,1}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Same pattern as classInstDcl, but PoccursInstConstraintDcl takes tvs at argument
				// index 3.
				return silver.compiler.definition.env.PoccursInstConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0,1}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// PtypeableInstConstraintDcl takes tvs at argument index 1, so the bound position
				// differs per factory even though the child is the same.
				return silver.compiler.definition.env.PtypeableInstConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0,1}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// PinhSubsetInstConstraintDcl takes tvs at argument index 2, like
				// PinstConstraintDcl.
				return silver.compiler.definition.env.PinhSubsetInstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0,1}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Wraps the unforced className child in just, so reading this attribute does not
				// itself evaluate the name.
				return new silver.core.Pjust(false, context.childAsIsLazy(i_className));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Two nested thunks defer building the instContext of className and an error type
				// until the just payload is demanded.
				return new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new silver.compiler.definition.type.PinstContext(false, context.childAsIsLazy(i_className), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new silver.compiler.definition.type.PerrorType(false);
					}}));
				}}));
			}
		};
	}

	/**
	 * Single shared instance used for reflection and for getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> {
		@Override
		public silver.compiler.definition.type.syntax.PclassMemberPos reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
			// Unification may bind type variables in resultType; if it fails, the message reports
			// both the requested type and ConstraintPosition.
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classMemberPos AST."); }
			// For example, an AST with three children fails here, with the message reporting that
			// 3 were given where 2 were expected.
			if(childASTs.length != 2) { throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected 2 child(ren), but got " + childASTs.length + "."); }
			String[] expectedAnnotationNames = new String[] {  };
			// The expected-name array is empty, so any annotation at all, even one, makes
			// Arrays.equals fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

			Object c_className;
		try {
// Child 0 is reified against String; a failure is rewrapped with the production name, the child
// name and position 0 of 2.
c_className = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos", "className", 2, 0, e);
		}
			Object c_tvs;
		try {
// Child 1 is reified against a list of TyVar, with failures tagged as position 1 of 2.
c_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos", "tvs", 2, 1, e);
		}

			// Uses the two-argument constructor, so a reified node has no origin and the
			// unique-invocation flag false.
			return new silver.compiler.definition.type.syntax.PclassMemberPos(c_className, c_tvs);

		}

		@Override
		public silver.compiler.definition.type.syntax.PclassMemberPos constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
				Object c_className = children[counter];
				counter++;
				Object c_tvs = children[counter];
				counter++;
			counter = 0;
			return new silver.compiler.definition.type.syntax.PclassMemberPos(c_className, c_tvs);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:classMemberPos"; }
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraintPosition> getNonterminalton() {
			return silver.compiler.definition.type.syntax.NConstraintPosition.nonterminalton;
		}
		@Override
		public String getTypeUnparse() { return "top::ConstraintPosition ::= className::String tvs::[TyVar] "; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 0; }
		/**
		 * Returns the occurs_inh table that the node class provides.
		 */
		public String[] getOccursInh() { return PclassMemberPos.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PclassMemberPos.childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PclassMemberPos.childInheritedAttributes; }
	}
	@Override
	public common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PclassMemberPos> getProdleton() { return prodleton; }

	public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraintPosition> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NConstraintPosition> {
		@Override
		public final silver.compiler.definition.type.syntax.NConstraintPosition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes only the first two array entries as className and tvs; the origin context and
			// annotations are not passed to the node.
			return new PclassMemberPos(children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a two-argument function type, String then a list of TyVar, whose result is
			// ConstraintPosition, built by applying FunctionTypeRep(2) to each argument type in
			// turn.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:classMemberPos";
		}
	}
}
