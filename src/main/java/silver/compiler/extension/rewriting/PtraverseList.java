/*
 * Builds the expression node for a `traverse [ ... ]` form, whose four children are a keyword
 * token, a left bracket token, an `AppExprs` list and a right bracket token, plus a location
 * annotation. Children are held lazily and forced on first access, and each forced value replaces
 * its thunk. The node always forwards: `evalForward` passes the location of the decorated term and
 * the reflected AST of the local transform attribute to `Ptranslate`. That local folds the
 * `traverseTransform` values of the `es` child into a chain of list congruences. Static attribute
 * tables are shared by all instances and filled by `initProductionAttributeDefinitions`;
 * `Prodleton` rebuilds nodes from reflected ASTs, and `Factory` builds them from arrays.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtraverseList extends NExpr {
    /**
     * Child indices follow constructor order: `_G_3` is 0, `_G_2` is 1, `es` is 2 and `_G_0` is 3,
     * so `i_es` is the only index the attribute code below uses.
     */
    public static final int i__G_3 = 0;
    public static final int i__G_2 = 1;
    public static final int i_es = 2;
    public static final int i__G_0 = 3;
    /**
     * Only the `AppExprs` child at index 2 names a nonterminal type, and it is the only child that
     * gets inherited-attribute tables in the static block below.
     */
    public static final String childTypes[] = {null, null, "silver:compiler:definition:core:AppExprs", null};
    /**
     * The local attribute count comes from `Init`, and every per-local array below is sized by it,
     * so local keys from `Init` index them directly.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseList;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * The outer arrays have one slot per child, four in all; slots for the three token children
     * stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
    public static final Lazy[][] childTransDecSites = new Lazy[4][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    /**
     * All four children hold -1 here.
     */
    public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    static {
    // Sized by the `AppExprs` inherited-attribute count, so attribute numbers from that
    // nonterminal can index it directly.
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
    // Translation-attribute tables for the `es` child are sized by `AppExprs` synthesized
    // attributes, one slot per attribute.
    childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs];
    }
  /**
   * Each child field holds either an unforced thunk or the value already forced by its getter.
   */
  private Object child_traverse;
  private Object child_lSqr;
  private Object child_es;
  private Object child_rSqr;
  public static final RTTIManager.Prodleton<PtraverseList> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();
/**
 * The `isUniqueInvocation` flag and the location annotation go to the `NExpr` superclass, and the
 * four children are stored unevaluated.
 */
public PtraverseList(final NOriginInfo origin, final boolean isUniqueInvocation , final Object e_traverse, final Object e_lSqr, final Object e_es, final Object e_rSqr, final Object anno_silver_core_location) {
super(isUniqueInvocation, anno_silver_core_location);
this.child_traverse = e_traverse;
this.child_lSqr = e_lSqr;
this.child_es = e_es;
this.child_rSqr = e_rSqr;
}
/**
 * Delegates with `isUniqueInvocation` set to false.
 */
public PtraverseList(final NOriginInfo origin, final Object e_traverse, final Object e_lSqr, final Object e_es, final Object e_rSqr, final Object anno_silver_core_location) {
this(origin, false , e_traverse, e_lSqr, e_es, e_rSqr, anno_silver_core_location);
}
/**
 * Delegates with a null origin.
 */
public PtraverseList(final boolean isUniqueInvocation , final Object e_traverse, final Object e_lSqr, final Object e_es, final Object e_rSqr, final Object anno_silver_core_location) {
this(null, isUniqueInvocation , e_traverse, e_lSqr, e_es, e_rSqr, anno_silver_core_location);
}
/**
 * Shortest form: null origin and `isUniqueInvocation` false.
 */
public PtraverseList(final Object e_traverse, final Object e_lSqr, final Object e_es, final Object e_rSqr, final Object anno_silver_core_location) {
this(null, e_traverse, e_lSqr, e_es, e_rSqr, anno_silver_core_location);
}
public final TTraverse_t getChild__G_3(){
// `Util.demand` forces the child. Storing the result back means later calls skip evaluation. A
// value of the wrong type fails at the cast.
TTraverse_t result = (TTraverse_t)Util.demand(child_traverse);
this.child_traverse = result;
return result;
}
public final TLSqr_t getChild__G_2(){
TLSqr_t result = (TLSqr_t)Util.demand(child_lSqr);
this.child_lSqr = result;
return result;
}
public final NAppExprs getChild_es(){
NAppExprs result = (NAppExprs)Util.demand(child_es);
this.child_es = result;
return result;
}
public final TRSqr_t getChild__G_0(){
TRSqr_t result = (TRSqr_t)Util.demand(child_rSqr);
this.child_rSqr = result;
return result;
}
/**
 * Forces the requested child. Any index outside 0 to 3 returns null instead of throwing.
 */
