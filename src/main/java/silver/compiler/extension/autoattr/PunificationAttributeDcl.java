/*
 * Models a grammar declaration of the form `unification attribute A, B with Q;`: a node with eight
 * children (five tokens, two names and a qualified name) plus a location annotation. The children
 * are held as values or thunks and are forced and cached the first time a getter reads them.
 * Attribute behaviour lives in static tables that every instance shares.
 * initProductionAttributeDefinitions fills them with an unparse string, the environment passed to
 * the qualified name, three computed full names and two duplicate-declaration error checks. Any
 * attribute not defined there is answered by the forward tree, a two-item definitions list. The
 * nested Prodleton rebuilds a node from an AST with checks, and Factory builds one from plain
 * arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Declares the pair of unification attributes synPartial and syn, which unify a tree with the one
 * given through the inherited attribute inh. It forwards to the definitions of both attributes.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PunificationAttributeDcl extends silver.compiler.definition.core.NAGDcl {
// Child positions follow the order in getTypeUnparse: 0 is the unification keyword, 1 the
// attribute keyword, 3 the comma, 5 the with keyword and 7 the semicolon. The named constants mark
// the two Names and the QName.
public static final int i__G_0 = 0;
public static final int i__G_1 = 1;
public static final int i_synPartial = 2;
public static final int i__G_3 = 3;
public static final int i_syn = 4;
public static final int i__G_5 = 5;
public static final int i_inh = 6;
public static final int i__G_7 = 7;
// Only the three nonterminal children (positions 2, 4 and 6) carry a type name. Token positions
// are null.
public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null};
// Local attribute keys range from 0 up to this count. The local tables below are all indexed by
// those keys.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl;
public static final String[] occurs_local = new String[num_local_attrs];
// Indexed by the inherited attributes of NAGDcl. No entry is set in this class.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
// Indexed by NAGDcl synthesized-attribute numbers and shared by all instances. Entries stay null
// until initProductionAttributeDefinitions runs.
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
// One slot per child, eight in all. The static block allocates inner arrays only for the Name and
// QName slots, so token slots remain null.
public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
public static final Lazy[][] childTransDecSites = new Lazy[8][];
static {
	// Each nonterminal child's arrays are sized by that child's own type counts: NName for
	// positions 2 and 4, and NQName for position 6.
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	childTransInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
	childTransDecSites[6] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// A -1 for each of the eight children.
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PunificationAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_synPartial, final Object c__G_3, final Object c_syn, final Object c__G_5, final Object c_inh, final Object c__G_7, final Object a_silver_core_location) {
	// The superclass keeps the uniqueness flag and the location annotation. The origin is not
	// forwarded.
	super(isUniqueInvocation, a_silver_core_location);
	// Children are stored exactly as passed, possibly as unevaluated thunks. The typed getters
	// force them later.
	this.child__G_0 = c__G_0;
	this.child__G_1 = c__G_1;
	this.child_synPartial = c_synPartial;
	this.child__G_3 = c__G_3;
	this.child_syn = c_syn;
	this.child__G_5 = c__G_5;
	this.child_inh = c_inh;
	this.child__G_7 = c__G_7;
}
// This constructor and the two after it fill in defaults and delegate: uniqueness becomes false
// and the origin becomes null.
public PunificationAttributeDcl(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_synPartial, final Object c__G_3, final Object c_syn, final Object c__G_5, final Object c_inh, final Object c__G_7, final Object a_silver_core_location) {
	this(origin, false, c__G_0, c__G_1, c_synPartial, c__G_3, c_syn, c__G_5, c_inh, c__G_7, a_silver_core_location);
}
public PunificationAttributeDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_synPartial, final Object c__G_3, final Object c_syn, final Object c__G_5, final Object c_inh, final Object c__G_7, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c__G_0, c__G_1, c_synPartial, c__G_3, c_syn, c__G_5, c_inh, c__G_7, a_silver_core_location);
}
public PunificationAttributeDcl(final Object c__G_0, final Object c__G_1, final Object c_synPartial, final Object c__G_3, final Object c_syn, final Object c__G_5, final Object c_inh, final Object c__G_7, final Object a_silver_core_location) {
	this((NOriginInfo)null, c__G_0, c__G_1, c_synPartial, c__G_3, c_syn, c__G_5, c_inh, c__G_7, a_silver_core_location);
}

private Object child__G_0;
// Util.demand evaluates a thunk, and the result overwrites the field. After the first call,
// getChildLazy returns the forced value instead of the thunk. The same pattern repeats for every
// child.
public final TUnification_kwd getChild__G_0() {
	final TUnification_kwd result = (TUnification_kwd) Util.demand(child__G_0);
	child__G_0 = result;
	return result;
}
private Object child__G_1;
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_1() {
	final silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child_synPartial;
public final silver.compiler.definition.core.NName getChild_synPartial() {
	final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(child_synPartial);
	child_synPartial = result;
	return result;
}
private Object child__G_3;
public final silver.compiler.definition.core.TComma_t getChild__G_3() {
	final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) Util.demand(child__G_3);
	child__G_3 = result;
	return result;
}
private Object child_syn;
public final silver.compiler.definition.core.NName getChild_syn() {
	final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(child_syn);
	child_syn = result;
	return result;
}
private Object child__G_5;
public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
	final silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd) Util.demand(child__G_5);
	child__G_5 = result;
	return result;
}
private Object child_inh;
public final silver.compiler.definition.core.NQName getChild_inh() {
	final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) Util.demand(child_inh);
	child_inh = result;
	return result;
}
private Object child__G_7;
public final silver.compiler.definition.core.TSemi_t getChild__G_7() {
	final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(child__G_7);
	child__G_7 = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// An index outside 0..7 yields null instead of an exception.
	switch (index) {
	case i__G_0: return getChild__G_0();
	case i__G_1: return getChild__G_1();
	case i_synPartial: return getChild_synPartial();
	case i__G_3: return getChild__G_3();
	case i_syn: return getChild_syn();
	case i__G_5: return getChild__G_5();
	case i_inh: return getChild_inh();
	case i__G_7: return getChild__G_7();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the stored object without forcing it, so it may still be a thunk.
	switch (index) {
	case i__G_0: return child__G_0;
	case i__G_1: return child__G_1;
	case i_synPartial: return child_synPartial;
	case i__G_3: return child__G_3;
	case i_syn: return child_syn;
	case i__G_5: return child__G_5;
	case i_inh: return child_inh;
	case i__G_7: return child__G_7;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site for any index.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 8;
}
@Override
public Lazy getSynthesized(final int index) {
	// Can return null for an attribute number that initProductionAttributeDefinitions did not set.
	return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
@Override
public Node evalUndecorate(final DecoratedNode context) {
	// The three nonterminal children are taken in undecorated form from the context. The token
	// children and the location are reused as stored.
	return new PunificationAttributeDcl(child__G_0, child__G_1, context.childUndecoratedLazy(i_synPartial), child__G_3, context.childUndecoratedLazy(i_syn), child__G_5, context.childUndecoratedLazy(i_inh), child__G_7, anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// Returning true means any attribute without a definition here is evaluated on the tree from
	// evalForward.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Builds a defsAGDcl from a two-element list and this node's location, with every part thunked
	// so nothing runs until demanded. Both elements are attrDef items made by defaultEnvItem,
	// using the AttributeDclInfo fullName, compareTo and isEqual. The first wraps a
	// PunificationPartialDcl and the second a PunificationDcl. Both receive the same three local
	// full names (inh, synPartial, syn) and the grammar name. They differ in location: the first
	// uses the synPartial child's location and the second the syn child's.
	return new silver.compiler.definition.core.PdefsAGDcl(false, new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PattrDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PunificationPartialDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_synPartial)))).getAnno_silver_core_location(); } })); } })); } })); } }), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PattrDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PunificationDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location(); } })); } })); } })); } }), ConsCell.nil)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// Indexed by NAGDcl inherited-attribute number. The array is never filled in this class, so
	// each entry read here is null.
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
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
	// The same full production name appears in getTypeUnparse, the Prodleton and Factory.toString.
	return "silver:compiler:extension:autoattr:unificationAttributeDcl";
}
@Override
public final TypeRep getType() {
	// A fresh base type for AGDcl, the nonterminal this production builds.
	return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
// Fills the shared static tables. Until it runs, decorated instances find null for the unparse
// attribute, the locals, the QName env and the error pieces.
static void initProductionAttributeDefinitions() {
	// Joins the unparse strings of the three nonterminal children. For example, names "p" and "s"
	// with QName "i" give "unification attribute p, s with i;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("unification attribute " + context.childDecorated(i_synPartial).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + ", " + context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " with " + context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
		}
	};
	// The QName child gets this declaration's own env. Its attribute lookup for the inhFName local
	// depends on that.
	childInheritedAttributes[i_inh][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		}
	};
	// Full name of the inherited attribute the unification compares against.
	localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Reads the QName child's lookupAttribute result as a decorated node, then takes that
			// node's fullName.
			return ((DecoratedNode) context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		}
	};
	// Qualifies the synPartial name with the grammar name. For example, grammar "g:h" and name "p"
	// give "g:h:p".
	localAttributes[Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_synPartial).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		}
	};
	// Builds the syn name the same way: grammar "g:h" and name "s" give "g:h:s". The forward tree
	// and the second error check both use it.
	localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		}
	};
	// The errors attribute is a collection. Whichever piece is added first creates it, and later
	// pieces, here and elsewhere, append to the same object. The second check below repeats this
	// test, so the order of the two blocks does not matter.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The name may be declared only once in its grammar.
				final ConsCell dcls = silver.compiler.definition.env.PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
				// Zero or one matching declaration gives an empty list. Two or more give exactly
				// one error, placed at the synPartial name and quoting the full name. For example,
				// a length of 2 yields one error "Attribute 'g:h:p' is already bound.".
				return dcls.length() > 1 ? new ConsCell(new silver.langutil.Perr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_synPartial)))).getAnno_silver_core_location(); } }), new StringCatter("Attribute '" + context.localAsIs(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl) + "' is already bound.")), ConsCell.nil) : ConsCell.nil;
			} }).eval();
		}
	});
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The name may be declared only once in its grammar.
				final ConsCell dcls = silver.compiler.definition.env.PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
				// Same check for the syn full name, with the error placed at the syn child's
				// location.
				return dcls.length() > 1 ? new ConsCell(new silver.langutil.Perr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location(); } }), new StringCatter("Attribute '" + context.localAsIs(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl) + "' is already bound.")), ConsCell.nil) : ConsCell.nil;
			} }).eval();
		}
	});

}
// Single shared instance that handles reflection for this production. getProdleton returns it.
public static final RTTIManager.Prodleton<PunificationAttributeDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PunificationAttributeDcl> {
	@Override
	public PunificationAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs must pair up one to one. The annotationASTs[0] read below relies on this.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The requested type must unify with AGDcl. Otherwise reification stops with an error
		// naming both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationAttributeDcl AST.");
		}
		// Exactly eight child ASTs are required, one per position in getTypeUnparse.
		if (childASTs.length != 8) {
			throw new SilverError("Production silver:compiler:extension:autoattr:unificationAttributeDcl expected 8 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares length and order, so the only accepted annotation list is exactly
		// ["silver:core:location"].
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:unificationAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c__G_0;
		try {
			// Each child is reified against its expected type. A failure is rethrown with the
			// production name, child name, child count and position, so the message identifies
			// which child failed.
			c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_0", 8, 0, e);
		}
		final Object c__G_1;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_1", 8, 1, e);
		}
		final Object c_synPartial;
		try {
			c_synPartial = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "synPartial", 8, 2, e);
		}
		final Object c__G_3;
		try {
			c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_3", 8, 3, e);
		}
		final Object c_syn;
		try {
			c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "syn", 8, 4, e);
		}
		final Object c__G_5;
		try {
			c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_5", 8, 5, e);
		}
		final Object c_inh;
		try {
			c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "inh", 8, 6, e);
		}
		final Object c__G_7;
		try {
			c__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_7", 8, 7, e);
		}
		final Object a_silver_core_location;
		try {
			// The location annotation is reified as a Location. A failure here is wrapped with the
			// annotation's name instead of a child position.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "silver:core:location", e);
		}
		// The result is not marked as a unique invocation and has no origin.
		return new PunificationAttributeDcl(c__G_0, c__G_1, c_synPartial, c__G_3, c_syn, c__G_5, c_inh, c__G_7, a_silver_core_location);
	}
	@Override
	public PunificationAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
		// Takes children and the first annotation by position, without the type or count checks
		// that reify performs.
		return new PunificationAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:unificationAttributeDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
		return silver.compiler.definition.core.NAGDcl.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// The production signature in source form. The child order here matches the i_ constants.
		return "top::AGDcl ::= 'unification' 'attribute' synPartial::Name ',' syn::Name 'with' inh::QName ';' ";
	}
	@Override
	public int getChildCount() {
		return 8;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		// Every production of AGDcl shares the same list of inherited-attribute names.
		return silver.compiler.definition.core.NAGDcl.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PunificationAttributeDcl> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
	@Override
	public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin context is not used. Children are taken by position, and annotations[0] is
		// the location.
		return new PunificationAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes an eight-argument function with one named "location" parameter, applied in
		// order to the eight child types and then the Location type, producing AGDcl.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}
	@Override
	public final String toString() {
		// Prints as the full production name.
		return "silver:compiler:extension:autoattr:unificationAttributeDcl";
	}
}
}
