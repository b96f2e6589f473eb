/*
 * Builds and describes tree nodes for the lexerClasses production, which holds one LexerClassList
 * child named cls plus a location annotation, and defines unparse as the child's unparse inside
 * braces. Attribute equations sit in static Lazy tables indexed by numbers from Init, so every
 * instance shares them. initProductionAttributeDefinitions fills the unparse slot, and that slot
 * is empty until it runs. The child may arrive as an unevaluated value and is forced on first use.
 * Factory builds nodes from argument arrays, and Prodleton rebuilds them from an AST after
 * checking the type, child count and annotation names.
 */
package silver.compiler.modification.copper;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Has exactly one child, at index i_cls, and one annotation, and never forwards.
 */
public final class PlexerClasses extends NLexerClasses {
public static final int i_cls = 0;
/**
 * Holds one entry per child, in child order, and is returned by Prodleton.getChildTypes.
 */
public static final String[] childTypes = {"silver:compiler:modification:copper:LexerClassList"};

/**
 * Sets the length of every per-local table below, so all of them share the same indexing.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClasses;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These two tables are sized by the parent nonterminal's attribute counts and indexed by attribute
 * number.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClasses.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClasses.num_syn_attrs];
/**
 * The outer length is 1 because there is one child; the inner arrays are created in the static
 * block.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

static {
	// Inner arrays are sized from the child nonterminal LexerClassList's counts, and their slots
	// start out null.
	childInheritedAttributes[i_cls] = new Lazy[NLexerClassList.num_inh_attrs];
	// The trans-inherited tables have one row per synthesized attribute of the child, and each row
	// is left null here.
	childTransInheritedAttributes[i_cls] = new Lazy[NLexerClassList.num_syn_attrs][];
	childTransDecSites[i_cls] = new Lazy[NLexerClassList.num_syn_attrs];
}

private Object cls;
/**
 * Stores cls as given, which may be a value still to be evaluated; forcing is deferred to
 * getChild_cls.
 */
public PlexerClasses(final NOriginInfo origin, final boolean isUniqueInvocation, Object cls, Object anno_silver_core_location) {
	super(isUniqueInvocation, anno_silver_core_location);
	this.cls = cls;
}
public PlexerClasses(final NOriginInfo origin, Object cls, Object anno_silver_core_location) {
	this(origin, false, cls, anno_silver_core_location);
}
public PlexerClasses(final boolean isUniqueInvocation, Object cls, Object anno_silver_core_location) {
	this(null, isUniqueInvocation, cls, anno_silver_core_location);
}
public PlexerClasses(Object cls, Object anno_silver_core_location) {
	this(null, cls, anno_silver_core_location);
}

public final NLexerClassList getChild_cls() {
	// Util.demand evaluates cls, and writing the result back means later calls and getChildLazy
	// see the forced node instead of evaluating it again.
	NLexerClassList result = (NLexerClassList)Util.demand(cls);;
	cls = result;
	return result;
}
public Object getChild(final int index) {
	switch (index) {
		case i_cls: return this.getChild_cls();
		// Any index other than 0 yields null rather than an exception.
		default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch (index) {
		case i_cls: return this.cls;
		default: return null;
	}
}
/**
 * No child has a decoration site, so every index returns null.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
		default: return null;
	}
}
public final int getNumberOfChildren() { return 1; }

public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
/**
 * Rebuilds an undecorated copy from the child's undecorated value in the given context, keeping
 * the same location annotation.
 */
public Node evalUndecorate(final DecoratedNode context) {
return new PlexerClasses(context.childUndecoratedLazy(i_cls), anno_silver_core_location);
}
public boolean hasForward() { return false; }
/**
 * hasForward returns false, so reaching this method means an inconsistency, and it throws.
 */
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClasses erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public Lazy getLocal(final int key) { return localAttributes[key]; }
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(int i) { return occurs_local[i];}

public String getName() { return "silver:compiler:modification:copper:lexerClasses"; }
/**
 * Forces the child, then checks that its runtime type unifies with LexerClassList.
 */
public final TypeRep getType() {

try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), Reflection.getType(getChild_cls()))) {
	throw new SilverInternalError("Unification failed.");
};
} catch (SilverException e) {
	// A failed unification, or any SilverException raised while forcing the child, is rethrown
	// with the child and production named.
	throw new TraceException("While constructing type of child 'cls' of production 'silver:compiler:modification:copper:lexerClasses'", e);
}return new BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
}

