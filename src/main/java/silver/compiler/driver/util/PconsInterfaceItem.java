/*
 * Defines the cons node of an interface-item list: it holds a head InterfaceItem and a tail
 * InterfaceItems, stores both as given and evaluates each on first access. The static tables of
 * Lazy attribute equations are shared by every instance, and the decoration runtime reaches them
 * through the get… accessors by attribute index. initProductionAttributeDefinitions fills the
 * interfaceErrors collection with an empty base and ten pieces. Each piece reports a missing item
 * when a flag or Maybe attribute of this node says it is absent. The nested Prodleton rebuilds
 * nodes from ASTs after checking type, arity and annotations, and Factory builds nodes from a
 * positional child array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PconsInterfaceItem extends NInterfaceItems {

/**
 * Child slot indexes. Every per-child array and each getChild switch relies on them, so h is slot
 * 0 and t is slot 1.
 */
public static final int i_h = 0;
public static final int i_t = 1;
/**
 * Type names of the children in slot order, handed to reflection through the Prodleton's
 * getChildTypes.
 */
public static final String[] childTypes = {"silver:compiler:driver:util:InterfaceItem","silver:compiler:driver:util:InterfaceItems",};
/**
 * All local-attribute tables below are sized by this count. If it is zero they are empty, and any
 * key passed to the local getters throws ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_consInterfaceItem;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
/**
 * Indexed by the Init number of a synthesized attribute. A slot this file gives no equation stays
 * null, so getSynthesized returns null for it.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];

/**
 * The outer dimension is 2, one entry per child slot. The static block below fills each entry.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

static { 
  // Each child's tables are sized by its own nonterminal's counts: the head by InterfaceItem and
  // the tail by InterfaceItems. The trans tables are indexed by synthesized-attribute number, not
  // inherited.
  childInheritedAttributes[i_h] = new Lazy[NInterfaceItem.num_inh_attrs];
  childTransInheritedAttributes[i_h] = new Lazy[NInterfaceItem.num_syn_attrs][];
  childTransDecSites[i_h] = new Lazy[NInterfaceItem.num_syn_attrs];
  childInheritedAttributes[i_t] = new Lazy[NInterfaceItems.num_inh_attrs];
  childTransInheritedAttributes[i_t] = new Lazy[NInterfaceItems.num_syn_attrs][];
  childTransDecSites[i_t] = new Lazy[NInterfaceItems.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * One entry per child, in slot order.
 */
public static final int[] childInhContextTypeVars = { -1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either a finished value or something Util.demand still has to evaluate. The typed getters
 * overwrite it with the demanded result.
 */
private Object child_h;
private Object child_t;

/**
 * Passes only the uniqueness flag to the base class and stores both children as given, without
 * evaluating them.
 */
public PconsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
  super(isUniqueInvocation);
  this.child_h = c_h;
  this.child_t = c_t;
}
/**
 * The shorter overloads fill in isUniqueInvocation = false and origin = null, and all of them end
 * in the four-argument constructor.
 */
public PconsInterfaceItem(final NOriginInfo origin, final Object c_h, final Object c_t) {
  this(origin, false, c_h, c_t);
}
public PconsInterfaceItem(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
  this(null, isUniqueInvocation, c_h, c_t);
}
public PconsInterfaceItem(final Object c_h, final Object c_t) {
  this((NOriginInfo) null, c_h, c_t);
}
public final NInterfaceItem getChild_h() {
  // The cast assumes the demanded head is an NInterfaceItem and throws ClassCastException
  // otherwise. Writing the result back to the field means later calls, and getChildLazy, see the
  // evaluated value instead of demanding again.
  final NInterfaceItem result = (NInterfaceItem) Util.demand(child_h);
  child_h = result;
  return result;
}
public final NInterfaceItems getChild_t() {
  // Same demand-and-store step as the head getter, with the cast set to NInterfaceItems.
  final NInterfaceItems result = (NInterfaceItems) Util.demand(child_t);
  child_t = result;
  return result;
}

