/*
 * Models a pattern written as a production name applied to positional patterns and named patterns,
 * as in name(ps, nps). Each node holds six children (the name, the open paren, the positional
 * list, the comma, the named list and the close paren) plus a location annotation. Every attribute
 * equation lives in static tables indexed by attribute number. initProductionAttributeDefinitions
 * fills those tables, and decoration reads them back through getSynthesized,
 * getChildInheritedAttributes and the related accessors. Nodes are built by Factory from child
 * arrays, by Prodleton.reify from AST values with type and arity checks, or by constructDirect,
 * and children stay lazy until a typed getter forces them.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Passes only the uniqueness flag and location annotation up to NPattern. All equation tables are
 * static and shared by every instance, so the only per-node state here is the six child slots.
 */
public final class PprodAppPattern_named extends NPattern {
  /**
   * Child slot indices used by getChild, getChildLazy and the equations. The token children at
   * indices 1, 3 and 5 carry the generated names _G_4, _G_2 and _G_0.
   */
  public static final int i_prod = 0;
  public static final int i__G_4 = 1;
  public static final int i_ps = 2;
  public static final int i__G_2 = 3;
  public static final int i_nps = 4;
  public static final int i__G_0 = 5;
  
  /**
   * Nonterminal type name for each child index, with null at the token positions 1, 3 and 5.
   */
  public static final String[] childTypes = new String[]
  {
     "silver:compiler:definition:core:QName",
     null,
     "silver:compiler:extension:patternmatching:PatternList",
     null,
     "silver:compiler:extension:patternmatching:NamedPatternList",
     null
     };
  /**
   * Number of locals declared on this production, taken from Init; it sizes every local table
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
  /**
   * Per-child tables with one slot per child. The static block fills only slots 0, 2 and 4, so the
   * token slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
  // Each nonterminal child gets an inherited-attribute table sized by its own nonterminal's
  // inherited count. Its translation tables are sized by that nonterminal's synthesized count.
  childInheritedAttributes[0] = new Lazy [NQName.num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
  childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
  childInheritedAttributes[2] = new Lazy [NPatternList.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NPatternList.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NPatternList.num_syn_attrs];
  childInheritedAttributes[4] = new Lazy [NNamedPatternList.num_inh_attrs];
  childTransInheritedAttributes[4] = new Lazy[NNamedPatternList.num_syn_attrs][];
  childTransDecSites[4] = new Lazy[NNamedPatternList.num_syn_attrs];

  }
  /**
   * Each child field starts as whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten by its getter with the forced value.
   */
  private Object child_prod;
  private Object child_lparen;
  private Object child_ps;
  private Object child_comma;
  private Object child_nps;
  private Object child_rparen;
  /**
   * Single shared runtime-type descriptor for this production, used for reflection and
   * reification.
   */
  public static final RTTIManager.Prodleton<PprodAppPattern_named> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern_named> {
    public Prodleton() { super(); }
    /**
     * Rebuilds a node from AST form in a fixed order: it checks the result type, then the child
     * count, then the annotation names, then reifies each child and the annotation. Any mismatch
     * throws a SilverError before construction.
     */
    public final PprodAppPattern_named reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion only runs when Java assertions are enabled; the name comparison below still
      // rejects a wrong annotation count.
      assert(annotationNames.length == annotationASTs.length);
      
      int ia_silver_core_location = 0;
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:extension:patternmatching:Pattern");
        // The requested result type must unify with Pattern. A caller asking for any other
        // nonterminal gets an error naming both types.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern_named AST.");
        }
      }
      
      // Exactly six child ASTs are required, one per slot including the three tokens.
      if(childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern_named expected 6 child(ren), but got " + childASTs.length + ".");
      }
      
      // Arrays.equals needs the same length and order, so the only accepted list is the single
      // name silver:core:location. An empty or longer list fails.
      String[] expectedAnnotationNames = new String[]
      {
        "silver:core:location"      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern_named expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_prod = null;
      Object c_lparen = null;
      Object c_ps = null;
      Object c_comma = null;
      Object c_nps = null;
      Object c_rparen = null;
      Object a_silver_core_location = null;
      // Children are reified in index order against their declared types. The first failure stops
      // the process, and its wrapper records the production, the child name, the total of 6 and
      // the failing index.
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "prod", 6, 0, e);
      }
      try {
        c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_4", 6, 1, e);
      }
      try {
        c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "ps", 6, 2, e);
      }
      try {
        c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_2", 6, 3, e);
      }
      try {
        c_nps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "nps", 6, 4, e);
      }
      try {
        c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_0", 6, 5, e);
      }
      try {
        // Index 0 exists here because the name check above fixed the annotation array at length
        // one.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "silver:core:location", e);
      }
      
      // Goes through the seven-argument constructor, so origin is null and isUniqueInvocation is
      // false.
      PprodAppPattern_named result = new PprodAppPattern_named(c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, a_silver_core_location);
      
      return result;
    }
    /**
     * Takes children positionally without type checks. It needs at least six children and one
     * annotation, and shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PprodAppPattern_named constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_prod = children[counter];
      counter++;
      Object c_lparen = children[counter];
      counter++;
      Object c_ps = children[counter];
      counter++;
      Object c_comma = children[counter];
      counter++;
      Object c_nps = children[counter];
      counter++;
      Object c_rparen = children[counter];
      counter++;
      // The counter restarts because annotations are read from their own array starting at index
      // 0.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      
      PprodAppPattern_named result = new PprodAppPattern_named(c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, a_silver_core_location);
      
      return result;
    }
    public final String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern_named"; }
    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
    /**
     * Human-readable signature of the production, listing the three named children and the three
     * tokens in order.
     */
    public String getTypeUnparse() { return "top::Pattern ::= prod::QName '(' ps::PatternList ',' nps::NamedPatternList ')' "; }
    public final int getChildCount() { return 6; }
    public final int getAnnoCount() { return 1; }
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildTypes() { return childTypes; }
    public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public final RTTIManager.Prodleton<PprodAppPattern_named> getProdleton() { return prodleton; }
  /**
   * Main constructor; the other three chain into it. The child values are stored unforced, so
   * thunks passed in stay lazy.
   */
  public PprodAppPattern_named(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_prod = c_prod;
    this.child_lparen = c_lparen;
    this.child_ps = c_ps;
    this.child_comma = c_comma;
    this.child_nps = c_nps;
    this.child_rparen = c_rparen;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PprodAppPattern_named(final NOriginInfo origin, final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object a_silver_core_location) {
    this(origin, false, c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, a_silver_core_location);
  }
  /**
   * Defaults origin to null.
   */
  public PprodAppPattern_named(final boolean isUniqueInvocation, final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, a_silver_core_location);
  }
  /**
   * Defaults both origin and isUniqueInvocation, as Factory, reify and evalUndecorate use.
   */
  public PprodAppPattern_named(final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object a_silver_core_location) {
    this(null, c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, a_silver_core_location);
  }
  /**
   * Forces the stored value with Util.demand and writes the result back, so later calls skip
   * evaluation. A value of the wrong type fails the cast with ClassCastException.
   */
  public final NQName getChild_prod() {
    NQName result = (NQName) Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  /**
   * Same force-and-cache scheme for the open-paren token at index 1.
   */
  public final TLParen_t getChild__G_4() {
    TLParen_t result = (TLParen_t) Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }
  public final NPatternList getChild_ps() {
    NPatternList result = (NPatternList) Util.demand(child_ps);
    child_ps = result;
    return result;
  }
  public final TComma_t getChild__G_2() {
    TComma_t result = (TComma_t) Util.demand(child_comma);
    child_comma = result;
    return result;
  }
  public final NNamedPatternList getChild_nps() {
    NNamedPatternList result = (NNamedPatternList) Util.demand(child_nps);
    child_nps = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t) Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }
  /**
   * Forced, typed access by slot index. Any index outside 0..5 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_prod: return this.getChild_prod();
      case i__G_4: return this.getChild__G_4();
      case i_ps: return this.getChild_ps();
      case i__G_2: return this.getChild__G_2();
      case i_nps: return this.getChild_nps();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw slot contents without forcing, so callers may receive an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_prod: return this.child_prod;
      case i__G_4: return this.child_lparen;
      case i_ps: return this.child_ps;
      case i__G_2: return this.child_comma;
      case i_nps: return this.child_nps;
      case i__G_0: return this.child_rparen;
      default: return null;
    }
  }
  /**
   * No child has a decoration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * The index is an attribute number from Init, and entries not filled by
   * initProductionAttributeDefinitions are null.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds an undecorated copy. The three nonterminal children come back undecorated from the
   * context, while the token children and the location are reused as they are.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PprodAppPattern_named(context.childUndecoratedLazy(i_prod), this.child_lparen, context.childUndecoratedLazy(i_ps), this.child_comma, context.childUndecoratedLazy(i_nps), this.child_rparen, this.anno_silver_core_location);
  }
  /**
   * This production defines all its attributes directly and never forwards, which is why
   * evalForward below only throws.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final Lazy getLocal(final int key) { return localAttributes[key]; }
  public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public final String getName() {
    return "silver:compiler:extension:patternmatching:prodAppPattern_named";
  }
  /**
   * Forces every child and checks in index order that its runtime type unifies with the declared
   * type. The first failure is wrapped with the child's name; on success the type is always
   * Pattern.
   */
  public final TypeRep getType() {
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:definition:core:QName");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild_prod()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'prod'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:definition:core:LParen_t");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild__G_4()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:extension:patternmatching:PatternList");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild_ps()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ps'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:definition:core:Comma_t");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild__G_2()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:extension:patternmatching:NamedPatternList");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild_nps()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'nps'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      {
        TypeRep givenType = new BaseTypeRep ("silver:compiler:definition:core:RParen_t");
        if(!TypeRep.unify(givenType, Reflection.getType(this.getChild__G_0()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0'" + " of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }
  /**
   * Installs every equation into the static tables. It must run before any node of this production
   * is decorated, since the accessors above only read these tables.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse gives "name(ps, nps)", including the comma and the named patterns.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The QName's unparse is the head of the string. The parenthesised tail sits in a nested
        // Thunk and is built only when the append demands it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_prod, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("("), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The comma is left out when either list is empty: prodAppPattern forwards here
                // with no named patterns, propAppPattern_onlyNamed with no positional ones.
                final String ps = Util.demand(context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)).toString();
                final String nps = Util.demand(context.childDecoratedSynthesizedLazy(i_nps, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList)).toString();
                // For example, ps "a, b" and nps "x=c" give "(a, b, x=c)", and an empty nps gives
                // "(a, b)".
                return new StringCatter(ps + (ps.isEmpty() || nps.isEmpty() ? "" : ", ") + nps + ")");
              }
            })}, null);
          }
        })}, null);
      }
    };
    // Local holding the parameter count: the QName is looked up as a value, its type scheme is
    // decorated with no inherited attributes, and the scheme's arity is read.
    localAttributes[Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorating with null tables supplies no inherited attributes, so arity must be
        // computable from the type scheme alone.
        return ((DecoratedNode) ((Decorable) ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // Errors is a collection attribute shared with other contributors. The collector is created
    // only on first registration, and each production adds its own piece.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).addPiece(new Lazy() {
      // Adds one error when the name resolved to at least one declaration but the positional
      // pattern count differs from the arity. If lookup found nothing, this piece contributes an
      // empty list.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
          }
        })) .booleanValue() && !((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Counts only the positional list; named patterns are not compared with the arity.
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
          }
        }), context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named)}, null)).booleanValue()? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Builds a single error whose location comes from the term decorated as the prod
            // child, so the message points at the production name.
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PprodAppPattern_named.i_prod)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Message assembly; for a name f of arity 3 with 2 positional patterns it reads "f
                // has 3 parameters but 2 patterns were provided".
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_prod, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" has "), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Converts the parms local to text, reusing the same lazy local as the
                            // comparison above.
                            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named)}, null);
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" parameters but "), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
                                      }
                                    })}, null);
                                  }
                                }), new StringCatter(" patterns were provided")}, null);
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
        }), ConsCell.nil): ConsCell.nil;
      }
    });
    // Variables bound by this pattern are the positional list's variables followed by the named
    // list's, in that order.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childDecoratedSynthesizedLazy(i_nps, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList)}, null);
      }
    };
    // The positional list sees exactly the environment this pattern received.
    childInheritedAttributes[i_ps][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
      }
    };
    // The named list's environment is the positional list's environment with the positional
    // variables appended. Named patterns therefore see variables bound to their left, and the
    // positional list does not see variables bound in the named list.
    childInheritedAttributes[i_nps][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.childDecorated(i_ps).inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
          }
        }), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList)}, null);
      }
    };
    // An application pattern is never a plain variable.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // No variable name for this kind of pattern, so the result is always nothing.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pnothing(false);
      }
    };
    // The positional sub-patterns, taken as the list value built by the PatternList child.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ps).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // The named sub-patterns, taken from the NamedPatternList child in the same way.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_nps).synthesized(Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList);
      }
    };
    // Sorts and groups by the fully qualified name the production name resolves to, so two
    // spellings that resolve to the same declaration share a key.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // Always false: the three kind flags here all report that this is not a primitive, bool or
    // list pattern.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Derives the matched type's name step by step: the type scheme of the looked-up name, its
    // type, that type's output type, its base type and finally that base type's name. Each
    // intermediate is decorated with no inherited attributes.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Decorable) ((Decorable) ((Decorable) ((Decorable) ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
  }
  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final NodeFactory<NPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NPattern> {
    public Factory() { super(); }
    /**
     * Reads children 0..5 and annotation 0 without checks, so shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodAppPattern_named(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    /**
     * Curried type built from the inside out: a six-argument function type with one named
     * argument, location, is applied to the six child types in order, then to Location, and the
     * result type is Pattern.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location",}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }
    /**
     * Prints the production's full name, the same string getName returns.
     */
    public final String toString() { return "silver:compiler:extension:patternmatching:prodAppPattern_named"; }
  }
}
