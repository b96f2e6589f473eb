/*
 * Builds the tree node for a module expression of the form "pkg with wc", with three children: a
 * QName, the 'with' keyword token and a WithElems. Each child is stored lazily and forced by its
 * typed getter, which then caches the forced value. The attribute equations live in static tables
 * shared by every instance, and initProductionAttributeDefinitions fills them. Those equations
 * compute the unparse text, seed moduleNames with the package name, and build a local Pmodule from
 * the package name, the inherited grammar context and the WithElems envMaps. errors, defs and
 * occursDefs are read from that local. Prodleton and Factory build instances from reified ASTs or
 * from child and annotation arrays, always in the order pkg, keyword, wc, location.
 */
package silver.compiler.definition.core;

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

public final class PmoduleAllWith extends NModuleExpr {
  /**
   * Child positions used by getChild, getChildLazy and the context lookups such as
   * childDecoratedLazy(i_pkg). They must match the constructor's argument order of pkg, keyword,
   * wc.
   */
  public static final int i_pkg = 0;
  public static final int i__G_1 = 1;
  public static final int i_wc = 2;
  /**
   * Declared type per child position; the 'with' keyword child at index 1 has a null entry rather
   * than a nonterminal name.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:WithElems" };
  
  /**
   * Every local-attribute table below is sized by this count, so a key from Init must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleAllWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Attribute tables indexed by attribute number are static, so all instances of this production
   * share one set of equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NModuleExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NModuleExpr.num_syn_attrs];
  /**
   * Has one slot per child, but only slots 0 and 2 are filled by the static block; slot 1 for the
   * keyword stays null.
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
   * One -1 entry for each of the three children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each nonterminal child gets arrays sized by that child type's own inherited and synthesized
    // attribute counts; index 1 is skipped because the keyword has no such tables.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    
    childInheritedAttributes[2] = new Lazy[NWithElems.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NWithElems.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NWithElems.num_syn_attrs];
  }
  
  /**
   * Each child field holds either an unevaluated value or, once a typed getter has run, the forced
   * and cast child.
   */
  private Object child_pkg;
  private Object child_kwd;
  private Object child_wc;
  
