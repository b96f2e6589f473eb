/*
 * Models one InstDclInfo tree node with two Type children (i1, i2), a TyVar list child (tvs) and
 * sourceGrammar/sourceLocation annotations. Children are stored unevaluated and are forced and
 * cached on first access through the getChild_ accessors. Attribute equations live in static
 * tables shared by every instance: initProductionAttributeDefinitions fills three synthesized
 * slots, and the static block allocates inherited tables for i1 and i2. Until that method runs,
 * getSynthesized returns null for those slots. Instances come from the constructors, from
 * Factory.invoke, or from Prodleton, which rebuilds them from an AST via reify or from raw arrays
 * via constructDirect.
 */
package silver.compiler.definition.env;

public final class PinhSubsetInstConstraintDcl extends silver.compiler.definition.env.NInstDclInfo {
	/**
	 * Child indices; they must agree with the order of childTypes, the getChild switches, and the
	 * positional children arrays read by Factory.invoke and constructDirect.
	 */
	public static final int i_i1 = 0;
	public static final int i_i2 = 1;
	public static final int i_tvs = 2;
	/**
	 * The third entry is null, and the static block allocates no inherited or transparent tables
	 * for tvs; only the two Type children get them.
	 */
	public final static String[] childTypes = new String[] { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", null };

	/**
	 * Count of local attributes from Init; every local table below is sized by it and shared
	 * across all instances.
	 */
	public static final int num_local_attrs = silver.compiler.definition.env.Init.count_local__ON__silver_compiler_definition_env_inhSubsetInstConstraintDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the inherited and synthesized attribute counts declared on the superclass, so
	 * indices from Init for InstDclInfo attributes fit directly.
	 */
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One outer slot per child; slots i1 and i2 are filled in the static block, while slot tvs
	 * stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[] {
		-1, -1, -1
	};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	// Declare fields to store child values
	private Object child_i1;
	private Object child_i2;
	private Object child_tvs;

	// Constructor
	public PinhSubsetInstConstraintDcl(silver.core.NOriginInfo origin, boolean isUniqueInvocation, final Object i1, final Object i2, final Object tvs, Object sourceGrammar_84, Object sourceLocation_84) {
	// Children are stored exactly as passed, with no forcing or type check; origin is accepted but
	// not stored here.
	super(isUniqueInvocation, sourceGrammar_84, sourceLocation_84);
	child_i1 = i1;
	child_i2 = i2;
	child_tvs = tvs;
}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PinhSubsetInstConstraintDcl(silver.core.NOriginInfo origin, final Object i1, final Object i2, final Object tvs, Object sourceGrammar_84, Object sourceLocation_84) {
	this(origin, false, i1, i2, tvs, sourceGrammar_84, sourceLocation_84);
	}

	/**
	 * Defaults origin to null.
	 */
	public PinhSubsetInstConstraintDcl(boolean isUniqueInvocation, final Object i1, final Object i2, final Object tvs, Object sourceGrammar_84, Object sourceLocation_84) {
	this(null, isUniqueInvocation, i1, i2, tvs, sourceGrammar_84, sourceLocation_84);
	}

	/**
	 * Defaults both origin to null and isUniqueInvocation to false.
	 */
	public PinhSubsetInstConstraintDcl(final Object i1, final Object i2, final Object tvs, Object sourceGrammar_84, Object sourceLocation_84) {
	this(null, i1, i2, tvs, sourceGrammar_84, sourceLocation_84);
	}

	// Child accessor methods
	public final silver.compiler.definition.type.NType getChild_i1() {
		// demand forces a deferred value; writing it back means later calls skip evaluation, and
		// the cast fails if the stored value is not an NType.
		Object result = common.Util.demand(child_i1);
		child_i1 = result; // Remember the demanded value
		return (silver.compiler.definition.type.NType)result;
	}

	public final silver.compiler.definition.type.NType getChild_i2() {
		Object result = common.Util.demand(child_i2);
		child_i2 = result; // Remember the demanded value
		return (silver.compiler.definition.type.NType)result;
	}

	public final common.ConsCell getChild_tvs() {
		// Same caching as the Type accessors, but the result is cast to a ConsCell list.
		Object result = common.Util.demand(child_tvs);
		child_tvs = result; // Remember the demanded value
		return (common.ConsCell)result;
	}

	/**
	 * Forces the selected child; an index outside 0..2 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_i1:
				return getChild_i1();
			case i_i2:
				return getChild_i2();
			case i_tvs:
				return getChild_tvs();
		}
		return null;
	}

	/**
	 * Returns the raw field without forcing, so the result is a deferred value or an already
	 * forced one, depending on whether the matching accessor ran.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_i1:
				return child_i1;
			case i_i2:
				return child_i2;
			case i_tvs:
				return child_tvs;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(final int attrib) {
		return synthesizedAttributes[attrib];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int attrIndex) {
		return childInheritedAttributes[attrIndex];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) {
		return localTransInheritedAttributes[attrIndex];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int attrIndex) {
		return childTransInheritedAttributes[attrIndex];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int attrIndex) {
		return localTransDecSites[attrIndex];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int attrIndex) {
		return childTransDecSites[attrIndex];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.compiler.definition.env.PinhSubsetInstConstraintDcl(
			context.childUndecoratedLazy(i_i1),
			context.childUndecoratedLazy(i_i2),
			this.child_tvs,
			this.anno_silver_compiler_definition_env_sourceGrammar,
			this.anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:inhSubsetInstConstraintDcl erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int inhAttrib) {
		return forwardInheritedAttributes[inhAttrib];
	}
	@Override
	public common.Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}
	@Override
	public common.Lazy getLocalDecSite(final int attrIndex) {
		return localDecSites[attrIndex];
	}
	@Override
	public boolean getLocalIsForward(final int attrIndex) {
		return localIsForward[attrIndex];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
	return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
	}
	/**
	 * Forces all three children and unifies each runtime type with its declared type. A failed
	 * unification or any SilverException becomes a TraceException naming the offending child. If
	 * i1 is not a Type, i2 and tvs are never checked.
	 */
	public final common.TypeRep getType() {
		// Construct the type of the production
		try {
			if(!common.TypeRep.unify(
					new common.BaseTypeRep("silver:compiler:definition:type:Type"),
					common.Reflection.getType(getChild_i1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", s);
		}
		try {
			if(!common.TypeRep.unify(
					new common.BaseTypeRep("silver:compiler:definition:type:Type"),
					common.Reflection.getType(getChild_i2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", s);
		}
		try {
			// The expected list type is built as the list constructor applied to TyVar, the same
			// shape used in reify and Factory.getType.
			if(!common.TypeRep.unify(
					new common.AppTypeRep(
						new common.BaseTypeRep("[]"),
						new common.BaseTypeRep("silver:compiler:definition:type:TyVar")),
					common.Reflection.getType(getChild_tvs())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:inhSubsetInstConstraintDcl'", s);
		}
		// Reached only when all three checks pass; the production's result type is InstDclInfo.
		return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// fullName is the constant string "subset", independent of the children.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("subset");
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// typeScheme wraps i1 in a monoType. transformUndecorate keeps the undecorated i1
				// deferred, so i1 is not decorated until the type scheme is inspected.
				return new silver.compiler.definition.type.PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_i1)));
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// typerep2 decorates i2 and undecorates it eagerly when the attribute is demanded,
				// unlike the deferred handling of i1 in typeScheme.
				return ((silver.compiler.definition.type.NType)context.childDecorated(i_i2).undecorate());
			}
		};
	}

	/**
	 * Runtime-reflection handle for this production: rebuilds nodes from ASTs or raw arrays and
	 * reports arity and type signature.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> {
		public Prodleton() {}
		@Override
		public PinhSubsetInstConstraintDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Names and values must pair one-to-one; the lookups below index annotationASTs by
			// position.
			assert(annotationNames.length == annotationASTs.length);

			// Positions follow the order of expectedAnnotationNames below, which the equality
			// check enforces.
			final int sourceGrammar_index = 0;
			final int sourceLocation_index = 1;

			common.TypeRep givenType = new common.BaseTypeRep(
				"silver:compiler:definition:env:InstDclInfo");
			// unify may bind type variables in resultType; a mismatch aborts before any child is
			// read.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " +
					resultType.toString() + ", but found " + givenType.toString() +
					" production silver:compiler:definition:env:inhSubsetInstConstraintDcl AST.");

			// The exact arity is checked first, so the fixed indices 0..2 below cannot go out of
			// bounds.
			if (childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:inhSubsetInstConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {
					"silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation"
				};
			// Arrays.equals is order-sensitive: names given as sourceLocation then sourceGrammar
			// are rejected, even though the same two names are present.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError(
					"Production silver:compiler:definition:env:inhSubsetInstConstraintDcl expected " +
					common.Util.namesToString(expectedAnnotationNames, "no") +
					" annotation(s), but got " +
					common.Util.namesToString(annotationNames, "none") + ".");

			Object i1, i2, tvs, sourceGrammar, sourceLocation;
			// Reify and check the children
			i1 = null;
			// Each child is reified against its declared type. A failure is rethrown with the
			// child name, total count and position, e.g. "i2" at index 1 of 3.
			try {
				i1 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:definition:type:Type"),
					childASTs[0]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "i1", childASTs.length, 0, s);
			}
			i2 = null;
			try {
				i2 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:definition:type:Type"),
					childASTs[1]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "i2", childASTs.length, 1, s);
			}
			tvs = null;
			try {
				tvs = common.Reflection.reify(
					rules,
					new common.AppTypeRep(
						new common.BaseTypeRep("[]"),
						new common.BaseTypeRep("silver:compiler:definition:type:TyVar")),
					childASTs[2]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "tvs", childASTs.length, 2, s);
			}

			// Reify and check the annotations
			sourceGrammar = null;
			// Annotations are reified only after all three children succeed; sourceGrammar must
			// reify as a String.
			try {
			sourceGrammar = common.Reflection.reify(
				rules,
				new common.BaseTypeRep("String"),
				annotationASTs[sourceGrammar_index]);
			} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:compiler:definition:env:sourceGrammar", s);
			}
			sourceLocation = null;
			try {
			// sourceLocation must reify as a silver:core:Location.
			sourceLocation = common.Reflection.reify(
				rules,
				new common.BaseTypeRep("silver:core:Location"),
				annotationASTs[sourceLocation_index]);
			} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:compiler:definition:env:sourceLocation", s);
			}

			// Children reach the node as already reified values rather than deferred ones.
			return new silver.compiler.definition.env.PinhSubsetInstConstraintDcl(i1, i2, tvs, sourceGrammar, sourceLocation);
		}

		@Override
		public PinhSubsetInstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object i1 = children[counter];
			counter++;
			final Object i2 = children[counter];
			counter++;
			final Object tvs = children[counter];
			counter++;
			// The counter is reset so annotations are read from index 0 of annos, not continuing
			// from the children index.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter++;
			final Object sourceLocation = annos[counter];
			counter++;
			return new PinhSubsetInstConstraintDcl(i1, i2, tvs, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NInstDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NInstDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text for messages: result InstDclInfo from two Types and a TyVar list.
			return "top::InstDclInfo ::= i1::Type i2::Type tvs::[TyVar] ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Returns the occurs_inh table inherited from the superclass.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared Prodleton that every instance returns from getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PinhSubsetInstConstraintDcl> prodleton = new Prodleton();

	static {
		// Each Type child gets an inherited table sized by NType's inherited count and transparent
		// tables sized by NType's synthesized count; tvs gets none.
		childInheritedAttributes[i_i1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[i_i1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_i1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[i_i2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[i_i2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_i2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	/**
	 * Shared factory for callers that build InstDclInfo nodes positionally.
	 */
	public static final common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.env.NInstDclInfo invoke(
			final common.OriginContext originCtx,
			final Object[] children,
			final Object[] annotations) {
			// originCtx is not used; children fill i1, i2, tvs in order, and annotations[0] and
			// annotations[1] become sourceGrammar and sourceLocation.
			return new PinhSubsetInstConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried form of the constructor type: a function of three children plus the named
			// annotations, applied in turn to Type, Type, [TyVar], String and Location, with the
			// outermost application giving InstDclInfo as output.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }),
									new common.BaseTypeRep("silver:compiler:definition:type:Type")),
								new common.BaseTypeRep("silver:compiler:definition:type:Type")),
							new common.AppTypeRep(
								new common.BaseTypeRep("[]"),
								new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))),
						new common.BaseTypeRep("String")),
					new common.BaseTypeRep("silver:core:Location")),
				// Output type
				new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:inhSubsetInstConstraintDcl";
		}
	}
}
