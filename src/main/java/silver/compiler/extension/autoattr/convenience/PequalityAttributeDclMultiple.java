/*
 * Builds the tree node for the syntax `equality attribute syn with inh occurs on qs;`, holding its
 * nine children lazily and giving it meaning mainly through forwarding. Each getter forces a
 * stored child with Util.demand and caches the result in the same field. evalForward rewrites the
 * node into an appendAGDcl that joins a single equalityAttributeDcl for syn and inh with the
 * declarations built by makeOccursDclsHelp from the qnames of qs. The static tables hold attribute
 * equations shared by every instance and are indexed by child position or attribute index.
 * Prodleton and Factory rebuild instances from ASTs or arrays in the fixed child order 0 to 8.
 */
package silver.compiler.extension.autoattr.convenience;

import common.Node;
import common.Reflection;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PequalityAttributeDclMultiple extends NAGDcl {
	/**
	 * Child positions in constructor order, from the equality keyword at 0 to the semicolon at 8.
	 * getChild, getChildLazy, evalForward and the per-child static tables all index by these
	 * values, so they must stay in step with the constructor's parameter order.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_syn = 2;
	public static final int i__G_5 = 3;
	public static final int i_inh = 4;
	public static final int i__G_3 = 5;
	public static final int i__G_2 = 6;
	public static final int i_qs = 7;
	public static final int i__G_0 = 8;
	/**
	 * Only positions 2, 4 and 7 carry a type name, for the Name, QName and QNames children; the
	 * six token children are null here.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null, null, "silver:compiler:extension:convenience:QNames", null};


/**
 * The local attribute count comes from Init, and it sizes every local table below. If it is zero,
 * those arrays are empty and any getLocal call throws an index error.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_equalityAttributeDclMultiple;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Shared by all instances and sized by AGDcl's inherited and synthesized counts. An attribute
 * index with no equation stored here reads as null.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
/**
 * Sized to the nine children. Only entries 2, 4 and 7 are allocated in the static block, so the
 * token positions stay null.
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
/**
 * Every child has -1, one entry for each of the nine positions.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Per-child tables are allocated only for the nonterminal children syn (2), inh (4) and qs
	// (7), each sized by that child nonterminal's own attribute counts.
	// getChildInheritedAttributes for any other index returns null.
	childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
	childTransDecSites[4] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
	childInheritedAttributes[7] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	childTransInheritedAttributes[7] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs][];
	childTransDecSites[7] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs];
}

/**
 * Each child field holds either a value that has not been forced yet or the forced value. The
 * getters overwrite the field, so it changes from the first form to the second.
 */
private Object child_equality;
private Object child_attribute;
private Object child_syn;
private Object child_with;
private Object child_inh;
private Object child_occurs;
private Object child_on;
private Object child_qs;
private Object child_semi;

/**
 * The other three constructors all end here, with origin defaulting to null and isUniqueInvocation
 * to false. The location annotation and the uniqueness flag go to the AGDcl superclass.
 */
public PequalityAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_equality, final Object child_attribute, final Object child_syn, final Object child_with, final Object child_inh, final Object child_occurs, final Object child_on, final Object child_qs, final Object child_semi, final Object anno_silver_core_location) {
	super(isUniqueInvocation, anno_silver_core_location);
	this.child_equality = child_equality;
	this.child_attribute = child_attribute;
	this.child_syn = child_syn;
	this.child_with = child_with;
	this.child_inh = child_inh;
	this.child_occurs = child_occurs;
	this.child_on = child_on;
	this.child_qs = child_qs;
	this.child_semi = child_semi;
}
/**
 * Fixes isUniqueInvocation to false and keeps the given origin.
 */
public PequalityAttributeDclMultiple(final NOriginInfo origin, final Object child_equality, final Object child_attribute, final Object child_syn, final Object child_with, final Object child_inh, final Object child_occurs, final Object child_on, final Object child_qs, final Object child_semi, final Object anno_silver_core_location) {
	this(origin, false, child_equality, child_attribute, child_syn, child_with, child_inh, child_occurs, child_on, child_qs, child_semi, anno_silver_core_location);
}
public PequalityAttributeDclMultiple(final boolean isUniqueInvocation, final Object child_equality, final Object child_attribute, final Object child_syn, final Object child_with, final Object child_inh, final Object child_occurs, final Object child_on, final Object child_qs, final Object child_semi, final Object anno_silver_core_location) {
	this(null, isUniqueInvocation, child_equality, child_attribute, child_syn, child_with, child_inh, child_occurs, child_on, child_qs, child_semi, anno_silver_core_location);
}
/**
 * The shortest form, with null origin and no uniqueness. evalUndecorate, Prodleton and Factory use
 * it.
 */
