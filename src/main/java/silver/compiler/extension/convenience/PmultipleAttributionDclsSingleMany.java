/*
 * Represents a declaration that makes one attribute `a`, with optional type arguments `tl`, occur
 * on several nonterminals listed in `nts`. Each instance holds its seven children as unevaluated
 * values and forces them only when a getter asks for them. Its only equation of its own builds the
 * unparse string. Every other attribute comes through the forward, which hands `a`, `tl` and the
 * names from `nts` to PmakeOccursDcls. The attribute tables are static and shared by all
 * instances: the static block sizes them, and initProductionAttributeDefinitions fills the unparse
 * slot, which reads as null until that call runs. Prodleton and Factory rebuild instances from an
 * AST or from plain child and annotation arrays.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PmultipleAttributionDclsSingleMany extends NAGDcl {
/**
 * Child positions from 0 to 6. They match the case labels in getChild and getChildLazy and the
 * constructor argument order, and evalUndecorate and evalForward read children through them.
 */
public static final int i__G_6 = 0;
public static final int i_a = 1;
public static final int i_tl = 2;
public static final int i__G_3 = 3;
public static final int i__G_2 = 4;
public static final int i_nts = 5;
public static final int i__G_0 = 6;
/**
 * Holds a nonterminal type name only at positions 1, 2 and 5; the keyword and semicolon positions
 * hold null. The static block gives inherited-attribute arrays to those same three positions.
 */
public static final String[] childTypes = {null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:extension:convenience:QNames2",null};
/**
 * Sizes every per-local table below; all of them are indexed by the same local-attribute index.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsSingleMany;

/**
 * These tables are static, so one set serves every instance of the production. They are filled
 * once and then only read through the getters further down.
 */
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * The outer arrays have one slot per child, seven in all. Slots 0, 3, 4 and 6 stay null because
 * only children 1, 2 and 5 get inner arrays.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the seven children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
  // Each inner array takes its length from the child's own nonterminal: its inherited count for
  // plain inherited attributes, and its synthesized count for the trans and decoration-site
  // tables.
  childInheritedAttributes[1] = new common.Lazy[NQName.num_inh_attrs];
  childTransInheritedAttributes[1] = new common.Lazy[NQName.num_syn_attrs][];
  childTransDecSites[1] = new common.Lazy[NQName.num_syn_attrs]; 
  childInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  childTransInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
  childTransDecSites[2] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs]; 
  childInheritedAttributes[5] = new common.Lazy[NQNames2.num_inh_attrs];
  childTransInheritedAttributes[5] = new common.Lazy[NQNames2.num_syn_attrs][];
  childTransDecSites[5] = new common.Lazy[NQNames2.num_syn_attrs]; 
}
/**
 * Each child field starts as whatever the constructor was given. After its getter runs, the field
 * holds the demanded value instead.
 */
private Object child_attributeKw;
private Object child_a;
private Object child_tl;
private Object child_occursKw;
private Object child_onKw;
private Object child_nts;
private Object child_semi;
/**
 * One shared Prodleton instance, also returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> prodleton = new Prodleton();

/**
 * Only isUniqueInvocation and the location annotation are handed to NAGDcl. The seven children are
 * stored in source order: keyword, a, tl, 'occurs', 'on', nts, semicolon.
 */
public  PmultipleAttributionDclsSingleMany(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attributeKw, final Object c_a, final Object c_tl, final Object c_occursKw, final Object c_onKw, final Object c_nts, final Object c_semi, final Object a_silver_core_location) {
super(isUniqueInvocation, a_silver_core_location);
this.child_attributeKw = c_attributeKw;
this.child_a = c_a;
this.child_tl = c_tl;
this.child_occursKw = c_occursKw;
this.child_onKw = c_onKw;
this.child_nts = c_nts;
this.child_semi = c_semi;

}
/**
 * The shorter constructors chain into this one: 74 calls 72 with origin null, and 72 calls 61 with
 * isUniqueInvocation false.
 */