  /**
   * Passes only the uniqueness flag and the location annotation to NModuleExpr; the children are
   * stored as given, without being evaluated.
   */
  public PmoduleAllWith(final NOriginInfo origin, final boolean isUniqueInvocation, Object  c_pkg, Object  c_kwd, Object  c_wc, Object  a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    
    this.child_pkg = c_pkg;
    this.child_kwd = c_kwd;
    this.child_wc = c_wc;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PmoduleAllWith(final NOriginInfo origin, Object  c_pkg, Object  c_kwd, Object  c_wc, Object  a_silver_core_location) {
    this(origin, false, c_pkg, c_kwd, c_wc, a_silver_core_location);
  }
  /**
   * Defaults origin to null.
   */
  public PmoduleAllWith(final boolean isUniqueInvocation, Object  c_pkg, Object  c_kwd, Object  c_wc, Object  a_silver_core_location) {
    this(null, isUniqueInvocation, c_pkg, c_kwd, c_wc, a_silver_core_location);
  }
  /**
   * Defaults origin to null and isUniqueInvocation to false; this is the form used by
   * evalUndecorate, reify, constructDirect and Factory.
   */
  public PmoduleAllWith(Object  c_pkg, Object  c_kwd, Object  c_wc, Object  a_silver_core_location) {
    this(null, c_pkg, c_kwd, c_wc, a_silver_core_location);
  }
  
  public final NQName getChild_pkg() {
    // Forces the stored child, then overwrites the field with the result so later calls skip the
    // demand; a non-NQName value fails at the cast.
    Object undecPkg = Util.demand(child_pkg);
    NQName result = (NQName) undecPkg;
    this.child_pkg = result;
    return result;
  }
  
  /**
   * Named after the generated child name _G_1, and it follows the same force, cast and cache
   * pattern as getChild_pkg.
   */
  public final TWith_kwd getChild__G_1() {
    Object undecKwd = Util.demand(child_kwd);
    TWith_kwd result = (TWith_kwd) undecKwd;
    this.child_kwd = result;
    return result;
  }
  
  public final NWithElems getChild_wc() {
    Object undecWc = Util.demand(child_wc);
    NWithElems result = (NWithElems) undecWc;
    this.child_wc = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Returns forced children; any index outside 0 to 2 yields null rather than an exception.
    switch(index) {
      case 0: return this.getChild_pkg();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild_wc();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw fields, which may still be unevaluated, so callers can pass them on without
    // forcing them.
    switch(index) {
      case 0: return this.child_pkg;
      case 1: return this.child_kwd;
      case 2: return this.child_wc;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // Has no case labels, so no child reports a decoration site.
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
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
  
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Rebuilds the node from the context's undecorated pkg and wc, reusing this node's keyword and
    // location as they are; the new node has no origin and isUniqueInvocation false.
    return new PmoduleAllWith(context.childUndecoratedLazy(i_pkg), this.child_kwd, context.childUndecoratedLazy(i_wc), this.anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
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
    return "silver:compiler:definition:core:moduleAllWith";
  }
  
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_pkg()))) {
        throw  new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw  new TraceException("While constructing type of child 'pkg' of production 'silver:compiler:definition:core:moduleAllWith'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_1()))) {
        throw  new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw  new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:moduleAllWith'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:WithElems"), Reflection.getType(getChild_wc()))) {
        throw  new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw  new TraceException("While constructing type of child 'wc' of production 'silver:compiler:definition:core:moduleAllWith'", s);
    }
    // Reached only after all three unifications succeed.
    return new BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
  }
  
  /**
   * Installs this production's equations into the static tables; until it runs, getSynthesized and
   * getLocal return null for these keys.
   */
  static void initProductionAttributeDefinitions() {
    {
      // unparse is the pkg unparse appended to " with " plus the wc unparse. For example, if pkg
      // unparses to "foo:bar" and wc to W, the result is "foo:bar with " followed by W. The inner
      // append is wrapped in a Thunk, so it is evaluated only when the outer append demands it.
      final int undecTmp0 = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr;
      synthesizedAttributes[undecTmp0] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // String ::= a::String b::String
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), //
            new Object[] {context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), //
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), //
                  new Object[] {new common.StringCatter(" with "), //
                  context.childDecoratedSynthesizedLazy(i_wc, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems)}, null);
              }
            })}, null);
        }
      };
    }
    // The collection-attribute object is created only if the slot is still empty, so contributions
    // already registered for this slot are kept. setBase then supplies this production's base
    // value, a one-element list holding the pkg child's name.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // [String]
      return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), //
        context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), //
        common.ConsCell.nil);
    }}
);
    {
      // Local m is a Pmodule built with isUniqueInvocation false. Its arguments are the location
      // of pkg's undecorated term, a one-element list of pkg's name, a one-element list of the
      // inherited grammarName, the inherited compiledGrammars and grammarDependencies, an empty
      // string, two empty lists, and the envMaps synthesized by wc.
      final int undecTmp0 = Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith;
      localAttributes[undecTmp0] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new silver.compiler.definition.core.Pmodule(false, //
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Recovers the term that pkg was decorated from and reads its location annotation;
                // the Alocation cast assumes that term carries one.
                return ((Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), //
                  context.childDecoratedLazy(i_pkg)))).getAnno_silver_core_location();
              }
            }), //
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), //
                  context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), //
                  common.ConsCell.nil);
              }
            }), //
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              // The inherited grammarName is wrapped in a single-element list.
              public final Object eval() {
                return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), //
                  context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr), //
                  common.ConsCell.nil);
              }
            }), //
            context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr), //
            context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr), //
            new common.StringCatter(""), //
            common.ConsCell.nil, //
            common.ConsCell.nil, //
            context.childDecoratedSynthesizedLazy(i_wc, Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems));
        }
      };
    }
    // Same create-if-empty then setBase pattern; the base for errors is the Module errors of the
    // decorated local m, so problems found while building m reach this node.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // [Message]
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
    }}
);
    // defs for this expression are the defs computed by the decorated local m.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // [Def]
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
    }}
);
    // occursDefs likewise come straight from the decorated local m.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // [OccursDef]
      return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleAllWith).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
    }}
);
  }
  
  /**
   * Runtime-type support that rebuilds this production from an AST or from raw child and
   * annotation arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmoduleAllWith> {
    @Override
    public PmoduleAllWith reify(final NAST origAST, ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:moduleAllWith" + " AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production " + "silver:compiler:definition:core:moduleAllWith" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:definition:core:moduleAllWith" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_pkg;
      Object substTemp_c_pkg0 = null;
      Object c_kwd;
      Object substTemp_c_kwd0 = null;
      Object c_wc;
      Object substTemp_c_wc0 = null;
      Object a_silver_core_location;
      Object substTemp_a_silver_core_location0 = null;
      try {
        substTemp_c_pkg0 = (Object ) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        throw  new ChildReifyTraceException("silver:compiler:definition:core:moduleAllWith", "pkg", 3, 0, e);
      }
      try {
        substTemp_c_kwd0 = (Object ) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw  new ChildReifyTraceException("silver:compiler:definition:core:moduleAllWith", "_G_1", 3, 1, e);
      }
      try {
        substTemp_c_wc0 = (Object ) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:WithElems"), childASTs[2]);
      } catch (final SilverException e) {
        throw  new ChildReifyTraceException("silver:compiler:definition:core:moduleAllWith", "wc", 3, 2, e);
      }
      try {
        substTemp_a_silver_core_location0 = (Object ) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw  new AnnotationReifyTraceException("silver:compiler:definition:core:moduleAllWith", "silver:core:location", e);
      }
      // Assignment happens only after all four reifications succeed, so a partial failure never
      // builds a node.
      c_pkg = substTemp_c_pkg0;
      c_kwd = substTemp_c_kwd0;
      c_wc = substTemp_c_wc0;
      a_silver_core_location = substTemp_a_silver_core_location0;
      return new silver.compiler.definition.core.PmoduleAllWith(c_pkg, c_kwd, c_wc, a_silver_core_location);
    }
    
    @Override
    public PmoduleAllWith constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0], children[1] and children[2], then resets the counter so that annos[0]
      // is taken as the location.
      int counter = 0;
      Object c_pkg = children[counter];
      counter++;
      Object c_kwd = children[counter];
      counter++;
      Object c_wc = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new silver.compiler.definition.core.PmoduleAllWith(c_pkg, c_kwd, c_wc, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:core:moduleAllWith";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NModuleExpr> getNonterminalton() {
      return NModuleExpr.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text reported for this production, with the keyword shown as the literal 'with'.
      return "top::ModuleExpr ::= pkg::QName 'with' wc::WithElems ";
    }
    
    @Override
    public int getChildCount() {
      // Must agree with the three-child check in reify and with getNumberOfChildren.
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      // The single annotation is silver:core:location.
      return 1;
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
   * Single shared instance, returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PmoduleAllWith> prodleton = new Prodleton();
  
  public static final NodeFactory<NModuleExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NModuleExpr> {
    /**
     * Ignores originCtx and maps children[0..2] and annotations[0] straight onto the four-argument
     * constructor.
     */
    public final NModuleExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmoduleAllWith(
        children[0],
        children[1],
        children[2],
        annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried function type of three child arguments plus the named location annotation, applied
      // in order to QName, With_kwd, WithElems and Location, and yielding ModuleExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:WithElems")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ModuleExpr"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:core:moduleAllWith";
    }
  }
  
  /**
   * Returns the shared static prodleton.
   */
  @Override
  public RTTIManager.Prodleton<PmoduleAllWith> getProdleton() {
    return prodleton;
  }
  
}
