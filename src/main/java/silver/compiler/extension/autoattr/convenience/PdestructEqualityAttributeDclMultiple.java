/*
 * Implements the AGDcl form `'equality' 'attribute' inh::Name ',' syn::Name 'occurs' 'on'
 * qs::QNames ';'` as a tree node with nine children and a location annotation. Each child is
 * stored in whatever form it arrives, possibly an unevaluated thunk, and is forced the first time
 * a typed getter asks for it. The attribute tables are static, so every instance of the production
 * shares one set of equations; initProductionAttributeDefinitions fills in the only equation
 * defined here, unparse. All other meaning comes from the forward, which rewrites the node into
 * two declarations joined by an append. The nested Prodleton and Factory rebuild nodes from
 * reflective ASTs or positional arrays, using the constructor's child order.
 */
package silver.compiler.extension.autoattr.convenience;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TEquality_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Child slots are 0 'equality', 1 'attribute', 2 inh, 3 ',', 4 syn, 5 'occurs', 6 'on', 7 qs, 8
 * ';'. Only slots 2, 4 and 7 are nonterminals, so childTypes names a type only at those slots and
 * the static block below allocates per-child attribute tables only for them.
 */
public final class PdestructEqualityAttributeDclMultiple extends NAGDcl {

	// Child indices
	public static final int i__G_8 = 0, i__G_7 = 1, i_inh = 2, i__G_5 = 3, i_syn = 4, i__G_3 = 5, i__G_2 = 6, i_qs = 7, i__G_0 = 8;
	// Child types
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:core:Name",
		null,
		null,
		"silver:compiler:extension:convenience:QNames",
		null
	};
	/**
	 * Taken from Init, this count sets the length of every local-attribute array below. Those
	 * arrays are static, so the same tables serve every instance.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the AGDcl inherited-attribute count and indexed by Init attribute indices, as is
	 * the synthesized table on the next line.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The outer length 9 matches getNumberOfChildren. Slots for terminal children stay null
	 * because nothing is allocated for them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[9][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[9][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];


	static {
		// For child 2, the inherited table is sized by Name's inherited count. The two
		// translation-attribute tables are sized by Name's synthesized count, and the same pattern
		// repeats for child 4 (Name) and child 7 (QNames).
		childInheritedAttributes[2] = new common.Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[NName.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[NName.num_syn_attrs];
		childInheritedAttributes[4] = new common.Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[4] = new common.Lazy[NName.num_syn_attrs][];
		childTransDecSites[4] = new common.Lazy[NName.num_syn_attrs];
		childInheritedAttributes[7] = new common.Lazy[NQNames.num_inh_attrs];
		childTransInheritedAttributes[7] = new common.Lazy[NQNames.num_syn_attrs][];
		childTransDecSites[7] = new common.Lazy[NQNames.num_syn_attrs];
	}

	/**
	 * Holds one entry per child, in the same order as the child indices, and each entry here is
	 * -1.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Constructor
	public PdestructEqualityAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __equalityKwd, final Object __attributeKwd, final Object __inh, final Object __comma, final Object __syn, final Object __occursKwd, final Object __onKwd, final Object __qs, final Object __semi, final Object location) {
		// Only the uniqueness flag and the location annotation go to the superclass. The children
		// are kept in the fields below.
		super(isUniqueInvocation, location);
		// Each value is stored exactly as passed, which may be a thunk, and is not forced here;
		// the typed getters force it later.
		this.equalityKwd = __equalityKwd;
		this.attributeKwd = __attributeKwd;
		this.inh = __inh;
		this.comma = __comma;
		this.syn = __syn;
		this.occursKwd = __occursKwd;
		this.onKwd = __onKwd;
		this.qs = __qs;
		this.semi = __semi;
	}
	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PdestructEqualityAttributeDclMultiple(final NOriginInfo origin, final Object __equalityKwd, final Object __attributeKwd, final Object __inh, final Object __comma, final Object __syn, final Object __occursKwd, final Object __onKwd, final Object __qs, final Object __semi, final Object location) {
		this(origin, false, __equalityKwd, __attributeKwd, __inh, __comma, __syn, __occursKwd, __onKwd, __qs, __semi, location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PdestructEqualityAttributeDclMultiple(final boolean isUniqueInvocation, final Object __equalityKwd, final Object __attributeKwd, final Object __inh, final Object __comma, final Object __syn, final Object __occursKwd, final Object __onKwd, final Object __qs, final Object __semi, final Object location) {
		this(null, isUniqueInvocation, __equalityKwd, __attributeKwd, __inh, __comma, __syn, __occursKwd, __onKwd, __qs, __semi, location);
	}

	/**
	 * The shortest form delegates with a null origin and a false uniqueness flag. Factory,
	 * Prodleton and evalUndecorate all use this constructor.
	 */
	public PdestructEqualityAttributeDclMultiple(final Object __equalityKwd, final Object __attributeKwd, final Object __inh, final Object __comma, final Object __syn, final Object __occursKwd, final Object __onKwd, final Object __qs, final Object __semi, final Object location) {
		this(null, __equalityKwd, __attributeKwd, __inh, __comma, __syn, __occursKwd, __onKwd, __qs, __semi, location);
	}

	/**
	 * Holds the 'equality' terminal, either still lazy or already forced.
	 */
	private Object equalityKwd;
	/**
	 * demand evaluates a thunk or returns a plain value as it is. Writing the result back to the
	 * field means a second call skips evaluation. A value of another type fails here with a
	 * ClassCastException.
	 */
	public final TEquality_kwd getChild__G_8() {
		final TEquality_kwd result = (TEquality_kwd) common.Util.demand(equalityKwd);
		equalityKwd = result;
		return result;
	}

	private Object attributeKwd;
	public final TAttribute_kwd getChild__G_7() {
		final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(attributeKwd);
		attributeKwd = result;
		return result;
	}

	/**
	 * Holds the inh Name child. This child is reused in both halves of the forward.
	 */
	private Object inh;
	public final NName getChild_inh() {
		final NName result = (NName) common.Util.demand(inh);
		inh = result;
		return result;
	}

	private Object comma;
	public final TComma_t getChild__G_5() {
		final TComma_t result = (TComma_t) common.Util.demand(comma);
		comma = result;
		return result;
	}

	/**
	 * Holds the syn Name child. In the forward it feeds only the equality half.
	 */
	private Object syn;
	public final NName getChild_syn() {
		final NName result = (NName) common.Util.demand(syn);
		syn = result;
		return result;
	}

	private Object occursKwd;
	public final TOccurs_kwd getChild__G_3() {
		final TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(occursKwd);
		occursKwd = result;
		return result;
	}

	private Object onKwd;
	public final TOn_kwd getChild__G_2() {
		final TOn_kwd result = (TOn_kwd) common.Util.demand(onKwd);
		onKwd = result;
		return result;
	}

	/**
	 * Holds the qs QNames child. Both forwarded declarations receive it.
	 */
	private Object qs;
	public final NQNames getChild_qs() {
		final NQNames result = (NQNames) common.Util.demand(qs);
		qs = result;
		return result;
	}

	private Object semi;
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) common.Util.demand(semi);
		semi = result;
		return result;
	}

	/**
	 * Forces the requested child through its typed getter. An index outside 0..8 returns null
	 * rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild__G_8();
			case 1: return getChild__G_7();
			case 2: return getChild_inh();
			case 3: return getChild__G_5();
			case 4: return getChild_syn();
			case 5: return getChild__G_3();
			case 6: return getChild__G_2();
			case 7: return getChild_qs();
			case 8: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it. Callers may therefore get a thunk, or the forced
	 * value if a getter has already run.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return equalityKwd;
			case 1: return attributeKwd;
			case 2: return inh;
			case 3: return comma;
			case 4: return syn;
			case 5: return occursKwd;
			case 6: return onKwd;
			case 7: return qs;
			case 8: return semi;
			default: return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 9;
	}

	/**
	 * Plain lookup into the shared static table; i must be an Init synthesized-attribute index.
	 * Slots that no equation has filled return null, and an index past the table throws.
	 */
	@Override
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	/**
	 * Returns null for terminal slots 0, 1, 3, 5, 6 and 8, because the static block allocated only
	 * slots 2, 4 and 7.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }

	@Override
	public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }

	@Override
	public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }

	/**
	 * Builds an undecorated copy of the node. The three nonterminal children are taken in
	 * undecorated form from the decorated context, while the terminals and the location annotation
	 * are reused from this node's own fields.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PdestructEqualityAttributeDclMultiple(equalityKwd, attributeKwd, context.childUndecoratedLazy(i_inh), comma, context.childUndecoratedLazy(i_syn), occursKwd, onKwd, context.childUndecoratedLazy(i_qs), semi, anno_silver_core_location);
	}

	/**
	 * Returning true makes the runtime use evalForward for every attribute this production does
	 * not define itself.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward is an append of two declarations, each built inside a thunk so nothing is
	 * created until demanded. The first is a destruct declaration that takes a newly built
	 * 'destruct' terminal with a bogus location, then this node's 'attribute', inh, 'occurs',
	 * 'on', qs and ';'. The second is an equality declaration that takes this node's 'equality'
	 * and 'attribute', then syn, a newly built 'with' terminal, inh wrapped as a qualified name
	 * through PqNameId, and the same occurs clause. Every new node's location is the location of
	 * the term that was decorated. For example, `equality attribute a, b occurs on T;` forwards to
	 * a destruct declaration for a and an equality declaration for b that names a.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return new PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PdestructAttributeDclMultiple(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TDestruct_kwd(new common.StringCatter("destruct"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(),null)));}}), context.childAsIsLazy(i__G_7), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_3), context.childAsIsLazy(i__G_2), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_qs)), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null),context))).getAnno_silver_core_location();}}));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PequalityAttributeDclMultiple(false, context.childAsIsLazy(i__G_8), context.childAsIsLazy(i__G_7), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TWith_kwd(new common.StringCatter("with"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(),null)));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null),context))).getAnno_silver_core_location();}}));}}), context.childAsIsLazy(i__G_3), context.childAsIsLazy(i__G_2), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_qs)), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null),context))).getAnno_silver_core_location();}}));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null),context))).getAnno_silver_core_location();}}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	@Override
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

	@Override
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; }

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
		return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
	}

	/**
	 * Forces every child in order 0 to 8 and unifies its runtime type with the expected base type.
	 * A mismatch throws SilverInternalError. Any SilverException raised while checking a child is
	 * rethrown as a TraceException that names that child. Once all nine pass, the result is always
	 * the AGDcl base type.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), common.Reflection.getType(getChild__G_8()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_7()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_inh()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_5()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_syn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(getChild_qs()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation in the shared synthesized table. Until this runs,
	 * getSynthesized returns null for that slot. The string is built from right-nested String
	 * Semigroup appends, with each tail in a thunk: "equality attribute " + inh's unparse + ", " +
	 * syn's name attribute + " occurs on " + qs's unparse + ";". For example, inh unparse "a", syn
	 * name "b" and qs unparse "T" produce "equality attribute a, b occurs on T;".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {common.OriginContext originCtx = context.originCtx;
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("equality attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(", "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" occurs on "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames),new common.StringCatter(";")}, null);}})}, null);}})}, null);}})}, null);}})}, null);}})}, null);}};
	}
	
	/**
	 * Runtime type information for the production, used to rebuild nodes from reflective ASTs and
	 * to report the production's name, signature and child layout.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> {
		@Override
		public PdestructEqualityAttributeDclMultiple reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assertion only checks that the two annotation arrays line up. The real
			// validation comes next: the requested type must unify with AGDcl, there must be
			// exactly 9 child ASTs, and the annotation names must equal exactly
			// ["silver:core:location"] in that order.
			assert annotationNames.length == annotationASTs.length;
			// Position of the location annotation in annotationASTs. It is 0 because the check
			// below allows only that single annotation.
			int ia_silver_core_location = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple AST.");
			if(childASTs.length != 9) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// Each child is reified against its expected type in slot order. The first failure
			// stops reification and is wrapped in a ChildReifyTraceException carrying the
			// production name, the child name, the child count 9 and the slot index.
			Object __equalityKwd = null;
			try {
				__equalityKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_8", 9, 0, e); }
			Object __attributeKwd = null;
			try {
				__attributeKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_7", 9, 1, e); }
			Object __inh = null;
			try {
				__inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "inh", 9, 2, e); }
			Object __comma = null;
			try {
				__comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_5", 9, 3, e); }
			Object __syn = null;
			try {
				__syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "syn", 9, 4, e); }
			Object __occursKwd = null;
			try {
				__occursKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_3", 9, 5, e); }
			Object __onKwd = null;
			try {
				__onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_2", 9, 6, e); }
			Object __qs = null;
			try {
				__qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "qs", 9, 7, e); }
			Object __semi = null;
			try {
				__semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_0", 9, 8, e); }
			// The location annotation is reified as silver:core:Location. A failure is reported
			// through AnnotationReifyTraceException rather than the child variant.
			Object l_silver_core_location = null;
			try {
				l_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "silver:core:location", e); }
			// Uses the ten-argument constructor, so the rebuilt node has a null origin and is not
			// marked as a unique invocation.
			return new PdestructEqualityAttributeDclMultiple(__equalityKwd,__attributeKwd,__inh,__comma,__syn,__occursKwd,__onKwd,__qs,__semi, l_silver_core_location);
		}

		@Override
		public PdestructEqualityAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object __equalityKwd = children[i]; i++;
			final Object __attributeKwd = children[i]; i++;
			final Object __inh = children[i]; i++;
			final Object __comma = children[i]; i++;
			final Object __syn = children[i]; i++;
			final Object __occursKwd = children[i]; i++;
			final Object __onKwd = children[i]; i++;
			final Object __qs = children[i]; i++;
			final Object __semi = children[i]; i++;
			// The counter is reset because annotations are indexed separately from children;
			// annos[0] is the location.
			i = 0;
			final Object l_silver_core_location = annos[i]; i++;
			return new PdestructEqualityAttributeDclMultiple(__equalityKwd,__attributeKwd,__inh,__comma,__syn,__occursKwd,__onKwd,__qs,__semi, l_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Mirrors the child order used by the constructor, the getChild switch and the reify
			// loop. The comma appears here even though the forward does not pass it on.
			return "top::AGDcl ::= 'equality' 'attribute' inh::Name ',' syn::Name 'occurs' 'on' qs::QNames ';' ";
		}

		@Override
		public int getChildCount() {
			return 9;
		}

		@Override
		public int getAnnoCount() {
			// A count of one matches the single location annotation that reify requires.
			return 1;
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
	public common.RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> getProdleton() { return prodleton; }
	
	/**
	 * A single shared Prodleton instance, returned by getProdleton for every node of this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> prodleton = new Prodleton();

	/**
	 * A shared factory that builds nodes from positional arrays, using the same child order as the
	 * constructor.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children[0..8] to the nine child slots in declaration order and annotations[0]
			// to the location. Shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PdestructEqualityAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a function type with 9 positional parameters and the named "location"
			// parameter is applied in turn to the nine child types, then to Location, and finally
			// to the AGDcl result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			// Returns the same full production name as getName, so a factory prints as the
			// production it builds.
			return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
		}
	}

}
