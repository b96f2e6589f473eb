/*
 * Represents an expression that names a global value through a decorated qualified-name child, as
 * one node type in an attribute-grammar tree. The single child `q` is stored lazily and forced on
 * first access. Static tables of `common.Lazy` equations, indexed by positions from `Init`, are
 * shared by every instance and filled by `initProductionAttributeDefinitions`. The equations read
 * the child's `unparse`, `name` and `lookupValue`, derive a local type scheme, and from it compute
 * the expression's `typerep` and a local `contexts` node. The nested `Prodleton` rebuilds nodes
 * from ASTs or raw arrays, and `Factory` builds them from children and annotation arrays.
 */
package silver.compiler.definition.core;

public final class PglobalValueReference extends NExpr {
	/**
	 * Index of the only child, passed to `childDecorated`, `childDecoratedLazy` and
	 * `childDecoratedSynthesizedLazy` in the equations below.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = new String[] {null};
/**
 * Count taken from `Init`; it sizes every array below that is indexed by a local attribute key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueReference;
public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by `NExpr` attribute numbers; an entry stays null until an equation is stored for
	 * it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * Outer length 1 matches the single child; the inner array for child 0 is allocated in the
	 * static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
// The child's tables are sized by `QName`'s counts, because the child is decorated as a `QName`;
// the two trans tables below use its synthesized count.
childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
childTransInheritedAttributes[0] = new common.Lazy[NQName.num_syn_attrs][];
childTransDecSites[0] = new common.Lazy[NQName.num_syn_attrs];
	}
	
	/**
	 * The other three constructors delegate here: the two-argument one passes a null origin and
	 * `false`. Only `location` reaches the superclass, and `q` is kept unevaluated.
	 */
	public PglobalValueReference(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, Object q, Object location) {
		super(true, location);
		this.q = q;
	}
	
	public PglobalValueReference(final silver.core.NOriginInfo origin, Object q, Object location) {
		this(origin, false, q, location);
	}
	
	public PglobalValueReference(final boolean isUniqueInvocation, Object q, Object location) {
		this(null, isUniqueInvocation, q, location);
	}
	
	public PglobalValueReference(Object q, Object location) {
		this(null, q, location);
	}
	
	
	
	/**
	 * Holds either a not-yet-forced value or, after the first `getChild_q`, the forced
	 * `DecoratedNode` itself.
	 */
	private Object q;
	
	/**
	 * Forces `q` through `common.Util.demand` and writes the result back, so later calls reuse it.
	 * After that, `getChildLazy` also returns the node rather than the original thunk.
	 */
	public final common.DecoratedNode getChild_q() {
		common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(q);
		q = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than an exception.
		switch (index) {
			case 0: return this.getChild_q();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return q;
		default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The child has no declared decoration site, so every index gives null.
		switch (index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Returns null for any attribute that has no equation on this production.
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the term as a `baseExpr` from the undecorated child and a thunk. That thunk
		// fetches the `location` annotation of the term that was decorated, so nothing is
		// evaluated until a consumer demands it.
		return new silver.compiler.definition.core.PbaseExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), context))).getAnno_silver_core_location();
			}
		}));
}
	
