/*
 * Represents a collection production attribute as a ValueDclInfo node with three lazily stored
 * children: a name, a Type and an Operation. Because it forwards, every attribute it gives no
 * equation for can come from the forward. The forward is a PlocalDcl built from fn and ty that
 * reuses this node's sourceGrammar and sourceLocation annotations. Its own equations are only the
 * three definition dispatchers. Prodleton rebuilds a node from an AST after checking its shape,
 * and Factory builds one from arrays.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:localCollectionDcl
 * top::ValueDclInfo ::= fn::String ty::Type o::Operation
 * The declaration of a collection production attribute: it is the local declaration it forwards
 * to, but ':=' and '<-' definitions dispatch to the collection statements, a plain '=' is an
 * error, and o is the operation that combines the contributions.
 */
@SuppressWarnings("unused")
public final class PlocalCollectionDcl extends silver.compiler.definition.env.NValueDclInfo {
	// Constant child indices
	public static final int i_fn = 0;
	/**
	 * These indices follow the constructor's argument order and the childASTs order in reify.
	 * getChild, getChildLazy and evalForward all rely on them.
	 */
	public static final int i_ty = 1;
	public static final int i_o = 2;

	/** Holds either a thunk or the forced value of child fn; the getter writes the value back. */
	private Object child_fn;
	/** Holds either a thunk or the forced value of child ty; the getter writes the value back. */
	private Object child_ty;
	/** Holds either a thunk or the forced value of child o; the getter writes the value back. */
	private Object child_o;

