/*
 * Represents one parser-declaration node with seven children: four tokens and the nonterminals n,
 * st and m. Each child is stored as given (a thunk or a value), is forced by its typed getter on
 * first use and is then kept in forced form. All instances share static tables indexed by
 * attribute or child index, and initProductionAttributeDefinitions fills the synthesized ones
 * (unparse, defs, errors, moduleNames). That method must run before these attributes are looked
 * up, because getSynthesized only reads the table. Prodleton rebuilds a node from an AST after
 * checking its shape, Factory builds one from positional arrays, and getType checks every child's
 * type against the production.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:parserDcl
 * top::AGDcl ::= 'parser' n::Name '::' st::TypeExpr '{' m::ParserComponents '}'
 * Declares the parser n for the start nonterminal st over the concrete syntax of the grammars in m:
 * the value n of type (ParseResult<st> ::= String String), depending on those grammars.
 */
@SuppressWarnings("unused")
public final class PparserDcl extends silver.compiler.definition.core.NAGDcl {
	// Constant child indices
	public static final int i__G_7 = 0;
	/**
	 * Indices 0 to 6 follow the symbol order of the production: keyword, name, '::', type, '{',
	 * components, '}'. getChild, getChildLazy, childTypes, reify and both positional builders all
	 * rely on this same order.
	 */
	public static final int i_n = 1;
	public static final int i__G_5 = 2;
	public static final int i_st = 3;
	public static final int i__G_3 = 4;
	public static final int i_m = 5;
	public static final int i__G_1 = 6;

	/** Holds either a thunk or the forced value of child _G_7; the getter writes the value back. */
	private Object child__G_7;
	/** Holds either a thunk or the forced value of child n; the getter writes the value back. */
	private Object child_n;
	/** Holds either a thunk or the forced value of child _G_5; the getter writes the value back. */
	private Object child__G_5;
	/** Holds either a thunk or the forced value of child st; the getter writes the value back. */
	private Object child_st;
	/** Holds either a thunk or the forced value of child _G_3; the getter writes the value back. */
	private Object child__G_3;
	/** Holds either a thunk or the forced value of child m; the getter writes the value back. */
	private Object child_m;
	/** Holds either a thunk or the forced value of child _G_1; the getter writes the value back. */
	private Object child__G_1;

