/*
 * Represents an error production statement: a node with one child, a lazily evaluated list of
 * messages, plus a location annotation passed to the superclass. Instance getters read from
 * static, per-production tables that initProductionAttributeDefinitions fills. The unparse
 * equation renders the messages inside a block-comment form, and the errors collection attribute
 * receives the child list unchanged. Prodleton rebuilds nodes from ASTs after checking the result
 * type, child count and annotation names, while Factory builds them from positional arrays. The
 * production never forwards.
 */
package silver.compiler.definition.core;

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
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PerrorProductionStmt extends NProductionStmt {
  public static final int i_e = 0;
  public static final String[] childTypes = {null};
  /**
   * Sizes occurs_local and every local-attribute table below, so all of them accept the same key
   * range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorProductionStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds either an unevaluated value or, once getChild_e has run, the demanded ConsCell itself.
   */
  private Object child_e;
  /**
   * The origin argument is accepted but not stored; only the uniqueness flag and the location
   * reach the superclass.
   */
  public PerrorProductionStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    
    
    
    
    
    this.child_e = c_e;
  }
  public PerrorProductionStmt(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_e, a_silver_core_location);
  }
  public PerrorProductionStmt(final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, a_silver_core_location);
  }
  /**
   * Shortest form: null origin and a non-unique invocation, by way of the three-argument
   * constructor.
   */
  public PerrorProductionStmt(final Object c_e, final Object a_silver_core_location) {
    this(null, c_e, a_silver_core_location);
  }
  public final ConsCell getChild_e() {
    // Forcing with Util.demand and writing the result back means later calls, and getChildLazy,
    // see the evaluated list instead of evaluating again; a non-list value fails the cast here.
    final ConsCell result = (ConsCell)Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    
    
    
    
    // Index 0 is the only child; any other index yields null rather than an exception.
    switch (index) {
      case i_e:
        return getChild_e();
      default:
        return null;
    }
    
    
    
    
    
  }
  @Override
  public Object getChildLazy(final int index) {
    
    
    
    
    // Returns the stored object unforced, so the caller may get a pending value or an evaluated
    // cell depending on whether getChild_e has already run.
    switch (index) {
      case i_e:
        return child_e;
      default:
        return null;
    }
    
    
    
    
    
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    
    
    
    
    // No child has a decoration site, so every index falls through to null.
    switch (index) {
      
      default:
        return null;
    }
    
    
    
    
    
  }
  @Override
  public final int getNumberOfChildren() {
    
    
    
    
    return 1;
    
    
    
    
    
  }
  /**
   * These tables are static and shared by every instance; the arrays of length 1 line up with the
   * single child at index i_e.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  @Override
  public Lazy getSynthesized(final int index) {
    
    
    
    
    // Slots with no equation return null; an index outside num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
    
    
    
    
    
  }
  /**
   * Local tables are all indexed by the same local key in the range 0 to num_local_attrs - 1.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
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
  /**
   * The node keeps no decoration state of its own, so undecorating gives back the same object.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    
    
    
    
    
    return this;
    
    
    
  }
  @Override
  public boolean hasForward() {
    
    
    
    
    // Because this is false, evalForward is not expected to be reached and throws if it is.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    
    
    
    
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorProductionStmt erroneously claimed to forward");
    
    
    
    
    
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
  /**
   * The -1 entry belongs to the sole child e.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public String getName() {
    return "silver:compiler:definition:core:errorProductionStmt";
  }
  @Override
  public final TypeRep getType() {
    try {
      // Demands the child, then unifies its runtime type with a list of Message; a failure is
      // wrapped so the trace names child 'e' and this production.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType((ConsCell)(this.getChild_e())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorProductionStmt'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  
  
  
  
  
  
  /**
   * Until this runs, the unparse and errors slots of synthesizedAttributes stay null, so
   * getSynthesized would return null for them.
   */
  static void initProductionAttributeDefinitions() {
    
    
    
    {
      
      
      
      // Passes the child unforced through childAsIsLazy; if messagesToString yields "m", the
      // unparse becomes "{- Errors:\nm -}".
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new StringCatter(new StringCatter("{- Errors:\n"), new StringCatter(silver.langutil.PmessagesToString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_e)), new StringCatter(" -}")));
        }
      };
    }
    
    
    
    {
      
      
      
      // The collection object is created only when the slot is empty, so pieces already added are
      // kept, and this production's piece is appended afterwards.
      if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
      }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Contributes the message list exactly as stored, so this statement's errors are the
          // very messages it carries.
          return context.childAsIs(i_e);
        }
      });
    }
    
  }
  /**
   * Single shared instance that runtime reflection uses to reify or construct this production.
   */
  public static final RTTIManager.Prodleton<PerrorProductionStmt> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PerrorProductionStmt> {
    public Prodleton() {}
    @Override
    public PerrorProductionStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled; the checks below always run.
      assert (annotationNames.length == annotationASTs.length);
      
      // The location annotation is the first and only entry in the annotation arrays.
      final int ia_silver_core_location = 0;
      
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Unification may bind type variables in resultType while checking that it matches
      // ProductionStmt.
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorProductionStmt AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorProductionStmt expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Names must match exactly, in the same order; a missing or extra annotation fails here
      // before any reification.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorProductionStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e;
      Object a_silver_core_location;
      try {
        // The child AST is reified as a list of Message under the given rules; a failure reports
        // position i_e + 1, which is 1.
        c_e = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[PerrorProductionStmt.i_e]);
        a_silver_core_location = null;
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorProductionStmt", "e", i_e + 1, 0, e);
      }
      try {
        // The annotation is reified as a Location on its own, so its failure is reported
        // separately from child failures.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorProductionStmt", "silver:core:location", e);
      }
      return new PerrorProductionStmt(c_e, a_silver_core_location);
    }
    
    @Override
    public PerrorProductionStmt constructDirect(final Object[] children, final Object[] annos) {
      // The counter restarts at 0 for annotations because children and annotations are separate
      // arrays, each holding one entry here.
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PerrorProductionStmt(c_e, a_silver_core_location);
    }
    @Override
    public String getName() { return "silver:compiler:definition:core:errorProductionStmt"; }
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return nonterminalton; }
    /**
     * Signature text in source syntax: one child e of type [Message] producing a ProductionStmt.
     */
    @Override
    public String getTypeUnparse() { return "top::ProductionStmt ::= e::[Message] "; }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 1; }
    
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
  public RTTIManager.Prodleton<PerrorProductionStmt> getProdleton() { return prodleton; }
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() {}
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional order: children[0] is e and annotations[0] is the location; originCtx is not
      // used.
      return new PerrorProductionStmt(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a function with one positional parameter of type [Message] and one named
      // parameter, location, of type Location, whose result is a ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:errorProductionStmt";
    }
  }
  
}
