/*
 * Implements the allTopDown strategy expression as a node with one strategy child s and two
 * annotations, genName and location. It does not compute its own attributes. Instead it forwards
 * to an equivalent tree that evalForward builds lazily: a recursive combinator whose body tries s
 * and otherwise runs an all-traversal over a reference back to the recursion variable. The
 * variable's name comes from the local attribute that initProductionAttributeDefinitions
 * registers, which appends a suffix to this term's genName. Every node in the forward tree takes
 * its own genName from the same annotation. The Prodleton builds the node from a reified AST and
 * the Factory builds it from argument arrays, and both end in the same constructor chain.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

/**
 * i_s is the slot of the only child. It indexes the per-child tables below and fetches the child
 * from a DecoratedNode. num_local_attrs sizes every local-attribute table in this class.
 */
public final class PallTopDown extends NStrategyExpr  {public static final int i_s = 0;public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTopDown;
public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
public static final String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final  Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The per-child tables have a single row because the production has one child, and the static
 * block fills row i_s.
 */
public static final  Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final  Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final  Lazy[][] childTransDecSites = new Lazy[1][];
 static {
// The child's inherited-attribute row is sized by the inherited-attribute count, while its
// translation-attribute rows are sized by the synthesized-attribute count.
childInheritedAttributes[i_s] = new Lazy[num_inh_attrs]; childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
childTransDecSites[i_s] = new Lazy[num_syn_attrs];
}public static final  Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final  Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final  boolean[] localIsForward = new boolean[num_local_attrs];
public static final  Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final  Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final  Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the child, either still unevaluated or, once getChild_s has run, as the forced
 * StrategyExpr.
 */
private Object s;
/**
 * These are shared singletons: prodleton serves reification and reflection, and factory builds
 * nodes when the production is called through a NodeFactory.
 */
public static final RTTIManager.Prodleton<PallTopDown> prodleton = new Prodleton();
public static final NodeFactory<NStrategyExpr> factory = new Factory();
public static final class Prodleton extends RTTIManager.Prodleton<PallTopDown> {
/**
 * Rebuilds a node from AST form. It checks the result type, then the child count, then the exact
 * annotation names before it reifies anything.
 */
public PallTopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final  String[] annotationNames, final  NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
// These fixed indices assume annotationNames matched expectedAnnotationNames position by position,
// which the check below enforces.
final int genNameIndex = 0; //location of 'anno_silver_compiler_extension_strategyattr_genName' in annotationASTs array
final int locationIndex = 1; //location of 'anno_silver_core_location' in annotationASTs array
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
// Fails when the caller asked for a type that cannot unify with StrategyExpr, such as a different
// nonterminal.
if(!TypeRep.unify(resultType, givenType))
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +givenType.toString()+ " production silver:compiler:extension:strategyattr:allTopDown AST.");
if(childASTs.length != 1)
	throw new SilverError("Production silver:compiler:extension:strategyattr:allTopDown expected 1 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName" , "silver:core:location" };
// Arrays.equals also compares order, so a list with location before genName is rejected even
// though both names are present.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new SilverError("Production silver:compiler:extension:strategyattr:allTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object s = null;
try {
	// A failure while reifying the child is rewrapped with the production name, the child name s
	// and its position, so the error trace shows where in the tree it arose.
	s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
} catch(final SilverException e) {
	throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "s", 1, i_s, e);
}
Object genName = null;
try {
	// Annotation failures are rewrapped the same way, but they name the annotation instead of a
	// child position.
	genName = Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
} catch(final common.exceptions.SilverException e) {
	throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "silver:compiler:extension:strategyattr:genName", e);
}
Object location = null;
try {
	location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
} catch(final common.exceptions.SilverException e) {
	throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "silver:core:location", e);
}
return new PallTopDown(s, genName, location);
}
/**
 * Builds directly from positional arrays without any checks: children[0] is s, annos[0] is genName
 * and annos[1] is location. The counter restarts at 0 because the two arrays are indexed
 * separately.
 */
