/*
 * Represents a StrategyExpr_c tree node for the concrete syntax 'id', with one Id_t token child
 * and a location annotation. Static tables indexed by attribute numbers from Init hold equations
 * that every instance shares, and instances only carry their child and location.
 * initProductionAttributeDefinitions fills the unparse and ast slots, which stay null in
 * synthesizedAttributes until it runs. The child is kept lazily and forced on first access through
 * getChild__G_0. Prodleton rebuilds nodes from reflected ASTs after checking the result type,
 * arity and annotation names, while Factory builds them straight from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 extends NStrategyExpr_c {
  // Index of child _G_0
  public static final int i__G_0 = 0;
  /**
   * One entry per child, so length 1 for the single token child.
   */
  public static final String[] childTypes =  {null};
  /**
   * Taken from Init and used to size every per-local table below, so all of them share one index
   * space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0;
  public static final String[] occurs_local = new String[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs];
  /**
   * Forwarding and synthesized tables are sized by the nonterminal's attribute counts, so any
   * attribute index from Init for StrategyExpr_c fits.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * One row per child; no row is filled in this class, so lookups for child 0 yield null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs][];
  /**
   * Holds -1 for the only child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.num_local_attrs];
  
  
  /**
   * Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by the
   * forced TId_t after the first getChild__G_0 call.
   */
  private Object child0;

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child0, final Object loc) {
    // The origin argument is not passed to the superclass; only the uniqueness flag and location
    // go up.
    super(isUniqueInvocation, loc);
    
    

    this.child0 = child0;

  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final NOriginInfo origin, final Object child0, final Object loc) {
    // A missing uniqueness flag defaults to false.
    this(origin, false, child0, loc);
  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final boolean isUniqueInvocation, final Object child0, final Object loc) {
    // A missing origin defaults to null; the two-argument form chains through both defaults.
    this(null, isUniqueInvocation, child0, loc);
  }
  
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(final Object child0, final Object loc) {
    this(null, child0, loc);
  }

  // Child access
  public final TId_t getChild__G_0() {
    // demand forces a lazy value, and the cast throws ClassCastException if the result is not a
    // TId_t; writing it back means later calls skip re-evaluation.
    final TId_t result = (TId_t) common.Util.demand(child0);
    child0 = result;
    return result;
  }






  
  @Override
  public Object getChild(final int index) {
    switch (index) {


      case 0: return getChild__G_0();

      // Any index other than 0 yields null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {


      // Returns the stored value unforced, so callers may receive a thunk instead of a TId_t.
      case 0: return child0;

      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
  
      // No child has a decoration site, so every index yields null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }



  @Override
  public common.Lazy getSynthesized(final int index) {
    // Slots with no equation here hold null, including unparse and ast before
    // initProductionAttributeDefinitions runs.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // With no forward, the undecorated form is this same node.
    return this;
  }


  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }


  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child so its runtime type can be unified with Id_t; any failure, including the
      // one thrown here, is wrapped with the child and production names.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Id_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0'", e);
    }
    // The node's type is the fixed nonterminal StrategyExpr_c, with no type arguments.
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  // Initialize all attributes corresponding to productions;
  // these are shared globals containing equations.
  
  static void initProductionAttributeDefinitions() {
    
// Unparse is always the literal "id", matching the concrete syntax reported by getTypeUnparse.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return new common.StringCatter("id");
  }
};


// The ast equation does not touch the child; it depends only on inherited givenGenName and the
// location.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // Passes givenGenName as an inherited lazy value rather than its result. The location is
    // wrapped in a thunk, so the decorated term is fetched and its location annotation read only
    // if the Pid's location is demanded.
    return new Pid(false, context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation) common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
  }
};

  }
  
  // Declare prodleton instance
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> {
  
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames,  NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the indexing below assumes the two arrays line
      // up.
      assert(annotationNames.length == annotationASTs.length);
      int annoIndex = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // The requested type must unify with StrategyExpr_c; for example, a request for Expr would
      // fail here before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
      }

      // Exactly one child AST is required; zero or two are rejected with the count in the message.
      if (childASTs.length !=1) {
        throw new common.exceptions.SilverError("Production " + getName() + " expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so the names must be exactly the single
      // location name; an empty array or an extra annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + getName() + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object child0 = null;
      Object location = null;

      try {
        // The child is reified against Id_t, and any failure is rethrown naming child _G_0 with
        // child count 1 and index 0.
        child0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Id_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(getName(), "_G_0", 1, 0, e);
      }

      // Reifying annotations
      try {
        // Index 0 is the location annotation, since the name check above allowed exactly one name.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException(getName(), "silver:core:location", e);
      }

      // Create a normal AST tree node.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(child0,location);
    }

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 constructDirect(Object[] children, Object[] annos) {
      // Children and annotations are separate arrays, so the counter restarts at 0 for each; short
      // arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;

      // grab children from arrays and build tree
      Object child0 = children[counter]; counter++;
 
      // Reset so the annotation read starts at the front of annos.
      counter = 0;

      // grab annotations from arrays and build tree
      Object location = annos[counter]; counter++;
 
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(child0,location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // One token operand and the StrategyExpr_c result, matching the unparse value "id".
      return " => top::StrategyExpr_c ::= 'id' ";
    }

    /**
     * Matches the arity that reify enforces.
     */
    @Override
    public int getChildCount() { return 1; }

    /**
     * Matches the single location name that reify enforces.
     */
    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.childInheritedAttributes;
    }
    
  } // End prodleton class

  @Override
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0> getProdleton() { return prodleton; }

  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  // Factory to create instances dynamically.
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only the first child and annotation; originCtx is not stored, so the node gets a
      // null origin.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried: a function taking one positional Id_t and a named location argument of type
      // Location, producing StrategyExpr_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Id_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
 
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0";
    }
  }
}
