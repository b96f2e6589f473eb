/*
 * Represents a configuration value written as a bare keyword token: a node holding one keyword
 * terminal child and a location annotation, under the production name kwdValue. Its attribute
 * behavior lives in static tables shared by the whole production, which
 * initProductionAttributeDefinitions fills and the Lazy getters simply index. asBool yields
 * just(true) when the keyword's lexeme is on, true or yes, and just(false) otherwise, while
 * asString and asInteger yield nothing. Nodes are built directly through the constructors or
 * Factory, or from a runtime AST through Prodleton.reify, which checks the AST's shape before
 * building.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PkwdValue extends NConfigValue {

/**
 * Holds the keyword terminal, possibly still unevaluated; getChild_v replaces it with the demanded
 * value, while getChildLazy returns whatever is currently stored.
 */
private Object child_v;

/**
 * The other constructors delegate here; only isUniqueInvocation and the location annotation go to
 * the superclass, and the child is stored as given without being forced.
 */
public PkwdValue(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_core_location);

  this.child_v = c_v;
}
public PkwdValue(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
  this(origin, false, c_v, a_silver_core_location);
}
public PkwdValue(final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_v, a_silver_core_location);
}
public PkwdValue(final Object c_v, final Object a_silver_core_location) {
  this(null, c_v, a_silver_core_location);
}

@SuppressWarnings("unchecked")
public final TConfigValueKeyword_t getChild_v() {
  // Because the demanded result is assigned back into child_v, later calls see the stored terminal
  // rather than demanding again; a child that is not a ConfigValueKeyword_t fails the cast with
  // ClassCastException.
  final TConfigValueKeyword_t result = (TConfigValueKeyword_t) (child_v = Util.demand(child_v));
  return result;
}

@Override
public Object getChild(final int index) {
  // Index 0 is the only child; any other index yields null rather than throwing.
  switch (index) {
  case 0: return this.getChild_v();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.child_v;
  default: return null;
  }
}
@Override
public Lazy getChildDecSite(final int index) {
  // No declaration site is recorded for the single child, so every index yields null.
  switch (index) {
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy getSynthesized(final int index) {
  // These lookups read static tables shared by every kwdValue node, so a slot is null until
  // initProductionAttributeDefinitions has stored a Lazy there.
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
  return this;
}
@Override
public boolean hasForward() {
  return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
  // Reaching here means a caller ignored hasForward returning false; the error names the
  // production.
  throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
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
  return "silver:compiler:extension:doc:core:doclang:kwdValue";
}
@Override
public final TypeRep getType() {
// Checks that the demanded child unifies with the keyword terminal type before reporting
// ConfigValue; a failed unification or any other SilverException is rethrown as a TraceException
// naming child v.
try {
final TypeRep t_child_v = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t");
if(!TypeRep.unify(t_child_v, Reflection.getType(this.getChild_v()))) throw new SilverInternalError("Unification failed.");
} catch (final SilverException e) {
throw new TraceException("While constructing type of child '" + "v" + "' of production '" + "silver:compiler:extension:doc:core:doclang:kwdValue" + "'", e);
}
return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
}
public static final int i_v = 0;
/**
 * The single entry is null, whereas lastCommentLines records a nonterminal name for its child;
 * entry 0 of childInheritedAttributes below is likewise never allocated here.
 */
public static final String[] childTypes = {
null,
};
/**
 * Table sizes come from counts in Init, so every array below exists before any Lazy is stored and
 * is indexed by attribute numbers from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_kwdValue;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {
-1,
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Fills the synthesized-attribute table; until it runs, getSynthesized returns null for these
 * three attributes.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy(){
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The Thunk delays the string comparisons until the wrapped value is demanded, and || stops at the
// first match: a lexeme of yes fails on and true, then matches yes, giving just(true); a lexeme of
// off fails all three, giving just(false). Each comparison builds a fresh Eq String instance and
// reads the lexeme from the child as stored.
return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval() {
return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),new Object[]{((TConfigValueKeyword_t)context.childAsIs(i_v)).lexeme, new StringCatter("on")}, null) || (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),new Object[]{((TConfigValueKeyword_t)context.childAsIs(i_v)).lexeme, new StringCatter("true")}, null) || (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),new Object[]{((TConfigValueKeyword_t)context.childAsIs(i_v)).lexeme, new StringCatter("yes")}, null);
}}));
}
};
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy(){
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// asString is nothing for a keyword value, whatever its lexeme.
return new Pnothing(false);
}
};
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy(){
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// asInteger is likewise nothing regardless of the lexeme.
return new Pnothing(false);
}
};
}
public static final RTTIManager.Prodleton<PkwdValue> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PkwdValue> {
/**
 * Rebuilds a kwdValue node from an AST. The requested type must unify with ConfigValue, there must
 * be exactly one child AST, and the annotation names must equal exactly the single location name.
 * Each mismatch raises SilverError before anything is reified.
 */
public PkwdValue reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
int ia_silver_core_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:kwdValue AST.");
}
if(childASTs.length != 1) throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:kwdValue" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = {"silver:core:location",};
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:kwdValue" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_v = null;
Object a_silver_core_location;
try {
// The child is reified before the annotation, so a child failure surfaces as
// ChildReifyTraceException (child v, one of one, index 0) and the location is never attempted.
c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"), childASTs[0]);
a_silver_core_location = null;
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:kwdValue", "v", 1, 0, e);
}
try {
a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch(final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:kwdValue", "silver:core:location", e);
}
return new PkwdValue(c_v, a_silver_core_location);
}
public PkwdValue constructDirect(final Object[] children, final Object[] annos) {
int counter;
counter = 0;
// The counter restarts at 0 for the annotations because children and annos are separate arrays;
// each must hold at least one element or indexing throws.
final Object c_v = children[counter];
counter++;
counter = 0;
final Object a_silver_core_location = annos[counter];
counter++;
return new PkwdValue(c_v, a_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:doc:core:doclang:kwdValue";
}
public RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
return NConfigValue.nonterminalton;
}
public String getTypeUnparse() {
return "top::ConfigValue ::= v::ConfigValueKeyword_t "; 
}
public int getChildCount() {
return 1;
}
public int getAnnoCount() {
return 1;
}
public String[] getOccursInh() {
return PkwdValue.occurs_inh;
}
public String[] getChildTypes() {
return PkwdValue.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PkwdValue.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PkwdValue> getProdleton() { return prodleton; }

public final static NodeFactory<NConfigValue> factory = new Factory();

public final static class Factory extends NodeFactory<NConfigValue> {
public final NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Takes position 0 of each array without checking lengths; any extra entries are ignored.
return new PkwdValue(children[0], annotations[0]);
}
public final AppTypeRep getType() {
// Describes the constructor as a curried function: applied to a ConfigValueKeyword_t child, then
// to the named location argument of type Location, it yields a ConfigValue.
return new AppTypeRep
(new AppTypeRep
(new AppTypeRep
(new FunctionTypeRep(1, new String[]{"location"}),
new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t")),
new BaseTypeRep("silver:core:Location")),
new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
}
public final String toString() {
return "silver:compiler:extension:doc:core:doclang:kwdValue";
}
}

}
