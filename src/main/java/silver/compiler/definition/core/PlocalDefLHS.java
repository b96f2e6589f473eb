/*
 * Defines the DefLHS production for the left side of a definition whose target is a local. It
 * wraps one child, a decorated QName, and carries a location annotation. Attribute equations are
 * installed as Lazy objects into static arrays indexed by Init slots when
 * initProductionAttributeDefinitions runs, and DecoratedNode reads them back through the getters.
 * Before that method runs, those slots hold null. The equations pass name and unparse through from
 * the child and take typerep from the child's looked-up type scheme. They flag an error when the
 * attribute being defined is not inherited. Prodleton and Factory build instances from a reflected
 * AST or from plain argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PlocalDefLHS extends NDefLHS {
/**
 * Index of the single child. The equations use it with childDecorated, childDecoratedLazy and
 * childDecoratedSynthesizedLazy.
 */
public static final int i_q = 0;

/**
 * Holds one entry for the one child, left null.
 */
public static final String childTypes [] = new String [] {
  null,
};

/**
 * Number of local attribute slots. It sizes every local array below, so each local key must fall
 * in 0 to num_local_attrs - 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_localDefLHS;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Nothing shown here fills this array; with hasForward false, its getter only ever returns what
 * another class stores.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
/**
 * Each of these arrays has one row per child. Row 0 is sized by QName's inherited count for plain
 * inherited attributes, and by QName's synthesized count for translation attributes and their
 * decoration sites.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
  childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
  childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Holds -1 for the only child; localInhContextTypeVars is left as Java's default of zero for every
 * slot.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the child as passed in, possibly an unevaluated thunk, until getChild_q replaces it with
 * the demanded DecoratedNode.
 */
private Object q;
/**
 * Neither origin nor isUniqueInvocation reaches the superclass, which always receives true plus
 * the location.
 */
public PlocalDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
  super(true, a_silver_core_location);
  this.q = c_q;
}
/**
 * The overloads chain to the full constructor, defaulting origin to null and isUniqueInvocation to
 * false.
 */
public PlocalDefLHS(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
  this(origin, false, c_q, a_silver_core_location);
}
public PlocalDefLHS(final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_q, a_silver_core_location);
}
public PlocalDefLHS(final Object c_q, final Object a_silver_core_location) {
  this(null, c_q, a_silver_core_location);
}

/**
 * Forces q through Util.demand and writes the result back. Later calls and getChildLazy then see
 * the DecoratedNode rather than re-demanding a thunk.
 */
public final DecoratedNode getChild_q() {
  final DecoratedNode result = (DecoratedNode)Util.demand(q);
  q = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch(index) {
    case 0: return getChild_q();
    default: return null;
  }
}
/**
 * Returns q unforced, so callers may get either the original thunk or the cached DecoratedNode,
 * depending on whether getChild_q ran first.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
    case 0: return q;
    default: return null;
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
  }

}
@Override
public final int getNumberOfChildren() {
  return 1;
}
/**
 * These lookups index the static tables directly. A slot never set by
 * initProductionAttributeDefinitions returns null, and an index past the array length throws
 * ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(final int index) {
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
/**
 * Rebuilds an undecorated concrete DefLHS from this node. The child is undecorated lazily, and the
 * location comes from the term that was decorated, evaluated only when demanded.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return 
        new PconcreteDefLHS(false
      , Thunk.transformUndecorate(context.childDecoratedLazy(i_q))
      , new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}
)
      ) ;
}
/**
 * Reports no forward, so evalForward is not expected to be called; if it is, it throws an internal
 * error.
 */
@Override
public boolean hasForward() {
  return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:definition:core:localDefLHS erroneously claimed to forward");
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
  return "silver:compiler:definition:core:localDefLHS";
}
/**
 * Checks that the demanded child unifies with Decorated QName and wraps any failure in a
 * TraceException naming child q. When the check passes, the result is the DefLHS base type.
 */
@Override
public final TypeRep getType() {
  try {
    if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:localDefLHS'", e);
  }return new BaseTypeRep("silver:compiler:definition:core:DefLHS");
}

/**
 * Fills the shared static tables. It must run before any node of this production evaluates
 * attributes, otherwise getSynthesized and getLocal return null for these slots.
 */
