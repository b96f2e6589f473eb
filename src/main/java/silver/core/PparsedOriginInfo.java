/*
 * Defines one production of the OriginInfo nonterminal, with three children: an origin type, a
 * source Location and a list of origin notes. Each child is stored as given, either a value or a
 * delayed one, and is forced and cached on its first typed read. Static tables, indexed by
 * attribute number, hold the attribute equations that every instance shares;
 * initProductionAttributeDefinitions fills three synthesized slots, and the remaining slots stay
 * null. Prodleton rebuilds a node from AST pieces after checking the result type, the child count
 * and the annotations, while Factory builds a node from a plain argument array.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PparsedOriginInfo extends NOriginInfo {
/**
 * Child positions used by getChild, getChildLazy, the context lookups and Factory.invoke; they
 * must stay in step with the order of childTypes.
 */
public static final int i_typ = 0;
public static final int i_source = 1;
public static final int i_notes = 2;
/**
 * Index 2 (notes) is null, while the other two entries name the nonterminal type of their child.
 */
public static final String[] childTypes = { "silver:core:OriginInfoType", "silver:core:Location", null };
public static final int num_local_attrs = Init.count_local__ON__silver_core_parsedOriginInfo;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These attribute tables are static, so one set of equations serves every instance; a slot with no
 * equation stays null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NOriginInfo.num_syn_attrs];
/**
 * One slot per child, but the static block below gives arrays only to slots 0 and 1, so slot 2
 * (notes) stays null in all three tables.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the three children.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// Child 0's tables are sized by OriginInfoType's attribute counts and child 1's by Location's, so
// an attribute number from the wrong nonterminal can fall outside the array.
childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[NOriginInfoType.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NOriginInfoType.num_syn_attrs];
childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];

}

 
/**
 * Each field starts as whatever the constructor got and is overwritten with the forced value on
 * the first getter call.
 */
private Object child_typ;
private Object child_source;
private Object child_notes;
/**
 * The origin argument is not stored; only isUniqueInvocation is passed to the superclass.
 */
public PparsedOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_typ, final Object c_source, final Object c_notes) {
super(isUniqueInvocation);
this.child_typ = c_typ;
this.child_source = c_source;
this.child_notes = c_notes;
}

/**
 * Shorter forms chain down to the full constructor, filling in false for isUniqueInvocation and
 * null for origin.
 */
public PparsedOriginInfo(final NOriginInfo origin, final Object c_typ, final Object c_source, final Object c_notes) {
this(origin, false, c_typ, c_source, c_notes);
}

public PparsedOriginInfo(final boolean isUniqueInvocation, final Object c_typ, final Object c_source, final Object c_notes) {
this((NOriginInfo) null, isUniqueInvocation, c_typ, c_source, c_notes);
}


public PparsedOriginInfo(final Object c_typ, final Object c_source, final Object c_notes) {
this((NOriginInfo) null, c_typ, c_source, c_notes);
}


public final NOriginInfoType getChild_typ() {
  // Util.demand forces a delayed value, and writing the result back means later calls skip that
  // step; the cast fails with ClassCastException if the child is not an NOriginInfoType.
  final NOriginInfoType result = (NOriginInfoType) Util.demand(child_typ);
  child_typ = result;
  return result;
}

public final NLocation getChild_source() {
  final NLocation result = (NLocation) Util.demand(child_source);
  child_source = result;
  return result;
}

public final ConsCell getChild_notes() {
  final ConsCell result = (ConsCell) Util.demand(child_notes);
  child_notes = result;
  return result;
}

/**
 * Forces the child, unlike getChildLazy, which returns the stored object untouched; any index
 * other than 0, 1 or 2 gives null.
 */
public Object getChild(final int index) {
  switch(index) {
  case 0: {
    return getChild_typ();
  }
  case 1: {
    return getChild_source();
  }
  case 2: {
    return getChild_notes();
  }
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
 switch(index) {
  case 0: {
    return child_typ;
  }
  case 1: {
    return child_source;
  }
  case 2: {
    return child_notes;
  }
  default: return null;
 }
}

@Override
public Lazy getChildDecSite(final int index) {
 // No child has a declaration site here, so every index returns null.
 switch(index) {
  default: return null;
 }
}

public final int getNumberOfChildren() {
return 3;
}

/**
 * The index is a synthesized-attribute number; only the three slots filled in
 * initProductionAttributeDefinitions are non-null.
 */
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}

public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}

public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}

public Node evalUndecorate(final DecoratedNode context) {
// typ and source are taken in undecorated form from the context, while notes is reused exactly as
// this node stores it.
return new silver.core.PparsedOriginInfo(context.childUndecoratedLazy(i_typ), context.childUndecoratedLazy(i_source), child_notes);
}

/**
 * Because this returns false, evalForward is not expected to run; it throws if it does.
 */
public boolean hasForward() {
return false;
}

public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:core:parsedOriginInfo erroneously claimed to forward");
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

@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
  return "silver:core:parsedOriginInfo";
}