public PallTopDown constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object s = children[counter];
counter++;
counter = 0;
final Object genName = annos[counter];
counter++;
final Object location = annos[counter];
counter++;
return new PallTopDown( s, genName, location);
}
public String getName(){
return "silver:compiler:extension:strategyattr:allTopDown";
}
public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton(){
return NStrategyExpr.nonterminalton;
}
public String getTypeUnparse(){
return "top::StrategyExpr ::= s::StrategyExpr ";
}
public int getChildCount(){
return 1;
}
public int getAnnoCount(){
return 2;
}

public String[] getOccursInh() {
return occurs_inh;
}
public String[] getChildTypes() {
return childTypes;
}

public  final Lazy[][] getChildInheritedAttributes(){return childInheritedAttributes;}

}

public RTTIManager.Prodleton<PallTopDown> getProdleton() {
return prodleton;
}

public static final class Factory extends NodeFactory<NStrategyExpr> {
public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Uses the same positional layout as constructDirect. The origin context is not passed on, so the
// node ends up with a null origin.
return new PallTopDown(children[0], annotations[0], annotations[1]);
}
public final AppTypeRep getType() {
// Describes the constructor as a function of one positional StrategyExpr plus named genName and
// location arguments, returning a StrategyExpr.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
}
public final String toString() {
return "silver:compiler:extension:strategyattr:allTopDown";
}
}

/**
 * The convenience constructors fill in a null origin and, where it is not given, false for
 * isUniqueInvocation. All of them end in the last constructor.
 */
