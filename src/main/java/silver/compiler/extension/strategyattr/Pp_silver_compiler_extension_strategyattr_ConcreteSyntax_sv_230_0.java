/*
 * Defines one childless production of the StrategyExprs_c nonterminal whose only input is a
 * location annotation. Attribute equations live in static Lazy tables that every instance shares.
 * initProductionAttributeDefinitions fills two of those tables' slots: unparse gives an empty
 * string and ast gives a PnilStrategyExpr. The instance getters then read those slots by index.
 * Nodes are built through the constructors, the Prodleton (by reifying an AST or by direct
 * construction) or the Factory, and each of these paths needs the location value.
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
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The node has no children and no forward, so its child lookups return null or use zero-length
 * tables, and its equations come only from the static arrays below.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 extends NStrategyExprs_c {
public static final String[] childTypes = new String[0];

/**
 * Init supplies the count of local attributes, which sizes every per-local table; the per-child
 * tables have length zero because the production takes no children.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables are static, so every instance shares them; a slot holds null until
 * initProductionAttributeDefinitions assigns it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs_c.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs_c.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
public static final Lazy[][] childTransDecSites = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[0];
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin argument is not passed on; only isUniqueInvocation and location reach the superclass.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
super(isUniqueInvocation, location);
}

public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final NOriginInfo origin, final Object location) {
this(origin, false, location);
}

public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final boolean isUniqueInvocation, final Object location) {
this(null, isUniqueInvocation, location);
}

/**
 * The chain runs location to (null, location) to (null, false, location), so a node built this way
 * has isUniqueInvocation false.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(final Object location) {
this(null, location);
}

/**
 * With zero children, every index falls to the default case and yields null.
 */
@Override
public final Object getChild(final int index) {
switch (index) {
default:
return null;
}
}
@Override
public final Object getChildLazy(final int index) {
switch (index) {
default:
return null;
}
}
@Override
public final Lazy getChildDecSite(final int index) {
switch (index) {
default:
return null;
}
}
@Override
public final int getNumberOfChildren() {
return 0;
}
/**
 * The index is one of the Init attribute constants; a slot with no equation returns null, and an
 * index beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
 */
@Override
public final Lazy getSynthesized(final int index) {
return this.synthesizedAttributes[index];
}
@Override
public final Lazy[] getLocalInheritedAttributes(final int key) {
return this.localInheritedAttributes[key];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int key) {
// childInheritedAttributes has length zero, so any key here throws ArrayIndexOutOfBoundsException.
return this.childInheritedAttributes[key];
}
@Override
public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
return this.localTransInheritedAttributes[key];
}
@Override
public final Lazy[][] getChildTransInheritedAttributes(final int key) {
return this.childTransInheritedAttributes[key];
}
@Override
public final Lazy[] getLocalTransDecSites(final int key) {
return this.localTransDecSites[key];
}
@Override
public final Lazy[] getChildTransDecSites(final int key) {
return this.childTransDecSites[key];
}

/**
 * Undecorating yields this same instance.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return this;
}
/**
 * Callers must check this before evalForward, which always throws for this production.
 */
@Override
public boolean hasForward() {
  return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 erroneously claimed to forward");
}
@Override
public final Lazy getForwardInheritedAttributes(final int index) {
  return this.forwardInheritedAttributes[index];
}

@Override
public final Lazy getLocal(final int key) {
return this.localAttributes[key];
}
@Override
public final Lazy getLocalDecSite(final int key) {
return this.localDecSites[key];
}
@Override
public final boolean getLocalIsForward(final int key) {
return this.localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return this.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return this.occurs_local[index];
}

@Override
public final String getName() {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0";
}
/**
 * Each call allocates a fresh BaseTypeRep naming the nonterminal.
 */
@Override
public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");
}

/**
 * Must run before any node of this production evaluates unparse or ast; otherwise getSynthesized
 * returns null for those slots.
 */
static void initProductionAttributeDefinitions() {
// The unparse of this production is the empty string, wrapped as a StringCatter.
Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new common.StringCatter("");
}
};
// The ast attribute maps this concrete node to a fresh PnilStrategyExpr built with the argument
// false.
Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new silver.compiler.extension.strategyattr.PnilStrategyExpr(false);
}
};

}
/**
 * This single shared instance is what getProdleton returns for every node.
 */
public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> {
public Prodleton() {}

@Override
public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
int locationIndex = 0;

// Type check
final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c");

// If the requested resultType cannot unify with StrategyExprs_c, the error reports both types and
// the production name.
if (!TypeRep.unify(resultType, givenType)) {
  throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 AST." );
}

// Reify children
if (childASTs.length != 0) { throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 expected 0 child(ren), but got " + childASTs.length + "."); }

// (Reify) Verify annotations provided are correct
final String[] expectedAnnotationNames =
  new String[] {"silver:core:location"};
// Arrays.equals needs the same length and order, so the names must be exactly the one entry
// "silver:core:location"; for example, an empty annotationNames array fails here with the message
// "got none".
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

// (Reify) Reify all annotation values
Object location = null;
// A failure while converting the location AST is wrapped so the trace names both the production
// and the annotation.
try {
  location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0", "silver:core:location", e);
}

return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(location);
}

@Override
public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
counter = 0;
Object location = annos[counter];
counter++;
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(location);
}

@Override
public final String getName() {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0";
}

@Override
public final RTTIManager.Nonterminalton<NStrategyExprs_c> getNonterminalton() {
return NStrategyExprs_c.nonterminalton;
}

@Override
public final String getTypeUnparse() {
// The signature shows no children after "::=", which matches getChildCount returning 0.
return " => top::StrategyExprs_c ::= ";
}

@Override
public int getChildCount() {
return 0;
}

@Override
public int getAnnoCount() {
// The single annotation is location, which matches the one name reify expects.
return 1;
}

public final String[] getOccursInh() {
return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.occurs_inh;
}

public final String[] getChildTypes() {
return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.childTypes;
}

public final common.Lazy[][] getChildInheritedAttributes() {
return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.childInheritedAttributes;
}
}

@Override
public final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0> getProdleton() {
  return prodleton;
}

 /**
  * This shared factory builds nodes from an annotation array without going through the Prodleton.
  */
 public static final NodeFactory<NStrategyExprs_c> factory = new Factory();

 public static final class Factory extends NodeFactory<NStrategyExprs_c> {
  public Factory() {}

  @Override
  public final NStrategyExprs_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(annotations[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // The type is a function with zero positional parameters and one named parameter, "location",
    // applied to Location and then to the result type StrategyExprs_c.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, (new String[]{"location"})), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0";
  }

}

}