public final Object getChild(final int index) {
switch (index) {
case 0:
return this.getChild__G_3();
case 1:
return this.getChild__G_2();
case 2:
return this.getChild_es();
case 3:
return this.getChild__G_0();
default:
return null;
}
}
/**
 * Returns the stored field without forcing it, so callers may get a thunk rather than a value.
 */
public final Object getChildLazy(final int index) {
switch (index) {
case 0:
return this.child_traverse;
case 1:
return this.child_lSqr;
case 2:
return this.child_es;
case 3:
return this.child_rSqr;
default:
return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public final Lazy getChildDecSite(final int index) {
switch (index) {
default:
return null;
}
}
public final int getNumberOfChildren() {
return 4;
}
public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
public final Node evalUndecorate(DecoratedNode context) {
// Only `es` is replaced, with the context's undecorated version of child 2. The three token
// children are reused as stored, which may be unforced thunks.
return new PtraverseList(this.child_traverse, this.child_lSqr, context.childUndecoratedLazy(i_es), this.child_rSqr, this.anno_silver_core_location);
}
public final boolean hasForward() {
return true;
}
/**
 * Every argument is wrapped in a thunk, so nothing below is evaluated until `Ptranslate` demands
 * it.
 */
public final Node evalForward(final DecoratedNode context) {
final common.OriginContext originCtx = new common.OriginContext(context.getNode(),null);
return (Node)silver.compiler.metatranslation.Ptranslate.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
final common.OriginContext originCtx = new common.OriginContext(context.getNode(),null);
// The location comes from the term that was decorated, read through the `silver.core.Alocation`
// interface, rather than from this node's field.
return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
final common.OriginContext originCtx = new common.OriginContext(context.getNode(),null);
return silver.reflect.util.Preflect.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
final common.OriginContext originCtx = new common.OriginContext(context.getNode(),null);
// The local transform, decorated through `context`, is passed through `Pnew`, and the result is
// handed to `Preflect`; that reflected value becomes the AST argument of `Ptranslate`.
return Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_124_2_transform__ON__silver_compiler_extension_rewriting_traverseList)));
}
}));
}
}));
}
public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public final Lazy getLocal(final int key) {
return localAttributes[key];
}
public final Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public final String getName() {
return "silver:compiler:extension:rewriting:traverseList";
}
/**
 * Forces all four children and unifies each runtime type with its declared type. A failed
 * unification or any `SilverException` is rethrown as a `TraceException` naming the child.
 */
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
} catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:rewriting:traverseList'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
} catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseList'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(getChild_es()))) { throw new SilverInternalError("Unification failed."); }
} catch(SilverException e) {
throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:rewriting:traverseList'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
} catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseList'", e);
}
// Reached only when all four children unify, and the result is always `Expr`.
return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
static void initProductionAttributeDefinitions() {
// Unparse wraps the `es` unparse in the keyword and brackets; for example, if `es` unparses to
// "x", the result is "traverse [x]".
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context){
final common.OriginContext originCtx = context.originCtx;
return new common.StringCatter(new common.StringCatter("traverse ["), new common.StringCatter((common.StringCatter)context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter("]")));
}
};
// Folds right over the list from the `es` child's `traverseTransform` attribute, using the cons
// congruence factory with a nil congruence as the seed. A list `[s1, s2]` becomes `cons(s1,
// cons(s2, nil))`, and an empty list yields the nil congruence alone.
localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_124_2_transform__ON__silver_compiler_extension_rewriting_traverseList] = new Lazy() {
public final Object eval(final DecoratedNode context){
final common.OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(),null), silver.rewrite.PconsListCongruence.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval(){
return new silver.rewrite.PnilListCongruence(false);
}
}), context.childDecoratedSynthesizedLazy(i_es, silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs)));
}
};
}
public static final class Prodleton extends RTTIManager.Prodleton<PtraverseList> {
/**
 * Checks are applied in order: return type, child count, then annotation names. Only after all
 * pass are the children and annotation reified, each failure being wrapped with the production
 * name and the child or annotation name.
 */
public PtraverseList reify(final NAST oa, final ConsCell rl, final TypeRep reifyRetType, final NAST[] cas, final String[] aNames, final NAST[] aASTs) {
assert aNames.length == aASTs.length;
// The single annotation is always read from position 0 of `aASTs`.
int ia_silver_core_location = 0;
// Validate production return type
final TypeRep reifyDemandedNT = new BaseTypeRep("silver:compiler:definition:core:Expr");
// `reifyRetType` is unified with `Expr`, and a mismatch stops reification before any child is
// touched.
if (!TypeRep.unify(reifyRetType, reifyDemandedNT)) {
throw new SilverError("reify is constructing " +  reifyRetType.toString() + ", but found " + reifyDemandedNT.toString() + " production silver:compiler:extension:rewriting:traverseList AST.");
}
// Check child count
if (cas.length != 4) {
throw new SilverError("Production silver:compiler:extension:rewriting:traverseList expected " + 4 + " child(ren), but got " + cas.length + ".");
}
// Check annotations. What we got:
final String[] foundAnnotationNames = aNames;
// What is expected:
final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
// Actual checking:
if (!Arrays.equals(foundAnnotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:extension:rewriting:traverseList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(foundAnnotationNames, "none") + ".");
}
// Reify children
Object e_traverse=null;
Object e_lSqr=null;
Object e_es=null;
Object e_rSqr=null;
try {
// Each child is reified against its declared type, and the wrapped exception records the child's
// name, its index and the total child count.
e_traverse = Reflection.reify(rl,  new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), cas[0]);
} catch (SilverException _silver_rt) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseList", "_G_3" , cas.length, 0, _silver_rt);
}
try {
e_lSqr = Reflection.reify(rl,  new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), cas[1]);
} catch (SilverException _silver_rt) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseList", "_G_2" , cas.length, 1, _silver_rt);
}
try {
e_es = Reflection.reify(rl,  new BaseTypeRep("silver:compiler:definition:core:AppExprs"), cas[2]);
} catch (SilverException _silver_rt) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseList", "es" , cas.length, 2, _silver_rt);
}
try {
e_rSqr = Reflection.reify(rl,  new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), cas[3]);
} catch (SilverException _silver_rt) {
throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseList", "_G_0" , cas.length, 3, _silver_rt);
}
// Reify annotations
Object anno_silver_core_location=null;
try {
// The location AST is reified as `silver:core:Location` and attached as the only annotation.
anno_silver_core_location = Reflection.reify(rl,  new BaseTypeRep("silver:core:Location"), aASTs[ia_silver_core_location]);
} catch (SilverException _silver_rt) {
throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseList", "silver:core:location", _silver_rt);
}
return new PtraverseList(e_traverse, e_lSqr, e_es, e_rSqr, anno_silver_core_location);
}
/**
 * No length checks are made: `cs` needs at least four entries and `as` at least one, or array
 * indexing throws.
 */