static void initProductionAttributeDefinitions() {
  // name is copied straight from the child QName's name attribute.
  PlocalDefLHS.synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
    }
  };
  // unparse likewise delegates to the child QName's unparse.
  PlocalDefLHS.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }
  };
  // found is true only when existingProblems is false and the attribute declaration reached
  // through the inherited defLHSattr reports isInherited. The && skips decorating the declaration
  // whenever problems already exist.
  PlocalDefLHS.synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return !(Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_459_2_existingProblems__ON__silver_compiler_definition_core_localDefLHS) && (Boolean)((Decorable)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
    }
  };
  // existingProblems is true when defLHSattr did not find its attribute or this node's typerep is
  // an error type. It keeps the error below from repeating a problem already reported elsewhere.
  PlocalDefLHS.localAttributes[Init.silver_compiler_definition_core_ProductionBody_sv_459_2_existingProblems__ON__silver_compiler_definition_core_localDefLHS] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return !(Boolean)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) || (Boolean)((Decorable)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
    }
  };
  // The errors collection is created only if the slot is still empty, so pieces added by other
  // contributors are kept. addPiece then appends this production's contribution.
  if(PlocalDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
    PlocalDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
  }
  ((CollectionAttribute)PlocalDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // The piece yields a one-element list only when there are no existing problems and found is
      // false. For attribute foo on local x, the message is "Cannot define synthesized attribute
      // 'foo' on local 'x'", located at the child q's term; otherwise the piece yields nil.
      return (!(Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_459_2_existingProblems__ON__silver_compiler_definition_core_localDefLHS) && !(Boolean)context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_q)))).getAnno_silver_core_location();
            }
          }
          ), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Cannot define synthesized attribute '"), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                    }
                  }
                  ), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("' on local '"), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("'")}, null);
                        }
                      }
                      )}, null);
                    }
                  }
                  )}, null);
                }
              }
              )}, null);
            }
          }
          ));
        }
      }
      ), ConsCell.nil) : ConsCell.nil;
    }
  });
  // typerep looks up the child's lookupValue, decorates its typeScheme, and takes the monoType
  // from that.
  PlocalDefLHS.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
    }
  };
}
/**
 * Gives reflection access to this production: it rebuilds instances from AST values and reports
 * the production's arity and signature.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PlocalDefLHS> {
@Override
public PlocalDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);
  int location_index = 0;
  final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
  if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:localDefLHS AST.");
  }
  if (childASTs.length != 1) {
    throw new SilverError("Production silver:compiler:definition:core:localDefLHS expected " + 1 + " child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] {
    "silver:core:location",
};
  // Arrays.equals compares element by element, so any extra, missing or misnamed annotation fails.
  // Util.namesToString supplies "no" or "none" when a list is empty.
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:definition:core:localDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  final Object q;
  try {
    // The child is reified as Decorated QName. A failure is rethrown as a ChildReifyTraceException
    // giving the production, child name q, child count 1 and index 0.
    q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
  } catch (final SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:definition:core:localDefLHS", "q", 1, 0, e);
  }
  final Object location;
  try {
    // The single annotation is reified as a Location, and failures are wrapped with the
    // annotation's full name.
    location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch (final SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:definition:core:localDefLHS", "silver:core:location", e);
  }
  // Built through the two-argument constructor, so origin is null and isUniqueInvocation is false.
  final PlocalDefLHS result = new PlocalDefLHS(q, location);
  return result;
}

@Override
public PlocalDefLHS constructDirect(final Object[] children, final Object[] annos) {
  int counter = 0;

  final Object q = children[counter];
  counter++;

  counter = 0;

  final Object location = annos[counter];
  counter++;

  return new PlocalDefLHS(q, location);
}

public String getName() {
  return "silver:compiler:definition:core:localDefLHS";
}

public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
  return NDefLHS.nonterminalton;
}

public String getTypeUnparse() {
  // Signature text for display; it shows the child as a Decorated! QName.
  return "top::DefLHS ::= q::Decorated! QName ";
}

public int getChildCount() {
  return 1;
}

public int getAnnoCount() {
  return 1;
}

public String[] getOccursInh() {
  return occurs_inh;
}

public String[] getChildTypes() {
  return childTypes;
}

public Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
}

}
@Override
public RTTIManager.Prodleton<PlocalDefLHS> getProdleton() {
  return prodleton;
}
/**
 * Single shared Prodleton returned by getProdleton for every instance.
 */
public final static RTTIManager.Prodleton<PlocalDefLHS> prodleton = new Prodleton();
public static final NodeFactory<NDefLHS> factory = new Factory();

public static final class Factory extends NodeFactory<NDefLHS> {
/**
 * originCtx is not used; the node is built from the first child and the first annotation only.
 */
public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PlocalDefLHS(children[0], annotations[0]);
}

public final AppTypeRep getType() {
  // Curried type: a one-argument function with named annotation location, applied to Decorated
  // QName, then Location, and yielding DefLHS.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(1, new String[]{"location"})), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
}

public final String toString() { return "silver:compiler:definition:core:localDefLHS"; }
}

}
