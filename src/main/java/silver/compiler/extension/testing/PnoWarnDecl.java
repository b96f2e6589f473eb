/*
 * Defines the runtime node for the AGDcl form `noWarnCode s { ags }`, which holds a keyword token,
 * a string token, two brace tokens, an AGDcls list and a location annotation. It forwards to a
 * declaration built from ags alone, so the inner declarations act as if the wrapper were absent.
 * Through the static tables it also supplies an unparse string, passes six inherited attributes
 * down to ags, and contributes a base for the errors collection. That base keeps ags's errors and
 * may add one error giving the braces' line span. The tables are shared by all instances and are
 * filled by initProductionAttributeDefinitions; Prodleton and Factory build nodes besides the
 * constructors.
 */
package silver.compiler.extension.testing;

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
import common.exceptions.SilverException;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TString_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PnoWarnDecl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child slot constants: 0 is the keyword, 1 the string token, 2 the left brace, 3 the
   * declaration list and 4 the right brace. The numeric suffixes do not follow slot order, so go
   * by each constant's value.
   */
  public static final int i__G_4 = 0;
  public static final int i_s = 1;
  public static final int i__G_2 = 2;
  public static final int i_ags = 3;
  public static final int i__G_0 = 4;
  /**
   * Only slot 3 names a nonterminal type. The token slots are null, and accordingly only slot 3
   * gets an inherited-attribute table below.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:AGDcls", null, };
  /**
   * The local-attribute count comes from the grammar's Init class, and every local table below is
   * sized from it when the class loads.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_noWarnDecl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Attribute tables are indexed by attribute number, and a null entry means this production gives
   * no equation for that attribute. They are static, so all instances share one set.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer arrays have one slot per child (5); only slot 3 gets an inner array, in the static
   * block.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[5][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public final static Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * -1 for every child marks that no child takes its inherited context from a type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // This is sized by AGDcls's inherited-attribute count so that
    // initProductionAttributeDefinitions can store ags's equations at those indices; without it
    // those stores would hit a null array.
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
    // This has one inner slot per synthesized attribute of AGDcls, indexed by that attribute's
    // number.
    childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NAGDcls.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[silver.compiler.definition.core.NAGDcls.num_syn_attrs];
  }

  /**
   * Each child is stored exactly as given, possibly as an unevaluated thunk, and is forced later
   * by its getter. The location is handed to the superclass as the annotation.
   */
  public PnoWarnDecl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_keyword = c_keyword;
    child_s = c_s;
    child_lCurly = c_lCurly;
    child_ags = c_ags;
    child_rCurly = c_rCurly;
  }

  /**
   * Convenience constructors: an omitted isUniqueInvocation defaults to false and an omitted
   * origin to null.
   */
  public PnoWarnDecl(final NOriginInfo origin, final Object c_keyword, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(origin, false, c_keyword, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }

  public PnoWarnDecl(final boolean isUniqueInvocation, final Object c_keyword, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_keyword, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }

  public PnoWarnDecl(final Object c_keyword, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, c_keyword, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }

  /**
   * Each child field holds a thunk until its getter first demands it, and the forced value
   * afterward.
   */
  private Object child_keyword;
  /**
   * Access the demanded child '_G_4'.
   * @return The child, demanded and cached in place of its thunk.
   */
  public final TNoWarnCode_kwd getChild__G_4() {
    // The cast throws ClassCastException if slot 0 does not yield the keyword token, so callers
    // must supply children in slot order.
    TNoWarnCode_kwd result = (TNoWarnCode_kwd) Util.demand(child_keyword);
    child_keyword = result;
    return result;
  }

  private Object child_s;
  /**
   * Access the demanded child 's'.
   * @return The child, demanded and cached in place of its thunk.
   */
  public final TString_t getChild_s() {
    TString_t result = (TString_t) Util.demand(child_s);
    child_s = result;
    return result;
  }

  private Object child_lCurly;
  /**
   * Access the demanded child '_G_2'.
   * @return The child, demanded and cached in place of its thunk.
   */
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) Util.demand(child_lCurly);
    child_lCurly = result;
    return result;
  }

  private Object child_ags;
  /**
   * Access the demanded child 'ags'.
   * @return The child, demanded and cached in place of its thunk.
   */
  public final NAGDcls getChild_ags() {
    NAGDcls result = (NAGDcls) Util.demand(child_ags);
    child_ags = result;
    return result;
  }

  private Object child_rCurly;
  /**
   * Access the demanded child '_G_0'.
   * @return The child, demanded and cached in place of its thunk.
   */
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) Util.demand(child_rCurly);
    child_rCurly = result;
    return result;
  }

  /**
   * Gives demanded access by slot; any index outside 0..4 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_4();
      case 1: return getChild_s();
      case 2: return getChild__G_2();
      case 3: return getChild_ags();
      case 4: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it: a thunk if the child was never demanded, or the
   * cached value once a getter has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_keyword;
      case 1: return child_s;
      case 2: return child_lCurly;
      case 3: return child_ags;
      case 4: return child_rCurly;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads the shared table directly. An attribute with no equation here gives null, and an index
   * past the table's length throws.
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
   * Rebuilds the node from the context's undecorated form of ags, reusing the other four stored
   * children and the location. The rebuilt node has no origin, since the six-argument constructor
   * passes null.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnoWarnDecl(child_keyword, child_s, child_lCurly, context.childUndecoratedLazy(i_ags), child_rCurly, anno_silver_core_location);
  }

  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is the AGDcl that makeAppendAGDclOfAGDcls builds from ags turned back to its
   * undecorated form. The keyword, string and braces therefore drop out, and the inner
   * declarations stand on their own.
   */
  public Node evalForward(final DecoratedNode context) {
    return PmakeAppendAGDclOfAGDcls.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ags)));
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

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:testing:noWarnDecl";
  }

  /**
   * Demands all five children and unifies each one's runtime type with its declared type, in slot
   * order. The first failure is wrapped in a trace naming that child; if every check passes, the
   * production's type is AGDcl.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:testing:NoWarnCode_kwd"), Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:testing:noWarnDecl'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:testing:noWarnDecl'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:noWarnDecl'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcls"), Reflection.getType(getChild_ags()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ags' of production 'silver:compiler:extension:testing:noWarnDecl'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:noWarnDecl'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  public static final RTTIManager.Prodleton<PnoWarnDecl> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnoWarnDecl> {
    /**
     * Checks the result type, the child count and the annotation list before reifying any child,
     * so a malformed AST is rejected before child work begins.
     */
    public PnoWarnDecl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type must unify with AGDcl; asking for any other nonterminal raises a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:testing:noWarnDecl AST.");
      }
      if (childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:testing:noWarnDecl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires exactly one annotation name, silver:core:location. An AST with no
      // annotations or with an extra one is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:testing:noWarnDecl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_keyword = null, c_s = null, c_lCurly = null, c_ags = null, c_rCurly = null, a_silver_core_location = null;
      // Each child is reified against its declared type. A failure is rewrapped with the
      // production name, the child's name, the child count 5 and its slot, so the trace points at
      // the broken child.
      try {
        c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:testing:NoWarnCode_kwd"), (childASTs[0]));
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "_G_4", 5, 0, e);
      }
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), (childASTs[1]));
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "s", 5, 1, e);
      }
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), (childASTs[2]));
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "_G_2", 5, 2, e);
      }
      try {
        c_ags = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), (childASTs[3]));
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "ags", 5, 3, e);
      }
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), (childASTs[4]));
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "_G_0", 5, 4, e);
      }
      try {
        // Index 0 is safe here because the equality check above fixed the annotation list to
        // exactly the location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), (annotationASTs[0]));
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:testing:noWarnDecl", "silver:core:location", e);
      }
      return new PnoWarnDecl(c_keyword, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
    }

    /**
     * Reads the children in slot order and then restarts the counter at 0 for the annotation
     * array. There are no length checks, so a children array shorter than 5 or an empty annotation
     * array throws ArrayIndexOutOfBoundsException.
     */
    public PnoWarnDecl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_keyword = children[counter];
      counter++;
      Object c_s = children[counter];
      counter++;
      Object c_lCurly = children[counter];
      counter++;
      Object c_ags = children[counter];
      counter++;
      Object c_rCurly = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PnoWarnDecl(c_keyword, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:testing:noWarnDecl";
    }

    /**
     * Reports AGDcl as the nonterminal this production builds, which matches the result type
     * checked in reify.
     */
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    public String getTypeUnparse() {
      // The signature text lists the children in the same order as the slot constants.
      return "top::AGDcl ::= 'noWarnCode' s::String_t '{' ags::AGDcls '}' ";
    }

    public int getChildCount() {
      return 5;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is inherited from the superclass rather than defined in this class.
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public common.RTTIManager.Prodleton<PnoWarnDecl> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Uses the same slot order as constructDirect. The origin context is not passed on, so nodes
     * built here carry no origin.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnoWarnDecl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Builds a curried type: a five-child function type with one named annotation, applied in
      // turn to the five child types, then Location, then the AGDcl result. The order must match
      // the slot constants.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:testing:NoWarnCode_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:extension:testing:noWarnDecl";
    }
  }

  static void initProductionAttributeDefinitions() {
    // The unparse appends "noWarnCode ", the string token's raw lexeme, " {", ags's unparse and
    // "}" through nested thunks, so each right-hand part is built only when needed. For a lexeme L
    // and an ags unparse D the result is noWarnCode L {D}, with no space between the brace and D.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("noWarnCode "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TString_t) context.childAsIs(i_s)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" {"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls), new StringCatter("}") }, null); } }) }, null); } }) }, null); } }) }, null);
      }
    };
    // This and the next five equations pass this node's own grammarName, grammarDependencies,
    // compiledGrammars, config, env and flowEnv unchanged to ags. As a result, ags is decorated in
    // the same environment this declaration sees.
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // A CAerrors container is created only when no earlier initialization has placed one in this
    // slot. This keeps an existing container, and whatever it already holds, instead of replacing
    // it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return common.Util.<NodeFactory>uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PcontainsMessage.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){return (Integer)(new silver.core.Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t) context.childAsIs(i_s)).lexeme}, null)) - 1; } }), ((TString_t) context.childAsIs(i_s)).lexeme); } }), 1, context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("No-warn code raised a warning containing "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TString_t) context.childAsIs(i_s)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(". Bubbling up errors from lines "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TLCurly_t) context.childAsIs(i__G_2)).getLine() }, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" to "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TRCurly_t) context.childAsIs(i__G_0)).getLine() }, null); } }) }, null); } }) }, null); } }) }, null); } }) }, null); } }) }, null); } })); } }), ConsCell.nil) : ConsCell.nil; } }) }, null);
      }
    });
  }

}
