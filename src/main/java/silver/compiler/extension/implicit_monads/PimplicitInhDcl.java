/*
 * Builds the environment entry for an inherited attribute declared through the implicit-monads
 * extension, and gives that entry's attribute equations. An entry has three children: the
 * attribute's full name (`fn`), a list of bound type variables (`bound`) and its type (`ty`). Each
 * child is held as a possibly lazy value and is forced and cached on first typed access. The
 * equation tables are static, so every instance shares them, and
 * `initProductionAttributeDefinitions` must fill `synthesizedAttributes` before `getSynthesized`
 * can return those equations. `Prodleton` rebuilds an entry from reflective ASTs after checking
 * its shape and types, and `Factory` builds one from positional arrays.
 */
package silver.compiler.extension.implicit_monads;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The `sourceGrammar` and `sourceLocation` annotations go to the `NAttributeDclInfo` constructor
 * rather than to fields of this class. The production never forwards.
 */
public final class PimplicitInhDcl extends NAttributeDclInfo {
  /**
   * These child positions are shared by `getChild`, `getChildLazy`, `evalUndecorate` and the
   * equations below, so they must match the argument order of the constructors and of
   * `Factory.invoke`.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only the third child has a nonterminal type name here; the name and bound-list positions are
   * null.
   */
  public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:type:Type" };
  /**
   * The local-attribute count comes from the shared `Init` class, and every `local*` table below
   * is sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so they hold equations per production rather than per node. They are
   * indexed by the attribute numbers of `NAttributeDclInfo`.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
  
  // Only child 2 (`ty`) gets an inherited-attribute table, sized by `NType`'s inherited-attribute
  // count; entries 0 and 1 stay null.
  childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {
  
  // For child 2, this table holds one slot per synthesized attribute of `NType`, each slot being a
  // further array of inherited equations.
  childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
  
  childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * The value -1 is stored for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received, possibly a thunk, and its
   * typed getter replaces it with the forced value.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  
  /**
   * The `isUniqueInvocation` flag and both annotation values are handed straight to the
   * superclass; the children are stored unforced.
   */
  public PimplicitInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * Delegates with `isUniqueInvocation` set to false.
   */
  public PimplicitInhDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PimplicitInhDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Delegates with a null origin.
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PimplicitInhDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Delegates with a null origin and `isUniqueInvocation` false; `evalUndecorate`, `reify`,
    // `constructDirect` and `Factory` all use this form.
    this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  public final  StringCatter getChild_fn(){
    // `Util.demand` forces a thunk if one is stored, and the result is written back so later calls
    // skip evaluation. A child of another runtime class fails at this cast.
    final  StringCatter result = (StringCatter)Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  
  }
  public final  ConsCell getChild_bound(){
    final  ConsCell result = (ConsCell)Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  
  }
  public final  NType getChild_ty(){
    final  NType result = (NType)Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  
  }
  
