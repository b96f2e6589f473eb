/*
 * Represents a 'production attribute a :: te with q;' statement that declares a collection
 * attribute local to a production; its eight children (five tokens plus a name, a type expression
 * and a combining operator) are stored lazily. Its equations, installed once into static tables by
 * initProductionAttributeDefinitions, do four things: compute the full local name fName;
 * contribute one localColDef to productionAttributes; gather errors from a context check, te, q
 * and a duplicate-name check; and give empty bases for forwardExpr, returnExpr, undecorateExpr and
 * defs. te's type flows to q through operatorForType, which is how an operator such as '||' checks
 * the type it combines. Inherited attributes with no equation are copied down by name, and
 * Prodleton and Factory build nodes from AST values or argument arrays.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:collectionAttributeDclProd
 * top::ProductionStmt ::= 'production' 'attribute' a::Name '::' te::TypeExpr 'with' q::NameOrBOperator ';'
 * Declares a collection production attribute a of type te whose contributions are combined with q.
 */
@SuppressWarnings("unused")
public final class PcollectionAttributeDclProd extends silver.compiler.definition.core.NProductionStmt {
	// Constant child indices
	public static final int i__G_7 = 0;
	/**
	 * With i__G_7 = 0 above, the indices follow the syntax left to right while the _G_ suffixes
	 * count down: _G_7 is the 'production' keyword and _G_0 the closing ';'.
	 */
	public static final int i__G_6 = 1;
	public static final int i_a = 2;
	public static final int i__G_4 = 3;
	public static final int i_te = 4;
	public static final int i__G_2 = 5;
	public static final int i_q = 6;
	public static final int i__G_0 = 7;

	/** Holds either a thunk or the forced value of child _G_7; the getter writes the value back. */
	private Object child__G_7;
	/** Holds either a thunk or the forced value of child _G_6; the getter writes the value back. */
	private Object child__G_6;
	/** Holds either a thunk or the forced value of child a; the getter writes the value back. */
	private Object child_a;
	/** Holds either a thunk or the forced value of child _G_4; the getter writes the value back. */
	private Object child__G_4;
	/** Holds either a thunk or the forced value of child te; the getter writes the value back. */
	private Object child_te;
	/** Holds either a thunk or the forced value of child _G_2; the getter writes the value back. */
	private Object child__G_2;
	/** Holds either a thunk or the forced value of child q; the getter writes the value back. */
	private Object child_q;
	/** Holds either a thunk or the forced value of child _G_0; the getter writes the value back. */
	private Object child__G_0;