public  PmultipleAttributionDclsSingleMany(final NOriginInfo origin, final Object c_attributeKw, final Object c_a, final Object c_tl, final Object c_occursKw, final Object c_onKw, final Object c_nts, final Object c_semi, final Object a_silver_core_location) { this(origin, false, c_attributeKw, c_a, c_tl, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location); }
public  PmultipleAttributionDclsSingleMany(final boolean isUniqueInvocation, final Object c_attributeKw, final Object c_a, final Object c_tl, final Object c_occursKw, final Object c_onKw, final Object c_nts, final Object c_semi, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_attributeKw, c_a, c_tl, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location); }
public  PmultipleAttributionDclsSingleMany(final Object c_attributeKw, final Object c_a, final Object c_tl, final Object c_occursKw, final Object c_onKw, final Object c_nts, final Object c_semi, final Object a_silver_core_location) { this(null, c_attributeKw, c_a, c_tl, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location); }

/**
 * Each getter passes the field through common.Util.demand, writes the result back into the field
 * and casts it. Later calls and getChildLazy therefore see the demanded value rather than the
 * original argument.
 */
@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_6() {
  Object undecorated = common.Util.demand(child_attributeKw);
  child_attributeKw = undecorated;
  return (silver.compiler.definition.core.TAttribute_kwd) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.NQName getChild_a() {
  Object undecorated = common.Util.demand(child_a);
  child_a = undecorated;
  return (silver.compiler.definition.core.NQName) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
  Object undecorated = common.Util.demand(child_tl);
  child_tl = undecorated;
  return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
  Object undecorated = common.Util.demand(child_occursKw);
  child_occursKw = undecorated;
  return (silver.compiler.definition.core.TOccurs_kwd) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
  Object undecorated = common.Util.demand(child_onKw);
  child_onKw = undecorated;
  return (silver.compiler.definition.core.TOn_kwd) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.extension.convenience.NQNames2 getChild_nts() {
  Object undecorated = common.Util.demand(child_nts);
  child_nts = undecorated;
  return (silver.compiler.extension.convenience.NQNames2) undecorated;
}
@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
  Object undecorated = common.Util.demand(child_semi);
  child_semi = undecorated;
  return (silver.compiler.definition.core.TSemi_t) undecorated;
}

/**
 * Dispatches by position to the typed getters, so asking for a child forces and caches it. An
 * index outside 0–6 yields null rather than an exception.
 */
public final Object getChild(final int index) {
  switch (index) {
  case 0: return this.getChild__G_6();
  case 1: return this.getChild_a();
  case 2: return this.getChild_tl();
  case 3: return this.getChild__G_3();
  case 4: return this.getChild__G_2();
  case 5: return this.getChild_nts();
  case 6: return this.getChild__G_0();
  default: return null;
  }
}

/**
 * Returns the raw field without demanding it. That is the constructor argument until the matching
 * getter has run once, and the demanded value after.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.child_attributeKw;
  case 1: return this.child_a;
  case 2: return this.child_tl;
  case 3: return this.child_occursKw;
  case 4: return this.child_onKw;
  case 5: return this.child_nts;
  case 6: return this.child_semi;
  default: return null;
  }
}

/**
 * No index has a decoration site here, so every call returns null.
 */
public final common.Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}

/**
 * Agrees with childTypes.length, the outer child tables and the seven-child checks in Prodleton.
 */
public final int getNumberOfChildren() { return 7; }

/**
 * Reads the shared table directly. An index with no equation installed by
 * initProductionAttributeDefinitions gives null.
 */
public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

/**
 * These six lookups index the shared static tables by child position or local index. For child
 * keys 0, 3, 4 and 6 the child tables give null.
 */
public final common.Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }
public final common.Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }
public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return this.localTransInheritedAttributes[key]; }
public final common.Lazy[][] getChildTransInheritedAttributes(final int key) { return this.childTransInheritedAttributes[key]; }
public final common.Lazy[] getLocalTransDecSites(final int key) { return this.localTransDecSites[key]; }
public final common.Lazy[] getChildTransDecSites(final int key) { return this.childTransDecSites[key]; }