@Override
public Object getChild(final int index) {
  // Evaluates the child through the typed getters, so a call here also replaces the stored field.
  // Any index other than 0 or 1 yields null instead of throwing.
  switch(index) {
  case i_h : return getChild_h();
  case i_t : return getChild_t();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the raw field. Before the typed getter has run that is the unevaluated object passed
  // to the constructor, and afterwards it is the demanded value.
  switch(index) {
  case i_h : return child_h;
  case i_t : return child_t;
  default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int index) {
  // No child has a decoration site, so every index, valid or not, yields null.
  switch(index) {
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

@Override
public Lazy getSynthesized(final int index) {
  // Plain array lookups keyed by Init attribute numbers. An index outside the table's size throws,
  // and an index with no equation returns null.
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
  // Rebuilds a fresh node from the context's undecorated children, passed lazily, so the children
  // are not evaluated here. Origin is dropped because the two-argument constructor sets it to
  // null.
  return new PconsInterfaceItem(
context.childUndecoratedLazy(i_h),
context.childUndecoratedLazy(i_t)
  );

}
@Override
public boolean hasForward() {
  // The node never forwards, so evalForward below is reachable only if a caller ignores this flag,
  // and then it throws.
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:util:consInterfaceItem erroneously claimed to forward");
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
public final String getNameOfLocalAttr(int index) {
  return occurs_local[index];
}


@Override
public String getName() {
  return "silver:compiler:driver:util:consInterfaceItem";
}

@Override
public final TypeRep getType() {
  try {
    // Evaluates the head and unifies its runtime type with InterfaceItem. A false unify becomes
    // SilverInternalError, and that error or any other SilverException raised here is wrapped in a
    // TraceException that names child h.
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"), (TypeRep) Reflection.getType(this.getChild_h())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:driver:util:consInterfaceItem'", sex);
  }

  try {
    // Same check for the tail against InterfaceItems, reported under child t.
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), (TypeRep) Reflection.getType(this.getChild_t())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 't' of production 'silver:compiler:driver:util:consInterfaceItem'", sex);
  }

  // The result type has no type variables, so it is always the same base type once both children
  // pass.
  return new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
}

static void initProductionAttributeDefinitions() {
    // This null check is repeated before every setBase and addPiece, so each block works no matter
    // which one creates the CAinterfaceErrors slot. Once the slot exists, the later checks change
    // nothing.
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).setBase(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Reads the maybeGrammarSource Maybe, decorates it with this node as parent and no inherited
// attributes, then reads isJust. Example: if the value is nothing, isJust is false and the piece
// yields the one-element list ["Missing item grammarSource"]; if it is a just, the piece yields
// nil.
return !((Boolean)((Decorable)context.synthesized(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item grammarSource"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Same Maybe test for maybeGrammarTime, which produces "Missing item grammarTime" when the value
// is absent.
return !((Boolean)((Decorable)context.synthesized(Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item grammarTime"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Same Maybe test for maybeDeclaredName.
return !((Boolean)((Decorable)context.synthesized(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item declaredName"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// From here on the pieces read Boolean has… flags straight off this node, with no decoration step.
// A false flag yields a one-element error list, and a true flag yields nil.
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item moduleNames"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item exportedGrammars"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Reports a missing optionalGrammars item when hasOptionalGrammars is false.
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item optionalGrammars"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item condBuild"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Reports a missing allGrammarDependencies item when hasAllGrammarDependencies is false.
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item allGrammarDependencies"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item defs"), ConsCell.nil) : ConsCell.nil;
    	}
    });
    if(null == synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]) {
     synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems); 
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
    	public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Last piece: reports missing occursDefs. How the ten pieces and the base are combined is up to
// CAinterfaceErrors.
return !((Boolean)context.synthesized(Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Missing item occursDefs"), ConsCell.nil) : ConsCell.nil;
    	}
    });
}

/**
 * Runtime type information for this production. It rebuilds a node from an AST and exposes the
 * child types, counts and inherited-attribute table to reflection.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PconsInterfaceItem> {

@Override
public PconsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Annotation names and values must be paired one to one. The check runs only when Java assertions
// are enabled.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
// Rejects a request for any result type that does not unify with InterfaceItems before any child
// AST is read.
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:consInterfaceItem AST.");
}

// Example: three child ASTs produce "expected 2 child(ren), but got 3." and nothing is reified.
if(childASTs.length != 2)
  throw new SilverError("Production silver:compiler:driver:util:consInterfaceItem expected 2 child(ren), but got " + childASTs.length + ".");

{
// The expected name list is empty, so any annotation makes the arrays unequal and raises the
// error.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:util:consInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_h = null;
try {
  // Each child is reified against its declared type. A failure is rewrapped with the production
  // name, the child name, the arity 2 and the child's index (0 for h, 1 for t).
  c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "h", 2, 0, e);
}
Object c_t = null;
try {
  c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "t", 2, 1, e);
}
// Nodes rebuilt from an AST get a null origin and isUniqueInvocation = false.
return new PconsInterfaceItem(c_h, c_t);
}

@Override
public PconsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
// Reads the children positionally and ignores annos. An array shorter than two entries throws
// ArrayIndexOutOfBoundsException.
Object c_h = children[counter];counter++;
Object c_t = children[counter];counter++;
counter = 0;
return new PconsInterfaceItem(c_h, c_t);
}

@Override
public String getName() {
  return "silver:compiler:driver:util:consInterfaceItem";
}

@Override
public RTTIManager.Nonterminalton<NInterfaceItems> getNonterminalton() {
  return NInterfaceItems.nonterminalton;
}

@Override
public String getTypeUnparse() {
  // Source-form signature: the result top and the children h and t, in slot order.
  return "top::InterfaceItems ::= h::InterfaceItem t::InterfaceItems ";
}

@Override
public int getChildCount() {
  return 2;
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

} /* end prodleton */

/**
 * A single shared Prodleton instance, returned by getProdleton on every node.
 */
public static final RTTIManager.Prodleton<PconsInterfaceItem> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PconsInterfaceItem> getProdleton() { return prodleton; }
public static final class Factory extends NodeFactory<NInterfaceItems> {

@Override
public final NInterfaceItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Ignores originCtx and annotations. Children 0 and 1 become h and t without being evaluated.
  return new PconsInterfaceItem(children[0], children[1]);
}

@Override
public final AppTypeRep getType() {
  // A two-parameter function type built by applying it first to InterfaceItem, then to
  // InterfaceItems, and last to the InterfaceItems result, giving (InterfaceItem, InterfaceItems)
  // -> InterfaceItems.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}),new BaseTypeRep("silver:compiler:driver:util:InterfaceItem")),new BaseTypeRep("silver:compiler:driver:util:InterfaceItems")),new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:util:consInterfaceItem";
}

}

/**
 * A single shared factory, used where the production is called like a function.
 */
public static final NodeFactory<NInterfaceItems> factory = new Factory();

}
