/*
 * Defines a grammar production whose node wraps a block of declarations and checks that the
 * block's errors contain a message matching the given string; otherwise the node behaves as that
 * block. Children arrive as lazy values, and the getters force and cache them. Prodleton, Factory
 * and getType let runtime reflection rebuild or check a node from its five children and one
 * location annotation. Semantics come from static Lazy tables that all instances share and that
 * initProductionAttributeDefinitions fills once: unparse, the inherited attributes given to the
 * ags child, and the base of the errors collection. The node forwards to a declaration built from
 * ags, so attributes with no equation here come from that forward.
 */
package silver.compiler.extension.testing;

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
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TString_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PwarnDecl extends NAGDcl {
  /**
   * Child slot indices, in source order: 0 is the keyword token, 1 the string token, 2 the left
   * brace, 3 the declaration list and 4 the right brace; getChild, getChildLazy and the attribute
   * tables all index children by these positions.
   */
  public static final int i__G_4 = 0;
  public static final int i_s = 1;
  public static final int i__G_2 = 2;
  public static final int i_ags = 3;
  public static final int i__G_0 = 4;
  /**
   * Only slot 3 names a nonterminal type, and the four tokens have null entries, so ags is the one
   * child that reflection treats as taking attributes.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:AGDcls", null};
  /**
   * The size comes from Init's count for this production, and occurs_local and every local table
   * below share it, so a local index that is valid in one is valid in all.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_testing_warnDecl;
  public static final String[] occurs_local =
      new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =
      new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Each outer array has one slot per child (five); only the ags slot is allocated in the static
   * block below, and the token slots stay null because tokens get no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes =
      new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes =
      new Lazy[5][][];
  public static final Lazy[][] childTransDecSites =
      new Lazy[5][];
  static {
    // Slot 3 holds the ags child's inherited equations, so it is sized by the AGDcls attribute
    // count and keyed by AGDcls attribute indices, not AGDcl ones.
    childInheritedAttributes[3] = new Lazy[NAGDcls.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NAGDcls.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NAGDcls.num_syn_attrs];
  }
  public static final Lazy[] localAttributes =
      new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites =
      new Lazy[num_local_attrs];
  public static final boolean[] localIsForward =
      new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
      new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
      new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =
      new Lazy[num_local_attrs][];
  /**
   * -1 for each of the five children, in slot order.
   */
  public static final int[] childInhContextTypeVars =
      {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars =
      new int[num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly an unforced thunk; once its
   * getter runs, the field holds the forced value.
   */
  private Object child_warnCode;
  private Object child_s;
  private Object child_lCurly;
  private Object child_ags;
  private Object child_rCurly;
  public PwarnDecl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_warnCode, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_warnCode = c_warnCode;
    this.child_s = c_s;
    this.child_lCurly = c_lCurly;
    this.child_ags = c_ags;
    this.child_rCurly = c_rCurly;
  }
  /**
   * The shorter overloads fill in defaults, false for the uniqueness flag and null for origin, and
   * all of them end in the first constructor.
   */
  public PwarnDecl(final NOriginInfo origin, final Object c_warnCode, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(origin, false, c_warnCode, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }
  public PwarnDecl(final boolean isUniqueInvocation, final Object c_warnCode, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_warnCode, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }
  public PwarnDecl(final Object c_warnCode, final Object c_s, final Object c_lCurly, final Object c_ags, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, c_warnCode, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value and the result is written back to the field, so later
   * calls return the cached token without evaluating it again; the other four getters follow the
   * same pattern.
   */
  public final TWarnCode_kwd getChild__G_4() {
    final TWarnCode_kwd undecorated = (TWarnCode_kwd)Util.demand(child_warnCode);
    child_warnCode = undecorated;
    return undecorated;
  }
  public final TString_t getChild_s() {
    final TString_t undecorated = (TString_t)Util.demand(child_s);
    child_s = undecorated;
    return undecorated;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t undecorated = (TLCurly_t)Util.demand(child_lCurly);
    child_lCurly = undecorated;
    return undecorated;
  }
  public final NAGDcls getChild_ags() {
    final NAGDcls undecorated = (NAGDcls)Util.demand(child_ags);
    child_ags = undecorated;
    return undecorated;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t undecorated = (TRCurly_t)Util.demand(child_rCurly);
    child_rCurly = undecorated;
    return undecorated;
  }
  /**
   * Returns the forced child for slot 0–4; any other index yields null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild__G_4();
      case 1: return getChild_s();
      case 2: return getChild__G_2();
      case 3: return getChild_ags();
      case 4: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Unlike getChild this does not force, so the result is a thunk or a value depending on whether
   * that child's getter has already run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_warnCode;
      case 1: return child_s;
      case 2: return child_lCurly;
      case 3: return child_ags;
      case 4: return child_rCurly;
      default: return null;
    }
  }
  /**
   * No child has a decoration site in this production, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Reads the shared static table by attribute index; a null entry means this production sets no
   * equation for that attribute.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }
  public Lazy[] getChildInheritedAttributes(final int prod) {
    return childInheritedAttributes[prod];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int prod) {
    return localTransInheritedAttributes[prod];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int prod) {
    return childTransInheritedAttributes[prod];
  }
  public Lazy[] getLocalTransDecSites(final int prod) {
    return localTransDecSites[prod];
  }
  public Lazy[] getChildTransDecSites(final int prod) {
    return childTransDecSites[prod];
  }
  /**
   * Builds an undecorated copy that reuses this node's four token fields and location, but takes
   * ags from forwardOrigin's undecorated view of slot 3 instead of this node's own field.
   */
  public Node evalUndecorate(final DecoratedNode forwardOrigin) {
    return new PwarnDecl(child_warnCode, child_s, child_lCurly, forwardOrigin.childUndecoratedLazy(i_ags), child_rCurly, anno_silver_core_location);
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * The decorated ags child is turned back into an undecorated term and passed to
   * PmakeAppendAGDclOfAGDcls; the keyword, string and brace tokens do not reach the forward at
   * all.
   */
  public Node evalForward(final DecoratedNode context) {
    return (Node)PmakeAppendAGDclOfAGDcls.invoke(new OriginContext(context.getNode(), null), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_ags)));
  }
  public Lazy getForwardInheritedAttributes(final int attr) {
    return forwardInheritedAttributes[attr];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public RTTIManager.Prodleton<PwarnDecl> getProdleton() {
    return prodleton;
  }

  public String getName() {
    return "silver:compiler:extension:testing:warnDecl";
  }

  /**
   * Unifies each child's runtime type with its declared type in slot order and stops at the first
   * mismatch, wrapping it in a TraceException that names the child; if ags were not an AGDcls, for
   * example, the message names child 'ags'. When all five unify, the result is the AGDcl base
   * type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd"), Reflection.getType(getChild__G_4()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:testing:warnDecl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_s()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:testing:warnDecl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:warnDecl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcls"), Reflection.getType(getChild_ags()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ags' of production 'silver:compiler:extension:testing:warnDecl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:warnDecl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  /**
   * One shared descriptor for the production, returned by getProdleton on every instance.
   */
  @SuppressWarnings("unchecked")
  public static final RTTIManager.Prodleton<PwarnDecl> prodleton = new Prodleton();
  
  /**
   * Runtime descriptor that reflection uses to name, describe and rebuild this production from an
   * AST or from an array of children.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PwarnDecl> {
    public String getName() {
      return "silver:compiler:extension:testing:warnDecl";
    }
    
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'warnCode' s::String_t '{' ags::AGDcls '}' ";
    }
    public int getChildCount() {
      return 5;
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
    
    /**
     * Checks run before any child is reified: the result type must unify with AGDcl, there must be
     * exactly five child ASTs, and the annotation names must match. Each child is then reified
     * against its declared type, and a failure is wrapped with the child's name, the count 5 and
     * its index.
     */
    public PwarnDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
      assert annoNames.length == annoASTs.length;
      // Offset into annoASTs; with a single annotation, the location AST sits at index 0.
      final int tmpAnnoDeficitIdx = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:testing:warnDecl AST.");
      }
      if (childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:testing:warnDecl expected 5 child(ren), but got " + childASTs.length + ".");
      final String[] annoDeficits0 = {"silver:core:location"};
      // Arrays.equals compares both contents and order, so an extra, missing or differently named
      // annotation fails here before any child is reified.
      if (!Arrays.equals(annoNames, annoDeficits0)) throw new SilverError("Production silver:compiler:extension:testing:warnDecl expected " + Util.namesToString(annoDeficits0, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
      Object c_warnCode = null;
      try {
        c_warnCode = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd"), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_4", 5, 0, s);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "s", 5, 1, s);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[2]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_2", 5, 2, s);
      }
      Object c_ags = null;
      try {
        c_ags = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "ags", 5, 3, s);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[4]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_0", 5, 4, s);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified as silver:core:Location; a failure is reported as an annotation
        // error rather than a child error.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[tmpAnnoDeficitIdx + 0]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:testing:warnDecl", "silver:core:location", s);
      }
      return new PwarnDecl(c_warnCode, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
    }
    /**
     * Reads children by position 0–4, then resets the counter so that annotations[0] must be the
     * location; arrays that are too short throw ArrayIndexOutOfBoundsException.
     */
    public PwarnDecl constructDirect(final Object[] children, final Object[] annotations) {
      int tmpI = 0;
      final Object c_warnCode = children[tmpI++];
      final Object c_s = children[tmpI++];
      final Object c_lCurly = children[tmpI++];
      final Object c_ags = children[tmpI++];
      final Object c_rCurly = children[tmpI++];
      tmpI = 0;
      final Object a_silver_core_location = annotations[tmpI++];
      return new PwarnDecl(c_warnCode, c_s, c_lCurly, c_ags, c_rCurly, a_silver_core_location);
    }
  }
  
  /**
   * A single shared factory that builds this production from positional arguments.
   */
  @SuppressWarnings("unchecked")
  public static final NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect: five children, then the location
      // annotation.
      return new PwarnDecl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    /**
     * A curried type: a five-child function with one named annotation, location, applied in turn
     * to the five child types and Location, ending in AGDcl.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
    public final String toString() { return "silver:compiler:extension:testing:warnDecl"; }
  }
  /**
   * Fills the static tables shared by every instance; until it runs, these entries are null, so
   * the unparse, inherited and errors equations below are missing.
   */
  static void initProductionAttributeDefinitions() {
    // Joins "warnCode", the raw string lexeme, "{", the ags unparse and "}" with no separators,
    // and each tail is a thunk that is built only when appended; a lexeme L and an ags unparse U
    // give "warnCodeL{U}".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("warnCode"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t)context.childAsIs(i_s)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("{"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls), new StringCatter("}")}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // The ags child gets six environment attributes, grammarName, grammarDependencies,
    // compiledGrammars, config, env and flowEnv, each copied unchanged from the same-named
    // inherited attribute on this AGDcl.
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[3][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The collection entry is created only if none exists yet, so contributions already registered
    // under this index are kept; setBase then supplies this production's base value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // PcontainsMessage searches ags.errors for the lexeme minus its first and last characters,
        // taken by substring(1, length-1), with the integer 1 as its middle argument; a
        // 7-character lexeme gives substring(1, 6), which is characters 1 to 5. If no match is
        // found, a new error is put in front of ags.errors. If a match is found, the base is
        // empty, so the block's errors do not pass up through this node.
        return !PcontainsMessage.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t)context.childAsIs(i_s)).lexeme}, null)).intValue() - 1;
              }
            }), ((TString_t)context.childAsIs(i_s)).lexeme);
          }
        }), Integer.valueOf(1), context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).booleanValue() ? ((NodeFactory<Object>)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error's location is read from the term that was decorated, through
                // PgetTermThatWasDecorated, rather than from this node's own annotation field.
                return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Warn code did not raise a warning containing "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t)context.childAsIs(i_s)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(". Bubbling up errors from lines "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // getLine on the left-brace token, converted to a string by
                                    // the Integer ConvertiblePrim instance.
                                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {((TLCurly_t)context.childAsIs(i__G_2)).getLine()}, null);
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" to "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The right-brace line closes the range, so the reported
                                        // span covers the whole braced block.
                                        return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {((TRCurly_t)context.childAsIs(i__G_0)).getLine()}, null);
                                      }
                                    })}, null);
                                  }
                                })}, null);
                              }
                            })}, null);
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                }));
              }
            }), ConsCell.nil);
          }
        }), context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)}, null) : ConsCell.nil;
      }
    });
  }
}
