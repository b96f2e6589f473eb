/*
 * A tree node for one interface item whose only child, val, is a list of lists of strings.
 * Attribute behaviour is held in static tables that every instance shares and that are indexed by
 * attribute numbers from Init. initProductionAttributeDefinitions fills those tables, so it must
 * run before any attribute of this node is demanded. Equality with another item is computed by
 * pattern matching on the node supplied through the compareTo inherited attribute. The node adds
 * its child to the condBuild collection and true to the hasCondBuild collection. Instances are
 * built by the constructors, by the Factory, or from an AST by Prodleton.reify.
 */
package silver.compiler.driver.util;

public final class PcondBuildInterfaceItem extends NInterfaceItem {
	/**
	 * Index of the val child, used with childAsIs and childAsIsLazy on a decorated node of this
	 * production.
	 */
	public static final int i_val = 0;
	
	public static final String[] childTypes = {null};
	/**
	 * The local attribute count is taken from Init, so every array sized by it below has a length
	 * that Init decides rather than this class.
	 */
	public static final int num_local_attrs = 0 + silver.compiler.driver.util.Init.count_local__ON__silver_compiler_driver_util_condBuildInterfaceItem;
	
	/**
	 * Names of the local attributes, read by getNameOfLocalAttr; the slots are indexed the same
	 * way as localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInterfaceItem.num_inh_attrs];
	
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * One row per child; only row 0 exists because the production has exactly one child.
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
	
	/**
	 * Uses -1 for the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either the value passed to the constructor, possibly still unevaluated, or the
	 * ConsCell produced by the first call to getChild_val.
	 */
	private Object child_val;
	
	
	/**
	 * Main constructor; every other constructor delegates here. The origin argument does not reach
	 * any field.
	 */
	public PcondBuildInterfaceItem(final silver.core.NOriginInfo origin, boolean isUniqueInvocation, final Object c_val) {
		super(isUniqueInvocation);
		
		
		child_val = c_val;
	}
	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PcondBuildInterfaceItem(final silver.core.NOriginInfo origin, final Object c_val) {
		this(origin, false, c_val);
	}
	/**
	 * Delegates with a null origin.
	 */
	public PcondBuildInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
		this(null, isUniqueInvocation, c_val);
	}
	/**
	 * Delegates with a null origin and isUniqueInvocation false, through the two-argument
	 * constructor.
	 */
	public PcondBuildInterfaceItem(final Object c_val) {
		this(null, c_val);
	}
	
	
	public final common.ConsCell getChild_val() {
		// Forces the child and casts it to a ConsCell. A value of any other type fails here with a
		// ClassCastException.
		common.ConsCell result = (common.ConsCell)common.Util.demand(child_val);
			
		// Overwrites the field with the forced result, so later calls and getChildLazy see the
		// evaluated list.
		child_val = result;
		return result;
	}
	
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_val();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_val;
			default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	
	
	/**
	 * The remaining accessors index the shared static tables directly, so an index outside a
	 * table's length throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
	 	return childInheritedAttributes[i];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	
	@Override
	public common.Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}
	
	
	
	
	
	
	
	
	/**
	 * The production never forwards. The isEqual match loop depends on this to stop on a
	 * non-matching node.
	 */
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:condBuildInterfaceItem erroneously claimed to forward");
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:driver:util:condBuildInterfaceItem";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_val()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:driver:util:condBuildInterfaceItem'", e);
		}
		
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	
	/**
	 * Fills the synthesized-attribute table. It writes into shared static arrays, so every
	 * instance sees the result.
	 */
	static void initProductionAttributeDefinitions() {
		
		// isEqual: the other item comes from the compareTo inherited attribute. If it is a
		// condBuildInterfaceItem, both val lists are compared with list-of-list-of-string
		// equality. For example, [["a","b"]] against [["a","b"]] gives true, and against [["a"]]
		// gives false.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(
						new common.Thunk.Evaluable() {
							public final Object eval() {
								common.Thunk matchExpr = new common.Thunk(
										new common.Thunk.Evaluable() {
											public final Object eval() {
												// The value being matched is the decorated node that
												// the parent supplies as compareTo. If that
												// attribute is not supplied, the failure occurs when
												// this thunk is forced.
												return ((common.DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem));
											}
										}
								);
								
								
								
								return new common.Thunk(
										new common.Thunk.Evaluable() {
											public final Object eval() {
												// The value a failed match produces. When forced it
												// returns false.
												common.Thunk matchFail = new common.Thunk(
														new common.Thunk.Evaluable() {
															public final Object eval() {
																return new common.Thunk(
																		new common.Thunk.Evaluable() {
																			public final Object eval() {
																				new common.Thunk(
																						new common.Thunk.Evaluable() {
																							public final Object eval() {
																								return 
																								((Boolean)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:driver:util Equality.sv:40:8\n"))));
																							}
																						}
																				);
																				
																				return false;
																			}
																		}
																).eval();
															}
														}
												
												);
												
												return new common.PatternLazy<common.DecoratedNode, Boolean>() {
													public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
														// Tries the scrutinee and then each node it forwards
														// to, in turn, until one is a condBuildInterfaceItem
														// or a node with no forward is reached.
														while(true) {
															final common.DecoratedNode scrutinee = scrutineeIter;
															common.Node scrutineeNode = scrutinee.getNode();
															
															// matching condBuildInterfaceItem(val2)
															if (scrutineeNode instanceof PcondBuildInterfaceItem) {
																final common.Thunk scrutineeVal = new common.Thunk(
																		new common.Thunk.Evaluable() {
																			public final Object eval() {
																				// Takes the other item's child without forcing it;
																				// the equality member forces it only when it needs
																				// it.
																				return (common.ConsCell)scrutinee.childAsIs(0);
																			}
																		}
																);
																
																return (Boolean)new common.Thunk(
																		new common.Thunk.Evaluable() {
																			public final Object eval() {
																				new common.Thunk(
																						new common.Thunk.Evaluable() {
																							public final Object eval() {
																								return matchFail.eval();
																							}
																						}
																				);
																				
																				return new common.Thunk(
																						new common.Thunk.Evaluable() {
																							public final Object eval() {
																								common.Thunk val2 = new common.Thunk(
																										new common.Thunk.Evaluable() {
																											public final Object eval() {
																												return (common.ConsCell) scrutineeVal.eval();
																											}
																										}
																								);
																								
																								// Builds the Eq instance for List of List of String
																								// and calls its eq member. The left argument is this
																								// node's child taken lazily and the right is the
																								// other node's child.
																								return ((Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String())).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
																										context.childAsIsLazy(i_val),
																										val2
																								}, null)).booleanValue();
																							}
																						}
																				).eval();
																			}
																		}
																).eval();
															}
															
															// no match here: fail unless there is a forward to try
															if (!scrutineeIter.getNode().hasForward()) {
																// The scrutinee is some other kind of item and has
																// nothing to forward to, so the result is the
																// failure value, false.
																return (Boolean)matchFail.eval();
															}
															// Moves to the forwarded node and repeats the test.
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, (common.DecoratedNode)matchExpr.eval());
											}
										}
								).eval();
							}
						}
				).eval();}};
	
	// The collection object is created only when the slot is still empty, so an existing
	// collection is kept and the piece below is added to it.
	if(synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem] == null) { synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.env.CAcondBuild(silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem); }

	
	
	
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// The contribution to condBuild is this node's child, [[String]], passed as is.
			return context.childAsIs(i_val);
		}
	});
	
	 
	
	
	
	
	
	
	// The same create-if-empty step for the hasCondBuild collection.
	if(synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem] == null) { synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasCondBuild(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem); }

	
	
	
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Any condBuildInterfaceItem contributes true to hasCondBuild.
			return (Boolean)true;
		}
	});
	 
	
	
	}
	
	
	
	
	
	/**
	 * A single shared instance through which runtime reflection builds and describes this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<PcondBuildInterfaceItem> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PcondBuildInterfaceItem> {
		@Override
		public PcondBuildInterfaceItem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType2, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position.
			assert annotationNames.length == annotationASTs.length;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// The requested result type must unify with InterfaceItem; otherwise reify fails
			// before it looks at the children.
			if (!common.TypeRep.unify(resultType2, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType2.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:condBuildInterfaceItem AST.");
			}
			
			// verify that the correct number of children were provided
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:condBuildInterfaceItem expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			
			// verify that all annotations are provided
			if (!java.util.Arrays.equals(annotationNames, new String[] {})) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:condBuildInterfaceItem expected " + common.Util.namesToString(new String[] {}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			// extract children
			Object c_val = null;
			try {
				// Reifies the single child as [[String]] using the supplied rules. A failure is
				// rewrapped with the child name val, the child count 1 and the index 0.
				c_val = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:condBuildInterfaceItem", "val", 1, 0, e);
			}
			
			return new PcondBuildInterfaceItem(c_val);
		}
		
		
		@Override
		public PcondBuildInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally. Only index 0 is taken, and annos is not read.
			int counter = 0;
			final Object c_val = children[counter];
			counter++;
			
			counter = 0;
			return new PcondBuildInterfaceItem(c_val)
			;
		}
		
		@Override
		public String getName() {
			return "silver:compiler:driver:util:condBuildInterfaceItem";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::InterfaceItem ::= val::[[String]] ";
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
		
	@Override
	public common.RTTIManager.Prodleton<PcondBuildInterfaceItem> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone. The originCtx and annotation arguments do
			// not reach the new node.
			return new PcondBuildInterfaceItem(children[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Describes the production as a function of one argument, [[String]], that returns
			// InterfaceItem, with no annotation names.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		
		public final String toString() {
			return "silver:compiler:driver:util:condBuildInterfaceItem";
		}
	}
}