public PequalityAttributeDclMultiple(final Object child_equality, final Object child_attribute, final Object child_syn, final Object child_with, final Object child_inh, final Object child_occurs, final Object child_on, final Object child_qs, final Object child_semi, final Object anno_silver_core_location) {
	this(null, child_equality, child_attribute, child_syn, child_with, child_inh, child_occurs, child_on, child_qs, child_semi, anno_silver_core_location);
}

/**
 * Util.demand forces the stored child if it has not been evaluated yet. Writing the result back
 * means later calls skip evaluation, and getChildLazy then returns the forced value. The cast
 * throws if the child is not an equality keyword token.
 */
public final silver.compiler.extension.autoattr.TEquality_kwd getChild__G_8() {
	silver.compiler.extension.autoattr.TEquality_kwd result = (silver.compiler.extension.autoattr.TEquality_kwd)common.Util.demand(child_equality);
	child_equality = result;
	return result;
}

public final silver.compiler.definition.core.TAttribute_kwd getChild__G_7() {
	silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)common.Util.demand(child_attribute);
	child_attribute = result;
	return result;
}

public final silver.compiler.definition.core.NName getChild_syn() {
	silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)common.Util.demand(child_syn);
	child_syn = result;
	return result;
}

public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
	silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd)common.Util.demand(child_with);
	child_with = result;
	return result;
}

public final silver.compiler.definition.core.NQName getChild_inh() {
	silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_inh);
	child_inh = result;
	return result;
}

public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
	silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd)common.Util.demand(child_occurs);
	child_occurs = result;
	return result;
}

public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
	silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(child_on);
	child_on = result;
	return result;
}

public final silver.compiler.extension.convenience.NQNames getChild_qs() {
	silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames)common.Util.demand(child_qs);
	child_qs = result;
	return result;
}

public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
	silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child_semi);
	child_semi = result;
	return result;
}

/**
 * Maps a child position to its getter, which forces and caches that child. Any index outside 0 to
 * 8 returns null rather than throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	case 0:
		return this.getChild__G_8();
	case 1:
		return this.getChild__G_7();
	case 2:
		return this.getChild_syn();
	case 3:
		return this.getChild__G_5();
	case 4:
		return this.getChild_inh();
	case 5:
		return this.getChild__G_3();
	case 6:
		return this.getChild__G_2();
	case 7:
		return this.getChild_qs();
	case 8:
		return this.getChild__G_0();
	default:
		return null;
	}
}

/**
 * No child has a declaration site, so every index gives null.
 */
@Override public common.Lazy getChildDecSite(final int index) {
	switch (index) {
	default:
		return null;
	}
}

/**
 * Returns the stored child without forcing it. The result may be an unevaluated value or, after a
 * getter has run, the forced child itself.
 */
@Override public Object getChildLazy(final int index) {
		switch (index) {
	case 0:
		return child_equality;
	case 1:
		return child_attribute;
	case 2:
		return child_syn;
	case 3:
		return child_with;
	case 4:
		return child_inh;
	case 5:
		return child_occurs;
	case 6:
		return child_on;
	case 7:
		return child_qs;
	case 8:
		return child_semi;
	default:
		return null;
	}
}

/**
 * Always nine, matching the index constants and the reify check.
 */
@Override
public final int getNumberOfChildren() {
	return 9;
}

/**
 * These accessors read straight from the shared static tables. An index out of range throws
 * ArrayIndexOutOfBoundsException, and an entry that was never filled returns null.
 */
@Override
public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
@Override
public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
@Override
public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

/**
 * Rebuilds the node with the undecorated forms of the three nonterminal children, which it takes
 * from the decoration context. The token children and the location annotation are reused as
 * stored.
 */
@Override
public Node evalUndecorate(final common.DecoratedNode context) {
	return new PequalityAttributeDclMultiple(this.child_equality, this.child_attribute, context.childUndecoratedLazy(PequalityAttributeDclMultiple.i_syn), this.child_with, context.childUndecoratedLazy(PequalityAttributeDclMultiple.i_inh), this.child_occurs, this.child_on, context.childUndecoratedLazy(PequalityAttributeDclMultiple.i_qs), this.child_semi, this.anno_silver_core_location);
}

@Override
public boolean hasForward() { return true; }
/**
 * The forward is an appendAGDcl of two declarations, built lazily so that nothing is computed
 * until the forward is demanded. For `equality attribute eq with inhEq occurs on A, B;`, the first
 * part is equalityAttributeDcl over eq and inhEq. The second part is what makeOccursDclsHelp
 * returns for the qnames of `A, B`.
 */