@Override
	public boolean hasForward() {
		// Because this is false, callers must not reach `evalForward`, which only throws.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:globalValueReference erroneously claimed to forward");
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
		return "silver:compiler:definition:core:globalValueReference";
	}
	
	@Override
	public final common.TypeRep getType() {
		{
			try {
				// Checks that the forced child unifies with `Decorated QName`. A failure throws an
				// internal error, which is wrapped in a trace naming child `q`. Calling this
				// method forces `q` as a side effect.
				final common.TypeRep rt = new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"));
				if(!common.TypeRep.unify(rt, common.Reflection.getType(this.getChild_q()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:globalValueReference'", s);
			}
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
/**
 * Fills the shared static equation tables. This must run before any instance is decorated, or
 * attribute lookups find null entries.
 */
static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Unparses as exactly the child's unparse, with nothing added.
				return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
};
		// `freeVars` is a collection attribute: the container is created only when absent, so
		// pieces already added by other code are kept, and this production's piece is then
		// appended.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The piece is a tree set built with `String` ordering from a one-element list
				// holding the child's `name`; a reference written `x` contributes the set {x}.
				return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
					}
				}));
}
});
		// Local type scheme: decorates the child's `lookupValue` result and reads its
		// `typeScheme`; both later equations depend on this local.
		localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((common.DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
			}
};
		// The expression's type is the `typerep` of the local type scheme, read through
		// `localDecorated`, so the scheme is decorated once and shared.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			}
};
		// Builds the local `contexts`: each context of the type scheme is mapped through
		// `performContextSubstitution` with the Expr's inherited `finalSubst`, and the resulting
		// list is handed to the global `foldContexts` factory.
		localAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.Util.<common.NodeFactory<silver.compiler.definition.env.NContexts>>uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// `invokePartial` with position 1 fills only that argument with
								// `finalSubst`, leaving the remaining argument open for `map` to
								// supply each context.
								return silver.compiler.definition.type.PperformContextSubstitution.factory.invokePartial(new int[] {1}, new Object[] { context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr) });
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
							}
						}) }, null);
					}
				}) }, null);

			}
};
		// The local `contexts` node is decorated with inherited values copied unchanged from this
		// Expr: `env` here, then `frame`, `config`, `grammarName` and `compiledGrammars` in the
		// four equations that follow.
		localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
			}
};
		localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
			}
};
		localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
			}
};
		localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
			}
};
		localInheritedAttributes[Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
			}
};
		
	}
	
	/**
	 * Runtime type information for this production: rebuilds instances from ASTs via `reify` or
	 * from raw arrays via `constructDirect`, and reports its name, type and counts.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueReference> {
	
		@Override
		public final PglobalValueReference reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each annotation name must pair with exactly one annotation AST.
			assert annotationNames.length == annotationASTs.length;
			Object q_reified;
			Object location_reified;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with `Expr`; otherwise the AST describes a
			// value of the wrong type.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalValueReference AST.");
			}
			// Exactly one child AST is accepted, matching `q`.
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueReference expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// `Arrays.equals` compares length and order, so only the single name
			// `silver:core:location` passes; extra or missing annotations are rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:globalValueReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
						
			try {
				// The child is reified as `Decorated QName`; a failure is rethrown with the
				// production and child name attached.
				q_reified = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:globalValueReference", "q", 1, 0, s);
			}
						
			try {
				// The sole annotation AST is reified as a `Location`, with failures traced to the
				// annotation name.
				location_reified = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:globalValueReference", "silver:core:location", s);
			}
			
			// Built through the two-argument constructor, so the result carries no origin
			// information.
			return new PglobalValueReference(q_reified, location_reified);
		}
		
		@Override
		public final PglobalValueReference constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			
			// Each array is read from its own index 0; both arrays must hold at least one entry.
			counter = 0;
			Object q_reified = children[counter];
			counter++;
			
			counter = 0;
			Object location_reified = annos[counter];
			counter++;
			
			return new PglobalValueReference(q_reified, location_reified);
			
		}
		
		@Override
		public final String getName() {
			return "silver:compiler:definition:core:globalValueReference";
		}
		
		@Override
		public final common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		
		@Override
		public final String getTypeUnparse() {
			// Human-readable signature: one child `q` of type `Decorated! QName`, producing
			// `Expr`.
			return "top::Expr ::= q::Decorated! QName ";
		}
		
		@Override
		public final int getChildCount() {
			return 1;
		}
		
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		
		
		public final String[] getOccursInh() {
			// Returns the `occurs_inh` array reached through `PglobalValueReference`, as this
			// class declares no such field itself.
			return PglobalValueReference.occurs_inh;
		}
		
		@Override
		public final String[] getChildTypes() {
			return PglobalValueReference.childTypes;
		}
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PglobalValueReference.childInheritedAttributes;
		}
		
		
		
	}
	
	@Override
	public common.RTTIManager.Prodleton<PglobalValueReference> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Single shared instance, returned by `getProdleton` for every node.
	 */
	public static final common.RTTIManager.Prodleton<PglobalValueReference> prodleton = new Prodleton();
	
	/**
	 * Shared factory used to build this production from arrays of children and annotations.
	 */
	public static final common.NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NExpr> {
		public Factory() {}
		
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes `children[0]` as `q` and `annotations[0]` as the location; `originCtx` is not
			// passed on.
			return new PglobalValueReference(children[0], annotations[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Function type built by repeated application: a one-child constructor with a
			// `location` annotation, applied to `Decorated QName`, then `Location`, and giving
			// `Expr`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:globalValueReference";
		}
		
	}
	
}