@Override
public final TypeRep getType() {
  try {
    // Forcing each child here means getType evaluates all three children; a failed unification is
    // wrapped in a TraceException that names the child.
    if (!TypeRep.unify(new BaseTypeRep("silver:core:OriginInfoType"), Reflection.getType(getChild_typ()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException se) {
    throw new common.exceptions.TraceException("While constructing type of child 'typ' of production 'silver:core:parsedOriginInfo'", se);
  }
  
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_source()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException se) {
    throw new common.exceptions.TraceException("While constructing type of child 'source' of production 'silver:core:parsedOriginInfo'", se);
  }
  
  try {
    // The notes child must unify with a list of OriginNote, written as the [] type applied to
    // OriginNote.
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), Reflection.getType(getChild_notes()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException se) {
    throw new common.exceptions.TraceException("While constructing type of child 'notes' of production 'silver:core:parsedOriginInfo'", se);
  }
  // The result is OriginInfo whatever the children turned out to be, once all three checks pass.
  return new BaseTypeRep("silver:core:OriginInfo");
}

/**
 * Reflection hooks for this production, shared through the single prodleton instance below.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PparsedOriginInfo> {
@Override
public PparsedOriginInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// This check runs only when Java assertions are enabled.
assert(annotationNames.length == annotationASTs.length);
// Check that the requested result type matches this production's type
{
  final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
  // A resultType that does not unify with OriginInfo stops reification with an error naming both
  // types.
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parsedOriginInfo AST.");
  }
}

// Check for the correct number of children
if (childASTs.length != 3) {
  // For example, two child ASTs give the message "expected 3 child(ren), but got 2.".
  throw new SilverError("Production silver:core:parsedOriginInfo expected 3 child(ren), but got " + childASTs.length + ".");
}

// Check for the correct set of annotations
final String[] expectedAnnotationNames = new String[] {  };
// The expected list is empty, so any annotation at all fails, and only an empty annotationNames
// array passes.
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:core:parsedOriginInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// Reify children
Object c_typ = null;
try {
  // Each child is reified against its declared type using the same rules; a failure is rethrown
  // with the child's name, the child count 3 and its position.
  c_typ = Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), childASTs[0]);
} catch (common.exceptions.SilverException se) {
  throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "typ", 3, 0, se);
} 
Object c_source = null;
try {
  c_source = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
} catch (common.exceptions.SilverException se) {
  throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "source", 3, 1, se);
} 
Object c_notes = null;
try {
  c_notes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), childASTs[2]);
} catch (common.exceptions.SilverException se) {
  throw new common.exceptions.ChildReifyTraceException("silver:core:parsedOriginInfo", "notes", 3, 2, se);
} 

// Construct node
return new silver.core.PparsedOriginInfo(c_typ, c_source, c_notes);
}

@Override
public PparsedOriginInfo constructDirect(final Object[] children, final Object[] annos) {
// Children are read in declaration order, typ then source then notes; annos is not read.
int counter=0;
final Object c_typ = children[counter];
counter++;
final Object c_source = children[counter];
counter++;
final Object c_notes = children[counter];
counter++;
counter=0;
return new silver.core.PparsedOriginInfo(c_typ, c_source, c_notes);
}

public String getName() {
return "silver:core:parsedOriginInfo";
}

@Override
public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
return NOriginInfo.nonterminalton;
}

@Override
public String getTypeUnparse() {
// Human-readable signature of the production, giving the child names and their types.
return "top::OriginInfo ::= typ::OriginInfoType source::Location notes::[OriginNote] ";
}

@Override
public int getChildCount() {
return 3;
}

@Override
public int getAnnoCount() {
return 0;
}

public String[] getOccursInh() {
return occurs_inh;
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

 /**
  * Single shared instance, which getProdleton returns for every node.
  */
 public static final RTTIManager.Prodleton<PparsedOriginInfo> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PparsedOriginInfo> getProdleton() {
  return prodleton;
}

public static final class Factory extends NodeFactory<NOriginInfo> {
  @Override
  public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx and annotations are not used; children are picked by the i_ constants, so the
    // array must follow typ, source, notes order.
    return new PparsedOriginInfo(children[i_typ], children[i_source], children[i_notes]);
  }

  @Override
  public final AppTypeRep getType() {
    // Curried function type: a three-argument function applied in turn to OriginInfoType, Location
    // and [OriginNote], giving OriginInfo.
    return
      new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(3, new String[] { }),
              new BaseTypeRep("silver:core:OriginInfoType")
            ),
            new BaseTypeRep("silver:core:Location")
          ),
          new AppTypeRep(
            new BaseTypeRep("[]"),
            new BaseTypeRep("silver:core:OriginNote")
          )
        ),
        new BaseTypeRep("silver:core:OriginInfo")
      );
  }

  @Override
  public final String toString() {
    return "silver:core:parsedOriginInfo";
  }
}

public static final NodeFactory<NOriginInfo> factory = new Factory();
/**
 * Installs the three synthesized equations into the shared table; until this runs, getSynthesized
 * returns null for those attributes.
 */
static void initProductionAttributeDefinitions() {
silver.core.PparsedOriginInfo.synthesizedAttributes[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// This production always reports itself as newly constructed.
return true;  }
};
silver.core.PparsedOriginInfo.synthesizedAttributes[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Returns the notes list as stored, without decorating it.
return context.childAsIs(i_notes);
  }
};
silver.core.PparsedOriginInfo.synthesizedAttributes[Init.silver_core_originType__ON__silver_core_OriginInfo] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Decorates the typ child and then undecorates it, so the caller receives a plain OriginInfoType
// node.
return (NOriginInfoType)
context.childDecorated(i_typ).undecorate();
  }
};
}
}