/**
 * Creates nodes from positional arrays: children[0] is cls and annotations[0] is location, while
 * originCtx is not used.
 */
public final static class Factory extends NodeFactory<NLexerClasses> {
 public final NLexerClasses invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
 return new PlexerClasses(children[0], annotations[0]);
}
public final AppTypeRep getType() {
 // Curried type: a function with one positional argument and the named argument "location",
 // applied to LexerClassList and then Location, giving LexerClasses.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:LexerClassList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:LexerClasses"));
}
public final String toString() { return "silver:compiler:modification:copper:lexerClasses"; }}
static void initProductionAttributeDefinitions() {

// unparse decorates the child, takes its unparse and wraps it in braces, so a child unparse of "x"
// gives "{x}", using nested StringCatter concatenation.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses] = new Lazy() { public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;

return new StringCatter(new StringCatter("{"), new StringCatter((StringCatter)context.childDecorated(i_cls).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList), new StringCatter("}")));
}};

}
/**
 * -1 is the entry for the single child.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * One shared Prodleton instance serves runtime reflection for this production.
 */
public static final RTTIManager.Prodleton<PlexerClasses> prodleton = new Prodleton();

public final static class Prodleton extends RTTIManager.Prodleton<PlexerClasses> {
 public Prodleton() { }

 /**
  * Checks the result type, then the child count, then the annotation names, and only then reifies
  * the child and the annotation, so a mismatch fails before any reification work.
  */
 public PlexerClasses reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

  assert annotationNames.length == annotationASTs.length;

  int locationIndex = 0;

  final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
  // Fails when the requested type cannot unify with LexerClasses.
  if (!TypeRep.unify(resultType, givenType)) {
   throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClasses AST.");
  }

  if (childASTs.length != 1) {
   throw new SilverError("Production silver:compiler:modification:copper:lexerClasses expected 1 child(ren), but got " + childASTs.length + ".");
  }

  // Arrays.equals requires the same length and order, so a missing or extra annotation is
  // rejected.
  final String[] expectedAnnotationNames = {"silver:core:location"};
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
   throw new SilverError("Production silver:compiler:modification:copper:lexerClasses expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object cls = null;
  Object anno_silver_core_location = null;

  try {
    // The child is reified against LexerClassList, and any failure is wrapped with the production
    // name, child name, child count 1 and index 0.
    cls = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), childASTs[0]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClasses", "cls", 1, 0, e);
  }

  try {
    // The location annotation is reified against silver:core:Location.
    anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClasses", "silver:core:location", e);
  }

  return new PlexerClasses(cls, anno_silver_core_location);
 }



 /**
  * Takes arrays already in child and annotation order and does no checking; counter starts again
  * at 0 because the annotations come in a separate array.
  */
 public PlexerClasses constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;
  Object cls = children[counter++];
  counter = 0;
  Object anno_silver_core_location = annos[counter++];

  return new PlexerClasses(cls, anno_silver_core_location);
 }



 public String getName() {
  return "silver:compiler:modification:copper:lexerClasses";
 }
 public RTTIManager.Nonterminalton<NLexerClasses> getNonterminalton() { return NLexerClasses.nonterminalton; }
 public String getTypeUnparse() {
  // Signature text shown when describing this production.
  return "top::LexerClasses ::= cls::LexerClassList ";
 }

 public int getChildCount() {
  return 1;
 }

 public int getAnnoCount() {
  return 1;
 }

 public String[] getOccursInh() {
  return PlexerClasses.occurs_inh;
 }

 public String[] getChildTypes() {
  return PlexerClasses.childTypes;
 }

 public Lazy[][] getChildInheritedAttributes() {
  return PlexerClasses.childInheritedAttributes;
 }

}

/**
 * Shared Factory instance that builds this production from argument arrays.
 */
public final static NodeFactory<NLexerClasses> factory = new Factory();
public RTTIManager.Prodleton<PlexerClasses> getProdleton() { return prodleton; }
}