	/**
	 * fn is a String, so its entry is null. ty and o name their nonterminal types.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:type:Type","silver:compiler:modification:collection:Operation" };

	/**
	 * Every local-attribute array below is sized from this count in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_localCollectionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are sized from the ValueDclInfo nonterminal's attribute counts and are static,
	 * so every node of this production shares them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one row per child, 3 in all. Only i_ty and i_o get slots in the static block, so
	 * row 0 stays null.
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

	/**
	 * Holds one entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_inh_attrs];
		childTransInheritedAttributes[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs][];
		childTransDecSites[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs];
	}

	/**
	 * Children are stored unforced, and the annotations go to the superclass along with
	 * isUniqueInvocation.
	 */
	public PlocalCollectionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.child_fn = fn;
		this.child_ty = ty;
		this.child_o = o;
	}

	public PlocalCollectionDcl(final silver.core.NOriginInfo origin, final Object fn, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, fn, ty, o, sourceGrammar, sourceLocation);
	}

	public PlocalCollectionDcl(final boolean isUniqueInvocation, final Object fn, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, fn, ty, o, sourceGrammar, sourceLocation);
	}

	/**
	 * This is the form used by reify, constructDirect and Factory.invoke: a null origin and false
	 * for isUniqueInvocation.
	 */
	public PlocalCollectionDcl(final Object fn, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(null, fn, ty, o, sourceGrammar, sourceLocation);
	}

	/**
	 * Forces fn and keeps the value. A non-StringCatter child causes a ClassCastException.
	 */
	public final common.StringCatter getChild_fn() {
		this.child_fn = (common.StringCatter) common.Util.demand(this.child_fn);
		return (common.StringCatter) this.child_fn;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		this.child_ty = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
		return (silver.compiler.definition.type.NType) this.child_ty;
	}

	public final silver.compiler.modification.collection.NOperation getChild_o() {
		this.child_o = (silver.compiler.modification.collection.NOperation) common.Util.demand(this.child_o);
		return (silver.compiler.modification.collection.NOperation) this.child_o;
	}

	/**
	 * Forces the requested child. An index outside 0 to 2 gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_ty();
		case 2: return getChild_o();
		default: return null;
		}
	}

	/**
	 * Returns the stored child unforced, which is a thunk until its getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_ty;
		case 2: return this.child_o;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site, so this is null for every index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Reads the shared static table. It is null for every attribute
	 * initProductionAttributeDefinitions does not set, which here is all but the three
	 * dispatchers.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	/**
	 * The undecorated form of this node is the node itself.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Unlike PinhCollectionDcl, this production forwards, so evalForward is expected to be called.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * Each call builds a new PlocalDcl from fn and ty as stored, with Boolean.FALSE as its third
	 * child. The operation o is not passed on. Both annotations are read through thunks from this
	 * node via context.getNode(), so they are not read until the forward asks for them.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return new silver.compiler.definition.env.PlocalDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ty), Boolean.FALSE, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.env.NValueDclInfo) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.env.NValueDclInfo) context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:modification:collection:localCollectionDcl";
	}

	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * mismatch becomes a TraceException naming the child. When every check passes, the result is
	 * always the ValueDclInfo base type.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:collection:localCollectionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:collection:localCollectionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), common.Reflection.getType(this.getChild_o()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'o' of production 'silver:compiler:modification:collection:localCollectionDcl'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Sets only the three dispatcher slots of the shared table. It must run before any node's
	 * dispatcher is demanded, or getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// The value is a function built from PbaseCollectionValueDef.factory by
		// invokeNamedPartial, not a definition. The append dispatcher below does the same with
		// PappendCollectionValueDef.
		synthesizedAttributes[Init.silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PbaseCollectionValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PappendCollectionValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Plain definitions are routed to PerrorColNormalValueDef instead of the dispatcher the
		// forwarded PlocalDcl would supply.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PerrorColNormalValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
	}

	/**
	 * Single shared instance, handed back by getProdleton on every node.
	 */
	public static final common.RTTIManager.Prodleton<PlocalCollectionDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlocalCollectionDcl> {
		@Override
		public PlocalCollectionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert is active only when assertions are enabled. The checks then run in a
			// fixed order: result type, exactly 3 children, annotation names, then each part. The
			// first failure names the part that failed.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:localCollectionDcl AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:localCollectionDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// The names must match in this exact order, which fixes annotationASTs[0] as
			// sourceGrammar and annotationASTs[1] as sourceLocation below.
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:localCollectionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_fn]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:localCollectionDcl", "fn", 3, i_fn, ex);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:localCollectionDcl", "ty", 3, i_ty, ex);
			}
			Object c_o = null;
			try {
				c_o = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[i_o]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:localCollectionDcl", "o", 3, i_o, ex);
			}
			Object c_sourceGrammar = null;
			try {
				c_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:localCollectionDcl", "silver:compiler:definition:env:sourceGrammar", ex);
			}
			Object c_sourceLocation = null;
			try {
				c_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:localCollectionDcl", "silver:compiler:definition:env:sourceLocation", ex);
			}
			// The reified parts are passed as values, and the node gets a null origin.
			return new PlocalCollectionDcl(c_fn, c_ty, c_o, c_sourceGrammar, c_sourceLocation);
		}
		
		@Override
		public PlocalCollectionDcl constructDirect(final Object[] children, final Object[] annos) {
			// Performs no checks. children needs 3 entries and annos 2, in declared order, or an
			// ArrayIndexOutOfBoundsException follows.
			return new PlocalCollectionDcl(children[0], children[1], children[2], annos[0], annos[1]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:localCollectionDcl";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NValueDclInfo.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::ValueDclInfo ::= fn::String ty::Type o::Operation ";
		}
		@Override
		public int getChildCount() {return 3;}
		@Override
		public int getAnnoCount() {return 2;}

		/**
		 * occurs_inh is not declared in this class, so it comes from the superclass.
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
	public common.RTTIManager.Prodleton<PlocalCollectionDcl> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.env.NValueDclInfo> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NValueDclInfo> {
		@Override
		public final silver.compiler.definition.env.NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is unused. The arrays carry fn, ty and o, then sourceGrammar and
			// sourceLocation.
			return new PlocalCollectionDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The curried type is a FunctionTypeRep with 3 positional parameters and the two named
			// annotations, applied to String, Type, Operation, String and Location, giving
			// ValueDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		
		public final String toString() { return "silver:compiler:modification:collection:localCollectionDcl"; }
	}

}
