/*
 * Defines the `all(s)` strategy node: a one-child StrategyExpr production with genName and
 * location annotations, plus its reflection support through Prodleton for reify and direct
 * construction and Factory for invocation. The static Lazy tables hold the production's attribute
 * equations; initProductionAttributeDefinitions fills them, and the accessor overrides read them
 * by index. The equations derive a name sName for the child strategy and test it against each
 * input element of the enclosing frame's signature. From that they build Silver syntax for two
 * translations: totalTranslation, a direct call to the frame's production, and partialTranslation,
 * a Maybe-valued call. Each translation falls back on the other under matching conditions on
 * sName's totality and the matching children.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Psnd;

/**
 * The `all(s)` strategy. It applies s to every child of the current production that s can apply
 * to, and succeeds only if every one of those applications succeeds.
 */
public final class PallTraversal extends NStrategyExpr {
  /**
   * Position of the single child s. The per-child tables and the getChild and getChildLazy
   * switches all key on it, and any other index reaches a default branch that returns null.
   */
  public static final int i_s = 0;
  /**
   * Nonterminal name of each child in child order, here one entry for s. The Prodleton's
   * getChildTypes returns this array itself, so a caller that writes into it changes it for every
   * node of this production.
   */
  public static final String childTypes[] = {"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Number of local attributes of allTraversal, read from the generated Init counter. It sizes
   * every local table below, and the Init constants for sName, sTotal, childAccesses and
   * matchingChildren are indexes into those tables, so all of them must agree with Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTraversal;
  /**
   * Local attribute names indexed by the same keys as localAttributes, returned by
   * getNameOfLocalAttr. Nothing in the shown code assigns its entries, so it starts as nulls of
   * length num_local_attrs.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes given to a forward, indexed by inherited attribute number.
   * hasForward returns false and initProductionAttributeDefinitions sets no entry here, so every
   * slot stays null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Synthesized attribute equations indexed by the Init attribute number.
   * initProductionAttributeDefinitions stores unparse, liftedStrategies, containsTraversal,
   * partialTranslation and totalTranslation here. It is static, so every allTraversal node shares
   * the same equations and reads its own data through the DecoratedNode context each equation
   * receives.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Inherited equations supplied to each child: outer index is the child (only i_s), inner index
   * the inherited attribute number. The static block allocates the inner array, and
   * initProductionAttributeDefinitions sets only the isOutermost entry.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  /**
   * Per child, per synthesized attribute, an array of inherited equations; the static block
   * allocates the middle level for s and leaves each innermost array null.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  /**
   * Per child, one decoration-site slot per synthesized attribute; allocated for s in the static
   * block and left null.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  /**
   * Local attribute equations indexed by the Init local keys; initProductionAttributeDefinitions
   * sets sName, sTotal, childAccesses and matchingChildren.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * A Java boolean array starts all false and nothing here sets an entry, so getLocalIsForward
   * reports false for every local.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Inherited equations for locals, one array slot per local; none is allocated, so each read
   * through getLocalInheritedAttributes returns null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, -1 for s; read by shared runtime code, not by this class.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  /**
   * Zero-filled, one entry per local attribute; nothing in the shown code writes to it.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The inner array must exist before initProductionAttributeDefinitions stores the isOutermost
    // equation for s into it, or that store would throw a NullPointerException; a static
    // initializer runs when the class initializes, before any static method of the class runs.
    childInheritedAttributes[i_s] = new common.Lazy[num_inh_attrs];
    // Sized by synthesized attribute count because each slot is keyed by a synthesized attribute
    // of the child.
    childTransInheritedAttributes[i_s] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[i_s] = new common.Lazy[num_syn_attrs];
  }
  /**
   * Holds the child as given, possibly an unevaluated thunk; getChild_s replaces it with the
   * evaluated NStrategyExpr so the thunk is demanded only once per node.
   */
  private Object child_s;
  /**
   * Full constructor: the annotations go to the NStrategyExpr superclass and the child is stored
   * without being evaluated. The three shorter constructors all end here, with isUniqueInvocation
   * false and a null origin when omitted.
   */
  public PallTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s = c_s;
  }
  /**
   * Same as the full constructor with isUniqueInvocation set to false.
   */
  public PallTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Same as the full constructor with a null origin.
   */
  public PallTraversal(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Shortest form, used by reify, constructDirect, Factory and evalUndecorate: null origin and
   * isUniqueInvocation false.
   */
  public PallTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Demands the stored child and caches it back into child_s, so later calls return the same
   * object without re-evaluating. The cast throws a ClassCastException if the demanded value is
   * not an NStrategyExpr.
   */
  public final NStrategyExpr getChild_s() {
    NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  @Override()
  public Object getChild(final int index) {
    // Only index 0 maps to a child, and it goes through getChild_s, so this forces and caches the
    // child.
    switch (index) {
      case i_s:
        return this.getChild_s();
      default:
        return null;
    }
  }
  @Override()
  public Object getChildLazy(final int index) {
    // Unlike getChild this returns child_s as stored: a thunk if getChild_s has not run yet, the
    // evaluated node afterwards.
    switch (index) {
      case i_s:
        return child_s;
      default:
        return null;
    }
  }
  @Override()
  public Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index, including i_s, returns null.
    switch (index) {
      default:
        return null;
    }
  }
  @Override()
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * This and the following accessors return entries of the static tables for the given key without
   * bounds checks, so a key outside the table's size throws ArrayIndexOutOfBoundsException.
   */
  @Override()
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override()
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override()
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override()
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  @Override()
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  @Override()
  public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  @Override()
  public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * Rebuilds an undecorated allTraversal from the decorated context: the child comes back lazily
   * in its undecorated form and both annotations are copied from this node.
   */
  public Node evalUndecorate(final DecoratedNode context) { return new PallTraversal(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location); }
  /**
   * With false here, evalForward is not expected to be reached for this production; if it is, it
   * throws.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:extension:strategyattr:allTraversal erroneously claimed to forward"); }
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  /**
   * Counts and names come from the static tables, so they are the same for every node of this
   * production.
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:strategyattr:allTraversal"; }
  /**
   * Computes the node's type by checking the child. The child is forced and its reflected type
   * must unify with StrategyExpr; a false unification and any SilverException raised while
   * checking are both rethrown as a TraceException naming child s. On success the result is a
   * fresh StrategyExpr base type, whatever the child's type unified to.
   */
  public final common.TypeRep getType() {
    try {
      if(!(common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s())))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allTraversal'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  /**
   * Shared singletons for this production; getProdleton returns prodleton on every node.
   */
  public static final RTTIManager.Prodleton<PallTraversal> prodleton = new Prodleton();
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
  /**
   * Reflection descriptor for allTraversal, used to rebuild a node from an AST (reify) or from raw
   * arrays (constructDirect) and to report the production's signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PallTraversal> {
    /**
     * Rebuilds an allTraversal from an AST description. Checks run in a fixed order: result type,
     * child count, annotation names, then reifying the child, genName and location. The first
     * failure throws, and the node is built only after all of them succeed, so no partly filled
     * node escapes. Failures are wrapped with the production name so the trace points at this
     * production.
     */
    public PallTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; when they are not, a length
      // mismatch can surface later as an ArrayIndexOutOfBoundsException on annotationASTs.
      assert(annotationNames.length == annotationASTs.length);
      // Positions of the two annotations in annotationASTs; they must match the order of
      // expectedAnnotationNames below, genName first, then location.
      final int ia_silver_compiler_extension_strategyattr_genName = 0, ia_silver_core_location = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // resultType is what the caller asks for and must unify with StrategyExpr; for example,
      // asking for a String here throws a SilverError naming both types.
      if(!common.TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allTraversal AST."); }
      // allTraversal takes exactly one child; an AST with zero or two children fails here before
      // any child is reified.
      if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected 1 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals compares element by element in order, so the names must be exactly genName
      // then location; the same two names in reverse order are rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
      // c_s is initialized to null; the try below either assigns the reified child or throws.
      Object c_s = null;
      Object a_silver_compiler_extension_strategyattr_genName;
      try {
        // The child is reified against the StrategyExpr type, so an AST for another nonterminal
        // fails inside reify and is rethrown below as a ChildReifyTraceException.
        c_s = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
        // Placeholder value; the genName reification in the next try overwrites it before the
        // constructor call.
        a_silver_compiler_extension_strategyattr_genName = null;
      } catch(SilverException e) {
        String name = "silver:compiler:extension:strategyattr:allTraversal";
        String childName = "s";
        int line = 1;
        int column = 0;
        // Wraps the failure with the production and child name; the position values 1 and 0 are
        // fixed and not taken from the AST.
        throw new ChildReifyTraceException(name, childName, line, column, e);
      }
      Object a_silver_core_location;
      try {
        // genName is reified as a String from annotation slot 0; a failure is reported as an
        // annotation error naming genName.
        a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
        a_silver_core_location = null;
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // location is reified as silver:core:Location from annotation slot 1.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:core:location", e);
      }
      // Uses the shortest constructor, so the rebuilt node has no origin and isUniqueInvocation is
      // false.
      return new PallTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    /**
     * Builds a node straight from arrays without type checks: children[0] is s, annos[0] is
     * genName and annos[1] is location. The counter resets to 0 between the two arrays because
     * each is indexed from its own start. Shorter arrays throw ArrayIndexOutOfBoundsException;
     * extra entries are ignored.
     */
    public PallTraversal constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PallTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:extension:strategyattr:allTraversal"; }
    /**
     * Links this production to the StrategyExpr nonterminal's reflection descriptor.
     */
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
    /**
     * Human-readable signature; it names the child s but leaves out the genName and location
     * annotations.
     */
    public String getTypeUnparse() { return "top::StrategyExpr ::= s::StrategyExpr "; }
    public int getChildCount() { return 1; }
    /**
     * Matches the two annotation names reify expects and the two annos entries constructDirect
     * reads.
     */
    public int getAnnoCount() { return 2; }
    /**
     * Returns the occurs_inh array of the StrategyExpr nonterminal class, shared with every
     * production of it.
     */
    public String[] getOccursInh() { return PallTraversal.occurs_inh; }
    public String[] getChildTypes() { return PallTraversal.childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return PallTraversal.childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PallTraversal> getProdleton() { return prodleton; }
  /**
   * Lets Silver code call allTraversal as a function value. Positional arguments hold the child,
   * named arguments the annotations.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    /**
     * children[0] is s; annotations[0] is genName and annotations[1] is location, the order given
     * by the named-parameter list in getType.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PallTraversal(children[0], annotations[0], annotations[1]); }
    /**
     * Function type StrategyExpr ::= StrategyExpr with named arguments genName::String and
     * location::Location, built by applying FunctionTypeRep (one positional parameter, two named
     * ones) to each parameter type in turn and finally to the result type.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")); }
    public final String toString() { return "silver:compiler:extension:strategyattr:allTraversal"; }
  }
  /**
   * Fills the static tables with this production's equations. Each equation is a Lazy evaluated
   * later against a DecoratedNode context, so nothing here computes values; it only wires them up.
   * It writes into the shared collection-attribute objects, which must stay under the same Init
   * indexes used by the accessor methods.
   */
  static void initProductionAttributeDefinitions() {
    // production attribute definitions
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // The child's unparse is cast to StringCatter, so the result is a nested StringCatter tree
      // and not a flattened String.
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The unparse text is "all(" + the child's unparse + ")"; for example, a child unparsing
        // as "id" gives "all(id)".
        return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")));
      }
    };
    // Local sName: the attribute name used on each matching child. It is fromMaybe(default,
    // child.attrRefName), so a child whose attrRefName is just("foo") yields "foo" and the
    // generated default is not used. The same name is used by sTotal, childAccesses,
    // liftedStrategies and both translations, so all of them refer to one attribute.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The name of the attribute to apply to each child. It is the child's own attribute
        // reference name when the child has one. Otherwise it is a generated name, the node's
        // genName with "_all_arg" appended; for example, genName "s3" gives "s3_all_arg".
        return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The String Semigroup instance's append joins genName and the fixed suffix; both
            // operands are passed as values or thunks in an Object array with no named arguments.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // genName is read from the undecorated term behind the context, cast to the
                // genName annotation interface, because annotations live on the term and not on
                // the decorated node.
                return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }), new StringCatter("_all_arg")}, null);
          }
        }), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
    // Local sTotal: the Boolean from attrIsTotal on the inherited env and sName. It picks the
    // branch in both partialTranslation and totalTranslation.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
      }
    };
    // The collection attribute object for liftedStrategies is created in this production's table
    // the first time only, so setBase below does not replace an existing collection.
    if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      // Base value of liftedStrategies for this node: empty when the child already names an
      // attribute, otherwise one entry for the child.
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The child's attrRefName is a Maybe; it is decorated with no inherited attributes only to
        // read isJust. When it is true, sName is that existing name and nothing is lifted.
        return ((Boolean)((Decorable)context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()
          ? ConsCell.nil
          : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The lifted entry pairs sName with the decorated child. It is built only when
              // attrRefName is nothing, so the name here is the generated genName plus "_all_arg",
              // e.g. "s3_all_arg"; false is the isUniqueInvocation flag of the new pair.
              return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), context.childDecoratedLazy(i_s));
            }
          }), ConsCell.nil);
      }
    });
    if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      // Adds the constant true as one piece of containsTraversal, so any StrategyExpr containing
      // an all node contributes true to the collection.
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    });
    // A strategy nested inside `all` is never outermost.
    childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Local childAccesses: one pair per input element of the frame's signature, in signature
    // order. The first item is the element's name and the second is the Boolean from
    // attrMatchesFrame for sName and that element's type. The translations use the second item to
    // decide whether the child is accessed through sName or passed as is.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Maps the lambda below over the input element list with the List Functor instance's map;
        // the list comes as the second entry of the argument array.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NPair>() {
          public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The first item of the pair is the element's name, read by decorating the
                // NamedSignatureElement with no inherited attributes.
                return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The second item: attrMatchesFrame gets the inherited env, sName lazily, and the
                // element's type as a thunk, so the type is read only if the check demands it.
                return PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }));
              }
            }));
          }
          // Runtime type of the lambda: NamedSignatureElement -> Pair<String, Boolean>.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")));
          }
          // Label shown when the lambda is printed, such as in an error trace.
          public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:415:6"; }
        }, new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The mapped list is frame.signature.inputElements: the frame is decorated to reach
            // its signature, and the signature is decorated to read its input elements.
            return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
          }
        })}, null);
      }
    };
    // Local matchingChildren: names of the inputs whose flag in childAccesses is true, in
    // signature order. For childAccesses [("e1",true),("n",false),("e2",true)] it is ["e1","e2"];
    // if no flag is true it is empty.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // map(fst, …) keeps just the names after the filter; Pfst.factory is passed as a function
        // value, not called here.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{Pfst.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // filter with snd as the predicate keeps the pairs whose Boolean is true.
            return Pfilter.invoke(new OriginContext(context.getNode(), null), Psnd.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal));
          }
        })}, null);
      }
    };
    // partialTranslation, a Silver Expr of Maybe type. If sTotal holds, it wraps totalTranslation
    // with asPartial when some child matches and is silver:core:nothing() when none does.
    // Otherwise it builds if all matching accesses have a value then silver:core:just(call) else
    // silver:core:nothing(). The two translations refer to each other only in branches that
    // exclude one another, so neither case loops.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Both conditions read locals as is, so sTotal and matchingChildren are each computed once
        // per decorated node and shared with totalTranslation.
        return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue()
          ? !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue()
            ? PasPartial.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))
            : new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
              // Builds silver:core:nothing() as an application with no arguments. It is the result
              // when sTotal holds and no input element matches.
              public final Object eval() {
                // The function part is the qualified name silver:core:nothing, built as name
                // segments joined by colon tokens through nested qName cons nodes.
                return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The syntax built here carries fixed Ploc positions in
                            // StrategyExpr.sv rather than the node's own location; the name tokens
                            // and the nodes around them each get their own span.
                            return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(25), Integer.valueOf(424), Integer.valueOf(31), Integer.valueOf(18271), Integer.valueOf(18277)));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(25), Integer.valueOf(424), Integer.valueOf(31), Integer.valueOf(18271), Integer.valueOf(18277));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(31), Integer.valueOf(424), Integer.valueOf(32), Integer.valueOf(18277), Integer.valueOf(18278)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(32), Integer.valueOf(424), Integer.valueOf(36), Integer.valueOf(18278), Integer.valueOf(18282)));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(32), Integer.valueOf(424), Integer.valueOf(36), Integer.valueOf(18278), Integer.valueOf(18282));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(36), Integer.valueOf(424), Integer.valueOf(37), Integer.valueOf(18282), Integer.valueOf(18283)));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(37), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18283), Integer.valueOf(18290)));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(37), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18283), Integer.valueOf(18290));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(37), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18283), Integer.valueOf(18290));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(32), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18278), Integer.valueOf(18290));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(25), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18271), Integer.valueOf(18290));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(25), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(18271), Integer.valueOf(18290));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The empty argument list is written as a left and a right parenthesis token with
                // nothing between them.
                return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(44), Integer.valueOf(424), Integer.valueOf(45), Integer.valueOf(18290), Integer.valueOf(18291)));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(45), Integer.valueOf(424), Integer.valueOf(46), Integer.valueOf(18291), Integer.valueOf(18292)));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Span of the whole nothing() application.
                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(25), Integer.valueOf(424), Integer.valueOf(46), Integer.valueOf(18271), Integer.valueOf(18292));
              }
            }))
          : new PifThenElse(false, new Thunk(new Thunk.Evaluable<Object>() {
            // Branch for a non-total sName: builds an if-then-else, with a fixed location on the
            // if token.
            public final Object eval() {
              return new TIf_kwd(new StringCatter("if"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(432), Integer.valueOf(8), Integer.valueOf(432), Integer.valueOf(10), Integer.valueOf(18602), Integer.valueOf(18604)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // fold the per-child "has a result" checks together with &&; with no matching child the
              // condition is true and the production is rebuilt unchanged
              return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                // foldr(&&, true, checks) nests to the right; for checks [a, b] the condition is a
                // && (b && true).
                public final Object eval() {
                  // `&&` is partially applied with its operator token (argument 1) and its
                  // location, so that foldr supplies only the two operands.
                  return Pand.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The && token gets a bogus location; the Pand node itself gets the node's
                      // location through the named partial below.
                      return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                    }
                  })}).invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Location of the undecorated term, used as the location annotation of each
                      // && node.
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  })});
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Seed of the fold: a true literal whose token has a bogus location and whose
                  // node has the node's location.
                  return new PtrueConst(false, new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }));
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Maps each matching child's name to the expression c.sName.isJust, so the fold
                  // gets one check per matching child and none for the others.
                  return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NExpr>() {
                    public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                      // Outer access: (c.sName).isJust, with a dot token between the inner access
                      // and the isJust name.
                      return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Inner access: the child's name as a base expression, then a dot, then
                          // sName as the attribute.
                          return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The child's name comes from the lambda argument, a String
                                      // from matchingChildren, turned into a Name by makeName.
                                      return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return Util.demandIndex(lambdaArgs, 0);
                                        }
                                      }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(43), Integer.valueOf(437), Integer.valueOf(51), Integer.valueOf(18796), Integer.valueOf(18804));
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(43), Integer.valueOf(437), Integer.valueOf(51), Integer.valueOf(18796), Integer.valueOf(18804));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(43), Integer.valueOf(437), Integer.valueOf(51), Integer.valueOf(18796), Integer.valueOf(18804));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(51), Integer.valueOf(437), Integer.valueOf(52), Integer.valueOf(18804), Integer.valueOf(18805)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // sName is passed lazily into makeName, so every generated
                                      // access names the same attribute as the other equations.
                                      return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(52), Integer.valueOf(437), Integer.valueOf(64), Integer.valueOf(18805), Integer.valueOf(18817));
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(52), Integer.valueOf(437), Integer.valueOf(64), Integer.valueOf(18805), Integer.valueOf(18817));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(52), Integer.valueOf(437), Integer.valueOf(64), Integer.valueOf(18805), Integer.valueOf(18817));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(43), Integer.valueOf(437), Integer.valueOf(64), Integer.valueOf(18796), Integer.valueOf(18817));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(64), Integer.valueOf(437), Integer.valueOf(65), Integer.valueOf(18817), Integer.valueOf(18818)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // isJust is written unqualified, unlike the silver:core
                                      // names used for nothing, just and fromMaybe.
                                      return new TIdLower_t(new StringCatter("isJust"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(65), Integer.valueOf(437), Integer.valueOf(71), Integer.valueOf(18818), Integer.valueOf(18824)));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(65), Integer.valueOf(437), Integer.valueOf(71), Integer.valueOf(18818), Integer.valueOf(18824));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(65), Integer.valueOf(437), Integer.valueOf(71), Integer.valueOf(18818), Integer.valueOf(18824));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(65), Integer.valueOf(437), Integer.valueOf(71), Integer.valueOf(18818), Integer.valueOf(18824));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(437), Integer.valueOf(43), Integer.valueOf(437), Integer.valueOf(71), Integer.valueOf(18796), Integer.valueOf(18824));
                        }
                      }));
                    }
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
                    }
                    // Runtime type String -> Expr and debug label of the lambda that builds each
                    // check.
                    public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:437:14"; }
                  }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
                }
              })));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Token for the then branch, with a fixed position.
              return new TThen_kwd(new StringCatter("then"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(439), Integer.valueOf(8), Integer.valueOf(439), Integer.valueOf(12), Integer.valueOf(18870), Integer.valueOf(18874)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Then branch: silver:core:just applied to one argument, the full invocation of the
              // frame's production.
              return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The callee is spelled silver:core:just through the same chain of
                              // name segments and colon tokens used for nothing.
                              return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(10), Integer.valueOf(440), Integer.valueOf(16), Integer.valueOf(18885), Integer.valueOf(18891)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(10), Integer.valueOf(440), Integer.valueOf(16), Integer.valueOf(18885), Integer.valueOf(18891));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(16), Integer.valueOf(440), Integer.valueOf(17), Integer.valueOf(18891), Integer.valueOf(18892)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(17), Integer.valueOf(440), Integer.valueOf(21), Integer.valueOf(18892), Integer.valueOf(18896)));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(17), Integer.valueOf(440), Integer.valueOf(21), Integer.valueOf(18892), Integer.valueOf(18896));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(21), Integer.valueOf(440), Integer.valueOf(22), Integer.valueOf(18896), Integer.valueOf(18897)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(22), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18897), Integer.valueOf(18901)));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(22), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18897), Integer.valueOf(18901));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(22), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18897), Integer.valueOf(18901));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(17), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18892), Integer.valueOf(18901));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(10), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18885), Integer.valueOf(18901));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(10), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(18885), Integer.valueOf(18901));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(26), Integer.valueOf(440), Integer.valueOf(27), Integer.valueOf(18901), Integer.valueOf(18902)));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // A single-argument list: one present argument wrapping the invocation below.
                  return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // mkFullFunctionInvocation gets the node's location, the callee, a
                          // positional argument list and a named argument list. For e1 and e2
                          // matching and n not, the positional arguments are fromMaybe(e1,
                          // e1.s3_all_arg), fromMaybe(e2, e2.s3_all_arg), n.
                          return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The callee is a qName of the frame's fullName, so the call
                                  // rebuilds a term of the production whose body encloses this
                                  // strategy.
                                  return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // frame is decorated with no inherited attributes only to
                                      // read its fullName.
                                      return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                }
                              }));
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Unlike the condition, this map runs over childAccesses, so every
                              // input element of the signature gets an argument, matching or not,
                              // and signature order is kept.
                              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NExpr>() {
                                public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                                  // The pair's Boolean, snd, picks the argument form: true gives
                                  // fromMaybe(c, c.sName), false gives the plain child name c.
                                  return ((Boolean)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue()
                                    ? new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Callee silver:core:fromMaybe, written as a qualified
                                        // name with fixed positions.
                                        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(39), Integer.valueOf(448), Integer.valueOf(45), Integer.valueOf(19218), Integer.valueOf(19224)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(39), Integer.valueOf(448), Integer.valueOf(45), Integer.valueOf(19218), Integer.valueOf(19224));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(45), Integer.valueOf(448), Integer.valueOf(46), Integer.valueOf(19224), Integer.valueOf(19225)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(46), Integer.valueOf(448), Integer.valueOf(50), Integer.valueOf(19225), Integer.valueOf(19229)));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(46), Integer.valueOf(448), Integer.valueOf(50), Integer.valueOf(19225), Integer.valueOf(19229));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(50), Integer.valueOf(448), Integer.valueOf(51), Integer.valueOf(19229), Integer.valueOf(19230)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("fromMaybe"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(51), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19230), Integer.valueOf(19239)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(51), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19230), Integer.valueOf(19239));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(51), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19230), Integer.valueOf(19239));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(46), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19225), Integer.valueOf(19239));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(39), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19218), Integer.valueOf(19239));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(39), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(19218), Integer.valueOf(19239));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(60), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(19239), Integer.valueOf(19240)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The two arguments are built as a one-argument list
                                        // extended with a comma and a second argument.
                                        return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // First argument, the default: the child itself,
                                                            // named by the pair's first item.
                                                            return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                              }
                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(19240), Integer.valueOf(19252));
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(19240), Integer.valueOf(19252));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(19240), Integer.valueOf(19252));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(19240), Integer.valueOf(19252));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(19240), Integer.valueOf(19252));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(73), Integer.valueOf(448), Integer.valueOf(74), Integer.valueOf(19252), Integer.valueOf(19253)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // Second argument: c.sName, the Maybe result of
                                                // applying sName to that child.
                                                return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                              }
                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(75), Integer.valueOf(448), Integer.valueOf(87), Integer.valueOf(19254), Integer.valueOf(19266));
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(75), Integer.valueOf(448), Integer.valueOf(87), Integer.valueOf(19254), Integer.valueOf(19266));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(75), Integer.valueOf(448), Integer.valueOf(87), Integer.valueOf(19254), Integer.valueOf(19266));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(87), Integer.valueOf(448), Integer.valueOf(88), Integer.valueOf(19266), Integer.valueOf(19267)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // sName again names the attribute being accessed on
                                                            // the child.
                                                            return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(88), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19267), Integer.valueOf(19279));
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(88), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19267), Integer.valueOf(19279));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(88), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19267), Integer.valueOf(19279));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(75), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19254), Integer.valueOf(19279));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(75), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19254), Integer.valueOf(19279));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(61), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(19240), Integer.valueOf(19279));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(100), Integer.valueOf(448), Integer.valueOf(101), Integer.valueOf(19279), Integer.valueOf(19280)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(448), Integer.valueOf(39), Integer.valueOf(448), Integer.valueOf(101), Integer.valueOf(19218), Integer.valueOf(19280));
                                      }
                                    }))
                                    : new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      // Non-matching child: passed unchanged as a plain name from
                                      // the pair's first item.
                                      public final Object eval() {
                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                              }
                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(449), Integer.valueOf(39), Integer.valueOf(449), Integer.valueOf(51), Integer.valueOf(19322), Integer.valueOf(19334));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(449), Integer.valueOf(39), Integer.valueOf(449), Integer.valueOf(51), Integer.valueOf(19322), Integer.valueOf(19334));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(449), Integer.valueOf(39), Integer.valueOf(449), Integer.valueOf(51), Integer.valueOf(19322), Integer.valueOf(19334));
                                      }
                                    }));
                                }
                                // Runtime type Pair<String, Boolean> -> Expr and debug label of
                                // the argument-building lambda.
                                public final TypeRep getType() {
                                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                }
                                public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:446:18"; }
                              }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Named arguments: one per named input element of the frame's
                              // signature.
                              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // makeAnnoArg is partially applied with the node's location and
                                  // the output element's name as its first two arguments; map
                                  // supplies the named input element as the remaining one.
                                  return PmakeAnnoArg.factory.invokePartial(new int[]{0, 1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The output element's name is read through frame, then
                                      // signature, then outputElement, then elementName, each
                                      // decorated with no inherited attributes.
                                      return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                    }
                                  })});
                                }
                              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The list mapped over is signature.namedInputElements; if it is
                                  // empty the invocation has no named arguments.
                                  return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
                                }
                              })}, null);
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // The argument list's span covers the whole multi-line invocation in
                          // StrategyExpr.sv.
                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(441), Integer.valueOf(12), Integer.valueOf(453), Integer.valueOf(59), Integer.valueOf(18915), Integer.valueOf(19547));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(441), Integer.valueOf(12), Integer.valueOf(453), Integer.valueOf(59), Integer.valueOf(18915), Integer.valueOf(19547));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Closing parenthesis of the just(...) application.
                  return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(453), Integer.valueOf(59), Integer.valueOf(453), Integer.valueOf(60), Integer.valueOf(19547), Integer.valueOf(19548)));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(440), Integer.valueOf(10), Integer.valueOf(453), Integer.valueOf(60), Integer.valueOf(18885), Integer.valueOf(19548));
                }
              }));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Else branch token: reached when any matching child's access has no value.
              return new TElse_kwd(new StringCatter("else"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(8), Integer.valueOf(454), Integer.valueOf(12), Integer.valueOf(19557), Integer.valueOf(19561)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Else branch value: silver:core:nothing(), built the same way as the
              // total-but-no-match case.
              return new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(13), Integer.valueOf(454), Integer.valueOf(19), Integer.valueOf(19562), Integer.valueOf(19568)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(13), Integer.valueOf(454), Integer.valueOf(19), Integer.valueOf(19562), Integer.valueOf(19568));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(19), Integer.valueOf(454), Integer.valueOf(20), Integer.valueOf(19568), Integer.valueOf(19569)));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(20), Integer.valueOf(454), Integer.valueOf(24), Integer.valueOf(19569), Integer.valueOf(19573)));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(20), Integer.valueOf(454), Integer.valueOf(24), Integer.valueOf(19569), Integer.valueOf(19573));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(24), Integer.valueOf(454), Integer.valueOf(25), Integer.valueOf(19573), Integer.valueOf(19574)));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(25), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19574), Integer.valueOf(19581)));
                                    }
                                  }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(25), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19574), Integer.valueOf(19581));
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(25), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19574), Integer.valueOf(19581));
                                }
                              }));
                            }
                          }), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(20), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19569), Integer.valueOf(19581));
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(13), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19562), Integer.valueOf(19581));
                        }
                      }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(13), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(19562), Integer.valueOf(19581));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(32), Integer.valueOf(454), Integer.valueOf(33), Integer.valueOf(19581), Integer.valueOf(19582)));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(33), Integer.valueOf(454), Integer.valueOf(34), Integer.valueOf(19582), Integer.valueOf(19583)));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(454), Integer.valueOf(13), Integer.valueOf(454), Integer.valueOf(34), Integer.valueOf(19562), Integer.valueOf(19583));
                }
              }));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Span of the whole if-then-else expression.
              return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(432), Integer.valueOf(8), Integer.valueOf(454), Integer.valueOf(34), Integer.valueOf(18602), Integer.valueOf(19583));
            }
          }));
      }
    };
    // totalTranslation, a Silver Expr. When sTotal holds and some child matches, it is a direct
    // call to the frame's production with each matching child c passed as c.sName and every other
    // child passed as is. In every other case it is asTotal over the output type and
    // partialTranslation.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Both tests must hold for the direct call; if sTotal holds but no child matches,
        // partialTranslation is nothing() and this falls through to asTotal over it.
        return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_402_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_418_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue()
          ? PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            // The node's own location, taken from the undecorated term, is the invocation's
            // location.
            public final Object eval() {
              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Callee name: the frame's fullName, read by decorating frame with no
                      // inherited attributes.
                      return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              }));
            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Maps over childAccesses, keeping signature order and giving one argument per input
              // element.
              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NExpr>() {
                public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                  // A true flag makes the argument c.sName with no fromMaybe, because sTotal held
                  // on this path; a false flag passes c itself.
                  return ((Boolean)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue()
                    ? new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                      // Builds the access c.sName: the child's name, a dot token, and sName as the
                      // attribute.
                      public final Object eval() {
                        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The child's name is the pair's first item, read by decorating
                                // the pair with no inherited attributes.
                                return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                  }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(32), Integer.valueOf(467), Integer.valueOf(44), Integer.valueOf(20051), Integer.valueOf(20063));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(32), Integer.valueOf(467), Integer.valueOf(44), Integer.valueOf(20051), Integer.valueOf(20063));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(32), Integer.valueOf(467), Integer.valueOf(44), Integer.valueOf(20051), Integer.valueOf(20063));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(44), Integer.valueOf(467), Integer.valueOf(45), Integer.valueOf(20063), Integer.valueOf(20064)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // sName names the accessed attribute, the same name
                                // partialTranslation and liftedStrategies use.
                                return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_401_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(45), Integer.valueOf(467), Integer.valueOf(57), Integer.valueOf(20064), Integer.valueOf(20076));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(45), Integer.valueOf(467), Integer.valueOf(57), Integer.valueOf(20064), Integer.valueOf(20076));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(45), Integer.valueOf(467), Integer.valueOf(57), Integer.valueOf(20064), Integer.valueOf(20076));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(467), Integer.valueOf(32), Integer.valueOf(467), Integer.valueOf(57), Integer.valueOf(20051), Integer.valueOf(20076));
                      }
                    }))
                    : new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                      // Non-matching child passed through as a plain name expression.
                      public final Object eval() {
                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                              }
                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(468), Integer.valueOf(32), Integer.valueOf(468), Integer.valueOf(44), Integer.valueOf(20111), Integer.valueOf(20123));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(468), Integer.valueOf(32), Integer.valueOf(468), Integer.valueOf(44), Integer.valueOf(20111), Integer.valueOf(20123));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(468), Integer.valueOf(32), Integer.valueOf(468), Integer.valueOf(44), Integer.valueOf(20111), Integer.valueOf(20123));
                      }
                    }));
                }
                // Runtime type Pair<String, Boolean> -> Expr and debug label of this lambda.
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
                }
                public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:465:11"; }
              }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_413_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Named arguments are built exactly as in partialTranslation: makeAnnoArg with the
              // node's location and the output element's name, mapped over namedInputElements.
              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PmakeAnnoArg.factory.invokePartial(new int[]{0, 1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                    }
                  })});
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // List of named input elements from the frame's signature; each becomes one
                  // named argument.
                  return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
                }
              })}, null);
            }
          }))
          : PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            // Fallback: asTotal receives the output element's type and partialTranslation lazily,
            // so partialTranslation is evaluated only when asTotal demands it.
            public final Object eval() {
              // The output type is read through frame, signature, outputElement and typerep, each
              // decorated with no inherited attributes.
              return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
            }
          }), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };
  }
}