@Override
public Node evalForward(final common.DecoratedNode context) {
	// The leading false is isUniqueInvocation. The equalityAttributeDcl receives only six
	// children: the equality and attribute keywords, undecorated syn, the with keyword,
	// undecorated inh, and the semicolon. The occurs, on and qs children are not passed on.
	return new silver.compiler.definition.core.PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override public final Object eval() { return new silver.compiler.extension.autoattr.PequalityAttributeDcl(false, context.childAsIsLazy(PequalityAttributeDclMultiple.i__G_8), context.childAsIsLazy(PequalityAttributeDclMultiple.i__G_7), common.Thunk.transformUndecorate(context.childDecoratedLazy(PequalityAttributeDclMultiple.i_syn)), context.childAsIsLazy(PequalityAttributeDclMultiple.i__G_5), common.Thunk.transformUndecorate(context.childDecoratedLazy(PequalityAttributeDclMultiple.i_inh)), context.childAsIsLazy(PequalityAttributeDclMultiple.i__G_0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			// Takes the location from the term that was decorated, meaning this declaration as a
			// whole. Because it sits inside a thunk, the lookup runs only if the location is
			// demanded.
			@Override public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
		})); }
	}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		// The helper receives the location of the equality keyword and a qualified name built from
		// syn. The keyword is read with childAsIs, so evaluating this thunk forces that token. The
		// last argument is qs's qnames synthesized attribute, taken lazily from the decorated
		// child.
		@Override public final Object eval() { return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.extension.autoattr.TEquality_kwd)context.childAsIs(PequalityAttributeDclMultiple.i__G_8)).location, new common.Thunk(new common.Thunk.Evaluable<Object>() {
			@Override public final Object eval() { return new silver.compiler.extension.convenience.PqNameWithTL(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
				// The qNameId wraps undecorated syn and gets the location of syn's own decorated
				// term. The generated name therefore points at syn's source position, not at the
				// whole declaration.
				@Override public final Object eval() { return new silver.compiler.definition.core.PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(PequalityAttributeDclMultiple.i_syn)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PequalityAttributeDclMultiple.i_syn)))).getAnno_silver_core_location(); }
				})); }
			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
				// The second part of qNameWithTL is a botlNone node, which carries the whole
				// declaration's location.
				@Override public final Object eval() { return new silver.compiler.definition.type.syntax.PbotlNone(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
				})); }
			})); }
		}), context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)); }
	}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
		// The appendAGDcl itself also takes the whole declaration's location.
		@Override public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
	}));
}
/**
 * The local accessors read from the shared static tables by key and have the same out-of-range and
 * null behaviour as the child accessors above.
 */
@Override
public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

@Override
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
@Override
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }



/**
 * The full production name, which is the same string returned by Prodleton.getName and
 * Factory.toString.
 */
@Override
public String getName() {
	return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
}

/**
 * Forces every child in order 0 to 8 and unifies its runtime type with the expected base type. A
 * failed unification throws SilverInternalError. That error, or any SilverException raised while
 * forcing or unifying, is wrapped in a TraceException naming the child. Since the type has no
 * variables, success always gives AGDcl.
 */
@Override
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), common.Reflection.getType(getChild__G_8())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_8\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_7())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_7\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_syn())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'syn\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(getChild__G_5())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_5\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_inh())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'inh\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(getChild_qs())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'qs\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple\'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

