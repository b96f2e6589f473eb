/*
 * Represents the statement dl.attr <- e; in a production body and turns it into the right
 * definition by forwarding. The six children are held lazily. The equations from
 * initProductionAttributeDefinitions give attr the type of dl to look the attribute up on and give
 * dl the decorated attr. Every other inherited attribute of the children is copied down from this
 * node by name. When the forward is demanded, evalForward asks attr whether the attribute was
 * found: if so, the declaration's attrAppendDefDispatcher builds the definition from dl, attr, the
 * undecorated e and the location; if not, an error definition carries attr's errors. The Prodleton
 * rebuilds a node from an AST, and the Factory builds one from an argument array.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:attrContainsAppend
 * top::ProductionStmt ::= dl::DefLHS '.' attr::QNameAttrOccur '<-' e::Expr ';'
 * The statement that contributes a value to a collection attribute.
 * top.unparse = "\t" ++ dl.unparse ++ "." ++ attr.unparse ++ " <- " ++ e.unparse ++ ";"
 * forwards to the attribute declaration's attrAppendDefDispatcher
 */
@SuppressWarnings("unused")
public final class PattrContainsAppend extends silver.compiler.definition.core.NProductionStmt {
	// Constant child indices
	public static final int i_dl = 0;
	/**
	 * Children at indices 1, 3 and 5 are the terminals '.', '<-' and ';'; they have a null entry
	 * in childTypes and no attribute tables.
	 */
	public static final int i__G_1 = 1;
	public static final int i_attr = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	public static final int i__G_5 = 5;

	/** Holds either a thunk or the forced value of child dl; the getter writes the value back. */
	private Object child_dl;
	/** Holds either a thunk or the forced value of child _G_1; the getter writes the value back. */
	private Object child__G_1;
	/** Holds either a thunk or the forced value of child attr; the getter writes the value back. */
	private Object child_attr;
	/** Holds either a thunk or the forced value of child _G_3; the getter writes the value back. */
	private Object child__G_3;
	/** Holds either a thunk or the forced value of child e; the getter writes the value back. */
	private Object child_e;
	/** Holds either a thunk or the forced value of child _G_5; the getter writes the value back. */
	private Object child__G_5;

	/**
	 * Declared types of the children by index, with null at each terminal child.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null };

	/**
	 * Size of the local attribute tables, read from the grammar's counter when the class loads.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_attrContainsAppend;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static and indexed by attribute slot, so an equation put in them applies to
	 * every node of this production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, six in all. Only the rows of the three nonterminal children are allocated
	 * below, and the terminal rows stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds -1 at every child index, so no child takes inherited attributes from a context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
		// The translation-attribute tables are sized by the child type's synthesized attributes,
		// with one entry per slot.
		childTransInheritedAttributes[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs][];
		childTransDecSites[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs];
		childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Children are stored as given, thunks or values, and nothing is demanded; the location goes
	 * to the superclass.
	 */
	public PattrContainsAppend(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object dl, final Object _G_1, final Object attr, final Object _G_3, final Object e, final Object _G_5, final Object location) {
		super(isUniqueInvocation, location);
		this.child_dl = dl;
		this.child__G_1 = _G_1;
		this.child_attr = attr;
		this.child__G_3 = _G_3;
		this.child_e = e;
		this.child__G_5 = _G_5;
	}

	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null.
	 */
	public PattrContainsAppend(final silver.core.NOriginInfo origin, final Object dl, final Object _G_1, final Object attr, final Object _G_3, final Object e, final Object _G_5, final Object location) {
		this(origin, false, dl, _G_1, attr, _G_3, e, _G_5, location);
	}

	public PattrContainsAppend(final boolean isUniqueInvocation, final Object dl, final Object _G_1, final Object attr, final Object _G_3, final Object e, final Object _G_5, final Object location) {
		this(null, isUniqueInvocation, dl, _G_1, attr, _G_3, e, _G_5, location);
	}

	public PattrContainsAppend(final Object dl, final Object _G_1, final Object attr, final Object _G_3, final Object e, final Object _G_5, final Object location) {
		this(null, dl, _G_1, attr, _G_3, e, _G_5, location);
	}