public PtraverseList constructDirect (Object[] cs, Object[] as) {
int c = 0;
Object e_traverse=cs[c];
c++;
Object e_lSqr=cs[c];
c++;
Object e_es=cs[c];
c++;
Object e_rSqr=cs[c];
c++;
// Resets the counter because annotations are indexed from 0 in their own array.
c = 0;
Object anno_silver_core_location=as[c];
c++;
return new PtraverseList( e_traverse, e_lSqr, e_es, e_rSqr, anno_silver_core_location);
}
public String getName() {
return "silver:compiler:extension:rewriting:traverseList";
}
public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
return NExpr.nonterminalton;
}
public String getTypeUnparse() {
// Human-readable signature of the production, matching the four children and `Expr` result.
return "top::Expr ::= 'traverse' '[' es::AppExprs ']' ";
}
public int getChildCount() { return 4; }
public int getAnnoCount() { return 1; }
public String[] getOccursInh() {
return occurs_inh;
}
public String[] getChildTypes() {
return childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
} // end prodleton
public RTTIManager.Prodleton<PtraverseList> getProdleton() {
return this.prodleton;
}
public static final class Factory extends NodeFactory<NExpr> {
/**
 * `originCtx` is not used. Children are taken positionally, so the array order must match the
 * constructor: keyword, left bracket, list, right bracket.
 */
public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PtraverseList( children[0], children[1], children[2], children[3], annotations[0]);
}
public final AppTypeRep getType() {
// Curried type: a function of four positional parameters and a named `location` parameter, applied
// in turn to the four child types and `Location`, with `Expr` as the result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));}
public final String toString() {
return "silver:compiler:extension:rewriting:traverseList";
}
} // end Factory
}