/**
 * Installs the unparse equation for AGDcl. It must run before any instance's unparse is read,
 * because until then getSynthesized returns null for that index. The string is built from
 * right-nested String appends, each tail held in a thunk, in this order: "equality attribute ",
 * syn's name, " with ", inh's unparse, " occurs on ", qs's unparse, then ";". With name eq, inh
 * unparse inhEq and qs unparse X, the result is "equality attribute eq with inhEq occurs on X;".
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
			new common.StringCatter("equality attribute "), 
			new common.Thunk(new common.Thunk.Evaluable<Object>() {
			// Syn contributes its name attribute, not its unparse, so the text shows the bare
			// declared name.
			@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
				context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), 
				new common.Thunk(new common.Thunk.Evaluable<Object>() {
				@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
					new common.StringCatter(" with "), 
					new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
						context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), 
						new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
							new common.StringCatter(" occurs on "), 
							new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
								context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), 
								new common.StringCatter(";")}, null);
							}}
						)}, null);
						}}
					)}, null);
					}}
				)}, null);
				}}
			)}, null);
		}}
		)}, null);
	}};
}
/**
 * Runtime type information for this production, which rebuilds instances from ASTs or raw arrays
 * and reports the production's shape.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> {
	/**
	 * Checks are made before any child is built: resultType must unify with AGDcl, there must be
	 * exactly nine child ASTs, and the annotation names must be exactly the single location name.
	 * Children are then reified in order against their expected types, and the location annotation
	 * is reified last. A failure on a child is wrapped with the child's name, the count 9 and its
	 * position.
	 */
	public PequalityAttributeDclMultiple reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		Object ia_silver_core_location = null;
		common.TypeRep given_type = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
		if (!common.TypeRep.unify(resultType, given_type)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + given_type.toString() + " production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple AST.");
		}
		// With eight child ASTs, for example, the message ends "expected 9 child(ren), but got 8."
		if(childASTs.length != 9)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"silver:core:location" };
		// Arrays.equals compares length and order, so an empty list or an extra annotation name
		// both fail here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		final Object c_equality; 
		try {
				Object tmp_c_equality = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
				c_equality = tmp_c_equality;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_8", 9, 0, e);
		}
		final Object c_attribute; 
		try {
				Object tmp_c_attribute = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
				c_attribute = tmp_c_attribute;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_7", 9, 1, e);
		}
		final Object c_syn; 
		try {
				Object tmp_c_syn = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
				c_syn = tmp_c_syn;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "syn", 9, 2, e);
		}
		final Object c_with; 
		try {
				Object tmp_c_with = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]);
				c_with = tmp_c_with;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_5", 9, 3, e);
		}
		final Object c_inh; 
		try {
				Object tmp_c_inh = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]);
				c_inh = tmp_c_inh;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "inh", 9, 4, e);
		}
		final Object c_occurs; 
		try {
				Object tmp_c_occurs = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
				c_occurs = tmp_c_occurs;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_3", 9, 5, e);
		}
		final Object c_on; 
		try {
				Object tmp_c_on = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
				c_on = tmp_c_on;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_2", 9, 6, e);
		}
		final Object c_qs; 
		try {
				Object tmp_c_qs = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
				c_qs = tmp_c_qs;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "qs", 9, 7, e);
		}
		final Object c_semi; 
		try {
				Object tmp_c_semi = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
				c_semi = tmp_c_semi;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_0", 9, 8, e);
		}
		try {
				// annotationASTs[0] pairs with the one expected annotation name that was checked
				// above.
				Object tmp_ia_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				ia_silver_core_location = tmp_ia_silver_core_location;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "silver:core:location", e);
		}
		return new PequalityAttributeDclMultiple(c_equality, c_attribute, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, ia_silver_core_location);
	}
	/**
	 * Takes children positionally from 0 to 8, then resets the counter to read the location from
	 * annos[0]. The lengths are not checked: shorter arrays throw an index error, and extra
	 * entries are ignored. Values are stored as given, without being forced.
	 */
	public PequalityAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_equality = children[counter]; counter++;
		final Object c_attribute = children[counter]; counter++;
		final Object c_syn = children[counter]; counter++;
		final Object c_with = children[counter]; counter++;
		final Object c_inh = children[counter]; counter++;
		final Object c_occurs = children[counter]; counter++;
		final Object c_on = children[counter]; counter++;
		final Object c_qs = children[counter]; counter++;
		final Object c_semi = children[counter]; counter++;
		counter = 0;
		final Object ia_silver_core_location = annos[counter]; counter++;
		return new PequalityAttributeDclMultiple(c_equality, c_attribute, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, ia_silver_core_location);
	}
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
	}
	public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
		return NAGDcl.nonterminalton;
	}
	public String getTypeUnparse() {
		// The production signature as text, listing children in the same order as the index
		// constants.
		return "top::AGDcl ::= 'equality' 'attribute' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ";
	}
	public int getChildCount() {
		return 9;
	}
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return PequalityAttributeDclMultiple.occurs_inh;
	}
	public String[] getChildTypes() {
	return PequalityAttributeDclMultiple.childTypes;
		}
	/**
	 * Returns the shared static array itself, so any write through it changes the table that every
	 * instance uses.
	 */
	public common.Lazy[][] getChildInheritedAttributes() {
		return PequalityAttributeDclMultiple.childInheritedAttributes;
	}
}
public common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> getProdleton() {
	return prodleton;
}
/**
 * One Prodleton shared by all instances, and getProdleton returns this same object.
 */
public static final common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> prodleton = new PequalityAttributeDclMultiple.Prodleton();



public static final common.NodeFactory<NAGDcl> factory = new Factory();

public static final class Factory extends common.NodeFactory<NAGDcl> {
	public Factory() {}
	/**
	 * Maps children[0] to children[8] positionally and annotations[0] to location. Array lengths
	 * are not checked, so short arrays throw an index error.
	 */
	public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PequalityAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
	}
	public final common.AppTypeRep getType() {
		// The curried function type starts from a nine-argument function with a named location
		// parameter. It is applied to each child type in order, from Equality_kwd up to Semi_t,
		// then to Location, and finally to the AGDcl result, so the innermost application is the
		// first child.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}
	public final String toString() {
		return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
	}
}
}
