/*
 * Represents one tree node for the production that wraps an expression child `e` between an
 * antiquote token and a pair of curly-brace tokens, yielding a `StrategyExpr_c`. The four children
 * are stored as possibly-unforced objects; each is forced on first access through its typed
 * getter, which then caches the forced value in place. Attribute equations live in static `Lazy`
 * tables shared by every instance, which the instance methods simply index.
 * `initProductionAttributeDefinitions` and the static block fill those tables. `Prodleton.reify`
 * rebuilds nodes from ASTs after type, child-count and annotation checks, while `Factory` and
 * `constructDirect` build them from positional arrays.
 */
package silver.compiler.extension.strategyattr.construction;

import common.AppTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquoteStrategyExpr_c extends silver.compiler.extension.strategyattr.NStrategyExpr_c {
  /**
   * Child positions used by `getChild`, `getChildLazy` and `context.childDecorated`: 0 is the
   * antiquote token, 1 the left curly, 2 the expression `e`, 3 the right curly.
   */
  public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_e = 2;
public static final int i__G_0 = 3;
/**
 * Indexed like the child positions; only slot 2 names a nonterminal type, and the three token
 * children are left null.
 */
public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null};
  /**
   * Sizes every per-local array below, so all local keys must fall in `0 .. num_local_attrs-1`.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.construction.Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr_c;
public static final String[] occurs_local = new String[num_local_attrs];
  // Attribute access for inherited attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
  // Attribute access for synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs];
  // Attribute access for child inherited attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  // Attribute access for child synthesized attributes
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  /**
   * One slot per child; only slot 2 is allocated, by the static block at the end.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  
  // Attribute access for locals
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Keyed by local attribute index, like `localAttributes`; read by `getLocalDecSite`.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Defaults to false for every local, since nothing in this class sets an entry.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  // Attribute access for local inherited
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  // Attribute data for transitives of inherits dec sites
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  // Context type variables for use in attribute inheritance (and other contexts)
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  /**
   * Left all zeros here, unlike `childInhContextTypeVars`, which marks every child with -1.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly a thunk, and is replaced by
   * the forced value the first time its getter runs.
   */
  private Object child_antiquote;
