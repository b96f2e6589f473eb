/*
 * Represents one parsed `some ( s )` strategy expression as a node whose four children are kept as
 * lazily evaluated values and replaced by their results the first time a getter demands them.
 * Attribute equations live in static arrays shared by every instance and indexed by numbers from
 * Init; initProductionAttributeDefinitions fills them. Its unparse equation wraps the child's
 * unparse text in `some(` and `)`, and its ast equation builds a PsomeTraversal from the child's
 * ast, the inherited givenGenName and the source location. The child s inherits givenGenName with
 * `_some_arg` appended. The nested Prodleton rebuilds the node from AST values with type, arity
 * and annotation checks, and Factory builds it from plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Node for the production whose children are, in order, a Some_t token, a left parenthesis, a
 * StrategyExpr_c named s and a right parenthesis, plus one location annotation.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 extends NStrategyExpr_c {
  /**
   * These child positions match the switch cases in getChild and getChildLazy and the constructor
   * argument order; i_s is the one position the attribute equations refer to.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Just position 2 holds a nonterminal, so the three token positions carry null instead of a type
   * name.
   */
  public static final String[] childTypes= {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
  /**
   * Sizes every per-local array below; it comes from Init rather than being fixed here.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * These tables are static, so every instance of the production shares the same equations; each
   * slot stays null until initProductionAttributeDefinitions assigns it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer index is the child position; only slot 2 gets an inner array, so asking for the
   * inherited table of a token child returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // Inner array is indexed by inherited attribute number, which is how the givenGenName equation
    // for s is stored.
    childInheritedAttributes[2] = new Lazy[num_inh_attrs];
  }
  /**
   * Translation-attribute tables follow the same rule: only the nonterminal child s at position 2
   * gets an array, here indexed by synthesized attribute number.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  static {
    childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static {
    childTransDecSites[2] = new Lazy[num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Value -1 in each of the four positions marks that no child has an inheritance context type
   * variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the constructor received and is overwritten with the
   * demanded value the first time its getter runs.
   */
  private Object child_someToken;
  private Object child_lParen;
  private Object child_s;
  private Object child_rParen;
  /**
   * Demands the stored value, casts it to the token type and writes it back, so later calls and
   * getChildLazy see the evaluated token; a value of another type fails the cast with
   * ClassCastException.
   */
  public final TSome_t getChild__G_3() {
    TSome_t undecorated = (TSome_t)Util.demand(child_someToken);
    child_someToken = undecorated;
    return undecorated;
  } 
  
  public final TLParen_t getChild__G_2() {
    TLParen_t undecorated = (TLParen_t)Util.demand(child_lParen);
    child_lParen = undecorated;
    return undecorated;
  } 
  
  /**
   * Same demand-and-cache step for the nonterminal child; the result is the undecorated node, not
   * a decorated one.
   */
  public final NStrategyExpr_c getChild_s() {
    NStrategyExpr_c undecorated = (NStrategyExpr_c)Util.demand(child_s);
    child_s = undecorated;
    return undecorated;
  } 
  
  public final TRParen_t getChild__G_0() {
    TRParen_t undecorated = (TRParen_t)Util.demand(child_rParen);
    child_rParen = undecorated;
    return undecorated;
  } 
  
  /**
   * Demands the child at the given position; an index outside 0 to 3 returns null rather than
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_s();
      case 3: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored field without demanding it, so before a getter has run this may still be an
   * unevaluated value, and afterwards it is the cached result.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_someToken;
      case 1: return child_lParen;
      case 2: return child_s;
      case 3: return child_rParen;
      default: return null;
    }
  }
  /**
   * There are no case labels, so every index, valid or not, yields null: no child has a decoration
   * site.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  } 
  
  /**
   * Plain array read; an index at or above num_syn_attrs throws, and an attribute with no equation
   * here returns null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  
  @Override
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  
  /**
   * Keeps the three token children and the location as they are, but takes child s from the
   * decorated context's undecorated view so edits made during decoration are not carried back.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(child_someToken, child_lParen, context.childUndecoratedLazy(i_s), child_rParen, anno_silver_core_location);
  }
  /**
   * Has no forward, so evalForward is never expected to run and throws if it does.
   */
  public boolean hasForward() { return false; }
  @Override
  public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 erroneously claimed to forward"); }
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(int key) {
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
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0";
  }
  /**
   * Demands each child in order and unifies its runtime type with the declared one; a failed
   * unification, or any SilverException raised while getting the child, is rethrown wrapped in a
   * TraceException that names the child. Once all four pass, the result is always StrategyExpr_c.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Some_t"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
  /**
   * Stores the four children exactly as given, possibly unevaluated; the location annotation and
   * the unique-invocation flag go to the superclass.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(final NOriginInfo origin,final boolean isUniqueInvocation,final Object _some_child_someToken,final Object _some_child_lParen,final Object _some_child_s,final Object _some_child_rParen,final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);
    this.child_someToken = _some_child_someToken;
    this.child_lParen = _some_child_lParen;
    this.child_s = _some_child_s;
    this.child_rParen = _some_child_rParen;
  }
  /**
   * Each shorter constructor delegates down this chain, filling in a null origin and false for
   * isUniqueInvocation where those arguments are omitted.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(final NOriginInfo origin,final Object _some_child_someToken,final Object _some_child_lParen,final Object _some_child_s,final Object _some_child_rParen,final Object anno_silver_core_location) {
    this(origin, false, _some_child_someToken, _some_child_lParen, _some_child_s, _some_child_rParen, anno_silver_core_location);
  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(final boolean isUniqueInvocation,final Object _some_child_someToken,final Object _some_child_lParen,final Object _some_child_s,final Object _some_child_rParen,final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, _some_child_someToken, _some_child_lParen, _some_child_s, _some_child_rParen, anno_silver_core_location);
  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(final Object _some_child_someToken,final Object _some_child_lParen,final Object _some_child_s,final Object _some_child_rParen,final Object anno_silver_core_location) {
    this(null, _some_child_someToken, _some_child_lParen, _some_child_s, _some_child_rParen, anno_silver_core_location);
  } 
  
  /**
   * Fills the shared static equation tables; it must run before any instance's attributes are
   * demanded, or getSynthesized and getChildInheritedAttributes return null slots.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates three StringCatter pieces around the decorated child's unparse; for a
    // child that unparses as "id" the result is "some(id)". The child's unparse must be a
    // StringCatter, or the cast fails.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (new StringCatter((new StringCatter("some(")),(new StringCatter(((StringCatter)context.childDecorated(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)),(new StringCatter(")"))))
        ));
      }
    };
    // Ast wraps three lazy inputs in a PsomeTraversal with a false first argument: the child's
    // ast, this node's inherited givenGenName and a thunk for the location, so none of them is
    // computed until the traversal needs it.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (new PsomeTraversal(false,context.childDecoratedSynthesizedLazy(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.i_s,Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),(new Thunk<Object>(
          new Thunk.Evaluable<Object> () { public final Object eval() {
              // Gets the undecorated term behind this decorated node and reads its location
              // annotation; the cast assumes that term carries a location.
              return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();
            }
          }
        ))));
      }
    };
    // The child's givenGenName is the parent's name with "_some_arg" appended through the String
    // semigroup append; a parent name "rule" gives "rule_some_arg", and a nested some gives
    // "rule_some_arg_some_arg".
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null),new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new StringCatter("_some_arg")},null);
      }
    };
  }
  /**
   * Single shared runtime-type descriptor for this production, returned by getProdleton on every
   * instance.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0> {
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // The location AST is read at position 0, which holds because the expected annotation list
      // has exactly this one name.
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Unification may bind type variables in resultType, so this check also fixes the type that
      // callers see.
      if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 AST."); }
      if(childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 expected 4 child(ren), but got " + childASTs.length + "."); }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares by position, so the annotation names must match exactly, with no
      // extras and nothing missing.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Starts every value at null so the assignments in the separate try blocks below compile.
      Object c_someToken = null, c_lParen = null, c_s = null, c_rParen = null, ia_location = null;
      try {
        // A child that fails to reify is reported with its name, the total child count 4 and its
        // position, here 0.
        c_someToken = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Some_t"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_3", 4, 0, e);
      }
      try {
        c_lParen = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_2", 4, 1, e);
      }
      try {
        c_s = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0", "s", 4, 2, e);
      }
      try {
        c_rParen = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_0", 4, 3, e);
      }
      try {
        ia_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0", "silver:core:location", e);
      }
      // The five-argument constructor gives the rebuilt node a null origin and a false
      // unique-invocation flag.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(c_someToken, c_lParen, c_s, c_rParen, ia_location);
    }
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object _some_child_someToken = children[counter];
      counter++;
      Object _some_child_lParen = children[counter];
      counter++;
      Object _some_child_s = children[counter];
      counter++;
      Object _some_child_rParen = children[counter];
      counter++;
      counter = 0;
      Object anno_silver_core_location = annos[counter];
      counter++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(_some_child_someToken, _some_child_lParen, _some_child_s, _some_child_rParen, anno_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }
    @Override
    public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'some' '(' s::StrategyExpr_c ')' "; }
    @Override
    public int getChildCount() { return 4; }
    @Override
    public int getAnnoCount() { return 1; }
    /**
     * occurs_inh is not declared in this class, so this returns the array reached through a
     * supertype.
     */
    public String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.occurs_inh; }
    @Override
    public String[] getChildTypes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0> getProdleton() { return prodleton; }
  /**
   * Shared factory that builds this production from argument arrays, typed as the StrategyExpr_c
   * nonterminal.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    /**
     * Uses the first four children and the first annotation; the originCtx argument is not passed
     * on, so the node gets a null origin.
     */
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * Builds the curried function type by applying one parameter at a time: Some_t, LParen_t,
     * StrategyExpr_c, RParen_t, then the Location annotation named "location", with StrategyExpr_c
     * as the final result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String [] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Some_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0";
    }
  }
}