	/**
	 * Null marks the five terminal children; the three nonterminal children carry their type names
	 * at indices 2, 4 and 6.
	 */
	public static final String[] childTypes = { null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:modification:collection:NameOrBOperator",null };

	/**
	 * Local attributes of this production, such as fName, are looked up in the local tables by
	 * keys from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Static tables shared by every instance; num_inh_attrs and num_syn_attrs resolve through the
	 * superclass, since this file does not declare them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Eight outer slots, one per child; only the slots of a, te and q are filled by the static
	 * block below, and the terminal slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];
	/**
	 * fName's slot in this table is the one initProductionAttributeDefinitions fills.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		// The Trans tables are sized by the child's synthesized-attribute count, whereas the plain
		// table above is sized by its inherited count.
		childTransInheritedAttributes[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[i_q] = new common.Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs];
		childTransInheritedAttributes[i_q] = new common.Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_syn_attrs][];
		childTransDecSites[i_q] = new common.Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_syn_attrs];
	}

	/**
	 * origin is accepted but not kept. Every child is stored as given and unforced, so a thunk
	 * argument runs only when its getter is first called.
	 */
	public PcollectionAttributeDclProd(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object _G_7, final Object _G_6, final Object a, final Object _G_4, final Object te, final Object _G_2, final Object q, final Object _G_0, final Object location) {
		super(isUniqueInvocation, location);
		this.child__G_7 = _G_7;
		this.child__G_6 = _G_6;
		this.child_a = a;
		this.child__G_4 = _G_4;
		this.child_te = te;
		this.child__G_2 = _G_2;
		this.child_q = q;
		this.child__G_0 = _G_0;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PcollectionAttributeDclProd(final silver.core.NOriginInfo origin, final Object _G_7, final Object _G_6, final Object a, final Object _G_4, final Object te, final Object _G_2, final Object q, final Object _G_0, final Object location) {
		this(origin, false, _G_7, _G_6, a, _G_4, te, _G_2, q, _G_0, location);
	}

	/**
	 * Passes a null origin.
	 */
	public PcollectionAttributeDclProd(final boolean isUniqueInvocation, final Object _G_7, final Object _G_6, final Object a, final Object _G_4, final Object te, final Object _G_2, final Object q, final Object _G_0, final Object location) {
		this(null, isUniqueInvocation, _G_7, _G_6, a, _G_4, te, _G_2, q, _G_0, location);
	}

	/**
	 * Null origin, not a unique invocation; Prodleton and Factory both use this form.
	 */
	public PcollectionAttributeDclProd(final Object _G_7, final Object _G_6, final Object a, final Object _G_4, final Object te, final Object _G_2, final Object q, final Object _G_0, final Object location) {
		this(null, _G_7, _G_6, a, _G_4, te, _G_2, q, _G_0, location);
	}

	/**
	 * Each getter forces its child once through common.Util.demand and casts it, so a value of the
	 * wrong type throws ClassCastException the first time that child is read.
	 */
	public final silver.compiler.definition.core.TProduction_kwd getChild__G_7() {
		this.child__G_7 = (silver.compiler.definition.core.TProduction_kwd) common.Util.demand(this.child__G_7);
		return (silver.compiler.definition.core.TProduction_kwd) this.child__G_7;
	}

	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_6() {
		this.child__G_6 = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(this.child__G_6);
		return (silver.compiler.definition.core.TAttribute_kwd) this.child__G_6;
	}

	public final silver.compiler.definition.core.NName getChild_a() {
		this.child_a = (silver.compiler.definition.core.NName) common.Util.demand(this.child_a);
		return (silver.compiler.definition.core.NName) this.child_a;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild__G_4() {
		this.child__G_4 = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child__G_4);
		return (silver.compiler.definition.core.TColonColon_t) this.child__G_4;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		this.child_te = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_te);
		return (silver.compiler.definition.type.syntax.NTypeExpr) this.child_te;
	}

	public final silver.compiler.definition.core.TWith_kwd getChild__G_2() {
		this.child__G_2 = (silver.compiler.definition.core.TWith_kwd) common.Util.demand(this.child__G_2);
		return (silver.compiler.definition.core.TWith_kwd) this.child__G_2;
	}

	/**
	 * q is the combining operator; its forced value is a NameOrBOperator node, such as borOperator
	 * for '||'.
	 */
	public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() {
		this.child_q = (silver.compiler.modification.collection.NNameOrBOperator) common.Util.demand(this.child_q);
		return (silver.compiler.modification.collection.NNameOrBOperator) this.child_q;
	}

	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		this.child__G_0 = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.child__G_0);
		return (silver.compiler.definition.core.TSemi_t) this.child__G_0;
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 7 force the matching child; anything else yields null.
		switch(index) {
		case 0: return getChild__G_7();
		case 1: return getChild__G_6();
		case 2: return getChild_a();
		case 3: return getChild__G_4();
		case 4: return getChild_te();
		case 5: return getChild__G_2();
		case 6: return getChild_q();
		case 7: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns children as stored, so an entry may still be an unforced thunk.
		switch(index) {
		case 0: return this.child__G_7;
		case 1: return this.child__G_6;
		case 2: return this.child_a;
		case 3: return this.child__G_4;
		case 4: return this.child_te;
		case 5: return this.child__G_2;
		case 6: return this.child_q;
		case 7: return this.child__G_0;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site in this production, whatever the index.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// The count includes the five token children.
		return 8;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Direct table lookup; a slot with no equation from initProductionAttributeDefinitions
		// gives null.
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
		// There is no forward, and evalForward throws if it is reached anyway.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:collectionAttributeDclProd erroneously claimed to forward");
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
		// index must be below num_local_attrs, or an ArrayIndexOutOfBoundsException is thrown.
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:modification:collection:collectionAttributeDclProd";
	}

	/**
	 * Checks each child's runtime type against its declared type in index order, forcing every
	 * child. The first mismatch is wrapped in a TraceException naming that child, and the children
	 * after it are not checked.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), common.Reflection.getType(this.getChild__G_7()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_6()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), common.Reflection.getType(this.getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:collectionAttributeDclProd'", ex);
		}
		// When all eight children match, the statement's type is ProductionStmt.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Installs equations into the static tables shared by all instances. The copy-down loops at
	 * the end must run after the explicit child equations, because they fill only slots that are
	 * still null.
	 */
	static void initProductionAttributeDefinitions() {
		// For example, if the frame's fullName is g:p, grammarName is g and a's name is x, then
		// fName is g:p:local:g:x. The frame is decorated here with no inherited attributes
		// supplied before fullName is read from it.
		localAttributes[Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The full name of the attribute: the enclosing production's name, ":local:", the
				// grammar name and the attribute's own name.
				return new common.StringCatter((common.StringCatter)(((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(":local:")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(":")), (common.StringCatter)(context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)))))))));
			}
		};
		// As with the other collection slots, an existing collection object is reused, and only
		// its base is set here.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is a one-element list: a localColDef built from grammarName, a's
				// location, fName, te's typerep and q's operation, each passed lazily. When q is
				// borOperator, that operation is a fresh borOperation.
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PlocalColDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) context.childDecorated(i_a).getNode()).getAnno_silver_core_location(); } }), context.localAsIsLazy(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator)); } }), common.ConsCell.nil);
			}
		});
		// errors gets a base here and the duplicate-name piece further down; the collection object
		// is created only if the slot is empty.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base lists the context error first, then te's errors, then q's. For example,
				// if permitLocalAttributes is false, te has no errors and q is '||' over Boolean,
				// the base holds just 'Production attributes are not valid in this context.' at
				// a's location.
				return common.AppendCell.append(common.AppendCell.append((common.ConsCell)(((Boolean)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Perr(false, ((silver.core.Alocation) context.childDecorated(i_a).getNode()).getAnno_silver_core_location(), new common.StringCatter("Production attributes are not valid in this context.")), common.ConsCell.nil)), context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)), context.childDecorated(i_q).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator));
			}
		});
		// An error at a when the env holds more than one value declaration of fName (one is this
		// declaration itself).
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// For example, if fName g:p:local:g:x is bound once in env, the length is 1 and no
				// error results. If it is bound twice, the result is one error at a reading Value
				// 'g:p:local:g:x' is already bound.
				return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((silver.core.Alocation) context.childDecorated(i_a).getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + context.localAsIs(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd) + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// originRuleDefs is a plain attribute, not a collection, and this statement gives it an
		// empty list.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		// forwardExpr, returnExpr and undecorateExpr are collections; this statement gives each an
		// empty base, so it adds no entries of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// defs also gets an empty base; this statement's declaration is contributed through
		// productionAttributes above.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// Rebuilt from parts rather than from the source tokens. For example, name x, te unparsing
		// as Boolean and q as borOperator give 'production attribute x :: Boolean with ||;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("production attribute ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" :: ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" with ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator)), (common.StringCatter)(new common.StringCatter(";")))))))))))));
			}
		};
		// q's operatorForType is te's typerep. borOperator's errors equation matches on this
		// value, so '||' reports its Boolean-only error unless this type is, or forwards to, the
		// Boolean type production.
		childInheritedAttributes[i_q][Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// te is decorated through childDecorated, so its typerep is computed with the
				// inherited attributes te receives, by the copy-down loop below unless set
				// explicitly.
				return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// Every inherited attribute of child i_a that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.core.NName.num_inh_attrs; i++) {
			final int a = i;
			// Slots already set, such as q's operatorForType, are skipped, so explicit equations
			// take precedence over copy-down.
			if (childInheritedAttributes[i_a][a] == null) {
				childInheritedAttributes[i_a][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						// The name is looked up on each demand by a linear scan over this
						// statement's inherited attributes. A null name never matches, and no
						// match throws SilverInternalError.
						final String n = silver.compiler.definition.core.NName.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						// Reached when Name has an inherited attribute with no counterpart on
						// ProductionStmt; the message names the attribute and this production.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// Every inherited attribute of child i_te that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs; i++) {
			final int a = i;
			if (childInheritedAttributes[i_te][a] == null) {
				childInheritedAttributes[i_te][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						final String n = silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								return context.inherited(j);
							}
						}
						// Same failure for a TypeExpr inherited attribute that ProductionStmt
						// lacks.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
		// Every inherited attribute of child i_q that has no equation above is copied down from the
		// inherited attribute of the same name on this node, matched by name when it is demanded.
		for (int i = 0; i < silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs; i++) {
			final int a = i;
			if (childInheritedAttributes[i_q][a] == null) {
				childInheritedAttributes[i_q][a] = new common.Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						final String n = silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[a];
						for (int j = 0; j < silver.compiler.definition.core.NProductionStmt.num_inh_attrs; j++) {
							if (n != null && n.equals(silver.compiler.definition.core.NProductionStmt.occurs_inh[j])) {
								// The child gets the value this statement holds for the matched
								// index, so both see the same result.
								return context.inherited(j);
							}
						}
						// Same failure for a NameOrBOperator inherited attribute that
						// ProductionStmt lacks.
						throw new common.exceptions.SilverInternalError("No inherited attribute " + n + " to copy down in " + context.getNode().getName());
					}
				};
			}
		}
	}

	/**
	 * Singleton through which runtime reflection reifies or directly constructs this production.
	 */
	public static final common.RTTIManager.Prodleton<PcollectionAttributeDclProd> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PcollectionAttributeDclProd> {
		@Override
		public PcollectionAttributeDclProd reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert is checked only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:collectionAttributeDclProd AST.");
			}
			// Exactly eight child ASTs are required, one per element of the syntax, in the order
			// of the index constants.
			if (childASTs.length != 8) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:collectionAttributeDclProd expected 8 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Annotation names must equal exactly silver:core:location, in both length and order.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:collectionAttributeDclProd expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified in index order, each against its declared type. The first
			// failure stops the method and is reported with the child's name, the count 8 and its
			// index.
			Object c__G_7 = null;
			try {
				c__G_7 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[i__G_7]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "_G_7", 8, i__G_7, ex);
			}
			Object c__G_6 = null;
			try {
				c__G_6 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i__G_6]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "_G_6", 8, i__G_6, ex);
			}
			Object c_a = null;
			try {
				c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_a]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "a", 8, i_a, ex);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_4]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "_G_4", 8, i__G_4, ex);
			}
			Object c_te = null;
			try {
				c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "te", 8, i_te, ex);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[i__G_2]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "_G_2", 8, i__G_2, ex);
			}
			Object c_q = null;
			try {
				c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[i_q]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "q", 8, i_q, ex);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "_G_0", 8, i__G_0, ex);
			}
			Object c_location = null;
			try {
				// The single location annotation sits at index 0 of annotationASTs.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclProd", "silver:core:location", ex);
			}
			// The result has a null origin and isUniqueInvocation false.
			return new PcollectionAttributeDclProd(c__G_7, c__G_6, c_a, c__G_4, c_te, c__G_2, c_q, c__G_0, c_location);
		}
		
		@Override
		public PcollectionAttributeDclProd constructDirect(final Object[] children, final Object[] annos) {
			// Takes children positionally in index order and the first annotation as location.
			// Extra array elements are ignored, and fewer than eight children throws
			// ArrayIndexOutOfBoundsException.
			return new PcollectionAttributeDclProd(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:collectionAttributeDclProd";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
			return silver.compiler.definition.core.NProductionStmt.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= 'production' 'attribute' a::Name '::' te::TypeExpr 'with' q::NameOrBOperator ';' ";
		}
		@Override
		public int getChildCount() {return 8;}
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
	public common.RTTIManager.Prodleton<PcollectionAttributeDclProd> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		@Override
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; children 0 to 7 and annotations[0] map to the constructor in
			// index order.
			return new PcollectionAttributeDclProd(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: FunctionTypeRep(8, [location]) is applied in turn to the eight child
			// types in index order, then to Location for the named annotation, and finally to
			// ProductionStmt as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		public final String toString() { return "silver:compiler:modification:collection:collectionAttributeDclProd"; }
	}

}
