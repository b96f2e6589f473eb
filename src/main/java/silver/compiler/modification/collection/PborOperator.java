/*
 * Represents the '||' choice for how a collection attribute combines its contributions, as a node
 * with one token child held lazily. Attribute behaviour sits in static tables shared by every
 * instance: initProductionAttributeDefinitions fills the unparse, operation and errors slots, and
 * the getters index those tables. The errors equation reads the inherited operatorForType,
 * decorates it and follows its forwards looking for the Boolean type production; if it never finds
 * it, it reports an error at this node's location. Prodleton rebuilds nodes from AST values after
 * checking type, child count and annotation names, and Factory builds them straight from argument
 * arrays.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:borOperator
 * top::NameOrBOperator ::= '||' 
 * top.unparse = "||"
 * 
 */
@SuppressWarnings("unused")
public final class PborOperator extends NNameOrBOperator {
	// Constant child indices
	
	/**
	 * Index of child '_G_0'.
	 */
	public static final int i__G_0 = 0 ;
	
	/**
	 * Holds the '||' token child: first whatever the constructor was given, then the forced Or_t
	 * value once getChild__G_0 has run.
	 */
	private Object or;
	
	/**
	 * One entry per child; null because the only child is a terminal, not a nonterminal.
	 */
	public static final String[] childTypes = { null };
	