  /**
   * Forces the requested child through its typed getter; an index outside 0..2 yields null rather
   * than an exception.
   */
  public  Object getChild(final int index) {
    switch (index) {
      case i_fn:
        return getChild_fn();
      case i_bound:
        return getChild_bound();
      case i_ty:
        return getChild_ty();
      default:
        return null;
    }
  }
  @Override
  public  Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_fn;
      case 1:
        return this.child_bound;
      case 2:
        return this.child_ty;
      default:
        return null;
    }
  }
  @Override
  public  Lazy getChildDecSite(final int index) {
    switch (index) {
      case 0:
        return null;
      case 1:
        return null;
      case 2:
        return null;
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * These accessors index the static tables directly, so an out-of-range index throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public  Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public  Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  public  Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  public  Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  
  public  Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  
  public  Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  
  public  Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  
  /**
   * Reuses the `fn` and `bound` fields as they stand (forced or not) together with both
   * annotations, but takes `ty` from the context's undecorated child, since that child is the one
   * that can be decorated.
   */
  public  Node evalUndecorate(final DecoratedNode context) {
    return new PimplicitInhDcl(this.child_fn, this.child_bound, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  
  public  boolean hasForward() {
    return false;
  }
  
  public  Node evalForward(final DecoratedNode context) {
    // This can only be reached if a caller ignores `hasForward`, which returns false.
    throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:implicitInhDcl erroneously claimed to forward");
  }
  
  public  Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  public  Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public  Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  
  public  boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public  String getName() {
    return "silver:compiler:extension:implicit_monads:implicitInhDcl";
  }
  
  @Override
  public final TypeRep getType() {
    // Checks each child in order `fn`, `bound`, `ty`, forcing it through its getter and unifying
    // its runtime type with the declared type. The first mismatch or runtime error stops the check
    // and is wrapped in a `TraceException` naming that child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
            }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
            }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
            }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    // When all three checks pass, the result is the plain nonterminal type, with no type
    // arguments.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  
  public  static final class Prodleton extends RTTIManager.Prodleton<PimplicitInhDcl> {
    @Override
    public PimplicitInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check runs only when JVM assertions are enabled; otherwise a mismatch appears
      // later as an array index error or a wrong pairing.
      assert(annotationNames.length == annotationASTs.length);
      // The annotation indices mirror the order of `expectedAnnotationNames`, which the
      // `Arrays.equals` check has already enforced.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitInhDcl AST.");
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_fn;
      Object c_bound;
      Object c_ty;
      Object a_silver_compiler_definition_env_sourceGrammar;
      Object a_silver_compiler_definition_env_sourceLocation;

      c_fn = null;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(final SilverException e) {
        // The exception records the child count (3) and this child's index (0), so the trace can
        // say which child failed.
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "fn", 3, 0, e);
      }
      c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "bound", 3, 1, e);
      }
      c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "ty", 3, 2, e);
      }
      a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // The location annotation is reified as `silver:core:Location`, unlike `sourceGrammar`,
        // which is reified as a `String`.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PimplicitInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PimplicitInhDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations positionally, and the counter is reset to 0 before reading
      // `annos`. Values are passed through unforced, with no type check, unlike `reify`.
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_bound = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PimplicitInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:implicitInhDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // This is the production signature as written in the grammar source, used for display.
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 2;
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
  
  @Override
  public RTTIManager.Prodleton<PimplicitInhDcl> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared `Prodleton` instance, returned by `getProdleton` for every node of this
   * production.
   */
  public  static final RTTIManager.Prodleton<PimplicitInhDcl> prodleton = new Prodleton();
  
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // `originCtx` is not used; children and annotations are taken positionally, with the same
      // layout as `constructDirect`.
      return new PimplicitInhDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried type of the constructor: a function of 3 ordered arguments plus the named
      // annotations `sourceGrammar` and `sourceLocation`, applied in turn to `String`, `[TyVar]`,
      // `Type`, `String` and `Location`, and yielding `AttributeDclInfo`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitInhDcl";
    }
  }
  
  /**
   * Each entry is a `Lazy` that is evaluated against the decorated node that needs it. The slot
   * numbers come from the `Init` classes of the core and env grammars, so they must agree with
   * those grammars' attribute numbering.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The attribute-definition dispatcher is a partial application of the
        // `implicitInhAttributeDef` factory, leaving the use site to supply the rest.
        return PimplicitInhAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorated access to this attribute uses the ordinary inherited-attribute access handler.
        return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Undecorated access wraps that same handler in `accessBounceDecorate`. The handler is
        // passed inside a `Thunk`, so it is built only if the bounce actually needs it.
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
          }
        })});
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Attribution of this attribute uses the default attribution dispatcher.
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The full name is the `fn` child returned as is, with no decoration, since it is a
        // string.
        return context.childAsIs(i_fn);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The compare key is the production's own name, so it is identical for every entry built
        // by this production.
        return new StringCatter("silver:compiler:extension:implicit_monads:implicitInhDcl");
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The type scheme quantifies the `bound` type variables over the type; `bound` is passed
        // lazily as is, and `ty` is taken decorated and then lazily undecorated.
        return new PpolyType(false, context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // These two flags classify the attribute as inherited and not synthesized, which is the
        // only place this production states that.
        return false;
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
}
