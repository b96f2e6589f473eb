/*
 * Implements the primitive-pattern case that matches a string token and yields an expression,
 * written as `i -> e`. The node holds three children (the string token, the arrow token and the
 * Expr) as lazy values that the typed getters force on first use and then cache. Attribute
 * behaviour lives in static tables indexed by numbers from Init. The static block sizes the Expr
 * child's arrays, and initProductionAttributeDefinitions fills the tables with unparse, errors,
 * type-check locals, substitution threading and Java translation. The tables stay null at those
 * slots until that method runs. Prodleton rebuilds the node from an AST, and Factory builds it
 * from positional arrays.
 */
package silver.compiler.modification.primitivepattern;

import silver.core.NOriginInfo;

public final class PstringPattern extends NPrimPattern {
	/**
	 * Child positions used by getChild, getChildLazy and the attribute tables. Index 1 is the
	 * arrow token even though its field is named child_arrow; only index 2 (the Expr) gets
	 * inherited-attribute arrays.
	 */
	public static final int i_i = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;
	/**
	 * Entries 0 and 1 are null because those children hold the String_t and Arrow_kwd tokens that
	 * getType checks. Only the Expr child at index 2 carries a nonterminal type name.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Expr"
	};
	/**
	 * Every per-local table below is sized by this count, so local keys from Init must stay below
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_stringPattern;
	/**
	 * Read by getNameOfLocalAttr; position k names the local whose definition sits at
	 * localAttributes[k].
	 */
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts of NPrimPattern, so attribute
	 * indices from Init for PrimPattern index directly into these arrays.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length of 3 gives one slot per child. Only slot 2 is filled by the static block;
	 * slots 0 and 1 stay null, so getChildInheritedAttributes(0) or (1) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	/**
	 * localAttributes holds the definitions of errCheck1 and errCheck2; localInheritedAttributes
	 * holds what each of those locals receives when it is decorated.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, so no child takes inherited attributes from a context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Stored as Object so each field can hold either an unevaluated thunk or the forced value; the
	 * typed getters overwrite the field with the forced value.
	 */
	private Object child_i;
	private Object child_arrow;
	private Object child_e;
	public static final common.RTTIManager.Prodleton<PstringPattern> prodleton = new Prodleton();
	/**
	 * The location goes to the superclass together with isUniqueInvocation; the three children are
	 * kept exactly as passed, unforced.
	 */
	public PstringPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i, final Object c_arrow, final Object c_e, final Object location) {
		super(isUniqueInvocation, location);
		child_i = c_i;
		child_arrow = c_arrow;
		child_e = c_e;
	}
	/**
	 * Each shorter constructor fills the missing arguments and delegates: no origin becomes null,
	 * and a missing uniqueness flag becomes false.
	 */
	public PstringPattern(final NOriginInfo origin, final Object c_i, final Object c_arrow, final Object c_e, final Object location){
		this(origin, false, c_i, c_arrow, c_e, location);
	}
	public PstringPattern(final boolean isUniqueInvocation, final Object c_i, final Object c_arrow, final Object c_e, final Object location) {
		this(null, isUniqueInvocation, c_i, c_arrow, c_e, location);
	}
	public PstringPattern(final Object c_i, final Object c_arrow, final Object c_e, final Object location){
		this(null, c_i, c_arrow, c_e, location);
	}
	/**
	 * common.Util.demand forces the stored value, and writing the result back means later calls
	 * skip demand. If the child is not a TString_t, the cast throws ClassCastException.
	 */
	public final silver.compiler.definition.core.TString_t getChild_i() {
		final silver.compiler.definition.core.TString_t result = (silver.compiler.definition.core.TString_t) common.Util.demand(child_i);
		child_i = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TArrow_kwd getChild__G_1() {
		final silver.compiler.extension.patternmatching.TArrow_kwd result = (silver.compiler.extension.patternmatching.TArrow_kwd) common.Util.demand(child_arrow);
		child_arrow = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the child through its typed getter, so calling this also replaces the lazy field with
	 * the value. Any index other than 0 to 2 returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_i();
		case 1:
			return this.getChild__G_1();
		case 2:
			return this.getChild_e();
		default:
			return null;
		}
	}
	/**
	 * Returns the field as stored: a thunk if that child was never forced, the value if it was.
	 * Out-of-range indices return null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_i;
		case 1:
			return child_arrow;
		case 2:
			return child_e;
		default:
			return null;
		}
	}
	/**
	 * The switch has only a default branch, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * The index must be a PrimPattern synthesized-attribute number; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException, and an undefined one returns null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Rebuilds the node from the token children as stored and the Expr child's undecorated form
	 * from the context. It uses the four-argument constructor, so the copy has no origin and
	 * isUniqueInvocation is false.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PstringPattern(child_i, child_arrow, context.childUndecoratedLazy(i_e), anno_silver_core_location);
	}
	/**
	 * Because this returns false, the runtime should never call evalForward on this production.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:primitivepattern:stringPattern erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:primitivepattern:stringPattern";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * failed or throwing unification is wrapped in a TraceException that names the child. On
	 * success the result is the PrimPattern type.
	 */
	public final common.TypeRep getType() {
		try {
		  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:String_t"), common.Reflection.getType(this.getChild_i()))) {
		 	 throw new common.exceptions.SilverInternalError("Unification failed.");
		  }
		} catch (common.exceptions.SilverException ex) {
		  throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:modification:primitivepattern:stringPattern'", ex);
		}
		try {
		  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
		 	 throw new common.exceptions.SilverInternalError("Unification failed.");
		  }
		} catch (common.exceptions.SilverException ex) {
		  throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:primitivepattern:stringPattern'", ex);
		}
		try {
		  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
		 	 throw new common.exceptions.SilverInternalError("Unification failed.");
		  }
		} catch (common.exceptions.SilverException ex) {
		  throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:stringPattern'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}
	/**
	 * Rebuilds a stringPattern node from a reflected AST, checking the result type, the child
	 * count and the annotation names before it reifies anything.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PstringPattern> {
		public PstringPattern reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; otherwise mismatched arrays
			// go unchecked here.
			assert annotationNames.length == annotationASTs.length;
			int counter = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			// The caller's expected resultType must unify with PrimPattern; a type variable
			// unifies, while an unrelated type fails with a SilverError.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:stringPattern AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:stringPattern expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals needs exactly one name, in this order, so an empty or extra annotation
			// list is rejected.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:stringPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type. A failure is rethrown with the
			// child's name, the child count 3 and the child's position (0, 1 or 2), so the error
			// points at the bad subtree.
			Object i = null;
			try {
				i = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:stringPattern", "i", 3, 0, e);
			}
			Object arrow = null;
			try {
				arrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:stringPattern", "_G_1", 3, 1, e);
			}
			Object expr = null;
			try {
				expr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:stringPattern", "e", 3, 2, e);
			}
			Object location = null;
			try {
				// Position 0 corresponds to the single expected annotation name checked above.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:stringPattern", "silver:core:location", e);
			}
			return new PstringPattern(i, arrow, expr, location);
		}
		/**
		 * Reads children 0 to 2 and then annos 0 by position, resetting counter to 0 between the
		 * two arrays. Lengths are not checked, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PstringPattern constructDirect(final Object[] children, final Object[] annos){
			int counter = 0;
			final Object i = children[counter];
			counter++;
			final Object arrow = children[counter];
			counter++;
			final Object e = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PstringPattern(i, arrow, e, location);
		}
		public String getName() {
			return "silver:compiler:modification:primitivepattern:stringPattern";
		}
		public common.RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() {
			return NPrimPattern.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature: the String_t child, the quoted arrow terminal and the Expr
			// child, building a PrimPattern.
			return "top::PrimPattern ::= i::String_t '->' e::Expr ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PstringPattern> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NPrimPattern> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NPrimPattern> {
		/**
		 * Builds the node from positional arrays in the same order as constructDirect: three
		 * children, then the location annotation at annotations[0].
		 */
		public final NPrimPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstringPattern(children[0], children[1], children[2], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// The function type takes three children and a named location argument, and the nested
			// applications supply, in order, String_t, Arrow_kwd, Expr, Location and finally the
			// result type PrimPattern.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:String_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:stringPattern";
		}
	}
	static {
		// Only the Expr child takes attributes. Its inherited array is sized by NExpr's inherited
		// count, while its translation-attribute arrays are sized by NExpr's synthesized count
		// because they are indexed per synthesized attribute.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Installs every attribute definition into the static tables. Decorating a stringPattern
	 * before this runs finds null entries.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse joins the token lexeme, " -> " and the Expr child's unparse; a lexeme L and an
		// expression unparsing as E give `L -> E`. The tail is wrapped in a thunk, so e is
		// unparsed only when the string is demanded.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { ((silver.compiler.definition.core.TString_t)context.childAsIs(i_i)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(" -> "), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)},null);
			}}) },null);
		}};
		// Both type-check locals get the same finalSubst the pattern itself inherits, so their
		// pretty-printed types use the final substitution.
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}};
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}};
		// errCheck1 compares the String type (left) with the scrutinee type (right); leftpp and
		// rightpp in the first error message come from this order.
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.compiler.analysis.typechecking.core.Pcheck(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.compiler.definition.type.PstringType(false);
			}}), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		}};
		// The errors collection is created by whichever piece is added first. Both addPiece sites
		// repeat this null guard so neither depends on the other running earlier.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((Boolean)context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { ((silver.compiler.definition.core.TString_t)context.childAsIs(i_i)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(" is a "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(" but we're trying to match against "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
						}}) },null);
					}}) },null);
				}}) },null);
			}}) },null);
		}}));
		}}), common.ConsCell.nil) : common.ConsCell.nil;
		}});
		// errCheck2 compares the Expr child's typerep (left) with the inherited returnType
		// (right).
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.compiler.analysis.typechecking.core.Pcheck(false, context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		}};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((Boolean)context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_e)))).getAnno_silver_core_location();
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter("pattern expression should have type "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(" instead it has type "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
					}}) },null);
				}}) },null);
			}}) },null);
		}}));
		}}), common.ConsCell.nil) : common.ConsCell.nil;
		}});
		// Substitution threads in a fixed chain: the pattern's downSubst goes into errCheck1,
		// errCheck1's upSubst goes into e, e's upSubst goes into errCheck2, and errCheck2's
		// upSubst becomes the pattern's upSubst. Reordering any link changes which type
		// constraints each step sees.
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		}};
		// The Expr child starts from the substitution after unifying String with the scrutinee
		// type, so that constraint is in place while e is type-checked.
		childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_418_2_errCheck1__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		}};
		// errCheck2 starts from the substitution left after type-checking e, so the return-type
		// check sees e's inferred types.
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		}};
		// The pattern's outgoing substitution is the last link, carrying the String check, e's
		// checking and the return-type check.
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_419_2_errCheck2__ON__silver_compiler_modification_primitivepattern_stringPattern).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		}};
		// The Expr child is always decorated as a non-root expression.
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return false;
		}};
		// Emits Java of the form `if(scrutinee.equals(L)) { return (T)X; }`, where L is the
		// lexeme, T is the Java type of returnType after finalSubst, and X is e's translation. The
		// text names a variable called scrutinee, so it compiles only inside emitted code that
		// declares one.
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter("if(scrutinee.equals("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { ((silver.compiler.definition.core.TString_t)context.childAsIs(i_i)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(")) { return ("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The returnType has finalSubst applied and is then decorated with no
						// inherited attributes, just to read its transType for the cast.
						return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern)).decorate(context, (common.Lazy [])null, (common.Lazy [][])null, (common.Lazy [])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { new common.StringCatter(")"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null) , new Object[] { context.childDecoratedSynthesizedLazy(i_e, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), new common.StringCatter("; }") },null);
						}}) },null);
					}}) },null);
				}}) },null);
			}}) },null);
		}}) },null);
		}};
	}
}