	/**
	 * Only the three nonterminal positions (1, 3 and 5) carry a type name; the four token
	 * positions hold null.
	 */
	public static final String[] childTypes = { null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:modification:copper:ParserComponents",null };

	/**
	 * Every local-attribute table below is sized by this count, so the count must be set in Init
	 * before this class is initialised.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserDcl;
	/**
	 * getNameOfLocalAttr reads this array by local index; it is sized but not filled in this
	 * class.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Static, so these equation tables are shared by every PparserDcl instance, not kept per node;
	 * they are sized by the inherited and synthesized attribute counts of the nonterminal.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length 7 gives one row per child. The static block allocates inner arrays only for
	 * the nonterminal children, so rows 0, 2, 4 and 6 stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
	/**
	 * Local-attribute tables share the local index space and are all sized by num_local_attrs.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Entries default to false, and nothing in this class sets them.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1,-1,-1 };
	/**
	 * Zero-filled by Java default, one entry per local attribute.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_n] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		// Each trans table for a child gets one row per synthesized attribute of that child's
		// nonterminal; those rows stay null here.
		childTransInheritedAttributes[i_n] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[i_n] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[i_st] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_st] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_st] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[i_m] = new common.Lazy[silver.compiler.modification.copper.NParserComponents.num_inh_attrs];
		childTransInheritedAttributes[i_m] = new common.Lazy[silver.compiler.modification.copper.NParserComponents.num_syn_attrs][];
		childTransDecSites[i_m] = new common.Lazy[silver.compiler.modification.copper.NParserComponents.num_syn_attrs];
	}

	/**
	 * Stores each child exactly as passed and forces none, so building a node costs nothing until
	 * a getter runs; isUniqueInvocation and location go to the superclass.
	 */
	public PparserDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object _G_7, final Object n, final Object _G_5, final Object st, final Object _G_3, final Object m, final Object _G_1, final Object location) {
		super(isUniqueInvocation, location);
		this.child__G_7 = _G_7;
		this.child_n = n;
		this.child__G_5 = _G_5;
		this.child_st = st;
		this.child__G_3 = _G_3;
		this.child_m = m;
		this.child__G_1 = _G_1;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PparserDcl(final silver.core.NOriginInfo origin, final Object _G_7, final Object n, final Object _G_5, final Object st, final Object _G_3, final Object m, final Object _G_1, final Object location) {
		this(origin, false, _G_7, n, _G_5, st, _G_3, m, _G_1, location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PparserDcl(final boolean isUniqueInvocation, final Object _G_7, final Object n, final Object _G_5, final Object st, final Object _G_3, final Object m, final Object _G_1, final Object location) {
		this(null, isUniqueInvocation, _G_7, n, _G_5, st, _G_3, m, _G_1, location);
	}

	/**
	 * Delegates with a null origin and isUniqueInvocation set to false.
	 */
	public PparserDcl(final Object _G_7, final Object n, final Object _G_5, final Object st, final Object _G_3, final Object m, final Object _G_1, final Object location) {
		this(null, _G_7, n, _G_5, st, _G_3, m, _G_1, location);
	}

	public final silver.compiler.modification.copper.TParser_kwd getChild__G_7() {
		// The result of common.Util.demand is written back into the field, so later calls and
		// getChildLazy see the forced value; a value of the wrong class fails at the cast.
		this.child__G_7 = (silver.compiler.modification.copper.TParser_kwd) common.Util.demand(this.child__G_7);
		return (silver.compiler.modification.copper.TParser_kwd) this.child__G_7;
	}

	/**
	 * Same demand-and-write-back pattern as the keyword getter, used whenever attribute code
	 * reaches for the name child.
	 */
	public final silver.compiler.definition.core.NName getChild_n() {
		this.child_n = (silver.compiler.definition.core.NName) common.Util.demand(this.child_n);
		return (silver.compiler.definition.core.NName) this.child_n;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild__G_5() {
		this.child__G_5 = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child__G_5);
		return (silver.compiler.definition.core.TColonColon_t) this.child__G_5;
	}

	/**
	 * Forces the type child; the defs and errors equations reach its typerep and errors through
	 * the decorated child.
	 */
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_st() {
		this.child_st = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_st);
		return (silver.compiler.definition.type.syntax.NTypeExpr) this.child_st;
	}

	public final silver.compiler.definition.core.TLCurly_t getChild__G_3() {
		this.child__G_3 = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(this.child__G_3);
		return (silver.compiler.definition.core.TLCurly_t) this.child__G_3;
	}

	/**
	 * Forces the components child; errors and moduleNames both read attributes of this child.
	 */
	public final silver.compiler.modification.copper.NParserComponents getChild_m() {
		this.child_m = (silver.compiler.modification.copper.NParserComponents) common.Util.demand(this.child_m);
		return (silver.compiler.modification.copper.NParserComponents) this.child_m;
	}

	public final silver.compiler.definition.core.TRCurly_t getChild__G_1() {
		this.child__G_1 = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(this.child__G_1);
		return (silver.compiler.definition.core.TRCurly_t) this.child__G_1;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter; any index outside 0 to 6 yields null
		// instead of throwing.
		switch(index) {
		case 0: return getChild__G_7();
		case 1: return getChild_n();
		case 2: return getChild__G_5();
		case 3: return getChild_st();
		case 4: return getChild__G_3();
		case 5: return getChild_m();
		case 6: return getChild__G_1();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it: a thunk if the child was never demanded,
		// otherwise the value a getter wrote back.
		switch(index) {
		case 0: return this.child__G_7;
		case 1: return this.child_n;
		case 2: return this.child__G_5;
		case 3: return this.child_st;
		case 4: return this.child__G_3;
		case 5: return this.child_m;
		case 6: return this.child__G_1;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Every index, valid or not, yields null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Must match the length of childTypes, the outer sizes of the child tables and the count
		// that reify checks.
		return 7;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Returns the shared equation for the attribute index, or null if
		// initProductionAttributeDefinitions has not set that slot; an index outside num_syn_attrs
		// throws.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// For the token indices 0, 2, 4 and 6 this returns null, because the static block
		// allocated rows only for n, st and m.
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		// Same null rows for the token children as in the plain inherited table.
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
		// The node already is its undecorated form, so it returns itself.
		return this;
	}

	@Override
	public boolean hasForward() {
		// No forward exists, so callers must check this before evalForward.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward, and reports that as an internal error.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserDcl erroneously claimed to forward");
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
		// Reads the shared flag table, whose entries stay false unless set elsewhere.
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
		return "silver:compiler:modification:copper:parserDcl";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child in index order and unifies its runtime type with the fixed expected
		// type. A failed unification, or any SilverException raised while forcing, is rethrown as
		// a TraceException naming the child. AGDcl is returned only after all seven children pass.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), common.Reflection.getType(this.getChild__G_7()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_st()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'st' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), common.Reflection.getType(this.getChild_m()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:parserDcl'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	static void initProductionAttributeDefinitions() {
		// Builds "parser " + n + " :: " + st + " {" + m + "}" from the children's own unparse
		// strings. For example, n unparsing to "p", st to "Expr" and m to "" gives "parser p ::
		// Expr {}", with no space before the closing brace.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)(new common.StringCatter("parser ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" :: ")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_st).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" {")), (common.StringCatter)(new common.StringCatter((common.StringCatter)(context.childDecorated(i_m).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponents)), (common.StringCatter)(new common.StringCatter("}")))))))))))));
			}
		};
		// Creates the defs collection only if the slot is empty, so an attribute already stored
		// there is kept rather than replaced before its base is set.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is a one-element list holding a global value declaration. Its full name
				// is grammarName + ":" + n's name, and its type is a two-argument function of
				// String and String returning ParseResult applied to st's typerep. With grammar
				// "a:b", name "p" and st of Expr, this gives "a:b:p" of type (ParseResult<Expr>
				// ::= String String). The source grammar is passed lazily and the location comes
				// from n's location annotation; every part is wrapped in a thunk, so nothing is
				// computed until the def is inspected.
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PvalueDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PglobalValueDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(":")), (common.StringCatter)(context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))))); } }), common.ConsCell.nil, common.ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(2), common.ConsCell.nil), new silver.compiler.definition.type.PstringType(false)), new silver.compiler.definition.type.PstringType(false)), new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PnonterminalType(false, new common.StringCatter("silver:core:ParseResult"), silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.compiler.definition.type.PstarKind(false), common.ConsCell.nil), Boolean.FALSE), context.childDecorated(i_st).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))); } }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) context.childDecorated(i_n).getNode()).getAnno_silver_core_location(); } })); } })); } })); } }), common.ConsCell.nil);
			}
		});
		// Same create-if-empty step as for defs, here for the errors collection.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Errors from st come first, and m's errors are appended as a lazy value, so m's
				// errors are not computed until the list is walked that far.
				return common.AppendCell.append((common.ConsCell)context.childDecorated(i_st).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_m, Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponents));
			}
		});
		// An error at n when the env holds more than one value declaration of this full name (one is
		// this declaration itself).
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Java string concatenation relies on the toString of the inherited grammar name
				// and of the name attribute; for grammar "a:b" and name "p" this yields "a:b:p".
				final String fName = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":" + context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
				// Yields either a single-element list or nil, so this piece adds at most one error
				// however many duplicate declarations the env holds, and that error is placed at
				// n's location.
				return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(fName), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new common.ConsCell(new silver.langutil.Perr(false, ((silver.core.Alocation) context.childDecorated(i_n).getNode()).getAnno_silver_core_location(), new common.StringCatter("Value '" + fName + "' is already bound.")), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// Same create-if-empty step, here for moduleNames.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Passes m's moduleNames through unchanged; n and st contribute no module names.
				return context.childDecorated(i_m).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponents);
			}
		});
	}

	/**
	 * Single shared instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PparserDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PparserDcl> {
		@Override
		public PparserDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserDcl AST.");
			}
			if (childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserDcl expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing, extra or renamed
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_7 = null;
			try {
				c__G_7 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), childASTs[i__G_7]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_7", 7, i__G_7, ex);
			}
			Object c_n = null;
			try {
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_n]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "n", 7, i_n, ex);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_5]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_5", 7, i__G_5, ex);
			}
			Object c_st = null;
			try {
				c_st = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_st]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "st", 7, i_st, ex);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_3]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_3", 7, i__G_3, ex);
			}
			Object c_m = null;
			try {
				c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), childASTs[i_m]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "m", 7, i_m, ex);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_1]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_1", 7, i__G_1, ex);
			}
			Object c_location = null;
			try {
				// Index 0 is read because the name check accepts only the single location
				// annotation.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserDcl", "silver:core:location", ex);
			}
			// Passes the reified children as values, so the getters' demand calls find nothing
			// left to force; origin stays null and isUniqueInvocation stays false.
			return new PparserDcl(c__G_7, c_n, c__G_5, c_st, c__G_3, c_m, c__G_1, c_location);
		}
		
		@Override
		public PparserDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0..6] in index order and annos[0] as the location without checking
			// lengths, so shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PparserDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:parserDcl";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
			// Ties this production to the AGDcl nonterminal, matching the result type that reify
			// checks.
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'parser' n::Name '::' st::TypeExpr '{' m::ParserComponents '}' ";
		}
		@Override
		public int getChildCount() {return 7;}
		@Override
		public int getAnnoCount() {return 1;}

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
	public common.RTTIManager.Prodleton<PparserDcl> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory that builds nodes from positional arrays, like constructDirect.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: seven children in index order, then
			// annotations[0] as the location.
			return new PparserDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried function type over seven positional children plus the named annotation
			// "location". It is applied in turn to each child's type in index order, then
			// Location, with AGDcl as the result; the order must match the constructor parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:copper:Parser_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		/**
		 * Prints the production's full name.
		 */
		public final String toString() { return "silver:compiler:modification:copper:parserDcl"; }
	}

}
