/*
 * Represents the AGDcl production `'equality' 'attribute' syn::Name 'with' inh::QName ';'` as a
 * lazily evaluated tree node whose six children are held as thunks and forced on first access.
 * Static tables of Lazy slots are shared by every instance and are filled by
 * initProductionAttributeDefinitions; they define unparse, moduleNames, errors, the env given to
 * the inh child and two locals holding full attribute names. Every node forwards to a defsAGDcl
 * holding one attrDef built from an equalityDcl, so attributes not defined here are answered
 * through that forward. Prodleton and Factory build instances from reified ASTs or argument
 * arrays, in child order with the location annotation last.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

@SuppressWarnings({"unchecked", "unused", "deprecation"})
public final class PequalityAttributeDcl extends NAGDcl {
  // Child indices in source order: the keyword at 0, 'attribute' at 1, syn at 2, 'with' at 3, inh
  // at 4 and the semicolon at 5; getChild, getChildLazy, getType and the childInheritedAttributes
  // rows all index by these.
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_syn = 2;
  public static final int i__G_2 = 3;
  public static final int i_inh = 4;
  public static final int i__G_0 = 5;
  // Only slots 2 and 4 name a nonterminal type; the terminal children at the other slots have null
  // here.
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null}; 
  
  // Sizes every per-local table below; the local indices used in
  // initProductionAttributeDefinitions come from the same Init class.
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Nothing in this class assigns entries here, so each slot stays null unless set from outside.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  // One row per child, but only rows 2 (syn) and 4 (inh) are allocated in the static block; the
  // terminal children's rows stay null.
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][]  childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][]    childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites   = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward         = new boolean[num_local_attrs];
  public static final Lazy[][]  localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][]  localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][]  localTransDecSites = new Lazy[num_local_attrs][];
  // -1 indicates no context-dependent type variable
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each nonterminal child gets inherited-attribute arrays sized by its type's inherited count,
    // and translation arrays sized by its synthesized count.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NQName.num_syn_attrs];
  }
  
  
// The origin parameter is neither stored nor passed to super here; only the uniqueness flag and
// location go up, and each child is kept exactly as given, whether a thunk or a value.
public PequalityAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childEquality, final Object childAttribute, final Object childSyn, final Object childWith, final Object childInh, final Object childSemi, final Object silverCoreLocation) {
   super(isUniqueInvocation, silverCoreLocation);
   this.childEquality= childEquality;
   this.childAttribute= childAttribute;
   this.childSyn= childSyn;
   this.childWith= childWith;
   this.childInh= childInh;
   this.childSemi= childSemi;
}

// Defaults isUniqueInvocation to false.
public PequalityAttributeDcl(final NOriginInfo origin, final Object childEquality, final Object childAttribute, final Object childSyn, final Object childWith, final Object childInh, final Object childSemi, final Object silverCoreLocation) {
   this(origin, false, childEquality, childAttribute, childSyn, childWith, childInh, childSemi, silverCoreLocation);
}

// Defaults the origin to null.
public PequalityAttributeDcl(final boolean isUniqueInvocation, final Object childEquality, final Object childAttribute, final Object childSyn, final Object childWith, final Object childInh, final Object childSemi, final Object silverCoreLocation) {
   this(null, isUniqueInvocation, childEquality, childAttribute, childSyn, childWith, childInh, childSemi, silverCoreLocation);
}

// Defaults both the origin (null) and isUniqueInvocation (false); reify, constructDirect, Factory
// and evalUndecorate all build through this one.
public PequalityAttributeDcl(final Object childEquality, final Object childAttribute, final Object childSyn, final Object childWith, final Object childInh, final Object childSemi, final Object silverCoreLocation) {
   this(null, childEquality, childAttribute, childSyn, childWith, childInh, childSemi, silverCoreLocation);
}


// Holds either an unforced thunk or, after the first getter call, the forced value itself.
private Object childEquality;
// Util.demand forces the thunk, and the result overwrites the field so later calls skip
// evaluation; the cast throws ClassCastException if the forced value has another type. The five
// getters below work the same way.
public final TEquality_kwd getChild__G_5() {
  TEquality_kwd result = (TEquality_kwd) Util.demand(childEquality);
  childEquality = result;
  return result;
}
private Object childAttribute;
public final TAttribute_kwd getChild__G_4() {
  TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttribute);
  childAttribute = result;
  return result;
}
private Object childSyn;
public final NName getChild_syn() {
  NName result = (NName) Util.demand(childSyn);
  childSyn = result;
  return result;
}
private Object childWith;
public final TWith_kwd getChild__G_2() {
  TWith_kwd result = (TWith_kwd) Util.demand(childWith);
  childWith = result;
  return result;
}
private Object childInh;
public final NQName getChild_inh() {
  NQName result = (NQName) Util.demand(childInh);
  childInh = result;
  return result;
}
private Object childSemi;
public final TSemi_t getChild__G_0() {
  TSemi_t result = (TSemi_t) Util.demand(childSemi);
  childSemi = result;
  return result;
}
// Forces the requested child through its getter; an index outside 0–5 gives null instead of
// throwing.
public Object getChild(final int index) {
  switch(index) {
    case i__G_5:  return getChild__G_5();
    case i__G_4:  return getChild__G_4();
    case i_syn:  return getChild_syn();
    case i__G_2:  return getChild__G_2();
    case i_inh:  return getChild_inh();
    case i__G_0:  return getChild__G_0();
    default: return null;
  }
}
// Returns the raw field without forcing, so the result is a thunk or an already forced value
// depending on whether the getter was called before.
public Object getChildLazy(final int index) {
  switch(index) {
    case i__G_5:  return childEquality;
    case i__G_4:  return childAttribute;
    case i_syn:  return childSyn;
    case i__G_2:  return childWith;
    case i_inh:  return childInh;
    case i__G_0:  return childSemi;
    default: return null;
  }
}
// No child has a decoration site, so every index gives null.
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
}
// Matches the six index constants above and the count checked in reify.
public final int getNumberOfChildren() { return 6; }

  // Reads the static table shared by all instances; slots never assigned give null, and an index
  // beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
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

// The four terminal children are reused as stored, while syn and inh are taken through
// context.childUndecoratedLazy, so the copy holds undecorated nonterminals; the origin is dropped
// and uniqueness reset to false by the constructor chosen.
public Node evalUndecorate(final DecoratedNode context) { return new PequalityAttributeDcl(
  this.childEquality,
  this.childAttribute,
  context.childUndecoratedLazy(i_syn),
  this.childWith,
  context.childUndecoratedLazy(i_inh),
  this.childSemi,
  this.anno_silver_core_location); }


  // Unconditional, so evalForward is consulted for every attribute this production does not define
  // itself.
  public boolean hasForward() {
    return true;
  }
  
  // Builds defsAGDcl over a one-element list (cons of an attrDef onto nil); every level is wrapped
  // in a Thunk, so nothing below is evaluated until the forward tree demands it.
  public Node evalForward(final DecoratedNode context) {
    return new PdefsAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
         public final Object eval() {return
                               Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                         public final Object eval() {return
                                             new PattrDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      // defaultEnvItem receives the fullName, compareTo and
                                      // isEqual instances for AttributeDclInfo plus the thunked
                                      // declaration it wraps.
                                      public final Object eval() {return PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                     // equalityDcl takes the inh full name first and the
                                                                     // syn full name second, then the inherited
                                                                     // grammarName and a location; both names come from
                                                                     // the locals set in
                                                                     // initProductionAttributeDefinitions.
                                                                     public final Object eval() {return new PequalityDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                           // The attribute declaration is located at the syn
                                                                                           // Name child, taken from the term that was decorated
                                                                                           // rather than from this node's own location field.
                                                                                           public final Object eval() {return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();}
                                                                                         }));}
                                                                   }));}
                                    }));}
                  }), ConsCell.nil);}
       }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            // The enclosing defsAGDcl is located at this whole declaration's term.
            public final Object eval() {return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
          }));
  }
  
  // Reads a table this class never fills, so the result is null for every index unless set
  // elsewhere.
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

// Local lookups index the static tables by the Init local constants; unassigned slots give null or
// false.
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {  return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) {  return occurs_local[index]; }

  // The same full production name is returned by Prodleton.getName and Factory.toString.
  public String getName() {
    return "silver:compiler:extension:autoattr:equalityAttributeDcl";
  }
  
  // Forces each child in index order and unifies its runtime type with the expected base type; a
  // failed unification throws SilverInternalError, and any SilverException, including one raised
  // while forcing, is wrapped in a TraceException naming the child. Forcing also replaces the
  // thunk fields with values.
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), Reflection.getType(getChild__G_5())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_4())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_syn())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_2())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_inh())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
  throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", e);
  }
    // Reached only when all six children unify; the result type does not depend on the children.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
   // Fills the static tables shared by every instance; until it runs, the getters above return
   // null for these slots.
   static void initProductionAttributeDefinitions() {
  // Concatenates the fixed text with the children's unparse strings: a Name unparsing as "e" and a
  // QName as "g:i" give "equality attribute e with g:i;".
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;return new StringCatter(new StringCatter("equality attribute "), new StringCatter((StringCatter)context.childDecorated(i_syn).synthesized((silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new StringCatter(new StringCatter(" with "), new StringCatter((StringCatter)context.childDecorated(i_inh).synthesized((silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";")))));
          }
        };

  // The collection object is created only if the slot is still empty, so an object already placed
  // there, and the pieces it holds, is kept rather than replaced.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;return ConsCell.nil;
          }
        });

  // Only the inh child receives env from this code, copied unchanged from the AGDcl's own env; the
  // syn child gets no inherited attributes here.
  childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;return context.inherited((silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
          }
        };

  // Resolves the inh QName through its lookupAttribute result and reads that lookup's fullName.
  localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;return ((DecoratedNode)context.childDecorated(i_inh).synthesized((silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized((silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
          }
        };

  // Builds grammarName ++ ":" ++ syn's name; for grammar "a:b" and name "eq" this gives "a:b:eq".
  // The inner append is thunked, so the Name is read only when the outer append needs it.
  localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                         public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);}
                       })}, null);
          }
        };

  // Same create-if-absent step as for moduleNames, so pieces added earlier to the errors
  // collection are not lost.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() { 
          public final Object eval(final DecoratedNode context) {
            // Errors only when getAttrDclAll finds more than one declaration under the syn full
            // name in env: a count of 1 gives nil, while 2 gives one error at the syn Name's
            // location reading "Attribute 'a:b:eq' is already bound." for the name "a:b:eq".
            final OriginContext originCtx = context.originCtx;return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                         public final Object eval() {return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));}
                                            })}, null);}
                       }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                     // The error value is built with a new construction
                                                                     // origin derived from this node, with the flag set
                                                                     // to true.
                                                                     public final Object eval() {return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                           public final Object eval() {return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();}
                                                                                         }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                       public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Attribute \'"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                            public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), new StringCatter("\' is already bound.")}, null);}
                                                                                                          })}, null);}
                                                                                     }));}
                                                                   }), ConsCell.nil) : ConsCell.nil;
          }
        });

} public static final RTTIManager.Prodleton<PequalityAttributeDcl> prodleton = new Prodleton();
  // Runtime reflection entry point used to rebuild this production from an AST or from plain
  // argument arrays.
  public static final class Prodleton extends RTTIManager.Prodleton<PequalityAttributeDcl> {

    /**
     * Checks, in order, that resultType unifies with AGDcl, that there are exactly 6 child ASTs (5
     * gives "expected 6 child(ren), but got 5.") and that the annotation names match; only then
     * are children reified, in index order.
     */
    public PequalityAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when JVM assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      int annoIndex = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:equalityAttributeDcl AST.");

      if(childASTs.length != 6)
        throw new SilverError("Production silver:compiler:extension:autoattr:equalityAttributeDcl expected 6 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals requires exactly one name equal to "silver:core:location", so a missing,
      // extra or differently named annotation is rejected.
      if (!Arrays.equals(annotationNames,expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:equalityAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      Object childEquality = null;
      Object childAttribute = null;
      Object childSyn = null;
      Object childWith = null;
      Object childInh = null;
      Object childSemi = null;

  // Read in all the children, in order
      try { childEquality = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_5", 6, 0, e); }
      // Each child sits in its own try so a failure is reported with the production name, the
      // child name, the child count and the failing index; children reified before it are
      // discarded with the exception.
      try { childAttribute = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_4", 6, 1, e); }
      try { childSyn = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "syn", 6, 2, e); }
      try { childWith = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_2", 6, 3, e); }
      try { childInh = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "inh", 6, 4, e); }
      try { childSemi = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_0", 6, 5, e); }

  Object anno_silver_core_location = null;
  // The location annotation is reified as silver:core:Location from the single annotation AST.
  try { anno_silver_core_location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "silver:core:location", e); }

    // Goes through the constructor that sets a null origin and a false uniqueness flag.
    return new PequalityAttributeDcl(
       childEquality
      ,childAttribute
      ,childSyn
      ,childWith
      ,childInh
      ,childSemi
      ,anno_silver_core_location
    );
  }

  /**
   * Reads children by position 0–5, then resets the counter to read annotations from 0; there is
   * no length check, so a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public PequalityAttributeDcl constructDirect(final Object[] children, final Object[] annotations) {
    int child_idx = 0;
    final Object childEquality = children[child_idx];
    child_idx++;
    final Object childAttribute = children[child_idx];
    child_idx++;
    final Object childSyn = children[child_idx];
    child_idx++;
    final Object childWith = children[child_idx];
    child_idx++;
    final Object childInh = children[child_idx];
    child_idx++;
    final Object childSemi = children[child_idx];
    child_idx++;
    child_idx = 0;
    final Object anno_silver_core_location = annotations[child_idx];
    child_idx++;

    return new PequalityAttributeDcl(
      childEquality, 
      childAttribute, 
      childSyn, 
      childWith, 
      childInh, 
      childSemi, 
      anno_silver_core_location);
  }

    public String getName() {
      return "silver:compiler:extension:autoattr:equalityAttributeDcl";
    }
    /**
     * Links this production to the shared AGDcl nonterminal descriptor.
     */
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Source-level signature of the production, matching the child order and types checked in
      // reify.
      return "top::AGDcl ::= 'equality' 'attribute' syn::Name 'with' inh::QName ';' ";
    }


    /**
     * Kept equal to getNumberOfChildren and the count required by reify.
     */
    public int getChildCount() {
      return 6;
    }

    /**
     * The single annotation is location.
     */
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

  // Every instance returns the same static Prodleton.
  public RTTIManager.Prodleton<PequalityAttributeDcl> getProdleton() {
    return prodleton;
  }

  // Shared factory building nodes from positional arrays.
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * originCtx is not used; children 0–5 map to the six children in index order and
     * annotations[0] is the location, with no length check on either array.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PequalityAttributeDcl(
        children[0]
        ,children[1]
        ,children[2]
        ,children[3]
        ,children[4]
        ,children[5]
        ,annotations[0]
      );
    }

    /**
     * Curried function type: a six-child function with a named location parameter, applied in turn
     * to the six child types and Location, yielding AGDcl; the argument order matches invoke.
     */
    public final AppTypeRep getType() {
      return  new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( 
      		new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")),new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:equalityAttributeDcl";
    }
  }
}
