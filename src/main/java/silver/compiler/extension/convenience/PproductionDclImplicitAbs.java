/*
 * Represents a declaration written with the bare 'production' keyword and gives it meaning by
 * forwarding to PproductionDcl, with an 'abstract' keyword token built on the fly. The four
 * children are stored as possibly lazy values: the typed getters force each one and cache it,
 * while evalUndecorate and evalForward rebuild children through the DecoratedNode context instead.
 * The attribute tables are static, so every instance shares them, and they are sized from the
 * nonterminal attribute counts. Prodleton rebuilds nodes from reflected ASTs or from raw arrays
 * after checking child and annotation shape, and Factory builds them from positional arrays.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NProductionSignature;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PproductionDclImplicitAbs extends NAGDcl {
 /**
  * Child indices. The same order 0..3 is used by getChild, childTypes, the per-child tables,
  * reify's childASTs and the children arrays in constructDirect and Factory, so they must change
  * together.
  */
 public static final int i__G_3 = 0;
 public static final int i_id = 1;
 public static final int i_ns = 2;
 public static final int i_body = 3;
 /**
  * Slot 0 is null because child 0 is a terminal token with no nonterminal type name; the other
  * entries match the types reify and getType unify against.
  */
 public static final String[] childTypes = new String[]{ null,"silver:compiler:definition:core:Name","silver:compiler:definition:core:ProductionSignature","silver:compiler:definition:core:ProductionBody"};
 /**
  * Every per-local array below is sized from this count, so a key into them must lie in
  * 0..num_local_attrs-1.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_productionDclImplicitAbs;
 public static final String[] occurs_local = new String[num_local_attrs];
 public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
 public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
 /**
  * Outer length 4 gives one slot per child; the static block fills slots 1 to 3 only, so slot 0
  * for the keyword token stays null.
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
  * Every child gets -1 here, one entry per child index.
  */
 public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 static {
  // Inherited arrays are sized by each child's inherited count, and the translation tables by its
  // synthesized count.
  childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
  childTransInheritedAttributes[1] = new Lazy[NName.num_syn_attrs][];
  childTransDecSites[1] = new Lazy[NName.num_syn_attrs];
  childInheritedAttributes[2] = new Lazy[NProductionSignature.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NProductionSignature.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NProductionSignature.num_syn_attrs];
  childInheritedAttributes[3] = new Lazy[NProductionBody.num_inh_attrs];
  childTransInheritedAttributes[3] = new Lazy[NProductionBody.num_syn_attrs][];
  childTransDecSites[3] = new Lazy[NProductionBody.num_syn_attrs];
 }
 /**
  * Each holds either an unevaluated value or the forced result; the getters overwrite it with the
  * forced form.
  */
 private Object child__G_3;
 private Object child_id;
 private Object child_ns;
 private Object child_body;
 /**
  * The origin argument is accepted but not stored by this constructor; the location goes to the
  * superclass with the uniqueness flag.
  */
 public PproductionDclImplicitAbs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_core_location);
  this.child__G_3 = c__G_3;
  this.child_id = c_id;
  this.child_ns = c_ns;
  this.child_body = c_body;
 }
 /**
  * Defaults isUniqueInvocation to false.
  */
 public PproductionDclImplicitAbs(final NOriginInfo origin, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
  this(origin, false, c__G_3, c_id, c_ns, c_body, a_silver_core_location);
 }
 /**
  * Defaults origin to null.
  */
 public PproductionDclImplicitAbs(final boolean isUniqueInvocation, final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c__G_3, c_id, c_ns, c_body, a_silver_core_location);
 }
 /**
  * Both defaults apply: null origin and isUniqueInvocation false.
  */
 public PproductionDclImplicitAbs(final Object c__G_3, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
  this(null, c__G_3, c_id, c_ns, c_body, a_silver_core_location);
 }
 /**
  * Util.demand yields the child's value, and writing it back means later calls find it already
  * forced; the cast fails at run time if the stored value has another type.
  */
 public final TProduction_kwd getChild__G_3() {
  final TProduction_kwd result = (TProduction_kwd) Util.<TProduction_kwd>demand(child__G_3);
  child__G_3 = result;
  return result;
 }
 public final NName getChild_id() {
  final NName result = (NName) Util.<NName>demand(child_id);
  child_id = result;
  return result;
 }
 public final NProductionSignature getChild_ns() {
  final NProductionSignature result = (NProductionSignature) Util.<NProductionSignature>demand(child_ns);
  child_ns = result;
  return result;
 }
 public final NProductionBody getChild_body() {
  final NProductionBody result = (NProductionBody) Util.<NProductionBody>demand(child_body);
  child_body = result;
  return result;
 }
 /**
  * Forces the child through its getter; any index outside 0..3 gives null.
  */
 @Override public Object getChild(final int index) {
  switch(index) {
  case 0: return this.getChild__G_3();
  case 1: return this.getChild_id();
  case 2: return this.getChild_ns();
  case 3: return this.getChild_body();
  default: return null; // header nodes or errors.
  }
 }
 /**
  * Returns the stored child without forcing it, so a lazy child stays lazy.
  */
 @Override public Object getChildLazy(final int index) {
  switch(index) {
  case 0: return child__G_3;
  case 1: return child_id;
  case 2: return child_ns;
  case 3: return child_body;
  default: return null; // header nodes or errors.
  }
 }
 /**
  * No child has a decoration site, so every index, valid or not, yields null.
  */
 @Override public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null; // header nodes or errors.
  }
 }
 @Override public final int getNumberOfChildren() {
  return 4;
 }
 /**
  * Reads the shared static table directly; an index out of range throws
  * ArrayIndexOutOfBoundsException rather than returning null.
  */
 @Override public Lazy getSynthesized(final int index) {
  return PproductionDclImplicitAbs.synthesizedAttributes[index];
 }
 @Override public Lazy[] getLocalInheritedAttributes(final int key) {
  return PproductionDclImplicitAbs.localInheritedAttributes[key];
 }
 @Override public Lazy[] getChildInheritedAttributes(final int key) {
  return PproductionDclImplicitAbs.childInheritedAttributes[key];
 }
 @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return PproductionDclImplicitAbs.localTransInheritedAttributes[key];
 }
 @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return PproductionDclImplicitAbs.childTransInheritedAttributes[key];
 }
 @Override public Lazy[] getLocalTransDecSites(final int key) {
  return PproductionDclImplicitAbs.localTransDecSites[key];
 }
 @Override public Lazy[] getChildTransDecSites(final int key) {
  return PproductionDclImplicitAbs.childTransDecSites[key];
 }
 /**
  * The keyword token is copied from this node as is, while id, ns and body are taken undecorated
  * from the context; the location annotation is kept and origin becomes null.
  */
 @Override public Node evalUndecorate(final DecoratedNode context) {
  return new PproductionDclImplicitAbs(this.child__G_3, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ns), context.childUndecoratedLazy(i_body), this.anno_silver_core_location);
 }
 /**
  * Always true, so attributes not defined on this node are looked up through evalForward.
  */
 @Override public boolean hasForward() {
  return true;
 }
 /**
  * Builds the forward lazily: a new 'abstract' token, the original production keyword, and id, ns
  * and body as decorated by this node then undecorated. For example, a source "production foo ..."
  * thus behaves as the two-keyword form with the same name, signature and body.
  */
 @Override public Node evalForward(final DecoratedNode context) {
  return new PproductionDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
   @Override public final Object eval() {
    // The synthesized token gets a bogus location, since it never appeared in the source text.
    return new TAbstract_kwd(new StringCatter("abstract"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
   }
  }), context.childAsIsLazy(i__G_3), Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ns)), Thunk.transformUndecorate(context.childDecoratedLazy(i_body)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
   @Override public final Object eval() {
    // The forward's location is read from the term that was decorated, not from this node's field,
    // and cast to Alocation to reach the annotation.
    return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
   }
  }));
 }
 /**
  * Shared across instances; like the other tables it has no bounds check of its own.
  */
 @Override public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
 }
 @Override public Lazy getLocal(final int key) {
  return PproductionDclImplicitAbs.localAttributes[key];
 }
 @Override public Lazy getLocalDecSite(final int key) {
  return PproductionDclImplicitAbs.localDecSites[key];
 }
 @Override public boolean getLocalIsForward(final int key) {
  return PproductionDclImplicitAbs.localIsForward[key];
 }
 @Override public final int getNumberOfLocalAttrs() {
  return PproductionDclImplicitAbs.num_local_attrs;
 }
 @Override public final String getNameOfLocalAttr(final int index) {
  return PproductionDclImplicitAbs.occurs_local[index];
 }
 /**
  * Matches the Prodleton and Factory names, so all three identify the same production.
  */
 @Override public String getName() {
  return "silver:compiler:extension:convenience:productionDclImplicitAbs";
 }
 /**
  * Unifies each child's runtime type with its declared type, in child order, and stops at the
  * first failure; a SilverException raised inside each try is rethrown as a TraceException naming
  * that child. When all four pass, the result is AGDcl.
  */
 @Override public final TypeRep getType() {
  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild__G_3()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch(SilverException se) {
   throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", se);
  }
  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch(SilverException se) {
   throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", se);
  }
  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), Reflection.getType(this.getChild_ns()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch(SilverException se) {
   throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", se);
  }
  try {
   if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body()))) {
    throw new SilverInternalError("Unification failed.");
   }
  } catch(SilverException se) {
   throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", se);
  }
  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
 }
 /**
  * Empty: this production adds no attribute equations of its own.
  */
 static void initProductionAttributeDefinitions() {
 }
 /**
  * Runtime type information for this production, used when rebuilding nodes from reflected ASTs or
  * from plain arrays.
  */
 static public final class Prodleton extends RTTIManager.Prodleton<PproductionDclImplicitAbs> {
  public Prodleton() {
  }
  /**
   * Checks the shape before reifying any child: result type first, then child count, then
   * annotation names, so a malformed AST fails before any child work is done.
   */
  @Override public PproductionDclImplicitAbs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
   // Only checked when assertions are enabled; otherwise unequal lengths pass on silently.
   assert(annotationNames.length == annotationASTs.length);
   int ia_silver_core_location = 0;
   TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
   // Unification may bind type variables in resultType; a mismatch raises SilverError naming both
   // types.
   if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:productionDclImplicitAbs AST.");
   }
   if(childASTs.length != 4) {
    throw new SilverError("Production silver:compiler:extension:convenience:productionDclImplicitAbs expected 4 child(ren), but got " + childASTs.length + ".");
   }
   // Names must match exactly and in order, so ["silver:core:location"] passes, while an empty
   // array fails with "expected silver:core:location annotation(s), but got none".
   String[] expectedAnnotationNames = new String[] { "silver:core:location" };
   if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:extension:convenience:productionDclImplicitAbs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
   }
   Object c__G_3 = null;
   // Each child is reified against its declared type in index order; a failure is wrapped with the
   // production name, child name, child count 4 and child index.
   try {
    c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[0]);
   } catch(SilverException silver_exc_$G_52) {
    throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "_G_3", 4, 0, silver_exc_$G_52);
   }
   Object c_id = null;
   try {
    c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
   } catch(SilverException silver_exc_id3) {
    throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "id", 4, 1, silver_exc_id3);
   }
   Object c_ns = null;
   try {
    c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[2]);
   } catch(SilverException silver_exc_ns4) {
    throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "ns", 4, 2, silver_exc_ns4);
   }
   Object c_body = null;
   try {
    c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]);
   } catch(SilverException silver_exc_body5) {
    throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "body", 4, 3, silver_exc_body5);
   }
   Object a_silver_core_location = null;
   try {
    // The name check above ensures exactly one annotation name, so index 0 is the location AST
    // whenever the two arrays have equal length.
    a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
   } catch(SilverException silver_exc_core_location5) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "silver:core:location", silver_exc_core_location5);
   }
   return new PproductionDclImplicitAbs(c__G_3, c_id, c_ns, c_body, a_silver_core_location);
  }
  /**
   * Takes children positionally in index order and resets the counter to 0 for the annotations;
   * array lengths are not checked, so short arrays throw.
   */
  @Override
  public PproductionDclImplicitAbs constructDirect(final Object[] children, final Object[] annos) {
   int counter = 0;
   final Object c__G_3 = children[counter];
   ++counter;
   final Object c_id = children[counter];
   ++counter;
   final Object c_ns = children[counter];
   ++counter;
   final Object c_body = children[counter];
   ++counter;
   counter = 0;
   final Object a_silver_core_location = annos[counter];
   ++counter;
   return new PproductionDclImplicitAbs(c__G_3, c_id, c_ns, c_body, a_silver_core_location);
  }
  @Override public String getName() {
   return "silver:compiler:extension:convenience:productionDclImplicitAbs";
  }
  /**
   * Ties this production to the AGDcl nonterminal, matching the result type used in getType and
   * reify.
   */
  @Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
   return NAGDcl.nonterminalton;
  }
  /**
   * Human-readable signature; the leading 'production' is the keyword child 0.
   */
  @Override public String getTypeUnparse() {
   return "top::AGDcl ::= 'production' id::Name ns::ProductionSignature body::ProductionBody ";
  }
  @Override public int getChildCount() {
   return 4;
  }
  @Override public int getAnnoCount() {
   return 1;
  }
  public String[] getOccursInh() {
   return PproductionDclImplicitAbs.occurs_inh;
  }
  @Override public String[] getChildTypes() {
   return PproductionDclImplicitAbs.childTypes;
  }
  @Override public Lazy[][] getChildInheritedAttributes() {
   return PproductionDclImplicitAbs.childInheritedAttributes;
  }
 }
 @Override public RTTIManager.Prodleton<PproductionDclImplicitAbs> getProdleton() {
  return PproductionDclImplicitAbs.prodleton;
 }
 /**
  * One shared Prodleton per class, returned by getProdleton for every instance.
  */
 public static final RTTIManager.Prodleton<PproductionDclImplicitAbs> prodleton = new PproductionDclImplicitAbs.Prodleton();
 public static final NodeFactory<NAGDcl> factory = new Factory();
 /**
  * Builds nodes from positional arrays; originCtx is not used, so created nodes get no origin.
  */
 public static final class Factory extends NodeFactory<NAGDcl> {
  public Factory() { }
  @Override
  public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
   return new PproductionDclImplicitAbs(children[0], children[1], children[2], children[3], annotations[0]);
  }
  @Override
  public final AppTypeRep getType() {
   // Curried type: a four-argument function type with one named annotation "location", applied in
   // turn to the four child types in index order, then Location, then the result AGDcl.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }
  @Override
  public final String toString() {
   return "silver:compiler:extension:convenience:productionDclImplicitAbs";
  }
 }
}