	/**
	 * The count of local attributes comes from Init; initProductionAttributeDefinitions puts no
	 * equations in the local tables sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_borOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so every borOperator node shares one set of equations;
	 * num_inh_attrs and num_syn_attrs are not declared in this class and resolve through the
	 * superclass.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child, and the inner arrays for child 0 are not allocated
	 * here, because the terminal child gets no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new  common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new  common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new  common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new  common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new  common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new  int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The origin argument is accepted but not kept: only isUniqueInvocation and location reach the
	 * superclass, and the child is stored without being forced.
	 */
	public PborOperator(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object or, final Object location) {
		super(isUniqueInvocation, location);
		
		
		this.or = or;
		
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PborOperator(final silver.core.NOriginInfo origin, final Object or, final Object location) {
		this(origin, false, or, location);
	}
	
	/**
	 * Passes a null origin.
	 */
	public PborOperator(final boolean isUniqueInvocation, final Object or, final Object location) {
		this(null, isUniqueInvocation, or, location);
	}
	
	/**
	 * This is the shortest form, used by both Prodleton and Factory: null origin and
	 * isUniqueInvocation false.
	 */
	public PborOperator(final Object or, final Object location) {
		this(null, or, location);
	}
	
	/**
	 * common.Util.demand forces the stored value if it is a thunk. Writing the result back means
	 * later calls skip that work, and the cast throws ClassCastException if the forced value is
	 * not an Or_t.
	 */
	public final silver.compiler.definition.core.TOr_t getChild__G_0() {
		this.or = (silver.compiler.definition.core.TOr_t) common.Util.demand(this.or);
		return (silver.compiler.definition.core.TOr_t) this.or;
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the child for index 0; any other index yields null rather than throwing.
		switch(index) {
		
		case 0: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so it may still be a thunk until getChild
		// has run.
		switch(index) {
		
		case 0: return this.or;
		default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site here, so every index gives null.
		switch(index) {
		
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		
		// Indexes the shared table directly: an index past the table's length throws
		// ArrayIndexOutOfBoundsException, and a slot with no equation gives null.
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
		// Undecorating yields this node itself.
		return this;
	}
	
	@Override
	public boolean hasForward() {
		// This production never forwards, so evalForward throws if a caller reaches it anyway.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:borOperator erroneously claimed to forward");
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
		return "silver:compiler:modification:collection:borOperator";
	}
	
	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child to check that it is a Or_t; an unevaluated child is evaluated
			// here as a side effect.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Or_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'" + "_G_0" + "'" + " of production " + "'" + "silver:compiler:modification:collection:borOperator" + "'", e);
		}
		// Once the child checks out, the node's type is always the NameOrBOperator nonterminal.
		return new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
	}
	
	/**
	 * Fills the shared synthesizedAttributes slots once for all instances; until it has run,
	 * getSynthesized returns null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse ignores the token child; collectionAttributeDclProd's unparse inserts this
		// string after ' with '.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The unparse text is the fixed "||" no matter which token the child holds.
				return new common.StringCatter("||");
			}
		};
		
		// operation depends neither on the child token nor on context; collectionAttributeDclProd
		// passes this value into the localColDef it builds.
		synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each demand builds a fresh borOperation, marked as not a unique invocation.
				return new silver.compiler.modification.collection.PborOperation(false);
			}
		};
		
		// If this slot already holds a collection object, it is reused, so pieces it holds are
		// kept; setBase then supplies this production's base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is built as nested thunks that are evaluated at once, so the work
				// happens when errors is demanded, not when the equation is installed.
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
					@Override
					public final common.ConsCell eval() {
						// Reading operatorForType is deferred in a thunk, so it is read only when
						// the pattern match below starts.
						final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
							@Override
							public final silver.compiler.definition.type.NType eval() {
								return (silver.compiler.definition.type.NType) context.inherited(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
							}
						});
						return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							@Override
							public final common.ConsCell eval() {
								// The failure branch is a thunk too, so its error list is built
								// only when the scrutinee turns out not to be the Boolean type.
								final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
									@Override
									public final common.ConsCell eval() {
										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											@Override
											public final common.ConsCell eval() {
												// This thunk is built but never evaluated, so the
												// generic pattern-failure error is never raised; the
												// Boolean message below is what callers see.
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													@Override
													public final common.ConsCell eval() {
														return (common.ConsCell) common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection Collection.sv:114:16\n")));
													};
												});
												// Failure yields a one-element list: an err marked
												// false whose location is taken from the term that
												// context decorates.
												return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// The location is read lazily, only when the err
																// value is forced.
																return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															};
														}), new common.StringCatter("|| operator will only work for collections of type Boolean"));
													}
												}), common.ConsCell.nil);
											}
										}).eval();
									}
								});
								// The loop follows forwards until it reaches a boolType node or a
								// node that does not forward. For example, if operatorForType is
								// boolType the result is an empty list; if it is another type that
								// never forwards to boolType, the result holds the single Boolean
								// error.
								return new common.PatternLazy<common.DecoratedNode, common.ConsCell> () {
									@Override
									public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
										while (true) {
											common.DecoratedNode scrutinee = (common.DecoratedNode) scrutineeIter;
											common.Node scrutineeNode1 = scrutinee.getNode();
											if (scrutineeNode1 instanceof silver.compiler.definition.type.PboolType) {
												return common.ConsCell.nil;
											} else if (!scrutineeIter.getNode().hasForward()) {
												return matchFail.eval();
											} else {
												// A forwarding node is replaced by its forward and
												// the check repeats, so a type that forwards to
												// boolType also matches.
												scrutineeIter = (common.DecoratedNode) scrutineeIter.forward();
												continue;
											}
										}
									}
								}.eval((common.DecoratedNode)context, (matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		});
		
	}
	
	/**
	 * Singleton through which runtime reflection reifies or directly constructs borOperator nodes.
	 */
	public static final common.RTTIManager.Prodleton<PborOperator> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PborOperator> {
		@Override
		public PborOperator reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert runs only with Java assertions enabled; the checks below throw
			// SilverError regardless.
			assert (annotationNames.length == annotationASTs.length);
			
			// location is the only annotation, so it is found at index 0.
			int ia_silver_core_location = 0;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
			// The requested type must unify with NameOrBOperator; otherwise, reifying this AST as
			// that type fails.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:borOperator AST.");
			}
			
			// Exactly one child AST is accepted, matching the single '||' token.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:borOperator expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so the annotations must be exactly
			// silver:core:location and nothing else.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:borOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object or = null;
			Object location = null;
			
			try {
				// The child AST is reified as a Or_t terminal under the given rules.
				or = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Or_t"), childASTs[PborOperator.i__G_0]);
				
			} catch (common.exceptions.SilverException e) {
				// The error records the production, the child name, the child count 1 and index 0,
				// wrapping the cause.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:borOperator", "_G_0", 1, 0, e);
			}
			
			try {
				// The location annotation is reified separately, so a failure there is reported as
				// an annotation error, not a child error.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
				
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:borOperator", "silver:core:location", e);
			}
			
			final PborOperator result;
			// Built with the shortest constructor, so the result has no origin and is not a unique
			// invocation.
			result = new PborOperator(or, location);
			
			return result;
		}
		
		@Override
		public PborOperator constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are separate arrays, so counter is reset to 0 before
			// reading annos. Only the first element of each is used, and any extra elements are
			// ignored.
			int counter = 0;
			
			final Object or = children[counter];
			
			counter++;
			
			
			counter = 0;
			
			final Object location = annos[counter];
			
			counter++;
			
			return new PborOperator(or, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:borOperator";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() {
			// Ties this production to the NameOrBOperator nonterminal for reflection.
			return NNameOrBOperator.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::NameOrBOperator ::= '||' " ;
		}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * occurs_inh is not declared in this file and resolves through the superclass.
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
	public common.RTTIManager.Prodleton<PborOperator> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<NNameOrBOperator> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NNameOrBOperator> {
		@Override
		public final NNameOrBOperator invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; the node is built from the first child and first annotation
			// only.
			return new PborOperator(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: one positional Or_t child and a named location annotation,
			// yielding NameOrBOperator.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Or_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")); 
		}
		
		public final String toString() { return "silver:compiler:modification:collection:borOperator"; }
	}
  
}
