/*
 * Represents the Name syntax `$Name{ e }` as a tree node with four children: the antiquote token,
 * a left curly, an expression e, and a right curly. Children are held as possibly lazy values that
 * the typed getters force and cache. The unparse attribute, set up by
 * initProductionAttributeDefinitions, wraps e's own unparse in "$Name{" and "}". Other attributes
 * come from forwarding to an ordinary name "err" that carries the location of the decorated term.
 * The nested Prodleton and Factory rebuild nodes from ASTs or from child and annotation arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.OriginContext;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NOriginInfo;

public final class PantiquoteName extends NName {
  /**
   * Child positions: the generated names run backwards (_G_3 is slot 0, _G_0 is slot 3), so use
   * these constants rather than the suffixes when indexing children.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Only slot 2 (e) names a nonterminal type; the three token children have null entries, matching
   * the fact that only slot 2 gets inherited-attribute arrays below.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
  /**
   * The local attribute count comes from the package's Init class, so every local table below is
   * sized from this one value.
   */
  public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteName;
  /**
   * Entries are read by getNameOfLocalAttr; any slot never filled reads back as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  // Forward Inh attrs
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

  // Synth attrs
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

  // Child Inh attrs
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][]; static {childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];}

  // Child trans inh attrs
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  static {childTransInheritedAttributes[2] = new common.Lazy[NExpr.num_syn_attrs][];}

  // child trans dec sites
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static {
// Only e can carry decorated attributes, so only slot 2 gets a dec-site array; the token slots
// stay null.
childTransDecSites[2] = new common.Lazy[NExpr.num_syn_attrs];};

  // Local attrs
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Parallel to localAttributes and indexed by the same key, as is localIsForward below.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  // Local Inh attrs
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  // Local Trans Inh attrs
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  // local trans dec sites
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  // Context type variables
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  /**
   * Unlike the child table, whose four entries are all -1, this array keeps Java's default of zero
   * in each slot.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object child_antiquote;
  private Object child_lcurly;
  private Object child_e;
  private Object child_rcurly;

  /**
   * The origin parameter is accepted but not stored; only the uniqueness flag and the location
   * annotation reach the superclass.
   */
  public PantiquoteName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object reflectChild_antiquote, final Object reflectChild_lcurly, final Object reflectChild_e, final Object reflectChild_rcurly, final Object reflectAnno_silver_core_location) {
    super(isUniqueInvocation, reflectAnno_silver_core_location);
    child_antiquote = reflectChild_antiquote;
    child_lcurly = reflectChild_lcurly;
    child_e = reflectChild_e;
    child_rcurly = reflectChild_rcurly;
  }

  /**
   * Convenience overload that defaults isUniqueInvocation to false.
   */
  public PantiquoteName(final NOriginInfo origin, final Object reflectChild_antiquote, final Object reflectChild_lcurly, final Object reflectChild_e, final Object reflectChild_rcurly, final Object reflectAnno_silver_core_location) {
    this(origin, false, reflectChild_antiquote, reflectChild_lcurly, reflectChild_e, reflectChild_rcurly, reflectAnno_silver_core_location);
  }

  /**
   * Convenience overload that passes a null origin.
   */
  public PantiquoteName(final boolean isUniqueInvocation, final Object reflectChild_antiquote, final Object reflectChild_lcurly, final Object reflectChild_e, final Object reflectChild_rcurly, final Object reflectAnno_silver_core_location) {
    this(null, isUniqueInvocation, reflectChild_antiquote, reflectChild_lcurly, reflectChild_e, reflectChild_rcurly, reflectAnno_silver_core_location);
  }

  /**
   * Shortest form, used by reify, constructDirect and Factory: null origin and not a unique
   * invocation.
   */
  public PantiquoteName(final Object reflectChild_antiquote, final Object reflectChild_lcurly, final Object reflectChild_e, final Object reflectChild_rcurly, final Object reflectAnno_silver_core_location) {
    this(null, reflectChild_antiquote, reflectChild_lcurly, reflectChild_e, reflectChild_rcurly, reflectAnno_silver_core_location);
  }

  /**
   * Forces the child with common.Util.demand and stores the result back, so later calls skip
   * re-evaluation; a child of the wrong type fails here with a ClassCastException. The other three
   * getters follow the same pattern.
   */
  public final TAntiquoteName_t getChild__G_3() {
    TAntiquoteName_t result = (TAntiquoteName_t)common.Util.demand(child_antiquote);
    child_antiquote = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t)common.Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }

  public final NExpr getChild_e() {
    NExpr result = (NExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t)common.Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }

  /**
   * Maps a position to its forcing getter, so reading a child by index also caches it; an index
   * outside 0..3 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild__G_3();
      case 1:
        return getChild__G_2();
      case 2:
        return getChild_e();
      case 3:
        return getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field as is, which is still a thunk unless the matching getter has already
   * replaced it with its value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_antiquote;
      case 1:
        return child_lcurly;
      case 2:
        return child_e;
      case 3:
        return child_rcurly;
      default:
        return null;
    }
  }

  /**
   * No child of this production has a declaration site, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Slots with no definition return null; an index at or past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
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

  /**
   * Builds a fresh node that reuses the three token children and the location, but takes e from
   * the context's undecorated view so that none of e's decoration carries over.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    
    return new silver.compiler.extension.silverconstruction.PantiquoteName(child_antiquote, child_lcurly, context.childUndecoratedLazy(i_e), child_rcurly, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, so any attribute this production does not define is looked up on the node built
    // by evalForward.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Forwards to a plain name "err". The location is wrapped in a Thunk, so
    // getTermThatWasDecorated is consulted only when the forwarded name's location is actually
    // demanded.
    return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("err"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));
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
    return "silver:compiler:extension:silverconstruction:antiquoteName";
  }

  /**
   * Forces all four children in order and checks that each unifies with its declared type. A
   * failure, or any SilverException raised while forcing a child, is rethrown as a TraceException
   * that names the offending child. After all four checks pass, the result is always Name.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed."); // TODO: Use a more specific error here.
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed."); // TODO: Use a more specific error here.
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed."); // TODO: Use a more specific error here.
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed."); // TODO: Use a more specific error here.
      }

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteName'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Name");
  }

  /**
   * Must run before unparse is demanded on any node, otherwise that slot of synthesizedAttributes
   * is still null. For example, if e unparses as "x + 1", the result is "$Name{x + 1}"; the brace
   * tokens themselves are not consulted.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Decorates child e through the context and concatenates lazily with StringCatter,
        // avoiding an intermediate String per piece.
        return new common.StringCatter(new common.StringCatter("$Name{"), new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("}")));
      }
    };
  }

  /**
   * Lets the runtime handle this production generically: rebuilding it from an AST, building it
   * from raw arrays, and describing its signature.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteName> {
    @Override
    public PantiquoteName reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when assertions are enabled; with them off, a shorter annotationASTs fails at
      // the read further down instead.
      assert annotationNames.length == annotationASTs.length;

      // Attempt to unify resultType with the type of the production.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Name");
      // Checked before any child is touched, so a mismatched target type fails without reifying
      // anything.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteName AST.");
      }

      // Exactly four child ASTs are required, matching getChildCount.
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteName expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares element by element in order, so the list must be exactly the single
      // name "silver:core:location"; missing or extra names both fail here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Locals start null, but each is assigned or the method throws before the constructor is
      // reached.
      Object child_antiquote_local = null, child_lcurly_local = null, child_e_local = null, child_rcurly_local = null, anno_silver_core_location = null;
      try {
        // Each child is reified against its declared type. A failure is wrapped with the
        // production name, the child name, the child count of 4 and the child's position, so the
        // error points at the exact child.
        child_antiquote_local = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_3", 4, 0, e);
      }
      try {
        child_lcurly_local = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_2", 4, 1, e);
      }
      try {
        child_e_local = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "e", 4, 2, e);
      }
      try {
        child_rcurly_local = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "_G_0", 4, 3, e);
      }
      try {
        // Position 0 is the single annotation confirmed by the name check above.
        anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteName", "silver:core:location", e);
      }
      // The new node has no origin and is not marked as a unique invocation.
      return new PantiquoteName(child_antiquote_local, child_lcurly_local, child_e_local, child_rcurly_local, anno_silver_core_location);
    }

    @Override
    public PantiquoteName constructDirect(final Object[] children, final Object[] annos) {
      {
        // Children are read in positions 0 to 3, then the counter is reset to read the annotations
        // from position 0. No lengths are checked, so arrays that are too short throw
        // ArrayIndexOutOfBoundsException.
        int counter = 0;
        final Object reflectChild_antiquote = children[counter];
        counter++;
        final Object reflectChild_lcurly = children[counter];
        counter++;
        final Object reflectChild_e = children[counter];
        counter++;
        final Object reflectChild_rcurly = children[counter];
        counter++;
        counter = 0;
        final Object reflectAnno_silver_core_location = annos[counter];
        counter++;
        return new PantiquoteName(reflectChild_antiquote, reflectChild_lcurly, reflectChild_e, reflectChild_rcurly, reflectAnno_silver_core_location);
      }
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquoteName";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NName> getNonterminalton() {
      return silver.compiler.definition.core.NName.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's signature in source form, for display only; nothing in this class parses
      // it.
      return "top::Name ::= '$Name' '{' e::Expr '}' ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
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
    public common.Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table itself, so any write to it affects every node of this
      // production.
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PantiquoteName> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance, also returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PantiquoteName> prodleton = new Prodleton();
  public static final common.NodeFactory<NName> factory = new Factory();

  /**
   * Builds nodes from positional arrays: children in positions 0 to 3 and the location annotation
   * at position 0.
   */
  public static final class Factory extends common.NodeFactory<NName> {
    @Override
    public final NName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; the node is built with a null origin.
      return new silver.compiler.extension.silverconstruction.PantiquoteName(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Encodes the constructor as a curried application: a function of four positional arguments
      // plus the named argument "location" is applied in turn to AntiquoteName_t, LCurly_t, Expr,
      // RCurly_t and Location, producing Name.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteName_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquoteName";
    }
  }
}