/**
 * Uses the eight-argument constructor, so the copy has a null origin and isUniqueInvocation false.
 * Only the nonterminal children a, tl and nts are taken from the context's undecorated lazies. The
 * keywords, semicolon and location are reused from this node's fields as they are.
 */
public final Node evalUndecorate(final common.DecoratedNode context) {

  return new PmultipleAttributionDclsSingleMany(this.child_attributeKw, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), this.child_occursKw, this.child_onKw, context.childUndecoratedLazy(i_nts), this.child_semi, this.anno_silver_core_location);
}
/**
 * Returning true makes evalForward the source of every attribute that this production does not
 * define itself.
 */
public final boolean hasForward() { return true; }

// Forwards to one occurs-on declaration of attribute a (with tl) for each name in nts.
public final Node evalForward(final common.DecoratedNode context) {
  // All three arguments are thunks or lazies, so none is evaluated until PmakeOccursDcls demands
  // it. The location is read from the term that was decorated, not from this node's field. The
  // second argument is a one-element list ending in ConsCell.nil. The third is the qnames
  // synthesized attribute of child nts, passed without being forced.
  return PmakeOccursDcls.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(() -> {
    return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }), new common.Thunk<Object>(() -> {
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(() -> {
      // Wraps a and tl into a single PqNameWithTL, built with isUniqueInvocation false, from the
      // undecorated forms of the decorated children. Both are taken lazily through
      // transformUndecorate.
      return new silver.compiler.extension.convenience.PqNameWithTL(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)));
    }), common.ConsCell.nil);
  }), context.childDecoratedSynthesizedLazy(i_nts, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2));
}
/**
 * Forward inherited attributes and locals are looked up by index in the same shared static tables.
 */
public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public final common.Lazy getLocal(final int key) { return this.localAttributes[key]; }
public final common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

/**
 * The same full name is returned by Prodleton.getName and Factory.toString, and it appears in
 * every error message below.
 */
public final String getName() {return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany"; }
/**
 * Forces each of the seven children through its getter and unifies its runtime type with the
 * expected base type. A false result raises SilverInternalError. Any SilverException, including
 * that one, is rethrown as a TraceException naming the child. When all seven succeed, the result
 * is always the AGDcl base type.
 */
public final common.TypeRep getType() {
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_6()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2"), common.Reflection.getType(getChild_nts()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAttributionDclsSingleMany'", e); }
  return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Installs the unparse equation into the shared table; until this runs, getSynthesized returns
 * null for that index.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { 
public final Object eval(final DecoratedNode context) {
  OriginContext originCtx = context.originCtx;
  // Builds the string with nested String appends that group to the right, each later part wrapped
  // in a Thunk so it is produced only when the append needs it. The children's unparse values are
  // read lazily. For example, if a unparses to "x" and nts to "N", the result is "attribute x
  // occurs on N ;".
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("attribute "),new common.Thunk<Object>(() -> {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),new common.Thunk<Object>(() -> {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" occurs on "),new common.Thunk<Object>(() -> {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nts, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2),new common.StringCatter(" ;")}, null);
  })}, null);
  })}, null);
  })}, null);
}
};

}

