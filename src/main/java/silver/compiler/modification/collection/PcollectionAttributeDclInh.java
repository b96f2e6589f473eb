/*
 * Represents a Silver declaration of the form `inherited attribute a<tl> :: te with q ;` as a node
 * of the AGDcl nonterminal, and defines how its attributes are computed. The nine children are
 * held as possibly unevaluated values and forced on first access by typed getters. Static tables
 * shared by every instance hold the attribute equations; the static initializer sizes the
 * per-child tables and initProductionAttributeDefinitions then fills them, so that order is
 * required. The equations pass config, grammar name, environments and the declared type down to
 * the name, type-parameter, type and operator children, and yield the unparse text, one definition
 * entry and error messages including a duplicate-binding check. The nested Prodleton and Factory
 * build instances from reflected ASTs or from positional arrays.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TInherited_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production node for the collection inherited-attribute declaration; it does not forward, so
 * every attribute it answers must come from the static tables below.
 */
public final class PcollectionAttributeDclInh extends NAGDcl  {

	/**
	 * Child positions, in the same order as the constructor arguments, childTypes, getChild and
	 * getChildLazy; the `_G_` entries are the keyword and punctuation tokens, the others are the
	 * named nonterminal children.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_4 = 4;
	public static final int i_te = 5;
	public static final int i__G_2 = 6;
	public static final int i_q = 7;
	public static final int i__G_0 = 8;
	/**
	 * Indexed by child position; terminal children (positions 0, 1, 4, 6, 8) have null here, and
	 * only the nonterminal children at 2, 3, 5 and 7 carry a type name.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:modification:collection:NameOrBOperator", null};
	/**
	 * Size of every per-local table below; the count is taken from this grammar's Init class and
	 * indexes such as the fName local must fall below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh;
	/**
	 * Local attribute names by index, read by getNameOfLocalAttr; nothing in this class writes
	 * into it, so entries stay null unless set elsewhere.
	 */
	public static final String[] occurs_local = new String[PcollectionAttributeDclInh.num_local_attrs];
	/**
	 * Empty because the production never forwards, but sized to the AGDcl inherited count so
	 * getForwardInheritedAttributes can index it without bounds errors.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * One slot per AGDcl synthesized attribute; slots for attributes this production does not
	 * define stay null, and getSynthesized returns that null as is.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Outer index is the child position (nine children); inner arrays exist only for the positions
	 * the static block allocates.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[9][][];
	public static final Lazy[][] childTransDecSites = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[PcollectionAttributeDclInh.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcollectionAttributeDclInh.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PcollectionAttributeDclInh.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcollectionAttributeDclInh.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PcollectionAttributeDclInh.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PcollectionAttributeDclInh.num_local_attrs][];
 
	/**
	 * One entry per child, all -1, so no child's inherited set is tied to a type variable of the
	 * context.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * Zero-filled by Java for every local, since nothing below assigns it.
	 */
	public static final int[] localInhContextTypeVars = new int[PcollectionAttributeDclInh.num_local_attrs];
	static {
		PcollectionAttributeDclInh.childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		PcollectionAttributeDclInh.childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
		PcollectionAttributeDclInh.childTransDecSites[2] = new Lazy[NName.num_syn_attrs];

		PcollectionAttributeDclInh.childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		PcollectionAttributeDclInh.childTransInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		PcollectionAttributeDclInh.childTransDecSites[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];

		PcollectionAttributeDclInh.childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
		PcollectionAttributeDclInh.childTransInheritedAttributes[5] = new Lazy[NTypeExpr.num_syn_attrs][];
		PcollectionAttributeDclInh.childTransDecSites[5] = new Lazy[NTypeExpr.num_syn_attrs];

		PcollectionAttributeDclInh.childInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_inh_attrs];
		PcollectionAttributeDclInh.childTransInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_syn_attrs][];
		PcollectionAttributeDclInh.childTransDecSites[7] = new Lazy[NNameOrBOperator.num_syn_attrs];
	} 

	/**
	 * Each child field first holds whatever was passed in, which may be an unevaluated thunk; the
	 * matching getter replaces it with the forced value.
	 */
	private Object child_inheritedKwd;
	private Object child_attributeKwd;
	private Object child_a;
	private Object child_tl;
	private Object child_colonColons;
	private Object child_te;
	private Object child_withKwd;
	private Object child_q;
	private Object child_semi;

	/**
	 * Stores all children without forcing any of them; only isUniqueInvocation and location go to
	 * the superclass.
	 */
	public PcollectionAttributeDclInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_semi, final Object location) {
		super(isUniqueInvocation, location);

		this.child_inheritedKwd = c_inheritedKwd;
		this.child_attributeKwd = c_attributeKwd;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child_colonColons = c_colonColons;
		this.child_te = c_te;
		this.child_withKwd = c_withKwd;
		this.child_q = c_q;
		this.child_semi = c_semi;
	}

	/**
	 * Convenience constructors chain down to the full one, defaulting isUniqueInvocation to false
	 * and origin to null.
	 */
	public PcollectionAttributeDclInh(final NOriginInfo origin, final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_semi, final Object location) {
		this(origin, false, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_semi, location);
	}
	public PcollectionAttributeDclInh(final boolean isUniqueInvocation, final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_semi, final Object location) {
		this(null, isUniqueInvocation, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_semi, location);
	}
 
	public PcollectionAttributeDclInh(final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_semi, final Object location) {
		this(null, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_semi, location);
	}

	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * calls and getChildLazy see the evaluated value instead of re-evaluating; the cast throws
	 * ClassCastException if the child is of another type.
	 */
	public final TInherited_kwd getChild__G_8() {
		final TInherited_kwd result = (TInherited_kwd) Util.demand(this.child_inheritedKwd);
		this.child_inheritedKwd = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_7() {
		final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_attributeKwd);
		this.child_attributeKwd = result;
		return result;
	}

	/**
	 * The declared attribute's Name child; its name attribute feeds the unparse text and the fName
	 * local.
	 */
	public final NName getChild_a() {
		final NName result = (NName) Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}

	/**
	 * Type-parameter list child; its envBindingTyVars becomes the environment for itself and for
	 * te.
	 */
	public final NBracketedOptTypeExprs getChild_tl() {
		final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_tl);
		this.child_tl = result;
		return result;
	}

	public final TColonColon_t getChild__G_4() {
		final TColonColon_t result = (TColonColon_t) Util.demand(this.child_colonColons);
		this.child_colonColons = result;
		return result;
	}

	/**
	 * Declared type child; its typerep both becomes q's operatorForType and goes into the
	 * definition entry.
	 */
	public final NTypeExpr getChild_te() {
		final NTypeExpr result = (NTypeExpr) Util.demand(this.child_te);
		this.child_te = result;
		return result;
	}

	public final TWith_kwd getChild__G_2() {
		final TWith_kwd result = (TWith_kwd) Util.demand(this.child_withKwd);
		this.child_withKwd = result;
		return result;
	}

	/**
	 * Operator child; its operation attribute is the combining operation stored in the definition
	 * entry.
	 */
	public final NNameOrBOperator getChild_q() {
		final NNameOrBOperator result = (NNameOrBOperator) Util.demand(this.child_q);
		this.child_q = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
		this.child_semi = result;
		return result;
	}

	/**
	 * Forces the child at the given position through its typed getter; any index outside 0 to 8
	 * yields null rather than an exception.
	 */
	public Object getChild( final int index ) {
		switch (index) {
			case 0: return this.getChild__G_8();
			case 1: return this.getChild__G_7();
			case 2: return this.getChild_a();
			case 3: return this.getChild_tl();
			case 4: return this.getChild__G_4();
			case 5: return this.getChild_te();
			case 6: return this.getChild__G_2();
			case 7: return this.getChild_q();
			case 8: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the child without forcing it, so the result is a thunk until the typed getter has
	 * run once and the evaluated value afterwards; out-of-range indexes give null.
	 */
	public Object getChildLazy( final int index ) {
		switch (index) {
			case 0: return this.child_inheritedKwd;
			case 1: return this.child_attributeKwd;
			case 2: return this.child_a;
			case 3: return this.child_tl;
			case 4: return this.child_colonColons;
			case 5: return this.child_te;
			case 6: return this.child_withKwd;
			case 7: return this.child_q;
			case 8: return this.child_semi;
			default: return null;
		}
	}
	
	/**
	 * Has no cases, so it returns null for every index.
	 */
	public Lazy getChildDecSite( final int index ) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 9;
	}

	/**
	 * Looks the index up in the shared table; throws ArrayIndexOutOfBoundsException if the index
	 * is outside the AGDcl synthesized count.
	 */
	public Lazy getSynthesized(final int index) {
		return PcollectionAttributeDclInh.synthesizedAttributes[index];
	}

	/**
	 * These accessors hand out the shared static arrays themselves, so a caller that writes into
	 * them changes the tables for every instance.
	 */
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return PcollectionAttributeDclInh.localInheritedAttributes[index];
	}
	public Lazy[] getChildInheritedAttributes( final int index ) {
		return PcollectionAttributeDclInh.childInheritedAttributes[index];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return PcollectionAttributeDclInh.localTransInheritedAttributes[index];
	}
	public Lazy[][] getChildTransInheritedAttributes( final int index ) {
		return PcollectionAttributeDclInh.childTransInheritedAttributes[index];
	}
	public Lazy[] getLocalTransDecSites(final int index) {
		return PcollectionAttributeDclInh.localTransDecSites[index];
	}
	public Lazy[] getChildTransDecSites( final int index ) {
		return PcollectionAttributeDclInh.childTransDecSites[index];
	}

	/**
	 * Rebuilds an undecorated copy: terminal children are reused as stored, the four nonterminal
	 * children are taken back from the decorated context by index, and location is carried over
	 * unchanged; origin information is not passed on.
	 */
	public Node evalUndecorate( final DecoratedNode context ) {
		return new PcollectionAttributeDclInh(this.child_inheritedKwd, this.child_attributeKwd, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), this.child_colonColons, context.childUndecoratedLazy(i_te), this.child_withKwd, context.childUndecoratedLazy(i_q), this.child_semi, this.anno_silver_core_location);
	}

	/**
	 * False, so decoration never calls evalForward; that method throws an internal error if it is
	 * reached.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:collection:collectionAttributeDclInh erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return PcollectionAttributeDclInh.forwardInheritedAttributes[index];
	}

	/**
	 * Returns the shared equation for a local; the fName local is the one
	 * initProductionAttributeDefinitions fills.
	 */
	public Lazy getLocal(final int index) {
		return PcollectionAttributeDclInh.localAttributes[index];
	}

	public Lazy getLocalDecSite(final int index) {
		return PcollectionAttributeDclInh.localDecSites[index];
	}

	public boolean getLocalIsForward(final int index) {
		return PcollectionAttributeDclInh.localIsForward[index];
	}

	public final int getNumberOfLocalAttrs() {
		return PcollectionAttributeDclInh.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PcollectionAttributeDclInh.occurs_local[index];
	}

	public String getName() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }

	/**
	 * Forces every child in order 0 to 8 and unifies each one's runtime type with the type the
	 * grammar expects; the first mismatch or failure is rethrown as a TraceException naming that
	 * child, and on success the node's type is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(this.getChild__G_8()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_7()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), Reflection.getType(this.getChild_q()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); };
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:collectionAttributeDclInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills the static equation tables; it indexes the per-child arrays the static block created,
	 * so it must run after class initialization, and each table entry is simply overwritten if it
	 * runs again.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse text is built by right-nested string appends, each tail wrapped in a thunk so it
		// is only computed when the append needs it. For name foo, tl unparsing to "<a>", te to
		// "[a]" and q to "++", the result is "inherited attribute foo<a> :: [a] with ++ ;", with
		// no space between the name and the type parameters.
		PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("inherited attribute "), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" :: "), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" with "), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator), new StringCatter(" ;")}, null);
			 }})}, null);
			 }})}, null);
			 }})}, null);
			 }})}, null);
			 }})}, null);
			 }})}, null);
			 }};
		// The next four equations hand the declaration's own config down unchanged to each
		// nonterminal child, indexed by that child's nonterminal.
		PcollectionAttributeDclInh.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// The grammar name flows down to the same four children in the same way.
		PcollectionAttributeDclInh.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			 }};
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// Only the operator child receives compiledGrammars; no other child has an equation for it
		// here.
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// The errors attribute is a collection: whichever definition runs first creates the shared
		// CAerrors object, and the setBase and addPiece calls below contribute to it, so the null
		// check must stay before each use.
		if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() { public final Object eval(final DecoratedNode context) {

				// Base error list is tl's errors appended to te's errors appended to q's errors,
				// using the List semigroup append, so their order in the output follows that child
				// order.
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator)}, null);
			 }})}, null);
			 }}
		);
		// Full attribute name: the grammar name, a colon and the declared name, for example
		// grammar "a:b" and name "x" give "a:b:x"; both the definition entry and the duplicate
		// check use this value.
		PcollectionAttributeDclInh.localAttributes[Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
			 }})}, null);
			 }};
		// tl's starting environment is the declaration's own env.
		PcollectionAttributeDclInh.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// tl's env is its own envBindingTyVars; since evaluation is lazy this only terminates if
		// computing envBindingTyVars on tl does not itself demand tl's env.
		PcollectionAttributeDclInh.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			 }};
		// te sees the type variables bound by tl, so a parameter named in the brackets is in scope
		// in the declared type.
		PcollectionAttributeDclInh.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			 }};
		// The operator child learns the declared attribute type, taken from te's typerep.
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			 }};
		// q gets the plain declaration env, not tl's environment with the type variables.
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// q hands the declaration's flow environment to an operator that is an expression.
		PcollectionAttributeDclInh.childInheritedAttributes[7][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// te gets it too, for the flow types that an inherited set in it names.
		PcollectionAttributeDclInh.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			 }};
		// defs is also a collection; it is created on first use with the same null check as
		// errors.
		if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
			PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() { public final Object eval(final DecoratedNode context) {

				// The base defs list holds exactly one entry built by PinhColDef from the grammar
				// name, a's source location, fName, tl's free variables, te's typerep and q's
				// operation, in that argument order.
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return PinhColDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				// Recovers the undecorated Name term behind child a and reads its location
				// annotation; the cast assumes that term carries a location.
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
			 }}), context.localAsIsLazy(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator));
			 }}), ConsCell.nil);
			 }}
		);
		// Adds tl's type-variable errors as a separate piece of the errors collection.
		if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
		new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			 }}
		);
		// Adds te's kind check errors as another piece.
		if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
		new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
			 }}
		);
		// Duplicate check: looks up every declaration under fName in env and reports an error when
		// more than one is found. One match gives the empty list; with two matches for "g:x",
		// length 2 > 1 yields a one-item list whose message is "Attribute 'g:x' is already bound."
		// at a's location.
		if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
		new Lazy() { public final Object eval(final DecoratedNode context) {

				final OriginContext originCtx = context.originCtx;
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			 }})}, null);
			 }}), Integer.valueOf(1)}, null)).booleanValue() ? (Object)Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				// The error node gets a fresh construction origin, the location of a and the
				// lazily built message.
				return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
			 }}), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable()  {
		 public final Object eval() {

				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh), new StringCatter("' is already bound.")}, null);
			 }})}, null);
			 }}));
			 }}), ConsCell.nil) : (Object)ConsCell.nil;
			 }}
		);

	}
	/**
	 * Runtime description of this production, used to rebuild nodes from reflected ASTs and to
	 * report the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PcollectionAttributeDclInh> {

		/**
		 * Rebuilds a node from an AST: checks the requested type unifies with AGDcl, that there
		 * are nine children and that the annotation names equal exactly the one location name,
		 * then reifies each child with its expected type.
		 */
		public PcollectionAttributeDclInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched arrays surface
			// later as an index error.
			assert( annotationNames.length == annotationASTs.length );
			int locationIndex = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:collection:collectionAttributeDclInh AST.");
			}
			 
			if( childASTs.length != 9 ) {
				throw new SilverError("Production silver:compiler:modification:collection:collectionAttributeDclInh expected 9 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares order and length, so any extra or missing annotation fails
			// here before any child is reified.
			if( !Arrays.equals(annotationNames, expectedAnnotationNames) ) {
				throw new SilverError("Production silver:compiler:modification:collection:collectionAttributeDclInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
 
			Object c_inheritedKwd = null;
			// Each child failure is rewrapped with the child's name, the child count and its
			// position, so the error says which child of the nine could not be rebuilt.
			try {
				c_inheritedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_8", 9, 0, e);
			}
			Object c_attributeKwd = null;
			try {
				c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_7", 9, 1, e);
			}
			Object c_a = null;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "a", 9, 2, e);
			}
			Object c_tl = null;
			try {
				c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "tl", 9, 3, e);
			}
			Object c_colonColons = null;
			try {
				c_colonColons = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_4", 9, 4, e);
			}
			Object c_te = null;
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "te", 9, 5, e);
			}
			Object c_withKwd = null;
			try {
				c_withKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_2", 9, 6, e);
			}
			Object c_q = null;
			try {
				c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "q", 9, 7, e);
			}
			Object c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "_G_0", 9, 8, e);
			}
			Object location = null;
			try {
				// The location annotation is reified last, from the only annotation slot.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:collection:collectionAttributeDclInh", "silver:core:location", e);
			}

			return new PcollectionAttributeDclInh(c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_semi, location);
		}

		/**
		 * Builds directly from already-evaluated arrays, taking the nine children in constructor
		 * order and then restarting the counter for the single location annotation; arrays shorter
		 * than that throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		public PcollectionAttributeDclInh constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			Object c_inheritedKwd = children[counter]; 
 
			counter++;
			Object c_attributeKwd = children[counter]; 
 
			counter++;
			Object c_a = children[counter]; 
 
			counter++;
			Object c_tl = children[counter]; 
 
			counter++;
			Object c_colonColons = children[counter]; 
 
			counter++;
			Object c_te = children[counter]; 
 
			counter++;
			Object c_withKwd = children[counter]; 
 
			counter++;
			Object c_q = children[counter]; 
 
			counter++;
			Object c_semi = children[counter]; 
 
			counter++;

			counter = 0;

			Object location = annos[counter];
			counter++;

			return new PcollectionAttributeDclInh(c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_q, c_semi, location);
		}	
		public String getName() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		/**
		 * Human-readable signature of the production, listing the children in the same order as
		 * the child indexes above.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' q::NameOrBOperator ';' "; }
		public int getChildCount() { return 9; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PcollectionAttributeDclInh.occurs_inh; }
		public String[] getChildTypes() { return PcollectionAttributeDclInh.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PcollectionAttributeDclInh.childInheritedAttributes; }

		public Prodleton() { super(); }

	}
	public RTTIManager.Prodleton<PcollectionAttributeDclInh> getProdleton() { return PcollectionAttributeDclInh.prodleton; }
	/**
	 * Single shared descriptor returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PcollectionAttributeDclInh> prodleton = new Prodleton();

	/**
	 * Function value for the production: invoke builds a node from nine positional children plus
	 * the location annotation.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcollectionAttributeDclInh(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}

		/**
		 * Curried function type: nine child types applied in order, then the Location annotation
		 * type, then the AGDcl result; the leading FunctionTypeRep records nine parameters and the
		 * one annotation name.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }

		public final String toString() { return "silver:compiler:modification:collection:collectionAttributeDclInh"; }

		public Factory() { super(); }

	}
	/**
	 * Shared factory used when the production is called as a function.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
