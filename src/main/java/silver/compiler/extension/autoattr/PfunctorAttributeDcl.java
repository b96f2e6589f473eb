/*
 * Defines the tree node for a declaration made of the keywords functor and attribute, a Name and a
 * semicolon, which yields an AGDcl. The node stores its four children lazily and forces each one
 * on first access through its getter. Most attributes come from a forward: a defsAGDcl that
 * registers a functorDcl under the full name grammarName:name. initProductionAttributeDefinitions
 * installs this production's own equations into shared static tables: the full-name local, the
 * unparse text, an empty moduleNames base, and a duplicate-binding error. The nested Prodleton
 * rebuilds nodes from reflected ASTs after checking type, child count and annotations, and Factory
 * builds them from positional argument arrays.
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
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TSemi_t;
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

public final class PfunctorAttributeDcl extends NAGDcl {
  /**
   * Child positions used by getChild, getChildLazy and the tables below. The numbering does not
   * follow the suffixes: _G_3 (the functor keyword) is first and _G_0 (the semicolon) is last,
   * with the Name at 2.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_inh = 2;
  public static final int i__G_0 = 3;
  /**
   * Only the Name child at index 2 has a nonterminal type name here; the three token children are
   * null. That matches the static block below, which allocates attribute tables for index 2 only.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:core:Name", null};
  /**
   * The local count comes from Init and sizes every per-local array below, so those arrays always
   * agree in length with getNumberOfLocalAttrs.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables shared by every instance of this production, indexed by the attribute numbers of
   * NAGDcl. They start empty and are filled by initProductionAttributeDefinitions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One slot per child, so the outer length 4 must match getNumberOfChildren; inner arrays exist
   * only where the static block creates them.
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
   * A value of -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk.
   * The matching getter replaces it with the forced value, so Util.demand runs at most once per
   * child on the cached path.
   */
  private Object childFunctor;
  private Object childAttribute;
  private Object child_inh;
  private Object childSemi;

  static {
    // Only the Name child gets inherited and trans-inherited tables, sized from NName's attribute
    // counts; the token children keep null entries in all three arrays.
    PfunctorAttributeDcl.childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    PfunctorAttributeDcl.childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
    PfunctorAttributeDcl.childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
  }
  /**
   * Singletons used for runtime reflection and for generic construction; getProdleton returns the
   * first.
   */
  public static final RTTIManager.Prodleton<PfunctorAttributeDcl> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Full constructor. The location annotation and the unique-invocation flag go to the NAGDcl
   * superclass, the children are stored as given, and origin is neither passed on nor kept by this
   * constructor.
   */
  public PfunctorAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_functor, final Object c_attribute, final Object c_inh, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    childFunctor = c_functor;
    childAttribute = c_attribute;
    child_inh = c_inh;
    childSemi = c_semi;
  }
  /**
   * The shorter constructors fill in the defaults: a null origin and a uniqueInvocation flag of
   * false.
   */
  public PfunctorAttributeDcl(final NOriginInfo origin, final Object c_functor, final Object c_attribute, final Object c_inh, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_functor, c_attribute, c_inh, c_semi, a_silver_core_location);
  }
  public PfunctorAttributeDcl(final boolean isUniqueInvocation, final Object c_functor, final Object c_attribute, final Object c_inh, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_functor, c_attribute, c_inh, c_semi, a_silver_core_location);
  }
  public PfunctorAttributeDcl(final Object c_functor, final Object c_attribute, final Object c_inh, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_functor, c_attribute, c_inh, c_semi, a_silver_core_location);
  }

  /**
   * Forces the stored child, casts it to the token type and caches it. If a child of the wrong
   * kind was supplied, the cast fails here, on first access, rather than at construction. The
   * three getters below follow the same pattern.
   */
  public final TFunctor_kwd getChild__G_3() {
    final TFunctor_kwd result = (TFunctor_kwd) Util.demand(childFunctor);
    childFunctor = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_2() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttribute);
    childAttribute = result;
    return result;
  }

  public final NName getChild_inh() {
    final NName result = (NName) Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(childSemi);
    childSemi = result;
    return result;
  }

  /**
   * Indices follow the i_ constants: 0 functor, 1 attribute, 2 inh, 3 semi. Any other index gives
   * null rather than an exception.
   */
  public Object getChild(final int index) {
    // Unlike getChildLazy, this forces and caches the child before returning it.
    switch(index) {
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_inh: return getChild_inh();
    case i__G_0: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may be a thunk or a value depending
   * on whether a getter already ran.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i__G_3: return childFunctor;
    case i__G_2: return childAttribute;
    case i_inh: return child_inh;
    case i__G_0: return childSemi;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * This and the table lookups below index the static arrays directly; an index outside the table
   * throws ArrayIndexOutOfBoundsException rather than returning null.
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

  /**
   * Builds a fresh node that reuses the three token children exactly as stored. The Name child is
   * taken through childUndecoratedLazy, because it may have been decorated within this context.
   * The location annotation carries over, and the new node has a null origin.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PfunctorAttributeDcl(childFunctor, childAttribute, context.childUndecoratedLazy(PfunctorAttributeDcl.i_inh), childSemi, anno_silver_core_location);
  }

  /**
   * Constant true: every decoration of this node has a forward, built by evalForward.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is a defsAGDcl holding a one-element list: an attrDef of a default env item
   * wrapping a functorDcl. The functorDcl gets the full name, the grammar name and the location
   * of the inh name. Every attribute not defined directly on this production is answered by that
   * forward.
   */
  public Node evalForward(final DecoratedNode context) {
    // The nesting of thunks means nothing beyond the outer defsAGDcl is built until a forwarded
    // attribute demands it. The declaration list's location is this node's own, from
    // getTermThatWasDecorated(context), whereas the functorDcl inside uses the Name child's
    // location.
    return
    new PdefsAGDcl(false,
    new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
      Pcons.invoke(new OriginContext(context.getNode(), null),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
        new PattrDef(false,
        new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
          PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null),
          silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
          silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo,
          silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
          new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
            new PfunctorDcl(false,
            context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl),
            context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
            new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
              (((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PfunctorAttributeDcl.i_inh)))).getAnno_silver_core_location());}}));}}));}}));}}),
      ConsCell.nil);}}),
    new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
      (((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());}}));
  }

  /**
   * Supplies the inherited attributes given to the forward, from the shared static table.
   */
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

  /**
   * Fixed by Init for this production, the same count that sizes all the local arrays.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * The same production name string is returned by Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:functorAttributeDcl";
  }

  /**
   * Forces every child and unifies its runtime type with the expected base type, in child order. A
   * failed unification, or any SilverException raised while forcing, is rethrown as a
   * TraceException naming that child. The result is always the AGDcl base type.
   */
  public final TypeRep getType() {
    try {
      // A mismatch is turned into SilverInternalError so that the catch just below wraps it with
      // the child's name, just as it wraps errors raised while forcing the child.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:functorAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:functorAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:functorAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:functorAttributeDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Writes this production's equations into the static tables; it has to run before any instance
   * evaluates these attributes. The Lazy objects are evaluated only on demand, so the local
   * inhFName can be defined after the forward and before the errors piece that read it.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse rebuilds the source text as "functor attribute <name>;" from the name child's own
    // unparse, dropping the keyword and semicolon tokens.
    PfunctorAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] =
    new Lazy() {
      // Only the Name child is decorated here; the keyword and semicolon text is fixed. For
      // example, a name that unparses as x gives functor attribute x;.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
        new StringCatter(new StringCatter("functor attribute "), new StringCatter((StringCatter)context.childDecorated(PfunctorAttributeDcl.i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(";")));
      }
    };
    // The collection object is created only when the slot is empty, so an existing collection and
    // any pieces already added to it are kept. setBase then gives moduleNames an empty starting
    // list for this production.
    if(PfunctorAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      PfunctorAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(
    new Lazy() {
      // The base contributes an empty list, so this production adds no module names of its own.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // The full name is grammarName appended to the string ":" plus the Name child's name
    // attribute. For example, grammar foo:bar and name x give foo:bar:x. The forward and the
    // errors piece both read this local.
    PfunctorAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl] =
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both appends go through the String Semigroup instance, and the inner one is wrapped in a
        // Thunk, so the Name child's name is demanded only when the outer append needs it.
        return
        new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
        new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
                        new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                        new Object[] {new StringCatter(":"),
                                      context.childDecoratedSynthesizedLazy(PfunctorAttributeDcl.i_inh, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);}})},
        null);

      }
    };
    // The same create-if-absent step as for moduleNames, but here addPiece appends one
    // contribution to the errors collection instead of setting its base.
    if(PfunctorAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      PfunctorAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
    new Lazy() {
      // Looks up every attribute declaration bound to the full name in the inherited env and
      // compares the count with 1. A count of 0 or 1 yields the empty list. A count of 2 or more
      // yields a one-element list holding an error at the Name child's location, for example
      // Attribute 'foo:bar:x' is already bound.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
        ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null),
        new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
                        ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null),
                        new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
                                        PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null),
                                                          context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl),
                                                          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));}})}, null);}}),
                      Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
                        new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                        new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
                          (((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PfunctorAttributeDcl.i_inh)))).getAnno_silver_core_location());}}),
                        new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return
                          new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                          new Object[] {new StringCatter("Attribute '"),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return
                                          new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                                          new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_functorAttributeDcl),
                                                        new StringCatter("' is already bound.")}, null);}})}, null);}}));}}),
                      ConsCell.nil) : ConsCell.nil;
      }
    });
  }

  /**
   * Reflection support: rebuilds this production from an AST and reports its arity, its annotation
   * and its type signature to the runtime type manager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PfunctorAttributeDcl> {
    public Prodleton() {}

    /**
     * The checks run in order: result type, child count, annotation names, then each child and the
     * location in turn. The first failure throws, so no node is built from a partial or mismatched
     * AST.
     */
    public PfunctorAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length ==
          annotationASTs.length);
      int ia_silver_core_location = 0;

      {
        // resultType may contain type variables; unify binds them to AGDcl, or the call fails when
        // the caller asked for a different nonterminal.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorAttributeDcl AST.");
        }
      }

      // For example, an AST with 3 children fails here with "expected 4 child(ren), but got 3."
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributeDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames =
      {"silver:core:location"};
      // Arrays.equals demands the same length and order, so a missing, extra or differently named
      // annotation is rejected, and the names array always has exactly one entry past this point.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:functorAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_functor = null;
      Object c_attribute;
      try {
        // Each child is reified against its expected base type in position order. A failure is
        // wrapped with the production name, the child name, the child count 4 and the index, so
        // the trace points at the offending child.
        c_functor = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), childASTs[0]);
        c_attribute = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributeDcl", "_G_3", 4, 0, e);
      }
      Object c_inh;
      try {
        c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
        c_inh = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributeDcl", "_G_2", 4, 1, e);
      }
      Object c_semi;
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
        c_semi = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributeDcl", "inh", 4, 2, e);
      }
      Object a_silver_core_location;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:functorAttributeDcl", "_G_0", 4, 3, e);
      }
      try {
        // Index 0 corresponds to the single annotation name accepted above; a failure is reported
        // with the annotation's name rather than a child index.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorAttributeDcl", "silver:core:location", e);
      }
      // Uses the constructor without origin, so the rebuilt node has a null origin and
      // uniqueInvocation set to false.
      return new PfunctorAttributeDcl(c_functor, c_attribute, c_inh, c_semi, a_silver_core_location);
    }

    /**
     * Children are taken positionally in the order functor, attribute, inh, semi, then annos[0]
     * is the location. The arrays must hold at least 4 and 1 entries.
     */
    public PfunctorAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks children in constructor order; fewer than 4 entries throws
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_functor = children[counter]; counter++;
      final Object c_attribute = children[counter]; counter++;
      final Object c_inh = children[counter]; counter++;
      final Object c_semi = children[counter]; counter++;

      // The counter is reset because annotations come from their own array, indexed from 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter]; counter++;

      return new PfunctorAttributeDcl(c_functor, c_attribute, c_inh, c_semi, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:functorAttributeDcl";
    }

    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    public String getTypeUnparse() {
      // The readable signature shown for this production; its four children and the AGDcl result
      // match getChildCount and the Factory type.
      return "top::AGDcl ::= 'functor' 'attribute' a::Name ';' ";
    }

    /**
     * This count and the annotation count below must agree with the arrays that reify and
     * constructDirect index into.
     */
    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PfunctorAttributeDcl.occurs_inh;
    }

    public String[] getChildTypes() {
      return PfunctorAttributeDcl.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PfunctorAttributeDcl.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PfunctorAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Generic constructor used by code that builds AGDcl nodes through a NodeFactory rather than by
   * calling the constructor.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    /**
     * originCtx is not used; children 0 to 3 and annotation 0 are passed positionally, so the
     * arrays must hold at least 4 and 1 entries.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfunctorAttributeDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // A curried function type: FunctionTypeRep with 4 positional parameters and one named
      // location parameter, applied in turn to the four child types, then Location, then the AGDcl
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:functorAttributeDcl";
    }
  }

}
