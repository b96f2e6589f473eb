/*
 * Models the concrete-syntax form `outermost ( s )` as a StrategyExpr_c node with four children:
 * the keyword token, the left parenthesis, a nested strategy expression and the right parenthesis,
 * plus a location annotation. Children are stored as unevaluated values and forced on first
 * access. Attribute equations live in static Lazy tables shared by every instance and indexed by
 * keys from Init, and initProductionAttributeDefinitions fills them. Unparse wraps the child's
 * text in "outermost(" and ")", ast builds a Poutermost, and the child s receives a derived
 * givenGenName. The nested Prodleton rebuilds nodes from reflected ASTs or argument arrays, and
 * Factory builds them from child and annotation arrays.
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

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
Declaration: outermost ( s::StrategyExpr_c )
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 extends NStrategyExpr_c {
  /**
   * Child positions run in source order, while the index in the generated names runs the other
   * way: _G_3 is position 0 (keyword), _G_2 is 1 (left paren), s is 2, and _G_0 is 3 (right
   * paren).
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Only position 2 holds a nonterminal and so gets a type name here; the three token positions
   * are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only slot 2 is allocated below, because s is the only child that receives inherited
   * attributes, so lookups for slots 0, 1 and 3 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[2] = new Lazy[num_inh_attrs];
  }
  /**
   * Translation-attribute tables are sized by the number of synthesized attributes and exist only
   * for child s at position 2.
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
   * Each of the four children is marked -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the constructor received, possibly an unevaluated thunk,
   * and its getter overwrites it with the forced value.
   */
  private Object child_keyword;
  private Object child_lparen;
  private Object child_s;
  private Object child_rparen;
  public final TOutermost_t getChild__G_3() {
    // Writing the demanded result back into the field means later calls return the cached value
    // instead of evaluating again.
    TOutermost_t result = (TOutermost_t) Util.demand(child_keyword);
    child_keyword = result;
    return result;
  }
  public final TLParen_t getChild__G_2() {
    TLParen_t result = (TLParen_t) Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }
  public final NStrategyExpr_c getChild_s() {
    NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s);
    child_s = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t) Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }
  
  /**
   * Forces the child at the given position; any index outside 0..3 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_s();
    case 3: return getChild__G_0();
    default: return null;
    }
  }
  
  /**
   * Returns the stored object as is, without forcing it, so callers may receive either a thunk or
   * an already evaluated value.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_keyword;
    case 1: return child_lparen;
    case 2: return child_s;
    case 3: return child_rparen;
    default: return null;
    }
  }
  
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  
  @Override
  public Lazy getSynthesized(final int key) {
    // Slots for attributes that this production defines no equation for remain null.
    return synthesizedAttributes[key];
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
    // The token children and location are reused unchanged, but s is replaced by the undecorated
    // form the context holds for position 2, so the copy carries no decoration.
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(child_keyword, child_lparen, context.childUndecoratedLazy(i_s), child_rparen, anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    // With no forward, evalForward is never expected to run, and it throws if it is called.
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }
  
  /**
   * Every other constructor funnels into this one, defaulting origin to null and
   * isUniqueInvocation to false where they are omitted.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_keyword = c_keyword;
    this.child_lparen = c_lparen;
    this.child_s = c_s;
    this.child_rparen = c_rparen;
  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final NOriginInfo origin, final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
    this(origin, false, c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location);
  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final boolean isUniqueInvocation, final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location);
  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final Object c_keyword, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
    this(null, c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location);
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
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0";
  }
  
  /**
   * Forces each child in position order, unifies its runtime type with the expected base type, and
   * wraps any failure in a TraceException that names the child. If all four unify, the result is
   * StrategyExpr_c.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t"), Reflection.getType(this.getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
  
  /**
   * The static tables stay empty until this runs, so attribute lookups on nodes of this production
   * find null before it is called.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = 
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Concatenates without spaces: a child whose unparse is "fail" gives "outermost(fail)".
          // The child's unparse is cast to StringCatter.
          return new StringCatter(new StringCatter("outermost("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
        }
      };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = 
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Builds the abstract Poutermost lazily from three inputs: the child's ast, this node's
          // own inherited givenGenName, and a thunk for the location. None of them is evaluated
          // here.
          return new Poutermost(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Recovers the location from the term that was decorated and reads its location
              // annotation. The work is deferred inside the Thunk, so it runs only if the location
              // is demanded.
              return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          }));
        }
      };
    // Child s inherits the parent's givenGenName with "_outermost_arg" appended through the String
    // semigroup, so a parent name "step" gives the child "step_outermost_arg".
    childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = 
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_outermost_arg")}, null);
        }
      };
  }
  
  /**
   * Runtime type information for this production, used to reconstruct nodes from reflected ASTs
   * and from positional argument arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> {
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Unification can bind a type variable in resultType, for example a generic request resolves
      // to StrategyExpr_c; a differing concrete type raises SilverError.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 AST.");
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 expected 4 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so an AST with no annotations, or with any extra
      // annotation, is rejected here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_keyword = null;
      Object c_lparen;
      try {
        c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t"), childASTs[0]);
        c_lparen = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_3", 4, 0, e);
      }
      Object c_s;
      try {
        c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
        c_s = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_2", 4, 1, e);
      }
      Object c_rparen;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
        c_rparen = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "s", 4, 2, e);
      }
      Object location;
      try {
        c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
        location = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_0", 4, 3, e);
      }
      try {
        // Position 0 exists because the name check above requires exactly one annotation name, and
        // the assertion ties the AST array to the same length.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "silver:core:location", e);
      }
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(c_keyword, c_lparen, c_s, c_rparen, location);
    }
    
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 constructDirect(final Object[] args, final Object[] annotanns) {
      // Argument processing
      int _i = 0;
      Object c_keyword = args[_i++];
      Object c_lparen = args[_i++];
      Object c_s = args[_i++];
      Object c_rparen = args[_i++];
      
      // Annotations processing
      _i = 0;
      Object a_silver_core_location = annotanns[_i++];
      
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(c_keyword, c_lparen, c_s, c_rparen, a_silver_core_location);
    }
    
    @Override
    public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0"; }
    
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
    
    /**
     * The production signature in source form, with the child's name s and the literal tokens.
     */
    @Override
    public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'outermost' '(' s::StrategyExpr_c ')' "; }
    
    /**
     * Matches the four positions checked in reify and read in constructDirect.
     */
    @Override
    public int getChildCount() { return 4; }
    
    /**
     * The single annotation is location.
     */
    @Override
    public int getAnnoCount() { return 1; }
    
    public String[] getOccursInh() { return occurs_inh; }
    
    @Override
    public String[] getChildTypes() { return childTypes; }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  /**
   * Every instance returns the one shared Prodleton declared just below.
   */
  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> getProdleton() { return prodleton; }
  
  /**
   * One Prodleton and one Factory are shared by all nodes of this production.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> prodleton = new Prodleton();
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not used; children and the annotation are taken by position, in the
      // same order as the constructor's parameters.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // A curried function type with four positional parameters and one named annotation,
      // location. The base types are applied in order: the four child types, then Location, then
      // the StrategyExpr_c result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    
    /**
     * Prints the same fully qualified production name that getName reports.
     */
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0"; }
  }
  
}