	/**
	 * Forces dl on the first call and writes the value back. A value that is not a DefLHS fails
	 * the cast with ClassCastException.
	 */
	public final silver.compiler.definition.core.NDefLHS getChild_dl() {
		this.child_dl = (silver.compiler.definition.core.NDefLHS) common.Util.demand(this.child_dl);
		return (silver.compiler.definition.core.NDefLHS) this.child_dl;
	}

	/**
	 * The terminal getters work the same way, casting to their token types.
	 */
	public final silver.compiler.definition.core.TDot_t getChild__G_1() {
		this.child__G_1 = (silver.compiler.definition.core.TDot_t) common.Util.demand(this.child__G_1);
		return (silver.compiler.definition.core.TDot_t) this.child__G_1;
	}

	/**
	 * Forces attr once and caches it, as getChild_dl does for dl.
	 */
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
		this.child_attr = (silver.compiler.definition.core.NQNameAttrOccur) common.Util.demand(this.child_attr);
		return (silver.compiler.definition.core.NQNameAttrOccur) this.child_attr;
	}

	public final silver.compiler.modification.collection.TContains_t getChild__G_3() {
		this.child__G_3 = (silver.compiler.modification.collection.TContains_t) common.Util.demand(this.child__G_3);
		return (silver.compiler.modification.collection.TContains_t) this.child__G_3;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		this.child_e = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
		return (silver.compiler.definition.core.NExpr) this.child_e;
	}

	public final silver.compiler.definition.core.TSemi_t getChild__G_5() {
		this.child__G_5 = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.child__G_5);
		return (silver.compiler.definition.core.TSemi_t) this.child__G_5;
	}

	/**
	 * Forces the child at the index; any index outside 0 to 5 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_dl();
		case 1: return getChild__G_1();
		case 2: return getChild_attr();
		case 3: return getChild__G_3();
		case 4: return getChild_e();
		case 5: return getChild__G_5();
		default: return null;
		}
	}

	/**
	 * Returns the stored child, thunk or value, without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_dl;
		case 1: return this.child__G_1;
		case 2: return this.child_attr;
		case 3: return this.child__G_3;
		case 4: return this.child_e;
		case 5: return this.child__G_5;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site here, so null is returned for every index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
	
	/**
	 * Reads the shared equation table, so a slot that has no equation yields null.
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
	 * The node is its own undecorated form.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Every instance forwards, and evalForward chooses the target.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// A found attribute hands the definition to its declaration's '<-' dispatcher (an error
		// production for attributes that are not collections); otherwise the lookup errors are
		// reported through an error definition.
		if (((Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
			// The dispatcher is a factory read from the decorated attribute declaration, so the
			// kind of definition built depends on the declaration found, not on this production.
			final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> dispatcher = common.Util.uncheckedCast(((common.Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo));
			// The arguments, in order, are the decorated dl and attr as thunks, then e undecorated
			// so the target decorates it itself. Last comes the location of the term that was
			// decorated, computed only when demanded. The origin context points at this node.
			return dispatcher.invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })}, null);
		}
		// The error list is read from attr only when the error definition demands it, and the same
		// children and location are passed as in the found case.
		return new silver.compiler.definition.core.PerrorAttributeDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur); } }), context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Read from the shared table by inherited-attribute slot.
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
		return "silver:compiler:modification:collection:attrContainsAppend";
	}

	/**
	 * Each child is forced and its runtime type unified with its declared type, in child order.
	 * The first failure is wrapped with the child's name, so later children are not checked.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), common.Reflection.getType(this.getChild_dl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:collection:attrContainsAppend'", ex);
		}
		// Reached only when all six children unify.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	static void initProductionAttributeDefinitions() {
		// The attribute is looked up on the type of the left-hand side: attr's attrFor is dl's
		// typerep.
		childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
			}
		};
		// dl receives the decorated attr through defLHSattr, while attr reads dl's typerep above,
		// so each child gets information from the other.
		childInheritedAttributes[i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_attr);
			}
		};
		// Every inherited attribute of child i_dl that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NDefLHS.num_inh_attrs; i++) {
			final int a = i;
			// Only slots that are still null are filled, so the explicit equations above are kept.
			if (childInheritedAttributes[i_dl][a] == null) {
				childInheritedAttributes[i_dl][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						// The name is read when the equation is demanded, from the child type's
						// name table.
						final String n = silver.compiler.definition.core.NDefLHS.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							// Scans this node's inherited names and reads the first slot whose
							// name matches. If the child's slot is named x and ProductionStmt
							// holds x at slot j, the child gets this node's inherited value at j.
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						// When no name matches, or the slot has no registered name, demanding the
						// attribute throws instead of returning null.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// Every inherited attribute of child i_attr that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs; i++) {
			final int a = i;
			// The same copy-down as for dl, applied to attr's inherited slots.
			if (childInheritedAttributes[i_attr][a] == null) {
				childInheritedAttributes[i_attr][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						final String n = silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// Every inherited attribute of child i_e that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NExpr.num_inh_attrs; i++) {
			final int a = i;
			// The same copy-down again, applied to e's inherited slots.
			if (childInheritedAttributes[i_e][a] == null) {
				childInheritedAttributes[i_e][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						final String n = silver.compiler.definition.core.NExpr.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// The forward is chosen by looking the attribute up in env, which holds the production
		// attributes: this equation declares none, so productionAttributes is not taken from the forward.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			// A fresh collection equation is made only when the slot is empty. An existing one is
			// kept and only its base is set below, so contributions already added to it remain.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The empty base means this statement declares no production attributes of its
				// own.
				return common.ConsCell.nil;
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// For dl "top", attr "errors" and e "[]", the result is a tab followed by
				// "top.errors <- [];".
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("\t")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(".")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" <- ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (common.StringCatter)(new common.StringCatter(";")))))))))))));
			}
		};
	}

	/**
	 * One shared instance describes the production to reflection.
	 */
	public static final common.RTTIManager.Prodleton<PattrContainsAppend> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PattrContainsAppend> {
		/**
		 * The checks run in order: the result type must unify with ProductionStmt, there must be
		 * exactly six child ASTs, and the annotations must be exactly location. Each child is then
		 * reified at its declared type, and the location last.
		 */
		@Override
		public PattrContainsAppend reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:attrContainsAppend AST.");
			}
			if (childASTs.length != 6) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected 6 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Annotation names are compared as a whole array, so a missing, extra or reordered
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_dl = null;
			try {
				// A failing child reify is rethrown with the child's name and its index among the
				// six.
				c_dl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[i_dl]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "dl", 6, i_dl, ex);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[i__G_1]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_1", 6, i__G_1, ex);
			}
			Object c_attr = null;
			try {
				c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[i_attr]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "attr", 6, i_attr, ex);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[i__G_3]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_3", 6, i__G_3, ex);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "e", 6, i_e, ex);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_5]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_5", 6, i__G_5, ex);
			}
			Object c_location = null;
			try {
				// The location is the only annotation, so it sits at index 0.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "silver:core:location", ex);
			}
			// The reified node has no origin and is not a unique invocation.
			return new PattrContainsAppend(c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, c_location);
		}
		
		@Override
		public PattrContainsAppend constructDirect(final Object[] children, final Object[] annos) {
			return new PattrContainsAppend(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:attrContainsAppend";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
			return silver.compiler.definition.core.NProductionStmt.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= dl::DefLHS '.' attr::QNameAttrOccur '<-' e::Expr ';' ";
		}
		@Override
		public int getChildCount() {return 6;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * Returns the inherited-attribute name table seen from the enclosing class.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		/**
		 * Exposes the shared child equation tables, the same arrays the instances read.
		 */
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PattrContainsAppend> getProdleton() {
		return prodleton;
	}
	
	/**
	 * The factory keeps no state, so one instance serves every call.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		@Override
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position, and annotations[0] is the location.
			return new PattrContainsAppend(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried type: six positional parameters and the named location parameter, applied
			// in turn, then the result ProductionStmt.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		public final String toString() { return "silver:compiler:modification:collection:attrContainsAppend"; }
	}

}