/**
 * Rebuilds an instance from an AST, checking the shape before it reifies any child.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> {
  public final PmultipleAttributionDclsSingleMany reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Pairs the two annotation arrays so that index 0 of annotationASTs belongs to the first name.
    assert annotationNames.length == annotationASTs.length;
    
    // Position of the location annotation, both in annotationNames and in annotationASTs.
    final int ia_silver_core_location = 0;
    common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // Unifies the requested result type with AGDcl; if they do not unify, reify throws SilverError
    // and builds nothing.
    if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany AST.");
    
    // Any child count other than exactly 7 is rejected before reification starts.
    if (childASTs.length != 7) throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany expected 7 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] {"silver:core:location"};
    // Arrays.equals compares length and order, so the names must be exactly the single location
    // annotation. An empty list or an extra name both fail here.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsSingleMany expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    
    // Locals start as null and are assigned in child order; an exception stops at the first child
    // that fails.
    Object c_attributeKw = null;
    Object c_a = null;
    Object c_tl = null;
    Object c_occursKw = null;
    Object c_onKw = null;
    Object c_nts = null;
    Object c_semi = null;
    Object a_silver_core_location = null;
    
    // Each child is reified against its expected base type. A failure is wrapped with the
    // production name, the child's name, the count 7 and its position, for example position 1 for
    // a.
    try { c_attributeKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_6", 7, 0, e); }
    try { c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "a", 7, 1, e); }
    try { c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "tl", 7, 2, e); }
    try { c_occursKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_3", 7, 3, e); }
    try { c_onKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_2", 7, 4, e); }
    try { c_nts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[5]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "nts", 7, 5, e); }
    try { c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "_G_0", 7, 6, e); }
    // The one annotation is reified as a Location from index 0, which the name check above has
    // already matched.
    try { a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
    catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsSingleMany", "silver:core:location", e); }
    
    
    // Uses the eight-argument constructor, so the reified node has a null origin and
    // isUniqueInvocation false.
    return new PmultipleAttributionDclsSingleMany(c_attributeKw, c_a, c_tl, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
  }
  
  /**
   * Does no length or type checks. It reads children 0 to 6 in order and then annos[0], so arrays
   * shorter than that throw ArrayIndexOutOfBoundsException.
   */
  public final PmultipleAttributionDclsSingleMany constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_attributeKw = children[counter];
    counter++;
    final Object c_a = children[counter];
    counter++;
    final Object c_tl = children[counter];
    counter++;
    final Object c_occursKw = children[counter];
    counter++;
    final Object c_onKw = children[counter];
    counter++;
    final Object c_nts = children[counter];
    counter++;
    final Object c_semi = children[counter];
    counter++;
    // The counter is reset so annotations are read from the start of annos rather than continuing
    // from the child position.
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;
    
    return new PmultipleAttributionDclsSingleMany(c_attributeKw, c_a, c_tl, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
  }
  
  public final String getName() { return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany"; }
  public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
  /**
   * The printed signature lists the children in the same order as the constructor and childTypes.
   */
  public final String getTypeUnparse() { return "top::AGDcl ::= 'attribute' a::QName tl::BracketedOptTypeExprs 'occurs' 'on' nts::QNames2 ';' "; }
  public final int getChildCount() { return 7; }
  public final int getAnnoCount() { return 1; }
  /**
   * These accessors expose the static arrays themselves, so callers see the same tables that the
   * instances use.
   */
  public String[] getOccursInh() { return PmultipleAttributionDclsSingleMany.occurs_inh; }
  public String[] getChildTypes() { return PmultipleAttributionDclsSingleMany.childTypes; }
  public common.Lazy[][] getChildInheritedAttributes() { return PmultipleAttributionDclsSingleMany.childInheritedAttributes; }
}

/**
 * Gives the shared prodleton so runtime type code can reach reify and constructDirect from an
 * instance.
 */
public final common.RTTIManager.Prodleton<PmultipleAttributionDclsSingleMany> getProdleton() { return prodleton; }

/**
 * One shared factory, with no state of its own.
 */
public static final NodeFactory<NAGDcl> factory = new Factory();

public static final class Factory extends NodeFactory<NAGDcl> {
  /**
   * Reads the children positionally from 0 to 6 and the annotation from index 0. originCtx is not
   * passed to the constructor, so the node gets a null origin.
   */
  public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PmultipleAttributionDclsSingleMany(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
  }
  public final common.AppTypeRep getType() {
    // Builds a curried function type: a seven-child function with one named parameter "location",
    // applied in turn to the seven child types in constructor order, then Location, and finally
    // the result type AGDcl.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] { "location" }),new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:QName")),new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")),new common.BaseTypeRep("silver:compiler:extension:convenience:QNames2")),new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }
  /**
   * Prints the same full production name as getName.
   */
  public final String toString() { return "silver:compiler:extension:convenience:multipleAttributionDclsSingleMany"; }
}



}
