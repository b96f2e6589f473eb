/*
 * Represents the `$Expr{ e }` antiquote form as a node of the Expr nonterminal, with four children
 * (the antiquote token, `{`, the inner expression `e`, `}`) and a location annotation. Children
 * are stored unevaluated and forced on first access through the typed getters, which cache the
 * result. The only attribute defined locally is `unparse`. Every other attribute comes from the
 * forward, an error expression saying the form is not allowed outside a quoted Silver literal. The
 * nested Factory and Prodleton let the runtime build this node from positional arrays or reify it
 * from an AST.
 */
package silver.compiler.extension.silverconstruction;

import common.ConsCell;

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;

public final class PantiquoteExpr extends silver.compiler.definition.core.NExpr {
  /**
   * Child indices match constructor order: 0 antiquote token, 1 `{`, 2 `e`, 3 `}`; `i_e` is the
   * one the attribute code uses to reach the inner expression.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2 names a nonterminal type; token children carry null.
   */
  public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Expr", null };
  /**
   * Sizes every per-local table below, so all of them share the same index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot per child, indexed by the i_ constants; slots stay null unless the static block fills
   * them.
   */
  public static final common.Lazy[][] childInheritedAttributes =  new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static {
    // Only `e` receives inherited-attribute tables, since it is the only child with a nonterminal
    // type; the token slots 0, 1 and 3 stay null.
    childInheritedAttributes[2] = new common.Lazy[num_inh_attrs];

    childTransInheritedAttributes[2] = new common.Lazy[num_syn_attrs][];

    childTransDecSites[2] = new common.Lazy[num_syn_attrs];

  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  /**
   * -1 for all four children, one entry per child in index order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a thunk or an already computed value; the getters below
   * overwrite it with the demanded value.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object child_e;
  private Object childRCurly;
  public static final common.RTTIManager.Prodleton<PantiquoteExpr> prodleton = new Prodleton();
  /**
   * Demands the stored object, casts it to the token type, and writes it back so later calls skip
   * re-evaluation; a wrongly typed value fails here with a ClassCastException.
   */
  public final TAntiquoteExpr_t getChild__G_3() {
    TAntiquoteExpr_t result = (TAntiquoteExpr_t) common.Util.demand(childAntiquote);
    childAntiquote = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) common.Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }
  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) common.Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }
  /**
   * Stores the four children exactly as given, without forcing them; the location goes to the
   * superclass.
   */
  public PantiquoteExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object cAntiquote, final Object cLCurly, final Object c_e, final Object cRCurly, final Object location) {
    super(isUniqueInvocation, location);
    this.childAntiquote = cAntiquote;
    this.childLCurly = cLCurly;
    this.child_e = c_e;
    this.childRCurly = cRCurly;
  }
  /**
   * Defaults `isUniqueInvocation` to false.
   */
  public PantiquoteExpr(final silver.core.NOriginInfo origin, final Object cAntiquote, final Object cLCurly, final Object c_e, final Object cRCurly, final Object location) {
  this(origin, false, cAntiquote, cLCurly, c_e, cRCurly, location);
  }
  /**
   * Passes a null origin.
   */
  public PantiquoteExpr(final boolean isUniqueInvocation, final Object cAntiquote, final Object cLCurly, final Object c_e, final Object cRCurly, final Object location) {
  this(null, isUniqueInvocation, cAntiquote, cLCurly, c_e, cRCurly, location);
  }
  /**
   * Passes a null origin and a false `isUniqueInvocation`.
   */
  public PantiquoteExpr(final Object cAntiquote, final Object cLCurly, final Object c_e, final Object cRCurly, final Object location) {
  this(null, cAntiquote, cLCurly, c_e, cRCurly, location);
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_e();
    case 3: return getChild__G_0();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return childAntiquote;
    case 1: return childLCurly;
    case 2: return child_e;
    case 3: return childRCurly;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) { return new PantiquoteExpr(this.childAntiquote, this.childLCurly, context.childUndecoratedLazy(i_e), this.childRCurly, this.anno_silver_core_location); }
  @Override
  public boolean hasForward() { return true; }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) { return new silver.compiler.definition.core.PerrorExpr(false, new common.Thunk(new common.Thunk.Evaluable() {

      @Override
      public final Object eval() {
        
// Consing onto nil yields a list with exactly one message.
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  
// The error's origin is a fresh construction origin taken from the node being forwarded.
return new silver.langutil.Perr(new common.OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                          @Override
                          public final Object eval() {
                            
// The error location is read from the term that was decorated, cast to a location-carrying type
// and queried for its location annotation.
return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location();

                          }
                        }
), new common.StringCatter("$Expr should not occur outside of quoted Silver literal"));
                  
                }
              }
), ConsCell.nil);

      }
    }
), new common.Thunk(new common.Thunk.Evaluable() {

    @Override
    public final Object eval() {
      
// The same lookup supplies the error expression's own location, so the message and the node
// carrying it report the same place.
return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location();

      
    }
  }
)); }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  /**
   * Reports whether the local at `key` is a forward-production attribute; every entry starts as
   * false.
   */
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteExpr"; }
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExpr_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Installs the attribute equations into the shared static tables; until it runs, the unparse
   * slot is null and getSynthesized returns null for it.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: $Expr{ followed by the child's unparse and a closing brace
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Joins three pieces lazily; if `e` unparses as `x + 1`, the result is `$Expr{x + 1}`.
        return new common.StringCatter(new common.StringCatter("$Expr{"), new common.StringCatter((common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("}")));
      }
    };
  }
  @Override
  public common.RTTIManager.Prodleton<PantiquoteExpr> getProdleton() { return prodleton; }
  /**
   * Builds the node from positional arrays: children 0..3 in constructor order, and annotations[0]
   * as the location.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteExpr(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried type that takes the four child types and then the location and yields Expr;
      // FunctionTypeRep(4, {"location"}) records four positional arguments plus one named
      // annotation.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExpr_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquoteExpr";
    }
  }
  
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
  /**
   * Runtime type information for this production, used by reflection to name, reify and construct
   * it.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteExpr> {
    public Prodleton() {
      super();
    }
    public final String getName() { return "silver:compiler:extension:silverconstruction:antiquoteExpr"; }
    /**
     * Signature text: an Expr built from the `$Expr` token, `{`, an Expr child `e` and `}`.
     */
    public final String getTypeUnparse() { return "top::Expr ::= '$Expr' '{' e::Expr '}' "; }
    @Override
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }

    public final int getChildCount() { return 4; }
    /**
     * Matches the single `location` annotation.
     */
    public final int getAnnoCount() { return 1; }
    @Override
    public PantiquoteExpr reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Holds only when Java assertions are enabled; otherwise a length mismatch shows up later as
      // an index error or a missing annotation.
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType;
      // Zero because location is the only annotation.
      int locationIndex = 0;
      
      givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteExpr AST.");
      
      if (childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExpr expected 4 child(ren), but got " + childASTs.length + ".");
      String []expectedAnnotationNames = {"silver:core:location"};
      
      // Arrays.equals compares length and order, so no annotations, extra annotations or a
      // different name each fail here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object elem0;
      Object elem1;
      Object elem2;
      Object elem3;
      Object location;
      try {
        elem0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExpr_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExpr", "_G_3", 4, 0, e);
      }
      try {
        elem1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExpr", "_G_2", 4, 1, e);
      }
      try {
        elem2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExpr", "e", 4, 2, e);
      }
      try {
        elem3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExpr", "_G_0", 4, 3, e);
      }
      try {
        // Reified only after all four children succeed, so a child error is reported ahead of an
        // annotation error.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExpr", "silver:core:location", e);
      }
      return new PantiquoteExpr(elem0, elem1, elem2, elem3, location);
    }
    @Override
    public PantiquoteExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object antiquote = children[counter];
      counter++;
      final Object lCurly = children[counter];
      counter++;
      final Object e = children[counter];
      counter++;
      final Object rCurly = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PantiquoteExpr(antiquote, lCurly, e, rCurly, location);
    }
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildTypes() { return childTypes; }
    /**
     * Returns the same static table the node uses, so changes made through it are seen by every
     * instance.
     */
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    }
}