public PallTopDown ( final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
this(null, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}
public PallTopDown ( final boolean isUniqueInvocation, final Object a_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
this(null, isUniqueInvocation, a_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}

public PallTopDown ( final NOriginInfo origin  , final Object a_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location){
this(origin, false, a_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}
public PallTopDown ( final NOriginInfo origin   , final boolean isUniqueInvocation, final Object a_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location){
// The superclass stores the annotations; only the child is kept in this class.
super(isUniqueInvocation,  anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
this.s = a_s;
}
/**
 * Forces the child once and writes the result back into s. Later calls, and getChildLazy, then
 * return the evaluated node instead of running the thunk again.
 */
public final NStrategyExpr getChild_s() {
final NStrategyExpr result = (NStrategyExpr) Util.demand(s);
s = result;
return result;
}
public Object getChild(final int index) {
switch(index) {
case 0:return getChild_s();
// Any index other than 0 yields null rather than throwing, since there is only one child.
default:return null;
}
}
public Object getChildLazy(final int index) {
switch(index) {
case 0:return s;
default:return null;
}
}
/**
 * Every index, including the child's index 0, yields null.
 */
public Lazy getChildDecSite(final int index) {
switch(index) {
default:return null;
}
}
public final int getNumberOfChildren() {
return 1;
}

public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
/**
 * These table getters index the static arrays directly, so every node of this production shares
 * the same attribute definitions.
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];}
public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];}
public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];}
/**
 * Produces an undecorated copy that reuses the same annotation values and takes the child's
 * undecorated form lazily from the context.
 */
public Node evalUndecorate(final DecoratedNode context) {
return new PallTopDown(context.childUndecoratedLazy(i_s),
anno_silver_compiler_extension_strategyattr_genName
, anno_silver_core_location
);
}

/**
 * Always true: every attribute not defined here is obtained through the tree built by evalForward.
 */
public boolean hasForward(){
return true;
}
/**
 * Builds recComb(name, choice(s, all(ref name))), the top-down pattern of applying s and otherwise
 * descending into all children. Each piece is wrapped in a Thunk, so it is only built when
 * demanded. Each node's genName is this term's genName plus a suffix. For example, with genName
 * "st" the reference gets "st_right_all_arg", the all-traversal gets "st_right", and the choice
 * and the recursive combinator both get "st".
 */
public Node evalForward(final DecoratedNode context) {
    return new PrecComb(false, 
           new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval(){ 
                                                         // The bound name is made from the recVarName local.
                                                         // The reference inside the all-traversal is built
                                                         // from the same local, so the name bound here and
                                                         // the name referenced in the body have the same
                                                         // text.
                                                         return PmakeName.invoke(new OriginContext(context.getNode(), null),  context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 10, 101, 27, 2808, 2825);
                     }
             }));
                   }
         }),
           new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval(){ 
                                                         // The left branch is the child s in undecorated
                                                         // form, so the forward tree holds an undecorated
                                                         // copy of it rather than this node's decorated
                                                         // child.
                                                         return new Pchoice(false, 
                     Thunk.transformUndecorate(context.childDecoratedLazy(i_s)),
                     new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval(){ 
                                                         return new PallTraversal(false, 
                     new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval(){ 
                                                         // This reference names the recursion variable, so
                                                         // the argument of the all-traversal is the recursive
                                                         // combinator itself.
                                                         return new PnameRef(false, 
                     new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval(){ 
                                                         return PmakeQName.invoke(new OriginContext(context.getNode(), null),  context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 55, 101, 81, 2853, 2879);
                     }}));
                   }
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // genName = ...
                     public final Object eval(){ 
                                                         return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),  new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         // Reads genName from the undecorated term that this context decorates.
                         // The cast to AgenName depends on that term carrying the genName
                         // annotation.
                         return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                     }}),
                             new StringCatter("_right_all_arg")
                     }
                   , null);}
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // location = ...
                     public final Object eval(){ 
                                                         // These are constant location values, independent of
                                                         // this term's location annotation. Each generated
                                                         // node gets its own fixed location rather than the
                                                         // user's.
                                                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 55, 101, 81, 2853, 2879);
                   }
                   }));
                   }
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // genName = ...
                     public final Object eval(){ 
                                                         return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),  new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                     }}),
                             new StringCatter("_right")
                     }
                   , null);}
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // location = ...
                     public final Object eval(){ 
                                                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 51, 101, 82, 2849, 2880);
                   }
                   }));
                   }
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // genName = ...
                     public final Object eval(){ 
                                                         // The empty suffix gives the choice node exactly
                                                         // this term's genName.
                                                         return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),  new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                     }}),
                             new StringCatter("")
                     }
                   , null);}
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // location = ...
                     public final Object eval(){ 
                                                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 31, 101, 82, 2829, 2880);
                   }
                   }));
                   }
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // genName = ...
                     public final Object eval(){ 
                                                         // The recursive combinator at the root of the
                                                         // forward tree also takes this term's genName
                                                         // unchanged.
                                                         return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),  new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                     }}),
                             new StringCatter("")
                     }
                   , null);}
                   }),
                     new Thunk(new Thunk.Evaluable<Object>() { // location = ...
                     public final Object eval(){ 
                                                         return new Ploc(false, new StringCatter("StrategyUtils.sv"), 101, 6, 101, 82, 2804, 2880);
                   }
                   }));
}
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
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
return "silver:compiler:extension:strategyattr:allTopDown";
}
/**
 * Before reporting StrategyExpr, forces the child and checks that its runtime type unifies with
 * StrategyExpr. A mismatch, or any Silver error raised while computing it, surfaces as a
 * TraceException that names child s.
 */
public final TypeRep getType() {
try{ if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s())) ) { 
throw new SilverInternalError("Unification failed.");
 } 
 } catch(final SilverException e) {
 throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allTopDown'", e);
 } 
return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}

 /**
  * Fills the recVarName slot of localAttributes, which both the local lookup and the forward tree
  * in evalForward read through context.localAsIsLazy.
  */
 static void initProductionAttributeDefinitions() { 
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_98_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown]
 = new Lazy() {public final Object eval(final DecoratedNode context){
OriginContext originCtx = context.originCtx;
// Appends "_allTopDown_rec" to this term's genName; for example, genName "st" gives
// "st_allTopDown_rec". The recursion variable's name therefore depends on this particular term's
// genName.
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),  new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
}}),
new StringCatter("_allTopDown_rec")
}, null);}};
 }

}
