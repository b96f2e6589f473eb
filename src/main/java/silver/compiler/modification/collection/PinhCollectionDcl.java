/*
 * Represents an inherited collection attribute declaration as an AttributeDclInfo node with four
 * children: a name string, a list of bound type variables, a Type and an Operation. Each child is
 * stored unevaluated and forced only when its getter runs. The getter then keeps the forced value.
 * The synthesized-attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them before any are demanded. They report the attribute
 * as a collection and as inherited, expose the name and operation, build a polymorphic type scheme
 * from bound and ty, and hand out definition dispatchers. Prodleton rebuilds a node from an AST
 * after checking its shape, while Factory builds one from argument arrays.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:inhCollectionDcl
 * top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type o::Operation
 * The declaration of an inherited collection attribute: named fn, of type ty over the type
 * variables bound; ':=' and '<-' definitions dispatch to the collection statements, a plain '='
 * is an error, and o is the operation that combines the contributions.
 */
@SuppressWarnings("unused")
public final class PinhCollectionDcl extends silver.compiler.definition.env.NAttributeDclInfo {
	// Constant child indices
	public static final int i_fn = 0;
	/**
	 * These indices follow the constructor's argument order and the childASTs order in reify.
	 * getChild and getChildLazy switch on the same numbers, so all of them must change together.
	 */
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	public static final int i_o = 3;

	/** Holds either a thunk or the forced value of child fn; the getter writes the value back. */
	private Object child_fn;
	/** Holds either a thunk or the forced value of child bound; the getter writes the value back. */
	private Object child_bound;
	/** Holds either a thunk or the forced value of child ty; the getter writes the value back. */
	private Object child_ty;
	/** Holds either a thunk or the forced value of child o; the getter writes the value back. */
	private Object child_o;

	/**
	 * Entries for fn and bound are null because those children are a String and a list, not
	 * nonterminals. Only indices 2 and 3 name a nonterminal type, which matches the two children
	 * that get attribute slots in the static block.
	 */
	public static final String[] childTypes = { null,null,"silver:compiler:definition:type:Type","silver:compiler:modification:collection:Operation" };