private Object child_lcurly;
private Object child_e;
private Object child_rcurly;
  
  /**
   * The `origin` argument is not stored by this constructor; only `isUniqueInvocation` and
   * `location` reach the superclass.
   */
  public PantiquoteStrategyExpr_c(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, Object location) {
    super(isUniqueInvocation, location);
    this.child_antiquote = c_antiquote;
    this.child_lcurly = c_lcurly;
    this.child_e = c_e;
    this.child_rcurly = c_rcurly;
  }
  
  /**
   * Convenience form that defaults `isUniqueInvocation` to false.
   */
  public PantiquoteStrategyExpr_c(final NOriginInfo origin, Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, Object location) {
    this(origin, false, c_antiquote, c_lcurly, c_e, c_rcurly, location);
    
  }
  /**
   * Convenience form that passes a null origin.
   */
  public PantiquoteStrategyExpr_c(boolean isUniqueInvocation, Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, Object location) {
    this(null, isUniqueInvocation, c_antiquote, c_lcurly, c_e, c_rcurly, location);
    
  }
  
  /**
   * Shortest form, with null origin and `isUniqueInvocation` false; `reify`, `constructDirect`,
   * `Factory` and `evalUndecorate` all use it.
   */
  public PantiquoteStrategyExpr_c(Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, Object location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, location);
    
  }
  
  public final silver.compiler.extension.strategyattr.construction.TAntiquoteStrategyExpr_t getChild__G_3() {
    
    // `demand` forces a thunk if one was stored; the cast throws `ClassCastException` if the
    // forced value is not the token type.
    final silver.compiler.extension.strategyattr.construction.TAntiquoteStrategyExpr_t result = (silver.compiler.extension.strategyattr.construction.TAntiquoteStrategyExpr_t) common.Util.demand(child_antiquote);
    
    // Writing the forced value back means later calls skip `demand` and return the same object.
    this.child_antiquote = result;
    
    return result;
  }
  
  public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
    
    final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(child_lcurly);
    
    this.child_lcurly = result;
    
    return result;
  }
  
  public final silver.compiler.definition.core.NExpr getChild_e() {
    
    final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    
    this.child_e = result;
    
    return result;
  }
  
  public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
    
    final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(child_rcurly);
    
    this.child_rcurly = result;
    
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the requested child via its typed getter; any index outside 0..3 yields null rather
    // than throwing.
    switch(index) {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_e();
    case 3: return getChild__G_0();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field without forcing it, so the result is a thunk or an already forced
    // value, depending on whether the typed getter ran earlier.
    switch(index) {
    case 0: return this.child_antiquote;
    case 1: return this.child_lcurly;
    case 2: return this.child_e;
    case 3: return this.child_rcurly;
    default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // Only the default branch exists, so every child reports no decoration site.
    switch(index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  
  
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Entries that `initProductionAttributeDefinitions` does not set stay null, so a caller gets
    // null for those indices.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }
  
  
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy: the token children and location are reused as stored, while
    // `e` is replaced by the context's lazy undecorated form of child 2; the five-argument
    // constructor resets `isUniqueInvocation` to false.
    return new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr_c(this.child_antiquote, this.child_lcurly, (context.childUndecoratedLazy(i_e)), this.child_rcurly, this.anno_silver_core_location);
  }
  
  

  
    @Override
    public boolean hasForward() {
      // False here, so `evalForward` is never meant to be reached; calling it throws
      // `SilverInternalError`.
      return false;
    }
  
    @Override
    public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c erroneously claimed to forward");
    }
    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
      // Indexed by inherited-attribute number of `StrategyExpr_c`; this class never fills the
      // table.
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
    return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c";
  }
  /**
   * Forces the four children in order 0..3 and unifies each one's runtime type with its declared
   * type; the first mismatch stops the check.
   */
  @Override
  public final TypeRep getType() {
    // Check to make sure child _G_3 conforms to its type
    try {
      // For example, if child 0 were forced to a left-curly token, unification with
      // `AntiquoteStrategyExpr_t` returns false; the resulting `SilverInternalError` is caught
      // below and rethrown as a `TraceException` naming `_G_3`.
      final boolean __uBool = common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), common.Reflection.getType(getChild__G_3()));
      if(!__uBool)
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException __usi) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c\'", __usi);
    }
    // Check to make sure child _G_2 conforms to its type
    try {
      final boolean __uBool = common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()));
      if(!__uBool)
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException __usi) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c\'", __usi);
    }
    // Check to make sure child e conforms to its type
    try {
      final boolean __uBool = common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()));
      if(!__uBool)
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException __usi) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c\'", __usi);
    }
    // Check to make sure child _G_0 conforms to its type
    try {
      final boolean __uBool = common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()));
      if(!__uBool)
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException __usi) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c\'", __usi);
    }
    
    // Reached only when all four checks pass, and always the same base type regardless of the
    // children.
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
// Initialize the equations for attributes occurring on this nonterminal.
static void initProductionAttributeDefinitions() {
// The unparse equation wraps child `e`'s own unparse string: if `e` unparses to `s`, the result
// concatenates `$StrategyExpr{`, `s` and `}`, giving `$StrategyExpr{s}`.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // silver:langutil:unparse
        return new common.StringCatter(new common.StringCatter("$StrategyExpr{"), new common.StringCatter((common.StringCatter)((context.childDecorated(i_e)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
      }
};
// The ast equation builds a `PantiquoteStrategyExpr` with `isUniqueInvocation` false, child `e`
// undecorated through `transformUndecorate`, the inherited `givenGenName` passed lazily, and a
// location computed only on demand.
synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // silver:langutil:ast
        return new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), (context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Evaluated only when the location is first needed: it recovers the term that was
        // decorated from this context and reads its `silver:core:location` annotation.
        return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
}));
      }
};
}
  
  
  /**
   * Single shared instance, returned by every node's `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PantiquoteStrategyExpr_c> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteStrategyExpr_c> {
    public Prodleton() {}
    @Override
    public PantiquoteStrategyExpr_c reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the `Arrays.equals` test below enforces the
      // names regardless.
      assert annotationNames.length == annotationASTs.length;
      // The location annotation is the only annotation, so it sits at position 0 in
      // `annotationASTs`.
      final int locationIndex = 0;
      
      // Verify reified type resolves
      final TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Rejects a request for any type that cannot unify with `StrategyExpr_c`, before any child
      // is reified.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c AST.");
      
      {
      // Verify the number of children is correct
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c expected 4 child(ren), but got " + childASTs.length + ".");
      }
      
      {
      // Verify the set of annotations match with the right number and names
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // `Arrays.equals` is order- and length-sensitive, so the names must be exactly the single
      // entry `silver:core:location`; both missing and extra annotations fail.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Reify the children types
      Object c_antiquote = null;
        try {
          // Children are reified in order 0..3 against their declared types; a failure is rethrown
          // with the child's name, the total of 4, and its index, so the first bad child aborts
          // the rest.
          c_antiquote = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), childASTs[0]);
        } catch (common.exceptions.SilverException __usi) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_3", 4 /* Total number of children */, 0, __usi);
        } 
      Object c_lcurly = null;
        try {
          c_lcurly = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
        } catch (common.exceptions.SilverException __usi) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_2", 4 /* Total number of children */, 1, __usi);
        } 
      Object c_e = null;
        try {
          c_e = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        } catch (common.exceptions.SilverException __usi) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "e", 4 /* Total number of children */, 2, __usi);
        } 
      Object c_rcurly = null;
        try {
          c_rcurly = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
        } catch (common.exceptions.SilverException __usi) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_0", 4 /* Total number of children */, 3, __usi);
        } 
      
      Object anno;
      Object location = null;
        try {
          // The annotation AST is reified as a `silver:core:Location` value; a failure is reported
          // under the annotation name instead of a child.
          anno = (Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]));
          location = anno;
        } catch (common.exceptions.SilverException __usi) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "silver:core:location", __usi);
        } 
      
      // Built with the five-argument constructor, so the reified node has a null origin and
      // `isUniqueInvocation` false.
      return new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr_c(c_antiquote, c_lcurly, c_e, c_rcurly, location);
      
    }
    @Override
    public PantiquoteStrategyExpr_c constructDirect(Object[] children, Object[] annos) {
      // Reads `children[0..3]` positionally, then resets the counter so the location comes from
      // `annos[0]`; shorter arrays throw `ArrayIndexOutOfBoundsException`, and extra entries are
      // ignored.
      int counter = 0;
      Object c_antiquote = children[counter];
      counter += 1;
      Object c_lcurly = children[counter];
      counter += 1;
      Object c_e = children[counter];
      counter += 1;
      Object c_rcurly = children[counter];
      counter += 1;
      {counter = 0;}
      Object location = annos[counter];
      counter += 1;
      return new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr_c(c_antiquote, c_lcurly, c_e, c_rcurly, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }
      @Override
      public String getTypeUnparse() {
      // Human-readable signature showing the two literal tokens, the named child `e`, and the
      // closing token.
      return "top::StrategyExpr_c ::= '$StrategyExpr' '{' e::Expr '}' ";
    }
    @Override
    public int getChildCount() {
      // Agrees with `getNumberOfChildren` and the length check in `reify`.
      return 4;
    }
    
    
    @Override
    public int getAnnoCount() {
      // Matches the single `silver:core:location` annotation that `reify` and `constructDirect`
      // expect.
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
  
  @Override
  public RTTIManager.Prodleton<PantiquoteStrategyExpr_c> getProdleton() { 
    return prodleton;
  }
/**
 * Shared factory for building nodes from positional arrays; the caller must supply four children
 * and at least one annotation.
 */
public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
  public Factory() {}
  @Override
  public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // `originCtx` is not passed to the node, which gets a null origin and `isUniqueInvocation`
    // false; `annotations[0]` becomes the location.
    return new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr_c(children[0], children[1], children[2], children[3], annotations[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried function type read from the innermost application outward: a four-child function
    // with the named argument `location` is applied to the antiquote, LCurly, Expr and RCurly
    // types, then Location, and finally the result type `StrategyExpr_c`.
    return new AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c";
  }
}
static {
  // Only child 2 (`e`) is a nonterminal, so only its inherited table is allocated, sized by
  // `Expr`'s inherited-attribute count; the three token children keep null entries.
  childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  // Sized by `Expr`'s synthesized-attribute count, with each inner array left null until assigned.
  childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
  
  childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
  
}
}