	/**
	 * Every local-attribute array below is sized from this count, held in Init, so all of them
	 * have exactly one slot per local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_inhCollectionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * num_inh_attrs and num_syn_attrs come from the AttributeDclInfo nonterminal class. These
	 * tables therefore have one slot per attribute of that nonterminal and are static, so they are
	 * shared by all nodes of this production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one row per child, 4 in all. Rows 0 and 1 stay null because the static block fills
	 * only i_ty and i_o.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one entry per child, each -1, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Each transparent table gets one row per synthesized attribute of the child's own
		// nonterminal, so Type and Operation rows differ in length.
		childTransInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_ty] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_inh_attrs];
		childTransInheritedAttributes[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs][];
		childTransDecSites[i_o] = new common.Lazy[silver.compiler.modification.collection.NOperation.num_syn_attrs];
	}

	/**
	 * Children may arrive as thunks or as plain values. Nothing is forced here, so constructing a
	 * node never evaluates its children. The annotations go to the superclass along with
	 * isUniqueInvocation.
	 */
	public PinhCollectionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.child_fn = fn;
		this.child_bound = bound;
		this.child_ty = ty;
		this.child_o = o;
	}

	/**
	 * Convenience form that fixes isUniqueInvocation to false.
	 */
	public PinhCollectionDcl(final silver.core.NOriginInfo origin, final Object fn, final Object bound, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, fn, bound, ty, o, sourceGrammar, sourceLocation);
	}

	/**
	 * Convenience form with a null origin.
	 */
	public PinhCollectionDcl(final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, fn, bound, ty, o, sourceGrammar, sourceLocation);
	}

	/**
	 * This is the shortest form, used by reify, constructDirect and Factory.invoke. It gives a
	 * null origin and false for isUniqueInvocation.
	 */
	public PinhCollectionDcl(final Object fn, final Object bound, final Object ty, final Object o, final Object sourceGrammar, final Object sourceLocation) {
		this(null, fn, bound, ty, o, sourceGrammar, sourceLocation);
	}

	/**
	 * common.Util.demand forces a thunk (or passes a value through), and the result is stored back
	 * so later calls skip evaluation. If the child holds something other than a StringCatter, the
	 * cast throws ClassCastException.
	 */
	public final common.StringCatter getChild_fn() {
		this.child_fn = (common.StringCatter) common.Util.demand(this.child_fn);
		return (common.StringCatter) this.child_fn;
	}

	/**
	 * Forces bound to a ConsCell list. Unlike the other three children, getType never calls this
	 * getter.
	 */
	public final common.ConsCell getChild_bound() {
		this.child_bound = (common.ConsCell) common.Util.demand(this.child_bound);
		return (common.ConsCell) this.child_bound;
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
	 * Forces the requested child through its getter. An index outside 0 to 3 gives null rather
	 * than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_bound();
		case 2: return getChild_ty();
		case 3: return getChild_o();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it. Before any getter call it may be a thunk;
	 * afterwards it is the forced value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_bound;
		case 2: return this.child_ty;
		case 3: return this.child_o;
		default: return null;
		}
	}

	/**
	 * No child of this production has a declaration site, so this is null for every index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	
	/**
	 * Reads the shared static table. Attributes that initProductionAttributeDefinitions never set
	 * give null, and an index of num_syn_attrs or more throws ArrayIndexOutOfBoundsException.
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
	 * This production never forwards, so evalForward must not be reached. Callers are expected to
	 * check this flag first.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false. Every call ends in this
		// error.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:inhCollectionDcl erroneously claimed to forward");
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
	
	/**
	 * The same full production name appears in Prodleton.getName and Factory.toString, so all
	 * three must stay equal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:modification:collection:inhCollectionDcl";
	}

	/**
	 * Forces fn, ty and o and unifies each one's runtime type with the type the production
	 * declares for it. A failed unification becomes a TraceException naming that child. bound is
	 * neither forced nor checked. When all three checks pass, the result is always the
	 * AttributeDclInfo base type.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:collection:inhCollectionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:collection:inhCollectionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), common.Reflection.getType(this.getChild_o()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'o' of production 'silver:compiler:modification:collection:inhCollectionDcl'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * Fills the static synthesized table shared by all instances. It must run before any
	 * instance's attribute is demanded, or getSynthesized returns null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Always true, for every node of this production.
		synthesizedAttributes[Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Boolean.TRUE;
			}
		};
		// Returns child o as it is stored, without decorating it.
		synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_o);
			}
		};
		// The value is a function built by invokeNamedPartial on PinhBaseColAttributeDef.factory,
		// not a definition node. The append dispatcher below does the same with
		// PinhAppendColAttributeDef.
		synthesizedAttributes[Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PinhBaseColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PinhAppendColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Ignores the node entirely and returns the global collectionAttrDefError from Init. Every
		// declaration of this production therefore shares one dispatcher for plain definitions.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Init.global_collectionAttrDefError.eval();
			}
		};
		// The full name is simply child fn as stored.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fn);
			}
		};
		// Passes bound lazily as stored and ty lazily undecorated, so neither child is forced
		// until the type scheme itself is examined.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}
		};
		// Always true, for every node of this production.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Boolean.TRUE;
			}
		};
	}

	/**
	 * Single shared instance, handed back by getProdleton on every node.
	 */
	public static final common.RTTIManager.Prodleton<PinhCollectionDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinhCollectionDcl> {
		@Override
		public PinhCollectionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert runs only when assertions are enabled. The checks below run in a fixed
			// order: result type, child count, annotation names, then each child and each
			// annotation. The first failure stops the reify with an error naming the part that
			// failed.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:inhCollectionDcl AST.");
			}
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:inhCollectionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals needs the same names in the same order. Annotations given as
			// sourceLocation then sourceGrammar are rejected, which is what makes
			// annotationASTs[0] and annotationASTs[1] safe to read below.
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:inhCollectionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_fn]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "fn", 4, i_fn, ex);
			}
			Object c_bound = null;
			try {
				// bound is reified against the list type, the [] constructor applied to TyVar.
				c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_bound]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "bound", 4, i_bound, ex);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "ty", 4, i_ty, ex);
			}
			Object c_o = null;
			try {
				c_o = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[i_o]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "o", 4, i_o, ex);
			}
			Object c_sourceGrammar = null;
			try {
				c_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "silver:compiler:definition:env:sourceGrammar", ex);
			}
			Object c_sourceLocation = null;
			try {
				c_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:inhCollectionDcl", "silver:compiler:definition:env:sourceLocation", ex);
			}
			// The reified children are passed as values, not thunks, and the node gets a null
			// origin.
			return new PinhCollectionDcl(c_fn, c_bound, c_ty, c_o, c_sourceGrammar, c_sourceLocation);
		}
		
		@Override
		public PinhCollectionDcl constructDirect(final Object[] children, final Object[] annos) {
			return new PinhCollectionDcl(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:inhCollectionDcl";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type o::Operation ";
		}
		@Override
		public int getChildCount() {return 4;}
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
	public common.RTTIManager.Prodleton<PinhCollectionDcl> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		@Override
		public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used. The arrays must hold the four children and then the two
			// annotations in declared order.
			return new PinhCollectionDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Builds the curried type of the production. A FunctionTypeRep with 4 positional
			// parameters and the named sourceGrammar and sourceLocation is applied in turn to
			// String, [TyVar], Type, Operation, String and Location, ending in AttributeDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		
		public final String toString() { return "silver:compiler:modification:collection:inhCollectionDcl"; }
	}

}
